package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_ground_listing (GroundListingActivityKt): f the search text, g the divider
 * under the search, k the progress, l the grounds, t the empty state, v the search box.
 */
public final class b7 {
    private final RelativeLayout a;
    public final EditText f;
    public final View g;
    public final ProgressBar k;
    public final RecyclerView l;
    public final Empty t;
    public final LinearLayout v;

    /** The empty state: b() its root, b the action, h the picture, j the detail, m the title. */
    public static final class Empty {
        private final LinearLayout root;
        public final Button b;
        public final ImageView h;
        public final TextView j;
        public final TextView m;

        Empty(LinearLayout root) {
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

    private b7(RelativeLayout root) {
        this.a = root;
        this.f = root.findViewById(R.id.edtSearchGround);
        this.g = root.findViewById(R.id.viewFilterDivider);
        this.k = root.findViewById(R.id.progressBar);
        this.l = root.findViewById(R.id.rvGrounds);
        this.t = new Empty((LinearLayout) root.findViewById(R.id.viewEmpty));
        this.v = root.findViewById(R.id.laySearchGround);
    }

    public static b7 c(LayoutInflater inflater) {
        return new b7((RelativeLayout) inflater.inflate(R.layout.activity_ground_listing, null, false));
    }

    public RelativeLayout b() {
        return a;
    }
}
