/*
 * Downloads reference metadata from the server page by page and writes it into local database
 * tables as a queued background job. onHandleWork picks the country and last sync time, starts
 * fetchMetaData and then blocks on a latch. Each successful response is parsed by a
 * MetaDataSyncTask, whose onPostExecute either asks for the next page through resumeSync or
 * records the server time and ends. finishSync, reached on every ending path, broadcasts
 * intent_action_metadata_sync and releases the latch so onHandleWork can return. A full sync
 * clears stored metadata before its first page, while an incremental sync only adds rows.
 */
package com.norvirex.norvirex;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.core.app.JobIntentService;

import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BowlingType;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.DismissType;
import com.norvirex.norvirex.model.ExtraType;
import com.norvirex.norvirex.model.Ground;
import com.norvirex.norvirex.model.MatchNoteType;
import com.norvirex.norvirex.model.PlayingRole;
import com.norvirex.norvirex.model.ShotType;
import com.norvirex.norvirex.model.State;
import com.norvirex.norvirex.model.User;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.i;
import com.microsoft.clarity.d7.j;
import com.microsoft.clarity.d7.k;
import com.microsoft.clarity.d7.l;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.n7.a0;
import com.microsoft.clarity.n7.b0;
import com.microsoft.clarity.n7.m;
import com.microsoft.clarity.n7.y;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;

public class MetaDataIntentJobService extends JobIntentService {
    public Gson gson = new GsonBuilder().create();
    /**
     * Written by onHandleWork and counted down from callback code that may run on another thread,
     * hence volatile; one count per run, so a single countDown ends the wait.
     */
    private volatile CountDownLatch syncLatch;

    /** Tells listeners the sync has ended and lets onHandleWork return. */
    private void finishSync() {
        // The same broadcast goes out on failure and on success, so receivers learn only that the
        // sync stopped, not whether it worked.
        Intent intent = new Intent();
        intent.setAction("intent_action_metadata_sync");
        sendBroadcast(intent);
        CountDownLatch latch = syncLatch;
        if (latch != null)
            latch.countDown();
    }

    /**
     * onHandleWork ignores the intent's contents, so callers need put nothing in it.
     */
    public static void startSync(Context context, Intent intent) {
        // 33 is the job id of this service
        enqueueWork(context, MetaDataIntentJobService.class, 33, intent);
    }

    @Override
    public void onHandleWork(Intent intent) {
        com.microsoft.clarity.xl.e.a("MetaDataIntentJobServiceService Started!");
        User user = NorviRex.getInstance().getCurrentUser();
        // A country id of 0 from this lookup falls back to the current user's country id.
        int cid = r.f(this, com.microsoft.clarity.z6.b.m).g("pref_country_id");
        if (cid == 0)
            cid = user.getCountryId();

        // A stored time of 0 means there was no earlier sync; it is passed on as null, which makes
        // fetchMetaData clear existing metadata and fetch everything.
        long lastSyncTime = r.f(this, com.microsoft.clarity.z6.b.m).i("sync_date_time", 0);
        // The latch is created before the fetch starts so that a callback finishing quickly still
        // finds it to count down.
        syncLatch = new CountDownLatch(1);
        // The plus sign is stripped from the user's country code, so +91 is sent as 91.
        fetchMetaData(v.m4(this), null, null, lastSyncTime == 0 ? null : lastSyncTime, user.getCountryCode().replace("+", ""), cid);
        try {
            // Blocks this worker thread until finishSync runs; returning sooner would end the job
            // while pages are still being fetched and stored.
            syncLatch.await();
        } catch (InterruptedException e) {
            // The interrupt flag is restored so the framework still sees it, although the sync
            // already in progress may continue.
            Thread.currentThread().interrupt();
        }
    }


