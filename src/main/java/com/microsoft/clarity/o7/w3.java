/*
 * Inflates the team insights screen and holds its app bar, header views, tabs, pager and sample
 * note, plus the object built for the no-internet section. Both c overloads reach a, which casts
 * the root to CoordinatorLayout; the private constructor then looks up each child once by id. The
 * header texts use the app's own TextView class, not the platform one, so their layout entries
 * must be that class or a subclass.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_team_insights (TeamInsighsActivity): the app bar (collapsing toolbar over the team's background, logo, name, since-date, matches and tournaments counts, toolbar, tabs), the pager of the insights and compare tabs, the sample note and the no-internet view (g).
 */
public final class w3 {
    private final CoordinatorLayout a;
    public final AppBarLayout b;
    public final CollapsingToolbarLayout c;
    public final ImageView e;
    public final ImageView f;
    public final TextView o;
    public final TextView q;
    public final TextView t;
    public final TextView u;
    public final Toolbar m;
    public final TabLayout l;
    public final ViewPager v;
    public final LinearLayout j;
    /**
     * g is not a plain view but the result of y4.a applied to the layoutNoInternet subview. That
     * call runs during construction, before any caller sees this instance.
     */
    public final y4 g;

    /**
     * findViewById is generic here, so each result is cast to its field's type on assignment. A
     * layout entry of another type therefore throws ClassCastException during construction rather
     * than at first use.
     */
    private w3(CoordinatorLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.appBarTeamInsights);
        this.c = root.findViewById(R.id.collapsingTeamInsights);
        this.e = root.findViewById(R.id.imgTeamInsightsBg);
        this.f = root.findViewById(R.id.imgTeamInsightsLogo);
        this.o = root.findViewById(R.id.tvTeamInsightsName);
        this.q = root.findViewById(R.id.tvTeamInsightsSince);
        this.t = root.findViewById(R.id.tvTeamInsightsMatches);
        this.u = root.findViewById(R.id.tvTeamInsightsTournaments);
        this.m = root.findViewById(R.id.toolbar);
        this.l = root.findViewById(R.id.tabLayoutTeamInsights);
        this.v = root.findViewById(R.id.pagerTeamInsights);
        this.j = root.findViewById(R.id.lnrTeamSampleNote);
        this.g = y4.a(root.findViewById(R.id.layoutNoInternet));
    }

    public static w3 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    public static w3 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_team_insights, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static w3 a(View root) {
        return new w3((CoordinatorLayout) root);
    }

    public CoordinatorLayout b() {
        return a;
    }
}
