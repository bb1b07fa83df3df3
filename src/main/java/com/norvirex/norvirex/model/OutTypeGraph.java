/*
 * Holds counts keyed by a dismissal type, mapped from JSON by Gson. The counts are a total, a
 * wicket total and one total for each of two players. The row also carries team, inning, player
 * and dismissal ids, a dismissal type label, and bowling and fielding type fields. Instances come
 * from JSON, from the six-argument constructor, or from a Parcel. Nullable Integer fields travel
 * through the Parcel as tagged values, while int counts and strings use writeInt and writeString,
 * and the read side mirrors that exact sequence.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OutTypeGraph implements Parcelable {

    /**
     * The static field and its nested class share the name CREATOR. Android looks up the field,
     * and the class supplies createFromParcel and newArray.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    @Expose
    @SerializedName("team_id")
    private Integer teamId;
    @Expose
    @SerializedName("inning")
    private Integer inning;
    @Expose
    @SerializedName("player_id")
    private Integer playerId;
    @Expose
    @SerializedName("dismiss_type_id")
    private Integer dismissTypeId;
    @Expose
    @SerializedName("dismiss_id")
    private Integer dismissId;
    @Expose
    @SerializedName("dismiss_type")
    private String dismissType;
    /**
     * Counts are primitive ints, so JSON without these keys leaves them 0 rather than null, unlike
     * the Integer id fields.
     */
    @Expose
    @SerializedName("total_count")
    private int totalCount;

    @Expose
    @SerializedName("dismisstype_type")
    private String dismisstypeType;

    @Expose
    @SerializedName("total_wickets")
    private int totalWickets;

    @Expose
    @SerializedName("player_a_total_count")
    private int totalCountPlayerA;
    @Expose
    @SerializedName("player_b_total_count")
    private int totalCountPlayerB;
    @Expose
    @SerializedName("bowling_type_id")
    private String bowlingTypeId;
    @Expose
    @SerializedName("bowling_type_name")
    private String bowlingTypeName;
    @Expose
    @SerializedName("bowling_type_code")
    private String bowlingTypeCode;
    @Expose
    @SerializedName("fielding_type")
    private String fieldingType;

    /**
     * Sets only inning, dismissId, dismissType, totalCount and the bowling type id and name.
     * teamId, playerId, dismissTypeId, dismisstypeType, fieldingType and bowlingTypeCode stay
     * null, and totalWickets and both per-player counts stay 0.
     */
    public OutTypeGraph(Integer inning, Integer dismissId, String dismissType, int totalCount, String bowlingTypeId, String bowlingTypeName) {
        this.inning = inning;
        this.dismissId = dismissId;
        this.dismissType = dismissType;
        this.totalCount = totalCount;
        this.bowlingTypeId = bowlingTypeId;
        this.bowlingTypeName = bowlingTypeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getBowlingTypeCode() {
        return this.bowlingTypeCode;
    }

    public final String getBowlingTypeId() {
        return this.bowlingTypeId;
    }

    public final String getBowlingTypeName() {
        return this.bowlingTypeName;
    }

    public final Integer getDismissId() {
        return this.dismissId;
    }

    public final String getDismissType() {
        return this.dismissType;
    }

    public final Integer getDismissTypeId() {
        return this.dismissTypeId;
    }

    public final String getDismisstypeType() {
        return this.dismisstypeType;
    }

    public final String getFieldingType() {
        return this.fieldingType;
    }

    public final Integer getInning() {
        return this.inning;
    }

    public final Integer getPlayerId() {
        return this.playerId;
    }

    public final Integer getTeamId() {
        return this.teamId;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    public final int getTotalCountPlayerA() {
        return this.totalCountPlayerA;
    }

    public final int getTotalCountPlayerB() {
        return this.totalCountPlayerB;
    }

    public final int getTotalWickets() {
        return this.totalWickets;
    }

    public final void setBowlingTypeCode(String str) {
        this.bowlingTypeCode = str;
    }

    public final void setBowlingTypeId(String str) {
        this.bowlingTypeId = str;
    }

    public final void setBowlingTypeName(String str) {
        this.bowlingTypeName = str;
    }

    public final void setDismissId(Integer num) {
        this.dismissId = num;
    }

    public final void setDismissType(String str) {
        this.dismissType = str;
    }

    public final void setDismissTypeId(Integer num) {
        this.dismissTypeId = num;
    }

    public final void setDismisstypeType(String str) {
        this.dismisstypeType = str;
    }

    public final void setFieldingType(String str) {
        this.fieldingType = str;
    }

    public final void setInning(Integer num) {
        this.inning = num;
    }

    public final void setPlayerId(Integer num) {
        this.playerId = num;
    }

    public final void setTeamId(Integer num) {
        this.teamId = num;
    }

    public final void setTotalCount(int i) {
        this.totalCount = i;
    }

    public final void setTotalCountPlayerA(int i) {
        this.totalCountPlayerA = i;
    }

    public final void setTotalCountPlayerB(int i) {
        this.totalCountPlayerB = i;
    }

    public final void setTotalWickets(int i) {
        this.totalWickets = i;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Throws on a null parcel before anything is written.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The five Integer fields use writeValue so null survives. The ints and strings after them
        // use writeInt and writeString, and the three bowling-type strings come after
        // fieldingType, not in declaration order.
        parcel.writeValue(this.teamId);
        parcel.writeValue(this.inning);
        parcel.writeValue(this.playerId);
        parcel.writeValue(this.dismissTypeId);
        parcel.writeValue(this.dismissId);
        parcel.writeString(this.dismissType);
        parcel.writeInt(this.totalCount);
        parcel.writeString(this.dismisstypeType);
        parcel.writeInt(this.totalWickets);
        parcel.writeInt(this.totalCountPlayerA);
        parcel.writeInt(this.totalCountPlayerB);
        parcel.writeString(this.fieldingType);
        parcel.writeString(this.bowlingTypeId);
        parcel.writeString(this.bowlingTypeName);
        parcel.writeString(this.bowlingTypeCode);
    }

    /**
     * Runs the no-arg constructor, then reads values in the exact order writeToParcel wrote them.
     * Moving a line on one side shifts every later field.
     */
    public OutTypeGraph(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Object obj = null;
        // Each nullable Integer comes back through readValue. A written null fails the instanceof
        // test, so the field is left null instead of a cast failing.
        Object readValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.teamId = readValue instanceof Integer ? (Integer) readValue : null;
        readValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.inning = readValue instanceof Integer ? (Integer) readValue : null;
        readValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.playerId = readValue instanceof Integer ? (Integer) readValue : null;
        readValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.dismissTypeId = readValue instanceof Integer ? (Integer) readValue : null;
        readValue = parcel.readValue(Integer.TYPE.getClassLoader());
        // Same null handling as above: obj starts null, so dismissId stays null unless an Integer
        // was read.
        if (readValue instanceof Integer) {
            obj = readValue;
        }
        this.dismissId = (Integer) obj;
        this.dismissType = parcel.readString();
        // totalCount is read right after dismissType, matching its position in writeToParcel.
        this.totalCount = parcel.readInt();
        this.dismisstypeType = parcel.readString();
        this.totalWickets = parcel.readInt();
        this.totalCountPlayerA = parcel.readInt();
        this.totalCountPlayerB = parcel.readInt();
        this.fieldingType = parcel.readString();
        // The bowling-type strings are read after fieldingType, mirroring the write order rather
        // than the declaration order.
        this.bowlingTypeId = parcel.readString();
        this.bowlingTypeName = parcel.readString();
        this.bowlingTypeCode = parcel.readString();
    }

    /**
     * Gson can build instances through this constructor, which leaves Integer and String fields
     * null and int counts 0.
     */
    public OutTypeGraph() {
    }

    public static final class CREATOR implements Parcelable.Creator<OutTypeGraph> {
        /**
         * The marker argument is ignored; this constructor only forwards to the private one when
         * the static CREATOR field is built.
         */
        public CREATOR(DefaultConstructorMarker gVar) {
            this();
        }

        @Override
        public OutTypeGraph createFromParcel(android.os.Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new OutTypeGraph(parcel);
        }

        @Override
        public OutTypeGraph[] newArray(int i) {
            return new OutTypeGraph[i];
        }

        private CREATOR() {
        }
    }
}
