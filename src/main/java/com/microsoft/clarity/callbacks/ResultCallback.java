package com.microsoft.clarity.callbacks;

import com.microsoft.clarity.c8.r2;

/**
 * Result of a request a screen started through a shared dialog (the promote dialog):
 * {@link #onSuccess} with the answer, {@link #onFailure} with the error; the same as
 * {@link r2} under the names the screens implement.
 */
public interface ResultCallback extends r2 {

    void onSuccess(Object result);

    void onFailure(Object error);

    @Override
    default void a(Object result) {
        onSuccess(result);
    }

    @Override
    default void b(Object error) {
        onFailure(error);
    }
}
