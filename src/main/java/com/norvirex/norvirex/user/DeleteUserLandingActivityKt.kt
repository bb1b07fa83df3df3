package com.norvirex.norvirex.user

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.norvirex.norvirex.R

/**
 * The landing of the account deletion, opened from the profile for a result: it tells what deleting
 * removes and opens the deletion sheet (DeleteAccountDialogFragment), which checks the one-time code
 * and finishes this screen with RESULT_OK once the account is deleted.
 */
class DeleteUserLandingActivityKt : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete_user_landing)
        setTitle(R.string.delete_account)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<Button>(R.id.btnDeleteAccount).setOnClickListener {
            DeleteAccountDialogFragment.newInstance().show(supportFragmentManager, "delete_account")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
