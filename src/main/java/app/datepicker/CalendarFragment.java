/*
 * Adds one calendar's state on top of PickerFragment: its constraints, a date selector of type S,
 * and two RecyclerViews for months. All fields are public and mutable. SelectorImpl keeps a back
 * reference to its calendar, so a CalendarPicker holding only a SelectorState can reach that
 * calendar.
 */
package app.datepicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;

/**
 * A calendar: its constraints, its date selector and the lists that show the months.
 */
public class CalendarFragment<S> extends PickerFragment<S> {
    public CalendarConstraints constraints;
    public DateSelector<S> dateSelector;
    public RecyclerView mainRecycler;
    public RecyclerView secondaryRecycler;

    public interface SelectorState {
    }

    /**
     * The selector state that leads back to its calendar.
     */
    public static final class SelectorImpl implements SelectorState {
        public final CalendarFragment<?> outer;

        public SelectorImpl(CalendarFragment<?> outer) {
            this.outer = outer;
        }
    }
}
