/*
 * Binds the views of the activity_map_rounds_groups layout to typed fields. c inflates the layout
 * and can attach it. a looks up and casts each view, builds q with LayoutTeamEmptyViewBinding.a,
 * and passes everything to the private constructor, which only stores it.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.microsoft.clarity.databinding.LayoutTeamEmptyViewBinding;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_map_rounds_groups (MapRoundsGroupsActivityKt, put a match in a tournament round and group): b() the root, b Done, d the groups section, h the groups list, i the rounds list, o the groups heading, p the rounds heading, q the empty state.
 */
public final class n {
    private final RelativeLayout a;
    public final TextView p;
    public final RecyclerView i;
    public final LinearLayout d;
    public final TextView o;
    public final RecyclerView h;
    public final Button b;
    public final LayoutTeamEmptyViewBinding q;

    /**
     * Arguments are matched by position. rvRounds and rvGroups are both RecyclerView, and
     * tvRoundRobin and tvKnockOut are both TextView. Swapping either pair in a still compiles and
     * binds i to the groups list, or p to the other heading.
     */
    private n(RelativeLayout root, TextView tvRoundRobin, RecyclerView rvRounds, LinearLayout layGroups, TextView tvKnockOut, RecyclerView rvGroups, Button btnDone, LayoutTeamEmptyViewBinding viewEmpty) {
        this.a = root;
        this.p = tvRoundRobin;
        this.i = rvRounds;
        this.d = layGroups;
        this.o = tvKnockOut;
        this.h = rvGroups;
        this.b = btnDone;
        this.q = viewEmpty;
    }

    public static n c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    /**
     * inflate keeps attachToRoot false, so it returns the layout's own root for a. attachToParent
     * true with a null parent throws NullPointerException at addView.
     */
    public static n c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_map_rounds_groups, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static n a(View root) {
        return new n((RelativeLayout) root,
                (TextView) root.findViewById(R.id.tvRoundRobin),
                (RecyclerView) root.findViewById(R.id.rvRounds),
                (LinearLayout) root.findViewById(R.id.layGroups),
                (TextView) root.findViewById(R.id.tvKnockOut),
                (RecyclerView) root.findViewById(R.id.rvGroups),
                (Button) root.findViewById(R.id.btnDone),
                LayoutTeamEmptyViewBinding.a(root.findViewById(R.id.viewEmpty)));
    }

    public RelativeLayout b() {
        return a;
    }
}
