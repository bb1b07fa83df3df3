/*
 * Holds schedule settings for a tournament round, such as start date and time, match and break
 * durations, week days, match format, ground and tournament identity, and passes them between
 * components as a Parcelable. Unlike the other models it has no Gson annotations; strings default
 * to empty and numbers to 0. writeToParcel and the Parcel constructor share one fixed order that
 * mixes ints and strings differently from the declarations. A new field must go into the same
 * position in both.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

class AutoScheduleData() : Parcelable {
    var startDate: String? = ""
    var startTime: String? = ""
    var matchDuration: String? = ""
    var breakTime: String? = ""
    var dailyPerGroundMatches: String? = ""
    /**
     * This list is created empty at construction, and the Parcel constructor relies on that, since
     * readList appends into an existing list rather than making one.
     */
    var weekDays : ArrayList<Int> = ArrayList()
    var numberOfTimeTeamPlay: String? = ""
    var matchType: String? = ""
    var ballType: String? = ""
    var pitchType: String? = ""

    var tournamentRoundName: String? = ""
    var tournamentName: String? = ""
    var tournamentFromDate: String? = ""
    var tournamentToDate: String? = ""
    /**
     * matchInning and the other Int fields go through writeInt, so unlike the strings they cannot
     * hold null and start at 0.
     */
    var matchInning: Int = 0
    var tournamentId: Int = 0
    var tournamentRoundId: Int = 0
    var totalTeams : Int = 0
    var matchOvers : Int = 0
    var matchBalls : Int = 0
    var ballsPerBowler : Int = 0
    var oversPerBowler : Int = 0
    var oversPerPair : Int = 0
    var cityId : Int = 0

    /**
     * writeString keeps null distinct from empty, so a string field set to null reads back as
     * null, not as its empty default.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(matchInning)
        parcel.writeInt(tournamentId)
        parcel.writeInt(tournamentRoundId)
        parcel.writeInt(totalTeams)
        parcel.writeString(startDate)
        parcel.writeString(startTime)
        parcel.writeString(matchDuration)
        parcel.writeString(breakTime)
        parcel.writeString(dailyPerGroundMatches)
        parcel.writeList(weekDays)
        parcel.writeString(numberOfTimeTeamPlay)
        parcel.writeString(matchType)
        parcel.writeInt(matchOvers)
        parcel.writeInt(matchBalls)
        parcel.writeInt(ballsPerBowler)
        parcel.writeInt(oversPerBowler)
        parcel.writeInt(oversPerPair)
        parcel.writeInt(cityId)
        parcel.writeString(ballType)
        parcel.writeString(pitchType)
        parcel.writeString(tournamentRoundName)
        parcel.writeString(tournamentName)
        parcel.writeString(tournamentFromDate)
        parcel.writeString(tournamentToDate)
    }

    constructor(parcel: Parcel) : this() {
        matchInning = parcel.readInt()
        tournamentId = parcel.readInt()
        tournamentRoundId = parcel.readInt()
        totalTeams = parcel.readInt()
        startDate = parcel.readString()
        startTime = parcel.readString()
        matchDuration = parcel.readString()
        breakTime = parcel.readString()
        dailyPerGroundMatches = parcel.readString()
        // Fills the list made by the field initializer, which is still empty here because the
        // primary constructor runs before this body.
        parcel.readList(weekDays,Int::class.java.classLoader)
        numberOfTimeTeamPlay = parcel.readString()
        matchType = parcel.readString()
        matchOvers = parcel.readInt()
        matchBalls = parcel.readInt()
        ballsPerBowler = parcel.readInt()
        oversPerBowler = parcel.readInt()
        oversPerPair = parcel.readInt()
        cityId = parcel.readInt()
        ballType = parcel.readString()
        pitchType = parcel.readString()
        tournamentRoundName = parcel.readString()
        tournamentName = parcel.readString()
        tournamentFromDate = parcel.readString()
        tournamentToDate = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AutoScheduleData> {
        override fun createFromParcel(parcel: Parcel): AutoScheduleData {
            return AutoScheduleData(parcel)
        }

        override fun newArray(size: Int): Array<AutoScheduleData?> {
            return arrayOfNulls(size)
        }
    }
}
