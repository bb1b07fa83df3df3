package com.microsoft.clarity.d7;

/**
 * JSON keys of the playing roles the server sends: a names their array in a metadata response, the others the fields of one (read by model.PlayingRole).
 */
public final class i {

    public static final String a = "playing_roles";

    public static final String b = "pk_playingRoleID";
    public static final String c = "role";
    public static final String d = "is_active";

    private i() {
    }
}
