/*
 * Holds the views of the monthly scorer contest screen, found once by id under a LinearLayout
 * root. c inflates the layout without a parent and hands the root to a, which does the lookups and
 * builds the binding. a can also bind a view inflated elsewhere.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_monthly_scorer_contest (MonthlyScorerContestActivity): the root, the
 * leaderboard and terms links, the prize pictures, the contest content, its title and its details.
 */
public final class g2 {
    private final LinearLayout a;
    public final TextView b;
    public final TextView c;
    public final RecyclerView f;
    public final LinearLayout g;
    public final TextView k;
    public final WebView l;

    private g2(LinearLayout root, TextView tvContestLeaderboard, TextView tvContestTerms, RecyclerView rvPrizeImages,
               LinearLayout layContestContent, TextView tvContestTitle, WebView webContestDetails) {
        this.a = root;
        this.b = tvContestLeaderboard;
        this.c = tvContestTerms;
        this.f = rvPrizeImages;
        this.g = layContestContent;
        this.k = tvContestTitle;
        this.l = webContestDetails;
    }

    /**
     * root must be a LinearLayout, or the first cast throws ClassCastException. Ids not present in
     * the layout leave their fields null.
     */
    public static g2 a(View root) {
        return new g2((LinearLayout) root, (TextView) root.findViewById(R.id.tvContestLeaderboard),
                (TextView) root.findViewById(R.id.tvContestTerms), (RecyclerView) root.findViewById(R.id.rvPrizeImages),
                (LinearLayout) root.findViewById(R.id.layContestContent), (TextView) root.findViewById(R.id.tvContestTitle),
                (WebView) root.findViewById(R.id.webContestDetails));
    }

    /**
     * The cast of null to ViewGroup only picks the inflate overload; the root is not attached
     * anywhere.
     */
    public static g2 c(LayoutInflater inflater) {
        return a(inflater.inflate(R.layout.activity_monthly_scorer_contest, (ViewGroup) null, false));
    }

    public LinearLayout b() {
        return a;
    }
}
