/*
 * Binds the upcoming match insights screen, which repeats one pattern per insight card: a
 * container, a title, a help icon, a data block and a lock text. inflate builds the layout and
 * hands its root to bind. bind finds every view by id and passes them, in one long positional
 * call, to the private constructor, which only stores them. The binding holds no other state, and
 * its fields are final, so the references never change after construction.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_upcoming_match_insights (UpcomingMatchInsightsActivityKt): the title and loading bar,
 * the match detail, and the outcome of all matches, toss, batting order and bowling order cards, each with its
 * title, help video icon, data block and lock message.
 */
public final class UpcomingMatchInsightsBinding {
    /**
     * getRoot returns this field, which is the same view that was passed to bind, cast to
     * LinearLayout.
     */
    private final LinearLayout rootView;
    public final TextView tvTitle;
    /**
     * Nothing in this class changes the visibility of the progress bar; callers toggle it.
     */
    public final ProgressBar progressBar;
    public final TextView tvDetail;
    public final LinearLayout matchDetailContent;
    public final TextView tvMatchDetail;
    /**
     * This is the first of four cards with the same shape: content container, title, help image,
     * data layout and lock text. The toss, batting order and bowling order groups below follow it
     * field for field.
     */
    public final LinearLayout outcomeOfAllMatchesContent;
    public final TextView tvOutcomeOfAllMatchesTitle;
    public final ImageView outcomeOfAllMatchesHelpVideo;
    /**
     * bind looks up R.id.lnrOutComOfALLData with exactly this spelling, so the layout id must keep
     * that spelling even if the field itself is renamed.
     */
    public final LinearLayout lnrOutComOfALLData;
    public final TextView tvOutcomeOfAllMatches;
    /**
     * Typed TextView, so the lock element in the layout must be a TextView or a subclass of it for
     * the cast in bind to pass.
     */
    public final TextView viewOutComOfALLLock;
    public final LinearLayout tossInsightsContent;
    public final TextView tvTossInsightsTitle;
    public final ImageView tossInsightsHelpVideo;
    public final LinearLayout lnrTossInsightsData;
    public final TextView tvTossInsights;
    public final TextView viewTossInsightsLock;
    public final LinearLayout battingOrderContent;
    public final TextView tvBattingOrderTitle;
    public final ImageView battingOrderHelpVideo;
    public final LinearLayout lnrBattingOrderData;
    /**
     * Unlike the outcome and toss cards, this card's data fields are two RecyclerViews, one for
     * team A and one for team B, rather than a single TextView.
     */
    public final RecyclerView rvBattingOrderTeamA;
    public final RecyclerView rvBattingOrderTeamB;
    public final TextView viewBattingOrderLock;
    public final LinearLayout bowlingOrderContent;
    public final TextView tvBowlingOrderTitle;
    public final ImageView bowlingOrderHelpVideo;
    public final LinearLayout lnrBowlingOrderData;
    public final RecyclerView rvBowlingOrderTeamA;
    public final RecyclerView rvBowlingOrderTeamB;
    public final TextView viewBowlingOrderLock;

