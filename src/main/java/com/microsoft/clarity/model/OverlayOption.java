package com.microsoft.clarity.model;

/**
 * One entry of the live video's overlay settings: its display name, how many seconds the overlay
 * stays on screen, and the name of its drawable icon.
 */
public class OverlayOption {
    private final String title;
    private final int seconds;
    private final String icon;

    public OverlayOption(String title, int seconds, String icon) {
        this.title = title;
        this.seconds = seconds;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
