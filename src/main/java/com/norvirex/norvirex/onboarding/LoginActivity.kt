/*
 * Hosts the login fragments in layContainer, picking the first one from the launch intent's
 * extras, and acts as a hub that fragments reach through the static instance. It runs at most one
 * OTP countdown, whose ticks are pushed to any LoginOTPVerificationFragment and
 * LoginMobileVerificationFragment present, and it forwards OTP text, new intents and back presses
 * to the fragments that handle them. onCreate starts the SMS retriever on every creation;
 * onDestroy stops the countdown before the activity goes away.
 */
package com.norvirex.norvirex.onboarding

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.LoginFlowData
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.i8.LoginLandingFragment
import com.microsoft.clarity.i8.LoginMobileVerificationFragment
import com.microsoft.clarity.i8.LoginOTPVerificationFragment
import com.microsoft.clarity.i8.LoginProfileFragment
import com.microsoft.clarity.i8.u1
import com.microsoft.clarity.o7.o1
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.b
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v

class LoginActivity : AppCompatActivity() {
    companion object {
        /**
         * Set in onStart and cleared in onDestroy, so getInstance returns the last started activity
         * until it is destroyed.
         */
        private var instance: LoginActivity? = null

        fun getInstance(): LoginActivity? {
            return instance
        }

    }

    /**
     * Null means no countdown is running; startOtpTimer ignores calls while this is set, and
     * cancelOtpTimer resets it.
     */
    private var otpTimer: CountDownTimer? = null

    lateinit var binding: o1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = o1.c(layoutInflater)
        setContentView(binding.b())
        // Only on first creation; after recreation the fragment manager restores its fragments,
        // and replacing again would discard them.
        if (savedInstanceState == null) {
            // The parcelable is forwarded under the same key; if the extras are null, the profile
            // fragment receives a null argument.
            if (intent.hasExtra("extra_login_data")) {
                val extras = intent.extras
                var loginFlowData: LoginFlowData? = null
                if (extras != null) {
                    loginFlowData = extras.getParcelable("extra_login_data")
                }
                try {
                    val loginProfileFragment = LoginProfileFragment()
                    val args = Bundle()
                    args.putParcelable("extra_login_data", loginFlowData)
                    loginProfileFragment.arguments = args

                    supportFragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.activity_start_in, R.anim.activity_start_out, R.anim.activity_end_in, R.anim.activity_end_out)
                            .replace(R.id.layContainer, loginProfileFragment).commit()
                } catch (ex: Exception) {
                }
            } else if (intent.hasExtra("extra_is_reset_flow")) {
                val extras = intent.extras
                var loginFlowData: LoginFlowData? = null
                if (extras != null) {
                    loginFlowData = extras.getParcelable("extra_login_data")
                }
                try {
                    val loginProfileFragment = LoginProfileFragment()
                    val args = Bundle()
                    args.putParcelable("extra_login_data", loginFlowData)
                    loginProfileFragment.arguments = args

                    supportFragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.activity_start_in, R.anim.activity_start_out, R.anim.activity_end_in, R.anim.activity_end_out)
                            .replace(R.id.layContainer, loginProfileFragment).commit()
                } catch (ex: Exception) {
                }

            } else {
                try {
                    // Naming this entry "root" makes the back stack count 1 while only the landing
                    // screen is shown, which onBackPressed relies on; the profile-first branches
                    // add no entry, so their count is 0.
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.layContainer, LoginLandingFragment())
                            .addToBackStack("root")
                            .commit()
                } catch (ex: Exception) {
                }
            }
        }
        // A failure here is printed and swallowed so the SMS retriever still starts.
        try {
            q.a(this).b("login_screen")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        startSmsRetriever()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        e.b("new intent")
        var fragments = supportFragmentManager.fragments
        fragments.forEach {
            // The intent goes only to a landing fragment that is currently visible; a null intent
            // is dropped.
            if (it is LoginLandingFragment && it.isVisible && intent != null) {
                it.w0(intent)
            }
        }

    }

    override fun onStart() {
        super.onStart()
        instance = this
    }

    override fun onDestroy() {
        // Cancelling first stops the CountDownTimer from calling notifyTimerTick after the
        // activity is gone.
        cancelOtpTimer()
        super.onDestroy()
        // The check keeps an older activity being destroyed from clearing a newer one that has
        // already started.
        if (instance == this) {
            instance = null
        }
    }

    /**
     * Every fragment of either OTP type in the manager gets the tick, visible or not; finished is
     * true only on the final call, which passes 0.
     */
    fun notifyTimerTick(finished: Boolean, millisUntilFinished: Long) {
        val fragments = supportFragmentManager.fragments
        fragments.forEach {
            if (it is LoginOTPVerificationFragment) {
                it.i0(finished, millisUntilFinished)
            } else if (it is LoginMobileVerificationFragment) {
                it.r0(finished, millisUntilFinished)
            }
        }
    }

    /**
     * Timer for OTP Verification
     */
    fun startOtpTimer(phoneNumber: String) {
        // A second call while counting does not restart the countdown; a new one starts only after
        // finish or cancel.
        if (otpTimer == null) {
            // "+91" numbers use key_otp_timer_india with 60, others key_otp_timer_outside_india
            // with 120; if the lookup yields 60, the timer runs 60 * 1000L = 60000 ms, ticking
            // every 1000 ms.
            val timerValue = if (phoneNumber.startsWith("+91", ignoreCase = true)) {
                r.f(this, b.m).h("key_otp_timer_india", 60)
            } else {
                r.f(this, b.m).h("key_otp_timer_outside_india", 120)
            }

            otpTimer = object : CountDownTimer(timerValue * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    notifyTimerTick(false, millisUntilFinished)
                }

                override fun onFinish() {
                    notifyTimerTick(true, 0)
                    // Clearing the field after the final tick lets a later startOtpTimer begin a
                    // fresh countdown.
                    cancelOtpTimer()
                }
            }.start()
        }
    }

    /**
     * Safe to call repeatedly or with no timer running, because the cancel goes through ?. and the
     * field is then null.
     */
    internal fun cancelOtpTimer() {
        otpTimer?.cancel()
        otpTimer = null
    }

    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(this /* context */)
        val task = client.startSmsRetriever()
        // Success and failure are only logged; nothing retries.
        task.addOnSuccessListener {
            e.b("Successfully started retriever")
        }
        task.addOnFailureListener {
            e.b("Failed to start retriever")
        }
    }

    /**
     * Every LoginOTPVerificationFragment held by the manager receives the code, whether or not it
     * is visible.
     */
    internal fun fillOtp(otp: String) {
        val fragments = supportFragmentManager.fragments
        for (index in 0 until fragments.size) {
            if (fragments[index] is LoginOTPVerificationFragment) {
                (fragments[index] as LoginOTPVerificationFragment).c0(otp)
            }
        }
    }

    override fun onBackPressed() {
        e.b("fragments ${supportFragmentManager.backStackEntryCount}")
        // With only the "root" entry left, the activity finishes instead of popping it, which
        // would leave layContainer empty.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            val fragments = supportFragmentManager.fragments
            for (index in 0 until fragments.size) {
                // A visible profile fragment gets w0 and the scan stops; a visible u1 triggers
                // v.a2 but the scan goes on. super.onBackPressed runs in both cases.
                if (fragments[index] is LoginProfileFragment && (fragments[index] as LoginProfileFragment).isVisible) {
                    (fragments[index] as LoginProfileFragment).w0()
                    break
                } else if (fragments[index] is u1 && (fragments[index] as u1).isVisible) {
                    v.a2(this, null)
                }

            }
            super.onBackPressed()
        }
    }


}
