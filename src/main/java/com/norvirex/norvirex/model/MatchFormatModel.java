/*
 * Holds one match format record with an id, category id, display text, inning count and type id.
 * Gson can fill it from JSON through the @Expose and @SerializedName keys, and Android can pass it
 * between components as a Parcelable. All numeric fields are boxed Integers, so an absent JSON
 * value stays null instead of becoming 0. Rebuilding from a Parcel depends on the parcel
 * constructor reading values in the same order that writeToParcel writes them.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MatchFormatModel implements Parcelable {

    /**
     * The parcel framework finds this static field by the name CREATOR; here it holds an instance
     * of the nested class that has the same name.
     */
    public static final CREATOR CREATOR = new CREATOR();

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("match_category_id")
    private Integer matchCategoryId;

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("match_inning")
    private Integer matchInning;

    @Expose
    @SerializedName("match_type_id")
    private Integer matchTypeId;

    /**
     * Leaves every field null until the setters or a JSON mapper assign them.
     */
    public  MatchFormatModel(){}

    /**
     * Reads the values in the order writeToParcel writes them: id, category id, text, inning, type
     * id. If either side is reordered, a String can land in an Integer cast and throw
     * ClassCastException.
     */
    public MatchFormatModel(Parcel parcel) {
        setId((Integer) parcel.readValue(Integer.class.getClassLoader()));
        setMatchCategoryId((Integer) parcel.readValue(Integer.class.getClassLoader()));
        setText((String) parcel.readValue(String.class.getClassLoader()));
        setMatchInning((Integer) parcel.readValue(Integer.class.getClassLoader()));
        setMatchTypeId((Integer) parcel.readValue(Integer.class.getClassLoader()));
    }


    /**
     * writeValue puts a type tag before each value, so null Integers and null text come back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getId());
        dest.writeValue(getMatchCategoryId());
        dest.writeValue(getText());
        dest.writeValue(getMatchInning());
        dest.writeValue(getMatchTypeId());
    }


    public static final class CREATOR implements Parcelable.Creator<MatchFormatModel> {
        /**
         * The private constructor means the static field above is the only instance.
         */
        private CREATOR() {}

        @Override
        public MatchFormatModel createFromParcel(Parcel parcel) {
            return new MatchFormatModel(parcel);
        }

        @Override
        public MatchFormatModel[] newArray(int size) {
            return new MatchFormatModel[size];
        }
    }

    /**
     * Returns 0 because the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public final Integer getId() {
        return this.id;
    }

    public final Integer getMatchCategoryId() {
        return this.matchCategoryId;
    }

    public final Integer getMatchInning() {
        return this.matchInning;
    }

    public final Integer getMatchTypeId() {
        return this.matchTypeId;
    }

    public final String getText() {
        return this.text;
    }

    public final void setId(Integer num) {
        this.id = num;
    }

    public final void setMatchCategoryId(Integer num) {
        this.matchCategoryId = num;
    }

    public final void setMatchInning(Integer num) {
        this.matchInning = num;
    }

    public final void setMatchTypeId(Integer num) {
        this.matchTypeId = num;
    }

    public final void setText(String str) {
        this.text = str;
    }

}
