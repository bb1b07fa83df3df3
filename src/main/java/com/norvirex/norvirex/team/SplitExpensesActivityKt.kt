/*
 * Collects how a team expense is split among players and posts it to the server, either as a new
 * expense or as an update to one passed in. Intent extras supply the total, payer, metadata and
 * players. loadIntentData sorts the players, builds the adapter and, when editing, restores the
 * earlier split. Listeners keep the adapter's selectedPlayers, equalSplit flag and per-person
 * share in step with row taps, the select-all box, the split-type spinner and a name search. On
 * submit, validateSplit must pass before buildExpenseJson assembles the body and submitExpense
 * sends it; the callback returns the expense id as the activity result.
 */
package com.norvirex.norvirex.team

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.ExpenseModel
import com.norvirex.norvirex.model.TeamPlayers
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.microsoft.clarity.analytics.AnalyticsTracker
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.databinding.ActivitySplitExpensesBinding
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.DialogUtils
import org.json.JSONException
import java.util.ArrayList
import java.util.Comparator
import java.util.Locale

/**
 * All data comes from the intent once in onCreate; players stays the full unfiltered list while
 * the adapter may show a search-filtered subset of it.
 */
class SplitExpensesActivityKt : BaseActivity() {
    private lateinit var binding: ActivitySplitExpensesBinding
    /**
     * teamId is sent as mapping_id and paidById as paid_by_user_id; both stay 0 when the extra is
     * absent.
     */
    private var teamId = 0
    private var paidById = 0
    /**
     * Total to split: shown in the title, passed to the adapter and compared against the sum of
     * unequal shares in validateSplit.
     */
    private var amount: Double = 0.0
    private var players: ArrayList<TeamPlayers> = arrayListOf()
    /**
     * True only when every player in players is selected; flipped by toggleSelectAll and
     * recomputed after each row toggle.
     */
    var selectAll: Boolean = false
    /**
     * These four strings default to empty when their extra is missing and are copied unchanged
     * into the request body.
     */
    private var extraTitle = ""
    private var extraDescription = ""
    private var extraVPA = ""
    private var expenseDate = ""
    private var adapter: SplitExpensesAdapterKt? = null
    /**
     * Non-null only when editing; its id becomes expense_id and its saved splits pre-select rows.
     */
    private var expense: ExpenseModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplitExpensesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.elevation = 0F
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Intent data is loaded first so the adapter and the restored spinner position exist
        // before the listeners are attached.
        loadIntentData()
        setupListeners()
    }

    fun loadIntentData() {
        // The button starts as create and is relabelled to update only when expenseData is
        // present.
        binding.btnSubmit.visibility = View.VISIBLE
        binding.btnSubmit.text = getString(R.string.create_expense)
        if (intent != null) {
            if (intent.hasExtra("teamId")) {
                teamId = intent.extras!!.getInt("teamId")
            }
            if (intent.hasExtra("paidById")) {
                paidById = intent.extras!!.getInt("paidById")
            }
            if (intent.hasExtra("amount")) {
                amount = intent.extras!!.getDouble("amount")
            }
            if (intent.hasExtra("extraTitle")) {
                extraTitle = intent.extras!!.getString("extraTitle", "")
            }
            if (intent.hasExtra("extraDescription")) {
                extraDescription = intent.extras!!.getString("extraDescription", "")
            }
            if (intent.hasExtra("extraVPA")) {
                extraVPA = intent.extras!!.getString("extraVPA", "")
            }
            if (intent.hasExtra("extra_init_date")) {
                expenseDate = intent.extras!!.getString("extra_init_date", "")
            }

            if (intent.hasExtra("extra_player")) {
                players = intent.extras!!.getParcelableArrayList("extra_player")!!
            }

            // With no players no adapter is built, so every later adapter?. call does nothing and
            // validateSplit reports that nobody is selected.
            if (players.isNotEmpty()) {
                if (players.size > 1) {
                    // Sorts the same list object that the adapter receives, so the adapter shows
                    // players in this order.
                    players.sortWith(PlayedLastMatchComparator())
                }
                adapter =
                    SplitExpensesAdapterKt(R.layout.raw_split_between, players, amount)
                if (intent.hasExtra("expenseData")) {
                    binding.btnSubmit.text = getString(R.string.update_expense)
                    val extras = intent.extras
                    expense = extras?.getParcelable("expenseData")
                    // Position 0 means EQUALLY and 1 anything else; the spinner listener and
                    // buildExpenseJson use the same mapping.
                    binding.spinnerSplitType.setSelection(if (expense?.splitType != "EQUALLY") 1 else 0)
                    adapter?.equalSplit = expense?.splitType == "EQUALLY"
                    // Each saved split user is matched to a player by id; that player gets the
                    // saved amount as text, is marked selected and is added to selectedPlayers.
                    for (pp in expense?.splitUsers!!) {
                        for ((i, player) in players.withIndex()) {
                            if (pp?.splitUserId == player.playerId) {
                                players[i].perPersonAmount = pp?.splitUserAmount.toString()
                                players[i].isSelected = true
                                adapter?.selectedPlayers?.add(players[i])
                            }
                        }
                    }
                    // In an equal split the first saved user's amount is taken as the share for
                    // everyone; with no saved users the share is left unchanged.
                    if (expense != null && expense?.splitType == "EQUALLY") {
                        if (!expense?.splitUsers.isNullOrEmpty())
                            adapter?.perPersonShare = expense?.splitUsers?.get(0)?.splitUserAmount
                                ?: 0.0
                    }
                }
                binding.rvPlayers.adapter = adapter
            }
            // The amount is formatted with Double.toString, so 250 appears as 250.0.
            title =
                getString(
                    R.string.split_amount_between,
                    NorviRex.getInstance().database.userName,
                    amount.toString()
                )
        }
    }

    /**
     * Puts players with isPlayedLastMatch true first: compareValues orders false before true, and
     * swapping a and b reverses that. The sort is stable, so ties keep their incoming order.
     */
    class PlayedLastMatchComparator : Comparator<TeamPlayers> {
        override fun compare(a: TeamPlayers, b: TeamPlayers): Int =
            compareValues(b.isPlayedLastMatch, a.isPlayedLastMatch)
    }

    /**
     * The analytics call is wrapped so that an exception from logging is caught and printed rather
     * than thrown out of the back handler.
     */
    override fun onBackPressed() {
        AppUtils.finishActivity(this)
        try {
            AnalyticsTracker.getInstance(this)
                .logEvent(
                    "cricpay_back",
                    "screenname", localClassName
                )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow takes the same path as the back button, including the analytics
            // event.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        ApiClient.cancelRequests("getExpenseList")
        super.onStop()
    }

    fun setupListeners() {
        binding.rvPlayers.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View?,
                position: Int,
            ) {
                super.onItemChildClick(adapter, view, position)

                if (view != null) {
                    // Only these child views toggle selection, so taps on other parts of the row,
                    // such as the amount field, do not.
                    if (view.id == R.id.cbFilterCheck || view.id == R.id.imgPlayerLogo || view.id == R.id.tvPlayerName || view.id == R.id.tvLastMatchPlayed) {
                        // position indexes adapter.data, which is the filtered list while a search
                        // is active, so the player is read from there rather than from players.
                        val player = this@SplitExpensesActivityKt.adapter!!.data[position]

                        this@SplitExpensesActivityKt.adapter?.toggleSelection(position, player)
                        // Compares against the full players list, e.g. 5 selected of 5 checks the
                        // box, 4 of 5 clears it.
                        selectAll = players.size == this@SplitExpensesActivityKt.adapter?.selectedPlayers?.size
                        binding.cbSelectAll.isChecked = selectAll
                        binding.cbSelectAll.text =
                            if (selectAll) getString(R.string.unselect_all) else getText(R.string.select_all)
                    }
                }
            }

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int,
            ) {
            }
        })
        binding.btnSubmit.setOnClickListener {
            // Validation runs first because buildExpenseJson dereferences adapter.selectedPlayers
            // with !! and needs at least one selection.
            if (validateSplit()) {
                val json = buildExpenseJson()
                submitExpense(json)
            }
        }
        binding.spinnerSplitType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    pos: Int,
                    id: Long,
                ) {
                    // Switching mode recomputes the shared amount and redraws every row so shown
                    // amounts match the new mode.
                    adapter?.equalSplit = pos == 0
                    adapter?.updatePerPersonShare()
                    adapter?.notifyDataSetChanged()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }

        binding.etSearch.addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(text: Editable) {
                // Filtering starts at two non-blank characters; the trim drops spaces and control
                // characters. Shorter input restores the full players list.
                if(binding.etSearch.text.toString().trim { it <= ' ' }.length >= 2){
                    if(adapter != null) {
                        val filteredList: ArrayList<TeamPlayers>? = filterPlayers(binding.etSearch.text.toString())
                        adapter?.setNewData(filteredList)
                        adapter?.notifyDataSetChanged()
                    }
                }else{
                    if(adapter != null) {
                        adapter?.setNewData(players)
                        adapter?.notifyDataSetChanged()
                        // The clear icon is enabled for one-character input and disabled again
                        // once the field is blank.
                        binding.ivClear.setImageResource(R.drawable.ic_clear_enabled)

                        if(binding.etSearch.text.toString().trim { it <= ' ' }.isEmpty()){
                            binding.ivClear.setImageResource(R.drawable.ic_clear_disabled)
                        }
                    }
                }
            }
        })

        // After toggling, the label names the action the next click will perform.
        binding.cbSelectAll.setOnClickListener {
            toggleSelectAll()
            binding.cbSelectAll.text =
                if (selectAll) getString(R.string.unselect_all) else getText(R.string.select_all)
        }
    }

    /**
     * The body is logged and a progress dialog shown; the callback dismisses the dialog whatever
     * the outcome.
     */
    fun submitExpense(json: JsonObject) {
        AppLogger.log("createExpense request " + json)
        val dialog = AppUtils.showProgressDialog(this, true)
        ApiClient.execute(
            "add_player_to_team",
            NorviRex.apiService.createExpense(
                AppUtils.getAccessToken(this),
                NorviRex.getInstance().accessToken2,
                json,
            ),
            CreateExpenseCallback(dialog, this),
        )
    }


    /**
     * Keeps the dialog and activity so the response can close the progress dialog and finish the
     * screen.
     */
    class CreateExpenseCallback(
        private val dialog: Dialog,
        private val activity: SplitExpensesActivityKt,
    ) : ApiCallback() {
        override fun onResponse(error: ErrorResponse?, response: BaseResponse?) {
            AppUtils.dismissDialog(dialog)
            // On error the message is shown and the screen stays open, so the user can correct and
            // resubmit.
            if (error != null) { // failure
                AppLogger.log("createExpense err " + error)
                DialogUtils.showMessage(activity, error.message)
            } else { // success
                val jb = response?.jsonObject
                AppLogger.log("createExpense response " + jb)
                try {

                    // The expense id from the response is handed back to the caller together with
                    // RESULT_OK.
                    val intent = Intent().apply {
                        putExtra("expenseId", jb?.optInt("expense_id"))
                    }
                    activity.setResult(RESULT_OK,intent)
                    activity.finish()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Selecting marks every player and adds each one to selectedPlayers; unselecting clears every
     * flag and empties selectedPlayers. The share is then recomputed for the new count.
     */
    fun toggleSelectAll() {
        selectAll = !selectAll
        for (player in players) {
            player.isSelected = selectAll
            if (selectAll) {
                // The contains check stops players already picked individually from being added a
                // second time.
                if (!adapter?.selectedPlayers!!.contains(player)) {
                    adapter?.selectedPlayers?.add(player)
                }
            } else adapter?.selectedPlayers?.clear()
        }
        adapter?.updatePerPersonShare()
        adapter?.notifyDataSetChanged()
        binding.cbSelectAll.isChecked = selectAll
    }

    /**
     * Checks in order: at least one player selected, no selected row left without an amount, and
     * for an unequal split the amounts total the expense.
     */
    fun validateSplit(): Boolean {
        AppUtils.hideKeyboard(this)
        if (adapter?.selectedPlayers.isNullOrEmpty()) {
            DialogUtils.showMessage(this, getString(R.string.please_select_one_use_to_split))
            return false
        }

        adapter?.let { adp ->
            for ((index, player) in adp.data.withIndex()) {
                // The first selected row with a blank amount is scrolled to and named in the
                // message, and validation stops there.
                if (player.isSelected) {
                    if (player.perPersonAmount.isNullOrEmpty()) {
                        binding.rvPlayers.layoutManager?.scrollToPosition(index)
                        // Focus the amount field once the list has scrolled to the row
                        binding.rvPlayers.post {
                            val view = adapter?.getViewByPosition(binding.rvPlayers, index, R.id.edtAmount) as EditText?
                            view?.requestFocus()
                        }

                        DialogUtils.showMessage(
                            this,
                            getString(R.string.enter_expense_amount, player.name)
                        )
                        return false
                    }
                }
            }
        }


        // Only the unequal mode sums row amounts; text that does not parse counts as 0.0. Both
        // sides go through DialogUtils.round with 3, so the totals are compared at the same
        // precision.
        if (binding.spinnerSplitType.selectedItemPosition == 1) {
            var total = 0.0
            for (player in adapter?.selectedPlayers!!) {
                total += player?.perPersonAmount?.toDoubleOrNull() ?: 0.0
            }
            if (DialogUtils.round(total,3) != DialogUtils.round(amount,3)) {
                DialogUtils.showMessage(this, getString(R.string.amount_miss_match))
                return false
            }
        }
        return true
    }

    fun buildExpenseJson(): JsonObject {
        val root = JsonObject()
        // expense_id 0 stands for a new expense; otherwise the edited expense's id is sent.
        root.addProperty("expense_id", if (expense == null) 0 else expense?.expenseId)
        root.addProperty("amount", amount)
        root.addProperty("title", extraTitle)
        root.addProperty("description", extraDescription)
        root.addProperty("payer_upi_id", extraVPA)
        root.addProperty("expense_date", expenseDate)
        root.addProperty("mapping_id", teamId)
        root.addProperty("mapping_type", "TEAM")
        // The split type comes from the spinner position, matching the mapping used when restoring
        // an expense.
        root.addProperty("split_type", if (binding.spinnerSplitType.selectedItemPosition == 0) "EQUALLY" else "UNEQUALLY")
        root.addProperty("paid_by_user_id", paidById)

        val splitArray = JsonArray()
        for (player in adapter?.selectedPlayers!!) {
            // Rows whose text parses to zero or below, or does not parse, are left out; e.g.
            // amounts "50", "0" and "abc" send only the first.
            val ppa = player.perPersonAmount.toDoubleOrNull() ?: 0.0
            if (ppa > 0.0) {
                val splitObj = JsonObject()
                splitObj.addProperty(
                    "split_amount",
                    if (binding.spinnerSplitType.selectedItemPosition == 0) {
                        adapter?.perPersonShare.toString()
                    } else {
                        player.perPersonAmount
                    }
                )
                splitObj.addProperty("user_id", player.playerId)
                splitArray.add(splitObj)
            }
        }
        // split_users holds only the players that passed the positive-amount check above.
        root.add("split_users", splitArray)

        return root
    }

    /**
     * Case-insensitive substring match on name using Locale.ROOT, so results do not depend on the
     * device locale; matches keep their order from players.
     */
    private fun filterPlayers(query: String): ArrayList<TeamPlayers> {
        val lower = query.lowercase(Locale.ROOT)
        val filtered = ArrayList<TeamPlayers>()
        for (player in players) {
            if (player.name.lowercase(Locale.ROOT).contains(lower)) {
                filtered.add(player)
            }
        }
        return filtered
    }

}
