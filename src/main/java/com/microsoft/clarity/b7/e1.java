package com.microsoft.clarity.b7;

import org.json.JSONObject;

/**
 * The score board screen, told by its pages that the scorecard data arrived (or failed: data
 * null and message the error): which hero and MVP parts to show, the over count and whether the
 * data came from a live (MQTT) update.
 */
public interface e1 {

    void t(JSONObject data, String message, boolean displayHeroes, int position, boolean displayMvp, boolean fromMqtt,
           boolean addFragment);
}
