/*
 * Holds thirteen Integer settings, each read from its own JSON key through Gson, and passes them
 * between components as a Parcelable. Both constructors first set every field to the same boxed 0.
 * The Parcel constructor then overwrites each field with readValue, in exactly the order
 * writeToParcel writes them. That order is not the declaration order: it starts with
 * playerWithThisBadgeLeaderboard and ends with isTeamHeadToHeadInsightsBehindPaywall. Because
 * every field is an Integer, reordering one side only would swap values silently rather than fail
 * on a cast. Any field can still be null after a setter call or a parcel round trip.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumFeaturesSettings implements android.os.Parcelable {

    /**
     * Android looks up this static field by name to rebuild the settings from a parcel.
     */
    public static final com.norvirex.norvirex.model.PremiumFeaturesSettings.CREATOR CREATOR = new com.norvirex.norvirex.model.PremiumFeaturesSettings.CREATOR(null);
    @Expose
    @SerializedName("analysis_match_scorecard")
    private Integer analysisMatchScorecard;
    @Expose
    @SerializedName("blocker_follower")
    private Integer blockerFollower;
    @Expose
    @SerializedName("boundary_tracker")
    private Integer boundaryTracker;
    @Expose
    @SerializedName("career_level_wagon_wheel")
    private Integer careerLevelWagonWheel;
    @Expose
    @SerializedName("ch_highlight")
    private Integer chHighlight;
    @Expose
    @SerializedName("ch_highlight_free_video_count")
    private Integer chHighlightFreeVideoCount;
    /**
     * Its getter keeps the is prefix (isTeamHeadToHeadInsightsBehindPaywall), while its setter
     * drops it (setTeamHeadToHeadInsightsBehindPaywall).
     */
    @Expose
    @SerializedName("is_team_head_to_head_insights_behind_paywall")
    private Integer isTeamHeadToHeadInsightsBehindPaywall;
    @Expose
    @SerializedName("player_stats_table_view")
    private Integer playerStatsTableView;
    @Expose
    @SerializedName("player_with_this_badge_leaderboard")
    private Integer playerWithThisBadgeLeaderboard;
    @Expose
    @SerializedName("popular_action")
    private Integer popularAction;
    @Expose
    @SerializedName("save_player_filter")
    private Integer savePlayerFilter;
    @Expose
    @SerializedName("scorecard_insights")
    private Integer scorecardInsights;
    @Expose
    @SerializedName("team_partnership_leaderboard")
    private Integer teamPartnershipLeaderboard;

    /**
     * One boxed 0 is shared by all thirteen fields; Integer is immutable, so a setter on one field
     * replaces that reference and never changes another field.
     */
    public PremiumFeaturesSettings() {
        Integer num = 0;
        this.playerWithThisBadgeLeaderboard = num;
        this.boundaryTracker = num;
        this.analysisMatchScorecard = num;
        this.scorecardInsights = num;
        this.savePlayerFilter = num;
        this.blockerFollower = num;
        this.popularAction = num;
        this.careerLevelWagonWheel = num;
        this.chHighlight = num;
        this.chHighlightFreeVideoCount = num;
        this.teamPartnershipLeaderboard = num;
        this.playerStatsTableView = num;
        this.isTeamHeadToHeadInsightsBehindPaywall = num;
    }

    /**
     * The 0 defaults below are all overwritten by the reads that follow; they only matter until
     * then.
     */
    public PremiumFeaturesSettings(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Integer num = 0;
        this.playerWithThisBadgeLeaderboard = num;
        this.boundaryTracker = num;
        this.analysisMatchScorecard = num;
        this.scorecardInsights = num;
        this.savePlayerFilter = num;
        this.blockerFollower = num;
        this.popularAction = num;
        this.careerLevelWagonWheel = num;
        this.chHighlight = num;
        this.chHighlightFreeVideoCount = num;
        this.teamPartnershipLeaderboard = num;
        this.playerStatsTableView = num;
        this.isTeamHeadToHeadInsightsBehindPaywall = num;
        // int.class is a primitive type, so getClassLoader returns null here; readValue still
        // rebuilds Integer values from the type tag that writeValue stored.
        Class<Integer> cls = int.class;
        // Reads follow the write order in writeToParcel, one value per field.
        this.playerWithThisBadgeLeaderboard = (Integer) parcel.readValue(cls.getClassLoader());
        this.boundaryTracker = (Integer) parcel.readValue(cls.getClassLoader());
        this.analysisMatchScorecard = (Integer) parcel.readValue(cls.getClassLoader());
        this.scorecardInsights = (Integer) parcel.readValue(cls.getClassLoader());
        this.savePlayerFilter = (Integer) parcel.readValue(cls.getClassLoader());
        this.blockerFollower = (Integer) parcel.readValue(cls.getClassLoader());
        this.popularAction = (Integer) parcel.readValue(cls.getClassLoader());
        this.careerLevelWagonWheel = (Integer) parcel.readValue(cls.getClassLoader());
        this.chHighlight = (Integer) parcel.readValue(cls.getClassLoader());
        this.chHighlightFreeVideoCount = (Integer) parcel.readValue(cls.getClassLoader());
        this.teamPartnershipLeaderboard = (Integer) parcel.readValue(cls.getClassLoader());
        this.playerStatsTableView = (Integer) parcel.readValue(cls.getClassLoader());
        this.isTeamHeadToHeadInsightsBehindPaywall = (Integer) parcel.readValue(cls.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns whatever was last set or unparcelled, which can be null despite the 0 default.
     */
    public final Integer getAnalysisMatchScorecard() {
        return this.analysisMatchScorecard;
    }

    public final Integer getBlockerFollower() {
        return this.blockerFollower;
    }

    public final Integer getBoundaryTracker() {
        return this.boundaryTracker;
    }

    public final Integer getCareerLevelWagonWheel() {
        return this.careerLevelWagonWheel;
    }

    public final Integer getChHighlight() {
        return this.chHighlight;
    }

    public final Integer getChHighlightFreeVideoCount() {
        return this.chHighlightFreeVideoCount;
    }

    public final Integer getPlayerStatsTableView() {
        return this.playerStatsTableView;
    }

    public final Integer getPlayerWithThisBadgeLeaderboard() {
        return this.playerWithThisBadgeLeaderboard;
    }

    public final Integer getPopularAction() {
        return this.popularAction;
    }

    public final Integer getSavePlayerFilter() {
        return this.savePlayerFilter;
    }

    public final Integer getScorecardInsights() {
        return this.scorecardInsights;
    }

    public final Integer getTeamPartnershipLeaderboard() {
        return this.teamPartnershipLeaderboard;
    }

    public final Integer isTeamHeadToHeadInsightsBehindPaywall() {
        return this.isTeamHeadToHeadInsightsBehindPaywall;
    }

    public final void setAnalysisMatchScorecard(Integer analysisMatchScorecard) {
        this.analysisMatchScorecard = analysisMatchScorecard;
    }

    public final void setBlockerFollower(Integer blockerFollower) {
        this.blockerFollower = blockerFollower;
    }

    public final void setBoundaryTracker(Integer boundaryTracker) {
        this.boundaryTracker = boundaryTracker;
    }

    public final void setCareerLevelWagonWheel(Integer careerLevelWagonWheel) {
        this.careerLevelWagonWheel = careerLevelWagonWheel;
    }

    public final void setChHighlight(Integer chHighlight) {
        this.chHighlight = chHighlight;
    }

    public final void setChHighlightFreeVideoCount(Integer chHighlightFreeVideoCount) {
        this.chHighlightFreeVideoCount = chHighlightFreeVideoCount;
    }

    public final void setPlayerStatsTableView(Integer playerStatsTableView) {
        this.playerStatsTableView = playerStatsTableView;
    }

    public final void setPlayerWithThisBadgeLeaderboard(Integer playerWithThisBadgeLeaderboard) {
        this.playerWithThisBadgeLeaderboard = playerWithThisBadgeLeaderboard;
    }

    public final void setPopularAction(Integer popularAction) {
        this.popularAction = popularAction;
    }

    public final void setSavePlayerFilter(Integer savePlayerFilter) {
        this.savePlayerFilter = savePlayerFilter;
    }

    public final void setScorecardInsights(Integer scorecardInsights) {
        this.scorecardInsights = scorecardInsights;
    }

    public final void setTeamHeadToHeadInsightsBehindPaywall(Integer isTeamHeadToHeadInsightsBehindPaywall) {
        this.isTeamHeadToHeadInsightsBehindPaywall = isTeamHeadToHeadInsightsBehindPaywall;
    }

    public final void setTeamPartnershipLeaderboard(Integer teamPartnershipLeaderboard) {
        this.teamPartnershipLeaderboard = teamPartnershipLeaderboard;
    }

    /**
     * writeValue stores a type tag with each value, so a null field comes back as null and a value
     * such as 1 comes back as Integer 1; this order must match the reads in the Parcel
     * constructor.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeValue(this.playerWithThisBadgeLeaderboard);
        parcel.writeValue(this.boundaryTracker);
        parcel.writeValue(this.analysisMatchScorecard);
        parcel.writeValue(this.scorecardInsights);
        parcel.writeValue(this.savePlayerFilter);
        parcel.writeValue(this.blockerFollower);
        parcel.writeValue(this.popularAction);
        parcel.writeValue(this.careerLevelWagonWheel);
        parcel.writeValue(this.chHighlight);
        parcel.writeValue(this.chHighlightFreeVideoCount);
        parcel.writeValue(this.teamPartnershipLeaderboard);
        parcel.writeValue(this.playerStatsTableView);
        parcel.writeValue(this.isTeamHeadToHeadInsightsBehindPaywall);
    }

    /**
     * Creator whose createFromParcel just calls the Parcel constructor; newArray returns an array
     * of nulls of the requested size.
     */
    public static final class CREATOR implements Parcelable.Creator<com.norvirex.norvirex.model.PremiumFeaturesSettings> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        public PremiumFeaturesSettings createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PremiumFeaturesSettings(parcel);
        }

        public PremiumFeaturesSettings[] newArray(int size) {
            return new PremiumFeaturesSettings[size];
        }
    }
}
