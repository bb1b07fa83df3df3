package com.microsoft.clarity.v6;

import android.view.View;

/**
 * Click on a guide ({@link b}): the id it was registered under and the view that was clicked.
 */
public interface a {

    void a(int id, View view);
}
