/*
 * Listens to a switch, and the constructor decides what it saves. Built with ConfigFragment, it
 * saves the menu choice; built with MainActivity, it saves the night-mode flag and recreates the
 * activity.
 */
package app.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import icu.codefluid.medicheq.MainActivity;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int type;
    public final Object owner;

    public ToggleListener(ConfigFragment fragment) {
        type = 0;
        owner = fragment;
    }

    public ToggleListener(MainActivity activity) {
        type = 1;
        owner = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean state) {

        switch (type) {
            case 1: {
                MainActivity activity = (MainActivity) owner;
                SharedPreferences.Editor editor = activity.preferences.prefs.edit();
                editor.putBoolean("NightMode", state);
                editor.apply();
                // Restarts the activity so that it is rebuilt after the new flag is saved.
                activity.recreate();
                break;
            }
            default: {
                ConfigFragment fragment = (ConfigFragment) owner;
                SharedPreferences.Editor editor = fragment.preferences.prefs.edit();
                // Stores 1 when checked and 2 when unchecked, matching ConfigFragment, which shows
                // the switch checked only for 1.
                editor.putInt("whichMenu", state ? 1 : 2);
                editor.apply();
            }
        }

    }
}
