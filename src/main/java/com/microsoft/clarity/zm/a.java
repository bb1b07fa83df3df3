package com.microsoft.clarity.zm;

import android.view.View;

/**
 * Where a list's rows are: its shown children and the adapter positions of the first and last
 * shown rows, for finding the most visible row.
 */
public interface a {

    View getChildAt(int index);

    int indexOfChild(View view);

    int getChildCount();

    int getFirstVisiblePosition();

    int getLastVisiblePosition();
}
