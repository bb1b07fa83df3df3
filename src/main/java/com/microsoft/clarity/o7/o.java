package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_add_service_profile: the scorer registration form: m the photo, r the photo's change action, n/i the name, l/j the mobile, k/b the city, g the match count, h the price a match, e the price a day, f the experience, c next, d cancel.
 */
public final class o {
    private final LinearLayout a;
    public final ImageView m;
    public final TextView r;
    public final TextInputLayout n;
    public final EditText i;
    public final TextInputLayout l;
    public final EditText j;
    public final TextInputLayout k;
    public final AutoCompleteTextView b;
    public final EditText g;
    public final EditText h;
    public final EditText e;
    public final EditText f;
    public final Button d;
    public final Button c;

    private o(LinearLayout root) {
        this.a = root;
        this.m = root.findViewById(R.id.imgProfile);
        this.r = root.findViewById(R.id.tvChangePhoto);
        this.n = root.findViewById(R.id.ilName);
        this.i = root.findViewById(R.id.etName);
        this.l = root.findViewById(R.id.ilMobile);
        this.j = root.findViewById(R.id.etMobile);
        this.k = root.findViewById(R.id.ilCities);
        this.b = root.findViewById(R.id.etCities);
        this.g = root.findViewById(R.id.etMatchCount);
        this.h = root.findViewById(R.id.etPricePerMatch);
        this.e = root.findViewById(R.id.etPricePerDay);
        this.f = root.findViewById(R.id.etExperience);
        this.d = root.findViewById(R.id.btnCancel);
        this.c = root.findViewById(R.id.btnNext);
    }

    public static o c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    public static o c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_service_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static o a(View root) {
        return new o((LinearLayout) root);
    }

    public LinearLayout b() {
        return a;
    }
}
