package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_city_ground_search (CityGroundSearchActivityKt): b add the typed ground,
 * c add the picked grounds, d the search box, e the text searched, f show the list, g show the map,
 * h the picked grounds' panel, i the map, j the results, k the picked grounds' names, l the tournament
 * grounds' header.
 */
public final class i0 {
    private final LinearLayout a;
    public final Button b;
    public final Button c;
    public final LinearLayout d;
    public final EditText e;
    public final TextView f;
    public final TextView g;
    public final LinearLayout h;
    public final FrameLayout i;
    public final RecyclerView j;
    public final TextView k;
    public final LinearLayout l;

    private i0(LinearLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.btnAddTypedGround);
        this.c = root.findViewById(R.id.btnAddGrounds);
        this.d = root.findViewById(R.id.laySearchBox);
        this.e = root.findViewById(R.id.edtSearch);
        this.f = root.findViewById(R.id.tvShowList);
        this.g = root.findViewById(R.id.tvShowMap);
        this.h = root.findViewById(R.id.laySelectedGrounds);
        this.i = root.findViewById(R.id.layMap);
        this.j = root.findViewById(R.id.rvSearchResults);
        this.k = root.findViewById(R.id.tvSelectedGrounds);
        this.l = root.findViewById(R.id.laySelectedGroundsBox);
    }

    public static i0 c(LayoutInflater inflater) {
        return new i0((LinearLayout) inflater.inflate(R.layout.activity_city_ground_search, null, false));
    }

    public LinearLayout b() {
        return a;
    }
}
