/*
 * Inflates the option-picking dialog and looks up its title, description, close icon, option list
 * and button row once in the constructor. inflate follows the same pattern as the other dialogs:
 * inflate detached, optionally add to parent, then wrap the LinearLayout root.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of dialog_filter (a list dialog to pick one option): title, description, close, the
 * options and the two buttons.
 */
public final class DialogFilterBinding {
    private final LinearLayout root;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final ImageView ivCross;
    /**
     * rvFilter gets no adapter or layout manager here; the caller must set both before any option
     * is shown.
     */
    public final RecyclerView rvFilter;
    public final LinearLayout containerButtons;
    public final TextView tvButton1;
    public final TextView tvButton2;

    private DialogFilterBinding(LinearLayout root) {
        this.root = root;
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvDescription = root.findViewById(R.id.tvDescription);
        this.ivCross = root.findViewById(R.id.ivCross);
        this.rvFilter = root.findViewById(R.id.rvFilter);
        this.containerButtons = root.findViewById(R.id.containerButtons);
        this.tvButton1 = root.findViewById(R.id.tvButton1);
        this.tvButton2 = root.findViewById(R.id.tvButton2);
    }

    public static DialogFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the layout's top element to be a LinearLayout, otherwise it throws
        // ClassCastException after the root may already have been added to parent.
        return new DialogFilterBinding((LinearLayout) root);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
