/*
 * Holds one payment method option that Gson fills through the serialized names or that is rebuilt
 * from a Parcel. It also carries a selection flag that travels through the Parcel but has no JSON
 * name. writeToParcel and the Parcel constructor must keep the same order: the id, then the name,
 * then the flag as one byte.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SettlePaymentMethodModel implements android.os.Parcelable {
    /**
     * Android looks up this static CREATOR field to turn a parcel back into an instance through
     * the Parcel constructor.
     */
    public static final CREATOR CREATOR = new CREATOR();
    @Expose
    @SerializedName("payment_method")
    private String paymentMethod;
    @Expose
    @SerializedName("payment_method_id")
    private Integer paymentMethodId;
    private boolean isSelected;

    public SettlePaymentMethodModel(Parcel in) {
        paymentMethodId = -1;
        paymentMethod = "";
        // readValue returns whatever writeValue stored, including null, so these two reads replace
        // the -1 and empty-string defaults set just above.
        paymentMethodId = (Integer) in.readValue(int.class.getClassLoader());
        paymentMethod = (String) in.readValue(String.class.getClassLoader());
        isSelected = in.readByte() != 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(paymentMethodId);
        dest.writeValue(paymentMethod);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    public SettlePaymentMethodModel() {
        paymentMethodId = -1;
        paymentMethod = "";
    }

    public int describeContents() {
        return 0;
    }

    public final String getPaymentMethod() {
        return paymentMethod;
    }

    public final Integer getPaymentMethodId() {
        return paymentMethodId;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    public final void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public final void setPaymentMethodId(Integer paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public static final class CREATOR implements Creator<SettlePaymentMethodModel> {
        private CREATOR() {}

        public SettlePaymentMethodModel createFromParcel(Parcel parcel) {
            return new SettlePaymentMethodModel(parcel);
        }

        public SettlePaymentMethodModel[] newArray(int size) {
            return new SettlePaymentMethodModel[size];
        }
    }
}
