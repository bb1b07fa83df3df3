/*
 * Builds one feed comment from a server JSON object, with its reaction counts and flags, its
 * tagged users and, for top-level comments only, its replies, and carries it between Android
 * components as a Parcelable. The JSON constructor first fills the scalar fields through the
 * setters. It then may rebuild the comment text from the tagged users, and finally parses the
 * "reply" object into child comments by calling itself with isReply set to true, so replies never
 * parse replies of their own. writeToParcel and the Parcel constructor share one field order, and
 * nested replies pass through the same CREATOR.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.norvirex.norvirex.api.response.Page;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.microsoft.clarity.z6.v;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsfeedComment implements Parcelable {

    private String id;
    private int userId;
    private String name;
    private String profilePhoto;
    private String timeAgo;
    private SpannableString comment;
    /**
     * Replies to this comment. It starts as an empty list, so callers can add to it without a null
     * check, and it stays empty for replies and for comments whose reply object is missing or
     * empty.
     */
    private ArrayList<NewsfeedComment> comments = new ArrayList<>();
    private int totalLikes;
    private int totalReaction;
    private int totalRespect;
    private int totalWellplay;
    private int totalLove;
    private int totalWow;
    private int totalSad;
    private int isLike;
    private int isWellplay;
    private int isLove;
    private int isWow;
    private int isRespect;
    private int isSad;
    private int totalReply;
    /**
     * Paging cursor for more replies; it stays null unless the reply object carries a page object
     * with a next key.
     */
    private Page replayPage;
    private int isPro;
    /**
     * Index in the reply data array of the reply whose id matches the selected id given to the
     * constructor; it also stays 0 when nothing matches.
     */
    private int replayPosition;
    private ArrayList<UserMention> taggedUsers = new ArrayList<>();

    /**
     * selectedCommentId is only compared against replies, and only when isReply is false. Missing
     * keys fall back to the org.json defaults, an empty string for optString and 0 for optInt.
     */
    public NewsfeedComment(JSONObject jsonObject, boolean isReply, String selectedCommentId) {
        setId(jsonObject.optString("_id"));
        // This is set before the tag handling below, because that code reads the plain text back
        // through getComment.
        setComment(SpannableString.valueOf(jsonObject.optString("comment")));
        setUserId(jsonObject.optInt("user_id"));
        setName(jsonObject.optString("name"));
        setProfilePhoto(jsonObject.optString("profile_photo"));
        setTimeAgo(jsonObject.optString("time_ago"));
        setTotalReaction(jsonObject.optInt("total_reaction"));
        setTotalReply(jsonObject.optInt("total_reply"));
        setTotalLikes(jsonObject.optInt("total_like"));
        setTotalRespect(jsonObject.optInt("total_respect"));
        setTotalWellplay(jsonObject.optInt("total_wellplay"));
        setTotalLove(jsonObject.optInt("total_love"));
        setTotalWow(jsonObject.optInt("total_wow"));
        setTotalSad(jsonObject.optInt("total_sad"));
        setIsLike(jsonObject.optInt("is_liked"));
        setIsLove(jsonObject.optInt("is_loved"));
        setIsRespect(jsonObject.optInt("is_respected"));
        setIsWellplay(jsonObject.optInt("is_wellplayed"));
        setIsWow(jsonObject.optInt("is_wow"));
        setIsSad(jsonObject.optInt("is_sad"));
        setIsPro(jsonObject.optInt("is_player_pro"));

        JSONArray jsonArray = jsonObject.optJSONArray("tag_user");
        // An absent or empty tag_user array leaves taggedUsers as the empty list and the comment
        // as plain text.
        if (jsonArray != null && jsonArray.length() > 0) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // UserMention objects rather than untyped maps.
            Type type = new TypeToken<ArrayList<UserMention>>() {
            }.getType();
            setTaggedUsers(gson.fromJson(jsonArray.toString(), type));
            // The plain text and the tagged users just parsed are passed to v.g0, and its result
            // replaces the comment, so this call must come after setTaggedUsers.
            setComment(v.g0(this.getComment().toString(), getTaggedUsers()));
        }

        // Only top-level comments parse replies, and each reply is built with isReply true, which
        // keeps the tree one level deep.
        if (!isReply) {
            JSONObject replyObject = jsonObject.optJSONObject("reply");
            // a length of 2 or less is an empty object "{}"
            if (replyObject != null && replyObject.toString().length() > 2) {
                // A reply object with a data key is treated as a page of replies; without that key
                // the object is taken as a single reply.
                if (replyObject.has("data")) {
                    JSONObject pageObject = replyObject.optJSONObject("page");
                    JSONArray jsonArrayReply = replyObject.optJSONArray("data");
                    // A page without next sets no replayPage. When previous and serverdatetime are
                    // absent they fall back to an empty string and 0.
                    if (pageObject != null && pageObject.has("next")) {
                        setReplayPage(new Page(pageObject.optString("next"), pageObject.optString("previous"), pageObject.optLong("serverdatetime")));
                    }

                    if (jsonArrayReply != null && jsonArrayReply.length() > 0) {
                        // Replies are appended in array order, after any replies already in the
                        // list.
                        for (int i = 0; i < jsonArrayReply.length(); i++) {
                            try {
                                NewsfeedComment comment = new NewsfeedComment(jsonArrayReply.getJSONObject(i), true, "");
                                // The match runs only when v.l2 returns false for the selected id,
                                // and the comparison ignores case. If several replies match, the
                                // last index wins; for example, selected "ab" with reply ids "x"
                                // and "AB" gives position 1.
                                if (!v.l2(selectedCommentId)) {
                                    if (selectedCommentId.equalsIgnoreCase(comment.id)) {
                                        setReplayPosition(i);
                                    }
                                }
                                this.comments.add(comment);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // In the single-reply form the whole reply object becomes one comment, and no
                    // page or position is set.
                    this.comments.add(new NewsfeedComment(replyObject, true, ""));
                }
            }
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
    }

    public SpannableString getComment() {
        return comment;
    }

    public void setComment(SpannableString comment) {
        this.comment = comment;
    }

    public ArrayList<NewsfeedComment> getComments() {
        return comments;
    }

    public void setComments(ArrayList<NewsfeedComment> comments) {
        this.comments = comments;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public void setTotalLikes(int totalLikes) {
        this.totalLikes = totalLikes;
    }

    public int getTotalReaction() {
        return totalReaction;
    }

    public void setTotalReaction(int totalReaction) {
        this.totalReaction = totalReaction;
    }

    public int getTotalRespect() {
        return totalRespect;
    }

    public void setTotalRespect(int totalRespect) {
        this.totalRespect = totalRespect;
    }

    public int getTotalWellplay() {
        return totalWellplay;
    }

    public void setTotalWellplay(int totalWellplay) {
        this.totalWellplay = totalWellplay;
    }

    public int getTotalLove() {
        return totalLove;
    }

    public void setTotalLove(int totalLove) {
        this.totalLove = totalLove;
    }

    public int getTotalWow() {
        return totalWow;
    }

    public void setTotalWow(int totalWow) {
        this.totalWow = totalWow;
    }

    public int getTotalSad() {
        return totalSad;
    }

    public void setTotalSad(int totalSad) {
        this.totalSad = totalSad;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsWellplay() {
        return isWellplay;
    }

    public void setIsWellplay(int isWellplay) {
        this.isWellplay = isWellplay;
    }

    public int getIsLove() {
        return isLove;
    }

    public void setIsLove(int isLove) {
        this.isLove = isLove;
    }

    public int getIsWow() {
        return isWow;
    }

    public void setIsWow(int isWow) {
        this.isWow = isWow;
    }

    public int getIsRespect() {
        return isRespect;
    }

    public void setIsRespect(int isRespect) {
        this.isRespect = isRespect;
    }

    public int getIsSad() {
        return isSad;
    }

    public void setIsSad(int isSad) {
        this.isSad = isSad;
    }

    public int getTotalReply() {
        return totalReply;
    }

    public void setTotalReply(int totalReply) {
        this.totalReply = totalReply;
    }

    public Page getReplayPage() {
        return replayPage;
    }

    public void setReplayPage(Page replayPage) {
        this.replayPage = replayPage;
    }

    public int getIsPro() {
        return isPro;
    }

    public void setIsPro(int isPro) {
        this.isPro = isPro;
    }

    public int getReplayPosition() {
        return replayPosition;
    }

    public void setReplayPosition(int replayPosition) {
        this.replayPosition = replayPosition;
    }

    public ArrayList<UserMention> getTaggedUsers() {
        return taggedUsers;
    }

    public void setTaggedUsers(ArrayList<UserMention> taggedUsers) {
        this.taggedUsers = taggedUsers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here is the wire format. The Parcel constructor must read in exactly
        // this order, and any new field must be added to both at the same place.
        dest.writeString(this.id);
        dest.writeInt(this.userId);
        dest.writeString(this.name);
        dest.writeString(this.profilePhoto);
        dest.writeString(this.timeAgo);
        // Each reply is written through its own writeToParcel, so nested replies also carry their
        // own replies list.
        dest.writeTypedList(this.comments);
        dest.writeInt(this.totalLikes);
        dest.writeInt(this.totalReaction);
        dest.writeInt(this.totalRespect);
        dest.writeInt(this.totalWellplay);
        dest.writeInt(this.totalLove);
        dest.writeInt(this.totalWow);
        dest.writeInt(this.totalSad);
        dest.writeInt(this.isLike);
        dest.writeInt(this.isWellplay);
        dest.writeInt(this.isLove);
        dest.writeInt(this.isWow);
        dest.writeInt(this.isRespect);
        dest.writeInt(this.isSad);
        dest.writeInt(this.totalReply);
        // The page may be null; writeParcelable records that, and readParcelable then returns
        // null.
        dest.writeParcelable(this.replayPage, flags);
        dest.writeInt(this.isPro);
        dest.writeInt(this.replayPosition);
        dest.writeTypedList(this.taggedUsers);
        // TextUtils.writeToParcel keeps the character sequence together with its parcelable spans,
        // which writeString would drop. It is written last to match the last read in the
        // constructor.
        android.text.TextUtils.writeToParcel(this.comment, dest, flags);
    }

    public NewsfeedComment(Parcel in) {
        this.id = in.readString();
        this.userId = in.readInt();
        this.name = in.readString();
        this.profilePhoto = in.readString();
        this.timeAgo = in.readString();
        // This recurses through CREATOR for each nested reply, rebuilding the reply list in the
        // written order.
        this.comments = in.createTypedArrayList(NewsfeedComment.CREATOR);
        this.totalLikes = in.readInt();
        this.totalReaction = in.readInt();
        this.totalRespect = in.readInt();
        this.totalWellplay = in.readInt();
        this.totalLove = in.readInt();
        this.totalWow = in.readInt();
        this.totalSad = in.readInt();
        this.isLike = in.readInt();
        this.isWellplay = in.readInt();
        this.isLove = in.readInt();
        this.isWow = in.readInt();
        this.isRespect = in.readInt();
        this.isSad = in.readInt();
        this.totalReply = in.readInt();
        // Page's class loader is passed so that readParcelable can find Page's creator.
        this.replayPage = in.readParcelable(Page.class.getClassLoader());
        this.isPro = in.readInt();
        this.replayPosition = in.readInt();
        this.taggedUsers = in.createTypedArrayList(UserMention.CREATOR);
        // This is read last to mirror writeToParcel, and the CharSequence result is cast to
        // SpannableString.
        this.comment = (SpannableString) android.text.TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    }

    /**
     * Parcel uses this to rebuild instances, including the nested replies read by
     * createTypedArrayList above.
     */
    public static final Parcelable.Creator<NewsfeedComment> CREATOR = new Parcelable.Creator<NewsfeedComment>() {
        @Override
        public NewsfeedComment createFromParcel(Parcel source) {
            return new NewsfeedComment(source);
        }

        @Override
        public NewsfeedComment[] newArray(int size) {
            return new NewsfeedComment[size];
        }
    };
}
