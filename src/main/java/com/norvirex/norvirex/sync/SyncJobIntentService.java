/*
 * Performs the same match sync as the IntentService variant, but as a JobIntentService, and adds
 * undo, super-over, squad-update and scorer-change flags, an optional change list for edited
 * scores, and the scorer table. onHandleWork blocks its worker thread on a CountDownLatch while
 * the asynchronous sync and fallback calls run. The callbacks release that latch through
 * finishSync instead of stopping the service directly. The fallback chain matches the other
 * service: the help link is used as the upload URL, or a signed URL is requested, then the JSON is
 * written, zipped and uploaded, with the result broadcast as intent_sync_event_broadcast.
 */
package com.norvirex.norvirex.sync;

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
import androidx.core.app.JobIntentService;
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
import com.microsoft.clarity.n7.ScorerTable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.microsoft.clarity.logging.AppLogger;
import com.microsoft.clarity.utils.AppUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.concurrent.CountDownLatch;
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

public class SyncJobIntentService extends JobIntentService {

  public Gson gson = new GsonBuilder().create();
  /**
   * Assigned only in the sync error branch, and used there afterwards by uploadZipFile and
   * reportSyncFailure.
   */
  public SyncApiService apiService;
  /**
   * Set by onHandleWork for the length of one work item and read from the network callbacks. It is
   * volatile so those threads see the current latch or null.
   */
  private volatile CountDownLatch syncLatch;

  public SyncJobIntentService() {
    super();
  }

  /**
   * Ends one work item. Counting down releases the await in onHandleWork so JobIntentService can
   * finish the job. If no latch is set, as when a callback arrives after onHandleWork has
   * returned, it calls stopSelf() instead.
   */
  private void finishSync() {
    CountDownLatch latch = syncLatch;
    if (latch != null) {
      latch.countDown();
    } else {
      stopSelf();
    }
  }

  /**
   * Static delegates, called from the anonymous sync callback with the outer service instance.
   */
  public static void writeRequestFor(SyncJobIntentService syncJobIntentService, String jsonString, Context context, String signedUrl, Intent broadcast){
    syncJobIntentService.writeRequestJson(jsonString,context, signedUrl,broadcast);
  }

  public static void reportFailureFor(SyncJobIntentService syncJobIntentService,  int matchId, String jsonString, Intent broadcast){
    syncJobIntentService.reportSyncFailure(matchId, jsonString,broadcast);
  }

  // Queues the sync work with job id 22
  public static void enqueueSync(Context context, Intent intent) {
    // JobIntentService expects the same job id for all work enqueued for one service class.
    JobIntentService.enqueueWork(context, SyncJobIntentService.class, 22, intent);
  }


  @Override
  public void onHandleWork(Intent intent) {
    Bundle bundle = intent.getBundleExtra("bundle");
    if (bundle != null) {
      // A count of one per work item: the callback that ends the sync chain calls finishSync once,
      // which releases this await.
      CountDownLatch latch = new CountDownLatch(1);
      syncLatch = latch;
      try {
        sendSyncRequest(bundle);
        // Blocks until finishSync runs. Without this wait, onHandleWork would return while
        // requests are still in flight, and the job could be treated as done.
        latch.await();
      } catch (InterruptedException e) {
        // Restores the interrupt flag and returns without waiting any longer.
        Thread.currentThread().interrupt();
      } finally {
        // Cleared so that a callback arriving later does not count down a latch no one waits on,
        // and takes the stopSelf path instead.
        syncLatch = null;
      }
    }
  }

  /**
   * Same as the other service's sync file, but the directory here is NorviRexSyncFile. Returns
   * null if the directory cannot be created.
   */
  public final File getSyncFile(String filename) {
    // For the name syncRequest.zip this yields <external
    // files>/Download/NorviRexSyncFile/syncRequest.zip; File drops the trailing separator.
    File f = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "NorviRexSyncFile" + File.separator);
    if (!f.exists()) {
      if (!f.mkdirs()) {
        return null;
      }
    }

