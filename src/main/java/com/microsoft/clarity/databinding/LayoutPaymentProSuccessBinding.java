/*
 * Wraps an inflated Pro-success panel so the caller can fill the header, the animation, the texts,
 * the chart block and the buttons through fields. c inflates the layout and passes the root to a.
 * a looks up each child by id and builds the object. b returns the root.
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
 * View binding of layout_payment_pro_success, the panel shown after a Pro plan is paid: the root, the primary and secondary buttons, the chart button, the chart block, the chart image, the header background, the header, the tick animation, the chart text, the title and the description.
 */
public final class LayoutPaymentProSuccessBinding {
    private final LinearLayout a;
    public final LinearLayout j;
    public final ImageView g;
    public final LottieAnimationView l;
    /**
     * The constructor stores tvDescription in n and tvTitle in o, so n is the description and o is
     * the title, even though the parameters come in the other order.
     */
    public final TextView n;
    public final TextView o;
    public final LinearLayout e;
    public final ImageView f;
    /**
     * m holds the chart text and d holds the chart button. The button is typed TextView, as the
     * cast in a requires.
     */
    public final TextView m;
    public final TextView d;
    public final Button b;
    public final Button c;

    /**
     * Arguments are matched by position, and tvTitle and tvDescription are adjacent TextViews.
     * Swapping them in a would still compile and would silently exchange the two texts.
     */
    private LayoutPaymentProSuccessBinding(LinearLayout root, LinearLayout layoutHeader, ImageView ivHeaderBackgroundImage, LottieAnimationView lottieAnimation, TextView tvTitle, TextView tvDescription, LinearLayout layoutChart, ImageView ivChart, TextView tvChartText, TextView btnChart, Button btnPrimary, Button btnSecondary) {
        this.a = root;
        this.j = layoutHeader;
        this.g = ivHeaderBackgroundImage;
        this.l = lottieAnimation;
        this.n = tvDescription;
        this.o = tvTitle;
        this.e = layoutChart;
        this.f = ivChart;
        this.m = tvChartText;
        this.d = btnChart;
        this.b = btnPrimary;
        this.c = btnSecondary;
    }

    public static LayoutPaymentProSuccessBinding c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the parent only lends layout params. Attaching happens through
        // addView, which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_payment_pro_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * Missing ids produce null fields, and a root other than a LinearLayout throws
     * ClassCastException.
     */
    public static LayoutPaymentProSuccessBinding a(View root) {
        return new LayoutPaymentProSuccessBinding((LinearLayout) root,
                (LinearLayout) root.findViewById(R.id.layoutHeader),
                (ImageView) root.findViewById(R.id.ivHeaderBackgroundImage),
                (LottieAnimationView) root.findViewById(R.id.lottieAnimation),
                (TextView) root.findViewById(R.id.tvTitle),
                (TextView) root.findViewById(R.id.tvDescription),
                (LinearLayout) root.findViewById(R.id.layoutChart),
                (ImageView) root.findViewById(R.id.ivChart),
                (TextView) root.findViewById(R.id.tvChartText),
                (TextView) root.findViewById(R.id.btnChart),
                (Button) root.findViewById(R.id.btnPrimary),
                (Button) root.findViewById(R.id.btnSecondary));
    }

    public LinearLayout b() {
        return a;
    }
}
