/*
 * Holds one leaderboard entry that Gson reads from JSON, and lets it pass between Android
 * components as a Parcelable. The Parcel constructor reads the fields back in exactly the order
 * writeToParcel writes them, ending with the detail list, so the two must always change together.
 * The companion object named CREATOR is the factory Android looks up to rebuild instances from a
 * Parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScoreLeaderBoardModel : Parcelable {

    @SerializedName("user_id")
    @Expose
    var userId: Int? = -1

    @SerializedName("score_id")
    @Expose
    var scoreId: Int? = -1

    @SerializedName("name")
    @Expose
    var scoreName: String? = ""

    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = ""

    @SerializedName("html")
    @Expose
    var html: String? = ""

    @SerializedName("city_id")
    @Expose
    var cityId: Int? = -1

    @SerializedName("city_name")
    @Expose
    var cityName: String? = ""

    @SerializedName("score")
    @Expose
    var score: String? = ""

    @SerializedName("sqs_percentage")
    @Expose
    var sqsPercentage: String? = ""

    @SerializedName("rank")
    @Expose
    var rank: Int? = 0

    @SerializedName("detail")
    @Expose
    var detail: List<ScorerLeaderboardDetails>? = ArrayList()

    constructor(`in`: Parcel) {
        userId = `in`.readValue(Int::class.java.classLoader) as Int?
        scoreId = `in`.readValue(Int::class.java.classLoader) as Int?
        scoreName = `in`.readValue(String::class.java.classLoader) as String?
        profilePhoto = `in`.readValue(String::class.java.classLoader) as String?
        html = `in`.readValue(String::class.java.classLoader) as String?
        cityId = `in`.readValue(Int::class.java.classLoader) as Int?
        cityName = `in`.readValue(String::class.java.classLoader) as String?
        score = `in`.readValue(String::class.java.classLoader) as String?
        sqsPercentage = `in`.readValue(String::class.java.classLoader) as String?
        rank = `in`.readValue(Int::class.java.classLoader) as Int?
        if (detail != null) {
            // The property initializer has already made detail an empty ArrayList, so the check
            // passes and readList appends the parceled items to it. A list written as null arrives
            // as an empty list.
            `in`.readList((detail as ArrayList<ScorerLeaderboardDetails>?)!!, ScorerLeaderboardDetails::class.java.classLoader)
        }
    }

    constructor()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(userId)
        dest.writeValue(scoreId)
        dest.writeValue(scoreName)
        dest.writeValue(profilePhoto)
        dest.writeValue(html)
        dest.writeValue(cityId)
        dest.writeValue(cityName)
        dest.writeValue(score)
        dest.writeValue(sqsPercentage)
        dest.writeValue(rank)
        dest.writeList(detail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScoreLeaderBoardModel> {
        override fun createFromParcel(parcel: Parcel): ScoreLeaderBoardModel {
            return ScoreLeaderBoardModel(parcel)
        }

        override fun newArray(size: Int): Array<ScoreLeaderBoardModel?> {
            return arrayOfNulls(size)
        }
    }
}
