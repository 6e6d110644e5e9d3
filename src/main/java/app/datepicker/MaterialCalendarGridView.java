/*
 * A GridView whose getAdapter returns the set adapter cast to CalendarGridAdapter. Any other
 * adapter type makes that call throw ClassCastException.
 */
package app.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid of one month's days.
 */
public class MaterialCalendarGridView extends GridView {

    public MaterialCalendarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CalendarGridAdapter getAdapter() {
        return (CalendarGridAdapter) super.getAdapter();
    }
}
