/*
 * Keeps the about screen's root layout and its five text views as final references. getRoot
 * returns the stored root unchanged, which is the view to return from onCreateView.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The views of fragment_about.
 */
public final class FragmentAboutBinding {

    public final FrameLayout root;
    public final TextView tvCredit;
    public final TextView tvFacebook;
    public final TextView tvSiteWeb;
    public final TextView tvVersionAbout;
    public final TextView tvYouTube;

    public FragmentAboutBinding(FrameLayout root, TextView tvCredit, TextView tvFacebook, TextView tvSiteWeb,
                                TextView tvVersionAbout, TextView tvYouTube) {
        this.root = root;
        this.tvCredit = tvCredit;
        this.tvFacebook = tvFacebook;
        this.tvSiteWeb = tvSiteWeb;
        this.tvVersionAbout = tvVersionAbout;
        this.tvYouTube = tvYouTube;
    }

    /**
     * Returns the same instance as the public root field.
     */
    public FrameLayout getRoot() {
        return root;
    }
}
