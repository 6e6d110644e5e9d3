/*
 * Callback that receives the picker's current selection after a day is chosen.
 */
package app.datepicker;

public abstract class SelectionListener<S> {
    public abstract void onSelect(S selection);
}
