/*
 * Builds one JSON snapshot of a match from the local database, posts it through the shared API
 * service, and reports the outcome with an intent_sync_event_broadcast broadcast. When the server
 * returns an error, the service builds its own Retrofit client and takes one of two fallbacks. If
 * the error carries a help link, that link is used directly as the upload URL. Otherwise it first
 * requests a signed URL for the match. Either way the JSON is written to a private file, zipped
 * into the app's Downloads area and uploaded. Because the apiService field is assigned only in
 * that error branch, the fallback methods depend on it having run first.
 */
package com.norvirex.norvirex.sync;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.ApiCallback;
import com.microsoft.clarity.d7.ApiConstants;
import com.microsoft.clarity.d7.SyncApiService;
import com.microsoft.clarity.n7.BallEventsTable;
import com.microsoft.clarity.n7.InningsBatsmanTable;
import com.microsoft.clarity.n7.InningsBowlersTable;
import com.microsoft.clarity.n7.InningsExtraTable;
import com.microsoft.clarity.n7.InningsFowTable;
import com.microsoft.clarity.n7.InningsPartnershipTable;
import com.microsoft.clarity.n7.MatchCommentaryTable;
import com.microsoft.clarity.n7.MatchEventTable;
import com.microsoft.clarity.n7.MatchInningTable;
import com.microsoft.clarity.n7.MatchSquadTable;
import com.microsoft.clarity.n7.MatchTeamInningTable;
import com.microsoft.clarity.n7.OversTable;
import com.microsoft.clarity.n7.PlayerTable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.microsoft.clarity.logging.AppLogger;
import com.microsoft.clarity.utils.AppUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends the locally stored scoring data of a match to the server. When the sync
 * call fails, the request is written to a zip file and uploaded to a signed URL.
 */
public class SyncIntentService extends IntentService {
  /**
   * Converts the org.json payload into a Gson JsonObject so it can be used as the Retrofit request
   * body.
   */
  public Gson gson = new GsonBuilder().create();
  /**
   * Assigned only in the sync error callback. uploadZipFile and reportSyncFailure dereference it,
   * so they must not run before that branch has set it.
   */
  public SyncApiService apiService;

  public SyncIntentService() {
    // The class name becomes the name of the IntentService worker thread.
    super(SyncIntentService.class.getName());
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Records this start id in the bundle so the success callback can call stopSelf(startId),
    // which stops the service only if no later start has arrived.
    Bundle bundle = intent.getBundleExtra("bundle");
    if (bundle != null) {
      bundle.putInt("sync_start_id", startId);
    }
    return super.onStartCommand(intent, flags, startId);
  }

  /**
   * Close helper for the finally block of zipAndUpload, where a stream may never have been opened.
   * Null is skipped, and close errors are dropped so they do not replace the outcome already
   * broadcast.
   */
  private static void closeQuietly(Closeable closeable) {
    if (closeable == null) return;
    try {
      closeable.close();
    } catch (IOException ignored) {
    }
  }

  @Override
  public void onHandleIntent(Intent intent) {
    AppLogger.info("SyncIntentService","Service Started!");
    Bundle bundle = intent.getBundleExtra("bundle");
    
    // Intents without the bundle extra are ignored, and nothing is broadcast for them.
    if(bundle!=null){
      sendSyncRequest(bundle);
    }

  }

