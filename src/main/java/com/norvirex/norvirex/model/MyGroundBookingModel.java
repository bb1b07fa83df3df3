/*
 * Holds one ground-booking record that Gson fills from JSON by the snake_case keys in the
 * annotations, and lets Android pass that record between components as a Parcelable. writeToParcel
 * writes every field in a fixed order, and the Parcel constructor reads them back in exactly that
 * order, so any field added, removed or moved must change in both places together. The platform
 * rebuilds instances through the static CREATOR, which calls that constructor. String fields go
 * through writeString/readString and Integer fields through writeValue/readValue, so nulls survive
 * the round trip. The getters and setters read and write fields directly, with no checks or
 * conversion.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MyGroundBookingModel implements Parcelable {

    @Expose
    @SerializedName("ground_name")
    private String groundName;
    @Expose
    @SerializedName("slot_date")
    private String slotDate;
    @Expose
    @SerializedName("slot_day")
    private String slotDay;
    @Expose
    @SerializedName("slot_time")
    private String slotTime;
    @Expose
    @SerializedName("slot_price")
    private String slotPrice;
    @Expose
    @SerializedName("amount_paid")
    private String amountPaid;
    @Expose
    @SerializedName("amount_pending")
    private String amountPending;
    /**
     * The empty-string default stays when the key is absent from the JSON or the object comes from
     * the no-arg constructor; unparceling overwrites it with whatever was written, including null.
     */
    @Expose
    @SerializedName("refund_amount")
    private String refundAmount = "";
    /**
     * These flags and ids are nullable Integer rather than int or boolean, so a missing JSON value
     * stays null instead of becoming 0 or false.
     */
    @Expose
    @SerializedName("is_full_slot_book")
    private Integer isFullSlotBook;
    @Expose
    @SerializedName("is_active")
    private Integer isActive;
    @Expose
    @SerializedName("is_reject")
    private Integer isReject;
    @Expose
    @SerializedName("rejection_note")
    private String rejectionNote;
    @Expose
    @SerializedName("approved_date")
    private String approvedDate;
    @Expose
    @SerializedName("booking_date")
    private String bookingDate;
    @Expose
    @SerializedName("slot_book_user_id")
    private Integer slotBookUserId;
    @Expose
    @SerializedName("ground_id")
    private Integer groundId;
    @Expose
    @SerializedName("team_name")
    private String teamName;
    @Expose
    @SerializedName("team_id")
    private Integer teamId;
    /**
     * Like refundAmount, these start as empty strings, so a record built without them gives ""
     * rather than null until a setter or unparceling replaces the value.
     */
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto = "";
    @Expose
    @SerializedName("team_logo")
    private String teamLogo = "";
    @Expose
    @SerializedName("contact_name")
    private String contactName;
    @Expose
    @SerializedName("contact_number")
    private String contactNumber;
    @Expose
    @SerializedName("booking_user_id")
    private Integer bookingUserId;
    @Expose
    @SerializedName("booking_status")
    private String bookingStatus;
    @Expose
    @SerializedName("note")
    private String note;
    @Expose
    @SerializedName("cancel_reason")
    private String cancelReason;

    /**
     * The Parcelable contract needs a public static field of Parcelable.Creator type named
     * CREATOR, which the platform looks up by reflection; the null argument selects the marker
     * constructor of the nested class.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    public MyGroundBookingModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fails fast with an exception naming "parcel" if dest is null, before anything is
        // written.
        Intrinsics.checkNotNullParameter(dest, "parcel");
        dest.writeString(groundName);
        dest.writeString(slotDate);
        dest.writeString(slotDay);
        dest.writeString(slotTime);
        dest.writeString(slotPrice);
        dest.writeString(amountPaid);
        dest.writeString(amountPending);
        dest.writeString(refundAmount);
        // writeValue writes a type tag before the value, so a null Integer is recorded as null and
        // read back as null; writeInt could not carry null.
        dest.writeValue(isFullSlotBook);
        dest.writeValue(isActive);
        dest.writeValue(isReject);
        dest.writeString(rejectionNote);
        dest.writeString(approvedDate);
        dest.writeString(bookingDate);
        dest.writeValue(slotBookUserId);
        dest.writeValue(groundId);
        dest.writeString(teamName);
        dest.writeValue(teamId);
        dest.writeString(contactName);
        dest.writeString(contactNumber);
        dest.writeValue(bookingUserId);
        dest.writeString(bookingStatus);
        dest.writeString(note);
        dest.writeString(cancelReason);
        // profilePhoto and teamLogo are written last even though they are declared earlier, and
        // the constructor reads them last as well; the write order, not the declaration order,
        // sets the layout.
        dest.writeString(profilePhoto);
        dest.writeString(teamLogo);
    }

    @Override
    public int describeContents() {
        // 0 means none of the written contents are file descriptors.
        return 0;
    }

    public MyGroundBookingModel(Parcel parcel) {
        // this() runs the field initializers first, but each field is then overwritten by a read
        // below, so the "" defaults do not survive unparceling.
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.groundName = parcel.readString();
        this.slotDate = parcel.readString();
        this.slotDay = parcel.readString();
        this.slotTime = parcel.readString();
        this.slotPrice = parcel.readString();
        this.amountPaid = parcel.readString();
        this.amountPending = parcel.readString();
        this.refundAmount = parcel.readString();

        // Integer.TYPE is the primitive int class, whose getClassLoader returns null, so readValue
        // uses the default loader, which is enough for boxed Integers. The instanceof test turns a
        // null, or any value of another type, into null instead of throwing ClassCastException.
        Object valueIsFullSlotBook = parcel.readValue(Integer.TYPE.getClassLoader());
        this.isFullSlotBook = valueIsFullSlotBook instanceof Integer ? (Integer) valueIsFullSlotBook : null;

        Object valueIsActive = parcel.readValue(Integer.TYPE.getClassLoader());
        this.isActive = valueIsActive instanceof Integer ? (Integer) valueIsActive : null;

        Object valueIsReject = parcel.readValue(Integer.TYPE.getClassLoader());
        this.isReject = valueIsReject instanceof Integer ? (Integer) valueIsReject : null;

        this.rejectionNote = parcel.readString();
        this.approvedDate = parcel.readString();
        this.bookingDate = parcel.readString();

        Object valueSlotBookUserId = parcel.readValue(Integer.TYPE.getClassLoader());
        this.slotBookUserId = valueSlotBookUserId instanceof Integer ? (Integer) valueSlotBookUserId : null;

        Object valueGroundId = parcel.readValue(Integer.TYPE.getClassLoader());
        this.groundId = valueGroundId instanceof Integer ? (Integer) valueGroundId : null;

        this.teamName = parcel.readString();

        Object valueTeamId = parcel.readValue(Integer.TYPE.getClassLoader());
        this.teamId = valueTeamId instanceof Integer ? (Integer) valueTeamId : null;

        this.contactName = parcel.readString();
        this.contactNumber = parcel.readString();

        Object valueBookingUserId = parcel.readValue(Integer.TYPE.getClassLoader());
        this.bookingUserId = valueBookingUserId instanceof Integer ? (Integer) valueBookingUserId : null;

        this.bookingStatus = parcel.readString();
        this.note = parcel.readString();
        this.cancelReason = parcel.readString();
        this.profilePhoto = parcel.readString();
        this.teamLogo = parcel.readString();
    }

    public final String getAmountPaid() {
        return amountPaid;
    }

    public final String getAmountPending() {
        return amountPending;
    }

    public final String getApprovedDate() {
        return approvedDate;
    }

    public final String getBookingDate() {
        return bookingDate;
    }

    public final String getBookingStatus() {
        return bookingStatus;
    }

    public final Integer getBookingUserId() {
        return bookingUserId;
    }

    public final String getCancelReason() {
        return cancelReason;
    }

    public final String getContactName() {
        return contactName;
    }

    public final String getContactNumber() {
        return contactNumber;
    }

    public final Integer getGroundId() {
        return groundId;
    }

    public final String getGroundName() {
        return groundName;
    }

    public final String getNote() {
        return note;
    }

    public final String getProfilePhoto() {
        return profilePhoto;
    }

    public final String getRefundAmount() {
        return refundAmount;
    }

    public final String getRejectionNote() {
        return rejectionNote;
    }

    public final Integer getSlotBookUserId() {
        return slotBookUserId;
    }

    public final String getSlotDate() {
        return slotDate;
    }

    public final String getSlotDay() {
        return slotDay;
    }

    public final String getSlotPrice() {
        return slotPrice;
    }

    public final String getSlotTime() {
        return slotTime;
    }

    public final Integer getTeamId() {
        return teamId;
    }

    public final String getTeamLogo() {
        return teamLogo;
    }

    public final String getTeamName() {
        return teamName;
    }

    /**
     * Returns a nullable Integer, not a boolean, so a caller that unboxes it, for example in an if
     * condition, gets a NullPointerException when the value is null.
     */
    public final Integer isActive() {
        return isActive;
    }

    public final Integer isFullSlotBook() {
        return isFullSlotBook;
    }

    public final Integer isReject() {
        return isReject;
    }

    /**
     * The setters for the three flags drop the "is" prefix, so setActive, setFullSlotBook and
     * setReject pair with isActive(), isFullSlotBook() and isReject().
     */
    public final void setActive(Integer isActive) {
        this.isActive = isActive;
    }

    public final void setAmountPaid(String amountPaid) {
        this.amountPaid = amountPaid;
    }

    public final void setAmountPending(String amountPending) {
        this.amountPending = amountPending;
    }

    public final void setApprovedDate(String approvedDate) {
        this.approvedDate = approvedDate;
    }

    public final void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public final void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public final void setBookingUserId(Integer bookingUserId) {
        this.bookingUserId = bookingUserId;
    }

    public final void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public final void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public final void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public final void setFullSlotBook(Integer isFullSlotBook) {
        this.isFullSlotBook = isFullSlotBook;
    }

    public final void setGroundId(Integer groundId) {
        this.groundId = groundId;
    }

    public final void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public final void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public final void setReject(Integer isReject) {
        this.isReject = isReject;
    }

    public final void setRejectionNote(String rejectionNote) {
        this.rejectionNote = rejectionNote;
    }

    public final void setSlotBookUserId(Integer slotBookUserId) {
        this.slotBookUserId = slotBookUserId;
    }

    public final void setSlotDate(String slotDate) {
        this.slotDate = slotDate;
    }

    public final void setSlotDay(String slotDay) {
        this.slotDay = slotDay;
    }

    public final void setSlotPrice(String slotPrice) {
        this.slotPrice = slotPrice;
    }

    public final void setSlotTime(String slotTime) {
        this.slotTime = slotTime;
    }

    public final void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public final void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public final void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * Builds MyGroundBookingModel objects for the platform during unparceling; its no-arg
     * constructor is private, so outside this file the only instance is the static CREATOR field.
     */
    public final static class CREATOR implements Parcelable.Creator<MyGroundBookingModel> {
        private CREATOR() {
        }

        @Override
        public MyGroundBookingModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Delegates to the Parcel constructor, so the field read order is defined there rather
            // than here.
            return new MyGroundBookingModel(parcel);
        }

        @Override
        public MyGroundBookingModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the platform fills it
            // when unparceling typed arrays.
            return new MyGroundBookingModel[size];
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one and
         * is the one the outer CREATOR field calls with null.
         */
        public /* synthetic */ CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }
}
