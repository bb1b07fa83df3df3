/*
 * Holds the state of one innings as Gson fills it from snake_case keys. That state covers team,
 * innings number, start and end times, the declare, follow-on and forfeit flags, runs, wickets,
 * extras, overs played as text, revised target and overs, penalty runs, lead and trail margins,
 * and a nested Summary. The object moves between Android components as a Parcelable: writeToParcel
 * emits sixteen scalar values and then the Summary, and the Parcel constructor reads them back in
 * the same order, with CREATOR calling that constructor. Numeric fields are boxed Integers, so a
 * key missing from the JSON leaves null rather than 0, and the parcel round trip keeps that null.
 * The isDeclare, isFollowon and isForfeited getters return Integer, not boolean.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Inning implements Parcelable {
    /**
     * Android rebuilds instances by looking up this static field; the null argument fills the
     * marker constructor's unused parameter.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    /**
     * Mapped from is_declare and stored as an Integer, so callers compare it against a number and
     * must allow for null.
     */
    @SerializedName("is_declare")
    @Expose
    private Integer declare;
    @SerializedName("is_followon")
    @Expose
    private Integer followon;
    @SerializedName("is_forfeited")
    @Expose
    private Integer forfeited;
    @SerializedName("inning")
    @Expose
    private Integer inning;
    @SerializedName("inning_end_time")
    @Expose
    private String inningEndTime;
    @SerializedName("inning_start_time")
    @Expose
    private String inningStartTime;
    @SerializedName("lead_by")
    @Expose
    private Integer leadBy;
    /**
     * oversPlayed is a String, unlike the other counts, so it is moved with writeString and
     * readString rather than writeValue.
     */
    @SerializedName("overs_played")
    @Expose
    private String oversPlayed;
    @SerializedName("penalty_run")
    @Expose
    private Integer penaltyRun;
    @SerializedName("revised_overs")
    @Expose
    private Integer revisedOvers;
    @SerializedName("revised_target")
    @Expose
    private Integer revisedTarget;
    /**
     * Nested object, parcelled with writeParcelable and restored with Summary's class loader; it
     * may be null.
     */
    @SerializedName("summary")
    @Expose
    private Summary summary;
    @SerializedName("team_id")
    @Expose
    private Integer teamId;
    @SerializedName("total_extra")
    @Expose
    private Integer totalExtra;
    @SerializedName("total_run")
    @Expose
    private Integer totalRun;
    @SerializedName("total_wicket")
    @Expose
    private Integer totalWicket;
    @SerializedName("trail_by")
    @Expose
    private Integer trailBy;

    /**
     * Gson can use this no-argument constructor, and the Parcel constructor chains to it before
     * reading.
     */
    public Inning() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // writeValue records a type tag before each Integer and a null marker for null, so null
        // fields survive the round trip.
        parcel.writeValue(this.teamId);
        parcel.writeValue(this.inning);
        parcel.writeString(this.inningStartTime);
        parcel.writeString(this.inningEndTime);
        parcel.writeValue(this.declare);
        parcel.writeValue(this.forfeited);
        parcel.writeValue(this.followon);
        parcel.writeValue(this.totalRun);
        parcel.writeValue(this.totalWicket);
        parcel.writeValue(this.totalExtra);
        parcel.writeString(this.oversPlayed);
        parcel.writeValue(this.revisedTarget);
        parcel.writeValue(this.revisedOvers);
        parcel.writeValue(this.penaltyRun);
        parcel.writeValue(this.leadBy);
        parcel.writeValue(this.trailBy);
        // The flags argument is passed on to the nested Summary's own writeToParcel.
        parcel.writeParcelable(this.summary, i);
    }

    /**
     * Reads exactly the sequence writeToParcel wrote, one call per field.
     */
    public Inning(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Each readValue result is kept only if it is an Integer. A null written on the other side
        // fails the instanceof test and becomes null, instead of failing on a cast.
        Object teamIdValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.teamId = teamIdValue instanceof Integer ? (Integer) teamIdValue : null;
        Object inningValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.inning = inningValue instanceof Integer ? (Integer) inningValue : null;
        // Strings are read with readString because they were written with writeString. Mixing
        // writeValue and readString at one position would misread the rest of the stream.
        this.inningStartTime = parcel.readString();
        this.inningEndTime = parcel.readString();
        Object declareValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.declare = declareValue instanceof Integer ? (Integer) declareValue : null;
        Object forfeitedValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.forfeited = forfeitedValue instanceof Integer ? (Integer) forfeitedValue : null;
        Object followonValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.followon = followonValue instanceof Integer ? (Integer) followonValue : null;
        Object totalRunValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.totalRun = totalRunValue instanceof Integer ? (Integer) totalRunValue : null;
        Object totalWicketValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.totalWicket = totalWicketValue instanceof Integer ? (Integer) totalWicketValue : null;
        Object totalExtraValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.totalExtra = totalExtraValue instanceof Integer ? (Integer) totalExtraValue : null;
        this.oversPlayed = parcel.readString();
        Object revisedTargetValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.revisedTarget = revisedTargetValue instanceof Integer ? (Integer) revisedTargetValue : null;
        Object revisedOversValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.revisedOvers = revisedOversValue instanceof Integer ? (Integer) revisedOversValue : null;
        Object penaltyRunValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.penaltyRun = penaltyRunValue instanceof Integer ? (Integer) penaltyRunValue : null;
        Object leadByValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.leadBy = leadByValue instanceof Integer ? (Integer) leadByValue : null;
        Object trailByValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.trailBy = trailByValue instanceof Integer ? (Integer) trailByValue : null;
        // Read last because it was written last; readParcelable returns null when null was
        // written.
        this.summary = (Summary) parcel.readParcelable(Summary.class.getClassLoader());
    }

    public final Integer getInning() {
        return this.inning;
    }

    public final String getInningEndTime() {
        return this.inningEndTime;
    }

    public final String getInningStartTime() {
        return this.inningStartTime;
    }

    public final Integer getLeadBy() {
        return this.leadBy;
    }

    public final String getOversPlayed() {
        return this.oversPlayed;
    }

    public final Integer getPenaltyRun() {
        return this.penaltyRun;
    }

    public final Integer getRevisedOvers() {
        return this.revisedOvers;
    }

    public final Integer getRevisedTarget() {
        return this.revisedTarget;
    }

    public final Summary getSummary() {
        return this.summary;
    }

    public final Integer getTeamId() {
        return this.teamId;
    }

    public final Integer getTotalExtra() {
        return this.totalExtra;
    }

    public final Integer getTotalRun() {
        return this.totalRun;
    }

    public final Integer getTotalWicket() {
        return this.totalWicket;
    }

    public final Integer getTrailBy() {
        return this.trailBy;
    }

    /**
     * Returns the is_declare value as an Integer. It is null when the key was absent, so unboxing
     * it straight into an int would throw a NullPointerException.
     */
    public final Integer isDeclare() {
        return this.declare;
    }

    public final Integer isFollowon() {
        return this.followon;
    }

    public final Integer isForfeited() {
        return this.forfeited;
    }

    public final void setDeclare(Integer declare) {
        this.declare = declare;
    }

    public final void setFollowon(Integer followon) {
        this.followon = followon;
    }

    public final void setForfeited(Integer forfeited) {
        this.forfeited = forfeited;
    }

    public final void setInning(Integer inning) {
        this.inning = inning;
    }

    public final void setInningEndTime(String inningEndTime) {
        this.inningEndTime = inningEndTime;
    }

    public final void setInningStartTime(String inningStartTime) {
        this.inningStartTime = inningStartTime;
    }

    public final void setLeadBy(Integer leadBy) {
        this.leadBy = leadBy;
    }

    public final void setOversPlayed(String oversPlayed) {
        this.oversPlayed = oversPlayed;
    }

    public final void setPenaltyRun(Integer penaltyRun) {
        this.penaltyRun = penaltyRun;
    }

    public final void setRevisedOvers(Integer revisedOvers) {
        this.revisedOvers = revisedOvers;
    }

    public final void setRevisedTarget(Integer revisedTarget) {
        this.revisedTarget = revisedTarget;
    }

    public final void setSummary(Summary summary) {
        this.summary = summary;
    }

    public final void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public final void setTotalExtra(Integer totalExtra) {
        this.totalExtra = totalExtra;
    }

    public final void setTotalRun(Integer totalRun) {
        this.totalRun = totalRun;
    }

    public final void setTotalWicket(Integer totalWicket) {
        this.totalWicket = totalWicket;
    }

    public final void setTrailBy(Integer trailBy) {
        this.trailBy = trailBy;
    }

    /**
     * Nested creator type; createFromParcel checks the Parcel for null before delegating to the
     * Parcel constructor.
     */
    public static final class CREATOR implements Parcelable.Creator<Inning> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        public Inning createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Inning(parcel);
        }

        @Override
        public Inning[] newArray(int i) {
            return new Inning[i];
        }
    }
}
