/*
 * Wraps an inflated pro-payment panel so a payment screen can fill its texts, graphic or
 * animation, buttons and share card through fields instead of lookups. c inflates the layout and
 * hands the root to a. a finds each child by id and calls the private constructor. b returns the
 * root to place on screen.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.norvirex.R;

/**
 * View binding of layout_payment_pro_screen, the panel the payment screens show after a gift-pro or live-streaming payment: the root, the primary and secondary buttons, the share-card button, the share card, the footer, the graphic, the share-card image, the share card's frame, the animation, the body, the share-card text and the title.
 */
public final class LayoutPaymentProScreenBinding {
    private final LinearLayout a;
    public final Button b;
    public final Button c;
    /**
     * d is a TextView, not a Button, which matches its cast in a; changing that view's type in the
     * layout means changing both.
     */
    public final TextView d;
    public final LinearLayout e;
    public final LinearLayout f;
    public final ImageView g;
    public final ImageView i;
    public final LinearLayout k;
    /**
     * The binding only finds this Lottie view, so loading and playing any animation is left to the
     * caller.
     */
    public final LottieAnimationView m;
    public final TextView n;
    public final TextView o;
    public final TextView r;

    /**
     * Arguments are matched by position, and several share a type (four TextViews, three
     * LinearLayouts, two ImageViews, two Buttons). Reordering arguments in a still compiles but
     * puts the wrong view in a field.
     */
    private LayoutPaymentProScreenBinding(LinearLayout root, Button btnPrimary, Button btnSecondary, TextView btnShareCard, LinearLayout layShareCard, LinearLayout layFooter, ImageView imgGraphic, ImageView ivShareCard, LinearLayout layShareCardFrame, LottieAnimationView lottieAnimation, TextView tvBody, TextView tvShareCardText, TextView tvTitle) {
        this.a = root;
        this.b = btnPrimary;
        this.c = btnSecondary;
        this.d = btnShareCard;
        this.e = layShareCard;
        this.f = layFooter;
        this.g = imgGraphic;
        this.i = ivShareCard;
        this.k = layShareCardFrame;
        this.m = lottieAnimation;
        this.n = tvBody;
        this.o = tvShareCardText;
        this.r = tvTitle;
    }

    public static LayoutPaymentProScreenBinding c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching is asked for, so the parent only
        // supplies layout params. The addView below does the attaching, and it throws
        // NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.layout_payment_pro_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * An id absent from the layout yields a null field, and a root that is not a LinearLayout
     * throws ClassCastException.
     */
    public static LayoutPaymentProScreenBinding a(View root) {
        return new LayoutPaymentProScreenBinding((LinearLayout) root,
                (Button) root.findViewById(R.id.btnPrimary),
                (Button) root.findViewById(R.id.btnSecondary),
                (TextView) root.findViewById(R.id.btnShareCard),
                (LinearLayout) root.findViewById(R.id.layShareCard),
                (LinearLayout) root.findViewById(R.id.layFooter),
                (ImageView) root.findViewById(R.id.imgGraphic),
                (ImageView) root.findViewById(R.id.ivShareCard),
                (LinearLayout) root.findViewById(R.id.layShareCardFrame),
                (LottieAnimationView) root.findViewById(R.id.lottieAnimation),
                (TextView) root.findViewById(R.id.tvBody),
                (TextView) root.findViewById(R.id.tvShareCardText),
                (TextView) root.findViewById(R.id.tvTitle));
    }

    public LinearLayout b() {
        return a;
    }
}
