/*
 * Maps one keyed group of the officials data: Gson fills key from key and values from the values
 * array of RepresentativeListModel entries.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class RepresentativeTabs {
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("values")
    @Expose
    private ArrayList<RepresentativeListModel> values = new ArrayList<>();

    public final String getKey() {
        return this.key;
    }

    public final ArrayList<RepresentativeListModel> getValues() {
        return this.values;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setValues(ArrayList<RepresentativeListModel> arrayList) {
        this.values = arrayList;
    }
}
