/*
 * Robolectric tests for small widget parts: a MaterialCheckBox's theme tint,
 * ElevationOverlayConfig under dark and light themes, an AdView measuring and centring a child,
 * and AnimationCallbacks forwarding animator events to an AnimationStateHandler. Each test builds
 * its own context or activity, so no state is shared between them.
 */
package app.checkbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.widget.CompoundButtonCompat;
import org.robolectric.RuntimeEnvironment;

import app.anim.AnimationCallbacks;
import app.anim.AnimationStateHandler;
import app.elevation.ElevationOverlayConfig;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.color.MaterialColors;
import icu.codefluid.medicheq.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WidgetPartsTest {

    private static final int[] ENABLED_CHECKED = {android.R.attr.state_enabled, android.R.attr.state_checked};
    /**
     * A negative attribute in a state set means that state must be absent, so this set matches
     * enabled but unchecked.
     */
    private static final int[] ENABLED_UNCHECKED = {android.R.attr.state_enabled, -android.R.attr.state_checked};

    @Test
    public void checkBoxTakesThemeTintOnAttachAndDropsItWhenTurnedOff() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, so the activity resolves the app's attributes such as
        // colorControlActivated.
        controller.get().setTheme(R.style.LightTheme);
        AppCompatActivity activity = controller.setup().get();
        MaterialCheckBox checkBox = new MaterialCheckBox(activity, null);
        assertTrue(checkBox.useMaterialThemeColors);
        // The tint is read only after the checkbox is attached to the activity's content.
        activity.setContentView(checkBox);

        ColorStateList tint = CompoundButtonCompat.getButtonTintList(checkBox);
        int activated = MaterialColors.getColor(checkBox, R.attr.colorControlActivated);
        assertEquals(activated, tint.getColorForState(ENABLED_CHECKED, 0));
        // Unchecked must resolve to a different colour, which shows the tint is a state list
        // rather than one colour.
        assertNotEquals(activated, tint.getColorForState(ENABLED_UNCHECKED, 0));

        checkBox.setUseMaterialThemeColors(false);
        // Turning theme colours off clears the button tint entirely, leaving none.
        assertNull(CompoundButtonCompat.getButtonTintList(checkBox));
    }

    @Test
    public void elevationOverlayFollowsTheTheme() {
        Context app = RuntimeEnvironment.getApplication();
        ElevationOverlayConfig dark = new ElevationOverlayConfig(new ContextThemeWrapper(app, R.style.DarkTheme));
        ElevationOverlayConfig light = new ElevationOverlayConfig(new ContextThemeWrapper(app, R.style.LightTheme));
        assertTrue(dark.enabled);
        // Only the dark theme enables the overlay, and its overlay colour is non-zero.
        assertNotEquals(0, dark.overlayColor);
        // The two themes must also differ in surface colour.
        assertNotEquals(dark.surfaceColor, light.surfaceColor);
        assertFalse(light.enabled);
        // The light config's density equals the display's, compared with zero tolerance.
        assertEquals(app.getResources().getDisplayMetrics().density, light.density, 0f);
    }

    @Test
    public void adContainerMeasuresToAdSizeAndCentresItsChild() {
        Context app = RuntimeEnvironment.getApplication();
        AdView adView = new AdView(app, null);
        adView.setAdSize(new AdSize(320, 50));
        int atMost = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST);
        // AT_MOST 1000 leaves room, so the view takes the ad size in dp converted to pixels; at
        // density 1.0 that is 320 by 50.
        adView.measure(atMost, atMost);
        float density = app.getResources().getDisplayMetrics().density;
        assertEquals((int) (320 * density), adView.getMeasuredWidth());
        assertEquals((int) (50 * density), adView.getMeasuredHeight());

        View child = new View(app);
        child.setLayoutParams(new ViewGroup.LayoutParams(250, 40));
        adView.addView(child);
        adView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        adView.layout(0, 0, 300, 100);
        // The child is centred in the exact 300 by 100 box: (300 - 250) / 2 = 25 and (100 - 40) /
        // 2 = 30.
        assertEquals(25, child.getLeft());
        assertEquals(30, child.getTop());
    }

    @Test
    public void animationCallbacksForwardStartAndEnd() {
        List<String> seen = new ArrayList<>();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addListener(new AnimationCallbacks(new AnimationStateHandler() {
            @Override
            public void onAnimationStarted() {
                seen.add("started");
            }

            @Override
            public void onAnimationEnded() {
                seen.add("ended");
            }
        }));
        animator.start();
        // end completes the animator at once, so both callbacks are recorded, in order, before the
        // assertion.
        animator.end();
        assertEquals(List.of("started", "ended"), seen);
    }
}
