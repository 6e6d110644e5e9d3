/*
 * Holds the contribute screen's root, its purchase list and the toolbar binding as final fields
 * set once by the constructor; it does no view lookup of its own.
 */
package bindings;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ToolbarBinding;

/**
 * Views of activity_contribute.xml.
 */
public class ActivityContributeBinding {
    public final CoordinatorLayout root;
    public final RecyclerView rvListItemsPurchase;
    public final ToolbarBinding toolbar;

    public ActivityContributeBinding(CoordinatorLayout root, RecyclerView rvListItemsPurchase, ToolbarBinding toolbar) {
        this.root = root;
        this.rvListItemsPurchase = rvListItemsPurchase;
        this.toolbar = toolbar;
    }
}
