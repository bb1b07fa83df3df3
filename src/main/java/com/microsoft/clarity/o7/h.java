package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_add_in_bulk (AddPlayerInTeamBulkActivityKt, AddOneOrMoreNewTeamsInTournamentActivityKt):
 * b the city, c add another, d done, e the team form, f the captain's name, g his number, h the team
 * name, i the logo part, j the captain name's input layout, m the city's input layout, n the logo,
 * o add from contacts, q the list, r the country code, s the logo's action.
 */
public final class h {
    private final LinearLayout a;
    public final AutoCompleteTextView b;
    public final Button c;
    public final Button d;
    public final LinearLayout e;
    public final EditText f;
    public final EditText g;
    public final TextView h;
    public final LinearLayout i;
    public final TextInputLayout j;
    public final TextInputLayout m;
    public final ImageView n;
    public final TextView o;
    public final RecyclerView q;
    public final TextView r;
    public final TextView s;

    private h(LinearLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.atCityTown);
        this.c = root.findViewById(R.id.btnAddAnother);
        this.d = root.findViewById(R.id.btnDone);
        this.e = root.findViewById(R.id.layTeamForm);
        this.f = root.findViewById(R.id.etCaptainName);
        this.g = root.findViewById(R.id.etCaptainNumber);
        this.h = root.findViewById(R.id.etTeamName);
        this.i = root.findViewById(R.id.layTeamLogo);
        this.j = root.findViewById(R.id.ilCaptainName);
        this.m = root.findViewById(R.id.ilCity);
        this.n = root.findViewById(R.id.imgTeamLogo);
        this.o = root.findViewById(R.id.tvFromContacts);
        this.q = root.findViewById(R.id.rvItems);
        this.r = root.findViewById(R.id.tvCountryCode);
        this.s = root.findViewById(R.id.tvTeamLogoAction);
    }

    public static h c(LayoutInflater inflater) {
        return new h((LinearLayout) inflater.inflate(R.layout.activity_add_in_bulk, null, false));
    }

    public LinearLayout b() {
        return a;
    }
}
