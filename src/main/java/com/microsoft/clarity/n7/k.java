package com.microsoft.clarity.n7;

import com.microsoft.clarity.dbtables.imageCropper;

/**
 * Table of extra types (wide, no ball, bye...) (see model.ExtraType): its name in a; its columns
 * are named in dbtables.imageCropper.
 */
public final class k {

    public static final String a = "extra_type";

    /**
     * Creates the table.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + imageCropper.PK_EXTRA_TYPE_ID + " INTEGER PRIMARY KEY, " + imageCropper.TYPE + " TEXT, "
            + imageCropper.TYPE_CODE + " TEXT, " + imageCropper.IS_ACTIVE + " INTEGER)";

    private k() {
    }
}
