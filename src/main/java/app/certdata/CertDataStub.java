package app.certdata;

import android.os.Parcel;

import u3.g_2;

public abstract class CertDataStub extends d4.a_2 implements CertData {
    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    // Code 1 replies with the wrapped byte data, code 2 with the int value; other codes are not handled.
    @Override
    public final boolean A1(int code, Parcel in, Parcel out, int flags) {
        switch (code) {
            case 1:
                // Assumes the concrete instance is a g_2; any other subclass of this stub throws
                // ClassCastException on codes 1 and 2.
                byte[] dataBytes = ((g_2) this).B1();
                a4.b_2 holder = new a4.b_2<>(dataBytes);
                // The no-exception header must be written before the payload, because the reading
                // side checks for it before it reads any data.
                out.writeNoException();
                d4.b_2.a(out, holder);
                return true;
            case 2:
                int version = ((g_2) this).a;
                out.writeNoException();
                out.writeInt(version);
                return true;
            default:
                return false;
        }
    }
}
