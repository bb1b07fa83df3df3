/*
 * Holds one learn-more screen's content as Gson parses it from JSON keys such as media_url and
 * card_background_color, and carries it between Android components as a Parcelable. Gson fills the
 * properties by their serialized names. writeToParcel flattens the ten scalar fields and then the
 * cards list into a Parcel, and the Parcel constructor, reached through CREATOR, reads them back
 * in the same order. A change to the order on one side must be made on the other side too, or
 * values shift into each other's slots.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor lets Gson and the Parcel constructor start from the defaults
 * below: empty strings, id 0 and an empty cards list.
 */
class ProLearnMoreData() : Parcelable {
    @Expose
    @SerializedName("title")
    var title: String ? = ""

    /**
     * Gson reads this from either media_url or media, but when serializing it writes only
     * media_url.
     */
    @Expose
    @SerializedName("media_url", alternate = ["media"])
    var mediaUrl: String ? = ""

    @Expose
    @SerializedName("description")
    var description: String ? = ""

    @Expose
    @SerializedName("note")
    var note: String ? = ""

    @Expose
    @SerializedName("primary_button_text")
    var primaryButtonText: String ? = ""

    @Expose
    @SerializedName("secondary_button_text")
    var secondaryButtonText: String ? = ""

    @Expose
    @SerializedName("card_background_color")
    var cardBackgroundColor: String ? = ""

    @Expose
    @SerializedName("type")
    var type: String ? = ""

    @Expose
    @SerializedName("offer_image")
    var offerImage: String ? = ""

    @Expose
    @SerializedName("id")
    var id: Int ? = 0

    /**
     * It is non-null and starts empty so that readList in the Parcel constructor has a list to
     * append into.
     */
    @Expose
    @SerializedName("cards")
    var cards: MutableList<Card> = mutableListOf()

    /**
     * Reads in exactly the order writeToParcel writes, from title first to cards last.
     */
    constructor(parcel: Parcel) : this() {
        // readValue reads back the type tag that writeValue stored, so a null title comes back as
        // null rather than as the "" default.
        title = parcel.readValue(String::class.java.classLoader) as String?
        mediaUrl = parcel.readValue(String::class.java.classLoader) as String?
        description = parcel.readValue(String::class.java.classLoader) as String?
        note = parcel.readValue(String::class.java.classLoader) as String?
        primaryButtonText = parcel.readValue(String::class.java.classLoader) as String?
        secondaryButtonText = parcel.readValue(String::class.java.classLoader) as String?
        cardBackgroundColor = parcel.readValue(String::class.java.classLoader) as String?
        type = parcel.readValue(String::class.java.classLoader) as String?
        offerImage = parcel.readValue(String::class.java.classLoader) as String?
        id = parcel.readValue(Int::class.java.classLoader) as Int?
        parcel.readList(cards, Card::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeValue(mediaUrl)
        dest.writeValue(description)
        dest.writeValue(note)
        dest.writeValue(primaryButtonText)
        dest.writeValue(secondaryButtonText)
        dest.writeValue(cardBackgroundColor)
        dest.writeValue(type)
        dest.writeValue(offerImage)
        dest.writeValue(id)
        // writeList writes each Card with writeValue, so Card must be a type Parcel can write,
        // such as a Parcelable.
        dest.writeList(cards)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that it compiles to the static CREATOR field Android looks
     * up to rebuild this class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProLearnMoreData> {
        override fun createFromParcel(parcel: Parcel): ProLearnMoreData {
            return ProLearnMoreData(parcel)
        }

        override fun newArray(size: Int): Array<ProLearnMoreData?> {
            return arrayOfNulls(size)
        }
    }
}
