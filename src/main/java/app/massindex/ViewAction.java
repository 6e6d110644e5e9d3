package app.massindex;

import app.initialization.ActionEvent;
import app.initialization.ActionInterface;
import app.optiontwo.OptionTwoFragment;
import app.pressure.PressureCalcFragment;

/**
 * Picks one screen by type: 0 for mass, 1 for pressure, and any other value for the temperature calculator.
 */
public final class ViewAction implements ActionInterface {

    public final int type;

    public ViewAction(int type) {
        this.type = type;
    }

    /**
     * PRIMARY is the action MassCalcFragment passes to AdHelper.initialize.
     */
    public static final ViewAction PRIMARY = new ViewAction(0);
    public static final ViewAction SECONDARY = new ViewAction(1);
    public static final ViewAction TERTIARY = new ViewAction(2);

    @Override
    public final void run(ActionEvent param) {
        // Each case only reads a static field of the matching screen
        switch (type) {
            case 0: {
                int id = MassCalcFragment.DEFAULT_ID;
                return;
            }
            case 1: {
                int id = PressureCalcFragment.DEFAULT_VALUE;
                return;
            }
            // Any type other than 0 or 1 lands here, including negative values.
            default: {
                int id = OptionTwoFragment.DEFAULT_OPTION;
                return;
            }
        }
    }
};
