package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.databinding.LayoutListBlankStateBinding;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_popular_shortcuts, a list screen (the feed's shortcuts picker
 * PopularShortcutsActivityKt, the marketplace post list, the relevant "looking for" posts): the
 * title with its pro tag, the note on the limit, the list with its progress and blank state, the
 * done button and the bars shown or hidden around them.
 */
public final class h0 {
    private final LinearLayout a;
    public final View c;
    public final Button d;
    public final View g;
    public final LinearLayout h;
    public final ProgressBar j;
    public final RecyclerView k;
    public final TextView l;
    public final TextView m;
    public final LayoutListBlankStateBinding n;
    public final View o;

    private h0(LinearLayout root, View layTopBar, Button btnDone, View layBottomBar, LinearLayout layMain, ProgressBar progressBar,
               RecyclerView recyclerView, TextView tvNote, TextView tvTitle, LayoutListBlankStateBinding viewBlankState, View layHeader) {
        this.a = root;
        this.c = layTopBar;
        this.d = btnDone;
        this.g = layBottomBar;
        this.h = layMain;
        this.j = progressBar;
        this.k = recyclerView;
        this.l = tvNote;
        this.m = tvTitle;
        this.n = viewBlankState;
        this.o = layHeader;
    }

    public static h0 c(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_popular_shortcuts, null, false);
        return new h0((LinearLayout) root, root.findViewById(R.id.layTopBar), (Button) root.findViewById(R.id.btnDone),
                root.findViewById(R.id.layBottomBar), (LinearLayout) root.findViewById(R.id.layMain),
                (ProgressBar) root.findViewById(R.id.progressBar), (RecyclerView) root.findViewById(R.id.recyclerView),
                (TextView) root.findViewById(R.id.tvNote), (TextView) root.findViewById(R.id.tvTitle),
                LayoutListBlankStateBinding.a(root.findViewById(R.id.viewBlankState)), root.findViewById(R.id.layHeader));
    }

    public LinearLayout b() {
        return a;
    }
}
