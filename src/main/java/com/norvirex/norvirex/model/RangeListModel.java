/*
 * Describes one booking range: start and end dates as text, a name, a booked-slot count, a slot
 * config id and a slot size. Gson fills it from JSON and it travels between components as a
 * Parcelable. When the no-arg constructor runs and a key is absent, the field initializers supply
 * defaults: an empty string for text, -1 for the id and 0.0 for the size. The parcel methods use
 * writeValue and readValue on the same six fields in the same order, and Android calls the nested
 * CREATOR to rebuild an instance.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class RangeListModel implements Parcelable {

  public static final CREATOR CREATOR = new CREATOR();

  @Expose
  @SerializedName("from_date")
  private String fromDate = "";

  @Expose
  @SerializedName("range_name")
  private String rangeName = "";

  /**
   * Held as a string even though it is a count; no conversion happens here.
   */
  @Expose
  @SerializedName("slot_book_count")
  private String slotBookCount = "";

  @Expose
  @SerializedName("slot_config_id")
  private Integer slotConfigId = -1;

  @Expose
  @SerializedName("slot_size")
  private Double slotSize = 0.0;

  @Expose
  @SerializedName("to_date")
  private String toDate = "";

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue records a type tag with each value, so a null set through a setter is written and
    // comes back as null.
    dest.writeValue(this.slotConfigId);
    dest.writeValue(this.fromDate);
    dest.writeValue(this.toDate);
    dest.writeValue(this.rangeName);
    dest.writeValue(this.slotBookCount);
    dest.writeValue(this.slotSize);
  }

  public RangeListModel(Parcel parcel) {
    // this() applies the defaults first, but the parcel then overwrites every field, so a parceled
    // null replaces its default.
    this();
    this.slotConfigId = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
    this.fromDate = (String) parcel.readValue(String.class.getClassLoader());
    this.toDate = (String) parcel.readValue(String.class.getClassLoader());
    this.rangeName = (String) parcel.readValue(String.class.getClassLoader());
    this.slotBookCount = (String) parcel.readValue(String.class.getClassLoader());
    this.slotSize = (Double) parcel.readValue(Double.TYPE.getClassLoader());
  }

  public RangeListModel() {
  }

  public final String getFromDate() {
    return this.fromDate;
  }

  public final String getRangeName() {
    return this.rangeName;
  }

  public final String getSlotBookCount() {
    return this.slotBookCount;
  }

  public final Integer getSlotConfigId() {
    return this.slotConfigId;
  }

  public final Double getSlotSize() {
    return this.slotSize;
  }

  public final String getToDate() {
    return this.toDate;
  }

  public final void setFromDate(String fromDate) {
    this.fromDate = fromDate;
  }

  public final void setRangeName(String rangeName) {
    this.rangeName = rangeName;
  }

  public final void setSlotBookCount(String slotBookCount) {
    this.slotBookCount = slotBookCount;
  }

  public final void setSlotConfigId(Integer slotConfigId) {
    this.slotConfigId = slotConfigId;
  }

  public final void setSlotSize(Double slotSize) {
    this.slotSize = slotSize;
  }

  public final void setToDate(String toDate) {
    this.toDate = toDate;
  }

  public  static final class CREATOR implements Parcelable.Creator<RangeListModel> {
    private CREATOR() {
    }

    public RangeListModel createFromParcel(Parcel parcel) {
      return new RangeListModel(parcel);
    }

    public RangeListModel[] newArray(int size) {
      return new RangeListModel[size];
    }
  }
}
