package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirex.norvirex.R;

/**
 * View binding of dialog_verify_email (PopupDialogFragment, adding and verifying the email): b and c close, n
 * the title, g the email step with i the email and d send, h the code step with l the address, j the code, f
 * verify, e resend and m the countdown.
 */
public final class v9 {
    private final LinearLayout a;
    public final ImageView b;
    public final TextView n;
    public final LinearLayout g;
    public final EditText i;
    public final Button d;
    public final TextView c;
    public final LinearLayout h;
    public final TextView l;
    public final EditText j;
    public final Button f;
    public final TextView e;
    public final TextView m;

    private v9(LinearLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.ivVerifyEmailClose);
        this.n = root.findViewById(R.id.tvVerifyEmailTitle);
        this.g = root.findViewById(R.id.layVerifyEmailStep);
        this.i = root.findViewById(R.id.edtVerifyEmail);
        this.d = root.findViewById(R.id.btnVerifyEmailSend);
        this.c = root.findViewById(R.id.tvVerifyEmailCancel);
        this.h = root.findViewById(R.id.layVerifyEmailCodeStep);
        this.l = root.findViewById(R.id.tvVerifyEmailAddress);
        this.j = root.findViewById(R.id.edtVerifyEmailCode);
        this.f = root.findViewById(R.id.btnVerifyEmailCode);
        this.e = root.findViewById(R.id.tvVerifyEmailResend);
        this.m = root.findViewById(R.id.tvVerifyEmailTimer);
    }

    public static v9 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_verify_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new v9((LinearLayout) root);
    }

    public LinearLayout b() {
        return a;
    }
}
