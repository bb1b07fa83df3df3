/*
 * Binds each poll answer's text and paints the chosen row's background green and every other row
 * white. selectAnswer records the chosen layout position and redraws all rows, so the previous
 * choice loses its colour on the next bind.
 */
package com.norvirex.norvirex.quiz;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.QuizAnswer;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * The answers of a poll not yet voted on; the one the user picks (selectedPosition, -1 while none
 * is) is shown selected.
 */
public class PollAnswersAdapter extends BaseQuickAdapter<QuizAnswer, BaseViewHolder> {
    public Context context;
    public int selectedPosition = -1;

    public PollAnswersAdapter(Context context, List<QuizAnswer> answers) {
        super(R.layout.raw_poll_answer, answers);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, QuizAnswer answer) {
        helper.setText(R.id.tvAnswer, answer.getAnswer());
        // Compares against the layout position, so the highlight follows a row's place in the list
        // rather than the answer object.
        boolean selected = selectedPosition == helper.getLayoutPosition();
        helper.setBackgroundColor(R.id.tvAnswer, ContextCompat.getColor(mContext, selected ? R.color.green_background_color : android.R.color.white));
    }

    public void selectAnswer(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
