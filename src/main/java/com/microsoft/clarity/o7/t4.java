package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirex.norvirex.R;

/**
 * View binding of dialog_delete_account (DeleteAccountDialogFragment, deleting the account): p the first step
 * with i the mobile number or email and c send the code, o the code step with h the code, g verify, f resend
 * and s the countdown, n the confirmation with b delete and d cancel, q the answer with t its title, r its
 * message and e done.
 */
public final class t4 {
    private final LinearLayout a;
    public final LinearLayout p;
    public final EditText i;
    public final Button c;
    public final LinearLayout o;
    public final EditText h;
    public final Button g;
    public final TextView f;
    public final TextView s;
    public final LinearLayout n;
    public final Button b;
    public final TextView d;
    public final LinearLayout q;
    public final TextView t;
    public final TextView r;
    public final Button e;

    private t4(LinearLayout root) {
        this.a = root;
        this.p = root.findViewById(R.id.layDeleteInputStep);
        this.i = root.findViewById(R.id.edtDeleteAccountContact);
        this.c = root.findViewById(R.id.btnDeleteSendCode);
        this.o = root.findViewById(R.id.layDeleteCodeStep);
        this.h = root.findViewById(R.id.edtDeleteAccountCode);
        this.g = root.findViewById(R.id.btnDeleteVerifyCode);
        this.f = root.findViewById(R.id.tvDeleteResendCode);
        this.s = root.findViewById(R.id.tvDeleteCodeTimer);
        this.n = root.findViewById(R.id.layDeleteConfirmStep);
        this.b = root.findViewById(R.id.btnDeleteAccount);
        this.d = root.findViewById(R.id.tvDeleteCancel);
        this.q = root.findViewById(R.id.layDeleteResult);
        this.t = root.findViewById(R.id.tvDeleteResultTitle);
        this.r = root.findViewById(R.id.tvDeleteResultMessage);
        this.e = root.findViewById(R.id.btnDeleteDone);
    }

    public static t4 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new t4((LinearLayout) root);
    }

    public LinearLayout b() {
        return a;
    }
}
