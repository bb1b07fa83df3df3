/*
 * Binds the marketplace search screen: a search bar, a start page of categories and recent
 * searches, and a results page with its list, no-result text and progress. c inflates the layout
 * without a parent and passes the root to a(), which looks up ten children and hands them by
 * position to the constructor. The constructor also looks up the three search bar views itself and
 * groups them in a nested p.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_market_search (ActivityMarketSearchKt, search in the marketplace): the
 * search bar (p: back, text, search/clear), the start page with the categories and the recent
 * searches, the results page with its title and list, the progress and the no-result text.
 */
public final class z1 {
    private final LinearLayout a;
    /**
     * The field shares its name with its type; in an expression the variable wins, so inside z1,
     * p.c means this binding's search text.
     */
    public final p p;
    /**
     * c is the start page, f and h are the categories box and its list, and g and j are the recent
     * searches box and its list.
     */
    public final NestedScrollView c;
    public final LinearLayout f;
    public final RecyclerView h;
    public final LinearLayout g;
    public final RecyclerView j;
    /**
     * d is the results page, m its title, i its list, n the no-result text and e the progress.
     */
    public final LinearLayout d;
    public final TextView m;
    public final RecyclerView i;
    public final TextView n;
    public final ProgressBar e;

    /** The search bar: c the search text, d the back button, e the search/clear button. */
    public static final class p {
        public final EditText c;
        public final ImageView d;
        public final ImageView e;

        p(EditText edtToolSearch, ImageView imgToolBack, ImageView imgToolCross) {
            this.c = edtToolSearch;
            this.d = imgToolBack;
            this.e = imgToolCross;
        }
    }

    private z1(LinearLayout root, NestedScrollView layStart, LinearLayout layCategories,
               RecyclerView recyclerCategories, LinearLayout layRecentSearches, RecyclerView recyclerRecentSearches,
               LinearLayout layResults, TextView tvResultsTitle, RecyclerView recyclerResults, TextView tvNoResult,
               ProgressBar progressBar) {
        this.a = root;
        // These three lookups run in the constructor rather than in a(), so changing a search bar
        // id means editing here.
        this.p = new p((EditText) root.findViewById(R.id.edtToolSearch), (ImageView) root.findViewById(R.id.imgToolBack),
                (ImageView) root.findViewById(R.id.imgToolCross));
        this.c = layStart;
        this.f = layCategories;
        this.h = recyclerCategories;
        this.g = layRecentSearches;
        this.j = recyclerRecentSearches;
        this.d = layResults;
        this.m = tvResultsTitle;
        this.i = recyclerResults;
        this.n = tvNoResult;
        this.e = progressBar;
    }

    public static z1 a(View root) {
        // h, j and i are all RecyclerView; the arguments must keep the constructor's order, or
        // lists bind to the wrong fields without a compile error.
        return new z1((LinearLayout) root,
                (NestedScrollView) root.findViewById(R.id.layStart),
                (LinearLayout) root.findViewById(R.id.layCategories),
                (RecyclerView) root.findViewById(R.id.recyclerCategories),
                (LinearLayout) root.findViewById(R.id.layRecentSearches),
                (RecyclerView) root.findViewById(R.id.recyclerRecentSearches),
                (LinearLayout) root.findViewById(R.id.layResults),
                (TextView) root.findViewById(R.id.tvResultsTitle),
                (RecyclerView) root.findViewById(R.id.recyclerResults),
                (TextView) root.findViewById(R.id.tvNoResult),
                (ProgressBar) root.findViewById(R.id.progressBar));
    }

    public static z1 c(LayoutInflater inflater) {
        return a(inflater.inflate(R.layout.activity_market_search, (ViewGroup) null, false));
    }

    public LinearLayout b() {
        return a;
    }
}
