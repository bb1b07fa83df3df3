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
 * View binding of layout_payment_info_screen, the notice the payment screen shows instead of the payment form when the server sends one: the root, the primary and secondary buttons, the picture, the body, the title and the empty space shown without a picture.
 */
public final class LayoutPaymentInfoScreenBinding {
    private final LinearLayout a;
    public final View g;
    public final ImageView d;
    public final TextView f;
    public final TextView e;
    public final Button b;
    public final Button c;

    private LayoutPaymentInfoScreenBinding(LinearLayout root, View viewNoMedia, ImageView ivMedia, TextView tvTitle, TextView tvBody, Button btnPrimary, Button btnSecondary) {
        this.a = root;
        this.g = viewNoMedia;
        this.d = ivMedia;
        this.f = tvTitle;
        this.e = tvBody;
        this.b = btnPrimary;
        this.c = btnSecondary;
    }

    public static LayoutPaymentInfoScreenBinding c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_payment_info_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static LayoutPaymentInfoScreenBinding a(View root) {
        return new LayoutPaymentInfoScreenBinding((LinearLayout) root,
                (View) root.findViewById(R.id.viewNoMedia),
                (ImageView) root.findViewById(R.id.ivMedia),
                (TextView) root.findViewById(R.id.tvTitle),
                (TextView) root.findViewById(R.id.tvBody),
                (Button) root.findViewById(R.id.btnPrimary),
                (Button) root.findViewById(R.id.btnSecondary));
    }

    public LinearLayout b() {
        return a;
    }
}
