package com.norvirex.norvirex.notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.microsoft.clarity.z6.v;

import java.util.HashMap;

/**
 * Handles the buttons of the app's notifications. ACTION_CLOSE (the live score notification's
 * close button) removes that notification and stops its service. ACTION_ONE and ACTION_TWO (the
 * push buttons) remove the push notification and open the screen its payload names, as the
 * notification itself does.
 */
public class NotificationActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        int id = intent.getIntExtra("id", 0);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(id);
        }
        if ("ACTION_CLOSE".equals(action)) {
            context.stopService(new Intent().setClassName(context, "com.norvirex.norvirex.scorecard.MatchScoreNotificationService"));
            return;
        }
        if (!"ACTION_ONE".equals(action) && !"ACTION_TWO".equals(action)) {
            return;
        }
        Object extra = intent.getSerializableExtra("filter_data_list");
        if (!(extra instanceof HashMap)) {
            return;
        }
        @SuppressWarnings("unchecked")
        HashMap<String, String> filterData = (HashMap<String, String>) extra;
        int mappingId = 0;
        if (!v.l2(filterData.get("mapping_id"))) {
            mappingId = Integer.parseInt(filterData.get("mapping_id"));
        }
        String subType = filterData.containsKey("sub_type") ? filterData.get("sub_type") : filterData.get("eco_type");
        Intent screen = v.a4(context, filterData.get("type"), subType == null ? "" : subType, filterData.get("id"), mappingId, true, true);
        if (screen != null) {
            screen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(screen);
        }
    }
}
