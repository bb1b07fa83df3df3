/*
 * Models one delivery within an over: Gson fills each annotated field from its JSON key, and
 * Parcelable lets the object move between Android components. writeToParcel writes every field in
 * one fixed order, including the unannotated isEdit flag. The Parcel constructor reads them back
 * in that same order with the matching read call, so the two methods must always change together.
 * Boxed fields go through writeValue/readValue so null survives the trip, while int fields use
 * writeInt/readInt. The nested CREATOR class, reached through the static CREATOR field, is what
 * the platform uses to rebuild instances.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OverBall implements Parcelable {

    /**
     * Built through the constructor that takes a DefaultConstructorMarker, passing null, because
     * the no-argument constructor of CREATOR is private.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    /**
     * ball starts as an empty string. The Parcel constructor requires it to be non-null, so
     * calling setBall(null) and then writeToParcel makes unparcelling throw.
     */
    @SerializedName("ball")
    @Expose
    private String ball = "";
    @SerializedName("run")
    @Expose
    private int run;
    @SerializedName("extra_run")
    @Expose
    private int extraRun;
    @SerializedName("extra_type_run")
    @Expose
    private int extraTypeRun;
    /**
     * Flags such as isOut and isBoundry are stored as Integer rather than boolean, and their
     * getters keep that type. They start at 0 but can become null after unparcelling.
     */
    @SerializedName("is_out")
    @Expose
    private Integer isOut = 0;
    @SerializedName("current_over")
    @Expose
    private Integer currentOver = 0;
    @SerializedName("is_boundry")
    @Expose
    private Integer isBoundry = 0;
    @SerializedName("extra_type_id")
    @Expose
    private int extraTypeId;
    @SerializedName("extra_type_code")
    @Expose
    private String extraTypeCode = "";
    @SerializedName("bowler_playerID")
    @Expose
    private Integer bowlerPlayerID = 0;
    @SerializedName("bowler_name")
    @Expose
    private String bowlerName = "";
    @SerializedName("SB_playerID")
    @Expose
    private Integer sbPlayerID = 0;
    @SerializedName("batsman_name")
    @Expose
    private String batsmanName = "";
    @SerializedName("NSB_playerID")
    @Expose
    private Integer nsbPlayerID = 0;
    @SerializedName("dismiss_type_id")
    @Expose
    private Integer dismissTypeId = 0;
    @SerializedName("batsman_b_name")
    @Expose
    private String batsmanBName = "";
    /**
     * Both match ids are Long. They are parcelled as Long values and read back with an instanceof
     * Long test, so a null id stays null.
     */
    @SerializedName("match_stat_id")
    @Expose
    private Long matchStatId = 0L;
    @SerializedName("match_ball_id")
    @Expose
    private Long matchBallId = 0L;
    @SerializedName("inning")
    @Expose
    private Integer inning = 0;
    /**
     * The primitive int fields (the two DAP ids, dismissPlayerId and teamId) default to 0, cannot
     * hold null, and are parcelled with writeInt/readInt.
     */
    @SerializedName("dap1_player_id")
    @Expose
    private int DAP1Player;
    @SerializedName("dap2_player_id")
    @Expose
    private int DAP2Player;
    @SerializedName("dismiss_player_id")
    @Expose
    private int dismissPlayerId;
    @SerializedName("team_id")
    @Expose
    private int teamId;
    @SerializedName("opposite_team_id")
    @Expose
    private Integer oppositeTeamId = 0;
    /**
     * The wagon fields are boxed Integers that default to 0. They go through writeValue, so a null
     * value is kept across a parcel round trip.
     */
    @SerializedName("wagon_part")
    @Expose
    private Integer wagonPart = 0;
    @SerializedName("wagon_degrees")
    @Expose
    private Integer wagonDegrees = 0;
    @SerializedName("wagon_percentage")
    @Expose
    private Integer wagonPercentage = 0;
    @SerializedName("ball_type")
    @Expose
    private String ballType = "";
    @SerializedName("DC_player_id")
    @Expose
    private Integer dcPlayerId = 0;
    @SerializedName("fk_RS_playerID")
    @Expose
    private Integer fkRSPlayerID = 0;
    @SerializedName("savedRuns")
    @Expose
    private Integer savedRuns = 0;
    @SerializedName("fk_RM_playerID")
    @Expose
    private Integer fkRMPlayerID = 0;
    /**
     * missedRuns and isBrilliantCatch are primitive ints that default to 0, so Gson leaves 0 when
     * their keys are absent.
     */
    @SerializedName("missedRuns")
    @Expose
    private int missedRuns;
    @SerializedName("isBrilliantCatch")
    @Expose
    private int isBrilliantCatch;
    private boolean isEdit;
    @SerializedName("isCountBall")
    @Expose
    private int isCountBall;

    /**
     * The order of these writes is the wire format. Each write must stay paired with the read at
     * the same position in the Parcel constructor. checkNotNullParameter throws if dest is null,
     * before anything is written.
     */
    public void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "parcel");
        dest.writeString(this.ball);
        dest.writeInt(this.run);
        dest.writeInt(this.extraRun);
        dest.writeInt(this.extraTypeRun);
        // writeValue prefixes a type tag, so a null Integer is stored as a null entry and read
        // back as null rather than as 0.
        dest.writeValue(this.isOut);
        dest.writeValue(this.currentOver);
        dest.writeValue(this.isBoundry);
        dest.writeInt(this.extraTypeId);
        dest.writeString(this.extraTypeCode);
        dest.writeValue(this.bowlerPlayerID);
        dest.writeString(this.bowlerName);
        dest.writeValue(this.sbPlayerID);
        dest.writeString(this.batsmanName);
        dest.writeValue(this.nsbPlayerID);
        dest.writeValue(this.dismissTypeId);
        dest.writeString(this.batsmanBName);
        dest.writeValue(this.matchStatId);
        dest.writeValue(this.matchBallId);
        dest.writeValue(this.inning);
        dest.writeInt(this.DAP1Player);
        dest.writeInt(this.DAP2Player);
        dest.writeInt(this.dismissPlayerId);
        dest.writeInt(this.teamId);
        dest.writeValue(this.oppositeTeamId);
        dest.writeValue(this.wagonPart);
        dest.writeValue(this.wagonDegrees);
        dest.writeValue(this.wagonPercentage);
        dest.writeString(this.ballType);
        dest.writeValue(this.dcPlayerId);
        dest.writeValue(this.fkRSPlayerID);
        dest.writeValue(this.savedRuns);
        dest.writeValue(this.fkRMPlayerID);
        dest.writeInt(this.missedRuns);
        dest.writeInt(this.isBrilliantCatch);
        // The boolean is packed into one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isCountBall);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Gson uses this no-argument constructor when it builds an instance, so keys missing from the
     * JSON keep the field initialisers above.
     */
    public OverBall() {
    }

    /**
     * Calls this() first so every field initialiser runs, then overwrites each field from the
     * parcel in write order.
     */
    public OverBall(Parcel parcel) {
        this();
        String ballValue = parcel.readString();
        // Throws NullPointerException if the stored string is null. That makes ball the one String
        // field that must never be parcelled as null; the other String reads accept null.
        Intrinsics.checkNotNull(ballValue);
        this.ball = ballValue;
        this.run = parcel.readInt();
        this.extraRun = parcel.readInt();
        this.extraTypeRun = parcel.readInt();
        // Integer.TYPE is the primitive int class, and its class loader is null. readValue decodes
        // boxed numbers from their type tags without needing a loader.
        Object rawIsOut = parcel.readValue(Integer.TYPE.getClassLoader());
        // The instanceof test turns both a stored null and any non-Integer value into null instead
        // of throwing ClassCastException. The same pattern repeats for every boxed field below.
        Integer isOutValue = rawIsOut instanceof Integer ? (Integer) rawIsOut : null;
        this.isOut = isOutValue;
        Object rawCurrentOver = parcel.readValue(Integer.TYPE.getClassLoader());
        Integer currentOverValue = rawCurrentOver instanceof Integer ? (Integer) rawCurrentOver : null;
        this.currentOver = currentOverValue;
        Object rawIsBoundry = parcel.readValue(Integer.TYPE.getClassLoader());
        Integer isBoundryValue = rawIsBoundry instanceof Integer ? (Integer) rawIsBoundry : null;
        this.isBoundry = isBoundryValue;
        this.extraTypeId = parcel.readInt();
        // Unlike ball, this read has no null check, so a null extraTypeCode written by
        // writeToParcel comes back as null.
        String extraTypeCodeValue = parcel.readString();
        this.extraTypeCode = extraTypeCodeValue;
        Object rawBowlerPlayerId = parcel.readValue(Integer.TYPE.getClassLoader());
        Integer bowlerPlayerIdValue = rawBowlerPlayerId instanceof Integer ? (Integer) rawBowlerPlayerId : null;
        this.bowlerPlayerID = bowlerPlayerIdValue;
        String bowlerNameValue = parcel.readString();
        this.bowlerName = bowlerNameValue;
        Object rawSbPlayerId = parcel.readValue(Integer.TYPE.getClassLoader());
        Integer sbPlayerIdValue = rawSbPlayerId instanceof Integer ? (Integer) rawSbPlayerId : null;
        this.sbPlayerID = sbPlayerIdValue;
        String batsmanNameValue = parcel.readString();
        this.batsmanName = batsmanNameValue;
        Object rawNsbPlayerId = parcel.readValue(Integer.TYPE.getClassLoader());
        Integer nsbPlayerIdValue = rawNsbPlayerId instanceof Integer ? (Integer) rawNsbPlayerId : null;
        this.nsbPlayerID = nsbPlayerIdValue;
        Object rawDismissTypeId = parcel.readValue(Integer.TYPE.getClassLoader());
        Integer dismissTypeIdValue = rawDismissTypeId instanceof Integer ? (Integer) rawDismissTypeId : null;
        this.dismissTypeId = dismissTypeIdValue;
        String batsmanBNameValue = parcel.readString();
        this.batsmanBName = batsmanBNameValue;
        // Checked with instanceof Long. A Long written from matchStatId passes the test, and a
        // stored null stays null.
        Object rawMatchStatId = parcel.readValue(Long.TYPE.getClassLoader());
        Long matchStatIdValue = rawMatchStatId instanceof Long ? (Long) rawMatchStatId : null;
        this.matchStatId = matchStatIdValue;
        Object rawMatchBallId = parcel.readValue(Long.TYPE.getClassLoader());
        Long matchBallIdValue = rawMatchBallId instanceof Long ? (Long) rawMatchBallId : null;
        this.matchBallId = matchBallIdValue;
        Object rawInning = parcel.readValue(Integer.TYPE.getClassLoader());
        Integer inningValue = rawInning instanceof Integer ? (Integer) rawInning : null;
        this.inning = inningValue;
        // These four readInt calls match the four writeInt calls for the DAP ids, dismissPlayerId
        // and teamId. Swapping any two would silently exchange their ids, because all four are
        // plain ints.
        this.DAP1Player = parcel.readInt();
        this.DAP2Player = parcel.readInt();
        this.dismissPlayerId = parcel.readInt();
        this.teamId = parcel.readInt();
        Object rawOppositeTeamId = parcel.readValue(Integer.TYPE.getClassLoader());
        Integer oppositeTeamIdValue = rawOppositeTeamId instanceof Integer ? (Integer) rawOppositeTeamId : null;
        this.oppositeTeamId = oppositeTeamIdValue;
        Object rawWagonPart = parcel.readValue(Integer.TYPE.getClassLoader());
        Integer wagonPartValue = rawWagonPart instanceof Integer ? (Integer) rawWagonPart : null;
        this.wagonPart = wagonPartValue;
        Object rawWagonDegrees = parcel.readValue(Integer.TYPE.getClassLoader());
        Integer wagonDegreesValue = rawWagonDegrees instanceof Integer ? (Integer) rawWagonDegrees : null;
        this.wagonDegrees = wagonDegreesValue;
        Object rawWagonPercentage = parcel.readValue(Integer.TYPE.getClassLoader());
        Integer wagonPercentageValue = rawWagonPercentage instanceof Integer ? (Integer) rawWagonPercentage : null;
        this.wagonPercentage = wagonPercentageValue;
        String ballTypeValue = parcel.readString();
        this.ballType = ballTypeValue;
        Object rawDcPlayerId = parcel.readValue(Integer.TYPE.getClassLoader());
        Integer dcPlayerIdValue = rawDcPlayerId instanceof Integer ? (Integer) rawDcPlayerId : null;
        this.dcPlayerId = dcPlayerIdValue;
        Object rawFkRSPlayerId = parcel.readValue(Integer.TYPE.getClassLoader());
        Integer fkRSPlayerIdValue = rawFkRSPlayerId instanceof Integer ? (Integer) rawFkRSPlayerId : null;
        this.fkRSPlayerID = fkRSPlayerIdValue;
        Object rawSavedRuns = parcel.readValue(Integer.TYPE.getClassLoader());
        Integer savedRunsValue = rawSavedRuns instanceof Integer ? (Integer) rawSavedRuns : null;
        this.savedRuns = savedRunsValue;
        Object rawFkRMPlayerId = parcel.readValue(Integer.TYPE.getClassLoader());
        Integer fkRMPlayerIdValue = rawFkRMPlayerId instanceof Integer ? (Integer) rawFkRMPlayerId : null;
        this.fkRMPlayerID = fkRMPlayerIdValue;
        this.missedRuns = parcel.readInt();
        this.isBrilliantCatch = parcel.readInt();
        // Any nonzero byte becomes true, matching the 1 or 0 written by writeToParcel.
        this.isEdit = parcel.readByte() != 0;
        this.isCountBall = parcel.readInt();
    }

    public final String getBall() {
        return this.ball;
    }

    public final int getRun() {
        return this.run;
    }

    public final int getExtraRun() {
        return this.extraRun;
    }

    public final int getExtraTypeRun() {
        return this.extraTypeRun;
    }

    /**
     * Returns the raw Integer flag, which may be null after unparcelling. Callers comparing it
     * with an int must guard against unboxing a null.
     */
    public final Integer isOut() {
        return this.isOut;
    }

    public final Integer getCurrentOver() {
        return this.currentOver;
    }

    public final Integer isBoundry() {
        return this.isBoundry;
    }

    public final int getExtraTypeId() {
        return this.extraTypeId;
    }

    public final String getExtraTypeCode() {
        return this.extraTypeCode;
    }

    public final Integer getBowlerPlayerID() {
        return this.bowlerPlayerID;
    }

    public final String getBowlerName() {
        return this.bowlerName;
    }

    public final Integer getSbPlayerID() {
        return this.sbPlayerID;
    }

    public final String getBatsmanName() {
        return this.batsmanName;
    }

    public final Integer getNsbPlayerID() {
        return this.nsbPlayerID;
    }

    public final Integer getDismissTypeId() {
        return this.dismissTypeId;
    }

    public final String getBatsmanBName() {
        return this.batsmanBName;
    }

    public final Long getMatchStatId() {
        return this.matchStatId;
    }

    public final Long getMatchBallId() {
        return this.matchBallId;
    }

    public final Integer getInning() {
        return this.inning;
    }

    public final int getDAP1Player() {
        return this.DAP1Player;
    }

    public final int getDAP2Player() {
        return this.DAP2Player;
    }

    public final int getDismissPlayerId() {
        return this.dismissPlayerId;
    }

    public final int getTeamId() {
        return this.teamId;
    }

    public final Integer getOppositeTeamId() {
        return this.oppositeTeamId;
    }

    public final Integer getWagonPart() {
        return this.wagonPart;
    }

    public final Integer getWagonDegrees() {
        return this.wagonDegrees;
    }

    public final Integer getWagonPercentage() {
        return this.wagonPercentage;
    }

    public final String getBallType() {
        return this.ballType;
    }

    public final Integer getDcPlayerId() {
        return this.dcPlayerId;
    }

    public final Integer getFkRSPlayerID() {
        return this.fkRSPlayerID;
    }

    public final Integer getSavedRuns() {
        return this.savedRuns;
    }

    public final Integer getFkRMPlayerID() {
        return this.fkRMPlayerID;
    }

    public final void setBall(String ball) {
        this.ball = ball;
    }

    public final void setRun(int run) {
        this.run = run;
    }

    public final void setExtraRun(int extraRun) {
        this.extraRun = extraRun;
    }

    public final void setExtraTypeRun(int extraTypeRun) {
        this.extraTypeRun = extraTypeRun;
    }

    public final void setOut(Integer isOut) {
        this.isOut = isOut;
    }

    public final void setCurrentOver(Integer currentOver) {
        this.currentOver = currentOver;
    }

    public final void setBoundry(Integer isBoundry) {
        this.isBoundry = isBoundry;
    }

    public final void setExtraTypeId(int extraTypeId) {
        this.extraTypeId = extraTypeId;
    }

    public final void setExtraTypeCode(String extraTypeCode) {
        this.extraTypeCode = extraTypeCode;
    }

    public final void setBowlerPlayerID(Integer bowlerPlayerID) {
        this.bowlerPlayerID = bowlerPlayerID;
    }

    public final void setBowlerName(String bowlerName) {
        this.bowlerName = bowlerName;
    }

    public final void setSbPlayerID(Integer sbPlayerID) {
        this.sbPlayerID = sbPlayerID;
    }

    public final void setBatsmanName(String batsmanName) {
        this.batsmanName = batsmanName;
    }

    public final void setNsbPlayerID(Integer nsbPlayerID) {
        this.nsbPlayerID = nsbPlayerID;
    }

    public final void setDismissTypeId(Integer dismissTypeId) {
        this.dismissTypeId = dismissTypeId;
    }

    public final void setBatsmanBName(String batsmanBName) {
        this.batsmanBName = batsmanBName;
    }

    public final void setMatchStatId(Long matchStatId) {
        this.matchStatId = matchStatId;
    }

    public final void setMatchBallId(Long matchBallId) {
        this.matchBallId = matchBallId;
    }

    public final void setInning(Integer inning) {
        this.inning = inning;
    }

    public final void setDAP1Player(int i) {
        this.DAP1Player = i;
    }

    public final void setDAP2Player(int i) {
        this.DAP2Player = i;
    }

    public final void setDismissPlayerId(int dismissPlayerId) {
        this.dismissPlayerId = dismissPlayerId;
    }

    public final void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public final void setOppositeTeamId(Integer oppositeTeamId) {
        this.oppositeTeamId = oppositeTeamId;
    }

    public final void setWagonPart(Integer wagonPart) {
        this.wagonPart = wagonPart;
    }

    public final void setWagonDegrees(Integer wagonDegrees) {
        this.wagonDegrees = wagonDegrees;
    }

    public final void setWagonPercentage(Integer wagonPercentage) {
        this.wagonPercentage = wagonPercentage;
    }

    public final void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public final void setDcPlayerId(Integer dcPlayerId) {
        this.dcPlayerId = dcPlayerId;
    }

    public final void setFkRSPlayerID(Integer fkRSPlayerID) {
        this.fkRSPlayerID = fkRSPlayerID;
    }

    public final void setSavedRuns(Integer savedRuns) {
        this.savedRuns = savedRuns;
    }

    public final void setFkRMPlayerID(Integer fkRMPlayerID) {
        this.fkRMPlayerID = fkRMPlayerID;
    }

    public final int getMissedRuns() {
        return this.missedRuns;
    }

    public final void setMissedRuns(int missedRuns) {
        this.missedRuns = missedRuns;
    }

    public final int isBrilliantCatch() {
        return this.isBrilliantCatch;
    }

    public final void setBrilliantCatch(int isBrilliantCatch) {
        this.isBrilliantCatch = isBrilliantCatch;
    }

    public final boolean isEdit() {
        return this.isEdit;
    }

    public final void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    /**
     * Returns an int flag, not a boolean, despite the is prefix. Its default is 0.
     */
    public final int isCountBall() {
        return this.isCountBall;
    }

    public final void setCountBall(int isCountBall) {
        this.isCountBall = isCountBall;
    }

    /**
     * Implements Creator for the platform. Its no-argument constructor is private, and the
     * instance in use is the one held by the static CREATOR field.
     */
    public static final class CREATOR implements Creator<OverBall> {
        private CREATOR() {
        }

        /**
         * Rejects a null parcel through checkNotNullParameter before delegating to the Parcel
         * constructor.
         */
        public OverBall createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new OverBall(parcel);
        }

        public OverBall[] newArray(int i) {
            return new OverBall[i];
        }

        /**
         * Accepts a DefaultConstructorMarker only to reach the private constructor. The argument
         * is ignored, and the static field passes null.
         */
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }
}
