/*
 * Carries one set of extras figures: wide and no-ball counts, extra runs, the per_wide and
 * per_noball values, total overs and a type label. Gson maps the exposed fields from snake_case
 * JSON keys. Every field is boxed, so an absent or null key leaves that field null. The Parcelable
 * methods write and read the seven fields by position, so writeToParcel and the Parcel constructor
 * must keep the same sequence.
 */
package com.norvirex.norvirex.model;

public class ExtraGraphModel implements android.os.Parcelable {
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "wide")
    private java.lang.Integer wide;
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "noball")
    private java.lang.Integer noball;
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "extra_runs")
    private java.lang.Integer extraRuns;
    /**
     * Filled from the per_wide key. The Java name puts Per last, while the JSON key puts it first.
     */
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "per_wide")
    private java.lang.Integer widePer;
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "per_noball")
    private java.lang.Integer noballPer;
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "total_overs")
    private java.lang.Float totalOvers;
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "type")
    private java.lang.String type;
    /**
     * Anonymous Creator that Parcel uses to rebuild instances through the Parcel constructor and
     * to allocate arrays of them.
     */
    @org.jetbrains.annotations.NotNull()
    public static final android.os.Parcelable.Creator<com.norvirex.norvirex.model.ExtraGraphModel> CREATOR = new android.os.Parcelable.Creator<com.norvirex.norvirex.model.ExtraGraphModel>() {
        @java.lang.Override()
        public com.norvirex.norvirex.model.ExtraGraphModel createFromParcel(android.os.Parcel parcel) {
            return new com.norvirex.norvirex.model.ExtraGraphModel(parcel);
        }
        
        @java.lang.Override()
        public com.norvirex.norvirex.model.ExtraGraphModel[] newArray(int i) {
            return new com.norvirex.norvirex.model.ExtraGraphModel[i];
        }
    };
    
    /**
     * Empty constructor for Gson and for callers that fill the fields through setters; every field
     * starts null.
     */
    public ExtraGraphModel() {
        super();
    }
    
    public java.lang.Integer getWide() {
        return wide;
    }
    
    public void setWide(java.lang.Integer wide) {
        this.wide = wide;
    }
    
    public java.lang.Integer getNoball() {
        return noball;
    }
    
    public void setNoball(java.lang.Integer noball) {
        this.noball = noball;
    }
    
    public java.lang.Integer getExtraRuns() {
        return extraRuns;
    }
    
    public void setExtraRuns(java.lang.Integer extraRuns) {
        this.extraRuns = extraRuns;
    }
    
    public java.lang.Float getTotalOvers() {
        return totalOvers;
    }
    
    public void setTotalOvers(java.lang.Float totalOvers) {
        this.totalOvers = totalOvers;
    }
    
    public java.lang.Integer getWidePer() {
        return widePer;
    }
    
    public void setWidePer(java.lang.Integer widePer) {
        this.widePer = widePer;
    }
    
    public java.lang.Integer getNoballPer() {
        return noballPer;
    }
    
    public void setNoballPer(java.lang.Integer noballPer) {
        this.noballPer = noballPer;
    }
    
    public java.lang.String getType() {
        return type;
    }
    
    public void setType(java.lang.String type) {
        this.type = type;
    }
    
    @java.lang.Override()
    public int describeContents() {
        return 0;
    }
    
    /**
     * Writes in the order wide, noball, widePer, noballPer, extraRuns, type, totalOvers, which is
     * not the declaration order. The Parcel constructor reads in exactly this sequence. writeValue
     * records a type tag with each value, so null boxes round-trip as null.
     */
    @java.lang.Override()
    public void writeToParcel(@org.jetbrains.annotations.NotNull()
    android.os.Parcel parcel, int i) {
        parcel.writeValue(wide);
        parcel.writeValue(noball);
        parcel.writeValue(widePer);
        parcel.writeValue(noballPer);
        parcel.writeValue(extraRuns);
        parcel.writeValue(type);
        parcel.writeValue(totalOvers);
    }
    
    /**
     * Reads the seven values back in write order and casts each boxed result to its field's type.
     * A reorder on only one side either swaps two Integer fields silently, or throws
     * ClassCastException when, for example, the String for type lands where an Integer is
     * expected.
     */
    public ExtraGraphModel(@org.jetbrains.annotations.NotNull()
    android.os.Parcel parcel) {
        super();
        wide = (java.lang.Integer) parcel.readValue(java.lang.Integer.class.getClassLoader());
        noball = (java.lang.Integer) parcel.readValue(java.lang.Integer.class.getClassLoader());
        widePer = (java.lang.Integer) parcel.readValue(java.lang.Integer.class.getClassLoader());
        noballPer = (java.lang.Integer) parcel.readValue(java.lang.Integer.class.getClassLoader());
        extraRuns = (java.lang.Integer) parcel.readValue(java.lang.Integer.class.getClassLoader());
        type = (java.lang.String) parcel.readValue(java.lang.String.class.getClassLoader());
        totalOvers = (java.lang.Float) parcel.readValue(java.lang.Float.class.getClassLoader());
    }
}
