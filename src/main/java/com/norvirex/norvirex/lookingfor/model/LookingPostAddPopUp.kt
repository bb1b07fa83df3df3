/*
 * Carries a server pop-up description (type, relevance flag, icon, message, two button labels,
 * colour, city and ground ids), mapped from JSON by Gson through the @SerializedName keys and
 * passed on as a Parcelable. Fields are private and reached only through getters. The Parcel
 * constructor reads back exactly the fields writeToParcel writes, in the same order. typeId is in
 * neither path, so it arrives through Gson but is null in a parceled copy.
 */
package com.norvirex.norvirex.lookingfor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LookingPostAddPopUp : Parcelable {

    @Expose
    @SerializedName("type_id")
    private var typeId: String? = null

    @Expose
    @SerializedName("city_id")
    private var cityIds: MutableList<Int> = mutableListOf()

    @Expose
    @SerializedName("ground_id")
    private var groundIds: MutableList<Int> = mutableListOf()

    @Expose
    @SerializedName("type")
    private var type: String? = null

    /**
     * Written with writeValue and read with readValue so that null survives the Parcel round trip;
     * a read-back value that is not an Int becomes null through as?.
     */
    @Expose
    @SerializedName("is_relevant")
    private var isRelevant: Int? = null

    @Expose
    @SerializedName("icon")
    private var icon: String? = null

    @Expose
    @SerializedName("primary_button_text")
    private var primaryButtonText: String? = null

    @Expose
    @SerializedName("secondary_button_text")
    private var secondaryButtonText: String? = null

    @Expose
    @SerializedName("message")
    private var message: String? = null

    @Expose
    @SerializedName("color")
    private var color: String? = null

    constructor(parcel: Parcel) {

        type = parcel.readString()
        isRelevant = parcel.readValue(Int::class.java.classLoader) as? Int
        icon = parcel.readString()
        primaryButtonText = parcel.readString()
        secondaryButtonText = parcel.readString()
        message = parcel.readString()
        color = parcel.readString()
        // In this constructor both lists are freshly initialised and empty, so the !! cannot fire
        // and readList fills them with exactly the written ids.
        parcel.readList(cityIds!!, Int::class.java.classLoader)
        parcel.readList(groundIds!!, Int::class.java.classLoader)
    }

    /**
     * Gson can use this no-argument constructor to create the object before filling the annotated
     * fields.
     */
    constructor()

    /**
     * Returns the internal list itself under a read-only type, so callers see any later changes to
     * it.
     */
    fun getCityIds(): List<Int>? {
        return cityIds
    }


    fun getColor(): String? {
        return color
    }


    fun getGroundIds(): List<Int>? {
        return groundIds
    }


    fun getIcon(): String? {
        return icon
    }


    fun getMessage(): String? {
        return message
    }


    fun getPrimaryButtonText(): String? {
        return primaryButtonText
    }


    fun getSecondaryButtonText(): String? {
        return secondaryButtonText
    }


    fun getType(): String? {
        return type
    }


    fun getTypeId(): String? {
        return typeId
    }

    fun getIsRelevant(): Int? {
        return isRelevant
    }

    /**
     * Must match the Parcel constructor read for read, from type through groundIds.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeValue(isRelevant)
        parcel.writeString(icon)
        parcel.writeString(primaryButtonText)
        parcel.writeString(secondaryButtonText)
        parcel.writeString(message)
        parcel.writeString(color)
        parcel.writeList(cityIds)
        parcel.writeList(groundIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LookingPostAddPopUp?> = object : Parcelable.Creator<LookingPostAddPopUp?> {
            override fun createFromParcel(`in`: Parcel): LookingPostAddPopUp? {
                return LookingPostAddPopUp(`in`)
            }

            override fun newArray(size: Int): Array<LookingPostAddPopUp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
