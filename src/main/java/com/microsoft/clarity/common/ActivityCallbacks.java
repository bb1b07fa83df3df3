package com.microsoft.clarity.common;

/**
 * What a screen's filter and back handling tell the screen or fragment that hosts them. Each
 * host takes the calls it needs.
 */
public interface ActivityCallbacks extends com.microsoft.clarity.b7.o0 {

    /**
     * The filter dialog (FilterDialogFragment) tells its host the choice through o0: the pick.
     */
    @Override
    default void l0(Integer value, String key) {
        onFilterSelected(value, key);
    }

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
