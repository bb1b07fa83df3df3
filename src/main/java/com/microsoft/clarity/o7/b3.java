package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_range_wise_slot_details: a range's slots day by day (RangeWiseSlotDetailsActivityKt): k the toolbar, n the picked date and m its clear action, h the legends, j the refresh around f the content with i the days' slots, d a hint kept hidden, o the empty view.
 */
public final class b3 {
    private final LinearLayout a;
    public final Toolbar k;
    public final TextView n;
    public final TextView m;
    public final RecyclerView h;
    public final TextView d;
    public final SwipeRefreshLayout j;
    public final FrameLayout f;
    public final RecyclerView i;
    public final EmptyView o;

    /**
     * The included empty view (layout_empty_view): b() its root, h the picture, b the action, m the
     * detail, j the title.
     */
    public static final class EmptyView {
        private final LinearLayout a;
        public final ImageView h;
        public final Button b;
        public final TextView m;
        public final TextView j;

        EmptyView(View root) {
            this.a = (LinearLayout) root;
            this.h = root.findViewById(R.id.ivImage);
            this.b = root.findViewById(R.id.btnAction);
            this.m = root.findViewById(R.id.tvDetail);
            this.j = root.findViewById(R.id.tvTitle);
        }

        public LinearLayout b() {
            return a;
        }
    }

    private b3(LinearLayout root) {
        this.a = root;
        this.k = root.findViewById(R.id.toolbar);
        this.n = root.findViewById(R.id.tvDate);
        this.m = root.findViewById(R.id.tvClearDate);
        this.h = root.findViewById(R.id.rvLegends);
        this.d = root.findViewById(R.id.tvHint);
        this.j = root.findViewById(R.id.swipeRefresh);
        this.f = root.findViewById(R.id.layContent);
        this.i = root.findViewById(R.id.rvSlots);
        this.o = new EmptyView(root.findViewById(R.id.viewEmpty));
    }

    public static b3 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    public static b3 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_range_wise_slot_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static b3 a(View root) {
        return new b3((LinearLayout) root);
    }

    public LinearLayout b() {
        return a;
    }
}
