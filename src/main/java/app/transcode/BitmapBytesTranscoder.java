package app.transcode;

import android.graphics.Bitmap;

import e2.e_2;

import h2.u_2;

import java.io.ByteArrayOutputStream;

import p2.b_2;

/**
 * Compresses the bitmap to JPEG at quality 100.
 */
public class BitmapBytesTranscoder implements t2.b_2<Bitmap, byte[]> {

    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override
    public u_2<byte[]> b(u_2<Bitmap> toTranscode, e_2 options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        toTranscode.get().compress(format, quality, os);
        // Called only after compress has read the bitmap; keep this order.
        toTranscode.d();
        return new b_2(os.toByteArray());
    }

}
