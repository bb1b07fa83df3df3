/*
 * Models one player or user record built from several sources: a number of JSON response shapes, a
 * database Cursor row, an Android Parcel, and values passed in directly. Each source has its own
 * constructor or set…Data method, which copies only the keys that shape carries and leaves every
 * other field at 0 or null. Two constructors turn per-match or tournament stat objects into
 * ScoreInfo entries whose text carries small HTML tags from getFormattedText. Which batting,
 * bowling or fielding figures they build depends on an endorse type, an award flag and an award id
 * that the same constructor sets first. Identity for equals, hashCode and compareTo is pkPlayerId
 * alone, while compare orders by playerName, and the Parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.microsoft.clarity.n7.f0;
import com.microsoft.clarity.n7.v;
import com.microsoft.clarity.xl.e;

import java.util.ArrayList;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own Comparator (by playerName) and as a Comparable (by pkPlayerId), so a sort
 * without a comparator and a sort with a Player as comparator can give different orders for the
 * same list.
 */
public class Player implements Parcelable, Comparator<Player>, Comparable<Player> {
    /**
     * Kept separate from name: the id-and-name constructors and the stats constructors set
     * playerName, while the JSON profile constructors set name. compare() reads playerName and
     * toString() reads name, so which one is filled depends on the constructor used.
     */
    public String playerName;
    private String id;
    /**
     * Flags and foreign ids from JSON or the database, 0 when the source lacks them. isVerified is
     * the exception: both JSON profile constructors store -1 when "is_verified" is absent, so 0
     * and -1 mean different things.
     */
    private int pkPlayerId, fkUserTypeId, fkBowlingTypeId, fkCityId, fkPlayingRoleId, isActive, isVerified, fkPathId;
    private String name;
    private String email;
    private String countryCode;
    private String mobile;
    private String password;
    private String facebookId;
    private String googleId;
    private String playerSkill;
    private String battingHand;
    private String photo;
    private String DOB;
    /**
     * Plain int given through the hand-built constructors and carried through the Parcel; no JSON
     * or Cursor path sets it.
     */
    private int playerImage;
    private int endorse;
    private boolean displayBtnProfileDetails;
    private int type;
    private int isInSquad;
    private String createdDate;
    private String modifiedDate;
    private String photoType;
    /**
     * These int flags are read as 1 or 0 from squad JSON or squad database columns; nothing here
     * checks for other values.
     */
    private int isCaptain;
    private int isWicketKeeper;
    private int isSecured;
    private String teamName;
    private int totalFour;
    private int totalSix;
    private int isFollow;
    private int totalBadgeValues;
    private String badgeIcon;
    /**
     * Parcelled with writeParcelable, so a null value survives the round trip as null.
     */
    private PlayerBattingInfo battingInfo;
    private PlayerBowlingInfo bowlingInfo;
    /**
     * The ScoreInfo slots below are filled only by the two stats constructors and are not written
     * to the Parcel, so a parcelled copy loses them.
     */
    private ScoreInfo scoreInfoBat1st;
    private ScoreInfo scoreInfoBat2nd;
    private ScoreInfo scoreInfoBowl1st;
    private ScoreInfo scoreInfoBowl2nd;
    private ScoreInfo scoreInfoField;
    private String oppTeamName;
    private String tournamentName;
    private int isBlock;
    private String oppositeTeamName;
    private int isEndorsed;
    private int resHeroIcon;
    private boolean isSubstitute;
    /**
     * Starts at 0 and most JSON paths read "is_player_pro" with 0 as the fallback, so a missing
     * key keeps a player non-pro.
     */
    private int isPlayerPro = 0;
    private int teamId;
    private int matches;
    private int runs;
    private int wickets;
    private String heroesType;
    private String titleColor;
    private String statsBgColor;
    private String shareText;
    private int matchId;
    private int tournamentId;
    /**
     * Filled only by the JSON(profile) constructor from "followers_count".
     */
    private int followersCount = 0;
    private int countryId;
    private long userRegistrationId;
    private String registrationId;
    private int schoolId;
    private int nationalId;
    /**
     * The award fields are set only by the award constructor, which sets the first four only when
     * each key is present, and by the stats constructors, which use tournamentAwardId and
     * isTournamentAward to pick their branch.
     */
    private int tournamentAwardMappingId;
    private int tournamentAwardId;
    private String awardType;
    private String awardText;
    private int isTournamentAward;
    private String associationTag;
    private String bowlerCategory;
    private String bowlerCategoryInfo;
    private String batterCategory;
    private String batterCategoryInfo;
    private String cityName;
    /**
     * Both lists are created only by the three-argument stats constructor, which keeps every
     * innings there. The four-argument constructor leaves both lists null.
     */
    private ArrayList<ScoreInfo> heroesBattingInfo;
    private ArrayList<ScoreInfo> heroesBowlingInfo;
    private int isRecentlyAdded;
    /**
     * Package-private, and parcelled through writeValue and readValue rather than as a typed
     * field.
     */
    Uri imageUri;
    private String cardTitle;
/**
 * Set from the JSON key "type" in the profile constructor.
 */
private String reactionType;
    /**
     * Set from the JSON key "total" by the search constructor, only when that key exists.
     */
    private String MVPScore;
    private String matchTotalOver;
    /**
     * Read from "is_primary_login" in search JSON or from column f0.E in the database, and written
     * back through getContentValue.
     */
    private int primaryLoginType;
    /**
     * Both rank and ordinal are taken as text from search JSON; they are not parsed as numbers.
     */
    private String rank;
    private String ordinal;


    /**
     * Set from "is_played_last_match" by the search constructor and kept across the Parcel round
     * trip.
     */
    public int getIsPlayedLastMatch() {
        return isPlayedLastMatch;
    }

    public void setIsPlayedLastMatch(int isPlayedLastMatch) {
        this.isPlayedLastMatch = isPlayedLastMatch;
    }

    /**
     * Declared after its accessors; Java field order has no effect on use, and the Parcel order is
     * fixed by writeToParcel alone.
     */
    private int isPlayedLastMatch;

    public String getReactionType() {
        return reactionType;
    }

    public void setReactionType(String reactionType) {
        this.reactionType = reactionType;
    }

    /**
     * Leaves every field at its default. Callers fill it through setters or one of the set…Data
     * methods below.
     */
    public Player() {
    }

    /**
     * Two Player objects are equal whenever their pkPlayerId matches, even if names, photos or
     * stats differ. Objects built by constructors that never set the id all share id 0 and so
     * compare equal to each other.
     */
    @Override
    public boolean equals(Object other) {
        // self check
        if (this == other)
            return true;
        // type check and cast
        if (!(other instanceof Player))
            return false;
        // The cast cannot fail after the instanceof check, and that check also returns false for
        // null.
        Player player = (Player) other;
        // field comparison
        return pkPlayerId == player.pkPlayerId;
    }

    /**
     * Returns the id itself, which keeps hashCode consistent with equals. For example, id 42
     * hashes to 42.
     */
    @Override
    public int hashCode() {
        return pkPlayerId;
    }

