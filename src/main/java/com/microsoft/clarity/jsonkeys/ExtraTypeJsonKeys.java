package com.microsoft.clarity.jsonkeys;

import com.microsoft.clarity.dbtables.imageCropper;

/**
 * Keys of an extra type (wide, no ball, bye...) in the server's metadata JSON (see
 * model.ExtraType), which are the names of the extra-type table's columns.
 */
public final class ExtraTypeJsonKeys {

    public static final String PK_EXTRA_TYPE_ID = imageCropper.PK_EXTRA_TYPE_ID;
    public static final String TYPE = imageCropper.TYPE;
    public static final String TYPE_CODE = imageCropper.TYPE_CODE;
    public static final String IS_ACTIVE = imageCropper.IS_ACTIVE;

    private ExtraTypeJsonKeys() {
    }
}
