/*
 * Groups story-level strings and a duration, a player name and photo, nested sections of two model
 * types, and closing message texts into one Parcelable model that Gson fills from JSON. The Parcel
 * constructor and writeToParcel must list the fifteen fields in the same order, because the parcel
 * records only values and not names.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike the statistics row model, every field here defaults to null, so a key missing from the
 * JSON leaves its field null.
 */
class YearlyInningsModel() : Parcelable {

    @SerializedName("story_bg")
    @Expose
    var storyBg: String? = null

    /**
     * storyDuration is a boxed Int?, so an absent value stays null. readValue returns it as an
     * Integer, which the cast back to Int? accepts.
     */
    @SerializedName("story_duration")
    @Expose
    var storyDuration: Int? = null

    @SerializedName("story_year")
    @Expose
    var storyYear: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("player_name")
    @Expose
    var playerName: String? = null

    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String?  = null

    /**
     * batting, bowling, gamificationInsight and award are declared as YearlyInningsModelDataOne,
     * while gamificationList, highlight and insight are YearlyInningsModelDataTwo. The cast on
     * each read must match the declared type, or the read fails with a cast error.
     */
    @SerializedName("batting")
    @Expose
    var batting: YearlyInningsModelDataOne? = null

    @SerializedName("bowling")
    @Expose
    var bowling: YearlyInningsModelDataOne? = null

    @SerializedName("gamification_list")
    @Expose
    var gamificationList: YearlyInningsModelDataTwo?  = null

    @SerializedName("gamification_insight")
    @Expose
    var gamificationInsight: YearlyInningsModelDataOne? = null

    @SerializedName("award")
    @Expose
    var award: YearlyInningsModelDataOne? = null

    @SerializedName("highlight")
    @Expose
    var highlight: YearlyInningsModelDataTwo?  = null

    @SerializedName("insight")
    @Expose
    var insight: YearlyInningsModelDataTwo?  = null

    @SerializedName("thank_you_message")
    @Expose
    var thankYouMessage: String?  = null

    @SerializedName("share_message")
    @Expose
    var shareMessage: String? = null

    /**
     * Reads fifteen values in the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this() {
        // Nested objects are read with a model class's class loader so that the parcel can locate
        // and rebuild their types. A field written as null reads back as null.
        storyBg = parcel.readValue(String::class.java.classLoader) as String?
        storyDuration = parcel.readValue(Int::class.java.classLoader) as Int?
        storyYear = parcel.readValue(String::class.java.classLoader) as String?
        title = parcel.readValue(String::class.java.classLoader) as String?
        playerName = parcel.readValue(String::class.java.classLoader) as String?
        profilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        batting = parcel.readValue(YearlyInningsModelDataOne::class.java.classLoader) as YearlyInningsModelDataOne?
        bowling = parcel.readValue(YearlyInningsModelDataOne::class.java.classLoader) as YearlyInningsModelDataOne?
        gamificationList = parcel.readValue(YearlyInningsModelDataTwo::class.java.classLoader) as YearlyInningsModelDataTwo?
        gamificationInsight = parcel.readValue(YearlyInningsModelDataOne::class.java.classLoader) as YearlyInningsModelDataOne?
        award = parcel.readValue(YearlyInningsModelDataTwo::class.java.classLoader) as YearlyInningsModelDataOne?
        highlight = parcel.readValue(YearlyInningsModelDataTwo::class.java.classLoader) as YearlyInningsModelDataTwo?
        insight = parcel.readValue(YearlyInningsModelDataTwo::class.java.classLoader) as YearlyInningsModelDataTwo?
        thankYouMessage = parcel.readValue(String::class.java.classLoader) as String?
        shareMessage = parcel.readValue(String::class.java.classLoader) as String?
    }



    /**
     * Writes the fields in the order the Parcel constructor reads them. writeValue stores a type
     * tag before each value, so every field may be null. Adding a field means inserting it at the
     * same position in both methods, since a mismatch shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(storyBg)
        parcel.writeValue(storyDuration)
        parcel.writeValue(storyYear)
        parcel.writeValue(title)
        parcel.writeValue(playerName)
        parcel.writeValue(profilePhoto)
        parcel.writeValue(batting)
        parcel.writeValue(bowling)
        parcel.writeValue(gamificationList)
        parcel.writeValue(gamificationInsight)
        parcel.writeValue(award)
        parcel.writeValue(highlight)
        parcel.writeValue(insight)
        parcel.writeValue(thankYouMessage)
        parcel.writeValue(shareMessage)
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The CREATOR companion is what the Parcelable mechanism uses to rebuild an instance.
     * createFromParcel delegates to the Parcel constructor, and newArray returns a null-filled
     * array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<YearlyInningsModel> {
        override fun createFromParcel(parcel: Parcel): YearlyInningsModel {
            return YearlyInningsModel(parcel)
        }

        override fun newArray(size: Int): Array<YearlyInningsModel?> {
            return arrayOfNulls(size)
        }
    }
}
