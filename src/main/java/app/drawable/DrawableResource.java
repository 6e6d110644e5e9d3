/*
 * A base Glide resource that holds one non-null drawable. get returns a fresh drawable from the
 * constant state when there is one, so callers do not share the held instance's mutable state;
 * otherwise it returns the held instance. initialize readies the bitmap behind bitmap and GIF
 * drawables for drawing before first use.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.util.Objects;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        // A null drawable throws NullPointerException with this message at construction.
        this.drawable = Objects.requireNonNull(drawable, "Argument must not be null");
    }

    @Override
    public T get() {
        // Hands out a new copy whenever the drawable has a constant state.
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            return drawable;
        } else {
            return (T) constantState.newDrawable();
        }
    }

    @Override
    public void initialize() {
        Drawable drawable = this.drawable;
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof GifDrawable) {
            bitmap = ((GifDrawable) drawable).getFirstFrame();
        } else {
            // Other drawable types have no single bitmap to prepare, so nothing is done.
            return;
        }
        bitmap.prepareToDraw();
    }
}