    /**
     * Requests one page of metadata. An error ends the sync, and a success hands the response to a
     * MetaDataSyncTask, which may come back here through resumeSync. nextPage and datetime are
     * null on the first call and come from the previous page afterwards, while syncDateTime stays
     * the same for the whole run.
     */
    public final void fetchMetaData(final String accessToken, final Long nextPage, final Long datetime, final Long syncDateTime, final String countryCode, final int cid) {
        // Only the first page of a full sync clears stored metadata; when syncDateTime or nextPage
        // is set, rows are added on top. Example: a stored time of 0 gives syncDateTime null and
        // nextPage null, so the tables are cleared once.
        if (syncDateTime == null && nextPage == null) {

            NorviRex.getInstance().databaseHelper.clearMetaData();
        }

        n apiCallback = new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // On error no sync time is saved, so the next run starts again from the same
                // point.
                if (errorResponse != null) {
                    finishSync();
                    return;
                }

                // The task carries this run's parameters so its onPostExecute can request the
                // following page.
                new MetaDataSyncTask(baseResponse, MetaDataIntentJobService.this, accessToken, syncDateTime, countryCode, cid).execute();


            }
        };
        com.microsoft.clarity.d7.a.b("get_metadata", NorviRex.apiService.getMetaData(accessToken, nextPage
                , datetime, syncDateTime, 6000, countryCode, cid), apiCallback);
    }

    /**
     * resume sync process to fetch data from server
     */
    public static void resumeSync(final MetaDataIntentJobService metaDataIntentService, final String accessToken, final Long nextPage, final Long pageDatetime, final Long lastSyncDate, final String countryCode, final int cid) {
        // Keeps the run's original lastSyncDate, and nextPage is non-null here, so a later page
        // never reaches the clear step in fetchMetaData.
        metaDataIntentService.fetchMetaData(accessToken, nextPage, pageDatetime, lastSyncDate, countryCode, cid);
    }

    /**
     * Async task for insert JSON data into local database
     */
    public class MetaDataSyncTask extends AsyncTask<String, String, String> {
        /**
         * The page info in this response decides in onPostExecute whether another page follows.
         */
        public BaseResponse response;
        public Context context;
        public String accessToken, countryCode;
        public Long syncDateTime;
        public int countryId;

        public MetaDataSyncTask(BaseResponse response, Context context, String accessToken, Long syncDateTime, String countryCode, int cid) {
            this.response = response;
            this.context = context;
            this.accessToken = accessToken;
            this.syncDateTime = syncDateTime;
            this.countryId = cid;
            this.countryCode = countryCode;

        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public String doInBackground(String... strings) {
            try {
                // The Gson tree is reparsed as org.json because the model constructors below take
                // org.json objects.
                JsonObject metaData = (JsonObject) response.getData();

                JSONObject jsonObject = new JSONObject(metaData.toString());


                // optJSONArray yields null for a missing key, so a page may carry any subset of
                // the arrays.
                JSONArray countryArray = jsonObject.optJSONArray(com.microsoft.clarity.d7.d.a);
                JSONArray stateArray = jsonObject.optJSONArray(l.a);
                JSONArray cityArray = jsonObject.optJSONArray(com.microsoft.clarity.d7.c.a);
                JSONArray groundArray = jsonObject.optJSONArray(com.microsoft.clarity.d7.g.a);
                JSONArray extraTypeArray = jsonObject.optJSONArray(com.microsoft.clarity.d7.f.a);
                JSONArray bowlingTypeArray = jsonObject.optJSONArray(com.microsoft.clarity.d7.b.a);
                JSONArray playingRoleArray = jsonObject.optJSONArray(i.a);
                JSONArray dismissTypeArray = jsonObject.optJSONArray(com.microsoft.clarity.d7.e.a);
                JSONArray skillArray = jsonObject.optJSONArray(k.a);
                JSONArray matchNoteTypeArray = jsonObject.optJSONArray(com.microsoft.clarity.d7.h.a);
                JSONArray shotTypeArray = jsonObject.optJSONArray(j.a);

                if (skillArray != null) {
                    // Skills become no table rows; the array's JSON text is passed on under the
                    // key skills.
                    r.f(MetaDataIntentJobService.this, com.microsoft.clarity.z6.b.m).r("skills", skillArray.toString());
                }

                //insert country
                if (countryArray != null && countryArray.length() > 0) {
                    ContentValues contentValues[] = new ContentValues[countryArray.length()];
                    Country country = null;
                    for (int i = 0; i < countryArray.length(); i++) {
                        country = new Country(countryArray.getJSONObject(i));
                        contentValues[i] = country.getContentValue();
                    }

                    NorviRex.getInstance().databaseHelper.bulkInsert(com.microsoft.clarity.n7.i.a, contentValues);
                }

                //insert state
                if (stateArray != null && stateArray.length() > 0) {
                    ContentValues contentValues[] = new ContentValues[stateArray.length()];
                    State state = null;
                    for (int i = 0; i < stateArray.length(); i++) {
                        state = new State(stateArray.getJSONObject(i));
                        contentValues[i] = state.getContentValue();
                    }
                    NorviRex.getInstance().databaseHelper.bulkInsert(b0.a, contentValues);
                }

                //insert city
                if (cityArray != null && cityArray.length() > 0) {
                    ContentValues contentValues[] = new ContentValues[cityArray.length()];
                    City state = null;
                    for (int i = 0; i < cityArray.length(); i++) {
                        state = new City(cityArray.getJSONObject(i));
                        contentValues[i] = state.getContentValue();

                    }

                    NorviRex.getInstance().databaseHelper.bulkInsert(com.microsoft.clarity.n7.h.a, contentValues);
                }

                //insert ground
                if (groundArray != null && groundArray.length() > 0) {
                    ContentValues contentValues[] = new ContentValues[groundArray.length()];
                    Ground ground = null;
                    for (int i = 0; i < groundArray.length(); i++) {
                        ground = new Ground(groundArray.getJSONObject(i));
                        contentValues[i] = ground.getContentValue();

                    }

                    NorviRex.getInstance().databaseHelper.bulkInsert(m.a, contentValues);
                }

                //insert extratype
                if (extraTypeArray != null && extraTypeArray.length() > 0) {
                    ContentValues contentValues[] = new ContentValues[extraTypeArray.length()];
                    ExtraType extraType = null;
                    for (int i = 0; i < extraTypeArray.length(); i++) {
                        extraType = new ExtraType(extraTypeArray.getJSONObject(i));
                        contentValues[i] = extraType.getContentValue();

                    }

                    NorviRex.getInstance().databaseHelper.bulkInsert(com.microsoft.clarity.n7.k.a, contentValues);
                }
                //insert bowlingtype
                if (bowlingTypeArray != null && bowlingTypeArray.length() > 0) {
                    ContentValues contentValues[] = new ContentValues[bowlingTypeArray.length()];
                    BowlingType type = null;
                    for (int i = 0; i < bowlingTypeArray.length(); i++) {
                        type = new BowlingType(bowlingTypeArray.getJSONObject(i));
                        contentValues[i] = type.getContentValue();

                    }

                    NorviRex.getInstance().databaseHelper.bulkInsert(com.microsoft.clarity.n7.g.a, contentValues);
                }

                //insert playingrole
                if (playingRoleArray != null && playingRoleArray.length() > 0) {
                    ContentValues contentValues[] = new ContentValues[playingRoleArray.length()];
                    PlayingRole role = null;
                    for (int i = 0; i < playingRoleArray.length(); i++) {
                        role = new PlayingRole(playingRoleArray.getJSONObject(i));
                        contentValues[i] = role.getContentValue();

                    }

                    NorviRex.getInstance().databaseHelper.bulkInsert(y.a, contentValues);
                }

                //insert dismisstype
                if (dismissTypeArray != null && dismissTypeArray.length() > 0) {
                    ContentValues contentValues[] = new ContentValues[dismissTypeArray.length()];
                    DismissType type = null;
                    for (int i = 0; i < dismissTypeArray.length(); i++) {
                        type = new DismissType(dismissTypeArray.getJSONObject(i));
                        contentValues[i] = type.getContentValue();

                    }

                    NorviRex.getInstance().databaseHelper.bulkInsert(com.microsoft.clarity.n7.j.a, contentValues);
                }

                //insert matchnotetype
                if (matchNoteTypeArray != null && matchNoteTypeArray.length() > 0) {
                    ContentValues contentValues[] = new ContentValues[matchNoteTypeArray.length()];
                    MatchNoteType matchNoteType = null;
                    for (int i = 0; i < matchNoteTypeArray.length(); i++) {
                        matchNoteType = new MatchNoteType(matchNoteTypeArray.getJSONObject(i));
                        contentValues[i] = matchNoteType.getContentValue();

                    }

                    NorviRex.getInstance().databaseHelper.bulkInsert(com.microsoft.clarity.n7.r.a, contentValues);
                }

                //insert shottype
                if (shotTypeArray != null && shotTypeArray.length() > 0) {
                    ContentValues contentValues[] = new ContentValues[shotTypeArray.length()];
                    ShotType shotType = null;
                    for (int i = 0; i < shotTypeArray.length(); i++) {
                        shotType = new ShotType(shotTypeArray.getJSONObject(i));
                        contentValues[i] = shotType.getContentValue();

                    }

                    NorviRex.getInstance().databaseHelper.bulkInsert(a0.a, contentValues);
                }

            } catch (JSONException e) {
                // Sections before the failing element stay inserted; returning null makes
                // onPostExecute end the sync without saving a new sync time.
                e.printStackTrace();
                return null;
            }
            return "";
        }

        @Override
        public void onPostExecute(String result) {
            // A failed parse ends the run without stopSelf and without storing a sync time.
            if (result == null) {
                finishSync();
                return;
            }
            // While pages remain, the next one is requested and the latch stays held, so
            // onHandleWork waits across all pages. After the last page, the server time is saved
            // only if the response carried page info, and it becomes syncDateTime for the next
            // run, which makes that run incremental.
            if (response.hasPage() && response.getPage().hasNextPage()) {
                resumeSync(MetaDataIntentJobService.this, accessToken, response.getPage().getNextPage(), response.getPage().getDatetime(), syncDateTime, countryCode, countryId);
            } else {
                //insert server date time for next sync process
                if (response.hasPage())
                    r.f(MetaDataIntentJobService.this, com.microsoft.clarity.z6.b.m).q("sync_date_time", response.getPage().getServerdatetime());

                finishSync();
                // stopSelf comes after finishSync, so listeners get the broadcast before the
                // service is asked to stop.
                MetaDataIntentJobService.this.stopSelf();
            }
        }
    }
}
