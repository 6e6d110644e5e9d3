package app.frequency;

import app.respiratory.RespiratoryCalcFragment;

/**
 * Passed to j3.j_2.a. The result is ignored; type only selects which fragment class gets
 * initialized.
 */
public final class ConstantCallback implements m3.c_2 {

    public static final ConstantCallback TYPE_ZERO = new ConstantCallback(0);
    public static final ConstantCallback TYPE_ONE = new ConstantCallback(1);

    public final int type;

    public ConstantCallback(int type) {
        this.type = type;
    }

    @Override
    public final void a(m3.b_2 result) {
        // Reading the static field only makes sure the fragment class is initialized.
        switch (type) {
            case 0: {
                int value = FrequencyCalcFragment.TYPE_SUBMIT;
                return;
            }
            // Every type other than 0 ends up here.
            default: {
                int value = RespiratoryCalcFragment.NO_VALUE;
                return;
            }
        }
    }

}
