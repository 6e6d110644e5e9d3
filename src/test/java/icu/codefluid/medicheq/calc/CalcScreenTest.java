/*
 * Shared base for the calculator screen tests. Each test opens GeneralOptionsActivity with an
 * option number and finds the fragment hosted in the container. It then types into that fragment's
 * fields, clicks its buttons, and reads texts, field errors and colours back. State flows through
 * the context and activity fields, which clearSettings and open set, so open must run before any
 * view helper. After every click the main looper is idled, so work the screen posts has run before
 * assertions. checkChronometer holds the timer scenario shared by the heart rate and respiratory
 * screens.
 */
package icu.codefluid.medicheq.calc;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVibrator;

import java.time.Duration;
import java.util.function.Supplier;

import icu.codefluid.medicheq.Activities.GeneralOptionsActivity;
import icu.codefluid.medicheq.R;

/** Opens a calculator through GeneralOptionsActivity and works its real views. */
@RunWith(RobolectricTestRunner.class)
public abstract class CalcScreenTest {

    /**
     * Application context, used for the preferences and for resolving the expected strings and
     * colours.
     */
    protected Context context;
    /**
     * Activity from the latest open call; opening again replaces it.
     */
    protected GeneralOptionsActivity activity;

    /**
     * Runs before each test, so every test starts from empty "Settings" preferences; mode 0 is
     * MODE_PRIVATE.
     */
    @Before
    public void clearSettings() {
        context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("Settings", 0).edit().clear().commit();
    }

    /**
     * Writes "age" and "isSabbath" to the same preferences. Call it before open so the activity
     * sees the values when it is created.
     */
    protected void storeSettings(int age, boolean sabbath) {
        context.getSharedPreferences("Settings", 0).edit().putInt("age", age).putBoolean("isSabbath", sabbath).commit();
    }

    /**
     * setup drives the activity through create, start and resume; idling then runs pending
     * fragment work so screen() finds the calculator. As OptionScreensTest maps them, options 0 to
     * 5 are pressure, oxygen, temperature, heart rate, mass index and respiratory.
     */
    protected GeneralOptionsActivity open(int option) {
        Intent intent = new Intent(context, GeneralOptionsActivity.class).putExtra("optionSelected", option);
        activity = Robolectric.buildActivity(GeneralOptionsActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns whatever fragment currently fills R.id.container, so after a navigation switch it
     * gives the new screen.
     */
    protected Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * The view type is inferred from the caller, so a wrong type fails with ClassCastException
     * where the view is used. requireView throws if the fragment has no view yet.
     */
    protected <T extends View> T view(int id) {
        return screen().requireView().findViewById(id);
    }

    /**
     * Sets the text only, with no click. Any listener on the field reacts to the edit itself,
     * which is how the tests see errors clear after typing.
     */
    protected void type(int id, String text) {
        this.<EditText>view(id).setText(text);
    }

    protected void click(int id) {
        view(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected String text(int id) {
        return this.<TextView>view(id).getText().toString();
    }

    /**
     * Returns null when the field shows no error, so tests can assertNull after an edit.
     */
    protected String error(int tilId) {
        CharSequence error = this.<TextInputLayout>view(tilId).getError();
        return error == null ? null : error.toString();
    }

    /** Asserts the text of a result view and its background colour resource. */
    protected void assertResult(int id, String expected, int colorRes) {
        assertEquals(expected, text(id));
        // The background must be a ColorDrawable, and its colour is compared with the resolved
        // colour value, not the resource id.
        assertEquals(context.getColor(colorRes), ((ColorDrawable) view(id).getBackground()).getColor());
    }

    /** Takes the length of the last vibration, and forgets it. */
    private long vibration() {
        long millis = shadowOf(context.getSystemService(Vibrator.class)).getMilliseconds();
        // Reset clears the recorded length, so the next read reflects only new vibrations.
        ShadowVibrator.reset();
        return millis;
    }

    /**
     * The chronometer of the heart rate and respiratory screens: a tap beeps, vibrates and counts down 60 seconds
     * in startTimer; a second tap stops it (with a beep); the end beeps and vibrates again.
     */
    protected void checkChronometer(int button, Supplier<SoundPool> soundPool) {
        // The timeline runs as follows. A tap starts the timer at 60, and after 1 s it shows 59. A
        // second tap stops it, and 70 more seconds change nothing, so a stopped timer neither
        // ticks nor ends. A third tap restarts from 60 and reaches 30 after 30 s. 31 s more pass
        // its end, giving the fourth beep: start, stop, restart, end.
        ShadowLooper looper = shadowOf(getMainLooper());
        // Discards any vibration left over from opening the screen.
        vibration();
        click(button);
        assertEquals(1, shadowOf(soundPool.get()).getResourcePlaybacks(R.raw.beep_beep).size());
        assertTrue(vibration() > 0);
        assertEquals("60 segundos", text(R.id.startTimer));
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals("59 segundos", text(R.id.startTimer));

        click(button);
        assertEquals(2, shadowOf(soundPool.get()).getResourcePlaybacks(R.raw.beep_beep).size());
        assertTrue(vibration() > 0);
        looper.idleFor(Duration.ofSeconds(70));
        assertEquals("59 segundos", text(R.id.startTimer));

        click(button);
        looper.idleFor(Duration.ofSeconds(30));
        assertEquals("30 segundos", text(R.id.startTimer));
        // Clears the restart vibration so the next check sees only the one at the end.
        vibration();
        looper.idleFor(Duration.ofSeconds(31));
        assertEquals(4, shadowOf(soundPool.get()).getResourcePlaybacks(R.raw.beep_beep).size());
        assertTrue(vibration() > 0);
        // A tap after the end resets the label to 60 seconds.
        click(button);
        assertEquals("60 segundos", text(R.id.startTimer));
    }
}
