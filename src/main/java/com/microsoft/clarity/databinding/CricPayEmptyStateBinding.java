/*
 * Wraps an already inflated empty-state view so its picture, two texts and button can be reached
 * as fields; it never inflates anything itself. CricPayExpensesBinding.bind builds one from the
 * view under the emptyState id.
 */
package com.microsoft.clarity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirex.norvirex.R;

/**
 * View binding of the empty state inside cric_pay_expenses: the picture, the message, the subtitle
 * and the action.
 */
public final class CricPayEmptyStateBinding {
    private final LinearLayout root;
    public final ImageView iconImage;
    public final TextView messageText;
    public final TextView subtitleText;
    public final Button actionButton;

    private CricPayEmptyStateBinding(LinearLayout root, ImageView iconImage, TextView messageText, TextView subtitleText, Button actionButton) {
        this.root = root;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
    }

    /**
     * All four children are searched under the given root rather than the whole screen; a missing
     * id leaves its field null, and a root that is not a LinearLayout throws ClassCastException.
     */
    public static CricPayEmptyStateBinding bind(View root) {
        return new CricPayEmptyStateBinding((LinearLayout) root, (ImageView) root.findViewById(R.id.iconImage),
                (TextView) root.findViewById(R.id.messageText), (TextView) root.findViewById(R.id.subtitleText),
                (Button) root.findViewById(R.id.actionButton));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
