package com.microsoft.clarity.common;

/**
 * What a screen's filter and back handling tell the screen or fragment that hosts them. Each
 * host takes the calls it needs.
 */
public interface ActivityCallbacks {

    /**
     * A filter was picked: its position (or id) in the list and its type.
     */
    default void onFilterSelected(Integer position, String filterType) {
    }

    /**
     * Back was pressed while the host is showing.
     */
    default void onBackPress() {
    }
}
