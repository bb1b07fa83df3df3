/*
 * Inflates or wraps the Google Play payment screen and keeps references to its toolbar, plan and
 * promo-code views, contact fields, buttons and four nested bindings for the result, Pro,
 * streaming and Pro-success panels. Both c overloads end in a(View), which does every id lookup
 * and cast, so a view inflated elsewhere can be bound through a alone. The private constructor
 * only stores the arguments, and b() returns the root.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.databinding.LayoutPaymentProScreenBinding;
import com.microsoft.clarity.databinding.LayoutPaymentProSuccessBinding;
import com.microsoft.clarity.databinding.LayoutPaymentResultBinding;
import com.microsoft.clarity.databinding.LayoutPaymentStreamingStepsBinding;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_make_payment_google_play (MakePaymentGooglePlayActivityKt): the root; the toolbar; in the scroll view the payment details (plan details with title, prices, notes, change-plan link and features; promo code entry and applied code with its remove link; offers; the auto-renew row; e-mail and mobile) and the result, Pro, streaming and Pro-success panels; the row of cancel and pay buttons.
 */
public final class s1 {
    /**
     * The root is private and reached only through b(). Every other field is public and final, so
     * the binding never points at a different view after construction.
     */
    private final LinearLayout a;
    public final Toolbar z;
    public final NestedScrollView y;
    public final LinearLayout x;
    public final ImageView h;
    public final TextView K;
    public final TextView B;
    public final TextView E;
    public final TextView I;
    public final TextView H;
    public final TextView J;
    public final TextView F;
    public final TextView G;
    public final TextView M;
    /**
     * v is the features list, s the plan details, g the promo code entry, C the apply link, r the
     * payment details, D change plan, A the offers row, u the offers list and i the button row. d
     * is the auto-renew checkbox, p and e are the e-mail row and field, q and f are the mobile row
     * and field, n is the applied-promo row and o is the promo entry row.
     */
    public final RecyclerView v;
    public final LinearLayout s;
    public final EditText g;
    public final TextView C;
    public final LinearLayout r;
    public final TextView D;
    public final LinearLayout A;
    public final RecyclerView u;
    public final LinearLayout i;
    public final CheckBox d;
    public final LinearLayout p;
    public final EditText e;
    public final LinearLayout q;
    public final EditText f;
    public final LinearLayout n;
    public final LinearLayout o;
    /**
     * l, j, k and m are nested bindings built by passing each included view to its binding class's
     * a, so their children are reached through them. b is cancel and c is pay.
     */
    public final LayoutPaymentResultBinding l;
    public final LayoutPaymentProScreenBinding j;
    public final LayoutPaymentStreamingStepsBinding k;
    public final LayoutPaymentProSuccessBinding m;
    public final Button b;
    public final Button c;

    private s1(LinearLayout root, Toolbar toolbar, NestedScrollView scrollView, LinearLayout layAutoRenew, ImageView ivPlanIcon, TextView tvPlanTitle, TextView tvAppliedPromoCode, TextView tvPlanAmount, TextView tvStrikePlanAmount, TextView tvPlanNote, TextView tvPlanValidity, TextView tvPlanFeaturesTitle, TextView tvPlanDuration, TextView tvRemovePromoCode, RecyclerView rvPlanFeatures, LinearLayout layPlanDetails, EditText etPromoCode, TextView tvApplyPromoCode, LinearLayout layPaymentDetails, TextView tvChangePlan, LinearLayout layOffers, RecyclerView rvOffers, LinearLayout layButtons, CheckBox cbAutoRenew, LinearLayout layEmail, EditText edtEmail, LinearLayout layMobile, EditText edtMobile, LinearLayout layPromoApplied, LinearLayout layPromoCode, LayoutPaymentResultBinding layPaymentResult, LayoutPaymentProScreenBinding layPaymentProScreen, LayoutPaymentStreamingStepsBinding layStreamingSteps, LayoutPaymentProSuccessBinding layProSuccess, Button btnCancel, Button btnPay) {
        this.a = root;
        this.z = toolbar;
        this.y = scrollView;
        this.x = layAutoRenew;
        this.h = ivPlanIcon;
        this.K = tvPlanTitle;
        this.B = tvAppliedPromoCode;
        this.E = tvPlanAmount;
        this.I = tvStrikePlanAmount;
        this.H = tvPlanNote;
        this.J = tvPlanValidity;
        this.F = tvPlanFeaturesTitle;
        this.G = tvPlanDuration;
        this.M = tvRemovePromoCode;
        this.v = rvPlanFeatures;
        this.s = layPlanDetails;
        this.g = etPromoCode;
        this.C = tvApplyPromoCode;
        this.r = layPaymentDetails;
        this.D = tvChangePlan;
        this.A = layOffers;
        this.u = rvOffers;
        this.i = layButtons;
        this.d = cbAutoRenew;
        this.p = layEmail;
        this.e = edtEmail;
        this.q = layMobile;
        this.f = edtMobile;
        this.n = layPromoApplied;
        this.o = layPromoCode;
        this.l = layPaymentResult;
        this.j = layPaymentProScreen;
        this.k = layStreamingSteps;
        this.m = layProSuccess;
        this.b = btnCancel;
        this.c = btnPay;
    }

