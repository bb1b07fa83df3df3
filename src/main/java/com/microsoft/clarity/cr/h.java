package com.microsoft.clarity.cr;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * Told what happens on a client's connection, on the main thread: a when a message arrives on a
 * subscribed topic, b when the connection is lost, c when a connect completes (reconnect true when
 * it was an automatic reconnect, with the server URI), d when a published message is delivered.
 * Stands where Paho's MqttCallbackExtended stands.
 */
public interface h {

    void a(String topic, MqttMessage message) throws Exception;

    void b(Throwable cause);

    void c(boolean reconnect, String serverUri);

    void d(c token);
}
