/*
 * Binds news-feed comments into rows. For top-level comments it also nests a second instance of
 * the same adapter to show that comment's replies. Each bind in convert fills the name, comment
 * text, time, avatar and reaction icons, and registers the child views whose clicks reach the
 * adapter's child-click handling. A top-level instance (isReplyList false) also fills the reply
 * count, the older-replies link and the reply list, while onCreateDefViewHolder gives each reply
 * list its layout manager and touch listener once per holder. Clicks inside a reply list go to the
 * listener together with the parent row's position and the reply's position.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.NewsfeedComment;
import com.microsoft.clarity.b7.g;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import java.util.List;

public class NewsFeedCommentAdapter extends BaseQuickAdapter<NewsfeedComment, BaseViewHolder> {

    /**
     * Kept for the nested reply adapters and their layout managers; convert itself uses the
     * library's mContext for strings and images.
     */
    public Context context;
    /**
     * Passed to setGone for the reply bar and the menu, so true shows them and false hides them;
     * the nested reply adapter is built with its default value, not the value held here.
     */
    public boolean showActions = true;
    /**
     * Set only when the constructing context implements g; otherwise it stays null and the reply
     * click handlers do nothing.
     */
    public g listener;
    /**
     * True for the nested adapters that show replies; it skips the reply section in convert and
     * the reply list setup in onCreateDefViewHolder, so replies never nest a further level.
     */
    public boolean isReplyList;

    public NewsFeedCommentAdapter(Context context, int layoutResId, List<NewsfeedComment> data, boolean isReplyList) {
        super(layoutResId, data);
        this.context = context;
        this.isReplyList = isReplyList;
        if (context instanceof g)
            listener = ((g) context);

    }

    @Override
    public void convert(final BaseViewHolder holder, NewsfeedComment item) {

        holder.setText(R.id.tvUserName, item.getName());

        TextView tvComment = holder.getView(R.id.tvComment);
        e.a("Comment text " + item.getComment() + "  adapter tags " + item.getTaggedUsers());
        tvComment.setText(item.getComment());
        // Lets links inside the comment text respond to taps instead of only being drawn.
        tvComment.setMovementMethod(LinkMovementMethod.getInstance());
        // The tagged users are stored on the view's tag, replacing whatever an earlier bind of
        // this recycled view left there.
        tvComment.setTag(item.getTaggedUsers());
        holder.setText(R.id.tvAgo, item.getTimeAgo());
        // Each registered id is routed to the adapter's child-click callback; for reply rows these
        // reach the touch listener set up in the parent's onCreateDefViewHolder.
        holder.addOnClickListener(R.id.tvUserName);
        holder.addOnClickListener(R.id.ivProfile);
        holder.addOnClickListener(R.id.imgMenu);
        holder.addOnClickListener(R.id.tvLike);
        holder.addOnClickListener(R.id.tvReply);
        holder.addOnClickListener(R.id.layLikes);
        // Only the like text also reports long clicks, which the reply touch listener forwards to
        // F0.
        holder.addOnLongClickListener(R.id.tvLike);

        // setGone(id, true) makes the view visible and false removes it from the layout.
        holder.setGone(R.id.layReplay, showActions);
        holder.setGone(R.id.imgMenu, showActions);

        TextView tvLike = holder.getView(R.id.tvLike);
        ImageView img = holder.getView(R.id.ivProfile);
        v.q3(mContext, item.getProfilePhoto(), img, true, true, -1, false, null, "s", "user_profile/");
        v.i1(mContext, item, tvLike);

        if (!isReplyList) {
            holder.addOnClickListener(R.id.tvPreviousReply);
            if (item.getTotalReply() > 0) {
                // The dot separator shows only when the comment has both replies and reactions.
                holder.setGone(R.id.ivDot, item.getTotalReaction() > 0);

                // Exactly one reply uses the singular string; for example, 3 replies format the
                // plural string with "3".
                if (item.getTotalReply() == 1)
                    holder.setText(R.id.tvTotalReply, mContext.getString(R.string.replay, String.valueOf(item.getTotalReply())));
                else
                    holder.setText(R.id.tvTotalReply, mContext.getString(R.string.replies, String.valueOf(item.getTotalReply())));
            } else {
                // Cleared explicitly because the row may be a recycled view that last showed a
                // comment with replies.
                holder.setGone(R.id.ivDot, false);
                holder.setText(R.id.tvTotalReply, "");
            }


            // The link to older replies appears only when a reply page exists, reports a next page
            // and that page number is positive.
            if (item.getReplayPage() != null && item.getReplayPage().hasNextPage() && item.getReplayPage().getNextPage() > 0) {
                holder.setGone(R.id.tvPreviousReply, true);
            } else
                holder.setGone(R.id.tvPreviousReply, false);

            if (item.getComments().size() > 0) {
                holder.setGone(R.id.recyclerReply, true);
                // A fresh adapter is built on every bind with isReplyList true, so its rows skip
                // this branch; the layout manager was already set when the holder was created.
                NewsFeedCommentAdapter moveListAdapter = new NewsFeedCommentAdapter(context, R.layout.raw_news_feed_comment_reply, item.getComments(), true);
                RecyclerView recyclerReply = holder.getView(R.id.recyclerReply);
                recyclerReply.setAdapter(moveListAdapter);

                e.a("comment.getReplayPosition() " + item.getReplayPosition());
                e.a("comment.getReplayPosition() " + item.getReplayPosition());
            } else {
                holder.setGone(R.id.recyclerReply, false);
            }

        }

        // More than one reaction asks v.Y0 for two entries and exactly one asks for one, while no
        // reactions hides both icons and blanks the count.
        if (item.getTotalReaction() > 0) {

            if (item.getTotalReaction() > 1) {
                holder.setGone(R.id.ivLike1, true);
                holder.setGone(R.id.ivLike2, true);

                int[] emojis = v.Y0(item, 2);
                // A zero entry counts as empty and the other entry moves into ivLike1; for
                // example, a total of 5 with entries {0, X} shows only X beside the text 5.
                if (emojis[0] == 0) {
                    holder.setGone(R.id.ivLike2, false);
                    holder.setImageResource(R.id.ivLike1, emojis[1]);
                } else {
                    if (emojis[1] == 0) {
                        holder.setGone(R.id.ivLike2, false);
                        holder.setImageResource(R.id.ivLike1, emojis[0]);

                    } else {
                        holder.setImageResource(R.id.ivLike1, emojis[0]);
                        holder.setImageResource(R.id.ivLike2, emojis[1]);

                    }
                }
            } else {
                holder.setGone(R.id.ivLike1, true);
                holder.setGone(R.id.ivLike2, false);
                int[] emojis = v.Y0(item, 1);
                holder.setImageResource(R.id.ivLike1, emojis[0]);
            }
            holder.setText(R.id.tvTotalLikes, String.valueOf(item.getTotalReaction()));
        } else {
            holder.setText(R.id.tvTotalLikes, "");
            holder.setGone(R.id.ivLike1, false);
            holder.setGone(R.id.ivLike2, false);
        }

    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        final BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // Reply rows get no nested list, so only top-level holders set one up, and this runs once
        // per holder, not on every bind.
        if (!isReplyList) {
            RecyclerView recyclerReply = holder.getView(R.id.recyclerReply);
            recyclerReply.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recyclerReply.setItemAnimator(null);

            // The library's OnItemClickListener is a touch listener on the RecyclerView that
            // dispatches the item and child clicks registered in convert.
            recyclerReply.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position1) {
                    super.onItemChildClick(adapter, view, position1);

                    if (listener != null) {
                        // holder.getLayoutPosition() is read at click time, so it gives the parent
                        // comment's current row; position1 indexes the reply adapter's own data.
                        listener.V(view, (NewsfeedComment) adapter.getData().get(position1), holder.getLayoutPosition(), position1);
                    }


                }

                @Override
                public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildLongClick(adapter, view, position);

                    if ((listener != null)) {
                        listener.F0(view, (NewsfeedComment) adapter.getData().get(position), holder.getLayoutPosition(), position);
                    }

                }
            });
        }
        return holder;
    }
}
