/*
 * Binds the alternate payment screen: sixty-six public fields plus the root. The c overloads
 * inflate the layout and optionally attach the root. a(View) looks up every view by id and wraps
 * four included sections with their own binding classes; the private constructor only stores what
 * it receives. Five ids are looked up twice, so five pairs of fields hold one object each: R and
 * T, k0 and r, l0 and s, J and j0, m and g0. Any change made through one field of a pair shows
 * through the other.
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

import com.microsoft.clarity.databinding.LayoutPaymentProScreenBinding;
import com.microsoft.clarity.databinding.LayoutPaymentProSuccessBinding;
import com.microsoft.clarity.databinding.LayoutPaymentResultBinding;
import com.microsoft.clarity.databinding.LayoutPaymentStreamingStepsBinding;
import com.tenbis.library.views.CompactCreditCardInput;

/**
 * View binding of activity_make_payment_alternate (MakePaymentAlternatePaymentActivityKt): the root; the toolbar; in the scroll view the payment details (the plan card, promo code and offers, recurring payment, e-mail and mobile, the payment options: UPI apps, wallets, net banking, card and Google Play) and the result, Pro screen, streaming and Pro-success panels; the bottom bar; the checkout web view.
 * Each field is on the view the screen's code uses it as: R and T the plan price (both set with the
 * plan's amount), N the applied code and b0 its remove control in the applied row, P the go_pro
 * change-plan link; the first commit's clOfferView, clCouponView and layoutSubscription (l0, k0, j0),
 * shown and hidden by Remove, are the promo entry (s), the applied row (r) and the auto-renew boxes (J)
 * that applying a code hides and shows; its layoutPayNow (g0), shown by Retry, is the bar of Pay and
 * Cancel (m) that a result hides.
 */
public final class q1 {
    /**
     * Root of the tree; every field below was found under it, and b() returns it.
     */
    private final LinearLayout a;
    public final Toolbar L;
    public final NestedScrollView K;
    public final LinearLayout z;
    public final LinearLayout o0;
    public final LinearLayout A;
    public final ImageView l;
    public final TextView U;
    public final TextView V;
    public final TextView Z;
    public final TextView Y;
    public final TextView R;
    public final TextView X;
    /**
     * T holds the result of the tvPlanAmount lookup, the same object as R. If R is set to one
     * amount and T is then set to another, the view shows only the second.
     */
    public final TextView T;
    public final TextView W;
    public final TextView N;
    public final TextView b0;
    public final TextView P;
    /**
     * Nothing in this binding sets a layout manager or an adapter on F, E, G or H. A RecyclerView
     * shows no rows until it has both.
     */
    public final RecyclerView F;
    /**
     * k0 comes from the layPromoApplied lookup, so it is the very object stored in r. Changing
     * k0's visibility changes r's as well.
     */
    public final LinearLayout k0;
    public final LinearLayout s;
    public final EditText k;
    public final TextView O;
    public final LinearLayout r;
    /**
     * l0 comes from the layPromoCode lookup and is the same object as s. Showing l0 therefore also
     * shows the promo entry.
     */
    public final LinearLayout l0;
    public final TextView M;
    public final RecyclerView E;
    public final LinearLayout J;
    public final CheckBox f;
    public final CheckBox e;
    public final LinearLayout I;
    /**
     * j0 comes from the laySubscription lookup and is the same object as J. For example, if J is
     * hidden and j0 is then shown, the boxes stay visible, because the last call wins.
     */
    public final LinearLayout j0;
    public final LinearLayout v;
    public final EditText i;
    public final LinearLayout x;
    public final EditText j;
    public final LinearLayout B;
    public final LinearLayout a0;
    public final TextView q0;
    public final RecyclerView G;
    public final LinearLayout c0;
    public final TextView r0;
    public final RecyclerView H;
    public final LinearLayout e0;
    public final TextView s0;
    public final TextView S;
    public final LinearLayout t;
    public final TextView Q;
    public final LinearLayout i0;
    /**
     * g is a CompactCreditCardInput from the card-input library. The layout must declare that
     * class or a subclass of it for cardInputView, or the cast in a(View) fails.
     */
    public final CompactCreditCardInput g;
    public final EditText h;
    /**
     * c (btnCardPay) and d (btnPay) are two distinct buttons, so a click listener set on one does
     * not cover the other.
     */
    public final Button c;
    public final LinearLayout w;
    public final TextView y;
    public final TextView d0;
    public final LinearLayout h0;
    public final LinearLayout p0;
    /**
     * p, n, o and q are nested bindings, not views. a(View) builds each one from the root of its
     * included section, and their own fields are reached through them.
     */
    public final LayoutPaymentResultBinding p;
    public final LayoutPaymentProScreenBinding n;
    public final LayoutPaymentStreamingStepsBinding o;
    public final LayoutPaymentProSuccessBinding q;
    public final LinearLayout m;
    /**
     * g0 comes from the layoutBottom lookup and is one object with m, so hiding m also hides
     * whatever showing g0 brought back, and the reverse. f0 is the separate layPayButton view.
     */
    public final LinearLayout g0;
    public final LinearLayout f0;
    public final Button d;
    public final Button b;
    /**
     * D is a plain WebView found like the rest, and nothing in this binding configures it.
     * Settings such as JavaScript stay at WebView defaults unless the caller changes them.
     */
    public final WebView D;

