package com.norvirex.norvirex.team

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.DialogUtils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R

/**
 * A new CricPay expense of a team (extra teamId), paid by the signed-in user: title, description and
 * amount here, then the members to split it between (SplitExpensesActivityKt). The new expense's id
 * and the payer's name go back with RESULT_OK.
 */
class AddTeamExpenseActivityKt : BaseActivity() {

    private var teamId = 0

    private val splitLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data ?: Intent()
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
        findViewById<Button>(R.id.btnNext).setOnClickListener {
            val amount = edtAmount.text.toString().toDoubleOrNull()
            if (edtTitle.text.toString().isBlank() || amount == null || amount <= 0.0) {
                DialogUtils.showErrorMessage(this, getString(R.string.error_expense_details))
                return@setOnClickListener
            }
            val intent = Intent(this, SplitExpensesActivityKt::class.java)
            intent.putExtra("teamId", teamId)
            intent.putExtra("paidById", NorviRex.getInstance().currentUser?.userId ?: 0)
            intent.putExtra("amount", amount)
            intent.putExtra("extraTitle", edtTitle.text.toString())
            intent.putExtra("extraDescription", edtDescription.text.toString())
            splitLauncher.launch(intent)
            AppUtils.applyActivityTransition(this, true)
        }
    }
}
