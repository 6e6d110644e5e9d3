/*
 * Wraps the included toolbar together with a marker of which kind of screen built it. Every
 * fragment shown here passes 1.
 */
package app.databinding;

import androidx.appcompat.widget.Toolbar;

/** Binding of layout/toolbar, included by the screens. */
public final class ToolbarBinding {

    public final Toolbar root;
    /** 0 from the activities, 1 from the calculator fragments. */
    public final int kind;

    public ToolbarBinding(Toolbar root, int kind) {
        this.root = root;
        this.kind = kind;
    }

    public Toolbar getRoot() {
        return root;
    }
}
