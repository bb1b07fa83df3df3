package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * View binding of bottom_sheet_delete_reason (DeleteReasonBottomSheetFragmentKt, why a tournament, match or booking is deleted or a user reported): b() the root, b close, c submit, d the comment, i the call-for-help row, k the reasons, l the help text, m the phone number, n the description, q the title.
 */
public final class s4 {
    private final LinearLayout a;
    public final TextView q;
    public final ImageView b;
    public final TextView n;
    public final RecyclerView k;
    public final EditText d;
    public final Button c;
    public final LinearLayout i;
    public final TextView l;
    public final TextView m;

    private s4(LinearLayout root, TextView tvTitle, ImageView ivClose, TextView tvDescription, RecyclerView rvOptions, EditText edtComment, Button btnSubmit, LinearLayout layCall, TextView tvAssistance, TextView tvPhone) {
        this.a = root;
        this.q = tvTitle;
        this.b = ivClose;
        this.n = tvDescription;
        this.k = rvOptions;
        this.d = edtComment;
        this.c = btnSubmit;
        this.i = layCall;
        this.l = tvAssistance;
        this.m = tvPhone;
    }

    public static s4 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    public static s4 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_delete_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static s4 a(View root) {
        return new s4((LinearLayout) root,
                (TextView) root.findViewById(R.id.tvTitle),
                (ImageView) root.findViewById(R.id.ivClose),
                (TextView) root.findViewById(R.id.tvDescription),
                (RecyclerView) root.findViewById(R.id.rvOptions),
                (EditText) root.findViewById(R.id.edtComment),
                (Button) root.findViewById(R.id.btnSubmit),
                (LinearLayout) root.findViewById(R.id.layCall),
                (TextView) root.findViewById(R.id.tvAssistance),
                (TextView) root.findViewById(R.id.tvPhone));
    }

    public LinearLayout b() {
        return a;
    }
}
