/*
 * A Glide resource for any Drawable. Recycling does nothing, size is estimated at four bytes per
 * intrinsic pixel with a minimum of 1, and the resource class is the drawable's runtime class.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

/**
 * Drawable资源的默认实现
 */
public final class DefaultDrawableResource extends DrawableResource<Drawable> {
    public DefaultDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void recycle() {
        // Do nothing.
    }

    @Override
    public int getSize() {
        // Four bytes per pixel, at least one.
        return Math.max(1, 4 * drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight());
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }
}
