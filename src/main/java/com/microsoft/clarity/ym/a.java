package com.microsoft.clarity.ym;

import android.view.View;

/**
 * An item of a list whose most visible row becomes the active one (the news feed plays the video
 * of that row): how much of its view shows, and being made active or inactive.
 */
public interface a {

    /** Percent (0 to 100) of the view that is visible on screen. */
    int getVisibilityPercents(View view);

    void setActive(View newActiveView, int newActiveViewPosition);

    void deactivate(View currentView, int position);
}
