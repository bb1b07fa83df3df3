/*
 * Holds a category and its sub-categories, parsed by Gson and passed between Android components as
 * a Parcelable. The Parcel constructor reads seven values in exactly the order writeToParcel
 * writes them, with the sub-category list in sixth place. A new field must go at the same position
 * in both. isSelected has no @SerializedName, so Gson matches it by its Kotlin name.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CategoryData() : Parcelable {

    @SerializedName("category_master_id")
    @Expose
    var categoryMasterId: Int? = 0

    @SerializedName("category_name")
    @Expose
    var categoryName: String? = ""

    @SerializedName("category_desc")
    @Expose
    var categoryDesc: String? = ""

    @SerializedName("category_photo")
    @Expose
    var categoryPhoto: String? = ""

    @SerializedName("display_order")
    @Expose
    var displayOrder: Int? = 0

    @SerializedName("sub_category_data")
    @Expose
    var subCategoryData: MutableList<SubCategoryData>? = mutableListOf()

    @Expose
    var isSelected: Boolean? = false

    constructor(parcel: Parcel) : this() {
        categoryMasterId = parcel.readValue(Int::class.java.classLoader) as Int
        categoryName = parcel.readValue(String::class.java.classLoader) as String
        categoryDesc = parcel.readValue(String::class.java.classLoader) as String
        categoryPhoto = parcel.readValue(String::class.java.classLoader) as String
        displayOrder = parcel.readValue(Int::class.java.classLoader) as Int
        // Appends into the empty list made by the initializer and rebuilds each element with
        // SubCategoryData's class loader.
        parcel.readList(subCategoryData as List<*>, SubCategoryData::class.java.classLoader)
        isSelected = parcel.readValue(Boolean::class.java.classLoader) as Boolean
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(categoryMasterId)
        dest.writeValue(categoryName)
        dest.writeValue(categoryDesc)
        dest.writeValue(categoryPhoto)
        dest.writeValue(displayOrder)
        dest.writeList(subCategoryData)
        dest.writeValue(isSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel calls createFromParcel to rebuild each CategoryData and newArray to size typed
     * arrays.
     */
    companion object CREATOR : Parcelable.Creator<CategoryData> {
        override fun createFromParcel(parcel: Parcel): CategoryData {
            return CategoryData(parcel)
        }

        override fun newArray(size: Int): Array<CategoryData?> {
            return arrayOfNulls(size)
        }
    }

}
