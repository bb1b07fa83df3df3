/*
 * Holds one promo coupon, made of an id, a code, a description and a list of plan strings. Gson
 * fills it from JSON through the field annotations, and Android components pass it between each
 * other as a Parcelable. writeToParcel and the Parcel constructor must handle the four fields in
 * the same order. Android calls the nested CREATOR class to rebuild an instance.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PromoCodeModel implements Parcelable {

  /**
   * Android looks up this static field by name to unparcel the class; its declared type is the
   * nested CREATOR class, which implements Parcelable.Creator.
   */
  public static final CREATOR CREATOR = new CREATOR();
  @Expose
  @SerializedName("coupon_code")
  private String couponCode;
  @Expose
  @SerializedName("coupon_description")
  private String couponDescription;
  @Expose
  @SerializedName("coupon_id")
  private Integer couponId;

  @Expose
  @SerializedName("valid_plans")
  private List<String> validPlans;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue tags each value with its type, so a null id, code or description is written and
    // comes back as null.
    dest.writeValue(this.couponId);
    dest.writeValue(this.couponCode);
    dest.writeValue(this.couponDescription);
    dest.writeList(this.validPlans);
  }

  public PromoCodeModel(Parcel parcel) {
    // Runs the no-arg constructor first so validPlans is a fresh empty list before readList
    // appends the parceled entries into it.
    this();
    this.couponId = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
    this.couponCode = (String) parcel.readValue(String.class.getClassLoader());
    this.couponDescription = (String) parcel.readValue(String.class.getClassLoader());
    if (this.validPlans != null) {
      List<String> list = this.validPlans;


      parcel.readList(list, ProChildABTesting.class.getClassLoader());

    }

  }

  public PromoCodeModel() {
    this.validPlans = new ArrayList<>();
  }

  public final String getCouponCode() {
    return this.couponCode;
  }

  public final String getCouponDescription() {
    return this.couponDescription;
  }

  public final Integer getCouponId() {
    return this.couponId;
  }

  public final List<String> getValidPlans() {
    return this.validPlans;
  }

  public final void setCouponCode(String couponCode) {
    this.couponCode = couponCode;
  }

  public final void setCouponDescription(String couponDescription) {
    this.couponDescription = couponDescription;
  }

  public final void setCouponId(Integer couponId) {
    this.couponId = couponId;
  }

  public final void setValidPlans(List<String> validPlans) {
    this.validPlans = validPlans;
  }

  public static final class CREATOR implements Parcelable.Creator<PromoCodeModel> {
    private CREATOR() {
    }

    public PromoCodeModel createFromParcel(Parcel parcel) {
      return new PromoCodeModel(parcel);
    }

    public PromoCodeModel[] newArray(int size) {
      return new PromoCodeModel[size];
    }

  }
}
