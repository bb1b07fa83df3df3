package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.norvirex.norvirex.R;

/**
 * View binding of layout_insights_loading (the loading state a screen includes while it waits for the server): the root, holding a progress wheel.
 */
public final class LayoutLoadingBinding {
    private final FrameLayout root;

    private LayoutLoadingBinding(FrameLayout root) {
        this.root = root;
    }

    public static LayoutLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_insights_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutLoadingBinding bind(View root) {
        return new LayoutLoadingBinding((FrameLayout) root);
    }

    public FrameLayout getRoot() {
        return root;
    }
}
