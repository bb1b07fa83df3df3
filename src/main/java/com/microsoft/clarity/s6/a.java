package com.microsoft.clarity.s6;

/**
 * Callbacks of an observable scrolling list: each scroll, the finger going down, and the finger
 * lifted (or the touch cancelled) with the direction the list was scrolled.
 */
public interface a {

    /** The list scrolled to scrollY; firstScroll on the first move of a drag. */
    void b(int scrollY, boolean firstScroll, boolean dragging);

    /** The finger went down on the list. */
    void c();

    /** The finger was lifted or the touch cancelled, after scrolling in this direction. */
    void a(b scrollState);
}
