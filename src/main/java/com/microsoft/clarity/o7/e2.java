package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_mobile_verification (MobileVerificationActivity, verifying the mobile number): r
 * the toolbar with c back, s the scroller, h the picture, p the number step with u the country code, g the
 * number, i its input layout and b send the code, q the code step with f the code, e verify, c resend and A
 * the countdown, d skip, n the loading view.
 */
public final class e2 {
    private final LinearLayout a;
    public final ScrollView s;
    public final ImageView h;
    public final LinearLayout p;
    public final TextView u;
    public final TextInputLayout i;
    public final EditText g;
    public final TextView b;
    public final LinearLayout q;
    public final EditText f;
    public final TextView e;
    public final TextView c;
    public final TextView A;
    public final TextView d;
    public final Toolbar r;
    public final LoadingView n;

    /**
     * The toolbar: c back.
     */
    public static final class Toolbar {
        private final LinearLayout a;
        public final ImageView c;

        Toolbar(LinearLayout root) {
            this.a = root;
            this.c = root.findViewById(R.id.ivMobileVerificationBack);
        }

        public LinearLayout b() {
            return a;
        }
    }

    /**
     * The loading view.
     */
    public static final class LoadingView {
        private final LinearLayout a;

        LoadingView(LinearLayout root) {
            this.a = root;
        }

        public LinearLayout b() {
            return a;
        }
    }

    private e2(LinearLayout root) {
        this.a = root;
        this.s = root.findViewById(R.id.scrollMobileVerification);
        this.h = root.findViewById(R.id.ivMobileVerificationImage);
        this.p = root.findViewById(R.id.layMobileNumberStep);
        this.u = root.findViewById(R.id.tvMobileCountryCode);
        this.i = root.findViewById(R.id.tilMobileNumber);
        this.g = root.findViewById(R.id.edtMobileNumber);
        this.b = root.findViewById(R.id.btnMobileSendCode);
        this.q = root.findViewById(R.id.layMobileCodeStep);
        this.f = root.findViewById(R.id.edtMobileCode);
        this.e = root.findViewById(R.id.btnMobileVerify);
        this.c = root.findViewById(R.id.tvMobileResendCode);
        this.A = root.findViewById(R.id.tvMobileCodeTimer);
        this.d = root.findViewById(R.id.tvMobileSkip);
        this.r = new Toolbar((LinearLayout) root.findViewById(R.id.layMobileVerificationToolbar));
        this.n = new LoadingView((LinearLayout) root.findViewById(R.id.layMobileVerificationLoading));
    }

    public static e2 c(LayoutInflater inflater) {
        return new e2((LinearLayout) inflater.inflate(R.layout.activity_mobile_verification, null, false));
    }

    public LinearLayout b() {
        return a;
    }
}
