/*
 * Server-side base for a binder interface registered under the descriptor given to the superclass.
 * It turns incoming transaction codes into calls on the abstract CertData getters and writes their
 * results into the reply parcel.
 */
package app.certdata;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class CertDataStub extends com.google.android.gms.internal.common.zza implements CertData {
    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    // Code 1 replies with the data holder, code 2 with the int value; other codes are not handled.
    @Override
    public final boolean zza(int code, Parcel in, Parcel out, int flags) {
        switch (code) {
            case 1:
                IObjectWrapper holder = getDataHolder();
                // The no-exception header goes before the payload, so the caller can read the
                // reply in order.
                out.writeNoException();
                // A null holder is sent as a null binder.
                out.writeStrongBinder(holder != null ? holder.asBinder() : null);
                return true;
            case 2:
                int version = getVersion();
                out.writeNoException();
                out.writeInt(version);
                return true;
            default:
                return false;
        }
    }
}
