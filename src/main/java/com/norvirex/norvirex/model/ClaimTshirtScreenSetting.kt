/*
 * Holds the server-supplied settings for the t-shirt claim screen: two limits for the t-shirt name
 * and number, and the placeholder texts for the shirt, address and name fields. Gson fills the
 * fields from the JSON keys given by @SerializedName, and the Parcelable members let an instance
 * be passed between Android components. writeToParcel and the Parcel constructor work as a pair,
 * so both must keep the same field order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ClaimTshirtScreenSetting() : Parcelable {
    @SerializedName("TSHIRT_NAME_LIMIT")
    @Expose
    var tshirtnamelimit: Int? = 12

    @SerializedName("TSHIRT_NUMBER_LIMIT")
    @Expose
    var tshirtnumberlimit: Int? = 3

    @SerializedName("TSHIRT_NAME_PLACEHOLDER")
    @Expose
    var tshirtnameplaceholder: String = ""

    @SerializedName("TSHIRT_NUMBER_PLACEHOLDER")
    @Expose
    var tshirtnumberplaceholder: String = ""

    @SerializedName("STREET_ADDRESS_PLACEHOLDER")
    @Expose
    var streetaddressplaceholder: String = ""

    @SerializedName("STREET_APARTMENT_PLACEHOLDER")
    @Expose
    var streetApartmentPlaceholder: String = ""

    @SerializedName("STREET_AREA_PLACEHOLDER")
    @Expose
    var streetAreaPlaceholder: String = ""

    @SerializedName("PINCODE_PLACEHOLDER")
    @Expose
    var pincodeplaceholder: String = ""

    @SerializedName("LANDMARK_PLACEHOLDER")
    @Expose
    var landmarkPlaceholder: String = ""

    @SerializedName("FIRST_NAME_PLACEHOLDER")
    @Expose
    var firstNamePlaceholder: String = ""

    @SerializedName("LAST_NAME_PLACEHOLDER")
    @Expose
    var lastNamePlaceholder: String = ""


    /**
     * Reads the values back in exactly the order writeToParcel wrote them: the two limits first,
     * then the nine placeholders. Reordering either side shifts every later value into the wrong
     * field. readValue returns null for a written null, which the Int? casts accept.
     */
    constructor(parcel: Parcel) : this() {
        tshirtnamelimit = parcel.readValue(Int::class.java.classLoader) as Int?
        tshirtnumberlimit = parcel.readValue(Int::class.java.classLoader) as Int?
        tshirtnameplaceholder = parcel.readValue(String::class.java.classLoader) as String
        tshirtnumberplaceholder = parcel.readValue(String::class.java.classLoader) as String
        streetaddressplaceholder = parcel.readValue(String::class.java.classLoader) as String
        streetApartmentPlaceholder = parcel.readValue(String::class.java.classLoader) as String
        streetAreaPlaceholder = parcel.readValue(String::class.java.classLoader) as String
        pincodeplaceholder = parcel.readValue(String::class.java.classLoader) as String
        landmarkPlaceholder = parcel.readValue(String::class.java.classLoader) as String
        firstNamePlaceholder = parcel.readValue(String::class.java.classLoader) as String
        lastNamePlaceholder = parcel.readValue(String::class.java.classLoader) as String
    }

    /**
     * writeValue tags each entry with its type, so null limits survive the round trip and the
     * reader can use the generic readValue for every field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(tshirtnamelimit)
        dest.writeValue(tshirtnumberlimit)
        dest.writeValue(tshirtnameplaceholder)
        dest.writeValue(tshirtnumberplaceholder)
        dest.writeValue(streetaddressplaceholder)
        dest.writeValue(streetApartmentPlaceholder)
        dest.writeValue(streetAreaPlaceholder)
        dest.writeValue(pincodeplaceholder)
        dest.writeValue(landmarkPlaceholder)
        dest.writeValue(firstNamePlaceholder)
        dest.writeValue(lastNamePlaceholder)
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR makes Kotlin expose it as the static CREATOR field that
     * Android looks up to rebuild instances. newArray returns an all-null array for the framework
     * to fill.
     */
    companion object CREATOR : Parcelable.Creator<ClaimTshirtScreenSetting> {
        override fun createFromParcel(parcel: Parcel): ClaimTshirtScreenSetting {
            return ClaimTshirtScreenSetting(parcel)
        }

        override fun newArray(size: Int): Array<ClaimTshirtScreenSetting?> {
            return arrayOfNulls(size)
        }
    }
}
