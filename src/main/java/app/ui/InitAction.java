/*
 * Maps kind to a fragment: 0 to HomeFragment, 1 to OptionOneFragment and any other value to
 * OptionTwoFragment.
 */
package app.ui;

import app.initialization.ActionEvent;
import app.initialization.ActionInterface;
import app.optionone.OptionOneFragment;
import app.optiontwo.OptionTwoFragment;

/**
 * Listener whose instances only read a static constant of another class.
 *
 */
public final class InitAction implements ActionInterface {

    /**
     * Shared instances for kinds 0 to 2; a new InitAction with any other kind acts like kind 2.
     */
    public static final InitAction INIT_HOME = new InitAction(0);
    public static final InitAction INIT_OPTION_ONE = new InitAction(1);
    public static final InitAction INIT_OPTION_TWO = new InitAction(2);

    public final int kind;

    public InitAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run(ActionEvent event) {

        switch (this.kind) {
            case 0:
                int DEFAULT_OPTION = HomeFragment.DEFAULT_OPTION;
                break;
            case 1:
                int OPTION_ONE = OptionOneFragment.DEFAULT_OPTION;
                break;
            default:
                int INDEX = OptionTwoFragment.DEFAULT_OPTION;
                break;
        }
    }
}
