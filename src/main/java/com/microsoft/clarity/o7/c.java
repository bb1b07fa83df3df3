/*
 * Inflates activity_add_coach and binds the coach form's nine child views. They are looked up in
 * the private constructor, so a only casts the root. The c overloads inflate the layout and then
 * call a.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_add_coach: the coach form of an academy (AddCoachActivityKt): h the photo, m its change action, i/e the name, g/f the mobile, d the skills, b save, c cancel.
 */
public final class c {
    private final LinearLayout a;
    public final ImageView h;
    public final TextView m;
    /**
     * Only the name and mobile inputs have a TextInputLayout bound, i and g. The skills field d
     * has none, so anything set on the wrapper layouts does not reach it.
     */
    public final TextInputLayout i;
    public final EditText e;
    public final TextInputLayout g;
    public final EditText f;
    public final EditText d;
    public final Button c;
    public final Button b;

    /**
     * Generic findViewById casts each result to its field's type. A mismatched view type throws
     * ClassCastException, and an absent id leaves that field null.
     */
    private c(LinearLayout root) {
        this.a = root;
        this.h = root.findViewById(R.id.imgProfile);
        this.m = root.findViewById(R.id.tvChangePhoto);
        this.i = root.findViewById(R.id.ilName);
        this.e = root.findViewById(R.id.etName);
        this.g = root.findViewById(R.id.ilMobile);
        this.f = root.findViewById(R.id.etMobile);
        this.d = root.findViewById(R.id.etSkills);
        this.c = root.findViewById(R.id.btnCancel);
        this.b = root.findViewById(R.id.btnSave);
    }

    public static c c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    public static c c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root, which a casts to LinearLayout.
        View root = inflater.inflate(R.layout.activity_add_coach, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static c a(View root) {
        return new c((LinearLayout) root);
    }

    public LinearLayout b() {
        return a;
    }
}
