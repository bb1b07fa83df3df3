package com.microsoft.clarity.xm;

/**
 * Works out, as a list scrolls, which of its rows is the active one (the news feed plays the video
 * of its most visible row): {@link #a} while the list scrolls, {@link #c} when it comes to rest.
 */
public interface c {

    /** The list scrolled: visibleItemCount rows from firstVisible are shown; scrollState as RecyclerView's. */
    void a(com.microsoft.clarity.zm.a rows, int firstVisible, int visibleItemCount, int scrollState);

    /** The list came to rest with the rows firstVisible to lastVisible shown. */
    void c(com.microsoft.clarity.zm.a rows, int firstVisible, int lastVisible);
}
