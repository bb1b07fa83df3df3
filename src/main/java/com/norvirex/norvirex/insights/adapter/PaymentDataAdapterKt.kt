package com.norvirex.norvirex.insights.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PaymentDataModel
import com.microsoft.clarity.z6.v

/**
 * Rows of payment options (banks in BankListActivity, wallets and UPI apps on the payment screens):
 * the option's title and, when it has one, its icon.
 */
class PaymentDataAdapterKt(layoutResId: Int, data: MutableList<PaymentDataModel>?) :
    BaseQuickAdapter<PaymentDataModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: PaymentDataModel) {
        helper.setText(R.id.tvTitle, item.title)
        val ivIcon = helper.getView<ImageView>(R.id.ivIcon)
        if (!v.l2(item.icon)) {
            v.q3(mContext, item.icon, ivIcon, true, true, -1, false, null, "", "")
        } else {
            ivIcon.setImageDrawable(null)
        }
    }
}
