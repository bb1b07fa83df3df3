package com.microsoft.clarity.z6;

import com.microsoft.clarity.utils.Constants;

/**
 * Short names of shared settings: preference files and keys, intent extras, plan types and the
 * few flags screens share while the app runs.
 */
public final class b {

    /**
     * The app's preference file.
     */
    public static final String m = Constants.PREFERENCE_NAME;

    /**
     * The preference file of picked media; n is the key of the last picked file's path.
     */
    public static final String k = "norvirex_media_preferences";
    public static final String n = "key_picked_file_path";

    /**
     * Set while a tournament's matches screen is opened from a match list (cleared before it opens).
     */
    public static boolean a = false;

    /**
     * Whether a player added to a team goes in as a new squad or guest player.
     */
    public static boolean b = false;

    /**
     * Preference keys: rate-us answered (p), rate-us asked after reactions and shares (q), the time
     * the rate-us dialog was put off (s), "view all players" taps (H), the last scoreboard visit
     * (c0), and per tournament (key + tournament id) the standings' first-time (y) and setting (z)
     * states and the default overs (u).
     */
    public static final String p = "pref_key_rate_us_done";
    public static final String q = "pref_key_rate_us_show";
    public static final String s = "pref_key_rate_us_later_time";
    public static final String H = "pref_key_find_friend_note_count";
    public static final String c0 = "pref_key_scoreboard_last_visit_time";
    public static final String y = "pref_key_standings_first_time_";
    public static final String z = "pref_key_standings_setting_";
    public static final String u = "pref_key_tournament_overs";

    /**
     * Intent extras: from the filter screen (I), keyboard kept closed on the comments screen (B),
     * the tournament categories picked (E).
     */
    public static final String I = "extra_from_filter";
    public static final String B = "extra_hide_keyboard";
    public static final String E = "extra_tournament_categories";

    /**
     * The app's help video and the second it starts at.
     */
    public static final String W = "help_video";
    public static final int Z = 0;

    /**
     * Live stream plan types: a pack of matches (P), a match picked now (Q), unlimited for a
     * period (R) and unlimited for a year (b0).
     */
    public static final String P = "MATCH_PACK";
    public static final String Q = "PER_MATCH";
    public static final String R = "UNLIMITED";
    public static final String b0 = "UNLIMITED_YEARLY";

    /**
     * Roles in a ground booking: the one who booked (U) and the opponent team (V).
     */
    public static final String U = "BOOKED_BY";
    public static final String V = "OPPONENT";

    private b() {
    }
}
