package com.microsoft.clarity.callbacks;

/**
 * {@link ResultCallback} under the name the stream provider screen uses for the promote dialog's
 * answer.
 */
public interface OnPromoteListener extends ResultCallback {
}