    File file = new File(f.getPath() + File.separator + filename);
    return file;
  }

  /**
   * Builds the same table arrays as the other service plus scorer rows. Bundle keys missing from
   * the intent read as 0 or false, and is_undo and extra_is_squade_update default to 0 explicitly.
   */
  public final void sendSyncRequest(final Bundle bundle) {
    final int matchId = bundle.getInt("match_id");
    int isUndo = bundle.getInt("is_undo", 0);
    int isSquadUpdate = bundle.getInt("extra_is_squade_update", 0);

    int teamId_A = bundle.getInt("teamId_A");
    int teamId_B = bundle.getInt("teamId_B");
    int isMatchEnd = bundle.getInt("is_match_end");
    final int currentInning = bundle.getInt("current_inning");
    int isOverComplete = bundle.getInt("is_over_complete");
    int isEditScore = bundle.getInt("is_edit_score");
    // Sent as 1 when true and 0 when false, alongside the other integer flags.
    boolean changeScorer = bundle.getBoolean("extra_is_change_scorer", false);
    String changeInUndooEditScoreList = bundle.getString("filter_data_list");

    AppLogger.trace("SyncIntentService= " + matchId);
    AppLogger.trace("SyncIntentService= isMatchEnd" + isMatchEnd);

    String accessToken = bundle.getString("access_token");
    final JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("match_id", matchId);
      jsonObject.put("teamId_A", teamId_A);
      jsonObject.put("teamId_B", teamId_B);
      jsonObject.put("is_match_end", isMatchEnd);
      jsonObject.put("is_undo", isUndo);
      jsonObject.put("current_inning", currentInning);
      jsonObject.put("is_super_over", bundle.getInt("is_super_over"));
      jsonObject.put("is_over_finish", isOverComplete);
      jsonObject.put("is_edit_score", isEditScore);
      jsonObject.put("is_squad_update", isSquadUpdate);
      jsonObject.put("is_change_scorer", changeScorer ? 1 : 0);
      // The change list is attached only for edit-score syncs and only when filter_data_list is
      // non-empty, and it must be a JSON array string. A malformed string throws JSONException
      // here, so none of the table arrays below are added, yet the partial object is still sent.
      if (isEditScore == 1) {
        if (!AppUtils.isEmptyString(changeInUndooEditScoreList)) {
          JSONArray changeArray = new JSONArray(changeInUndooEditScoreList);
          jsonObject.put("change", changeArray);
        }
      }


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

      NorviRex.getApp();
      // Scorer rows are read for the whole match, like the squad and player data.
      JSONArray scorerArray = NorviRex.database.getScorerArray(matchId);
      jsonObject.put(ScorerTable.TABLE_NAME, scorerArray);

      AppLogger.debug(jsonObject.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }

    JsonObject gsonObject = gson.fromJson(jsonObject.toString(), JsonObject.class);

    // A non-null ErrorResponse starts the fallback chain; otherwise sync_status true is broadcast
    // and the latch is released.
    NorviRex.apiService.syncMatchData(AppUtils.getDeviceId(this), accessToken, gsonObject).enqueue(new ApiCallback() {
      @Override
      public void onApiResponse(ErrorResponse errorResponse, BaseResponse res) {
        Intent broadcast = new Intent();
        broadcast.setAction("intent_sync_event_broadcast");
        broadcast.putExtra("leave_scoring", bundle.getBoolean("leave_scoring"));
        broadcast.putExtra("is_inning_end", bundle.getBoolean("is_inning_end"));
        if (errorResponse != null) {
          AppLogger.debug("SyncIntentService" + errorResponse.getMessage());

          // Rebuilt on every error response and stored in the field that the fallback methods
          // read.
          Retrofit mSlackRetrofit = new Retrofit.Builder().baseUrl(ApiConstants.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
          apiService = mSlackRetrofit.create(SyncApiService.class);
          // A non-empty help link is itself used as the upload URL, which skips the signed-URL
          // request.
          if (!AppUtils.isEmptyString(errorResponse.getHelpLink())) {
            writeRequestFor(SyncJobIntentService.this, jsonObject.toString(), getApplicationContext(), errorResponse.getHelpLink(), broadcast);
          } else {
            reportFailureFor(SyncJobIntentService.this, matchId, jsonObject.toString(), broadcast);
          }
        } else {
          AppLogger.trace("SyncIntentService= " + res);
          broadcast.putExtra("sync_status", true);
          sendBroadcast(broadcast);
          finishSync();
        }
      }
    });
  }

  /**
   * try-with-resources closes the writer before zipping, so the file the zip step reads holds the
   * full JSON. MODE_PRIVATE replaces any earlier syncRequest.json, and a write failure ends the
   * sync with both flags false.
   */
  public final void writeRequestJson(String jsonString, Context context, String signedUrl, final Intent broadcast) {
    try {
      try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("syncRequest.json", Context.MODE_PRIVATE))) {
        outputStreamWriter.write(jsonString);
      }

      zipAndUpload(new File(context.getFilesDir(), "syncRequest.json").getAbsolutePath(), "syncRequest.zip", context, signedUrl, broadcast);
    } catch (Exception e) {
      AppLogger.trace("ExceptionFile write failed: " + e.toString());
      broadcast.putExtra("sync_status", false);
      broadcast.putExtra("extra_sync_file_upload", false);
      sendBroadcast(broadcast);
      finishSync();
    }
  }

  /**
   * Packs the one source file into a zip at the path from getSyncFile. A missing directory, or any
   * exception while zipping, broadcasts both flags as false and releases the latch.
   */
  public void zipAndUpload(String sourcePath, String zipName, Context context, String signedUrl, final Intent broadcast) {
    File file = getSyncFile(zipName);
    if (file != null) {
      String outputZipPath = file.getAbsolutePath();
      int BUFFER_SIZE = 2048;
      try (FileOutputStream dest = new FileOutputStream(outputZipPath);
           ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
             dest));
           FileInputStream fi = new FileInputStream(sourcePath);
           BufferedInputStream origin = new BufferedInputStream(fi, BUFFER_SIZE)) {

        byte data[] = new byte[BUFFER_SIZE];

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
        // The explicit closes finish the zip, so its length is final before uploadZipFile reads
        // it. try-with-resources closes the streams again when the block ends.
        out.close();
        // Runs inside the try, so a synchronous failure while building the upload request lands in
        // the catch and ends the sync with both flags false.
        uploadZipFile(signedUrl, file, broadcast);
      } catch (Exception e) {
        e.printStackTrace();
        broadcast.putExtra("sync_status", false);
        broadcast.putExtra("extra_sync_file_upload", false);
        sendBroadcast(broadcast);
        finishSync();
      }
    } else {
      broadcast.putExtra("sync_status", false);
      broadcast.putExtra("extra_sync_file_upload", false);
      sendBroadcast(broadcast);
      finishSync();
    }
  }

  /**
   * fileName receives the signed URL from zipAndUpload and is the upload target. The raw zip body
   * is sent with its byte length and content type as separate arguments.
   */
  public void uploadZipFile(String fileName, File file, final Intent broadcast) {
    RequestBody requestBody = RequestBody.create(
      MediaType.parse("application/zip; charset=utf-8"),
      file
    );

    apiService.uploadFile("application/zip; charset=utf-8", file.length(), fileName, requestBody).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, Throwable t) {
        // Transport failure with no HTTP response: both flags are false, then the latch is
        // released.
        t.printStackTrace();
        call.cancel();
        broadcast.putExtra("sync_status", false);
        broadcast.putExtra("extra_sync_file_upload", false);
        sendBroadcast(broadcast);
        finishSync();
      }

      @Override
      public void onResponse(Call call, Response response) {
        // Only a successful HTTP status is reported as
        // extra_sync_file_upload=true. sync_status stays false.
        broadcast.putExtra("sync_status", false);
        broadcast.putExtra("extra_sync_file_upload", response.isSuccessful());
        sendBroadcast(broadcast);
        finishSync();
      }
    });
  }

  /**
   * Requests a signed upload URL keyed by the match id. When the JSON body has a non-empty
   * signed_url, it runs the write, zip and upload chain with it. A null body, an empty or missing
   * signed_url, a parse error or a transport failure each end the sync with both flags false.
   */
  public final void reportSyncFailure(int matchId, final String jsonString, final Intent broadcast) {
    apiService.getSignedUrl("https://sync.example/production/sync-fail?key=" + matchId).enqueue(new Callback<JsonObject>() {
      @Override
      public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        AppLogger.debug("response " + response.isSuccessful());
        AppLogger.debug("response code " + response.code());
        AppLogger.debug("response msg " + response.message());
        if (response.body() == null) {
          broadcast.putExtra("sync_status", false);
          broadcast.putExtra("extra_sync_file_upload", false);
          sendBroadcast(broadcast);
          finishSync();
          return;
        }
        try {
          // Reparses the Gson body with org.json through its string form. optString gives an empty
          // string when signed_url is absent, which leads to the failure branch.
          JSONObject jsonObject = new JSONObject(response.body().toString());
          String fileName = jsonObject.optString("signed_url");
          if (!AppUtils.isEmptyString(fileName)) {
            writeRequestFor(SyncJobIntentService.this, jsonString, getApplicationContext(), fileName, broadcast);
          } else {
            broadcast.putExtra("sync_status", false);
            broadcast.putExtra("extra_sync_file_upload", false);
            sendBroadcast(broadcast);
            finishSync();
          }
          // Logged after writeRequestFor returns, which is after the zip has been written and the
          // upload queued.
          AppLogger.debug("response body " + jsonObject);
        } catch (JSONException e) {
          e.printStackTrace();
          broadcast.putExtra("sync_status", false);
          broadcast.putExtra("extra_sync_file_upload", false);
          sendBroadcast(broadcast);
          finishSync();
        }

      }

      @Override
      public void onFailure(Call<JsonObject> call, Throwable t) {
        t.printStackTrace();
        call.cancel();
        broadcast.putExtra("sync_status", false);
        broadcast.putExtra("extra_sync_file_upload", false);
        sendBroadcast(broadcast);
        finishSync();
      }
    });
  }
}
