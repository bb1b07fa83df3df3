package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_view_all_list (a "view all" list screen: similar teams, current form,
 * badge leaderboard): b the back action, f the list frame, g the progress, h the list, i the
 * title/filter action, j the subtitle, l the empty state.
 */
public final class i1 {
    private final LinearLayout a;
    public final ImageView b;
    public final LinearLayout f;
    public final ProgressBar g;
    public final RecyclerView h;
    public final TextView i;
    public final TextView j;
    public final a l;

    /**
     * The empty state: b() its root, b the action, h the picture, j the detail, m the title.
     */
    public static final class a {
        private final LinearLayout root;
        public final Button b;
        public final ImageView h;
        public final TextView j;
        public final TextView m;

        a(LinearLayout root) {
            this.root = root;
            this.b = root.findViewById(R.id.btnAction);
            this.h = root.findViewById(R.id.ivImage);
            this.j = root.findViewById(R.id.tvDetail);
            this.m = root.findViewById(R.id.tvTitleEmpty);
        }

        public LinearLayout b() {
            return root;
        }
    }

    private i1(LinearLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.imgBack);
        this.f = root.findViewById(R.id.layList);
        this.g = root.findViewById(R.id.progressBar);
        this.h = root.findViewById(R.id.recyclerView);
        this.i = root.findViewById(R.id.tvTitle);
        this.j = root.findViewById(R.id.tvSubTitle);
        this.l = new a((LinearLayout) root.findViewById(R.id.viewEmpty));
    }

    public static i1 c(LayoutInflater inflater) {
        return new i1((LinearLayout) inflater.inflate(R.layout.activity_view_all_list, null, false));
    }

    public LinearLayout b() {
        return a;
    }
}
