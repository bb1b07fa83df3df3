/*
 * Inflates the limited offer bottom sheet layout and holds its root and five child views. c
 * inflates the layout and, if asked, attaches it, then passes the root to a. a finds and casts
 * each child and hands them to the private constructor, which only stores them.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirex.norvirex.R;

/**
 * View binding of bottom_sheet_limited_offer (LimitedOfferBottomSheet): the root, the offer button,
 * the copy-code box, the offer logo, the code and the title.
 */
public final class u8 {
    /**
     * b is the offer button, d the copy-code row, e the offer logo, f the code text and g the
     * title.
     */
    private final LinearLayout a;
    public final Button b;
    public final LinearLayout d;
    public final ImageView e;
    public final TextView f;
    public final TextView g;

    private u8(LinearLayout root, Button btnOffer, LinearLayout lnrCopyCode, ImageView ivOfferLogo, TextView tvOfferCode,
            TextView tvOfferTitle) {
        this.a = root;
        this.b = btnOffer;
        this.d = lnrCopyCode;
        this.e = ivOfferLogo;
        this.f = tvOfferCode;
        this.g = tvOfferTitle;
    }

    /**
     * The root is added to parent only when attachToParent is true, so parent must then be
     * non-null.
     */
    public static u8 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_limited_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * A root that is not a LinearLayout, or a child of the wrong type, makes its cast throw
     * ClassCastException.
     */
    public static u8 a(View root) {
        return new u8((LinearLayout) root, (Button) root.findViewById(R.id.btnOffer), (LinearLayout) root.findViewById(R.id.lnrCopyCode),
                (ImageView) root.findViewById(R.id.ivOfferLogo), (TextView) root.findViewById(R.id.tvOfferCode),
                (TextView) root.findViewById(R.id.tvOfferTitle));
    }

    public LinearLayout b() {
        return a;
    }
}
