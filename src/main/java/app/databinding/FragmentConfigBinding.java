/*
 * Keeps the settings screen's views: an age field with its wrapping TextInputLayout, a button, a
 * switch, and two row layouts. The constructor only copies the references, so each must already be
 * found and non-null. All fields are final and set once.
 */
package app.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of fragment_config.
 */
public final class FragmentConfigBinding {

    public final FrameLayout root;
    public final Button bSetAge;
    public final LinearLayout llChangeCredits;
    public final LinearLayout llChooseMenu;
    public final SwitchCompat scChooseMenu;
    public final TextInputEditText tietSetAge;
    public final TextInputLayout tilSetAge;

    /**
     * Arguments follow the field order, and none of them is checked.
     */
    public FragmentConfigBinding(FrameLayout root, Button bSetAge, LinearLayout llChangeCredits,
                                 LinearLayout llChooseMenu, SwitchCompat scChooseMenu,
                                 TextInputEditText tietSetAge, TextInputLayout tilSetAge) {
        this.root = root;
        this.bSetAge = bSetAge;
        this.llChangeCredits = llChangeCredits;
        this.llChooseMenu = llChooseMenu;
        this.scChooseMenu = scChooseMenu;
        this.tietSetAge = tietSetAge;
        this.tilSetAge = tilSetAge;
    }
}
