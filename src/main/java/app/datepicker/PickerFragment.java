/*
 * Base fragment that keeps selection listeners in a LinkedHashSet, so they run in registration
 * order and a listener added twice is stored once.
 */
package app.datepicker;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class PickerFragment<S> extends Fragment {
    public final LinkedHashSet<SelectionListener<S>> listeners = new LinkedHashSet<>();

    /**
     * Returns false, and changes nothing, when an equal listener is already registered.
     */
    public boolean addOnSelectionListener(SelectionListener<S> selectionListener) {
        return this.listeners.add(selectionListener);
    }

}
