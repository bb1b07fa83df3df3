package com.microsoft.clarity.cr;

/**
 * Told the outcome of an MQTT action (connect, publish, subscribe, unsubscribe, disconnect) on the
 * main thread: a on success, b on failure. Stands where Paho's IMqttActionListener stands.
 */
public interface a {

    void a(e token);

    void b(e token, Throwable exception);
}
