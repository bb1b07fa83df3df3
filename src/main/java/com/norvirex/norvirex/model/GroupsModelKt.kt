/*
 * Describes one tournament group within a round: its ids, names, a selection flag and its teams,
 * built from a JSON object or from a Parcel. Equality and hashing use only groupId, ignoring
 * letter case, so groups with the same id but different teams or rounds count as equal in sets and
 * maps.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject

class GroupsModelKt() : Parcelable {
    var roundId: Int = 0
    var roundMappingId: Int = 0
    var roundName: String? = ""
    var groupId: String? = ""
    var groupName: String? = ""
    /**
     * The JSON constructor never sets this, so it stays false; writeToParcel unwraps it with !!,
     * so it must be non-null before parcelling.
     */
    internal var isSelected: Boolean? = false
    internal var teams: MutableList<Team> = mutableListOf()

    constructor(parcel: Parcel) : this() {
        roundId = parcel.readInt()
        roundMappingId = parcel.readInt()
        roundName = parcel.readString()!!
        groupId = parcel.readString()!!
        groupName = parcel.readString()!!
        // A byte of 0 reads as false and any other byte reads as true, mirroring the 1 or 0
        // written by writeToParcel.
        isSelected = parcel.readByte() != 0.toByte()
        parcel.readList(teams, Team::class.java.classLoader)
    }

    @Throws(JSONException::class)
    constructor(jsonObject: JSONObject) : this() {
        // optInt and optString give 0 and "" for missing keys instead of throwing.
        roundId = jsonObject.optInt("round_id")
        roundMappingId = jsonObject.optInt("round_mapping_id")
        roundName = jsonObject.optString("round_name")
        groupId = jsonObject.optString("group_id")
        groupName = jsonObject.optString("group_name")
        // A missing "teams" array leaves the list empty; a non-object element makes getJSONObject
        // throw JSONException.
        jsonObject.optJSONArray("teams")?.let { jsonArray ->
            (0 until jsonArray.length()).map { jsonArray.getJSONObject(it) }
                .map { Team(it) }
                .forEach {
                    teams.add(it)
                }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(roundId)
        parcel.writeInt(roundMappingId)
        parcel.writeString(roundName)
        parcel.writeString(groupId)
        parcel.writeString(groupName)
        parcel.writeByte((if (isSelected!!) 1 else 0).toByte())
        parcel.writeList(teams)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (other === this)
            return true
        if (other !is GroupsModelKt) return false
        val groupModel = other
        // Comparison ignores case, so "g1" equals "G1", and two null ids are equal.
        return this.groupId.equals(groupModel.groupId, true)
    }

    override fun hashCode(): Int {
        // Folding each character to lower case keeps the hash consistent with equals: "A1" and
        // "a1" both become ['a','1']. A null id hashes to 0.
        return groupId?.map { Character.toLowerCase(Character.toUpperCase(it)) }?.hashCode() ?: 0
    }

    companion object CREATOR : Parcelable.Creator<GroupsModelKt> {
        override fun createFromParcel(parcel: Parcel): GroupsModelKt {
            return GroupsModelKt(parcel)
        }

        override fun newArray(size: Int): Array<GroupsModelKt?> {
            return arrayOfNulls(size)
        }
    }
}
