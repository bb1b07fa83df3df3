package com.microsoft.clarity.b7;

/**
 * A screen told that the action it started elsewhere (a dialog, a sheet) is done.
 */
public interface ActionCallback {

    void onAction();
}
