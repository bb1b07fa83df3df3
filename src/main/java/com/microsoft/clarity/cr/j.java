package com.microsoft.clarity.cr;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

/**
 * Options for connecting a br.e client: Paho's MqttConnectOptions.
 */
public class j extends MqttConnectOptions {

    /**
     * Whether the client reconnects by itself after the connection is lost.
     */
    public void p(boolean automaticReconnect) {
        setAutomaticReconnect(automaticReconnect);
    }

    /**
     * Whether the broker drops the session (subscriptions, queued messages) on connect.
     */
    public void q(boolean cleanSession) {
        setCleanSession(cleanSession);
    }
}
