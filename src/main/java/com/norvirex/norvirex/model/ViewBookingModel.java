/*
 * Holds one booking entry as Gson maps it from JSON, with plain getters and setters and no other
 * logic. The three Integer fields start at 0, while the String fields stay null until JSON or a
 * setter fills them. Some field names differ from their keys: slotDate is read from slot.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ViewBookingModel {


    @Expose
    @SerializedName("user_booking_id")
    private Integer userBookingId = 0;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("slot")
    private String slotDate;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * A boxed Integer, so it can hold null when set that way; its getter is named isBookedBothTeam
     * yet returns this number, not a boolean.
     */
    @Expose
    @SerializedName("is_booked_both_team")
    private Integer isBookedBothTeam = 0;

    @Expose
    @SerializedName("contact_number")
    private String contactNumber;

    /**
     * A numeric flag kept separate from the status text, and both are read from the same JSON
     * object.
     */
    @Expose
    @SerializedName("status_flag")
    private Integer statusFlag = 0;

    @Expose
    @SerializedName("contact_name")
    private String contactName;

    @Expose
    @SerializedName("team_name")
    private String teamName;

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getSlotDate() {
        return slotDate;
    }

    public final void setSlotDate(String slotDate) {
        this.slotDate = slotDate;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final Integer isBookedBothTeam() {
        return isBookedBothTeam;
    }

    /**
     * The setter drops the is prefix that the getter keeps.
     */
    public final void setBookedBothTeam(Integer bookedBothTeam) {
        isBookedBothTeam = bookedBothTeam;
    }

    public final String getContactNumber() {
        return contactNumber;
    }

    public final void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public final String getContactName() {
        return contactName;
    }

    public final void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public final String getTeamName() {
        return teamName;
    }

    public final void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public final Integer getUserBookingId() {
        return userBookingId;
    }

    public final void setUserBookingId(Integer userBookingId) {
        this.userBookingId = userBookingId;
    }

    public final Integer getStatusFlag() {
        return statusFlag;
    }

    public final void setStatusFlag(Integer statusFlag) {
        this.statusFlag = statusFlag;
    }
}
