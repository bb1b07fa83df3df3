/*
 * Carries one row of figures (innings, overs, wickets, avg, SR, economy, type) as seven nullable
 * strings, which Gson maps from JSON, and copies them through a Parcel. writeToParcel and the
 * Parcel constructor walk the fields in the same fixed order, so adding, removing or reordering a
 * field in one of them must be mirrored in the other.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SpinVsPaceData() : Parcelable {

    @SerializedName("innings")
    @Expose
    var innings: String? = null

    @SerializedName("overs")
    @Expose
    var overs: String? = null

    @SerializedName("wickets")
    @Expose
    var wickets: String? = null

    @SerializedName("avg")
    @Expose
    var avg: String? = null

    @SerializedName("SR")
    @Expose
    var sR: String? = null

    @SerializedName("economy")
    @Expose
    var economy: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    constructor(`in`: Parcel) : this() {
        // readValue returns null where writeValue stored null, so a field that was absent stays
        // null after the round trip instead of turning into an empty string.
        innings = `in`.readValue(String::class.java.classLoader) as String?
        overs = `in`.readValue(String::class.java.classLoader) as String?
        wickets = `in`.readValue(String::class.java.classLoader) as String?
        avg = `in`.readValue(String::class.java.classLoader) as String?
        sR = `in`.readValue(String::class.java.classLoader) as String?
        economy = `in`.readValue(String::class.java.classLoader) as String?
        type = `in`.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(innings)
        dest.writeValue(overs)
        dest.writeValue(wickets)
        dest.writeValue(avg)
        dest.writeValue(sR)
        dest.writeValue(economy)
        dest.writeValue(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpinVsPaceData> = object : Parcelable.Creator<SpinVsPaceData> {
            override fun createFromParcel(`in`: Parcel): SpinVsPaceData {
                return SpinVsPaceData(`in`)
            }

            override fun newArray(size: Int): Array<SpinVsPaceData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
