package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirex.norvirex.R;

/**
 * View binding of layout_market_post_cities (the cities a marketplace post is offered in, included
 * by the post detail screens): the root and the cities label that opens the full list.
 */
public final class LayoutMarketPostCitiesBinding {
    private final LinearLayout a;
    public final TextView c;

    private LayoutMarketPostCitiesBinding(LinearLayout root, TextView tvCities) {
        this.a = root;
        this.c = tvCities;
    }

    public static LayoutMarketPostCitiesBinding a(View root) {
        return new LayoutMarketPostCitiesBinding((LinearLayout) root,
                (TextView) root.findViewById(R.id.tvCities));
    }

    public LinearLayout b() {
        return a;
    }
}
