package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;

/**
 * View binding of activity_claim_tshirt (ClaimTShirtActivityKt, claiming the Pro T-shirt): b the city, c the
 * state, d back to the form, e preview, f claim, g the alternate mobile, h to o the form fields (h street and
 * area, i first name, j street and apartment, k landmark, l last name, m the name on the T-shirt, n the number
 * on it, o the pin code), q/s/t/u/v/w/x/y their input layouts, A the pictures' indicator, B the preview picture,
 * F the success view, G the form, H the preview, I the pictures, K/M the sleeve choices in L, O the sizes, P
 * the scroller, Q the toolbar, R the address, S/U the name and W/Y the number on the preview's front and back,
 * T and X their counts, V the terms, a0 the size, Z the size note, b0 the size chart.
 */
public final class j0 {
    private final LinearLayout a;
    public final Toolbar Q;
    public final NestedScrollView P;
    public final LinearLayout G;
    public final ViewPager I;
    public final ScrollingPagerIndicator A;
    public final RadioGroup L;
    public final RadioButton M;
    public final RadioButton K;
    public final RecyclerView O;
    public final TextView b0;
    public final TextView Z;
    public final TextInputLayout w;
    public final EditText m;
    public final TextView T;
    public final TextInputLayout x;
    public final EditText n;
    public final TextView X;
    public final TextInputLayout s;
    public final EditText k;
    public final TextInputLayout v;
    public final EditText l;
    public final EditText o;
    public final TextInputLayout t;
    public final EditText h;
    public final TextInputLayout q;
    public final EditText i;
    public final TextInputLayout u;
    public final EditText j;
    public final AutoCompleteTextView c;
    public final AutoCompleteTextView b;
    public final TextInputLayout y;
    public final EditText g;
    public final TextView e;
    public final LinearLayout H;
    public final ImageView B;
    public final TextView S;
    public final TextView U;
    public final TextView V;
    public final TextView W;
    public final TextView Y;
    public final TextView R;
    public final TextView a0;
    public final TextView d;
    public final TextView f;
    public final ClaimSuccess F;

    /**
     * The success view: b the Pro action, c the feed action, d share, e the share bar, h and i the T-shirt
     * pictures, k the view shared as a picture, m the animation, n the call line, o the share text, p the
     * name, q the number, r the title.
     */
    public static final class ClaimSuccess {
        private final LinearLayout a;
        public final TextView r;
        public final LottieAnimationView m;
        public final LinearLayout k;
        public final ImageView h;
        public final ImageView i;
        public final TextView p;
        public final TextView q;
        public final TextView n;
        public final TextView o;
        public final LinearLayout e;
        public final TextView d;
        public final TextView b;
        public final TextView c;

        ClaimSuccess(LinearLayout root) {
            this.a = root;
            this.r = root.findViewById(com.norvirex.norvirex.R.id.tvSuccessTitle);
            this.m = root.findViewById(com.norvirex.norvirex.R.id.lottieSuccess);
            this.k = root.findViewById(com.norvirex.norvirex.R.id.layShareCard);
            this.h = root.findViewById(com.norvirex.norvirex.R.id.imgSuccessTShirtFront);
            this.i = root.findViewById(com.norvirex.norvirex.R.id.imgSuccessTShirtBack);
            this.p = root.findViewById(com.norvirex.norvirex.R.id.tvSuccessName);
            this.q = root.findViewById(com.norvirex.norvirex.R.id.tvSuccessNumber);
            this.n = root.findViewById(com.norvirex.norvirex.R.id.tvSuccessBody);
            this.o = root.findViewById(com.norvirex.norvirex.R.id.tvSuccessShareText);
            this.e = root.findViewById(com.norvirex.norvirex.R.id.layShareBar);
            this.d = root.findViewById(com.norvirex.norvirex.R.id.btnShare);
            this.b = root.findViewById(com.norvirex.norvirex.R.id.btnGoPro);
            this.c = root.findViewById(com.norvirex.norvirex.R.id.btnGoToFeed);
        }

        public LinearLayout b() {
            return a;
        }
    }

