package app.datepicker;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q_2;

public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {

    public SmoothScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(orientation, reverseLayout);
    }

    @Override
    public void F0(RecyclerView recyclerView, RecyclerView.x_2 state, int position) {
        RecyclerView.w_2 smoothScroller =
                new q_2(recyclerView.getContext()) {
                    @Override
                    public float f(DisplayMetrics displayMetrics) {
                        return 100f / (float) displayMetrics.densityDpi;
                    }
                };

        smoothScroller.a_5 = position;
        G0(smoothScroller);
    }
}
