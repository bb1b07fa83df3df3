/*
 * Runs a two-step mobile check. The typed phone number is posted with the email, country and
 * intent values to sendMobileOtp, and SignInOtpCallback then switches the screen to code entry.
 * The code is posted to verifyMobileOtp and handled by VerifyOtpSessionCallback. Skipping posts
 * the same identity fields to signInUser through VerifyOtpCallback instead. The callbacks write
 * back into this activity's public fields and call its public methods to change the view and
 * navigate. The countdown started through NorviRex reaches the screen as local broadcasts, which
 * are received only between onResume and onPause.
 */
package com.norvirex.norvirex.login

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.o7.e2
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import java.util.concurrent.TimeUnit

/**
 * mobileNumber, countryCode, newUser and binding are read or written by the callback classes, so
 * they must stay reachable from them.
 */
class MobileVerificationActivity : BaseActivity(), View.OnClickListener {
    var progressDialog: ProgressDialog? = null

    /**
     * Set from the trimmed phone field only after validatePhoneInput passes. Sent as mobile in the
     * send, resend and verify requests, and shown in the label set by SignInOtpCallback.
     */
    var mobileNumber: String? = null
    private var email: String? = null
    var countryCode: String? = null
    /**
     * Comes from the extra_otp extra and is sent as otp by sendOtp and the skip request. verifyOtp
     * and resendOtp send the typed code instead.
     */
    private var otp: String? = null
    /**
     * Starts from the new_user extra and is overwritten by is_new from each successful reply. It
     * decides between ProfileActivity and the home screen.
     */
    var newUser = false
    private var country: Country? = null
    /**
     * Is 0 when the extra is missing. Used both to look up the Country limits and as country_id in
     * every request.
     */
    private var countryId = 0
    lateinit var binding: e2

    /**
     * Defaults that stay in force when no Country is found for countryId. onCreate overwrites both
     * limits when a country is found.
     */
    private var mobileMaxLength = 10
    private var mobileMinLength = 10

