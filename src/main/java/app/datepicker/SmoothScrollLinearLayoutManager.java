/*
 * A LinearLayoutManager whose smooth scrolls use a LinearSmoothScroller at a fixed speed of 100 ms
 * per inch of travel, whatever the screen density.
 */
package app.datepicker;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {

    public SmoothScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // densityDpi pixels make one inch, so this value is in milliseconds per
                        // pixel. At 400 dpi it gives 0.25 ms, and a 1000 px scroll takes about 250
                        // ms.
                        return 100f / (float) displayMetrics.densityDpi;
                    }
                };

        // The target must be set before startSmoothScroll, which starts the animation toward it.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
