/*
 * Inflates the add-slot dialog's layout and caches its seven children as fields in the
 * constructor. inflate always inflates with attachToRoot false and adds the root to parent itself
 * only when attachToParent is true, so the binding holds the layout root rather than the parent
 * either way.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.microsoft.clarity.widget.TextInputField;
import com.norvirex.norvirex.R;

/**
 * View binding of dialog_add_slot (AddSlotDialog): the title, the start and end times, the price,
 * the error line and the save and cancel buttons.
 */
public final class DialogAddSlotBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final AppCompatTextView tvStartTime;
    public final AppCompatTextView tvEndTime;
    public final TextInputField edtPrice;
    public final TextView tvError;
    /**
     * The buttons are typed as plain View, so callers can set listeners and visibility directly
     * but need a cast for any button-specific method.
     */
    public final View btnSave;
    public final View btnCancel;

    private DialogAddSlotBinding(LinearLayout root) {
        this.rootView = root;
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvStartTime = root.findViewById(R.id.tvStartTime);
        this.tvEndTime = root.findViewById(R.id.tvEndTime);
        this.edtPrice = root.findViewById(R.id.edtPrice);
        this.tvError = root.findViewById(R.id.tvError);
        this.btnSave = root.findViewById(R.id.btnSave);
        this.btnCancel = root.findViewById(R.id.btnCancel);
    }

    public static DialogAddSlotBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is still passed so the root's layout_ attributes are resolved against it even
        // when the root is not attached.
        View root = inflater.inflate(R.layout.dialog_add_slot, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogAddSlotBinding((LinearLayout) root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
