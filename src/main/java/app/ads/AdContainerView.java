package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.internal.ads.h_2;

import j3.b_2;
import j3.e_2;

public final class AdContainerView extends ViewGroup {

    protected AdContainerView() {
        super(null);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        // 8 is View.GONE, so a gone child is neither laid out nor used for measuring.
        if (child != null && child.getVisibility() != 8) {
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            // Centers the child. A 300-wide container with a 250-wide child gives left 25; a wider
            // child gets a negative offset.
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
        if (child != null && child.getVisibility() != 8) {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
        } else {
            // Without a visible child, the ad size gives the dimensions. A NullPointerException is
            // logged and leaves 0, which the suggested minimums then raise.
            e_2 adSize = null;
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                h_2.d("Unable to retrieve ad size.", e);
            }
            if (adSize != null) {
                Context context = getContext();
                width = adSize.b(context);
                height = adSize.a(context);
            }
        }
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());
        // resolveSize fits the wanted size to the parent's measure spec.
        setMeasuredDimension(View.resolveSize(width, widthMeasureSpec), View.resolveSize(height,
                heightMeasureSpec));
    }

    @RecentlyNonNull
    public final b_2 getAdListener() {
        throw null;
    }

    @RecentlyNullable
    public final e_2 getAdSize() {
        throw null;
    }

    @RecentlyNonNull
    public final String getAdUnitId() {
        throw null;
    }

    public void setAdListener(@RecentlyNonNull b_2 adListener) {
        throw null;
    }

    public final void setAdSize(@RecentlyNonNull e_2 adSize) {
        throw null;
    }

    public final void setAdUnitId(@RecentlyNonNull String adUnitId) {
        throw null;
    }
}
