/*
 * Groups three ExtraGraphModel breakdowns read from the JSON keys all, LHB and RHB. Gson fills
 * them directly, and the Parcelable methods pass the three nested models through a parcel in a
 * fixed order.
 */
package com.norvirex.norvirex.model;

public class ExtrasGraphData implements android.os.Parcelable {
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "all")
    private com.norvirex.norvirex.model.ExtraGraphModel all;
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "LHB")
    private com.norvirex.norvirex.model.ExtraGraphModel lHB;
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "RHB")
    private com.norvirex.norvirex.model.ExtraGraphModel rHB;
    /**
     * Parcel uses this to rebuild instances through the Parcel constructor and to allocate typed
     * arrays.
     */
    @org.jetbrains.annotations.NotNull()
    public static final android.os.Parcelable.Creator<com.norvirex.norvirex.model.ExtrasGraphData> CREATOR = new android.os.Parcelable.Creator<com.norvirex.norvirex.model.ExtrasGraphData>() {
        @java.lang.Override()
        public com.norvirex.norvirex.model.ExtrasGraphData createFromParcel(android.os.Parcel parcel) {
            return new com.norvirex.norvirex.model.ExtrasGraphData(parcel);
        }
        
        @java.lang.Override()
        public com.norvirex.norvirex.model.ExtrasGraphData[] newArray(int i) {
            return new com.norvirex.norvirex.model.ExtrasGraphData[i];
        }
    };
    
    /**
     * Empty constructor for Gson; all three breakdowns start null.
     */
    public ExtrasGraphData() {
        super();
    }
    
    public com.norvirex.norvirex.model.ExtraGraphModel getAll() {
        return all;
    }
    
    public void setAll(com.norvirex.norvirex.model.ExtraGraphModel all) {
        this.all = all;
    }
    
    public com.norvirex.norvirex.model.ExtraGraphModel getLHB() {
        return lHB;
    }
    
    public void setLHB(com.norvirex.norvirex.model.ExtraGraphModel lHB) {
        this.lHB = lHB;
    }
    
    public com.norvirex.norvirex.model.ExtraGraphModel getRHB() {
        return rHB;
    }
    
    public void setRHB(com.norvirex.norvirex.model.ExtraGraphModel rHB) {
        this.rHB = rHB;
    }
    
    @java.lang.Override()
    public int describeContents() {
        return 0;
    }
    
    /**
     * writeValue stores each nested ExtraGraphModel together with its class name, or stores a null
     * marker when that breakdown is absent.
     */
    @java.lang.Override()
    public void writeToParcel(@org.jetbrains.annotations.NotNull()
    android.os.Parcel parcel, int i) {
        parcel.writeValue(all);
        parcel.writeValue(lHB);
        parcel.writeValue(rHB);
    }
    
    /**
     * Reads all, LHB and RHB in write order. The ExtraGraphModel class loader lets readValue find
     * that class's CREATOR, and a written null comes back as null.
     */
    public ExtrasGraphData(@org.jetbrains.annotations.NotNull()
    android.os.Parcel parcel) {
        super();
        all = (com.norvirex.norvirex.model.ExtraGraphModel) parcel.readValue(com.norvirex.norvirex.model.ExtraGraphModel.class.getClassLoader());
        lHB = (com.norvirex.norvirex.model.ExtraGraphModel) parcel.readValue(com.norvirex.norvirex.model.ExtraGraphModel.class.getClassLoader());
        rHB = (com.norvirex.norvirex.model.ExtraGraphModel) parcel.readValue(com.norvirex.norvirex.model.ExtraGraphModel.class.getClassLoader());
    }
}
