/*
 * Holds one team's insights payload. Gson fills the fields from the JSON keys named in
 * @SerializedName, and the Parcelable methods carry the same object between Android components.
 * writeToParcel and the Parcel constructor form one protocol: they must write and read the sixteen
 * fields in the same sequence, and that sequence differs from declaration order, since
 * tossInsights comes fifth. Getters and setters hand the stored references straight through, so
 * callers share and can change the stored lists.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Any field may be null. A key absent from the JSON leaves the initial null, and a null written to
 * the parcel reads back as null. Callers must check before iterating a list.
 */
public class TeamInsights implements Parcelable {
    /**
     * Android finds this public static field by its name to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Parcelable.Creator<TeamInsights> CREATOR = new Parcelable.Creator<TeamInsights>() {
        @Override
        public TeamInsights createFromParcel(Parcel source) {
            return new TeamInsights(source);
        }

        @Override
        public TeamInsights[] newArray(int size) {
            return new TeamInsights[size];
        }
    };
    @SerializedName("graph_config")
    @Expose
    private InsightsGraphConfigKt insightsGraphConfigKt = null;
    @SerializedName("statements")
    @Expose
    private BattingInsightsStatements statements = null;
    @SerializedName("statistics")
    @Expose
    private List<TitleValueModel> statistics = null;
    @SerializedName("last_matches")
    @Expose
    private List<TeamLastMatches> lastMatches = null;

    @SerializedName("overall_insights")
    @Expose
    private List<TitleValueModel> overallInsights = null;

    @SerializedName("top_batsmans")
    @Expose
    private List<TopBatsman> topBatsmans = null;
    @SerializedName("top_bowlers")
    @Expose
    private List<TopBowler> topBowlers = null;
    /**
     * Both runs graphs use the same element type, TeamRunsGivenGraph. Which one a list holds is
     * decided only by its JSON key: scored here, given in the next field.
     */
    @SerializedName("team_runs_scored_graph")
    @Expose
    private List<TeamRunsGivenGraph> teamRunsScoredGraph = null;
    @SerializedName("team_runs_given_graph")
    @Expose
    private List<TeamRunsGivenGraph> teamRunsGivenGraph = null;
    @SerializedName("players")
    @Expose
    private List<TeamPlayerCombination> players = null;

    @SerializedName("player_of_the_match")
    @Expose
    private List<PlayerOfTheMatch> playerOfTheMatch = null;

    /**
     * The given and scored breakdowns share the TypesOfRunsGraphData type and differ only by JSON
     * key and by their slot in the parcel.
     */
    @SerializedName("types_of_runs_given_graph_data")
    @Expose
    private TypesOfRunsGraphData typesOfRunsGivenGraphData;

    @SerializedName("types_of_runs_scored_graph_data")
    @Expose
    private TypesOfRunsGraphData typesOfRunsScoredGraphData;

    @SerializedName("toss_insights")
    @Expose
    private TossInsights tossInsights;

    @SerializedName("total_boundaries")
    @Expose
    private List<TitleValueModel> totalBoundaries = null;

    @SerializedName("extras")
    @Expose
    private List<ExtraGraphModel> extraGraphModelList = null;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, because the parcel stores no
     * names. Adding or moving one line on either side shifts every later read; swapping two
     * adjacent list reads, for example, would put statistics data into lastMatches. List generics
     * are erased, so such a mismatch would only show when the elements are used.
     */
    public TeamInsights(Parcel in) {
        // readValue returns null when null was written, so a missing config comes back as null
        // rather than failing.
        this.insightsGraphConfigKt = (InsightsGraphConfigKt) in.readValue(InsightsGraphConfigKt.class.getClassLoader());
        this.statements = (BattingInsightsStatements) in.readValue(BattingInsightsStatements.class.getClassLoader());
        // lists are read as new instances since the fields start out null
        this.statistics = in.readArrayList(TitleValueModel.class.getClassLoader());
        this.lastMatches = in.readArrayList(LastMatch.class.getClassLoader());
        // tossInsights is read fifth to match its fifth write, not its place among the field
        // declarations.
        this.tossInsights = (TossInsights) in.readValue(TossInsights.class.getClassLoader());
        this.overallInsights = in.readArrayList(TitleValueModel.class.getClassLoader());
        this.topBatsmans = in.readArrayList(TopBatsman.class.getClassLoader());
        this.topBowlers = in.readArrayList(TopBowler.class.getClassLoader());
        this.teamRunsScoredGraph = in.readArrayList(TeamRunsGivenGraph.class.getClassLoader());
        this.teamRunsGivenGraph = in.readArrayList(TeamRunsGivenGraph.class.getClassLoader());
        this.players = in.readArrayList(Player.class.getClassLoader());
        this.playerOfTheMatch = in.readArrayList(PlayerOfTheMatch.class.getClassLoader());
        this.typesOfRunsGivenGraphData = (TypesOfRunsGraphData) in.readValue(TypesOfRunsGraphData.class.getClassLoader());
        this.typesOfRunsScoredGraphData = (TypesOfRunsGraphData) in.readValue(TypesOfRunsGraphData.class.getClassLoader());
        this.totalBoundaries = in.readArrayList(TitleValueModel.class.getClassLoader());
        this.extraGraphModelList = in.readArrayList(ExtraGraphModel.class.getClassLoader());
    }

