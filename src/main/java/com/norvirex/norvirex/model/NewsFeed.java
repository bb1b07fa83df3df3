/*
 * Turns a server JSON response into three lists (matches, media items and news items) and lets
 * single matches and news items move between Android components as Parcels. NewsFeed.fromJson
 * unwraps the top-level "data" object and hands it to one shared Gson instance, which fills the
 * lists by reflection. Match and News can also be built field by field from org.json objects, and
 * Match has a separate Gson-only path. Each Parcelable here pairs a Parcel constructor with
 * writeToParcel, and both must use the same field order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsFeed {

    /**
     * Each list is filled only by Gson from the key named in its annotation, for example "data" →
     * "matches_around_you" → matches. A key that is absent leaves its list null, not empty, so
     * callers must check for null.
     */
    @SerializedName("matches_around_you")
    private ArrayList<Match> matches;
    @SerializedName("moments_of_matches")
    private ArrayList<Media> medias;
    @SerializedName("global_cricket_news")
    private ArrayList<News> news;
    private static Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    /**
     * Parses the raw text into a Gson tree first, so text that is not valid JSON fails inside Gson
     * before the "data" lookup runs. The tree then goes through the JsonObject overload.
     */
    public static NewsFeed fromJson(String json) {
        return NewsFeed.fromJson(gson.fromJson(json, JsonObject.class));
    }

    public static NewsFeed fromJson(JsonObject json) {
        // Only the nested "data" object is bound, so the expected shape is {"data":
        // {"matches_around_you": [...], ...}}. If "data" holds something other than an object, the
        // cast inside getAsJsonObject throws.
        json = json.getAsJsonObject("data");

        // Binds the lists by field name through the annotations. Nested Match and News elements
        // are filled by reflection here, not through their JSON constructors, so they follow the
        // naming policy instead of the hand-written key lists.
        return gson.fromJson(json, NewsFeed.class);
    }

    /**
     * No caller outside this class can create an empty feed. Instances come only from fromJson,
     * where Gson builds them.
     */
    private NewsFeed() {

    }

    public ArrayList<Match> getMatches() {
        return matches;
    }

    public ArrayList<Media> getMedias() {
        return medias;
    }

    public ArrayList<News> getNews() {
        return news;
    }

    /**
     * One match card. It is filled in one of three ways: by reflection through fromJson, by the
     * two org.json constructors that also unpack the nested "match_summary" object, or by reading
     * it back from a Parcel. The status helpers classify the match by its status text.
     */
    public static class Match implements Parcelable {
        private String matchEvent;
        private String matchEventType;
        private int matchId;
        private String matchStartTime;
        private int cityId;
        private String cityName;
        private int groundId;
        private String groundName;
        private int overs;
        private int balls;
        private int batFirstTeamId;
        private String winningTeam;
        private String matchResult;
        /**
         * The annotation is needed because the naming policy would turn the field name winby into
         * "winby", while the server key is "win_by".
         */
        @SerializedName("win_by")
        private String winby;
        private int teamAId;
        private String teamA;
        private int teamBId;
        private String teamB;
        private String status;
        private String teamALogo;
        private String teamBLogo;
        private String tournamentRoundName;
        private String tournamentName;
        private int tournamentId;
        private int tournamentRoundId;
        private int type;
        private int matchInning;
        private String matchType;
        private String teamASummary;
        private String teamBSummary;
        private String followeeName;
        private int matchSummaryTeamId;
        private String matchSummary;
        private String matchShortSummary;
        private String matchFullSummary;
        private int currentInning;
        /**
         * These stay null when the constructors see a missing or empty innings array. Code that
         * reads them must handle null as well as a list.
         */
        private ArrayList<MatchInning> teamAInnings;
        private ArrayList<MatchInning> teamBInnings;

        public Match() {

        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. Adding, removing or moving
         * a field in one method without the other shifts every later read, and the values then
         * land in the wrong fields.
         */
        public Match(Parcel in) {
            matchId = in.readInt();
            matchStartTime = in.readString();
            cityId = in.readInt();
            cityName = in.readString();
            groundId = in.readInt();
            groundName = in.readString();
            overs = in.readInt();
            balls = in.readInt();
            batFirstTeamId = in.readInt();
            winningTeam = in.readString();
            matchResult = in.readString();
            winby = in.readString();
            teamAId = in.readInt();
            teamA = in.readString();
            teamBId = in.readInt();
            teamB = in.readString();
            status = in.readString();
            teamALogo = in.readString();
            teamBLogo = in.readString();
            tournamentRoundName = in.readString();
            tournamentName = in.readString();
            tournamentId = in.readInt();
            tournamentRoundId = in.readInt();
            type = in.readInt();
            matchInning = in.readInt();
            matchType = in.readString();
            teamASummary = in.readString();
            teamBSummary = in.readString();

            // The two innings lists sit between teamBSummary and matchSummaryTeamId in the stream,
            // matching the writeList calls. No class loader is passed here. A list that was null
            // when written comes back as null.
            teamAInnings = in.readArrayList(null);
            teamBInnings = in.readArrayList(null);
            matchSummaryTeamId = in.readInt();
            matchSummary = in.readString();
            matchShortSummary = in.readString();
            matchFullSummary = in.readString();
            currentInning = in.readInt();
            matchEvent = in.readString();
            matchEventType = in.readString();
            followeeName = in.readString();

        }

        /**
         * Takes a Gson tree, serializes it to text and re-parses it with org.json, so that the
         * same key-by-key mapping as the JSONObject constructor can be used. A JSONException from
         * the re-parse or from an innings element skips everything after the failing step, leaving
         * those fields at their defaults.
         */
        public Match(JsonObject jsonObject) {
            try {
                JSONObject obj = new JSONObject(jsonObject.toString());
                // optInt gives 0 and optString gives "" when a key is missing, so absent values
                // never leave these fields null. A JSON null given to optString comes back as the
                // text "null".
                setMatchId(obj.optInt("match_id"));
                setMatchStartTime(obj.optString("match_start_time"));

                setMatchEvent(obj.optString("match_event"));
                setMatchEventType(obj.optString("match_event_type"));
                setCityId(obj.optInt("city_id"));
                setCityName(obj.optString("city_name"));
                setGroundId(obj.optInt("ground_id"));
                setGroundName(obj.optString("ground_name"));
                setOvers(obj.optInt("overs"));
                setBalls(obj.optInt("balls"));
                setBatFirstTeamId(obj.optInt("bat_first_team_id"));
                setWinningTeam(obj.optString("winning_team"));
                setMatchResult(obj.optString("match_result"));
                setWinby(obj.optString("win_by"));
                setTeamAId(obj.optInt("team_a_id"));
                setTeamA(obj.optString("team_a"));
                setTeamALogo(obj.optString("team_a_logo"));
                setTeamBId(obj.optInt("team_b_id"));
                setTeamB(obj.optString("team_b"));
                setTeamBLogo(obj.optString("team_b_logo"));
                setStatus(obj.optString("status"));
                setType(obj.optInt("type"));
                setMatchType(obj.optString("match_type"));
                setTeamASummary(obj.optString("team_a_summary"));
                setTeamBSummary(obj.optString("team_b_summary"));
                setMatchInning(obj.optInt("match_inning"));
                setCurrentInning(obj.optInt("current_inning"));

                // optJSONObject gives null when "match_summary" is missing or is not an object.
                // The summary fields then keep their defaults and the later steps still run.
                JSONObject matchSummaryObj = obj.optJSONObject("match_summary");
                if (matchSummaryObj != null) {
                    setMatchSummaryTeamId(matchSummaryObj.optInt("team_id"));
                    setMatchSummary(matchSummaryObj.optString("summary"));
                    setMatchShortSummary(matchSummaryObj.optString("short_summary"));
                    setMatchFullSummary(matchSummaryObj.optString("full_summary"));
                }
                setTournamentName(obj.optString("tournament_name"));
                setTournamentId(obj.optInt("tournament_id"));
                setTournamentRoundId(obj.optInt("tournament_round_id"));
                setFolloweeName(obj.optString("followee_name"));
                setTournamentRoundName(obj.optString("tournament_round_name"));

                // Both arrays are fetched before either is processed. optJSONArray gives null when
                // a key is missing or is not an array, and the length check also skips empty
                // arrays, so the innings fields stay null in both cases.
                JSONArray innings = obj.optJSONArray("team_a_innings");
                JSONArray teamBInnings1 = obj.optJSONArray("team_b_innings");
                if (innings != null && innings.length() > 0) {
                    ArrayList<MatchInning> matchInningArrayList = new ArrayList<>();
                    for (int i = 0; i < innings.length(); i++) {
                        // getJSONObject throws JSONException when an element is not an object.
                        // That aborts the rest of the constructor through the catch below, and no
                        // team B innings are set even if team A's array was only partly bad.
                        JSONObject jsonObjectInning = innings.getJSONObject(i);
                        MatchInning matchInning = new MatchInning(jsonObjectInning, "");
                        matchInningArrayList.add(matchInning);
                    }
                    setTeamAInnings(matchInningArrayList);
                }

                if (teamBInnings1 != null && teamBInnings1.length() > 0) {
                    ArrayList<MatchInning> matchInningArrayList = new ArrayList<>();
                    for (int i = 0; i < teamBInnings1.length(); i++) {
                        JSONObject jsonObjectInning = teamBInnings1.getJSONObject(i);
                        MatchInning matchInning = new MatchInning(jsonObjectInning, "");
                        matchInningArrayList.add(matchInning);
                    }
                    setTeamBInnings(matchInningArrayList);
                }
            } catch (JSONException e) {
                // The exception is only logged, so the caller still receives a Match whose fields
                // are filled up to the failing step.
                e.printStackTrace();
            }
        }

        /**
         * Same key mapping and order as the JsonObject constructor, but it works on an org.json
         * object directly, with no text round trip. Keep the two in step when adding a key.
         */
        public Match(JSONObject jsonObject) {
            try {
                setMatchId(jsonObject.optInt("match_id"));
                setMatchStartTime(jsonObject.optString("match_start_time"));

                setMatchEvent(jsonObject.optString("match_event"));
                setMatchEventType(jsonObject.optString("match_event_type"));
                setCityId(jsonObject.optInt("city_id"));
                setCityName(jsonObject.optString("city_name"));
                setGroundId(jsonObject.optInt("ground_id"));
                setGroundName(jsonObject.optString("ground_name"));
                setOvers(jsonObject.optInt("overs"));
                setBalls(jsonObject.optInt("balls"));
                setBatFirstTeamId(jsonObject.optInt("bat_first_team_id"));
                setWinningTeam(jsonObject.optString("winning_team"));
                setMatchResult(jsonObject.optString("match_result"));
                setWinby(jsonObject.optString("win_by"));
                setTeamAId(jsonObject.optInt("team_a_id"));
                setTeamA(jsonObject.optString("team_a"));
                setTeamALogo(jsonObject.optString("team_a_logo"));
                setTeamBId(jsonObject.optInt("team_b_id"));
                setTeamB(jsonObject.optString("team_b"));
                setTeamBLogo(jsonObject.optString("team_b_logo"));
                setStatus(jsonObject.optString("status"));
                setType(jsonObject.optInt("type"));
                setMatchType(jsonObject.optString("match_type"));
                setTeamASummary(jsonObject.optString("team_a_summary"));
                setTeamBSummary(jsonObject.optString("team_b_summary"));
                setMatchInning(jsonObject.optInt("match_inning"));
                setCurrentInning(jsonObject.optInt("current_inning"));

                // If "match_summary" is missing here, the same handling applies as in the
                // JsonObject constructor: only the summary fields stay at their defaults.
                JSONObject matchSummaryObj = jsonObject.optJSONObject("match_summary");
                if (matchSummaryObj != null) {
                    setMatchSummaryTeamId(matchSummaryObj.optInt("team_id"));
                    setMatchSummary(matchSummaryObj.optString("summary"));
                    setMatchShortSummary(matchSummaryObj.optString("short_summary"));
                    setMatchFullSummary(matchSummaryObj.optString("full_summary"));
                }
                setTournamentName(jsonObject.optString("tournament_name"));
                setTournamentId(jsonObject.optInt("tournament_id"));
                setTournamentRoundId(jsonObject.optInt("tournament_round_id"));
                setFolloweeName(jsonObject.optString("followee_name"));
                setTournamentRoundName(jsonObject.optString("tournament_round_name"));

                // Same innings handling as above: a list is set only for a non-empty array, and
                // each element goes to a MatchInning constructor.
                JSONArray innings = jsonObject.optJSONArray("team_a_innings");
                JSONArray teamBInnings1 = jsonObject.optJSONArray("team_b_innings");
                if (innings != null && innings.length() > 0) {
                    ArrayList<MatchInning> matchInningArrayList = new ArrayList<>();
                    for (int i = 0; i < innings.length(); i++) {
                        JSONObject jsonObjectInning = innings.getJSONObject(i);
                        MatchInning matchInning = new MatchInning(jsonObjectInning, "");
                        matchInningArrayList.add(matchInning);
                    }
                    setTeamAInnings(matchInningArrayList);
                }

                if (teamBInnings1 != null && teamBInnings1.length() > 0) {
                    ArrayList<MatchInning> matchInningArrayList = new ArrayList<>();
                    for (int i = 0; i < teamBInnings1.length(); i++) {
                        JSONObject jsonObjectInning = teamBInnings1.getJSONObject(i);
                        MatchInning matchInning = new MatchInning(jsonObjectInning, "");
                        matchInningArrayList.add(matchInning);
                    }
                    setTeamBInnings(matchInningArrayList);
                }
            } catch (JSONException e) {
                // As in the other constructor, a failure partway through leaves a partly filled
                // Match instead of throwing.
                e.printStackTrace();
            }
        }

        /**
         * Pure reflection path, so keys must match field names under the naming policy, for
         * example "team_a_summary" → teamASummary. Unlike the constructors, it does not flatten
         * "match_summary" into the four summary fields.
         */
        public static Match fromJson(JsonObject json) {
            return gson.fromJson(json, Match.class);
        }

        @Override
        public int describeContents() {
            // Zero means the Parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // This write order is the contract with Match(Parcel). The innings lists come after
            // teamBSummary, and the four fields read last (matchEvent, matchEventType,
            // followeeName, and currentInning just before them) must stay last in both methods.
            parcel.writeInt(matchId);
            parcel.writeString(matchStartTime);
            parcel.writeInt(cityId);
            parcel.writeString(cityName);
            parcel.writeInt(groundId);
            parcel.writeString(groundName);
            parcel.writeInt(overs);
            parcel.writeInt(balls);
            parcel.writeInt(batFirstTeamId);
            parcel.writeString(winningTeam);
            parcel.writeString(matchResult);
            parcel.writeString(winby);
            parcel.writeInt(teamAId);
            parcel.writeString(teamA);
            parcel.writeInt(teamBId);
            parcel.writeString(teamB);
            parcel.writeString(status);
            parcel.writeString(teamALogo);
            parcel.writeString(teamBLogo);
            parcel.writeString(tournamentRoundName);
            parcel.writeString(tournamentName);
            parcel.writeInt(tournamentId);
            parcel.writeInt(tournamentRoundId);
            parcel.writeInt(type);
            parcel.writeInt(matchInning);
            parcel.writeString(matchType);
            parcel.writeString(teamASummary);
            parcel.writeString(teamBSummary);
            // writeList stores each element with its type, so MatchInning must be a type that
            // Parcel can write. These lists may be null here, as the constructors can leave them
            // unset.
            parcel.writeList(teamAInnings);
            parcel.writeList(teamBInnings);
            parcel.writeInt(matchSummaryTeamId);
            parcel.writeString(matchSummary);
            parcel.writeString(matchShortSummary);
            parcel.writeString(matchFullSummary);
            parcel.writeInt(currentInning);
            parcel.writeString(matchEvent);
            parcel.writeString(matchEventType);
            parcel.writeString(followeeName);
        }

        public String getWinningTeam() {
            return winningTeam;
        }

        public String getWinby() {
            return winby;
        }

        public String getTeamALogo() {
            return teamALogo;
        }

        public String getTeamBLogo() {
            return teamBLogo;
        }

        public int getMatchId() {
            return matchId;
        }

        public String getMatchResult() {
            return matchResult;
        }

        public int getGroundId() {
            return groundId;
        }

        public String getGroundName() {
            return groundName;
        }

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public int getOvers() {
            return overs;
        }

        public int getBalls() {
            return balls;
        }

        public int getBatFirstTeamId() {
            return batFirstTeamId;
        }

        public String getMatchStartTime() {
            return matchStartTime;
        }

        public int getTeamAId() {
            return teamAId;
        }

        public String getTeamA() {
            return teamA;
        }

        public int getTeamBId() {
            return teamBId;
        }

        public String getTeamB() {
            return teamB;
        }

        public String getStatus() {
            return status;
        }

        public String getTournamentRoundName() {
            return tournamentRoundName;
        }

        public String getTournamentName() {
            return tournamentName;
        }

        public int getTournamentId() {
            return tournamentId;
        }

        public int getTournamentRoundId() {
            return tournamentRoundId;
        }

        public int getType() {
            return type;
        }

        public String getMatchType() {
            return matchType;
        }

        public int getMatchInning() {
            return matchInning;
        }

        public String getTeamASummary() {
            return teamASummary;
        }

        public String getTeamBSummary() {
            return teamBSummary;
        }

        public ArrayList<MatchInning> getTeamAInnings() {
            return teamAInnings;
        }

        public ArrayList<MatchInning> getTeamBInnings() {
            return teamBInnings;
        }

        public String getMatchSummary() {
            return matchSummary;
        }

        public String getMatchShortSummary() {
            return matchShortSummary;
        }

        public String getMatchFullSummary() {
            return matchFullSummary;
        }

        public int getCurrentInning() {
            return currentInning;
        }

        public String getMatchEvent() {
            return matchEvent;
        }

        public String getMatchEventType() {
            return matchEventType;
        }

        public int getMatchSummaryTeamId() {
            return matchSummaryTeamId;
        }

        public boolean isPastMatch() {
            // Matching ignores case, so a status of "PAST" or "Past" counts. Any status other than
            // past, live or upcoming, including "" from optString, makes all three helpers return
            // false.
            return this.status != null && "past".equalsIgnoreCase(this.status);
        }

        public boolean isLiveMatch() {
            // For example, a status of "Live" returns true here and false from the other two
            // helpers.
            return this.status != null && "live".equalsIgnoreCase(this.status);
        }

        public boolean isUpcomingMatch() {
            // The three checks compare against different words, so at most one of them can be true
            // for a given status.
            return this.status != null && "upcoming".equalsIgnoreCase(this.status);
        }

        public String getFolloweeName() {
            return followeeName;
        }

        public void setMatchId(int matchId) {
            // The setters are what the org.json constructors call for each key, so a new field
            // needs a setter call in both constructors, plus a read and a write in the Parcel
            // methods.
            this.matchId = matchId;
        }

        public void setMatchStartTime(String matchStartTime) {
            this.matchStartTime = matchStartTime;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setGroundId(int groundId) {
            this.groundId = groundId;
        }

        public void setGroundName(String groundName) {
            this.groundName = groundName;
        }

        public void setOvers(int overs) {
            this.overs = overs;
        }

        public void setBalls(int balls) {
            this.balls = balls;
        }

        public void setBatFirstTeamId(int batFirstTeamId) {
            this.batFirstTeamId = batFirstTeamId;
        }

        public void setWinningTeam(String winningTeam) {
            this.winningTeam = winningTeam;
        }

        public void setMatchResult(String matchResult) {
            this.matchResult = matchResult;
        }

        public void setWinby(String winby) {
            this.winby = winby;
        }

        public void setTeamAId(int teamAId) {
            this.teamAId = teamAId;
        }

        public void setTeamA(String teamA) {
            this.teamA = teamA;
        }

        public void setTeamBId(int teamBId) {
            this.teamBId = teamBId;
        }

        public void setTeamB(String teamB) {
            this.teamB = teamB;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTeamALogo(String teamALogo) {
            this.teamALogo = teamALogo;
        }

        public void setTeamBLogo(String teamBLogo) {
            this.teamBLogo = teamBLogo;
        }

        public void setTournamentRoundName(String tournamentRoundName) {
            this.tournamentRoundName = tournamentRoundName;
        }

        public void setTournamentName(String tournamentName) {
            this.tournamentName = tournamentName;
        }

        public void setTournamentId(int tournamentId) {
            this.tournamentId = tournamentId;
        }

        public void setTournamentRoundId(int tournamentRoundId) {
            this.tournamentRoundId = tournamentRoundId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setMatchInning(int matchInning) {
            this.matchInning = matchInning;
        }

        public void setMatchType(String matchType) {
            this.matchType = matchType;
        }

        public void setTeamASummary(String teamASummary) {
            this.teamASummary = teamASummary;
        }

        public void setTeamBSummary(String teamBSummary) {
            this.teamBSummary = teamBSummary;
        }

        public void setTeamAInnings(ArrayList<MatchInning> teamAInnings) {
            this.teamAInnings = teamAInnings;
        }

        public void setTeamBInnings(ArrayList<MatchInning> teamBInnings) {
            this.teamBInnings = teamBInnings;
        }

        public void setMatchSummary(String matchSummary) {
            this.matchSummary = matchSummary;
        }

        public void setMatchShortSummary(String matchShortSummary) {
            this.matchShortSummary = matchShortSummary;
        }

        public void setMatchFullSummary(String matchFullSummary) {
            this.matchFullSummary = matchFullSummary;
        }

        public void setCurrentInning(int currentInning) {
            this.currentInning = currentInning;
        }

        public void setMatchEvent(String matchEvent) {
            this.matchEvent = matchEvent;
        }

        public void setMatchEventType(String matchEventType) {
            this.matchEventType = matchEventType;
        }

        public void setMatchSummaryTeamId(int matchSummaryTeamId) {
            this.matchSummaryTeamId = matchSummaryTeamId;
        }

        public void setFolloweeName(String followeeName) {
            this.followeeName = followeeName;
        }

        /**
         * Used by Android to rebuild Match objects from a Parcel, through the Parcel constructor.
         */
        public static final Creator<Match> CREATOR = new Creator<Match>() {
            @Override
            public Match createFromParcel(Parcel in) {
                return new Match(in);
            }

            @Override
            public Match[] newArray(int size) {
                return new Match[size];
            }
        };
    }

    /**
     * One news item. It is built by Gson in NewsFeed.fromJson, by one of two org.json constructors
     * that read different key sets, or from a Parcel that carries only five of its fields.
     */
    public static class News implements Parcelable {
        private String tournamentNewAppTitle;
        private int newsId;
        @SerializedName("news_date")
        private String date;
        private String cityName;
        @SerializedName("news_title")
        private String title;
        private String description;
        @SerializedName("news_link")
        private String newsUrl;
        @SerializedName("media")
        private String mediaUrl;
        /**
         * This field is never assigned in the code shown here. Gson can fill it from a
         * "formatted_date_dashboard" key under the naming policy, and in that case it takes
         * precedence over formatting the raw date.
         */
        private String formattedDateDashboard;

        /**
         * isNews picks the id key: "news_id" when true, "association_news_id" when false. This
         * constructor reads "app_title" but not "news_link" or "description", so newsUrl and
         * description stay null.
         */
        public News(JSONObject object, boolean isNews) {
            if (isNews) {
                newsId = object.optInt("news_id");
            } else {
                newsId = object.optInt("association_news_id");
            }

            // Missing keys give "" through optString, so these fields are never null after this
            // constructor.
            mediaUrl = object.optString("media");
            tournamentNewAppTitle = object.optString("app_title");
            title = object.optString("news_title");
            date = object.optString("news_date");
            cityName = object.optString("city_name");
        }

        /**
         * Unlike the two-argument constructor, this one reads the link and description but not
         * "app_title", so tournamentNewAppTitle stays null.
         */
        public News(JSONObject json) {
            newsId = json.optInt("news_id");
            newsUrl = json.optString("news_link");
            mediaUrl = json.optString("media");
            title = json.optString("news_title");
            description = json.optString("description");
            date = json.optString("news_date");
            cityName = json.optString("city_name");
        }

        /**
         * Only id, link, media, title and description come back, in writeToParcel's order. date,
         * cityName and tournamentNewAppTitle are null after a Parcel round trip, and the dashboard
         * date is then formatted from a null date.
         */
        public News(Parcel in) {
            newsId = in.readInt();
            newsUrl = in.readString();
            mediaUrl = in.readString();
            title = in.readString();
            description = in.readString();
        }

        /**
         * Used by Android to rebuild News objects from a Parcel, through the Parcel constructor.
         */
        public static final Creator<News> CREATOR = new Creator<News>() {
            @Override
            public News createFromParcel(Parcel in) {
                return new News(in);
            }

            @Override
            public News[] newArray(int size) {
                return new News[size];
            }
        };

        /**
         * get formatted date for dashboard grid view UI
         *
         * @return formatted date
         */
        public String getFormattedDateForDashboard() {
            // A non-null stored value wins. Otherwise the date text and two patterns go to a
            // helper call, so the result depends on whichever constructor or Gson path filled the
            // date.
            if (formattedDateDashboard != null) {
                return formattedDateDashboard;
            } else {
                // The server's "yyyy-MM-dd'T'HH:mm:ss" date renders, for example, as "05 Mar 2021".
                return com.microsoft.clarity.z6.v.n(date, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy");
            }
        }

        public String getTournamentNewAppTitle() {
            return tournamentNewAppTitle;
        }

        public int getNewsId() {
            return newsId;
        }

        public String getDate() {
            return date;
        }

        public String getCityName() {
            return cityName;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getNewsUrl() {
            return newsUrl;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        /**
         * Plain setters. None of them touches formattedDateDashboard, so setting a new date does
         * not change an already stored formatted value.
         */
        public void setNewsId(int newsId) {
            this.newsId = newsId;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setNewsUrl(String newsUrl) {
            this.newsUrl = newsUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public void setTournamentNewAppTitle(String tournamentNewAppTitle) {
            this.tournamentNewAppTitle = tournamentNewAppTitle;
        }

        @Override
        public int describeContents() {
            // Zero means the Parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // This order must match News(Parcel). Adding a field such as date here means adding
            // the matching read at the same position there.
            parcel.writeInt(newsId);
            parcel.writeString(newsUrl);
            parcel.writeString(mediaUrl);
            parcel.writeString(title);
            parcel.writeString(description);
        }
    }
}
