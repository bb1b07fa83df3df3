/*
 * Inflates the form for adding a live-stream provider and binds its pickers, text fields, their
 * input layouts, rich-text editor and submit button to final fields by id. The one-argument c
 * delegates to the three-argument c, which inflates, attaches if asked and hands the root to a. a
 * casts the root to LinearLayout and runs the constructor, and b returns that root.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.RichEditor;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_add_live_stream_provider (AddLiveStreamProviderActivityKt): the form in its scroll view (cover and logo pickers, company, address, city, contact person, mobile, YouTube and Facebook links, about-us editor, each field in its input layout) and the submit button.
 */
public final class f {
    private final LinearLayout a;
    public final NestedScrollView A;
    public final ImageView t;
    public final LinearLayout x;
    public final ImageView v;
    public final ImageView r;
    /**
     * Input layouts and their edit texts come in pairs: m/f company, k/e address, l/b city, n/g
     * contact person, p/i mobile, q/j YouTube link. The Facebook link's edit text h has no
     * input-layout field.
     */
    public final TextInputLayout m;
    public final TextInputEditText f;
    public final TextInputLayout k;
    public final TextInputEditText e;
    public final TextInputLayout l;
    /**
     * Comes from com.norvirex.android.view, not the framework widget of the same name. The view
     * class in the layout must match this type or the assignment throws ClassCastException.
     */
    public final AutoCompleteTextView b;
    public final TextInputLayout n;
    public final TextInputEditText g;
    public final TextInputLayout p;
    public final TextInputEditText i;
    public final TextInputLayout q;
    public final TextInputEditText j;
    public final TextInputEditText h;
    public final RichEditor d;
    public final Button c;

    private f(LinearLayout root) {
        this.a = root;
        this.A = root.findViewById(R.id.scrollAddProvider);
        this.t = root.findViewById(R.id.imgProviderCover);
        this.x = root.findViewById(R.id.lnrAddProviderCover);
        this.v = root.findViewById(R.id.imgEditProviderCover);
        this.r = root.findViewById(R.id.imgProviderLogo);
        this.m = root.findViewById(R.id.tilCompanyName);
        this.f = root.findViewById(R.id.edtCompanyName);
        this.k = root.findViewById(R.id.tilProviderAddress);
        this.e = root.findViewById(R.id.edtProviderAddress);
        this.l = root.findViewById(R.id.tilProviderCity);
        this.b = root.findViewById(R.id.actProviderCity);
        this.n = root.findViewById(R.id.tilContactPersonName);
        this.g = root.findViewById(R.id.edtContactPersonName);
        this.p = root.findViewById(R.id.tilContactPersonMobile);
        this.i = root.findViewById(R.id.edtContactPersonMobile);
        this.q = root.findViewById(R.id.tilYoutubeLink);
        this.j = root.findViewById(R.id.edtYoutubeLink);
        this.h = root.findViewById(R.id.edtFacebookLink);
        this.d = root.findViewById(R.id.editorAboutProvider);
        this.c = root.findViewById(R.id.btnSubmitProvider);
    }

    public static f c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    /**
     * parent only supplies layout params unless attachToParent is true, in which case the root is
     * added to it. A null parent with attachToParent true throws NullPointerException.
     */
    public static f c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_live_stream_provider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * Throws ClassCastException when root is not a LinearLayout.
     */
    public static f a(View root) {
        return new f((LinearLayout) root);
    }

    public LinearLayout b() {
        return a;
    }
}
