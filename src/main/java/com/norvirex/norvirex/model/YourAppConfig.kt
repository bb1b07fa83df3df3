/*
 * Holds the app-wide configuration that Gson fills from a JSON object, matching each property to
 * the snake_case key in its @SerializedName. Most entries are Int feature flags, with hex colour
 * strings, label texts, URLs and three lists besides. The class is Parcelable so a loaded config
 * can travel in an Intent or Bundle. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. isProAndInsightsFeature combines one flag with the login and pro
 * state held by the NorviRex singleton.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.NorviRex
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The no-argument primary constructor lets Gson start from these property defaults, so a key
 * missing from the JSON keeps its default, while a key sent as JSON null sets the property to
 * null.
 */
class YourAppConfig() : Parcelable {
    @SerializedName("your_app_config_id")
    @Expose
    var yourAppConfigId: Int? = 0

    /**
     * The JSON keys name screen areas, while the properties use Android theme names:
     * navigation_color fills colorPrimary, statusbar_color fills colorPrimaryDark and common_color
     * fills colorAccent.
     */
    @SerializedName("navigation_color")
    @Expose
    var colorPrimary: String? = "#BB4225"

    @SerializedName("statusbar_color")
    @Expose
    var colorPrimaryDark: String? = "#96352B"

    @SerializedName("common_color")
    @Expose
    var colorAccent: String? = "#BB4235"

    /**
     * The is_having_* flags are Ints, not Booleans; isProAndInsightsFeature treats exactly 1 as
     * on, so 0, null or any other number is off there.
     */
    @SerializedName("is_having_team_and_player")
    @Expose
    var isHavingTeamAndPlayer: Int? = 0

    @SerializedName("is_having_search")
    @Expose
    var isHavingSearch: Int? = 0

    @SerializedName("is_having_scoring")
    @Expose
    var isHavingScoring: Int? = 0

    @SerializedName("is_having_league_option")
    @Expose
    var isHavingLeagueOption: Int? = 0

    @SerializedName("is_having_tours_option")
    @Expose
    var isHavingToursOption: Int? = 0

    @SerializedName("is_having_ground_option")
    @Expose
    var isHavingGroundOption: Int? = 0

    @SerializedName("is_having_new_add_team_flow")
    @Expose
    var isHavingNewAddTeamFlow: Int? = 0

    @SerializedName("is_having_insights")
    @Expose
    var isHavingInsights: Int? = 0

    @SerializedName("career_level_wagon_wheel")
    @Expose
    var careerLevelWagonWheel: Int? = 0

    @SerializedName("is_having_five_seven_ball_over")
    @Expose
    var isHavingFiveSevenBallOver: Int? = 0

    @SerializedName("app_website")
    @Expose
    var appWebsite: String? = ""

    @SerializedName("office_address")
    @Expose
    var officeAddress: String? = ""

    @SerializedName("leagues_option_text")
    @Expose
    var leaguesOptionText: String? = ""

    @SerializedName("is_add_team_without_verify_number")
    @Expose
    var isAddTeamWithoutVerifyNumber: Int? = 0

    @SerializedName("is_having_leaderboard")
    @Expose
    var isHavingLeaderboard: Int? = 0

    @SerializedName("is_association_id")
    @Expose
    var isAssociationId: Int? = 0

    @SerializedName("is_school_id")
    @Expose
    var isSchoolId: Int? = 0

    @SerializedName("is_national_id")
    @Expose
    var isNationalid: Int? = 0

    @SerializedName("association_id_title_text")
    @Expose
    var associationIdTitleText: String? = ""

    @SerializedName("school_id_title_text")
    @Expose
    var schoolIdTitleText: String? = ""

    @SerializedName("national_id_title_text")
    @Expose
    var nationalIdTitleText: String? = ""

    @SerializedName("mqtt_url")
    @Expose
    var mqttUrl: String? = ""

    /**
     * Each list defaults to an empty ArrayList, which the Parcel constructor later fills in place
     * with readList.
     */
    @SerializedName("social_media")
    @Expose
    var socialMedia: ArrayList<YourAppSocialMediaData?>? = ArrayList()

    @SerializedName("contact_us_data")
    @Expose
    var contactUsData: List<YourAppContactUsData?>? = ArrayList()

    @SerializedName("bottom_navigation")
    @Expose
    var bottomNavigation: List<TitleValueModel?>? = ArrayList()

    @SerializedName("is_having_notification")
    @Expose
    var isHavingNotification: Int? = 0

    @SerializedName("is_child_association_filter_apply")
    @Expose
    var isChildAssociationFilterApply: Int? = 0

    @SerializedName("is_child_association_global_search_apply")
    @Expose
    var isChildAssociationGlobalSearchApply: Int? = 0

    @SerializedName("is_having_player_registration")
    @Expose
    var isHavingPlayerRegistration: Int? = 0

    @SerializedName("is_having_umpire_registration")
    @Expose
    var isHavingUmpireRegistration: Int? = 0

