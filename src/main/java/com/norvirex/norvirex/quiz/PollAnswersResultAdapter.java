package com.norvirex.norvirex.quiz;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.QuizAnswer;
import com.microsoft.clarity.z6.v;

import java.util.List;

/**
 * The answers of a poll already voted on, each with the share of the votes it got (its
 * percentage, as text and as a bar).
 */
public class PollAnswersResultAdapter extends BaseQuickAdapter<QuizAnswer, BaseViewHolder> {
    public Context context;

    public PollAnswersResultAdapter(Context context, List<QuizAnswer> answers) {
        super(R.layout.raw_poll_answer_result, answers);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, QuizAnswer answer) {
        helper.setText(R.id.tvAnswer, answer.getAnswer());
        helper.setText(R.id.tvPercentage, answer.getPercentage() + "%");
        helper.setProgress(R.id.progressBar, Math.round(Float.parseFloat(v.l2(answer.getPercentage()) ? "0" : answer.getPercentage())));
    }
}
