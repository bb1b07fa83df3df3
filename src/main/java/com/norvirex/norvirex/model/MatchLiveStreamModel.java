/*
 * Holds one live-stream entry for a match, filled either from a server JSON object or from a
 * Parcel, and passed between Android components as a Parcelable. The JSON constructor reads the
 * scalar fields. It then turns each element of the stream_details array into a StreamDetails
 * through Gson and appends it to youtubeId. writeToParcel and the Parcel constructor must handle
 * the fields in the same order, because a Parcel carries values by position. The youtubeId list
 * moves only through JSON and its accessors; it is not written to the Parcel, so an object rebuilt
 * by CREATOR has an empty list.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MatchLiveStreamModel implements Parcelable {
    /**
     * Android finds this static field by the name CREATOR to rebuild instances from a Parcel; it
     * is built through the marker constructor with a null argument.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    private String videoId = "";
    private String status = "";
    private String matchName = "";
    private String city = "";
    private String ground = "";
    private String overs = "";
    private int matchId;
    private int tournamentId;
    private String facebookUrl = "";
    /**
     * Each constructor leaves this as a list, never null; the JSON constructor appends to it, and
     * getYoutubeId hands out this same list rather than a copy.
     */
    private ArrayList<StreamDetails> youtubeId = new ArrayList<>();

    public final void setYoutubeId(ArrayList<StreamDetails> youtubeId) {
        // Intrinsics.checkNotNullParameter receives the value with the label "<set-?>" before it is stored, so this setter does
        // not take the same path as the String setters below.
        Intrinsics.checkNotNullParameter(youtubeId, "<set-?>");
        this.youtubeId = youtubeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Writes six strings, then matchId and tournamentId, then facebookUrl; the Parcel
        // constructor reads in exactly this order, so changing one side without the other shifts
        // every later field.
        parcel.writeString(this.videoId);
        parcel.writeString(this.status);
        parcel.writeString(this.matchName);
        parcel.writeString(this.city);
        parcel.writeString(this.ground);
        parcel.writeString(this.overs);
        parcel.writeInt(this.matchId);
        parcel.writeInt(this.tournamentId);
        parcel.writeString(this.facebookUrl);
    }

    public MatchLiveStreamModel(JSONObject jsonObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        // optInt and optString give 0 and an empty string for a missing key, so a partial object
        // still builds; for example, JSON without match_id leaves matchId at 0.
        this.matchId = jsonObject.optInt("match_id");
        this.tournamentId = jsonObject.optInt("tournament_id");
        this.videoId = jsonObject.optString("video_id");
        this.status = jsonObject.optString("video_status");
        this.matchName = jsonObject.optString("match_name");
        this.city = jsonObject.optString("city_name");
        this.ground = jsonObject.optString("ground_name");
        this.overs = jsonObject.optString("overs");
        this.facebookUrl = jsonObject.optString("facebook_url");
        // optJSONArray returns null when the key is absent or is not an array, and the length
        // check also skips an empty array, so youtubeId stays the empty list from its initializer.
        JSONArray streamDetails = jsonObject.optJSONArray("stream_details");
        if (streamDetails != null && streamDetails.length() > 0) {
            youtubeId.clear();
            Gson gson = new Gson();
            int length = streamDetails.length();
            for (int i = 0; i < length; i++) {
                ArrayList<StreamDetails> streamList = this.youtubeId;
                // getJSONObject throws JSONException when an element is not an object, and that
                // ends the constructor; each object is turned back into text so Gson can map it
                // onto StreamDetails.
                JSONObject streamDetail = streamDetails.getJSONObject(i);
                streamList.add(gson.fromJson(streamDetail.toString(), StreamDetails.class));
            }
        }
    }

    public MatchLiveStreamModel() {
    }

    public final String getVideoId() {
        return this.videoId;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getMatchName() {
        return this.matchName;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getGround() {
        return this.ground;
    }

    public final String getOvers() {
        return this.overs;
    }

    public final int getMatchId() {
        return this.matchId;
    }

    public final int getTournamentId() {
        return this.tournamentId;
    }

    public final String getFacebookUrl() {
        return this.facebookUrl;
    }

    public final ArrayList<StreamDetails> getYoutubeId() {
        // Returns the stored list itself, so a caller's changes to it show up in this model.
        return this.youtubeId;
    }

    public final void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setGround(String ground) {
        this.ground = ground;
    }

    public final void setOvers(String overs) {
        this.overs = overs;
    }

    public final void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public final void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public final void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    public MatchLiveStreamModel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // These defaults are all replaced by the reads below; Parcel.readString can return null,
        // so the String fields may end up null even though they start as empty strings.
        this.videoId = "";
        this.status = "";
        this.matchName = "";
        this.city = "";
        this.ground = "";
        this.overs = "";
        this.matchId = 0;
        this.tournamentId = 0;
        this.facebookUrl = "";
        this.youtubeId = new ArrayList<>();
        String readString = parcel.readString();
        this.videoId = readString;
        this.status = parcel.readString();
        this.matchName = parcel.readString();
        this.city = parcel.readString();
        this.ground = parcel.readString();
        this.overs = parcel.readString();
        this.matchId = parcel.readInt();
        this.tournamentId = parcel.readInt();
        this.facebookUrl = parcel.readString();
    }

    public static final class CREATOR implements Parcelable.Creator<MatchLiveStreamModel> {
        private CREATOR() {
        }

        @Override
        public MatchLiveStreamModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new MatchLiveStreamModel(parcel);
        }

        @Override
        public MatchLiveStreamModel[] newArray(int i) {
            // Android uses this to size arrays of these objects; every slot starts null.
            return new MatchLiveStreamModel[i];
        }

        /**
         * The DefaultConstructorMarker parameter is never used. Both constructors leave CREATOR in the same state.
         */
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }
}
