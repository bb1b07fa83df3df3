/*
 * Parses one newsfeed content card from a server JSON object and carries it between components as
 * a Parcelable. The single-argument constructor fills the shared scalar fields. The two other JSON
 * constructors call it first and then add more: either media items, a j built from them and
 * statement strings, or, for types 50 and 51, a QuickInsightsStatementModel read with Gson from
 * the data object. The Parcel constructor reads fields in the same order that writeToParcel writes
 * them.
 */
package com.norvirex.norvirex.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.microsoft.clarity.g8.j;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsfeedCommonType implements Parcelable {

    int id;
    private int typeId;
    String title;
    String description;
    String photo;
    String playerName;
    String bannerUrl;
    String redirectUrl;
    String publishedDate;
    String actionText;
    String actionButtonColor;
    String actionButtonTextColor;
    String couponCode;
    /**
     * This starts empty and is replaced only when the media array has items, so after JSON parsing
     * it is not null.
     */
    private List<Media> mediaList = new ArrayList<>();
    /**
     * Only the context constructor builds this; writeToParcel does not write it, so an instance
     * rebuilt from a Parcel holds null here.
     */
    private j newsFeedPagerAdapter;
    /**
     * This stays null unless a non-empty statements array is present.
     */
    private List<String> statements;
    QuickInsightsStatementModel teamHeadToHead;

    /**
     * Missing keys give the org.json defaults: 0 for optInt and an empty string for optString.
     */
    public NewsfeedCommonType(JSONObject jsonObject) {
        setId(jsonObject.optInt("news_feed_content_id"));
        setTypeId(jsonObject.optInt("user_enagagement_id"));
        setTitle(jsonObject.optString("title"));
        setDescription(jsonObject.optString("description"));
        setPhoto(jsonObject.optString("photo"));
        setPlayerName(jsonObject.optString("name"));
        setBannerUrl(jsonObject.optString("banner_url"));
        setRedirectUrl(jsonObject.optString("redirect_url"));
        setActionText(jsonObject.optString("button_text"));

        // The color is stored only when v.J2 returns true for it; otherwise the field keeps its
        // default of null.
        if (v.J2(jsonObject.optString("button_color")))
            setActionButtonColor(jsonObject.optString("button_color"));

        if (v.J2(jsonObject.optString("button_text_color")))
            setActionButtonTextColor(jsonObject.optString("button_text_color"));
        setCouponCode(jsonObject.optString("coupon_code"));

        // The raw published_date text and the two pattern strings are passed to v.n, and its
        // result is stored as given.
        setPublishedDate(v.n(jsonObject.optString("published_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy hh:mm a"));
    }

    /**
     * context is used only to construct the j stored in newsFeedPagerAdapter.
     */
    public NewsfeedCommonType(Context context, JSONObject jsonObject) {
        this(jsonObject);

        JSONArray jsonArrayMedia = jsonObject.optJSONArray("media");
        if (jsonArrayMedia != null && jsonArrayMedia.length() > 0) {
            ArrayList<Media> mediaItems = new ArrayList<>();

            for (int j = 0; j < jsonArrayMedia.length(); j++) {
                // An entry that is not an object gives null from optJSONObject, and that null is
                // passed to Media.
                mediaItems.add(new Media(jsonArrayMedia.optJSONObject(j)));
            }
            setMediaList(mediaItems);

            // This is created only when media items exist, so newsFeedPagerAdapter stays null for
            // cards without media.
            newsFeedPagerAdapter = new j(context, mediaItems, false);
            setNewsFeedPagerAdapter(newsFeedPagerAdapter);
        }

        if (jsonObject.has("statements")) {
            JSONArray statementsArray = jsonObject.optJSONArray("statements");
            if (statementsArray != null && statementsArray.length() > 0) {
                ArrayList<String> statementsList = new ArrayList<>();

                for (int i = 0; i < statementsArray.length(); i++) {
                    statementsList.add(statementsArray.optString(i));
                }
                setStatements(statementsList);
            }
        }
    }

    public NewsfeedCommonType(JSONObject jsonObject, int type) {
        this(jsonObject);

        // Other type values leave teamHeadToHead null. This branch expects a data object to be
        // present.
        if (type == 50 || type == 51) {
            Gson gson = new Gson();
            // Gson builds the model from the JSON text of the data object.
            setTeamHeadToHead(gson.fromJson(jsonObject.optJSONObject("data").toString(), QuickInsightsStatementModel.class));
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public String getActionButtonColor() {
        return actionButtonColor;
    }

    public void setActionButtonColor(String actionButtonColor) {
        this.actionButtonColor = actionButtonColor;
    }

    public String getActionButtonTextColor() {
        return actionButtonTextColor;
    }

    public void setActionButtonTextColor(String actionButtonTextColor) {
        this.actionButtonTextColor = actionButtonTextColor;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public List<Media> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<Media> mediaList) {
        this.mediaList = mediaList;
    }

    public j getNewsFeedPagerAdapter() {
        return newsFeedPagerAdapter;
    }

    public void setNewsFeedPagerAdapter(j newsFeedPagerAdapter) {
        this.newsFeedPagerAdapter = newsFeedPagerAdapter;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public QuickInsightsStatementModel getTeamHeadToHead() {
        return teamHeadToHead;
    }

    public void setTeamHeadToHead(QuickInsightsStatementModel teamHeadToHead) {
        this.teamHeadToHead = teamHeadToHead;
    }

    public List<String> getStatements() {
        return statements;
    }

    public void setStatements(List<String> statements) {
        this.statements = statements;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the wire order; the Parcel constructor reads the same fields in the same
        // sequence.
        dest.writeInt(this.id);
        dest.writeInt(this.typeId);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.photo);
        dest.writeString(this.playerName);
        dest.writeString(this.bannerUrl);
        dest.writeString(this.redirectUrl);
        dest.writeString(this.publishedDate);
        dest.writeString(this.actionText);
        dest.writeString(this.actionButtonColor);
        dest.writeString(this.actionButtonTextColor);
        dest.writeString(this.couponCode);
        dest.writeTypedList(this.mediaList);
        // writeStringList records a null list with a marker, so a missing statements list comes
        // back as null from createStringArrayList.
        dest.writeStringList(this.statements);
        // writeValue accepts only types that Parcel knows, so QuickInsightsStatementModel has to
        // be one of them, such as Parcelable or Serializable, or this call throws.
        dest.writeValue(this.teamHeadToHead);
    }

    /**
     * Leaves mediaList empty and every other field null or 0.
     */
    public NewsfeedCommonType() {
    }

    public NewsfeedCommonType(Parcel in) {
        this.id = in.readInt();
        this.typeId = in.readInt();
        this.title = in.readString();
        this.description = in.readString();
        this.photo = in.readString();
        this.playerName = in.readString();
        this.bannerUrl = in.readString();
        this.redirectUrl = in.readString();
        this.publishedDate = in.readString();
        this.actionText = in.readString();
        this.actionButtonColor = in.readString();
        this.actionButtonTextColor = in.readString();
        this.couponCode = in.readString();
        this.mediaList = in.createTypedArrayList(Media.CREATOR);
        this.statements = in.createStringArrayList();
        // The model's class loader lets readValue resolve the type that was written, and the
        // result is cast back.
        this.teamHeadToHead = (QuickInsightsStatementModel) in.readValue(QuickInsightsStatementModel.class.getClassLoader());
    }

    /**
     * Parcel uses this to rebuild instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<NewsfeedCommonType> CREATOR = new Parcelable.Creator<NewsfeedCommonType>() {
        @Override
        public NewsfeedCommonType createFromParcel(Parcel source) {
            return new NewsfeedCommonType(source);
        }

        @Override
        public NewsfeedCommonType[] newArray(int size) {
            return new NewsfeedCommonType[size];
        }
    };
}
