/*
 * Holds the root, the banner, and the definition and how-to texts of an information screen.
 * OptionOneInfoFragment builds one with type 2, fills the two texts, and returns getRoot from
 * onCreateView.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

/**
 * Views of an information screen: one class for all six, told apart by the trailing type (frequency 0, mass 1,
 * oxygen 2, pressure 3, respiratory 4, temperature 5).
 */
public final class InfoViews {

    public final FrameLayout root;
    public final AdView adView;
    public final TextView definitionText;
    public final TextView howText;

    public InfoViews(FrameLayout root, AdView adView, ToolbarBinding toolbar, TextView definitionText,
                     TextView howText, TextView titleText, int type) {
        this.root = root;
        this.adView = adView;
        this.definitionText = definitionText;
        this.howText = howText;
    }

    /**
     * Returns the same object as the public root field.
     */
    public FrameLayout getRoot() {
        return root;
    }
}
