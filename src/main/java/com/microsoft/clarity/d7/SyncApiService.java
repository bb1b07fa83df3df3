package com.microsoft.clarity.d7;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * The match sync's storage calls: a signed upload address is asked for by full URL, and a file
 * (a scored match's zip) is put to that address.
 */
public interface SyncApiService {

    @PUT
    Call<ResponseBody> uploadFile(@Header("Content-Type") String contentType, @Header("Content-Length") long contentLength, @Url String url, @Body RequestBody body);

    @GET
    Call<JsonObject> getSignedUrl(@Url String url);
}