    /**
     * Builds one database row keyed by the f0 column names, with 14 values. The Cursor constructor
     * reads more columns than this, including user type, password, social ids, DOB, dates, active
     * flag, path id and photo type, so those are not carried by this method.
     */
    public ContentValues getContentValue() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(f0.b, getPkPlayerId());
        contentValues.put(f0.d, getName());
        contentValues.put(f0.n, getPhoto());
        contentValues.put(f0.f, getCountryCode());
        contentValues.put(f0.g, getMobile());
        contentValues.put(f0.v, getIsVerified());
        contentValues.put(f0.k, getPlayerSkill());
        contentValues.put(f0.r, getFkCityId());
        contentValues.put(f0.s, getCountryId());
        contentValues.put(f0.t, getFkPlayingRoleId());
        contentValues.put(f0.l, getFkBowlingTypeId());
        contentValues.put(f0.m, getBattingHand());
        contentValues.put(f0.e, getEmail());
        contentValues.put(f0.E, getPrimaryLoginType());
        return contentValues;
    }

    /**
     * Fills only the fields a badges leaderboard row needs, overwriting id, photo, name and pro
     * flag. The argument must be non-null because there is no null check here.
     */
    public void setBadgesLeaderboardData(JSONObject jsonObject) {
        setPkPlayerId(jsonObject.optInt("player_id"));
        setPhoto(jsonObject.optString("profile_photo"));
        setName(jsonObject.optString("player_name"));
        setTotalBadgeValues(jsonObject.optInt("total_value"));
        setBadgeIcon(jsonObject.optString("icon"));
        setIsPlayerPro(jsonObject.optInt("is_player_pro", 0));
    }

    /**
     * Same pattern for a fours leaderboard row. A null object leaves the player unchanged instead
     * of overwriting fields.
     */
    public void setFoursLeaderboardData(JSONObject jsonObject) {
        if (jsonObject != null) {
            setPkPlayerId(jsonObject.optInt("player_id"));
            setPhoto(jsonObject.optString("profile_photo"));
            setName(jsonObject.optString("player_name"));
            setTeamName(jsonObject.optString("team_name"));
            setTotalFour(jsonObject.optInt("total_four"));
            setIsPlayerPro(jsonObject.optInt("is_player_pro", 0));
        }
    }

    /**
     * Reads identity and team from a boundary entry without a null check, so the caller must pass
     * a non-null object. The run totals are left as they were.
     */
    public void setLastBoundary(JSONObject jsonObject) {
        setPkPlayerId(jsonObject.optInt("player_id"));
        setPhoto(jsonObject.optString("profile_photo"));
        setName(jsonObject.optString("player_name"));
        setTeamName(jsonObject.optString("team_name"));
        setIsPlayerPro(jsonObject.optInt("is_player_pro", 0));
    }

    /**
     * Sixes counterpart of setFoursLeaderboardData: a null object leaves the player unchanged.
     */
    public void setSixLeaderboardData(JSONObject jsonObject) {
        if (jsonObject != null) {
            setPkPlayerId(jsonObject.optInt("player_id"));
            setPhoto(jsonObject.optString("profile_photo"));
            setName(jsonObject.optString("player_name"));
            setTeamName(jsonObject.optString("team_name"));
            setTotalSix(jsonObject.optInt("total_six"));
            setIsPlayerPro(jsonObject.optInt("is_player_pro", 0));
        }
    }

    /**
     * Maps a squad list entry, including role flags and the batter and bowler category texts.
     * Missing string keys become empty strings through optString.
     */
    public void setSquadData(JSONObject jsonObject) {
        setPkPlayerId(jsonObject.optInt("player_id"));
        setPhoto(jsonObject.optString("profile_photo"));
        setName(jsonObject.optString("player_name"));
        setIsInSquad(jsonObject.optInt("is_playing_squad"));
        setIsCaptain(jsonObject.optInt("is_captain"));
        setIsWicketKeeper(jsonObject.optInt("is_wicketkeeper"));
        // Only an exact 1 counts as substitute; 0, 2 or a missing key all give false.
        setSubstitute(jsonObject.optInt("is_substitute") == 1);
        setIsPlayerPro(jsonObject.optInt("is_player_pro", 0));
        setAssociationTag(jsonObject.optString("association_tag"));
        setIsFollow(jsonObject.optInt("is_follow"));
        setBatterCategory(jsonObject.optString("batter_category"));
        setBatterCategoryInfo(jsonObject.optString("batter_category_info"));
        setBowlerCategory(jsonObject.optString("bowler_category"));
        setBowlerCategoryInfo(jsonObject.optString("bowler_category_info"));
    }

    /**
     * Reads fields back in the exact order writeToParcel wrote them. Adding, removing or
     * reordering a field on one side without the other shifts every later read and corrupts the
     * object.
     */
    public Player(Parcel in) {
        id = in.readString();
        playerName = in.readString();
        playerImage = in.readInt();
        endorse = in.readInt();
        // A boolean travels as a single byte: 1 or 0 on write, and any non-zero byte reads back as
        // true.
        selected = in.readByte() != 0;
        // The class loader of each info class lets the Parcel rebuild that concrete type. Each
        // value is written with writeParcelable in the same position.
        battingInfo = in.readParcelable(PlayerBattingInfo.class.getClassLoader());
        bowlingInfo = in.readParcelable(PlayerBowlingInfo.class.getClassLoader());
        displayBtnProfileDetails = in.readByte() != 0;
        isSubstitute = in.readByte() != 0;
        pkPlayerId = in.readInt();
        fkUserTypeId = in.readInt();
        fkBowlingTypeId = in.readInt();
        fkCityId = in.readInt();
        fkPlayingRoleId = in.readInt();
        isActive = in.readInt();
        isVerified = in.readInt();
        fkPathId = in.readInt();
        name = in.readString();
        email = in.readString();
        countryCode = in.readString();
        mobile = in.readString();
        password = in.readString();
        facebookId = in.readString();
        googleId = in.readString();
        playerSkill = in.readString();
        battingHand = in.readString();
        photo = in.readString();
        DOB = in.readString();
        createdDate = in.readString();
        modifiedDate = in.readString();
        photoType = in.readString();
        type = in.readInt();
        isInSquad = in.readInt();
        isCaptain = in.readInt();
        isWicketKeeper = in.readInt();
        isSecured = in.readInt();
        teamName = in.readString();
        totalFour = in.readInt();
        totalSix = in.readInt();
        isFollow = in.readInt();
        totalBadgeValues = in.readInt();
        badgeIcon = in.readString();
        oppTeamName = in.readString();
        tournamentName = in.readString();
        resHeroIcon = in.readInt();
        teamId = in.readInt();
        isPlayerPro = in.readInt();
        matches = in.readInt();
        runs = in.readInt();
        wickets = in.readInt();
        followersCount = in.readInt();
        countryId = in.readInt();
        // userRegistrationId is the only long; it must stay paired with readLong, because reading
        // an int here would misalign every later field.
        userRegistrationId = in.readLong();
        registrationId = in.readString();
        schoolId = in.readInt();
        nationalId = in.readInt();
        tournamentAwardMappingId = in.readInt();
        tournamentAwardId = in.readInt();
        awardType = in.readString();
        awardText = in.readString();
        isTournamentAward = in.readInt();
        // Mirrors writeValue(imageUri). The stored type tag lets a null Uri come back as null.
        imageUri = (Uri) in.readValue(Uri.class.getClassLoader());
        cardTitle = in.readString();
        reactionType = in.readString();
        MVPScore = in.readString();
        matchTotalOver = in.readString();
        primaryLoginType = in.readInt();
        isPlayedLastMatch=in.readInt();
        isRecentlyAdded=in.readInt();
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. Fields not listed, such as the
     * ScoreInfo slots, heroes lists, match and tournament ids, colours, share text, category
     * texts, city name, rank and ordinal, come back as 0 or null on the other side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(playerName);
        dest.writeInt(playerImage);
        dest.writeInt(endorse);
        // Encodes the boolean as a byte; for example, selected true writes 1.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeParcelable(battingInfo, flags);
        dest.writeParcelable(bowlingInfo, flags);
        dest.writeByte((byte) (displayBtnProfileDetails ? 1 : 0));
        dest.writeByte((byte) (isSubstitute ? 1 : 0));
        dest.writeInt(pkPlayerId);
        dest.writeInt(fkUserTypeId);
        dest.writeInt(fkBowlingTypeId);
        dest.writeInt(fkCityId);
        dest.writeInt(fkPlayingRoleId);
        dest.writeInt(isActive);
        dest.writeInt(isVerified);
        dest.writeInt(fkPathId);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(countryCode);
        dest.writeString(mobile);
        dest.writeString(password);
        dest.writeString(facebookId);
        dest.writeString(googleId);
        dest.writeString(playerSkill);
        dest.writeString(battingHand);
        dest.writeString(photo);
        dest.writeString(DOB);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
        dest.writeString(photoType);
        dest.writeInt(type);
        dest.writeInt(isInSquad);
        dest.writeInt(isCaptain);
        dest.writeInt(isWicketKeeper);
        dest.writeInt(isSecured);
        dest.writeString(teamName);
        dest.writeInt(totalFour);
        dest.writeInt(totalSix);
        dest.writeInt(isFollow);
        dest.writeInt(totalBadgeValues);
        dest.writeString(badgeIcon);
        dest.writeString(oppTeamName);
        dest.writeString(tournamentName);
        dest.writeInt(resHeroIcon);
        dest.writeInt(teamId);
        dest.writeInt(isPlayerPro);
        dest.writeInt(matches);
        dest.writeInt(runs);
        dest.writeInt(wickets);
        dest.writeInt(followersCount);
        dest.writeInt(countryId);
        dest.writeLong(userRegistrationId);
        dest.writeString(registrationId);
        dest.writeInt(schoolId);
        dest.writeInt(nationalId);
        dest.writeInt(tournamentAwardMappingId);
        dest.writeInt(tournamentAwardId);
        dest.writeString(awardType);
        dest.writeString(awardText);
        dest.writeInt(isTournamentAward);
        // writeValue adds a type tag before the Uri, which is why the reader must use readValue
        // and not a typed read.
        dest.writeValue(imageUri);
        dest.writeString(cardTitle);
        dest.writeString(reactionType);
        dest.writeString(MVPScore);
        dest.writeString(matchTotalOver);
        dest.writeInt(primaryLoginType);
        dest.writeInt(isPlayedLastMatch);
        dest.writeInt(isRecentlyAdded);

    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * Required by the Parcelable contract. Android calls createFromParcel to rebuild a Player and
     * newArray for typed arrays.
     */
    public static final Creator<Player> CREATOR = new Creator<Player>() {
        @Override
        public Player createFromParcel(Parcel in) {
            return new Player(in);
        }

        @Override
        public Player[] newArray(int size) {
            return new Player[size];
        }
    };

    /**
     * Orders by playerName using String.compareTo, which is case-sensitive. For example, "Zed"
     * comes before "amy" because 'Z' (90) is less than 'a' (97). Both names must be non-null,
     * since compareTo is called on the first name and given the second.
     */
    @Override
    public int compare(Player o1, Player o2) {
        return o1.getPlayerName().compareTo(o2.getPlayerName());
    }
    /**
     * Natural ordering sorts by pkPlayerId in ascending order. The ints are compared through
     * Integer.compare, so for example ids 12 and 7 give a positive result. This ordering is separate
     * from compare(), which sorts by name.
     */
    @Override
    public int compareTo(Player other) {
        return Integer.compare(pkPlayerId, other.pkPlayerId);
    }

    /**
     * Holds the first batting entry (index 0) chosen by the stats constructors.
     */
    public ScoreInfo getScoreInfoBat1st() {
        return scoreInfoBat1st;
    }

    public void setScoreInfoBat1st(ScoreInfo scoreInfoBat1st) {
        this.scoreInfoBat1st = scoreInfoBat1st;
    }

    /**
     * Holds the batting entry from the last index after 0, because each later loop pass overwrites
     * it.
     */
    public ScoreInfo getScoreInfoBat2nd() {
        return scoreInfoBat2nd;
    }

    public void setScoreInfoBat2nd(ScoreInfo scoreInfoBat2nd) {
        this.scoreInfoBat2nd = scoreInfoBat2nd;
    }

    /**
     * First bowling entry from the stats constructors. In the three-argument constructor's
     * fallback path it can be the same object as the batting entry.
     */
    public ScoreInfo getScoreInfoBowl1st() {
        return scoreInfoBowl1st;
    }

    public void setScoreInfoBowl1st(ScoreInfo scoreInfoBowl1st) {
        this.scoreInfoBowl1st = scoreInfoBowl1st;
    }

    /**
     * Last bowling entry at an index after 0, overwritten on each later loop pass.
     */
    public ScoreInfo getScoreInfoBowl2nd() {
        return scoreInfoBowl2nd;
    }

    public void setScoreInfoBowl2nd(ScoreInfo scoreInfoBowl2nd) {
        this.scoreInfoBowl2nd = scoreInfoBowl2nd;
    }

    /**
     * Derives pkPlayerId from the string id with Integer.parseInt, so "12" gives 12 and a
     * non-numeric id throws NumberFormatException. The display name goes to both playerName and
     * name, so compare and toString both see it.
     */
    public Player(String id, String playerName, int playerImage) {
        super();
        this.id = id;
        this.pkPlayerId = Integer.parseInt(id);
        this.playerName = playerName;
        this.name = playerName;
        this.playerImage = playerImage;
    }

    /**
     * Unlike the three-argument form, this one leaves pkPlayerId at 0 and name null, and stores
     * the given ScoreInfo as the first batting entry.
     */
    public Player(String id, String playerName, int playerImage, ScoreInfo scoreInfoBat1st) {
        super();
        this.id = id;
        this.playerName = playerName;
        this.playerImage = playerImage;
        this.scoreInfoBat1st = scoreInfoBat1st;
    }

    /**
     * Also leaves pkPlayerId at 0 and name null; only the button flag differs from the plain form.
     */
    public Player(String id, String playerName, int playerImage, boolean displayBtnProfileDetails) {
        super();
        this.id = id;
        this.playerName = playerName;
        this.playerImage = playerImage;
        this.displayBtnProfileDetails = displayBtnProfileDetails;
    }

    /**
     * Copies only identity, image, endorse count, selection and the two info objects. The info
     * objects go through the PlayerBattingInfo and PlayerBowlingInfo constructors, so the new
     * player does not hold the source's references. All other fields stay at their defaults.
     */
    public Player(Player player) {
        this.id = player.getId();
        this.pkPlayerId = player.getPkPlayerId();
        this.playerName = player.getPlayerName();
        this.playerImage = player.getPlayerImage();
        this.endorse = player.getEndorse();
        this.selected = player.isSelected();
        this.battingInfo = new PlayerBattingInfo(player.getBattingInfo());
        this.bowlingInfo = new PlayerBowlingInfo(player.getBowlingInfo());
        this.displayBtnProfileDetails = player.isDisplayBtnProfileDetails();
    }

    /**
     * Reads the current row of a cursor that must already be positioned on a row. Columns are
     * found by the f0 names. When isSquad is true, substitute, captain and wicket-keeper come from
     * the v columns, and isInSquad is forced to 1 because a squad row implies membership.
     */
    public Player(Cursor cursor, boolean isSquad) {
        setPkPlayerId(cursor.getInt(cursor.getColumnIndex(f0.b)));
        setFkUserTypeId(cursor.getInt(cursor.getColumnIndex(f0.c)));
        setName(cursor.getString(cursor.getColumnIndex(f0.d)));
        setEmail(cursor.getString(cursor.getColumnIndex(f0.e)));
        setCountryCode(cursor.getString(cursor.getColumnIndex(f0.f)));
        setMobile(cursor.getString(cursor.getColumnIndex(f0.g)));
        setPassword(cursor.getString(cursor.getColumnIndex(f0.h)));
        setFacebookId(cursor.getString(cursor.getColumnIndex(f0.i)));
        setGoogleId(cursor.getString(cursor.getColumnIndex(f0.j)));
        setPlayerSkill(cursor.getString(cursor.getColumnIndex(f0.k)));
        setFkBowlingTypeId(cursor.getInt(cursor.getColumnIndex(f0.l)));
        setBattingHand(cursor.getString(cursor.getColumnIndex(f0.m)));
        setPhoto(cursor.getString(cursor.getColumnIndex(f0.n)));
        setDOB(cursor.getString(cursor.getColumnIndex(f0.o)));
        setCreatedDate(cursor.getString(cursor.getColumnIndex(f0.p)));
        setModifiedDate(cursor.getString(cursor.getColumnIndex(f0.q)));
        setFkCityId(cursor.getInt(cursor.getColumnIndex(f0.r)));
        setFkPlayingRoleId(cursor.getInt(cursor.getColumnIndex(f0.t)));
        setIsActive(cursor.getInt(cursor.getColumnIndex(f0.u)));
        setIsVerified(cursor.getInt(cursor.getColumnIndex(f0.v)));
        setFkPathId(cursor.getInt(cursor.getColumnIndex(f0.w)));
        setPhotoType(cursor.getString(cursor.getColumnIndex(f0.x)));
        if (isSquad) {
            // As in setSquadData, only a stored 1 makes the player a substitute.
            setSubstitute(cursor.getInt(cursor.getColumnIndex(v.i)) == 1);
            setIsCaptain(cursor.getInt(cursor.getColumnIndex(v.g)));
            setIsWicketKeeper(cursor.getInt(cursor.getColumnIndex(v.h)));
            setIsInSquad(1);
        }
        // Country and login type are read for both squad and non-squad rows, after the optional
        // squad block.
        setCountryId(cursor.getInt(cursor.getColumnIndex(f0.s)));
        setPrimaryLoginType(cursor.getInt(cursor.getColumnIndex(f0.E)));
    }

    /**
     * Builds an award entry. The four award fields change only when their keys exist, so absent
     * keys keep 0 or null. The name goes to playerName, not name, so toString returns null for
     * this object unless name is set later.
     */
    public Player(JSONObject joPlayer, int awardId) {
        if (joPlayer.has("tournament_award_mapping_id")) {
            setTournamentAwardMappingId(joPlayer.optInt("tournament_award_mapping_id"));
        }
        if (joPlayer.has("tournament_award_id")) {
            setTournamentAwardId(joPlayer.optInt("tournament_award_id"));
        }
        if (joPlayer.has("award_type")) {
            setAwardType(joPlayer.optString("award_type"));
        }
        if (joPlayer.has("award_text")) {
            setAwardText(joPlayer.optString("award_text"));
        }
        setTournamentId(joPlayer.optInt("tournament_id"));
        setPkPlayerId(joPlayer.optInt("player_id"));
        setPlayerName(joPlayer.optString("player_name"));
        setMobile(joPlayer.optString("player_mobile"));
        setPhoto(joPlayer.optString("profile_photo"));
        setTeamId(joPlayer.optInt("team_id"));
        setTeamName(joPlayer.optString("team_name"));
    }

    /**
     * Each field is read from one key and then overridden by another key when that key exists. For
     * example, pk_userID 5 with player_id 9 gives id 9, and "playing_role" replaces the earlier
     * "playerSkill" value. Missing string keys become empty strings.
     */
    public Player(JSONObject jsonObject) {
        setPkPlayerId(jsonObject.optInt("pk_userID"));
        if (jsonObject.has("player_id")) {
            setPkPlayerId(jsonObject.optInt("player_id"));
        }
        setName(jsonObject.optString("name"));
        if (jsonObject.has("player_name")) {
            setName(jsonObject.optString("player_name"));
        }
        setCountryCode(jsonObject.optString("countryCode"));
        if (jsonObject.has("country_code")) {
            setCountryCode(jsonObject.optString("country_code"));
        }
        setMobile(jsonObject.optString("mobile"));
        setPlayerSkill(jsonObject.optString("playerSkill"));
        setPhoto(jsonObject.optString("profile_photo"));
        // A missing "is_verified" is stored as -1 so it can be told apart from an explicit 0.
        if (jsonObject.has("is_verified")) {

            setIsVerified(jsonObject.optInt("is_verified"));
        } else {
            setIsVerified(-1);
        }

        setIsFollow(jsonObject.optInt("is_follow"));
        setFkCityId(jsonObject.optInt("city_id"));
        setBattingHand(jsonObject.optString("batting_hand"));
        setFkPlayingRoleId(jsonObject.optInt("playing_role_id"));
        setFkBowlingTypeId(jsonObject.optInt("bowling_type_id"));
        setIsPlayerPro(jsonObject.optInt("is_player_pro"));
        setFollowersCount(jsonObject.optInt("followers_count"));

        // fk_countryID wins when present. Otherwise country_id is used, and it gives 0 when that
        // key is missing too.
        if (jsonObject.has("fk_countryID")) {
            setCountryId(jsonObject.optInt("fk_countryID"));
        } else {
            setCountryId(jsonObject.optInt("country_id"));
        }

        setReactionType(jsonObject.optString("type"));
        if(jsonObject.has("playing_role"))
            setPlayerSkill(jsonObject.optString("playing_role"));
    }


    /**
     * Used for search results. The id comes from player_id, else user_id, else stays 0. Keys
     * guarded by has() leave their fields untouched when missing, while unguarded keys overwrite
     * with "" or 0. The isSearch flag itself is not read.
     */
    public Player(JSONObject jsonObject, boolean isSearch) {

        if (jsonObject.has("player_id")) {
            setPkPlayerId(jsonObject.optInt("player_id"));
        } else if (jsonObject.has("user_id")) {
            setPkPlayerId(jsonObject.optInt("user_id"));
        }
        setName(jsonObject.optString("name"));

        setPhoto(jsonObject.optString("profile_photo"));
        if (jsonObject.has("country_code")) {
            setCountryCode(jsonObject.optString("country_code"));
        }
        if (jsonObject.has("match_id")) {
            setMatchId(jsonObject.optInt("match_id"));
        }
        if (jsonObject.has("mobile")) {
            setMobile(jsonObject.optString("mobile"));
        }
        if (jsonObject.has("is_follow")) {
            setIsFollow(jsonObject.optInt("is_follow"));
        }
        if (jsonObject.has("is_block"))
            setIsBlock(jsonObject.optInt("is_block"));

        // "player_skill" is read first and "playing_role" below overrides it, so with both keys
        // present the role text wins.
        if (jsonObject.has("player_skill"))
            setPlayerSkill(jsonObject.optString("player_skill"));

        if (jsonObject.has("total"))
            setMVPScore(jsonObject.optString("total"));

        if (jsonObject.has("team_name"))
            setTeamName(jsonObject.optString("team_name"));
        if (jsonObject.has("is_verified")) {

            setIsVerified(jsonObject.optInt("is_verified"));
        } else {
            setIsVerified(-1);
        }
        if (jsonObject.has("is_profile_secure")) {
            setIsSecured(jsonObject.optInt("is_profile_secure"));
        }
        setFkCityId(jsonObject.optInt("city_id"));
        setBattingHand(jsonObject.optString("batting_hand"));
        setFkPlayingRoleId(jsonObject.optInt("playing_role_id"));
        setFkBowlingTypeId(jsonObject.optInt("bowling_type_id"));
        setIsPlayerPro(jsonObject.optInt("is_player_pro"));
        setAssociationTag(jsonObject.optString("association_tag"));
        setCityName(jsonObject.optString("city_name"));
        if(jsonObject.has("playing_role"))
            setPlayerSkill(jsonObject.optString("playing_role"));
        // Match totals come from a nested "statistics" object. When that value is not a JSON
        // object, optJSONObject returns null and the three counts stay 0.
        if (jsonObject.has("statistics")) {
            JSONObject statsObject = jsonObject.optJSONObject("statistics");
            if (statsObject != null) {
                setMatches(statsObject.optInt("matches"));
                setRuns(statsObject.optInt("runs"));
                setWickets(statsObject.optInt("wickets"));
            }
        }
        if (jsonObject.has("fk_countryID")) {
            setCountryId(jsonObject.optInt("fk_countryID"));
        } else {
            setCountryId(jsonObject.optInt("country_id"));
        }
        // optLong keeps ids that do not fit in an int, and gives 0 when the key is missing.
        setUserRegistrationId(jsonObject.optLong("user_registration_id"));
        setRegistrationId(jsonObject.optString("registration_id"));
        setSchoolId(jsonObject.optInt("is_school_id"));
        setNationalId(jsonObject.optInt("is_national_id"));
        setRank(jsonObject.optString("rank"));
        setOrdinal(jsonObject.optString("ordinal"));
        setPrimaryLoginType(jsonObject.optInt("is_primary_login"));
        setEmail(jsonObject.optString("email"));
        setIsPlayedLastMatch(jsonObject.optInt("is_played_last_match"));
    }

    /**
     * Builds a heroes card for one player. Batting comes from a "batting" array when it has
     * entries; otherwise it comes from flat top-level figures, tournament-award batting, or
     * fielding figures. Bowling then follows the same choice for "bowling". isProUser switches
     * between the innings-style text and the totals-style text. Team, opponent, name and photo are
     * set last.
     */
    public Player(JSONObject joPlayingStats, String cardTitle, boolean isProUser) {
        // Starts as one shared object. The fallback branches below fill this same instance, and
        // the loops replace it with a new one per entry.
        ScoreInfo scoreInfo = new ScoreInfo();
        setEndorse(joPlayingStats.optInt("total_endorse_count"));
        setIsEndorsed(joPlayingStats.optInt("is_loggedin_endorse"));
        setBadgeIcon(joPlayingStats.optString("icon"));
        setTitleColor(joPlayingStats.optString("title_color"));
        setStatsBgColor(joPlayingStats.optString("stats_background_color"));
        setShareText(joPlayingStats.optString("share_message"));
        setPkPlayerId(joPlayingStats.optInt("player_id"));
        setMatchId(joPlayingStats.optInt("match_id"));
        setTournamentId(joPlayingStats.optInt("tournament_id"));
        setIsPlayerPro(joPlayingStats.optInt("is_player_pro", 0));
        setOppositeTeamName(joPlayingStats.optString("opposite_team_name"));
        setIsTournamentAward(joPlayingStats.optInt("is_tournament_award"));
        setTournamentAwardId(joPlayingStats.optInt("tournament_award_id"));
        setType(joPlayingStats.optInt("endorse_type"));
        // Stores the card title as the heroes type; this constructor does not call setCardTitle.
        setHeroesType(cardTitle);

        JSONArray joBatting = joPlayingStats.optJSONArray("batting");
        JSONArray joBowling = joPlayingStats.optJSONArray("bowling");
        // Both lists are always created, so callers get an empty list rather than null when no
        // figures apply.
        heroesBattingInfo = new ArrayList<>();
        heroesBowlingInfo = new ArrayList<>();
        // The array path is taken only when the array exists, l2 is false on its text, and it
        // holds at least one element; otherwise the else-if chain below runs.
        if (joBatting != null && !com.microsoft.clarity.z6.v.l2(joBatting.toString()) && joBatting.length() > 0) {
            // One entry per innings
            JSONObject jsonObjBat;
            for (int i = 0; i < joBatting.length(); i++) {
                try {
                    jsonObjBat = joBatting.getJSONObject(i);
                    e.a("jsonObjBat " + jsonObjBat);
                    scoreInfo = new ScoreInfo();
                    scoreInfo.setTeamName(joPlayingStats.optString("team_name"));
                    if (!isProUser) {
                        // Each figure is the raw value followed by a small-tagged suffix. For
                        // example, total_runs "45" gives "45<small> R</small>", and a missing key
                        // gives just "<small> R</small>".
                        scoreInfo.setBatRun(jsonObjBat.optString("total_runs", "") + getFormattedText(" R"));
                        scoreInfo.setBatHighScore(jsonObjBat.optString("HS", "") + getFormattedText(" HS"));
                        scoreInfo.setBatFour(jsonObjBat.optString("4s", "") + getFormattedText(" 4s"));
                        scoreInfo.setBatSix(jsonObjBat.optString("6s", "") + getFormattedText(" 6s"));
                        scoreInfo.setStrikeRate(jsonObjBat.optString("SR", "") + getFormattedText(" SR"));
                        scoreInfo.setInnings(jsonObjBat.optString("innings", "") + getFormattedText(" Inn"));
                        scoreInfo.setBatAvg(jsonObjBat.optString("average", "") + getFormattedText(" Avg"));
                        scoreInfo.setOnlyRuns(jsonObjBat.optString("total_runs"));
                    } else {
                        // Pro text shows the innings line. For example, run_scored "45", is_out 0
                        // and ball_faced "30" give "45*
                        // <small>R&#160&#160&#160&#160</small>30<small> B</small>". The star is
                        // added only when is_out is 0 or absent.
                        scoreInfo.setBatRun(jsonObjBat.optString("run_scored", "") + (jsonObjBat.optInt("is_out") == 0 ? "*" : "") + " <small>R&#160&#160&#160&#160</small>" + jsonObjBat.optString("ball_faced", "") + getFormattedText(" B"));
                        scoreInfo.setBatFour(jsonObjBat.optString("4s", "") + getFormattedText(" 4s"));
                        scoreInfo.setBatSix(jsonObjBat.optString("6s", "") + getFormattedText(" 6s"));
                        scoreInfo.setStrikeRate(jsonObjBat.optString("SR", "") + getFormattedText(" SR"));
                        // The innings text is the "inning" value, "1" when absent, passed through
                        // A0.
                        scoreInfo.setInnings(com.microsoft.clarity.z6.v.A0(jsonObjBat.optString("inning", "1")));
                    }
                    heroesBattingInfo.add(scoreInfo);
                    // Index 0 fills the first batting slot, and every later index overwrites the
                    // second. With three entries the third ends up in the second slot, while the
                    // list keeps all three.
                    if (i == 0) {
                        setScoreInfoBat1st(scoreInfo);
                    } else {
                        setScoreInfoBat2nd(scoreInfo);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        } else if ((joPlayingStats.optInt("endorse_type") != 6 && getIsTournamentAward() == 0)) {
            scoreInfo.setTeamName(joPlayingStats.optString("team_name"));
            if (isProUser) {
                scoreInfo.setBatRun(joPlayingStats.optString("run_scored", "") + (joPlayingStats.optInt("is_out") == 0 ? "*" : "") + " <small>R&#160&#160&#160&#160</small>" + joPlayingStats.optString("ball_faced", "") + getFormattedText(" B"));
                scoreInfo.setBatFour(joPlayingStats.optString("4s", "") + getFormattedText(" 4s"));
                scoreInfo.setBatSix(joPlayingStats.optString("6s", "") + getFormattedText(" 6s"));
                scoreInfo.setStrikeRate(joPlayingStats.optString("SR", "") + " SR");
            } else {
                // total_runs is preferred over runs, and onlyRuns is filled only when total_runs
                // is present.
                if (joPlayingStats.has("total_runs")) {
                    scoreInfo.setBatRun(joPlayingStats.optString("total_runs", "") + getFormattedText(" R"));
                    scoreInfo.setOnlyRuns(joPlayingStats.optString("total_runs"));
                } else {
                    scoreInfo.setBatRun(joPlayingStats.optString("runs", "") + getFormattedText(" R"));
                }
                scoreInfo.setBatHighScore(joPlayingStats.optString("HS", "") + getFormattedText(" HS"));
                scoreInfo.setBatFour(joPlayingStats.optString("4s", "") + getFormattedText(" 4s"));
                scoreInfo.setBatSix(joPlayingStats.optString("6s", "") + getFormattedText(" 6s"));
                scoreInfo.setStrikeRate(joPlayingStats.optString("SR", "") + getFormattedText(" SR"));
                scoreInfo.setInnings(joPlayingStats.optString("innings", "") + getFormattedText(" Inn"));
                scoreInfo.setBatAvg(joPlayingStats.optString("average", "") + getFormattedText(" Avg"));
            }
            heroesBattingInfo.add(scoreInfo);
            setScoreInfoBat1st(scoreInfo);

        } else if (getIsTournamentAward() == 1 && (getTournamentAwardId() == 1 || getTournamentAwardId() == 9 || getTournamentAwardId() == 10 || getTournamentAwardId() == 11)) {
            //Tournament award stats
            if (joPlayingStats.has("total_runs")) {
                scoreInfo.setBatRun(joPlayingStats.optString("total_runs", "") + getFormattedText(" R"));
                scoreInfo.setOnlyRuns(joPlayingStats.optString("total_runs"));
            } else {
                scoreInfo.setBatRun(joPlayingStats.optString("runs", "") + getFormattedText(" R"));
            }

            scoreInfo.setBatHighScore(joPlayingStats.optString("HS", "") + getFormattedText(" HS"));
            scoreInfo.setBatFour(joPlayingStats.optString("4s", "") + getFormattedText(" 4s"));
            scoreInfo.setBatSix(joPlayingStats.optString("6s", "") + getFormattedText(" 6s"));
            scoreInfo.setStrikeRate(joPlayingStats.optString("SR", "") + getFormattedText(" SR"));
            scoreInfo.setInnings(joPlayingStats.optString("innings", "") + getFormattedText(" Inn"));
            scoreInfo.setBatAvg(joPlayingStats.optString("average", "") + getFormattedText(" Avg"));
            heroesBattingInfo.add(scoreInfo);
            setScoreInfoBat1st(scoreInfo);

        } else if (getIsTournamentAward() == 1 && (getTournamentAwardId() == 7 || getTournamentAwardId() == 8)) {
            scoreInfo.setCathches(joPlayingStats.optString("total_catches", "0") + getFormattedText(" Catches"));
            scoreInfo.setStumpings(joPlayingStats.optString("stumpings", "0") + getFormattedText(" Stumping"));
            scoreInfo.setRunOuts(joPlayingStats.optString("run_outs", "0") + getFormattedText(" Run Outs"));
            scoreInfo.setRunSaved(joPlayingStats.optString("total_runs_saved", "0") + getFormattedText(" Run Saved"));
            scoreInfo.setBrilliantCatches(joPlayingStats.optString("total_brilliant_catches", "0") + getFormattedText(" Brilliant Catches"));
            setScoreInfoField(scoreInfo);
        }

        // Bowling follows the same array-first rule as batting, and each loop pass creates a fresh
        // ScoreInfo.
        if (joBowling != null && !com.microsoft.clarity.z6.v.l2(joBowling.toString()) && joBowling.length() > 0) {
            JSONObject jsonObjBowl;
            for (int i = 0; i < joBowling.length(); i++) {
                try {
                    jsonObjBowl = joBowling.getJSONObject(i);
                    scoreInfo = new ScoreInfo();
                    scoreInfo.setTeamName(joPlayingStats.optString("team_name"));
                    if (!isProUser) {
                        scoreInfo.setBowlOver(jsonObjBowl.optString("overs", "") + getFormattedText(" Ov"));
                        scoreInfo.setBowlEco(jsonObjBowl.optString("economy", "") + getFormattedText(" E"));
                        scoreInfo.setBowlWicket(jsonObjBowl.optString("wickets", "") + getFormattedText(" W"));
                        scoreInfo.setBowlHeighestWicket(jsonObjBowl.optString("highest_wicket", "") + getFormattedText(" HW"));
                        // Maidens default to "0" rather than "", so a missing key still shows
                        // "0<small> M</small>".
                        scoreInfo.setMaidenOvers(jsonObjBowl.optString("maidens", "0") + getFormattedText(" M"));
                        scoreInfo.setInnings(jsonObjBowl.optString("innings", "") + getFormattedText(" Inn"));
                        scoreInfo.setOnlyWickets(jsonObjBowl.optString("wickets"));
                    } else {
                        scoreInfo.setBowlOver(jsonObjBowl.optString("overs", "") + getFormattedText(" Ov"));
                        scoreInfo.setBowlRun(jsonObjBowl.optString("runs", "") + getFormattedText(" R"));
                        scoreInfo.setBowlEco(jsonObjBowl.optString("economyRate", "") + getFormattedText(" E"));
                        scoreInfo.setBowlWicket(jsonObjBowl.optString("wickets", "") + getFormattedText(" W"));
                        scoreInfo.setMaidenOvers(jsonObjBowl.optString("maidens", "0") + getFormattedText(" M"));
                        scoreInfo.setInnings(com.microsoft.clarity.z6.v.A0(jsonObjBowl.optString("inning", "1")));
                        scoreInfo.setOnlyWickets(jsonObjBowl.optString("wickets"));
                    }
                    heroesBowlingInfo.add(scoreInfo);
                    // As with batting, index 0 goes to the first bowling slot and the last later
                    // index ends up in the second.
                    if (i == 0) {
                        setScoreInfoBowl1st(scoreInfo);
                    } else {
                        setScoreInfoBowl2nd(scoreInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else {
            // Flat bowling is used when endorse_type is not 5 and there is no tournament award.
            // The scoreInfo filled here is whatever the batting part left, so after the flat
            // batting path the same object carries both batting and bowling figures and sits in
            // both lists.
            if ((joPlayingStats.optInt("endorse_type") != 5 && getIsTournamentAward() == 0)) {
                scoreInfo.setTeamName(joPlayingStats.optString("team_name"));
                if (isProUser) {
                    scoreInfo.setBowlOver(joPlayingStats.optString("overs", "") + getFormattedText(" Ov"));
                    scoreInfo.setBowlRun(joPlayingStats.optString("runs", "") + getFormattedText(" R"));
                    scoreInfo.setBowlEco(joPlayingStats.optString("economyRate", "") + getFormattedText(" E"));
                    scoreInfo.setBowlWicket(joPlayingStats.optString("wickets", "") + getFormattedText(" W"));
                    scoreInfo.setMaidenOvers(joPlayingStats.optString("maidens", "0") + getFormattedText(" M"));
                    scoreInfo.setOnlyWickets(joPlayingStats.optString("wickets"));
                } else {
                    scoreInfo.setBowlOver(joPlayingStats.optString("overs", "") + getFormattedText(" Ov"));
                    // The runs text is added only when l2 is false for the raw runs value.
                    if (!com.microsoft.clarity.z6.v.l2(joPlayingStats.optString("runs", "")))
                        scoreInfo.setBowlRun(joPlayingStats.optString("runs", "") + getFormattedText(" R"));
                    scoreInfo.setBowlEco(joPlayingStats.optString("economy", "") + getFormattedText(" e"));
                    scoreInfo.setBowlWicket(joPlayingStats.optString("wickets", "") + getFormattedText(" W"));
                    scoreInfo.setMaidenOvers(joPlayingStats.optString("maidens", "0") + getFormattedText(" M"));
                    scoreInfo.setOnlyWickets(joPlayingStats.optString("wickets"));
                }
                heroesBowlingInfo.add(scoreInfo);
                setScoreInfoBowl1st(scoreInfo);
            } else if (getIsTournamentAward() == 1 && (getTournamentAwardId() == 2 || getTournamentAwardId() == 12)) {
                //Tournament award stats
                scoreInfo.setBowlOver(joPlayingStats.optString("overs", "") + getFormattedText(" Ov"));
                if (!com.microsoft.clarity.z6.v.l2(joPlayingStats.optString("runs", "")))
                    scoreInfo.setBowlRun(joPlayingStats.optString("runs", "") + getFormattedText(" R"));
                scoreInfo.setBowlEco(joPlayingStats.optString("economy", "") + getFormattedText(" E"));
                scoreInfo.setBowlWicket(joPlayingStats.optString("wickets", "") + getFormattedText(" W"));
                scoreInfo.setMaidenOvers(joPlayingStats.optString("maidens", "0") + getFormattedText(" M"));
                scoreInfo.setOnlyWickets(joPlayingStats.optString("wickets"));
                heroesBowlingInfo.add(scoreInfo);
                setScoreInfoBowl1st(scoreInfo);
            }
        }
        // Header fields are set after the stats. This second setIsPlayerPro uses optInt's own
        // default of 0, which gives the same value as the earlier call.
        setTeamName(joPlayingStats.optString("team_name"));
        setOppTeamName(joPlayingStats.optString("opposition_team_name"));
        setPlayerName(joPlayingStats.optString("player_name"));
        setPhoto(joPlayingStats.optString("profile_photo"));
        setIsPlayerPro(joPlayingStats.optInt("is_player_pro"));
    }

    /**
     * A variant for the stats types passed in as statsType, which is stored as type. Every
     * ScoreInfo gets the card title as its match title. The heroes lists are not created here, so
     * they stay null.
     */
    public Player(JSONObject joPlayingStats, String cardTitle, boolean isProUser, int statsType) {
        ScoreInfo scoreInfo = new ScoreInfo();
        setEndorse(joPlayingStats.optInt("total_endorse_count"));
        setIsEndorsed(joPlayingStats.optInt("is_loggedin_endorse"));
        setBadgeIcon(joPlayingStats.optString("icon"));
        setTitleColor(joPlayingStats.optString("title_color"));
        setStatsBgColor(joPlayingStats.optString("stats_background_color"));
        setShareText(joPlayingStats.optString("share_message"));
        setPkPlayerId(joPlayingStats.optInt("player_id"));
        setMatchId(joPlayingStats.optInt("match_id"));
        setTournamentId(joPlayingStats.optInt("tournament_id"));
        setIsPlayerPro(joPlayingStats.optInt("is_player_pro", 0));
        setOppositeTeamName(joPlayingStats.optString("opposite_team_name"));
        setTournamentAwardId(joPlayingStats.optInt("tournament_award_id"));
        setMatchTotalOver(joPlayingStats.optString("overs"));
        setType(statsType);
        setCardTitle(cardTitle);


        JSONArray joBatting = joPlayingStats.optJSONArray("batting");
        JSONArray joBowling = joPlayingStats.optJSONArray("bowling");
        // Same array-first rule as the three-argument constructor, but entries go only to the two
        // batting slots, not to any list.
        if (joBatting != null && !com.microsoft.clarity.z6.v.l2(joBatting.toString()) && joBatting.length() > 0) {
            JSONObject jsonObjBat;
            for (int i = 0; i < joBatting.length(); i++) {
                try {
                    jsonObjBat = joBatting.getJSONObject(i);
                    scoreInfo = new ScoreInfo();
                    scoreInfo.setTeamName(joPlayingStats.optString("team_name"));
                    scoreInfo.setMatchTitle(cardTitle);
                    if (!isProUser) {
                        scoreInfo.setBatRun(jsonObjBat.optString("total_runs", "") + getFormattedText(" R"));
                        scoreInfo.setBatHighScore(jsonObjBat.optString("HS", "") + getFormattedText(" HS"));
                        scoreInfo.setBatFour(jsonObjBat.optString("4s", "") + getFormattedText(" 4s"));
                        scoreInfo.setBatSix(jsonObjBat.optString("6s", "") + getFormattedText(" 6s"));
                        scoreInfo.setStrikeRate(jsonObjBat.optString("SR", "") + getFormattedText(" SR"));
                        scoreInfo.setInnings(jsonObjBat.optString("innings", "") + getFormattedText(" Inn"));
                        scoreInfo.setBatAvg(jsonObjBat.optString("average", "") + getFormattedText(" Avg"));
                        // In the non-pro branch the displayed runs come from "total_runs", while
                        // onlyRuns is taken from "run_scored".
                        scoreInfo.setOnlyRuns(jsonObjBat.optString("run_scored"));
                    } else {
                        scoreInfo.setBatRun(jsonObjBat.optString("run_scored", "") + (jsonObjBat.optInt("is_out") == 0 ? "*" : "") + " <small>R&#160&#160&#160&#160</small>" + jsonObjBat.optString("ball_faced", "") + getFormattedText(" B"));
                        scoreInfo.setBatFour(jsonObjBat.optString("4s", "") + getFormattedText(" 4s"));
                        scoreInfo.setBatSix(jsonObjBat.optString("6s", "") + getFormattedText(" 6s"));
                        scoreInfo.setStrikeRate(jsonObjBat.optString("SR", "") + getFormattedText(" SR"));
                        scoreInfo.setInnings(com.microsoft.clarity.z6.v.A0(jsonObjBat.optString("inning", "1")));
                        scoreInfo.setOnlyRuns(jsonObjBat.optString("run_scored"));
                    }
                    // Index 0 fills the first slot, and each later index overwrites the second.
                    if (i == 0) {
                        setScoreInfoBat1st(scoreInfo);
                    } else {
                        setScoreInfoBat2nd(scoreInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            scoreInfo.setTeamName(joPlayingStats.optString("team_name"));
            scoreInfo.setMatchTitle(cardTitle);
            if (isProUser) {
                // For pro users the flat batting line is built only when "run_scored" exists.
                // Otherwise no batting slot is set and scoreInfo stays blank for the bowling part
                // below.
                if (joPlayingStats.has("run_scored")) {
                    scoreInfo.setBatRun(joPlayingStats.optString("run_scored", "") + (joPlayingStats.optInt("is_out") == 0 ? "*" : "") + " <small>R&#160&#160&#160&#160</small>" + joPlayingStats.optString("ball_faced", "") + getFormattedText(" B"));
                    scoreInfo.setBatFour(joPlayingStats.optString("4s", "") + getFormattedText(" 4s"));
                    scoreInfo.setBatSix(joPlayingStats.optString("6s", "") + getFormattedText(" 6s"));
                    scoreInfo.setStrikeRate(joPlayingStats.optString("SR", "") + getFormattedText(" SR"));
                    scoreInfo.setOnlyRuns(joPlayingStats.optString("run_scored"));
                    setScoreInfoBat1st(scoreInfo);
                }
            } else {
                // Types 1 and 4 carry the batting figures in a nested object
                JSONObject battingStats = joPlayingStats;
                // When this branch is reached, "batting" was not a non-empty array. For types 1
                // and 4 it is looked up as an object, and optJSONObject gives null when it is
                // missing or not an object.
                if (statsType == 1 || statsType == 4) {
                    battingStats = joPlayingStats.optJSONObject("batting");
                }

                if (battingStats != null) {
                    // Batting text is built for no award (id 0) or for award ids 1, 9, 10 and 11.
                    // For example, award id 2 falls through both branches and leaves the batting
                    // slots empty.
                    if (getTournamentAwardId() == 0 || (getTournamentAwardId() > 0 && (getTournamentAwardId() == 1 || getTournamentAwardId() == 9 || getTournamentAwardId() == 10 || getTournamentAwardId() == 11))) {
                        if (battingStats.has("total_runs")) {
                            scoreInfo.setBatRun(battingStats.optString("total_runs", "") + getFormattedText(" R"));
                        } else {
                            scoreInfo.setBatRun(battingStats.optString("runs", "") + getFormattedText(" R"));
                        }
                        scoreInfo.setBatHighScore(battingStats.optString("HS", "") + getFormattedText(" HS"));
                        scoreInfo.setBatFour(battingStats.optString("4s", "") + getFormattedText(" 4s"));
                        scoreInfo.setBatSix(battingStats.optString("6s", "") + getFormattedText(" 6s"));
                        scoreInfo.setStrikeRate(battingStats.optString("SR", "") + getFormattedText(" SR"));
                        scoreInfo.setInnings(battingStats.optString("innings", "") + getFormattedText(" Inn"));
                        scoreInfo.setBatAvg(battingStats.optString("average", "") + getFormattedText(" Avg"));
                        scoreInfo.setOnlyRuns(battingStats.optString("run_scored"));
                        setScoreInfoBat1st(scoreInfo);
                    } else if (getTournamentAwardId() > 0 && (getTournamentAwardId() == 7 || getTournamentAwardId() == 8)) {
                        scoreInfo.setCathches(joPlayingStats.optString("total_catches", "") + getFormattedText(" Catches"));
                        scoreInfo.setStumpings(joPlayingStats.optString("stumpings", "") + getFormattedText(" Stumping"));
                        scoreInfo.setRunOuts(joPlayingStats.optString("run_outs", "") + getFormattedText(" Run Outs"));
                        scoreInfo.setRunSaved(joPlayingStats.optString("total_runs_saved", "") + getFormattedText(" Run Saved"));
                        scoreInfo.setBrilliantCatches(joPlayingStats.optString("total_brilliant_catches", "") + getFormattedText(" Brilliant Catches"));
                        setScoreInfoField(scoreInfo);
                    }
                }
            }
        }

        if (joBowling != null && !com.microsoft.clarity.z6.v.l2(joBowling.toString()) && joBowling.length() > 0) {
            JSONObject jsonObjBowl;
            for (int i = 0; i < joBowling.length(); i++) {
                try {
                    jsonObjBowl = joBowling.getJSONObject(i);
                    // A new local object per entry; its name hides the bowlingInfo field, so that
                    // field is not changed here.
                    ScoreInfo bowlingInfo = new ScoreInfo();
                    bowlingInfo.setTeamName(joPlayingStats.optString("team_name"));
                    bowlingInfo.setMatchTitle(cardTitle);
                    if (isProUser) {
                        bowlingInfo.setBowlOver(jsonObjBowl.optString("overs", "") + getFormattedText(" Ov"));
                        bowlingInfo.setBowlRun(jsonObjBowl.optString("runs", "") + getFormattedText(" R"));
                        bowlingInfo.setBowlEco(jsonObjBowl.optString("economyRate", "") + getFormattedText(" E"));
                        bowlingInfo.setBowlWicket(jsonObjBowl.optString("wickets", "") + getFormattedText(" W"));
                        bowlingInfo.setMaidenOvers(jsonObjBowl.optString("maidens", "0") + getFormattedText(" M"));
                        bowlingInfo.setInnings(com.microsoft.clarity.z6.v.A0(jsonObjBowl.optString("inning", "1")));
                        bowlingInfo.setOnlyWickets(jsonObjBowl.optString("wickets"));
                    } else {
                        bowlingInfo.setBowlOver(jsonObjBowl.optString("overs", "") + getFormattedText(" Ov"));
                        bowlingInfo.setBowlEco(jsonObjBowl.optString("economy", "") + getFormattedText(" E"));
                        bowlingInfo.setBowlWicket(jsonObjBowl.optString("wickets", "") + getFormattedText(" W"));
                        bowlingInfo.setBowlHeighestWicket(jsonObjBowl.optString("highest_wicket", "") + getFormattedText(" HW"));
                        bowlingInfo.setMaidenOvers(jsonObjBowl.optString("maidens", "0") + getFormattedText(" M"));
                        bowlingInfo.setInnings(jsonObjBowl.optString("innings", "") + getFormattedText(" Inn"));
                        bowlingInfo.setOnlyWickets(jsonObjBowl.optString("wickets"));
                    }
                    // Same slot rule as batting: index 0 goes to the first bowling slot and the
                    // last later index to the second.
                    if (i == 0) {
                        setScoreInfoBowl1st(bowlingInfo);
                    } else {
                        setScoreInfoBowl2nd(bowlingInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Starts from the top-level object. team name and match title are written into
            // scoreInfo, which may already hold the flat batting figures set above.
            JSONObject bowlingStats = joPlayingStats;
            scoreInfo.setTeamName(joPlayingStats.optString("team_name"));
            scoreInfo.setMatchTitle(cardTitle);
            if (isProUser) {
                // For pro users flat bowling is built only when "overs" exists. Without it the
                // first bowling slot stays unset.
                if (joPlayingStats.has("overs")) {
                    scoreInfo.setBowlOver(joPlayingStats.optString("overs", "") + getFormattedText(" Ov"));
                    scoreInfo.setBowlRun(joPlayingStats.optString("runs", "") + getFormattedText(" R"));
                    scoreInfo.setBowlEco(joPlayingStats.optString("economyRate", "") + getFormattedText(" E"));
                    scoreInfo.setBowlWicket(joPlayingStats.optString("wickets", "") + getFormattedText(" W"));
                    scoreInfo.setMaidenOvers(joPlayingStats.optString("maidens", "0") + getFormattedText(" M"));
                    scoreInfo.setOnlyWickets(joPlayingStats.optString("wickets"));
                    setScoreInfoBowl1st(scoreInfo);
                }
            } else {
                // Types 1 and 4 carry the bowling figures in a nested object
                if (statsType == 1 || statsType == 4) {
                    // Types 1 and 4 read a nested "bowling" object. A missing or non-object value
                    // gives null and skips the block below.
                    bowlingStats = joPlayingStats.optJSONObject("bowling");
                }
                // Bowling text is built for no award or for award ids 2 and 12. When batting was
                // flat too, the first batting and first bowling slots point to the same ScoreInfo.
                if (bowlingStats != null && (getTournamentAwardId() == 0 || (getTournamentAwardId() > 0 && (getTournamentAwardId() == 2 || getTournamentAwardId() == 12)))) {
                    scoreInfo.setBowlOver(bowlingStats.optString("overs", "") + getFormattedText(" Ov"));
                    scoreInfo.setBowlRun(bowlingStats.optString("runs", "") + getFormattedText(" R"));
                    scoreInfo.setBowlEco(bowlingStats.optString("economy", "") + getFormattedText(" E"));
                    scoreInfo.setBowlWicket(bowlingStats.optString("wickets", "") + getFormattedText(" W"));
                    scoreInfo.setMaidenOvers(bowlingStats.optString("maidens", "0") + getFormattedText(" M"));
                    scoreInfo.setOnlyWickets(bowlingStats.optString("wickets"));
                    setScoreInfoBowl1st(scoreInfo);
                }
            }
        }
        // Header fields are written after the stats, as in the three-argument constructor.
        setTeamName(joPlayingStats.optString("team_name"));
        setOppTeamName(joPlayingStats.optString("opposition_team_name"));
        setPlayerName(joPlayingStats.optString("player_name"));
        setPhoto(joPlayingStats.optString("profile_photo"));
        setIsPlayerPro(joPlayingStats.optInt("is_player_pro"));
    }

    /**
     * Sets only the id and name, so equals, hashCode and toString work, while compare needs
     * playerName, which stays null.
     */
    public Player(int playerId, String playerName) {
        setPkPlayerId(playerId);
        setName(playerName);
    }

    /**
     * Stores the given list reference as it is. The three-argument stats constructor is the only
     * other place that assigns it.
     */
    public void setHeroesBattingInfo(ArrayList<ScoreInfo> heroesBattingInfo) {
        this.heroesBattingInfo = heroesBattingInfo;
    }

    public ArrayList<ScoreInfo> getHeroesBattingInfo() {
        return heroesBattingInfo;
    }

    public void setHeroesBowlingInfo(ArrayList<ScoreInfo> heroesBowlingInfo) {
        this.heroesBowlingInfo = heroesBowlingInfo;
    }

    public ArrayList<ScoreInfo> getHeroesBowlingInfo() {
        return heroesBowlingInfo;
    }

    public String getBattingHand() {
        return battingHand;
    }

    public void setBattingHand(String battingHand) {
        this.battingHand = battingHand;
    }

    /**
     * Changing the id of a Player already stored in a hash-based set or map moves its hash and
     * equality, so it can no longer be found there.
     */
    public void setPkPlayerId(int pkPlayerId) {
        this.pkPlayerId = pkPlayerId;
    }

    public int getPkPlayerId() {
        return pkPlayerId;
    }

    public int getFkUserTypeId() {
        return fkUserTypeId;
    }

    public void setFkUserTypeId(int fkUserTypeId) {
        this.fkUserTypeId = fkUserTypeId;
    }

    public int getFkBowlingTypeId() {
        return fkBowlingTypeId;
    }

    public void setFkBowlingTypeId(int fkBowlingTypeId) {
        this.fkBowlingTypeId = fkBowlingTypeId;
    }

    public int getFkCityId() {
        return fkCityId;
    }

    public void setFkCityId(int fkCityId) {
        this.fkCityId = fkCityId;
    }

    public int getFkPlayingRoleId() {
        return fkPlayingRoleId;
    }

    public void setFkPlayingRoleId(int fkPlayingRoleId) {
        this.fkPlayingRoleId = fkPlayingRoleId;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsVerified() {
        return isVerified;
    }

    /**
     * Besides 0 and 1 from the data, -1 is stored by the JSON profile constructors when the key is
     * absent.
     */
    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public int getFkPathId() {
        return fkPathId;
    }

    public void setFkPathId(int fkPathId) {
        this.fkPathId = fkPathId;
    }

    public String getName() {
        return name;
    }

    /**
     * toString returns this value, so adapters that show a Player through toString display name
     * rather than playerName.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public String getGoogleId() {
        return googleId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public String getPlayerSkill() {
        return playerSkill;
    }

    public void setPlayerSkill(String playerSkill) {
        this.playerSkill = playerSkill;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlayerName() {
        return playerName;
    }

    /**
     * compare() sorts by this field, not by name.
     */
    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPlayerImage(int playerImage) {
        this.playerImage = playerImage;
    }

    public int getPlayerImage() {
        return playerImage;
    }

    public void setEndorse(int endorse) {
        this.endorse = endorse;
    }

    public int getEndorse() {
        return endorse;
    }

    /**
     * Declared here but still carried through the Parcel and the copy constructor.
     */
    private boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setBattingInfo(PlayerBattingInfo battingInfo) {
        this.battingInfo = battingInfo;
    }

    public PlayerBattingInfo getBattingInfo() {
        return battingInfo;
    }

    public void setBowlingInfo(PlayerBowlingInfo bowlingInfo) {
        this.bowlingInfo = bowlingInfo;
    }

    public PlayerBowlingInfo getBowlingInfo() {
        return bowlingInfo;
    }

    public void setDisplayBtnProfileDetails(boolean displayBtnProfileDetails) {
        this.displayBtnProfileDetails = displayBtnProfileDetails;
    }

    public boolean isDisplayBtnProfileDetails() {
        return displayBtnProfileDetails;
    }

    /**
     * Holds "endorse_type" in the three-argument stats constructor and statsType in the
     * four-argument one.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setIsInSquad(int isInSquad) {
        this.isInSquad = isInSquad;
    }

    public int getIsInSquad() {
        return isInSquad;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getPhotoType() {
        return photoType;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    public int getIsCaptain() {
        return isCaptain;
    }

    public void setIsCaptain(int isCaptain) {
        this.isCaptain = isCaptain;
    }

    public int getIsWicketKeeper() {
        return isWicketKeeper;
    }

    public void setIsWicketKeeper(int isWicketKeeper) {
        this.isWicketKeeper = isWicketKeeper;
    }

    public int getIsSecured() {
        return isSecured;
    }

    public void setIsSecured(int isSecured) {
        this.isSecured = isSecured;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getTotalFour() {
        return totalFour;
    }

    public void setTotalFour(int totalFour) {
        this.totalFour = totalFour;
    }

    public int getTotalSix() {
        return totalSix;
    }

    public void setTotalSix(int totalSix) {
        this.totalSix = totalSix;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getTotalBadgeValues() {
        return totalBadgeValues;
    }

    public void setTotalBadgeValues(int totalBadgeValues) {
        this.totalBadgeValues = totalBadgeValues;
    }

    public String getBadgeIcon() {
        return badgeIcon;
    }

    public void setBadgeIcon(String badgeIcon) {
        this.badgeIcon = badgeIcon;
    }

    public String getOppTeamName() {
        return oppTeamName;
    }

    public void setOppTeamName(String oppTeamName) {
        this.oppTeamName = oppTeamName;
    }

    public int getIsBlock() {
        return isBlock;
    }

    public void setIsBlock(int isBlock) {
        this.isBlock = isBlock;
    }

    public boolean isSubstitute() {
        return isSubstitute;
    }

    /**
     * Both setSquadData and the Cursor constructor call this with true only when the stored value
     * equals 1.
     */
    public void setSubstitute(boolean substitute) {
        isSubstitute = substitute;
    }

    public int getIsEndorsed() {
        return isEndorsed;
    }

    public void setIsEndorsed(int isEndorsed) {
        this.isEndorsed = isEndorsed;
    }

    public int getResHeroIcon() {
        return resHeroIcon;
    }


    public void setResHeroIcon(int resHeroIcon) {
        this.resHeroIcon = resHeroIcon;
    }

    public int getIsPlayerPro() {
        return isPlayerPro;
    }

    /**
     * Set more than once in the stats constructors. The last call, after the stats are built,
     * decides the final value.
     */
    public void setIsPlayerPro(int isPlayerPro) {
        this.isPlayerPro = isPlayerPro;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public String getHeroesType() {
        return heroesType;
    }

    public void setHeroesType(String heroesType) {
        this.heroesType = heroesType;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getStatsBgColor() {
        return statsBgColor;
    }

    public void setStatsBgColor(String statsBgColor) {
        this.statsBgColor = statsBgColor;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public String getOppositeTeamName() {
        return oppositeTeamName;
    }

    public void setOppositeTeamName(String oppositeTeamName) {
        this.oppositeTeamName = oppositeTeamName;
    }

    public int getMatches() {
        return matches;
    }

    public void setMatches(int matches) {
        this.matches = matches;
    }

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public int getWickets() {
        return wickets;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public long getUserRegistrationId() {
        return userRegistrationId;
    }

    public void setUserRegistrationId(long userRegistrationId) {
        this.userRegistrationId = userRegistrationId;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getNationalId() {
        return nationalId;
    }

    public void setNationalId(int nationalId) {
        this.nationalId = nationalId;
    }

    public int getTournamentAwardMappingId() {
        return tournamentAwardMappingId;
    }

    public void setTournamentAwardMappingId(int tournamentAwardMappingId) {
        this.tournamentAwardMappingId = tournamentAwardMappingId;
    }

    /**
     * Read inside the stats constructors right after being set from "tournament_award_id", so it
     * decides the batting, bowling or fielding branch there.
     */
    public int getTournamentAwardId() {
        return tournamentAwardId;
    }

    public void setTournamentAwardId(int tournamentAwardId) {
        this.tournamentAwardId = tournamentAwardId;
    }

    public String getAwardType() {
        return awardType;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    public String getAwardText() {
        return awardText;
    }

    public void setAwardText(String awardText) {
        this.awardText = awardText;
    }

    /**
     * Set only by the three-argument stats constructor; 1 sends it to the award branches and 0
     * allows the flat-figure branches.
     */
    public int getIsTournamentAward() {
        return isTournamentAward;
    }

    public void setIsTournamentAward(int isTournamentAward) {
        this.isTournamentAward = isTournamentAward;
    }

    public String getAssociationTag() {
        return associationTag;
    }

    public void setAssociationTag(String associationTag) {
        this.associationTag = associationTag;
    }

    public String getBowlerCategory() {
        return bowlerCategory;
    }

    public void setBowlerCategory(String bowlerCategory) {
        this.bowlerCategory = bowlerCategory;
    }

    public String getBatterCategory() {
        return batterCategory;
    }

    public void setBatterCategory(String batterCategory) {
        this.batterCategory = batterCategory;
    }

    public String getBowlerCategoryInfo() {
        return bowlerCategoryInfo;
    }

    public void setBowlerCategoryInfo(String bowlerCategoryInfo) {
        this.bowlerCategoryInfo = bowlerCategoryInfo;
    }

    public String getBatterCategoryInfo() {
        return batterCategoryInfo;
    }

    public void setBatterCategoryInfo(String batterCategoryInfo) {
        this.batterCategoryInfo = batterCategoryInfo;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Filled only for fielding awards 7 and 8; otherwise null.
     */
    public ScoreInfo getScoreInfoField() {
        return scoreInfoField;
    }

    public void setScoreInfoField(ScoreInfo scoreInfoField) {
        this.scoreInfoField = scoreInfoField;
    }

    public int getIsRecentlyAdded() {
        return isRecentlyAdded;
    }

    public void setIsRecentlyAdded(int isRecentlyAdded) {
        this.isRecentlyAdded = isRecentlyAdded;
    }

    /**
     * Set only through this setter or the Parcel constructor; no JSON or Cursor path reads it.
     */
    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }


    public String getMVPScore() {
        return MVPScore;
    }

    public void setMVPScore(String MVPScore) {
        this.MVPScore = MVPScore;
    }

    public String getMatchTotalOver() {
        return matchTotalOver;
    }

    public void setMatchTotalOver(String matchTotalOver) {
        this.matchTotalOver = matchTotalOver;
    }
    public int getPrimaryLoginType() {
        return primaryLoginType;
    }

    public void setPrimaryLoginType(int primaryLoginType) {
        this.primaryLoginType = primaryLoginType;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getOrdinal() {
        return ordinal;
    }

    public void setOrdinal(String ordinal) {
        this.ordinal = ordinal;
    }

    /**
     * Wraps the text in small tags with its leading space kept inside. For example, " R" gives
     * "<small> R</small>", which the stat strings above append after the raw value.
     */
    public String getFormattedText(String text) {
        return "<small>" + text + "</small>";
    }

    /**
     * Returns name, which is null for objects built only with playerName, such as those from the
     * award and stats constructors.
     */
    @Override
    public String toString() {
        return getName();
    }
}
