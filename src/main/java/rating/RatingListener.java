/*
 * On any rating change, stores the current version name under the "rate" key of the activity's
 * preferences, then dismisses the activity's alert dialog.
 */
package rating;

import android.content.SharedPreferences;
import android.widget.RatingBar;

import icu.codefluid.medicheq.MainActivity;

/**
 * Records a rating of the current version, so MainActivity stops asking for it, and closes the prompt.
 */
public final class RatingListener implements RatingBar.OnRatingBarChangeListener {

    public final MainActivity activity;

    public RatingListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        SharedPreferences.Editor editor = activity.preferences.prefs.edit();
        editor.putString("rate", activity.versionChecker.getVersionName());
        // apply writes in the background, so the dialog is dismissed without waiting for the disk.
        editor.apply();
        activity.alertDialog.dismiss();
    }
}
