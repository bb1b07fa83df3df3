package com.microsoft.clarity.dbtables;

/**
 * Columns of the extra-type table (n7.k, see model.ExtraType).
 */
public final class imageCropper {
    public static final String PK_EXTRA_TYPE_ID = "pk_extraTypeID";
    public static final String TYPE = "type";
    public static final String TYPE_CODE = "type_code";
    public static final String IS_ACTIVE = "is_active";

    private imageCropper() {
    }
}
