/*
 * Holds one notification category and subcategory read from a server JSON object, and passes part
 * of it between components as a Parcelable. The JSON constructor accepts two keys for the
 * subcategory id and two for the active flag; when both keys are present, the second one read
 * wins. writeToParcel and the Parcel constructor handle the same five values in the same order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class NotificationCategory implements Parcelable {
    private int categoryId;
    private String categoryName;
    private String subCategoryName;
    private String photo;
    private boolean isActive;
    private int subCategoryId;
    private String categoryDescription;
    private String subCategoryDesc;

    public NotificationCategory(JSONObject jsonObject) {
        // Throws before any field is set when jsonObject is null.
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        this.categoryId = jsonObject.optInt("category_id");
        this.categoryName = jsonObject.optString("category_name");
        this.subCategoryName = jsonObject.optString("subcategory_name");
        this.photo = jsonObject.optString("category_photo");
        this.subCategoryId = jsonObject.optInt("subcategory_id");
        // sub_category_id overrides the earlier key when present; for example
        // {"subcategory_id":3,"sub_category_id":7} gives 7.
        if (jsonObject.has("sub_category_id")) {
            this.subCategoryId = jsonObject.optInt("sub_category_id");
        }

        this.categoryDescription = jsonObject.optString("category_description");
        this.subCategoryDesc = jsonObject.optString("subcategory_desc");
        // Any value other than 1 gives false, including a missing key, which is read as 0.
        this.isActive = jsonObject.optInt("is_active") == 1;
        if (jsonObject.has("is_enable")) {
            // is_enable overrides is_active when present; for example is_active 1 with is_enable 0
            // gives false.
            this.isActive = jsonObject.optInt("is_enable") == 1;
        }
    }

    /**
     * Leaves the ints at 0, the strings null and isActive false.
     */
    public NotificationCategory() {
    }

    public final int getCategoryId() {
        return this.categoryId;
    }

    public final void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public final String getSubCategoryName() {
        return this.subCategoryName;
    }

    public final void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final void setPhoto(String photo) {
        this.photo = photo;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    public final void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public final int getSubCategoryId() {
        return this.subCategoryId;
    }

    public final void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public final String getCategoryDescription() {
        return this.categoryDescription;
    }

    public final void setCategoryDescription(String categoryDescription) {
        this.categoryDescription = categoryDescription;
    }

    public final String getSubCategoryDesc() {
        return this.subCategoryDesc;
    }

    public final void setSubCategoryDesc(String subCategoryDesc) {
        this.subCategoryDesc = subCategoryDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel constructor reads these five values back in this order. subCategoryId,
        // categoryDescription and subCategoryDesc are not among them, so a rebuilt instance holds
        // 0 or null for those.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.categoryId);
        parcel.writeString(this.categoryName);
        parcel.writeString(this.subCategoryName);
        parcel.writeString(this.photo);
        // The flag is stored as one byte, 1 or 0, and the constructor reads any non-zero byte as
        // true.
        parcel.writeByte(this.isActive ? (byte) 1 : (byte) 0);
    }

    /**
     * Created with null for the marker parameter, which only selects the synthetic constructor.
     */
    public static final Companion Companion = new Companion(null);

    public NotificationCategory(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.categoryId = parcel.readInt();
        this.categoryName = parcel.readString();
        this.subCategoryName = parcel.readString();
        this.photo = parcel.readString();
        this.isActive = parcel.readByte() != 0;
    }

    /**
     * Exposes CREATOR through an accessor.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Reads the static field on each call, so it returns CREATOR even though CREATOR is
         * initialised after Companion.
         */
        public final Parcelable.Creator<NotificationCategory> getCREATOR() {
            return NotificationCategory.CREATOR;
        }
    }

    /**
     * Parcel uses this to rebuild instances through the Parcel constructor above.
     */
    public static final Parcelable.Creator<NotificationCategory> CREATOR = new Parcelable.Creator<NotificationCategory>() {
        @Override
        public NotificationCategory createFromParcel(Parcel source) {
            return new NotificationCategory(source);
        }

        @Override
        public NotificationCategory[] newArray(int size) {
            return new NotificationCategory[size];
        }
    };

}
