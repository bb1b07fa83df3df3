package com.microsoft.clarity.d7;

/**
 * The build's settings the screens read: the association this build belongs to and the addresses
 * of media, storage and web pages, taken from ServerConfig when this class loads.
 */
public final class q {

    /**
     * The association of this build, -1 for the app itself (every association).
     */
    public static int a = -1;

    /**
     * Base of the media files (photos) whose paths the server sends, without a trailing slash.
     */
    public static String e = ServerConfig.BASE_URL + "media";

    /**
     * Base URL of the storage that signed upload addresses and sync failures go to.
     */
    public static String i = ServerConfig.BASE_URL;

    /**
     * The help and FAQ page.
     */
    public static String j = ServerConfig.BASE_URL + "help-faq";

    /**
     * The cricket tips page.
     */
    public static String m = ServerConfig.BASE_URL + "cricket-tips";

    private q() {
    }
}