    private j0(LinearLayout root) {
        this.a = root;
        this.Q = root.findViewById(com.norvirex.norvirex.R.id.toolbar);
        this.P = root.findViewById(com.norvirex.norvirex.R.id.scrollView);
        this.G = root.findViewById(com.norvirex.norvirex.R.id.layClaimForm);
        this.I = root.findViewById(com.norvirex.norvirex.R.id.pagerTShirtImages);
        this.A = root.findViewById(com.norvirex.norvirex.R.id.pagerIndicator);
        this.L = root.findViewById(com.norvirex.norvirex.R.id.radioGroupSleeve);
        this.M = root.findViewById(com.norvirex.norvirex.R.id.radioHalfSleeve);
        this.K = root.findViewById(com.norvirex.norvirex.R.id.radioFullSleeve);
        this.O = root.findViewById(com.norvirex.norvirex.R.id.rvTShirtSizes);
        this.b0 = root.findViewById(com.norvirex.norvirex.R.id.tvSizeChart);
        this.Z = root.findViewById(com.norvirex.norvirex.R.id.tvSizeInfo);
        this.w = root.findViewById(com.norvirex.norvirex.R.id.tilTShirtName);
        this.m = root.findViewById(com.norvirex.norvirex.R.id.edtTShirtName);
        this.T = root.findViewById(com.norvirex.norvirex.R.id.tvTShirtNameCount);
        this.x = root.findViewById(com.norvirex.norvirex.R.id.tilTShirtNumber);
        this.n = root.findViewById(com.norvirex.norvirex.R.id.edtTShirtNumber);
        this.X = root.findViewById(com.norvirex.norvirex.R.id.tvTShirtNumberCount);
        this.s = root.findViewById(com.norvirex.norvirex.R.id.tilFirstName);
        this.i = root.findViewById(com.norvirex.norvirex.R.id.edtFirstName);
        this.v = root.findViewById(com.norvirex.norvirex.R.id.tilLastName);
        this.l = root.findViewById(com.norvirex.norvirex.R.id.edtLastName);
        this.g = root.findViewById(com.norvirex.norvirex.R.id.edtClaimMobile);
        this.t = root.findViewById(com.norvirex.norvirex.R.id.tilStreetApartment);
        this.j = root.findViewById(com.norvirex.norvirex.R.id.edtStreetApartment);
        this.q = root.findViewById(com.norvirex.norvirex.R.id.tilStreetArea);
        this.h = root.findViewById(com.norvirex.norvirex.R.id.edtStreetArea);
        this.u = root.findViewById(com.norvirex.norvirex.R.id.tilLandmark);
        this.k = root.findViewById(com.norvirex.norvirex.R.id.edtLandmark);
        this.c = root.findViewById(com.norvirex.norvirex.R.id.autoCompleteState);
        this.b = root.findViewById(com.norvirex.norvirex.R.id.autoCompleteCity);
        this.y = root.findViewById(com.norvirex.norvirex.R.id.tilPincode);
        this.o = root.findViewById(com.norvirex.norvirex.R.id.edtClaimPincode);
        this.e = root.findViewById(com.norvirex.norvirex.R.id.btnPreview);
        this.H = root.findViewById(com.norvirex.norvirex.R.id.layClaimPreview);
        this.B = root.findViewById(com.norvirex.norvirex.R.id.imgTShirtPreview);
        this.S = root.findViewById(com.norvirex.norvirex.R.id.tvPreviewNameFront);
        this.U = root.findViewById(com.norvirex.norvirex.R.id.tvPreviewNameBack);
        this.V = root.findViewById(com.norvirex.norvirex.R.id.tvClaimTerms);
        this.W = root.findViewById(com.norvirex.norvirex.R.id.tvPreviewNumberFront);
        this.Y = root.findViewById(com.norvirex.norvirex.R.id.tvPreviewNumberBack);
        this.R = root.findViewById(com.norvirex.norvirex.R.id.tvPreviewAddress);
        this.a0 = root.findViewById(com.norvirex.norvirex.R.id.tvPreviewSize);
        this.d = root.findViewById(com.norvirex.norvirex.R.id.btnBackToForm);
        this.f = root.findViewById(com.norvirex.norvirex.R.id.btnClaim);
        this.F = new ClaimSuccess((LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layClaimSuccess));
    }

    public static j0 c(LayoutInflater inflater) {
        return new j0((LinearLayout) inflater.inflate(com.norvirex.norvirex.R.layout.activity_claim_tshirt, null, false));
    }

    public LinearLayout b() {
        return a;
    }
}
