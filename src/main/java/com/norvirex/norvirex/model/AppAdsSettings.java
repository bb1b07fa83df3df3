/*
 * Holds ad configuration values as boxed Integers: flags, counts, seconds and percentages, each
 * tied by @SerializedName to a fixed JSON key for Gson. It also carries those values between
 * Android components as a Parcelable. Values come in through Gson, the setters or the Parcel
 * constructor, and go out through the getters and writeToParcel. The Parcel constructor must read
 * the 45 fields in exactly the order writeToParcel writes them, which is also their declaration
 * order. Every field defaults to 0 except adPumpRefreshRate, which defaults to 12, and no value is
 * validated or clamped anywhere in the class.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Declared final, so no subclass can add state that writeToParcel and the Parcel constructor would
 * fail to carry.
 */
public final class AppAdsSettings implements Parcelable {

    /**
     * Android's unparceling looks up a public static field named CREATOR. Here the field's type is
     * the nested class of the same name, and its private constructor makes this the only instance.
     */
    public static final CREATOR CREATOR = new CREATOR();
    @Expose
    @SerializedName("fb_banner_score_card")
    private Integer fbBannerScoreCard;
    @Expose
    @SerializedName("fb_banner_tournament_details")
    private Integer fbBannerTournamentDetails;
    @Expose
    @SerializedName("fb_banner_player_profile")
    private Integer fbBannerPlayerProfile;
    @Expose
    @SerializedName("admob_banner_my_cricket")
    private Integer admobBannerMyCricket;
    @Expose
    @SerializedName("admob_banner_explore")
    private Integer admobBannerExplore;
    @Expose
    @SerializedName("admob_banner_upcoming_match")
    private Integer admobBannerUpcomingMatch;
    @Expose
    @SerializedName("admob_banner_news_feed")
    private Integer admobBannerNewsFeed;
    @Expose
    @SerializedName("admob_banner_team_profile")
    private Integer admobBannerTeamProfile;
    @Expose
    @SerializedName("admob_banner_for_you")
    private Integer admobBannerForYou;
    @Expose
    @SerializedName("admob_interstitial_cricket_profile")
    private Integer admobInterstitialCricketProfile;
    @Expose
    @SerializedName("admob_interstitial_score_card")
    private Integer admobInterstitialScoreCard;
    @Expose
    @SerializedName("admob_interstitial_tournament_profile")
    private Integer admobInterstitialTournamentProfile;
    /**
     * The overall daily interstitial value is stored separately from the per-screen
     * *_interstitial_ads_per_day values declared further down. The class keeps no relation between
     * them, such as the sum of the per-screen caps staying within this one.
     */
    @Expose
    @SerializedName("admob_interstitial_ads_per_day")
    private Integer admobInterstitialAdsPerDay;
    /**
     * Holds a 0/1-style flag as an Integer, not a boolean, and keeps the "Pumb" spelling from the
     * JSON key. The getter isShowLanbeToBanner() also returns this Integer.
     */
    @Expose
    @SerializedName("is_show_ad_pumb_banner")
    private Integer isShowLanbeToBanner;
    /**
     * Follows the same key-spelling pattern as the banner flag above. It is read through
     * isShowLanbeToInterstitial() and written through setShowLanbeToInterstitial().
     */
    @Expose
    @SerializedName("is_show_ad_pumb_interstitial")
    private Integer isShowLanbeToInterstitial;
    @Expose
    @SerializedName("admob_boundary_tracker_rewarded_ad")
    private Integer admobBoundaryTrackerRewardedAd;
    @Expose
    @SerializedName("admob_banner_watch")
    private Integer admobBannerWatch;
    @Expose
    @SerializedName("admob_banner_ch_leader_board")
    private Integer admobBannerChLeaderBoard;
    @Expose
    @SerializedName("admob_banner_top_performers")
    private Integer admobBannerTopPerformers;
    @Expose
    @SerializedName("admob_banner_table_topper")
    private Integer admobBannerTableTopper;
    @Expose
    @SerializedName("admob_career_ww_rewarded_ad")
    private Integer admobCareerWagonWheelRewardedAd;
    @Expose
    @SerializedName("admob_badge_leader_board_rewarded_ad")
    private Integer admobBadgeLeaderBoardRewardedAd;
    @Expose
    @SerializedName("admob_team_partnership_rewarded_ad")
    private Integer admobTeamPartnershipRewardedAd;
    @Expose
    @SerializedName("admob_player_stats_rewarded_ad")
    private Integer admobPlayerStatsRewardedAd;
    /**
     * Although the key ends in "percentage", nothing here limits the value to 0..100, so a
     * negative value or one above 100 is stored and returned as received.
     */
    @Expose
    @SerializedName("ad_pump_display_percentage")
    private Integer adPumpDisplayPercentage;
    /**
     * The only field whose constructor default is not 0: both constructors start it at 12.
     */
    @Expose
    @SerializedName("ad_pump_refresh_rate")
    private Integer adPumpRefreshRate;
    @Expose
    @SerializedName("ad_pump_interstitial_display_percentage")
    private Integer adPumpInterstitialDisplayPercentage;
    /**
     * This and the next three keys form a related group, but each is stored on its own. Nothing
     * checks their relative sizes or that the per-ad values agree with this one.
     */
    @Expose
    @SerializedName("admob_interstitial_shots")
    private Integer admobInterstitialShots;
    @Expose
    @SerializedName("admob_interstitial_shots_first_ad")
    private Integer admobInterstitialShotsFirstAd;
    @Expose
    @SerializedName("admob_interstitial_shots_second_ad")
    private Integer admobInterstitialShotsSecondAd;
    @Expose
    @SerializedName("admob_interstitial_shots_third_ad")
    private Integer admobInterstitialShotsThirdAd;
    @Expose
    @SerializedName("score_card_interstitial_ads_per_day")
    private Integer scoreCardInterstitialAdsPerDay;
    @Expose
    @SerializedName("tournament_profile_interstitial_ads_per_day")
    private Integer tournamentProfileInterstitialAdsPerDay;
    @Expose
    @SerializedName("cricket_profile_interstitial_ads_per_day")
    private Integer cricketProfileInterstitialAdsPerDay;
    /**
     * Stored as a plain count with default 0. Any unit conversion or lower bound is left to the
     * code that reads it.
     */
    @Expose
    @SerializedName("interstitial_ads_interval_in_seconds")
    private Integer interstitialAdsIntervalInSeconds;
    @Expose
    @SerializedName("admob_banner_match_info")
    private Integer admobBannerMatchInfo;
    @Expose
    @SerializedName("admob_banner_summary_middle")
    private Integer admobBannerSummaryMiddle;
    @Expose
    @SerializedName("admob_banner_summary_bottom")
    private Integer admobBannerSummaryBottom;
    @Expose
    @SerializedName("admob_banner_scorecard")
    private Integer admobBannerScorecard;
    /**
     * This and the next two keys end in "in_seconds". They are stored as whole numbers with no
     * check that, for example, the auto-close value exceeds the compulsory-show value.
     */
    @Expose
    @SerializedName("admob_banner_ad_compulsory_show_in_seconds")
    private Integer admobBannerAdCompulsoryShowInSeconds;
    @Expose
    @SerializedName("admob_banner_ad_auto_close_in_seconds")
    private Integer admobBannerAdAutoCloseInSeconds;
    @Expose
    @SerializedName("admob_banner_first_time_show_in_seconds")
    private Integer admobBannerFirstTimeShowInSeconds;
    @Expose
    @SerializedName("interstitial_ads_per_session")
    private Integer interstitialAdsPerSession;

