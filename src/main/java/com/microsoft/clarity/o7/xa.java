package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.norvirex.norvirex.R;

/**
 * View binding of dialog_verify_account (VerifyAccountDialog, the set-a-PIN sheet): the root and the
 * submit button; the PIN boxes are bound by the sheet's base, o8.j.
 */
public final class xa {
    private final LinearLayout a;
    public final Button b;

    private xa(LinearLayout root, Button btnSubmit) {
        this.a = root;
        this.b = btnSubmit;
    }

    public static xa c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.dialog_verify_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new xa(root, (Button) root.findViewById(R.id.btnSubmit));
    }

    public LinearLayout b() {
        return a;
    }
}
