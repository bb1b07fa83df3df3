package com.microsoft.clarity.g;

import androidx.activity.result.ActivityResultCallback;

/**
 * AndroidX's ActivityResultCallback under the short name the screens use: {@link #a} gets the
 * result.
 */
public interface a<O> extends ActivityResultCallback<O> {

    void a(O result);

    @Override
    default void onActivityResult(O result) {
        a(result);
    }
}
