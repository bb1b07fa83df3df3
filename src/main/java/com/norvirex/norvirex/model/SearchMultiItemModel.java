/*
 * One row of a search result list, carrying either a header text or a player, tournament, team or
 * match item. itemType tells a multi-type list adapter which layout to use, through the
 * MultiItemEntity interface. The object can pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor move the seven fields in one fixed order, and the
 * CREATOR field is what Android uses to rebuild instances.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchMultiItemModel implements Parcelable, MultiItemEntity {
    private String text;
    /**
     * Must stay non-null whenever the object is parcelled, since the Parcel constructor checks it
     * after reading; it starts as an empty string.
     */
    private String type = "";
    private int itemType;
    private Player player;
    private TournamentModel tournament;
    private Team team;
    /**
     * Values for itemType; TYPE_HEADER is also set by the two-string constructor.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_PLAYER = 2;
    public static final int TYPE_TOURNAMENT = 3;
    public static final int TYPE_MATCHES = 4;
    public static final int TYPE_TEAM = 5;
    public static final int TYPE_SEE_ALL=6;
    /**
     * Carried with writeSerializable rather than as a Parcelable, unlike player, tournament and
     * team.
     */
    private MultipleMatchItem multipleMatchItem;

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Reads in the same order writeToParcel writes. multipleMatchItem is written last and read
     * back last.
     */
    public SearchMultiItemModel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        text = parcel.readString();
        type = parcel.readString();
        // Throws NullPointerException if a null type was written.
        Intrinsics.checkNotNull(type);
        itemType = parcel.readInt();
        player = parcel.readParcelable(Player.class.getClassLoader());
        tournament = parcel.readParcelable(TournamentModel.class.getClassLoader());
        team = parcel.readParcelable(Team.class.getClassLoader());
        multipleMatchItem = (MultipleMatchItem) parcel.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(text);
        parcel.writeString(type);
        parcel.writeInt(itemType);
        parcel.writeParcelable(player, flags);
        parcel.writeParcelable(tournament, flags);
        parcel.writeParcelable(team, flags);
        parcel.writeSerializable(multipleMatchItem);

    }

    public SearchMultiItemModel() {
    }

    /**
     * Both arguments are only checked for null, which throws for null input, and neither is kept.
     * The result is a header item with null text and an empty type.
     */
    public SearchMultiItemModel(String cities, String locationText) {
        Intrinsics.checkNotNullParameter(cities, "cities");
        Intrinsics.checkNotNullParameter(locationText, "locationText");
        setItemType(TYPE_HEADER);

    }

    /**
     * Required by MultiItemEntity; the adapter reads it to choose the row layout. It is 0 unless
     * setItemType ran, the two-string constructor was used or the object came from a Parcel.
     */
    public int getItemType() {
        return itemType;
    }


    public final void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public final TournamentModel getTournament() {
        return tournament;
    }

    public final void setTournament(TournamentModel tournament) {
        this.tournament = tournament;
    }

    public final Player getPlayer() {
        return player;
    }

    public final void setPlayer(Player player) {
        this.player = player;
    }

    public final MultipleMatchItem getMultipleMatchItem() {
        return this.multipleMatchItem;
    }

    public final void setMultipleMatchItem(MultipleMatchItem multipleMatchItem) {
        this.multipleMatchItem = multipleMatchItem;
    }

    public final Team getTeam() {
        return team;
    }

    public final void setTeam(Team team) {
        this.team = team;
    }

    public final String getText() {
        return text;
    }

    public final String getType() {
        return type;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setType(String type) {
        this.type = type;
    }

    /**
     * The factory Android finds through the static field CREATOR to rebuild instances from a
     * Parcel. The marker constructor lets that field be created while the no-argument constructor
     * stays private.
     */
    public static final class CREATOR implements Parcelable.Creator<SearchMultiItemModel> {
        private CREATOR() {
        }

        @Override
        public SearchMultiItemModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new SearchMultiItemModel(parcel);
        }

        /**
         * Returns an array of nulls of the requested size.
         */
        public SearchMultiItemModel[] newArray(int size) {
            return new SearchMultiItemModel[size];
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final SearchMultiItemModel.CREATOR CREATOR = new SearchMultiItemModel.CREATOR(null);
}
