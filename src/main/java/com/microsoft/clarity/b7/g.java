package com.microsoft.clarity.b7;

import android.view.View;

import com.norvirex.norvirex.model.NewsfeedComment;

/**
 * What the comments list tells its screen about a reply row: V a tap on one of its views (menu,
 * author, likes, like, reply), F0 a long press (the reaction picker on like). parentPosition is
 * the comment's row, position the reply's index within it.
 */
public interface g {

    void V(View view, NewsfeedComment comment, int parentPosition, int position);

    void F0(View view, NewsfeedComment comment, int parentPosition, int position);
}
