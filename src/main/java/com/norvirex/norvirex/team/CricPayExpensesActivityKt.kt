/*
 * Shows one team's expenses as a paged list and opens screens to add, view, settle or pay an
 * expense. After onCreate reads the team from the intent, a status request decides whether
 * expenses may be created, and its callback starts the first list load. Each list response goes
 * either to the error handler or to the success handler; the first success builds the adapter and
 * later ones replace or append rows. Two flags plus the last response's page data gate
 * onLoadMoreRequested so only one list request runs at a time. Results from the child screens
 * trigger a reload, and back presses may show a notification nudge before finishing.
 */
package com.norvirex.norvirex.team

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.ExpenseModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.microsoft.clarity.analytics.AnalyticsTracker
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.databinding.CricPayExpensesBinding
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.Constants
import com.microsoft.clarity.utils.DialogUtils
import com.microsoft.clarity.utils.PreferenceManager
import java.lang.reflect.Type
import org.json.JSONException

/**
 * Acts as the adapter's load-more listener, so scrolling to the end of the list calls
 * onLoadMoreRequested on this activity.
 */
class CricPayExpensesActivityKt :
    BaseActivity(),
    BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Inflated in onCreate before initViews runs, so every view access below relies on onCreate
     * having run first.
     */
    private lateinit var binding: CricPayExpensesBinding
    private val columnCount = 1
    /**
     * Stays null until the first successful list response; handleExpenseListSuccess checks for
     * null to decide between building the adapter and updating it.
     */
    var adapter: ExpensesAdapterKt? = null
    /**
     * Handed to the adapter when it is built and refilled on replace, and its size decides whether
     * the empty state is shown.
     */
    val expenseList = ArrayList<ExpenseModel>()
    private var teamId: Int = 0
    /**
     * Holds the most recent successful list response; onLoadMoreRequested reads its page data to
     * pick the next page and datetime.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * isLoadingData is true only while a list request is in flight, and isListLoaded is false
     * during that time, so onLoadMoreRequested does nothing until a response arrives.
     */
    var isLoadingData = false
    var isListLoaded = false
    /**
     * Set only by the create-status callback; controls the create button and the empty-state
     * action button.
     */
    private var canCreateExpense = false
    private var teamName = ""
    /**
     * Set on every row child click before branching, so the settle result can reopen the details
     * of that same expense.
     */
    private var selectedExpense: ExpenseModel? = null

    /**
     * On RESULT_OK it only logs each extra of the returned bundle as "key - value" and changes no
     * state.
     */
    val upiResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            AppLogger.logMessage("upiIntentResult success")
            val b = result.data?.extras!!
            for (key in b.keySet()) {
                AppLogger.logKeyValue(key, " : " + b[key])
                val result = key + " - " + b[key]
                AppLogger.logMessage("RESULT ---  $result")
            }
        }
    }
    /**
     * Shared by the details screen and the add screen. A returned expenseId triggers the notify
     * dialog, and a missing int gives -1, which sendExpenseNotification ignores.
     */
    val expenseDetailsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            AppLogger.logMessage("addExpenseResult success")

            // Check if an expense was added
            if (intent != null && intent.hasExtra("expenseId")) {
                val expenseId = intent.extras!!.getInt("expenseId", -1)
                val paidByName = intent.extras!!.getString("paidByName", "")
                showExpenseAddedDialog(expenseId, paidByName)
            }

            // Always reload expenses after any modification or update
            loadExpenses(null, null, true)
        }
    }
    val settleExpenseLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            AppLogger.logMessage("settleExpenseResult success")
            // Reloads with replaceAllData true so the settled expense's new state replaces the old
            // rows rather than being appended.
            loadExpenses(null, null, true)
            // Reopens the settled expense's details through expenseDetailsLauncher, so returning
            // from details reloads the list once more.
            val i = Intent(this, ExpenseDetailsActivityKt::class.java)
            i.putExtra("expenseId", selectedExpense?.expenseId)
            i.putExtra("teamId", teamId)
            i.putExtra("team_name", teamName)
            expenseDetailsLauncher.launch(i)
            AppUtils.applyActivityTransition(this@CricPayExpensesActivityKt, true)
        }
    }

    /**
     * When the nudge is shown the screen does not finish here; it finishes only from the nudge
     * buttons. The analytics event is logged on both paths, and its failure is caught so it cannot
     * block leaving.
     */
    override fun onBackPressed() {
        if (AppUtils.shouldShowNotificationNudge(this)) {
            showNotificationNudge()
        } else {
            AppUtils.finishActivity(this@CricPayExpensesActivityKt)
        }
        try {
            AnalyticsTracker.getInstance(this@CricPayExpensesActivityKt)
                .logEvent("cricpay_back", "screenname", localClassName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The order matters: initViews reads teamId before checkCreateExpenseEnabled sends it, and the
     * list is loaded only from that status callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CricPayExpensesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.cric_pay)

        // Configure toolbar
        if (supportActionBar != null) {
            supportActionBar!!.elevation = 0F
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        initViews()
        setupClickListeners()
        checkCreateExpenseEnabled()
    }

    /**
     * Example: after a response whose page hasNextPage, this calls loadExpenses(nextPage,
     * datetime, false), which appends rows. While a request is in flight isListLoaded is false, so
     * nothing happens. Once loaded with no next page, loadMoreEnd(true) stops further requests.
     */
    override fun onLoadMoreRequested() {
        AppLogger.logMessage("onLoadMoreRequested")
        if (!isLoadingData && isListLoaded) {
            if (lastResponse != null && lastResponse!!.hasPage()) {
                if (lastResponse!!.page.hasNextPage()) {
                    loadExpenses(lastResponse?.page?.nextPage, lastResponse?.page?.datetime, false)
                    return
                }
            }
        }
        if (isListLoaded && adapter != null) {
            adapter?.loadMoreEnd(true)
        }
    }

    /**
     * The toolbar up arrow goes through onBackPressed so the notification nudge applies to it too.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Cancels the tagged list and status requests so their callbacks do not touch views after
        // the activity is gone.
        ApiClient.cancel("getExpenseList")
        ApiClient.cancel("checkForCreateExpenseEnableOrNot")
        super.onDestroy()
    }

    private fun setupClickListeners() {
        // Expense list click listeners
        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            // Reads the row from the activity's own adapter by position and opens its details
            // through expenseDetailsLauncher, so returning reloads the list.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                if (adapter != null && adapter.data.size > 0) {
                    if (position >= 0) {
                        val expense = this@CricPayExpensesActivityKt.adapter!!.data[position] as ExpenseModel?
                        val i = Intent(this@CricPayExpensesActivityKt, ExpenseDetailsActivityKt::class.java)
                        i.putExtra("expenseId", expense?.expenseId)
                        i.putExtra("teamId", teamId)
                        i.putExtra("team_name", teamName)
                        expenseDetailsLauncher.launch(i)
                        AppUtils.applyActivityTransition(this@CricPayExpensesActivityKt, true)
                    }
                }
            }

            // Expense item operations
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                if (this@CricPayExpensesActivityKt.adapter == null) return
                selectedExpense = this@CricPayExpensesActivityKt
                    .adapter!!.data[position] as ExpenseModel?
                if (view!!.id == R.id.btnSettle) {
                    val intent = Intent(
                        this@CricPayExpensesActivityKt,
                        SettleExpenseUserSelectionActivityKt::class.java
                    )
                    intent.putExtra("expenseData", selectedExpense)
                    settleExpenseLauncher.launch(intent)
                    AppUtils.applyActivityTransition(this@CricPayExpensesActivityKt, true)
                } else if (view.id == R.id.btnPay) {
                    val intent = Intent(
                        this@CricPayExpensesActivityKt,
                        ViewCricPayUpiQRActivityKt::class.java
                    )
                    intent.putExtra("expenseData", selectedExpense)
                    startActivity(intent)
                    overridePendingTransition(
                        R.anim.activity_zoom_in,
                        R.anim.activity_zoom_out
                    )
                    try {
                        AnalyticsTracker.getInstance(this@CricPayExpensesActivityKt)
                            .logEvent("team_pay_qr_visit")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })

        // Create expense button
        binding.createExpenseButton.setOnClickListener { _: View? ->
            val intent = Intent(
                this@CricPayExpensesActivityKt,
                AddTeamExpenseActivityKt::class.java
            )
            intent.putExtra("teamId", teamId)
            expenseDetailsLauncher.launch(intent)
            AppUtils.applyActivityTransition(this@CricPayExpensesActivityKt, true)
            try {
                AnalyticsTracker.getInstance(this@CricPayExpensesActivityKt)
                    .logEvent("create_expense")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Empty state action button
        binding.emptyState.actionButton.setOnClickListener { _: View? ->
            // Same as create expense button click
            binding.createExpenseButton.callOnClick()
        }
    }

    /**
     * The progress dialog shown here is dismissed by the callback. Whether the status call fails
     * or succeeds, the callback still loads the list, and only canCreateExpense differs.
     */
    private fun checkCreateExpenseEnabled() {
        val dialog = AppUtils.showProgressDialog(this, true)
        ApiClient.enqueue(
            "checkForCreateExpenseEnableOrNot",
            NorviRex.apiService.getCreateExpenseStatus(
                AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2, teamId
            ),
            CheckExpenseCallback(dialog, this)
        )
    }

    /**
     * A nested class holding the activity; any non-error response counts as permission to create,
     * and the body is not inspected.
     */
    private class CheckExpenseCallback(private val dialog: Dialog?, private val activity: CricPayExpensesActivityKt) : ApiCallback() {
        override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
            AppUtils.dismissProgressDialog(dialog)
            if (errorResponse != null) {
                AppLogger.logMessage("checkForCreateExpenseEnableOrNot err $errorResponse")
                activity.canCreateExpense = false
                activity.loadExpenses(null, null, false)
            } else {
                try {
                    AppLogger.logMessage("checkForCreateExpenseEnableOrNot $baseResponse")
                    activity.canCreateExpense = true
                    activity.loadExpenses(null, null, false)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Switches between the empty state and the content container. The empty-state action button
     * shows only when canCreateExpense is true, and any view exception is printed only.
     */
    fun showEmptyView(show: Boolean, message: String?) {
        try {
            if (!show) {
                binding.emptyState.root.visibility = View.GONE
                binding.contentContainer.visibility = View.VISIBLE
            } else {
                binding.emptyState.root.visibility = View.VISIBLE
                binding.contentContainer.visibility = View.GONE

                // Configure empty state
                binding.emptyState.iconImage.setImageResource(R.drawable.cric_pay_blank_stat)
                binding.emptyState.messageText.text = message
                binding.emptyState.subtitleText.visibility = View.GONE
                binding.emptyState.actionButton.visibility = if (canCreateExpense) View.VISIBLE else View.GONE
                binding.emptyState.actionButton.text = getString(R.string.create_expense)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleExpenseListError(error: ErrorResponse) {
        // Marking the load finished lets onLoadMoreRequested try again later, and loadMoreFail
        // puts the adapter's load-more footer into its failed state.
        isListLoaded = true
        isLoadingData = false
        if (adapter != null) {
            adapter!!.loadMoreFail()
        }
        AppLogger.logMessage("getExpenseList err $error")
        // the expenses already shown stay; the empty state is for a list that never came
        if (expenseList.isEmpty()) {
            showEmptyView(true, error.message)
        }
    }

    /**
     * Parses the response's jsonArray with Gson into ExpenseModel rows; a null or empty array
     * yields an empty list, which still updates the adapter and empty state.
     */
    private fun handleExpenseListSuccess(response: BaseResponse?, replaceAllData: Boolean) {
        lastResponse = response
        AppLogger.logMessage("getExpenseList JSON $response")
        try {
            val jsonArray = response!!.jsonArray
            var selectedArray: ArrayList<ExpenseModel> = ArrayList<ExpenseModel>()

            if (jsonArray != null && jsonArray.length() > 0) {
                val gson = Gson()
                val turnsType: Type = object : TypeToken<ArrayList<ExpenseModel>>() {
                }.type
                selectedArray = gson.fromJson<ArrayList<ExpenseModel>>(jsonArray.toString(), turnsType)
            }
            // First response: the adapter is built over expenseList. If that response carries no
            // page data, load-more ends at once because there is nothing more to fetch.
            if (adapter == null) {
                expenseList.clear()
                expenseList.addAll(selectedArray)
                val llm = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                binding.recyclerView.setLayoutManager(llm)
                adapter = ExpensesAdapterKt(R.layout.raw_expense_list_item, expenseList)
                adapter?.setEnableLoadMore(true)
                binding.recyclerView.setAdapter(adapter)
                adapter?.setOnLoadMoreListener(
                    this,
                    binding.recyclerView
                )
                if (lastResponse != null && !lastResponse!!.hasPage()) {
                    adapter?.loadMoreEnd(true)
                }
            } else {
                // Replace clears the adapter data and expenseList, then refills both from the new
                // rows, so the empty-state check below sees the fresh count.
                if (replaceAllData) {
                    adapter?.data?.clear()
                    expenseList.clear()
                    expenseList.addAll(selectedArray)
                    adapter?.setNewData(selectedArray)
                    adapter?.setEnableLoadMore(true)
                } else {
                    // Append adds the page to the adapter and clears the load-more spinner so the
                    // next scroll can request again.
                    adapter?.addData(selectedArray)
                    adapter?.loadMoreComplete()
                }
                if (lastResponse != null && lastResponse!!.hasPage()) {
                    // A nextPage of 0 marks the last page; for example, a response with
                    // page.nextPage 0 calls loadMoreEnd(true) and onLoadMoreRequested is not
                    // reached again for paging.
                    if (lastResponse!!.page.nextPage == 0L) {
                        adapter?.loadMoreEnd(true)
                    }
                }
            }
            // Reset only after the adapter update succeeds; if parsing throws, the exception is
            // printed and these flags keep their in-flight values.
            isListLoaded = true
            isLoadingData = false

            // Handle empty state
            if (expenseList.size == 0) {
                showEmptyView(true, getString(R.string.error_book_ground))
            } else {
                showEmptyView(false, "")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null nextPage and datetime request the first page; the page size is fixed at 12. The
     * create button's visibility is refreshed from canCreateExpense on every call.
     */
    private fun loadExpenses(nextPage: Long?, datetime: Long?, replaceAllData: Boolean) {
        binding.createExpenseButton.visibility = if (canCreateExpense) View.VISIBLE else View.GONE
        // The progress bar shows only while no load has finished yet, so later refreshes and page
        // loads run without it.
        if (!isListLoaded) {
            binding.progressBar.visibility = View.VISIBLE
        }
        // Set before enqueueing so onLoadMoreRequested ignores scroll events until this response
        // arrives.
        isListLoaded = false
        isLoadingData = true
        ApiClient.enqueue(
            "getExpenseList",
            NorviRex.apiService.getExpenseList(
                AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2,
                teamId, nextPage, datetime, 12
            ),
            object : ApiCallback() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // Hidden on every response, before the error or success branch runs.
                    binding.progressBar.visibility = View.GONE
                    if (errorResponse != null) {
                        handleExpenseListError(errorResponse)
                        return
                    }
                    handleExpenseListSuccess(baseResponse, replaceAllData)
                }
            }
        )
    }

    /**
     * If the intent lacks these extras, teamId stays 0 and teamName stays empty, and those values
     * are sent with every request and child screen.
     */
    fun initViews() {
        if (intent != null) {
            if (intent.hasExtra("teamId")) {
                teamId = intent.extras!!.getInt("teamId")
            }
            if (intent.hasExtra("team_name")) {
                teamName = intent.extras!!.getString("team_name") as String
            }
        }
        binding.recyclerView.setPadding(0, 0, 0, 0)
        // Shown here by default; loadExpenses later hides it when canCreateExpense is false.
        binding.createExpenseButton.visibility = View.VISIBLE
        binding.createExpenseButton.text = getString(R.string.create_expense)
        binding.containerView.setBackgroundColor(
            ContextCompat.getColor(this, R.color.white)
        )
    }

    private fun sendExpenseNotification(expenseId: Int) {
        // A negative id, such as the -1 default from the add result, sends nothing.
        if (expenseId < 0) return
        // The request body carries team_id and expense_id as a JSON object.
        val request = JsonObject()
        request.addProperty("team_id", teamId)
        request.addProperty("expense_id", expenseId)
        AppLogger.logMessage("sendExpenseNotification request $request")
        val requestCall = NorviRex.apiService.sendExpenseNotification(
            AppUtils.getDeviceId(this@CricPayExpensesActivityKt),
            NorviRex.getInstance().accessToken2, request
        )
        ApiClient.enqueue(
            "sendExpenseNotification", requestCall,
            SendNotificationCallback(
                AppUtils.showProgressDialog(this@CricPayExpensesActivityKt, true), this@CricPayExpensesActivityKt
            )
        )
    }

    /**
     * Dismisses the progress dialog, then shows either the error message or the server's message.
     */
    private class SendNotificationCallback(
        private val dialog: Dialog,
        private val activity: CricPayExpensesActivityKt
    ) : ApiCallback() {
        override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
            AppUtils.dismissProgressDialog(dialog)
            if (errorResponse != null) {
                AppLogger.logMessage("sendExpenseNotification err $errorResponse")
                val message = errorResponse.message
                DialogUtils.showErrorMessage(activity, message)
            } else {
                try {
                    AppLogger.logMessage("sendExpenseNotification response ${baseResponse?.jsonObject}")
                    if (baseResponse?.jsonObject != null) {
                        // optString returns an empty string for a missing key rather than null, so
                        // the success dialog is shown even when the server sends no message.
                        val serverMessage = baseResponse.jsonObject.optString("message")
                        if (serverMessage != null) {
                            DialogUtils.showSuccessMessage(activity, serverMessage)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * paidByName is placed into the success message. A click on btnAction sends the notification,
     * and any other click does nothing here.
     */
    private fun showExpenseAddedDialog(expenseId: Int, paidByName: String) {
        val listener = View.OnClickListener { v ->
            if (v.id == R.id.btnAction) {
                sendExpenseNotification(expenseId)
            }
        }
        AppUtils.showAlertDialog(
            this, getString(R.string.title_success),
            getString(R.string.msg_expense_added_successfully, paidByName),
            "", true, 2, getString(R.string.yes_notify_them),
            getString(R.string.no_its_fine), listener, false
        )
    }

    /**
     * Both buttons finish the screen. The positive button opens the system notification settings,
     * and the negative button stores the current time under the nudge-time preference key.
     */
    private fun showNotificationNudge() {
        val pushNotificationListener = View.OnClickListener { v ->
            when (v.id) {
                R.id.btnPositive -> {
                    AppUtils.openNotificationSettings(this@CricPayExpensesActivityKt)
                    finish()
                    try {
                        AnalyticsTracker.getInstance(this@CricPayExpensesActivityKt).logEvent("turn_on_noti_cric_pay")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                R.id.btnNegative -> {
                    PreferenceManager
                        .getInstance(this@CricPayExpensesActivityKt, Constants.PREF_NAME)
                        .putLong(
                            "key_last_notification_dialog_nudge_time",
                            System.currentTimeMillis()
                        )
                    finish()
                }
            }
        }

        AppUtils.showImageDialog(
            this@CricPayExpensesActivityKt, R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.cric_pay_notification_nudge_msg),
            getString(R.string.sure),
            getString(R.string.not_now),
            pushNotificationListener
        )
    }
}
