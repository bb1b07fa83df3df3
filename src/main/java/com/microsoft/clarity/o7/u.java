/*
 * Inflates the bank list layout and wraps its root and five child views. The one factory, c, does
 * the inflation, lookups and casts, and the private constructor only stores what it is given.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_bank_list (BankListActivity): the root, the search box, its clear icon,
 * the list of all banks, the list of popular banks and the popular banks heading.
 */
public final class u {
    /**
     * b is the search box, d its clear icon, e the all-banks list, f the popular-banks list and h
     * their heading.
     */
    private final LinearLayout a;
    public final EditText b;
    public final ImageView d;
    public final RecyclerView e;
    public final RecyclerView f;
    public final TextView h;

    private u(LinearLayout root, EditText edtSearchBank, ImageView ivClearSearch, RecyclerView rvAllBanks, RecyclerView rvPopularBanks,
            TextView tvPopularBanks) {
        this.a = root;
        this.b = edtSearchBank;
        this.d = ivClearSearch;
        this.e = rvAllBanks;
        this.f = rvPopularBanks;
        this.h = tvPopularBanks;
    }

    /**
     * Inflates with a null parent and no option to attach. An id that is missing yields a null
     * field, and a view of the wrong type makes its explicit cast throw ClassCastException before
     * construction.
     */
    public static u c(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_bank_list, null, false);
        return new u((LinearLayout) root, (EditText) root.findViewById(R.id.edtSearchBank), (ImageView) root.findViewById(R.id.ivClearSearch),
                (RecyclerView) root.findViewById(R.id.rvAllBanks), (RecyclerView) root.findViewById(R.id.rvPopularBanks),
                (TextView) root.findViewById(R.id.tvPopularBanks));
    }

    public LinearLayout b() {
        return a;
    }
}
