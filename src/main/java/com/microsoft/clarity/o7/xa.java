package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.norvirex.norvirex.R;

/**
 * View binding of dialog_verify_account_pin (VerifyAccountDialog, setting the account's PIN): the PIN and b
 * submit.
 */
public final class xa {
    private final LinearLayout a;
    public final Button b;

    private xa(LinearLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.btnVerifyAccountSubmit);
    }

    public static xa c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_verify_account_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new xa((LinearLayout) root);
    }

    public LinearLayout b() {
        return a;
    }
}
