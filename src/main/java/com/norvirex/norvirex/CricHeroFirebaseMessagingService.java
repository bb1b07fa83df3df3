/*
 * Turns each incoming Firebase Cloud Messaging message into an app broadcast and a system
 * notification. onMessageReceived broadcasts the message's type and id, then passes the body and
 * data map to showNotification. showNotification chooses an image, the intent to open and a
 * channel from the type, then posts the notification under a random ID. addActionButtons adds up
 * to two buttons through buildActionIntent, and each button carries a copy of the data map and
 * that same ID to NotificationActionReceiver. Any exception in these steps is caught and printed,
 * so a malformed message yields no notification rather than a crash.
 */
package com.norvirex.norvirex;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;

import com.norvirex.norvirex.notification.NotificationActionReceiver;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import androidx.core.app.NotificationCompat;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class CricHeroFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The broadcast is sent before the notification is built, so receivers get type and id
        // even when showNotification fails later.
        try {
            com.microsoft.clarity.xl.e.a("data " + remoteMessage.getData());
            remoteMessage.getData();

            Intent intent = new Intent();
            intent.setAction("intent_notification_broadcast");
            // An empty map prints as "{}", which is two characters, so this check passes only when
            // the data has at least one entry. Otherwise the broadcast carries no extras.
            if(remoteMessage.getData()!= null && remoteMessage.getData().toString().length() >2) {
                intent.putExtra("type", remoteMessage.getData().get("type"));
                intent.putExtra("id", remoteMessage.getData().get("id"));
            }

            sendBroadcast(intent);
            showNotification(remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : "", remoteMessage.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request code is nextInt(98999) + 1000, which falls between 1000 and 99998. Distinct
     * request codes stop two buttons' PendingIntents from being treated as the same one and
     * sharing extras. The id extra is the ID the notification is posted under.
     */
    public final PendingIntent buildActionIntent(String action, HashMap<String, String> filterData, int notificationID, Bitmap bannerImage) {
        Intent intent = new Intent(getApplicationContext(), NotificationActionReceiver.class);

        intent.setAction(action);

        intent.putExtra("filter_data_list", filterData);
        intent.putExtra("id", notificationID);
        com.microsoft.clarity.xl.e.a("notification id --- send" +notificationID);
        PendingIntent pIntent;
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used
        // there. Older versions get FLAG_ONE_SHOT, which lets the intent fire only once.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pIntent = PendingIntent.getBroadcast(this, new Random().nextInt(98999) + 1000, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pIntent = PendingIntent.getBroadcast(this, new Random().nextInt(98999) + 1000, intent, PendingIntent.FLAG_ONE_SHOT);
        }

        return pIntent;
    }

    /**
     * With a non-empty data map, the title and body come from the data's title and body keys,
     * replacing the passed body. With a null or empty map, the app name and the passed body are
     * used, and a tap opens AssociationMainActivity.
     */
    public final void showNotification(String messageBody, Map<String, String> dataMessage) {
        Intent intent = null;
        String feedId = null;
        boolean isQuiz = false;
        String title = this.getString(R.string.app_name);
        Bitmap dynamicNotificationImage = null;
        try {
            String name = "";
            String subType = "";
            com.microsoft.clarity.xl.e.a("MESSAGE RECEIVE >> " + messageBody);
            if (dataMessage != null && dataMessage.toString().length() > 2) {
                com.microsoft.clarity.xl.e.a("DATA >> " + dataMessage);
                feedId = dataMessage.get("id");
                // The image depends on the type. These types load one through v.a0 when v.l2
                // returns false for photo. The types in the next group never get one. Any other
                // type gets one only if a photo key exists. If the data has no type key, this line
                // throws and nothing is posted.
                if (dataMessage.get("type").equalsIgnoreCase("NEWS_UPDATE") || dataMessage.get("type").equalsIgnoreCase("quiz")
                        || dataMessage.get("type").equalsIgnoreCase("PROMOTIONAL_MSG")
                        || dataMessage.get("type").equalsIgnoreCase("GENERAL_MSG")
                        || dataMessage.get("type").equalsIgnoreCase("GAMIFICATION_MSG")
                        || dataMessage.get("type").equalsIgnoreCase("PRO_FEATURE")
                        || dataMessage.get("type").equalsIgnoreCase("ADMIN_NEWSFEED")
                        || dataMessage.get("type").equalsIgnoreCase("PRO_FOLLOWER_NOTIFY")
                ) {
                    if (!v.l2(dataMessage.get("photo")))
                        dynamicNotificationImage = v.a0(dataMessage.get("photo"));
                } else if (dataMessage.get("type").equalsIgnoreCase("ARRANGE_MATCH") || dataMessage.get("type").equalsIgnoreCase("GROUND_OWNER_REQUEST") || dataMessage.get("type").equalsIgnoreCase("GROUND_PENDING_PAYMENT_RECEIVED")
                        || dataMessage.get("type").equalsIgnoreCase("GROUND_SLOT_CANCEL_OWNER") || dataMessage.get("type").equalsIgnoreCase("GROUND_SLOT_CANCEL_USER")
                        || dataMessage.get("type").equalsIgnoreCase("GROUND_SLOT_CONFIRM") || dataMessage.get("type").equalsIgnoreCase("GROUND_SLOT_REJECT")
                        || dataMessage.get("type").equalsIgnoreCase("POST_MATCH_EDIT")) {
                    // these types are shown without an image
                } else {
                    if (dataMessage.containsKey("photo")) {
                        String url = dataMessage.get("photo");
                        if (!v.l2(url)) {
                            dynamicNotificationImage = v.a0(url);
                        }
                    }
                }
                // For types other than ADMIN_NEWSFEED, && stops before linktext is read, so only
                // ADMIN_NEWSFEED messages need that key. For those, a linktext of quiz or poll
                // prefixes the body with the matching title string.
                isQuiz = dataMessage.get("type").equalsIgnoreCase("ADMIN_NEWSFEED") && dataMessage.get("linktext").equalsIgnoreCase("quiz");
                boolean isPoll = dataMessage.get("type").equalsIgnoreCase("ADMIN_NEWSFEED") && dataMessage.get("linktext").equalsIgnoreCase("poll");
                title = dataMessage.get("title");
                // body must be present, because it is trimmed when the style and content text are
                // set. A null here ends in the catch.
                messageBody = dataMessage.get("body");
                if (isQuiz) {
                    messageBody = getString(R.string.quiz_title) + " " + messageBody;
                } else if (isPoll) {
                    messageBody = getString(R.string.poll_title) + " " + messageBody;
                }

                int mapping_id = 0;
                if (dataMessage.containsKey("mapping_id")) {
                    // "12" parses to 12. A non-numeric value throws and drops the notification. A
                    // missing key keeps 0.
                    mapping_id = Integer.parseInt(dataMessage.get("mapping_id"));
                }
                subType = "";
                if(dataMessage.containsKey("eco_type")) {
                    subType = (String) dataMessage.get("eco_type");
                }

                // When both eco_type and sub_type are present, sub_type wins because it is read
                // last.
                if (dataMessage.containsKey("sub_type")) {
                    subType = (String) dataMessage.get("sub_type");
                }
                name = "";
                if(dataMessage.containsKey("url")) {
                    name = (String) dataMessage.get("url");
                }

                // Only REPLY_FEED_COMMENT and DRESSING_ROOM_ORDER add extras to the intent from
                // v.a4: the first gets the feedId and replyId keys, the second gets the url value.
                intent = v.a4(this, dataMessage.get("type"), subType, feedId, mapping_id, true, true);
                if (dataMessage.get("type").equalsIgnoreCase("REPLY_FEED_COMMENT")) {
                    intent.putExtra("extra_post_feed_id", dataMessage.get("feedId"));
                    intent.putExtra("extra_reply_id", dataMessage.get("replyId"));
                }else if (dataMessage.get("type").equalsIgnoreCase("DRESSING_ROOM_ORDER")) {
                    intent.putExtra("extra_url", name);
                }
            } else {
                intent = new Intent(this, AssociationMainActivity.class);
            }

            // This fallback also covers v.a4 returning null; a quiz of the feed opens the home screen's quizzes.
            if (intent == null || isQuiz) {
                intent = new Intent(this, AssociationMainActivity.class);
                intent.putExtra("extra_is_quiz", isQuiz);
            }

            NotificationCompat.BigPictureStyle s = null;
            NotificationCompat.Style bigS = null;

            // Exactly one style is built: BigTextStyle with the HTML-rendered body when no image
            // loaded, otherwise BigPictureStyle. setStyle below picks whichever is non-null.
            if (dynamicNotificationImage == null) {
                bigS = new NotificationCompat.BigTextStyle().bigText(Html.fromHtml(messageBody.trim()));
            } else {
                s = new NotificationCompat.BigPictureStyle().bigPicture(dynamicNotificationImage);
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // This random ID, from 1000 to 99998, is only the request code of the content
            // PendingIntent. The notification itself is posted under NUM.
            int notificationID = new Random().nextInt(98999) + 1000; // Notification number can be anything you want
            com.microsoft.clarity.xl.e.a("sender " + notificationID);
            PendingIntent pendingint = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingint = PendingIntent.getActivity(this.getApplicationContext(), notificationID, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingint = PendingIntent.getActivity(this.getApplicationContext(), notificationID, intent, PendingIntent.FLAG_ONE_SHOT);
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            String channelId;
            String channeldescription;
            NotificationCompat.Builder notificationBuilder;
            // The channel is chosen by case-sensitive substrings, checked in order. ARRANGE_MATCH
            // contains MATCH and goes to matches. REPLY_FEED_COMMENT contains FEED and goes to
            // feed. GROUND_SLOT_CONFIRM, or an empty type, falls to the default channel.
            String channelType = dataMessage != null && dataMessage.get("type") != null ? dataMessage.get("type") : "";
            if (channelType.contains("MATCH") || channelType.contains("TOURNAMENT")
                    || channelType.contains("GAMIFICATION")) {
                channelId = this.getString(R.string.notification_channel_matches);
                channeldescription = this.getString(R.string.norvirex_noti_channel_matches);
                notificationBuilder = new NotificationCompat.Builder(this.getApplicationContext(), channelId);
            } else if (channelType.contains("FEED")) {
                channelId = this.getString(R.string.notification_channel_feed);
                channeldescription = this.getString(R.string.norvirex_noti_channel_feed);
                notificationBuilder = new NotificationCompat.Builder(this.getApplicationContext(), channelId);
            } else if (channelType.contains("CHAT")) {
                channelId = this.getString(R.string.notification_channel_chat);
                channeldescription = this.getString(R.string.norvirex_noti_channel_chat);
                notificationBuilder = new NotificationCompat.Builder(this.getApplicationContext(), channelId);
            } else {
                channelId = this.getString(R.string.default_notification_channel_id);
                channeldescription = this.getString(R.string.norvirex_noti_channel_name);
                notificationBuilder = new NotificationCompat.Builder(this.getApplicationContext(), channelId);
            }

            // Channels exist only from Android 8. Creating a channel with an existing ID does not
            // reset settings the user has changed, so this can run for every message.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                /* Create or update. */
                NotificationChannel channel = new NotificationChannel(channelId, channeldescription, NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription("Channel description");
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.enableVibration(false);
                channel.setShowBadge(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }

            // NUM, also between 1000 and 99998, is the ID passed to notify and to the buttons. A
            // repeated value replaces a notification that is still shown.
            int NUM = new Random().nextInt(98999) + 1000; // Notification number can be anything you want
            com.microsoft.clarity.xl.e.a("NUM " + NUM);

            // When v.l2 returns true for the title, the app name is shown instead. The loaded
            // image, if any, is also used as the large icon.
            notificationBuilder.setSmallIcon(this.getNotificationIcon())
                    .setContentTitle(v.l2(title) ? this.getString(R.string.app_name) : title)
                    .setLargeIcon(dynamicNotificationImage)
                    .setStyle(s != null ? s : bigS)
                    .setContentText(Html.fromHtml(messageBody.trim()))
                    .setAutoCancel(true)
                    .setContentIntent(pendingint)
                    .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_LIGHTS)
                    .setVibrate(new long[]{0L})
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

            addActionButtons(dataMessage, notificationBuilder, NUM, dynamicNotificationImage);
            notificationBuilder.setColor(getResources().getColor(R.color.colorPrimaryDark));

            Notification notification = notificationBuilder.build();
            // Before Android 8 there are no channels, so DEFAULT_SOUND is also set on the built
            // notification's defaults.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
                notification.defaults |= Notification.DEFAULT_SOUND;
            }

            if (notificationManager != null) {
                notificationManager.notify(NUM, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is added for a null or empty data map. Every button uses icon 0 and a PendingIntent
     * from buildActionIntent.
     */
    public final void addActionButtons(Map<String, String> dataMessage, NotificationCompat.Builder notificationBuilder, int notificationID, Bitmap bannerImage) {
        if (dataMessage != null && dataMessage.toString().length() > 2) {

            // The entries are copied into a HashMap because putExtra needs a Serializable value,
            // which a plain Map does not guarantee. Each button carries every key of the message.
            HashMap<String, String> filterData = new HashMap<>();
            ArrayList<String> mKeys = new ArrayList<>(dataMessage.keySet());

            for (int eco_index = 0; eco_index < mKeys.size(); eco_index++) {
                String key = mKeys.get(eco_index);
                String value = dataMessage.get(mKeys.get(eco_index));
                filterData.put(key, value);
            }

            // ARRANGE_MATCH buttons follow arrange_match_status, ignoring case. ACCEPT gives VIEW
            // CHALLENGE and CALL gives CALL CAPTAIN, both as ACTION_ONE. Any other status gives no
            // button.
            if (dataMessage.get("type").equalsIgnoreCase("ARRANGE_MATCH")) {
                if (!v.l2(dataMessage.get("arrange_match_status"))) {
                    if (dataMessage.get("arrange_match_status").equalsIgnoreCase("ACCEPT"))
                        notificationBuilder.addAction(0, "VIEW CHALLENGE", buildActionIntent("ACTION_ONE", filterData, notificationID, bannerImage));
                    else if (dataMessage.get("arrange_match_status").equalsIgnoreCase("CALL")) {
                        notificationBuilder.addAction(0, "CALL CAPTAIN", buildActionIntent("ACTION_ONE", filterData, notificationID, bannerImage));
                    }
                }
            } else if (!dataMessage.get("type").equalsIgnoreCase("ADMIN_NEWSFEED") &&
                    !dataMessage.get("type").equalsIgnoreCase("MATCH") &&
                    !dataMessage.get("type").equalsIgnoreCase("BATSMAN_TOURNAMENT")) {
                // A button is added for each of button_1_push_text and button_2_push_text that
                // exists and is not rejected by v.l2, sent as ACTION_ONE or ACTION_TWO. The final
                // branch applies the same rule to ADMIN_NEWSFEED, MATCH and BATSMAN_TOURNAMENT.
                if (filterData.containsKey("button_1_push_text") && !v.l2(filterData.get("button_1_push_text"))) {
                    notificationBuilder.addAction(0, filterData.get("button_1_push_text"), buildActionIntent("ACTION_ONE", filterData, notificationID, bannerImage));
                }

                if (filterData.containsKey("button_2_push_text") && !v.l2(filterData.get("button_2_push_text"))) {
                    notificationBuilder.addAction(0, filterData.get("button_2_push_text"), buildActionIntent("ACTION_TWO", filterData, notificationID, bannerImage));
                }
            } else {
                if (filterData.containsKey("button_1_push_text") && !v.l2(filterData.get("button_1_push_text"))) {
                    notificationBuilder.addAction(0, filterData.get("button_1_push_text"), buildActionIntent("ACTION_ONE", filterData, notificationID, bannerImage));
                }

                if (filterData.containsKey("button_2_push_text") && !v.l2(filterData.get("button_2_push_text"))) {
                    notificationBuilder.addAction(0, filterData.get("button_2_push_text"), buildActionIntent("ACTION_TWO", filterData, notificationID, bannerImage));
                }

            }
        }
    }

    /**
     * Supplies the small icon for every notification this service posts.
     */
    public final int getNotificationIcon() {
        return R.mipmap.app_logo;
    }
}
