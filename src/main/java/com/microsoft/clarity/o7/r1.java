/*
 * Gives code one object holding a direct reference to each view of the activity_make_payment
 * layout, so each view is looked up once rather than on every use. Both c overloads inflate the
 * layout and pass its root to a(View), which finds each view by id under that root, wraps five
 * included sub-layouts in their own binding classes, and feeds everything to the private
 * constructor in one fixed positional order. Every field is final and assigned only in that
 * constructor, so a binding never changes which views it points at; b() hands back the root.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.databinding.LayoutPaymentInfoScreenBinding;
import com.microsoft.clarity.databinding.LayoutPaymentProScreenBinding;
import com.microsoft.clarity.databinding.LayoutPaymentProSuccessBinding;
import com.microsoft.clarity.databinding.LayoutPaymentResultBinding;
import com.microsoft.clarity.databinding.LayoutPaymentStreamingStepsBinding;
import com.tenbis.library.views.CompactCreditCardInput;

/**
 * View binding of activity_make_payment (MakePaymentActivityKt): the root; the toolbar; in the scroll view the payment details (the plan card, promo code and offers, recurring payment, e-mail and mobile, UPI apps, wallets, net banking, card) and the result, Pro, streaming, Pro-success and notice panels; the bottom bar with the cancel and pay buttons; the checkout web view.
 */
public final class r1 {
    /**
     * The inflated root, returned by b(); each other view field was found in the tree under it.
     */
    private final LinearLayout a;
    public final Toolbar K;
    public final NestedScrollView J;
    public final LinearLayout y;
    public final LinearLayout z;
    public final ImageView l;
    public final TextView T;
    public final TextView U;
    public final TextView X;
    public final TextView R;
    public final TextView W;
    public final TextView V;
    /**
     * Holds the remove-promo-code view: the constructor stores tvRemovePromoCode here, so any use
     * of Y acts on that control, not on a plan text.
     */
    public final TextView Y;
    public final RecyclerView E;
    public final LinearLayout s;
    public final EditText k;
    public final TextView N;
    public final LinearLayout r;
    public final TextView M;
    /**
     * Holds the change-plan view, which arrives as the thirteenth constructor argument, between
     * tvPlanNote and rvPlanFeatures.
     */
    public final TextView P;
    public final LinearLayout L;
    public final RecyclerView D;
    public final LinearLayout I;
    public final TextView Z;
    public final CheckBox e;
    public final CheckBox f;
    public final LinearLayout H;
    public final TextView O;
    public final LinearLayout v;
    public final EditText i;
    public final LinearLayout w;
    public final EditText j;
    public final LinearLayout A;
    public final LinearLayout c0;
    public final TextView d0;
    public final RecyclerView F;
    public final LinearLayout e0;
    public final TextView f0;
    public final RecyclerView G;
    public final TextView x;
    public final TextView S;
    public final LinearLayout t;
    public final TextView Q;
    public final LinearLayout u;
    /**
     * Card entry widget from the tenbis views library, bound by id like any other view.
     */
    public final CompactCreditCardInput g;
    public final EditText h;
    public final Button c;
    public final TextView b0;
    /**
     * Bindings for the five included payment sub-layouts; each is built in a(View) by its own
     * class's a() from the view carrying the include's id, so their inner views are reached
     * through these objects rather than through this class.
     */
    public final LayoutPaymentResultBinding p;
    public final LayoutPaymentProScreenBinding n;
    public final LayoutPaymentStreamingStepsBinding o;
    public final LayoutPaymentProSuccessBinding q;
    public final LayoutPaymentInfoScreenBinding g0;
    public final LinearLayout m;
    public final Button b;
    public final Button d;
    public final WebView C;

