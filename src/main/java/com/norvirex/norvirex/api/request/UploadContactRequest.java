package com.norvirex.norvirex.api.request;

import com.google.gson.JsonArray;
import com.microsoft.clarity.mp.n;

/**
 * Request body for uploading contacts as a JSON array.
 */
public final class UploadContactRequest {
    private final JsonArray contacts;

    public UploadContactRequest(JsonArray contacts) {
        // A null array is rejected; an empty array is accepted.
        n.g(contacts, "contacts");
        this.contacts = contacts;
    }
}
