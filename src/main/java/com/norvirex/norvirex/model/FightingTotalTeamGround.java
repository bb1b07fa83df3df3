/*
 * Carries one ground-level fighting-total row read by Gson: a ground, a title, overs, a match
 * count, two bat values, and text to show when there is no stat. writeToParcel and the Parcel
 * constructor share a fixed order: ground, overs, matches, bat1, bat2, blankStatText. The numbers
 * and the optional strings go through writeValue and readValue so that nulls survive.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FightingTotalTeamGround implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);

    @Expose
    @SerializedName("ground")
    private String ground;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("overs")
    private Integer overs;
    /**
     * Starts as "-" so a row parsed without bat_1 still has text, because Gson builds through the
     * no-argument constructor and leaves absent keys untouched. A null read from a parcel does
     * overwrite it.
     */
    @Expose
    @SerializedName("bat_1")
    private String bat1 = "-";
    @Expose
    @SerializedName("matches")
    private Integer matches;
    /**
     * Takes the same "-" default as bat1, here for the bat_2 key.
     */
    @Expose
    @SerializedName("bat_2")
    private String bat2 = "-";
    @Expose
    @SerializedName("blank_stat_text")
    private String blankStatText;

    public FightingTotalTeamGround() {
    }

    @Override
    public void writeToParcel(Parcel parcel,int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");

        parcel.writeString(ground);
        // writeValue tags each value with its type, so a null Integer or String is stored as null
        // and comes back as null through readValue.
        parcel.writeValue(overs);
        parcel.writeValue(matches);
        parcel.writeValue(bat1);
        parcel.writeValue(bat2);
        parcel.writeValue(blankStatText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getBat1() {
        return bat1;
    }

    public final String getBat2() {
        return bat2;
    }

    public final String getBlankStatText() {
        return blankStatText;
    }

    public final String getGround() {
        return ground;
    }

    public final Integer getMatches() {
        return matches;
    }

    public final Integer getOvers() {
        return overs;
    }

    public final String getTitle() {
        return title;
    }

    public final void setBat1( String bat1) {
        this.bat1 = bat1;
    }

    public final void setBat2( String bat2) {
        this.bat2 = bat2;
    }

    public final void setBlankStatText( String blankStatText) {
        this.blankStatText = blankStatText;
    }

    public final void setGround( String ground) {
        this.ground = ground;
    }

    public final void setMatches( Integer matches) {
        this.matches = matches;
    }

    public final void setOvers( Integer overs) {
        this.overs = overs;
    }

    public final void setTitle( String title) {
        this.title = title;
    }

    public static final class CREATOR implements Parcelable.Creator<FightingTotalTeamGround> {
        private CREATOR() {
        }

        @Override
        public FightingTotalTeamGround createFromParcel( Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            return new FightingTotalTeamGround(parcel);
        }

        @Override
        public FightingTotalTeamGround[] newArray(int i) {
            return new FightingTotalTeamGround[i];
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }

    public FightingTotalTeamGround( Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");

        ground = parcel.readString();
        // The instanceof check turns a null or unexpected value into null rather than a
        // ClassCastException. For example, a null written for overs reads back as null, and
        // getOvers then returns null.
        Object oversValue = parcel.readValue(Integer.TYPE.getClassLoader());
        overs = oversValue instanceof Integer ? (Integer) oversValue : null;

        Object matchesValue = parcel.readValue(Integer.TYPE.getClassLoader());
        matches = matchesValue instanceof Integer ? (Integer) matchesValue : null;
        // The field initializer has already run through this(), so a null written for bat1
        // replaces the "-" default here.
        Object bat1Value = parcel.readValue(String.class.getClassLoader());
        bat1 = bat1Value instanceof String ? (String) bat1Value : null;

        Object bat2Value = parcel.readValue(String.class.getClassLoader());
        bat2 = bat2Value instanceof String ? (String) bat2Value : null;

        Object blankStatTextValue = parcel.readValue(String.class.getClassLoader());
        blankStatText = blankStatTextValue instanceof String ? (String) blankStatTextValue : null;
    }
}