  /**
   * Int keys missing from the bundle read as 0. The payload holds those flags plus one array per
   * local table, keyed by the table name. Squad, player, event and match-inning rows cover the
   * whole match; the other tables cover only currentInning. The call is asynchronous, so this
   * method returns before any broadcast.
   */
  public final void sendSyncRequest(final Bundle bundle){
    int matchId = bundle.getInt("match_id");
    int teamId_A = bundle.getInt("teamId_A");
    int teamId_B = bundle.getInt("teamId_B");
    int isMatchEnd = bundle.getInt("is_match_end");
    int currentInning = bundle.getInt("current_inning");
    int isOverComplete = bundle.getInt("is_over_complete");
    int is_edit_score = bundle.getInt("is_edit_score");
    AppLogger.verbose("SyncIntentService", "= "+matchId);
    AppLogger.verbose("SyncIntentService", "= isMatchEnd"+isMatchEnd);

    String accessToken = bundle.getString("access_token");
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("match_id", matchId);
      jsonObject.put("teamId_A", teamId_A);
      jsonObject.put("teamId_B", teamId_B);
      jsonObject.put("is_match_end", isMatchEnd);
      jsonObject.put("current_inning", currentInning);
      // The bundle's is_over_complete value is sent under the key is_over_finish.
      jsonObject.put("is_over_finish", isOverComplete);
      jsonObject.put("is_edit_score", is_edit_score);

      NorviRex.getApp();
      JSONArray arrayMatchSquad = NorviRex.database.getMatchSquadArray(matchId);
      jsonObject.put(MatchSquadTable.TABLE_NAME, arrayMatchSquad);

      NorviRex.getApp();
      JSONArray playerObject = NorviRex.database.getPlayerArray(matchId);
      jsonObject.put(PlayerTable.TABLE_NAME, playerObject);

      NorviRex.getApp();
      JSONArray arrayBallEvents = NorviRex.database.getBallEventsArray(matchId, currentInning);
      jsonObject.put(BallEventsTable.TABLE_NAME, arrayBallEvents);

      NorviRex.getApp();
      JSONArray arrayOvers = NorviRex.database.getOversArray(matchId, currentInning);
      jsonObject.put(OversTable.TABLE_NAME, arrayOvers);

      NorviRex.getApp();
      JSONArray arrayInningsPartnerShip = NorviRex.database.getInningsPartnershipArray(matchId, currentInning);
      jsonObject.put(InningsPartnershipTable.TABLE_NAME, arrayInningsPartnerShip);

      NorviRex.getApp();
      JSONArray arrayInningsFOW = NorviRex.database.getInningsFowArray(matchId, currentInning);
      jsonObject.put(InningsFowTable.TABLE_NAME, arrayInningsFOW);

      NorviRex.getApp();
      JSONArray arrayInningsBatsman = NorviRex.database.getInningsBatsmanArray(matchId, currentInning);
      jsonObject.put(InningsBatsmanTable.TABLE_NAME, arrayInningsBatsman);

      NorviRex.getApp();
      JSONArray arrayInningsBowlers = NorviRex.database.getInningsBowlersArray(matchId, currentInning);
      jsonObject.put(InningsBowlersTable.TABLE_NAME, arrayInningsBowlers);

      NorviRex.getApp();
      JSONArray arrayInningsExtra = NorviRex.database.getInningsExtraArray(matchId, currentInning);
      jsonObject.put(InningsExtraTable.TABLE_NAME, arrayInningsExtra);

      NorviRex.getApp();
      JSONArray arrayMatchCommentary = NorviRex.database.getMatchCommentaryArray(matchId, currentInning);
      jsonObject.put(MatchCommentaryTable.TABLE_NAME, arrayMatchCommentary);

      NorviRex.getApp();
      JSONArray arrayMatchTeamInning = NorviRex.database.getMatchTeamInningArray(matchId, currentInning);
      jsonObject.put(MatchTeamInningTable.TABLE_NAME, arrayMatchTeamInning);

      NorviRex.getApp();
      JSONArray arrayMatchEvent = NorviRex.database.getMatchEventArray(matchId);
      jsonObject.put(MatchEventTable.TABLE_NAME, arrayMatchEvent);

      NorviRex.getApp();
      JSONArray arrayMatchInning = NorviRex.database.getMatchInningArray(matchId);
      jsonObject.put(MatchInningTable.TABLE_NAME, arrayMatchInning);

      AppLogger.debug(jsonObject.toString());
    } catch (JSONException e) {
      // A failed put stops the building early, yet the partial object is still serialized and sent
      // below.
      e.printStackTrace();
    }

    // Round-trips through a string so the Retrofit call receives a Gson tree rather than an
    // org.json object.
    JsonObject gsonObject = gson.fromJson(jsonObject.toString(), JsonObject.class);

    // The device id and access token are sent with the payload. The callback treats a non-null
    // ErrorResponse as failure and anything else as success.
    NorviRex.apiService.syncMatchData(AppUtils.getDeviceId(this), accessToken, gsonObject).enqueue(new ApiCallback() {
      @Override
      public void onApiResponse(ErrorResponse errorResponse, BaseResponse res) {
        // One broadcast intent is built per response and passed down the fallback chain, which
        // adds its extras before sending it. leave_scoring and is_inning_end are copied from the
        // bundle.
        Intent broadcast = new Intent();
        broadcast.setAction("intent_sync_event_broadcast");
        broadcast.putExtra("leave_scoring", bundle.getBoolean("leave_scoring"));
        broadcast.putExtra("is_inning_end", bundle.getBoolean("is_inning_end"));

        if(errorResponse!=null) {
          AppLogger.info("SyncIntentService",errorResponse.getMessage());

          // A separate client on ApiConstants.BASE_URL with the Gson converter serves the fallback
          // calls; it is rebuilt on every error response.
          Retrofit mSlackRetrofit = new Retrofit.Builder().baseUrl(ApiConstants.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
          apiService = mSlackRetrofit.create(SyncApiService.class);
          // A non-empty help link is itself used as the upload URL, which skips the signed-URL
          // request.
          if(!AppUtils.isEmptyString(errorResponse.getHelpLink())) {
            writeRequestFor(SyncIntentService.this,jsonObject.toString(),getApplicationContext(), errorResponse.getHelpLink(), broadcast);
            AppLogger.debug(errorResponse.getHelpLink());
          }
          else {
            reportFailureFor(SyncIntentService.this,matchId, jsonObject.toString(), broadcast);
          }
        }
        else {
          AppLogger.trace("SyncIntentService= " + res);
          broadcast.putExtra("sync_status",true);
          sendBroadcast(broadcast);
          // Only this path passes the stored start id; the fallback paths call stopSelf() without
          // an id.
          stopSelf(bundle.getInt("sync_start_id"));
        }
      }
    });
  }