    /**
     * Returning true for Done marks the action as consumed. Any other action returns false and is
     * left to the default handling.
     */
    private fun handleEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            verifyOtp()
            true
        } else {
            false
        }
    }

    private fun handleBackClick(view: View) {
        onBackPressed()
    }

    private fun handleVerifyClick(view: View) {
        verifyOtp()
    }

    private fun handleResendClick(view: View) {
        resendOtp(null)
    }

    /**
     * The trimmed text is stored only after validation, so a rejected attempt leaves the previous
     * mobileNumber unchanged.
     */
    private fun handleSendOtpClick(view: View) {
        if (validatePhoneInput()) {
            mobileNumber = binding.g.text.toString().trim { it <= ' ' }
            sendOtp(null)
        }
    }

    /**
     * The skip request goes out first. A failure inside the try block only prints its stack trace
     * and does not affect that request.
     */
    private fun handleSkipClick(view: View) {
        verifyOtpFromLink()
        try {
            q.a(this).b("skip_link_mobile")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Added to the scroll view's tree observer in onCreate, so it runs on every global layout
     * pass, including when the keyboard opens or closes.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        adjustScrollForKeyboard()
    }

    /**
     * Estimates the space taken by the keyboard as root height minus status bar, navigation bar
     * and visible frame height. Example: root 2000, status 60, navigation 120 and frame 1820 give
     * 0, which scrolls to the top. A keyboard that shrinks the frame to 1100 gives 720, which
     * scrolls to the bottom.
     */
    private fun adjustScrollForKeyboard() {
        var navBarHeight = 0
        // Each bar height stays 0 when getIdentifier finds no such platform dimension and returns
        // 0.
        var resourceId =
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            navBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        var statusBarHeight = 0
        resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        val r = Rect()
        window.decorView.getWindowVisibleDisplayFrame(r)
        val heightDiff = (binding.s.rootView.height - (statusBarHeight
                + navBarHeight + r.height()))
        if (heightDiff <= 0) {
            binding.s.fullScroll(View.FOCUS_UP)
        } else {
            binding.s.fullScroll(View.FOCUS_DOWN)
        }
    }

    private fun scrollToBottom() {
        binding.s.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * Called once from the end of onCreate. Any code that onCreate placed in binding.f earlier is
     * therefore not seen by this watcher.
     */
    private fun setupListeners() {
        // OTP auto verify on complete
        binding.f.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Checks the length of binding.f's text rather than s. Exactly 5 characters starts
                // verifyOtp, which also happens when a callback fills in a 5-digit code with
                // setText.
                if (binding.f.text.length == 5) {
                    verifyOtp()
                }
            }
        })

        binding.f.setOnEditorActionListener { v, actionId, event ->
            handleEditorAction(v, actionId, event)
        }

        binding.r.c.setOnClickListener { view -> handleBackClick(view) }
        binding.c.setOnClickListener { view -> handleResendClick(view) }
        binding.e.setOnClickListener { view -> handleVerifyClick(view) }
        binding.b.setOnClickListener { view -> handleSendOtpClick(view) }
        binding.d.setOnClickListener { view -> handleSkipClick(view) }
    }

    /**
     * Enable or disable resend link based on timer state
     * @param enable true to enable, false to disable and show timer
     */
    fun setResendLinkState(enable: Boolean) {
        if (enable) {
            // When the link is enabled, binding.h and binding.A are hidden and binding.c is shown
            // in the link colour. When it is disabled, binding.h and binding.A are shown again and
            // binding.c stays visible but greyed and disabled.
            binding.h.clearAnimation()
            binding.h.visibility = View.GONE
            binding.c.visibility = View.VISIBLE
            binding.c.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.red_link))
            binding.c.isEnabled = true
            // binding.A is the view whose text timerReceiver sets, so the countdown disappears
            // whenever resend is enabled.
            binding.A.visibility = View.GONE
        } else {
            binding.h.visibility = View.VISIBLE
            binding.c.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.gray_divider))
            binding.c.isEnabled = false
            binding.A.visibility = View.VISIBLE
        }
    }

    /**
     * Navigate to the home screen
     */
    private fun navigateToHome() {
        try {
            q.a(this).b("link_mobile")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val intentHome = if ("1".equals("1", true)) {
            Intent(this, AssociationMainActivity::class.java)
        } else {
            v.D0(this)
        }
        // NEW_TASK together with CLEAR_TASK empties the current task before the home screen
        // starts, so back from home does not lead into this flow.
        intentHome.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intentHome)
        finish()
    }

    private fun resendOtp(captchaToken: String?) {
        // Differs from sendOtp in where otp comes from (the typed code, not the intent extra) and
        // in the dialog helper it uses. Every key and value goes through z6.a.d.
        val dialog = v.Q3(
            this@MobileVerificationActivity, getString(R.string.please_wait), false)
        val jsonObjectReq = JsonObject()
        // A failure while building the body only prints a stack trace. The request is still sent
        // with whatever properties were added before the failure.
        try {
            jsonObjectReq.addProperty(com.microsoft.clarity.z6.a.d("email"), com.microsoft.clarity.z6.a.d(email))
            jsonObjectReq.addProperty(
                com.microsoft.clarity.z6.a.d("country_id"),
                com.microsoft.clarity.z6.a.d(countryId.toString())
            )
            jsonObjectReq.addProperty(
                com.microsoft.clarity.z6.a.d("country_code"),
                com.microsoft.clarity.z6.a.d(countryCode)
            )
            jsonObjectReq.addProperty(
                com.microsoft.clarity.z6.a.d("mobile"),
                com.microsoft.clarity.z6.a.d(mobileNumber)
            )
            jsonObjectReq.addProperty(com.microsoft.clarity.z6.a.d("otp"), com.microsoft.clarity.z6.a.d(binding.f.text.toString()))
            jsonObjectReq.addProperty(com.microsoft.clarity.z6.a.d("captcha_token"), com.microsoft.clarity.z6.a.d(captchaToken))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val call = NorviRex.apiService
            .reSendMobileOtp(v.m4(this@MobileVerificationActivity), jsonObjectReq)
        // Registered under the tag resend_otp, which onStop passes to d7.a.a.
        com.microsoft.clarity.d7.a.b("resend_otp", call, ResendOtpCallback(dialog, this))
    }

    /**
     * Handle navigation after successful OTP verification
     */
    fun navigateAfterVerification(progressDialog: ProgressDialog?) {
        v.b2(progressDialog)
        NorviRex.getInstance().cancelOtpTimer()

        if (newUser) {
            val i = Intent(this@MobileVerificationActivity, ProfileActivity::class.java)
            i.putExtra("phone_no", mobileNumber)
            i.putExtra("extra_email_address", email)
            i.putExtra("country_code", countryCode)
            i.putExtra("new_user", newUser)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(i)
        } else {
            navigateToHome()
        }
    }

    private fun showPhoneEntryView() {
        binding.p.visibility = View.VISIBLE
        binding.q.visibility = View.GONE
    }

    /**
     * Public because SignInOtpCallback calls it after a successful send. onBackPressed reverses it
     * through showPhoneEntryView.
     */
    fun showOtpEntryView() {
        binding.p.visibility = View.GONE
        binding.q.visibility = View.VISIBLE
    }

    /**
     * Signs the user in without linking a mobile number; called when the user skips.
     */
    private fun verifyOtpFromLink() {
        val dialog = v.O3(
            this@MobileVerificationActivity, true)
        val jsonRequest = JsonObject()
        try {
            jsonRequest.addProperty(com.microsoft.clarity.z6.a.d("email"), com.microsoft.clarity.z6.a.d(email))
            jsonRequest.addProperty(
                com.microsoft.clarity.z6.a.d("country_id"),
                com.microsoft.clarity.z6.a.d(countryId.toString())
            )
            jsonRequest.addProperty(
                com.microsoft.clarity.z6.a.d("country_code"),
                com.microsoft.clarity.z6.a.d(countryCode)
            )
            // Here otp is the intent extra, not the typed code, and no mobile property is added.
            jsonRequest.addProperty(com.microsoft.clarity.z6.a.d("otp"), com.microsoft.clarity.z6.a.d(otp))
            jsonRequest.addProperty(
                com.microsoft.clarity.z6.a.d("sudo_id"),
                com.microsoft.clarity.z6.a.d(r.f(this,
                    com.microsoft.clarity.z6.b.m).k("key_pseudo_id"))
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        e.b("request $jsonRequest")
        val call = NorviRex.apiService.signInUser(v.m4(this),jsonRequest)
        // Shares the verify_otp tag with verifyOtp, so the d7.a.a call for that tag in onStop
        // covers both requests.
        com.microsoft.clarity.d7.a.b("verify_otp", call, VerifyOtpCallback(dialog, this))
    }

    /**
     * Only the existing-user branches of both verify callbacks come here. New users go straight to
     * navigateAfterVerification without starting this sync.
     */
    fun syncMetaDataAndProceed() {
        val i = Intent(this, MetaDataIntentJobService::class.java)
        MetaDataIntentJobService.startSync(this, i)
        navigateAfterVerification(progressDialog)
    }

    /**
     * Rejects only a blank code after trimming characters up to and including space. Length is not
     * checked, so a short code is still sent.
     */
    private fun validateOtpInput(): Boolean {
        v.a2(this, currentFocus)
        if (binding.f.text.toString().trim { it <= ' ' }.isEmpty()) {
            binding.i.error = getString(R.string.error_valid_code)
            binding.f.requestFocus()
            return false
        }
        // Clears an error left by an earlier blank attempt once the code is non-blank.
        binding.i.isErrorEnabled = false
        return true
    }

    /**
     * Checks in order for a blank number, a length outside mobileMinLength..mobileMaxLength, and
     * blank country code text in binding.u. The first failure shows its message and returns false.
     * Example: with the default limits of 10 and 10, 9 or 11 characters fail and exactly 10 pass.
     */
    private fun validatePhoneInput(): Boolean {
        if (TextUtils.isEmpty(binding.g.text.toString().trim { it <= ' ' })) {
            val ilPhone = findViewById<TextInputLayout>(R.id.ilPhoneNumber)
            ilPhone.error = getString(R.string.error_please_enter_phone_number)
            binding.g.requestFocus()
            return false
        } else if (binding.g.text.toString().trim { it <= ' ' }.length > mobileMaxLength
            || binding.g.text.toString().trim { it <= ' ' }.length < mobileMinLength
        ) {
            val ilPhone = findViewById<TextInputLayout>(R.id.ilPhoneNumber)
            ilPhone.error = getString(R.string.error_please_enter_valid__phone_number)
            binding.g.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.u.text.toString().trim { it <= ' ' })) {
            val string = getString(R.string.error_country_code)
            g.A(this@MobileVerificationActivity, string)
            return false
        }
        return true
    }

    /**
     * Sends mobile from mobileNumber and otp from the intent extra. The reply goes to
     * SignInOtpCallback under the sign_in tag.
     */
    private fun sendOtp(captchaToken: String?) {
        val dialog = v.O3(
            this@MobileVerificationActivity, true)
        val jsonObjectReq = JsonObject()
        try {
            jsonObjectReq.addProperty(com.microsoft.clarity.z6.a.d("email"), com.microsoft.clarity.z6.a.d(email))
            jsonObjectReq.addProperty(
                com.microsoft.clarity.z6.a.d("country_id"),
                com.microsoft.clarity.z6.a.d(countryId.toString())
            )
            jsonObjectReq.addProperty(
                com.microsoft.clarity.z6.a.d("country_code"),
                com.microsoft.clarity.z6.a.d(countryCode)
            )
            jsonObjectReq.addProperty(
                com.microsoft.clarity.z6.a.d("mobile"),
                com.microsoft.clarity.z6.a.d(mobileNumber)
            )
            jsonObjectReq.addProperty(com.microsoft.clarity.z6.a.d("otp"), com.microsoft.clarity.z6.a.d(otp))
            jsonObjectReq.addProperty(com.microsoft.clarity.z6.a.d("captcha_token"), com.microsoft.clarity.z6.a.d(captchaToken))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        e.b("request " + jsonObjectReq)
        val call = NorviRex.apiService.sendMobileOtp(v.m4(this@MobileVerificationActivity),jsonObjectReq)
        com.microsoft.clarity.d7.a.b("sign_in", call, SignInOtpCallback(dialog, this))
    }

    /**
     * Reached from the Done key, the verify button and the 5-character watcher. The blank check
     * runs before any dialog or request is created.
     */
    private fun verifyOtp() {
        if (!validateOtpInput()) return

        val dialog = v.O3(
            this@MobileVerificationActivity, true)
        val jsonObjectReq = JsonObject()
        try {
            jsonObjectReq.addProperty(com.microsoft.clarity.z6.a.d("email"), com.microsoft.clarity.z6.a.d(email))
            jsonObjectReq.addProperty(
                com.microsoft.clarity.z6.a.d("country_id"),
                com.microsoft.clarity.z6.a.d(countryId.toString())
            )
            jsonObjectReq.addProperty(
                com.microsoft.clarity.z6.a.d("country_code"),
                com.microsoft.clarity.z6.a.d(countryCode)
            )
            jsonObjectReq.addProperty(
                com.microsoft.clarity.z6.a.d("mobile"),
                com.microsoft.clarity.z6.a.d(mobileNumber)
            )
            jsonObjectReq.addProperty(
                com.microsoft.clarity.z6.a.d("otp"),
                com.microsoft.clarity.z6.a.d(binding.f.text.toString())
            )
            jsonObjectReq.addProperty(
                com.microsoft.clarity.z6.a.d("sudo_id"),
                com.microsoft.clarity.z6.a.d(r.f(this,
                    com.microsoft.clarity.z6.b.m).k("key_pseudo_id"))
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val call = NorviRex.apiService.verifyMobileOtp(v.m4(this@MobileVerificationActivity), jsonObjectReq)
        com.microsoft.clarity.d7.a.b("verify_otp", call, VerifyOtpSessionCallback(dialog, this))
    }

    /**
     * From code entry, back returns to phone entry. Only from phone entry does the default back
     * behaviour run. The back control binding.r.c also calls this.
     */
    override fun onBackPressed() {
        if (binding.q.visibility == View.VISIBLE) {
            showPhoneEntryView()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = e2.c(layoutInflater)
        setContentView(binding.b())

        // Initialize event tracking
        q.a(this)
        binding.n.b().visibility = View.GONE

        // get intent parameters
        countryCode = intent.getStringExtra("country_code")
        newUser = intent.getBooleanExtra("new_user", false)
        email = intent.getStringExtra("extra_email_address")
        countryId = intent.getIntExtra("extra_country_id", 0)
        // Yields null when the intent has no extras at all, and the empty string when extras exist
        // but this key is missing.
        otp = intent.extras?.getString("extra_otp", "")

        // mobile number length limits of the selected country
        country = NorviRex.getInstance().databaseHelper
            .getCountryById(countryId)
        // When getCountryById returns null, the length limits stay at their defaults of 10.
        if (country != null) {
            mobileMaxLength = country!!.mobileMaxLength
            mobileMinLength = country!!.mobileMinLength
        }

        // This code is set before setupListeners adds the watcher, so a prefilled code is not
        // submitted automatically.
        if (intent.hasExtra("otp_from_api_response")) {
            val code = intent.getStringExtra("otp_from_api_response")
            binding.f.setText(code)
        }

        if (!v.A2(this)) {
            setupRetryButton(R.id.layoutNoInternet, R.id.layoutVerification, this)
        }

        v.q3(
            this, "https://media.example/android_resources/man_batting_bowling.gif", binding.h, false, false, -1,
            false, null, "", "")

        binding.s.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        binding.r.c.visibility = View.VISIBLE
        binding.u.text = countryCode
        // Scrolls to the bottom once, one second after creation, separately from the layout
        // listener.
        Handler().postDelayed({ scrollToBottom() }, 1000)

        try {
            q.a(this).b("mobile_verification_screen")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        setupListeners()
        // Starts with resend disabled and the countdown shown. The link is enabled again by the
        // timer finish broadcast, by the 65-second post in SignInOtpCallback or by a resend error.
        setResendLinkState(false)
        NorviRex.getInstance().startOtpTimer(countryCode)
    }

    override fun onClick(view: View) {
        view.id
    }

    override fun onPause() {
        super.onPause()
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(timerReceiver)
    }

    /**
     * Registered only while resumed, so ticks broadcast while paused are not received. The display
     * updates with the next tick after resuming.
     */
    override fun onResume() {
        super.onResume()
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this)
            .registerReceiver(timerReceiver, IntentFilter("intent_filter_timer_data"))
    }

    /**
     * Passes the tags used by resendOtp, verifyOtp and verifyOtpFromLink to d7.a.a before the
     * normal stop.
     */
    override fun onStop() {
        com.microsoft.clarity.d7.a.a("resend_otp")
        com.microsoft.clarity.d7.a.a("verify_otp")
        super.onStop()
    }

    /**
     * Handles intent_filter_timer_data broadcasts. A finish flag cancels the timer and enables
     * resend; otherwise extra_time_stamp, in milliseconds, is shown as minutes and seconds.
     */
    private val timerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val isFinishActivity = intent.getBooleanExtra("isFinishActivity", false)
            val timeStamp = intent.getLongExtra("extra_time_stamp", 0)

            if (isFinishActivity) {
                NorviRex.getInstance().cancelOtpTimer()
                setResendLinkState(enable = true)
            } else {
                // Display timer in format: (00:15)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(timeStamp)
                val seconds = TimeUnit.MILLISECONDS.toSeconds(timeStamp) -
                    TimeUnit.MINUTES.toSeconds(minutes)
                val timerDisplay = String.format("%02d:%02d", minutes, seconds)
                binding.A.text = "($timerDisplay)"
            }
        }
    }

    companion object
}
