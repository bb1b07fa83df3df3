/*
 * Models either a rating summary or a single review with an optional reply, built from org.json
 * objects, and makes it Parcelable. The one-argument JSON constructor fills only rating,
 * ratingCount and color. The two-argument one fills the review fields and, for a review, one
 * nested reply. writeToParcel and the parcel constructor move eleven fields in the same fixed
 * order, with profilePhoto before comment, so a new field has to be added at the same position in
 * both.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.microsoft.clarity.z6.v
import org.json.JSONObject

class RatingReviewModel() : Parcelable {
    var rating: Int? = null
    var ratingCount: Float? = null
    var color: String? = null
    var ratingId: Int? = null
    var matchId: Int? = -1
    var playerId: Int? = null
    var playerName: String? = null
    var createdDate: String? = null
    var comment: String? = ""
    var profilePhoto: String? = null
    /**
     * Holds the reply as another RatingReviewModel, which writeValue parcels through its own
     * writeToParcel.
     */
    var replyComment: RatingReviewModel? = null
    var isReview: Boolean? = false

    /**
     * Each cast must match the type written at the same position, or the read throws
     * ClassCastException.
     */
    constructor(parcel: Parcel) : this() {
        rating = parcel.readValue(Int::class.java.classLoader) as Int?
        ratingCount = parcel.readValue(Float::class.java.classLoader) as Float?
        color = parcel.readValue(String::class.java.classLoader) as String?
        ratingId = parcel.readValue(Int::class.java.classLoader) as Int?
        matchId = parcel.readValue(Int::class.java.classLoader) as Int?
        playerId = parcel.readValue(Int::class.java.classLoader) as Int?
        playerName = parcel.readValue(String::class.java.classLoader) as String?
        profilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        comment = parcel.readValue(String::class.java.classLoader) as String?
        createdDate = parcel.readValue(String::class.java.classLoader) as String?
        replyComment = parcel.readValue(RatingReviewModel::class.java.classLoader) as RatingReviewModel?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(rating)
        parcel.writeValue(ratingCount)
        parcel.writeValue(color)
        parcel.writeValue(ratingId)
        parcel.writeValue(matchId)
        parcel.writeValue(playerId)
        parcel.writeValue(playerName)
        parcel.writeValue(profilePhoto)
        parcel.writeValue(comment)
        parcel.writeValue(createdDate)
        parcel.writeValue(replyComment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingReviewModel> {
        override fun createFromParcel(parcel: Parcel): RatingReviewModel {
            return RatingReviewModel(parcel)
        }

        override fun newArray(size: Int): Array<RatingReviewModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * optInt gives 0 when "rating" is missing. optDouble gives NaN for a missing "rating_count",
     * and toFloat keeps it as NaN. optString gives "" for a missing color.
     */
    constructor(jsonObject: JSONObject) : this() {
        rating = jsonObject.optInt("rating")
        ratingCount = jsonObject.optDouble("rating_count").toFloat()
        color = jsonObject.optString("color")
    }

    constructor(jsonObject: JSONObject, isReview: Boolean) : this() {

        this.isReview = isReview

        ratingId = jsonObject.optInt("rating_id")
        matchId = jsonObject.optInt("match_id")
        playerId = jsonObject.optInt("player_id")
        playerName = jsonObject.optString("player_name")
        profilePhoto = jsonObject.optString("profile_photo")
        rating = jsonObject.optInt("rating")
        comment = jsonObject.optString("comment")
        // Passes the raw created_date string and the two pattern strings to v.n and stores what it
        // returns.
        createdDate = v.n(
            jsonObject.optString("created_date"),
            "yyyy-MM-dd'T'HH:mm:ss",
            "dd/MM/yyyy"
        )
        // The reply is parsed only when building a review and reply_comment is an object that
        // contains rating_id. It is built with isReview false, so the reply's own reply_comment is
        // never read and nesting stops at one level.
        if (isReview && jsonObject.has("reply_comment") && jsonObject.optJSONObject("reply_comment")?.has("rating_id") == true) {
            val replyObj = jsonObject.optJSONObject("reply_comment")
            replyComment = RatingReviewModel(replyObj, false)
        }

    }
}
