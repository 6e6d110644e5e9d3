/*
 * Completion callback handed to AdHelper.initialize by FrequencyInfoFragment. It ignores the event
 * and, by type, reads one static field of FrequencyInfoFragment (0), OptionOneFragment (1) or
 * RespiratoryInfoFragment (any other value).
 */
package app.frequency;

import app.initialization.ActionEvent;
import app.initialization.ActionInterface;
import app.optionone.OptionOneFragment;
import app.respiratory.RespiratoryInfoFragment;

public final class TypedCallback implements ActionInterface {

    /**
     * Shared instances, one per type, so callers need not allocate a callback for each
     * initialisation.
     */
    public static final TypedCallback TYPE_ZERO = new TypedCallback(0);
    public static final TypedCallback TYPE_ONE = new TypedCallback(1);
    public static final TypedCallback TYPE_TWO = new TypedCallback(2);

    public final int type;

    public TypedCallback(int type) {
        this.type = type;
    }

    @Override
    public final void run(ActionEvent result) {
        // Reading the static field only makes sure the fragment class is initialized.
        switch (type) {
            case 0: {
                int value = FrequencyInfoFragment.TYPE;
                return;
            }
            case 1: {
                int value = OptionOneFragment.NO_VALUE;
                return;
            }
            // Every type other than 0 and 1, including negatives, lands here.
            default: {
                int value = RespiratoryInfoFragment.DEFAULT_VALUE;
                return;
            }
        }
    }

}