    /**
     * This pair is declared last and is also read and written last in the parcel. A new field must
     * be added at the same position in both constructors, writeToParcel and the Parcel
     * constructor's read list.
     */
    @Expose
    @SerializedName("admob_interstitial_team_profile")
    private Integer admobInterstitialTeamProfile;
    @Expose
    @SerializedName("team_profile_interstitial_ads_per_day")
    private Integer teamProfileInterstitialAdsPerDay;

    /**
     * Rebuilds an instance from data written by writeToParcel. It reads one value per field with
     * readValue in the same order the writes were made. If a field is added, removed or reordered
     * in one method but not the other, every later slot shifts, and reads return the wrong field's
     * value or fail the Integer cast.
     */
    public AppAdsSettings(Parcel parcel) {
        // These defaults are all replaced by the matching reads below. After construction, each
        // field holds exactly what the parcel carried for its slot.
        fbBannerScoreCard = 0;
        fbBannerTournamentDetails = 0;
        fbBannerPlayerProfile = 0;
        admobBannerMyCricket = 0;
        admobBannerExplore = 0;
        admobBannerUpcomingMatch = 0;
        admobBannerNewsFeed = 0;
        admobBannerTeamProfile = 0;
        admobBannerForYou = 0;
        admobInterstitialCricketProfile = 0;
        admobInterstitialScoreCard = 0;
        admobInterstitialTournamentProfile = 0;
        admobInterstitialAdsPerDay = 0;
        isShowLanbeToBanner = 0;
        isShowLanbeToInterstitial = 0;
        admobBoundaryTrackerRewardedAd = 0;
        admobBannerWatch = 0;
        admobBannerChLeaderBoard = 0;
        admobBannerTopPerformers = 0;
        admobBannerTableTopper = 0;
        admobCareerWagonWheelRewardedAd = 0;
        admobBadgeLeaderBoardRewardedAd = 0;
        admobTeamPartnershipRewardedAd = 0;
        admobPlayerStatsRewardedAd = 0;
        adPumpDisplayPercentage = 0;
        // Overwritten by the read of adPumpRefreshRate further down. If the writer sent null in
        // that slot, the field ends up null, not 12.
        adPumpRefreshRate = 12;
        adPumpInterstitialDisplayPercentage = 0;
        admobInterstitialShots = 0;
        admobInterstitialShotsFirstAd = 0;
        admobInterstitialShotsSecondAd = 0;
        admobInterstitialShotsThirdAd = 0;
        scoreCardInterstitialAdsPerDay = 0;
        tournamentProfileInterstitialAdsPerDay = 0;
        cricketProfileInterstitialAdsPerDay = 0;
        interstitialAdsIntervalInSeconds = 0;
        admobBannerMatchInfo = 0;
        admobBannerSummaryMiddle = 0;
        admobBannerSummaryBottom = 0;
        admobBannerScorecard = 0;
        admobBannerAdCompulsoryShowInSeconds = 0;
        admobBannerAdAutoCloseInSeconds = 0;
        admobBannerFirstTimeShowInSeconds = 0;
        interstitialAdsPerSession = 0;
        admobInterstitialTeamProfile = 0;
        teamProfileInterstitialAdsPerDay = 0;

        // int.class.getClassLoader() returns null because int is a primitive type. An Integer
        // needs no class loader to be read, so this does not change the result. The cast throws
        // ClassCastException if the slot holds a value of another type, which is what a misaligned
        // read order would produce.
        fbBannerScoreCard = (Integer) parcel.readValue(int.class.getClassLoader());
        fbBannerTournamentDetails = (Integer) parcel.readValue(int.class.getClassLoader());
        fbBannerPlayerProfile = (Integer) parcel.readValue(int.class.getClassLoader());
        admobBannerMyCricket = (Integer) parcel.readValue(int.class.getClassLoader());
        admobBannerExplore = (Integer) parcel.readValue(int.class.getClassLoader());
        admobBannerUpcomingMatch = (Integer) parcel.readValue(int.class.getClassLoader());
        admobBannerNewsFeed = (Integer) parcel.readValue(int.class.getClassLoader());
        admobBannerTeamProfile = (Integer) parcel.readValue(int.class.getClassLoader());
        admobBannerForYou = (Integer) parcel.readValue(int.class.getClassLoader());
        admobInterstitialCricketProfile = (Integer) parcel.readValue(int.class.getClassLoader());
        admobInterstitialScoreCard = (Integer) parcel.readValue(int.class.getClassLoader());
        admobInterstitialTournamentProfile = (Integer) parcel.readValue(int.class.getClassLoader());
        admobInterstitialAdsPerDay = (Integer) parcel.readValue(int.class.getClassLoader());
        isShowLanbeToBanner = (Integer) parcel.readValue(int.class.getClassLoader());
        isShowLanbeToInterstitial = (Integer) parcel.readValue(int.class.getClassLoader());
        admobBoundaryTrackerRewardedAd = (Integer) parcel.readValue(int.class.getClassLoader());
        admobBannerWatch = (Integer) parcel.readValue(int.class.getClassLoader());
        admobBannerChLeaderBoard = (Integer) parcel.readValue(int.class.getClassLoader());
        admobBannerTopPerformers = (Integer) parcel.readValue(int.class.getClassLoader());
        admobBannerTableTopper = (Integer) parcel.readValue(int.class.getClassLoader());
        admobCareerWagonWheelRewardedAd = (Integer) parcel.readValue(int.class.getClassLoader());
        admobBadgeLeaderBoardRewardedAd = (Integer) parcel.readValue(int.class.getClassLoader());
        admobTeamPartnershipRewardedAd = (Integer) parcel.readValue(int.class.getClassLoader());
        admobPlayerStatsRewardedAd = (Integer) parcel.readValue(int.class.getClassLoader());
        adPumpDisplayPercentage = (Integer) parcel.readValue(int.class.getClassLoader());
        // Because writeValue marks a null and readValue returns it, a null refresh rate survives
        // the round trip instead of falling back to 12.
        adPumpRefreshRate = (Integer) parcel.readValue(int.class.getClassLoader());
        adPumpInterstitialDisplayPercentage = (Integer) parcel.readValue(int.class.getClassLoader());
        admobInterstitialShots = (Integer) parcel.readValue(int.class.getClassLoader());
        admobInterstitialShotsFirstAd = (Integer) parcel.readValue(int.class.getClassLoader());
        admobInterstitialShotsSecondAd = (Integer) parcel.readValue(int.class.getClassLoader());
        admobInterstitialShotsThirdAd = (Integer) parcel.readValue(int.class.getClassLoader());
        scoreCardInterstitialAdsPerDay = (Integer) parcel.readValue(int.class.getClassLoader());
        tournamentProfileInterstitialAdsPerDay = (Integer) parcel.readValue(int.class.getClassLoader());
        cricketProfileInterstitialAdsPerDay = (Integer) parcel.readValue(int.class.getClassLoader());
        interstitialAdsIntervalInSeconds = (Integer) parcel.readValue(int.class.getClassLoader());
        admobBannerMatchInfo = (Integer) parcel.readValue(int.class.getClassLoader());
        admobBannerSummaryMiddle = (Integer) parcel.readValue(int.class.getClassLoader());
        admobBannerSummaryBottom = (Integer) parcel.readValue(int.class.getClassLoader());
        admobBannerScorecard = (Integer) parcel.readValue(int.class.getClassLoader());
        admobBannerAdCompulsoryShowInSeconds = (Integer) parcel.readValue(int.class.getClassLoader());
        admobBannerAdAutoCloseInSeconds = (Integer) parcel.readValue(int.class.getClassLoader());
        admobBannerFirstTimeShowInSeconds = (Integer) parcel.readValue(int.class.getClassLoader());
        interstitialAdsPerSession = (Integer) parcel.readValue(int.class.getClassLoader());
        admobInterstitialTeamProfile = (Integer) parcel.readValue(int.class.getClassLoader());
        // This is the last of the 45 reads. The parcel's read position is left just after this
        // object's data, so the caller can go on reading whatever follows.
        teamProfileInterstitialAdsPerDay = (Integer) parcel.readValue(int.class.getClassLoader());
    }

