/*
 * Inflates or binds the bottom action bar and exposes its single button. Three entry points chain
 * together: the one-argument inflate calls the three-argument one with no parent, which inflates,
 * optionally attaches and calls bind, where the constructor looks up the button.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import com.norvirex.norvirex.R;

/**
 * View binding of layout_bottom_action: the bar at the foot of a detail screen with its one action.
 */
public final class LayoutBottomActionBinding {
    private final LinearLayout rootView;
    public final Button btnBottomAction;

    private LayoutBottomActionBinding(LinearLayout root) {
        this.rootView = root;
        this.btnBottomAction = root.findViewById(R.id.btnBottomAction);
    }

    public static LayoutBottomActionBinding inflate(LayoutInflater inflater) {
        // attachToParent is false here, so the null parent never reaches addView.
        return inflate(inflater, null, false);
    }

    public static LayoutBottomActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_bottom_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBottomActionBinding bind(View root) {
        // The root must be a LinearLayout; btnBottomAction is null if the tree has no view with
        // that id.
        return new LayoutBottomActionBinding((LinearLayout) root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
