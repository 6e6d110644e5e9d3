package com.google.android.gms.ads;

import android.content.Context;
import android.util.TypedValue;

/** Stand-in for the ads SDK's ad size (the SDK is not served): a width and height in dp. */
public final class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The height in pixels. */
    public int getHeightInPixels(Context context) {
        return toPixels(context, height);
    }

    /** The width in pixels. */
    public int getWidthInPixels(Context context) {
        return toPixels(context, width);
    }

    /**
     * Every size is taken as plain dp, whereas the SDK turns FULL_WIDTH into the screen width.
     */
    private static int toPixels(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
