/*
 * Keeps the host screen's coordinator root, bottom navigation, the FrameLayout that receives
 * calculator content and the toolbar binding as final fields. The constructor only stores them, so
 * the caller must find the views first; none is checked for null here.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.databinding.ToolbarBinding;

/**
 * The views of activity_pressure, the host of the calculators.
 */
public final class GeneralOptionsBinding {

    public final CoordinatorLayout root;
    public final BottomNavigationView bottomNavigation;
    public final FrameLayout container;
    public final ToolbarBinding toolbar;

    public GeneralOptionsBinding(CoordinatorLayout root, BottomNavigationView bottomNavigation, FrameLayout container,
                                 ToolbarBinding toolbar) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
        this.container = container;
        this.toolbar = toolbar;
    }
}
