/*
 * Stand-in for com.github.appintro.AppIntro (AppIntro library, not served to this build): an activity that
 * shows the added slides one after another with Next and Done buttons, and Skip only when enabled, calling
 * onSlideChanged, onDonePressed and onSkipPressed. Its views are built in code; it has no resources. It does not
 * vibrate: setVibrate is accepted and ignored.
 */
package com.github.appintro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public abstract class AppIntro extends AppCompatActivity {

    private final List<Fragment> slides = new ArrayList<>();
    private int current;
    private int containerId;
    private boolean skipButtonEnabled = true;
    public Button skipButton;
    public Button nextButton;

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
    }

    public void setSkipButtonEnabled(boolean enabled) {
        skipButtonEnabled = enabled;
    }

    public void setVibrate(boolean vibrate) {
    }

    protected void onSkipPressed(Fragment currentFragment) {
    }

    protected void onDonePressed(Fragment currentFragment) {
    }

    protected void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
    }

    // The subclass adds its slides after super.onCreate, so the screen is built once onCreate has returned.
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        containerId = View.generateViewId();
        container.setId(containerId);
        skipButton = new Button(this);
        skipButton.setText("Skip");
        skipButton.setVisibility(skipButtonEnabled ? View.VISIBLE : View.GONE);
        skipButton.setOnClickListener(v -> onSkipPressed(slides.get(current)));
        nextButton = new Button(this);
        // Only moves forward: there is no swiping or going back a slide, both of which AppIntro
        // offers.
        nextButton.setOnClickListener(v -> next());
        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(skipButton);
        buttons.addView(nextButton);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(buttons);
        setContentView(root);
        // Always starts at the first slide and ignores savedInstanceState, whereas AppIntro
        // restores the slide the user was on.
        show(0);
    }

    private void next() {
        if (current == slides.size() - 1) {
            onDonePressed(slides.get(current));
            return;
        }
        Fragment old = slides.get(current);
        show(current + 1);
        onSlideChanged(old, slides.get(current));
    }

    private void show(int index) {
        current = index;
        nextButton.setText(index == slides.size() - 1 ? "Done" : "Next");
        getSupportFragmentManager().beginTransaction().replace(containerId, slides.get(index)).commit();
    }
}
