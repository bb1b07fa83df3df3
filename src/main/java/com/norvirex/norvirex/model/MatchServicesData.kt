/*
 * Holds one match-service record that Gson parses from JSON and that Android components pass to
 * each other as a Parcelable. Gson fills the fields by their serialized names. writeToParcel
 * flattens them with writeValue, and the Parcel constructor, reached through CREATOR, reads them
 * back in the same order, so both lists must change together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson uses this no-argument constructor, so a key missing from the JSON keeps the -1,
 * empty-string or 0 default, while an explicit JSON null sets the field to null.
 */
class MatchServicesData() : Parcelable {
    @SerializedName("ground_id")
    @Expose
    var groundId: Int? = -1

    @SerializedName("media")
    @Expose
    var media: String? = ""

    @SerializedName("match_official_id")
    @Expose
    var matchOfficialId: Int? = -1

    @SerializedName("country_id")
    @Expose
    var countryId: Int? = -1

    @SerializedName("match_service_type")
    @Expose
    var matchServiceType: Int? = -1

    @SerializedName("match_service_type_name")
    @Expose
    var matchServiceTypeName: String? = ""

    @SerializedName("header_title")
    @Expose
    var headerTitle: String? = ""

    /**
     * Either "name" or "ground_name" fills this field. If a payload carries both, the one that
     * appears later in the JSON wins.
     */
    @SerializedName("name", alternate = ["ground_name"])
    @Expose
    var name: String? = ""

    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = ""

    @SerializedName("service_id")
    @Expose
    var serviceId: Int? = -1

    @SerializedName("rating_id")
    @Expose
    var ratingId: Int? = -1

    @SerializedName("rating")
    @Expose
    var rating: Float? = 0f

    @SerializedName("comment")
    @Expose
    var comment: String? = ""

    /**
     * readValue returns values in the order they were written, so each read matches one writeValue
     * call by position: the fourth read gets countryId because countryId was written fourth.
     */
    constructor(parcel: Parcel) : this() {
        groundId = parcel.readValue(Int::class.java.classLoader) as Int?
        matchOfficialId = parcel.readValue(Int::class.java.classLoader) as Int?
        media = parcel.readValue(Int::class.java.classLoader) as String?
        countryId = parcel.readValue(Int::class.java.classLoader) as Int?
        matchServiceType = parcel.readValue(Int::class.java.classLoader) as Int?
        matchServiceTypeName = parcel.readValue(String::class.java.classLoader) as String?
        headerTitle = parcel.readValue(String::class.java.classLoader) as String?
        name = parcel.readValue(String::class.java.classLoader) as String?
        profilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        serviceId = parcel.readValue(Int::class.java.classLoader) as Int?
        ratingId = parcel.readValue(Int::class.java.classLoader) as Int?
        rating = parcel.readValue(Int::class.java.classLoader) as Float?
        comment = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue stores a type tag before each value, which lets null fields come back as null
        // instead of defaults.
        dest.writeValue(groundId)
        dest.writeValue(matchOfficialId)
        dest.writeValue(media)
        dest.writeValue(countryId)
        dest.writeValue(matchServiceType)
        dest.writeValue(matchServiceTypeName)
        dest.writeValue(headerTitle)
        dest.writeValue(name)
        dest.writeValue(profilePhoto)
        dest.writeValue(serviceId)
        dest.writeValue(ratingId)
        dest.writeValue(rating)
        dest.writeValue(comment)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unmarshalling looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<MatchServicesData> {
        override fun createFromParcel(parcel: Parcel): MatchServicesData {
            return MatchServicesData(parcel)
        }

        override fun newArray(size: Int): Array<MatchServicesData?> {
            return arrayOfNulls(size)
        }
    }
}
