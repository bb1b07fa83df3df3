package com.microsoft.clarity.callbacks;

/**
 * {@link ResultCallback} under the name the shop screen uses for the promote dialog's answer.
 */
public interface ActionCallback extends ResultCallback {
}
