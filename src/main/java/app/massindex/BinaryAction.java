/*
 * An action whose run reads a static field of one of two info screens, chosen by type: 0 reads
 * MassInfoFragment's field, and any other value reads PressureInfoFragment's.
 */
package app.massindex;

import app.initialization.ActionEvent;
import app.initialization.ActionInterface;
import app.pressure.PressureInfoFragment;

public final class BinaryAction implements ActionInterface {

    public final int type;

    public BinaryAction( int type ) {
        this.type = type;
    }

    public static final BinaryAction FIRST_CASE = new BinaryAction(0);
    public static final BinaryAction SECOND_CASE = new BinaryAction(1);

    @Override
    public final void run(ActionEvent param) {
        // Each case only reads a static field of the matching screen
        switch( type ) {
            case 0: {
                // DEFAULT_ID is set in a static block rather than as a constant. Reading it
                // therefore makes the JVM initialize MassInfoFragment if that has not happened
                // yet; the value itself is not kept.
                int id = MassInfoFragment.DEFAULT_ID;
                return;
            }
            default: {
                int id = PressureInfoFragment.DEFAULT_VALUE;
                return;
            }
        }
    }
};
