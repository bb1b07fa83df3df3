/*
 * Runs a two-step email verification dialog. In mode 1 the user types an address and sendEmailOtp
 * posts it; in mode 2 the user types the code and verifyOtp posts it, and resendOtp becomes
 * available once the countdown ends. Each request builds a JsonObject whose keys and values go
 * through com.microsoft.clarity.z6.a.d, and is handed to com.microsoft.clarity.d7.a.b under a tag
 * together with SendOtpCallback, VerifyOtpCallback or ResendOtpCallback. SendOtpCallback and
 * VerifyOtpCallback read and replace this fragment's public fields. A mode-1 success opens a new
 * mode-2 instance and dismisses the current one rather than switching mode in place.
 */
package com.norvirex.norvirex.user

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.User
import com.google.gson.JsonObject
import com.microsoft.clarity.o7.v9
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import java.util.concurrent.TimeUnit

/**
 * Dialog to add and verify the user's email. Mode 1 asks for the email address,
 * mode 2 asks for the OTP that was sent to it.
 */
class PopupDialogFragment : DialogFragment() {

    /**
     * Filled in setupViews from NorviRex.currentUser unless the user is logged out, in which case
     * it keeps its previous value, null for a new instance. SendOtpCallback also replaces it. Its
     * countryCode goes into every request, and its email goes into the resend request.
     */
    var user: User? = null
    /**
     * setupViews acts only on 1 and 2; any other value leaves g and h as the layout inflates them.
     * onCreate restores it from the arguments.
     */
    var mode: Int = 0 // Mode for alert type
    /**
     * Non-null only from onCreateView until onDestroyView, which is why every access uses ?.;
     * SendOtpCallback also reads field i through it.
     */
    var binding: v9?=null
    /**
     * Two-digit minutes, then two-digit seconds; the receiver wraps the result in parentheses.
     */
    private val timeFormat = "%02d:%02d"
    /**
     * In mode 2, the address the code was sent to. It is shown in l, sent by verifyOtp and saved
     * as the user's email by VerifyOtpCallback; mode 1 reads the address from field i instead.
     */
    var email:String = ""

    /**
     * A companion object to create the dialog
     */
    companion object {
        /**
         * Using below function to create alert with requested mode
         *
         * @param mode: define alert type.
         * */
        fun getInstance(mode: Int, emailId: String): PopupDialogFragment {
            // mode and email also go in the arguments, so a dialog the system recreates gets
            // them back in onCreate.
            val fragment = PopupDialogFragment()
            fragment.arguments = Bundle().apply { putInt("mode", mode); putString("email", emailId) }
            fragment.mode = mode
            fragment.email = emailId
            return fragment
        }

        /**
         * The same dialog under the name the profile screens create it with.
         */
        fun newInstance(mode: Int, emailId: String): PopupDialogFragment = getInstance(mode, emailId)
    }


    /**
     * Sets the click listeners to the respective views after the initial data has been set.
     */
    private fun setClickListeners() {
        binding?.run {

            c.setOnClickListener {
                dismiss()
            }

            // Nothing is sent unless validateEmail returns true; otherwise validateEmail moves
            // focus and shows its own message.
            d.setOnClickListener {
                if (validateEmail()) {
                    sendEmailOtp()
                }
            }
            b.setOnClickListener {
                dismiss()
            }

            f.setOnClickListener {
               // When v.k2 returns false for j, focus returns to j, v.T3 is called with
               // title_otp_enter, and no request is sent.
               if(!v.k2(j)){
                   j.requestFocus()
                   v.T3(activity, getString(R.string.title_otp_enter), 1, true)
               }else{
                    verifyOtp()
               }
            }

            // e only accepts clicks after setResendEnabled(true), which timerReceiver calls when
            // the countdown ends.
            e.setOnClickListener {
                resendOtp()
            }
        }
    }