    @SerializedName("is_having_mvp")
    @Expose
    var isHavingMVP: Int? = 0

    @SerializedName("is_having_livestream")
    @Expose
    var isHavingLivestream: Int? = 0

    @SerializedName("is_having_verify_player_feature_enabled")
    @Expose
    var isHavingVerifyPlayerFeatureEnabled: Int? = 0

    @SerializedName("is_display_association_player_registration_id")
    @Expose
    var isDisplayAssociationRegistrationId: Int? = 0

    @SerializedName("is_allowed_to_share_deep_link")
    @Expose
    var isAllowedToShareDeepLink: Int? = 0

    @SerializedName("landing_screen_type")
    @Expose
    var landingScreenType: Int? = 0

    @SerializedName("admob_banner_match_info")
    @Expose
    var admobBannerMatchInfo: Int? = 0

    @SerializedName("save_player_filter")
    @Expose
    var savePlayerFilter: Int? = 0

    /**
     * The query the marketplace requests send along (the seller profile's "query").
     */
    @SerializedName("market_place_query_param")
    @Expose
    private var marketPlaceQueryParam: String? = ""

    /**
     * This is the only outside way to read the marketplace query, because the property is private;
     * it is set only by Gson or by the Parcel constructor.
     */
    fun getMarketPlaceQueryParam(): String? = marketPlaceQueryParam

   /**
    * Unlike the other properties, this one has no Gson annotations, yet it is still written second
    * in the parcel.
    */
   var childAssociationIds : String? = null

    /**
     * Returns true only when all three checks pass; for example, with isHavingInsights = 1, a
     * logged-in user and currentUser.isPro = 1 the result is true. The && short-circuits, so when
     * the flag is 0 or null the NorviRex singleton is never queried.
     */
    fun isProAndInsightsFeature(): Boolean {
        if (isHavingInsights == 1 && !NorviRex.getInstance().isUserLoggedOut()
            && NorviRex.getInstance().currentUser.isPro == 1)
            return true
        return false
    }

