/*
 * Holds the app-wide state for the process: a static instance, the API service, the data store,
 * cached settings kept as Gson JSON in preferences, two MQTT clients for match and chat topics, an
 * OTP countdown and a Bluetooth link for sending scores. Messages arriving on either client go
 * through notifyMqttMessage to broadcastMqttMessage and leave as local broadcasts. Publish
 * results, timer ticks and Bluetooth status also leave as local broadcasts, each under its own
 * action string. Match topics are a prefix plus matchId, and the helpers that take no match id
 * read the matchId field, so connectMatchClient (which stores it) has to run first, and
 * unsubscribing has to happen before the field changes. Bluetooth passes from
 * connectBluetoothDevice to BluetoothConnectThread to BluetoothConnectedThread, which
 * sendBluetoothScore writes through; its status lives in static fields.
 */
package com.norvirex.norvirex;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;

import com.norvirex.norvirex.model.AppAdsSettings;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.CricketStarSettings;
import com.norvirex.norvirex.model.HelpVideos;
import com.norvirex.norvirex.model.PremiumFeaturesSettings;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.model.YourAppConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.microsoft.clarity.n7.DataStore;
import com.microsoft.clarity.w9.n;
import com.microsoft.clarity.utils.AppUtils;
import com.microsoft.clarity.utils.Constants;
import com.microsoft.clarity.utils.PreferenceManager;
import com.truecaller.android.sdk.TrueProfile;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.json.JSONException;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Android creates this object once per process. The constructor and onCreate both store it in the
 * static instance, so getInstance and getApp can reach it from code that has no Context, such as
 * the Bluetooth threads and ExtraTypes.
 */
public class NorviRex extends Application {

    public static NorviRex instance;
    /**
     * Both names point at the one service object that onCreate builds with
     * ApiClient.createService; they are null until onCreate has run.
     */
    public static ApiService apiService, apiClient;
    /**
     * Written by every BluetoothConnectThread constructor, so it holds the socket of the most
     * recently created connect thread, or null when that thread could not make one.
     */
    public static BluetoothSocket bluetoothSocket;
    public static BluetoothConnectedThread bluetoothConnectedThread;
    public static BluetoothConnectThread bluetoothConnectThread;
    /**
     * Set through applyBluetoothConnected from the connect thread, and to false by onCreate and
     * resetBluetooth. isBluetoothConnected also needs a non-empty device name and a connected
     * thread before it reports true.
     */
    public static boolean bluetoothConnected = false;
    /**
     * connectBluetoothDevice fills these two before any connection attempt; onCreate sets them to
     * empty strings and resetBluetooth sets them to null.
     */
    public static String bluetoothDeviceName;
    public static String bluetoothDeviceAddress;
    /**
     * Memory cache for getCurrentUser, filled from the "current_user" preference on first use.
     * clearUserData and clearCurrentUserCache both null it, but only clearUserData also removes
     * the stored JSON.
     */
    public User currentUser;
    /**
     * Each of these caches is filled lazily by its getter from a preference holding Gson JSON, and
     * the matching save method writes the preference and the field together. cricketStarSettings
     * differs: its getter sets the field directly, and nothing in this class writes its
     * preference.
     */
    public TrueProfile trueProfile;
    public PremiumFeaturesSettings premiumFeaturesSettings;
    public YourAppConfig yourAppConfig;
    public AppAdsSettings appAdsSettings;
    public CricketStarSettings cricketStarSettings;
    public HelpVideos helpVideos;
    /**
     * Appended to every match topic prefix. connectMatchClient stores it;
     * subscribeMatchInsightsAndEvents, subscribeMatchEvent, the unsubscribe helpers,
     * publishMatchMessage and the connect callbacks all read it back when they run, not when the
     * connection was made.
     */
    public int matchId;

    /**
     * Each connect method replaces its client with a new one, and the disconnect methods'
     * callbacks set the field to null. The subscribe helpers return early when the field is null.
     */
    public com.microsoft.clarity.br.e matchMqttClient, chatMqttClient;
    /**
     * Client ids are rebuilt on every connect from the prefix, a random number from 0 to 100 and
     * the current time in milliseconds, for example "cha-42-" followed by the millisecond count.
     * Two connects get the same id only if both the random part and the millisecond match.
     */
    public String matchClientId;
    public String chatClientId;
    /**
     * A topic name is one of these prefixes with the id appended directly; for example,
     * scorecardTopicPrefix with matchId 512 gives "scorecard-512". The pinscore and
     * matchnotification topics are the set chosen for the widget case.
     */
    public final String pinScoreTopicPrefix = "pinscore-";
    public final String matchNotificationTopicPrefix = "matchnotification-";
    public final String miniScorecardTopicPrefix = "miniscorecard-";
    public final String scorecardTopicPrefix = "scorecard-";
    public final String viewerCountTopicPrefix = "viewercount-";
    public final String matchInsightsTopicPrefix = "matchinsights-";
    public final String matchEventTopicPrefix = "matchevent-";
    public final String lastSyncTopicPrefix = "lastsync_android-";
    public final String scoringRequestTopicPrefix = "scoringrequest-";

    /**
     * Each client gets its own URI string, built once at construction by joining a server constant
     * with the environment constant.
     */
    public String matchServerUri = ServerConfig.MQTT_SERVER + ServerConfig.APP_ENV;
    public String chatServerUri = ServerConfig.MQTT_CHAT_SERVER + ServerConfig.APP_ENV;
    /**
     * All three names refer to the same DataStore. onCreate sets them together, and
     * getDatabaseHelper sets them again if onCreate failed to create it.
     */
    public static DataStore dataStore, database, databaseHelper;
    /**
     * Scorer topics are subscribed only in subscription mode 3 and removed only by
     * unsubscribeScorerTopics; disconnectMatchClient does not unsubscribe them.
     */
    public String matchScorerAlertTopicPrefix = "matchScorerAlert-";
    public String scorerNotificationTopicPrefix = "scorernotification-";

    /**
     * Chat topics are keyed differently from match topics: playerChat- takes a conversation id and
     * conversationList- takes a user id, for example "playerChat-9" and "conversationList-31".
     */
    public String playerChatTopicPrefix = "playerChat-";
    public String conversationListTopicPrefix = "conversationList-";

    public String matchClientIdPrefix = "cha",
            chatClientIdPrefix = "chat-a";
    /**
     * Ball statistics lists keyed by an int. onCreate puts an empty list under key 0, so a lookup
     * of key 0 finds a list from the start.
     */
    public Map<Integer, List<BallStatistics>> ballStatisticsByInnings = new HashMap<>();
    /**
     * Chooses which topic set the match connect callbacks subscribe: 0, -1, 1, 2 and 3 each have a
     * set, and any other value subscribes nothing. It starts at -1 and is overwritten by
     * connectMatchClient, subscribeMatchTopics and subscribeMatchInsightsAndEvents.
     */
    public int matchSubscriptionMode = -1;

    /**
     * publishMatchMessage sends to this prefix plus matchId, for example "matchvideo-512".
     */
    public String matchVideoPrefix = "matchvideo-";
    /**
     * Remembered so that publishMatchMessage and disconnectMatchClient can reconnect with the same
     * type. Starts as MATCH.
     */
    public ConnectionType connectionType = ConnectionType.MATCH;

    /**
     * Written only by setReconnectEnabled, which onCreate calls with true.
     */
    public boolean debugLoggingEnabled = false;

    /**
     * Despite the parameter name, this only assigns debugLoggingEnabled. The connect options
     * always turn automatic reconnect on whatever this holds.
     */
    public void setReconnectEnabled(boolean reconnectEnabled) {
        this.debugLoggingEnabled = reconnectEnabled;
    }

