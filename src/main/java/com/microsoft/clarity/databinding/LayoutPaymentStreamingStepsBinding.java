/*
 * Wraps the streaming-steps panel so the caller can set the two step images, the two step texts,
 * the titles and the download button. c inflates the layout and delegates to a, which looks up
 * each child by id. b returns the root.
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
 * View binding of layout_payment_streaming_steps, the panel telling how to start streaming after a live-stream payment: the root, the download button, the step images, the two step texts, the success title and the header title.
 */
public final class LayoutPaymentStreamingStepsBinding {
    private final LinearLayout a;
    public final Button b;
    public final ImageView c;
    /**
     * The step-two image sits in e, skipping d. The texts in h, k, l and m follow the
     * constructor's order: step one, step two, the success title and the header title.
     */
    public final ImageView e;
    public final TextView h;
    public final TextView k;
    public final TextView l;
    public final TextView m;

    private LayoutPaymentStreamingStepsBinding(LinearLayout root, Button btnDownloadApp, ImageView ivStepOne, ImageView ivStepTwo, TextView tvStepOne, TextView tvStepTwo, TextView tvSuccessTitle, TextView tvHeaderTitle) {
        this.a = root;
        this.b = btnDownloadApp;
        this.c = ivStepOne;
        this.e = ivStepTwo;
        this.h = tvStepOne;
        this.k = tvStepTwo;
        this.l = tvSuccessTitle;
        this.m = tvHeaderTitle;
    }

    public static LayoutPaymentStreamingStepsBinding c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached; when attachToParent is true, addView attaches the root,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_payment_streaming_steps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * Ids not present in the layout leave null fields, and a root that is not a LinearLayout
     * throws ClassCastException.
     */
    public static LayoutPaymentStreamingStepsBinding a(View root) {
        return new LayoutPaymentStreamingStepsBinding((LinearLayout) root,
                (Button) root.findViewById(R.id.btnDownloadApp),
                (ImageView) root.findViewById(R.id.ivStepOne),
                (ImageView) root.findViewById(R.id.ivStepTwo),
                (TextView) root.findViewById(R.id.tvStepOne),
                (TextView) root.findViewById(R.id.tvStepTwo),
                (TextView) root.findViewById(R.id.tvSuccessTitle),
                (TextView) root.findViewById(R.id.tvHeaderTitle));
    }

    public LinearLayout b() {
        return a;
    }
}