    /**
     * Gson uses this constructor, as do callers that fill the object through setters. Every field
     * stays null until it is set.
     */
    public TeamInsights() {
    }

    @Override
    public int describeContents() {
        // Zero declares that the contents hold no file descriptors.
        return 0;
    }

    /**
     * flags is ignored. writeValue tags each single value with its type. writeList records a
     * length, or a null marker, before the elements, which is how the constructor can restore null
     * lists.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.insightsGraphConfigKt);
        dest.writeValue(this.statements);
        dest.writeList(this.statistics);
        dest.writeList(this.lastMatches);
        // Written fifth; keep this in step with the constructor's fifth read.
        dest.writeValue(this.tossInsights);
        dest.writeList(this.overallInsights);
        dest.writeList(this.topBatsmans);
        dest.writeList(this.topBowlers);
        dest.writeList(this.teamRunsScoredGraph);
        dest.writeList(this.teamRunsGivenGraph);
        dest.writeList(this.players);
        dest.writeList(this.playerOfTheMatch);
        dest.writeValue(this.typesOfRunsGivenGraphData);
        dest.writeValue(this.typesOfRunsScoredGraphData);
        dest.writeList(this.totalBoundaries);
        dest.writeList(this.extraGraphModelList);
    }

    /**
     * Returns the stored list without copying, so changes made through it alter this object's
     * state; the result may be null.
     */
    public List<ExtraGraphModel> getExtraGraphModelList() {
        return extraGraphModelList;
    }

    public InsightsGraphConfigKt getInsightsGraphConfigKt() {
        return insightsGraphConfigKt;
    }

    public List<TeamLastMatches> getLastMatches() {
        return lastMatches;
    }

    public List<TitleValueModel> getOverallInsights() {
        return overallInsights;
    }

    public List<PlayerOfTheMatch> getPlayerOfTheMatch() {
        return playerOfTheMatch;
    }

    public List<TeamPlayerCombination> getPlayers() {
        return players;
    }

    public BattingInsightsStatements getStatements() {
        return statements;
    }

    public List<TitleValueModel> getStatistics() {
        return statistics;
    }

    public List<TeamRunsGivenGraph> getTeamRunsGivenGraph() {
        return teamRunsGivenGraph;
    }

    public List<TeamRunsGivenGraph> getTeamRunsScoredGraph() {
        return teamRunsScoredGraph;
    }

    public List<TopBatsman> getTopBatsmans() {
        return topBatsmans;
    }

    public List<TopBowler> getTopBowlers() {
        return topBowlers;
    }

    public TossInsights getTossInsights() {
        return tossInsights;
    }

    public List<TitleValueModel> getTotalBoundaries() {
        return totalBoundaries;
    }

    public TypesOfRunsGraphData getTypesOfRunsGivenGraphData() {
        return typesOfRunsGivenGraphData;
    }

    public TypesOfRunsGraphData getTypesOfRunsScoredGraphData() {
        return typesOfRunsScoredGraphData;
    }

    /**
     * Setters store the given reference as is, with no copy and no null check.
     */
    public void setExtraGraphModelList(List<ExtraGraphModel> extraGraphModelList) {
        this.extraGraphModelList = extraGraphModelList;
    }

    public void setInsightsGraphConfigKt(InsightsGraphConfigKt insightsGraphConfigKt) {
        this.insightsGraphConfigKt = insightsGraphConfigKt;
    }

    public void setLastMatches(List<TeamLastMatches> lastMatches) {
        this.lastMatches = lastMatches;
    }

    public void setOverallInsights(List<TitleValueModel> overallInsights) {
        this.overallInsights = overallInsights;
    }

    public void setPlayerOfTheMatch(List<PlayerOfTheMatch> playerOfTheMatch) {
        this.playerOfTheMatch = playerOfTheMatch;
    }

    public void setPlayers(List<TeamPlayerCombination> players) {
        this.players = players;
    }

    public void setStatements(BattingInsightsStatements statements) {
        this.statements = statements;
    }

    public void setStatistics(List<TitleValueModel> statistics) {
        this.statistics = statistics;
    }

    public void setTeamRunsGivenGraph(List<TeamRunsGivenGraph> teamRunsGivenGraph) {
        this.teamRunsGivenGraph = teamRunsGivenGraph;
    }

    public void setTeamRunsScoredGraph(List<TeamRunsGivenGraph> teamRunsScoredGraph) {
        this.teamRunsScoredGraph = teamRunsScoredGraph;
    }

    public void setTopBatsmans(List<TopBatsman> topBatsmans) {
        this.topBatsmans = topBatsmans;
    }

    public void setTopBowlers(List<TopBowler> topBowlers) {
        this.topBowlers = topBowlers;
    }

    public void setTossInsights(TossInsights tossInsights) {
        this.tossInsights = tossInsights;
    }

    public void setTotalBoundaries(List<TitleValueModel> totalBoundaries) {
        this.totalBoundaries = totalBoundaries;
    }

    public void setTypesOfRunsGivenGraphData(TypesOfRunsGraphData typesOfRunsGivenGraphData) {
        this.typesOfRunsGivenGraphData = typesOfRunsGivenGraphData;
    }

    public void setTypesOfRunsScoredGraphData(TypesOfRunsGraphData typesOfRunsScoredGraphData) {
        this.typesOfRunsScoredGraphData = typesOfRunsScoredGraphData;
    }
}
