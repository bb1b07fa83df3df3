/*
 * onCreate reads the team id, wires the date picker and the Next check, and then starts
 * loadTeamPlayers. Next forwards the members that this load puts into players, so Next refuses to
 * go on until the load has filled that list. calendar holds the picked date, and expenseDate
 * formats it both for the label and for the extra sent on. The split screen is started through
 * splitLauncher, whose callback is the only place this screen sets a result and closes. A split
 * that is not confirmed leaves this form open with its inputs.
 */
package com.norvirex.norvirex.team

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.DialogUtils
import com.microsoft.clarity.z6.v
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.TeamPlayers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A new CricPay expense of a team (extra teamId), paid by the signed-in user: title, description,
 * amount, the payer's UPI id and the date here, then the team's members (getTeamPlayers) to split it
 * between (SplitExpensesActivityKt, "extra_player"). The new expense's id and the payer's name go back
 * with RESULT_OK.
 */
class AddTeamExpenseActivityKt : BaseActivity() {

    /**
     * Stays 0 when the "teamId" extra is missing, and is sent as the string "0" in the members
     * request.
     */
    private var teamId = 0
    private val players = ArrayList<TeamPlayers>()
    /**
     * Starts at the current day. Only its year, month and day are changed, by the picker.
     */
    private val calendar: Calendar = Calendar.getInstance()

    /**
     * This is registered in a property initializer so that it exists before the activity starts,
     * as the activity result API requires.
     */
    private val splitLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // When the split screen returns no intent, an empty one is used, so "paidByName" still
            // reaches the caller.
            val data = result.data ?: Intent()
            // Without a signed-in user the name sent back is "".
            data.putExtra("paidByName", NorviRex.getInstance().currentUser?.name ?: "")
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_team_expense)
        title = getString(R.string.create_expense)
        teamId = intent.getIntExtra("teamId", 0)
        val edtTitle = findViewById<EditText>(R.id.edtExpenseTitle)
        val edtDescription = findViewById<EditText>(R.id.edtExpenseDescription)
        val edtAmount = findViewById<EditText>(R.id.edtExpenseAmount)
        val edtUpiId = findViewById<EditText>(R.id.edtPayerUpiId)
        val tvDate = findViewById<TextView>(R.id.tvExpenseDate)
        tvDate.text = expenseDate()
        tvDate.setOnClickListener {
            // The picker opens on the date already chosen. Both the picker's month and
            // Calendar.set use 0-based months, so the value passes through unchanged.
            DatePickerDialog(this, { _, year, month, day ->
                calendar.set(year, month, day)
                tvDate.text = expenseDate()
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
        findViewById<Button>(R.id.btnNext).setOnClickListener {
            // "12.5" parses to 12.5 and passes. "", "abc" and "12,5" give null, and "0" or "-3"
            // fail the <= 0.0 test; each of these shows the same error dialog.
            val amount = edtAmount.text.toString().toDoubleOrNull()
            if (edtTitle.text.toString().isBlank() || amount == null || amount <= 0.0) {
                DialogUtils.showErrorMessage(this, getString(R.string.error_expense_details))
                return@setOnClickListener
            }
            val upiId = edtUpiId.text.toString().trim()
            // The only check on the UPI id is that it contains '@': "name@bank" passes, while
            // "name" puts an error on the field.
            if (!upiId.contains("@")) {
                edtUpiId.error = getString(R.string.err_enter_valid_upi_id)
                return@setOnClickListener
            }
            // The list is still empty while the members request is running, after it failed, or
            // when the team has no members, so Next stops here in each of those cases.
            if (players.isEmpty()) {
                DialogUtils.showErrorMessage(this, getString(R.string.error_no_team_members))
                return@setOnClickListener
            }
            val intent = Intent(this, SplitExpensesActivityKt::class.java)
            intent.putExtra("teamId", teamId)
            intent.putExtra("paidById", NorviRex.getInstance().currentUser?.userId ?: 0)
            intent.putExtra("amount", amount)
            intent.putExtra("extraTitle", edtTitle.text.toString())
            intent.putExtra("extraDescription", edtDescription.text.toString())
            intent.putExtra("extraVPA", upiId)
            // The date is formatted again at the moment Next is pressed, so it matches the label.
            intent.putExtra("extra_init_date", expenseDate())
            intent.putParcelableArrayListExtra("extra_player", ArrayList(players))
            splitLauncher.launch(intent)
            AppUtils.applyActivityTransition(this, true)
        }
        loadTeamPlayers()
    }

    /**
     * Locale.US keeps the digits ASCII. The MM in the pattern is 1-based, unlike Calendar.MONTH.
     */
    private fun expenseDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)

    /**
     * The team's members, to split the expense between.
     */
    private fun loadTeamPlayers() {
        val dialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b("get_team_player", NorviRex.apiService.getTeamPlayers(v.m4(this),
            NorviRex.getInstance().accessToken2, teamId.toString(), 0, 100), object : n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                v.b2(dialog)
                if (err != null) {
                    DialogUtils.showErrorMessage(this@AddTeamExpenseActivityKt, err.message)
                    return
                }
                // The list is cleared before the array is checked for null, so an answer without
                // an array leaves players empty and Next refuses to go on.
                players.clear()
                val array = response?.jsonArray ?: return
                val gson = Gson()
                for (i in 0 until array.length()) {
                    // Each org.json element is turned into a string and mapped by Gson onto
                    // TeamPlayers field names.
                    players.add(gson.fromJson(array.getJSONObject(i).toString(), TeamPlayers::class.java))
                }
            }
        })
    }
}
