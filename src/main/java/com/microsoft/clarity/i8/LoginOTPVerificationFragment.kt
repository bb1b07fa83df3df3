package com.microsoft.clarity.i8

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.login.ProfileActivity
import com.norvirex.norvirex.login.ResetPinActivity
import com.norvirex.norvirex.login.SignUpActivity
import com.norvirex.norvirex.model.LoginFlowData
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.onboarding.LoginActivity
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.z6.b
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v

/**
 * Login step that takes the five-digit code sent to the mobile number and verifies it. A verified
 * new user goes on to the profile step, anyone else to the home screen.
 */
class LoginOTPVerificationFragment : Fragment() {
    private lateinit var etOtp: EditText
    private lateinit var tvTimer: TextView
    private lateinit var tvResend: TextView
    private lateinit var btnVerify: View
    private var loginFlowData = LoginFlowData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_login_otp_verification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        etOtp = view.findViewById(R.id.etOtp)
        tvTimer = view.findViewById(R.id.tvTimer)
        tvResend = view.findViewById(R.id.tvResend)
        arguments?.getParcelable<LoginFlowData>("extra_login_data")?.let { loginFlowData = it }
        view.findViewById<TextView>(R.id.tvSentTo).text =
            getString(R.string.login_otp_sent_to, "${loginFlowData.countryCode} ${loginFlowData.mobile}")

        // A complete five-digit code, typed or filled from the SMS, is verified at once.
        etOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.length == 5 && btnVerify.isEnabled) {
                    verifyOtp()
                }
            }
        })
        btnVerify = view.findViewById(R.id.btnVerify)
        btnVerify.setOnClickListener { verifyOtp() }
        tvResend.setOnClickListener { resendOtp() }
    }

    /**
     * Timer tick from LoginActivity: the remaining time shows until the timer finishes, and only
     * then can a new code be asked for.
     */
    fun i0(finished: Boolean, millisUntilFinished: Long) {
        if (view == null) return
        if (finished) {
            tvTimer.visibility = View.GONE
            tvResend.isEnabled = true
        } else {
            tvTimer.visibility = View.VISIBLE
            tvTimer.text = getString(R.string.login_resend_in, LoginMobileVerificationFragment.formatTime(millisUntilFinished))
            tvResend.isEnabled = false
        }
    }

    /**
     * Fills the code read from the SMS (LoginActivity.fillOtp); a complete code is then verified.
     */
    fun c0(otp: String) {
        if (view == null) return
        etOtp.setText(otp)
    }

    private fun codeRequest(): JsonObject {
        val request = JsonObject()
        request.addProperty("country_code", loginFlowData.countryCode)
        request.addProperty("mobile", loginFlowData.mobile)
        return request
    }

    private fun resendOtp() {
        // Off until the new code's timer finishes, or at once again if the request fails.
        tvResend.isEnabled = false
        val call = NorviRex.apiService.reSendMobileOtp(v.m4(requireActivity()), codeRequest())
        com.microsoft.clarity.d7.a.b("login_resend_otp", call, object : n() {
            override fun a(errorResponse: ErrorResponse?, response: BaseResponse?) {
                val loginActivity = activity as? LoginActivity ?: return
                if (errorResponse != null) {
                    showRefusal(tvResend, errorResponse)
                    return
                }
                loginActivity.startOtpTimer(loginFlowData.countryCode + loginFlowData.mobile)
            }
        })
    }

    private fun verifyOtp() {
        val otp = etOtp.text.toString().trim()
        if (otp.isEmpty()) {
            etOtp.error = getString(R.string.login_error_otp)
            etOtp.requestFocus()
            return
        }
        v.a2(requireActivity(), etOtp)

        // Off while the code is checked, so a typed code and a tap do not check it twice.
        btnVerify.isEnabled = false
        val request = codeRequest()
        request.addProperty("otp", otp)
        val call = NorviRex.apiService.verifyMobileOtp(v.m4(requireActivity()), request)
        com.microsoft.clarity.d7.a.b("login_verify_otp", call, object : n() {
            override fun a(errorResponse: ErrorResponse?, response: BaseResponse?) {
                val loginActivity = activity as? LoginActivity ?: return
                if (errorResponse != null) {
                    showRefusal(btnVerify, errorResponse)
                    return
                }
                // The user is stored with its access token, so the app starts logged in from now on.
                val data = response!!.data as JsonObject
                data.addProperty("access_token", response.accessToken)
                NorviRex.getInstance().saveCurrentUser(data)
                // Kept where the profile step reads it for its cities: the typed code's stored country,
                // else the verified user's (0 when the answer carries none), else the app's default.
                loginFlowData.countryId = loginFlowData.countryId
                    ?: NorviRex.getInstance().getCurrentUser().countryId.takeIf { it > 0 } ?: SignUpActivity.DEFAULT_COUNTRY_ID
                r.f(loginActivity, b.m).p("pref_country_id", loginFlowData.countryId!!)
                loginActivity.cancelOtpTimer()

                if (response.jsonObject.optBoolean("is_new")) {
                    loginFlowData.setNewUser(1)
                    openProfile(loginActivity)
                } else {
                    // A returning user without a PIN (is_pin 0) chooses one first; ResetPinActivity
                    // then opens home.
                    loginFlowData.setPin(response.jsonObject.optInt("is_pin", 1))
                    val setPin = loginFlowData.isPin() == 0
                    val intent = Intent(loginActivity, if (setPin) ResetPinActivity::class.java else NewsFeedActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra("is_set_pin", setPin)
                    startActivity(intent)
                    loginActivity.finish()
                }
            }
        })
    }

    /**
     * The new user's profile step (city, skills, then the PIN sheet and players to follow), opened
     * as the other sign-in path opens it.
     */
    private fun openProfile(loginActivity: LoginActivity) {
        val intent = Intent(loginActivity, ProfileActivity::class.java)
        intent.putExtra("phone_no", loginFlowData.mobile)
        intent.putExtra("country_code", loginFlowData.countryCode)
        intent.putExtra("new_user", true)
        intent.putExtra("extra_country_id", loginFlowData.countryId)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        loginActivity.finish()
    }
}
