/*
 * Holds one purchase-history entry, which Gson fills from JSON using the SerializedName on each
 * field; it has no parcel support and no logic beyond getters and setters. The implicit no-arg
 * constructor lets the field initializers run. So when their keys are missing, priceSummary starts
 * as an empty string, the other strings stay null and dealInfoId stays 0.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PurchaseHistoryModel {
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("deal_info_id")
    private int dealInfoId;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("download_link")
    private String downloadLink;
    /**
     * Kept as the raw string from JSON; no parsing or format check happens here.
     */
    @Expose
    @SerializedName("expiry_datetime")
    private String expiryDatetime;
    @Expose
    @SerializedName("feature_name")
    private String featureName;
    @Expose
    @SerializedName("note")
    private String note;
    /**
     * The JSON key is spelled price_summery while the field and its accessors use priceSummary.
     * Renaming the Java side is harmless, but the annotation value has to match the key in the
     * payload.
     */
    @Expose
    @SerializedName("price_summery")
    private String priceSummary = "";
    @Expose
    @SerializedName("purchase_datetime")
    private String purchaseDatetime;

    public final String getCurrency() {
        return this.currency;
    }

    public final int getDealInfoId() {
        return this.dealInfoId;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getDownloadLink() {
        return this.downloadLink;
    }

    public final String getExpiryDatetime() {
        return this.expiryDatetime;
    }

    public final String getFeatureName() {
        return this.featureName;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getPriceSummary() {
        return this.priceSummary;
    }

    public final String getPurchaseDatetime() {
        return this.purchaseDatetime;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final void setDealInfoId(int dealInfoId) {
        this.dealInfoId = dealInfoId;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public final void setExpiryDatetime(String expiryDatetime) {
        this.expiryDatetime = expiryDatetime;
    }

    public final void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final void setPriceSummary(String priceSummary) {
        this.priceSummary = priceSummary;
    }

    public final void setPurchaseDatetime(String purchaseDatetime) {
        this.purchaseDatetime = purchaseDatetime;
    }
}
