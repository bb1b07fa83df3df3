/*
 * Bundles tournament and organiser details, filled in one step by the all-arguments constructor,
 * so they can be handed between Android components as a Parcel. writeToParcel and the Parcel
 * constructor must agree on one fixed order, and that order differs from both the field
 * declaration order and the constructor parameter order. toString renders every field as text.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TournamentRegistrationRequest implements Parcelable {

    /**
     * createFromParcel delegates to the Parcel constructor, so that constructor's read order is
     * what any change to writeToParcel must match.
     */
    public static final Creator<TournamentRegistrationRequest> CREATOR = new Creator<TournamentRegistrationRequest>() {
        @Override
        public TournamentRegistrationRequest createFromParcel(Parcel in) {
            return new TournamentRegistrationRequest(in);
        }

        @Override
        public TournamentRegistrationRequest[] newArray(int size) {
            return new TournamentRegistrationRequest[size];
        }
    };
    private int tournamentId;
    private int tournamentInning;
    private String tournamentName;
    private String toDate;
    private String fromDate;
    private String ballType;
    private String aboutUs;
    /**
     * Stored as ints rather than booleans and written with writeInt; no range is checked, so any
     * int value passes through unchanged.
     */
    private int isActive;
    private int canContact;
    private String organizerName;
    private String organizerCountryCode;
    private String organizerContactNumber;
    private String organizerEmail;
    private String category;
    private String lang;
    private int associationId;
    private int associationYearId;
    /**
     * Both travel through the parcel as single bytes, 1 for true and 0 for false.
     */
    private boolean hasLogo;
    private boolean hasBanner;
    private String tournamentType;
    private String pitchType;
    private int matchCategory;

    /**
     * Leaves every String null, every int 0 and both flags false.
     */
    public TournamentRegistrationRequest() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order matters here, not names. For example, tournamentInning is written after
     * tournamentType, and the Parcel constructor reads it at that same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tournamentId);
        dest.writeString(tournamentName);
        dest.writeString(toDate);
        dest.writeString(fromDate);
        dest.writeString(ballType);
        dest.writeString(aboutUs);
        dest.writeInt(isActive);
        dest.writeInt(canContact);
        dest.writeString(organizerName);
        dest.writeString(organizerCountryCode);
        dest.writeString(organizerContactNumber);
        dest.writeString(organizerEmail);
        dest.writeString(category);
        // Booleans are encoded as one byte each because the reader turns a byte back into a flag
        // by comparing it with 1.
        dest.writeByte((byte) (hasLogo ? 1 : 0));
        dest.writeByte((byte) (hasBanner ? 1 : 0));
        dest.writeString(tournamentType);
        dest.writeInt(tournamentInning);
        dest.writeString(lang);
        dest.writeInt(associationId);
        dest.writeInt(associationYearId);
        dest.writeString(pitchType);
        dest.writeInt(matchCategory);
    }

    /**
     * Takes all 22 fields. toDate comes before fromDate, and both are Strings, so swapped
     * arguments still compile and silently exchange the dates.
     */
    public TournamentRegistrationRequest(int tournamentId, int associationId, int associationYearId, int tournamentInning, String tournamentName, String organizerName, String organizerCountryCode, String organizerContactNumber, String organizerEmail, String toDate, String fromDate, String ballType, String aboutUs, int isActive, int canContact, String category, boolean hasLogo, boolean hasBanner, String lang, String tournamentType, String pitchType, int matchCategory) {
        this.tournamentId = tournamentId;
        this.associationId = associationId;
        this.associationYearId = associationYearId;
        this.tournamentInning = tournamentInning;
        this.tournamentName = tournamentName;
        this.organizerName = organizerName;
        this.organizerCountryCode = organizerCountryCode;
        this.organizerContactNumber = organizerContactNumber;
        this.organizerEmail = organizerEmail;
        this.ballType = ballType;
        this.aboutUs = aboutUs;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.isActive = isActive;
        this.canContact = canContact;
        this.category = category;
        this.hasLogo = hasLogo;
        this.hasBanner = hasBanner;
        this.lang = lang;
        this.tournamentType = tournamentType;
        this.pitchType = pitchType;
        this.matchCategory = matchCategory;
    }

    /**
     * Mirrors writeToParcel read for read; a missing or extra read shifts every later field.
     */
    public TournamentRegistrationRequest(Parcel in) {
        tournamentId = in.readInt();
        tournamentName = in.readString();
        toDate = in.readString();
        fromDate = in.readString();
        ballType = in.readString();
        aboutUs = in.readString();
        isActive = in.readInt();
        canContact = in.readInt();
        organizerName = in.readString();
        organizerCountryCode = in.readString();
        organizerContactNumber = in.readString();
        organizerEmail = in.readString();
        category = in.readString();
        // Any byte other than 1 reads as false, which matches the 1/0 encoding above.
        hasLogo = in.readByte() == 1;
        hasBanner = in.readByte() == 1;
        tournamentType = in.readString();
        tournamentInning = in.readInt();
        lang = in.readString();
        associationId = in.readInt();
        associationYearId = in.readInt();
        pitchType = in.readString();
        matchCategory = in.readInt();
    }

    /**
     * Lists every field. It also includes
     * the organizer's contact number and email.
     */
    @Override
    public String toString() {
        // Null String fields print as the text null inside the quotes.
        return "TournamentRegistrationRequest{" +
                "tournamentId=" + tournamentId +
                ", tournamentInning=" + tournamentInning +
                ", tournamentName='" + tournamentName + '\'' +
                ", toDate='" + toDate + '\'' +
                ", fromDate='" + fromDate + '\'' +
                ", ballType='" + ballType + '\'' +
                ", aboutUs='" + aboutUs + '\'' +
                ", isActive=" + isActive +
                ", canContact=" + canContact +
                ", organizerName='" + organizerName + '\'' +
                ", organizerCountryCode='" + organizerCountryCode + '\'' +
                ", organizerContactNumber='" + organizerContactNumber + '\'' +
                ", organizerEmail='" + organizerEmail + '\'' +
                ", category='" + category + '\'' +
                ", lang='" + lang + '\'' +
                ", associationId=" + associationId +
                ", associationYearId=" + associationYearId +
                ", hasLogo=" + hasLogo +
                ", hasBanner=" + hasBanner +
                ", tournamentType='" + tournamentType + '\'' +
                ", pitchType='" + pitchType + '\'' +
                ", matchCategory=" + matchCategory +
                '}';
    }
}