    /**
     * Calling this() first runs every property initializer, which gives readList the empty lists
     * it appends into. Each readValue then takes the next value in the order writeToParcel used.
     * If a field is added or moved in only one of the two methods, every later field gets the
     * wrong value or the cast fails.
     */
    constructor(parcel: Parcel) : this() {
        // readValue returns the boxed Integer, or null when null was written, so the nullable
        // casts keep nulls intact.
        yourAppConfigId = parcel.readValue(Int::class.java.classLoader) as Int?
        childAssociationIds = parcel.readValue(String::class.java.classLoader) as String?
        colorPrimary = parcel.readValue(String::class.java.classLoader) as String?
        colorPrimaryDark = parcel.readValue(String::class.java.classLoader) as String?
        colorAccent = parcel.readValue(String::class.java.classLoader) as String?
        isHavingTeamAndPlayer = parcel.readValue(Int::class.java.classLoader) as Int?
        isHavingSearch = parcel.readValue(Int::class.java.classLoader) as Int?
        isHavingScoring = parcel.readValue(Int::class.java.classLoader) as Int?
        isHavingLeagueOption = parcel.readValue(Int::class.java.classLoader) as Int?
        isHavingToursOption = parcel.readValue(Int::class.java.classLoader) as Int?
        isHavingGroundOption = parcel.readValue(Int::class.java.classLoader) as Int?
        isHavingNewAddTeamFlow = parcel.readValue(Int::class.java.classLoader) as Int?
        isHavingInsights = parcel.readValue(Int::class.java.classLoader) as Int?
        careerLevelWagonWheel = parcel.readValue(Int::class.java.classLoader) as Int?
        isHavingFiveSevenBallOver = parcel.readValue(Int::class.java.classLoader) as Int?
        appWebsite = parcel.readValue(String::class.java.classLoader) as String?
        officeAddress = parcel.readValue(String::class.java.classLoader) as String?
        leaguesOptionText = parcel.readValue(String::class.java.classLoader) as String?
        isAddTeamWithoutVerifyNumber = parcel.readValue(Int::class.java.classLoader) as Int?
        isHavingLeaderboard = parcel.readValue(Int::class.java.classLoader) as Int?
        isAssociationId = parcel.readValue(Int::class.java.classLoader) as Int?
        isSchoolId = parcel.readValue(Int::class.java.classLoader) as Int?
        isNationalid = parcel.readValue(Int::class.java.classLoader) as Int?
        associationIdTitleText = parcel.readValue(String::class.java.classLoader) as String?
        schoolIdTitleText = parcel.readValue(String::class.java.classLoader) as String?
        nationalIdTitleText = parcel.readValue(String::class.java.classLoader) as String?
        mqttUrl = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(socialMedia as List<*>, YourAppSocialMediaData::class.java.classLoader)
        // Appending into the list made by the initializer works even though the property type is a
        // read-only List, because at runtime it is an ArrayList.
        parcel.readList(contactUsData as List<*>, YourAppContactUsData::class.java.classLoader)
        // The class loader passed here lets Parcel rebuild each TitleValueModel element.
        parcel.readList(bottomNavigation as List<*>, TitleValueModel::class.java.classLoader)
        // The scalar fields resume here, after the three lists, exactly matching the write order.
        isHavingNotification = parcel.readValue(Int::class.java.classLoader) as Int?
        isChildAssociationFilterApply = parcel.readValue(Int::class.java.classLoader) as Int?
        isChildAssociationGlobalSearchApply = parcel.readValue(Int::class.java.classLoader) as Int?
        isHavingPlayerRegistration = parcel.readValue(Int::class.java.classLoader) as Int?
        isHavingUmpireRegistration = parcel.readValue(Int::class.java.classLoader) as Int?
        isHavingMVP = parcel.readValue(Int::class.java.classLoader) as Int?
        isHavingLivestream = parcel.readValue(Int::class.java.classLoader) as Int?
        isHavingVerifyPlayerFeatureEnabled = parcel.readValue(Int::class.java.classLoader) as Int?
        isDisplayAssociationRegistrationId = parcel.readValue(Int::class.java.classLoader) as Int?
        isAllowedToShareDeepLink = parcel.readValue(Int::class.java.classLoader) as Int?
        landingScreenType = parcel.readValue(Int::class.java.classLoader) as Int?
        admobBannerMatchInfo = parcel.readValue(Int::class.java.classLoader) as Int?
        savePlayerFilter = parcel.readValue(Int::class.java.classLoader) as Int?
        marketPlaceQueryParam = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * writeValue records a type tag before each value, so a null Int or String is written as null,
     * and readValue in the constructor returns null for it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(yourAppConfigId)
        // childAssociationIds goes second, right after the id, not in property order; the
        // constructor reads it in that same slot.
        parcel.writeValue(childAssociationIds)
        parcel.writeValue(colorPrimary)
        parcel.writeValue(colorPrimaryDark)
        parcel.writeValue(colorAccent)
        parcel.writeValue(isHavingTeamAndPlayer)
        parcel.writeValue(isHavingSearch)
        parcel.writeValue(isHavingScoring)
        parcel.writeValue(isHavingLeagueOption)
        parcel.writeValue(isHavingToursOption)
        parcel.writeValue(isHavingGroundOption)
        parcel.writeValue(isHavingNewAddTeamFlow)
        parcel.writeValue(isHavingInsights)
        parcel.writeValue(careerLevelWagonWheel)
        parcel.writeValue(isHavingFiveSevenBallOver)
        parcel.writeValue(appWebsite)
        parcel.writeValue(officeAddress)
        parcel.writeValue(leaguesOptionText)
        parcel.writeValue(isAddTeamWithoutVerifyNumber)
        parcel.writeValue(isHavingLeaderboard)
        parcel.writeValue(isAssociationId)
        parcel.writeValue(isSchoolId)
        parcel.writeValue(isNationalid)
        parcel.writeValue(associationIdTitleText)
        parcel.writeValue(schoolIdTitleText)
        parcel.writeValue(nationalIdTitleText)
        parcel.writeValue(mqttUrl)
        // writeList writes the element count and then each element through writeValue, so every
        // list element must be a type Parcel can write.
        parcel.writeList(socialMedia)
        parcel.writeList(contactUsData)
        parcel.writeList(bottomNavigation)
        parcel.writeValue(isHavingNotification)
        parcel.writeValue(isChildAssociationFilterApply)
        parcel.writeValue(isChildAssociationGlobalSearchApply)
        parcel.writeValue(isHavingPlayerRegistration)
        parcel.writeValue(isHavingUmpireRegistration)
        parcel.writeValue(isHavingMVP)
        parcel.writeValue(isHavingLivestream)
        parcel.writeValue(isHavingVerifyPlayerFeatureEnabled)
        parcel.writeValue(isDisplayAssociationRegistrationId)
        parcel.writeValue(isAllowedToShareDeepLink)
        parcel.writeValue(landingScreenType)
        parcel.writeValue(admobBannerMatchInfo)
        parcel.writeValue(savePlayerFilter)
        // The private marketplace query is written last, and the constructor reads it last as
        // well.
        parcel.writeValue(marketPlaceQueryParam)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a Parcelable's creator through a static field named CREATOR; naming the
     * companion object CREATOR exposes it under that name.
     */
    companion object CREATOR : Parcelable.Creator<YourAppConfig> {
        /**
         * This delegates to the Parcel constructor, which reads the fields back in write order.
         */
        override fun createFromParcel(parcel: Parcel): YourAppConfig {
            return YourAppConfig(parcel)
        }

        /**
         * Returns an array of nulls that the Parcel code fills with configs when unparcelling an
         * array.
         */
        override fun newArray(size: Int): Array<YourAppConfig?> {
            return arrayOfNulls(size)
        }
    }
}
