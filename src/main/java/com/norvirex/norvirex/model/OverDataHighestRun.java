/*
 * Holds fifteen values, thirteen nullable Integers and two Strings, that Gson fills from the JSON
 * keys named in @SerializedName and that Android moves between components as a Parcelable.
 * Instances are built three ways: Gson reads JSON, the no-argument constructor plus setters build
 * one by hand, and CREATOR rebuilds one from a Parcel through the Parcel constructor. A Parcel
 * carries values with no names, so writeToParcel and the Parcel constructor must handle the fields
 * in the same order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a boxed Integer or a String, so a key missing from the JSON leaves the field null
 * rather than 0, and callers must check for null before unboxing.
 */
public class OverDataHighestRun implements Parcelable {
    @SerializedName("team_id")
    @Expose
    private Integer teamId;
    @SerializedName("inning")
    @Expose
    private Integer inning;
    @SerializedName("ball")
    @Expose
    private String ball;
    @SerializedName("run")
    @Expose
    private Integer run;
    @SerializedName("extra_type_run")
    @Expose
    private Integer extraTypeRun;
    @SerializedName("extra_run")
    @Expose
    private Integer extraRun;
    @SerializedName("is_out")
    @Expose
    private Integer isOut;
    @SerializedName("current_over")
    @Expose
    private Integer currentOver;
    /**
     * Gson reads either spelling of the key into this field, so payloads using "is_boundry" or
     * "is_boundary" both fill it; when serializing, Gson writes only the primary name
     * "is_boundry".
     */
    @SerializedName(value = "is_boundry", alternate = {"is_boundary"})
    @Expose
    private Integer isBoundry;
    @SerializedName("extra_type_code")
    @Expose
    private String extraTypeCode;
    @SerializedName("bowler_player_id")
    @Expose
    private Integer bowlerPlayerId;
    @SerializedName("SB_player_id")
    @Expose
    private Integer sBPlayerId;
    @SerializedName("NSB_player_id")
    @Expose
    private Integer nSBPlayerId;
    @SerializedName("dismiss_type_id")
    @Expose
    private Integer dismissTypeId;
    @SerializedName("dismiss_player_id")
    @Expose
    private Integer dismissPlayerId;


    /**
     * Reads the values in exactly the order writeToParcel wrote them: teamId first,
     * dismissPlayerId last. Swapping two lines would give one field another's value, or throw
     * ClassCastException when a String lands in an Integer field, as with ball and run.
     */
    public OverDataHighestRun(Parcel in){
        teamId = (Integer) in.readValue(Integer.class.getClassLoader());
        inning = (Integer) in.readValue(Integer.class.getClassLoader());
        // The class loader argument is needed by readValue's signature; for String and Integer the
        // Parcel type tag alone decides the type read.
        ball = (String) in.readValue(String.class.getClassLoader());
        run = (Integer) in.readValue(Integer.class.getClassLoader());
        extraTypeRun = (Integer) in.readValue(Integer.class.getClassLoader());
        extraRun = (Integer) in.readValue(Integer.class.getClassLoader());
        isOut = (Integer) in.readValue(Integer.class.getClassLoader());
        currentOver = (Integer) in.readValue(Integer.class.getClassLoader());
        isBoundry = (Integer) in.readValue(Integer.class.getClassLoader());
        extraTypeCode = (String) in.readValue(String.class.getClassLoader());
        bowlerPlayerId = (Integer) in.readValue(Integer.class.getClassLoader());
        sBPlayerId = (Integer) in.readValue(Integer.class.getClassLoader());
        nSBPlayerId = (Integer) in.readValue(Integer.class.getClassLoader());
        dismissTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        dismissPlayerId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type and accepts null, so the nullable fields need
        // no checks here and come back as null on reading; this order is the contract the Parcel
        // constructor follows.
        dest.writeValue(teamId);
        dest.writeValue(inning);
        dest.writeValue(ball);
        dest.writeValue(run);
        dest.writeValue(extraTypeRun);
        dest.writeValue(extraRun);
        dest.writeValue(isOut);
        dest.writeValue(currentOver);
        dest.writeValue(isBoundry);
        dest.writeValue(extraTypeCode);
        dest.writeValue(bowlerPlayerId);
        dest.writeValue(sBPlayerId);
        dest.writeValue(nSBPlayerId);
        dest.writeValue(dismissTypeId);
        dest.writeValue(dismissPlayerId);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when unparceling, so the name and the public
     * static modifiers must stay; newArray lets it build typed arrays of this class.
     */
    public static final Creator<OverDataHighestRun> CREATOR = new Creator<OverDataHighestRun>() {
        @Override
        public OverDataHighestRun createFromParcel(Parcel parcel) {
            return new OverDataHighestRun(parcel);
        }

        @Override
        public OverDataHighestRun[] newArray(int size) {
            return new OverDataHighestRun[size];
        }
    };

    /**
     * Leaves every field null for Gson or the setters to fill.
     */
    public OverDataHighestRun() {
    }

    /**
     * Getters return the stored value as is, which may be null for any field Gson or a Parcel did
     * not fill.
     */
    public String getBall() {
        return ball;
    }

    public Integer getBowlerPlayerId() {
        return bowlerPlayerId;
    }

    public Integer getCurrentOver() {
        return currentOver;
    }

    public Integer getDismissPlayerId() {
        return dismissPlayerId;
    }

    public Integer getDismissTypeId() {
        return dismissTypeId;
    }

    public Integer getExtraRun() {
        return extraRun;
    }

    public String getExtraTypeCode() {
        return extraTypeCode;
    }

    public Integer getExtraTypeRun() {
        return extraTypeRun;
    }

    public Integer getInning() {
        return inning;
    }

    public Integer getIsBoundry() {
        return isBoundry;
    }

    public Integer getIsOut() {
        return isOut;
    }

    public Integer getNSBPlayerId() {
        return nSBPlayerId;
    }

    public Integer getRun() {
        return run;
    }

    public Integer getSBPlayerId() {
        return sBPlayerId;
    }

    public Integer getTeamId() {
        return teamId;
    }

    /**
     * Setters store the value as given with no checks, and whatever is stored is what
     * writeToParcel sends next.
     */
    public void setBall(String ball) {
        this.ball = ball;
    }

    public void setBowlerPlayerId(Integer bowlerPlayerId) {
        this.bowlerPlayerId = bowlerPlayerId;
    }

    public void setCurrentOver(Integer currentOver) {
        this.currentOver = currentOver;
    }

    public void setDismissPlayerId(Integer dismissPlayerId) {
        this.dismissPlayerId = dismissPlayerId;
    }

    public void setDismissTypeId(Integer dismissTypeId) {
        this.dismissTypeId = dismissTypeId;
    }

    public void setExtraRun(Integer extraRun) {
        this.extraRun = extraRun;
    }

    public void setExtraTypeCode(String extraTypeCode) {
        this.extraTypeCode = extraTypeCode;
    }

    public void setExtraTypeRun(Integer extraTypeRun) {
        this.extraTypeRun = extraTypeRun;
    }

    public void setInning(Integer inning) {
        this.inning = inning;
    }

    public void setIsBoundry(Integer isBoundry) {
        this.isBoundry = isBoundry;
    }

    public void setIsOut(Integer isOut) {
        this.isOut = isOut;
    }

    public void setNSBPlayerId(Integer nSBPlayerId) {
        this.nSBPlayerId = nSBPlayerId;
    }

    public void setRun(Integer run) {
        this.run = run;
    }

    public void setSBPlayerId(Integer sBPlayerId) {
        this.sBPlayerId = sBPlayerId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }
}
