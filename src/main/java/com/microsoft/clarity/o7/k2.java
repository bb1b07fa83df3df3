package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_refresh_list, the list screens' layout (purchase history, notification
 * settings and categories, ground ranges): the action button, the empty view, the progress, the list,
 * its refresh layout and the note above it.
 */
public final class k2 {
    private final LinearLayout a;
    public final Button c;
    public final k3 i;
    public final ProgressBar m;
    public final RecyclerView n;
    public final SwipeRefreshLayout r;
    public final TextView v;

    private k2(LinearLayout root, Button btnUpdate, k3 viewEmpty, ProgressBar progressBar, RecyclerView recyclerView,
               SwipeRefreshLayout swipeLayout, TextView tvDescription) {
        this.a = root;
        this.c = btnUpdate;
        this.i = viewEmpty;
        this.m = progressBar;
        this.n = recyclerView;
        this.r = swipeLayout;
        this.v = tvDescription;
    }

    public static k2 c(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_refresh_list, null, false);
        return new k2((LinearLayout) root, (Button) root.findViewById(R.id.btnUpdate), k3.a(root.findViewById(R.id.viewEmpty)),
                (ProgressBar) root.findViewById(R.id.progressBar), (RecyclerView) root.findViewById(R.id.recyclerView),
                (SwipeRefreshLayout) root.findViewById(R.id.swipeLayout), (TextView) root.findViewById(R.id.tvDescription));
    }

    public LinearLayout b() {
        return a;
    }
}
