package com.norvirex.norvirex.user

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonObject
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.login.VerificationActivity
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.z6.v

/**
 * Changing the signed-in user's mobile number, opened from the profile editor: the new number goes to
 * the server with the stored country code (updateUserMobileNumber), which sends it a code; the code is
 * checked in VerificationActivity's change-number flow, which then keeps the number for the user.
 */
class ChangeNumberActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_number)
        setTitle(R.string.change_mobile_number_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val edtNewMobile = findViewById<EditText>(R.id.edtNewMobile)
        findViewById<Button>(R.id.btnUpdateMobile).setOnClickListener {
            val mobile = edtNewMobile.text.toString().trim()
            if (v.l2(mobile)) {
                edtNewMobile.error = getString(R.string.change_mobile_number_empty)
            } else {
                updateMobile(mobile)
            }
        }
    }

    private fun updateMobile(mobile: String) {
        val user = NorviRex.getInstance().currentUser ?: return
        val postParam = JsonObject()
        postParam.addProperty("country_code", user.countryCode)
        postParam.addProperty("mobile", mobile)
        val progressDialog = v.O3(this, true)
        val call = NorviRex.apiService.updateUserMobileNumber(v.m4(this), NorviRex.getInstance().accessToken2, postParam)
        com.microsoft.clarity.d7.a.b("update_user_mobile", call, object : n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                v.b2(progressDialog)
                if (err != null) {
                    v.T3(this@ChangeNumberActivity, err.message, 1, false)
                    return
                }
                // The server sent a code to the new number: it is kept for the user only once
                // VerificationActivity has checked that code (verifyChangeNumberOtp).
                val intent = Intent(this@ChangeNumberActivity, VerificationActivity::class.java)
                intent.putExtra("extra_is_change_number_flow", true)
                intent.putExtra("phone_no", mobile)
                intent.putExtra("country_code", user.countryCode)
                intent.putExtra("extra_country_id", user.countryId)
                val data = response?.data as? JsonObject
                val otp = if (data != null && data.has("message")) v.N(data.get("message").asString, "\\d{5}") else null
                if (otp != null) {
                    intent.putExtra("otp_from_api_response", otp)
                }
                startActivity(intent)
                finish()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
