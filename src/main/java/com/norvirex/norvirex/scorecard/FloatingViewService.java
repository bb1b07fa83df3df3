/*
 * Runs a foreground service that draws a small draggable score card over other apps and keeps it
 * in step with live match data. onStartCommand takes a JSON payload from the intent's bundle,
 * renders it through updateViews, then connects to MQTT or subscribes to the match's pinscore
 * topic. MqttReceiver feeds later messages for that topic back into updateViews. matchId, set from
 * each payload, is the shared state read by the topic name, the receiver's filter and the
 * tap-to-open intent. The close button stops the service, and onDestroy unregisters the receiver,
 * disconnects or releases MQTT and removes the overlay.
 */
package com.norvirex.norvirex.scorecard;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchInning;
import androidx.core.app.NotificationCompat;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FloatingViewService extends Service {
    public WindowManager windowManager;
    /**
     * Null until inflation in onCreate succeeds; isCollapsed treats null as collapsed and
     * onDestroy skips removal when it is null.
     */
    public View floatingView;
    /**
     * Zero until the first payload reaches updateViews, then replaced by each payload's match_id;
     * the MQTT calls, the receiver's topic check and the tap intent all read it at the moment of
     * use.
     */
    public int matchId;
    public TextView teamName, teamScore, matchSummary, overs;
    public CircleImageView teamALogo, teamBLogo;
    public MqttReceiver mqttReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            //Inflate the floating view layout we created
            floatingView = LayoutInflater.from(this).inflate(R.layout.layout_floating_widget, null);

            final int LAYOUT_FLAG;
            // TYPE_APPLICATION_OVERLAY is the window type Android requires for overlays from API
            // 26 on; older releases use TYPE_PHONE.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
            }
            // FLAG_NOT_FOCUSABLE leaves key input and focus with the app underneath, so the card
            // does not block typing while shown.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    LAYOUT_FLAG,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);


            //Specify the view position
            params.gravity = Gravity.TOP | Gravity.LEFT;        //Initially view will be added to top-left corner
            params.x = 0;
            params.y = 100;

            //Add the view to the window
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            // addView can throw, for example when overlay permission is not granted; the outer
            // catch then skips the listener setup below, but the foreground notification after the
            // try still runs.
            windowManager.addView(floatingView, params);

            floatingView.findViewById(R.id.collapse_view);

            //Set the close button
            ImageView closeButtonCollapsed = (ImageView) floatingView.findViewById(R.id.close_btn);
            teamALogo = (CircleImageView) floatingView.findViewById(R.id.ivTeamALogo);
            teamBLogo = (CircleImageView) floatingView.findViewById(R.id.ivTeamBLogo);
            teamName = (TextView) floatingView.findViewById(R.id.tvTeamName);
            matchSummary = (TextView) floatingView.findViewById(R.id.tvMatchSummary);
            teamScore = (TextView) floatingView.findViewById(R.id.tvTeamScore);
            overs = (TextView) floatingView.findViewById(R.id.tvOvers);
            closeButtonCollapsed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //close the service and remove the view from the window
                    stopSelf();
                }
            });

            //Drag and move floating view using user's touch action.
            final WindowManager.LayoutParams finalParams = params;
            // Drag state lives in the listener: ACTION_DOWN saves the window position and raw
            // touch point, ACTION_MOVE places the window at the saved position plus the finger's
            // offset, and ACTION_UP decides whether the gesture was a tap.
            floatingView.findViewById(R.id.root_container).setOnTouchListener(new View.OnTouchListener() {
                private int initialX;
                private int initialY;
                private float initialTouchX;
                private float initialTouchY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:

                            //remember the initial position.
                            initialX = finalParams.x;
                            initialY = finalParams.y;

                            //get the touch location
                            initialTouchX = event.getRawX();
                            initialTouchY = event.getRawY();
                            return true;
                        case MotionEvent.ACTION_UP:

                            // x and y are the total finger travel since ACTION_DOWN. A touch at
                            // (200, 300) released at (205, 304) gives 5 and 4, both under 10, so
                            // it counts as a tap when the card is collapsed. A release at (230,
                            // 304) gives 30, which is a drag, so nothing opens.
                            int x = (int) (event.getRawX() - initialTouchX);
                            int y = (int) (event.getRawY() - initialTouchY);

                            //The check for Xdiff <10 && YDiff< 10 because sometime elements moves a little while clicking.
                            //So that is click event.
                            if (Math.abs(x) < 10 && Math.abs(y) < 10 && isCollapsed()) {
                                try {
                                    // The activity starts only when v.r returns false for
                                    // "ScoreBoardActivity"; FLAG_ACTIVITY_NEW_TASK is needed
                                    // because a service has no task of its own to start an
                                    // activity into.
                                    if (!com.microsoft.clarity.z6.v.r(FloatingViewService.this, "ScoreBoardActivity")) {
                                        Intent intent = new Intent(FloatingViewService.this, ScoreBoardActivity.class);
                                        intent.putExtra("showHeroes", true);
                                        intent.putExtra("fromMatch", true);
                                        intent.putExtra("match_id", matchId);
                                        intent.putExtra("extra_from_notification", true);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            return true;

                        case MotionEvent.ACTION_MOVE:

                            //Calculate the X and Y coordinates of the view and move window.
                            finalParams.x = initialX + (int) (event.getRawX() - initialTouchX);
                            finalParams.y = initialY + (int) (event.getRawY() - initialTouchY);
                            //Update the layout with new X & Y coordinate. Move the view
                            windowManager.updateViewLayout(floatingView, finalParams);
                            return true;
                    }

                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String channelId = "";
        // Notification channels exist only from API 26, so older releases pass the empty id, which
        // the compat builder ignores there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createServiceChannel(notificationManager);
        }
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setOngoing(true)
                .setSmallIcon(R.mipmap.app_logo)
                .setCategory("service").build();
        // 102 is the notification id; the ongoing notification is what keeps the service in the
        // foreground while the overlay shows.
        startForeground(102, notification);

    }

    public final boolean isCollapsed() {
        // Reads collapse_view's visibility on every call instead of caching it.
        return (floatingView == null || floatingView.findViewById(R.id.collapse_view).getVisibility() == View.VISIBLE);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public final String createServiceChannel(NotificationManager notificationManager) {
        String channelId = "my_service_channelid";
        String channelName = "Pin Score Service";
        // The channel uses IMPORTANCE_NONE, under which Android does not show its notifications,
        // and private lock-screen visibility; creating it again with the same id on a later
        // onCreate does not add a second channel.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE);
        channel.setImportance(NotificationManager.IMPORTANCE_NONE);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationManager.createNotificationChannel(channel);
        return channelId;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent or missing bundle skips rendering and MQTT, but the receiver registration
        // below still runs.
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");

            if (bundle != null) {
                com.microsoft.clarity.xl.e.a(bundle.toString());
                String jsonData = bundle.getString("json_data");
                // getBoolean yields false for a missing key, so the MQTT step then runs without
                // delay.
                boolean isFinishActivity = bundle.getBoolean("isFinishActivity");

                // updateViews runs first because it sets matchId from the payload, and the MQTT
                // calls below build their topic from matchId.
                if (!v.l2(jsonData)) {
                    updateViews(jsonData);
                    if (isFinishActivity) {
                        // With isFinishActivity set, the MQTT step waits 3000 ms on a Handler for
                        // the main looper; matchId is read when the runnable fires, so a payload
                        // arriving in that window changes the topic used.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (!NorviRex.getApp().isMqttConnected())
                                    NorviRex.getApp().connectMqtt(NorviRex.ConnectionType.MATCH, matchId, true, -1);
                                else {
                                    NorviRex.getApp().subscribeMqttTopic("pinscore-" + matchId);
                                }
                            }
                        }, 3000);

                    } else if (!NorviRex.getApp().isMqttConnected()) {
                        // With no connection one is opened for this match; otherwise only
                        // "pinscore-" plus matchId is subscribed, the same string MqttReceiver
                        // checks.
                        NorviRex.getApp().connectMqtt(NorviRex.ConnectionType.MATCH, matchId, true, -1);
                    } else {
                        NorviRex.getApp().subscribeMqttTopic("pinscore-" + matchId);
                    }

                }
            }
        }

        try {
            if (mqttReceiver == null) {
                mqttReceiver = new FloatingViewService.MqttReceiver();
                // Registered once on the first start command and unregistered in onDestroy.
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(mqttReceiver, new IntentFilter("intent_filter_mqtt_data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // START_REDELIVER_INTENT has Android restart the service after a kill and deliver the last
        // intent again, so its payload is rendered anew.
        return START_REDELIVER_INTENT;
    }

    /**
     * update view of team score of match
     */
    public final void updateViews(String jsonData) {
        JSONObject jsonObject = null;
        try {
            com.microsoft.clarity.xl.e.a("FLoting data " + jsonData);
            jsonObject = new JSONObject(jsonData);
            int currentInning = jsonObject.optInt("current_inning");
            JSONObject matchSummary = null;
            jsonObject.optInt("type");
            jsonObject.optString("winning_team");
            matchId = jsonObject.optInt("match_id");

            JSONObject team1 = jsonObject.optJSONObject("team_a");
            JSONObject team2 = jsonObject.optJSONObject("team_b");
            matchSummary = jsonObject.optJSONObject("match_summary");
            // Each team needs name, logo and summary strings; a missing one makes getString throw,
            // ending the update before any view changes.
            String teamAName = "" + team1.getString("name");
            String teamBName = "" + team2.getString("name");
            String logoTeamA = "" + team1.getString("logo");
            String logoTeamB = "" + team2.getString("logo");
            team1.getString("summary");
            team2.getString("summary");

            ArrayList<MatchInning> arrayListInningAScorece = new ArrayList<>();
            ArrayList<MatchInning> arrayListInningBScorece = new ArrayList<>();
            JSONArray innA = team1.optJSONArray("innings");
            JSONArray innB = team2.optJSONArray("innings");

            v.q3(this, logoTeamA, teamALogo, true,
                    true, -1, false, null, "s", "team_logo/");
            v.q3(this, logoTeamB, teamBLogo, true,
                    true, -1, false, null, "s", "team_logo/");

            // Each team's innings become MatchInning objects tagged with that team's name; an
            // absent or empty array leaves the list empty.
            if (innA != null && innA.length() > 0) {
                for (int i = 0; i < innA.length(); i++) {
                    JSONObject inning1 = innA.getJSONObject(i);
                    MatchInning matchInning = new MatchInning(inning1, teamAName);
                    arrayListInningAScorece.add(matchInning);
                }

            } //end inning a
            //if bowling team not selected then inning b not exist
            if (innB != null && innB.length() > 0) {
                for (int i = 0; i < innB.length(); i++) {
                    JSONObject inning2 = innB.getJSONObject(i);
                    MatchInning matchInning = new MatchInning(inning2, teamBName);
                    arrayListInningBScorece.add(matchInning);
                }
            } //end inning b

            // The inning whose number equals current_inning picks the side shown, and team B is
            // checked after team A, so B's figures would win if both matched. With current_inning
            // 2 and team B holding inning 2, B's overs and score are shown, B's logo gets the
            // win_team border and A's the divider color.
            for (int x = 0; x < arrayListInningAScorece.size(); x++) {
                if (currentInning == arrayListInningAScorece.get(x).getInning()) {
                    overs.setText(arrayListInningAScorece.get(x).getOverSummary());
                    teamScore.setText(arrayListInningAScorece.get(x).getScoreSummary());
                    teamName.setText("" + teamAName);
                    teamALogo.setBorderColor(androidx.core.content.ContextCompat.getColor(this, R.color.win_team));
                    teamBLogo.setBorderColor(androidx.core.content.ContextCompat.getColor(this, R.color.gray_light_divider));
                }
            }

            for (int x = 0; x < arrayListInningBScorece.size(); x++) {
                if (currentInning == arrayListInningBScorece.get(x).getInning()) {
                    overs.setText(arrayListInningBScorece.get(x).getOverSummary());
                    teamScore.setText(arrayListInningBScorece.get(x).getScoreSummary());
                    teamName.setText("" + teamBName);
                    teamALogo.setBorderColor(androidx.core.content.ContextCompat.getColor(this, R.color.gray_light_divider));
                    teamBLogo.setBorderColor(androidx.core.content.ContextCompat.getColor(this, R.color.win_team));
                }
            }

            // The displayed team name is cut from the summary text: "Lions need 20 runs" with team
            // "Lions" becomes " need 20 runs". If no inning matched, the name left from an earlier
            // update is the one removed.
            if (matchSummary != null && !v.l2(matchSummary.optString("summary"))) {
                //matchSummary
                String summary = matchSummary.optString("summary");
                String teamName = this.teamName.getText().toString();
                summary = summary.replace("" + teamName, "");
                this.matchSummary.setText("" + summary);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Wrapped so a failure while unregistering cannot stop the MQTT and overlay teardown
        // below.
        try {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(mqttReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The same v.r check used by the tap handler chooses between disconnectMqtt(false) and
        // releasePinScore.
        if (!v.r(this, "ScoreBoardActivity")) {
            NorviRex.getApp().disconnectMqtt(false);
        } else {
            NorviRex.getApp().releasePinScore();
        }
        // The overlay is removed only if it was inflated and attached, since setup may have failed.
        try {
            if (floatingView != null) windowManager.removeView(floatingView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered on LocalBroadcastManager for "intent_filter_mqtt_data"; reads extra_topic and
     * extra_mqtt_msg and passes only the message's data object to updateViews.
     */
    public class MqttReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String topic = intent.getStringExtra("extra_topic");
            String message = intent.getStringExtra("extra_mqtt_msg");
            // The topic is compared, ignoring case, against the current matchId, so messages for
            // other matches are dropped, and once an update changes matchId the filter follows the
            // new match.
            if (topic.equalsIgnoreCase("pinscore-" + matchId)) {
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    JSONObject jsonData = jsonObject.optJSONObject("data");
                    updateViews(jsonData.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