    /**
     * Parameters are matched to fields by position only; many share a type such as TextView or
     * LinearLayout, so reordering either this list or the argument list in a(View) still compiles
     * but binds the wrong views.
     */
    private r1(LinearLayout root, Toolbar toolbar, NestedScrollView scrollView, LinearLayout layPaymentDetails, LinearLayout layPlanCard, ImageView ivPlanIcon, TextView tvPlanLabel, TextView tvPlanName, TextView tvPlanTitle, TextView tvPlanAmount, TextView tvStrikePlanAmount, TextView tvPlanNote, TextView tvChangePlan, RecyclerView rvPlanFeatures, LinearLayout layPromoCode, EditText etPromoCode, TextView tvApplyPromoCode, LinearLayout layPromoApplied, TextView tvAppliedPromoCode, TextView tvRemovePromoCode, LinearLayout layOffers, RecyclerView rvOffers, LinearLayout laySubscription, TextView tvSubscriptionNote, CheckBox cbCardRecurring, CheckBox cbPaymentOption, LinearLayout layRecurringNote, TextView tvRecurringNote, LinearLayout layEmail, EditText edtEmail, LinearLayout layMobile, EditText edtMobile, LinearLayout layPaymentOptions, LinearLayout layUpiApps, TextView tvUpiTitle, RecyclerView rvUpiApps, LinearLayout layWallets, TextView tvWalletsTitle, RecyclerView rvWallets, TextView tvNetBanking, TextView tvNetBankingTitle, LinearLayout layCard, TextView tvCardTitle, LinearLayout layCardDetails, CompactCreditCardInput cardInputView, EditText edtCardName, Button btnCardPay, TextView tvViewDetails, LayoutPaymentResultBinding layPaymentResult, LayoutPaymentProScreenBinding layPaymentProScreen, LayoutPaymentStreamingStepsBinding layStreamingSteps, LayoutPaymentProSuccessBinding layProSuccess, LayoutPaymentInfoScreenBinding layInfoScreen, LinearLayout layBottom, Button btnCancel, Button btnPay, WebView webView) {
        this.a = root;
        this.K = toolbar;
        this.J = scrollView;
        this.y = layPaymentDetails;
        this.z = layPlanCard;
        this.l = ivPlanIcon;
        this.T = tvPlanLabel;
        this.U = tvPlanName;
        this.X = tvPlanTitle;
        this.R = tvPlanAmount;
        this.W = tvStrikePlanAmount;
        this.V = tvPlanNote;
        // Y and P are paired across the parameter list: Y takes the remove-promo view and P,
        // assigned below, the change-plan view; keep these two lines in step with how the fields
        // are used.
        this.Y = tvRemovePromoCode;
        this.E = rvPlanFeatures;
        this.s = layPromoCode;
        this.k = etPromoCode;
        this.N = tvApplyPromoCode;
        this.r = layPromoApplied;
        this.M = tvAppliedPromoCode;
        this.P = tvChangePlan;
        this.L = layOffers;
        this.D = rvOffers;
        this.I = laySubscription;
        this.Z = tvSubscriptionNote;
        this.e = cbCardRecurring;
        this.f = cbPaymentOption;
        this.H = layRecurringNote;
        this.O = tvRecurringNote;
        this.v = layEmail;
        this.i = edtEmail;
        this.w = layMobile;
        this.j = edtMobile;
        this.A = layPaymentOptions;
        this.c0 = layUpiApps;
        this.d0 = tvUpiTitle;
        this.F = rvUpiApps;
        this.e0 = layWallets;
        this.f0 = tvWalletsTitle;
        this.G = rvWallets;
        this.x = tvNetBanking;
        this.S = tvNetBankingTitle;
        this.t = layCard;
        this.Q = tvCardTitle;
        this.u = layCardDetails;
        this.g = cardInputView;
        this.h = edtCardName;
        this.c = btnCardPay;
        this.b0 = tvViewDetails;
        this.p = layPaymentResult;
        this.n = layPaymentProScreen;
        this.o = layStreamingSteps;
        this.q = layProSuccess;
        this.g0 = layInfoScreen;
        this.m = layBottom;
        this.b = btnCancel;
        this.d = btnPay;
        this.C = webView;
    }