  /**
   * Returns the target file inside the app's external Downloads directory, under
   * NorviRex/syncFile. Returns null if that directory is missing and cannot be created. The file
   * itself is not created here.
   */
  public final File getSyncFile(String fileName) {
    // For the name syncRequest.zip this yields <external
    // files>/Download/NorviRex/syncFile/syncRequest.zip.
    File f = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),"NorviRex/syncFile");
    if (!f.exists()) {
      // mkdirs also creates missing parents. A false result after the exists check means the
      // directory could not be made.
      if (!f.mkdirs()) {
        return null;
      }
    }

    File file = new File(f.getPath() + File.separator + fileName);
    return file;
  }

  /**
   * MODE_PRIVATE replaces any earlier syncRequest.json in internal storage, so each fallback
   * uploads only the current payload. A failure while writing broadcasts both flags as false and
   * stops the service.
   */
  public final void writeRequestJson(String jsonString,Context context,String signedUrl,final Intent broadcast) {
    try {
      OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("syncRequest.json", Context.MODE_PRIVATE));
      try {
        outputStreamWriter.write(jsonString);
      } finally {
        // Closed before zipping so every character is flushed to the file that the zip step reads.
        outputStreamWriter.close();
      }

      zipAndUpload(new File(context.getFilesDir(), "syncRequest.json").getAbsolutePath(),"syncRequest.zip", context, signedUrl,broadcast);
    }
    catch (Exception e) {
      AppLogger.verbose("Exception", "File write failed: " + e.toString());
      broadcast.putExtra("sync_status",false);
      broadcast.putExtra("extra_sync_file_upload",false);
      sendBroadcast(broadcast);
      stopSelf();
    }
  }

  /**
   * Packs the one source file into a zip at the path from getSyncFile and hands the zip to
   * uploadZipFile. A missing directory, or any exception while zipping, ends the sync with both
   * flags false.
   */
  public void zipAndUpload(String sourcePath, String zipName, Context context, String signedUrl, final Intent broadcast){
    File file = getSyncFile(zipName);
    if (file != null) {
      String outputZipPath = file.getAbsolutePath();
      BufferedInputStream origin = null;
      FileOutputStream dest = null;
      ZipOutputStream out = null;
      try {
        dest = new FileOutputStream(outputZipPath);

        out = new ZipOutputStream(new BufferedOutputStream(
          dest));
        int BUFFER_SIZE = 2048;

        byte data[] = new byte[BUFFER_SIZE];
        AppLogger.warn("Compress", "Adding: " + sourcePath);
        FileInputStream fi = new FileInputStream(sourcePath);
        origin = new BufferedInputStream(fi, BUFFER_SIZE);

        // The entry is named after the last path segment; for example, /a/b/syncRequest.json gives
        // syncRequest.json.
        ZipEntry entry = new ZipEntry(sourcePath.substring(sourcePath.lastIndexOf("/") + 1));
        out.putNextEntry(entry);
        int count;

        // Copies in 2048-byte chunks. A 5000-byte file is read as 2048, 2048 and 904 bytes, after
        // which read returns -1.
        while ((count = origin.read(data, 0, BUFFER_SIZE)) != -1) {
          out.write(data, 0, count);
        }

        origin.close();
        // Closing the zip stream writes the zip's trailing directory, so the file is complete
        // before its length is read for the upload. The closeQuietly calls in finally then act on
        // streams that are already closed.
        out.close();

        // Called inside the try, so a synchronous exception while building the request is also
        // reported as an upload failure.
        uploadZipFile(signedUrl,file,broadcast);
      } catch (Exception e) {
        e.printStackTrace();
        broadcast.putExtra("sync_status",false);
        broadcast.putExtra("extra_sync_file_upload",false);
        sendBroadcast(broadcast);
        stopSelf();
      } finally {
        closeQuietly(origin);
        closeQuietly(out);
        closeQuietly(dest);
      }
    }
    else {
      broadcast.putExtra("sync_status",false);
      broadcast.putExtra("extra_sync_file_upload",false);
      sendBroadcast(broadcast);
      stopSelf();
    }
  }

  /**
   * The first parameter receives the signed URL from zipAndUpload, not a file name. The zip is the
   * raw request body, and its content type and byte length are passed as separate call arguments.
   */
  public void uploadZipFile(String fileName, File file,final Intent broadcast) {
    AppLogger.debug("exist  " + file.exists());
    AppLogger.debug("path " + file.getAbsolutePath());
    AppLogger.debug("NAME " + file.getName());
    RequestBody requestBody = RequestBody.create(
      MediaType.parse("application/zip; charset=utf-8"),
      file
    );

    AppLogger.debug("lenth " + file.length());
    apiService.uploadFile("application/zip; charset=utf-8",file.length(),fileName, requestBody).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, Throwable t) {
        // Transport failure with no HTTP response: both flags are false.
        t.printStackTrace();
        call.cancel();
        broadcast.putExtra("sync_status",false);
        broadcast.putExtra("extra_sync_file_upload",false);
        sendBroadcast(broadcast);
        stopSelf();
      }

      @Override
      public void onResponse(Call call, Response response) {


        AppLogger.debug("response " + response.isSuccessful());
        AppLogger.debug("response code " + response.code());
        AppLogger.debug("response msg " + response.message());
        AppLogger.debug("response body " + response.body());
        // Any HTTP response, whatever its status, is reported as a completed file upload.
        // sync_status stays false because the main sync did not succeed.
        broadcast.putExtra("sync_status",false);
        broadcast.putExtra("extra_sync_file_upload",true);
        sendBroadcast(broadcast);
        stopSelf();
      }
    });
  }

  /**
   * Requests a signed upload URL keyed by the match id. When the JSON body has a non-empty
   * signed_url, it runs the same write, zip and upload chain as the help-link path. A null body,
   * an empty or missing signed_url, a parse error or a transport failure each broadcast both flags
   * as false.
   */
  public final void reportSyncFailure(int matchId, final String jsonString,final Intent broadcast){

    apiService.getSignedUrl("https://sync.example/production/sync-fail?key="+matchId).enqueue(new Callback<JsonObject>() {
    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

      AppLogger.debug("response " + response.isSuccessful());
      AppLogger.debug("response code " + response.code());
      AppLogger.debug("response msg " + response.message());
      if (response.body() == null) {
        broadcast.putExtra("sync_status",false);
        broadcast.putExtra("extra_sync_file_upload",false);
        sendBroadcast(broadcast);
        stopSelf();
        return;
      }
      try {
        // Reparses the Gson body with org.json through its string form. optString gives an empty
        // string when signed_url is absent, which leads to the failure branch.
        JSONObject jsonObject = new JSONObject(response.body().toString());
        String fileName = jsonObject.optString("signed_url");
        if(!AppUtils.isEmptyString(fileName)){
          writeRequestFor(SyncIntentService.this,jsonString,getApplicationContext(), fileName,broadcast);
        }
        else {
          broadcast.putExtra("sync_status",false);
          broadcast.putExtra("extra_sync_file_upload",false);
          sendBroadcast(broadcast);
          stopSelf();
        }
        // Logged after writeRequestFor returns, which is after the zip has been written and the
        // upload queued.
        AppLogger.debug("response body " + jsonObject);
      } catch (JSONException e) {
        e.printStackTrace();
        broadcast.putExtra("sync_status",false);
        broadcast.putExtra("extra_sync_file_upload",false);
        sendBroadcast(broadcast);
        stopSelf();
      }

    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
      t.printStackTrace();
      call.cancel();
      broadcast.putExtra("sync_status",false);
      broadcast.putExtra("extra_sync_file_upload",false);
      sendBroadcast(broadcast);
      stopSelf();
    }
  });
  }

  /**
   * Static delegates, called from the anonymous sync callback with the outer service instance.
   */
  public static void writeRequestFor(SyncIntentService syncIntentService, String jsonString, Context context, String signedUrl, Intent broadcast){
    syncIntentService.writeRequestJson(jsonString,context, signedUrl,broadcast);
  }

  public static void reportFailureFor(SyncIntentService syncIntentService, int matchId, String jsonString, Intent broadcast){
    syncIntentService.reportSyncFailure(matchId, jsonString,broadcast);
  }

}
