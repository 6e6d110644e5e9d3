package app.certdata;

import android.os.IInterface;

/**
 * Binder interface that exposes an int version and the certificate data wrapped in a holder.
 */
public interface CertData extends IInterface {
    int getVersion();
    a4.a_2 getDataHolder();
}
