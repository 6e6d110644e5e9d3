/*
 * Binder interface exposing an integer version and a wrapped data holder.
 */
package app.certdata;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface CertData extends IInterface {
    int getVersion();
    IObjectWrapper getDataHolder();
}
