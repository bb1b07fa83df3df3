/*
 * Downloads reference data in pages and writes it into the local database while the service runs
 * in the foreground: countries, states, cities, grounds and the scoring lookup types (extras,
 * bowling types, playing roles, dismissals, match notes, shots). onCreate puts the service in the
 * foreground with a silent notification, then onHandleIntent builds the first request from the
 * saved sync_date_time value, a country id and the user's country code. Each successful response
 * goes to MetaDataSyncTask, which parses and inserts the rows off the main thread. The task then
 * either asks for the next page with the same query, sync time and country, or passes the server
 * time under sync_date_time, broadcasts intent_action_metadata_sync and stops the service.
 */
package com.norvirex.norvirex;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;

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
import androidx.core.app.NotificationCompat;
import com.microsoft.clarity.n7.a0;
import com.microsoft.clarity.n7.b0;
import com.microsoft.clarity.n7.m;
import com.microsoft.clarity.n7.y;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MetaDataIntentService extends IntentService {
    public Gson gson = new GsonBuilder().create();

    /**
     * The name given to IntentService is used for its worker thread, where onHandleIntent runs.
     */
    public MetaDataIntentService() {
        super(MetaDataIntentService.class.getName());
    }

    /**
     * Create Service Channel
     *
     * @return String
     */
    public final String createServiceChannel(NotificationManager notificationManager) {
        String channelId = "my_service_channelid";
        String channelName = "My Foreground Service";
        // The channel is built with high importance but lowered to IMPORTANCE_NONE before it is
        // registered, so the registered channel has importance none.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        channel.setImportance(NotificationManager.IMPORTANCE_NONE);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationManager.createNotificationChannel(channel);
        return channelId;
    }

    /**
     * Sends one page request and hands the result to MetaDataSyncTask; nextPage and datetime are
     * null for the first page and come from the previous response's page data after that, while
     * query, syncDateTime, countryCode and countryId stay the same across all pages of one run.
     */
    public final void fetchMetaData(final String query, final Long nextPage, final Long datetime, final Long syncDateTime, final String countryCode, final int countryId) {
        // True only for the first page of a run that has no earlier sync time, since later pages
        // always carry a nextPage.
        if (syncDateTime == null && nextPage == null) {
            NorviRex.getInstance();
            NorviRex.database.getAppAdsSettings();
        }


        // On error, the action is broadcast but stopSelf is not called and no new sync time is
        // passed on. On success, parsing moves to a background task. The page numbers are not
        // copied into the task because it reads them from the response.
        n apiCallback = new n() {
            @Override
            public void a(ErrorResponse error, BaseResponse response) {
                if (error != null) {
                    Intent intent = new Intent();
                    intent.setAction("intent_action_metadata_sync");
                    sendBroadcast(intent);
                    return;
                }
                new MetaDataSyncTask(response, MetaDataIntentService.this, query, syncDateTime, countryCode, countryId).execute();
            }
        };

        // The request is tagged get_metadata and uses the arguments as given, plus the fixed value
        // 6000, with the callback above receiving either an error or the response.
        com.microsoft.clarity.d7.a.b("get_metadata", NorviRex.apiClient.getMetadata(query, nextPage, datetime, syncDateTime, 6000, countryCode, countryId), apiCallback);

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Stays empty below API 26, where no channel is created and NotificationCompat does not
        // use the channel id.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String notificationChannelId = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannelId = createServiceChannel(notificationManager);
        }

        // Create a notification for foreground service
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, notificationChannelId);
        // Ongoing and minimum priority, so the notification cannot be swiped away while the
        // service runs and is ranked as low as possible.
        Notification notification = notificationBuilder.setOngoing(true)
                .setSmallIcon(R.mipmap.app_logo)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setCategory("service")
                .build();

        // Start the service in the foreground
        startForeground(101, notification);
    }

    /**
     * Runs on the IntentService worker thread and only starts the first request; later pages are
     * chained from MetaDataSyncTask.onPostExecute.
     */
    @Override
    public void onHandleIntent(Intent intent) {
        com.microsoft.clarity.xl.e.b("MetaDataIntentService", "Service Started!");

        // The current user must be non-null here: it is read for the country id fallback and for
        // the country code below, so a null user ends in a NullPointerException.
        User user = NorviRex.getInstance().getCurrentUser();
        // 0 is the default when nothing was stored yet and is mapped to null at the fetchMetaData
        // call, which makes the request a full sync.
        long syncDateTime = r.f(this, com.microsoft.clarity.z6.b.m).i("sync_date_time", 0);
        int countryId = r.f(this, com.microsoft.clarity.z6.b.m).g("pref_country_id");
        // A country id of 0 means none was stored, so the user's own country id is used instead.
        if (countryId == 0) {
            countryId = user.getCountryId();
        }

        // The leading plus is stripped from the country code, so "+44" is sent as "44".
        fetchMetaData(v.m4(this), null , null, syncDateTime == 0 ? null : syncDateTime, user.getCountryCode().replace("+", ""), countryId);
    }

    /**
     * Inner class rather than static, so it can call the service's sendBroadcast, stopSelf and
     * fetchNextPage. Its fields keep the request parameters needed to ask for the next page.
     */
    public class MetaDataSyncTask extends AsyncTask<String, String, String> {
        public BaseResponse response;
        public Context context;
        public String query;
        public Long syncDateTime;
        public int countryId;
        public String countryCode;

        public MetaDataSyncTask(BaseResponse response, Context context, String query, Long syncDateTime, String countryCode, int countryId) {
            this.response = response;
            this.context = context;
            this.query = query;
            this.syncDateTime = syncDateTime;
            this.countryId = countryId;
            this.countryCode = countryCode;
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public String doInBackground(String... param) {
            try {
                // The cast assumes the response data is a Gson JsonObject. A ClassCastException
                // here is not caught, because only JSONException is handled below.
                JsonObject dataResponse = (JsonObject) response.getData();
                com.microsoft.clarity.xl.e.a("JSON " + dataResponse);
                // The Gson tree is re-parsed as org.json so that each section can be read with
                // optJSONArray.
                JSONObject jsonObject = new JSONObject(dataResponse.toString());
                JSONArray countryArray;
                JSONArray stateArray;
                JSONArray cityArray;
                JSONArray groundArray;
                JSONArray extraTypeArray;
                JSONArray bowlingTypeArray;
                JSONArray playingRolesArray;
                JSONArray dismissalArray;
                JSONArray skillsArray;
                JSONArray matchNoteTypesArray;
                JSONArray shotTypesArray;

                // optJSONArray returns null when a key is missing or is not an array, so every
                // section is optional and an absent one is simply skipped.
                countryArray = jsonObject.optJSONArray(com.microsoft.clarity.d7.d.a);
                stateArray = jsonObject.optJSONArray(l.a);
                cityArray = jsonObject.optJSONArray(com.microsoft.clarity.d7.c.a);
                groundArray = jsonObject.optJSONArray(com.microsoft.clarity.d7.g.a);
                extraTypeArray = jsonObject.optJSONArray(com.microsoft.clarity.d7.f.a);
                bowlingTypeArray = jsonObject.optJSONArray(com.microsoft.clarity.d7.b.a);
                playingRolesArray = jsonObject.optJSONArray(i.a);
                dismissalArray = jsonObject.optJSONArray(com.microsoft.clarity.d7.e.a);
                skillsArray = jsonObject.optJSONArray(k.a);
                matchNoteTypesArray = jsonObject.optJSONArray(com.microsoft.clarity.d7.h.a);
                shotTypesArray = jsonObject.optJSONArray(j.a);

                // Skills are not turned into rows. The whole array is passed as one JSON string
                // under the key skills, even when it is empty.
                if (skillsArray != null) {
                    r.f(MetaDataIntentService.this, com.microsoft.clarity.z6.b.m).r("skills", skillsArray.toString());
                }


                //store countries
                if (countryArray != null && countryArray.length() > 0) {
                    // One ContentValues per element, in array order. If an element is not a JSON
                    // object, getJSONObject throws and the whole task ends in the catch below.
                    // Sections inserted before that point are not rolled back.
                    ContentValues[] countryValues = new ContentValues[countryArray.length()];

                    com.microsoft.clarity.xl.e.a("countryArray " + countryArray);
                    for (int i = 0; i < countryArray.length(); i++) {
                        Country country = new Country(countryArray.getJSONObject(i));
                        countryValues[i] = country.getContentValue();
                    }
                    NorviRex.getInstance();
                    // Countries go through insertAll, while every other section below uses
                    // bulkInsert.
                    NorviRex.database.insertAll(com.microsoft.clarity.n7.i.a, countryValues);
                }

                //store States
                if (stateArray != null && stateArray.length() > 0) {
                    ContentValues[] stateValues = new ContentValues[stateArray.length()];

                    for (int i = 0; i < stateArray.length(); i++) {
                        State state = new State(stateArray.getJSONObject(i));
                        stateValues[i] = state.getContentValue();
                    }

                    NorviRex.getInstance();
                    // Each later section repeats the same steps: map every JSON object through its
                    // model's getContentValue and insert the batch into that section's table.
                    NorviRex.database.bulkInsert(b0.a, stateValues);
                }

                //store Cities
                if (cityArray != null && cityArray.length() > 0) {
                    ContentValues[] cityValues = new ContentValues[cityArray.length()];

                    for (int i = 0; i < cityArray.length(); i++) {
                        City city = new City(cityArray.getJSONObject(i));
                        cityValues[i] = city.getContentValue();
                    }
                    NorviRex.getInstance();
                    NorviRex.database.bulkInsert(com.microsoft.clarity.n7.h.a, cityValues);
                }

                //store Grounds
                if (groundArray != null && groundArray.length() > 0) {
                    ContentValues[] groundValues = new ContentValues[groundArray.length()];

                    for (int i = 0; i < groundArray.length(); i++) {
                        Ground ground = new Ground(groundArray.getJSONObject(i));
                        groundValues[i] = ground.getContentValue();
                    }
                    NorviRex.getInstance();
                    NorviRex.database.bulkInsert(m.a, groundValues);
                }

                //store ExtraType
                if (extraTypeArray != null && extraTypeArray.length() > 0) {
                    ContentValues[] extraTypeValues = new ContentValues[extraTypeArray.length()];

                    for (int i = 0; i < extraTypeArray.length(); i++) {
                        ExtraType extraType = new ExtraType(extraTypeArray.getJSONObject(i));
                        extraTypeValues[i] = extraType.getContentValue();
                    }
                    NorviRex.getInstance();
                    NorviRex.database.bulkInsert(com.microsoft.clarity.n7.k.a, extraTypeValues);
                }

                //store BowlingType
                if (bowlingTypeArray != null && bowlingTypeArray.length() > 0) {
                    ContentValues[] bowlingTypeValues = new ContentValues[bowlingTypeArray.length()];

                    for (int i = 0; i < bowlingTypeArray.length(); i++) {
                        BowlingType bowlingType = new BowlingType(bowlingTypeArray.getJSONObject(i));
                        bowlingTypeValues[i] = bowlingType.getContentValue();
                    }
                    NorviRex.getInstance();
                    NorviRex.database.bulkInsert(com.microsoft.clarity.n7.g.a, bowlingTypeValues);
                }

                //store PlayingRoles
                if (playingRolesArray != null && playingRolesArray.length() > 0) {
                    ContentValues[] playingRolesValues = new ContentValues[playingRolesArray.length()];

                    for (int i = 0; i < playingRolesArray.length(); i++) {
                        PlayingRole playingRole = new PlayingRole(playingRolesArray.getJSONObject(i));
                        playingRolesValues[i] = playingRole.getContentValue();
                    }
                    NorviRex.getInstance();
                    NorviRex.database.bulkInsert(y.a, playingRolesValues);
                }

                //store Dismissals
                if (dismissalArray != null && dismissalArray.length() > 0) {
                    ContentValues[] dismissalValues = new ContentValues[dismissalArray.length()];

                    for (int i = 0; i < dismissalArray.length(); i++) {
                        DismissType dismissType = new DismissType(dismissalArray.getJSONObject(i));
                        dismissalValues[i] = dismissType.getContentValue();
                    }
                    NorviRex.getInstance();
                    NorviRex.database.bulkInsert(com.microsoft.clarity.n7.j.a, dismissalValues);
                }

                //store Match Note Type
                if (matchNoteTypesArray != null && matchNoteTypesArray.length() > 0) {
                    ContentValues[] matchNoteTypesValues = new ContentValues[matchNoteTypesArray.length()];

                    for (int i = 0; i < matchNoteTypesArray.length(); i++) {
                        MatchNoteType matchNoteType = new MatchNoteType(matchNoteTypesArray.getJSONObject(i));
                        matchNoteTypesValues[i] = matchNoteType.getContentValue();
                    }
                    NorviRex.getInstance();
                    NorviRex.database.bulkInsert(com.microsoft.clarity.n7.r.a, matchNoteTypesValues);
                }

                //store Shot Type
                if (shotTypesArray != null && shotTypesArray.length() > 0) {
                    ContentValues[] shotTypesValues = new ContentValues[shotTypesArray.length()];

                    for (int i = 0; i < shotTypesArray.length(); i++) {
                        ShotType shotType = new ShotType(shotTypesArray.getJSONObject(i));
                        shotTypesValues[i] = shotType.getContentValue();
                    }
                    NorviRex.getInstance();
                    // Shot types are the last section, so reaching the return below means every
                    // present section was parsed and inserted.
                    NorviRex.database.bulkInsert(a0.a, shotTypesValues);
                }

            } catch (JSONException e) {
                // A JSON failure returns null, which onPostExecute reads as a failed page.
                e.printStackTrace();
                return null;
            }
            // An empty string marks success; only null is treated as failure.
            return "";
        }

        @Override
        public void onPostExecute(String result) {
            // After a failure, listeners are told through the broadcast, but no sync time is
            // passed on and stopSelf is not called from here.
            if (result == null) {
                Intent intent = new Intent();
                intent.setAction("intent_action_metadata_sync");
                sendBroadcast(intent);
                return;
            }
            // When the page data reports a further page, the next request reuses the original
            // syncDateTime. Every page in one run is therefore filtered against the same starting
            // time.
            if (response.hasPage() && response.getPage().hasNextPage()) {
                fetchNextPage(MetaDataIntentService.this, query, response.getPage().getNextPage(), response.getPage().getDatetime(), syncDateTime, countryCode, countryId);
            } else {
                // The server time is passed under sync_date_time only after the last page and only
                // if the response carries page data, so a run cut short leaves the earlier value
                // for the next run.
                if (response.hasPage())
                    r.f(MetaDataIntentService.this, com.microsoft.clarity.z6.b.m).q("sync_date_time", response.getPage().getServerdatetime());

                Intent intent = new Intent();
                intent.setAction("intent_action_metadata_sync");
                sendBroadcast(intent);
                // The broadcast goes out before stopSelf, so receivers hear of completion even as
                // the service shuts down.
                stopSelf();
            }
        }
    }

    /**
     * Static wrapper that forwards to fetchMetaData on the given service instance, keeping all
     * pages on the same service object.
     */
    public static void fetchNextPage(MetaDataIntentService metaData, final String query, final Long nextPage, final Long datetime, final Long syncDateTime, String countryCode, int countryId) {
        metaData.fetchMetaData(query, nextPage, datetime, syncDateTime, countryCode, countryId);
    }

}
