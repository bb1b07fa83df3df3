package com.norvirex.norvirex.model;

/**
 * An award a tournament gives (its kind, name and description), as the organiser picks one to
 * give to a player.
 */
public class AwardListModel {

    private int tournamentAwardId;

    private String awardType;

    private String awardText;

    private String description;

    public AwardListModel() {
    }

    public int getTournamentAwardId() {
        return tournamentAwardId;
    }

    public void setTournamentAwardId(int tournamentAwardId) {
        this.tournamentAwardId = tournamentAwardId;
    }

    public String getAwardType() {
        return awardType;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    public String getAwardText() {
        return awardText;
    }

    public void setAwardText(String awardText) {
        this.awardText = awardText;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
