package com.microsoft.clarity.l8;

import com.microsoft.clarity.model.OverlayOption;

/**
 * The overlay option under the name the video screen builds its list with; a() is its title.
 */
public class a2 extends OverlayOption {

    public a2(String title, int seconds, String icon) {
        super(title, seconds, icon);
    }

    public String a() {
        return getTitle();
    }
}
