/*
 * Loads a drawable by id. It tries AppCompatResources first, applying a given theme by wrapping
 * the resource context, and falls back to ResourcesCompat with that theme or the context's own. If
 * an AppCompat class is missing, the shared flag turns the AppCompat path off for every later
 * call. An IllegalStateException for another package's resources retries through ContextCompat,
 * while the same package rethrows it. A NotFoundException falls through to the fallback.
 */
package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * 加载Drawable时使用通用类
 * <p>
 * 若适用，优先使用app相关Resources类加载Drawable
 */
public final class ThemedDrawableLoader {
    /**
     * Volatile so a clear made on one thread is seen by others; nothing sets it back to true.
     */
    public static volatile boolean appCompatEnabled = true;

    public static Drawable loadDrawable(Context appContext, Context resContext,
                                        int resId, Resources.Theme theme) {
        try {
            if (appCompatEnabled) {
                // With a null theme the resource context is used as is.
                Context context = theme != null ? new ContextThemeWrapper(resContext, theme) : resContext;
                return AppCompatResources.getDrawable(context, resId);
            }
        } catch (NoClassDefFoundError e) {
            appCompatEnabled = false;
        } catch (IllegalStateException e) {
            // Same-package failures are rethrown; only another package's resources go through
            // ContextCompat.
            if (resContext.getPackageName().equals(appContext.getPackageName())) {
                // Only resources of another package get the fallback below.
                throw e;
            }
            return ContextCompat.getDrawable(resContext, resId);
        } catch (Resources.NotFoundException e) {
            // Falls through to the framework loader.
        }

        // Reached when AppCompat is disabled, when its class just went missing, or after a
        // NotFoundException.
        Resources.Theme resourcesTheme = theme != null ? theme : resContext.getTheme();
        // Fallback
        return ResourcesCompat.getDrawable(resContext.getResources(), resId, resourcesTheme);
    }


}
