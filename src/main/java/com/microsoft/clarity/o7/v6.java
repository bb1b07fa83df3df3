package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvirex.norvirex.R;

/**
 * View binding of fragment_search_results (a results page of the global search): h the page, m the
 * progress, n the results, o the refresh layout, t the message, v the empty state.
 */
public final class v6 {
    private final RelativeLayout a;
    public final RelativeLayout h;
    public final ProgressBar m;
    public final RecyclerView n;
    public final SwipeRefreshLayout o;
    public final TextView t;
    public final a v;

    /**
     * The empty state: b() its root, b and c the two actions, h the picture, j the action row, m the
     * message.
     */
    public static final class a {
        private final LinearLayout a;
        public final Button b;
        public final Button c;
        public final ImageView h;
        public final View j;
        public final TextView m;

        a(LinearLayout root) {
            this.a = root;
            this.b = root.findViewById(R.id.btnAction);
            this.c = root.findViewById(R.id.btnActionSecondary);
            this.h = root.findViewById(R.id.ivImage);
            this.j = root.findViewById(R.id.layEmptyActions);
            this.m = root.findViewById(R.id.tvDetail);
        }

        public LinearLayout b() {
            return a;
        }
    }

    private v6(RelativeLayout root) {
        this.a = root;
        this.h = root;
        this.m = root.findViewById(R.id.progressBar);
        this.n = root.findViewById(R.id.rvSearchResults);
        this.o = root.findViewById(R.id.swipeLayout);
        this.t = root.findViewById(R.id.txtError);
        this.v = new a((LinearLayout) root.findViewById(R.id.viewEmpty));
    }

    public static v6 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new v6((RelativeLayout) root);
    }

    public RelativeLayout b() {
        return a;
    }
}
