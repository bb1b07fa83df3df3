package com.microsoft.clarity.g6;

/**
 * Listener of a {@link com.norvirex.android.chipcloud.ChipCloud}: a chip was selected (a), the
 * selection was cleared (b), a chip was deselected (c).
 */
public interface a {

    void a(int index);

    void b();

    void c(int index);
}