    /**
     * Starts every field at a concrete value so that no getter returns null on a fresh instance.
     * Gson uses a no-argument constructor when one exists, so a key missing from the JSON keeps
     * the default set here.
     */
    public AppAdsSettings() {
        fbBannerScoreCard = 0;
        fbBannerTournamentDetails = 0;
        fbBannerPlayerProfile = 0;
        admobBannerMyCricket = 0;
        admobBannerExplore = 0;
        admobBannerUpcomingMatch = 0;
        admobBannerNewsFeed = 0;
        admobBannerTeamProfile = 0;
        admobBannerForYou = 0;
        admobInterstitialCricketProfile = 0;
        admobInterstitialScoreCard = 0;
        admobInterstitialTournamentProfile = 0;
        admobInterstitialAdsPerDay = 0;
        isShowLanbeToBanner = 0;
        isShowLanbeToInterstitial = 0;
        admobBoundaryTrackerRewardedAd = 0;
        admobBannerWatch = 0;
        admobBannerChLeaderBoard = 0;
        admobBannerTopPerformers = 0;
        admobBannerTableTopper = 0;
        admobCareerWagonWheelRewardedAd = 0;
        admobBadgeLeaderBoardRewardedAd = 0;
        admobTeamPartnershipRewardedAd = 0;
        admobPlayerStatsRewardedAd = 0;
        adPumpDisplayPercentage = 0;
        // Matches the Parcel constructor's starting value for this field. Changing the default in
        // one place without the other would make the two construction paths start differently.
        adPumpRefreshRate = 12;
        adPumpInterstitialDisplayPercentage = 0;
        admobInterstitialShots = 0;
        admobInterstitialShotsFirstAd = 0;
        admobInterstitialShotsSecondAd = 0;
        admobInterstitialShotsThirdAd = 0;
        scoreCardInterstitialAdsPerDay = 0;
        tournamentProfileInterstitialAdsPerDay = 0;
        cricketProfileInterstitialAdsPerDay = 0;
        interstitialAdsIntervalInSeconds = 0;
        admobBannerMatchInfo = 0;
        admobBannerSummaryMiddle = 0;
        admobBannerSummaryBottom = 0;
        admobBannerScorecard = 0;
        admobBannerAdCompulsoryShowInSeconds = 0;
        admobBannerAdAutoCloseInSeconds = 0;
        admobBannerFirstTimeShowInSeconds = 0;
        interstitialAdsPerSession = 0;
        admobInterstitialTeamProfile = 0;
        teamProfileInterstitialAdsPerDay = 0;
    }

