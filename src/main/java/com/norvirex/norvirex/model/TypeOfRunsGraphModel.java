/*
 * Carries counts of dot balls, 1s, 2s, 3s, 4s and 6s, their percentages and a run total, mapped
 * from JSON by Gson and passed between Android components as a Parcelable. Callers must null-check
 * a getter's Integer before unboxing it. The Parcel constructor and writeToParcel must handle the
 * thirteen fields in one shared order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Run-type counts and percentages, parsed by Gson. Except dotsPer, which starts at 0, fields stay
 * null when the JSON omits them.
 */
public class TypeOfRunsGraphModel implements Parcelable {

    @SerializedName("dots")
    @Expose
    private Integer dots;

    @SerializedName("1s")
    @Expose
    private Integer _1s;

    @SerializedName("2s")
    @Expose
    private Integer _2s;

    @SerializedName("3s")
    @Expose
    private Integer _3s;

    @SerializedName("4s")
    @Expose
    private Integer _4s;

    @SerializedName("6s")
    @Expose
    private Integer _6s;

    /**
     * Gson builds this class through its public no-argument constructor, so this initializer runs
     * and the 0 stays unless per_dots is present.
     */
    @SerializedName("per_dots")
    @Expose
    private Integer dotsPer = 0;

    @SerializedName("per_1s")
    @Expose
    private Integer _1sPer;

    @SerializedName("per_2s")
    @Expose
    private Integer _2sPer;

    @SerializedName("per_3s")
    @Expose
    private Integer _3sPer;

    @SerializedName("per_4s")
    @Expose
    private Integer _4sPer;

    @SerializedName("per_6s")
    @Expose
    private Integer _6sPer;

    /**
     * Read as its own key rather than computed here; nothing in this class checks it against the
     * per-type counts.
     */
    @SerializedName("total_runs")
    @Expose
    private Integer totalRuns;

    public Integer getDots() {
        return dots;
    }

    public Integer getDotsPer() {
        return dotsPer;
    }

    public void setDots(Integer dots) {
        this.dots = dots;
    }

    public void setDotsPer(Integer dotsPer) {
        this.dotsPer = dotsPer;
    }

    public Integer get1s() {
        return _1s;
    }

    public Integer get1sPer() {
        return _1sPer;
    }

    public void set1s(Integer _1s) {
        this._1s = _1s;
    }

    public void set1sPer(Integer _1sPer) {
        this._1sPer = _1sPer;
    }

    public Integer get2s() {
        return _2s;
    }

    public Integer get2sPer() {
        return _2sPer;
    }

    public void set2s(Integer _2s) {
        this._2s = _2s;
    }

    public void set2sPer(Integer _2sPer) {
        this._2sPer = _2sPer;
    }

    public Integer get3s() {
        return _3s;
    }

    public Integer get3sPer() {
        return _3sPer;
    }

    public void set3s(Integer _3s) {
        this._3s = _3s;
    }

    public void set3sPer(Integer _3sPer) {
        this._3sPer = _3sPer;
    }

    public Integer get4s() {
        return _4s;
    }

    public Integer get4sPer() {
        return _4sPer;
    }

    public void set4s(Integer _4s) {
        this._4s = _4s;
    }

    public void set4sPer(Integer _4sPer) {
        this._4sPer = _4sPer;
    }

    public Integer get6s() {
        return _6s;
    }

    public Integer get6sPer() {
        return _6sPer;
    }

    public void set6s(Integer _6s) {
        this._6s = _6s;
    }

    public void set6sPer(Integer _6sPer) {
        this._6sPer = _6sPer;
    }

    public Integer getTotalRuns() {
        return totalRuns;
    }

    public void setTotalRuns(Integer totalRuns) {
        this.totalRuns = totalRuns;
    }

    /**
     * Reads all thirteen values in exactly the order writeToParcel writes them: the six counts,
     * then the six percentages starting with dotsPer, then totalRuns. Moving dotsPer next to dots
     * on one side only would hand every later field its neighbour's value.
     */
    public TypeOfRunsGraphModel(Parcel in) {
        this.dots = (Integer) in.readValue((Integer.class.getClassLoader()));
        this._1s = (Integer) in.readValue((Integer.class.getClassLoader()));
        this._2s = (Integer) in.readValue((Integer.class.getClassLoader()));
        this._3s = (Integer) in.readValue((Integer.class.getClassLoader()));
        this._4s = (Integer) in.readValue((Integer.class.getClassLoader()));
        this._6s = (Integer) in.readValue((Integer.class.getClassLoader()));
        this.dotsPer = (Integer) in.readValue((Integer.class.getClassLoader()));
        this._1sPer = (Integer) in.readValue((Integer.class.getClassLoader()));
        this._2sPer = (Integer) in.readValue((Integer.class.getClassLoader()));
        this._3sPer = (Integer) in.readValue((Integer.class.getClassLoader()));
        this._4sPer = (Integer) in.readValue((Integer.class.getClassLoader()));
        this._6sPer = (Integer) in.readValue((Integer.class.getClassLoader()));
        this.totalRuns = (Integer) in.readValue((Integer.class.getClassLoader()));
    }

    ;


    public TypeOfRunsGraphModel() {
    }


    /**
     * writeValue records a type tag before each value, so a null field is written as null and read
     * back as null rather than as 0.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(dots);
        dest.writeValue(_1s);
        dest.writeValue(_2s);
        dest.writeValue(_3s);
        dest.writeValue(_4s);
        dest.writeValue(_6s);
        dest.writeValue(dotsPer);
        dest.writeValue(_1sPer);
        dest.writeValue(_2sPer);
        dest.writeValue(_3sPer);
        dest.writeValue(_4sPer);
        dest.writeValue(_6sPer);
        dest.writeValue(totalRuns);

    }

    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this static field by name to rebuild instances, including when an instance
     * is nested in another Parcelable through writeValue.
     */
    public static final Parcelable.Creator<TypeOfRunsGraphModel> CREATOR
            = new Parcelable.Creator<TypeOfRunsGraphModel>() {

        @Override
        public TypeOfRunsGraphModel createFromParcel(Parcel in) {
            return new TypeOfRunsGraphModel(in);
        }

        @Override
        public TypeOfRunsGraphModel[] newArray(int size) {
            return new TypeOfRunsGraphModel[size];
        }
    };


}
