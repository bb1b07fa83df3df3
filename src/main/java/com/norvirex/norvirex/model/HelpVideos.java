/*
 * Holds five strings, one for each of the JSON keys round_group, add_tournament_team,
 * register_tournament, start_match and add_scorer, filled by Gson; it has getters and setters and
 * no Parcel support.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class HelpVideos {

    /**
     * Every field starts as an empty string, so an instance made with the no-argument constructor
     * returns "" rather than null for any key the JSON does not contain.
     */
    @SerializedName("round_group")
    @Expose
    private String roundGroupVideo = "";

    @SerializedName("add_tournament_team")
    @Expose
    private String addTournamentTeamVideo = "";

    @SerializedName("register_tournament")
    @Expose
    private String registerTournamentVideo = "";

    @SerializedName("start_match")
    @Expose
    private String startMatchVideo = "";

    @SerializedName("add_scorer")
    @Expose
    private String addScorerVideo = "";

    public final String getRoundGroupVideo() {
        return this.roundGroupVideo;
    }

    public final void setRoundGroupVideo(String roundGroupVideo) {
        this.roundGroupVideo = roundGroupVideo;
    }

    public final String getAddTournamentTeamVideo() {
        return this.addTournamentTeamVideo;
    }

    public final void setAddTournamentTeamVideo(String addTournamentTeamVideo) {
        this.addTournamentTeamVideo = addTournamentTeamVideo;
    }

    public final String getRegisterTournamentVideo() {
        return this.registerTournamentVideo;
    }

    public final void setRegisterTournamentVideo(String registerTournamentVideo) {
        this.registerTournamentVideo = registerTournamentVideo;
    }

    public final String getStartMatchVideo() {
        return this.startMatchVideo;
    }

    public final void setStartMatchVideo(String startMatchVideo) {
        this.startMatchVideo = startMatchVideo;
    }

    public final String getAddScorerVideo() {
        return this.addScorerVideo;
    }

    public final void setAddScorerVideo(String addScorerVideo) {
        this.addScorerVideo = addScorerVideo;
    }
}
