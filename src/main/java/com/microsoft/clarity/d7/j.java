package com.microsoft.clarity.d7;

/**
 * JSON keys of the shot types the server sends: a names their array in a metadata response, the others the fields of one (read by model.ShotType).
 */
public final class j {

    public static final String a = "shot_types";

    public static final String b = "pk_shotTypeID";
    public static final String c = "fk_bowlingTypeID";
    public static final String d = "wagon_part";
    public static final String e = "shot_name";
    public static final String f = "shot_image_name";
    public static final String g = "is_active";

    private j() {
    }
}
