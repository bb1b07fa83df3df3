/*
 * Holds one title String for each batting position, first through eleventh, read from the JSON
 * keys of the same names. Unlike TeamSuggestedBattingOrder, it has no undefined slot.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model with one title String per batting position; it does not implement Parcelable, but is
 * Serializable so that GraphConfig's parcel can carry its titles list.
 */
public  class TitleBattingOrder implements Serializable {

    /**
     * Fields start as null and stay null when their key is absent from the JSON. All fields are
     * Strings, so Java serialization needs nothing further. No serialVersionUID is declared, so
     * the JVM computes one from the class's members; adding or removing any member changes it, and
     * copies serialized before that change can no longer be read.
     */
    @Expose
    @SerializedName("first")
    private String first;

    @Expose
    @SerializedName("second")
    private String second;

    @Expose
    @SerializedName("third")
    private String third;

    @Expose
    @SerializedName("fourth")
    private String fourth;

    @Expose
    @SerializedName("fifth")
    private String fifth;

    @Expose
    @SerializedName("sixth")
    private String sixth;

    @Expose
    @SerializedName("seventh")
    private String seventh;

    @Expose
    @SerializedName("eighth")
    private String eighth;

    @Expose
    @SerializedName("ninth")
    private String ninth;

    @Expose
    @SerializedName("tenth")
    private String tenth;

    @Expose
    @SerializedName("eleventh")
    private String eleventh;

    /**
     * These are plain accessors. Gson reads and writes the fields directly by reflection, not
     * through these methods.
     */
    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public String getThird() {
        return third;
    }

    public void setThird(String third) {
        this.third = third;
    }

    public String getFourth() {
        return fourth;
    }

    public void setFourth(String fourth) {
        this.fourth = fourth;
    }

    public String getFifth() {
        return fifth;
    }

    public void setFifth(String fifth) {
        this.fifth = fifth;
    }

    public String getSixth() {
        return sixth;
    }

    public void setSixth(String sixth) {
        this.sixth = sixth;
    }

    public String getSeventh() {
        return seventh;
    }

    public void setSeventh(String seventh) {
        this.seventh = seventh;
    }

    public String getEighth() {
        return eighth;
    }

    public void setEighth(String eighth) {
        this.eighth = eighth;
    }

    public String getNinth() {
        return ninth;
    }

    public void setNinth(String ninth) {
        this.ninth = ninth;
    }

    public String getTenth() {
        return tenth;
    }

    public void setTenth(String tenth) {
        this.tenth = tenth;
    }

    public String getEleventh() {
        return eleventh;
    }

    /**
     * Setters accept null. With default settings, Gson leaves a null field out when writing JSON.
     */
    public void setEleventh(String eleventh) {
        this.eleventh = eleventh;
    }
}
