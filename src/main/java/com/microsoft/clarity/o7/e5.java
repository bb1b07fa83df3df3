package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_edit_player_profile_via_national_id (EditPlayerProfileViaNationalIdActivity):
 * A the email's input layout, B the divider above the button, E the info, b update, c the country code,
 * d the mobile, e the email, f/g/h the association, national and school id, i the name, j its input
 * layout, k the photo, m the ids part, n the mobile part, o the contact part, p/r/t the association,
 * national and school id choices, q/s the mobile and email choices, u/v the id and contact groups,
 * w/y/z the association, national and school id input layouts, x the mobile's input layout.
 */
public final class e5 {
    private final LinearLayout a;
    public final TextInputLayout A;
    public final View B;
    public final TextView E;
    public final Button b;
    public final EditText c;
    public final EditText d;
    public final EditText e;
    public final EditText f;
    public final EditText g;
    public final EditText h;
    public final EditText i;
    public final TextInputLayout j;
    public final ImageView k;
    public final LinearLayout m;
    public final LinearLayout n;
    public final LinearLayout o;
    public final RadioButton p;
    public final RadioButton q;
    public final RadioButton r;
    public final RadioButton s;
    public final RadioButton t;
    public final RadioGroup u;
    public final RadioGroup v;
    public final TextInputLayout w;
    public final TextInputLayout x;
    public final TextInputLayout y;
    public final TextInputLayout z;

    private e5(LinearLayout root) {
        this.a = root;
        this.A = root.findViewById(R.id.ilEmail);
        this.B = root.findViewById(R.id.viewBottomDivider);
        this.E = root.findViewById(R.id.tvInfo);
        this.b = root.findViewById(R.id.btnAdd);
        this.c = root.findViewById(R.id.etCountryCode);
        this.d = root.findViewById(R.id.etMobile);
        this.e = root.findViewById(R.id.etEmail);
        this.f = root.findViewById(R.id.etAssociationId);
        this.g = root.findViewById(R.id.etNationalId);
        this.h = root.findViewById(R.id.etSchoolId);
        this.i = root.findViewById(R.id.etPlayerName);
        this.j = root.findViewById(R.id.ilPlayerName);
        this.k = root.findViewById(R.id.imgVPlayerProfilePicture);
        this.m = root.findViewById(R.id.layIds);
        this.n = root.findViewById(R.id.layMobile);
        this.o = root.findViewById(R.id.layContact);
        this.p = root.findViewById(R.id.rbAssociationId);
        this.q = root.findViewById(R.id.rbMobile);
        this.r = root.findViewById(R.id.rbNationalId);
        this.s = root.findViewById(R.id.rbEmail);
        this.t = root.findViewById(R.id.rbSchoolId);
        this.u = root.findViewById(R.id.rgIdType);
        this.v = root.findViewById(R.id.rgContact);
        this.w = root.findViewById(R.id.ilAssociationId);
        this.x = root.findViewById(R.id.ilMobile);
        this.y = root.findViewById(R.id.ilNationalId);
        this.z = root.findViewById(R.id.ilSchoolId);
    }

    public static e5 c(LayoutInflater inflater) {
        return new e5((LinearLayout) inflater.inflate(R.layout.activity_edit_player_profile_via_national_id, null, false));
    }

    public LinearLayout b() {
        return a;
    }
}
