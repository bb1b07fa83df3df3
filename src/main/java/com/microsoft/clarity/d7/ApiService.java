/*
 * Declares each server request as a Retrofit method that returns an unstarted Call<JsonObject>;
 * ApiClient.createService can build the implementation, writing bodies with Gson and calling back
 * on the main thread. A method only builds the Call, and nothing goes out until the caller runs
 * it, for example by passing it with a tag to ApiClient.enqueue. Many paths are declared by more
 * than one method or overload, and some overloads with one name reach different paths, so the
 * argument list picks the endpoint. Retrofit leaves out a query value or header whose value is
 * null, while primitive int and boolean parameters are always sent.
 */
package com.microsoft.clarity.d7;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvirex.norvirex.api.request.AddCoachToAcademyRequest;
import com.norvirex.norvirex.api.request.AddPlayerToTeamRequest;
import com.norvirex.norvirex.api.request.AddPlayerToTeamRequestWithSecurity;
import com.norvirex.norvirex.api.request.AddTeamRequest;
import com.norvirex.norvirex.api.request.AddUmpireRequest;
import com.norvirex.norvirex.api.request.CheckUserCreateMatchRequest;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.ContactUsRequest;
import com.norvirex.norvirex.api.request.CreateMatchOfficialRequest;
import com.norvirex.norvirex.api.request.CreateMatchRequest;
import com.norvirex.norvirex.api.request.EndorsePlayerRequest;
import com.norvirex.norvirex.api.request.GenerateNrrRequest;
import com.norvirex.norvirex.api.request.GiveRating;
import com.norvirex.norvirex.api.request.MatchPauseRequest;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.request.ResendOtpRequest;
import com.norvirex.norvirex.api.request.ServicesContactLogRequest;
import com.norvirex.norvirex.api.request.SetMatchEndRequest;
import com.norvirex.norvirex.api.request.SetTournamentHeroRequest;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.api.request.SigninPinRequest;
import com.norvirex.norvirex.api.request.TournamentInterest;
import com.norvirex.norvirex.api.request.UpdateNorviRexRequest;
import com.norvirex.norvirex.api.request.UpdatePlayerProfileInTeamRequest;
import com.norvirex.norvirex.api.request.UpdatePlayerViaNationalIdRequest;
import com.norvirex.norvirex.api.request.UpdateProfileRequest;
import com.norvirex.norvirex.api.request.UpdateSellerProfileRequest;
import com.norvirex.norvirex.api.request.UpdateTeamRequest;
import com.norvirex.norvirex.api.request.UpdateTournamentAwardRequestKt;
import com.norvirex.norvirex.api.request.UploadContactRequest;
import com.norvirex.norvirex.model.AcademyRegistrationRequest;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.UpdatePaymentRequestKt;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The app's server API as a Retrofit interface (NorviRex.apiService). Each method is one request,
 * named by the screens that call it. The path names the call as its callers know it: the tag
 * they hand to d7.a.b with it where that tag is the call's own (screens often reuse one tag for
 * several calls), else the method's name or a name after its readable siblings; methods that
 * are one call share one path. The first argument of each is this device's id (z6.v.m4), sent
 * as the device-id header; the access token follows as the authorization header where the
 * request is a logged-in user's.
 */
public interface ApiService {

    /**
     * Asks the server to send a login code to the mobile number of the request.
     */
    @POST("user/send-mobile-otp")
    Call<JsonObject> sendMobileOtp(@Header("device-id") String deviceId, @Body JsonObject request);

    /**
     * Asks the server to send the login code again.
     */
    @POST("user/resend-mobile-otp")
    Call<JsonObject> reSendMobileOtp(@Header("device-id") String deviceId, @Body JsonObject request);

    /**
     * Checks the login code; the answer carries the user and their access token.
     */
    @POST("user/verify-mobile-otp")
    Call<JsonObject> verifyMobileOtp(@Header("device-id") String deviceId, @Body JsonObject request);

    /**
     * Saves the logged-in user's profile (name, email...).
     */
    @POST("user/update-profile")
    Call<JsonObject> updateProfile(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body UpdateProfileRequest request);

    /**
     * GET with playerId and matchId as query values; a null one is dropped from the URL rather
     * than sent empty.
     */
    @GET("get_top_performer_profile_mini")
    Call<JsonObject> getTopPerformerProfileMini(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId, @Query("matchId") Integer matchId);

