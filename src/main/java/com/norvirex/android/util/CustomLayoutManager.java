/*
 * A LinearLayoutManager fixed to vertical rows in normal top-to-bottom order.
 */
package com.norvirex.android.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The news feed's vertical list layout.
 */
public class CustomLayoutManager extends LinearLayoutManager {

    public CustomLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
