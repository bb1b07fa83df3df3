/*
 * onCreate reads the ids and calls loadExpense with no page arguments. Each answer is searched for
 * expenseId. When the expense is not there and the page reports a next one, loadExpense calls
 * itself with that page's nextPage and datetime. The walk ends at the first page holding the
 * expense or at the last page, and only then does showExpense fill the views from the expense
 * field. An error on any page puts the server's message in the title view and stops the walk.
 */
package com.norvirex.norvirex.team

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.utils.AppUtils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.ExpenseModel

/**
 * One CricPay expense of a team (extras expenseId, teamId, team_name): its title, date, total, who
 * paid and each member's share, read from the team's expense list on the server, page by page until it is found.
 */
class ExpenseDetailsActivityKt : BaseActivity() {

    /**
     * Defaults to -1 when the "expenseId" extra is absent. The page walk then continues until some
     * expense matches this value or the pages run out.
     */
    private var expenseId = -1
    private var teamId = 0
    var expense: ExpenseModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expense_details)
        expenseId = intent.getIntExtra("expenseId", -1)
        teamId = intent.getIntExtra("teamId", 0)
        title = intent.getStringExtra("team_name") ?: getString(R.string.cric_pay)
        loadExpense()
    }

    /**
     * Both values are null on the first request, and each later call passes back the values from
     * the page before. An expense on the third page therefore costs three requests, two of them
     * made by this method calling itself.
     */
    private fun loadExpense(nextPage: Long? = null, datetime: Long? = null) {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        // Shown again for each page request and hidden when each answer arrives.
        progressBar.visibility = View.VISIBLE
        ApiClient.enqueue(
            "getExpenseList",
            NorviRex.apiService.getExpenseList(AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2, teamId, nextPage, datetime, 100),
            object : ApiCallback() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    progressBar.visibility = View.GONE
                    if (errorResponse != null) {
                        findViewById<TextView>(R.id.tvExpenseTitle).text = errorResponse.message
                        return
                    }
                    // An answer without an array ends here, before showExpense runs, so the views
                    // keep their layout text.
                    val jsonArray = baseResponse?.jsonArray ?: return
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds ExpenseModel objects rather than maps.
                    val expenses: ArrayList<ExpenseModel> = Gson().fromJson(jsonArray.toString(), object : TypeToken<ArrayList<ExpenseModel>>() {}.type)
                    expense = expenses.firstOrNull { it.expenseId == expenseId }
                    // an older expense is on a later page of the list
                    val page = baseResponse.page
                    // A null page, or one without a next page, stops the walk even when the
                    // expense was not found.
                    if (expense == null && page != null && page.hasNextPage()) {
                        loadExpense(page.nextPage, page.datetime)
                        return
                    }
                    // If expense is still null here, showExpense returns at once and leaves the
                    // views as they were.
                    showExpense()
                }
            }
        )
    }

    private fun showExpense() {
        val item = expense ?: return
        findViewById<TextView>(R.id.tvExpenseTitle).text = item.expenseTitle
        findViewById<TextView>(R.id.tvExpenseDescription).text = item.description
        findViewById<TextView>(R.id.tvExpenseDate).text = item.expenseDate
        // A null total is shown as 0.0. A total of 1500 appears as the rupees string followed by
        // "1500.0", since Double's toString keeps the decimal.
        findViewById<TextView>(R.id.tvTotalExpense).text = getString(R.string.rupees) + " " + (item.totalExpense ?: 0.0)
        findViewById<TextView>(R.id.tvPaidBy).text = item.paidByUsers
        // Each row reads name, rupee sign and amount, with a null amount shown as 0.0. A null
        // splitUsers gives an empty list.
        val shares = item.splitUsers.orEmpty().map { it.splitUserName + " " + getString(R.string.rupees) + " " + (it.splitUserAmount ?: 0.0) }
        findViewById<ListView>(R.id.lvSplitUsers).adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, shares)
    }
}
