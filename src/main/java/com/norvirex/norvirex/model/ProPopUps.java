/*
 * Holds the texts of a dialog: a title, a description and labels for the negative and positive
 * buttons, filled by Gson and parceled as four plain strings. The fields have no defaults, so any
 * key the JSON omits stays null. writeString and readString carry null through, so a label that is
 * null before parceling is null after.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProPopUps implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("negative_button")
    private String negativeButton;
    @Expose
    @SerializedName("positive_button")
    private String positiveButton;

    @Override
    public void writeToParcel( Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The Parcel constructor reads these back as title, description, negativeButton,
        // positiveButton; both button labels are strings, so changing the order on one side only
        // would silently exchange them.
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeString(this.negativeButton);
        parcel.writeString(this.positiveButton);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class CREATOR implements Creator<ProPopUps> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public ProPopUps createFromParcel( Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ProPopUps(parcel);
        }

        @Override
        public ProPopUps[] newArray(int i) {
            return new ProPopUps[i];
        }
    }

    public ProPopUps ( Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // readString reads by position alone, with no type tags to check against, so this sequence
        // must match writeToParcel exactly.
        this.title = parcel.readString();
        this.description = parcel.readString();
        this.negativeButton = parcel.readString();
        this.positiveButton = parcel.readString();
    }

    public ProPopUps() {
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle( String str) {
        this.title = str;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription( String str) {
        this.description = str;
    }

    public final String getNegativeButton() {
        return negativeButton;
    }

    public final void setNegativeButton( String str) {
        this.negativeButton = str;
    }

    public final String getPositiveButton() {
        return positiveButton;
    }

    public final void setPositiveButton( String str) {
        this.positiveButton = str;
    }
}
