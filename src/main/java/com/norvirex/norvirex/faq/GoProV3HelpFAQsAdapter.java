package com.norvirex.norvirex.faq;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FaqsQueAnsModel;

import java.util.List;

/**
 * The questions and answers of the Go Pro screen (each entry a FaqsQueAnsModel). With useLineSpacing (Hindi text) the lines are spaced wider. A row shows the question; a tap on it shows or hides its answer.
 */
public class GoProV3HelpFAQsAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public boolean useLineSpacing = false;

    public GoProV3HelpFAQsAdapter(List<MultiItemEntity> data) {
        super(R.layout.raw_faq, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        FaqsQueAnsModel faq = (FaqsQueAnsModel) item;
        helper.setText(R.id.tvQuestion, faq.que);
        helper.setText(R.id.tvAnswer, faq.ans);
        final TextView answer = (TextView) helper.getView(R.id.tvAnswer);
        answer.setVisibility(View.GONE);
        if (useLineSpacing) {
            answer.setLineSpacing(0f, 1.3f);
            ((TextView) helper.getView(R.id.tvQuestion)).setLineSpacing(0f, 1.3f);
        }
        helper.getView(R.id.tvQuestion).setOnClickListener(view -> answer.setVisibility(answer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }
}
