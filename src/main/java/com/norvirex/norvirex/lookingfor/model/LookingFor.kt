/*
 * Holds one looking-for post, built either from a server JSON object or from a Parcel, and exposes
 * it read-only through private setters. The JSON constructor fills defaults for missing keys and
 * copies three id arrays into lists. writeToParcel and the Parcel constructor must agree field by
 * field, because a Parcel is read back strictly in write order. getItemType reports ITEM_TYPE for
 * JSON-built posts so multi-type adapters can choose a layout.
 */
package com.norvirex.norvirex.lookingfor.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.microsoft.clarity.z6.v
import org.json.JSONObject

class LookingFor : Parcelable, MultiItemEntity {

    /**
     * Nullable only in its type: each assignment (initial 0, readInt, ITEM_TYPE, setItemType)
     * stores a non-null value, so the !! in getItemType never throws.
     */
    private var itemType: Int? = 0

    var userId: Int? = 0
        private set

    var lookingForId: String = ""
        private set

    var userName: String = ""
        private set

    var profilePhoto: String = ""
        private set

    var countryCode: String = ""
        private set

    var mobile: String = ""
        private set

    var typeLabel: String = ""
        private set

    var text: String = ""
        private set

    var howToContact: String = ""
        private set

    var timeAgo: String = ""
        private set

    var typeIcon: String = ""
        private set

    var typeColor: String = ""
        private set

    var shareText: String = ""
        private set

    var isPro: Int? = 0
        private set

    var isClosed: Boolean = false
        private set

    var isExpired: Boolean = false
        private set

    var typeName: String = ""
        private set

    var comment: String = ""
        private set

    /**
     * The adapters treat ids 1, 2 and 3 as tennis, leather and other.
     */
    var ballTypeIds: MutableList<Int> = mutableListOf()
        private set

    var cityIds: MutableList<Int> = mutableListOf()
        private set

    var groundIds: MutableList<Int> = mutableListOf()
        private set

    constructor()

    /**
     * Reads follow writeToParcel's write order exactly; swapping any two reads shifts every later
     * value onto the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        userId = parcel.readInt()
        itemType = parcel.readInt()
        lookingForId = parcel.readString() ?: ""
        userName = parcel.readString() ?: ""
        profilePhoto = parcel.readString() ?: ""
        countryCode = parcel.readString() ?: ""
        mobile = parcel.readString() ?: ""
        typeLabel = parcel.readString() ?: ""
        text = parcel.readString() ?: ""
        howToContact = parcel.readString() ?: ""
        timeAgo = parcel.readString() ?: ""
        typeIcon = parcel.readString() ?: ""
        typeColor = parcel.readString() ?: ""
        shareText = parcel.readString() ?: ""
        typeName = parcel.readString() ?: ""
        comment = parcel.readString() ?: ""
        isPro = parcel.readInt()
        isClosed = parcel.readByte() != 0.toByte()
        isExpired = parcel.readByte() != 0.toByte()
        // readList appends into lists that are still empty here, so each ends up equal to the list
        // that was written.
        parcel.readList(cityIds, Int::class.java.classLoader)
        parcel.readList(groundIds, Int::class.java.classLoader)
        parcel.readList(ballTypeIds, Int::class.java.classLoader)
    }

    override fun getItemType(): Int {
        return itemType!!
    }

    fun setItemType(itemType: Int) {
        this.itemType = itemType
    }

    constructor(json: JSONObject) : this() {
        itemType = ITEM_TYPE
        // optInt gives 0 and optString gives "" for a missing key, so an empty object yields a
        // post with zero ids and empty text.
        userId = json.optInt("user_id")
        lookingForId = json.optString("_id")
        userName = json.optString("user_name")
        profilePhoto = json.optString("profile_photo")
        countryCode = json.optString("country_code")
        mobile = json.optString("mobile")
        typeLabel = json.optString("type")
        text = json.optString("text")
        howToContact = json.optString("how_to_contact")
        timeAgo = json.optString("time_ago")
        typeIcon = json.optString("type_icon")
        // Keeps type_color only when v.J2 returns true for it; otherwise stores "" in its place.
        typeColor = if (v.J2(json.optString("type_color"))) json.optString("type_color") else ""
        shareText = json.optString("share_text")
        isPro = json.optInt("is_pro")
        isClosed = json.optBoolean("is_closed", false)
        // Only the integer 1 counts as expired: 1 gives true, while 0, 2 or a missing key give
        // false.
        isExpired = (json.optInt("is_expired", 0) == 1)
        // typeName and typeLabel are both filled from the same "type" key.
        typeName = json.optString("type")
        comment = json.optString("comment")


        // A missing or empty array leaves the list empty. Each element is cast to Int, so [1, 3]
        // gives [1, 3], and an element that is not an Int makes the cast throw.
        var jsonArrayRoles = json.optJSONArray("ball_type_id")
        if (jsonArrayRoles != null && jsonArrayRoles.length() > 0) {
            for (j in 0 until jsonArrayRoles.length()) {
                ballTypeIds.add(jsonArrayRoles.get(j) as Int)
            }
        }

        jsonArrayRoles = json.optJSONArray("city_id")
        if (jsonArrayRoles != null && jsonArrayRoles.length() > 0) {
            for (j in 0 until jsonArrayRoles.length()) {
                cityIds.add(jsonArrayRoles.get(j) as Int)
            }
        }

        jsonArrayRoles = json.optJSONArray("ground_id")
        if (jsonArrayRoles != null && jsonArrayRoles.length() > 0) {
            for (j in 0 until jsonArrayRoles.length()) {
                groundIds.add(jsonArrayRoles.get(j) as Int)
            }
        }

    }


    /**
     * This field order is the Parcel contract that the Parcel constructor reads back; the three id
     * lists come last, in city, ground, ball order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints are only written when they hold a value
        userId?.let { parcel.writeInt(it) }
        itemType?.let { parcel.writeInt(it) }
        parcel.writeString(lookingForId)
        parcel.writeString(userName)
        parcel.writeString(profilePhoto)
        parcel.writeString(countryCode)
        parcel.writeString(mobile)
        parcel.writeString(typeLabel)
        parcel.writeString(text)
        parcel.writeString(howToContact)
        parcel.writeString(timeAgo)
        parcel.writeString(typeIcon)
        parcel.writeString(typeColor)
        parcel.writeString(shareText)
        parcel.writeString(typeName)
        parcel.writeString(comment)
        isPro?.let { parcel.writeInt(it) }
        parcel.writeByte(if (isClosed) 1 else 0)
        parcel.writeByte(if (isExpired) 1 else 0)
        parcel.writeList(cityIds)
        parcel.writeList(groundIds)
        parcel.writeList(ballTypeIds)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * Item type given to every post built from JSON.
         */
        const val ITEM_TYPE = 2

        @JvmField
        val CREATOR: Parcelable.Creator<LookingFor> = object : Parcelable.Creator<LookingFor> {
            override fun createFromParcel(`in`: Parcel): LookingFor {
                return LookingFor(`in`)
            }

            override fun newArray(size: Int): Array<LookingFor?> {
                return arrayOfNulls(size)
            }
        }
    }
}
