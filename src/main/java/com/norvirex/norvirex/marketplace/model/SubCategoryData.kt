/*
 * Holds one sub-category record that Gson fills from JSON keys such as sub_category_name, and that
 * Android can pass between components as a Parcelable. The Parcel constructor reads the six fields
 * in the same order writeToParcel writes them, so adding, removing or reordering a field means
 * changing both together. CREATOR is what Android calls to rebuild the object from a Parcel.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubCategoryData() : Parcelable {

    @Expose
    @SerializedName("sub_category_master_id")
    var subCategoryMasterId: Int? = 0

    @Expose
    @SerializedName("sub_category_name")
    var subCategoryName: String? = ""

    @Expose
    @SerializedName("sub_category_desc")
    var subCategoryDesc: String? = ""

    @Expose
    @SerializedName("category_master_id")
    var categoryMasterId: Int? = 0

    @Expose
    @SerializedName("sub_display_order")
    var subDisplayOrder: Int? = 0

    /**
     * With no SerializedName, Gson uses the property name itself as the JSON key; it is still
     * written to and read from the Parcel like the other fields.
     */
    @Expose
    var isSelected: Boolean? = false


    constructor(parcel: Parcel) : this() {
        // readValue gives back null for any field that was written as null, so the nullable casts
        // keep nulls rather than turning them into 0 or empty strings.
        subCategoryMasterId = parcel.readValue(Int::class.java.classLoader) as Int?
        subCategoryName = parcel.readValue(String::class.java.classLoader) as String?
        subCategoryDesc = parcel.readValue(String::class.java.classLoader) as String?
        categoryMasterId = parcel.readValue(Int::class.java.classLoader) as Int?
        subDisplayOrder = parcel.readValue(Int::class.java.classLoader) as Int?
        isSelected = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(subCategoryMasterId)
        dest.writeValue(subCategoryName)
        dest.writeValue(subCategoryDesc)
        dest.writeValue(categoryMasterId)
        dest.writeValue(subDisplayOrder)
        dest.writeValue(isSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubCategoryData> {
        override fun createFromParcel(parcel: Parcel): SubCategoryData {
            return SubCategoryData(parcel)
        }

        override fun newArray(size: Int): Array<SubCategoryData?> {
            return arrayOfNulls(size)
        }
    }


}