    /**
     * Stores this object as the static instance at construction, before onCreate runs, so static
     * accessors already see the object Android created.
     */
    public NorviRex() {
        instance = this;
    }

    public boolean notificationsPaused = false;
    /**
     * Non-null exactly while a countdown started by startOtpTimer is running. startOtpTimer
     * ignores calls while it is set, and both cancelOtpTimer and the timer's own onFinish reset it
     * to null.
     */
    public CountDownTimer otpCountDownTimer = null;

    /**
     * Lengths in seconds, passed as the default values to the preference lookups in startOtpTimer.
     */
    public final long otpTimeoutIndiaSeconds = 60;
    public final long otpTimeoutOtherSeconds = 120;

    /**
     * Returns the stored instance. Only when it is null does it construct a new object and call
     * onCreate on it by hand, so callers never receive null from here.
     */
    public static NorviRex getInstance() {
        if (instance == null || !(instance instanceof NorviRex)) {
            instance = new NorviRex();
            instance.onCreate();
        }
        return instance;
    }

    /**
     * Returns the cached config, or else parses the "your_app_settings" preference. A blank
     * preference gives a fresh default object that is not cached, so each later call reads the
     * preference again until saveYourAppConfig stores a value. On these paths the result is never
     * null, but it is not always the same instance.
     */
    public YourAppConfig getYourAppConfig() {
        if (yourAppConfig == null) {
            String data = PreferenceManager.getPreferences(this, Constants.PREFERENCE_NAME).getString("your_app_settings");
            com.microsoft.clarity.xl.e.b("Raw user data from preference: '%s'", yourAppConfig);
            if (data.trim().length() == 0) {
                return new YourAppConfig();
            }

            // saveYourAppConfig writes the parsed value back to preferences and caches it. If
            // parsing throws, the field stays null and this method returns a new default object.
            try {
                saveYourAppConfig(new Gson().fromJson(data, YourAppConfig.class));
            } catch (Exception e) {

            }
        }
        return yourAppConfig == null ? new YourAppConfig() : yourAppConfig;
    }

