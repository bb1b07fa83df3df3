package com.norvirex.norvirex.team

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ExpenseModel

/**
 * Rows of a team's CricPay expenses: title, date, total and who paid; Settle for the payer, Pay for
 * a member who owes.
 */
class ExpensesAdapterKt(layoutResId: Int, data: List<ExpenseModel>) : BaseQuickAdapter<ExpenseModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: ExpenseModel) {
        holder.setText(R.id.tvExpenseTitle, item.expenseTitle)
        holder.setText(R.id.tvExpenseDate, item.expenseDate)
        holder.setText(R.id.tvTotalExpense, mContext.getString(R.string.rupees) + " " + (item.totalExpense ?: 0.0))
        holder.setText(R.id.tvPaidBy, item.paidByUsers)
        val paidByUser = item.isUserPaidBy == 1
        holder.setGone(R.id.btnSettle, paidByUser && item.isSettleUp != 1)
        holder.setGone(R.id.btnPay, !paidByUser && (item.amountPayable ?: 0.0) > 0.0)
        holder.addOnClickListener(R.id.btnSettle)
        holder.addOnClickListener(R.id.btnPay)
    }
}
