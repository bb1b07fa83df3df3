package com.microsoft.clarity.br;

import android.content.Context;
import android.os.Handler;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import com.microsoft.clarity.cr.a;
import com.microsoft.clarity.cr.c;
import com.microsoft.clarity.cr.h;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * An MQTT client for Android: hands on to Paho's MqttAsyncClient and tells its callback and the
 * action listeners on the main thread of the given Context, as Android code expects.
 */
public class e {

    private final MqttAsyncClient client;
    private final Handler mainHandler;
    private final Map<IMqttActionListener, c> pending =
            Collections.synchronizedMap(new WeakHashMap<IMqttActionListener, c>());

    /**
     * serverUri is the broker (tcp://host:port, or ws://host:port/path), clientId this client's id
     * on it. Messages in flight are kept in memory.
     */
    public e(Context context, String serverUri, String clientId) {
        mainHandler = new Handler(context.getMainLooper());
        try {
            client = new MqttAsyncClient(serverUri, clientId, new MemoryPersistence());
        } catch (MqttException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Whether the client is connected to the broker now.
     */
    public boolean p() {
        return client.isConnected();
    }

    /**
     * Sets the callback told of arriving messages, a lost connection, completed connects and
     * delivered messages.
     */
    public void w(final h callback) {
        client.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(final boolean reconnect, final String serverURI) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.c(reconnect, serverURI);
                    }
                });
            }

            @Override
            public void connectionLost(final Throwable cause) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.b(cause);
                    }
                });
            }

            @Override
            public void messageArrived(final String topic, final MqttMessage message) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // An exception from the callback is printed and does not reach the
                        // connection.
                        try {
                            callback.a(topic, message);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                final c published = pending.remove(token.getActionCallback());
                final c delivered = published != null ? published : new c(null);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.d(delivered);
                    }
                });
            }
        });
    }

    /**
     * Connects with the given options; listener is told the outcome.
     */
    public com.microsoft.clarity.cr.e h(MqttConnectOptions options, Object userContext, a listener) throws MqttException {
        com.microsoft.clarity.cr.e token = new com.microsoft.clarity.cr.e(listener);
        client.connect(options, userContext, relay(token));
        return token;
    }

    /**
     * Publishes message on topic; listener is told whether it was sent.
     */
    public c s(String topic, MqttMessage message, Object userContext, a listener) throws MqttException {
        c token = new c(listener);
        IMqttActionListener relayed = relay(token);
        pending.put(relayed, token);
        client.publish(topic, message, userContext, relayed);
        return token;
    }

    /**
     * Subscribes to topic with the given quality of service; listener is told the outcome.
     */
    public com.microsoft.clarity.cr.e z(String topic, int qos, Object userContext, a listener) throws MqttException {
        com.microsoft.clarity.cr.e token = new com.microsoft.clarity.cr.e(listener);
        client.subscribe(topic, qos, userContext, relay(token));
        return token;
    }

    /**
     * Unsubscribes from topic; listener is told the outcome.
     */
    public com.microsoft.clarity.cr.e D(String topic, Object userContext, a listener) throws MqttException {
        com.microsoft.clarity.cr.e token = new com.microsoft.clarity.cr.e(listener);
        client.unsubscribe(topic, userContext, relay(token));
        return token;
    }

    /**
     * Disconnects from the broker; set the listener on the returned token to learn the outcome.
     */
    public com.microsoft.clarity.cr.e l() throws MqttException {
        com.microsoft.clarity.cr.e token = new com.microsoft.clarity.cr.e(null);
        client.disconnect(null, relay(token));
        return token;
    }

    /**
     * Releases the client's resources; it can't be used afterwards. Paho refuses to close a client
     * that is still connected, and that failure is printed.
     */
    public void g() {
        try {
            client.close();
        } catch (MqttException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Passes Paho's outcome of an action to the listener the token holds when the main thread gets
     * to it.
     */
    private IMqttActionListener relay(final com.microsoft.clarity.cr.e token) {
        return new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (token.getActionCallback() != null) {
                            token.getActionCallback().a(token);
                        }
                    }
                });
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, final Throwable exception) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (token.getActionCallback() != null) {
                            token.getActionCallback().b(token, exception);
                        }
                    }
                });
            }
        };
    }
}
