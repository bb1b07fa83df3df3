/*
 * Gives the live match insights screen typed access to every view it drives: the match header, a
 * scroll container, and a run of analysis sections. Each section has a title, info and share
 * icons, and content such as a list, a line chart, or tabs over a pager. inflate loads the layout
 * and hands the root to bind. bind looks up each child by id and wraps the six lock overlays in
 * LockOverlayBinding objects. getRoot returns the root for the caller to display. All fields are
 * final, so the references are fixed once bind returns and belong to that one inflated tree.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentViewPager;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_live_match_insights (LiveMatchInsightsActivityKt): the match header, and the target score, quick insights, over comparison, fighting total, batting and bowling order and batsman and bowler analysis cards with their titles, action icons, pagers and lock overlays.
 */
public final class LiveMatchInsightsBinding {
    /**
     * Root of the inflated layout, kept private and reached through getRoot. The cast in bind
     * means the layout's top view must be a LinearLayout.
     */
    private final LinearLayout root;
    /**
     * Scroll container found by id; the cast in bind requires it to be a NestedScrollView.
     */
    public final NestedScrollView nestedScrollView;
    /**
     * Every TextView field uses the TextView from the app's own view package, not android.widget,
     * so the matching views in the layout must be of that class or bind throws ClassCastException.
     * These header texts cover the tournament, the match details, a name, score and overs for each
     * of team A and team B, and a summary.
     */
    public final TextView tvTournamentName;
    public final TextView tvMatchDetails;
    public final TextView tvTeamAName;
    public final TextView tvTeamAScore;
    public final TextView tvTeamAOvers;
    public final TextView tvTeamBName;
    public final TextView tvTeamBScore;
    public final TextView tvTeamBOvers;
    public final TextView tvMatchSummary;
    /**
     * Target score section: its card, title, info and share icons, then the readouts and input for
     * total overs, score, overs played, target, and the current and required run rates.
     */
    public final CardView cardTargetScore;
    public final TextView tvTargetScore;
    public final SquaredImageView ivInfoTargetScore;
    public final SquaredImageView ivShareTargetScore;
    public final TextView tvTotalOvers;
    public final TextView tvScore;
    public final TextView tvOversPlayed;
    /**
     * The only editable view in the binding. It is typed as the EditText from the app's own view
     * package, so the layout must use that class or the cast in bind throws ClassCastException.
     */
    public final EditText edtTargetScore;
    public final TextView tvCurrentRunRate;
    public final TextView tvRequiredRunRate;
    /**
     * Quick insights section: its card, title, info and share icons and a RecyclerView. The
     * binding sets no adapter or layout manager on any RecyclerView, so the caller has to.
     */
    public final CardView cardQuickInsights;
    public final TextView tvQuickInsightsTitle;
    public final SquaredImageView ivInfoQuickInsights;
    public final SquaredImageView ivShareQuickInsights;
    public final RecyclerView rvQuickInsights;
    /**
     * Over comparison section: its card, title, and info and share icons, a line chart between Y
     * and X axis titles, a two-team legend, a list of statements, and a lock overlay.
     */
    public final CardView cardOverComparision;
    public final TextView tvOverComparision;
    public final SquaredImageView ivInfoOverComparision;
    public final SquaredImageView ivShareOverComparision;
    public final TextView tvYAxisTitle;
    /**
     * MPAndroidChart LineChart; the binding only finds it, so data, axes and styling are all left
     * to the caller.
     */
    public final LineChart chartOverComparision;
    public final TextView tvXAxisTitle;
    /**
     * The legend's colour squares are SquaredImageViews like the section icons. The binding sets
     * nothing on them, so each team's colour has to be applied by the caller.
     */
    public final SquaredImageView ivTeamAColor;
    public final TextView tvTeamALegend;
    public final SquaredImageView ivTeamBColor;
    public final TextView tvTeamBLegend;
    public final RecyclerView rvStatements;
    /**
     * A nested binding rather than a view: bind passes the view with this id to
     * LockOverlayBinding.bind, so callers work with that object instead of a raw view.
     */
    public final LockOverlayBinding lockOverComparision;
    /**
     * Fighting total exposes both an outer LinearLayout and a card, unlike target score and quick
     * insights, which expose only their cards. It adds filter and video icons to the usual info
     * and share icons.
     */
    public final LinearLayout layFightingTotal;
    public final CardView cardFightingTotal;
    public final TextView tvFightingTotal;
    public final SquaredImageView ivFilterFightingTotal;
    public final SquaredImageView ivVideoFightingTotal;
    public final SquaredImageView ivInfoFightingTotal;
    public final SquaredImageView ivShareFightingTotal;
    public final RecyclerView rvFightingTotal;
    public final LockOverlayBinding lockFightingTotal;
    /**
     * Batting order section: outer layout, card, title, and swap, info and share icons, a
     * team-label row, then tabs over a pager and a lock overlay.
     */
    public final LinearLayout layBattingOrder;
    public final CardView cardBattingOrder;
    public final TextView tvBattingOrder;
    /**
     * Only the batting order section has a swap icon; the bowling order fields include none.
     */
    public final SquaredImageView ivSwapBattingOrder;
    public final SquaredImageView ivInfoBattingOrder;
    public final SquaredImageView ivShareBattingOrder;
    public final LinearLayout layTeamsBattingOrder;
    /**
     * Two labels for the batting section. The bowling section has its own pair with separate ids,
     * so the two sections never share a label view.
     */
    public final TextView txtFielder1;
    public final TextView txtFielder2;
    /**
     * The TabLayout and the WrapContentViewPager are separate fields that the binding does not
     * link. The caller must connect the tabs to the pager and give the pager an adapter, and the
     * same holds for the other three tab-and-pager pairs.
     */
    public final TabLayout tabLayoutBattingOrder;
    public final WrapContentViewPager viewPagerBattingOrder;
    public final LockOverlayBinding lockBattingOrder;
    /**
     * Bowling order section, the batting order set without the swap icon: outer layout, card,
     * title, info and share icons, team labels, tabs, pager and lock overlay.
     */
    public final LinearLayout layBowlingOrder;
    public final CardView cardBowlingOrder;
    public final TextView tvBowlingOrder;
    public final SquaredImageView ivInfoBowlingOrder;
    public final SquaredImageView ivShareBowlingOrder;
    public final LinearLayout layTeamsBowlingOrder;
    public final TextView txtFielder1Bowling;
    public final TextView txtFielder2Bowling;
    public final TabLayout tabLayoutBowlingOrder;
    public final WrapContentViewPager viewPagerBowlingOrder;
    public final LockOverlayBinding lockBowlingOrder;
    /**
     * Batsman analysis has an outer layout but no card field, and it adds a video icon to the info
     * and share icons. Bowler analysis below has the same shape with its own ids.
     */
    public final LinearLayout layBatsmanAnalysis;
    public final TextView tvBatsmanAnalysisTitle;
    public final SquaredImageView ivVideoBatsmanAnalysis;
    public final SquaredImageView ivInfoBatsmanAnalysis;
    public final SquaredImageView ivShareBatsmanAnalysis;
    public final TabLayout tabLayoutBatsmanAnalysis;
    public final WrapContentViewPager viewPagerBatsmanAnalysis;
    public final LockOverlayBinding lockBatsmanAnalysis;
    /**
     * Bowler analysis section: outer layout, title, video, info and share icons, tabs, pager and
     * lock overlay.
     */
    public final LinearLayout layBowlerAnalysis;
    public final TextView tvBowlerAnalysisTitle;
    public final SquaredImageView ivVideoBowlerAnalysis;
    public final SquaredImageView ivInfoBowlerAnalysis;
    public final SquaredImageView ivShareBowlerAnalysis;
    public final TabLayout tabLayoutBowlerAnalysis;
    public final WrapContentViewPager viewPagerBowlerAnalysis;
    /**
     * Last field. The field order, the constructor's parameter order and bind's argument order all
     * match, and keeping them matched makes each new view easy to place in all three.
     */
    public final LockOverlayBinding lockBowlerAnalysis;

