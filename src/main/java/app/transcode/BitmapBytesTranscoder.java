/*
 * Turns a Glide Bitmap resource into a JPEG byte array at quality 100. It recycles the bitmap
 * resource once its bytes are written and wraps the result as a BytesResource.
 */
package app.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.ByteArrayOutputStream;

public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {

    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // JPEG keeps no alpha channel, so transparent pixels are lost; the options argument is not
        // consulted.
        toTranscode.get().compress(format, quality, os);
        // Recycling hands the bitmap back to Glide, so it must come only after compress has
        // finished reading it.
        toTranscode.recycle();
        return new BytesResource(os.toByteArray());
    }

}
