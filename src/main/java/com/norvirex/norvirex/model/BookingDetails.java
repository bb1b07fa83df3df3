/*
 * Holds one booking record that Gson decodes from JSON and that is passed between Android
 * components as a Parcelable. Each field is bound to a snake_case JSON key through @SerializedName
 * and marked @Expose, so it is included even by a Gson instance that skips unannotated fields. The
 * no-argument constructor gives every field a non-null default, and Gson keeps that default for
 * any key absent from the JSON. writeToParcel and the Parcel constructor copy all fields in one
 * fixed order, and the nested CREATOR rebuilds instances from that stream. Flags are Integers, not
 * booleans, and every amount except slot_price is a String.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Declared final, so the parcel layout written below is the whole layout of every instance; no
 * subclass can add state that the parcel would drop.
 */
public final class BookingDetails implements Parcelable {


    /**
     * Id fields such as this one start at -1 in the no-argument constructor and keep it when the
     * JSON has no matching key.
     */
    @SerializedName("ground_id")
    @Expose
    private Integer groundId;

    @SerializedName("user_booking_id")
    @Expose
    private Integer userBookingId;

    @SerializedName("slot_config_id")
    @Expose
    private Integer slotConfigId;

    @SerializedName("slot_day_config_id")
    @Expose
    private Integer slotDayConfigId;

    @SerializedName("slot_day_price_config_id")
    @Expose
    private Integer slotDayPriceConfigId;

    /**
     * Stored as an Integer, not a boolean, and its getter returns the Integer unchanged;
     * auto-unboxing a null value, which a setter or an explicit JSON null can store, throws
     * NullPointerException.
     */
    @SerializedName("is_booked_all_day")
    @Expose
    private Integer isBookedAllDay;

    @SerializedName("contact_name")
    @Expose
    private String contactName;

    @SerializedName("user_id")
    @Expose
    private Integer userId;

    @SerializedName("profile_photo")
    @Expose
    private String profilePhoto;

    @SerializedName("team_id")
    @Expose
    private Integer teamId;

    @SerializedName("team_name")
    @Expose
    private String teamName;

    @SerializedName("team_logo")
    @Expose
    private String teamLogo;

    @SerializedName("country_id")
    @Expose
    private Integer countryId;

    @SerializedName("country_code")
    @Expose
    private String countryCode;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    /**
     * The only amount kept as an Integer; deposit, due and refund amounts are Strings, so
     * arithmetic that combines them needs parsing first.
     */
    @SerializedName("slot_price")
    @Expose
    private Integer slotPrice;

    /**
     * Defaults to -1, while the other is_* flags default to 0, so a zero test alone does not tell
     * an unset value from a set one.
     */
    @SerializedName("is_full_payment_received")
    @Expose
    private Integer isFullPaymentReceived;

    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;

    /**
     * Kept as the String the JSON supplied, with "" as the default rather than null.
     */
    @SerializedName("deposit_amount")
    @Expose
    private String depositAmount;

    @SerializedName("due_amount")
    @Expose
    private String dueAmount;

    @SerializedName("refund_amount")
    @Expose
    private String refundAmount;

    @SerializedName("day_name")
    @Expose
    private String dayName;

    @SerializedName("slot_date")
    @Expose
    private String slotDate;

    @SerializedName("ground_name")
    @Expose
    private String groundName;

    @SerializedName("slot_start_time")
    @Expose
    private String slotStartTime;

    @SerializedName("user_booking_payment_id")
    @Expose
    private Integer userBookingPaymentId;

    @SerializedName("note")
    @Expose
    private String note;

    @SerializedName("reject_note")
    @Expose
    private String rejectNote;

    @SerializedName("cancel_reason")
    @Expose
    private String cancelReason;

    @SerializedName("is_full_slot_book")
    @Expose
    private Integer isFullSlotBook;

    @SerializedName("is_booked_by_ground_owner")
    @Expose
    private Integer isBookedByGroundOwner;

    @SerializedName("is_enable_for_default_full_booking")
    @Expose
    private Integer isEnableForDefaultFullBooking;

    @SerializedName("is_active")
    @Expose
    private Integer isActive;

    @SerializedName("receipt_url")
    @Expose
    private String receiptUrl;

    /**
     * Its accessors are named getIAmRole and setIAmRole.
     */
    @SerializedName("i_am_role")
    @Expose
    private String iAmRole;

    @SerializedName("booking_status")
    @Expose
    private String bookingStatus;


    /**
     * Getters return the stored reference as is, so they yield null if a setter or Gson stored
     * null.
     */
    public final String getBookingStatus() {
        return bookingStatus;
    }

    public final String getCancelReason() {
        return cancelReason;
    }

