package com.microsoft.clarity.d7;

import com.google.gson.JsonObject;
import com.norvirex.norvirex.api.request.UpdateProfileRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The app's server API as a Retrofit interface (NorviRex.apiService). Each method is one request,
 * named by the screens that call it; methods are added as the screens that call them come into the
 * build. The first argument of each is this device's id (z6.v.m4), the access token follows
 * where the request is a logged-in user's.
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
}
