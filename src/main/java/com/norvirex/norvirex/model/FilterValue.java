/*
 * Collects the filter selections to apply, one string per criterion: association, tournament,
 * team, ball type, match format, overs, years, categories, ground, opponent, other, status, city,
 * looking type id and name, pitch type, slots and prices. Nothing here fills the fields from JSON.
 * Callers set them through the setters, the object is copied between components as a Parcel, and
 * toString prints every field. writeToParcel and the Parcel constructor handle the nineteen fields
 * as plain strings in one shared order, so each position in both methods must name the same field.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FilterValue implements Parcelable {
    /**
     * Built through the public marker constructor with null, which only forwards to the private
     * constructor.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    /**
     * Every field starts null and stays null until its setter runs. Each criterion is held as a
     * single string, and this class neither splits nor checks its contents, so keeping any format
     * is up to the caller.
     */
    private String associationIds;
    private String tournamentIds;
    private String teamIds;
    private String ballTypes;
    private String matchFormats;
    private String overs;
    private String years;
    private String tournamentCategories;
    private String matchCategories;
    private String groundIds;
    private String opponentTeamIds;
    private String otherIds;
    private String statusIds;
    private String cityIds;
    /**
     * lookingTypeId and lookingTypeName are separate strings, and setting one does not update the
     * other.
     */
    private String lookingTypeId;
    private String lookingTypeName;
    private String pitchTypeIds;
    private String slots;
    private String prices;

    public FilterValue() {
    }

    public final String getAssociationIds() {
        return associationIds;
    }

    public final void setAssociationIds(String associationIds) {
        this.associationIds = associationIds;
    }

    public final String getBallTypes() {
        return ballTypes;
    }

    public final void setBallTypes(String ballTypes) {
        this.ballTypes = ballTypes;
    }

    public final String getCityIds() {
        return cityIds;
    }

    public final void setCityIds(String cityIds) {
        this.cityIds = cityIds;
    }

    public final String getGroundIds() {
        return groundIds;
    }

    public final void setGroundIds(String groundIds) {
        this.groundIds = groundIds;
    }

    public final String getLookingTypeId() {
        return lookingTypeId;
    }

    public final void setLookingTypeId(String lookingTypeId) {
        this.lookingTypeId = lookingTypeId;
    }

    public final String getLookingTypeName() {
        return lookingTypeName;
    }

    public final void setLookingTypeName(String lookingTypeName) {
        this.lookingTypeName = lookingTypeName;
    }

    public final String getMatchCategories() {
        return matchCategories;
    }

    public final void setMatchCategories(String matchCategories) {
        this.matchCategories = matchCategories;
    }

    public final String getMatchFormats() {
        return matchFormats;
    }

    public final void setMatchFormats(String matchFormats) {
        this.matchFormats = matchFormats;
    }

    public final String getOpponentTeamIds() {
        return opponentTeamIds;
    }

    public final void setOpponentTeamIds(String opponentTeamIds) {
        this.opponentTeamIds = opponentTeamIds;
    }

    public final String getOtherIds() {
        return otherIds;
    }

    public final void setOtherIds(String otherIds) {
        this.otherIds = otherIds;
    }

    public final String getOvers() {
        return overs;
    }

    public final void setOvers(String overs) {
        this.overs = overs;
    }

    public final String getPitchTypeIds() {
        return pitchTypeIds;
    }

    public final void setPitchTypeIds(String pitchTypeIds) {
        this.pitchTypeIds = pitchTypeIds;
    }

    public final String getPrices() {
        return prices;
    }

    public final void setPrices(String prices) {
        this.prices = prices;
    }

    public final String getSlots() {
        return slots;
    }

    public final void setSlots(String slots) {
        this.slots = slots;
    }

    public final String getStatusIds() {
        return statusIds;
    }

    public final void setStatusIds(String statusIds) {
        this.statusIds = statusIds;
    }

    public final String getTeamIds() {
        return teamIds;
    }

    public final void setTeamIds(String teamIds) {
        this.teamIds = teamIds;
    }

    public final String getTournamentCategories() {
        return tournamentCategories;
    }

    public final void setTournamentCategories(String tournamentCategories) {
        this.tournamentCategories = tournamentCategories;
    }

    public final String getTournamentIds() {
        return tournamentIds;
    }

    public final void setTournamentIds(String tournamentIds) {
        this.tournamentIds = tournamentIds;
    }

    public final String getYears() {
        return years;
    }

    public final void setYears(String years) {
        this.years = years;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, and a null field prints as the word null, so an
        // unset filter shows up as such.
        return "FilterValue(associationIds=" + this.associationIds + ", tournamentIds=" + this.tournamentIds + ", teamIds=" + this.teamIds + ", ballTypes=" + this.ballTypes + ", matchFormats=" + this.matchFormats + ", overs=" + this.overs + ", years=" + this.years + ", tournamentCategories=" + this.tournamentCategories + ", matchCategories=" + this.matchCategories + ", groundIds=" + this.groundIds + ", opponentTeamIds=" + this.opponentTeamIds + ", otherIds=" + this.otherIds + ", statusIds=" + this.statusIds + ", cityIds=" + this.cityIds + ", lookingTypeId=" + this.lookingTypeId + ", lookingTypeName=" + this.lookingTypeName + ", pitchTypeIds=" + this.pitchTypeIds + ", slots=" + this.slots + ", prices=" + this.prices + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Throws before any field is written if the parcel is null.
        Intrinsics.checkNotNullParameter(parcel, "parcel");

        // writeString stores null as a marker that readString returns as null, so unset filters
        // stay unset after the round trip. This order is the contract with the Parcel constructor:
        // swapping overs and years here alone would make a rebuilt object report the years value
        // as overs.
        parcel.writeString(associationIds);
        parcel.writeString(tournamentIds);
        parcel.writeString(teamIds);
        parcel.writeString(ballTypes);
        parcel.writeString(matchFormats);
        parcel.writeString(overs);
        parcel.writeString(years);
        parcel.writeString(tournamentCategories);
        parcel.writeString(matchCategories);
        parcel.writeString(groundIds);
        parcel.writeString(opponentTeamIds);
        parcel.writeString(otherIds);
        parcel.writeString(statusIds);
        parcel.writeString(cityIds);
        parcel.writeString(lookingTypeId);
        parcel.writeString(lookingTypeName);
        parcel.writeString(pitchTypeIds);
        parcel.writeString(slots);
        parcel.writeString(prices);
    }

    @Override
    public int describeContents() {
        // No field is a file descriptor, so no special contents flag is needed.
        return 0;
    }

    public static final class CREATOR implements Parcelable.Creator<FilterValue> {
        private CREATOR() {
        }

        @Override
        public FilterValue createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Delegates to the Parcel constructor, which reads every field back.
            return new FilterValue(parcel);
        }

        @Override
        public FilterValue[] newArray(int i) {
            // Returns an array of i null slots for the framework to fill.
            return new FilterValue[i];
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }

    public FilterValue(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");

        // Reads follow the exact sequence of writeToParcel, with associationIds first and prices
        // last. A new field has to go in at the same position in both methods.
        associationIds = parcel.readString();
        tournamentIds = parcel.readString();
        teamIds = parcel.readString();
        ballTypes = parcel.readString();
        matchFormats = parcel.readString();
        overs = parcel.readString();
        years = parcel.readString();
        tournamentCategories = parcel.readString();
        matchCategories = parcel.readString();
        groundIds = parcel.readString();
        opponentTeamIds = parcel.readString();
        otherIds = parcel.readString();
        statusIds = parcel.readString();
        cityIds = parcel.readString();
        lookingTypeId = parcel.readString();
        lookingTypeName = parcel.readString();
        pitchTypeIds = parcel.readString();
        slots = parcel.readString();
        prices = parcel.readString();
    }
}
