package com.microsoft.clarity.d7;

/**
 * Where the app finds its server and its MQTT brokers. Each value is a setting: it is read from a
 * system property when the class loads (for example -Dnorvirex.base.url=http://127.0.0.1:8080/),
 * defaults to this machine, and a run or a test may assign the field before the Application is
 * created. The fields are not compile-time constants, so a new value is seen by every reader.
 */
public final class ServerConfig {

    /**
     * Base URL of the REST server that Retrofit calls. Must end with "/". A test points it at a
     * MockWebServer with {@code ServerConfig.BASE_URL = server.url("/").toString()}.
     */
    public static String BASE_URL = System.getProperty("norvirex.base.url", "http://127.0.0.1:8080/");

    /**
     * Broker for live match updates. APP_ENV is appended to it, so with a tcp:// broker (which
     * takes no path) APP_ENV stays empty.
     */
    public static String MQTT_SERVER = System.getProperty("norvirex.mqtt.server", "tcp://127.0.0.1:1883");

    /**
     * Broker for player chat. APP_ENV is appended to it as well.
     */
    public static String MQTT_CHAT_SERVER = System.getProperty("norvirex.mqtt.chat.server", "tcp://127.0.0.1:1883");

    /**
     * Environment suffix appended to both broker addresses, for example a path such as "dev" after
     * a ws://host:port/ broker.
     */
    public static String APP_ENV = System.getProperty("norvirex.app.env", "");

    private ServerConfig() {
    }
}
