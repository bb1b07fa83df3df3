/*
 * Runs a foreground service that turns match JSON into a custom score notification and keeps it
 * current from messages relayed over a local broadcast with the "intent_filter_mqtt_data" action.
 * onStartCommand renders the JSON from the "bundle" extra, then connects or subscribes the
 * app-wide match client for the per-match topic; MqttBroadcastReceiver re-renders whenever a
 * message for that topic arrives. renderMatchData builds fresh compact and expanded RemoteViews,
 * fills both through populateViews, adds batsmen, bowler and result rows to the expanded one, and
 * passes them to showNotification, which posts them under the match id. The matchId field is
 * shared state: populateViews sets it from each payload, and the topic filter, pending-intent
 * extras, notification id and cancellation all read it.
 */
package com.norvirex.norvirex.scorecard;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchInning;
import com.norvirex.norvirex.notification.NotificationActionReceiver;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchScoreNotificationService extends Service {
    /**
     * Collapsed layout; rebuilt on every render and attached as the notification's contentView in
     * showNotification.
     */
    public RemoteViews compactView;
    /**
     * Same layout as the compact view, but with ivExpand hidden and the batsmen, bowler and result
     * rows filled; attached as bigContentView.
     */
    public RemoteViews expandedView;
    /**
     * Holds 0 until the first payload is rendered, because populateViews sets it from "match_id".
     * It is then used as the notification id, the delete-intent request code and the topic suffix.
     */
    public int matchId;
    /**
     * Stays null until the first onStartCommand; the null check there keeps it registered only
     * once for the service's lifetime.
     */
    public MqttBroadcastReceiver mqttReceiver;

    /**
     * Returns null, so clients can only start this service, not bind to it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Enters the foreground at once with a minimal placeholder notification under id 103, separate
     * from the per-match score notification that showNotification posts under matchId.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            compactView = new RemoteViews(getPackageName(), R.layout.raw_match_notification);
        } catch (Exception e) {
            e.printStackTrace();
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Stays empty below API 26, where NotificationCompat ignores the channel id.
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createServiceChannel(notificationManager);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,channelId);
        Notification notification = notificationBuilder.setOngoing(true)
                .setSmallIcon(R.mipmap.app_logo)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build();
        startForeground(103, notification);
    }

    /**
     * Unregisters the receiver, then either fully disconnects the shared match client or only
     * drops the match-notification subscription, depending on v.r with "ScoreBoardActivity", and
     * finally removes the score notification.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Wrapped in try because the receiver may never have been registered if onStartCommand
            // did not run.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mqttReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!v.r(MatchScoreNotificationService.this, "ScoreBoardActivity")) {
            NorviRex.getInstance().disconnectMatchClient(false);
        } else {
            NorviRex.getInstance().unsubscribeMatchNotification();
        }
        // Cancels only the notification posted under the current matchId, not the foreground
        // placeholder with id 103.
        cancelNotification();
    }

    /**
     * Rendering must come before the connect or subscribe step, because renderMatchData sets
     * matchId through populateViews and the topic name uses it. For example, a payload with
     * match_id 57 leads to a subscription to "matchnotification-57". A null intent or a missing
     * bundle skips rendering, but the receiver is still registered.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle b = intent.getBundleExtra("bundle");
            if (b != null) {
                e.a(b.toString());
                String jsonData = b.getString("json_data");
                // v.l2 gates the whole render and connect path, so when it returns true for the
                // "json_data" value nothing is drawn or subscribed.
                if (!v.l2(jsonData)) {
                    renderMatchData(jsonData);
                    // Uses a fresh connection with the match id when the shared client is down;
                    // otherwise it reuses the live connection and only adds the topic.
                    if (!NorviRex.getInstance().isMatchConnected()) {
                        NorviRex.getInstance().connectMatchClient(NorviRex.ConnectionType.MATCH, matchId, true, -1);
                    } else {
                        NorviRex.getInstance().subscribeTopic("matchnotification-" + matchId);
                    }
                }
            }
        }

        try {
            if (mqttReceiver == null) {
                mqttReceiver = new MqttBroadcastReceiver();
                // Registered once on the first start command and unregistered in onDestroy.
                LocalBroadcastManager.getInstance(this).registerReceiver(mqttReceiver, new IntentFilter("intent_filter_mqtt_data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the process is killed, the system restarts the service with the last intent, so the
        // same bundle is rendered again and the connection is re-established.
        return START_REDELIVER_INTENT;
    }

    /**
     * Builds the low-key channel for the foreground placeholder. Calling setImportance before
     * createNotificationChannel means the channel is registered with IMPORTANCE_NONE, not the HIGH
     * value given to the constructor.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public final String createServiceChannel(NotificationManager notificationManager
    ) {
        String channelId = "my_service_channelid";
        String channelName = "Pin Notification Service";
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

        channel.setImportance(NotificationManager.IMPORTANCE_NONE);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        notificationManager.createNotificationChannel(channel);
        return channelId;
    }

    public final void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(matchId);
        }
    }

    /**
     * Recreates both RemoteViews on every call, so each render starts from the layout defaults and
     * earlier updates do not leak through; for example, a striker icon set for a previous batsman
     * is not carried over. Only JSONException is caught, and it aborts the render before
     * showNotification, leaving the previous notification unchanged. A missing "type" reads as 0,
     * which matches neither the live (1) nor the finished (3) branches.
     */
    public final void renderMatchData(String floatingData) {
        try {
            compactView = new RemoteViews(getPackageName(), R.layout.raw_match_notification);
            expandedView = new RemoteViews(getPackageName(), R.layout.raw_match_notification);

            e.a("FLoting data " + floatingData);

            JSONObject data = new JSONObject(floatingData);
            int type = data.optInt("type");

            // The chevron is shown only in the collapsed layout, since the expanded layout is
            // already open.
            compactView.setViewVisibility(R.id.ivExpand, View.VISIBLE);
            expandedView.setViewVisibility(R.id.ivExpand, View.GONE);
            populateViews(compactView, data);
            populateViews(expandedView, data);


            // Built after populateViews so the "id" extra carries the matchId from this payload.
            // The request code is a fixed 0, and FLAG_UPDATE_CURRENT replaces the extras of the
            // existing PendingIntent, so the close button always holds the id from the latest
            // render.
            Intent closeIntent = new Intent(getApplicationContext(), NotificationActionReceiver.class);
            closeIntent.setAction("ACTION_CLOSE");
            closeIntent.putExtra("id", matchId);
            PendingIntent pendingIntentClose;
            // On API 31 and later a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
            // is added there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntentClose = PendingIntent.getBroadcast(this, 0, closeIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else
                pendingIntentClose = PendingIntent.getBroadcast(this, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            compactView.setOnClickPendingIntent(R.id.ivClose, pendingIntentClose);
            expandedView.setOnClickPendingIntent(R.id.ivClose, pendingIntentClose);

            // Batsmen rows appear only for live payloads (type 1); in every other case the whole
            // batsmen block is hidden.
            if (data.optJSONObject("batsmen") != null && type == 1) {
                expandedView.setViewVisibility(R.id.lnrBatsmenView, View.VISIBLE);
                JSONObject batsmen = data.optJSONObject("batsmen");

                JSONObject striker = batsmen.optJSONObject("sb");
                JSONObject nonStriker = batsmen.optJSONObject("nsb");

                // A length above 2 excludes an empty object, whose text is "{}", so an empty
                // striker entry hides the name and score rows.
                if (striker != null && striker.toString().trim().length() > 2) {
                    expandedView.setViewVisibility(R.id.tvPlayerAName, View.VISIBLE);
                    expandedView.setViewVisibility(R.id.tvPlayerAScore, View.VISIBLE);
                    // Three name sources are tried. A status of "SB" (any case) shows "name" with
                    // the striker icon. Otherwise "player_name" is shown, with the icon only when
                    // is_out is 0. Failing both, "name" is shown without an icon.
                    if (!v.l2(striker.optString("status")) && striker.optString("status").equalsIgnoreCase("SB")) {
                        expandedView.setTextViewText(R.id.tvPlayerAName, striker.optString("name"));
                        expandedView.setImageViewResource(R.id.ivStrickerPlayerA, R.drawable.striker);
                    } else {
                        if (striker.has("player_name")) {
                            expandedView.setTextViewText(R.id.tvPlayerAName, striker.optString("player_name"));
                            if (striker.optInt("is_out") == 0) {
                                expandedView.setImageViewResource(R.id.ivStrickerPlayerA, R.drawable.striker);
                            }
                        } else {
                            expandedView.setTextViewText(R.id.tvPlayerAName, striker.optString("name"));
                        }
                    }
                    // For example, runs 45 and balls 30 produce "45(30)".
                    expandedView.setTextViewText(R.id.tvPlayerAScore, striker.optString("runs") + "(" + striker.optString("balls") + ")");
                } else {
                    expandedView.setViewVisibility(R.id.tvPlayerAName, View.GONE);
                    expandedView.setViewVisibility(R.id.tvPlayerAScore, View.GONE);
                }

                // Same rules as the striker block above, applied to the second row.
                if (nonStriker != null && nonStriker.toString().trim().length() > 2) {
                    expandedView.setViewVisibility(R.id.tvPlayerBName, View.VISIBLE);
                    expandedView.setViewVisibility(R.id.tvPlayerBScore, View.VISIBLE);
                    if (!v.l2(nonStriker.optString("status")) && nonStriker.optString("status").equalsIgnoreCase("SB")) {
                        expandedView.setTextViewText(R.id.tvPlayerBName, nonStriker.optString("name"));
                        expandedView.setImageViewResource(R.id.ivStrickerPlayerB, R.drawable.striker);
                    } else {
                        if (nonStriker.has("player_name")) {
                            expandedView.setTextViewText(R.id.tvPlayerBName, nonStriker.optString("player_name"));
                            if (nonStriker.optInt("is_out") == 0) {
                                expandedView.setImageViewResource(R.id.ivStrickerPlayerB, R.drawable.striker);
                            }
                        } else {
                            expandedView.setTextViewText(R.id.tvPlayerBName, nonStriker.optString("name"));
                        }
                    }
                    expandedView.setTextViewText(R.id.tvPlayerBScore, nonStriker.optString("runs") + "(" + nonStriker.optString("balls") + ")");
                } else {
                    expandedView.setViewVisibility(R.id.tvPlayerBName, View.GONE);
                    expandedView.setViewVisibility(R.id.tvPlayerBScore, View.GONE);
                }

            } else {
                expandedView.setViewVisibility(R.id.lnrBatsmenView, View.GONE);
            }

            // The bowler row needs a live payload and a "sb" entry under "bowlers"; otherwise it
            // is hidden.
            if (data.optJSONObject("bowlers") != null && data.optJSONObject("bowlers").optJSONObject("sb") != null && type == 1) {
                expandedView.setViewVisibility(R.id.lnrBowlerView, View.VISIBLE);
                JSONObject bowler = data.optJSONObject("bowlers").optJSONObject("sb");
                if (bowler.has("player_name")) {
                    expandedView.setTextViewText(R.id.tvBowlerName, bowler.optString("player_name"));
                } else {
                    expandedView.setTextViewText(R.id.tvBowlerName, bowler.optString("name"));
                }
                // Overs, maidens, runs and wickets are joined with dashes; for example, 4, 0, 32
                // and 2 give "4-0-32-2".
                expandedView.setTextViewText(R.id.tvBowlerOver, bowler.optString("overs") + "-" + bowler.optString("maidens") + "-" + bowler.optString("runs") + "-" + bowler.optString("wickets"));
            } else {
                expandedView.setViewVisibility(R.id.lnrBowlerView, View.GONE);
            }

            // The result line is set only for finished payloads. For other types tvWinBy keeps the
            // layout's default visibility.
            if (type == 3) {
                JSONObject matchSummary = data.optJSONObject("match_summary");
                String matchEvent = data.optString("match_event");
                if (matchSummary != null && !v.l2(matchSummary.optString("summary").trim())) {
                    // A summary "Team A won by 5 runs" with match_event "Final" becomes "Team A
                    // won by 5 runs (Final)". An event that v.l2 rejects adds no parentheses.
                    String winBy = matchSummary.optString("summary").trim() + (!v.l2(matchEvent) ? " (" + matchEvent + ")" : "");
                    expandedView.setTextViewText(R.id.tvWinBy, winBy);
                    expandedView.setViewVisibility(R.id.tvWinBy, View.VISIBLE);
                } else {
                    expandedView.setViewVisibility(R.id.tvWinBy, View.GONE);
                }
            }
            showNotification(type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the custom-view notification under matchId, so each new render for the same match
     * replaces the previous one in place.
     */
    public final void showNotification(int type) {
        String channelId = getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), channelId);
        Intent notificationIntent = new Intent(this, ScoreBoardActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Tapping opens ScoreBoardActivity in live mode for type 1, and in the heroes view for
        // every other type.
        if (type == 1) {
            notificationIntent.putExtra("isLiveMatch", true);
            notificationIntent.putExtra("showHeroes", false);
        } else {
            notificationIntent.putExtra("isLiveMatch", false);
            notificationIntent.putExtra("showHeroes", true);
        }
        notificationIntent.putExtra("fromMatch", true);
        notificationIntent.putExtra("match_id", matchId);

        // Request code 0 with FLAG_UPDATE_CURRENT means the extras for the latest match replace
        // any earlier ones on the shared PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);
        builder.setTicker(getResources().getString(R.string.score));

        builder.setOngoing(true);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS).setVibrate(new long[]{0L});

        Intent closeIntent = new Intent(getApplicationContext(), NotificationActionReceiver.class);
        closeIntent.setAction("ACTION_CLOSE");
        closeIntent.putExtra("id", matchId);

        PendingIntent clickIntent;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The request code here is matchId. Swiping the notification away sends ACTION_CLOSE
            // with the match id to NotificationActionReceiver.
            clickIntent = PendingIntent.getBroadcast(MatchScoreNotificationService.this, matchId, closeIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else
            clickIntent = PendingIntent.getBroadcast(MatchScoreNotificationService.this, matchId, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setDeleteIntent(clickIntent);

        if (type == 1) {
            builder.setOngoing(true);
        }

        builder.setColor(getResources().getColor(R.color.colorPrimaryDark));
        Notification notification = builder.build();
        // The custom layouts are assigned after build(), so they replace whatever standard content
        // the builder would have produced.
        notification.contentView = compactView;
        notification.bigContentView = expandedView;

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The default channel is re-registered on every post from API 26 on; it uses the id given
        // to the builder above so the notification has a valid channel.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, getString(R.string.norvirex_noti_channel_name), importance);
            notificationChannel.setDescription("Channel description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(false);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        if (notificationManager != null) {
            notificationManager.notify(matchId, notification);
        }
    }

    /**
     * Fills the team name and score rows shared by both layouts and sets matchId as a side effect.
     * The highlight color marks the batting side: in inning 1 team A is green and team B shows
     * "-". In later innings, any team whose innings list has an entry whose getInning equals
     * current_inning gets its overs appended and turns green. The team B loop runs second, so its
     * coloring wins if both match.
     */
    public final void populateViews(final RemoteViews rv, JSONObject data) {
        int inning = data.optInt("current_inning");
        int type = data.optInt("type");
        String winningTeam = data.optString("winning_team").trim();
        // Runs twice per render, once for each layout, and sets the same value both times.
        matchId = data.optInt("match_id");

        JSONObject teamA = data.optJSONObject("team_a");
        JSONObject teamB = data.optJSONObject("team_b");

        String teamAName = teamA.optString("name").trim();
        String teamBName = teamB.optString("name").trim();

        String teamAScore = teamA.optString("summary").trim();
        String teamBScore = teamB.optString("summary").trim();

        ArrayList<MatchInning> arrayListTeamA = new ArrayList<>();
        ArrayList<MatchInning> arrayListTeamB = new ArrayList<>();

        JSONArray inningsA = teamA.optJSONArray("innings");
        JSONArray inningsB = teamB.optJSONArray("innings");

        // Each innings entry is wrapped in a MatchInning tagged with its team name; a missing or
        // empty array leaves the list empty, and then no overs are appended.
        if (null != inningsA && inningsA.length() > 0) {
            for (int i = 0; i < inningsA.length(); i++) {
                JSONObject inningRawData = inningsA.optJSONObject(i);
                MatchInning matchInning = new MatchInning(inningRawData, teamAName);
                arrayListTeamA.add(matchInning);
            }
        }

        if (null != inningsB && inningsB.length() > 0) {
            for (int i = 0; i < inningsB.length(); i++) {
                JSONObject inningRawData = inningsB.optJSONObject(i);
                MatchInning matchInning = new MatchInning(inningRawData, teamBName);
                arrayListTeamB.add(matchInning);
            }
        }

        rv.setTextViewText(R.id.tvTeamAName, teamAName);
        rv.setTextViewText(R.id.tvTeamBName, teamBName);

        rv.setTextViewText(R.id.tvTeamAScore, teamAScore);
        // For example, a summary of "120/3" with the first innings' overs at "15.2" displays
        // "120/3 (15.2)". The overs are skipped while the summary reads "Yet to bat" (any case).
        if (inning == 1) {
            rv.setTextViewText(R.id.tvTeamBScore, "-");
            if (arrayListTeamA.size() > 0 && !teamAScore.equalsIgnoreCase("Yet to bat")) {
                rv.setTextViewText(R.id.tvTeamAScore, teamAScore + " (" + arrayListTeamA.get(0).getOverPlayed() + ")");
            }
            rv.setTextColor(R.id.tvTeamAScore, ContextCompat.getColor(this, R.color.green_background_color));
        } else {
            // Team B's summary replaces the "-" placeholder as soon as the match is past inning 1.
            rv.setTextViewText(R.id.tvTeamBScore, teamBScore);
            if (!teamAScore.equalsIgnoreCase("Yet to bat")) {
                for (int i = 0; i < arrayListTeamA.size(); i++) {
                    if (inning == arrayListTeamA.get(i).getInning()) {
                        rv.setTextViewText(R.id.tvTeamAScore, teamAScore + " (" + arrayListTeamA.get(i).getOverPlayed() + ")");
                        rv.setTextColor(R.id.tvTeamAScore, ContextCompat.getColor(this, R.color.green_background_color));
                        rv.setTextColor(R.id.tvTeamBScore, ContextCompat.getColor(this, R.color.black_text));
                    }
                }
            }
            if (!teamBScore.equalsIgnoreCase("Yet to bat")) {
                for (int i = 0; i < arrayListTeamB.size(); i++) {
                    if (inning == arrayListTeamB.get(i).getInning()) {
                        rv.setTextViewText(R.id.tvTeamBScore, teamBScore + " (" + arrayListTeamB.get(i).getOverPlayed() + ")");
                        rv.setTextColor(R.id.tvTeamAScore, ContextCompat.getColor(this, R.color.black_text));
                        rv.setTextColor(R.id.tvTeamBScore, ContextCompat.getColor(this, R.color.green_background_color));
                    }
                }
            }
        }

        // Finished matches reset both score colors to black and mark the winner by name color. The
        // name comparison ignores case, and any value that does not match team A's name gives team
        // B the green color.
        if (type == 3) {
            rv.setTextViewText(R.id.tvMatchStatus, getString(R.string.past));
            rv.setTextColor(R.id.tvMatchStatus, ContextCompat.getColor(this, R.color.gray_text));
            rv.setTextColor(R.id.tvTeamAScore, ContextCompat.getColor(this, R.color.black_text));
            rv.setTextColor(R.id.tvTeamBScore, ContextCompat.getColor(this, R.color.black_text));
            if (teamAName.equalsIgnoreCase(winningTeam)) {
                rv.setTextColor(R.id.tvTeamAName, ContextCompat.getColor(this, R.color.green_background_color));
                rv.setTextColor(R.id.tvTeamBName, ContextCompat.getColor(this, R.color.gray_text));
            } else {
                rv.setTextColor(R.id.tvTeamAName, ContextCompat.getColor(this, R.color.gray_text));
                rv.setTextColor(R.id.tvTeamBName, ContextCompat.getColor(this, R.color.green_background_color));
            }
        } else {
            rv.setTextColor(R.id.tvTeamAName, ContextCompat.getColor(this, R.color.gray_text));
            rv.setTextColor(R.id.tvTeamBName, ContextCompat.getColor(this, R.color.gray_text));
        }
    }

    /**
     * Inner class so it can read matchId and call renderMatchData on the enclosing service
     * instance.
     */
    public class MqttBroadcastReceiver extends BroadcastReceiver {
        public MqttBroadcastReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            e.a("BroadcastReceiver data ");
            // Broadcasts without the "extra_topic" extra are ignored.
            if (intent.hasExtra("extra_topic")) {
                String topic = intent.getStringExtra("extra_topic");
                String json = intent.getStringExtra("extra_mqtt_msg");
                // Accepts the topic for the current match and also the bare "matchnotification-"
                // topic; messages for any other match id are dropped.
                if (topic.equalsIgnoreCase("matchnotification-" + matchId) || topic.equalsIgnoreCase("matchnotification-")) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // The broadcast body wraps the match payload under "data"; only that inner
                        // object is passed on for rendering.
                        renderMatchData(jsonObject.optJSONObject("data").toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
