/*
 * Holds a Gson-mapped response whose single exposed field takes the JSON array under
 * officials_data as a list of RepresentativeTabs, read and replaced through a getter and setter.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RepresentativeModel {
    @SerializedName("officials_data")
    @Expose
    private List<RepresentativeTabs> officialsData;

    public final List<RepresentativeTabs> getOfficialsData() {
        return this.officialsData;
    }

    public final void setOfficialsData(List<RepresentativeTabs> list) {
        this.officialsData = list;
    }
}