    /**
     * Like every getter below, it returns the stored Integer reference with no defaulting or range
     * check. The result is null only if a setter, a parcel or the JSON supplied null.
     */
    public final Integer getAdPumpDisplayPercentage() {
        return adPumpDisplayPercentage;
    }

    public final Integer getAdPumpInterstitialDisplayPercentage() {
        return adPumpInterstitialDisplayPercentage;
    }

    /**
     * Returns 12 unless Gson, a setter or a parcel replaced it. Every other field starts at 0.
     */
    public final Integer getAdPumpRefreshRate() {
        return adPumpRefreshRate;
    }

    public final Integer getAdmobBadgeLeaderBoardRewardedAd() {
        return admobBadgeLeaderBoardRewardedAd;
    }

    public final Integer getAdmobBannerAdAutoCloseInSeconds() {
        return admobBannerAdAutoCloseInSeconds;
    }

    public final Integer getAdmobBannerAdCompulsoryShowInSeconds() {
        return admobBannerAdCompulsoryShowInSeconds;
    }

    public final Integer getAdmobBannerChLeaderBoard() {
        return admobBannerChLeaderBoard;
    }

    public final Integer getAdmobBannerExplore() {
        return admobBannerExplore;
    }

    public final Integer getAdmobBannerFirstTimeShowInSeconds() {
        return admobBannerFirstTimeShowInSeconds;
    }