    /**
     * filterValue goes as a plain query string; Retrofit URL-encodes it, so callers pass it
     * unencoded.
     */
    @GET("getFilteredWagonWheelData")
    Call<JsonObject> getFilteredWagonWheelData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId, @Query("playerId") Integer playerId, @Query("filterValue") String filterValue);

    /**
     * Same path as setMarketPlaceFeedBookmark and setMarketPlaceFeedLike, with id and bookmark
     * typed as Strings; the POST carries them in the URL and sends an empty body.
     */
    @POST("setMarketPlaceFeedBookmark")
    Call<JsonObject> setMarketPlaceFeedBookmarkAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("id") String id, @Query("bookmark") String bookmark);

    /**
     * Same ten query values as getMonthlyTopPerformerProfileMini on its own path; weekMonth is
     * passed as given and any null filter such as ballType or overSlot is omitted.
     */
    @GET("get_weekly_top_performer_profile_mini")
    Call<JsonObject> getWeeklyTopPerformerProfileMini(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("countryId") Integer countryId, @Query("stateId") Integer stateId, @Query("cityId") Integer cityId, @Query("year") Integer year, @Query("weekMonth") Integer weekMonth, @Query("ballType") String ballType, @Query("overSlot") String overSlot, @Query("playerId") Integer playerId);

    /**
     * Reads by GET on cancel_booking_data; cancelBooking is the POST on another path that takes a
     * JSON body.
     */
    @GET("cancel_booking_data")
    Call<JsonObject> cancelBookingData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("bookingId") Integer bookingId);

    /**
     * The JsonObject body is written by the converter as it stands; a null body is never sent,
     * since Retrofit fails the call with an IllegalArgumentException.
     */
    @POST("cancelBooking")
    Call<JsonObject> cancelBooking(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject request);

    /**
     * Body is a CheckUserCreateMatchRequest bean, serialized field by field by the converter in
     * use (Gson when built by ApiClient).
     */
    @POST("check_user_create_match")
    Call<JsonObject> checkUserCreateMatch(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body CheckUserCreateMatchRequest request);

    /**
     * Overload with roundId, matchId and tournamentId; the one-argument overload sends only
     * tournamentId. roundId is an Object, so its toString() is what goes in the URL.
     */
    @GET("getTournamentGroups")
    Call<JsonObject> getTournamentGroups(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("roundId") Object roundId, @Query("matchId") Integer matchId, @Query("tournamentId") Integer tournamentId);

    /**
     * challengeId travels in the query string and the POST body is empty; rejectChallenge and
     * cancelChallenge take the same argument on their own paths.
     */
    @POST("acceptChallenge")
    Call<JsonObject> acceptChallenge(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("challengeId") Integer challengeId);

    /**
     * playerId as a query value on a bodiless POST, the same shape as blockChatUser and
     * unblockChatUser.
     */
    @POST("acceptChatRequest")
    Call<JsonObject> acceptChatRequest(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId);

    /**
     * startDate, endDate and slots go as strings in whatever format the caller built; page,
     * timeStamp and pageSize are passed through, and a null one is left out.
     */
    @GET("getRangeDetailsById")
    Call<JsonObject> getRangeDetailsById(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("bookingAppGroundId") Integer bookingAppGroundId, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("slots") String slots, @Query("page") Long page, @Query("timeStamp") Long timeStamp, @Query("pageSize") Integer pageSize);

    /**
     * Body declared as Object: Gson writes it by its runtime class, so a map, a JsonObject or a
     * bean all serialize. addBookingAppGroundPaymentRequest posts to the same path with a
     * JsonObject.
     */
    @POST("bookAGroundAddPaymentRequest")
    Call<JsonObject> addBookingAppGroundPayment(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body Object reqParam);

    /**
     * Same path as addBookingAppPaymentRequest; this one accepts any body object, written by its
     * runtime type.
     */
    @POST("addBookingAppPaymentRequest")
    Call<JsonObject> addBookingAppPayment(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body Object reqParam);

    /**
     * Posts the caller's JsonObject unchanged; getClaimTShirtsData is the GET on the related path.
     */
    @POST("addClaimTShirtData")
    Call<JsonObject> addClaimTShirtData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject requestObject);

    /**
     * Same path as addInAppPaymentRequestAlt; both take a JsonObject body, so either builds the
     * same request.
     */
    @POST("addInAppPaymentRequest")
    Call<JsonObject> addInAppPaymentRequest(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonObject);

    /**
     * The JsonObject body is sent as the caller built it; this method adds no fields of its own.
     */
    @POST("addLiveStreamProvider")
    Call<JsonObject> addLiveStreamProvider(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject requestJsonObject);

    /**
     * New slot as a JsonObject body; updateSlot posts to its own path with the same body type.
     */
    @POST("addNewSlot")
    Call<JsonObject> addNewSlot(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject request);

    /**
     * The parameter named objectId is the whole request body, not an id in the query.
     */
    @POST("addPaymentRequest")
    Call<JsonObject> addPaymentRequest(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject objectId);

    /**
     * reqParam must not be null: Retrofit refuses a null body and fails the call instead of
     * posting an empty one.
     */
    @POST("addPlanPaymentRequest")
    Call<JsonObject> addPlanPaymentRequest(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject reqParam);

    /**
     * Plural path, separate from addPlayerToTeam; the body is a JsonObject.
     */
    @POST("addPlayersToTeam")
    Call<JsonObject> addPlayersToTeam(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonObject);

    /**
     * Body typed Object so a list or a bean can be passed; Gson writes it by its runtime type.
     */
    @POST("addPlayersViaContacts")
    Call<JsonObject> addPlayersViaContacts(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body Object jsonObject);

    /**
     * Same path as addPlayerToTeamAlt, which narrows the body to JsonObject; this one takes any
     * object.
     */
    @POST("addPlayerToTeam")
    Call<JsonObject> addPlayerToTeam(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body Object playersJsonObject);

    /**
     * Reaches add_player_to_team_secure, a different path from addPlayerToTeam, with a typed
     * request bean as body.
     */
    @POST("add_player_to_team_secure")
    Call<JsonObject> addPlayerToTeamWithSecurity(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body AddPlayerToTeamRequestWithSecurity request);

    /**
     * One of four methods on setAdSponsorImpression, with setAdSponsorImpression,
     * setAdSponsorImpressionAlt and postRequest; each posts a JsonObject, so they build the same
     * request.
     */
    @POST("setAdSponsorImpression")
    Call<JsonObject> addPremiumImpression(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonObject);

    /**
     * Overloaded: this addTeam sends an AddTeamRequest bean and the other a JsonObject; both go to
     * addTeam, and the compiler picks by the body's static type.
     */
    @POST("addTeam")
    Call<JsonObject> addTeam(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body AddTeamRequest addTeamRequest);

    /**
     * Same path as addTournamentGroundAndCityAlt; this overload takes any body object instead of a
     * JsonObject.
     */
    @POST("add_tournament_ground_and_city")
    Call<JsonObject> addTournamentGroundAndCity(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body Object reqJsonObject);

    /**
     * One path whose name covers adding and updating; the method itself only sends the caller's
     * JsonObject.
     */
    @POST("addUpdateOtherServiceProvider")
    Call<JsonObject> addUpdateOtherServiceProvider(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject request);

    /**
     * Sponsor data as a JsonObject body; deleteTournamentSponsor uses a sponsorId query value
     * instead.
     */
    @POST("addUpdateTournamentSponsor")
    Call<JsonObject> addUpdateTournamentSponsor(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject requestObject);

    /**
     * Posts reqParam as JSON; the answer comes back raw as a JsonObject for the caller to read.
     */
    @POST("addUpiPaymentRequest")
    Call<JsonObject> addUpiPaymentRequest(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject reqParam);

    /**
     * Two team ids of different types: pk_teamID as Integer and teamId as String, each omitted
     * when null.
     */
    @GET("arrangeMatch")
    Call<JsonObject> arrangeMatch(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("pk_teamID") Integer pk_teamID, @Query("teamId") String teamId);

    /**
     * associationId is an Object sent through toString(); searchString is URL-encoded by Retrofit,
     * and childAssociationIds is one string the caller has already joined.
     */
    @GET("associationGlobalSearch")
    Call<JsonObject> associationGlobalSearch(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("associationId") Object associationId, @Query("searchString") String searchString, @Query("childAssociationIds") String childAssociationIds, @Query("api_type") String api_type, @Query("page") Long page, @Query("datetime") Long datetime);

    /**
     * Paging values here are named next and dateTime, not page and datetime as on most lists; null
     * ones are left out.
     */
    @GET("getScorerLeaderBoard")
    Call<JsonObject> getScorerLeaderBoard(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("countryId") Integer countryId, @Query("stateId") Integer stateId, @Query("cityId") Integer cityId, @Query("badgeId") Integer badgeId, @Query("next") Long next, @Query("dateTime") Long dateTime, @Query("pageSize") Integer pageSize);

    /**
     * A GET whose only query value is marketPlaceId; a null id sends the request with no query at
     * all.
     */
    @GET("copyMarketPost")
    Call<JsonObject> copyMarketPost(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("marketPlaceId") Integer marketPlaceId);

    /**
     * Body typed Object and written by its runtime class; a null request fails the call.
     */
    @POST("markPostAsSold")
    Call<JsonObject> markPostAsSold(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body Object request);

    /**
     * Same ten query values as the weekly variant, on its own monthly path.
     */
    @GET("get_monthly_top_performer_profile_mini")
    Call<JsonObject> getMonthlyTopPerformerProfileMini(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("countryId") Integer countryId, @Query("stateId") Integer stateId, @Query("cityId") Integer cityId, @Query("year") Integer year, @Query("weekMonth") Integer weekMonth, @Query("ballType") String ballType, @Query("overSlot") String overSlot, @Query("playerId") Integer playerId);

    /**
     * Shares the AddCoachToAcademyRequest body type with addCoachToAcademy but posts to
     * updateAcademyCoach.
     */
    @POST("updateAcademyCoach")
    Call<JsonObject> updateAcademyCoach(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body AddCoachToAcademyRequest createRequest);

    /**
     * Same path and arguments as getCommentRepliesAlt; commentId is a String, and page and
     * dateTime are dropped when null.
     */
    @GET("get_comment_replies")
    Call<JsonObject> getCommentReplies(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("commentId") String commentId, @Query("page") Long page, @Query("dateTime") Long dateTime);

    /**
     * Bodiless POST keyed by playerId; unblockChatUser takes the same id on unblock-user.
     */
    @POST("blockChatUser")
    Call<JsonObject> blockChatUser(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId);

    /**
     * isBlock is an Integer passed as given; the method adds no default, so a null value leaves it
     * out of the URL.
     */
    @POST("blockUnblockFollower")
    Call<JsonObject> blockUnblockFollower(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("pkPlayerId") Integer pkPlayerId, @Query("isBlock") Integer isBlock);

    /**
     * GET with only the device-id and authorization headers and no query values.
     */
    @GET("bonusPointsRequest")
    Call<JsonObject> bonusPointsRequest(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * Same path as bookASlotPaymentAlt; both post a JsonObject, so either builds the same request.
     */
    @POST("bookASlotPayment")
    Call<JsonObject> bookASlotPayment(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject bookAGroundPaymentRequest);

    /**
     * Publishes a ground's free slots as a story (the story preview's publish button; publishSlotStory is the
     * same call). Sharing the slots as text is postBookingShareMessage, on the path bookingShareMessage.
     */
    @POST("publishSlotStory")
    Call<JsonObject> bookingShareMessage(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonData);

    /**
     * Same path and body type as servicesContactLog; either name builds the same request.
     */
    @POST("servicesContactLog")
    Call<JsonObject> bookService(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body ServicesContactLogRequest request);

    /**
     * Like getSellerActivePosts but on getSellerPosts; sellerId is an Object sent by toString(),
     * and the second paging value is dateOfPage.
     */
    @GET("getSellerPosts")
    Call<JsonObject> getSellerPosts(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("sellerId") Object sellerId, @Query("page") Long page, @Query("dateOfPage") Long dateOfPage, @Query("pageSize") Integer pageSize);

    /**
     * Header-only GET; nothing else varies between calls.
     */
    @GET("getBookingAppStaticData")
    Call<JsonObject> getBookingAppStaticData(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * bookingId as an Integer query value; a null id is left out, so the request then names no
     * booking.
     */
    @GET("getBookingAppDetailsDataByBookingId")
    Call<JsonObject> getBookingAppDetailsDataByBookingId(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("bookingId") Integer bookingId);

    /**
     * Header-only GET; getFilters is the similar call that reads getMyBookingForOwnerFilterData.
     */
    @GET("getBookingAppGroundFilterData")
    Call<JsonObject> getBookingAppGroundFilterData(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * Posts params as the JSON body; the method declares nothing else.
     */
    @POST("addScoreTickerPaymentRequest")
    Call<JsonObject> addScoreTickerPaymentRequest(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject params);

    /**
     * A GET whose id and like are Objects sent by toString(), so a Boolean like goes as true or
     * false and an Integer as its digits.
     */
    @GET("setMarketPlaceFeedLike")
    Call<JsonObject> setMarketPlaceFeedLikeViaGet(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("id") Object id, @Query("like") Object like);

    /**
     * playerId plus ten filter strings, the set shared by the bowling insight calls; each string
     * is sent as the caller built it and dropped when null.
     */
    @GET("getPlayerStatsYearByYearBowling")
    Call<JsonObject> getPlayerStatsYearByYearBowling(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId, @Query("teamIds") String teamIds, @Query("tournamentIds") String tournamentIds, @Query("ballTypes") String ballTypes, @Query("matchFormats") String matchFormats, @Query("overs") String overs, @Query("years") String years, @Query("groundIds") String groundIds, @Query("opponentTeamIds") String opponentTeamIds, @Query("otherIds") String otherIds, @Query("pitchTypeIds") String pitchTypeIds);

    /**
     * challengeId as a query value on a bodiless POST, like acceptChallenge and rejectChallenge.
     */
    @POST("cancelChallenge")
    Call<JsonObject> cancelChallenge(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("challengeId") Integer challengeId);

    /**
     * Edits go to updateMarketPlacePost and new posts to addMarketPlacePost; both accept any body
     * object.
     */
    @POST("updateMarketPlacePost")
    Call<JsonObject> updateMarketPlacePost(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body Object request);

    /**
     * teamId is a String here, unlike the Integer teamId of most team calls.
     */
    @POST("checkUserCanViewTeamQrCode")
    Call<JsonObject> checkUserCanViewTeamQrCode(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("teamId") String teamId);

    /**
     * Same GET as clearRecentSearches; either name sends the same request.
     */
    @GET("clearRecentSearch")
    Call<JsonObject> clearRecentSearch(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * Duplicate of clearRecentSearch on the same path and headers.
     */
    @GET("clearRecentSearch")
    Call<JsonObject> clearRecentSearches(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * lookingForId is an Object sent by toString(); deleteLookingForPost takes the same argument
     * on its own path.
     */
    @POST("closeLookingForPost")
    Call<JsonObject> closeLookingForPost(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("lookingForId") Object lookingForId);

    /**
     * Declares no authorization header: only device-id goes with the ContactUsRequest body.
     */
    @POST("contact_us")
    Call<JsonObject> contactUs(@Header("device-id") String deviceId, @Body ContactUsRequest contactUs);

    /**
     * JsonObject body; settleExpense and sendExpenseNotification post to their own paths with the
     * same body type.
     */
    @POST("createExpense")
    Call<JsonObject> createExpense(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject json);

    /**
     * Body is a CreateMatchRequest bean, whereas updateMatch takes a raw JsonObject on
     * update_match.
     */
    @POST("create_match")
    Call<JsonObject> createMatch(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body CreateMatchRequest request);

    /**
     * Same path as createOfficial; this one sends a CreateMatchOfficialRequest bean and that one a
     * JsonObject.
     */
    @POST("create_official")
    Call<JsonObject> createMatchOfficial(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body CreateMatchOfficialRequest createMatchOfficialRequest);

    /**
     * associationId and tournamentId are Strings; filterCode is an Object sent by toString(). The
     * batting variant takes the same fourteen arguments.
     */
    @GET("getTournamentBowlingLeaderboard")
    Call<JsonObject> getTournamentBowlingLeaderboard(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("associationId") String associationId, @Query("tournamentId") String tournamentId, @Query("playerType") String playerType, @Query("roundId") Integer roundId, @Query("extraFilterId") Integer extraFilterId, @Query("groupId") Integer groupId, @Query("teamId") Integer teamId, @Query("extraFilter") String extraFilter, @Query("filterCode") Object filterCode, @Query("battingBowlingType") String battingBowlingType, @Query("nextPage") Long nextPage, @Query("datetime") Long datetime);

    /**
     * tid and cityId as Integer query values, each omitted when null.
     */
    @GET("getDefaultAdsSponsorsList")
    Call<JsonObject> getDefaultAdsSponsorsList(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tid") Integer tid, @Query("cityId") Integer cityId);

    /**
     * searchStr is an Object sent by toString() and URL-encoded; searchCategoryId is left out when
     * null.
     */
    @GET("getMarketPlaceSearchFeed")
    Call<JsonObject> getMarketPlaceSearchFeed(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("searchStr") Object searchStr, @Query("searchCategoryId") Integer searchCategoryId, @Query("page") Long page, @Query("datetime") Long datetime);

    /**
     * Keyed by bookingAppGroundId, the same id that getRangeDetailsById and getGroundRanges take.
     */
    @GET("get_view_booking_data")
    Call<JsonObject> getViewBookingData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("bookingAppGroundId") Integer bookingAppGroundId);

    /**
     * conversationId is a Long in the query of a bodiless POST.
     */
    @POST("deleteChatConversation")
    Call<JsonObject> deleteChatConversation(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("conversationId") Long conversationId);

    /**
     * The message is named by uniqueIdMsg together with its conversationId, both in the query.
     */
    @POST("deleteChatMessage")
    Call<JsonObject> deleteChatMessage(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("uniqueIdMsg") String uniqueIdMsg, @Query("conversationId") Long conversationId);

    /**
     * Bodiless POST with lookingForId as an Object query value.
     */
    @POST("deleteLookingForPost")
    Call<JsonObject> deleteLookingForPost(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("lookingForId") Object lookingForId);

    /**
     * Same path and body type as deleteMatchAlt; the body is a CheckUserTokenRequest.
     */
    @POST("delete_match")
    Call<JsonObject> deleteMatch(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body CheckUserTokenRequest checkUserTokenRequest);

    /**
     * Same as deleteTeamAlt: pk_teamID in the query and an empty POST body.
     */
    @POST("deleteTeam")
    Call<JsonObject> deleteTeam(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("pk_teamID") Integer pk_teamID);

    /**
     * Unlike deleteTeam, takes a JsonObject body rather than an id in the query.
     */
    @POST("deleteTournament")
    Call<JsonObject> deleteTournament(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonObject);

    /**
     * sponsorId as a query value on a bodiless POST.
     */
    @POST("deleteTournamentSponsor")
    Call<JsonObject> deleteTournamentSponsor(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("sponsorId") Integer sponsorId);

    /**
     * playerId plus ten filter strings (teamIds through pitchTypeIds), the set common to the
     * bowling insight calls.
     */
    @GET("getBowlingExtrasData")
    Call<JsonObject> getBowlingExtrasData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId, @Query("teamIds") String teamIds, @Query("tournamentIds") String tournamentIds, @Query("ballTypes") String ballTypes, @Query("matchFormats") String matchFormats, @Query("overs") String overs, @Query("years") String years, @Query("groundIds") String groundIds, @Query("opponentTeamIds") String opponentTeamIds, @Query("otherIds") String otherIds, @Query("pitchTypeIds") String pitchTypeIds);

    /**
     * Same path as submitBonusPoint, which accepts any body object; this one takes a JsonObject.
     */
    @POST("submit_bonus_point_match")
    Call<JsonObject> submitBonusPointMatch(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonObject);

    /**
     * A GET on removePlayerFromSquad; addPlayerToSquad takes the same kind of ids plus substitute.
     */
    @GET("removePlayerFromSquad")
    Call<JsonObject> removePlayerFromSquad(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("teamPk") Integer teamPk, @Query("inningsId") Integer inningsId, @Query("pkPlayerId") Integer pkPlayerId);

    /**
     * Same request as getProActiveOffers: one path, header-only.
     */
    @GET("getProActiveOffers")
    Call<JsonObject> getProActiveOffersAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * Header-only GET; the path keeps its capitals exactly as written.
     */
    @GET("getSQSFilter")
    Call<JsonObject> getSqsFilter(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * Header-only GET on sign_out_all_devices; signOut uses sign_out with the same two headers.
     */
    @GET("sign_out_all_devices")
    Call<JsonObject> signOutAllDevices(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * Same as followPlayer: a PlayerIdRequest body to follow-player; unfollowPlayerAlt posts the
     * same body type to unfollow-player.
     */
    @POST("follow-player")
    Call<JsonObject> followPlayerAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body PlayerIdRequest request);

    /**
     * checked is an Object sent by toString(), so a Boolean goes as true or false and an Integer
     * as its digits.
     */
    @POST("enableBonusPointOption")
    Call<JsonObject> enableBonusPointOption(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") Integer tournamentId, @Query("checked") Object checked);

    /**
     * Same path and body type as endorsePlayerAlt.
     */
    @POST("endorsePlayer")
    Call<JsonObject> endorsePlayer(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body EndorsePlayerRequest endorsePlayerRequest);

    /**
     * matchId only; removeMatchOfficial takes matchId plus matchOfficialId.
     */
    @GET("getMatchOfficial")
    Call<JsonObject> getMatchOfficial(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * Overload with searchText; the other getAssociationGrounds drops it. Both page with pageNo
     * and dateTime.
     */
    @GET("get-association-grounds")
    Call<JsonObject> getAssociationGrounds(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("associationId") Object associationId, @Query("searchText") String searchText, @Query("pageNo") Long pageNo, @Query("dateTime") Long dateTime);

    /**
     * UploadContactRequest body; checkUserUploadContacts and removeUploadedContacts are the
     * related header-only GETs.
     */
    @POST("uploadContacts")
    Call<JsonObject> uploadContacts(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body UploadContactRequest uploadContact);

    /**
     * Same path as addPlayerToTeam but limited to a JsonObject body.
     */
    @POST("addPlayerToTeam")
    Call<JsonObject> addPlayerToTeamAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject entriesArray);

    /**
     * Overload on search_player with one query value; the seven-argument searchPlayer goes to
     * searchPlayer instead.
     */
    @GET("search_player")
    Call<JsonObject> searchPlayer(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("query") String query);

    /**
     * Posts a JsonObject; getTournamentSharePin and verifyTournamentPin are on their own paths.
     */
    @POST("enable-tournament-share-pin")
    Call<JsonObject> enableTournamentSharePin(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject body);

    /**
     * battingFaceOffIndex is an Object sent by toString().
     */
    @GET("getBattingFaceOffPlayers")
    Call<JsonObject> fetchBattingFaceOff(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId, @Query("battingFaceOffIndex") Object battingFaceOffIndex);

    /**
     * Same path as searchMyTeams, but page and datetime are Objects and pageSize an Integer that
     * may be null, whereas searchMyTeams always sends an int pageSize.
     */
    @GET("searchMyTeams")
    Call<JsonObject> searchMyTeamsAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("search") String search, @Query("page") Object page, @Query("datetime") Object datetime, @Query("pageSize") Integer pageSize);

    /**
     * follow-player with a PlayerIdRequest body; the same request as followPlayerAlt.
     */
    @POST("follow-player")
    Call<JsonObject> followPlayer(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body PlayerIdRequest playerIdRequest);

    /**
     * followValue is an Integer passed as given; the method sets no default.
     */
    @POST("followTeam")
    Call<JsonObject> followTeam(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("teamId") Integer teamId, @Query("followValue") Integer followValue);

    /**
     * add_player_team with an AddPlayerToTeamRequest; a separate path from addPlayerToTeam.
     */
    @POST("add_player_team")
    Call<JsonObject> addPlayerTeam(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body AddPlayerToTeamRequest request);

    /**
     * Same path and body type as updateUserMobileNumber.
     */
    @POST("updateUserMobileNumber")
    Call<JsonObject> updateUserMobileNumberAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonObjUser);

    /**
     * Same as getMatchType: get_match_type keyed by matchId.
     */
    @GET("get_match_type")
    Call<JsonObject> getMatchTypeAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * organizerId is a String query value.
     */
    @GET("getAllRepresentatives")
    Call<JsonObject> getAllRepresentatives(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("organizerId") String organizerId);

    /**
     * isFirstLoad is a Boolean sent as true or false, or not at all when null; screenLocation is
     * likewise dropped when null.
     */
    @GET("getAllTournaments")
    Call<JsonObject> getAllTournaments(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("ballTypes") String ballTypes, @Query("cityIds") String cityIds, @Query("statusIds") String statusIds, @Query("tournamentCategories") String tournamentCategories, @Query("matchFormats") String matchFormats, @Query("nextPage") Long nextPage, @Query("datetime") Long datetime, @Query("isFirstLoad") Boolean isFirstLoad, @Query("screenLocation") String screenLocation);

    /**
     * searchText is an Object here, sent by toString(); null leaves it out.
     */
    @GET("getAssociationClubMembers")
    Call<JsonObject> getAssociationClubMembers(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("associationId") String associationId, @Query("clubId") String clubId, @Query("searchText") Object searchText, @Query("page") Long page, @Query("datetime") Long datetime);

    /**
     * associationId is a String; other association calls take it as Object or Integer.
     */
    @GET("get_association_detail")
    Call<JsonObject> getAssociationDetail(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("associationId") String associationId);

    /**
     * showChildAssociations is an Integer flag, omitted when null.
     */
    @GET("getAssociationFilter")
    Call<JsonObject> getAssociationFilter(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("associationId") String associationId, @Query("showChildAssociations") Integer showChildAssociations);

    /**
     * Path is get-all-local-news; getLocalNews is a separate path keyed by cityId.
     */
    @GET("get-all-local-news")
    Call<JsonObject> getAssociationNews(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("associationId") Object associationId, @Query("nextPage") Long nextPage, @Query("date") Long date);

    /**
     * get_news_detail; getNewsDetail reaches getNewsDetail with the same newsId argument.
     */
    @GET("get_news_detail")
    Call<JsonObject> getAssociationNewsDetail(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("newsId") Integer newsId);

    /**
     * Paged overload with clubId; the four-argument overload sends only associationId and
     * searchText.
     */
    @GET("getAssociationPlayers")
    Call<JsonObject> getAssociationPlayers(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("associationId") String associationId, @Query("clubId") String clubId, @Query("searchText") String searchText, @Query("page") Long page, @Query("datetime") Long datetime);

    /**
     * Short overload on the same path, without club or paging values.
     */
    @GET("getAssociationPlayers")
    Call<JsonObject> getAssociationPlayers(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("associationId") String associationId, @Query("searchText") String searchText);

    /**
     * position is an Integer query value sent alongside searchQuery.
     */
    @GET("getAssociationQuickSearch")
    Call<JsonObject> getAssociationQuickSearch(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("searchQuery") String searchQuery, @Query("position") Integer position, @Query("nextPage") Long nextPage, @Query("datetime") Long datetime);

    /**
     * position plus nextPage and datetime; getAssociationsByFilter swaps position for filterValue.
     */
    @GET("getAssociations")
    Call<JsonObject> getAssociations(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("position") Integer position, @Query("nextPage") Long nextPage, @Query("datetime") Long datetime);

    /**
     * filterValue is URL-encoded by Retrofit before sending.
     */
    @GET("getAssociationsByFilter")
    Call<JsonObject> getAssociationsByFilter(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("filterValue") String filterValue, @Query("nextPage") Long nextPage, @Query("datetime") Long datetime);

    /**
     * associationId as Integer; getTeamPlayersByFilter (Object) and getTeamSquad (int) use the
     * same path.
     */
    @GET("getAssociationTeamPlayers")
    Call<JsonObject> getAssociationTeamPlayers(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("associationId") Integer associationId, @Query("pk_teamID") String pk_teamID, @Query("pageSize") Integer pageSize);

    /**
     * The query name is loctionId exactly as written; changing the spelling changes what is sent.
     */
    @GET("get_association")
    Call<JsonObject> getAssociationTournaments(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("associationId") String associationId, @Query("followFlag") String followFlag, @Query("showChildAssociations") Integer showChildAssociations, @Query("loctionId") String loctionId, @Query("categoryId") String categoryId, @Query("statusFilter") String statusFilter, @Query("nextPage") Long nextPage, @Query("datetime") Long datetime, @Query("screenLocation") String screenLocation);

    /**
     * teamAId and teamBId are Objects sent by toString(); getBowlerAnalysis takes the same three
     * values.
     */
    @GET("getBatsmanAnalysis")
    Call<JsonObject> getBatsmanAnalysis(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId, @Query("teamAId") Object teamAId, @Query("teamBId") Object teamBId);

    /**
     * The first argument goes as the lang query value, not a device-id header, so this request
     * carries no device-id.
     */
    @GET("getBattingLeaderboard")
    Call<JsonObject> getBattingLeaderboard(@Query("lang") Object lang, @Header("authorization") String accessToken, @Query("teamId") String teamId, @Query("ballType") String ballType, @Query("overs") Object overs, @Query("innings") Object innings, @Query("tournamentId") Object tournamentId, @Query("cityId") Object cityId, @Query("playerRecordFilter") String playerRecordFilter, @Query("nextPage") Long nextPage, @Query("dateTime") Long dateTime, @Query("pageSize") Integer pageSize);

    /**
     * Insight keyed by matchId alone; a null matchId sends the request with no query at all.
     */
    @GET("get_best_bowler_in_inning_insights")
    Call<JsonObject> getBestBowlerInInning(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * latitude is a Double but longitude an Object sent by toString(); null ones are dropped.
     */
    @GET("get_book_coach")
    Call<JsonObject> getBookCoach(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("cityId") String cityId, @Query("latitude") Double latitude, @Query("longitude") Object longitude, @Query("selectedSort") String selectedSort, @Query("nextPage") Long nextPage, @Query("datetime") Long datetime);

    /**
     * Same mixed types as getBookCoach: Double latitude, Object longitude and Object sortValue.
     */
    @GET("get_book_ground")
    Call<JsonObject> getBookGroundList(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("cityId") String cityId, @Query("latitude") Double latitude, @Query("longitude") Object longitude, @Query("sortValue") Object sortValue, @Query("nextPage") Long nextPage, @Query("dateTime") Long dateTime);

    /**
     * Same path and arguments as getBookServiceData; both send the same seven values.
     */
    @GET("getBookService")
    Call<JsonObject> getBookService(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("cityId") String cityId, @Query("serviceType") String serviceType, @Query("sort") String sort, @Query("page") Long page, @Query("datetime") Long datetime);

    /**
     * Duplicate of getBookService.
     */
    @GET("getBookService")
    Call<JsonObject> getBookServiceData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("cityId") String cityId, @Query("serviceType") String serviceType, @Query("sort") String sort, @Query("page") Long page, @Query("datetime") Long datetime);

    /**
     * get_boundary_data by tournamentId and teamId; getBoundaryTrackerTeams calls get_team_data
     * with tournamentId alone.
     */
    @GET("get_boundary_data")
    Call<JsonObject> getBoundaryTrackerData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") Integer tournamentId, @Query("teamId") Integer teamId);

    /**
     * get_team_data with tournamentId as the only query value.
     */
    @GET("get_team_data")
    Call<JsonObject> getBoundaryTrackerTeams(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") Integer tournamentId);

    /**
     * Twin of getBatsmanAnalysis on getBowlerAnalysis, with Object team ids.
     */
    @GET("getBowlerAnalysis")
    Call<JsonObject> getBowlerAnalysis(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId, @Query("teamAId") Object teamAId, @Query("teamBId") Object teamBId);

    /**
     * Insight keyed by matchId alone.
     */
    @GET("get_bowling_extra_run_given_insights")
    Call<JsonObject> getBowlingExtraRunGiven(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * As in getBattingLeaderboard, the first argument is the lang query value and no device-id
     * header is sent.
     */
    @GET("getBowlingLeaderboard")
    Call<JsonObject> getBowlingLeaderboard(@Query("lang") Object lang, @Header("authorization") String accessToken, @Query("teamId") String teamId, @Query("ballType") String ballType, @Query("overs") Object overs, @Query("innings") Object innings, @Query("tournamentId") Object tournamentId, @Query("cityId") Object cityId, @Query("playerRecordFilter") String playerRecordFilter, @Query("nextPage") Long nextPage, @Query("dateTime") Long dateTime, @Query("pageSize") Integer pageSize);

    /**
     * Filters differ from the other bowling insight calls: ballTypeFilter and battingStyleFilter
     * stand in for matchFormats and overs, and years and groundIds are Objects.
     */
    @GET("getBowlingPositionData")
    Call<JsonObject> getBowlingPositionData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId, @Query("teamIds") String teamIds, @Query("tournamentIds") String tournamentIds, @Query("ballTypes") String ballTypes, @Query("ballTypeFilter") String ballTypeFilter, @Query("battingStyleFilter") String battingStyleFilter, @Query("years") Object years, @Query("groundIds") Object groundIds, @Query("opponentTeamIds") String opponentTeamIds, @Query("otherIds") String otherIds, @Query("pitchTypeIds") String pitchTypeIds);

    /**
     * Standard player insight filter: playerId plus ten filter strings.
     */
    @GET("getBowlingShotsInsightsData")
    Call<JsonObject> getBowlingShotsInsightsData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId, @Query("teamIds") String teamIds, @Query("tournamentIds") String tournamentIds, @Query("ballTypes") String ballTypes, @Query("matchFormats") String matchFormats, @Query("overs") String overs, @Query("years") String years, @Query("groundIds") String groundIds, @Query("opponentTeamIds") String opponentTeamIds, @Query("otherIds") String otherIds, @Query("pitchTypeIds") String pitchTypeIds);

    /**
     * matchId only; getDroppedCatch takes the same.
     */
    @GET("getBrilliantCatch")
    Call<JsonObject> getBrilliantCatch(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * matchId only, on get_changes_log_data.
     */
    @GET("get_changes_log_data")
    Call<JsonObject> getChangesLogData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * Overload with authorization, countryId and stateId; the other getCities sends no
     * authorization header and pages instead.
     */
    @GET("getCities")
    Call<JsonObject> getCities(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("countryId") Integer countryId, @Query("stateId") Integer stateId);

    /**
     * Same request as getMetadata's five-argument overload; no authorization header is declared.
     */
    @GET("getCities")
    Call<JsonObject> getCities(@Header("device-id") String deviceId, @Query("countryId") Integer countryId, @Query("page") Long page, @Query("datetime") Long datetime, @Query("pageSize") Integer pageSize);

    /**
     * Path getCityWithActiveUsers, singular City; cityId is a String.
     */
    @GET("getCityWithActiveUsers")
    Call<JsonObject> getCitiesWithActiveUsers(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("cityId") String cityId);

    /**
     * Header-only GET; addClaimTShirtData posts to its own path.
     */
    @GET("getClaimTShirtsData")
    Call<JsonObject> getClaimTShirtsData(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * associationId and clubId both as Strings.
     */
    @GET("getClubProfile")
    Call<JsonObject> getClubProfile(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("associationId") String associationId, @Query("clubId") String clubId);

    /**
     * academyId overload; getCoachDetailByCenter reaches the same path with centerId instead.
     */
    @GET("getCoachDetail")
    Call<JsonObject> getCoachDetail(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("academyId") Integer academyId, @Query("latitude") Double latitude, @Query("longitude") Double longitude, @Query("active") Integer active);

    /**
     * Path checkForCreateExpenseEnableOrNot, keyed by teamId.
     */
    @GET("checkForCreateExpenseEnableOrNot")
    Call<JsonObject> getCreateExpenseStatus(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("teamId") Integer teamId);

    /**
     * currentLatitude and currentLongitude are Doubles; paging uses next and datetime.
     */
    @GET("get_cricket_shop")
    Call<JsonObject> getCricketShops(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("cityId") String cityId, @Query("currentLatitude") Double currentLatitude, @Query("currentLongitude") Double currentLongitude, @Query("sortValue") String sortValue, @Query("next") Long next, @Query("datetime") Long datetime);

    /**
     * matchId only, like getBrilliantCatch.
     */
    @GET("getDroppedCatch")
    Call<JsonObject> getDroppedCatch(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * lang as the first query value and no device-id header; getDtpSponsorBannerDataByYear reaches
     * the same path with both headers and other filters.
     */
    @GET("getDTPSponsorBannerData")
    Call<JsonObject> getDtpSponsorBannerData(@Query("lang") Object lang, @Header("authorization") String accessToken, @Query("teamId") Object teamId, @Query("ballType") String ballType, @Query("innings") Object innings, @Query("tournamentId") Object tournamentId, @Query("cityId") Object cityId, @Query("leaderBoardTypeName") Object leaderBoardTypeName);

    /**
     * Same path as getDtpSponsorBannerData, but with device-id, a year and Integer innings,
     * matchType and teamId.
     */
    @GET("getDTPSponsorBannerData")
    Call<JsonObject> getDtpSponsorBannerDataByYear(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("year") Integer year, @Query("ballType") String ballType, @Query("innings") Integer innings, @Query("matchType") Integer matchType, @Query("teamId") Integer teamId, @Query("leaderBoardTypeName") String leaderBoardTypeName);

    /**
     * clientInfo is an Object sent by toString(), so the caller must pass it already in the form
     * the query needs.
     */
    @GET("get_eco_system_detail")
    Call<JsonObject> getEcoSystemDetail(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("clientInfo") Object clientInfo);

    /**
     * ecosystemType string as the only query value.
     */
    @GET("getEcosystemSortByList")
    Call<JsonObject> getEcosystemSortByList(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("ecosystemType") String ecosystemType);

    /**
     * teamId plus nextPage, datetime and pageSize, each left out when null.
     */
    @GET("getExpenseList")
    Call<JsonObject> getExpenseList(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("teamId") Integer teamId, @Query("nextPage") Long nextPage, @Query("datetime") Long datetime, @Query("pageSize") Integer pageSize);

    /**
     * lang as the first query value, no device-id header, as in the batting and bowling
     * leaderboards.
     */
    @GET("getFieldingLeaderboard")
    Call<JsonObject> getFieldingLeaderboard(@Query("lang") Object lang, @Header("authorization") String accessToken, @Query("teamId") String teamId, @Query("ballType") String ballType, @Query("overs") Object overs, @Query("innings") Object innings, @Query("tournamentId") Object tournamentId, @Query("cityId") Object cityId, @Query("playerRecordFilter") String playerRecordFilter, @Query("nextPage") Long nextPage, @Query("dateTime") Long dateTime, @Query("pageSize") Integer pageSize);

    /**
     * type is a free string passed through.
     */
    @GET("getFieldingWagonWheelData")
    Call<JsonObject> getFieldingWagonWheelData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId, @Query("type") String type);

    /**
     * over is a String, not a number.
     */
    @GET("get_fighting_total_insights")
    Call<JsonObject> getFightingTotal(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId, @Query("over") String over);

    /**
     * Same path and arguments as the eighteen-argument getMatches; either builds the same URL.
     */
    @GET("getMatches")
    Call<JsonObject> getFilteredMatches(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tabPosition") Integer tabPosition, @Query("countryId") Integer countryId, @Query("stateId") Integer stateId, @Query("cityIds") String cityIds, @Query("seriesFilter") String seriesFilter, @Query("associationId") String associationId, @Query("matchFormats") String matchFormats, @Query("ballTypes") String ballTypes, @Query("otherIds") Object otherIds, @Query("childAssociationIds") Object childAssociationIds, @Query("teamFilter") String teamFilter, @Query("statusIds") String statusIds, @Query("page") Long page, @Query("datetime") Long datetime, @Query("isFirstLoad") Boolean isFirstLoad, @Query("screenLocation") String screenLocation);

    /**
     * Paging values are nextPage and nextDatetime, as in getMatchMedia.
     */
    @GET("getFilteredMatchMedia")
    Call<JsonObject> getFilteredMatchMedia(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchFilter") Integer matchFilter, @Query("teamId") String teamId, @Query("searchKey") String searchKey, @Query("searchValue") String searchValue, @Query("sortKey") String sortKey, @Query("sortValue") String sortValue, @Query("dateRange") String dateRange, @Query("childAssociationIds") Object childAssociationIds, @Query("playerFilter") String playerFilter, @Query("nextPage") Long nextPage, @Query("nextDatetime") Long nextDatetime, @Query("eventType") String eventType);

    /**
     * Name and path differ: this reads getMyBookingForOwnerFilterData.
     */
    @GET("getMyBookingForOwnerFilterData")
    Call<JsonObject> getFilters(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * searchType string; getRecentSearch is the header-only variant on its own path.
     */
    @GET("getGlobalRecentSearch")
    Call<JsonObject> getGlobalRecentSearch(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("searchType") String searchType);

    /**
     * Header-only GET.
     */
    @GET("getGlobalSearchTabs")
    Call<JsonObject> getGlobalSearchTabs(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * active is an Integer flag, omitted when null; getShopDetail and getCoachDetail share this
     * shape.
     */
    @GET("get_ground_detail")
    Call<JsonObject> getGroundDetail(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("groundId") Integer groundId, @Query("currentLatitude") Double currentLatitude, @Query("currentLongitude") Double currentLongitude, @Query("active") Integer active);

    /**
     * Path getGroundRangeList, paged by page, datetime and pageSize.
     */
    @GET("getGroundRangeList")
    Call<JsonObject> getGroundRanges(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("bookingAppGroundId") Integer bookingAppGroundId, @Query("page") Long page, @Query("datetime") Long datetime, @Query("pageSize") Integer pageSize);

    /**
     * Path getTeamHeadToHeadStats with both team ids.
     */
    @GET("getTeamHeadToHeadStats")
    Call<JsonObject> getHeadToHeadStats(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("teamAId") Integer teamAId, @Query("teamBId") Integer teamBId);

    /**
     * insightType string plus page, datetime and pageSize.
     */
    @GET("getInsightHistory")
    Call<JsonObject> getInsightHistory(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("insightType") String insightType, @Query("page") Long page, @Query("datetime") Long datetime, @Query("pageSize") Integer pageSize);

    /**
     * groundId, tournamentId and a filterType string.
     */
    @GET("get_ground_insights")
    Call<JsonObject> getGroundInsights(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("groundId") Integer groundId, @Query("tournamentId") Integer tournamentId, @Query("filterType") String filterType);

    /**
     * name is a Long, not text; getInsightsMatches, Players, Teams and Tournaments take the same
     * pair.
     */
    @GET("getInsightsGrounds")
    Call<JsonObject> getInsightsGrounds(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("name") Long name, @Query("page") Long page);

    /**
     * Header-only GET.
     */
    @GET("getInsightsHelpVideos")
    Call<JsonObject> getInsightsHelpVideos(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * Long name and page, like getInsightsGrounds.
     */
    @GET("getInsightsMatches")
    Call<JsonObject> getInsightsMatches(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("name") Long name, @Query("page") Long page);

    /**
     * Long name and page, like getInsightsGrounds.
     */
    @GET("getInsightsPlayers")
    Call<JsonObject> getInsightsPlayers(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("name") Long name, @Query("page") Long page);

    /**
     * Long name and page, like getInsightsGrounds.
     */
    @GET("getInsightsTeams")
    Call<JsonObject> getInsightsTeams(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("name") Long name, @Query("page") Long page);

    /**
     * Long name and page, like getInsightsGrounds.
     */
    @GET("getInsightsTournaments")
    Call<JsonObject> getInsightsTournaments(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("name") Long name, @Query("page") Long page);

    /**
     * Same request as getWhatYouGetData.
     */
    @GET("getInsightsWhatYouGetData")
    Call<JsonObject> getInsightsWhatYouGetData(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * Same query set as getInsightHistory on its own path.
     */
    @GET("getInsightTrialData")
    Call<JsonObject> getInsightTrialData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("insightType") String insightType, @Query("page") Long page, @Query("datetime") Long datetime, @Query("pageSize") Integer pageSize);

    /**
     * Header-only GET.
     */
    @GET("get_invitee_gift")
    Call<JsonObject> getInviteeGift(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * teamFilterId and filterValue are Strings, tournamentId an Integer.
     */
    @GET("getLeaderboardFilter")
    Call<JsonObject> getLeaderboardFilter(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("teamFilterId") String teamFilterId, @Query("tournamentId") Integer tournamentId, @Query("filterValue") String filterValue);

    /**
     * Overload on getLeaderboardMatchInfo; the overload with playerId and type goes to
     * get-leaderboard-match-info instead.
     */
    @GET("getLeaderboardMatchInfo")
    Call<JsonObject> getLeaderboardMatchInfo(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") Integer tournamentId, @Query("teamId") Integer teamId, @Query("groupId") Integer groupId, @Query("roundId") Integer roundId);

    /**
     * Header-only GET.
     */
    @GET("getLimitedOffersData")
    Call<JsonObject> getLimitedOffersData(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * Keyed by matchId alone.
     */
    @GET("get_live_actual_batting_order_insights")
    Call<JsonObject> getLiveActualBattingOrder(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * Header-only GET.
     */
    @GET("getLiveContentData")
    Call<JsonObject> getLiveContentData(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * Keyed by matchId alone.
     */
    @GET("get_live_match_detail")
    Call<JsonObject> getLiveMatchDetail(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * Keyed by matchId alone.
     */
    @GET("getLiveStreamingMatchSummary")
    Call<JsonObject> getLiveStreamingMatchSummary(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * The language goes under the query name langCode.
     */
    @GET("getLiveStreamPlansLanding")
    Call<JsonObject> getLiveStreamPlansLanding(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId, @Query("langCode") String langCode);

    /**
     * Overloaded name: this one (Integer overs, Integer currentInning, String matchId, lang) hits
     * getLiveStreamPlansLandingDetail, while the (Integer matchId, languageCode) overload goes to
     * getScoreTickerLandingDetail.
     */
    @GET("getLiveStreamPlansLandingDetail")
    Call<JsonObject> getLiveStreamPlansLandingDetail(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("overs") Integer overs, @Query("currentInning") Integer currentInning, @Query("matchId") String matchId, @Query("lang") String lang);

    /**
     * Same Java name as the overload above but another path; the argument list decides which one
     * is sent.
     */
    @GET("getScoreTickerLandingDetail")
    Call<JsonObject> getLiveStreamPlansLandingDetail(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId, @Query("languageCode") String languageCode);

    /**
     * Same shape as the ground and shop detail calls: id, latitude, longitude and active.
     */
    @GET("getLiveStreamProviderDetails")
    Call<JsonObject> getLiveStreamProviderDetails(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("ecosystemId") Integer ecosystemId, @Query("latitude") Double latitude, @Query("longitude") Double longitude, @Query("active") Integer active);

    /**
     * The paging query name is next_page, with an underscore.
     */
    @GET("getLiveStreamProviderList")
    Call<JsonObject> getLiveStreamProviderList(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("filter") String filter, @Query("selectedSortValue") String selectedSortValue, @Query("next_page") Long next_page, @Query("datetime") Long datetime);

    /**
     * Keyed by matchId alone.
     */
    @GET("get_live_suggested_batting_order_insights")
    Call<JsonObject> getLiveSuggestedBattingOrder(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * Keyed by matchId alone.
     */
    @GET("get_live_suggested_bowling_order_insights")
    Call<JsonObject> getLiveSuggestedBowlingOrder(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * Paging values are nextPageNo and date.
     */
    @GET("getLocalNews")
    Call<JsonObject> getLocalNews(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("cityId") Integer cityId, @Query("position") Integer position, @Query("nextPageNo") Long nextPageNo, @Query("date") Long date);

    /**
     * id is a String here.
     */
    @GET("getMarketPlaceFeedLikes")
    Call<JsonObject> getMarketPlaceFeedLikes(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("id") String id);

    /**
     * Path getMarketPlacePlanData; cityId is an Object sent by toString().
     */
    @GET("getMarketPlacePlanData")
    Call<JsonObject> getMarketPlacePlans(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("cityId") Object cityId, @Query("languageType") String languageType);

    /**
     * The report is requested by POST with a JsonObject body.
     */
    @POST("get-marketplace-post-weekly-report")
    Call<JsonObject> getMarketplacePostWeeklyReport(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonObject);

    /**
     * Overload by Integer sellerId; the int userId plus query overload reaches the same path.
     */
    @GET("getMarketPlaceProfileDetails")
    Call<JsonObject> getMarketPlaceProfileDetails(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("sellerId") Integer sellerId);

    /**
     * Path getMatchEcoSystemRatingData.
     */
    @GET("getMatchEcoSystemRatingData")
    Call<JsonObject> getMatchEcoSystemRating(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * ecosystemId and ecosystemType with page and datetime.
     */
    @GET("getEcosystemRatingList")
    Call<JsonObject> getEcosystemRatingList(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("ecosystemId") Integer ecosystemId, @Query("ecosystemType") String ecosystemType, @Query("page") Long page, @Query("datetime") Long datetime);

    /**
     * fromDate and toDate are strings in the caller's format.
     */
    @GET("getEcosystemMatches")
    Call<JsonObject> getEcosystemMatches(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("groundId") Integer groundId, @Query("matchStatus") Integer matchStatus, @Query("ballTypes") String ballTypes, @Query("matchFormats") String matchFormats, @Query("fromDate") String fromDate, @Query("toDate") String toDate, @Query("page") Long page, @Query("datetime") Long datetime);

    /**
     * ecosystemType and subType strings, paged.
     */
    @GET("getMyEcosystemListing")
    Call<JsonObject> getMyEcosystemListing(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("ecosystemType") String ecosystemType, @Query("subType") String subType, @Query("page") Long page, @Query("datetime") Long datetime);

    /**
     * ecosystemId and typeId plus joined filter strings, paged.
     */
    @GET("getServiceMatches")
    Call<JsonObject> getServiceMatches(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("ecosystemId") Integer ecosystemId, @Query("typeId") Integer typeId, @Query("tournamentIds") String tournamentIds, @Query("ballTypes") String ballTypes, @Query("matchFormats") String matchFormats, @Query("cityIds") String cityIds, @Query("page") Long page, @Query("datetime") Long datetime);

    /**
     * Same ecosystemId and ecosystemType pair as getEcosystemRatingList, on its own path.
     */
    @GET("getEcosystemTournaments")
    Call<JsonObject> getEcosystemTournaments(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("ecosystemId") Integer ecosystemId, @Query("ecosystemType") String ecosystemType, @Query("page") Long page, @Query("datetime") Long datetime);

    /**
     * yearId is a String.
     */
    @GET("getAssociationClubs")
    Call<JsonObject> getAssociationClubs(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("associationId") String associationId, @Query("yearId") String yearId, @Query("page") Long page, @Query("datetime") Long datetime);

    /**
     * associationId, clubId and yearId as Strings, paged.
     */
    @GET("getAssociationTeams")
    Call<JsonObject> getAssociationTeams(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("associationId") String associationId, @Query("clubId") String clubId, @Query("yearId") String yearId, @Query("page") Long page, @Query("datetime") Long datetime);

    /**
     * Same path and arguments as getFilteredMatches.
     */
    @GET("getMatches")
    Call<JsonObject> getMatches(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tabPosition") Integer tabPosition, @Query("countryId") Integer countryId, @Query("stateId") Integer stateId, @Query("cityIds") String cityIds, @Query("seriesFilter") String seriesFilter, @Query("associationId") String associationId, @Query("matchFormats") String matchFormats, @Query("ballTypes") String ballTypes, @Query("otherIds") Object otherIds, @Query("childAssociationIds") Object childAssociationIds, @Query("teamFilter") String teamFilter, @Query("statusIds") String statusIds, @Query("page") Long page, @Query("datetime") Long datetime, @Query("isFirstLoad") Boolean isFirstLoad, @Query("screenLocation") String screenLocation);

    /**
     * Shorter overload on getMatches with searchFilter, locationFilter and cursor; Java picks it
     * by the argument list, so the two getMatches send different query sets to one path.
     */
    @GET("getMatches")
    Call<JsonObject> getMatches(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tabPosition") Integer tabPosition, @Query("associationId") String associationId, @Query("searchFilter") String searchFilter, @Query("locationFilter") String locationFilter, @Query("cursor") Long cursor, @Query("datetime") Long datetime);

    /**
     * lang as the only query value.
     */
    @GET("get_match_insights_faqs")
    Call<JsonObject> getMatchInsightsFaqs(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("lang") String lang);

    /**
     * Paged with nextPage, datetime and pageSize.
     */
    @GET("get_match_insights_history")
    Call<JsonObject> getMatchInsightsHistory(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("nextPage") Long nextPage, @Query("datetime") Long datetime, @Query("pageSize") Integer pageSize);

    /**
     * Paging values are nextPage and nextDatetime.
     */
    @GET("getMatchMedia")
    Call<JsonObject> getMatchMedia(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId, @Query("nextPage") Long nextPage, @Query("nextDatetime") Long nextDatetime);

    /**
     * typeFilterPrimary and typeFilterSecondary as strings, paged.
     */
    @GET("getMatchCommentary")
    Call<JsonObject> getMatchCommentary(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId, @Query("teamId") Integer teamId, @Query("inning") Integer inning, @Query("typeFilterPrimary") String typeFilterPrimary, @Query("typeFilterSecondary") String typeFilterSecondary, @Query("page") Long page, @Query("datetime") Long datetime);

    /**
     * matchId as a String.
     */
    @GET("getMatchPlayerAll")
    Call<JsonObject> getMatchPlayerAll(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") String matchId);

    /**
     * matchId as a String, like getMatchPlayerAll.
     */
    @GET("getMatchPlayers")
    Call<JsonObject> getMatchPlayers(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") String matchId);

    /**
     * Path get_score_card; matchId is an Integer.
     */
    @GET("get_score_card")
    Call<JsonObject> getMatchScorecard(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * setMatchScoringSettings posts to its own path with matchId and a body.
     */
    @GET("get-match-scoring-settings")
    Call<JsonObject> getMatchScoringSettings(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * Keyed by tournamentId alone.
     */
    @GET("get-tournament-scoring-settings")
    Call<JsonObject> getTournamentScoringSettings(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") Integer tournamentId);

    /**
     * matchId is a String here.
     */
    @GET("get_summary")
    Call<JsonObject> getMatchSummary(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") String matchId);

    /**
     * Same request as getMatchTypeAlt.
     */
    @GET("get_match_type")
    Call<JsonObject> getMatchType(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * matchTypeId only.
     */
    @GET("getMatchTypes")
    Call<JsonObject> getMatchTypes(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchTypeId") Integer matchTypeId);

    /**
     * Same request as getMetadata's seven-argument overload; no authorization header.
     */
    @GET("get_metadata")
    Call<JsonObject> getMetaData(@Header("device-id") String deviceId, @Query("page") Long page, @Query("datetime") Long datetime, @Query("syncDateTime") Long syncDateTime, @Query("pageSize") Integer pageSize, @Query("countryCode") String countryCode, @Query("countryId") Integer countryId);

    /**
     * Despite its name this goes to getCities, the same request as the unauthenticated getCities
     * overload.
     */
    @GET("getCities")
    Call<JsonObject> getMetadata(@Header("device-id") String deviceId, @Query("countryId") Integer countryId, @Query("page") Long page, @Query("datetime") Long datetime, @Query("pageSize") Integer pageSize);

    /**
     * Same path and arguments as getMetaData.
     */
    @GET("get_metadata")
    Call<JsonObject> getMetadata(@Header("device-id") String deviceId, @Query("page") Long page, @Query("datetime") Long datetime, @Query("syncDateTime") Long syncDateTime, @Query("pageSize") Integer pageSize, @Query("countryCode") String countryCode, @Query("countryId") Integer countryId);

    /**
     * Three ways reach get_mini_score: this Integer overload, getMiniScore with a String id and
     * getMiniScorecard; a bare null literal as id would not compile here, since both getMiniScore
     * overloads match.
     */
    @GET("get_mini_score")
    Call<JsonObject> getMiniScore(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * Same path as getMiniScore, with a String matchId.
     */
    @GET("get_mini_score")
    Call<JsonObject> getMiniScorecard(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") String matchId);

    /**
     * Keyed by matchId alone.
     */
    @GET("getMissedRuns")
    Call<JsonObject> getMissedRuns(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * teamFilter and seriesFilter are Objects; fromId and timestamp are the paging values.
     */
    @GET("getMoreMatches")
    Call<JsonObject> getMoreMatches(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tabPosition") Integer tabPosition, @Query("associationId") String associationId, @Query("teamFilter") Object teamFilter, @Query("seriesFilter") Object seriesFilter, @Query("fromId") Long fromId, @Query("timestamp") Long timestamp);

    /**
     * Paged with pageNo, datetime and pageSize.
     */
    @GET("getMvpPlayerData")
    Call<JsonObject> getMvpPlayerData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId, @Query("pageNo") Long pageNo, @Query("datetime") Long datetime, @Query("pageSize") Integer pageSize);

    /**
     * id is an Object sent by toString().
     */
    @GET("getMyBookingForGroundOwner")
    Call<JsonObject> getMyBookingsForGroundOwner(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("id") Object id, @Query("nextPage") Long nextPage, @Query("datetime") Long datetime, @Query("pageSize") Integer pageSize);

    /**
     * The second paging value is lastCreatedAt.
     */
    @GET("getMyLookingForFeed")
    Call<JsonObject> getMyLookingForFeed(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("nextPage") Long nextPage, @Query("lastCreatedAt") Long lastCreatedAt, @Query("pageSize") Integer pageSize);

    /**
     * childAssociationIds is an Object; the rest are strings with nextPage and datetime.
     */
    @GET("getMyMatches")
    Call<JsonObject> getMyMatches(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("cityIds") String cityIds, @Query("teamIds") String teamIds, @Query("tournamentIds") String tournamentIds, @Query("matchFormats") String matchFormats, @Query("ballTypes") String ballTypes, @Query("otherIds") String otherIds, @Query("childAssociationIds") Object childAssociationIds, @Query("nextPage") Long nextPage, @Query("datetime") Long datetime, @Query("screenLocation") String screenLocation);

    /**
     * Paged with nextPage, datetime and pageSize.
     */
    @GET("get_my_player")
    Call<JsonObject> getMyPlayers(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("nextPage") Long nextPage, @Query("datetime") Long datetime, @Query("pageSize") Integer pageSize);

    /**
     * deviceId is an Object here, so the header is its toString(), and a null one drops the
     * device-id header.
     */
    @GET("getMyTeams")
    Call<JsonObject> getMyTeams(@Header("device-id") Object deviceId, @Header("authorization") String accessToken, @Query("childAssociationIds") Object childAssociationIds, @Query("nextPage") Long nextPage, @Query("datetime") Long datetime, @Query("pageSize") Integer pageSize);

    /**
     * Same filters as getMyTournamentsWithChildIds plus screenLocation.
     */
    @GET("getMyTournaments")
    Call<JsonObject> getMyTournaments(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("ballTypes") String ballTypes, @Query("cityIds") String cityIds, @Query("statusIds") String statusIds, @Query("childAssociationIds") Object childAssociationIds, @Query("tournamentCategories") String tournamentCategories, @Query("matchFormats") String matchFormats, @Query("nextPage") Long nextPage, @Query("datetime") Long datetime, @Query("screenLocation") String screenLocation);

    /**
     * Same filters as getMyTournaments without screenLocation.
     */
    @GET("getMyTournamentsWithChildIds")
    Call<JsonObject> getMyTournamentsWithChildIds(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("ballTypes") String ballTypes, @Query("cityIds") String cityIds, @Query("statusIds") String statusIds, @Query("childAssociationIds") Object childAssociationIds, @Query("tournamentCategories") String tournamentCategories, @Query("matchFormats") String matchFormats, @Query("nextPage") Long nextPage, @Query("datetime") Long datetime);

    /**
     * searchText is an Object sent by toString().
     */
    @GET("get_near_by_matches")
    Call<JsonObject> getNearByMatches(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("cityId") Integer cityId, @Query("latitude") Double latitude, @Query("longitude") Double longitude, @Query("pageNo") Long pageNo, @Query("datetime") Long datetime, @Query("searchText") Object searchText, @Query("pageSize") Integer pageSize);

    /**
     * Same newsId argument as getAssociationNewsDetail on another path.
     */
    @GET("getNewsDetail")
    Call<JsonObject> getNewsDetail(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("newsId") Integer newsId);

    /**
     * type string with page and datetime.
     */
    @GET("get-notifications")
    Call<JsonObject> getNotifications(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("type") String type, @Query("page") Long page, @Query("datetime") Long datetime);

    /**
     * Header-only GET.
     */
    @GET("get-notifications-count")
    Call<JsonObject> getNotificationsCount(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * Same request as getOtherServiceProviderDetailsAlt.
     */
    @GET("getOtherServiceProviderDetails")
    Call<JsonObject> getOtherServiceProviderDetails(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("ecosystemId") Integer ecosystemId);

    /**
     * Path get_outcome_of_all_insights, keyed by matchId.
     */
    @GET("get_outcome_of_all_insights")
    Call<JsonObject> getOutcomeOfAllMatches(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * matchId, teamId and inning as Integers.
     */
    @GET("getOverCommentary")
    Call<JsonObject> getOverCommentary(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId, @Query("teamId") Integer teamId, @Query("inning") Integer inning);

    /**
     * Insight keyed by matchId alone, like getMissedRuns and getSavedRuns.
     */
    @GET("get_over_wise_run_comparision")
    Call<JsonObject> getOverWiseRunComparison(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * inning is an Integer passed as given.
     */
    @GET("getPartnershipData")
    Call<JsonObject> getPartnershipData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId, @Query("inning") Integer inning);

    /**
     * sourceTag string only.
     */
    @GET("getPayWallScreenData")
    Call<JsonObject> getPayWallScreenData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("sourceTag") String sourceTag);

    /**
     * extraRunFilter is an Object sent by toString().
     */
    @GET("getPhasesOfMatchesData")
    Call<JsonObject> getPhasesOfMatchesData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId, @Query("type") String type, @Query("extraRunFilter") Object extraRunFilter);

    /**
     * matchId and inning.
     */
    @GET("getPlayerAgainstBowler")
    Call<JsonObject> getPlayerAgainstBowler(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId, @Query("inning") Integer inning);

    /**
     * type is an Object sent by toString().
     */
    @GET("getPlayerCareerData")
    Call<JsonObject> getPlayerCareerData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId, @Query("playerType") String playerType, @Query("type") Object type);

    /**
     * Path get_player_connection, keyed by playerId.
     */
    @GET("get_player_connection")
    Call<JsonObject> getPlayerConnections(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId);

    /**
     * Overload with no query values; the other adds playerId and childAssociationIds.
     */
    @GET("getPlayerFilterData")
    Call<JsonObject> getPlayerFilterData(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * Same path as the header-only overload, adding playerId and an Object childAssociationIds.
     */
    @GET("getPlayerFilterData")
    Call<JsonObject> getPlayerFilterData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId, @Query("childAssociationIds") Object childAssociationIds);

    /**
     * Keyed by playerId alone.
     */
    @GET("get_player_filter_insights")
    Call<JsonObject> getPlayerFilterInsights(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId);

    /**
     * Keyed by playerId alone.
     */
    @GET("getPlayerInsightsFilterData")
    Call<JsonObject> getPlayerInsightsFilterData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId);

    /**
     * The paging values are after and datetime; sortOrder is a string.
     */
    @GET("getPlayerMatches")
    Call<JsonObject> getPlayerMatches(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("matchType") String matchType, @Query("seasonId") String seasonId, @Query("fromDate") String fromDate, @Query("toDate") String toDate, @Query("childAssociationIds") Object childAssociationIds, @Query("teamFilter") String teamFilter, @Query("after") Long after, @Query("datetime") Long datetime, @Query("screenLocation") String screenLocation, @Query("sortOrder") String sortOrder);

    /**
     * Keyed by matchId alone.
     */
    @GET("getPlayerMatchScoreData")
    Call<JsonObject> getPlayerMatchScoreData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * Keyed by playerId alone.
     */
    @GET("get_player_profile_insights")
    Call<JsonObject> getPlayerProfileInsights(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId);

    /**
     * Overload with playerId only; the other adds childAssociationIds.
     */
    @GET("get_player_profile_mini")
    Call<JsonObject> getPlayerProfileMini(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId);

    /**
     * Same path as the one-id overload, adding an Object childAssociationIds.
     */
    @GET("get_player_profile_mini")
    Call<JsonObject> getPlayerProfileMini(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId, @Query("childAssociationIds") Object childAssociationIds);

    /**
     * pk_teamID, paged with pageNo, datetime and pageSize.
     */
    @GET("getPlayers")
    Call<JsonObject> getPlayers(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("pk_teamID") Integer pk_teamID, @Query("pageNo") Long pageNo, @Query("datetime") Long datetime, @Query("pageSize") Integer pageSize);

    /**
     * Every filter plus page and datetime is an Object sent by toString().
     */
    @GET("getPlayerTeams")
    Call<JsonObject> getPlayerTeams(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("pkPlayerId") Integer pkPlayerId, @Query("teamIds") Object teamIds, @Query("tournamentIds") Object tournamentIds, @Query("ballTypes") Object ballTypes, @Query("matchFormats") Object matchFormats, @Query("overs") Object overs, @Query("years") Object years, @Query("groundIds") Object groundIds, @Query("opponentTeamIds") Object opponentTeamIds, @Query("otherIds") Object otherIds, @Query("page") Object page, @Query("datetime") Object datetime);

    /**
     * Header-only GET; setPopularAction posts to its own path.
     */
    @GET("getPopularAction")
    Call<JsonObject> getPopularAction(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * matchId and currentInning; submitPowerPlayDetail posts to its own path with a JSON body.
     */
    @GET("getPowerPlayDetail")
    Call<JsonObject> getPowerPlayDetail(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId, @Query("currentInning") Integer currentInning);

    /**
     * Three overloads named getPowerPromoteData reach three paths: this one (lang)
     * getPowerPromoteData, the header-only one getPremiumFeaturePaymentDetails, and the matchId
     * and tickerTheme one getHowToUseScoreTickerData.
     */
    @GET("getPowerPromoteData")
    Call<JsonObject> getPowerPromoteData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("lang") String lang);

    /**
     * Header-only overload; its path is getPremiumFeaturePaymentDetails.
     */
    @GET("getPremiumFeaturePaymentDetails")
    Call<JsonObject> getPowerPromoteData(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * Overload going to getHowToUseScoreTickerData with matchId, tickerTheme and
     * afterSelectionScreenFlag.
     */
    @GET("getHowToUseScoreTickerData")
    Call<JsonObject> getPowerPromoteData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId, @Query("tickerTheme") String tickerTheme, @Query("afterSelectionScreenFlag") Integer afterSelectionScreenFlag);

    /**
     * The method name and the path are spelled differently; the path as written is what is sent.
     */
    @GET("getPremiumFeatureLadingScreenData")
    Call<JsonObject> getPremiumFeatureLandingScreenData(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * Same request as getProActiveOffersAlt.
     */
    @GET("getProActiveOffers")
    Call<JsonObject> getProActiveOffers(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * Paged with nextPageNo, dateTime and pageSize.
     */
    @GET("get-purchase-history")
    Call<JsonObject> getPurchaseHistory(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("nextPageNo") Long nextPageNo, @Query("dateTime") Long dateTime, @Query("pageSize") Integer pageSize);

    /**
     * fromTypeId Integer and a language string.
     */
    @GET("getPurchaseProScreenData")
    Call<JsonObject> getPurchaseProScreenData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("fromTypeId") Integer fromTypeId, @Query("language") String language);

    /**
     * isQuiz is a primitive boolean, so it is always sent as true or false.
     */
    @GET("get-quiz-poll-list")
    Call<JsonObject> getQuizPollList(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("type") String type, @Query("isQuiz") boolean isQuiz);

    /**
     * The path mixes a dash and an underscore; it must be kept exactly.
     */
    @GET("get-quiz_data")
    Call<JsonObject> getQuizData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("quizId") Integer quizId);

    /**
     * The path is spelled differently from the method name; postType, cityId and groundId are
     * strings.
     */
    @GET("getReleventLookingForFeed")
    Call<JsonObject> getRelevantLookingForFeed(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("nextPage") Long nextPage, @Query("datetime") Long datetime, @Query("pageSize") Integer pageSize, @Query("postType") String postType, @Query("cityId") String cityId, @Query("groundId") String groundId);

    /**
     * Header-only GET.
     */
    @GET("getReportUserReasons")
    Call<JsonObject> getReportUserReasons(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * Keyed by matchId alone.
     */
    @GET("getSavedRuns")
    Call<JsonObject> getSavedRuns(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * Path getServicesDetails, with ecosystemId and userId.
     */
    @GET("getServicesDetails")
    Call<JsonObject> getServiceDetails(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("ecosystemId") Integer ecosystemId, @Query("userId") Integer userId);

    /**
     * Same shape as getGroundDetail: id, coordinates and active.
     */
    @GET("getShopDetail")
    Call<JsonObject> getShopDetail(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("shopId") Integer shopId, @Query("currentLatitude") Double currentLatitude, @Query("currentLongitude") Double currentLongitude, @Query("active") Integer active);

    /**
     * Header-only GET.
     */
    @GET("get_sponsors")
    Call<JsonObject> getSponsors(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * Header-only GET.
     */
    @GET("getSQSStaticContent")
    Call<JsonObject> getSqsStaticContent(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * getStandings with tournamentId; getTournamentStandings uses get_standing with int
     * tournamentId and teamId.
     */
    @GET("getStandings")
    Call<JsonObject> getStandings(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") Integer tournamentId);

    /**
     * countryId only.
     */
    @GET("getStates")
    Call<JsonObject> getStates(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("countryId") Integer countryId);

    /**
     * Overloaded: this header-only one is a GET on getStories, while the JsonObject overload POSTs
     * to getSlotStories.
     */
    @GET("getStories")
    Call<JsonObject> getStories(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * POST to getSlotStories with a JSON body.
     */
    @POST("getSlotStories")
    Call<JsonObject> getStories(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonData);

    /**
     * POST with reqParam as its JSON body.
     */
    @POST("getsubscription_id")
    Call<JsonObject> getSubscriptionId(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject reqParam);

    /**
     * Keyed by matchId alone.
     */
    @GET("get_suggested_batting_order_insights")
    Call<JsonObject> getSuggestedBattingOrder(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * Keyed by matchId alone.
     */
    @GET("get_suggested_bowling_order_insights")
    Call<JsonObject> getSuggestedBowlingOrder(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * A GET although its path begins with set; it sends only lang.
     */
    @GET("setSuperSponserData")
    Call<JsonObject> getSuperSponsorData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("lang") String lang);

    /**
     * Keyed by matchId alone.
     */
    @GET("get_target_score")
    Call<JsonObject> getTargetScore(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * teamId plus six filter strings.
     */
    @GET("getTeamAwards")
    Call<JsonObject> getTeamAwards(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("teamId") String teamId, @Query("tournamentIds") String tournamentIds, @Query("ballTypes") String ballTypes, @Query("matchFormats") String matchFormats, @Query("overs") String overs, @Query("years") String years, @Query("tournamentCategories") String tournamentCategories);

    /**
     * Same fourteen inputs as the team bowling and fielding leaderboards; filterCode is an Object.
     */
    @GET("getTeamBattingLeaderboard")
    Call<JsonObject> getTeamBattingLeaderboard(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("teamId") Integer teamId, @Query("tournamentId") Integer tournamentId, @Query("leagueId") String leagueId, @Query("roundId") Integer roundId, @Query("matchType") String matchType, @Query("stageKey") String stageKey, @Query("venueKey") String venueKey, @Query("seasonKey") String seasonKey, @Query("groupKey") String groupKey, @Query("filterCode") Object filterCode, @Query("nextPage") Long nextPage, @Query("datetime") Long datetime);

    /**
     * Same inputs as getTeamBattingLeaderboard.
     */
    @GET("getTeamBowlingLeaderboard")
    Call<JsonObject> getTeamBowlingLeaderboard(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("teamId") Integer teamId, @Query("tournamentId") Integer tournamentId, @Query("leagueId") String leagueId, @Query("roundId") Integer roundId, @Query("matchType") String matchType, @Query("stageKey") String stageKey, @Query("venueKey") String venueKey, @Query("seasonKey") String seasonKey, @Query("groupKey") String groupKey, @Query("filterCode") Object filterCode, @Query("nextPage") Long nextPage, @Query("datetime") Long datetime);

    /**
     * Same inputs as getTeamBattingLeaderboard.
     */
    @GET("getTeamFieldingLeaderboard")
    Call<JsonObject> getTeamFieldingLeaderboard(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("teamId") Integer teamId, @Query("tournamentId") Integer tournamentId, @Query("leagueId") String leagueId, @Query("roundId") Integer roundId, @Query("matchType") String matchType, @Query("stageKey") String stageKey, @Query("venueKey") String venueKey, @Query("seasonKey") String seasonKey, @Query("groupKey") String groupKey, @Query("filterCode") Object filterCode, @Query("nextPage") Long nextPage, @Query("datetime") Long datetime);

    /**
     * teamId only.
     */
    @GET("getTeamFilterData")
    Call<JsonObject> getTeamFilterData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("teamId") Integer teamId);

    /**
     * The paging values are after and datetime.
     */
    @GET("getTeamMatches")
    Call<JsonObject> getTeamMatches(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("teamId") Integer teamId, @Query("tournamentId") String tournamentId, @Query("matchType") String matchType, @Query("seasonId") String seasonId, @Query("fromDate") String fromDate, @Query("toDate") String toDate, @Query("searchQuery") String searchQuery, @Query("after") Long after, @Query("datetime") Long datetime, @Query("screenLocation") String screenLocation);

    /**
     * Paged with nextPage and nextDatetime.
     */
    @GET("get_team_media")
    Call<JsonObject> getTeamMedia(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("teamId") Integer teamId, @Query("searchKey") String searchKey, @Query("searchValue") String searchValue, @Query("sortKey") String sortKey, @Query("sortValue") String sortValue, @Query("dateRange") String dateRange, @Query("eventType") String eventType, @Query("nextPage") Long nextPage, @Query("nextDatetime") Long nextDatetime);

    /**
     * teamId plus six filter strings.
     */
    @GET("getTeamMembers")
    Call<JsonObject> getTeamMembers(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("teamId") Integer teamId, @Query("ballType") String ballType, @Query("year") String year, @Query("tournamentCategory") String tournamentCategory, @Query("overs") String overs, @Query("filterExtra") String filterExtra, @Query("series") String series);

    /**
     * getTeamPlayer, getTeamPlayers and getTeamPlayersAlt build the same request.
     */
    @GET("getTeamPlayers")
    Call<JsonObject> getTeamPlayer(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("pk_teamID") String pk_teamID, @Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

    /**
     * Same request as getTeamPlayer.
     */
    @GET("getTeamPlayers")
    Call<JsonObject> getTeamPlayers(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("pk_teamID") String pk_teamID, @Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

    /**
     * Same path as getAssociationTeamPlayers, with an Object associationId.
     */
    @GET("getAssociationTeamPlayers")
    Call<JsonObject> getTeamPlayersByFilter(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("associationId") Object associationId, @Query("pk_teamID") String pk_teamID, @Query("pageSize") Integer pageSize);

    /**
     * teamId is a String and challengeId an Integer.
     */
    @GET("getTeamProfile")
    Call<JsonObject> getTeamProfile(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("teamId") String teamId, @Query("challengeId") Integer challengeId);

    /**
     * teamId plus date and filter strings.
     */
    @GET("get_team_stats")
    Call<JsonObject> getTeamStats(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("teamId") Integer teamId, @Query("fromDate") String fromDate, @Query("toDate") String toDate, @Query("matchType") String matchType, @Query("ballType") String ballType, @Query("overs") String overs, @Query("statsFilter") String statsFilter);

    /**
     * Keyed by tournamentId; setTournamentAwards posts a JsonArray.
     */
    @GET("get-tournament-awards")
    Call<JsonObject> getTournamentAwards(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") Integer tournamentId);

    /**
     * Path getTournamentGroundData.
     */
    @GET("getTournamentGroundData")
    Call<JsonObject> getTournamentGroundList(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") Integer tournamentId, @Query("cityId") Integer cityId);

    /**
     * One-argument overload; the other also sends roundId and matchId.
     */
    @GET("getTournamentGroups")
    Call<JsonObject> getTournamentGroups(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") Integer tournamentId);

    /**
     * Overload whose paging values are lastItemId and lastDateTime.
     */
    @GET("get_tournament_heroes")
    Call<JsonObject> getTournamentHeroes(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") Integer tournamentId, @Query("lastItemId") Long lastItemId, @Query("lastDateTime") Long lastDateTime);

    /**
     * Same path without paging values.
     */
    @GET("get_tournament_heroes")
    Call<JsonObject> getTournamentHeroes(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") Integer tournamentId);

    /**
     * Keyed by tournamentId alone.
     */
    @GET("get_tournament_detail")
    Call<JsonObject> getTournamentDetail(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") Integer tournamentId);

    /**
     * Paged with page, datetime and pageSize.
     */
    @GET("getTournamentInsightHistory")
    Call<JsonObject> getTournamentInsightHistory(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("page") Long page, @Query("datetime") Long datetime, @Query("pageSize") Integer pageSize);

    /**
     * fromDate and toDate are Objects sent by toString().
     */
    @GET("get_tournament_matches")
    Call<JsonObject> getTournamentMatches(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("roundId") Integer roundId, @Query("groupId") Integer groupId, @Query("teamId") Integer teamId, @Query("groundId") Integer groundId, @Query("tournamentId") Integer tournamentId, @Query("fromDate") Object fromDate, @Query("toDate") Object toDate, @Query("page") Long page, @Query("datetime") Long datetime, @Query("pageSize") Integer pageSize, @Query("filterValue") String filterValue, @Query("statusIds") String statusIds, @Query("screenLocation") String screenLocation);

    /**
     * associationId String with tournamentId, nextPage and date.
     */
    @GET("getTournamentNews")
    Call<JsonObject> getTournamentNews(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("associationId") String associationId, @Query("tournamentId") Integer tournamentId, @Query("nextPage") Long nextPage, @Query("date") Long date);

    /**
     * Keyed by ecosystemId.
     */
    @GET("getTournamentOrganizerDetails")
    Call<JsonObject> getTournamentOrganizerDetails(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("ecosystemId") Integer ecosystemId);

    /**
     * Keyed by tournamentId; getAllRounds is a separate path with the same argument.
     */
    @GET("getTournamentRounds")
    Call<JsonObject> getTournamentRounds(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") Integer tournamentId);

    /**
     * Path get_tournament, singular; several filters are Objects.
     */
    @GET("get_tournament")
    Call<JsonObject> getTournaments(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("associationId") String associationId, @Query("followFlag") Object followFlag, @Query("showChildAssociations") Integer showChildAssociations, @Query("filter") String filter, @Query("categoryId") Object categoryId, @Query("statusFilter") Object statusFilter, @Query("nextPage") Long nextPage, @Query("datetime") Long datetime);

    /**
     * Header-only GET.
     */
    @GET("get-tournaments-by-scorer")
    Call<JsonObject> getTournamentsByScorer(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * Overload with groundId; the other takes tournamentId as an Object.
     */
    @GET("getTournamentSponsorDetail")
    Call<JsonObject> getTournamentSponsorDetail(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") Integer tournamentId, @Query("groundId") Integer groundId);

    /**
     * Same path; tournamentId is an Object sent by toString().
     */
    @GET("getTournamentSponsorDetail")
    Call<JsonObject> getTournamentSponsorDetail(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") Object tournamentId);

    /**
     * Header-only GET.
     */
    @GET("getTournamentSponsorFormData")
    Call<JsonObject> getTournamentSponsorFormData(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * unpublishedSponsorIds is a single Integer, so only one id goes in the query.
     */
    @GET("getTournamentSponsorPricingData")
    Call<JsonObject> getTournamentSponsorPricingData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("unpublishedSponsorIds") Integer unpublishedSponsorIds);

    /**
     * lastDownloadDateTime is an Object; getTournamentSponsorsAlt takes a Long.
     */
    @GET("getTournamentSponsors")
    Call<JsonObject> getTournamentSponsors(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") Integer tournamentId, @Query("lastDownloadDateTime") Object lastDownloadDateTime);

    /**
     * tournamentId, a type string and adSponsorId.
     */
    @GET("get-tournament-sponsor-viewer")
    Call<JsonObject> getTournamentSponsorViewerCount(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") Integer tournamentId, @Query("type") String type, @Query("adSponsorId") Integer adSponsorId);

    /**
     * Keyed by matchId alone.
     */
    @GET("getUpcomingMatchInfo")
    Call<JsonObject> getUpcomingMatchInfo(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * Keyed by matchId alone.
     */
    @GET("get_upcoming_match_detail")
    Call<JsonObject> getUpcomingMatchDetail(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * Same request as getUpcomingQuickInsights.
     */
    @GET("getUpcomingMatchQuickInsights")
    Call<JsonObject> getUpcomingMatchQuickInsights(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * Duplicate of getUpcomingMatchQuickInsights.
     */
    @GET("getUpcomingMatchQuickInsights")
    Call<JsonObject> getUpcomingQuickInsights(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * Keyed by matchId alone.
     */
    @GET("get_upcoming_match_toss_insights")
    Call<JsonObject> getUpcomingMatchTossInsights(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * Header-only GET.
     */
    @GET("get_user_chat_list")
    Call<JsonObject> getUserChatList(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * conversationId with lastPage, datetime and pageSize.
     */
    @GET("get_user_chat")
    Call<JsonObject> getUserChat(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("conversationId") Long conversationId, @Query("lastPage") Long lastPage, @Query("datetime") Long datetime, @Query("pageSize") Integer pageSize);

    /**
     * source string only.
     */
    @GET("getCricketStarLandingPageData")
    Call<JsonObject> getCricketStarLandingPageData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("source") String source);

    /**
     * cricketStarId only.
     */
    @GET("getUserRegistrationDetails")
    Call<JsonObject> getUserRegistrationDetails(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("cricketStarId") Integer cricketStarId);

    /**
     * Same request as getInsightsWhatYouGetData.
     */
    @GET("getInsightsWhatYouGetData")
    Call<JsonObject> getWhatYouGetData(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * associationId and the showChildAssociations flag.
     */
    @GET("getWhitelabelAppSetting")
    Call<JsonObject> getWhitelabelAppSetting(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("associationId") Integer associationId, @Query("showChildAssociations") Integer showChildAssociations);

    /**
     * Path getYourApp with lang.
     */
    @GET("getYourApp")
    Call<JsonObject> getYourAppData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("lang") String lang);

    /**
     * Path giveRate with a GiveRating body; updateRating edits with ratingId in the query.
     */
    @POST("giveRate")
    Call<JsonObject> giveRating(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body GiveRating request);

    /**
     * searchString and api_type, paged.
     */
    @GET("globalSearch")
    Call<JsonObject> globalSearch(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("searchString") String searchString, @Query("api_type") String api_type, @Query("page") Long page, @Query("datetime") Long datetime);

    /**
     * Overload with api_type, page and datetime; the other sends keyword, query, name and page.
     */
    @GET("globalSearchAll")
    Call<JsonObject> globalSearchAll(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("api_type") String api_type, @Query("page") Long page, @Query("datetime") Long datetime);

    /**
     * Same path as the other globalSearchAll; name is a Long here.
     */
    @GET("globalSearchAll")
    Call<JsonObject> globalSearchAll(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("keyword") String keyword, @Query("query") String query, @Query("name") Long name, @Query("page") Long page);

    /**
     * sellerId and marketPlaceId.
     */
    @GET("checkSellerPayment")
    Call<JsonObject> checkSellerPayment(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("sellerId") Integer sellerId, @Query("marketPlaceId") Integer marketPlaceId);

    /**
     * CheckUserTokenRequest body, the type deleteMatch and checkMediaButton also post.
     */
    @POST("check-user-can-start-match")
    Call<JsonObject> checkUserCanStartMatch(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body CheckUserTokenRequest object1);

    /**
     * Body typed Object; applyStreamingPromoCode posts to its own path.
     */
    @POST("applyPromoCode")
    Call<JsonObject> applyPromoCode(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body Object buildPromoCodeRequest);

    /**
     * Paging values are sinceId and updatedAfter.
     */
    @GET("search-tournament-players")
    Call<JsonObject> searchTournamentPlayers(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") Integer tournamentId, @Query("searchText") String searchText, @Query("sinceId") Long sinceId, @Query("updatedAfter") Long updatedAfter);

    /**
     * searchType, nextPage and since are Objects here; searchAssociationOfficials takes them
     * typed.
     */
    @GET("searchAssociationOfficials")
    Call<JsonObject> searchAssociationOfficialsAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("associationId") Object associationId, @Query("officialType") Integer officialType, @Query("searchType") Object searchType, @Query("searchText") String searchText, @Query("nextPage") Object nextPage, @Query("since") Object since, @Query("pageSize") Integer pageSize);

    /**
     * playerId plus ten filter strings.
     */
    @GET("getBowlingOverAllStats")
    Call<JsonObject> getBowlingOverAllStats(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId, @Query("teamIds") String teamIds, @Query("tournamentIds") String tournamentIds, @Query("ballTypes") String ballTypes, @Query("matchFormats") String matchFormats, @Query("overs") String overs, @Query("years") String years, @Query("groundIds") String groundIds, @Query("opponentTeamIds") String opponentTeamIds, @Query("otherIds") String otherIds, @Query("pitchTypeIds") String pitchTypeIds);

    /**
     * year is a String.
     */
    @GET("getInningsOfData")
    Call<JsonObject> getInningsOfData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId, @Query("year") String year);

    /**
     * AddCoachToAcademyRequest body, the type updateAcademyCoach also posts.
     */
    @POST("addCoachToAcademy")
    Call<JsonObject> addCoachToAcademy(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body AddCoachToAcademyRequest createRequest);

    /**
     * JsonObject overload of addTeam, on the same path as the bean overload.
     */
    @POST("addTeam")
    Call<JsonObject> addTeam(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonObject);

    /**
     * A GET on report_comment with the comment id.
     */
    @GET("report_comment")
    Call<JsonObject> reportComment(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("id") String id);

    /**
     * Body typed Object.
     */
    @POST("update-notifications-category-settings")
    Call<JsonObject> updateNotificationsCategorySettings(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body Object buildSettingsRequest);

    /**
     * Header-only GET.
     */
    @GET("checkUserUploadContacts")
    Call<JsonObject> checkUserUploadContacts(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * page and datetime only.
     */
    @GET("getContactsToFollow")
    Call<JsonObject> getContactsToFollow(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("page") Long page, @Query("datetime") Long datetime);

    /**
     * page and datetime only.
     */
    @GET("getContactsToInvite")
    Call<JsonObject> getContactsToInvite(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("page") Long page, @Query("datetime") Long datetime);

    /**
     * Same request as getCommentReplies.
     */
    @GET("get_comment_replies")
    Call<JsonObject> getCommentRepliesAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("commentId") String commentId, @Query("page") Long page, @Query("dateTime") Long dateTime);

    /**
     * Same request as unfollowPlayer.
     */
    @POST("unfollow-player")
    Call<JsonObject> unfollowPlayerAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body PlayerIdRequest request);

    /**
     * playerId plus ten filter strings.
     */
    @GET("getBattingPositionWiseWicketsData")
    Call<JsonObject> getBattingPositionWiseWicketsData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId, @Query("teamIds") String teamIds, @Query("tournamentIds") String tournamentIds, @Query("ballTypes") String ballTypes, @Query("matchFormats") String matchFormats, @Query("overs") String overs, @Query("years") String years, @Query("groundIds") String groundIds, @Query("opponentTeamIds") String opponentTeamIds, @Query("otherIds") String otherIds, @Query("pitchTypeIds") String pitchTypeIds);

    /**
     * UpdateNorviRexRequest body; getMatchHeroes is the GET on get_match_heroes.
     */
    @POST("update_match_heroes")
    Call<JsonObject> updateMatchHeroes(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body UpdateNorviRexRequest updateHerosRequest);

    /**
     * playerId plus ten filter strings.
     */
    @GET("getBowlerTypesOfRunsGivenData")
    Call<JsonObject> getBowlerTypesOfRunsGivenData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId, @Query("teamIds") String teamIds, @Query("tournamentIds") String tournamentIds, @Query("ballTypes") String ballTypes, @Query("matchFormats") String matchFormats, @Query("overs") String overs, @Query("years") String years, @Query("groundIds") String groundIds, @Query("opponentTeamIds") String opponentTeamIds, @Query("otherIds") String otherIds, @Query("pitchTypeIds") String pitchTypeIds);

    /**
     * Same request as setAdSponsorImpression.
     */
    @POST("setAdSponsorImpression")
    Call<JsonObject> setAdSponsorImpressionAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject body);

    /**
     * teamName and cityId, paged.
     */
    @GET("getSimilarTeams")
    Call<JsonObject> getSimilarTeams(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("teamName") String teamName, @Query("cityId") Integer cityId, @Query("nextPage") Long nextPage, @Query("datetime") Long datetime, @Query("pageSize") Integer pageSize);

    /**
     * brandId only.
     */
    @GET("getMarketPlaceBrandDetails")
    Call<JsonObject> getMarketPlaceBrandDetails(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("brandId") Integer brandId);

    /**
     * CheckUserTokenRequest body.
     */
    @POST("check_media_button")
    Call<JsonObject> checkMediaButton(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body CheckUserTokenRequest user);

    /**
     * Same request as endorsePlayer.
     */
    @POST("endorsePlayer")
    Call<JsonObject> endorsePlayerAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body EndorsePlayerRequest endorsePlayerRequest);

    /**
     * AddUmpireRequest body, the same type createScorer posts to create_scorer.
     */
    @POST("update_scorer")
    Call<JsonObject> updateScorer(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body AddUmpireRequest umpireData);

    /**
     * Body typed Object.
     */
    @POST("applyStreamingPromoCode")
    Call<JsonObject> applyStreamingPromoCode(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body Object buildPromoCodeRequest);

    /**
     * Same path as getCoachDetail, keyed by centerId instead of academyId.
     */
    @GET("getCoachDetail")
    Call<JsonObject> getCoachDetailByCenter(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("centerId") Integer centerId, @Query("latitude") Double latitude, @Query("longitude") Double longitude, @Query("active") Integer active);

    /**
     * Header-only GET.
     */
    @GET("removeUploadedContacts")
    Call<JsonObject> removeUploadedContacts(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * Overload without pageSize; the other adds an int pageSize that is always sent.
     */
    @GET("searchOpponentTeams")
    Call<JsonObject> searchOpponentTeams(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("search") String search, @Query("nextPage") Long nextPage, @Query("datetime") Long datetime);

    /**
     * contentId instead of playerId; paging is by page and time.
     */
    @GET("getBowlingInsightsCurrentForm")
    Call<JsonObject> getBowlingInsightsCurrentForm(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("contentId") Integer contentId, @Query("teamIds") String teamIds, @Query("tournamentIds") String tournamentIds, @Query("ballTypes") String ballTypes, @Query("matchFormats") String matchFormats, @Query("overs") String overs, @Query("years") String years, @Query("groundIds") String groundIds, @Query("opponentTeamIds") String opponentTeamIds, @Query("otherIds") String otherIds, @Query("page") Long page, @Query("time") Long time, @Query("pageSize") Integer pageSize);

    /**
     * tournamentId is an Object.
     */
    @GET("getTournamentMvpPlayerData")
    Call<JsonObject> getTournamentMvpPlayerData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") Object tournamentId, @Query("associationId") String associationId, @Query("teamId") Integer teamId);

    /**
     * Header-only GET.
     */
    @GET("get-award-list")
    Call<JsonObject> getAwardList(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * paymentFor string only.
     */
    @GET("getPaymentScreenSetting")
    Call<JsonObject> getPaymentScreenSetting(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("paymentFor") String paymentFor);

    /**
     * Posts params as JSON.
     */
    @POST("premiumFeatureAddPaymentRequest")
    Call<JsonObject> premiumFeatureAddPaymentRequest(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject params);

    /**
     * Two paging values, feedDateTime and sublistDatetime; isFirstLoad is an Object.
     */
    @GET("getMarketPlaceFeed")
    Call<JsonObject> getMarketPlaceFeed(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("cityId") Object cityId, @Query("filterIds") String filterIds, @Query("brandId") String brandId, @Query("feedDateTime") Long feedDateTime, @Query("sublistDatetime") Long sublistDatetime, @Query("pageSize") Integer pageSize, @Query("isFirstLoad") Object isFirstLoad);

    /**
     * venue, season and inning filters stand in for ballTypes, matchFormats and overs.
     */
    @GET("getBowlingWagonWheelData")
    Call<JsonObject> getBowlingWagonWheelData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId, @Query("teamIds") String teamIds, @Query("tournamentIds") String tournamentIds, @Query("venue") String venue, @Query("season") String season, @Query("inning") String inning, @Query("years") String years, @Query("groundIds") String groundIds, @Query("opponentTeamIds") String opponentTeamIds, @Query("otherIds") String otherIds, @Query("pitchTypeIds") String pitchTypeIds);

    /**
     * A GET with only headers.
     */
    @GET("cancelSubscription")
    Call<JsonObject> cancelSubscription(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * playerId is an Object.
     */
    @GET("get_player_highlight")
    Call<JsonObject> getPlayerHighlight(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Object playerId, @Query("matchId") Integer matchId, @Query("type") String type);

    /**
     * teamId in the query of a bodiless POST.
     */
    @POST("leaveTeam")
    Call<JsonObject> leaveTeam(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("teamId") Integer teamId);

    @Multipart
    @POST("upload_match_media")
    Call<JsonObject> uploadMatchMedia(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId, @Query("teamId") Integer teamId, @Part("fileName") RequestBody fileName, @Part("orientation") RequestBody orientation, @Part("mimeType") RequestBody mimeType, @Part MultipartBody.Part filePart);

    /**
     * Path get-leaderboard-match-info, unlike the other overload; playerId and type are Objects.
     */
    @GET("get-leaderboard-match-info")
    Call<JsonObject> getLeaderboardMatchInfo(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") Integer tournamentId, @Query("playerId") Object playerId, @Query("type") Object type);

    /**
     * active Integer flag.
     */
    @GET("getMarketPlaceCitiesData")
    Call<JsonObject> getMarketPlaceCitiesData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("active") Integer active);

    /**
     * playerId plus ten filter strings.
     */
    @GET("getBowlingCurrentForm")
    Call<JsonObject> getBowlingCurrentForm(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId, @Query("teamIds") String teamIds, @Query("tournamentIds") String tournamentIds, @Query("ballTypes") String ballTypes, @Query("matchFormats") String matchFormats, @Query("overs") String overs, @Query("years") String years, @Query("groundIds") String groundIds, @Query("opponentTeamIds") String opponentTeamIds, @Query("otherIds") String otherIds, @Query("pitchTypeIds") String pitchTypeIds);

    /**
     * playerId and teamId.
     */
    @GET("getPlayerBattingWagonWheelData")
    Call<JsonObject> getPlayerBattingWagonWheelData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId, @Query("teamId") Integer teamId);

    /**
     * fileName, fileExtension and teamId.
     */
    @GET("get_video_upload_url")
    Call<JsonObject> getVideoUploadUrl(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("fileName") String fileName, @Query("fileExtension") String fileExtension, @Query("teamId") Integer teamId);

    /**
     * playerId on a bodiless POST.
     */
    @POST("markPlayerRead")
    Call<JsonObject> markPlayerRead(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId);

    /**
     * planId and renewPlan.
     */
    @GET("getPaymentScreenPlanData")
    Call<JsonObject> getPaymentScreenPlanData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("planId") Integer planId, @Query("renewPlan") Integer renewPlan);

    /**
     * Body typed Object.
     */
    @POST("update-notifications-settings")
    Call<JsonObject> updateNotificationsSettings(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body Object buildFullSettingsRequest);

    /**
     * Same request as bookASlotPayment.
     */
    @POST("bookASlotPayment")
    Call<JsonObject> bookASlotPaymentAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonPaymentRequest);

    /**
     * MatchPauseRequest body.
     */
    @POST("set_pause_inning")
    Call<JsonObject> setPauseInning(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body MatchPauseRequest request);

    /**
     * userId is an Object.
     */
    @GET("get_player_progress")
    Call<JsonObject> getPlayerProgress(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("userId") Object userId);

    /**
     * A GET with trackerId.
     */
    @GET("removeRegisteredDevice")
    Call<JsonObject> removeRegisteredDevice(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("trackerId") Integer trackerId);

    /**
     * Same request as deleteMatch.
     */
    @POST("delete_match")
    Call<JsonObject> deleteMatchAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body CheckUserTokenRequest deleteMatchRequest);

    /**
     * matchId and playerId.
     */
    @GET("getPastMatchBattingWagonWheelData")
    Call<JsonObject> getPastMatchBattingWagonWheelData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId, @Query("playerId") Integer playerId);

    /**
     * JsonObject body.
     */
    @POST("updateSlot")
    Call<JsonObject> updateSlot(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject bookingData);

    /**
     * Header-only GET.
     */
    @GET("getLookingForCitiesData")
    Call<JsonObject> getLookingForCitiesData(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * Same inputs as getTournamentBattingWagonWheelData.
     */
    @GET("getTournamentBowlingWagonWheelData")
    Call<JsonObject> getTournamentBowlingWagonWheelData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") Integer tournamentId, @Query("groundId") Integer groundId, @Query("playerId") Integer playerId, @Query("matchId") Integer matchId, @Query("inning") Integer inning, @Query("filterType") String filterType);

    /**
     * A GET with tournamentId and teamId.
     */
    @GET("deleteTeamFromTournament")
    Call<JsonObject> deleteTeamFromTournament(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") Integer tournamentId, @Query("teamId") Integer teamId);

    /**
     * startDate, endDate, additionalFilter and type are added to the filter strings.
     */
    @GET("getPlayerPerformanceByMatchInningBowling")
    Call<JsonObject> getPlayerPerformanceByMatchInningBowling(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId, @Query("teamIds") String teamIds, @Query("tournamentIds") String tournamentIds, @Query("ballTypes") String ballTypes, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("years") String years, @Query("groundIds") String groundIds, @Query("otherIds") String otherIds, @Query("additionalFilter") String additionalFilter, @Query("type") String type);

    /**
     * renewPlan and upgradePlan flags.
     */
    @GET("getProDrawerPlanData")
    Call<JsonObject> getProDrawerPlanData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("renewPlan") Integer renewPlan, @Query("upgradePlan") Integer upgradePlan);

    /**
     * marketPlaceId and brandId.
     */
    @GET("getRelatedPosts")
    Call<JsonObject> getRelatedPosts(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("marketPlaceId") Integer marketPlaceId, @Query("brandId") Integer brandId);

    /**
     * POST with a JsonObject body.
     */
    @POST("get_dls_score")
    Call<JsonObject> getDlsScore(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonObject);

    /**
     * gameChangingOversFilter is an Object.
     */
    @GET("getMatchGameChangingOversData")
    Call<JsonObject> getMatchGameChangingOversData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId, @Query("type") String type, @Query("gameChangingOversFilter") Object gameChangingOversFilter);

    /**
     * Header-only GET.
     */
    @GET("getPricingPlans")
    Call<JsonObject> getPricingPlans(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * reportMatch, reportMatchAlt and setMatchReport build the same request.
     */
    @POST("reportMatch")
    Call<JsonObject> reportMatchAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject request);

    /**
     * Same request as getTeamPlayer.
     */
    @GET("getTeamPlayers")
    Call<JsonObject> getTeamPlayersAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("pk_teamID") String pk_teamID, @Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

    /**
     * Same request as deleteTeam.
     */
    @POST("deleteTeam")
    Call<JsonObject> deleteTeamAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("pk_teamID") Integer pk_teamID);

    /**
     * Same path as bookingShareMessage; takes any body object.
     */
    @POST("publishSlotStory")
    Call<JsonObject> publishSlotStory(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body Object buildSlotJson);

    /**
     * substitute is an Integer flag.
     */
    @GET("addPlayerToSquad")
    Call<JsonObject> addPlayerToSquad(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("teamPkId") Integer teamPkId, @Query("inningsId") Integer inningsId, @Query("pkPlayerId") Integer pkPlayerId, @Query("substitute") Integer substitute);

    /**
     * Same path as updateUserProfile.
     */
    @POST("updateUserProfile")
    Call<JsonObject> updateUserProfileAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonObj);

    /**
     * Path getAllRounds, distinct from getTournamentRounds.
     */
    @GET("getAllRounds")
    Call<JsonObject> getAllRounds(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") Integer tournamentId);

    /**
     * ballType string and inning.
     */
    @GET("getUpcomingInsightsBowlingWagonWheelData")
    Call<JsonObject> getUpcomingInsightsBowlingWagonWheelData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId, @Query("ballType") String ballType, @Query("inning") Integer inning);

    /**
     * type and fromType strings.
     */
    @GET("getGoProContent")
    Call<JsonObject> getGoProContent(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("type") String type, @Query("fromType") String fromType);

    /**
     * JsonObject body.
     */
    @POST("bookingShareMessage")
    Call<JsonObject> postBookingShareMessage(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject bookingData);

    /**
     * A type string with matchId and tournamentId.
     */
    @GET("get-notifications-settings-by-type")
    Call<JsonObject> getNotificationsSettingsByType(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("type") String type, @Query("matchId") Integer matchId, @Query("tournamentId") Integer tournamentId);

    /**
     * serviceType Integer.
     */
    @GET("get_commentator")
    Call<JsonObject> getCommentator(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("serviceType") Integer serviceType);

    /**
     * Same request as payBookGroundPaymentAlt.
     */
    @POST("payBookGroundPayment")
    Call<JsonObject> payBookGroundPayment(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject bookAGroundPaymentRequest);

    /**
     * Same path as updateLiveStreamPayment.
     */
    @POST("updateLiveStreamPayment")
    Call<JsonObject> payUpdatePaymentApi(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body Object liveStreamPaymentRequest);

    /**
     * Same path as updateTournamentAward; takes any body.
     */
    @POST("updateTournamentAward")
    Call<JsonObject> updateTournamentAwardAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body Object request);

    /**
     * typeCode and typeId.
     */
    @GET("get_story_detail")
    Call<JsonObject> getStoryDetail(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("typeCode") Integer typeCode, @Query("typeId") Integer typeId);

    /**
     * Same request as getOtherServiceProviderDetails.
     */
    @GET("getOtherServiceProviderDetails")
    Call<JsonObject> getOtherServiceProviderDetailsAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("ecosystemId") Integer ecosystemId);

    /**
     * A generic name, but fixed to setAdSponsorImpression.
     */
    @POST("setAdSponsorImpression")
    Call<JsonObject> postRequest(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject param);

    /**
     * tournamentId and languageCode.
     */
    @GET("getTournamentSharePin")
    Call<JsonObject> getTournamentSharePin(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") Integer tournamentId, @Query("languageCode") String languageCode);

    /**
     * A GET with the comment id.
     */
    @GET("delete_comment")
    Call<JsonObject> deleteComment(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("id") String id);

    /**
     * Same request as setMarketPlaceFeedViewAndClick.
     */
    @POST("setMarketPlaceFeedViewAndClick")
    Call<JsonObject> setMarketPlaceFeedViewAndClickAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject request);

    /**
     * matchId only.
     */
    @GET("getMatchReportReasons")
    Call<JsonObject> getMatchReportReasons(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * categoryId only.
     */
    @GET("get-notifications-category-settings")
    Call<JsonObject> getNotificationsCategorySettings(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("categoryId") Integer categoryId);

    /**
     * countryCode is an Object.
     */
    @GET("checkMobileIsValidOrNot")
    Call<JsonObject> checkMobileIsValidOrNot(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("countryCode") Object countryCode, @Query("mobile") String mobile);

    /**
     * Same inputs as getBowlingInsightsCurrentForm.
     */
    @GET("getBattingInsightsCurrentForm")
    Call<JsonObject> getBattingInsightsCurrentForm(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("contentId") Integer contentId, @Query("teamIds") String teamIds, @Query("tournamentIds") String tournamentIds, @Query("ballTypes") String ballTypes, @Query("matchFormats") String matchFormats, @Query("overs") String overs, @Query("years") String years, @Query("groundIds") String groundIds, @Query("opponentTeamIds") String opponentTeamIds, @Query("otherIds") String otherIds, @Query("page") Long page, @Query("time") Long time, @Query("pageSize") Integer pageSize);

    /**
     * sellerId Object, paged with dateOfPage.
     */
    @GET("getSellerActivePosts")
    Call<JsonObject> getSellerActivePosts(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("sellerId") Object sellerId, @Query("page") Long page, @Query("dateOfPage") Long dateOfPage, @Query("pageSize") Integer pageSize);

    /**
     * Same fourteen arguments as the bowling variant.
     */
    @GET("getTournamentBattingLeaderboard")
    Call<JsonObject> getTournamentBattingLeaderboard(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("associationId") String associationId, @Query("tournamentId") String tournamentId, @Query("playerType") String playerType, @Query("roundId") Integer roundId, @Query("extraFilterId") Integer extraFilterId, @Query("groupId") Integer groupId, @Query("teamId") Integer teamId, @Query("extraFilter") String extraFilter, @Query("filterCode") Object filterCode, @Query("battingBowlingType") String battingBowlingType, @Query("nextPage") Long nextPage, @Query("datetime") Long datetime);

    /**
     * screenType string.
     */
    @GET("get-blank-state-data")
    Call<JsonObject> getBlankStateData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("screenType") String screenType);

    /**
     * Body typed Object.
     */
    @POST("addMarketPlacePost")
    Call<JsonObject> addMarketPlacePost(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body Object request);

    /**
     * Overload without searchText.
     */
    @GET("get-association-grounds")
    Call<JsonObject> getAssociationGrounds(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("associationId") Object associationId, @Query("pageNo") Long pageNo, @Query("dateTime") Long dateTime);

    /**
     * slotConfigId and a date string.
     */
    @GET("getGroundSlotConfig")
    Call<JsonObject> getGroundSlotConfig(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("slotConfigId") Integer slotConfigId, @Query("date") String date);

    /**
     * overs and cardType strings.
     */
    @GET("getTournamentHighlightsWagonWheelData")
    Call<JsonObject> getTournamentHighlightsWagonWheelData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId, @Query("playerId") Integer playerId, @Query("overs") String overs, @Query("inning") Integer inning, @Query("cardType") String cardType);

    /**
     * mediaType and part are both unnamed parts; everything else goes in the query.
     */
    @Multipart
    @POST("upload_media")
    Call<JsonObject> uploadMediaAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("userId") Integer userId, @Query("pk_teamID") Integer pk_teamID, @Query("matchId") Integer matchId, @Query("teamId") Integer teamId, @Part MultipartBody.Part mediaType, @Query("serviceId") Integer serviceId, @Query("ecosystemId") Object ecosystemId, @Query("tournamentId") Object tournamentId, @Query("adSponsorId") Object adSponsorId, @Query("marketPlaceId") Integer marketPlaceId, @Query("sellerId") Object sellerId, @Query("organizerId") Object organizerId, @Part MultipartBody.Part part);

    /**
     * A GET with id and reaction.
     */
    @GET("reactToPost")
    Call<JsonObject> reactToPost(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("id") String id, @Query("reaction") String reaction);

    /**
     * AcademyRegistrationRequest body, the type updateAcademyDetail also posts.
     */
    @POST("registerAcademy")
    Call<JsonObject> registerAcademy(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body AcademyRegistrationRequest request);

    /**
     * JsonObject body.
     */
    @POST("registerTournament")
    Call<JsonObject> registerTournament(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject request);

    /**
     * challengeId in the query.
     */
    @POST("rejectChallenge")
    Call<JsonObject> rejectChallenge(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("challengeId") Integer challengeId);

    /**
     * Same request as removeMatchMediaAlt.
     */
    @POST("removeMatchMedia")
    Call<JsonObject> removeMatchMedia(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("uploadedById") Integer uploadedById, @Query("mediaId") Integer mediaId, @Query("type") String type);

    /**
     * matchId and matchOfficialId.
     */
    @POST("removeMatchOfficial")
    Call<JsonObject> removeMatchOfficial(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId, @Query("matchOfficialId") Integer matchOfficialId);

    /**
     * mediaId is a String.
     */
    @POST("removePhotoFromPost")
    Call<JsonObject> removePhotoFromPost(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("mediaId") String mediaId);

    /**
     * Path remove_player; body typed Object.
     */
    @POST("remove_player")
    Call<JsonObject> removePlayerFromTeam(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body Object jsonObject);

    /**
     * removeOfficial uses removeOfficialFromTournament with an int id.
     */
    @POST("removeTournamentOfficial")
    Call<JsonObject> removeTournamentOfficial(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentOfficialId") Integer tournamentOfficialId);

    /**
     * A bodiless POST with only headers.
     */
    @POST("removeUserProfile")
    Call<JsonObject> removeUserProfile(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * JsonObject body.
     */
    @POST("reportChatUser")
    Call<JsonObject> reportChatUser(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonObject);

    /**
     * Same request as reportMatchAlt.
     */
    @POST("reportMatch")
    Call<JsonObject> reportMatch(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonObject);

    /**
     * JsonObject body.
     */
    @POST("resendDeleteUserOTP")
    Call<JsonObject> resendDeleteUserOtp(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject parentObj);

    /**
     * No authorization header.
     */
    @POST("resendEmailOtp")
    Call<JsonObject> resendEmailOtp(@Header("device-id") String deviceId, @Body JsonObject jsonObject);

    /**
     * Same path as resendOtpWithEmail; body typed Object.
     */
    @POST("resend_otp")
    Call<JsonObject> resendOtp(@Header("device-id") String deviceId, @Body Object request);

    /**
     * No authorization header; body typed Object.
     */
    @POST("resendOtpV2")
    Call<JsonObject> resendOtpV2(@Header("device-id") String deviceId, @Body Object object2);

    /**
     * No authorization header.
     */
    @POST("resendOtpViaEmail")
    Call<JsonObject> resendOtpViaEmail(@Header("device-id") String deviceId, @Body JsonObject object2);

    /**
     * Header-only GET.
     */
    @GET("getRecentSearch")
    Call<JsonObject> getRecentSearch(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * Paged overload; w1 calls it with a pageSize of 12, and the header-only overload reaches the
     * same path.
     */
    @GET("getSavedPost")
    Call<JsonObject> getSavedPost(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("page") Long page, @Query("dateOfPage") Long dateOfPage, @Query("pageSize") Integer pageSize);

    /**
     * contentId is a String here.
     */
    @GET("getBattingInsightsAllCurrentForm")
    Call<JsonObject> getBattingInsightsAllCurrentForm(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("contentId") String contentId, @Query("tournamentIds") String tournamentIds, @Query("years") String years, @Query("ballTypes") String ballTypes, @Query("matchFormats") String matchFormats, @Query("overs") String overs, @Query("groundIds") String groundIds, @Query("opponentTeamIds") String opponentTeamIds, @Query("otherIds") String otherIds, @Query("page") Long page, @Query("time") Long time, @Query("pageSize") Integer pageSize);

    /**
     * Header-only GET.
     */
    @GET("sign_out")
    Call<JsonObject> signOut(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * ecosystemId only.
     */
    @GET("getEcosystemFilterData")
    Call<JsonObject> getEcosystemFilterData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("ecosystemId") Integer ecosystemId);

    /**
     * UpdateSellerProfileRequest body.
     */
    @POST("updateSellerProfile")
    Call<JsonObject> updateSellerProfile(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body UpdateSellerProfileRequest request);

    /**
     * Typed counterpart of searchAssociationOfficialsAlt.
     */
    @GET("searchAssociationOfficials")
    Call<JsonObject> searchAssociationOfficials(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("associationId") Object associationId, @Query("officialType") Integer officialType, @Query("searchType") String searchType, @Query("searchText") String searchText, @Query("nextPage") Long nextPage, @Query("since") Long since, @Query("pageSize") Integer pageSize);

    /**
     * Path my_player_search.
     */
    @GET("my_player_search")
    Call<JsonObject> searchMyPlayers(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("searchQuery") String searchQuery, @Query("nextPage") Long nextPage, @Query("datetime") Long datetime, @Query("pageSize") Integer pageSize);

    /**
     * Typed counterpart of searchOfficialsAlt.
     */
    @GET("searchOfficials")
    Call<JsonObject> searchOfficials(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("officialType") Integer officialType, @Query("searchType") String searchType, @Query("searchText") String searchText, @Query("nextPage") Long nextPage, @Query("since") Long since, @Query("pageSize") Integer pageSize);

    /**
     * Path searchPlayer, distinct from search_player.
     */
    @GET("searchPlayer")
    Call<JsonObject> searchPlayer(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("associationId") String associationId, @Query("playerSearchQuery") String playerSearchQuery, @Query("pageNo") Long pageNo, @Query("dateTime") Long dateTime, @Query("pageSize") Integer pageSize);

    /**
     * Same shape as the seven-argument searchPlayer.
     */
    @GET("search_team")
    Call<JsonObject> searchTeam(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("associationId") String associationId, @Query("teamSearchQuery") String teamSearchQuery, @Query("pageNo") Long pageNo, @Query("dateTime") Long dateTime, @Query("pageSize") Integer pageSize);

    /**
     * The parameter named leaveObj is the body.
     */
    @POST("sendChatRequest")
    Call<JsonObject> sendChatRequest(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject leaveObj);

    /**
     * JsonObject body.
     */
    @POST("sendDeleteUserOTP")
    Call<JsonObject> sendDeleteUserOtp(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject parentObj);

    /**
     * JsonObject body.
     */
    @POST("settleExpense")
    Call<JsonObject> settleExpense(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject request);

    /**
     * JsonObject body.
     */
    @POST("sendExpenseNotification")
    Call<JsonObject> sendExpenseNotification(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject request);

    /**
     * JsonObject body.
     */
    @POST("sendPlayerVerificationCode")
    Call<JsonObject> sendPlayerVerificationCode(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject request);

    /**
     * A different path from the login code requests.
     */
    @POST("send-otp-to-team-admin-and-captain-at-match-create")
    Call<JsonObject> sendOtp(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject json);

    /**
     * Path sendScoringInAppRequest.
     */
    @POST("sendScoringInAppRequest")
    Call<JsonObject> sendScoringRequest(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject json);

    /**
     * JsonObject body.
     */
    @POST("sendUserEmailOTP")
    Call<JsonObject> sendUserEmailOtp(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonObject);

    /**
     * Same request as bookService.
     */
    @POST("servicesContactLog")
    Call<JsonObject> servicesContactLog(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body ServicesContactLogRequest request);

    /**
     * Same path as addPremiumImpression and postRequest.
     */
    @POST("setAdSponsorImpression")
    Call<JsonObject> setAdSponsorImpression(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonObject);

    /**
     * id and bookmark are Objects.
     */
    @POST("setMarketPlaceFeedBookmark")
    Call<JsonObject> setMarketPlaceFeedBookmark(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("id") Object id, @Query("bookmark") Object bookmark);

    /**
     * Bookmarks a market place post or removes the bookmark (its caller sends "bookmark" /
     * "unbookmark"); the like is setMarketPlaceFeedLikeViaGet.
     */
    @POST("setMarketPlaceFeedBookmark")
    Call<JsonObject> setMarketPlaceFeedLike(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("id") Object id, @Query("bookmark") Object bookmark);

    /**
     * JsonObject body.
     */
    @POST("setMarketPlaceFeedViewAndClick")
    Call<JsonObject> setMarketPlaceFeedViewAndClick(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject request);

    /**
     * SetMatchEndRequest body.
     */
    @POST("set_match_end")
    Call<JsonObject> setMatchEnd(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body SetMatchEndRequest setMatchEndRequest);

    /**
     * Path reportMatch.
     */
    @POST("reportMatch")
    Call<JsonObject> setMatchReport(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonObject);

    /**
     * One POST carries a query value and a body.
     */
    @POST("setMatchScoringSettings")
    Call<JsonObject> setMatchScoringSettings(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId, @Body JsonObject saveObject);

    /**
     * JsonObject body.
     */
    @POST("setMatchSocialMediaStreamingURL")
    Call<JsonObject> setMatchSocialMediaStreamingUrl(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject bJsonObject);

    /**
     * JsonObject overload; the JsonArray overload and updateNewsFeedViewClick reach the same path.
     */
    @POST("setNewsFeedViewAndClick")
    Call<JsonObject> setNewsFeedViewAndClick(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject params);

    /**
     * Sends a JsonArray body.
     */
    @POST("setNewsFeedViewAndClick")
    Call<JsonObject> setNewsFeedViewAndClick(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonArray params);

    /**
     * JsonObject body.
     */
    @POST("setOtherServiceProviderViewClick")
    Call<JsonObject> setOtherServiceProviderViewClick(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonObject);

    /**
     * Body typed Object.
     */
    @POST("setPopularAction")
    Call<JsonObject> setPopularAction(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body Object buildRequestJson);

    /** Sets the PIN of the signed-in user (sudo_id and pin in the body): the one set-PIN call, {@link #setPinRequest}. */
    default Call<JsonObject> setPseudoUserPin(String deviceId, String accessToken, JsonObject jsonObject) {
        // Builds no request of its own: hands its arguments to setPinRequest, so the body goes to
        // set_pin.
        return setPinRequest(deviceId, accessToken, jsonObject);
    }

    /**
     * JsonObject body.
     */
    @POST("setReasonForNotCreatingMatch")
    Call<JsonObject> setReasonForNotCreatingMatch(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonObject);

    /**
     * JsonObject body.
     */
    @POST("setReasonForNotRegisteringTournament")
    Call<JsonObject> setReasonForNotRegisteringTournament(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonObjectReason);

    /**
     * Same path as setTournamentFavourite and setTournamentAsFavoriteAlt.
     */
    @POST("setTournamentAsFavorite")
    Call<JsonObject> setTournamentAsFavorite(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body SetTournametAsFavoriteRequest param);

    /**
     * A JsonArray body.
     */
    @POST("setTournamentAwards")
    Call<JsonObject> setTournamentAwards(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonArray jsonArrayRequest);

    /**
     * Same request as setTournamentAsFavorite.
     */
    @POST("setTournamentAsFavorite")
    Call<JsonObject> setTournamentFavourite(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body SetTournametAsFavoriteRequest request);

    /**
     * SetTournamentHeroRequest body.
     */
    @POST("set_tournament_heroes")
    Call<JsonObject> setTournamentHeroes(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body SetTournamentHeroRequest request);

    /**
     * Path set_interested.
     */
    @POST("set_interested")
    Call<JsonObject> setTournamentInterest(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body TournamentInterest request);

    /** Sets a PIN after its reset code (user_id and pin in the body): the one set-PIN call, {@link #setPinRequest}. */
    default Call<JsonObject> setUserPin(String deviceId, String accessToken, JsonObject request) {
        // Builds no request of its own: hands its arguments to setPinRequest.
        return setPinRequest(deviceId, accessToken, request);
    }

    /**
     * Overload with an authorization header.
     */
    @POST("signIn")
    Call<JsonObject> signIn(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body Object request);

    /**
     * Overload without an authorization header.
     */
    @POST("signIn")
    Call<JsonObject> signIn(@Header("device-id") String deviceId, @Body Object request);

    /**
     * No authorization header.
     */
    @POST("signInUser")
    Call<JsonObject> signInUser(@Header("device-id") String deviceId, @Body JsonObject jsonRequest);

    /**
     * No authorization header; body typed Object.
     */
    @POST("signInWithTrueCaller")
    Call<JsonObject> signInWithTrueCaller(@Header("device-id") String deviceId, @Body Object trueProfile);

    /**
     * Same path as submitBonusPointMatch.
     */
    @POST("submit_bonus_point_match")
    Call<JsonObject> submitBonusPoint(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body Object jsonObject);

    /**
     * JsonObject body.
     */
    @POST("submitPowerPlayDetail")
    Call<JsonObject> submitPowerPlayDetail(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject submitData);

    /**
     * Same request as submitQuizDataAlt.
     */
    @POST("submitQuizData")
    Call<JsonObject> submitQuizData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject gsonObject);

    /**
     * JsonObject body.
     */
    @POST("submit-survey-data")
    Call<JsonObject> submitSurveyData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonObjectReason);

    /**
     * JsonObject body.
     */
    @POST("syncMatchData")
    Call<JsonObject> syncMatchData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject gsonObject);

    /**
     * searchType, nextPage and since are Objects.
     */
    @GET("searchOfficials")
    Call<JsonObject> searchOfficialsAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("officialType") Integer officialType, @Query("searchType") Object searchType, @Query("searchText") String searchText, @Query("nextPage") Object nextPage, @Query("since") Object since, @Query("pageSize") Integer pageSize);

    /**
     * String overload on get_mini_score.
     */
    @GET("get_mini_score")
    Call<JsonObject> getMiniScore(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") String matchId);

    /**
     * marketPlaceId only.
     */
    @GET("getMarketPlacePostDetails")
    Call<JsonObject> getMarketPlacePostDetails(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("marketPlaceId") Integer marketPlaceId);

    /**
     * A GET with marketPlaceId.
     */
    @GET("removeMarketPlacePost")
    Call<JsonObject> removeMarketPlacePost(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("marketPlaceId") Integer marketPlaceId);

    /**
     * Filter strings plus nextPage and datetime.
     */
    @GET("getBestPartnershipsByTeam")
    Call<JsonObject> getBestPartnershipsByTeam(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("teamId") String teamId, @Query("filterType") String filterType, @Query("season") String season, @Query("matchType") String matchType, @Query("seriesId") String seriesId, @Query("groundId") String groundId, @Query("tournamentId") String tournamentId, @Query("date") String date, @Query("nextPage") Long nextPage, @Query("datetime") Long datetime);

    /**
     * Same request as addInAppPaymentRequest.
     */
    @POST("addInAppPaymentRequest")
    Call<JsonObject> addInAppPaymentRequestAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject request);

    /**
     * AddUmpireRequest body.
     */
    @POST("create_scorer")
    Call<JsonObject> createScorer(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body AddUmpireRequest scoreInfo);

    /**
     * Same request as submitQuizData.
     */
    @POST("submitQuizData")
    Call<JsonObject> submitQuizDataAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject json1);

    /**
     * A GET with id and action.
     */
    @GET("like_unlike_comment")
    Call<JsonObject> likeUnlikeComment(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("id") String id, @Query("action") String action);

    /**
     * Path unblock-user.
     */
    @POST("unblock-user")
    Call<JsonObject> unblockChatUser(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId);

    /**
     * Same request as unfollowPlayerAlt.
     */
    @POST("unfollow-player")
    Call<JsonObject> unfollowPlayer(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body PlayerIdRequest playerIdRequest);

    /**
     * AcademyRegistrationRequest body.
     */
    @POST("updateAcademyDetail")
    Call<JsonObject> updateAcademyDetail(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body AcademyRegistrationRequest request);

    /**
     * Path setNewsFeedBookmark.
     */
    @POST("setNewsFeedBookmark")
    Call<JsonObject> updateBookmark(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("id") String id, @Query("bookmark") String bookmark);

    /**
     * JsonObject body.
     */
    @POST("updateCoachDetail")
    Call<JsonObject> updateCoachDetail(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonObject);

    /**
     * Path updateLiveStreamPaymentRequest.
     */
    @POST("updateLiveStreamPaymentRequest")
    Call<JsonObject> updateLiveScoreSubscripation(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body Object liveStreamPaymentRequest);

    /**
     * Same path as payUpdatePaymentApi.
     */
    @POST("updateLiveStreamPayment")
    Call<JsonObject> updateLiveStreamPayment(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body Object updatePaymentRequest);

    /**
     * Body typed Object.
     */
    @POST("updateMarketPlacePayment")
    Call<JsonObject> updateMarketPlacePayment(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body Object updatePaymentRequestJson);

    /**
     * Same path as setNewsFeedViewAndClick.
     */
    @POST("setNewsFeedViewAndClick")
    Call<JsonObject> updateNewsFeedViewClick(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonObject);

    /**
     * Same path as updatePaymentRequestAlt and updatePaymentRequestAlt2.
     */
    @POST("updatePaymentRequest")
    Call<JsonObject> updatePaymentRequest(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body Object request);

    /**
     * Path update_player_profile.
     */
    @POST("update_player_profile")
    Call<JsonObject> updatePlayerProfileInTeam(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body UpdatePlayerProfileInTeamRequest request);

    /**
     * Path edit_player_registration.
     */
    @POST("edit_player_registration")
    Call<JsonObject> updatePlayerViaNationalId(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body UpdatePlayerViaNationalIdRequest request);

    /**
     * Body typed Object.
     */
    @POST("updatePremiumPayment")
    Call<JsonObject> updatePremiumPayment(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body Object updatePaymentRequest);

    /**
     * A query value and a body in one POST.
     */
    @POST("updateRating")
    Call<JsonObject> updateRating(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("ratingId") Integer ratingId, @Query("ecosystemType") String ecosystemType, @Body JsonObject param);

    /**
     * Same request as updateSubscriptionPaymentRequestAlt.
     */
    @POST("updateSubcriptionPaymentRequest")
    Call<JsonObject> updateSubscriptionPaymentRequest(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject requestObject);

    /**
     * Same request as updateSuperSponsorPaymentAlt.
     */
    @POST("updateSuperSponsorPayment")
    Call<JsonObject> updateSuperSponsorPayment(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject requestJson);

    /**
     * Path upload_team.
     */
    @POST("upload_team")
    Call<JsonObject> updateTeam(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body UpdateTeamRequest request);

    /**
     * UpdateTournamentAwardRequestKt body.
     */
    @POST("updateTournamentAward")
    Call<JsonObject> updateTournamentAward(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body UpdateTournamentAwardRequestKt updateTournamentAwardRequestKt);

    /**
     * JsonObject body.
     */
    @POST("updateUser")
    Call<JsonObject> updateUser(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject requestObject);

    /**
     * Same request as updateUserMobileNumberAlt.
     */
    @POST("updateUserMobileNumber")
    Call<JsonObject> updateUserMobileNumber(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject postParam);

    /**
     * Same path as updateUserProfileAlt.
     */
    @POST("updateUserProfile")
    Call<JsonObject> updateUserProfile(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject object3);

    /**
     * JsonObject body.
     */
    @POST("updateYoutubeVideoWithMatch")
    Call<JsonObject> updateYoutubeVideoWithMatch(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject bJsonObject);

    /**
     * One of four uploadMedia overloads, each a multipart POST to upload_media, picked by the
     * argument list.
     */
    @Multipart
    @POST("upload_media")
    Call<JsonObject> uploadMedia(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("userId") Integer userId, @Query("pk_teamID") Integer pk_teamID, @Query("matchId") Object matchId, @Query("teamId") Object teamId, @Part MultipartBody.Part mediaType, @Query("serviceId") Integer serviceId, @Query("ecosystemId") Object ecosystemId, @Query("tournamentId") Object tournamentId, @Query("adSponsorId") Object adSponsorId, @Query("marketPlaceId") Object marketPlaceId, @Query("sellerId") Object sellerId, @Query("organizerId") Integer organizerId, @Part MultipartBody.Part part);

    /**
     * mediaPicType is a named text part and mediaPhoto an unnamed ready-made part.
     */
    @Multipart
    @POST("upload_media")
    Call<JsonObject> uploadMedia(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("cricketStarId") Integer cricketStarId, @Query("mediaId") Integer mediaId, @Part("mediaPicType") RequestBody mediaPicType, @Part MultipartBody.Part mediaPhoto);

    /**
     * Takes cricketStarId; serviceId is an Integer.
     */
    @Multipart
    @POST("upload_media")
    Call<JsonObject> uploadMedia(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("userId") Object userId, @Query("pk_teamID") Object pk_teamID, @Query("matchId") Object matchId, @Query("teamId") Object teamId, @Part MultipartBody.Part mediaType, @Query("ecosystemId") Object ecosystemId, @Query("tournamentId") Object tournamentId, @Query("adSponsorId") Object adSponsorId, @Query("marketPlaceId") Object marketPlaceId, @Query("sellerId") Object sellerId, @Query("organizerId") Object organizerId, @Query("cricketStarId") Object cricketStarId, @Query("serviceId") Integer serviceId, @Part MultipartBody.Part fileBody);

    /**
     * The two ready-made parts come first.
     */
    @Multipart
    @POST("upload_media")
    Call<JsonObject> uploadMedia(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Part MultipartBody.Part mediaFile, @Part MultipartBody.Part typePart, @Query("ecosystemId") Integer ecosystemId, @Query("otherServiceProviderId") Integer otherServiceProviderId, @Query("organizerId") Object organizerId, @Query("serviceId") Object serviceId, @Query("tournamentId") Integer tournamentId, @Query("adSponsorId") Integer adSponsorId);

    /**
     * Header-only GET.
     */
    @GET("getSlotsDataByGroundFilter")
    Call<JsonObject> getSlotsDataByGroundFilter(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * No battingBowlingType, unlike the batting and bowling variants.
     */
    @GET("getTournamentFieldingLeaderboard")
    Call<JsonObject> getTournamentFieldingLeaderboard(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("associationId") String associationId, @Query("tournamentId") String tournamentId, @Query("playerType") String playerType, @Query("roundId") Integer roundId, @Query("extraFilterId") Integer extraFilterId, @Query("groupId") Integer groupId, @Query("teamId") Integer teamId, @Query("extraFilter") String extraFilter, @Query("filterCode") Object filterCode, @Query("nextPage") Long nextPage, @Query("datetime") Long datetime);

    /**
     * type and tournamentType.
     */
    @GET("getTournamentFilterData")
    Call<JsonObject> getTournamentFilterData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("type") Integer type, @Query("tournamentType") String tournamentType, @Query("childAssociationIds") Object childAssociationIds);

    /**
     * JsonObject body.
     */
    @POST("addLiveStreamPaymentRequest")
    Call<JsonObject> addLiveStreamPaymentRequest(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject params);

    /**
     * Same inputs as the bowling variant.
     */
    @GET("getTournamentBattingWagonWheelData")
    Call<JsonObject> getTournamentBattingWagonWheelData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") Integer tournamentId, @Query("groundId") Integer groundId, @Query("playerId") Integer playerId, @Query("matchId") Integer matchId, @Query("inning") Integer inning, @Query("filterType") String filterType);

    /**
     * pos and myTournament with child association values.
     */
    @GET("getMatchFilterData")
    Call<JsonObject> getMatchFilterData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("pos") Integer pos, @Query("myTournament") String myTournament, @Query("childAssociationIds") Object childAssociationIds, @Query("showChildAssociations") Integer showChildAssociations);

    /**
     * lastDownloadDateTime is a Long here.
     */
    @GET("getTournamentSponsors")
    Call<JsonObject> getTournamentSponsorsAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") Integer tournamentId, @Query("lastDownloadDateTime") Long lastDownloadDateTime);

    /**
     * JsonObject body.
     */
    @POST("verifyChangeNumberOtp")
    Call<JsonObject> verifyChangeNumberOtp(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonObject);

    /**
     * JsonObject body.
     */
    @POST("verifyDeleteUserOTP")
    Call<JsonObject> verifyDeleteUserOtp(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject parentObj);

    /**
     * No authorization header.
     */
    @POST("verifyEmailOtp")
    Call<JsonObject> verifyEmailOtp(@Header("device-id") String deviceId, @Body JsonObject jsonObject);

    /**
     * JsonObject body.
     */
    @POST("verifyOtp")
    Call<JsonObject> verifyOtp(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject json);

    /**
     * JsonObject body.
     */
    @POST("verifyResetPinEmailOtp")
    Call<JsonObject> verifyResetPinEmailOtp(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonObject);

    /**
     * JsonObject body.
     */
    @POST("verifyResetPinOtp")
    Call<JsonObject> verifyResetPinOtp(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonObject);

    /**
     * JsonObject body.
     */
    @POST("verify-tournament-pin")
    Call<JsonObject> verifyTournamentPin(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject param);

    /**
     * JsonObject body.
     */
    @POST("verifyUserEmailOtp")
    Call<JsonObject> verifyUserEmailOtp(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonObject);

    /**
     * marketPlaceId and categoryId.
     */
    @GET("getMarketPlaceFormData")
    Call<JsonObject> getMarketPlaceFormData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("marketPlaceId") Integer marketPlaceId, @Query("categoryId") Integer categoryId);

    /**
     * typeCode and matchId.
     */
    @GET("get_story_top_performer_profile_mini")
    Call<JsonObject> getStoryTopPerformerProfileMini(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("typeCode") Integer typeCode, @Query("matchId") Integer matchId);

    /**
     * Header-only GET.
     */
    @GET("get-notifications-settings")
    Call<JsonObject> getNotificationsSettings(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * JsonObject body.
     */
    @POST("update_match")
    Call<JsonObject> updateMatch(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject requestObject);

    /**
     * matchId only.
     */
    @GET("getMatchCaptaincyGridData")
    Call<JsonObject> getMatchCaptaincyGridData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * playerId and teamId.
     */
    @GET("getPlayerBowlingWagonWheelData")
    Call<JsonObject> getPlayerBowlingWagonWheelData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId, @Query("teamId") Integer teamId);

    /**
     * Paged with nextPage, datetime and pageSize.
     */
    @GET("get_tournament_media")
    Call<JsonObject> getTournamentMedia(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") Integer tournamentId, @Query("nextPage") Long nextPage, @Query("datetime") Long datetime, @Query("pageSize") Integer pageSize);

    /**
     * Same request as removeMatchMedia.
     */
    @POST("removeMatchMedia")
    Call<JsonObject> removeMatchMediaAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("uploadedById") Integer uploadedById, @Query("mediaId") Integer mediaId, @Query("type") String type);

    /**
     * matchId only.
     */
    @GET("get_match_heroes")
    Call<JsonObject> getMatchHeroes(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * postFeedId string, paged.
     */
    @GET("get_news_feed_comments")
    Call<JsonObject> getNewsFeedComments(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("postFeedId") String postFeedId, @Query("page") Long page, @Query("dateTime") Long dateTime);

    /**
     * matchId only.
     */
    @GET("get_match_teams_points")
    Call<JsonObject> getMatchTeamsPoints(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    /**
     * playerId plus ten filter strings.
     */
    @GET("getBowlingWicketsInningsData")
    Call<JsonObject> getBowlingWicketsInningsData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId, @Query("teamIds") String teamIds, @Query("tournamentIds") String tournamentIds, @Query("ballTypes") String ballTypes, @Query("matchFormats") String matchFormats, @Query("overs") String overs, @Query("years") String years, @Query("groundIds") String groundIds, @Query("opponentTeamIds") String opponentTeamIds, @Query("otherIds") String otherIds, @Query("pitchTypeIds") String pitchTypeIds);

    /**
     * ballType string and inning.
     */
    @GET("getUpcomingInsightsBattingWagonWheelData")
    Call<JsonObject> getUpcomingInsightsBattingWagonWheelData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId, @Query("ballType") String ballType, @Query("inning") Integer inning);

    /**
     * A GET; postedDate is an Object.
     */
    @GET("activeMarketPlace")
    Call<JsonObject> activeMarketPlace(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("marketPlaceId") Integer marketPlaceId, @Query("isPaymentFlag") Integer isPaymentFlag, @Query("postedDate") Object postedDate);

    /**
     * The parameter named endorseRequest is a favourite request.
     */
    @POST("setTournamentAsFavorite")
    Call<JsonObject> setTournamentAsFavoriteAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body SetTournametAsFavoriteRequest endorseRequest);

    /**
     * JsonObject body.
     */
    @POST("updateInAppPaymentRequest")
    Call<JsonObject> updateInAppPaymentRequest(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject params);

    /**
     * playerId only.
     */
    @GET("get_player_profile")
    Call<JsonObject> getPlayerProfile(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId);

    /**
     * JsonObject body.
     */
    @POST("add_comment")
    Call<JsonObject> addComment(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonObject);

    /**
     * Same request as payBookGroundPayment.
     */
    @POST("payBookGroundPayment")
    Call<JsonObject> payBookGroundPaymentAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject jsonPaymentRequest);

    /**
     * playerId plus ten filter strings.
     */
    @GET("getBowlingTypesOfWicketsData")
    Call<JsonObject> getBowlingTypesOfWicketsData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId, @Query("teamIds") String teamIds, @Query("tournamentIds") String tournamentIds, @Query("ballTypes") String ballTypes, @Query("matchFormats") String matchFormats, @Query("overs") String overs, @Query("years") String years, @Query("groundIds") String groundIds, @Query("opponentTeamIds") String opponentTeamIds, @Query("otherIds") String otherIds, @Query("pitchTypeIds") String pitchTypeIds);

    /**
     * tournamentId and matchId.
     */
    @GET("get_match_settings")
    Call<JsonObject> getMatchSettings(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") Integer tournamentId, @Query("matchId") Integer matchId);

    /**
     * id string.
     */
    @GET("get_saved_story_detail")
    Call<JsonObject> getSavedStoryDetail(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("id") String id);

    /**
     * teamId and tournamentIds strings.
     */
    @GET("get_team_profile_insights")
    Call<JsonObject> getTeamProfileInsights(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("teamId") String teamId, @Query("tournamentIds") String tournamentIds);

    /**
     * teamId plus filter strings.
     */
    @GET("get_team_insights")
    Call<JsonObject> getTeamInsights(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("teamId") String teamId, @Query("tournamentIds") String tournamentIds, @Query("years") String years, @Query("overs") String overs, @Query("ballTypes") String ballTypes, @Query("matchFormats") String matchFormats, @Query("groundIds") String groundIds, @Query("opponentTeamIds") String opponentTeamIds, @Query("otherIds") String otherIds);

    /**
     * Same arguments as getTeamInsights.
     */
    @GET("get_team_compare_insights")
    Call<JsonObject> getTeamCompareInsights(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("teamId") String teamId, @Query("tournamentIds") String tournamentIds, @Query("years") String years, @Query("overs") String overs, @Query("ballTypes") String ballTypes, @Query("matchFormats") String matchFormats, @Query("groundIds") String groundIds, @Query("opponentTeamIds") String opponentTeamIds, @Query("otherIds") String otherIds);

    /**
     * Same request as updatePaymentRequestAlt.
     */
    @POST("updatePaymentRequest")
    Call<JsonObject> updatePaymentRequestAlt2(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body UpdatePaymentRequestKt jsonPaymentRequest);

    /**
     * Mixed Integer and string filters, paged.
     */
    @GET("getTableToppers")
    Call<JsonObject> getTableToppers(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("year") Integer year, @Query("month") Integer month, @Query("ballType") String ballType, @Query("overs") String overs, @Query("innings") Integer innings, @Query("matchType") Integer matchType, @Query("teamId") Integer teamId, @Query("filterType") String filterType, @Query("page") Long page, @Query("datetime") Long datetime);

    /**
     * An int tournamentId is always sent, even as 0.
     */
    @GET("get_awards")
    Call<JsonObject> getAwards(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") int tournamentId, @Query("type") String type, @Query("filterType") String filterType, @Query("sortOrder") String sortOrder, @Query("teamFilter") String teamFilter, @Query("statusFilter") String statusFilter, @Query("clubFilter") String clubFilter, @Query("playerFilter") String playerFilter, @Query("associationIds") String associationIds, @Query("userFilter") String userFilter, @Query("page") Long page, @Query("datetime") Long datetime);

    /**
     * An int pageSize is always sent.
     */
    @GET("getFollowingTeams")
    Call<JsonObject> getFollowingTeams(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("page") Long page, @Query("datetime") Long datetime, @Query("pageSize") int pageSize);

    /**
     * An int pageSize is always sent.
     */
    @GET("getOpponentTeams")
    Call<JsonObject> getOpponentTeams(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("search") String search, @Query("associationIds") String associationIds, @Query("page") Long page, @Query("datetime") Long datetime, @Query("pageSize") int pageSize);

    /**
     * Overload with an int pageSize that is always sent.
     */
    @GET("searchOpponentTeams")
    Call<JsonObject> searchOpponentTeams(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("search") String search, @Query("page") Long page, @Query("datetime") Long datetime, @Query("pageSize") int pageSize);

    /**
     * An int pageSize is always sent.
     */
    @GET("searchMyTeams")
    Call<JsonObject> searchMyTeams(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("search") String search, @Query("page") Long page, @Query("datetime") Long datetime, @Query("pageSize") int pageSize);

    /**
     * Both int values are always sent.
     */
    @GET("getAssociationTeamPlayers")
    Call<JsonObject> getTeamSquad(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("associationId") int associationId, @Query("pk_teamID") String pk_teamID, @Query("pageSize") int pageSize);

    /**
     * timeFilter string.
     */
    @GET("getTopPerformers")
    Call<JsonObject> getTopPerformers(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("timeFilter") String timeFilter);

    /**
     * An int gamificationId is always sent.
     */
    @GET("get-gamification-detail")
    Call<JsonObject> getGamificationDetail(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("gamificationId") int gamificationId);

    /**
     * Header-only overload.
     */
    @GET("get_services_cities")
    Call<JsonObject> getServiceCities(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * Same path, adding type.
     */
    @GET("get_services_cities")
    Call<JsonObject> getServiceCitiesByType(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("type") String type);

    /**
     * Header-only GET.
     */
    @GET("get_shop_cities")
    Call<JsonObject> getShopCities(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * One of four methods on get_ground_cities.
     */
    @GET("get_ground_cities")
    Call<JsonObject> getGroundCities(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * Same request as getGroundCities.
     */
    @GET("get_ground_cities")
    Call<JsonObject> getGroundCitiesAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * Same request as getGroundCities.
     */
    @GET("get_ground_cities")
    Call<JsonObject> getGroundCitiesByCode(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * Adds type.
     */
    @GET("get_ground_cities")
    Call<JsonObject> getGroundCitiesForCity(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("type") String type);

    /**
     * playerId string, paged.
     */
    @GET("get_teams")
    Call<JsonObject> getTeams(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") String playerId, @Query("page") Long page, @Query("datetime") Long datetime);

    /**
     * An int playerId is always sent.
     */
    @GET("get_player_badges")
    Call<JsonObject> getPlayerBadges(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") int playerId, @Query("page") Long page, @Query("datetime") Long datetime);

    /**
     * An int gamificationId is always sent.
     */
    @GET("get_match_badges")
    Call<JsonObject> getMatchBadges(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("gamificationId") int gamificationId);

    /**
     * An int matchId is always sent.
     */
    @GET("getMatchShotsAnalysisGraph")
    Call<JsonObject> getMatchShotsAnalysisGraph(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") int matchId);

    /**
     * An int matchId is always sent.
     */
    @GET("get-match-type-of-run-data")
    Call<JsonObject> getMatchTypeOfRunData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") int matchId);

    /**
     * An int matchId is always sent.
     */
    @GET("get-match-wagon-wheel-data")
    Call<JsonObject> getMatchWagonWheelData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") int matchId);

    /**
     * An int matchId is always sent.
     */
    @GET("get-match-how-to-out-data")
    Call<JsonObject> getMatchHowToOutData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") int matchId);

    /**
     * An int matchId is always sent.
     */
    @GET("get-match-partnership-data")
    Call<JsonObject> getMatchPartnershipData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") int matchId);

    /**
     * An int matchId is always sent.
     */
    @GET("get_match_over_summary_graph")
    Call<JsonObject> getMatchOverSummaryGraph(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") int matchId);

    /**
     * Header-only GET.
     */
    @GET("getWagonWheelScreenData")
    Call<JsonObject> getWagonWheelScreenData(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * cityId, type and sort, paged.
     */
    @GET("getOtherServiceProviderList")
    Call<JsonObject> getOtherServiceProviderList(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("cityId") String cityId, @Query("type") String type, @Query("sort") String sort, @Query("page") Long page, @Query("datetime") Long datetime);

    /**
     * cityIds and sort, paged.
     */
    @GET("getTournamentOrganizerList")
    Call<JsonObject> getTournamentOrganizerList(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("cityIds") String cityIds, @Query("sort") String sort, @Query("page") Long page, @Query("datetime") Long datetime);

    /**
     * JsonObject body.
     */
    @POST("setOtherLiveStreamProviderViewClick")
    Call<JsonObject> setOtherLiveStreamProviderViewClick(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject request);

    /**
     * JsonObject body.
     */
    @POST("updateBookingAppForGroundOwner")
    Call<JsonObject> updateBookingAppForGroundOwner(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject request);

    /**
     * JsonObject body.
     */
    @POST("approveOrRejectRequest")
    Call<JsonObject> approveOrRejectRequest(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject request);

    /**
     * The one set_pin request; setPseudoUserPin and setUserPin delegate to it.
     */
    @POST("set_pin")
    Call<JsonObject> setPinRequest(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject request);

    /**
     * No authorization header.
     */
    @POST("sign_in_with_pin")
    Call<JsonObject> signInWithPin(@Header("device-id") String deviceId, @Body SigninPinRequest request);

    /**
     * Same body type as signInWithPin, on another path.
     */
    @POST("sign_in_with_phone")
    Call<JsonObject> signInWithPhone(@Header("device-id") String deviceId, @Body SigninPinRequest request);

    /**
     * Same path as resendOtp.
     */
    @POST("resend_otp")
    Call<JsonObject> resendOtpWithEmail(@Header("device-id") String deviceId, @Body ResendOtpRequest request);

    /**
     * The int ids are always sent, 0 included.
     */
    @GET("getCreateMatchFormData")
    Call<JsonObject> getCreateMatchFormData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("associationId") int associationId, @Query("tournamentId") int tournamentId, @Query("lang") String lang);

    /**
     * Overload on the same path as the sellerId one.
     */
    @GET("getMarketPlaceProfileDetails")
    Call<JsonObject> getMarketPlaceProfileDetails(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("userId") int userId, @Query("query") String query);

    /**
     * JsonObject body.
     */
    @POST("update_looking_for_post")
    Call<JsonObject> updateLookingForPost(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject request);

    /**
     * JsonObject body.
     */
    @POST("add_looking_for_post")
    Call<JsonObject> addLookingForPost(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject request);

    /**
     * lang only.
     */
    @GET("get_looking_for_data")
    Call<JsonObject> getLookingForData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("lang") String lang);

    /**
     * id string.
     */
    @GET("get_looking_for_edit_data")
    Call<JsonObject> getLookingForEditData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("id") String id);

    /**
     * Same path as addTournamentGroundAndCity.
     */
    @POST("add_tournament_ground_and_city")
    Call<JsonObject> addTournamentGroundAndCityAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject request);

    /**
     * Same path as addBookingAppGroundPayment.
     */
    @POST("bookAGroundAddPaymentRequest")
    Call<JsonObject> addBookingAppGroundPaymentRequest(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject request);

    /**
     * Same path as addBookingAppPayment.
     */
    @POST("addBookingAppPaymentRequest")
    Call<JsonObject> addBookingAppPaymentRequest(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject request);

    /**
     * JsonObject body.
     */
    @POST("addMarketPlacePaymentRequest")
    Call<JsonObject> addMarketPlacePaymentRequest(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject request);

    /**
     * Same request as updateSubscriptionPaymentRequest.
     */
    @POST("updateSubcriptionPaymentRequest")
    Call<JsonObject> updateSubscriptionPaymentRequestAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject request);

    /**
     * Same request as updateSuperSponsorPayment.
     */
    @POST("updateSuperSponsorPayment")
    Call<JsonObject> updateSuperSponsorPaymentAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject request);

    /**
     * Same path as updatePaymentRequest.
     */
    @POST("updatePaymentRequest")
    Call<JsonObject> updatePaymentRequestAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body UpdatePaymentRequestKt request);

    /**
     * Same path as createMatchOfficial.
     */
    @POST("create_official")
    Call<JsonObject> createOfficial(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject request);

    /**
     * Path removeOfficialFromTournament.
     */
    @POST("removeOfficialFromTournament")
    Call<JsonObject> removeOfficial(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentOfficialId") int tournamentOfficialId);

    /**
     * Both int values are always sent.
     */
    @GET("getTournamentOfficials")
    Call<JsonObject> getTournamentOfficials(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") int tournamentId, @Query("officialType") int officialType, @Query("filter") String filter);

    /**
     * No authorization header.
     */
    @GET("get_ground_metadata")
    Call<JsonObject> getGroundMetadata(@Header("device-id") String deviceId, @Query("cityId") int cityId, @Query("page") Long page, @Query("datetime") Long datetime, @Query("countryCode") String countryCode, @Query("pageSize") int pageSize);

    /**
     * GenerateNrrRequest body.
     */
    @POST("generate_nrr")
    Call<JsonObject> generateNrr(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body GenerateNrrRequest request);

    /**
     * Path get_standing.
     */
    @GET("get_standing")
    Call<JsonObject> getTournamentStandings(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") int tournamentId, @Query("teamId") int teamId);

    /**
     * An int pageSize is always sent.
     */
    @GET("getTournamentTeams")
    Call<JsonObject> getTournamentTeams(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") int tournamentId, @Query("page") Long page, @Query("datetime") Long datetime, @Query("pageSize") int pageSize);

    /**
     * Filter strings after the int playerId.
     */
    @GET("getBatsmanWagonWheelData")
    Call<JsonObject> getBatsmanCareerWagonWheel(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") int playerId, @Query("ballType") String ballType, @Query("tournamentId") String tournamentId, @Query("inning") String inning, @Query("overs") String overs, @Query("year") String year, @Query("matchTypeId") String matchTypeId, @Query("matchCategory") String matchCategory);

    /**
     * Same arguments as getBatsmanCareerWagonWheel.
     */
    @GET("getBowlerWagonWheelData")
    Call<JsonObject> getBowlerCareerWagonWheel(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") int playerId, @Query("ballType") String ballType, @Query("tournamentId") String tournamentId, @Query("inning") String inning, @Query("overs") String overs, @Query("year") String year, @Query("matchTypeId") String matchTypeId, @Query("matchCategory") String matchCategory);

    /**
     * Path getPlayerTypesOfWicketsData.
     */
    @GET("getPlayerTypesOfWicketsData")
    Call<JsonObject> getBowlerTypes(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") int playerId, @Query("teamId") int teamId);

    /**
     * Each int is always sent.
     */
    @GET("getTournamentBowlingTypesOfWicketsData")
    Call<JsonObject> getTournamentBowlingTypes(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") int tournamentId, @Query("groundId") int groundId, @Query("playerId") int playerId, @Query("matchId") int matchId, @Query("inning") int inning, @Query("filterType") String filterType);

    /**
     * matchId, playerId and inning are always sent.
     */
    @GET("getTournamentHighlightsTypesOfWicketsData")
    Call<JsonObject> getTournamentHighlights(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") int matchId, @Query("playerId") int playerId, @Query("overs") String overs, @Query("inning") int inning, @Query("cardType") String cardType);

    /**
     * int playerId and inning.
     */
    @GET("getUpcomingInsightsTypesOfWicketsData")
    Call<JsonObject> getUpcomingInsightsTypesOfWickets(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") int playerId, @Query("ballType") String ballType, @Query("inning") int inning);

    /**
     * isNewsFeed is always sent.
     */
    @GET("get_news_feed_reactions")
    Call<JsonObject> getNewsFeedReactions(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("id") String id, @Query("isNewsFeed") boolean isNewsFeed);

    /**
     * latitude and longitude are strings; the int and boolean values are always sent.
     */
    @GET("get_news_feed")
    Call<JsonObject> getNewsFeed(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("latitude") String latitude, @Query("longitude") String longitude, @Query("cityId") int cityId, @Query("lang") String lang, @Query("fromId") Long fromId, @Query("toId") Long toId, @Query("pageSize") int pageSize, @Query("isFirstLoad") boolean isFirstLoad, @Query("feedId") Long feedId);

    /**
     * Header-only GET.
     */
    @GET("get_popular_cricketers")
    Call<JsonObject> getPopularCricketers(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * An int matchId is always sent.
     */
    @GET("getTickerStreamingLandingData")
    Call<JsonObject> getTickerStreamingLandingData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") int matchId, @Query("lang") String lang);

    /**
     * An int id in the query.
     */
    @POST("removeMarketPlaceBrandAd")
    Call<JsonObject> removeMarketPlaceBrandAd(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("marketBrandAdId") int marketBrandAdId);

    /**
     * Header-only overload on the same path as the paged one.
     */
    @GET("getSavedPost")
    Call<JsonObject> getSavedPost(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * Same request as getPlayerProfileByMobileAlt.
     */
    @GET("getPlayerProfileByMobile")
    Call<JsonObject> getPlayerProfileByMobile(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("countryCode") String countryCode, @Query("mobile") String mobile);

    /**
     * Duplicate of getPlayerProfileByMobile.
     */
    @GET("getPlayerProfileByMobile")
    Call<JsonObject> getPlayerProfileByMobileAlt(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("countryCode") String countryCode, @Query("mobile") String mobile);

    // A tournament's teams, rounds and groups; the app's stock images
    @POST("addTeamsToTournament")
    Call<JsonObject> addTeamsToTournament(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body com.norvirex.norvirex.api.request.AddTeamsToTournamentRequestKt request);

    /**
     * A typed request body.
     */
    @POST("addRoundsToTournament")
    Call<JsonObject> addRoundsToTournament(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body com.norvirex.norvirex.api.request.AddRoundsToTournamentRequestKt request);

    /**
     * A typed request body.
     */
    @POST("addGroupToTournament")
    Call<JsonObject> addGroupToTournament(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body com.norvirex.norvirex.api.request.AddGroupToTournamentRequestKt request);

    /**
     * JsonObject body.
     */
    @POST("deleteTournamentGroup")
    Call<JsonObject> deleteTournamentGroup(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject request);

    /**
     * galleryType and galleryFor.
     */
    @GET("getGalleryImages")
    Call<JsonObject> getGalleryImages(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("galleryType") String galleryType, @Query("galleryFor") String galleryFor);

    // Sign-in and profiles: the app login code, a player's stats and awards
    @GET("get_app_login_code")
    Call<JsonObject> getAppLoginCode(@Header("device-id") String deviceId, @Header("authorization") String accessToken);

    /**
     * An int playerId is always sent.
     */
    @GET("get_player_stat")
    Call<JsonObject> getPlayerStat(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") int playerId);

    /**
     * sortType is an int and always sent.
     */
    @GET("get_player_awards")
    Call<JsonObject> getPlayerAwards(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") int playerId, @Query("type") String type, @Query("fromDate") String fromDate, @Query("toDate") String toDate, @Query("teamFilter") String teamFilter, @Query("matchType") String matchType, @Query("tournamentFilter") String tournamentFilter, @Query("groundFilter") String groundFilter, @Query("sortType") int sortType, @Query("page") Long page, @Query("datetime") Long datetime);

    // Match set-up: the toss of a match, sent from the toss screen
    @POST("update_toss_details")
    Call<JsonObject> updateTossDetails(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body com.norvirex.norvirex.api.request.UpdateTossDetailsRequest request);

    // Match viewing and insights: the pro landing and a tournament's insights.
    @GET("get_pro_landing_data")
    Call<JsonObject> getProLandingData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("lang") String lang);

    /**
     * An int tournamentId is always sent.
     */
    @GET("get_tournament_insights")
    Call<JsonObject> getTournamentInsights(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("tournamentId") int tournamentId, @Query("teamIds") String teamIds, @Query("groundIds") String groundIds);

    // Bookings, services and premium: registering a ground and a shop, the score ticker's themes
    @POST("registerGround")
    Call<JsonObject> registerGround(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject request);

    /**
     * JsonObject body, like registerGround.
     */
    @POST("registerShop")
    Call<JsonObject> registerShop(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body JsonObject request);

    /**
     * matchId only.
     */
    @GET("getScoreTickerThemes")
    Call<JsonObject> getScoreTickerThemes(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("matchId") Integer matchId);

    // Home and feed: the marketplace brand's ad banner, posted or edited
    @Multipart
    @POST("addUpdateMarketPlaceBrandAd")
    Call<JsonObject> addUpdateMarketPlaceBrandAd(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Part("brand_id") RequestBody brandId, @Part("brand_ad_id") RequestBody brandAdId, @Part("sub_category_id") RequestBody subCategoryId, @Part("position") RequestBody position, @Part MultipartBody.Part media);

    // Matches: a scored match's new limit of overs (change of overs)
    @POST("update_match_overs")
    Call<JsonObject> updateMatchOvers(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Body com.norvirex.norvirex.api.request.UpdateMatchOversRequest request);

    // A player's insights compared with a picked player's, and the face-off with a picked opponent
    @GET("getBattingComparisonData")
    Call<JsonObject> getBattingComparisonData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId, @Query("comparePlayerId") Integer comparePlayerId, @Query("teamIds") String teamIds, @Query("tournamentIds") String tournamentIds, @Query("ballTypes") String ballTypes, @Query("matchFormats") String matchFormats, @Query("overs") String overs, @Query("years") String years, @Query("groundIds") String groundIds, @Query("opponentTeamIds") String opponentTeamIds, @Query("otherIds") String otherIds, @Query("pitchTypeIds") String pitchTypeIds);

    /**
     * Same arguments as getBattingComparisonData.
     */
    @GET("getBowlingComparisonData")
    Call<JsonObject> getBowlingComparisonData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId, @Query("comparePlayerId") Integer comparePlayerId, @Query("teamIds") String teamIds, @Query("tournamentIds") String tournamentIds, @Query("ballTypes") String ballTypes, @Query("matchFormats") String matchFormats, @Query("overs") String overs, @Query("years") String years, @Query("groundIds") String groundIds, @Query("opponentTeamIds") String opponentTeamIds, @Query("otherIds") String otherIds, @Query("pitchTypeIds") String pitchTypeIds);

    /**
     * opponentPlayerId with filter strings.
     */
    @GET("getBattingPlayerFaceOffData")
    Call<JsonObject> getBattingPlayerFaceOffData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId, @Query("opponentPlayerId") Integer opponentPlayerId, @Query("teamIds") String teamIds, @Query("tournamentIds") String tournamentIds, @Query("ballTypes") String ballTypes, @Query("matchFormats") String matchFormats, @Query("pitchTypeIds") String pitchTypeIds);

    /**
     * Same arguments as the batting face-off.
     */
    @GET("getBowlingPlayerFaceOffData")
    Call<JsonObject> getBowlingPlayerFaceOffData(@Header("device-id") String deviceId, @Header("authorization") String accessToken, @Query("playerId") Integer playerId, @Query("opponentPlayerId") Integer opponentPlayerId, @Query("teamIds") String teamIds, @Query("tournamentIds") String tournamentIds, @Query("ballTypes") String ballTypes, @Query("matchFormats") String matchFormats, @Query("pitchTypeIds") String pitchTypeIds);
}