    public final String getContactName() {
        return contactName;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final Integer getCountryId() {
        return countryId;
    }

    public final String getDayName() {
        return dayName;
    }

    public final String getDepositAmount() {
        return depositAmount;
    }

    public final String getDueAmount() {
        return dueAmount;
    }

    public final Integer getGroundId() {
        return groundId;
    }

    public final String getGroundName() {
        return groundName;
    }

    public final String getIAmRole() {
        return iAmRole;
    }

    /**
     * The is-prefixed accessors return the raw Integer flag; the matching setters drop the prefix,
     * as in setActive.
     */
    public final Integer isActive() {
        return isActive;
    }

    public final Integer isBookedAllDay() {
        return isBookedAllDay;
    }

    public final Integer isBookedByGroundOwner() {
        return isBookedByGroundOwner;
    }

    public final Integer isEnableForDefaultFullBooking() {
        return isEnableForDefaultFullBooking;
    }

    public final Integer isFullPaymentReceived() {
        return isFullPaymentReceived;
    }

    public final Integer isFullSlotBook() {
        return isFullSlotBook;
    }

    public final String getMobile() {
        return mobile;
    }

    public final String getNote() {
        return note;
    }

    public final String getPaymentMode() {
        return paymentMode;
    }

    public final String getProfilePhoto() {
        return profilePhoto;
    }

    public final String getReceiptUrl() {
        return receiptUrl;
    }

    public final String getRefundAmount() {
        return refundAmount;
    }

    public final String getRejectNote() {
        return rejectNote;
    }

    public final Integer getSlotConfigId() {
        return slotConfigId;
    }

    public final String getSlotDate() {
        return slotDate;
    }

    public final Integer getSlotDayConfigId() {
        return slotDayConfigId;
    }

    public final Integer getSlotDayPriceConfigId() {
        return slotDayPriceConfigId;
    }

    public final Integer getSlotPrice() {
        return slotPrice;
    }

    public final String getSlotStartTime() {
        return slotStartTime;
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

    public final Integer getUserBookingId() {
        return userBookingId;
    }

    public final Integer getUserBookingPaymentId() {
        return userBookingPaymentId;
    }

    public final Integer getUserId() {
        return userId;
    }

    /**
     * Setters do no checks; a null passed here is written by writeValue and read back as null
     * after a parcel round trip.
     */
    public final void setActive(Integer active) {
        isActive = active;
    }

    public final void setBookedAllDay(Integer bookedAllDay) {
        isBookedAllDay = bookedAllDay;
    }

    public final void setBookedByGroundOwner(Integer bookedByGroundOwner) {
        isBookedByGroundOwner = bookedByGroundOwner;
    }

    public final void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public final void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public final void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public final void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public final void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public final void setDueAmount(String dueAmount) {
        this.dueAmount = dueAmount;
    }

    public final void setEnableForDefaultFullBooking(Integer enableForDefaultFullBooking) {
        isEnableForDefaultFullBooking = enableForDefaultFullBooking;
    }

    public final void setFullPaymentReceived(Integer fullPaymentReceived) {
        isFullPaymentReceived = fullPaymentReceived;
    }

    public final void setFullSlotBook(Integer fullSlotBook) {
        isFullSlotBook = fullSlotBook;
    }

    public final void setGroundId(Integer groundId) {
        this.groundId = groundId;
    }

    public final void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public final void setIAmRole(String iAmRole) {
        this.iAmRole = iAmRole;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public final void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public final void setReceiptUrl(String receiptUrl) {
        this.receiptUrl = receiptUrl;
    }

    public final void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public final void setRejectNote(String rejectNote) {
        this.rejectNote = rejectNote;
    }

    public final void setSlotConfigId(Integer slotConfigId) {
        this.slotConfigId = slotConfigId;
    }

    public final void setSlotDate(String slotDate) {
        this.slotDate = slotDate;
    }

    public final void setSlotDayConfigId(Integer slotDayConfigId) {
        this.slotDayConfigId = slotDayConfigId;
    }

    public final void setSlotDayPriceConfigId(Integer slotDayPriceConfigId) {
        this.slotDayPriceConfigId = slotDayPriceConfigId;
    }

    public final void setSlotPrice(Integer slotPrice) {
        this.slotPrice = slotPrice;
    }

    public final void setSlotStartTime(String slotStartTime) {
        this.slotStartTime = slotStartTime;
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

    public final void setUserBookingId(Integer userBookingId) {
        this.userBookingId = userBookingId;
    }

    public final void setUserBookingPaymentId(Integer userBookingPaymentId) {
        this.userBookingPaymentId = userBookingPaymentId;
    }

    public final void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * Gives every field a non-null value so that code reading an object built by Gson, with keys
     * missing from the JSON, does not meet nulls.
     */
    public BookingDetails() {
        // The five config and booking ids start at -1, as do countryId, slotPrice and
        // userBookingPaymentId below.
        groundId = -1;
        userBookingId = -1;
        slotConfigId = -1;
        slotDayConfigId = -1;
        slotDayPriceConfigId = -1;
        // Flags start at 0, except isFullPaymentReceived, which starts at -1.
        isBookedAllDay = 0;
        // String fields start as "" so they can be shown or concatenated without null checks.
        contactName = "";
        // userId and teamId start at 0, unlike the other ids, which start at -1.
        userId = 0;
        profilePhoto = "";
        teamId = 0;
        teamName = "";
        teamLogo = "";
        countryId = -1;
        countryCode = "";
        mobile = "";
        slotPrice = -1;
        isFullPaymentReceived = -1;
        paymentMode = "";
        depositAmount = "";
        dueAmount = "";
        refundAmount = "";
        dayName = "";
        slotDate = "";
        groundName = "";
        slotStartTime = "";
        userBookingPaymentId = -1;
        note = "";
        rejectNote = "";
        cancelReason = "";
        isFullSlotBook = 0;
        isBookedByGroundOwner = 0;
        isEnableForDefaultFullBooking = 0;
        isActive = 0;
        receiptUrl = "";
        iAmRole = "";
        bookingStatus = "";
    }


    /**
     * Writes all 36 fields; flags is ignored. Integers go through writeValue, which stores a type
     * tag with the value and handles null, and Strings go through writeString, which also handles
     * null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order here is the parcel format: a field added or moved must take the same position
        // in the Parcel constructor, or every later read gets the wrong value and type.
        parcel.writeValue(groundId);
        parcel.writeValue(userBookingId);
        parcel.writeValue(slotConfigId);
        parcel.writeValue(slotDayConfigId);
        parcel.writeValue(slotDayPriceConfigId);
        parcel.writeValue(isBookedAllDay);
        parcel.writeString(contactName);
        parcel.writeValue(userId);
        parcel.writeString(profilePhoto);
        parcel.writeValue(teamId);
        parcel.writeString(teamName);
        parcel.writeString(teamLogo);
        parcel.writeValue(countryId);
        parcel.writeString(countryCode);
        parcel.writeString(mobile);
        parcel.writeValue(slotPrice);
        parcel.writeValue(isFullPaymentReceived);
        parcel.writeString(paymentMode);
        parcel.writeString(depositAmount);
        parcel.writeString(dueAmount);
        parcel.writeString(refundAmount);
        parcel.writeString(dayName);
        parcel.writeString(slotDate);
        parcel.writeString(groundName);
        parcel.writeString(slotStartTime);
        parcel.writeValue(userBookingPaymentId);
        parcel.writeString(note);
        parcel.writeString(rejectNote);
        parcel.writeString(cancelReason);
        parcel.writeValue(isFullSlotBook);
        parcel.writeValue(isBookedByGroundOwner);
        parcel.writeValue(isEnableForDefaultFullBooking);
        parcel.writeValue(isActive);
        parcel.writeString(receiptUrl);
        parcel.writeString(iAmRole);
        parcel.writeString(bookingStatus);
    }

    /**
     * Android unparcels by finding a public static field named CREATOR; here its type is the
     * nested class of the same name.
     */
    public static final CREATOR CREATOR = new CREATOR();

    // Reads the fields in the same order writeToParcel writes them.
    public BookingDetails(Parcel parcel) {
        // Each field is reassigned below, so every default set by this() is replaced by the value
        // read.
        this();
        // Integer.TYPE is the primitive int class, whose getClassLoader() returns null; a boxed
        // Integer needs no custom loader to be read.
        Object value = parcel.readValue(Integer.TYPE.getClassLoader());
        // readValue returns null when writeValue wrote null, and the instanceof test turns that,
        // or any non-Integer value, into null instead of a ClassCastException.
        groundId = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        userBookingId = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        slotConfigId = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        slotDayConfigId = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        slotDayPriceConfigId = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        isBookedAllDay = value instanceof Integer ? (Integer) value : null;
        // readString returns null when writeString wrote null, so a null name stays null instead
        // of falling back to "".
        contactName = parcel.readString();
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        userId = value instanceof Integer ? (Integer) value : null;
        profilePhoto = parcel.readString();
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        teamId = value instanceof Integer ? (Integer) value : null;
        teamName = parcel.readString();
        teamLogo = parcel.readString();
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        countryId = value instanceof Integer ? (Integer) value : null;
        countryCode = parcel.readString();
        mobile = parcel.readString();
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        slotPrice = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        isFullPaymentReceived = value instanceof Integer ? (Integer) value : null;
        paymentMode = parcel.readString();
        depositAmount = parcel.readString();
        dueAmount = parcel.readString();
        refundAmount = parcel.readString();
        this.dayName = parcel.readString();
        this.slotDate = parcel.readString();
        this.groundName = parcel.readString();
        this.slotStartTime = parcel.readString();
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        userBookingPaymentId = value instanceof Integer ? (Integer) value : null;
        note = parcel.readString();
        rejectNote = parcel.readString();
        cancelReason = parcel.readString();
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        isFullSlotBook = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        isBookedByGroundOwner = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        isEnableForDefaultFullBooking = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        isActive = value instanceof Integer ? (Integer) value : null;
        receiptUrl = parcel.readString();
        iAmRole = parcel.readString();
        bookingStatus = parcel.readString();
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The private constructor keeps the static CREATOR field as the only instance.
     */
    public static final class CREATOR implements Parcelable.Creator<BookingDetails> {
        private CREATOR() {
        }

        @Override
        public BookingDetails createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor, which must read exactly what writeToParcel
            // wrote.
            return new BookingDetails(parcel);
        }

        @Override
        public BookingDetails[] newArray(int size) {
            return new BookingDetails[size];
        }
    }
}
