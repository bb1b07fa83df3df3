package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_mobile_verification (MobileVerificationActivity): A the resend timer,
 * b send OTP, c resend, d skip, e verify, f the OTP, g the phone number, h the animation, i the OTP's
 * input layout, n the no-network view, p the phone panel, q the OTP panel, r the toolbar, s the
 * scroll view, u the country code, y the number the code was sent to.
 */
public final class e2 {
    private final FrameLayout a;
    public final TextView A;
    public final Button b;
    public final TextView c;
    public final TextView d;
    public final Button e;
    public final EditText f;
    public final EditText g;
    public final ImageView h;
    public final TextInputLayout i;
    public final y4 n;
    public final LinearLayout p;
    public final LinearLayout q;
    public final Header r;
    public final ScrollView s;
    public final TextView u;
    public final TextView y;

    /** The toolbar: b() its root, c the back action. */
    public static final class Header {
        private final LinearLayout root;
        public final ImageView c;

        Header(LinearLayout root) {
            this.root = root;
            this.c = root.findViewById(R.id.imgBack);
        }

        public LinearLayout b() {
            return root;
        }
    }

    private e2(FrameLayout root) {
        this.a = root;
        this.A = root.findViewById(R.id.tvTimer);
        this.b = root.findViewById(R.id.btnSendOtp);
        this.c = root.findViewById(R.id.tvResendOtp);
        this.d = root.findViewById(R.id.tvSkip);
        this.e = root.findViewById(R.id.btnVerify);
        this.f = root.findViewById(R.id.etOtp);
        this.g = root.findViewById(R.id.etPhoneNumber);
        this.h = root.findViewById(R.id.imgAnimation);
        this.i = root.findViewById(R.id.ilOtp);
        this.n = y4.a(root.findViewById(R.id.layoutNoInternet));
        this.p = root.findViewById(R.id.layPhoneNumber);
        this.q = root.findViewById(R.id.layOtp);
        this.r = new Header((LinearLayout) root.findViewById(R.id.layToolbar));
        this.s = root.findViewById(R.id.scrollView);
        this.u = root.findViewById(R.id.tvCountryCode);
        this.y = root.findViewById(R.id.tvMobileNumber);
    }

    public static e2 c(LayoutInflater inflater) {
        return new e2((FrameLayout) inflater.inflate(R.layout.activity_mobile_verification, null, false));
    }

    public FrameLayout b() {
        return a;
    }
}