    /**
     * Shortcut for inflating without a parent: the root then gets no layout params from a
     * container and nothing is attached.
     */
    public static r1 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on
     * it; a null parent with true throws NullPointerException.
     */
    public static r1 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is requested, because inflate would
        // otherwise return the parent instead of the layout's own root, and the cast in a(View)
        // needs that root LinearLayout; passing parent still lets the inflater build matching
        // layout params.
        View root = inflater.inflate(com.norvirex.norvirex.R.layout.activity_make_payment, parent, false);
        if (attachToParent) {
            // Attaching happens here, after inflation, so the view added is exactly the root that
            // a(View) then binds.
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * Binds a root that is already inflated. The root must be a LinearLayout or the cast throws
     * ClassCastException; an id missing from the tree makes findViewById return null and that
     * field stays null, so the layout and this lookup list must agree.
     */
    public static r1 a(View root) {
        // Each lookup searches the whole tree under root, and the arguments follow the
        // constructor's parameter order exactly, including tvChangePlan thirteenth and
        // tvRemovePromoCode twentieth.
        return new r1((LinearLayout) root,
                (Toolbar) root.findViewById(com.norvirex.norvirex.R.id.toolbar),
                (NestedScrollView) root.findViewById(com.norvirex.norvirex.R.id.scrollView),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layPaymentDetails),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layPlanCard),
                (ImageView) root.findViewById(com.norvirex.norvirex.R.id.ivPlanIcon),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvPlanLabel),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvPlanName),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvPlanTitle),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvPlanAmount),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvStrikePlanAmount),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvPlanNote),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvChangePlan),
                (RecyclerView) root.findViewById(com.norvirex.norvirex.R.id.rvPlanFeatures),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layPromoCode),
                (EditText) root.findViewById(com.norvirex.norvirex.R.id.etPromoCode),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvApplyPromoCode),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layPromoApplied),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvAppliedPromoCode),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvRemovePromoCode),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layOffers),
                (RecyclerView) root.findViewById(com.norvirex.norvirex.R.id.rvOffers),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.laySubscription),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvSubscriptionNote),
                (CheckBox) root.findViewById(com.norvirex.norvirex.R.id.cbCardRecurring),
                (CheckBox) root.findViewById(com.norvirex.norvirex.R.id.cbPaymentOption),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layRecurringNote),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvRecurringNote),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layEmail),
                (EditText) root.findViewById(com.norvirex.norvirex.R.id.edtEmail),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layMobile),
                (EditText) root.findViewById(com.norvirex.norvirex.R.id.edtMobile),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layPaymentOptions),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layUpiApps),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvUpiTitle),
                (RecyclerView) root.findViewById(com.norvirex.norvirex.R.id.rvUpiApps),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layWallets),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvWalletsTitle),
                (RecyclerView) root.findViewById(com.norvirex.norvirex.R.id.rvWallets),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvNetBanking),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvNetBankingTitle),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layCard),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvCardTitle),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layCardDetails),
                (CompactCreditCardInput) root.findViewById(com.norvirex.norvirex.R.id.cardInputView),
                (EditText) root.findViewById(com.norvirex.norvirex.R.id.edtCardName),
                (Button) root.findViewById(com.norvirex.norvirex.R.id.btnCardPay),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvViewDetails),
                LayoutPaymentResultBinding.a(root.findViewById(com.norvirex.norvirex.R.id.layPaymentResult)),
                LayoutPaymentProScreenBinding.a(root.findViewById(com.norvirex.norvirex.R.id.layPaymentProScreen)),
                LayoutPaymentStreamingStepsBinding.a(root.findViewById(com.norvirex.norvirex.R.id.layStreamingSteps)),
                LayoutPaymentProSuccessBinding.a(root.findViewById(com.norvirex.norvirex.R.id.layProSuccess)),
                LayoutPaymentInfoScreenBinding.a(root.findViewById(com.norvirex.norvirex.R.id.layInfoScreen)),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layBottom),
                (Button) root.findViewById(com.norvirex.norvirex.R.id.btnCancel),
                (Button) root.findViewById(com.norvirex.norvirex.R.id.btnPay),
                (WebView) root.findViewById(com.norvirex.norvirex.R.id.webView));
    }

    /**
     * Returns the root the binding was built from, the view to display or attach; every other
     * field lives inside it.
     */
    public LinearLayout b() {
        return a;
    }
}
