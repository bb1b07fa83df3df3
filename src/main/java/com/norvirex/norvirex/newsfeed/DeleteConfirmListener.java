/*
 * Runs the delete once the btnAction view is clicked. It reads the comment and both positions back
 * from the CommentMenuListener it was built with.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;

import com.norvirex.norvirex.R;

public class DeleteConfirmListener implements View.OnClickListener {

    public final CommentMenuListener commentMenuListener;

    public DeleteConfirmListener(CommentMenuListener commentMenuListener) {
        this.commentMenuListener = commentMenuListener;
    }

    @Override
    public void onClick(View v) {
        // A click on any other view does nothing.
        if (v.getId() == R.id.btnAction) {

            commentMenuListener.activity.deleteComment(commentMenuListener.comment, commentMenuListener.parentPosition, commentMenuListener.position);
        }
    }
}
