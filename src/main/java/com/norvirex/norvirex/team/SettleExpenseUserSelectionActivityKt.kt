/*
 * Reads the parcelled expense, lists its split members and sends the chosen members' ids to
 * settleExpense. Done and a row's own Settle button both end in settle(); they differ only in how
 * the id array is built. The expense field is set once in onCreate and read again by settle() when
 * the request is built. A successful response sets RESULT_OK and finishes. An error keeps the
 * screen open with the server's message, so the user can try again.
 */
package com.norvirex.norvirex.team

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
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
 * Settle a CricPay expense (extra expenseData): the payer picks the members who paid their share
 * (or taps one member's Settle), the server records it, and the screen closes with RESULT_OK.
 */
class SettleExpenseUserSelectionActivityKt : BaseActivity() {

    /**
     * Null when the intent has no expenseData extra; the member list then starts empty through
     * orEmpty.
     */
    var expense: ExpenseModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settle_expense_user_selection)
        title = getString(R.string.btn_settle)
        expense = intent.getParcelableExtra("expenseData")
        val adapter = ExpenseUsersAdapterKt(R.layout.raw_expense_user, expense?.splitUsers.orEmpty())
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // A plain row tap only changes the selection; nothing is sent until Done or a
                // row's Settle button is pressed.
                adapter.toggleSelection(position, adapter.data[position])
            }

            // A row's own Settle settles that member alone.
            override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (view?.id == R.id.btnSettle) {
                    settle(JsonArray().apply { add(adapter.data[position].splitUserId) })
                }
            }
        })
        findViewById<Button>(R.id.btnDone).setOnClickListener {
            // Ids are added in the order getSelectedUsers returns them.
            val userIds = JsonArray()
            for (user in adapter.getSelectedUsers()) {
                userIds.add(user.splitUserId)
            }
            // An empty selection stops here with an error message, so no request with an empty
            // user_ids array is sent.
            if (userIds.size() == 0) {
                DialogUtils.showErrorMessage(this, getString(R.string.error_msg_please_select_any_player))
                return@setOnClickListener
            }
            settle(userIds)
        }
    }

    private fun settle(userIds: JsonArray) {
        // The request body holds expense_id and a user_ids array; for example, two picked members
        // give user_ids two entries, and a row's Settle gives one.
        val request = JsonObject()
        request.addProperty("expense_id", expense?.expenseId)
        request.add("user_ids", userIds)
        val dialog = AppUtils.showProgressDialog(this, true)
        ApiClient.enqueue(
            "settleExpense",
            NorviRex.apiService.settleExpense(AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2, request),
            object : ApiCallback() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The progress dialog is dismissed before either branch, so it does not stay
                    // up after an error.
                    AppUtils.dismissProgressDialog(dialog)
                    if (errorResponse != null) {
                        DialogUtils.showErrorMessage(this@SettleExpenseUserSelectionActivityKt, errorResponse.message)
                        return
                    }
                    // RESULT_OK carries no data; the caller learns only that the settlement was
                    // recorded.
                    setResult(RESULT_OK)
                    finish()
                }
            }
        )
    }
}
