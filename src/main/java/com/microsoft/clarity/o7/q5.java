/*
 * Binds the table toppers layout: c inflates it and optionally attaches it, a finds every child by
 * id and passes them, with k3.a's result for viewEmpty, to the constructor, which only stores
 * them, and b returns the root.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of fragment_table_toppers (the table toppers tab): the filter bar, the toppers list,
 * the search box, the primary / secondary filter labels and their joining word, and the empty state.
 */
public final class q5 {
    private final LinearLayout a;
    public final View g;
    public final RecyclerView m;
    public final TextView q;
    public final EditText r;
    public final TextView s;
    public final TextView t;
    /**
     * Result of k3.a on the viewEmpty child, not the bare view.
     */
    public final k3 u;

    private q5(LinearLayout root, View layFilter, RecyclerView rvToppers, TextView tvPrimaryFilter, EditText edtSearch,
               TextView tvSecondaryFilter, TextView tvFilterJoin, k3 emptyView) {
        this.a = root;
        this.g = layFilter;
        this.m = rvToppers;
        this.q = tvPrimaryFilter;
        this.r = edtSearch;
        this.s = tvSecondaryFilter;
        this.t = tvFilterJoin;
        this.u = emptyView;
    }

    /**
     * Inflates with attach false so parent only supplies LayoutParams, then adds the root itself
     * when attachToParent is true; a null parent with true throws NullPointerException.
     */
    public static q5 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_table_toppers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * A root or child of another type throws ClassCastException here; an id absent from the layout
     * gives a null field.
     */
    public static q5 a(View root) {
        return new q5((LinearLayout) root, root.findViewById(R.id.layFilter), (RecyclerView) root.findViewById(R.id.rvToppers),
                (TextView) root.findViewById(R.id.tvPrimaryFilter), (EditText) root.findViewById(R.id.edtSearch),
                (TextView) root.findViewById(R.id.tvSecondaryFilter), (TextView) root.findViewById(R.id.tvFilterJoin),
                k3.a(root.findViewById(R.id.viewEmpty)));
    }

    public LinearLayout b() {
        return a;
    }
}
