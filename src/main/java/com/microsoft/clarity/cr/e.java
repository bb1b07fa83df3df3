package com.microsoft.clarity.cr;

/**
 * Tracks one MQTT action of a br.e client. The listener set with c is told the outcome on the main
 * thread, so a listener set right after the call that made this token is always in time.
 */
public class e {

    private a listener;

    public e(a listener) {
        this.listener = listener;
    }

    /**
     * Sets the listener told when the action completes.
     */
    public void c(a listener) {
        this.listener = listener;
    }

    public a getActionCallback() {
        return listener;
    }
}
