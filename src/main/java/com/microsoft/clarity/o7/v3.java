package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_table_topper_filter (TableTopperFilterActivity): b apply, c reset, e/f/g/h
 * the city, month, year and state rows, and the spinners i city, j country, k month, l over slot,
 * m state, n time, o type, p year.
 */
public final class v3 {
    private final LinearLayout a;
    public final Button b;
    public final Button c;
    public final LinearLayout e;
    public final LinearLayout f;
    public final LinearLayout g;
    public final LinearLayout h;
    public final Spinner i;
    public final Spinner j;
    public final Spinner k;
    public final Spinner l;
    public final Spinner m;
    public final Spinner n;
    public final Spinner o;
    public final Spinner p;

    private v3(LinearLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.btnApplyFilter);
        this.c = root.findViewById(R.id.btnResetFilter);
        this.e = root.findViewById(R.id.layCity);
        this.f = root.findViewById(R.id.layMonth);
        this.g = root.findViewById(R.id.layYear);
        this.h = root.findViewById(R.id.layState);
        this.i = root.findViewById(R.id.spCity);
        this.j = root.findViewById(R.id.spCountry);
        this.k = root.findViewById(R.id.spMonth);
        this.l = root.findViewById(R.id.spOverSlot);
        this.m = root.findViewById(R.id.spState);
        this.n = root.findViewById(R.id.spTime);
        this.o = root.findViewById(R.id.spType);
        this.p = root.findViewById(R.id.spYear);
    }

    public static v3 c(LayoutInflater inflater) {
        return new v3((LinearLayout) inflater.inflate(R.layout.activity_table_topper_filter, null, false));
    }

    public LinearLayout b() {
        return a;
    }
}