    public final Integer getAdmobBannerForYou() {
        return admobBannerForYou;
    }

    public final Integer getAdmobBannerMatchInfo() {
        return admobBannerMatchInfo;
    }

    public final Integer getAdmobBannerMyCricket() {
        return admobBannerMyCricket;
    }

    public final Integer getAdmobBannerNewsFeed() {
        return admobBannerNewsFeed;
    }

    public final Integer getAdmobBannerScorecard() {
        return admobBannerScorecard;
    }

    public final Integer getAdmobBannerSummaryBottom() {
        return admobBannerSummaryBottom;
    }

    public final Integer getAdmobBannerSummaryMiddle() {
        return admobBannerSummaryMiddle;
    }

    public final Integer getAdmobBannerTableTopper() {
        return admobBannerTableTopper;
    }

    public final Integer getAdmobBannerTeamProfile() {
        return admobBannerTeamProfile;
    }

    public final Integer getAdmobBannerTopPerformers() {
        return admobBannerTopPerformers;
    }

    public final Integer getAdmobBannerUpcomingMatch() {
        return admobBannerUpcomingMatch;
    }

    public final Integer getAdmobBannerWatch() {
        return admobBannerWatch;
    }

    public final Integer getAdmobBoundaryTrackerRewardedAd() {
        return admobBoundaryTrackerRewardedAd;
    }

    public final Integer getAdmobCareerWagonWheelRewardedAd() {
        return admobCareerWagonWheelRewardedAd;
    }

    /**
     * Returns the raw configured value. Counting how many ads were already shown, and stopping at
     * this value, is not done in this class.
     */
    public final Integer getAdmobInterstitialAdsPerDay() {
        return admobInterstitialAdsPerDay;
    }

    public final Integer getAdmobInterstitialCricketProfile() {
        return admobInterstitialCricketProfile;
    }

