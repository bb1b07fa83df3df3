package com.microsoft.clarity.cr;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * One MQTT message: Paho's MqttMessage.
 */
public class l extends MqttMessage {

    public l(byte[] payload) {
        super(payload);
    }

    /**
     * The message's bytes.
     */
    public byte[] b() {
        return getPayload();
    }
}
