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
 * The scoring screens' storage calls, as SyncApiService: a puts a match video to a signed
 * address, b asks for a signed address by full URL, c puts a scored match's zip.
 */
public interface p {

    @PUT
    Call<ResponseBody> a(@Header("Content-Type") String contentType, @Header("Content-Length") long contentLength, @Url String url, @Body RequestBody body);

    @GET
    Call<JsonObject> b(@Url String url);

    @PUT
    Call<ResponseBody> c(@Header("Content-Type") String contentType, @Header("Content-Length") long contentLength, @Url String url, @Body RequestBody body);
}