    public final Integer getAdmobInterstitialScoreCard() {
        return admobInterstitialScoreCard;
    }

    public final Integer getAdmobInterstitialShots() {
        return admobInterstitialShots;
    }

    public final Integer getAdmobInterstitialShotsFirstAd() {
        return admobInterstitialShotsFirstAd;
    }

    public final Integer getAdmobInterstitialShotsSecondAd() {
        return admobInterstitialShotsSecondAd;
    }

    public final Integer getAdmobInterstitialShotsThirdAd() {
        return admobInterstitialShotsThirdAd;
    }

    public final Integer getAdmobInterstitialTeamProfile() {
        return admobInterstitialTeamProfile;
    }

    public final Integer getAdmobInterstitialTournamentProfile() {
        return admobInterstitialTournamentProfile;
    }

    public final Integer getAdmobPlayerStatsRewardedAd() {
        return admobPlayerStatsRewardedAd;
    }

    public final Integer getAdmobTeamPartnershipRewardedAd() {
        return admobTeamPartnershipRewardedAd;
    }

    public final Integer getCricketProfileInterstitialAdsPerDay() {
        return cricketProfileInterstitialAdsPerDay;
    }

    /**
     * The three fb* values are stored and parcelled the same way as the admob* values. No field in
     * this class depends on another.
     */
    public final Integer getFbBannerPlayerProfile() {
        return fbBannerPlayerProfile;
    }

    public final Integer getFbBannerScoreCard() {
        return fbBannerScoreCard;
    }

    public final Integer getFbBannerTournamentDetails() {
        return fbBannerTournamentDetails;
    }

    public final Integer getInterstitialAdsIntervalInSeconds() {
        return interstitialAdsIntervalInSeconds;
    }

    public final Integer getInterstitialAdsPerSession() {
        return interstitialAdsPerSession;
    }

    public final Integer getScoreCardInterstitialAdsPerDay() {
        return scoreCardInterstitialAdsPerDay;
    }

    public final Integer getTeamProfileInterstitialAdsPerDay() {
        return teamProfileInterstitialAdsPerDay;
    }

    public final Integer getTournamentProfileInterstitialAdsPerDay() {
        return tournamentProfileInterstitialAdsPerDay;
    }

    /**
     * Despite the "is" prefix, returns an Integer rather than a boolean. Callers test it against a
     * number such as 1, and must handle null before unboxing.
     */
    public final Integer isShowLanbeToBanner() {
        return isShowLanbeToBanner;
    }

    /**
     * Same contract as isShowLanbeToBanner(): returns an Integer flag, possibly null, with no
     * conversion to boolean.
     */
    public final Integer isShowLanbeToInterstitial() {
        return isShowLanbeToInterstitial;
    }

    /**
     * Like every setter here, it stores the given reference as is, with no validation. A null is
     * accepted, returned by the getter and written to the parcel as null.
     */
    public final void setAdPumpDisplayPercentage(Integer num) {
        adPumpDisplayPercentage = num;
    }

    public final void setAdPumpInterstitialDisplayPercentage(Integer num) {
        adPumpInterstitialDisplayPercentage = num;
    }

    /**
     * Passing null discards the default of 12. Nothing in this class restores it, since neither
     * the getter nor writeToParcel substitutes a default.
     */
    public final void setAdPumpRefreshRate(Integer num) {
        adPumpRefreshRate = num;
    }

    public final void setAdmobBadgeLeaderBoardRewardedAd(Integer num) {
        admobBadgeLeaderBoardRewardedAd = num;
    }

    public final void setAdmobBannerAdAutoCloseInSeconds(Integer num) {
        admobBannerAdAutoCloseInSeconds = num;
    }

    public final void setAdmobBannerAdCompulsoryShowInSeconds(Integer num) {
        admobBannerAdCompulsoryShowInSeconds = num;
    }

    public final void setAdmobBannerChLeaderBoard(Integer num) {
        admobBannerChLeaderBoard = num;
    }

    public final void setAdmobBannerExplore(Integer num) {
        admobBannerExplore = num;
    }

    public final void setAdmobBannerFirstTimeShowInSeconds(Integer num) {
        admobBannerFirstTimeShowInSeconds = num;
    }

    public final void setAdmobBannerForYou(Integer num) {
        admobBannerForYou = num;
    }

