/*
 * Holds only the SelectorState. When that state is a SelectorImpl, its outer field leads back to
 * the calendar.
 */
package app.datepicker;

/**
 * Gives a month grid's click listener the selector state of the calendar it belongs to.
 */
public class CalendarPicker {
    public final CalendarFragment.SelectorState selectorState;

    public CalendarPicker(CalendarFragment.SelectorState selectorState) {
        this.selectorState = selectorState;
    }
}
