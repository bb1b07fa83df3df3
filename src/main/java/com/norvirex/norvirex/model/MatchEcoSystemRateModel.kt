/*
 * Groups four MatchServices sections (ground, umpires, scorers and commentators) decoded from JSON
 * and parcelled as one object. Each section goes out through writeValue, which tags it as a
 * Parcelable, records its class and calls that section's own writeToParcel. The Parcel constructor
 * reads the sections back in the same four-step order. Any section may be null in either
 * direction.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MatchEcoSystemRateModel() : Parcelable {

    @SerializedName("match_ground")
    @Expose
    var matchGround: MatchServices? = null

    @SerializedName("match_umpires")
    @Expose
    var matchUmpires: MatchServices? = null

    @SerializedName("match_scorers")
    @Expose
    var matchScorers: MatchServices? = null

    @SerializedName("match_commentators")
    @Expose
    var matchCommentators: MatchServices? = null

    constructor(parcel: Parcel) : this() {
        // readValue needs a class loader that can find MatchServices to rebuild a nested
        // Parcelable. Reading these four in a different order from writeToParcel would place
        // sections in the wrong fields.
        matchGround = parcel.readValue(MatchServices::class.java.classLoader) as MatchServices?
        matchUmpires = parcel.readValue(MatchServices::class.java.classLoader) as MatchServices?
        matchScorers = parcel.readValue(MatchServices::class.java.classLoader) as MatchServices?
        matchCommentators = parcel.readValue(MatchServices::class.java.classLoader) as MatchServices?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(matchGround)
        dest.writeValue(matchUmpires)
        dest.writeValue(matchScorers)
        dest.writeValue(matchCommentators)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MatchEcoSystemRateModel> {
        override fun createFromParcel(parcel: Parcel): MatchEcoSystemRateModel {
            return MatchEcoSystemRateModel(parcel)
        }

        override fun newArray(size: Int): Array<MatchEcoSystemRateModel?> {
            return arrayOfNulls(size)
        }
    }
}
