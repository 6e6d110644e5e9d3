/*
 * Tests Glide-based parts against a real Glide instance. FrameLoader decodes the next GIF frame
 * and delivers it on the main thread. The other tests cover two transcoders,
 * DefaultDrawableResource's size and copy, and ThemedDrawableLoader with and without a theme.
 * Glide and the loader's static flag are reset after every test, so changes made by one test can't
 * carry into the next.
 */
package app.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.drawable.DefaultDrawableResource;
import app.drawable.ThemedDrawableLoader;
import app.transcode.BitmapBytesTranscoder;
import app.transcode.IdentityTranscoder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import java.nio.ByteBuffer;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlidePartsTest {

    /** A 1x1 GIF of two frames (palette index 0, then 1), each shown for 10 ms. */
    private static final byte[] TWO_FRAMES = {
            'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
            0, 0, 0, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
            0x21, (byte) 0xF9, 4, 0, 1, 0, 0, 0,
            0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0,
            0x21, (byte) 0xF9, 4, 0, 1, 0, 0, 0,
            0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x4C, 1, 0,
            0x3B};

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Glide is a process-wide singleton; tearing it down makes the next Glide.get build a
        // fresh one.
        Glide.tearDown();
        ThemedDrawableLoader.appCompatEnabled = true;
    }

    @Test
    public void frameLoaderDeliversTheNextFrameOnTheMainThread() throws Exception {
        Glide glide = Glide.get(context);
        StandardGifDecoder decoder = new StandardGifDecoder(
                new GifBitmapProvider(glide.getBitmapPool(), glide.getArrayPool()),
                new GifHeaderParser().setData(TWO_FRAMES).parseHeader(), ByteBuffer.wrap(TWO_FRAMES));
        // advance moves to the first frame, which getNextFrame then decodes; that bitmap becomes
        // the loader's starting frame.
        decoder.advance();
        Bitmap first = decoder.getNextFrame();
        FrameLoader loader = new FrameLoader(glide, decoder, 1, 1, UnitTransformation.get(), first);
        // For a 1 by 1 frame, frameSize is 4, matching four bytes per pixel.
        assertEquals(4, loader.frameSize);

        int[] updates = {0};
        Thread[] thread = {null};
        loader.callbacks.add(() -> {
            updates[0]++;
            thread[0] = Thread.currentThread();
        });
        // Set by hand, because no drawable drives the loader in this test.
        loader.started = true;
        loader.loadNextFrame();
        // Decoding runs off the main thread. Each round sleeps 10 ms for it, then idles the main
        // looper 50 ms so the posted delivery can run. There are at most 200 rounds, about two
        // seconds of wall time.
        for (int i = 0; i < 200 && updates[0] == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        assertTrue(updates[0] >= 1);
        // The callback ran on the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), thread[0]);
        assertNotNull(loader.displayedFrame.frame);
        // After delivery, the pending bitmap is cleared and the frame is held as the displayed
        // one.
        assertNull(loader.frameBitmap);
    }

    @Test
    public void transcoders() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        byte[] jpeg = new BitmapBytesTranscoder()
                .transcode(BitmapResource.obtain(bitmap, new BitmapPoolAdapter()), new Options()).get();
        // The output begins with the JPEG start-of-image marker, 0xFF 0xD8.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        // Transcoding consumes the bitmap resource, which recycles the bitmap.
        assertTrue(bitmap.isRecycled());

        Resource<byte[]> bytes = new com.bumptech.glide.load.resource.bytes.BytesResource(jpeg);
        // The identity transcoder returns the very same resource object.
        assertSame(bytes, new IdentityTranscoder<byte[]>().transcode(bytes, new Options()));
    }

    @Test
    public void drawableResourceCopiesSizesAndPrepares() {
        Bitmap bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        DefaultDrawableResource resource =
                new DefaultDrawableResource(new BitmapDrawable(context.getResources(), bitmap));
        // Worked example: 100 x 50 pixels x 4 bytes = 20000.
        assertEquals(20000, resource.getSize());
        // get hands out a drawable other than the stored one.
        assertNotSame(resource.drawable, resource.get());
        // A drawable without a bitmap is counted as 4.
        assertEquals(4, new DefaultDrawableResource(new ColorDrawable(0xFFFF0000)).getSize());
    }

    @Test
    public void themedDrawableLoaderLoadsWithAndWithoutTheme() {
        Drawable plain = ThemedDrawableLoader.loadDrawable(context, context, android.R.drawable.ic_delete, null);
        Drawable themed = ThemedDrawableLoader.loadDrawable(context, context, android.R.drawable.ic_delete,
                context.getTheme());
        assertNotNull(plain);
        assertNotNull(themed);
        // Loading with or without a theme leaves appCompatEnabled true; tearDown resets it in any
        // case.
        assertTrue(ThemedDrawableLoader.appCompatEnabled);
    }
}