    /**
     * Takes the sixty-six views after the root in its own parameter order and stores each one
     * once. It never looks anything up, so which view lands in which field is decided entirely by
     * the argument list in a(View).
     */
    private q1(LinearLayout root, Toolbar toolbar, NestedScrollView scrollView, LinearLayout layPaymentDetails, LinearLayout layPayment, LinearLayout layPlanCard, ImageView ivPlanIcon, TextView tvPlanLabel, TextView tvPlanName, TextView tvPlanTitle, TextView tvProductDescription, TextView tvPlanAmount, TextView tvStrikePlanAmount, TextView tvPrice, TextView tvPlanNote, TextView tvAppliedPromoCode, TextView tvRemovePromoCode, TextView tvChangePlan, RecyclerView rvPlanFeatures, LinearLayout clCouponView, LinearLayout layPromoCode, EditText etPromoCode, TextView tvApplyPromoCode, LinearLayout layPromoApplied, LinearLayout clOfferView, TextView tvOffersTitle, RecyclerView rvOffers, LinearLayout laySubscription, CheckBox cbPaymentOption, CheckBox cbCardRecurring, LinearLayout layRecurringNote, LinearLayout layoutSubscription, LinearLayout layEmail, EditText edtEmail, LinearLayout layMobile, EditText edtMobile, LinearLayout layPaymentOptions, LinearLayout layUpi, TextView tvUpiTitle, RecyclerView rvUpiApps, LinearLayout layWallets, TextView tvWalletTitle, RecyclerView rvWallets, LinearLayout layNetBanking, TextView tvNetBankingTitle, TextView tvSelectBank, LinearLayout layCard, TextView tvCardTitle, LinearLayout layoutCardDetails, CompactCreditCardInput cardInputView, EditText edtCardName, Button btnCardPay, LinearLayout layGooglePlay, TextView tvGooglePlay, TextView tvMoreOptions, LinearLayout layoutMoreOptions, LinearLayout layoutError, LayoutPaymentResultBinding layPaymentResult, LayoutPaymentProScreenBinding layPaymentProScreen, LayoutPaymentStreamingStepsBinding layStreamingSteps, LayoutPaymentProSuccessBinding layProSuccess, LinearLayout layoutBottom, LinearLayout layoutPayNow, LinearLayout layPayButton, Button btnPay, Button btnCancel, WebView webView) {
        this.a = root;
        this.L = toolbar;
        this.K = scrollView;
        this.z = layPaymentDetails;
        this.o0 = layPayment;
        this.A = layPlanCard;
        this.l = ivPlanIcon;
        this.U = tvPlanLabel;
        this.V = tvPlanName;
        this.Z = tvPlanTitle;
        this.Y = tvProductDescription;
        this.R = tvPlanAmount;
        this.X = tvStrikePlanAmount;
        this.T = tvPrice;
        this.W = tvPlanNote;
        this.N = tvAppliedPromoCode;
        this.b0 = tvRemovePromoCode;
        this.P = tvChangePlan;
        this.F = rvPlanFeatures;
        this.k0 = clCouponView;
        this.s = layPromoCode;
        this.k = etPromoCode;
        this.O = tvApplyPromoCode;
        this.r = layPromoApplied;
        this.l0 = clOfferView;
        this.M = tvOffersTitle;
        this.E = rvOffers;
        this.J = laySubscription;
        this.f = cbPaymentOption;
        this.e = cbCardRecurring;
        this.I = layRecurringNote;
        this.j0 = layoutSubscription;
        this.v = layEmail;
        this.i = edtEmail;
        this.x = layMobile;
        this.j = edtMobile;
        this.B = layPaymentOptions;
        this.a0 = layUpi;
        this.q0 = tvUpiTitle;
        this.G = rvUpiApps;
        this.c0 = layWallets;
        this.r0 = tvWalletTitle;
        this.H = rvWallets;
        this.e0 = layNetBanking;
        this.s0 = tvNetBankingTitle;
        this.S = tvSelectBank;
        this.t = layCard;
        this.Q = tvCardTitle;
        this.i0 = layoutCardDetails;
        this.g = cardInputView;
        this.h = edtCardName;
        this.c = btnCardPay;
        this.w = layGooglePlay;
        this.y = tvGooglePlay;
        this.d0 = tvMoreOptions;
        this.h0 = layoutMoreOptions;
        this.p0 = layoutError;
        this.p = layPaymentResult;
        this.n = layPaymentProScreen;
        this.o = layStreamingSteps;
        this.q = layProSuccess;
        this.m = layoutBottom;
        this.g0 = layoutPayNow;
        this.f0 = layPayButton;
        this.d = btnPay;
        this.b = btnCancel;
        this.D = webView;
    }