    /**
     * Stores the thirty-two references exactly as given, with no null checks. The parameters are
     * positional and many share a type, so swapping two TextView arguments in bind still compiles
     * and silently crosses the fields.
     */
    private UpcomingMatchInsightsBinding(LinearLayout rootView, TextView tvTitle, ProgressBar progressBar, TextView tvDetail, LinearLayout matchDetailContent, TextView tvMatchDetail, LinearLayout outcomeOfAllMatchesContent, TextView tvOutcomeOfAllMatchesTitle, ImageView outcomeOfAllMatchesHelpVideo, LinearLayout lnrOutComOfALLData, TextView tvOutcomeOfAllMatches, TextView viewOutComOfALLLock, LinearLayout tossInsightsContent, TextView tvTossInsightsTitle, ImageView tossInsightsHelpVideo, LinearLayout lnrTossInsightsData, TextView tvTossInsights, TextView viewTossInsightsLock, LinearLayout battingOrderContent, TextView tvBattingOrderTitle, ImageView battingOrderHelpVideo, LinearLayout lnrBattingOrderData, RecyclerView rvBattingOrderTeamA, RecyclerView rvBattingOrderTeamB, TextView viewBattingOrderLock, LinearLayout bowlingOrderContent, TextView tvBowlingOrderTitle, ImageView bowlingOrderHelpVideo, LinearLayout lnrBowlingOrderData, RecyclerView rvBowlingOrderTeamA, RecyclerView rvBowlingOrderTeamB, TextView viewBowlingOrderLock) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.progressBar = progressBar;
        this.tvDetail = tvDetail;
        this.matchDetailContent = matchDetailContent;
        this.tvMatchDetail = tvMatchDetail;
        this.outcomeOfAllMatchesContent = outcomeOfAllMatchesContent;
        this.tvOutcomeOfAllMatchesTitle = tvOutcomeOfAllMatchesTitle;
        this.outcomeOfAllMatchesHelpVideo = outcomeOfAllMatchesHelpVideo;
        this.lnrOutComOfALLData = lnrOutComOfALLData;
        this.tvOutcomeOfAllMatches = tvOutcomeOfAllMatches;
        this.viewOutComOfALLLock = viewOutComOfALLLock;
        this.tossInsightsContent = tossInsightsContent;
        this.tvTossInsightsTitle = tvTossInsightsTitle;
        this.tossInsightsHelpVideo = tossInsightsHelpVideo;
        this.lnrTossInsightsData = lnrTossInsightsData;
        this.tvTossInsights = tvTossInsights;
        this.viewTossInsightsLock = viewTossInsightsLock;
        this.battingOrderContent = battingOrderContent;
        this.tvBattingOrderTitle = tvBattingOrderTitle;
        this.battingOrderHelpVideo = battingOrderHelpVideo;
        this.lnrBattingOrderData = lnrBattingOrderData;
        this.rvBattingOrderTeamA = rvBattingOrderTeamA;
        this.rvBattingOrderTeamB = rvBattingOrderTeamB;
        this.viewBattingOrderLock = viewBattingOrderLock;
        this.bowlingOrderContent = bowlingOrderContent;
        this.tvBowlingOrderTitle = tvBowlingOrderTitle;
        this.bowlingOrderHelpVideo = bowlingOrderHelpVideo;
        this.lnrBowlingOrderData = lnrBowlingOrderData;
        this.rvBowlingOrderTeamA = rvBowlingOrderTeamA;
        this.rvBowlingOrderTeamB = rvBowlingOrderTeamB;
        this.viewBowlingOrderLock = viewBowlingOrderLock;
    }

    public static UpcomingMatchInsightsBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are dropped and the view is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false in the inflate call, so the returned view is the layout root rather
     * than parent. When attachToParent is true the root is then added to parent, which must not be
     * null.
     */
    public static UpcomingMatchInsightsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_upcoming_match_insights, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UpcomingMatchInsightsBinding bind(View root) {
        // The argument order here must match the constructor's parameter order one for one. Each
        // findViewById returns null when the id is not found. Each explicit cast throws
        // ClassCastException when the view is of another class, for example a TextView in the
        // layout under R.id.rvBattingOrderTeamA.
        return new UpcomingMatchInsightsBinding((LinearLayout) root,
                (TextView) root.findViewById(R.id.tvTitle),
                (ProgressBar) root.findViewById(R.id.progressBar),
                (TextView) root.findViewById(R.id.tvDetail),
                (LinearLayout) root.findViewById(R.id.matchDetailContent),
                (TextView) root.findViewById(R.id.tvMatchDetail),
                (LinearLayout) root.findViewById(R.id.outcomeOfAllMatchesContent),
                (TextView) root.findViewById(R.id.tvOutcomeOfAllMatchesTitle),
                (ImageView) root.findViewById(R.id.outcomeOfAllMatchesHelpVideo),
                (LinearLayout) root.findViewById(R.id.lnrOutComOfALLData),
                (TextView) root.findViewById(R.id.tvOutcomeOfAllMatches),
                (TextView) root.findViewById(R.id.viewOutComOfALLLock),
                (LinearLayout) root.findViewById(R.id.tossInsightsContent),
                (TextView) root.findViewById(R.id.tvTossInsightsTitle),
                (ImageView) root.findViewById(R.id.tossInsightsHelpVideo),
                (LinearLayout) root.findViewById(R.id.lnrTossInsightsData),
                (TextView) root.findViewById(R.id.tvTossInsights),
                (TextView) root.findViewById(R.id.viewTossInsightsLock),
                (LinearLayout) root.findViewById(R.id.battingOrderContent),
                (TextView) root.findViewById(R.id.tvBattingOrderTitle),
                (ImageView) root.findViewById(R.id.battingOrderHelpVideo),
                (LinearLayout) root.findViewById(R.id.lnrBattingOrderData),
                (RecyclerView) root.findViewById(R.id.rvBattingOrderTeamA),
                (RecyclerView) root.findViewById(R.id.rvBattingOrderTeamB),
                (TextView) root.findViewById(R.id.viewBattingOrderLock),
                (LinearLayout) root.findViewById(R.id.bowlingOrderContent),
                (TextView) root.findViewById(R.id.tvBowlingOrderTitle),
                (ImageView) root.findViewById(R.id.bowlingOrderHelpVideo),
                (LinearLayout) root.findViewById(R.id.lnrBowlingOrderData),
                (RecyclerView) root.findViewById(R.id.rvBowlingOrderTeamA),
                (RecyclerView) root.findViewById(R.id.rvBowlingOrderTeamB),
                (TextView) root.findViewById(R.id.viewBowlingOrderLock));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
