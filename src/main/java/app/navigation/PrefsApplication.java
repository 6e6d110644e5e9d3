/*
 * Wraps the private "Settings" preferences file with typed accessors for the NightMode, isSabbath
 * and age keys, returning defaults when a key is absent.
 */
package app.navigation;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

public class PrefsApplication extends Application {

    public SharedPreferences prefs;

    public PrefsApplication(Context context) {
        prefs = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
    }

    public Boolean isNightMode() {
        return prefs.getBoolean("NightMode", false);
    }

    public boolean isSabbath(){
        return prefs.getBoolean("isSabbath", false);
    }

    public void setSabbath(boolean value){
        // apply updates the in-memory value at once and writes it to disk in the background.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isSabbath", value);
        editor.apply();
    }

    public int getAge(){
        // -1 marks an age that was never stored.
        return prefs.getInt("age", -1);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SystemClock.sleep(5000);

    }

}
