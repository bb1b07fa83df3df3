package com.norvirex.norvirex.faq;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FaqsQueAnsModel;

import java.util.List;

/**
 * The questions and answers of the live stream plans. A row shows the question; a tap on it shows or hides its answer.
 */
public class LiveStreamFAQsAdapter extends BaseQuickAdapter<FaqsQueAnsModel, BaseViewHolder> {

    public LiveStreamFAQsAdapter(List<FaqsQueAnsModel> data) {
        super(R.layout.raw_faq, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FaqsQueAnsModel item) {
        FaqsQueAnsModel faq = (FaqsQueAnsModel) item;
        helper.setText(R.id.tvQuestion, faq.que);
        helper.setText(R.id.tvAnswer, faq.ans);
        final TextView answer = (TextView) helper.getView(R.id.tvAnswer);
        answer.setVisibility(View.GONE);

        helper.getView(R.id.tvQuestion).setOnClickListener(view -> answer.setVisibility(answer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }
}
