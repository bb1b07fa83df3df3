/*
 * Carries one plan's price figures as parsed from JSON: amount, unit, saving, off amount and
 * monthly price. All five are kept as text exactly as received, with no numeric parsing. The
 * Parcelable code writes the five strings in a fixed order, and the Parcel constructor reads them
 * back in that same order, so adding a field means changing both together.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public  final class PlanPrices implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();
    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("unit")
    private String unit;

    @Expose
    @SerializedName("saving_amount")
    private String savingAmount;

    @Expose
    @SerializedName("off_amount")
    private String offAmount;

    @Expose
    @SerializedName("monthly_price")
    private String monthlyPrice;

    public PlanPrices() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order is the parcel layout. readString returns values strictly in write order, so
        // swapping two lines would silently swap those fields on the reading side. writeString
        // keeps null, so an unset field is still null after the round trip.
        parcel.writeString(amount);
        parcel.writeString(unit);
        parcel.writeString(savingAmount);
        parcel.writeString(offAmount);
        parcel.writeString(monthlyPrice);
    }

    /**
     * CREATOR uses this constructor. this() only runs the empty constructor before the five reads
     * overwrite every field.
     */
    public PlanPrices(Parcel parcel) {
        this();
        amount = parcel.readString();
        unit = parcel.readString();
        savingAmount = parcel.readString();
        offAmount = parcel.readString();
        monthlyPrice = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getAmount() {
        return amount;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final String getUnit() {
        return unit;
    }

    public final void setUnit(String unit) {
        this.unit = unit;
    }

    public final String getSavingAmount() {
        return savingAmount;
    }

    public final void setSavingAmount(String savingAmount) {
        this.savingAmount = savingAmount;
    }

    public final String getOffAmount() {
        return offAmount;
    }

    public final void setOffAmount(String offAmount) {
        this.offAmount = offAmount;
    }

    public final String getMonthlyPrice() {
        return monthlyPrice;
    }

    public final void setMonthlyPrice(String monthlyPrice) {
        this.monthlyPrice = monthlyPrice;
    }

    public static final class CREATOR implements Parcelable.Creator<PlanPrices> {
        private CREATOR() {
        }

        @Override
        public PlanPrices createFromParcel(Parcel parcel) {
            return new PlanPrices(parcel);
        }

        @Override
        public PlanPrices[] newArray(int size) {
            return new PlanPrices[size];
        }
    }
}
