/*
 * Loads animation frames one at a time from a GifDecoder through Glide and hands each bitmap to
 * listeners on the main thread. loadNextFrame advances the decoder and requests the frame into a
 * FrameTarget. The target's onResourceReady posts a message timed to the frame delay, and
 * MessageCallback turns that message into a call to onFrameReady. onFrameReady swaps the displayed
 * frame, notifies listeners and calls loadNextFrame again, so each frame chains the next. A second
 * message type clears targets that are no longer shown, and the started, loading and cleared flags
 * gate the loop.
 */
package app.frames;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FrameLoader {

    public final RequestManager requestManager;
    public final GifDecoder frameDecoder;
    public final Handler handler;
    public final List<FrameListener> callbacks;
    public final BitmapPool bitmapPool;

    /**
     * When set, arriving frames are released instead of shown.
     */
    public boolean cleared;
    /**
     * Stays true from the start of a request until onFrameReady runs, so loadNextFrame never
     * starts a second request over an unfinished one.
     */
    public boolean loading;
    public boolean started;

    public RequestBuilder<Bitmap> requestBuilder;

    /**
     * displayedFrame holds the frame being shown, nextFrame holds one that arrived while stopped,
     * and pendingFrame is the target of the latest request.
     */
    public FrameTarget displayedFrame, nextFrame, pendingFrame;
    /**
     * Initial bitmap from setFrameSource; it goes back to the pool once the first decoded frame is
     * displayed.
     */
    public Bitmap frameBitmap;
    public Transformation<Bitmap> transformation;

    public int frameHeight, frameWidth, frameSize;

    public FrameLoader(Glide glide, GifDecoder gifDecoder, int width, int height, Transformation<Bitmap> transformation, Bitmap firstFrame)
    {
        final BitmapPool bitmapPool = glide.getBitmapPool();
        final RequestManager requestManager = Glide.with(glide.getContext());

        // Frames come straight from the decoder, so disk and memory caching are off and every
        // bitmap is produced at the given width and height.
        RequestBuilder<Bitmap> frameRequestBuilder = requestManager.asBitmap()
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).useAnimationPool(true).skipMemoryCache(true).override(width, height));

        this.callbacks = new ArrayList<>();
        this.requestManager = requestManager;

        // Bound to the main looper, so onFrameReady and target clearing run on the main thread
        // whichever thread Glide finishes on.
        this.handler = new Handler(Looper.getMainLooper(), new MessageCallback());
        this.bitmapPool = bitmapPool;
        this.requestBuilder = frameRequestBuilder;
        this.frameDecoder = gifDecoder;

        this.setFrameSource(transformation, firstFrame);
    }

    public final void loadNextFrame()
    {
        if (!this.started || this.loading)
            return;

        // A frame held back while stopped is shown at once instead of decoding another.
        if (this.nextFrame != null) {
            FrameTarget frame = this.nextFrame;
            this.nextFrame = null;
            this.onFrameReady(frame);
            return;
        }

        this.loading = true;

        // Read before advance() runs; e.g. 100 at uptime 5000 schedules the frame for 5100.
        int delay = this.frameDecoder.getNextDelay();

        long targetTime = SystemClock.uptimeMillis() + delay;

        this.frameDecoder.advance();

        // The index is taken after advance(), so the target records the frame being requested.
        this.pendingFrame = new FrameTarget(this.handler, this.frameDecoder.getCurrentFrameIndex(), targetTime);

        // Aquí creamos e iniciamos la carga de la imagen reemplazando signature por una clave única
        final RequestBuilder<Bitmap> frameRequest = this.requestBuilder.apply(new RequestOptions().signature(new ObjectKey(Math.random())))
                .load(this.frameDecoder);
        // The random signature gives every request its own cache key, so no earlier frame's result
        // is reused. The bitmap then arrives through the target's onResourceReady.
        frameRequest.into(this.pendingFrame);
    }

    public void onFrameReady(FrameTarget frame)
    {
        // Reset first so that the chained loadNextFrame call below can issue the next request.
        this.loading = false;

        if (this.cleared) {
            // The handler clears the target for this message, which releases the bitmap just
            // loaded.
            this.handler.obtainMessage(2, frame).sendToTarget();
            return;
        }

        if (!this.started) {
            // Kept so that loadNextFrame shows it immediately once loading resumes.
            this.nextFrame = frame;
            return;
        }

        // A target whose bitmap was dropped through onLoadCleared() is skipped, but loading still continues.
        if (frame.frame != null) {
            if (this.frameBitmap != null) {
                // The first-frame bitmap is recycled when a decoded frame replaces it, and it is
                // nulled so this happens once.
                this.bitmapPool.put(this.frameBitmap);
                this.frameBitmap = null;
            }

            FrameTarget previous = this.displayedFrame;
            this.displayedFrame = frame;

            // Iterating from the end lets a listener remove itself during its callback without
            // skipping the listeners before it.
            for (int i = this.callbacks.size() - 1; i >= 0; --i) {
                this.callbacks.get(i).onFrameUpdate();
            }

            // Released only after the listeners have switched to the new frame. The handler does
            // the clear after this call returns.
            if (previous != null)
                this.handler.obtainMessage(2, previous).sendToTarget();
        }

        this.loadNextFrame();
    }

    public void setFrameSource(Transformation<Bitmap> transformation, Bitmap bitmap)
    {
        // The transformation is added to the request builder, so later frame requests carry it.
        this.transformation = Objects.requireNonNull(transformation, "Argument must not be null");
        this.frameBitmap = Objects.requireNonNull(bitmap, "Argument must not be null");
        this.requestBuilder = this.requestBuilder.apply(new RequestOptions().transform(transformation));
        this.frameSize = Util.getBitmapByteSize(bitmap);
        this.frameWidth = bitmap.getWidth();
        this.frameHeight = bitmap.getHeight();
    }

    public static class FrameTarget extends CustomTarget<Bitmap> {

        public final int index;
        public final Handler handler;
        public final long targetTime;

        public Bitmap frame;

        public FrameTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
            // Glide is releasing the bitmap, so the reference is dropped; onFrameReady then skips
            // this target.
            this.frame = null;
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            this.frame = resource;
            final Message msg = this.handler.obtainMessage(1, this);
            // Uses uptime like loadNextFrame. A frame decoded early waits until its delay has
            // passed, and one decoded late is delivered at once.
            this.handler.sendMessageAtTime(msg, this.targetTime);
        }
    }

    public interface FrameListener {
        void onFrameUpdate();
    }

    public class MessageCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            // Message type 1 delivers a loaded frame, and type 2 clears a target that is no longer
            // shown.
            if (msg.what == 1) {
                final FrameTarget target = (FrameTarget) msg.obj;
                onFrameReady(target);
                return true;
            }

            if (msg.what == 2) {
                final FrameTarget target = (FrameTarget) msg.obj;
                requestManager.clear(target);
                return false;
            }

            return false;
        }
    }
}
