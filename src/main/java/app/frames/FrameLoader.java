package app.frames;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import b3.j_2;

import h2.k_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Loads animation frames one at a time; frames reach onFrameReady through a handler bound to the
 * main looper.
 */
public class FrameLoader {

    public final b2.h_2 requestManager;
    public final d2.a_2 frameDecoder;
    public final Handler handler;
    public final List<FrameListener> callbacks;
    public final i2.d_2 bitmapPool;

    public boolean cleared;
    public boolean loading;
    public boolean started;

    public b2.g_2<Bitmap> requestBuilder;

    public FrameTarget displayedFrame, nextFrame, pendingFrame;
    public Bitmap frameBitmap;
    public e2.h_2<Bitmap> transformation;

    public int frameHeight, frameWidth, frameSize;

    public FrameLoader(b2.b_2 loader, d2.a_2 animGifDecoder, int width, int height, e2.h_2<Bitmap> transformation, Bitmap firstFrame)
    {
        final i2.d_2 bitmapPool = loader.b;
        final b2.h_2 requestManager = b2.b_2.d(loader.d.getBaseContext());

        final b2.h_2 builderManager = b2.b_2.d(loader.d.getBaseContext());
        Objects.requireNonNull(builderManager);

        b2.g_2<Bitmap> gFrame = new b2.g_2<>(builderManager.b, builderManager, Bitmap.class, builderManager.c)
                .a(b2.h_2.l)
                .a(((x2.f_2) new x2.f_2().d(k_2.a).o(true).l(true)).g(width, height));

        this.callbacks = new ArrayList<>();
        this.requestManager = requestManager;

        // Bound to the main looper, so decoded frames are handed to onFrameReady on the main
        // thread.
        this.handler = new Handler(Looper.getMainLooper(), new MessageCallback());
        this.bitmapPool = bitmapPool;
        this.requestBuilder = gFrame;
        this.frameDecoder = animGifDecoder;

        this.setFrameSource(transformation, firstFrame);
    }

    /**
     * At most one request is in flight: the loading flag blocks another until onFrameReady clears
     * it.
     */
    public final void loadNextFrame()
    {
        if (!this.started || this.loading)
            return;

        // A frame parked while stopped is shown first, instead of decoding a new one.
        if (this.nextFrame != null) {
            FrameTarget frame = this.nextFrame;
            this.nextFrame = null;
            this.onFrameReady(frame);
            return;
        }

        this.loading = true;

        // Read before d() runs; e.g. 100 at uptime 5000 schedules the frame for 5100.
        int delay = this.frameDecoder.f();

        long targetTime = SystemClock.uptimeMillis() + delay;

        this.frameDecoder.d();

        // The index is taken after d(), so the target records the frame being requested.
        this.pendingFrame = new FrameTarget(this.handler, this.frameDecoder.a(), targetTime);

        // Aquí creamos e iniciamos la carga de la imagen reemplazando signature por una clave única
        final b2.g_2<Bitmap> requestBuilder = this.requestBuilder;

        final b2.g_2<Bitmap> frameRequest = requestBuilder.a((x2.f_2) new x2.f_2().k(new a3.d_2(Math.random())))
                .w(this.frameDecoder);
        frameRequest.u(this.pendingFrame, null, frameRequest, b3.e_2.a);
    }

    public void onFrameReady(FrameTarget frame)
    {
        // Reset first so the loadNextFrame call at the end can start the next request.
        this.loading = false;

        // After clearing, any arriving frame is sent back for release instead of being shown.
        if (this.cleared) {
            this.handler.obtainMessage(2, frame).sendToTarget();
            return;
        }

        // While stopped the frame is kept, and the next loadNextFrame shows it.
        if (!this.started) {
            this.nextFrame = frame;
            return;
        }

        // A target whose bitmap was dropped through e() is skipped, but loading still continues.
        if (frame.frame != null) {
            // The initial bitmap goes back to the pool once a decoded frame replaces it.
            if (this.frameBitmap != null) {
                this.bitmapPool.e(this.frameBitmap);
                this.frameBitmap = null;
            }

            FrameTarget previous = this.displayedFrame;
            this.displayedFrame = frame;

            // Walking backward lets a listener remove itself during onFrameUpdate without the
            // others being skipped.
            for (int i = this.callbacks.size() - 1; i >= 0; --i) {
                this.callbacks.get(i).onFrameUpdate();
            }

            // The old frame is released only after the listeners have moved to the new one.
            if (previous != null)
                this.handler.obtainMessage(2, previous).sendToTarget();
        }

        this.loadNextFrame();
    }

    public void setFrameSource(e2.h_2<Bitmap> transformation, Bitmap bitmap)
    {
        this.transformation = Objects.requireNonNull(transformation, "Argument must not be null");
        this.frameBitmap = Objects.requireNonNull(bitmap, "Argument must not be null");
        // Later requests built from this builder carry the transformation.
        this.requestBuilder = this.requestBuilder.a(new x2.f_2().m(transformation, true));
        this.frameSize = j_2.d(bitmap);
        this.frameWidth = bitmap.getWidth();
        this.frameHeight = bitmap.getHeight();
    }

    public static class FrameTarget extends y2.c_2 {

        public final int index;
        public final Handler handler;
        public final long targetTime;

        public Bitmap frame;

        public FrameTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        /**
         * Dropping the bitmap makes onFrameReady skip this target.
         */
        @Override
        public void e(Drawable placeholder) {
            this.frame = null;
        }

        /**
         * Posting at targetTime keeps a frame that decoded early from showing before its scheduled
         * uptime.
         */
        @Override
        public void i(Object resource, z2.b_2 transition) {
            this.frame = (Bitmap) resource;
            final Message msg = this.handler.obtainMessage(1, this);
            this.handler.sendMessageAtTime(msg, this.targetTime);
        }
    }

    public interface FrameListener {
        void onFrameUpdate();
    }

    public class MessageCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            // What 1 carries a decoded frame to show, what 2 a target to release.
            if (msg.what == 1) {
                final FrameTarget target = (FrameTarget) msg.obj;
                onFrameReady(target);
                return true;
            }

            if (msg.what == 2) {
                final FrameTarget target = (FrameTarget) msg.obj;
                requestManager.k(target);
                return false;
            }

            return false;
        }
    }
}
