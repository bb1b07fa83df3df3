/*
 * Groups three TypeOfRunsGraphModel breakdowns, keyed "all", "LHB" and "RHB" in the JSON, so Gson
 * can parse them together and the set can travel as one Parcelable.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TypesOfRunsGraphData implements Parcelable {

    @SerializedName("all")
    @Expose
    private TypeOfRunsGraphModel all;

    @SerializedName("LHB")
    @Expose
    private TypeOfRunsGraphModel lHB;

    @SerializedName("RHB")
    @Expose
    private TypeOfRunsGraphModel rHB;

    public TypeOfRunsGraphModel getAll() {
        return all;
    }

    public void setAll(TypeOfRunsGraphModel v) {
        this.all = v;
    }

    public TypeOfRunsGraphModel getLHB() {
        return lHB;
    }

    public void setLHB(TypeOfRunsGraphModel v) {
        this.lHB = v;
    }

    public TypeOfRunsGraphModel getRHB() {
        return rHB;
    }

    public void setRHB(TypeOfRunsGraphModel v) {
        this.rHB = v;
    }

    /**
     * Reads the three sub-models in the order writeToParcel writes them; readValue rebuilds each
     * one through the nested class's CREATOR, found with the given class loader.
     */
    public TypesOfRunsGraphData(Parcel in) {
        this.all = (TypeOfRunsGraphModel) in.readValue((TypeOfRunsGraphModel.class.getClassLoader()));
        this.lHB = (TypeOfRunsGraphModel) in.readValue((TypeOfRunsGraphModel.class.getClassLoader()));
        this.rHB = (TypeOfRunsGraphModel) in.readValue((TypeOfRunsGraphModel.class.getClassLoader()));
    }

    ;


    public TypesOfRunsGraphData() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For a Parcelable value, writeValue stores its class name and then calls its
        // writeToParcel, so each sub-model's own field order applies inside. A null sub-model is
        // written as null and comes back null.
        dest.writeValue(all);
        dest.writeValue(lHB);
        dest.writeValue(rHB);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TypesOfRunsGraphData> CREATOR
            = new Parcelable.Creator<TypesOfRunsGraphData>() {


        @Override
        public TypesOfRunsGraphData createFromParcel(Parcel in) {
            return new TypesOfRunsGraphData(in);
        }

        @Override
        public TypesOfRunsGraphData[] newArray(int size) {
            return new TypesOfRunsGraphData[size];
        }
    };
}
