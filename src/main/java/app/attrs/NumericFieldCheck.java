/*
 * Static helpers. One looks up a view below a given root, and the fragments use it to build their
 * bindings; the other two check that a whole string is a number. The class has a private
 * constructor and holds no state.
 */
package app.attrs;

import android.view.View;
import android.view.ViewGroup;

/** View lookup for the screens' bindings, and the number checks of their input fields. */
public final class NumericFieldCheck {

    private NumericFieldCheck() {
    }

    /** The view with the id below root (root itself never matches), or null. */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        // Children are searched in order, and findViewById covers each child's whole subtree, so
        // the first match in child order wins. A root that is not a ViewGroup has no children and
        // gives null.
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A whole or decimal number, optionally negative. */
    public static boolean isNumeric(String text) {
        // String.matches needs the whole string to fit the pattern. For example, "-3" and "12.5"
        // pass, while "", ".5", "5." and "+2" fail. A null text throws NullPointerException.
        return text.matches("-?\\d+(\\.\\d+)?");
    }

    /** A whole or decimal number, not negative. */
    public static boolean isDecimal(String text) {
        return text.matches("\\d+(\\.\\d+)?");
    }
}