    /**
     * When enabled, e becomes visible, red_link coloured and clickable, and m is hidden. When
     * disabled, e is greyed and not clickable while m is shown. The disabled branch leaves e's
     * visibility as it was.
     */
    private fun setResendEnabled(enabled: Boolean) {
        binding?.run {
            if (enabled) {
                e.visibility = View.VISIBLE
                e.setTextColor(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.red_link))
                e.isEnabled = true
                m.visibility = View.GONE
            } else {
                e.setTextColor(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.gray_divider))
                e.isEnabled = false
                m.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs from onViewCreated, once binding exists. It reloads the user first so that both modes
     * work from the saved current user.
     */
    private fun setupViews() {

        if (!NorviRex.getInstance().isUserLoggedOut)
            user = NorviRex.getInstance().currentUser

        binding?.run {
            // In mode 1, a user with no saved email gets an empty field i and the
            // add_verify_your_email title; a user with an email gets it prefilled under
            // verify_your_email.
            if (mode == 1) {
                g.visibility = View.VISIBLE
                h.visibility = View.GONE
                i.setText(user?.email)
                n.setText(
                    getString(
                        if (user?.email.isNullOrEmpty()) R.string.add_verify_your_email
                        else R.string.verify_your_email
                    )
                )
            } else if (mode == 2) {
                g.visibility = View.GONE
                h.visibility = View.VISIBLE
                setResendEnabled(false)
                binding?.l?.text = email
                // Timer progress reaches this dialog only as broadcasts to timerReceiver, so ticks
                // sent while the dialog is paused are missed.
                NorviRex.getInstance().startOtpTimer(user?.countryCode)
            }
        }
    }
    /**
     * Sends no access token. user.email normally holds the new address, because SendOtpCallback
     * saved it into the current user before opening this mode-2 dialog.
     */
    private fun resendOtp(){
        val progressDialog = v.O3(activity, true)
        val jsonObject = JsonObject()
        try {
            jsonObject.addProperty(com.microsoft.clarity.z6.a.d("country_code"), com.microsoft.clarity.z6.a.d(user?.countryCode))
            jsonObject.addProperty(com.microsoft.clarity.z6.a.d("email"), com.microsoft.clarity.z6.a.d(user?.email))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val call = NorviRex.apiService.resendOtpViaEmail(v.m4(activity), jsonObject)
        com.microsoft.clarity.d7.a.b(
            "resendOtpViaEmail",
            call,
            ResendOtpCallback(progressDialog, this)
        )
    }

    /**
     * Posts the address typed in field i with the user's country code and access token; the reply
     * goes to SendOtpCallback.
     */
    private fun sendEmailOtp() {
        val progressDialog = v.O3(activity, true)
        val jsonObject = JsonObject()
        jsonObject.addProperty(com.microsoft.clarity.z6.a.d("email"), com.microsoft.clarity.z6.a.d(binding?.i?.text.toString()))
        jsonObject.addProperty(com.microsoft.clarity.z6.a.d("country_code"), com.microsoft.clarity.z6.a.d(user?.countryCode))
        val call =
            NorviRex.apiService.sendUserEmailOtp(
                v.m4(activity),
                NorviRex.getInstance().getAccessToken2(),
                jsonObject
            )
        com.microsoft.clarity.d7.a.b(
            "sendUserEmailOTP",
            call,
            SendOtpCallback(progressDialog, this)
        )

    }

    /**
     * Returns false, after focusing i and showing error_please_enter_valid_email, when v.j2
     * rejects the text of i.
     */
    private fun validateEmail(): Boolean {
        if (!v.j2(binding?.i?.text.toString())) {
            binding?.i?.requestFocus()
            v.T3(activity, getString(R.string.error_please_enter_valid_email), 1, true)
            return false
        }
        return true
    }

    private fun verifyOtp() {
        val progressDialog = v.O3(activity, true)
        val jsonObject = JsonObject()
        jsonObject.addProperty(com.microsoft.clarity.z6.a.d("country_code"), com.microsoft.clarity.z6.a.d(user?.countryCode))
        jsonObject.addProperty(com.microsoft.clarity.z6.a.d("email"), com.microsoft.clarity.z6.a.d(email))
        // The trim drops every leading and trailing character at or below a space, so a code
        // pasted with spaces or a trailing newline is sent without them.
        jsonObject.addProperty(com.microsoft.clarity.z6.a.d("otp"), com.microsoft.clarity.z6.a.d(binding?.j?.text.toString().trim { it <= ' ' }))
        jsonObject.addProperty(com.microsoft.clarity.z6.a.d("sudo_id"), com.microsoft.clarity.z6.a.d(r.f(activity, com.microsoft.clarity.z6.b.m).k("key_pseudo_id")))
        e.b("verifyUserEmailOtp")
        val call = NorviRex.apiService.verifyUserEmailOtp(
            v.m4(activity), NorviRex.getInstance().getAccessToken2(),
            jsonObject
        )
        com.microsoft.clarity.d7.a.b(
            "verifyUserEmailOtp",
            call,
            VerifyOtpCallback(progressDialog, this)
        )
    }
    /**
     * Arguments win over the fields getInstance set, so a recreated dialog keeps its mode and
     * email. A missing mode reads as 0 and a missing email as an empty string. setStyle must run
     * here, before the dialog is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { mode = it.getInt("mode"); email = it.getString("email").orEmpty() }
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background leaves only the inflated layout visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = v9.c(inflater, container, false)
        return binding?.b()
    }

    /**
     * Dropping the binding keeps no views alive after they are destroyed; later calls through
     * binding?. then do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Paired with the registration in onResume, so the receiver only updates views while the
     * dialog is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(requireActivity())
            .unregisterReceiver(timerReceiver)
    }

    override fun onResume() {
        super.onResume()
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            timerReceiver, IntentFilter("intent_filter_timer_data")
        )
    }

    /**
     * Passes com.microsoft.clarity.d7.a.a the same three tags that sendEmailOtp, verifyOtp and
     * resendOtp use with d7.a.b; a new request tag has to be added in both places.
     */
    override fun onStop() {
        com.microsoft.clarity.d7.a.a("sendUserEmailOTP")
        com.microsoft.clarity.d7.a.a("verifyUserEmailOtp")
        com.microsoft.clarity.d7.a.a("resendOtpViaEmail")
        super.onStop()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setClickListeners()
    }

    /**
     * When isFinishActivity is true, stops the NorviRex timer and enables resend. Otherwise it
     * shows extra_time_stamp as whole minutes and leftover seconds; for example, 125000 ms gives 2
     * and 125 − 120 = 5, so m reads (02:05). A missing extra counts as 0 ms.
     */
    private val timerReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val isTimeUp = intent.getBooleanExtra("isFinishActivity", false)
            val milliSecondsLeft = intent.getLongExtra("extra_time_stamp", 0)
            if (isTimeUp) {
                NorviRex.getInstance().cancelOtpTimer()
                setResendEnabled(true)
            } else {
                binding?.run {
                    val s = String.format(
                        timeFormat,
                        TimeUnit.MILLISECONDS.toMinutes(milliSecondsLeft),
                        TimeUnit.MILLISECONDS.toSeconds(milliSecondsLeft)
                                - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(milliSecondsLeft)
                        )
                    )

                    // set timer text
                    m?.text="($s)"
                }
            }
        }
    }
    /**
     * Uses commitAllowingStateLoss instead of commit, so showing the dialog after the activity has
     * saved its state does not throw; any other exception is printed and ignored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (ignore: java.lang.Exception) {
            ignore.printStackTrace()
        }
    }
}
