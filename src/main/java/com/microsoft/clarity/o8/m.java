package com.microsoft.clarity.o8;

/**
 * The host of the search results' tabs: a tab asks it for the next page of its results with
 * {@link #d2}, naming the tab by its title.
 */
public interface m {

    void d2(String tabTitle);
}