    /**
     * Shortcut with no parent. Nothing is attached, and because no parent is passed, the root's
     * layout parameters are not taken from one.
     */
    public static s1 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    public static s1 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's root rather than parent. The view
        // is then added to parent only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_make_payment_google_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * Does all lookups on the given view, which must be a LinearLayout or the cast fails. An id
     * that is not found leaves its field null, and a found view of another type throws
     * ClassCastException here.
     */
    public static s1 a(View root) {
        // Arguments follow the constructor's order exactly. Several share a type (LinearLayout,
        // TextView, EditText), so a swap would compile and bind the wrong views.
        return new s1((LinearLayout) root,
                (Toolbar) root.findViewById(R.id.toolbar),
                (NestedScrollView) root.findViewById(R.id.scrollView),
                (LinearLayout) root.findViewById(R.id.layAutoRenew),
                (ImageView) root.findViewById(R.id.ivPlanIcon),
                (TextView) root.findViewById(R.id.tvPlanTitle),
                (TextView) root.findViewById(R.id.tvAppliedPromoCode),
                (TextView) root.findViewById(R.id.tvPlanAmount),
                (TextView) root.findViewById(R.id.tvStrikePlanAmount),
                (TextView) root.findViewById(R.id.tvPlanNote),
                (TextView) root.findViewById(R.id.tvPlanValidity),
                (TextView) root.findViewById(R.id.tvPlanFeaturesTitle),
                (TextView) root.findViewById(R.id.tvPlanDuration),
                (TextView) root.findViewById(R.id.tvRemovePromoCode),
                (RecyclerView) root.findViewById(R.id.rvPlanFeatures),
                (LinearLayout) root.findViewById(R.id.layPlanDetails),
                (EditText) root.findViewById(R.id.etPromoCode),
                (TextView) root.findViewById(R.id.tvApplyPromoCode),
                (LinearLayout) root.findViewById(R.id.layPaymentDetails),
                (TextView) root.findViewById(R.id.tvChangePlan),
                (LinearLayout) root.findViewById(R.id.layOffers),
                (RecyclerView) root.findViewById(R.id.rvOffers),
                (LinearLayout) root.findViewById(R.id.layButtons),
                (CheckBox) root.findViewById(R.id.cbAutoRenew),
                (LinearLayout) root.findViewById(R.id.layEmail),
                (EditText) root.findViewById(R.id.edtEmail),
                (LinearLayout) root.findViewById(R.id.layMobile),
                (EditText) root.findViewById(R.id.edtMobile),
                (LinearLayout) root.findViewById(R.id.layPromoApplied),
                (LinearLayout) root.findViewById(R.id.layPromoCode),
                LayoutPaymentResultBinding.a(root.findViewById(R.id.layPaymentResult)),
                LayoutPaymentProScreenBinding.a(root.findViewById(R.id.layPaymentProScreen)),
                LayoutPaymentStreamingStepsBinding.a(root.findViewById(R.id.layStreamingSteps)),
                LayoutPaymentProSuccessBinding.a(root.findViewById(R.id.layProSuccess)),
                (Button) root.findViewById(R.id.btnCancel),
                (Button) root.findViewById(R.id.btnPay));
    }

    /**
     * Returns the root passed to a, the same view whichever factory built the binding.
     */
    public LinearLayout b() {
        return a;
    }
}
