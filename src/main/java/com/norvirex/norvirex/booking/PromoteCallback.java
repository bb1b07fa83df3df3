/*
 * Receives the promote dialog's result and ignores both success and failure.
 */
package com.norvirex.norvirex.booking;

import com.microsoft.clarity.callbacks.OnPromoteListener;

public final class PromoteCallback implements OnPromoteListener {
    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Object err) {
    }
}
