/*
 * Handles a tap on a month grid cell. The tap counts only if the cell lies within the adapter's
 * day range and its day passes the date validator. The day is then stored in the date selector,
 * each registered listener receives the new selection, and the calendar lists redraw.
 */
package app.datepicker;

import android.view.View;
import android.widget.AdapterView;

public class MonthGridClickListener implements AdapterView.OnItemClickListener {
    public final CalendarPicker picker;
    public final MaterialCalendarGridView gridView;

    public MonthGridClickListener(CalendarPicker picker, MaterialCalendarGridView gridView){
        this.picker = picker;
        this.gridView = gridView;
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final CalendarGridAdapter adapter = gridView.getAdapter();
        // Both bounds are inclusive, so cells before the first day position or after the last one
        // are ignored.
        if (position >= adapter.firstDayPosition() && position <= adapter.lastDayPosition()){
            CalendarFragment.SelectorState selectorState = picker.selectorState;
            long positionDay = gridView.getAdapter().getItem(position);
            // This cast throws ClassCastException if the picker's state is any SelectorState
            // implementation other than SelectorImpl.
            CalendarFragment.SelectorImpl impl = (CalendarFragment.SelectorImpl) selectorState;

            if(impl.outer.constraints.getDateValidator().isValid(positionDay)){

                impl.outer.dateSelector.select(positionDay);

                // Notify selection listeners
                for( SelectionListener listener : impl.outer.listeners){
                    listener.onSelect(impl.outer.dateSelector.getSelection());
                }
                // Runs after every listener has been notified. The secondary list is optional and
                // is skipped when null.
                impl.outer.mainRecycler.getAdapter().notifyDataSetChanged();

                if(impl.outer.secondaryRecycler != null){
                    impl.outer.secondaryRecycler.getAdapter().notifyDataSetChanged();
                };
            }
        }
    }
}
