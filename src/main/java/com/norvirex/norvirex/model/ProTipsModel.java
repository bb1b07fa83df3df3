/*
 * Holds one tip: a statement text, type, sub_type and category strings, and an integer redirection
 * id, filled by Gson and parceled as five tagged values in that order. The Parcel constructor
 * reads them back in the same sequence and casts each value to String or Integer.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProTipsModel implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);
    /**
     * The four strings have no default and are null when their keys are absent from the JSON.
     */
    @Expose
    @SerializedName("statement")
    private String statement;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("sub_type")
    private String subType;
    @Expose
    @SerializedName("category")
    private String category;
    /**
     * The only field with a default: it stays 0 when the JSON omits "redirection_id" and becomes
     * null when the JSON sends null, so getRedirectionId can return null.
     */
    @Expose
    @SerializedName("redirection_id")
    private Integer redirectionId = 0;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // writeValue puts a type tag before each value, which lets readValue return the right
        // boxed type and handle null; if this order and the constructor's drift apart, the String
        // and Integer casts there can throw ClassCastException.
        parcel.writeValue(this.statement);
        parcel.writeValue(this.type);
        parcel.writeValue(this.subType);
        parcel.writeValue(this.category);
        parcel.writeValue(this.redirectionId);
    }

    public static final class CREATOR implements Creator<ProTipsModel> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public ProTipsModel createFromParcel( Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ProTipsModel(parcel);
        }

        @Override
        public ProTipsModel[] newArray(int i) {
            return new ProTipsModel[i];
        }
    }


    public ProTipsModel( Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.statement = (String) parcel.readValue(String.class.getClassLoader());
        this.type = (String) parcel.readValue(String.class.getClassLoader());
        this.subType = (String) parcel.readValue(String.class.getClassLoader());
        this.category = (String) parcel.readValue(String.class.getClassLoader());
        // The int class has no class loader, so null is passed; readValue needs none to decode a
        // boxed Integer.
        this.redirectionId = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
    }

    public ProTipsModel() {
    }

    public final String getStatement() {
        return statement;
    }

    public final void setStatement( String str) {
        this.statement = str;
    }

    public final String getType() {
        return type;
    }

    public final void setType( String str) {
        this.type = str;
    }

    public final String getSubType() {
        return subType;
    }

    public final void setSubType( String str) {
        this.subType = str;
    }

    public final String getCategory() {
        return category;
    }

    public final void setCategory( String str) {
        this.category = str;
    }

    public final Integer getRedirectionId() {
        return redirectionId;
    }

    public final void setRedirectionId( Integer num) {
        this.redirectionId = num;
    }
}
