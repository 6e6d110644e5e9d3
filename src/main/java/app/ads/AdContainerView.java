/*
 * Lays out a single ad view. onMeasure sizes the container from its first child. When that child
 * is absent or GONE, it uses the stored AdSize converted to pixels. onLayout then centres that
 * child inside the bounds it was given. The listener, size and unit id are plain fields behind the
 * accessors, and only the size takes part in measuring, so setting it affects the next measure
 * pass.
 */
package app.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public class AdContainerView extends ViewGroup {

    private AdListener adListener;
    private AdSize adSize;
    private String adUnitId;

    public AdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only child index 0 is placed; any further children get no layout call here.
        View child = getChildAt(0);
        // A gone child is neither laid out nor used for measuring.
        if (child != null && child.getVisibility() != View.GONE) {
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            // Centring uses the container's own width and height, not its position in the parent.
            // With l=0, r=400 and a 320-pixel child, childLeft is (400-320)/2 = 40. A child wider
            // than the container gets a negative offset and overhangs both sides equally.
            int childLeft = (r - l - width) / 2;
            int childTop = (b - t - height) / 2;
            child.layout(childLeft, childTop, childLeft + width, childTop + height);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View child = getChildAt(0);
        if (child != null && child.getVisibility() != View.GONE) {
            // measureChild passes the parent's specs to the child, minus this container's padding,
            // so the child picks its size first and the container adopts it.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
        } else {
            // Without a visible child, the ad size gives the dimensions. Without a size (or on a
            // NullPointerException, which is logged) it stays 0, which the suggested minimums then raise.
            AdSize adSize = null;
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                Log.w("Ads", "Unable to retrieve ad size.", e);
            }
            if (adSize != null) {
                Context context = getContext();
                width = adSize.getWidthInPixels(context);
                height = adSize.getHeightInPixels(context);
            }
        }
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());
        // resolveSize reconciles the wanted size with the parent's spec. EXACTLY takes the spec
        // size and UNSPECIFIED keeps the wanted size. AT_MOST takes the smaller of the two, so a
        // 320-pixel ad under an AT_MOST 300 spec measures 300.
        setMeasuredDimension(View.resolveSize(width, widthMeasureSpec), View.resolveSize(height,
                heightMeasureSpec));
    }

    @RecentlyNonNull
    public final AdListener getAdListener() {
        return adListener;
    }

    @RecentlyNullable
    public final AdSize getAdSize() {
        return adSize;
    }

    @RecentlyNonNull
    public final String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(@RecentlyNonNull AdListener adListener) {
        this.adListener = adListener;
    }

    public final void setAdSize(@RecentlyNonNull AdSize adSize) {
        this.adSize = adSize;
    }

    public final void setAdUnitId(@RecentlyNonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
