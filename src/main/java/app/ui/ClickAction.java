/*
 * Handles clicks on ConfigFragment's controls, with action choosing the behaviour. Action 0 shows
 * a fixed notice, and any other value checks the age field and saves it to the fragment's
 * preferences.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import java.util.Objects;

public final class ClickAction implements View.OnClickListener {

    public final int action;
    public final ConfigFragment fragment;

    public ClickAction(ConfigFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        switch (this.action) {

            case 0:
                fragment.notifier.showMessage("Muy Pronto");
                break;
            default:
                String newText = Objects.requireNonNull(fragment.binding.tietSetAge.getText()).toString();
                String message;
                int age;
                try {
                    // Text that fails to parse becomes 0 and is rejected below, such as "", "abc"
                    // or "99999999999", which is beyond int range. "-3" parses but is also
                    // rejected, while "25" is saved.
                    age = Integer.parseInt(newText);
                } catch (NumberFormatException e) {
                    // Empty or non-numeric input counts as invalid
                    age = 0;
                }

                if (age <= 0) {
                    message = "Debes ingresar un valor mayor o igual que 1";
                } else {
                    SharedPreferences.Editor editor = fragment.preferences.prefs.edit();
                    editor.putInt("age", Integer.parseInt(Objects.requireNonNull(fragment.binding.tietSetAge.getText()).toString()));
                    // apply() writes in the background, so the confirmation appears without
                    // waiting for storage.
                    editor.apply();
                    message = "Se ha guardado la edad";
                }

                fragment.notifier.showMessage(message);
        }

    }
}