    public final void setAdmobBannerMatchInfo(Integer num) {
        admobBannerMatchInfo = num;
    }

    public final void setAdmobBannerMyCricket(Integer num) {
        admobBannerMyCricket = num;
    }

    public final void setAdmobBannerNewsFeed(Integer num) {
        admobBannerNewsFeed = num;
    }

    public final void setAdmobBannerScorecard(Integer num) {
        admobBannerScorecard = num;
    }

    public final void setAdmobBannerSummaryBottom(Integer num) {
        admobBannerSummaryBottom = num;
    }

    public final void setAdmobBannerSummaryMiddle(Integer num) {
        admobBannerSummaryMiddle = num;
    }

    public final void setAdmobBannerTableTopper(Integer num) {
        admobBannerTableTopper = num;
    }

    public final void setAdmobBannerTeamProfile(Integer num) {
        admobBannerTeamProfile = num;
    }

    public final void setAdmobBannerTopPerformers(Integer num) {
        admobBannerTopPerformers = num;
    }

    public final void setAdmobBannerUpcomingMatch(Integer num) {
        admobBannerUpcomingMatch = num;
    }

    public final void setAdmobBannerWatch(Integer num) {
        admobBannerWatch = num;
    }

    public final void setAdmobBoundaryTrackerRewardedAd(Integer num) {
        admobBoundaryTrackerRewardedAd = num;
    }

    public final void setAdmobCareerWagonWheelRewardedAd(Integer num) {
        admobCareerWagonWheelRewardedAd = num;
    }

    /**
     * Overwrites only the overall daily value. The per-screen daily values keep whatever they held
     * before.
     */
    public final void setAdmobInterstitialAdsPerDay(Integer num) {
        admobInterstitialAdsPerDay = num;
    }

    public final void setAdmobInterstitialCricketProfile(Integer num) {
        admobInterstitialCricketProfile = num;
    }

    public final void setAdmobInterstitialScoreCard(Integer num) {
        admobInterstitialScoreCard = num;
    }

    public final void setAdmobInterstitialShots(Integer num) {
        admobInterstitialShots = num;
    }

    public final void setAdmobInterstitialShotsFirstAd(Integer num) {
        admobInterstitialShotsFirstAd = num;
    }

    public final void setAdmobInterstitialShotsSecondAd(Integer num) {
        admobInterstitialShotsSecondAd = num;
    }

    public final void setAdmobInterstitialShotsThirdAd(Integer num) {
        admobInterstitialShotsThirdAd = num;
    }

    public final void setAdmobInterstitialTeamProfile(Integer num) {
        admobInterstitialTeamProfile = num;
    }

    public final void setAdmobInterstitialTournamentProfile(Integer num) {
        admobInterstitialTournamentProfile = num;
    }

    public final void setAdmobPlayerStatsRewardedAd(Integer num) {
        admobPlayerStatsRewardedAd = num;
    }

    public final void setAdmobTeamPartnershipRewardedAd(Integer num) {
        admobTeamPartnershipRewardedAd = num;
    }

    public final void setCricketProfileInterstitialAdsPerDay(Integer num) {
        cricketProfileInterstitialAdsPerDay = num;
    }

    public final void setFbBannerPlayerProfile(Integer num) {
        fbBannerPlayerProfile = num;
    }

    public final void setFbBannerScoreCard(Integer num) {
        fbBannerScoreCard = num;
    }

    public final void setFbBannerTournamentDetails(Integer num) {
        fbBannerTournamentDetails = num;
    }

    /**
     * Takes any Integer, including 0 or a negative number, and keeps it unchanged.
     */
    public final void setInterstitialAdsIntervalInSeconds(Integer num) {
        interstitialAdsIntervalInSeconds = num;
    }

    public final void setInterstitialAdsPerSession(Integer num) {
        interstitialAdsPerSession = num;
    }

    public final void setScoreCardInterstitialAdsPerDay(Integer num) {
        scoreCardInterstitialAdsPerDay = num;
    }

    /**
     * Setter name drops the "is" prefix, while the getter keeps it as isShowLanbeToBanner().
     */
    public final void setShowLanbeToBanner(Integer num) {
        isShowLanbeToBanner = num;
    }

    /**
     * Pairs with the getter isShowLanbeToInterstitial(), dropping the "is" prefix in the same way
     * as the banner setter.
     */
    public final void setShowLanbeToInterstitial(Integer num) {
        isShowLanbeToInterstitial = num;
    }

