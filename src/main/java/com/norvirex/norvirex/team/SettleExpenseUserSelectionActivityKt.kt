package com.norvirex.norvirex.team

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.DialogUtils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.ExpenseModel

/**
 * Settle a CricPay expense (extra expenseData): the payer ticks the members who paid their share,
 * the server records it, and the screen closes with RESULT_OK.
 */
class SettleExpenseUserSelectionActivityKt : BaseActivity() {

    var expense: ExpenseModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settle_expense_user_selection)
        title = getString(R.string.btn_settle)
        expense = intent.getParcelableExtra("expenseData")
        val users = expense?.splitUsers.orEmpty()
        val listView = findViewById<ListView>(R.id.lvSplitUsers)
        listView.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice,
            users.map { it.splitUserName + " " + getString(R.string.rupees) + " " + (it.splitUserAmount ?: 0.0) })
        findViewById<Button>(R.id.btnSettle).setOnClickListener {
            val userIds = JsonArray()
            val checked = listView.checkedItemPositions
            for (i in users.indices) {
                if (checked.get(i)) {
                    userIds.add(users[i].splitUserId)
                }
            }
            if (userIds.size() == 0) {
                DialogUtils.showErrorMessage(this, getString(R.string.error_msg_please_select_any_player))
                return@setOnClickListener
            }
            settle(userIds)
        }
    }

    private fun settle(userIds: JsonArray) {
        val request = JsonObject()
        request.addProperty("expense_id", expense?.expenseId)
        request.add("user_ids", userIds)
        val dialog = AppUtils.showProgressDialog(this, true)
        ApiClient.enqueue(
            "settleExpense",
            NorviRex.apiService.settleExpense(AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2, request),
            object : ApiCallback() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    AppUtils.dismissProgressDialog(dialog)
                    if (errorResponse != null) {
                        DialogUtils.showErrorMessage(this@SettleExpenseUserSelectionActivityKt, errorResponse.message)
                        return
                    }
                    setResult(RESULT_OK)
                    finish()
                }
            }
        )
    }
}
