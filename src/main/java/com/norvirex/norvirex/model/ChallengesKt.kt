/*
 * Holds one match challenge between a sending and a receiving player or team, with names, mobiles,
 * photos, status flags and the challenge text. An instance is built in one of three ways: by Gson
 * through the no-arg constructor and the annotated fields, by the JSONObject constructor, or by
 * the Parcel constructor when it is passed between Android components. The JSON path stores 0 or
 * an empty string for absent keys, while the Gson path leaves them null. Only the JSON path
 * reformats created_date. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.microsoft.clarity.utils.AppUtils
import org.json.JSONObject

/**
 * The empty primary constructor is what Gson uses before filling fields by reflection, so every
 * property needs a default and starts as null.
 */
class ChallengesKt() : Parcelable {

    /**
     * Each SerializedName gives the JSON key Gson reads. Expose only matters if the Gson instance
     * is built to exclude fields without that annotation.
     */
    @SerializedName("arrange_match_id")
    @Expose
    var arrangeMatchId : Int? = null

    @SerializedName("from_player_id")
    @Expose
    var fromPlayerId : Int? = null

    @SerializedName("to_player_id")
    @Expose
    var toPlayerId : Int? = null

    @SerializedName("sender_team_id")
    @Expose
    var senderTeamId : Int? = null

    @SerializedName("receiver_team_id")
    @Expose
    var receiverTeamId : Int? = null

    @SerializedName("sender_team_name")
    @Expose
    var senderTeamName : String? = null

    @SerializedName("receiver_team_name")
    @Expose
    var receiverTeamName : String? = null

    /**
     * isAccept, isReject and isExpire are stored as Int rather than Boolean, so callers compare
     * against numbers. The JSON constructor turns a missing key into 0.
     */
    @SerializedName("is_accept")
    @Expose
    var isAccept : Int? = null

    @SerializedName("is_reject")
    @Expose
    var isReject : Int? = null

    @SerializedName("is_expire")
    @Expose
    var isExpire : Int? = null

    @SerializedName("status")
    @Expose
    var status : String? = null

    /**
     * When filled by Gson this keeps the server string as sent. When filled by the JSON
     * constructor it holds the reformatted display string, so the same field can hold two
     * different formats depending on how the object was built.
     */
    @SerializedName("created_date")
    @Expose
    var createdDate : String? = null

    @SerializedName("sender_name")
    @Expose
    var senderName : String? = null

    @SerializedName("receiver_name")
    @Expose
    var receiverName : String? = null

    @SerializedName("sender_mobile")
    @Expose
    var senderMobile : String? = null

    @SerializedName("receiver_mobile")
    @Expose
    var receiverMobile : String? = null

    @SerializedName("sender_photo")
    @Expose
    var senderPhoto : String? = null

    @SerializedName("receiver_photo")
    @Expose
    var receiverPhoto : String? = null

    @SerializedName("sender_team_photo")
    @Expose
    var senderTeamPhoto : String? = null

    @SerializedName("receiver_team_photo")
    @Expose
    var receiverTeamPhoto : String? = null

    @SerializedName("statement")
    @Expose
    var statement : String? = null

    @SerializedName("ago")
    @Expose
    var ago : String? = null

    @SerializedName("mobile")
    @Expose
    var mobile : String? = null

    @SerializedName("logo")
    @Expose
    var logo : String? = null

    @SerializedName("team_name")
    @Expose
    var teamName : String? = null

    @SerializedName("team_a_name")
    @Expose
    var teamNameA : String? = null

    @SerializedName("team_b_name")
    @Expose
    var teamNameB : String? = null

    @SerializedName("profile_photo")
    @Expose
    var profilePhoto : String? = null

    /**
     * teamId is a String, unlike the other id fields, so both the JSON constructor and the Parcel
     * constructor read it as a string.
     */
    @SerializedName("team_id")
    @Expose
    var teamId : String? = null

