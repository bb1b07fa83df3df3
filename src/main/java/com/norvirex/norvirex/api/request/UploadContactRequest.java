/*
 * Wraps a Gson JsonArray of contacts in a final field that must be non-null.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.JsonArray;
import kotlin.jvm.internal.Intrinsics;

public final class UploadContactRequest {
    private final JsonArray contacts;

    public UploadContactRequest(JsonArray contacts) {
        // A null array throws here. The array is stored by reference, so later changes to it by
        // the caller remain visible through this object.
        Intrinsics.checkNotNullParameter(contacts, "contacts");
        this.contacts = contacts;
    }
}