    /**
     * Takes eighty-seven positional parameters, many of the same type (TextView, SquaredImageView,
     * LockOverlayBinding). An argument placed out of order in bind still compiles and silently
     * wires one view into another's field. Add or move a view in the field list, here and in bind
     * together.
     */
    private LiveMatchInsightsBinding(LinearLayout root, NestedScrollView nestedScrollView, TextView tvTournamentName, TextView tvMatchDetails, TextView tvTeamAName, TextView tvTeamAScore, TextView tvTeamAOvers, TextView tvTeamBName, TextView tvTeamBScore, TextView tvTeamBOvers, TextView tvMatchSummary, CardView cardTargetScore, TextView tvTargetScore, SquaredImageView ivInfoTargetScore, SquaredImageView ivShareTargetScore, TextView tvTotalOvers, TextView tvScore, TextView tvOversPlayed, EditText edtTargetScore, TextView tvCurrentRunRate, TextView tvRequiredRunRate, CardView cardQuickInsights, TextView tvQuickInsightsTitle, SquaredImageView ivInfoQuickInsights, SquaredImageView ivShareQuickInsights, RecyclerView rvQuickInsights, CardView cardOverComparision, TextView tvOverComparision, SquaredImageView ivInfoOverComparision, SquaredImageView ivShareOverComparision, TextView tvYAxisTitle, LineChart chartOverComparision, TextView tvXAxisTitle, SquaredImageView ivTeamAColor, TextView tvTeamALegend, SquaredImageView ivTeamBColor, TextView tvTeamBLegend, RecyclerView rvStatements, LockOverlayBinding lockOverComparision, LinearLayout layFightingTotal, CardView cardFightingTotal, TextView tvFightingTotal, SquaredImageView ivFilterFightingTotal, SquaredImageView ivVideoFightingTotal, SquaredImageView ivInfoFightingTotal, SquaredImageView ivShareFightingTotal, RecyclerView rvFightingTotal, LockOverlayBinding lockFightingTotal, LinearLayout layBattingOrder, CardView cardBattingOrder, TextView tvBattingOrder, SquaredImageView ivSwapBattingOrder, SquaredImageView ivInfoBattingOrder, SquaredImageView ivShareBattingOrder, LinearLayout layTeamsBattingOrder, TextView txtFielder1, TextView txtFielder2, TabLayout tabLayoutBattingOrder, WrapContentViewPager viewPagerBattingOrder, LockOverlayBinding lockBattingOrder, LinearLayout layBowlingOrder, CardView cardBowlingOrder, TextView tvBowlingOrder, SquaredImageView ivInfoBowlingOrder, SquaredImageView ivShareBowlingOrder, LinearLayout layTeamsBowlingOrder, TextView txtFielder1Bowling, TextView txtFielder2Bowling, TabLayout tabLayoutBowlingOrder, WrapContentViewPager viewPagerBowlingOrder, LockOverlayBinding lockBowlingOrder, LinearLayout layBatsmanAnalysis, TextView tvBatsmanAnalysisTitle, SquaredImageView ivVideoBatsmanAnalysis, SquaredImageView ivInfoBatsmanAnalysis, SquaredImageView ivShareBatsmanAnalysis, TabLayout tabLayoutBatsmanAnalysis, WrapContentViewPager viewPagerBatsmanAnalysis, LockOverlayBinding lockBatsmanAnalysis, LinearLayout layBowlerAnalysis, TextView tvBowlerAnalysisTitle, SquaredImageView ivVideoBowlerAnalysis, SquaredImageView ivInfoBowlerAnalysis, SquaredImageView ivShareBowlerAnalysis, TabLayout tabLayoutBowlerAnalysis, WrapContentViewPager viewPagerBowlerAnalysis, LockOverlayBinding lockBowlerAnalysis) {
        // Each parameter is stored unchanged with no null check, so a view missing from the layout
        // shows up only as a NullPointerException when a caller dereferences its field.
        this.root = root;
        this.nestedScrollView = nestedScrollView;
        this.tvTournamentName = tvTournamentName;
        this.tvMatchDetails = tvMatchDetails;
        this.tvTeamAName = tvTeamAName;
        this.tvTeamAScore = tvTeamAScore;
        this.tvTeamAOvers = tvTeamAOvers;
        this.tvTeamBName = tvTeamBName;
        this.tvTeamBScore = tvTeamBScore;
        this.tvTeamBOvers = tvTeamBOvers;
        this.tvMatchSummary = tvMatchSummary;
        this.cardTargetScore = cardTargetScore;
        this.tvTargetScore = tvTargetScore;
        this.ivInfoTargetScore = ivInfoTargetScore;
        this.ivShareTargetScore = ivShareTargetScore;
        this.tvTotalOvers = tvTotalOvers;
        this.tvScore = tvScore;
        this.tvOversPlayed = tvOversPlayed;
        this.edtTargetScore = edtTargetScore;
        this.tvCurrentRunRate = tvCurrentRunRate;
        this.tvRequiredRunRate = tvRequiredRunRate;
        this.cardQuickInsights = cardQuickInsights;
        this.tvQuickInsightsTitle = tvQuickInsightsTitle;
        this.ivInfoQuickInsights = ivInfoQuickInsights;
        this.ivShareQuickInsights = ivShareQuickInsights;
        this.rvQuickInsights = rvQuickInsights;
        this.cardOverComparision = cardOverComparision;
        this.tvOverComparision = tvOverComparision;
        this.ivInfoOverComparision = ivInfoOverComparision;
        this.ivShareOverComparision = ivShareOverComparision;
        this.tvYAxisTitle = tvYAxisTitle;
        this.chartOverComparision = chartOverComparision;
        this.tvXAxisTitle = tvXAxisTitle;
        this.ivTeamAColor = ivTeamAColor;
        this.tvTeamALegend = tvTeamALegend;
        this.ivTeamBColor = ivTeamBColor;
        this.tvTeamBLegend = tvTeamBLegend;
        this.rvStatements = rvStatements;
        this.lockOverComparision = lockOverComparision;
        this.layFightingTotal = layFightingTotal;
        this.cardFightingTotal = cardFightingTotal;
        this.tvFightingTotal = tvFightingTotal;
        this.ivFilterFightingTotal = ivFilterFightingTotal;
        this.ivVideoFightingTotal = ivVideoFightingTotal;
        this.ivInfoFightingTotal = ivInfoFightingTotal;
        this.ivShareFightingTotal = ivShareFightingTotal;
        this.rvFightingTotal = rvFightingTotal;
        this.lockFightingTotal = lockFightingTotal;
        this.layBattingOrder = layBattingOrder;
        this.cardBattingOrder = cardBattingOrder;
        this.tvBattingOrder = tvBattingOrder;
        this.ivSwapBattingOrder = ivSwapBattingOrder;
        this.ivInfoBattingOrder = ivInfoBattingOrder;
        this.ivShareBattingOrder = ivShareBattingOrder;
        this.layTeamsBattingOrder = layTeamsBattingOrder;
        this.txtFielder1 = txtFielder1;
        this.txtFielder2 = txtFielder2;
        this.tabLayoutBattingOrder = tabLayoutBattingOrder;
        this.viewPagerBattingOrder = viewPagerBattingOrder;
        this.lockBattingOrder = lockBattingOrder;
        this.layBowlingOrder = layBowlingOrder;
        this.cardBowlingOrder = cardBowlingOrder;
        this.tvBowlingOrder = tvBowlingOrder;
        this.ivInfoBowlingOrder = ivInfoBowlingOrder;
        this.ivShareBowlingOrder = ivShareBowlingOrder;
        this.layTeamsBowlingOrder = layTeamsBowlingOrder;
        this.txtFielder1Bowling = txtFielder1Bowling;
        this.txtFielder2Bowling = txtFielder2Bowling;
        this.tabLayoutBowlingOrder = tabLayoutBowlingOrder;
        this.viewPagerBowlingOrder = viewPagerBowlingOrder;
        this.lockBowlingOrder = lockBowlingOrder;
        this.layBatsmanAnalysis = layBatsmanAnalysis;
        this.tvBatsmanAnalysisTitle = tvBatsmanAnalysisTitle;
        this.ivVideoBatsmanAnalysis = ivVideoBatsmanAnalysis;
        this.ivInfoBatsmanAnalysis = ivInfoBatsmanAnalysis;
        this.ivShareBatsmanAnalysis = ivShareBatsmanAnalysis;
        this.tabLayoutBatsmanAnalysis = tabLayoutBatsmanAnalysis;
        this.viewPagerBatsmanAnalysis = viewPagerBatsmanAnalysis;
        this.lockBatsmanAnalysis = lockBatsmanAnalysis;
        this.layBowlerAnalysis = layBowlerAnalysis;
        this.tvBowlerAnalysisTitle = tvBowlerAnalysisTitle;
        this.ivVideoBowlerAnalysis = ivVideoBowlerAnalysis;
        this.ivInfoBowlerAnalysis = ivInfoBowlerAnalysis;
        this.ivShareBowlerAnalysis = ivShareBowlerAnalysis;
        this.tabLayoutBowlerAnalysis = tabLayoutBowlerAnalysis;
        this.viewPagerBowlerAnalysis = viewPagerBowlerAnalysis;
        this.lockBowlerAnalysis = lockBowlerAnalysis;
    }