    public final void setTeamProfileInterstitialAdsPerDay(Integer num) {
        teamProfileInterstitialAdsPerDay = num;
    }

    public final void setTournamentProfileInterstitialAdsPerDay(Integer num) {
        tournamentProfileInterstitialAdsPerDay = num;
    }

    /**
     * Returns 0 because every field is an Integer and none of them is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 45 fields in declaration order with writeValue, which tags each value with its
     * type so that null and Integer are told apart on read. The flags argument i is not used. The
     * Parcel constructor depends on this exact order, so the two lists must change together.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(fbBannerScoreCard);
        parcel.writeValue(fbBannerTournamentDetails);
        parcel.writeValue(fbBannerPlayerProfile);
        parcel.writeValue(admobBannerMyCricket);
        parcel.writeValue(admobBannerExplore);
        parcel.writeValue(admobBannerUpcomingMatch);
        parcel.writeValue(admobBannerNewsFeed);
        parcel.writeValue(admobBannerTeamProfile);
        parcel.writeValue(admobBannerForYou);
        parcel.writeValue(admobInterstitialCricketProfile);
        parcel.writeValue(admobInterstitialScoreCard);
        parcel.writeValue(admobInterstitialTournamentProfile);
        parcel.writeValue(admobInterstitialAdsPerDay);
        parcel.writeValue(isShowLanbeToBanner);
        parcel.writeValue(isShowLanbeToInterstitial);
        parcel.writeValue(admobBoundaryTrackerRewardedAd);
        parcel.writeValue(admobBannerWatch);
        parcel.writeValue(admobBannerChLeaderBoard);
        parcel.writeValue(admobBannerTopPerformers);
        parcel.writeValue(admobBannerTableTopper);
        parcel.writeValue(admobCareerWagonWheelRewardedAd);
        parcel.writeValue(admobBadgeLeaderBoardRewardedAd);
        parcel.writeValue(admobTeamPartnershipRewardedAd);
        parcel.writeValue(admobPlayerStatsRewardedAd);
        parcel.writeValue(adPumpDisplayPercentage);
        parcel.writeValue(adPumpRefreshRate);
        parcel.writeValue(adPumpInterstitialDisplayPercentage);
        parcel.writeValue(admobInterstitialShots);
        parcel.writeValue(admobInterstitialShotsFirstAd);
        parcel.writeValue(admobInterstitialShotsSecondAd);
        parcel.writeValue(admobInterstitialShotsThirdAd);
        parcel.writeValue(scoreCardInterstitialAdsPerDay);
        parcel.writeValue(tournamentProfileInterstitialAdsPerDay);
        parcel.writeValue(cricketProfileInterstitialAdsPerDay);
        parcel.writeValue(interstitialAdsIntervalInSeconds);
        parcel.writeValue(admobBannerMatchInfo);
        parcel.writeValue(admobBannerSummaryMiddle);
        parcel.writeValue(admobBannerSummaryBottom);
        parcel.writeValue(admobBannerScorecard);
        parcel.writeValue(admobBannerAdCompulsoryShowInSeconds);
        parcel.writeValue(admobBannerAdAutoCloseInSeconds);
        parcel.writeValue(admobBannerFirstTimeShowInSeconds);
        parcel.writeValue(interstitialAdsPerSession);
        parcel.writeValue(admobInterstitialTeamProfile);
        parcel.writeValue(teamProfileInterstitialAdsPerDay);
    }

    /**
     * Implements Parcelable.Creator for this class and is reached through the static CREATOR
     * field. The private constructor keeps any other code from making further instances.
     */
    public static final class CREATOR implements Parcelable.Creator<AppAdsSettings> {
        private CREATOR() {
        }

        /**
         * Delegates to the Parcel constructor. The parcel's read position must already sit at the
         * start of the values writeToParcel produced, or every field is read from the wrong slot.
         */
        @Override
        public AppAdsSettings createFromParcel(Parcel parcel) {
            return new AppAdsSettings(parcel);
        }

        /**
         * Returns an array of length i whose slots are all null. Callers fill it with instances
         * themselves.
         */
        @Override
        public AppAdsSettings[] newArray(int i) {
            return new AppAdsSettings[i];
        }
    }
}
