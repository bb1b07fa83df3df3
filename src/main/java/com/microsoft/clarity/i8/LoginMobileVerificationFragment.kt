package com.microsoft.clarity.i8

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.LoginFlowData
import com.norvirex.norvirex.onboarding.LoginActivity
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.z6.v
import java.util.concurrent.TimeUnit

/**
 * Login step that takes the country code and mobile number and asks the server to send a
 * verification code to it; on success the code timer starts and the code step opens.
 */
class LoginMobileVerificationFragment : Fragment() {
    private lateinit var etCountryCode: EditText
    private lateinit var etMobile: EditText
    private lateinit var tvTimer: TextView
    private lateinit var btnSendOtp: Button

    /** Data of the login flow, carried on to the code step. */
    private var loginFlowData = LoginFlowData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_login_mobile_verification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        etCountryCode = view.findViewById(R.id.etCountryCode)
        etMobile = view.findViewById(R.id.etMobile)
        tvTimer = view.findViewById(R.id.tvTimer)
        btnSendOtp = view.findViewById(R.id.btnSendOtp)
        btnSendOtp.setOnClickListener { sendOtp() }
    }

    /**
     * Timer tick from LoginActivity. While a code sent earlier is still running, no new code can be
     * asked for; the remaining time is shown until the timer finishes.
     */
    fun r0(finished: Boolean, millisUntilFinished: Long) {
        if (view == null) return
        if (finished) {
            tvTimer.visibility = View.GONE
            btnSendOtp.isEnabled = true
        } else {
            tvTimer.visibility = View.VISIBLE
            tvTimer.text = getString(R.string.login_send_again_in, formatTime(millisUntilFinished))
            btnSendOtp.isEnabled = false
        }
    }

    private fun sendOtp() {
        val countryCode = etCountryCode.text.toString().trim()
        val mobile = etMobile.text.toString().trim()
        if (countryCode.isEmpty()) {
            etCountryCode.error = getString(R.string.login_error_country_code)
            etCountryCode.requestFocus()
            return
        }
        if (mobile.isEmpty()) {
            etMobile.error = getString(R.string.login_error_mobile_number)
            etMobile.requestFocus()
            return
        }
        v.a2(requireActivity(), etMobile)

        // The button stays off while the request is on its way, so one tap sends one code.
        btnSendOtp.isEnabled = false
        val request = JsonObject()
        request.addProperty("country_code", countryCode)
        request.addProperty("mobile", mobile)
        val call = NorviRex.apiService.sendMobileOtp(v.m4(requireActivity()), request)
        com.microsoft.clarity.d7.a.b("login_send_otp", call, object : n() {
            override fun a(errorResponse: ErrorResponse?, response: BaseResponse?) {
                val loginActivity = activity as? LoginActivity ?: return
                if (errorResponse != null) {
                    showRefusal(btnSendOtp, errorResponse)
                    return
                }
                loginFlowData.countryCode = countryCode
                loginFlowData.mobile = mobile
                // The typed code's stored country (a fresh install has none: the verified user's own is
                // taken once the code is checked).
                loginFlowData.countryId = NorviRex.getInstance().databaseHelper.countries
                    .firstOrNull { it.countryCode == countryCode }?.pk_CountryId
                loginActivity.startOtpTimer(countryCode + mobile)
                openOtpVerification()
            }
        })
    }

    private fun openOtpVerification() {
        openStep(LoginOTPVerificationFragment(), loginFlowData)
    }

    companion object {
        /** Remaining time as mm:ss, e.g. 65000 ms gives "01:05". */
        fun formatTime(millis: Long): String {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes)
            return String.format("%02d:%02d", minutes, seconds)
        }
    }
}
