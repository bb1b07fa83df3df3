/*
 * Binds the match summary sheet in a single step. c inflates the layout, optionally adds it to
 * parent, finds its twelve child views by id and stores them through the private constructor.
 * There is no a(View) entry, so a binding can only come from a fresh inflation through c.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirex.norvirex.R;

/**
 * View binding of raw_match_summary_sheet, the match summary sheet of the feed (MatchSummaryBottomSheet):
 * the highlights button, the user's picture, the status and summary, both teams' names, scores and
 * ball or over summaries, and the user's batting and bowling in the match.
 */
public final class p8 {
    private final LinearLayout a;
    public final Button b;
    public final ImageView d;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final TextView n;
    public final TextView o;
    public final TextView p;
    public final TextView q;
    public final TextView r;

    /**
     * Each team's overs come before its score, and the team names come last. After the Button and
     * the ImageView all ten remaining parameters are TextViews, so c must pass them in exactly
     * this order: a swap would compile and only put the wrong text in the wrong place.
     */
    private p8(LinearLayout root, Button btnViewHighlights, ImageView ivUserPhoto, TextView tvTeamAOvers, TextView tvTeamAScore,
               TextView tvTeamBOvers, TextView tvTeamBScore, TextView tvUserBatting, TextView tvUserBowling, TextView tvSummary,
               TextView tvStatus, TextView tvTeamAName, TextView tvTeamBName) {
        this.a = root;
        this.b = btnViewHighlights;
        this.d = ivUserPhoto;
        this.g = tvTeamAOvers;
        this.h = tvTeamAScore;
        this.i = tvTeamBOvers;
        this.j = tvTeamBScore;
        this.k = tvUserBatting;
        this.n = tvUserBowling;
        this.o = tvSummary;
        this.p = tvStatus;
        this.q = tvTeamAName;
        this.r = tvTeamBName;
    }

    public static p8 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies the layout params even when attachToParent is false. When it is true,
        // addView needs a non-null parent or it throws NullPointerException.
        View root = inflater.inflate(R.layout.raw_match_summary_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new p8((LinearLayout) root, (Button) root.findViewById(R.id.btnViewHighlights), (ImageView) root.findViewById(R.id.ivUserPhoto),
                (TextView) root.findViewById(R.id.tvTeamAOvers), (TextView) root.findViewById(R.id.tvTeamAScore),
                (TextView) root.findViewById(R.id.tvTeamBOvers), (TextView) root.findViewById(R.id.tvTeamBScore),
                (TextView) root.findViewById(R.id.tvUserBatting), (TextView) root.findViewById(R.id.tvUserBowling),
                (TextView) root.findViewById(R.id.tvSummary), (TextView) root.findViewById(R.id.tvStatus),
                (TextView) root.findViewById(R.id.tvTeamAName), (TextView) root.findViewById(R.id.tvTeamBName));
    }

    /**
     * Returns the root inflated in c, the same instance on every call.
     */
    public LinearLayout b() {
        return a;
    }
}
