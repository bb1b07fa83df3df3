package com.norvirex.norvirex.newsfeed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.quiz.PollAnswersAdapter;

/**
 * Taps on the answers of a poll card in the news feed (NewsFeedAdapter, type 22): while the poll
 * is not yet voted on, the tapped answer becomes the picked one; the card's vote button sends it.
 * A voted poll shows its results, where a tap does nothing.
 */
public class PollAnswerClickListener extends OnItemClickListener {
    public final NewsFeedAdapter feedAdapter;
    public final BaseViewHolder holder;

    public PollAnswerClickListener(NewsFeedAdapter feedAdapter, BaseViewHolder holder) {
        this.feedAdapter = feedAdapter;
        this.holder = holder;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof PollAnswersAdapter) {
            ((PollAnswersAdapter) adapter).selectAnswer(position);
        }
    }
}
