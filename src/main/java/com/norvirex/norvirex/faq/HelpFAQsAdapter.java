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
 * The help questions and answers of insights and Pro (each entry a FaqsQueAnsModel). With isUseLineSpacing (Hindi text) the lines are spaced wider. A row shows the question; a tap on it shows or hides its answer.
 */
public class HelpFAQsAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public boolean isUseLineSpacing = false;

    public HelpFAQsAdapter(List<MultiItemEntity> data) {
        super(R.layout.raw_faq, data);
    }

    /**
     * Whether the lines are spaced wider (the flag the adapter's screen sets).
     */
    protected boolean spacesLines() {
        return isUseLineSpacing;
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        FaqsQueAnsModel faq = (FaqsQueAnsModel) item;
        helper.setText(R.id.tvQuestion, faq.que);
        helper.setText(R.id.tvAnswer, faq.ans);
        final TextView answer = (TextView) helper.getView(R.id.tvAnswer);
        answer.setVisibility(View.GONE);
        if (spacesLines()) {
            answer.setLineSpacing(0f, 1.3f);
            ((TextView) helper.getView(R.id.tvQuestion)).setLineSpacing(0f, 1.3f);
        }
        helper.getView(R.id.tvQuestion).setOnClickListener(view -> answer.setVisibility(answer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }
}
