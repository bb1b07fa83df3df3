package com.microsoft.clarity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.norvirex.norvirex.R;

/**
 * View binding of layout_no_internet (the "no connection" block a screen includes): its root and
 * the retry button.
 */
public final class LayoutNoInternetBinding {
    private final LinearLayout rootView;
    public final Button btnRetry;

    private LayoutNoInternetBinding(View root) {
        this.rootView = (LinearLayout) root;
        this.btnRetry = root.findViewById(R.id.btnRetry);
    }

    public static LayoutNoInternetBinding bind(View root) {
        return new LayoutNoInternetBinding(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
