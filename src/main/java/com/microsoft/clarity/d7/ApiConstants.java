package com.microsoft.clarity.d7;

/**
 * The server addresses under the names the sync and web screens use, taken from the setting in
 * ServerConfig when this class loads.
 */
public final class ApiConstants {

    /**
     * Base URL of the REST server (ServerConfig.BASE_URL).
     */
    public static String BASE_URL = ServerConfig.BASE_URL;

    /**
     * Base of the web pages the app opens (terms, help...): the server's own address.
     */
    public static String WEB_BASE_URL = ServerConfig.BASE_URL;

    private ApiConstants() {
    }
}
