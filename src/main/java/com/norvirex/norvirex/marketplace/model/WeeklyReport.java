/*
 * Holds one titled group of statistics and a flag for whether the group is expanded, all filled by
 * Gson from JSON. The class does not implement Parcelable, so it cannot be written into a Parcel
 * directly.
 */
package com.norvirex.norvirex.marketplace.model;

import com.norvirex.norvirex.model.TitleValueModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WeeklyReport {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("statistics")
    private List<? extends TitleValueModel> statistics;

    /**
     * The flag defaults to FALSE, but a JSON null for isExpand or a call to setExpand(null) leaves
     * it null. Callers that unbox it must allow for null.
     */
    @Expose
    @SerializedName("isExpand")
    private Boolean isExpand = Boolean.FALSE;

    public final String getTitle() {
        return this.title;
    }

    /**
     * An unchecked cast of the wildcard list; it returns the stored list itself, not a copy.
     */
    public final List<TitleValueModel> getStatistics() {
        return (List<TitleValueModel>) this.statistics;
    }

    public final Boolean isExpand() {
        return this.isExpand;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setStatistics(List<? extends TitleValueModel> list) {
        this.statistics = list;
    }

    public final void setExpand(Boolean bool) {
        this.isExpand = bool;
    }

}
