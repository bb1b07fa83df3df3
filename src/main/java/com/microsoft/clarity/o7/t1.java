package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_manage_slot_for_ground: the ground owner's slots of a range day by day (ManageSlotForGroundActivityKt): l the toolbar, o/m the from and to dates, i the time filters, n the select toggle, e the selection bar with b its unselect and c book actions, f the content with h the days' slots, g the progress, p the empty view.
 */
public final class t1 {
    private final LinearLayout a;
    public final Toolbar l;
    public final EditText o;
    public final EditText m;
    public final RecyclerView i;
    public final TextView n;
    public final FrameLayout f;
    public final RecyclerView h;
    public final ProgressBar g;
    public final b3.EmptyView p;
    public final LinearLayout e;
    public final TextView b;
    public final Button c;

    private t1(LinearLayout root) {
        this.a = root;
        this.l = root.findViewById(R.id.toolbar);
        this.o = root.findViewById(R.id.etFromDate);
        this.m = root.findViewById(R.id.etToDate);
        this.i = root.findViewById(R.id.rvTimeFilters);
        this.n = root.findViewById(R.id.tvSelectSlots);
        this.f = root.findViewById(R.id.layContent);
        this.h = root.findViewById(R.id.rvDays);
        this.g = root.findViewById(R.id.progressBar);
        this.p = new b3.EmptyView(root.findViewById(R.id.viewEmpty));
        this.e = root.findViewById(R.id.laySelection);
        this.b = root.findViewById(R.id.tvUnselect);
        this.c = root.findViewById(R.id.btnBookSlots);
    }

    public static t1 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    public static t1 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_manage_slot_for_ground, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static t1 a(View root) {
        return new t1((LinearLayout) root);
    }

    public LinearLayout b() {
        return a;
    }
}
