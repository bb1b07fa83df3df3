/*
 * Holds three lists of OutTypeGraph entries from the JSON keys all, LHB and RHB, and moves them
 * between components as a Parcelable. writeToParcel writes the lists with writeList in the order
 * all, LHB, RHB, and the Parcel constructor reads them back in that same order. Each list is null
 * after the no-argument constructor until Gson or a setter fills it.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PlayerTypeOfWicketGraph implements Parcelable {

    @Expose
    @SerializedName("all")
    private List<OutTypeGraph> all = null;
    /**
     * Gson maps the JSON key through SerializedName, so the field name and the getLHB and getRHB
     * accessors can differ from it in case.
     */
    @Expose
    @SerializedName("LHB")
    private List<OutTypeGraph> lHB = null;
    @Expose
    @SerializedName("RHB")
    private List<OutTypeGraph> rHB = null;

    public PlayerTypeOfWicketGraph() {
    }

    /**
     * Each field gets a fresh ArrayList before readList fills it, so all three lists are non-null
     * after a Parcel round trip even if they were null when written.
     */
    public PlayerTypeOfWicketGraph(Parcel in) {
        all = new ArrayList<>();
        in.readList(all, OutTypeGraph.class.getClassLoader());
        lHB = new ArrayList<>();
        in.readList(lHB, OutTypeGraph.class.getClassLoader());
        rHB = new ArrayList<>();
        in.readList(rHB, OutTypeGraph.class.getClassLoader());
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<PlayerTypeOfWicketGraph> CREATOR = new Creator<PlayerTypeOfWicketGraph>() {
        @Override
        public PlayerTypeOfWicketGraph createFromParcel(Parcel in) {
            return new PlayerTypeOfWicketGraph(in);
        }

        @Override
        public PlayerTypeOfWicketGraph[] newArray(int size) {
            return new PlayerTypeOfWicketGraph[size];
        }
    };

    /**
     * These accessors return the stored lists themselves, so a caller's changes affect this
     * object.
     */
    public List<OutTypeGraph> getAll() {
        return all;
    }

    public List<OutTypeGraph> getLHB() {
        return lHB;
    }

    public List<OutTypeGraph> getRHB() {
        return rHB;
    }

    public void setAll(List<OutTypeGraph> all) {
        this.all = all;
    }

    public void setLHB(List<OutTypeGraph> lHB) {
        this.lHB = lHB;
    }

    public void setRHB(List<OutTypeGraph> rHB) {
        this.rHB = rHB;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeList writes each element with writeValue, so every OutTypeGraph must be a type the
     * Parcel can write; the order here must match the constructor's reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(all);
        dest.writeList(lHB);
        dest.writeList(rHB);
    }
}
