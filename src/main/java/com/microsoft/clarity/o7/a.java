package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.android.view.RichEditor;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_register_academy: the academy registration form (RegisterAcademyActivityKt): D the scrolling form, s/n the name, q/l the address, u/b the city, t/o the mobile, v/p the contact person, m the price, A the fee rows, g, i, e, h and f the facilities with k the other facility, j the description, w the coaches section with C the coaches and E its add action, x the photos section with B the photos and F its add action, c next, d save for later.
 */
public final class a {
    private final LinearLayout a;
    public final NestedScrollView D;
    public final TextInputLayout s;
    public final EditText n;
    public final TextInputLayout q;
    public final EditText l;
    public final TextInputLayout u;
    public final AutoCompleteTextView b;
    public final TextInputLayout t;
    public final EditText o;
    public final TextInputLayout v;
    public final EditText p;
    public final EditText m;
    public final RecyclerView A;
    public final CheckBox g;
    public final CheckBox i;
    public final CheckBox e;
    public final CheckBox h;
    public final CheckBox f;
    public final EditText k;
    public final RichEditor j;
    public final LinearLayout w;
    public final RecyclerView C;
    public final TextView E;
    public final LinearLayout x;
    public final RecyclerView B;
    public final TextView F;
    public final Button d;
    public final Button c;

    private a(LinearLayout root) {
        this.a = root;
        this.D = root.findViewById(R.id.scrollView);
        this.s = root.findViewById(R.id.ilName);
        this.n = root.findViewById(R.id.etName);
        this.q = root.findViewById(R.id.ilAddress);
        this.l = root.findViewById(R.id.etAddress);
        this.u = root.findViewById(R.id.ilCities);
        this.b = root.findViewById(R.id.etCities);
        this.t = root.findViewById(R.id.ilMobile);
        this.o = root.findViewById(R.id.etMobile);
        this.v = root.findViewById(R.id.ilContactPerson);
        this.p = root.findViewById(R.id.etContactPerson);
        this.m = root.findViewById(R.id.etPrice);
        this.A = root.findViewById(R.id.rvFees);
        this.g = root.findViewById(R.id.cbPhysicalTraining);
        this.i = root.findViewById(R.id.cbTurfWicket);
        this.e = root.findViewById(R.id.cbConcreteWicket);
        this.h = root.findViewById(R.id.cbPlayingKit);
        this.f = root.findViewById(R.id.cbOther);
        this.k = root.findViewById(R.id.etOther);
        this.j = root.findViewById(R.id.richEditorAbout);
        this.w = root.findViewById(R.id.layCoaches);
        this.C = root.findViewById(R.id.rvCoaches);
        this.E = root.findViewById(R.id.tvAddCoaches);
        this.x = root.findViewById(R.id.layPhotos);
        this.B = root.findViewById(R.id.rvPhotos);
        this.F = root.findViewById(R.id.tvAddPhotos);
        this.d = root.findViewById(R.id.btnSaveForLater);
        this.c = root.findViewById(R.id.btnNext);
    }

    public static a c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    public static a c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_register_academy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static a a(View root) {
        return new a((LinearLayout) root);
    }

    public LinearLayout b() {
        return a;
    }
}
