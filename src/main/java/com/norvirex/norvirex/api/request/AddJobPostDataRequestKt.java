/*
 * Carries a job post's fields between Android components as a Parcelable. The no-argument
 * constructor fills defaults and the setters change fields. writeToParcel flattens all 21 fields
 * in a fixed order, and CREATOR rebuilds an object through the Parcel constructor, which reads
 * them back in that same order. A Parcel carries values but no field names, so both sides must
 * change together: adding, removing or reordering a field on one side alone shifts every later
 * value into the wrong field.
 */
package com.norvirex.norvirex.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddJobPostDataRequestKt implements Parcelable {
    /**
     * Android looks up a public static field named CREATOR to unpack a Parcelable, so the name and
     * modifiers must stay. The null argument only selects the marker constructor.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    /**
     * updateId, planId, isPublish and isDraft are boxed Integers, so they can be null. That
     * happens either through a setter or when the Parcel constructor reads a value that is not an
     * Integer.
     */
    private Integer updateId;
    private Integer planId;
    private String noOfPositions;
    private String jobSubTypeMasterId;
    private String title;
    private String description;
    private String qualifications;
    private String experience;
    private String salary;
    private String salaryUnit;
    private String tags;
    private String cityIds;
    private String contactType;
    private String countryCode;
    private String mobile;
    private String email;
    private String website;
    private String currencySymbol;
    private String actionButtonName;
    private Integer isPublish;
    private Integer isDraft;

    /**
     * Defaults are updateId 0, planId -1, isPublish and isDraft 0, and an empty string rather than
     * null for every String field.
     */
    public AddJobPostDataRequestKt() {
        this.updateId = 0;
        this.planId = -1;
        this.noOfPositions = "";
        this.jobSubTypeMasterId = "";
        this.title = "";
        this.description = "";
        this.qualifications = "";
        this.experience = "";
        this.salary = "";
        this.salaryUnit = "";
        this.tags = "";
        this.cityIds = "";
        this.contactType = "";
        this.countryCode = "";
        this.mobile = "";
        this.email = "";
        this.website = "";
        this.currencySymbol = "";
        this.actionButtonName = "";
        this.isPublish = 0;
        this.isDraft = 0;
    }

    /**
     * this() runs first, but every field is then overwritten by a read, so the defaults only
     * matter if this order changes. The reads mirror writeToParcel: three readValue calls, sixteen
     * readString calls, then two readValue calls.
     */
    public AddJobPostDataRequestKt(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // For a primitive type, int.class.getClassLoader() returns null; Integer and String values
        // need no app class loader to be read. The instanceof test turns a null or non-Integer
        // value into null instead of throwing ClassCastException. For example, a null updateId
        // written by writeValue comes back as null, not the default 0.
        Object value = parcel.readValue(int.class.getClassLoader());
        this.updateId = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(int.class.getClassLoader());
        this.planId = value instanceof Integer ? (Integer) value : null;
        // noOfPositions is a String but travels through readValue and writeValue, not readString
        // and writeString, so that pairing must match on both sides. A value read here that is not
        // a String becomes null.
        value = parcel.readValue(String.class.getClassLoader());
        this.noOfPositions = value instanceof String ? (String) value : null;
        this.jobSubTypeMasterId = parcel.readString();
        this.title = parcel.readString();
        this.description = parcel.readString();
        this.qualifications = parcel.readString();
        this.experience = parcel.readString();
        this.salary = parcel.readString();
        this.salaryUnit = parcel.readString();
        this.tags = parcel.readString();
        this.cityIds = parcel.readString();
        this.contactType = parcel.readString();
        this.countryCode = parcel.readString();
        this.mobile = parcel.readString();
        this.email = parcel.readString();
        this.website = parcel.readString();
        this.currencySymbol = parcel.readString();
        this.actionButtonName = parcel.readString();
        value = parcel.readValue(int.class.getClassLoader());
        this.isPublish = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(int.class.getClassLoader());
        this.isDraft = value instanceof Integer ? (Integer) value : null;
    }

    public final Integer getUpdateId() {
        return updateId;
    }

    public final void setUpdateId(Integer updateId) {
        this.updateId = updateId;
    }

    public final Integer getPlanId() {
        return planId;
    }

    public final void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public final String getNoOfPositions() {
        return noOfPositions;
    }

    public final void setNoOfPositions(String noOfPositions) {
        this.noOfPositions = noOfPositions;
    }

    public final String getJobSubTypeMasterId() {
        return jobSubTypeMasterId;
    }

    public final void setJobSubTypeMasterId(String jobSubTypeMasterId) {
        this.jobSubTypeMasterId = jobSubTypeMasterId;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getQualifications() {
        return qualifications;
    }

    public final void setQualifications(String qualifications) {
        this.qualifications = qualifications;
    }

    public final String getExperience() {
        return experience;
    }

    public final void setExperience(String experience) {
        this.experience = experience;
    }

    public final String getSalary() {
        return salary;
    }

    public final void setSalary(String salary) {
        this.salary = salary;
    }

    public final String getSalaryUnit() {
        return salaryUnit;
    }

    public final void setSalaryUnit(String salaryUnit) {
        this.salaryUnit = salaryUnit;
    }

    public final String getTags() {
        return tags;
    }

    public final void setTags(String tags) {
        this.tags = tags;
    }

    public final String getCityIds() {
        return cityIds;
    }

    public final void setCityIds(String cityIds) {
        this.cityIds = cityIds;
    }

    public final String getContactType() {
        return contactType;
    }

    public final void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final String getMobile() {
        return mobile;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final String getEmail() {
        return email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getWebsite() {
        return website;
    }

    public final void setWebsite(String website) {
        this.website = website;
    }

    public final String getCurrencySymbol() {
        return currencySymbol;
    }

    public final void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public final String getActionButtonName() {
        return actionButtonName;
    }

    public final void setActionButtonName(String actionButtonName) {
        this.actionButtonName = actionButtonName;
    }

    /**
     * Returns the stored Integer, not a boolean, and it may be null. Unboxing it straight into an
     * int throws NullPointerException in that case; the same holds for isDraft().
     */
    public final Integer isPublish() {
        return isPublish;
    }

    public final void setPublish(Integer publish) {
        this.isPublish = publish;
    }

    public final Integer isDraft() {
        return isDraft;
    }

    public final void setDraft(Integer draft) {
        this.isDraft = draft;
    }

    /**
     * Writes in exactly the order the Parcel constructor reads. writeValue tags each value with
     * its type so a null Integer survives the round trip, and writeString also accepts null. The
     * flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeValue(updateId);
        parcel.writeValue(planId);
        parcel.writeValue(noOfPositions);
        parcel.writeString(jobSubTypeMasterId);
        parcel.writeString(title);
        parcel.writeString(description);
        parcel.writeString(qualifications);
        parcel.writeString(experience);
        parcel.writeString(salary);
        parcel.writeString(salaryUnit);
        parcel.writeString(tags);
        parcel.writeString(cityIds);
        parcel.writeString(contactType);
        parcel.writeString(countryCode);
        parcel.writeString(mobile);
        parcel.writeString(email);
        parcel.writeString(website);
        parcel.writeString(currencySymbol);
        parcel.writeString(actionButtonName);
        parcel.writeValue(isPublish);
        parcel.writeValue(isDraft);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, and a null field prints as the word null.
        return "AddJobPostDataRequestKt(" +
                "updateId=" + updateId + ", " +
                "planId=" + planId + ", " +
                "noOfPositions=" + noOfPositions + ", " +
                "jobSubTypeMasterId=" + jobSubTypeMasterId + ", " +
                "title=" + title + ", " +
                "description=" + description + ", " +
                "qualifications=" + qualifications + ", " +
                "experience=" + experience + ", " +
                "salary=" + salary + ", " +
                "salaryUnit=" + salaryUnit + ", " +
                "tags=" + tags + ", " +
                "cityIds=" + cityIds + ", " +
                "contactType=" + contactType + ", " +
                "countryCode=" + countryCode + ", " +
                "mobile=" + mobile + ", " +
                "email=" + email + ", " +
                "website=" + website + ", " +
                "currencySymbol=" + currencySymbol + ", " +
                "actionButtonName=" + actionButtonName +
                ", isPublish=" + isPublish +
                ", isDraft=" + isDraft +
                ")";
    }

    /**
     * Has no state. createFromParcel delegates to the Parcel constructor, and newArray returns an
     * array of the requested size whose slots are all null.
     */
    public static final class CREATOR implements Parcelable.Creator<AddJobPostDataRequestKt> {
        private CREATOR() {}

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public AddJobPostDataRequestKt createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new AddJobPostDataRequestKt(parcel);
        }

        @Override
        public AddJobPostDataRequestKt[] newArray(int size) {
            return new AddJobPostDataRequestKt[size];
        }
    }
}
