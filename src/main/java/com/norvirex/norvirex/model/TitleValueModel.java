/*
 * Model for a title-and-value row shown in a multi-type adapter list. Gson fills it from JSON, the
 * adapter asks getItemType and getSpanSize for its layout, and it travels between Android
 * components as a Parcelable. The layout choice comes only from isGrid: 1 means a one-span grid
 * cell, and anything else means a full item spanning two. itemType, spanSize and isCheck are not
 * read from JSON, yet all three are parcelled. The parcel constructor reads eighteen entries in
 * exactly writeToParcel's order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TitleValueModel implements Parcelable, MultiItemEntity {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("value")
    private String value;

    @Expose
    @SerializedName("button_text")
    private String buttonText;


    @Expose
    @SerializedName("id")
    private int id;

    /**
     * 1 selects the grid layout. 0, any other number, or an absent key selects the full layout.
     */
    @Expose
    @SerializedName("is_grid")
    private int isGrid;

    /**
     * Unlike the other fields, this one is package-private, so classes in this package can read it
     * without the getter.
     */
    @Expose
    @SerializedName("is_completed")
    int isCompleted;

    @Expose
    @SerializedName("extra_note")
    private String extraNote;

    @Expose
    @SerializedName("tournament_name")
    private String tournamentName;

    /**
     * Gson accepts any of image, media_url or media. If the JSON contains more than one, the last
     * one read is kept. Output always uses the name image.
     */
    @Expose
    @SerializedName(value = "image", alternate = {"media_url", "media"})
    private String image;

    @Expose
    @SerializedName("background")
    private String background;

    /**
     * Works the same way: either text_color or color is accepted on input, and text_color is used
     * on output.
     */
    @Expose
    @SerializedName(value = "text_color", alternate = "color")
    private String textColor;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("player_a_value")
    private String playerAValue;

    @Expose
    @SerializedName("player_b_value")
    private String playerBValue;

    private int itemType;
    private int spanSize;
    private boolean isCheck;


    /**
     * The TYPE_ values are the item types handed to the adapter. The SPAN_SIZE_ values are how
     * many grid spans an item takes, so a full item is twice as wide as a grid item.
     */
    public static final int TYPE_GRID = 1;
    public static final int SPAN_SIZE_GRID = 1;

    public static final int TYPE_FULL = 2;
    public static final int SPAN_SIZE_FULL = 2;

    /**
     * Sets title and text to the same string, and sets value and type to the same string. isGrid
     * stays 0, so the item is full width.
     */
    public TitleValueModel(String text, String value) {
        this.title = text;
        this.text = text;
        this.value = value;
        this.type = value;
    }

    public TitleValueModel() {
    }

    public TitleValueModel(Parcel in) {
        // Reads must match writeToParcel field for field and type for type. A mismatched readInt
        // or readString would shift every later field.
        itemType = in.readInt();
        spanSize = in.readInt();
        this.title = in.readString();
        this.text = in.readString();
        this.value = in.readString();
        this.buttonText = in.readString();
        this.id = in.readInt();
        this.isGrid = in.readInt();
        this.isCompleted = in.readInt();
        this.extraNote = in.readString();
        this.tournamentName = in.readString();
        this.image = in.readString();
        this.background = in.readString();
        this.textColor = in.readString();
        this.type = in.readString();
        this.playerAValue = in.readString();
        this.playerBValue = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel emits.
        this.isCheck = in.readByte() != 0;
    }

    public static final Creator<TitleValueModel> CREATOR = new Creator<TitleValueModel>() {
        @Override
        public TitleValueModel createFromParcel(Parcel in) {
            return new TitleValueModel(in);
        }

        @Override
        public TitleValueModel[] newArray(int size) {
            return new TitleValueModel[size];
        }
    };

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Only isGrid is set, and all Strings stay null. For example, new TitleValueModel(1) yields a
     * grid item of span 1.
     */
    public TitleValueModel(int i) {
        this.isGrid = i;
    }

    /**
     * Unlike the two-String constructor, which copies text into title as well, this one leaves
     * title null.
     */
    public TitleValueModel(String text, String value, int i) {
        this.text = text;
        this.value = value;
        this.isGrid = i;
    }

    @Override
    public int getItemType() {
        // Computed from isGrid on each call rather than stored. For example, isGrid 1 gives
        // TYPE_GRID (1), while isGrid 0 or 2 gives TYPE_FULL (2).
        return isGrid == 1 ? TYPE_GRID : TYPE_FULL;
    }

    public int getSpanSize() {
        // Derived from isGrid in the same way as getItemType, so the span always matches the item
        // type: 1 span for a grid item, 2 for a full item.
        return isGrid == 1 ? SPAN_SIZE_GRID : SPAN_SIZE_FULL;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(int isCompleted) {
        this.isCompleted = isCompleted;
    }

    public String getExtraNote() {
        return extraNote;
    }

    public void setExtraNote(String extraNote) {
        this.extraNote = extraNote;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlayerAValue() {
        return playerAValue;
    }

    public void setPlayerAValue(String playerAValue) {
        this.playerAValue = playerAValue;
    }

    public String getPlayerBValue() {
        return playerBValue;
    }

    public void setPlayerBValue(String playerBValue) {
        this.playerBValue = playerBValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemType);
        dest.writeInt(this.spanSize);
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.value);
        dest.writeString(this.buttonText);
        dest.writeInt(this.id);
        dest.writeInt(this.isGrid);
        dest.writeInt(this.isCompleted);
        dest.writeString(this.extraNote);
        dest.writeString(this.tournamentName);
        dest.writeString(this.image);
        dest.writeString(this.background);
        dest.writeString(this.textColor);
        dest.writeString(this.type);
        dest.writeString(this.playerAValue);
        dest.writeString(this.playerBValue);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }
}
