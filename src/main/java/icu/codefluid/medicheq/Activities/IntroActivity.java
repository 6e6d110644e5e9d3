/*
 * Shows four intro slides, with the skip button disabled and vibration on. Pressing done, or skip,
 * stores the "Intro" flag and hands over to MainActivity. finishIntro reads preferences, which
 * only onCreate sets, so it must run after onCreate.
 */
package icu.codefluid.medicheq.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro;

import icu.codefluid.medicheq.MainActivity;
import icu.codefluid.medicheq.R;

import app.navigation.PrefsApplication;
import app.ui.LayoutFragment;

public class IntroActivity extends AppIntro {

    public PrefsApplication preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSlide(LayoutFragment.newInstance(R.layout.app_intro_one));
        addSlide(LayoutFragment.newInstance(R.layout.app_intro_two));
        addSlide(LayoutFragment.newInstance(R.layout.app_intro_three));
        addSlide(LayoutFragment.newInstance(R.layout.app_intro_four));
        setSkipButtonEnabled(false);
        setVibrate(true);
        preferences = new PrefsApplication(this);
    }

    /**
     * apply writes asynchronously. finish removes the intro from the task, so back from
     * MainActivity does not return here.
     */
    public final void finishIntro() {
        SharedPreferences.Editor editor = preferences.prefs.edit();
        editor.putBoolean("Intro", true);
        editor.apply();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        finishIntro();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        finishIntro();
    }

    /**
     * Only delegates to the base class; no slide needs its own handling.
     */
    @Override
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }
}