    /**
     * Uses opt lookups instead of get, so a missing key never throws. Missing ints become 0 and
     * missing strings become empty, never null. Code that checks these fields for null only
     * catches objects built by Gson.
     */
    constructor(dataObject: JSONObject) : this() {
        arrangeMatchId = dataObject.optInt("arrange_match_id")
        fromPlayerId = dataObject.optInt("from_player_id")
        toPlayerId = dataObject.optInt("to_player_id")
        senderTeamId = dataObject.optInt("sender_team_id")
        receiverTeamId = dataObject.optInt("receiver_team_id")
        senderTeamName = dataObject.optString("sender_team_name")
        receiverTeamName = dataObject.optString("receiver_team_name")
        isAccept = dataObject.optInt("is_accept")
        isReject = dataObject.optInt("is_reject")
        isExpire = dataObject.optInt("is_expire")
        status = dataObject.optString("status")
        senderName = dataObject.optString("sender_name")
        receiverName = dataObject.optString("receiver_name")
        senderMobile = dataObject.optString("sender_mobile")
        receiverMobile = dataObject.optString("receiver_mobile")
        senderPhoto = dataObject.optString("sender_photo")
        receiverPhoto = dataObject.optString("receiver_photo")
        senderTeamPhoto = dataObject.optString("sender_team_photo")
        receiverTeamPhoto = dataObject.optString("receiver_team_photo")
        statement = dataObject.optString("statement")
        ago = dataObject.optString("ago")
        mobile = dataObject.optString("mobile")
        logo = dataObject.optString("logo")
        teamName = dataObject.optString("team_name")
        teamNameA = dataObject.optString("team_a_name")
        teamNameB = dataObject.optString("team_b_name")
        profilePhoto = dataObject.optString("profile_photo")

        // Converts the server timestamp from the ISO-like input pattern to a day-first, 12-hour
        // pattern with an AM/PM marker. The stored value is whatever AppUtils.convertDateFormat
        // returns for that input, including for an empty string when the key is absent.
        createdDate = AppUtils.convertDateFormat(dataObject.optString("created_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy hh:mm a")
        teamId = dataObject.optString("team_id")

    }

    /**
     * writeValue writes a type tag before each value, so nulls and boxed Ints survive the round
     * trip. The order below is the contract the Parcel constructor reads against. It is not the
     * order the JSON constructor assigns in, and that order does not matter.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(arrangeMatchId)
        dest.writeValue(fromPlayerId)
        dest.writeValue(toPlayerId)
        dest.writeValue(senderTeamId)
        dest.writeValue(receiverTeamId)
        dest.writeValue(senderTeamName)
        dest.writeValue(receiverTeamName)
        dest.writeValue(isAccept)
        dest.writeValue(isReject)
        dest.writeValue(isExpire)
        dest.writeValue(status)
        // createdDate is written right after status, not at the end. The Parcel constructor must
        // read it at the same position.
        dest.writeValue(createdDate)
        dest.writeValue(senderName)
        dest.writeValue(receiverName)
        dest.writeValue(senderMobile)
        dest.writeValue(receiverMobile)
        dest.writeValue(senderPhoto)
        dest.writeValue(receiverPhoto)
        dest.writeValue(senderTeamPhoto)
        dest.writeValue(receiverTeamPhoto)
        dest.writeValue(statement)
        dest.writeValue(ago)
        dest.writeValue(mobile)
        dest.writeValue(logo)
        dest.writeValue(teamName)
        dest.writeValue(teamNameA)
        dest.writeValue(teamNameB)
        dest.writeValue(profilePhoto)
        dest.writeValue(teamId)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the fields back in exactly the order writeToParcel writes them, createdDate included
     * after status; reordering either side shifts every later value into the wrong field. A field
     * written as null (a key Gson found missing) reads back as null.
     */
    constructor(parcel: Parcel) : this() {
        // Each readValue returns the boxed type that writeValue tagged. Casting to Int? or String?
        // keeps null when the field was written as null, and throws if the order has drifted and a
        // String lands in an Int field.
        arrangeMatchId = parcel.readValue(Int::class.java.classLoader) as Int?
        fromPlayerId = parcel.readValue(Int::class.java.classLoader) as Int?
        toPlayerId = parcel.readValue(Int::class.java.classLoader) as Int?
        senderTeamId = parcel.readValue(Int::class.java.classLoader) as Int?
        receiverTeamId = parcel.readValue(Int::class.java.classLoader) as Int?
        senderTeamName = parcel.readValue(String::class.java.classLoader) as String?
        receiverTeamName = parcel.readValue(String::class.java.classLoader) as String?
        isAccept = parcel.readValue(Int::class.java.classLoader) as Int?
        isReject = parcel.readValue(Int::class.java.classLoader) as Int?
        isExpire = parcel.readValue(Int::class.java.classLoader) as Int?
        status = parcel.readValue(String::class.java.classLoader) as String?
        createdDate = parcel.readValue(String::class.java.classLoader) as String?
        senderName = parcel.readValue(String::class.java.classLoader) as String?
        receiverName = parcel.readValue(String::class.java.classLoader) as String?
        senderMobile = parcel.readValue(String::class.java.classLoader) as String?
        receiverMobile = parcel.readValue(String::class.java.classLoader) as String?
        senderPhoto = parcel.readValue(String::class.java.classLoader) as String?
        receiverPhoto = parcel.readValue(String::class.java.classLoader) as String?
        senderTeamPhoto = parcel.readValue(String::class.java.classLoader) as String?
        receiverTeamPhoto = parcel.readValue(String::class.java.classLoader) as String?
        statement = parcel.readValue(String::class.java.classLoader) as String?
        ago = parcel.readValue(String::class.java.classLoader) as String?
        mobile = parcel.readValue(String::class.java.classLoader) as String?
        logo = parcel.readValue(String::class.java.classLoader) as String?
        teamName = parcel.readValue(String::class.java.classLoader) as String?
        teamNameA = parcel.readValue(String::class.java.classLoader) as String?
        teamNameB = parcel.readValue(String::class.java.classLoader) as String?
        profilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        teamId = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * The companion holds the Creator that the Android framework looks up to rebuild instances
     * from a Parcel.
     */
    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field on ChallengesKt. The Parcelable
         * mechanism looks the creator up under that name, and without JvmField it would sit inside
         * the companion object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengesKt> = object : Parcelable.Creator<ChallengesKt> {
            override fun createFromParcel(parcel: Parcel): ChallengesKt {
                return ChallengesKt(parcel)
            }

            // Returns an array of the requested size filled with nulls, which the framework then
            // fills when unparcelling a typed array.
            override fun newArray(size: Int): Array<ChallengesKt?> {
                return arrayOfNulls(size)
            }
        }
    }
}
