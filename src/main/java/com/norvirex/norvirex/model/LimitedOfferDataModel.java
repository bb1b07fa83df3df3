/*
 * Models an offer card: colours, logo and image, title, code, description, button text and colour,
 * a redirection URL, a company name and an integer flag from "is_contain_image". Gson fills the
 * fields from the snake_case keys in the annotations. All eleven values are parcelled with
 * writeValue and read back with readValue in one fixed order, so null fields survive the round
 * trip.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LimitedOfferDataModel implements Parcelable {

    /**
     * Rebuilds offers through the Parcel constructor and allocates typed arrays for the framework.
     */
    public static final Creator<LimitedOfferDataModel> CREATOR = new Creator<LimitedOfferDataModel>() {
        @Override
        public LimitedOfferDataModel createFromParcel(Parcel in) {
            return new LimitedOfferDataModel(in);
        }

        @Override
        public LimitedOfferDataModel[] newArray(int size) {
            return new LimitedOfferDataModel[size];
        }
    };
    @SerializedName("back_ground_color")
    @Expose
    private String backGroundColor;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("button_text")
    @Expose
    private String buttonText;
    @SerializedName("button_color")
    @Expose
    private String buttonColor;
    @SerializedName("redirection_url")
    @Expose
    private String redirectionUrl;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("is_contain_image")
    @Expose
    private Integer isContainImage;

    /**
     * Each readValue is cast to its field's type, so the order here must match writeToParcel
     * exactly; a swap would raise ClassCastException only where the types differ and otherwise
     * silently exchange values.
     */
    public LimitedOfferDataModel(Parcel in) {
        backGroundColor = (String) in.readValue(String.class.getClassLoader());
        logo = (String) in.readValue(String.class.getClassLoader());
        image = (String) in.readValue(String.class.getClassLoader());
        title = (String) in.readValue(String.class.getClassLoader());
        code = (String) in.readValue(String.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
        buttonText = (String) in.readValue(String.class.getClassLoader());
        buttonColor = (String) in.readValue(String.class.getClassLoader());
        redirectionUrl = (String) in.readValue(String.class.getClassLoader());
        companyName = (String) in.readValue(String.class.getClassLoader());
        // The value comes back as an Integer or as null, matching whatever was written.
        isContainImage = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Gson and callers that fill the model through setters use this constructor, which leaves
     * every field null.
     */
    public LimitedOfferDataModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each value, including null, which is what allows the
        // casts and nulls on the reading side.
        dest.writeValue(backGroundColor);
        dest.writeValue(logo);
        dest.writeValue(image);
        dest.writeValue(title);
        dest.writeValue(code);
        dest.writeValue(description);
        dest.writeValue(buttonText);
        dest.writeValue(buttonColor);
        dest.writeValue(redirectionUrl);
        dest.writeValue(companyName);
        dest.writeValue(isContainImage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This may return null when the JSON omitted the key, and unboxing that into an int throws
     * NullPointerException.
     */
    public Integer getIsContainImage() {
        return isContainImage;
    }

    public void setIsContainImage(Integer isContainImage) {
        this.isContainImage = isContainImage;
    }

    public String getBackGroundColor() {
        return backGroundColor;
    }

    public void setBackGroundColor(String backGroundColor) {
        this.backGroundColor = backGroundColor;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    /**
     * The string is returned exactly as received; this class neither checks nor parses it as a
     * URL.
     */
    public String getRedirectionUrl() {
        return redirectionUrl;
    }

    public void setRedirectionUrl(String redirectionUrl) {
        this.redirectionUrl = redirectionUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Like every setter here, this stores the reference directly, and the next writeToParcel picks
     * it up.
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
