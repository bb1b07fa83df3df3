package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_search_list (a list screen with an optional search box: GroundListingActivityKt, MatchesInsightsOrderActivity): the search bar (v) with its field (f), the header (g), the progress (k), the list (l), the message (q) and the blank state (t, the empty-state views of activity_view_all_list).
 */
public final class b7 {
    private final LinearLayout a;
    public final LinearLayout v;
    public final EditText f;
    public final LinearLayout g;
    public final ProgressBar k;
    public final RecyclerView l;
    public final TextView q;
    public final i1.a t;

    private b7(LinearLayout root) {
        this.a = root;
        this.v = root.findViewById(R.id.lnrSearchBar);
        this.f = root.findViewById(R.id.edtSearchList);
        this.g = root.findViewById(R.id.lnrListHeader);
        this.k = root.findViewById(R.id.progressBar);
        this.l = root.findViewById(R.id.recyclerView);
        this.q = root.findViewById(R.id.tvListMessage);
        this.t = new i1.a((LinearLayout) root.findViewById(R.id.viewEmpty));
    }

    public static b7 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    public static b7 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static b7 a(View root) {
        return new b7((LinearLayout) root);
    }

    public LinearLayout b() {
        return a;
    }
}
