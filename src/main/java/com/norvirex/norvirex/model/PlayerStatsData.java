/*
 * Bundles a player's info item, a list of StatesModel stats, four display texts, a match count, a
 * list of statement strings and a type. Gson fills it from JSON, and it moves between components
 * as a Parcelable. The Parcel code uses typed calls (writeParcelable, writeTypedList, writeString,
 * writeInt, writeStringList), so the reading side must call the matching methods in the same
 * order. The no-argument constructor sets non-null defaults. The Parcel constructor starts from
 * those defaults and replaces every field, using Kotlin's Intrinsics.checkNotNull to reject a null
 * stats list or a null text field.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PlayerStatsData implements Parcelable {
    /**
     * The field holds the one instance of the nested class that is also named CREATOR; Android
     * finds the static field by its name, and the class name does not matter.
     */
    public static final CREATOR CREATOR = new CREATOR();

    @Expose
    @SerializedName("player_info")
    private PlayerDataItem playerInfo;

    /**
     * A wildcard list, so a list of any StatesModel subtype can be set; getPlayerStat casts it
     * back to List<StatesModel>.
     */
    @Expose
    @SerializedName("player_stat")
    private List<? extends StatesModel> playerStat;

    @Expose
    @SerializedName("header_text")
    private String headerText;

    @Expose
    @SerializedName("footer_text")
    private String footerText;

    @Expose
    @SerializedName("footer_text_1")
    private String footerText1;

    @Expose
    @SerializedName("button_text")
    private String buttonText;

    /**
     * A primitive int, so it is 0 whenever the JSON gives no match_count.
     */
    @Expose
    @SerializedName("match_count")
    private int matchCount;

    @Expose
    @SerializedName("statements")
    private List<String> statements;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Gives every field except matchCount a non-null value: an empty PlayerDataItem, empty lists
     * and empty strings. Gson builds instances through this constructor, so keys missing from the
     * JSON keep these defaults, while an explicit JSON null still sets a field to null.
     */
    public PlayerStatsData() {
        this.playerInfo = new PlayerDataItem();
        ArrayList arrayList = new ArrayList();
        this.playerStat = arrayList;
        this.headerText = "";
        this.footerText = "";
        this.footerText1 = "";
        this.buttonText = "";
        this.statements = new ArrayList();
        this.type = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcels playerInfo, playerStat, the four text fields, matchCount, statements and type, in
     * that order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // playerInfo must be a Parcelable; a null value is written too, and the constructor reads
        // it back as null without any check.
        parcel.writeParcelable(this.playerInfo, i);
        // Every element must be a Parcelable and is rebuilt on read through StatesModel.CREATOR. A
        // null list comes back as null, which the constructor's checkNotNull then rejects.
        parcel.writeTypedList(this.playerStat);
        parcel.writeString(this.headerText);
        parcel.writeString(this.footerText);
        parcel.writeString(this.footerText1);
        parcel.writeString(this.buttonText);
        parcel.writeInt(this.matchCount);
        // A null statements list comes back as null, and the constructor does not check it.
        parcel.writeStringList(this.statements);
        parcel.writeString(this.type);
    }

    /**
     * this() runs first, so any field the Parcel does not carry keeps its constructor default.
     */
    public PlayerStatsData(Parcel parcel) {
        this();
        // The read order must match writeToParcel: playerInfo first, then the typed list, then the
        // four strings, then matchCount, statements and type.
        this.playerInfo = (PlayerDataItem) parcel.readParcelable(PlayerDataItem.class.getClassLoader());
        // createTypedArrayList builds each element with StatesModel.CREATOR and returns null only
        // when a null list was written.
        ArrayList arrayTypedList = parcel.createTypedArrayList(StatesModel.CREATOR);
        // Intrinsics.checkNotNull throws NullPointerException when its argument is null, so a
        // Parcel carrying a null stats list or a null text field cannot produce an instance.
        Intrinsics.checkNotNull(arrayTypedList);
        this.playerStat = arrayTypedList;
        String stringParcelString = parcel.readString();
        Intrinsics.checkNotNull(stringParcelString);
        this.headerText = stringParcelString;
        String stringParcelString2 = parcel.readString();
        Intrinsics.checkNotNull(stringParcelString2);
        this.footerText = stringParcelString2;
        String stringParcelString3 = parcel.readString();
        Intrinsics.checkNotNull(stringParcelString3);
        this.footerText1 = stringParcelString3;
        String stringParcelString4 = parcel.readString();
        Intrinsics.checkNotNull(stringParcelString4);
        this.buttonText = stringParcelString4;
        // Read as a plain int, which cannot be null.
        this.matchCount = parcel.readInt();
        this.statements = parcel.createStringArrayList();
        // Unlike the four text fields above, type and statements are assigned without a null
        // check, so either can be null after a round trip.
        this.type = parcel.readString();
    }

    public final PlayerDataItem getPlayerInfo() {
        return this.playerInfo;
    }

    public final void setPlayerInfo(PlayerDataItem playerInfo) {
        this.playerInfo = playerInfo;
    }

    /**
     * The cast only changes the static type. It returns the same list object, so a caller's edits
     * change this instance.
     */
    public final List<StatesModel> getPlayerStat() {
        return (List<StatesModel>) this.playerStat;
    }

    public final void setPlayerStat(List<? extends StatesModel> playerStat) {
        this.playerStat = playerStat;
    }

    public final String getHeaderText() {
        return this.headerText;
    }

    public final void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public final String getFooterText() {
        return this.footerText;
    }

    public final void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public final String getFooterText1() {
        return this.footerText1;
    }

    public final void setFooterText1(String footerText1) {
        this.footerText1 = footerText1;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public final int getMatchCount() {
        return this.matchCount;
    }

    public final void setMatchCount(int matchCount) {
        this.matchCount = matchCount;
    }

    public final List<String> getStatements() {
        return this.statements;
    }

    public final void setStatements(List<String> statements) {
        this.statements = statements;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    /**
     * The private constructor leaves the static CREATOR field as the only instance of this class.
     */
    public static final class CREATOR implements Creator<PlayerStatsData> {
        private CREATOR() {
        }

        @Override
        public PlayerStatsData createFromParcel(Parcel parcel) {
            return new PlayerStatsData(parcel);
        }

        @Override
        public PlayerStatsData[] newArray(int size) {
            return new PlayerStatsData[size];
        }
    }
}