    /**
     * Shorthand that inflates with no parent. The root's layout_ attributes are then dropped, and
     * nothing is attached.
     */
    public static q1 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    public static q1 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The R class is written out in full because inside q1 a bare R would name the TextView
        // field R. Java's obscuring rule prefers a variable over a type with the same name, so
        // R.layout would not compile.
        View root = inflater.inflate(com.norvirex.norvirex.R.layout.activity_make_payment_alternate, parent, false);
        // parent supplies the layout params either way. When attachToParent is true, parent must
        // be non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static q1 a(View root) {
        // Arguments follow the constructor's parameter order. Five ids are passed twice:
        // tvPlanAmount, layPromoApplied, layPromoCode, laySubscription and layoutBottom.
        // findViewById returns the same view for the same id, so each of these gives two fields
        // one object. The clCouponView slot receives layPromoApplied and the clOfferView slot
        // receives layPromoCode, which is how k0 becomes r and l0 becomes s. A missing id yields
        // null, and the casts let that null through.
        return new q1((LinearLayout) root,
                (Toolbar) root.findViewById(com.norvirex.norvirex.R.id.toolbar),
                (NestedScrollView) root.findViewById(com.norvirex.norvirex.R.id.scrollView),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layPaymentDetails),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layPayment),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layPlanCard),
                (ImageView) root.findViewById(com.norvirex.norvirex.R.id.ivPlanIcon),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvPlanLabel),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvPlanName),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvPlanTitle),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvProductDescription),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvPlanAmount),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvStrikePlanAmount),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvPlanAmount),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvPlanNote),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvAppliedPromoCode),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvRemovePromoCode),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvChangePlan),
                (RecyclerView) root.findViewById(com.norvirex.norvirex.R.id.rvPlanFeatures),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layPromoApplied),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layPromoCode),
                (EditText) root.findViewById(com.norvirex.norvirex.R.id.etPromoCode),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvApplyPromoCode),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layPromoApplied),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layPromoCode),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvOffersTitle),
                (RecyclerView) root.findViewById(com.norvirex.norvirex.R.id.rvOffers),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.laySubscription),
                (CheckBox) root.findViewById(com.norvirex.norvirex.R.id.cbPaymentOption),
                (CheckBox) root.findViewById(com.norvirex.norvirex.R.id.cbCardRecurring),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layRecurringNote),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.laySubscription),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layEmail),
                (EditText) root.findViewById(com.norvirex.norvirex.R.id.edtEmail),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layMobile),
                (EditText) root.findViewById(com.norvirex.norvirex.R.id.edtMobile),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layPaymentOptions),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layUpi),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvUpiTitle),
                (RecyclerView) root.findViewById(com.norvirex.norvirex.R.id.rvUpiApps),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layWallets),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvWalletTitle),
                (RecyclerView) root.findViewById(com.norvirex.norvirex.R.id.rvWallets),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layNetBanking),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvNetBankingTitle),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvSelectBank),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layCard),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvCardTitle),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layoutCardDetails),
                (CompactCreditCardInput) root.findViewById(com.norvirex.norvirex.R.id.cardInputView),
                (EditText) root.findViewById(com.norvirex.norvirex.R.id.edtCardName),
                (Button) root.findViewById(com.norvirex.norvirex.R.id.btnCardPay),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layGooglePlay),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvGooglePlay),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvMoreOptions),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layoutMoreOptions),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layoutError),
                LayoutPaymentResultBinding.a(root.findViewById(com.norvirex.norvirex.R.id.layPaymentResult)),
                LayoutPaymentProScreenBinding.a(root.findViewById(com.norvirex.norvirex.R.id.layPaymentProScreen)),
                LayoutPaymentStreamingStepsBinding.a(root.findViewById(com.norvirex.norvirex.R.id.layStreamingSteps)),
                LayoutPaymentProSuccessBinding.a(root.findViewById(com.norvirex.norvirex.R.id.layProSuccess)),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layoutBottom),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layoutBottom),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layPayButton),
                (Button) root.findViewById(com.norvirex.norvirex.R.id.btnPay),
                (Button) root.findViewById(com.norvirex.norvirex.R.id.btnCancel),
                (WebView) root.findViewById(com.norvirex.norvirex.R.id.webView));
    }

    /**
     * Returns the same root on every call; the views of all four nested bindings lie under it.
     */
    public LinearLayout b() {
        return a;
    }
}
