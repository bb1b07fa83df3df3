/*
 * Binds the views of the other service provider form so screen code holds them directly instead of
 * searching by id. Each c overload inflates the layout and passes the root to a. a calls the
 * private constructor, which casts the root to LinearLayout and looks up every field. Each
 * TextInputLayout wrapper and its EditText are kept as separate fields, such as m and f for the
 * company name, while h has no wrapper field.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.android.view.RichEditor;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_add_other_service_provider: the other service provider's form (AddUpdateOtherServiceProviderActivityKt): w the scrolling form, r the logo, m/f the company name, k/e the address, l/b the city, n/g the contact person, p/i the mobile, h the facebook link, q/j the youtube channel, d the description, v the photos, c submit.
 */
public final class i {
    private final LinearLayout a;
    public final NestedScrollView w;
    public final ImageView r;
    public final TextInputLayout m;
    public final EditText f;
    public final TextInputLayout k;
    public final EditText e;
    public final TextInputLayout l;
    public final AutoCompleteTextView b;
    public final TextInputLayout n;
    public final EditText g;
    public final TextInputLayout p;
    public final EditText i;
    public final EditText h;
    public final TextInputLayout q;
    public final EditText j;
    public final RichEditor d;
    public final RecyclerView v;
    public final Button c;

    /**
     * Lookups run under root only. An id missing from the layout leaves its field null, and a view
     * of another type throws ClassCastException on assignment.
     */
    private i(LinearLayout root) {
        this.a = root;
        this.w = root.findViewById(R.id.scrollView);
        this.r = root.findViewById(R.id.imgLogo);
        this.m = root.findViewById(R.id.ilCompanyName);
        this.f = root.findViewById(R.id.etCompanyName);
        this.k = root.findViewById(R.id.ilAddress);
        this.e = root.findViewById(R.id.etAddress);
        this.l = root.findViewById(R.id.ilCities);
        this.b = root.findViewById(R.id.etCities);
        this.n = root.findViewById(R.id.ilContactPerson);
        this.g = root.findViewById(R.id.etContactPerson);
        this.p = root.findViewById(R.id.ilMobile);
        this.i = root.findViewById(R.id.etMobile);
        this.h = root.findViewById(R.id.etFacebook);
        this.q = root.findViewById(R.id.ilYoutube);
        this.j = root.findViewById(R.id.etYoutube);
        this.d = root.findViewById(R.id.richEditorAbout);
        this.v = root.findViewById(R.id.rvPhotos);
        this.c = root.findViewById(R.id.btnSubmit);
    }

    /**
     * Shorthand for inflating without a parent and without attaching.
     */
    public static i c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    /**
     * attachToRoot is always false on inflate; the optional addView afterwards needs a non-null
     * parent.
     */
    public static i c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_other_service_provider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * Also usable on a root inflated elsewhere, provided it is this layout's LinearLayout root;
     * otherwise the cast throws.
     */
    public static i a(View root) {
        return new i((LinearLayout) root);
    }

    public LinearLayout b() {
        return a;
    }
}
