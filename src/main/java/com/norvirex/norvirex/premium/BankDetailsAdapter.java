package com.norvirex.norvirex.premium;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;

import java.util.List;

/**
 * The bank account details to pay a premium feature by bank transfer: one row a detail, its title
 * (account name, number, IFSC...) and its value.
 */
public class BankDetailsAdapter extends BaseQuickAdapter<TitleValueModel, BaseViewHolder> {

    public BankDetailsAdapter(int layoutResId, List<TitleValueModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TitleValueModel item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvDetail, item.getValue());
    }
}
