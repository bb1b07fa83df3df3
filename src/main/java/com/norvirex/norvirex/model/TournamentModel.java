/*
 * Holds one tournament's details as a mutable bean that is filled from a JSON object through its
 * setters or rebuilt from a Parcel. writeToParcel and the Parcel constructor share one fixed field
 * order. In that order the nullable grounds array is preceded by a presence byte, and the two
 * lists and the sponsor promotion are written as nested values, so a new field must go in the same
 * position in both methods. The JSON constructor reads optional keys with defaults, so missing
 * keys become 0 or empty strings rather than errors, and it always marks the item as DEFAULT.
 * Lists are held by reference, and the getters hand out the live lists.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TournamentModel implements Parcelable {

    /**
     * Values for itemType. The JSON constructor always sets DEFAULT, so any other value, such as
     * SPONSOR_CARD, has to come from setItemType or from a Parcel.
     */
    public static final int DEFAULT = 1;
    public static final int SPONSOR_CARD = 2;

    /**
     * Starts as an empty list so that readList in the Parcel constructor and the loop in the JSON
     * constructor can append to it without a null check; setTags replaces the reference.
     */
    private List<String> tags = new ArrayList<>();
    private String tournamentType;
    private int type;
    private int tournamentId;
    private int associationYearId;
    private int tournamentInning;
    private String name;
    private String fromDate;
    private String toDate;
    private String ballType;
    private String cityId;
    private String logo;
    private String coverPhoto;
    private String about;
    private int isFavourite;
    private String cityName;
    private String category;
    private String pitchType;
    private boolean isOrganizer;
    private String categoryName;
    /**
     * Kept as a raw JSONArray and may be null, which is why the parcel form puts a presence byte
     * before it.
     */
    private JSONArray grounds;
    /**
     * Starts empty for the same reason as tags: both constructors append InsightVideos entries
     * into it.
     */
    private List<InsightVideos> helpTournamentVideo = new ArrayList<>();
    private String teamVideoId;
    private String pointTableVideoId;
    private String matchVideoId;
    /**
     * The JSON constructor never fills this, so it stays null unless setPromotionl is called or a
     * Parcel carries a value.
     */
    private SponsorPromotion promotionl;
    private int itemType;
    private int isInReview;
    private int matchCategoryId;
    public TournamentModel() {
    }

    /**
     * Android's entry point for rebuilding instances; createFromParcel delegates to the Parcel
     * constructor, so that constructor must stay in step with writeToParcel.
     */
    public static final Creator<TournamentModel> CREATOR = new Creator<TournamentModel>() {
        @Override
        public TournamentModel createFromParcel(Parcel in) {
            return new TournamentModel(in);
        }

        @Override
        public TournamentModel[] newArray(int size) {
            return new TournamentModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel has no field names, so the Parcel constructor reads these writes back one for one.
     * Inserting, removing or reordering a write without the matching read shifts every later
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tournamentId);
        dest.writeInt(associationYearId);
        dest.writeInt(type);
        dest.writeInt(isFavourite);
        dest.writeInt(tournamentInning);
        dest.writeString(name);
        dest.writeString(fromDate);
        dest.writeString(toDate);
        dest.writeString(ballType);
        dest.writeString(cityName);
        dest.writeString(cityId);
        dest.writeString(logo);
        dest.writeString(coverPhoto);
        dest.writeString(about);
        dest.writeString(category);
        dest.writeString(pitchType);
        // The boolean goes out as one byte, 1 or 0, because the reader compares that byte with 1.
        dest.writeByte((byte) (isOrganizer ? 1 : 0));
        // A 0 byte marks a null array and nothing follows it. A 1 byte is followed by the array's
        // JSON text, so the reader knows whether a string is present.
        if (grounds == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));                 //Not Null
            dest.writeString(grounds.toString());
        }
        // Writes the list's element count and its elements; the reader needs the InsightVideos
        // class loader to rebuild them.
        dest.writeList(helpTournamentVideo);
        dest.writeString(teamVideoId);
        dest.writeString(pointTableVideoId);
        dest.writeString(matchVideoId);
        dest.writeList(tags);
        // flags is passed through to the nested promotion, and a null promotion is written as a
        // null marker that reads back as null.
        dest.writeParcelable(promotionl, flags);
        dest.writeInt(itemType);
        dest.writeString(tournamentType);
        dest.writeInt(isInReview);
        dest.writeInt(matchCategoryId);
        dest.writeString(categoryName);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them; any change to one
     * method must be mirrored in the other.
     */
    public TournamentModel(Parcel in) {
        tournamentId = in.readInt();
        associationYearId = in.readInt();
        type = in.readInt();
        isFavourite = in.readInt();
        tournamentInning = in.readInt();
        name = in.readString();
        fromDate = in.readString();
        toDate = in.readString();
        ballType = in.readString();
        cityName = in.readString();
        cityId = in.readString();
        logo = in.readString();
        coverPhoto = in.readString();
        about = in.readString();
        category = in.readString();
        pitchType = in.readString();
        isOrganizer = in.readByte() == 1;
        try {
            // The string is read as the constructor argument before parsing, so the parcel
            // position stays aligned for the reads that follow even when parsing fails. On failure
            // the stack trace is printed and grounds stays null.
            grounds = in.readByte() == 0 ? null : new JSONArray(in.readString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // readList appends into the list the field initialiser already created.
        in.readList(helpTournamentVideo, InsightVideos.class.getClassLoader());
        teamVideoId = in.readString();
        pointTableVideoId = in.readString();
        matchVideoId = in.readString();
        // Rebuilds the tag strings into the existing empty list in their written order.
        in.readList(tags, String.class.getClassLoader());
        promotionl = in.readParcelable(SponsorPromotion.class.getClassLoader());
        itemType = in.readInt();
        tournamentType = in.readString();
        isInReview = in.readInt();
        matchCategoryId = in.readInt();
        categoryName = in.readString();
    }

    /**
     * @param jsonObject json data
     */
    public TournamentModel(JSONObject jsonObject) {
        // Every instance built from JSON gets the DEFAULT item type.
        setItemType(DEFAULT);
        // optInt and optString return 0 and an empty string for missing keys, so a sparse object
        // still builds; for example, an object with no "tournament_id" gives id 0.
        setTournamentId(jsonObject.optInt("tournament_id"));
        setAssociationYearId(jsonObject.optInt("association_year_id"));
        // The presence of "tournament_name" decides the source, not its content.
        // {"tournament_name":"","name":"Cup"} gives an empty name, while {"name":"Cup"} gives
        // "Cup".
        if(jsonObject.has("tournament_name")) {
            setName(jsonObject.optString("tournament_name"));
        }else{
            setName(jsonObject.optString("name"));
        }
        setFromDate(jsonObject.optString("from_date"));
        setToDate(jsonObject.optString("to_date"));
        setBallType(jsonObject.optString("ball_type"));
        setCityName(jsonObject.optString("city_name"));
        setCityId(jsonObject.optString("city_id"));
        setLogo(jsonObject.optString("tournament_logo"));
        setCoverPhoto(jsonObject.optString("tournament_cover"));
        setType(jsonObject.optInt("type"));
        setIsFavourite(jsonObject.optInt("is_favourite"));
        setTournamentInning(jsonObject.optInt("tournament_inning"));
        // categoryName comes from "tournament_category", while category below is read from the
        // separate "category" key.
        setCategoryName(jsonObject.optString("tournament_category"));
        setAbout(jsonObject.optString("about_us"));
        setCategory(jsonObject.optString("category"));
        setPitchType(jsonObject.optString("pitch_type"));
        // Only the exact value 1 counts as organiser; 0, 2 or a missing key all give false.
        setOrganizer(jsonObject.optInt("is_organiser") == 1);
        try{
            // getJSONArray throws when "grounds" holds something other than an array, such as a
            // string. The exception is printed and grounds keeps its null.
            if(jsonObject.has("grounds")) {
                setGrounds(jsonObject.getJSONArray("grounds"));
            }
        }catch(JSONException e) {
            e.printStackTrace();
        }

        // Each entry of "help" becomes one InsightVideos, with its title from "name", its id from
        // "video_id" and its media from "media". Each is appended to the existing list, and the
        // setter then stores that same list again.
        if (jsonObject.has("help")) {
            JSONArray jsonArray = jsonObject.optJSONArray("help");
            for (int i = 0; i < jsonArray.length(); i++) {
                InsightVideos insightVideos = new InsightVideos();
                insightVideos.setTitle(jsonArray.optJSONObject(i).optString("name"));
                insightVideos.setId(jsonArray.optJSONObject(i).optString("video_id"));
                insightVideos.setMedia(jsonArray.optJSONObject(i).optString("media"));
                helpTournamentVideo.add(insightVideos);
            }
            setHelpTournamentVideo(helpTournamentVideo);
        }

        // Tags are read only when "tags" is a non-empty array, and each element's "tag_name" is
        // kept. [{"tag_name":"U19"},{"tag_name":"Open"}] yields ["U19", "Open"]; otherwise tags
        // stays empty.
        if (jsonObject.optJSONArray("tags")!=null && jsonObject.optJSONArray("tags").length() > 0) {
            JSONArray jsonArray = jsonObject.optJSONArray("tags");
            for (int i = 0; i < jsonArray.length(); i++) {
                tags.add(jsonArray.optJSONObject(i).optString("tag_name"));
            }
            setTags(tags);
        }
        // These three ids fall back to an empty string when absent, never to null.
        setTeamVideoId(jsonObject.optString("team_video_id"));
        setPointTableVideoId(jsonObject.optString("point_table_video_id"));
        setMatchVideoId(jsonObject.optString("match_video_id"));
        setTournamentType(jsonObject.optString("tournament_type"));
        setIsInReview(jsonObject.optInt("is_in_review"));
        setMatchCategoryId(jsonObject.optInt("match_category_id"));
    }

    public String getTournamentType() {
        return tournamentType;
    }

    public void setTournamentType(String tournamentType) {
        this.tournamentType = tournamentType;
    }

    public int getIsInReview() {
        return isInReview;
    }

    public void setIsInReview(int isInReview) {
        this.isInReview = isInReview;
    }

    public int getMatchCategoryId() {
        return matchCategoryId;
    }

    public void setMatchCategoryId(int matchCategoryId) {
        this.matchCategoryId = matchCategoryId;
    }

    /**
     * Returns the live list, so changes a caller makes show up in this model and in its next
     * parcel.
     */
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public SponsorPromotion getPromotionl() {
        return promotionl;
    }

    public void setPromotionl(SponsorPromotion promotionl) {
        this.promotionl = promotionl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Also returns the live list rather than a copy.
     */
    public List<InsightVideos> getHelpTournamentVideo() {
        return helpTournamentVideo;
    }

    public void setHelpTournamentVideo(List<InsightVideos> tournamentVideo) {
        this.helpTournamentVideo = tournamentVideo;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public int getAssociationYearId() {
        return associationYearId;
    }

    public void setAssociationYearId(int associationYearId) {
        this.associationYearId = associationYearId;
    }

    public int getTournamentInning() {
        return tournamentInning;
    }

    public void setTournamentInning(int tournamentInning) {
        this.tournamentInning = tournamentInning;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getBallType() {
        return ballType;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public int getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(int isFavourite) {
        this.isFavourite = isFavourite;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getPitchType() {
        return pitchType;
    }

    public void setPitchType(String pitchType) {
        this.pitchType = pitchType;
    }

    public boolean isOrganizer() {
        return isOrganizer;
    }

    public void setOrganizer(boolean organizer) {
        this.isOrganizer = organizer;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * May be null when the JSON had no "grounds" key or held a non-array value.
     */
    public JSONArray getGrounds() {
        return grounds;
    }

    public void setGrounds(JSONArray grounds) {
        this.grounds = grounds;
    }

    public String getTeamVideoId() {
        return teamVideoId;
    }

    public void setTeamVideoId(String teamVideoId) {
        this.teamVideoId = teamVideoId;
    }

    public String getPointTableVideoId() {
        return pointTableVideoId;
    }

    public void setPointTableVideoId(String pointTableVideoId) {
        this.pointTableVideoId = pointTableVideoId;
    }

    public String getMatchVideoId() {
        return matchVideoId;
    }

    public void setMatchVideoId(String matchVideoId) {
        this.matchVideoId = matchVideoId;
    }
}
