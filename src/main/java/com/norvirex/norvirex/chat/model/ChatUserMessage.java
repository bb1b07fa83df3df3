/*
 * Carries one chat partner between the server's JSON and Android screens. Gson fills the fields
 * from their serialized names. The Parcelable half lets the same object travel in an Intent extra,
 * where CREATOR rebuilds it through the Parcel constructor. Every flag and id is a boxed Integer,
 * so a key missing from the JSON leaves null rather than 0, and callers must check for null before
 * unboxing.
 */
package com.norvirex.norvirex.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The other player of a chat, read by Gson from the player's mini profile: who they are and the
 * state of the chat with them (started, accepted, blocked either way, the request's status).
 */
public class ChatUserMessage implements Parcelable {

    @Expose
    @SerializedName("player_id")
    private Integer playerId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;

    @Expose
    @SerializedName("is_chat_started")
    private Integer isChatStarted;

    @Expose
    @SerializedName("is_accepted")
    private Integer isAccepted;

    @Expose
    @SerializedName("is_blocked")
    private Integer isBlocked;

    @Expose
    @SerializedName("is_blocked_by_other")
    private Integer isBlockedByOther;

    @Expose
    @SerializedName("request_status")
    private Integer requestStatus;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or reordering a
     * field in one method without the other shifts every later value. readValue gives back a null
     * Integer as null.
     */
    protected ChatUserMessage(Parcel in) {
        playerId = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        profilePhoto = in.readString();
        isChatStarted = (Integer) in.readValue(Integer.class.getClassLoader());
        isAccepted = (Integer) in.readValue(Integer.class.getClassLoader());
        isBlocked = (Integer) in.readValue(Integer.class.getClassLoader());
        isBlockedByOther = (Integer) in.readValue(Integer.class.getClassLoader());
        requestStatus = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Must be a public static field named CREATOR for the Parcelable contract; the framework uses
     * it to rebuild single instances and typed arrays.
     */
    public static final Creator<ChatUserMessage> CREATOR = new Creator<ChatUserMessage>() {
        @Override
        public ChatUserMessage createFromParcel(Parcel in) {
            return new ChatUserMessage(in);
        }

        @Override
        public ChatUserMessage[] newArray(int size) {
            return new ChatUserMessage[size];
        }
    };

    public Integer getPlayerId() {
        return playerId;
    }

    public String getName() {
        return name;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public Integer getIsChatStarted() {
        return isChatStarted;
    }

    /**
     * Only isChatStarted, isAccepted and isBlocked have setters; the other fields keep what
     * parsing or unparcelling gave them.
     */
    public void setIsChatStarted(Integer isChatStarted) {
        this.isChatStarted = isChatStarted;
    }

    public Integer getIsAccepted() {
        return isAccepted;
    }

    public void setIsAccepted(Integer isAccepted) {
        this.isAccepted = isAccepted;
    }

    public Integer getIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(Integer isBlocked) {
        this.isBlocked = isBlocked;
    }

    public Integer getIsBlockedByOther() {
        return isBlockedByOther;
    }

    public Integer getRequestStatus() {
        return requestStatus;
    }

    @Override
    public int describeContents() {
        // Zero, since no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue, unlike writeInt, keeps a null Integer distinct from 0 across the parcel.
        dest.writeValue(playerId);
        dest.writeString(name);
        dest.writeString(profilePhoto);
        dest.writeValue(isChatStarted);
        dest.writeValue(isAccepted);
        dest.writeValue(isBlocked);
        dest.writeValue(isBlockedByOther);
        dest.writeValue(requestStatus);
    }
}
