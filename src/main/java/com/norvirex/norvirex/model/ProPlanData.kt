/*
 * Holds a plan screen payload that Gson fills from JSON through the serialized names, and that
 * travels between Android components as a Parcelable. A parcel carries title, the plan list, the
 * feature list and buttonText in that fixed order, and the parcel constructor must read them in
 * the same order that writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProPlanData() : Parcelable {
    @Expose
    @SerializedName("title")
    var title: String? = ""

    @Expose
    @SerializedName("header_details")
    var plans: ArrayList<ProPlanItem>? = ArrayList()

    @Expose
    @SerializedName("features_data")
    var featuresList: List<ProPlanFeatureGrid>? = ArrayList()

    @Expose
    @SerializedName("button_text")
    var buttonText: String? = ""

    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(plans as List<*>, ProPlanItem::class.java.classLoader)
        parcel.readList(featuresList as List<*>, ProPlanFeatureGrid::class.java.classLoader)
        buttonText = parcel.readValue(String::class.java.classLoader) as String?
    }




    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeList(plans)
        dest.writeList(featuresList)
        dest.writeValue(buttonText)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProPlanData> {
        override fun createFromParcel(parcel: Parcel): ProPlanData {
            return ProPlanData(parcel)
        }

        override fun newArray(size: Int): Array<ProPlanData?> {
            return arrayOfNulls(size)
        }
    }
}
