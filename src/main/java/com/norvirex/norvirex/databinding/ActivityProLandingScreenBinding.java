/*
 * Holds typed references to the views of activity_pro_landing_screen, each looked up once at bind
 * time. Creation runs c, then d, then a: c inflates with no parent, d inflates and may attach, and
 * a finds every view by id and hands them all to the private constructor in one fixed order. b
 * returns the inflated LinearLayout root.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_pro_landing_screen (ProLandingScreenActivityKt, the Pro landing): the member's
 * name and photo, the plan's tag, background, name, validity and notes, the upgrade and renew buttons, the
 * review (given text, or the input and its submit button), the partners section (title, description, cards,
 * footer) and the limited offers section (title, cards, footer).
 */
public final class ActivityProLandingScreenBinding {
    private final LinearLayout a;
    /**
     * The short fields mirror the constructor: k1 is tvProName, E0 tvReviewText, z tvReviewPrompt,
     * C0 tvReviewTitle and g btnSubmitReview.
     */
    public final TextView k1;
    public final TextView E0;
    public final TextView z;
    public final TextView C0;
    public final Button g;
    public final ImageView I;
    public final ImageView B;
    public final Button h;
    public final Button l;
    /**
     * g1, A0, T0 and Y0 are monthly notes one to four in that order; s0 is tvPlanNote, m1
     * tvPlanValidity, M0 tvPlanName and G ivProPhoto.
     */
    public final TextView g1;
    public final TextView A0;
    public final TextView T0;
    public final TextView Y0;
    public final TextView s0;
    public final TextView m1;
    public final TextView M0;
    public final ImageView G;
    /**
     * V through e1 make up the partners section: V its layout, f1 the title, d1 the description,
     * l0 the list and e1 the footer.
     */
    public final LinearLayout V;
    public final TextView f1;
    public final TextView d1;
    public final RecyclerView l0;
    public final TextView e1;
    /**
     * T through U0 make up the limited offers section: T its layout, S0 the title, k0 the list and
     * U0 the footer.
     */
    public final LinearLayout T;
    public final TextView S0;
    public final RecyclerView k0;
    public final TextView U0;

    /**
     * The parameter order must match the argument order in a exactly. Most neighbouring parameters
     * share a type, so a swap still compiles and binds the wrong view.
     */
    private ActivityProLandingScreenBinding(LinearLayout root, TextView tvProName, TextView tvReviewText, TextView tvReviewPrompt, TextView tvReviewTitle, Button btnSubmitReview, ImageView ivPlanTag, ImageView ivPlanBackground, Button btnUpgrade, Button btnRenew, TextView tvMonthlyNoteOne, TextView tvMonthlyNoteTwo, TextView tvMonthlyNoteThree, TextView tvMonthlyNoteFour, TextView tvPlanNote, TextView tvPlanValidity, TextView tvPlanName, ImageView ivProPhoto, LinearLayout layPartners, TextView tvPartnersTitle, TextView tvPartnersDescription, RecyclerView rvPartners, TextView tvPartnersFooter, LinearLayout layLimitedOffers, TextView tvLimitedOffersTitle, RecyclerView rvLimitedOffers, TextView tvLimitedOffersFooter) {
        this.a = root;
        this.k1 = tvProName;
        this.E0 = tvReviewText;
        this.z = tvReviewPrompt;
        this.C0 = tvReviewTitle;
        this.g = btnSubmitReview;
        this.I = ivPlanTag;
        this.B = ivPlanBackground;
        this.h = btnUpgrade;
        this.l = btnRenew;
        this.g1 = tvMonthlyNoteOne;
        this.A0 = tvMonthlyNoteTwo;
        this.T0 = tvMonthlyNoteThree;
        this.Y0 = tvMonthlyNoteFour;
        this.s0 = tvPlanNote;
        this.m1 = tvPlanValidity;
        this.M0 = tvPlanName;
        this.G = ivProPhoto;
        this.V = layPartners;
        this.f1 = tvPartnersTitle;
        this.d1 = tvPartnersDescription;
        this.l0 = rvPartners;
        this.e1 = tvPartnersFooter;
        this.T = layLimitedOffers;
        this.S0 = tvLimitedOffersTitle;
        this.k0 = rvLimitedOffers;
        this.U0 = tvLimitedOffersFooter;
    }

    public static ActivityProLandingScreenBinding c(LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return d(inflater, null, false);
    }

    public static ActivityProLandingScreenBinding d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent without attaching, then added by hand. attachToParent true
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_pro_landing_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static ActivityProLandingScreenBinding a(View root) {
        // The root must be a LinearLayout or the cast throws. An id missing from the layout makes
        // findViewById return null, and that null is stored in its field without error.
        return new ActivityProLandingScreenBinding((LinearLayout) root,
                (TextView) root.findViewById(R.id.tvProName),
                (TextView) root.findViewById(R.id.tvReviewText),
                (TextView) root.findViewById(R.id.tvReviewPrompt),
                (TextView) root.findViewById(R.id.tvReviewTitle),
                (Button) root.findViewById(R.id.btnSubmitReview),
                (ImageView) root.findViewById(R.id.ivPlanTag),
                (ImageView) root.findViewById(R.id.ivPlanBackground),
                (Button) root.findViewById(R.id.btnUpgrade),
                (Button) root.findViewById(R.id.btnRenew),
                (TextView) root.findViewById(R.id.tvMonthlyNoteOne),
                (TextView) root.findViewById(R.id.tvMonthlyNoteTwo),
                (TextView) root.findViewById(R.id.tvMonthlyNoteThree),
                (TextView) root.findViewById(R.id.tvMonthlyNoteFour),
                (TextView) root.findViewById(R.id.tvPlanNote),
                (TextView) root.findViewById(R.id.tvPlanValidity),
                (TextView) root.findViewById(R.id.tvPlanName),
                (ImageView) root.findViewById(R.id.ivProPhoto),
                (LinearLayout) root.findViewById(R.id.layPartners),
                (TextView) root.findViewById(R.id.tvPartnersTitle),
                (TextView) root.findViewById(R.id.tvPartnersDescription),
                (RecyclerView) root.findViewById(R.id.rvPartners),
                (TextView) root.findViewById(R.id.tvPartnersFooter),
                (LinearLayout) root.findViewById(R.id.layLimitedOffers),
                (TextView) root.findViewById(R.id.tvLimitedOffersTitle),
                (RecyclerView) root.findViewById(R.id.rvLimitedOffers),
                (TextView) root.findViewById(R.id.tvLimitedOffersFooter));
    }

    public LinearLayout b() {
        return a;
    }
}