    /**
     * Shorthand for inflating with no parent and no attaching, so the root has no container to
     * build layout params from.
     */
    public static LiveMatchInsightsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LiveMatchInsightsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and leaves attaching to addView below. parent may be null
        // only when attachToParent is false; otherwise addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_live_match_insights, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run after any attaching. findViewById searches only the root and its
        // descendants, so attaching does not change what is found.
        return bind(root);
    }

    /**
     * Java evaluates the arguments left to right, so the lookups and the six
     * LockOverlayBinding.bind calls run in field order. If any of them throws, no binding is
     * built.
     */
    public static LiveMatchInsightsBinding bind(View root) {
        // Each cast checks the class of the found view, so a type change in the layout throws
        // ClassCastException here. A missing id gives null, which the casts pass through unchanged
        // and which the lock-overlay lookups hand on to LockOverlayBinding.bind.
        return new LiveMatchInsightsBinding((LinearLayout) root,
                (NestedScrollView) root.findViewById(R.id.nestedScrollView),
                (TextView) root.findViewById(R.id.tvTournamentName),
                (TextView) root.findViewById(R.id.tvMatchDetails),
                (TextView) root.findViewById(R.id.tvTeamAName),
                (TextView) root.findViewById(R.id.tvTeamAScore),
                (TextView) root.findViewById(R.id.tvTeamAOvers),
                (TextView) root.findViewById(R.id.tvTeamBName),
                (TextView) root.findViewById(R.id.tvTeamBScore),
                (TextView) root.findViewById(R.id.tvTeamBOvers),
                (TextView) root.findViewById(R.id.tvMatchSummary),
                (CardView) root.findViewById(R.id.cardTargetScore),
                (TextView) root.findViewById(R.id.tvTargetScore),
                (SquaredImageView) root.findViewById(R.id.ivInfoTargetScore),
                (SquaredImageView) root.findViewById(R.id.ivShareTargetScore),
                (TextView) root.findViewById(R.id.tvTotalOvers),
                (TextView) root.findViewById(R.id.tvScore),
                (TextView) root.findViewById(R.id.tvOversPlayed),
                (EditText) root.findViewById(R.id.edtTargetScore),
                (TextView) root.findViewById(R.id.tvCurrentRunRate),
                (TextView) root.findViewById(R.id.tvRequiredRunRate),
                (CardView) root.findViewById(R.id.cardQuickInsights),
                (TextView) root.findViewById(R.id.tvQuickInsightsTitle),
                (SquaredImageView) root.findViewById(R.id.ivInfoQuickInsights),
                (SquaredImageView) root.findViewById(R.id.ivShareQuickInsights),
                (RecyclerView) root.findViewById(R.id.rvQuickInsights),
                (CardView) root.findViewById(R.id.cardOverComparision),
                (TextView) root.findViewById(R.id.tvOverComparision),
                (SquaredImageView) root.findViewById(R.id.ivInfoOverComparision),
                (SquaredImageView) root.findViewById(R.id.ivShareOverComparision),
                (TextView) root.findViewById(R.id.tvYAxisTitle),
                (LineChart) root.findViewById(R.id.chartOverComparision),
                (TextView) root.findViewById(R.id.tvXAxisTitle),
                (SquaredImageView) root.findViewById(R.id.ivTeamAColor),
                (TextView) root.findViewById(R.id.tvTeamALegend),
                (SquaredImageView) root.findViewById(R.id.ivTeamBColor),
                (TextView) root.findViewById(R.id.tvTeamBLegend),
                (RecyclerView) root.findViewById(R.id.rvStatements),
                LockOverlayBinding.bind(root.findViewById(R.id.lockOverComparision)),
                (LinearLayout) root.findViewById(R.id.layFightingTotal),
                (CardView) root.findViewById(R.id.cardFightingTotal),
                (TextView) root.findViewById(R.id.tvFightingTotal),
                (SquaredImageView) root.findViewById(R.id.ivFilterFightingTotal),
                (SquaredImageView) root.findViewById(R.id.ivVideoFightingTotal),
                (SquaredImageView) root.findViewById(R.id.ivInfoFightingTotal),
                (SquaredImageView) root.findViewById(R.id.ivShareFightingTotal),
                (RecyclerView) root.findViewById(R.id.rvFightingTotal),
                LockOverlayBinding.bind(root.findViewById(R.id.lockFightingTotal)),
                (LinearLayout) root.findViewById(R.id.layBattingOrder),
                (CardView) root.findViewById(R.id.cardBattingOrder),
                (TextView) root.findViewById(R.id.tvBattingOrder),
                (SquaredImageView) root.findViewById(R.id.ivSwapBattingOrder),
                (SquaredImageView) root.findViewById(R.id.ivInfoBattingOrder),
                (SquaredImageView) root.findViewById(R.id.ivShareBattingOrder),
                (LinearLayout) root.findViewById(R.id.layTeamsBattingOrder),
                (TextView) root.findViewById(R.id.txtFielder1),
                (TextView) root.findViewById(R.id.txtFielder2),
                (TabLayout) root.findViewById(R.id.tabLayoutBattingOrder),
                (WrapContentViewPager) root.findViewById(R.id.viewPagerBattingOrder),
                LockOverlayBinding.bind(root.findViewById(R.id.lockBattingOrder)),
                (LinearLayout) root.findViewById(R.id.layBowlingOrder),
                (CardView) root.findViewById(R.id.cardBowlingOrder),
                (TextView) root.findViewById(R.id.tvBowlingOrder),
                (SquaredImageView) root.findViewById(R.id.ivInfoBowlingOrder),
                (SquaredImageView) root.findViewById(R.id.ivShareBowlingOrder),
                (LinearLayout) root.findViewById(R.id.layTeamsBowlingOrder),
                (TextView) root.findViewById(R.id.txtFielder1Bowling),
                (TextView) root.findViewById(R.id.txtFielder2Bowling),
                (TabLayout) root.findViewById(R.id.tabLayoutBowlingOrder),
                (WrapContentViewPager) root.findViewById(R.id.viewPagerBowlingOrder),
                LockOverlayBinding.bind(root.findViewById(R.id.lockBowlingOrder)),
                (LinearLayout) root.findViewById(R.id.layBatsmanAnalysis),
                (TextView) root.findViewById(R.id.tvBatsmanAnalysisTitle),
                (SquaredImageView) root.findViewById(R.id.ivVideoBatsmanAnalysis),
                (SquaredImageView) root.findViewById(R.id.ivInfoBatsmanAnalysis),
                (SquaredImageView) root.findViewById(R.id.ivShareBatsmanAnalysis),
                (TabLayout) root.findViewById(R.id.tabLayoutBatsmanAnalysis),
                (WrapContentViewPager) root.findViewById(R.id.viewPagerBatsmanAnalysis),
                LockOverlayBinding.bind(root.findViewById(R.id.lockBatsmanAnalysis)),
                (LinearLayout) root.findViewById(R.id.layBowlerAnalysis),
                (TextView) root.findViewById(R.id.tvBowlerAnalysisTitle),
                (SquaredImageView) root.findViewById(R.id.ivVideoBowlerAnalysis),
                (SquaredImageView) root.findViewById(R.id.ivInfoBowlerAnalysis),
                (SquaredImageView) root.findViewById(R.id.ivShareBowlerAnalysis),
                (TabLayout) root.findViewById(R.id.tabLayoutBowlerAnalysis),
                (WrapContentViewPager) root.findViewById(R.id.viewPagerBowlerAnalysis),
                LockOverlayBinding.bind(root.findViewById(R.id.lockBowlerAnalysis)));
    }

    /**
     * Returns the root the binding was built from, which is the view to place on screen; it is
     * never looked up again.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
