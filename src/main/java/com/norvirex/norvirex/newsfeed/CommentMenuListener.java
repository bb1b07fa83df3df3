/*
 * Handles a pick in one comment's popup menu. Delete builds a DeleteConfirmListener from this
 * object and passes it to v.E3 with the delete title, message and button strings. Report goes
 * straight to the activity's reportComment.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.MenuItem;
import android.view.View;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.NewsfeedComment;
import androidx.appcompat.widget.PopupMenu;
import com.microsoft.clarity.z6.v;

public class CommentMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final NewsFeedCommentActivity activity;
    public final int position;
    public final NewsfeedComment comment;
    /**
     * A parentPosition of -1 means position is a top-level adapter row; any other value means
     * position indexes that parent's nested reply list.
     */
    public final int parentPosition;

    public CommentMenuListener(NewsFeedCommentActivity activity, NewsfeedComment newsfeedComment, int parentPosition, int position) {
        this.activity = activity;
        this.comment = newsfeedComment;
        this.parentPosition = parentPosition;
        this.position = position;

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        if (item.getItemId() == R.id.action_delete) {

            View.OnClickListener deleteListener = new DeleteConfirmListener(this);
            v.E3(activity, activity.getString(R.string.title_confirm_delete), activity.getString(R.string.mgs_delete_comment),
                    "", true, 1, activity.getString(R.string.btn_delete), activity.getString(R.string.btn_cancel), deleteListener, false);
        } else if (item.getItemId() == R.id.action_report) {
            activity.reportComment(comment, parentPosition, position);
        }


        // Returns true for every item, including one that matches neither id.
        return true;
    }

}
