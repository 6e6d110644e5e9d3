/*
 * Walks the start flow a user sees. It resolves and launches the launcher activity, waits for that
 * activity to hand over to the next screen, and, if that screen is an AppIntro, clicks next until
 * it finishes and then launches again. Each start prints the activity's simple name and every
 * visible, non-empty text in its view tree.
 */
package icu.codefluid.medicheq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.appintro.AppIntro;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: launches the app the way Android does, with Robolectric as its host, and prints
 * which screen comes up and the texts it shows. Its name matches no test pattern, so `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        if (screen instanceof AppIntro) {
            while (!screen.isFinishing()) {
                ((AppIntro) screen).nextButton.performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("(the intro is done: the app is launched again)");
            launch();
        }
    }

    private static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first launcher activity in this package; if there is none, get(0) throws.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        Activity splash = start(main.setClassName(app, launcher.activityInfo.name));
        // Three seconds of looper time let the launcher activity start its follow-up; if it
        // started none, start fails on the null Intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return start(shadowOf(splash).getNextStartedActivity());
    }

    private static Activity start(Intent intent) throws Exception {
        // The component's class name is loaded and narrowed to Activity, so buildActivity accepts
        // it.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + type.getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
        // An invisible or gone view hides its whole subtree, so nothing under it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