    /**
     * Does nothing at all, not even store matchId or the mode, while the existing client passes
     * its p() check, and also when that check throws. A caller that switches matches therefore has
     * to disconnect before connecting again.
     */
    public void connectMatchClient(final ConnectionType type, final int matchId, final boolean isWidget, final int matchSubscriptionMode) {
        try {
            if (matchMqttClient != null && matchMqttClient.p())
                return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Stored before the client exists because the callbacks below read these values back
        // through matchIdOf and matchSubscriptionModeOf when they fire, whereas type and isWidget
        // are captured from the parameters. A later change to the fields alters what the next
        // resubscription uses.
        this.matchId = matchId;
        this.matchSubscriptionMode = matchSubscriptionMode;
        connectionType = type;
        // An existing client that is not connected is released before it is replaced.
        try {
            if (matchMqttClient != null)
                matchMqttClient.g();
        } catch (Exception e) {
            e.printStackTrace();
        }

        matchClientId = matchClientIdPrefix + "-" + new Random().nextInt(101) + "-" + System.currentTimeMillis();
        com.microsoft.clarity.xl.e.a("clientId " + matchClientId + " URL " + matchServerUri);
        matchMqttClient = new com.microsoft.clarity.br.e(getApplicationContext(), matchServerUri, matchClientId);
        // a turns each arriving topic and payload into a local broadcast, decoding the payload
        // with the platform default charset. b only reports the loss. c with a true flag repeats
        // the subscription choice of the connect listener below, and with false it only reports. d
        // does nothing.
        matchMqttClient.w(new com.microsoft.clarity.cr.h() {
            @Override
            public void a(String s, MqttMessage mqttMessage) throws Exception {
                showMessage(NorviRex.this, getString(R.string.message_arrived));
                notifyMqttMessage(NorviRex.this, s, new String(mqttMessage.getPayload()));
            }

            @Override
            public void b(Throwable throwable) {
                showMessage(NorviRex.this, getString(R.string.connection_lost));
            }

            @Override
            public void c(boolean b, String s1) {
                if (b) {
                    if (type.equals(ConnectionType.MATCH)) {
                        showMessage(NorviRex.this, getString(R.string.reconnect_to) + s1);
                        com.microsoft.clarity.xl.e.a("isWidget " + isWidget);
                        // Topic sets by mode, for matchId 77: mode 0 gives matchevent-77,
                        // miniscorecard-77, viewercount-77 and lastsync_android-77. Mode -1 gives
                        // miniscorecard-77, scorecard-77, viewercount-77 and lastsync_android-77,
                        // or pinscore-77 and matchnotification-77 for a widget. Mode 2 gives
                        // matchevent-77, mode 1 adds matchinsights-77 to that, and mode 3 gives
                        // the two scorer topics.
                        if (matchSubscriptionModeOf(NorviRex.this) == 0) {
                            subscribeTopic(matchEventTopicPrefix + matchIdOf(NorviRex.this));
                            subscribeTopic(miniScorecardTopicPrefix + matchIdOf(NorviRex.this));
                            subscribeTopic(viewerCountTopicPrefix + matchIdOf(NorviRex.this));
                            subscribeTopic(lastSyncTopicPrefix + matchIdOf(NorviRex.this));
                        } else if (matchSubscriptionModeOf(NorviRex.this) == -1) {
                            if (!isWidget) {
                                subscribeTopic(miniScorecardTopicPrefix + matchIdOf(NorviRex.this));
                                subscribeTopic(scorecardTopicPrefix + matchIdOf(NorviRex.this));
                                subscribeTopic(viewerCountTopicPrefix + matchIdOf(NorviRex.this));
                                subscribeTopic(lastSyncTopicPrefix + matchIdOf(NorviRex.this));
                            } else {
                                subscribeTopic(pinScoreTopicPrefix + matchIdOf(NorviRex.this));
                                subscribeTopic(matchNotificationTopicPrefix + matchIdOf(NorviRex.this));
                            }

                        } else if (matchSubscriptionModeOf(NorviRex.this) == 2) {
                            subscribeTopic(matchEventTopicPrefix + matchIdOf(NorviRex.this));
                        } else if (matchSubscriptionModeOf(NorviRex.this) == 1) {
                            subscribeTopic(matchEventTopicPrefix + matchIdOf(NorviRex.this));
                            subscribeTopic(matchInsightsTopicPrefix + matchIdOf(NorviRex.this));
                        } else if (matchSubscriptionModeOf(NorviRex.this) == 3) {
                            subscribeTopic(NorviRex.this.matchScorerAlertTopicPrefix + matchIdOf(NorviRex.this));
                            subscribeTopic(NorviRex.this.scorerNotificationTopicPrefix + matchIdOf(NorviRex.this));
                        }
                    } else if (type.equals(ConnectionType.SCORING_REQUEST)) {
                        // A scoring-request connection subscribes only scoringrequest- plus the
                        // match id. MARKETPLACE falls through both branches and subscribes
                        // nothing.
                        subscribeTopic(scoringRequestTopicPrefix + matchIdOf(NorviRex.this));
                    }
                } else {
                    showMessage(NorviRex.this, getString(R.string.connect_to) + s1);
                }
            }

            @Override
            public void d(com.microsoft.clarity.cr.c iMqttDeliveryToken) {

            }
        });

        // With MQTT, a non-clean session asks the broker to keep the subscriptions and queued
        // messages of this client id across disconnects. Automatic reconnect keeps the same id,
        // but each connectMatchClient call makes a new id, so that session is only reused across
        // those reconnects.
        MqttConnectOptions options = new MqttConnectOptions();
        options.setAutomaticReconnect(true);
        options.setCleanSession(false);

        try {
            // The listener passed with the options subscribes the stored mode's topics on success
            // and reports the server URI on failure. Its subscriptions go through subscribeTopic,
            // which depends on matchMqttClient already holding this new client, as assigned above.
            matchMqttClient.h(options, null, new com.microsoft.clarity.cr.a() {
                @Override
                public void a(com.microsoft.clarity.cr.e iMqttToken) {
                    // This is the same mode and type choice as in the c handler above, so a change
                    // to any topic set has to be made in both places.
                    if (type.equals(ConnectionType.MATCH)) {
                        com.microsoft.clarity.xl.e.a("isWidget " + isWidget);
                        if (matchSubscriptionModeOf(NorviRex.this) == 0) {
                            subscribeTopic(matchEventTopicPrefix + matchIdOf(NorviRex.this));
                            subscribeTopic(miniScorecardTopicPrefix + matchIdOf(NorviRex.this));
                            subscribeTopic(viewerCountTopicPrefix + matchIdOf(NorviRex.this));
                            subscribeTopic(lastSyncTopicPrefix + matchIdOf(NorviRex.this));
                        } else if (matchSubscriptionModeOf(NorviRex.this) == -1) {
                            if (!isWidget) {
                                subscribeTopic(miniScorecardTopicPrefix + matchIdOf(NorviRex.this));
                                subscribeTopic(scorecardTopicPrefix + matchIdOf(NorviRex.this));
                                subscribeTopic(viewerCountTopicPrefix + matchIdOf(NorviRex.this));
                                subscribeTopic(lastSyncTopicPrefix + matchIdOf(NorviRex.this));
                            } else {
                                subscribeTopic(pinScoreTopicPrefix + matchIdOf(NorviRex.this));
                                subscribeTopic(matchNotificationTopicPrefix + matchIdOf(NorviRex.this));
                            }

                        } else if (matchSubscriptionModeOf(NorviRex.this) == 2) {
                            subscribeTopic(matchEventTopicPrefix + matchIdOf(NorviRex.this));
                        } else if (matchSubscriptionModeOf(NorviRex.this) == 1) {
                            subscribeTopic(matchEventTopicPrefix + matchIdOf(NorviRex.this));
                            subscribeTopic(matchInsightsTopicPrefix + matchIdOf(NorviRex.this));
                        } else if (matchSubscriptionModeOf(NorviRex.this) == 3) {
                            subscribeTopic(NorviRex.this.matchScorerAlertTopicPrefix + matchIdOf(NorviRex.this));
                            subscribeTopic(NorviRex.this.scorerNotificationTopicPrefix + matchIdOf(NorviRex.this));
                        }
                    } else if (type.equals(ConnectionType.SCORING_REQUEST)) {
                        subscribeTopic(scoringRequestTopicPrefix + matchIdOf(NorviRex.this));
                    }
                }

                @Override
                public void b(com.microsoft.clarity.cr.e iMqttToken, Throwable throwable) {
                    com.microsoft.clarity.xl.e.a(throwable.getMessage());
                    throwable.printStackTrace();
                    showMessage(NorviRex.this, getString(R.string.failed_to_connect) + matchServerUri);
                }
            });

        } catch (MqttException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With isConversation true this follows the player-chat topic of conversationId; otherwise it
     * follows the conversation-list topic of userId. For example, conversationId 9 gives
     * "playerChat-9". The ids are captured from the parameters and not stored, so the reconnect
     * handler keeps using this call's ids. As with the match client, nothing happens while the
     * current client passes its p() check.
     */
    public void connectChatClient(final boolean isConversation, final long conversationId, final long userId) {
        try {
            if (chatMqttClient != null && chatMqttClient.p())
                return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            if (chatMqttClient != null)
                chatMqttClient.g();
        } catch (Exception e) {
            e.printStackTrace();
        }
        chatClientId = chatClientIdPrefix + "-" + new Random().nextInt(101) + "-" + System.currentTimeMillis();
        com.microsoft.clarity.xl.e.a("clientIdChat " + chatClientId);
        chatMqttClient = new com.microsoft.clarity.br.e(getApplicationContext(), chatServerUri, chatClientId);
        chatMqttClient.w(new com.microsoft.clarity.cr.h() {
            @Override
            public void a(String s, MqttMessage mqttMessage) throws Exception {
                com.microsoft.clarity.xl.e.a("Chat Message: " + s + " : " + new String(mqttMessage.getPayload()));
                showMessage(NorviRex.this, getString(R.string.message_arrived));
                notifyMqttMessage(NorviRex.this, s, new String(mqttMessage.getPayload()));
            }

            @Override
            public void b(Throwable throwable) {
                showMessage(NorviRex.this, getString(R.string.connection_lost));
            }

            @Override
            public void c(boolean b, String s1) {
                if (b) {
                    showMessage(NorviRex.this, getString(R.string.reconnect_to) + s1);
                    if (isConversation) {
                        com.microsoft.clarity.xl.e.a("conversationId  " + conversationId);
                        unsubscribePlayerChat(conversationId);
                        subscribePlayerChat(conversationId);
                    } else {
                        com.microsoft.clarity.xl.e.a("User ID  " + userId);
                        unsubscribeConversationList(userId);
                        subscribeConversationList(userId);
                    }

                } else {
                    showMessage(NorviRex.this, getString(R.string.connect_to) + s1);
                }
            }

            @Override
            public void d(com.microsoft.clarity.cr.c iMqttDeliveryToken) {

            }
        });

        MqttConnectOptions options = new MqttConnectOptions();
        options.setAutomaticReconnect(true);
        options.setCleanSession(false);

        try {
            chatMqttClient.h(options, null, new com.microsoft.clarity.cr.a() {
                @Override
                public void a(com.microsoft.clarity.cr.e iMqttToken) {
                    // In the conversation case, this subscribes to the player-chat topic for
                    // conversationId, and the line below subscribes to the same topic a second time.
                    if (isConversation)
                        subscribeChatTopic(playerChatTopicPrefix + conversationId);
                    if (isConversation) {
                        com.microsoft.clarity.xl.e.a("conversationId  " + conversationId);
                        subscribePlayerChat(conversationId);
                    } else {
                        com.microsoft.clarity.xl.e.a("User ID  " + userId);
                        subscribeConversationList(userId);
                    }
                }

                @Override
                public void b(com.microsoft.clarity.cr.e iMqttToken, Throwable throwable) {
                    com.microsoft.clarity.xl.e.a(throwable.getMessage());
                    throwable.printStackTrace();
                    showMessage(NorviRex.this, getString(R.string.failed_to_connect) + chatServerUri);
                }
            });

        } catch (MqttException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false both when there is no client and when the p() check throws. It uses the same
     * test as the early return in connectMatchClient.
     */
    public boolean isMatchConnected() {
        boolean res = false;
        try {
            if (matchMqttClient != null && matchMqttClient.p())
                res = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Same test as isMatchConnected, applied to the chat client.
     */
    public boolean isChatConnected() {
        boolean res = false;
        try {
            if (chatMqttClient != null && chatMqttClient.p())
                res = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Keeps three things in step: the raw JSON under "current_user", the parsed currentUser, and
     * the user's mobile under "pref_key_my_number". getCurrentUser also loads through here, so
     * reading the user rewrites both preferences.
     */
    public void saveCurrentUser(JsonObject user) {
        PreferenceManager.getPreferences(this, Constants.PREFERENCE_NAME).putString("current_user", user.toString());
        currentUser = User.fromJson(user);
        PreferenceManager.getPreferences(this, Constants.PREFERENCE_NAME).putString("pref_key_my_number", currentUser.getMobile());

    }

    /**
     * Nulls the cached user and removes the "current_user" key. The player ids and the five cached
     * feed strings are overwritten with empty strings rather than removed. The true profile and
     * "pref_key_my_number" are left as they are.
     */
    public void clearUserData() {
        currentUser = null;
        PreferenceManager.getPreferences(this, Constants.PREFERENCE_NAME).remove("current_user");
        PreferenceManager.getPreferences(this, Constants.PREFERENCE_NAME).putString("my_player_ids", "");
        PreferenceManager.getPreferences(this, Constants.PREFERENCE_NAME).putString("pref_looking_feed_data", "");
        PreferenceManager.getPreferences(this, Constants.PREFERENCE_NAME).putString("pref_news_feed_data", "");
        PreferenceManager.getPreferences(this, Constants.PREFERENCE_NAME).putString("pref_market_feed_data", "");
        PreferenceManager.getPreferences(this, Constants.PREFERENCE_NAME).putString("pref_my_matches_data", "");
        PreferenceManager.getPreferences(this, Constants.PREFERENCE_NAME).putString("pref_tournament_data", "");
    }

    /**
     * Receivers registered for "intent_filter_mqtt_publish_notify" read the boolean
     * "extra_status". Only publishChatMessage triggers this, through notifyPublishStatus.
     */
    public final void broadcastPublishStatus(boolean isDone) {
        Intent intent = new Intent("intent_filter_mqtt_publish_notify");
        intent.putExtra("extra_status", isDone);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Encodes the message as UTF-8 and publishes it on matchvideo- plus matchId. If there is no
     * client, the client fails its p() check, or encoding failed, it calls connectMatchClient with
     * the stored type, matchId and mode instead. The message is then neither sent nor kept, so the
     * caller has to publish it again once connected.
     */
    public void publishMatchMessage(String message) {
        try {
            com.microsoft.clarity.xl.e.a("CHVA:  " + message);
            logMessage(message);
            org.eclipse.paho.client.mqttv3.MqttMessage messageText = null;
            try {
                byte[] encodedPayload = message.getBytes("UTF-8");
                messageText = new org.eclipse.paho.client.mqttv3.MqttMessage(encodedPayload);
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            if (matchMqttClient != null && matchMqttClient.p() && messageText != null) {
                matchMqttClient.s(matchVideoPrefix + matchId, messageText, null, new com.microsoft.clarity.cr.a() {
                    @Override
                    public void a(com.microsoft.clarity.cr.e iMqttToken) {
                        showMessage(NorviRex.this, getString(R.string.published) + matchVideoPrefixOf(NorviRex.this) + matchIdOf(NorviRex.this));
                    }

                    @Override
                    public void b(com.microsoft.clarity.cr.e iMqttToken, Throwable throwable) {
                        showMessage(NorviRex.this, getString(R.string.publish_fail) + matchVideoPrefixOf(NorviRex.this));
                        throwable.printStackTrace();
                    }
                });
            } else {
                // Because isWidget is passed as false, a mode -1 reconnect from here subscribes
                // the four scorecard topics, not the widget pair.
                connectMatchClient(connectionTypeOf(this), matchId, false, matchSubscriptionMode);
            }

        } catch (MqttException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Publishes on playerChat- plus conversationId and reports the outcome through
     * notifyPublishStatus: true from the success listener, false from the failure listener. When
     * the chat client is missing or fails its check, it connects the chat client for this
     * conversation with userId 0 and sends no status broadcast, so a receiver waiting for one gets
     * nothing for this message.
     */
    public void publishChatMessage(String message, final long conversationId) {
        try {

            com.microsoft.clarity.xl.e.a("Chat Data Send:  " + message);
            logMessage(message);
            org.eclipse.paho.client.mqttv3.MqttMessage messageText = null;
            try {
                byte[] encodedPayload = message.getBytes("UTF-8");
                messageText = new org.eclipse.paho.client.mqttv3.MqttMessage(encodedPayload);
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            if (chatMqttClient != null && chatMqttClient.p() && messageText != null) {
                chatMqttClient.s(playerChatTopicPrefix + conversationId, messageText, null, new com.microsoft.clarity.cr.a() {
                    @Override
                    public void a(com.microsoft.clarity.cr.e iMqttToken) {
                        showMessage(NorviRex.this, getString(R.string.published) + playerChatTopicPrefix + conversationId);
                        notifyPublishStatus(NorviRex.this, true);
                    }

                    @Override
                    public void b(com.microsoft.clarity.cr.e iMqttToken, Throwable throwable) {
                        showMessage(NorviRex.this, getString(R.string.publish_fail) + playerChatTopicPrefix + conversationId);
                        notifyPublishStatus(NorviRex.this, false);
                        throwable.printStackTrace();
                    }
                });
            } else {
                connectChatClient(true, conversationId, 0);
            }

        } catch (MqttException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The OTP timer's onTick sends isFinishActivity false with the milliseconds left, and its
     * onFinish sends true with 0, both under "intent_filter_timer_data".
     */
    public final void broadcastTimerData(boolean isFinishActivity, Long timeStamp) {
        Intent intent = new Intent("intent_filter_timer_data");
        intent.putExtra("isFinishActivity", isFinishActivity);
        intent.putExtra("extra_time_stamp", timeStamp);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Both MQTT clients deliver here, so receivers of "intent_filter_mqtt_data" can tell match and
     * chat messages apart only by "extra_topic".
     */
    public final void broadcastMqttMessage(String topic, String message) {
        Intent intent = new Intent("intent_filter_mqtt_data");
        intent.putExtra("extra_topic", topic);
        intent.putExtra("extra_mqtt_msg", message);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Static so that the connect thread can call it. It takes its Context from getInstance and
     * sends the current bluetoothConnected value, so the caller has to set that flag first through
     * applyBluetoothConnected.
     */
    public static void broadcastBluetoothStatus() {
        Intent intent = new Intent("intent_filter_bluetooth_data");
        intent.putExtra("extra_bluetooth_connection_status", bluetoothConnected);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getInstance()).sendBroadcast(intent);
    }

    /**
     * Drops the text when it is empty or when no connected thread exists. It does not consult
     * bluetoothConnected, so it writes whenever the thread object is present.
     */
    public void sendBluetoothScore(String text) {
        if (!AppUtils.isEmpty(text) && bluetoothConnectedThread != null) {
            bluetoothConnectedThread.write(text);
        }
    }

    /**
     * Starts the countdown unless one is already running; in that case the call does nothing and
     * the running timer keeps its length. The code "+91", compared ignoring case, picks the India
     * key with a default of 60 seconds, and any other code picks the outside key with 120.
     * Example: "+44" with the default gives 120 × 1000 = 120000 ms, with a tick every 1000 ms.
     */
    public void startOtpTimer(String countryCode) {
        if (otpCountDownTimer == null) {

            long timeOut;
            if (countryCode.equalsIgnoreCase("+91")) {
                timeOut = PreferenceManager.getPreferences(this, Constants.PREFERENCE_NAME).getInt("key_otp_timer_india", (int) otpTimeoutIndiaSeconds);
            } else {
                timeOut = PreferenceManager.getPreferences(this, Constants.PREFERENCE_NAME).getInt("key_otp_timer_outside_india", (int) otpTimeoutOtherSeconds);
            }

            // CountDownTimer delivers onTick and onFinish through a Handler on the calling
            // thread's Looper, so startOtpTimer has to be called on a thread that has one,
            // normally the main thread.
            otpCountDownTimer = new CountDownTimer(1000 * timeOut, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    broadcastTimerData(false, millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // Sends the finished broadcast and then clears the field through
                    // cancelOtpTimer, so the next startOtpTimer call can begin a fresh countdown.
                    broadcastTimerData(true, 0L);
                    cancelOtpTimer();
                }
            }.start();
        }
    }

    /**
     * Any pending connect attempt is cancelled first, which closes that attempt's socket. Then
     * a new connect thread is started for this address.
     */
    public void connectBluetoothDevice(String deviceName, String deviceAddress) {
        // The name and address are stored before the attempt, so they stay set after a failed
        // connect. isBluetoothConnected still reports false then, because the thread sets
        // bluetoothConnected to false.
        bluetoothDeviceName = deviceName;
        bluetoothDeviceAddress = deviceAddress;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothConnectThread != null) {
            bluetoothConnectThread.cancel();
        }
        bluetoothConnectThread = new BluetoothConnectThread(bluetoothAdapter, deviceAddress);
        bluetoothConnectThread.start();
    }

    /**
     * Each save method serialises with Gson, writes the JSON under its own key and then replaces
     * the cached field. The getters call these after parsing, so a first read rewrites the same
     * preference with re-serialised JSON.
     */
    public void saveAppAdsSettings(AppAdsSettings appAdsSettings) {
        String data = new Gson().toJson(appAdsSettings);
        PreferenceManager.getPreferences(this, Constants.PREFERENCE_NAME).putString("app_ads_settings", data);
        this.appAdsSettings = appAdsSettings;
    }

    public void saveHelpVideos(HelpVideos helpVideos) {
        String data = new Gson().toJson(helpVideos);
        PreferenceManager.getPreferences(this, Constants.PREFERENCE_NAME).putString("key_help_videos", data);
        this.helpVideos = helpVideos;

    }

    public void savePremiumFeaturesSettings(PremiumFeaturesSettings premiumFeaturesSettings) {
        String data = new Gson().toJson(premiumFeaturesSettings);
        PreferenceManager.getPreferences(this, Constants.PREFERENCE_NAME).putString("premium_feature_settings", data);
        this.premiumFeaturesSettings = premiumFeaturesSettings;
    }

    public void saveTrueProfile(TrueProfile trueProfile) {
        String data = new Gson().toJson(trueProfile);
        PreferenceManager.getPreferences(this, Constants.PREFERENCE_NAME).putString("true_profile", data);
        this.trueProfile = trueProfile;
    }

    public void saveYourAppConfig(YourAppConfig yourAppConfig) {
        String data = new Gson().toJson(yourAppConfig);
        PreferenceManager.getPreferences(this, Constants.PREFERENCE_NAME).putString("your_app_settings", data);
        this.yourAppConfig = yourAppConfig;
    }

    /**
     * The matchId parameter only names the four topics subscribed here. The matchId field keeps
     * its old value, and unsubscribeMatchTopics builds its names from the field. The mode is
     * stored, which changes what a later reconnect subscribes.
     */
    public void subscribeMatchTopics(int matchId, int matchSubscriptionMode) {
        this.matchSubscriptionMode = matchSubscriptionMode;
        subscribeTopic(miniScorecardTopicPrefix + matchId);
        subscribeTopic(scorecardTopicPrefix + matchId);
        subscribeTopic(viewerCountTopicPrefix + matchId);
        subscribeTopic(lastSyncTopicPrefix + matchId);
    }

    /**
     * MultiDex.install runs here, before onCreate, so that classes in secondary dex files can load
     * on platforms without built-in multidex support. A failure is only printed.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            androidx.multidex.MultiDex.install(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the matchId field, so it follows the match of the last connectMatchClient call that got
     * past its early return. The mode is stored for later reconnects.
     */
    public void subscribeMatchInsightsAndEvents(int matchSubscriptionMode) {
        this.matchSubscriptionMode = matchSubscriptionMode;
        subscribeTopic(matchInsightsTopicPrefix + matchId);
        subscribeTopic(matchEventTopicPrefix + matchId);
    }

    /**
     * Always subscribes through the match client, whatever the topic. With no client it returns
     * after a log line, and any exception is only printed. Success or failure goes only to
     * showMessage, so callers get no result.
     */
    public void subscribeTopic(final String topic) {
        try {
            if (matchMqttClient == null) {
                com.microsoft.clarity.xl.e.a(" subscribe return");
                return;
            }

            matchMqttClient.z(topic, 0, null, new com.microsoft.clarity.cr.a() {
                @Override
                public void a(com.microsoft.clarity.cr.e iMqttToken) {
                    showMessage(NorviRex.this, getString(R.string.subscribed) + topic);
                }

                @Override
                public void b(com.microsoft.clarity.cr.e iMqttToken, Throwable throwable) {
                    showMessage(NorviRex.this, getString(R.string.subscribed_fail) + topic);
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counterpart of subscribeTopic for the chat client, used by subscribePlayerChat and
     * subscribeConversationList.
     */
    public void subscribeChatTopic(final String topic) {
        try {
            if (chatMqttClient == null) {
                com.microsoft.clarity.xl.e.a(" subscribe return");
                return;
            }

            chatMqttClient.z(topic, 0, null, new com.microsoft.clarity.cr.a() {
                @Override
                public void a(com.microsoft.clarity.cr.e iMqttToken) {
                    showMessage(NorviRex.this, getString(R.string.subscribed) + topic);
                }

                @Override
                public void b(com.microsoft.clarity.cr.e iMqttToken, Throwable throwable) {
                    showMessage(NorviRex.this, getString(R.string.subscribed_fail) + topic);
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These helpers read the matchId field, so they have to run before a new connectMatchClient
     * call replaces it; otherwise they target the new match's topics.
     */
    public void unsubscribeMatchTopics() {
        unsubscribeTopic(miniScorecardTopicPrefix + matchId);
        unsubscribeTopic(scorecardTopicPrefix + matchId);
        unsubscribeTopic(viewerCountTopicPrefix + matchId);
        unsubscribeTopic(lastSyncTopicPrefix + matchId);
    }

    public void unsubscribeMatchInsightsAndEvents() {
        unsubscribeTopic(matchInsightsTopicPrefix + matchId);
        unsubscribeTopic(matchEventTopicPrefix + matchId);
    }

    /**
     * Does nothing when no timer is running. Otherwise it stops the timer without calling
     * onFinish, so receivers get no isFinishActivity true broadcast from a cancel.
     */
    public void cancelOtpTimer() {
        if (otpCountDownTimer != null) {
            otpCountDownTimer.cancel();
            otpCountDownTimer = null;
        }
    }


    /**
     * Unlike clearUserData, which leaves the profile in place, this drops both the cached profile
     * and its "true_profile" entry.
     */
    public void clearTrueProfile() {
        trueProfile = null;
        PreferenceManager.getPreferences(this, Constants.PREFERENCE_NAME).remove("true_profile");
    }

    /**
     * Acts only when isBluetoothConnected is true; otherwise a pending connect thread and the
     * stored name and address are left alone. It closes the connected thread's socket and then the
     * connect thread's socket, which are the same object when the connected thread came from that
     * connect thread. It sends no status broadcast and leaves both thread fields set.
     */
    public void resetBluetooth() {
        if (isBluetoothConnected()) {
            if (bluetoothConnectedThread != null)
                bluetoothConnectedThread.cancel();
            if (bluetoothConnectThread != null)
                bluetoothConnectThread.cancel();

            bluetoothDeviceName = null;
            bluetoothDeviceAddress = null;
            bluetoothConnected = false;
        }
    }


    /**
     * Opens an insecure RFCOMM socket to the device and stores it in the static bluetoothSocket. A
     * newer thread therefore replaces the static socket, while each thread uses its own.
     */
    public static class BluetoothConnectThread extends Thread {
        /**
         * This thread's own socket, which cancel closes. The static bluetoothSocket may already
         * point to a newer thread's socket.
         */
        private final BluetoothSocket connectSocket;

        public BluetoothConnectThread(BluetoothAdapter bluetoothAdapter, String deviceAddress) {
            BluetoothSocket tmp = null;
            // The device's first advertised service UUID is used for the RFCOMM socket.
            BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(deviceAddress);
            // getUuids() can return null or an empty array when the device's services are unknown.
            // In that case no socket is created.
            android.os.ParcelUuid[] uuids = bluetoothDevice.getUuids();
            // Example: a device reporting two service UUIDs uses the first one. A device reporting
            // none leaves MY_UUID null, and no socket is created.
            UUID MY_UUID = uuids != null && uuids.length > 0 ? uuids[0].getUuid() : null;
            try {
                if (MY_UUID != null)
                    tmp =
                            bluetoothDevice.createInsecureRfcommSocketToServiceRecord(
                                    MY_UUID);
            } catch (IOException e) {
                Log.e("ContentValues", "Socket's create() method failed", e);
            }
            // When socket creation fails, bluetoothSocket becomes null, and run() reports the
            // device as not connected.
            connectSocket = tmp;
            bluetoothSocket = tmp;
        }

        @Override
        public void run() {
            // Discovery is cancelled before connecting because an ongoing Bluetooth scan slows
            // down or disrupts an RFCOMM connect on Android.
            BluetoothAdapter.getDefaultAdapter().cancelDiscovery();

            // Without a socket the attempt fails at once: the flag is set to false and broadcast,
            // and no connected thread is made.
            if (connectSocket == null) {
                applyBluetoothConnected(false);
                broadcastBluetoothStatus();
                return;
            }
            try {
                // connect() blocks until the link is up or an IOException is thrown, which is why
                // this runs on its own thread.
                connectSocket.connect();
                Log.e("Status", "Device connected");
                // The flag is set before the broadcast because broadcastBluetoothStatus reads
                // bluetoothConnected when it builds the intent.
                applyBluetoothConnected(true);
                broadcastBluetoothStatus();
            } catch (IOException connectException) {
                // Unable to connect; close the socket and return.
                connectException.printStackTrace();
                // On a failed connect the socket is closed and false is broadcast. If closing
                // itself throws, neither the flag update nor the broadcast happens.
                try {
                    connectSocket.close();
                    Log.e("Status", "Cannot connect to device");
                    applyBluetoothConnected(false);
                    broadcastBluetoothStatus();
                } catch (IOException closeException) {
                    Log.e("ContentValues", "Could not close the client socket", closeException);
                }
                return;
            }

            // The connected socket goes to a new BluetoothConnectedThread, stored statically for
            // sendBluetoothScore to write through. run() is called directly, so it executes on
            // this connect thread rather than on a new one.
            bluetoothConnectedThread = new BluetoothConnectedThread(connectSocket);
            bluetoothConnectedThread.run();
        }

        // Closes the client socket.
        public void cancel() {
            try {
                if (connectSocket != null)
                    connectSocket.close();
            } catch (IOException e) {
                Log.e("ContentValues", "Could not close the client socket", e);
            }
        }
    }

    /**
     * Unsubscribes through the match client. When matchMqttClient is null, the call ends in the
     * generic catch and only prints a stack trace. The listener reports the result to showMessage.
     */
    public void unsubscribeTopic(final String topic) {
        try {
            matchMqttClient.D(topic, null, new com.microsoft.clarity.cr.a() {
                @Override
                public void a(com.microsoft.clarity.cr.e iMqttToken) {
                    showMessage(NorviRex.this, getString(R.string.unsubscribed) + topic);
                }

                @Override
                public void b(com.microsoft.clarity.cr.e iMqttToken, Throwable throwable) {
                    showMessage(NorviRex.this, getString(R.string.unsubscribed_fail) + topic);
                    if (throwable != null)
                        throwable.printStackTrace();
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unsubscribes the eight viewing topics for the current matchId field, whatever the mode was,
     * and then disconnects. The scorer and scoring-request topics are not among them. Both
     * disconnect outcomes do the same cleanup, so a failed disconnect still calls g() and drops
     * the client.
     */
    public void disconnectMatchClient(final boolean isReconnect) {
        try {

            unsubscribeTopic(pinScoreTopicPrefix + matchId);
            unsubscribeTopic(matchNotificationTopicPrefix + matchId);
            unsubscribeTopic(miniScorecardTopicPrefix + matchId);
            unsubscribeTopic(scorecardTopicPrefix + matchId);
            unsubscribeTopic(viewerCountTopicPrefix + matchId);
            unsubscribeTopic(matchInsightsTopicPrefix + matchId);
            unsubscribeTopic(matchEventTopicPrefix + matchId);
            unsubscribeTopic(lastSyncTopicPrefix + matchId);

            if (matchMqttClient != null) {
                matchMqttClient.l().c(new com.microsoft.clarity.cr.a() {
                    @Override
                    public void a(com.microsoft.clarity.cr.e iMqttToken) {
                        showMessage(NorviRex.this, getString(R.string.successfully_disconnected));
                        // The field is set to null before reconnecting, so connectMatchClient
                        // skips its early return and builds a fresh client from the stored type,
                        // matchId and mode, with isWidget false.
                        if (matchMqttClient != null) {
                            matchMqttClient.g();
                            matchMqttClient = null;
                        }
                        if (isReconnect) {
                            connectMatchClient(connectionTypeOf(NorviRex.this), matchIdOf(NorviRex.this), false, matchSubscriptionModeOf(NorviRex.this));
                        }
                    }

                    @Override
                    public void b(com.microsoft.clarity.cr.e iMqttToken, Throwable throwable) {
                        showMessage(NorviRex.this, getString(R.string.disconnected_anyway));
                        if (matchMqttClient != null) {
                            matchMqttClient.g();
                            matchMqttClient = null;
                        }

                        if (isReconnect) {
                            connectMatchClient(connectionTypeOf(NorviRex.this), matchIdOf(NorviRex.this), false, matchSubscriptionModeOf(NorviRex.this));
                        }
                    }
                });
            }
        } catch (MqttException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unsubscribeChatTopic(final String topic) {
        try {
            chatMqttClient.D(topic, null, new com.microsoft.clarity.cr.a() {
                @Override
                public void a(com.microsoft.clarity.cr.e iMqttToken) {
                    showMessage(NorviRex.this, getString(R.string.unsubscribed) + topic);
                }

                @Override
                public void b(com.microsoft.clarity.cr.e iMqttToken, Throwable throwable) {
                    showMessage(NorviRex.this, getString(R.string.unsubscribed_fail) + topic);
                    if (throwable != null)
                        throwable.printStackTrace();
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller has to pass the same ids that were used when connecting, because the chat side
     * keeps no record of them. After unsubscribing, it disconnects with the same cleanup on both
     * outcomes and has no reconnect option.
     */
    public void disconnectChatClient(long conversationId, long userId) {
        try {

            unsubscribeChatTopic(playerChatTopicPrefix + conversationId);
            unsubscribeChatTopic(conversationListTopicPrefix + userId);

            if (chatMqttClient != null) {
                chatMqttClient.l().c(new com.microsoft.clarity.cr.a() {
                    @Override
                    public void a(com.microsoft.clarity.cr.e iMqttToken) {
                        showMessage(NorviRex.this, getString(R.string.successfully_disconnected));
                        if (chatMqttClient != null) {
                            chatMqttClient.g();
                            chatMqttClient = null;
                        }

                    }

                    @Override
                    public void b(com.microsoft.clarity.cr.e iMqttToken, Throwable throwable) {
                        showMessage(NorviRex.this, getString(R.string.disconnected_anyway));
                        if (chatMqttClient != null) {
                            chatMqttClient.g();
                            chatMqttClient = null;
                        }
                    }
                });
            }
        } catch (MqttException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The API service, the Bluetooth fields and the innings map are set up outside the try, so
     * they are in place even if DataStore creation fails. Inside the try, a failing step skips
     * every step after it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        setReconnectEnabled(true);
        apiClient = apiService = ApiClient.createService(ApiService.class, new ApiClientConfig(this));
        bluetoothConnected = false;
        bluetoothDeviceName = "";
        bluetoothDeviceAddress = "";
        ballStatisticsByInnings.put(0, new ArrayList<BallStatistics>());
        try {
            // If the DataStore constructor throws, dataStore stays null and getDatabaseHelper
            // tries again on its first call.
            databaseHelper = database = dataStore = new DataStore(getApplicationContext());
            androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            instance = this;

            com.microsoft.clarity.rf.e.r(this);

            n.a(this);

            com.microsoft.clarity.xl.e.e(getString(R.string.app_name)).f(com.microsoft.clarity.xl.d.FULL);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sets the process-wide player factory for the video views. It sits outside the try, so it
        // runs even when a setup step above fails.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .build());

    }

    // No-op.
    public final void logMessage(String message) {
    }

    /**
     * Unsubscribes the two scorer topics and then disconnects the match client. Unlike
     * disconnectMatchClient, the success listener calls g() but leaves the field set, and the
     * failure listener only reports. A later connectMatchClient then calls g() on that old client
     * once more before replacing it, catching anything thrown. With a null client the call ends in
     * the generic catch.
     */
    public void unsubscribeScorerTopics() {
        try {
            unsubscribeTopic(matchScorerAlertTopicPrefix + matchId);
            unsubscribeTopic(scorerNotificationTopicPrefix + matchId);

            matchMqttClient.l().c(new com.microsoft.clarity.cr.a() {
                @Override
                public void a(com.microsoft.clarity.cr.e iMqttToken) {
                    showMessage(NorviRex.this, getString(R.string.successfully_disconnected));
                    if (matchMqttClient != null)
                        matchMqttClient.g();
                }

                @Override
                public void b(com.microsoft.clarity.cr.e iMqttToken, Throwable throwable) {
                    showMessage(NorviRex.this, getString(R.string.disconnected_anyway));
                }
            });

        } catch (MqttException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Holds a connected socket and its two streams. If getting a stream throws, the IOException is
     * swallowed and that stream stays null. Only write and cancel are called on it in this class.
     */
    public static class BluetoothConnectedThread extends Thread {
        public final BluetoothSocket mmSocket;
        public final InputStream mmInStream;
        public final OutputStream mmOutStream;

        public BluetoothConnectedThread(BluetoothSocket socket) {
            mmSocket = socket;
            InputStream tmpIn = null;
            OutputStream tmpOut = null;

            // Get the input and output streams; using temp objects because
            // member streams are final.
            try {
                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();
            } catch (IOException e) {
            }

            mmInStream = tmpIn;
            mmOutStream = tmpOut;
        }

        public void write(String message) {
            // getBytes() without a charset uses the platform default, which is UTF-8 on Android.
            // An IOException from the stream is only logged, so the caller cannot tell whether the
            // score was sent.
            byte[] msgBuffer = message.getBytes();

            try {
                com.microsoft.clarity.xl.e.a("Bluetooth score " + message);
                mmOutStream.write(msgBuffer);
            } catch (IOException e) {
                Log.e("Send Error", "Unable to send message", e);
            }
        }

        // Closes the connected socket.
        public void cancel() {
            try {
                mmSocket.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Every status string in this class ends here, and logMessage has an empty body, so these
     * calls build text without any visible effect.
     */
    public static void showMessage(NorviRex norviRex, String text) {
        norviRex.logMessage(text);
    }

    /**
     * These static readers return each field's value at call time. That is how the MQTT callbacks
     * pick up matchId, mode and type as they are when a callback fires.
     */
    public static int matchSubscriptionModeOf(NorviRex self) {
        return self.matchSubscriptionMode;
    }

    public static int matchIdOf(NorviRex self) {
        return self.matchId;
    }

    public static void notifyMqttMessage(NorviRex self, String s, String s1) {
        self.broadcastMqttMessage(s, s1);
    }

    public enum ConnectionType {
        MATCH, MARKETPLACE, SCORING_REQUEST
    }

    /**
     * The extra types of the scoring database (wide, no ball, bye...), looked up by their code.
     */
    public static final class ExtraTypes {
        private ExtraTypes() {
        }

        /**
         * The id of the extra type with this code ("WD", "WD-L", "NB"...), or 0 when there is none.
         */
        public static int getExtraTypeIdByCode(String code) {
            // Queries through getApp(), so it works without a Context, and reads the first column
            // of the first matching row. String.valueOf turns a null code into the text "null",
            // which is then matched like any other code. The try-with-resources closes the cursor
            // whether or not a row was found.
            try (android.database.Cursor cursor = getApp().getDatabase().getReadableDatabase().query(com.microsoft.clarity.n7.k.a,
                    new String[]{com.microsoft.clarity.dbtables.imageCropper.PK_EXTRA_TYPE_ID},
                    com.microsoft.clarity.dbtables.imageCropper.TYPE_CODE + " = ?", new String[]{String.valueOf(code)}, null, null, null)) {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            }
        }
    }

    public static String matchVideoPrefixOf(NorviRex self) {
        return self.matchVideoPrefix;
    }

    public static ConnectionType connectionTypeOf(NorviRex self) {
        return self.connectionType;
    }

    public static void notifyTimerTick(NorviRex self, boolean finished, Long millisUntilFinished) {
        self.broadcastTimerData(finished, millisUntilFinished);
    }

    public static void notifyPublishStatus(NorviRex norviRex, boolean isPublished) {
        norviRex.broadcastPublishStatus(isPublished);
    }

    /**
     * All three conditions have to hold. Example: after resetBluetooth the name is null and the
     * flag is false, so this returns false even though bluetoothConnectedThread is still set.
     */
    public boolean isBluetoothConnected() {
        return bluetoothConnected && !AppUtils.isEmpty(bluetoothDeviceName) && bluetoothConnectedThread != null;
    }

    /**
     * Goes through getCurrentUser, so the first call can load the stored user and save it again.
     * It is true only when no user can be loaded.
     */
    public boolean isUserLoggedOut() {
        return getCurrentUser() == null;
    }

    /**
     * Drops only the in-memory user. The stored JSON stays, so the next getCurrentUser reloads it.
     */
    public void clearCurrentUserCache() {
        currentUser = null;
    }

    /**
     * The four chat wrappers below all go through the chat client, each building its topic from a
     * prefix and the given id.
     */
    public void subscribePlayerChat(long conversationId) {
        subscribeChatTopic(playerChatTopicPrefix + conversationId);
    }

    public void subscribeConversationList(long contactPlayerId) {
        subscribeChatTopic(conversationListTopicPrefix + contactPlayerId);
    }

    public void unsubscribePlayerChat(long channelFriendId) {
        unsubscribeChatTopic(playerChatTopicPrefix + channelFriendId);
    }

    public void unsubscribeConversationList(long contactFriendId) {
        unsubscribeChatTopic(conversationListTopicPrefix + contactFriendId);
    }

    /**
     * These three read the matchId field, not a parameter.
     */
    public void subscribeMatchEvent() {
        subscribeTopic(matchEventTopicPrefix + matchId);
    }

    public void unsubscribeMatchNotification() {
        unsubscribeTopic(matchNotificationTopicPrefix + matchId);
    }

    public void unsubscribePinScore() {
        unsubscribeTopic(pinScoreTopicPrefix + matchId);
    }

    /**
     * Returns null when no user can be loaded, otherwise that user's access token. getCurrentUser
     * is called twice here, but the first call fills the cache for the second.
     */
    public String getAccessToken2() {
        return isUserLoggedOut() ? null : getCurrentUser()
                .getAccessToken();
    }

    /**
     * Returns the DataStore made in onCreate, or tries to create it again when that failed. If
     * this attempt also throws, the error is printed and null is returned.
     */
    public DataStore getDatabaseHelper() {
        if (dataStore == null) {
            try {
                databaseHelper = database = dataStore = new DataStore(getApplicationContext());
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return dataStore;
    }

    // The names other screens call the members above by.
    public static NorviRex getApp() { return getInstance(); }
    public DataStore getDatabase() { return getDatabaseHelper(); }
    public DataStore getDbHelper() { return getDatabaseHelper(); }
    public DataStore getDatabaseHelper2() { return getDatabaseHelper(); }
    public String getAccessToken() { return getAccessToken2(); }
    public String getAccessTokenV2() { return getAccessToken2(); }
    public String getAuthToken() { return getAccessToken2(); }
    public String getApiToken() { return getAccessToken2(); }
    public boolean isGuestUser() { return isUserLoggedOut(); }
    public boolean isGuest() { return isUserLoggedOut(); }
    public User getUserData() { return getCurrentUser(); }
    /**
     * All three setters persist the user through saveCurrentUser rather than only setting the
     * field.
     */
    public void setCurrentUser(JsonObject user) { saveCurrentUser(user); }
    public void updateUser(JsonObject user) { saveCurrentUser(user); }
    public void saveUser(JsonObject user) { saveCurrentUser(user); }
    public YourAppConfig getAppConfig() { return getYourAppConfig(); }
    /** After a login code is sent to the user's number: starts its resend timer for that country code. */
    public void setCountryCode(String countryCode) { startOtpTimer(countryCode); }
    public YourAppConfig getConfig() { return getYourAppConfig(); }
    public YourAppConfig getAssociationConfig() { return getYourAppConfig(); }
    public YourAppConfig getAppSettings() { return getYourAppConfig(); }
    public AppAdsSettings getAdsSetting() { return getAppAdsSettings(); }
    public void setTrueProfile(TrueProfile trueProfile) { saveTrueProfile(trueProfile); }
    public void connectMqtt(ConnectionType type, int matchId, boolean isWidget, int mode) { connectMatchClient(type, matchId, isWidget, mode); }
    public boolean isMqttConnected() { return isMatchConnected(); }
    public void disconnectMqtt(boolean isReconnect) { disconnectMatchClient(isReconnect); }
    public void subscribeMqttTopic(String topic) { subscribeTopic(topic); }
    public void subscribeChatConversation(long conversationId) { subscribePlayerChat(conversationId); }
    public void releasePinScore() { unsubscribePinScore(); }
    public void stopOtpTimer() { cancelOtpTimer(); }
    public void clearSession() { clearUserData(); }
    /**
     * These return only the prefix; callers append the id themselves.
     */
    public String getTopicChatConversation() { return playerChatTopicPrefix; }
    public String getTopicMatchEvent() { return matchEventTopicPrefix; }
    public String getTopicMatchInsights() { return matchInsightsTopicPrefix; }

    /**
     * Same lazy pattern as getYourAppConfig, for "app_ads_settings": a blank preference or a parse
     * failure gives a new default that is not cached, and a successful parse is written back
     * through saveAppAdsSettings.
     */
    public AppAdsSettings getAppAdsSettings() {
        if (appAdsSettings == null) {
            String data = PreferenceManager.getPreferences(this, Constants.PREFERENCE_NAME).getString("app_ads_settings");
            com.microsoft.clarity.xl.e.b("Raw user data from preference: '%s'", data);
            if (data.trim().length() == 0) {
                return new AppAdsSettings();
            }

            try {
                saveAppAdsSettings(new Gson().fromJson(data, AppAdsSettings.class));
            } catch (Exception e) {

            }
        }

        return appAdsSettings == null ? new AppAdsSettings() : appAdsSettings;
    }

    /**
     * Parses "cricket_star_settings" like the other getters but assigns the field directly, so
     * nothing is written back. A blank value or a parse failure gives a new default that is not
     * cached.
     */
    public CricketStarSettings getCricketStarSettings() {
        if (cricketStarSettings == null) {
            String data = PreferenceManager.getPreferences(this, Constants.PREFERENCE_NAME).getString("cricket_star_settings");
            com.microsoft.clarity.xl.e.b("Raw user data from preference: '%s'", data);
            if (data.trim().length() == 0) {
                return new CricketStarSettings();
            }

            try {
                cricketStarSettings = new Gson().fromJson(data, CricketStarSettings.class);
            } catch (Exception e) {

            }
        }

        return cricketStarSettings == null ? new CricketStarSettings() : cricketStarSettings;
    }

    /**
     * Unlike the settings getters, this returns null for a blank preference. The Gson parse and
     * saveCurrentUser are not wrapped in a try, so malformed stored JSON throws to the caller
     * instead of falling back.
     */
    public User getCurrentUser() {
        if (currentUser == null) {
            String data = PreferenceManager.getPreferences(this, Constants.PREFERENCE_NAME).getString("current_user");
            com.microsoft.clarity.xl.e.a("Raw user data loaded from preference");
            if (data.trim().length() == 0) {
                return null;
            }

            saveCurrentUser(new Gson().fromJson(data, JsonObject.class));
        }
        return currentUser;
    }

    /**
     * Returns null rather than a default when the preference is blank or its JSON fails to parse,
     * so callers have to handle null.
     */
    public HelpVideos getHelpVideos() {
        if (helpVideos == null) {
            String data = PreferenceManager.getPreferences(this, Constants.PREFERENCE_NAME).getString("key_help_videos");
            com.microsoft.clarity.xl.e.b("Raw user data from preference: '%s'", data);
            if (data.trim().length() == 0) {
                return null;
            }

            try {
                saveHelpVideos(new Gson().fromJson(data, HelpVideos.class));
            } catch (Exception e) {

            }
        }

        return helpVideos;
    }

    /**
     * Same null-returning pattern as getHelpVideos, for "premium_feature_settings".
     */
    public PremiumFeaturesSettings getPremiumFeaturesSettings() {
        if (premiumFeaturesSettings == null) {
            String data = PreferenceManager.getPreferences(this, Constants.PREFERENCE_NAME).getString("premium_feature_settings");
            com.microsoft.clarity.xl.e.b("Raw user data from preference: '%s'", data);
            if (data.trim().length() == 0) {
                return null;
            }

            try {
                savePremiumFeaturesSettings(new Gson().fromJson(data, PremiumFeaturesSettings.class));
            } catch (Exception e) {

            }
        }

        return premiumFeaturesSettings;
    }

    /**
     * Same null-returning pattern as getHelpVideos, for "true_profile".
     */
    public TrueProfile getTrueProfile() {
        if (trueProfile == null) {
            String data = PreferenceManager.getPreferences(this, Constants.PREFERENCE_NAME).getString("true_profile");
            com.microsoft.clarity.xl.e.b("Raw user data from preference: '%s'", data);
            if (data.trim().length() == 0) {
                return null;
            }

            try {
                saveTrueProfile(new Gson().fromJson(data, TrueProfile.class));
            } catch (Exception e) {

            }
        }

        return trueProfile;
    }

    /**
     * String concatenation turns the File into its path. When getExternalFilesDir returns null, as
     * it can when external storage is unavailable, the result is the text "null".
     */
    public String getPicturesDirectory() {
        return "" + getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /**
     * Returns the value just assigned. The static BluetoothConnectThread uses it to set the flag
     * before each status broadcast.
     */
    public static boolean applyBluetoothConnected(boolean connected) {
        return bluetoothConnected = connected;
    }

}
