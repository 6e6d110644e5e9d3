package app.frequency;

import app.initialization.ActionEvent;
import app.initialization.ActionInterface;
import app.respiratory.RespiratoryCalcFragment;

/**
 * Passed to AdHelper.initialize. The result is ignored; type only selects which fragment class gets
 * initialized.
 */
public final class ConstantCallback implements ActionInterface {

    public static final ConstantCallback TYPE_ZERO = new ConstantCallback(0);
    public static final ConstantCallback TYPE_ONE = new ConstantCallback(1);

    public final int type;

    public ConstantCallback(int type) {
        this.type = type;
    }

    @Override
    public final void run(ActionEvent result) {
        // Reading the static field only makes sure the fragment class is initialized.
        switch (type) {
            case 0: {
                int value = FrequencyCalcFragment.TYPE_SUBMIT;
                return;
            }
            // Every type other than 0 ends up here.
            default: {
                int value = RespiratoryCalcFragment.DEFAULT_VALUE;
                return;
            }
        }
    }

}
