/*
 * Holds one match note entry read from server JSON and passes it between Android components as a
 * Parcelable. The JSON constructor fills the team, innings, day and note text, while
 * matchNoteTitle stays null until setMatchNoteTitle is called.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MatchNotesModel implements Parcelable {

    private int teamId;
    private int innings;
    private int day;
    private String matchNote;
    private String matchNoteTitle;

    /**
     * optInt and optString fall back to 0 and an empty string, so a missing inning key gives
     * innings 0; note that the JSON key is the singular inning.
     */
    public MatchNotesModel(JSONObject object) {
        teamId = object.optInt("team_id");
        innings = object.optInt("inning");
        day = object.optInt("day");
        matchNote = object.optString("note");
    }

    public int getTeamId() {
        return this.teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getInnings() {
        return this.innings;
    }

    public void setInnings(int innings) {
        this.innings = innings;
    }

    public int getDay() {
        return this.day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getMatchNote() {
        return this.matchNote;
    }

    public void setMatchNote(String matchNote) {
        this.matchNote = matchNote;
    }

    public String getMatchNoteTitle() {
        return this.matchNoteTitle;
    }

    public void setMatchNoteTitle(String matchNoteTitle) {
        this.matchNoteTitle = matchNoteTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Three ints and then two strings, read back in the same order by the Parcel constructor;
        // the title is written too, so a title set before parceling survives the copy.
        parcel.writeInt(teamId);
        parcel.writeInt(innings);
        parcel.writeInt(day);
        parcel.writeString(matchNote);
        parcel.writeString(matchNoteTitle);
    }

    public MatchNotesModel(Parcel parcel) {
        this.teamId = parcel.readInt();
        this.innings = parcel.readInt();
        this.day = parcel.readInt();
        this.matchNote = parcel.readString();
        this.matchNoteTitle = parcel.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances; newArray returns an array
     * whose slots all start null.
     */
    public static final Parcelable.Creator<MatchNotesModel> CREATOR = new Parcelable.Creator<MatchNotesModel>() {
        @Override
        public MatchNotesModel createFromParcel(Parcel parcel) {
            return new MatchNotesModel(parcel);
        }

        @Override
        public MatchNotesModel[] newArray(int size) {
            return new MatchNotesModel[size];
        }
    };
}
