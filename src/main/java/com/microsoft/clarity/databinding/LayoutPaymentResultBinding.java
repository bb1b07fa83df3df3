/*
 * Wraps the payment result panel so a payment screen can set its status image, title, message and
 * action button. c inflates the layout and passes the root to a, which finds each child by id. b
 * returns the root.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirex.norvirex.R;

/**
 * View binding of layout_payment_result, the payment screens' result panel: the root, the action button, the status image, the message and the title.
 */
public final class LayoutPaymentResultBinding {
    private final LinearLayout a;
    public final Button b;
    public final ImageView c;
    public final TextView d;
    /**
     * As the constructor assigns them, d is the message and e is the title.
     */
    public final TextView e;

    private LayoutPaymentResultBinding(LinearLayout root, Button btnAction, ImageView ivStatus, TextView tvMessage, TextView tvTitle) {
        this.a = root;
        this.b = btnAction;
        this.c = ivStatus;
        this.d = tvMessage;
        this.e = tvTitle;
    }

    public static LayoutPaymentResultBinding c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater and attaches afterwards with addView, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_payment_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static LayoutPaymentResultBinding a(View root) {
        return new LayoutPaymentResultBinding((LinearLayout) root,
                (Button) root.findViewById(R.id.btnAction),
                (ImageView) root.findViewById(R.id.ivStatus),
                (TextView) root.findViewById(R.id.tvMessage),
                (TextView) root.findViewById(R.id.tvTitle));
    }

    public LinearLayout b() {
        return a;
    }
}
