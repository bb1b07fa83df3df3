package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_search_team_for_arrange_match (find a team to challenge): b the
 * header, c the scan-code action, d the list frame, f and g the hints, h the progress, i the page,
 * j the teams, k the search bar, l the refresh layout, m the empty state.
 */
public final class g7 {
    private final LinearLayout a;
    public final View b;
    public final TextView c;
    public final LinearLayout d;
    public final TextView f;
    public final TextView g;
    public final ProgressBar h;
    public final LinearLayout i;
    public final RecyclerView j;
    public final a k;
    public final SwipeRefreshLayout l;
    public final TextView m;

    /**
     * The search bar inside the page: c the query, e the clear action.
     */
    public static final class a {
        public final EditText c;
        public final ImageView e;

        a(EditText edtSearch, ImageView ivClear) {
            this.c = edtSearch;
            this.e = ivClear;
        }
    }

    private g7(LinearLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.layHeader);
        this.c = root.findViewById(R.id.tvScanCode);
        this.d = root.findViewById(R.id.layList);
        this.f = root.findViewById(R.id.tvSearchHint);
        this.g = root.findViewById(R.id.tvSearchNote);
        this.h = root.findViewById(R.id.progressBar);
        this.i = root.findViewById(R.id.layPage);
        this.j = root.findViewById(R.id.rvTeams);
        this.k = new a((EditText) root.findViewById(R.id.edtToolSearch), (ImageView) root.findViewById(R.id.imgToolCross));
        this.l = root.findViewById(R.id.swipeLayout);
        this.m = root.findViewById(R.id.tvEmpty);
    }

    public static g7 c(LayoutInflater inflater) {
        return new g7((LinearLayout) inflater.inflate(R.layout.activity_search_team_for_arrange_match, null, false));
    }

    public LinearLayout b() {
        return a;
    }
}
