/*
 * Inflates fragment_team_partnership and looks up its views once, so callers use fields instead of
 * repeated lookups. Both c overloads inflate the layout and pass the new root to a. a does every
 * lookup and builds the holder, and it can also wrap a root that was inflated elsewhere. An
 * instance holds only the views it was built with, and no field changes after construction.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.norvirex.android.observablescrollview.ObservableRecyclerView;
import com.microsoft.clarity.databinding.DialogGoProPaywallBinding;
import com.microsoft.clarity.databinding.LayoutTeamEmptyViewBinding;
import com.norvirex.norvirex.R;

/**
 * View binding of fragment_team_partnership (PartnershipFragment, the team partnership leaderboard): b() the root, d the content, f the filter bar, g the progress, h the pay wall, i the list, k the team filter, r the empty state.
 */
public final class a6 {
    /**
     * Private, so b() is the only way to reach the root.
     */
    private final RelativeLayout a;
    public final LinearLayout d;
    public final LinearLayout f;
    public final Spinner k;
    public final ObservableRecyclerView i;
    public final LayoutTeamEmptyViewBinding r;
    public final ProgressBar g;
    public final DialogGoProPaywallBinding h;

    /**
     * Arguments arrive in the order a passes them, and d and f are both LinearLayout. Swapping
     * them still compiles but binds each field to the other view.
     */
    private a6(RelativeLayout root, LinearLayout layContent, LinearLayout lnrFilter, Spinner spinnerFilterTeam, ObservableRecyclerView rvPartnership, LayoutTeamEmptyViewBinding viewEmpty, ProgressBar progressBar, DialogGoProPaywallBinding layPaywall) {
        this.a = root;
        this.d = layContent;
        this.f = lnrFilter;
        this.k = spinnerFilterTeam;
        this.i = rvPartnership;
        this.r = viewEmpty;
        this.g = progressBar;
        this.h = layPaywall;
    }

    public static a6 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly and a null parent throws NullPointerException.
     */
    public static a6 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes inflate return the layout's own root rather than parent, and
        // that root is what a casts. Passing parent still lets the inflater build layout params of
        // the parent's type.
        View root = inflater.inflate(R.layout.fragment_team_partnership, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * A root that is not a RelativeLayout throws ClassCastException at the cast. Any id missing
     * under root leaves its field null instead of failing here.
     */
    public static a6 a(View root) {
        return new a6((RelativeLayout) root,
                (LinearLayout) root.findViewById(R.id.layContent),
                (LinearLayout) root.findViewById(R.id.lnrFilter),
                (Spinner) root.findViewById(R.id.spinnerFilterTeam),
                (ObservableRecyclerView) root.findViewById(R.id.rvPartnership),
                LayoutTeamEmptyViewBinding.a(root.findViewById(R.id.viewEmpty)),
                (ProgressBar) root.findViewById(R.id.progressBar),
                DialogGoProPaywallBinding.a(root.findViewById(R.id.layPaywall)));
    }

    public RelativeLayout b() {
        return a;
    }
}
