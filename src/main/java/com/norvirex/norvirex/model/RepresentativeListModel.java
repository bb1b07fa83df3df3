/*
 * Describes one representative entry (name, designation, city, officials name, photo and a service
 * id). Gson maps it from JSON and Android passes it as a Parcelable. When the no-arg constructor
 * runs and keys are missing, the strings default to empty and serviceId to -1. writeToParcel and
 * the Parcel constructor handle serviceId first as a plain int, then the five strings in the same
 * order. Android calls the nested CREATOR to rebuild an instance.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class RepresentativeListModel implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR();

    @Expose
    @SerializedName("city_name")
    private String cityName = "";

    @Expose
    @SerializedName("designation")
    private String designation = "";

    @Expose
    @SerializedName("name")
    private String name = "";

    @Expose
    @SerializedName("officials_name")
    private String officialsName = "";

    @Expose
    @SerializedName("photo")
    private String photo = "";

    /**
     * Boxed so a JSON null can be stored, but the parcel path converts it. A null id is written as
     * -1 and read back as -1, the same as the default, so after a round trip null and -1 look
     * alike.
     */
    @Expose
    @SerializedName("service_id")
    private Integer serviceId = -1;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Integer num = this.serviceId;
        if (num != null) {
            dest.writeInt(num.intValue());
        } else {
            // the reader always expects an int here
            dest.writeInt(-1);
        }
        // writeString keeps null strings, so unlike serviceId a null name or other text field is
        // restored as null.
        dest.writeString(this.name);
        dest.writeString(this.designation);
        dest.writeString(this.cityName);
        dest.writeString(this.officialsName);
        dest.writeString(this.photo);
    }

    public RepresentativeListModel(Parcel parcel) {
        this();
        // readInt returns a primitive that autoboxes into serviceId, so this constructor never
        // leaves it null.
        this.serviceId = parcel.readInt();
        this.name = parcel.readString();
        this.designation = parcel.readString();
        this.cityName = parcel.readString();
        this.officialsName = parcel.readString();
        this.photo = parcel.readString();
    }

    public RepresentativeListModel() {
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final String getDesignation() {
        return this.designation;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOfficialsName() {
        return this.officialsName;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final Integer getServiceId() {
        return this.serviceId;
    }

    public final void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public final void setDesignation(String designation) {
        this.designation = designation;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setOfficialsName(String officialsName) {
        this.officialsName = officialsName;
    }

    public final void setPhoto(String photo) {
        this.photo = photo;
    }

    public final void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public  static final class CREATOR implements Parcelable.Creator<RepresentativeListModel> {
        private CREATOR() {
        }

        public RepresentativeListModel createFromParcel(Parcel parcel) {
            return new RepresentativeListModel(parcel);
        }

        public RepresentativeListModel[] newArray(int size) {
            return new RepresentativeListModel[size];
        }
    }
}
