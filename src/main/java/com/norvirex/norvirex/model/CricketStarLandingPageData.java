/*
 * Carries the landing-page payload for the cricket star flow. Gson fills the fields from the JSON
 * keys named in @SerializedName, and the class implements Parcelable so an instance can move
 * between Android components. Rebuilding works only because the Parcel constructor reads values in
 * exactly the order writeToParcel writes them, with CREATOR as the entry point Android uses. The
 * two list fields must be non-null when parceled. isSkipLandingPage is not part of the parcel, so
 * a rebuilt copy has its initial 0.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CricketStarLandingPageData implements Parcelable {
    /**
     * Android finds the creator through a public static field with exactly this name when
     * rebuilding from a parcel, so renaming it breaks unparceling.
     */
    public static final CREATOR CREATOR = new CREATOR();

    @Expose
    @SerializedName("application_progress")
    private CricStarRegistrationStatusModel applicationProgress;

    @Expose
    @SerializedName("button_text")
    private String buttonText;

    @Expose
    @SerializedName("cricket_star_id")
    private Integer cricketStarId;

    @Expose
    @SerializedName("intro_video")
    private CricketStarVideosModel cricketStarVideosModel;

    /**
     * Starts at 0 so the flag reads as 0 rather than null when the JSON omits the key, because
     * Gson builds through the no-arg constructor and leaves absent fields untouched.
     */
    @Expose
    @SerializedName("is_skip_landing_page")
    private Integer isSkipLandingPage = 0;
    @Expose
    @SerializedName("min_age")
    private Integer minAge;

    /**
     * Starts as an empty list so a response without this key still gives a list, and so the Parcel
     * constructor's requireNonNull accepts it after a round trip.
     */
    @Expose
    @SerializedName("playing_role")
    private List<CricStarPlayingRole> playingRole = new ArrayList<>();

    @Expose
    @SerializedName("qr_code_note")
    private String qrCodeNote;

    @Expose
    @SerializedName("qr_code_url")
    private String qrCodeUrl;

    @Expose
    @SerializedName("registration_progress_flag")
    private Integer registrationProgressFlag;

    @Expose
    @SerializedName("terms_condition_url")
    private String termsConditionUrl;

    /**
     * Uses the same empty default and the same non-null rule as playingRole, but is typed
     * ArrayList to match its getter and setter.
     */
    @Expose
    @SerializedName("trial_location")
    private ArrayList<TrialLocationModel> trialLocation = new ArrayList<>();

    @Expose
    @SerializedName("upload_screen_title")
    private String uploadScreenTitle;

    @Expose
    @SerializedName("upload_video_count")
    private Integer uploadVideoCount;

    @Expose
    @SerializedName("web_page_screen_title")
    private String webPageScreenTitle;

    @Expose
    @SerializedName("web_page_url")
    private String webPageUrl;

    /**
     * The private constructor leaves the static CREATOR field as the only instance; newArray
     * returns an array of nulls of the requested length.
     */
    public static final class CREATOR implements Parcelable.Creator<CricketStarLandingPageData> {
        private CREATOR() {
        }

        @Override // android.os.Parcelable.Creator
        public CricketStarLandingPageData createFromParcel(Parcel parcel) {
            return new CricketStarLandingPageData(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public CricketStarLandingPageData[] newArray(int i) {
            return new CricketStarLandingPageData[i];
        }
    }

    public CricketStarLandingPageData() {
    }

    /**
     * Reads three strings, four nullable Integers, four strings, two nested parcelables and then
     * two typed lists, the same order writeToParcel uses. Adding or moving a field on one side
     * only shifts every later read onto the wrong value.
     */
    public CricketStarLandingPageData(Parcel parcel) {
        this.webPageUrl = parcel.readString();
        this.webPageScreenTitle = parcel.readString();
        this.buttonText = parcel.readString();
        // Integer.TYPE is the primitive int class, whose getClassLoader() is null, so readValue
        // uses its default loader, which is enough for boxed integers. The instanceof test turns a
        // null written by writeValue back into a null field: cricketStarId null on write stays
        // null on read.
        Class cls = Integer.TYPE;
        Object readValue = parcel.readValue(cls.getClassLoader());
        this.cricketStarId = readValue instanceof Integer ? (Integer) readValue : null;
        Object readValue2 = parcel.readValue(cls.getClassLoader());
        this.registrationProgressFlag = readValue2 instanceof Integer ? (Integer) readValue2 : null;
        Object readValue3 = parcel.readValue(cls.getClassLoader());
        this.uploadVideoCount = readValue3 instanceof Integer ? (Integer) readValue3 : null;
        Object readValue4 = parcel.readValue(cls.getClassLoader());
        this.minAge = readValue4 instanceof Integer ? (Integer) readValue4 : null;
        this.uploadScreenTitle = parcel.readString();
        this.termsConditionUrl = parcel.readString();
        this.qrCodeUrl = parcel.readString();
        this.qrCodeNote = parcel.readString();
        this.applicationProgress = (CricStarRegistrationStatusModel) parcel.readParcelable(CricStarRegistrationStatusModel.class.getClassLoader());
        this.cricketStarVideosModel = (CricketStarVideosModel) parcel.readParcelable(CricketStarVideosModel.class.getClassLoader());
        // createTypedArrayList returns null for a list written as null, and requireNonNull then
        // throws NullPointerException, so playingRole and trialLocation must not be set to null
        // before parceling.
        ArrayList<CricStarPlayingRole> createTypedArrayList = parcel.createTypedArrayList(CricStarPlayingRole.CREATOR);
        Objects.requireNonNull(createTypedArrayList);
        this.playingRole = createTypedArrayList;
        ArrayList<TrialLocationModel> createTypedArrayList2 = parcel.createTypedArrayList(TrialLocationModel.CREATOR);
        Objects.requireNonNull(createTypedArrayList2);
        this.trialLocation = createTypedArrayList2;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final CricStarRegistrationStatusModel getApplicationProgress() {
        return this.applicationProgress;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final Integer getCricketStarId() {
        return this.cricketStarId;
    }

    public final CricketStarVideosModel getCricketStarVideosModel() {
        return this.cricketStarVideosModel;
    }

    public final Integer getMinAge() {
        return this.minAge;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter this object.
     */
    public final List<CricStarPlayingRole> getPlayingRole() {
        return this.playingRole;
    }

    public final String getQrCodeNote() {
        return this.qrCodeNote;
    }

    public final String getQrCodeUrl() {
        return this.qrCodeUrl;
    }

    public final Integer getRegistrationProgressFlag() {
        return this.registrationProgressFlag;
    }

    public final String getTermsConditionUrl() {
        return this.termsConditionUrl;
    }

    public final ArrayList<TrialLocationModel> getTrialLocation() {
        return this.trialLocation;
    }

    public final String getUploadScreenTitle() {
        return this.uploadScreenTitle;
    }

    public final Integer getUploadVideoCount() {
        return this.uploadVideoCount;
    }

    public final String getWebPageScreenTitle() {
        return this.webPageScreenTitle;
    }

    public final String getWebPageUrl() {
        return this.webPageUrl;
    }

    /**
     * Returns the Integer flag, not a boolean. Unboxing it in a condition throws
     * NullPointerException if JSON or setSkipLandingPage made it null.
     */
    public final Integer isSkipLandingPage() {
        return this.isSkipLandingPage;
    }

    public final void setApplicationProgress(CricStarRegistrationStatusModel cricStarRegistrationStatusModel) {
        this.applicationProgress = cricStarRegistrationStatusModel;
    }

    public final void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public final void setCricketStarId(Integer cricketStarId) {
        this.cricketStarId = cricketStarId;
    }

    public final void setCricketStarVideosModel(CricketStarVideosModel cricketStarVideosModel) {
        this.cricketStarVideosModel = cricketStarVideosModel;
    }

    public final void setMinAge(Integer minAge) {
        this.minAge = minAge;
    }

    public final void setPlayingRole(List<CricStarPlayingRole> playingRole) {
        this.playingRole = playingRole;
    }

    public final void setQrCodeNote(String qrCodeNote) {
        this.qrCodeNote = qrCodeNote;
    }

    public final void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public final void setRegistrationProgressFlag(Integer registrationProgressFlag) {
        this.registrationProgressFlag = registrationProgressFlag;
    }

    public final void setSkipLandingPage(Integer isSkipLandingPage) {
        this.isSkipLandingPage = isSkipLandingPage;
    }

    public final void setTermsConditionUrl(String termsConditionUrl) {
        this.termsConditionUrl = termsConditionUrl;
    }

    public final void setTrialLocation(ArrayList<TrialLocationModel> trialLocation) {
        this.trialLocation = trialLocation;
    }

    public final void setUploadScreenTitle(String uploadScreenTitle) {
        this.uploadScreenTitle = uploadScreenTitle;
    }

    public final void setUploadVideoCount(Integer uploadVideoCount) {
        this.uploadVideoCount = uploadVideoCount;
    }

    public final void setWebPageScreenTitle(String webPageScreenTitle) {
        this.webPageScreenTitle = webPageScreenTitle;
    }

    public final void setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }

    /**
     * This write order is the contract with the Parcel constructor. writeValue tags each Integer
     * with its type, or writes a null marker, which is why the reader can recover null.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.webPageUrl);
        parcel.writeString(this.webPageScreenTitle);
        parcel.writeString(this.buttonText);
        parcel.writeValue(this.cricketStarId);
        parcel.writeValue(this.registrationProgressFlag);
        parcel.writeValue(this.uploadVideoCount);
        parcel.writeValue(this.minAge);
        parcel.writeString(this.uploadScreenTitle);
        parcel.writeString(this.termsConditionUrl);
        parcel.writeString(this.qrCodeUrl);
        parcel.writeString(this.qrCodeNote);
        // writeParcelable records the nested object's class name, or null for a null field, and
        // passes the flags i on to the nested writeToParcel.
        parcel.writeParcelable(this.applicationProgress, i);
        parcel.writeParcelable(this.cricketStarVideosModel, i);
        // writeTypedList writes the size and then each element without class names, so the reader
        // must supply the matching element CREATOR.
        parcel.writeTypedList(this.playingRole);
        parcel.writeTypedList(this.trialLocation);
    }
}
