/*
 * Runs account deletion from a bottom sheet in three steps: request a one-time code for the
 * signed-in user's mobile or email, verify that code, then ask the server to remove the profile.
 * Each step posts a request through `a.b` with an `n` callback. The callback returns early once
 * the fragment is no longer added; otherwise it passes `pd` to `v.b2`, then either reports the
 * error or moves the sheet to the next step by toggling view visibility. While the fragment is
 * resumed, a local broadcast receiver shows the resend countdown and re-enables resend when the
 * countdown ends. A delete reply sets `finishOnDismiss`, after which closing the sheet finishes
 * the host activity with `RESULT_OK` and cancels the OTP timer.
 */
package com.norvirex.norvirex.user

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.o7.t4
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v
import java.util.concurrent.TimeUnit

class DeleteAccountDialogFragment : BottomSheetDialogFragment() {
    /**
     * Holds a value only between `onCreateView` and `onDestroyView`; every use goes through `?.`,
     * so network callbacks that arrive after the view is torn down leave the views alone.
     */
    private var binding: t4? = null

    /**
     * Becomes true only in `requestDeleteAccount`, after a successful reply or an error with code
     * 17077; from then on `onDismiss` takes its finish branch instead of the normal dismissal.
     */
    private var finishOnDismiss = false

    /**
     * Two zero-padded fields for minutes and seconds, used by `timerReceiver`; for example, 2
     * minutes and 5 seconds prints as "02:05".
     */
    private val timeFormat = "%02d:%02d"

    companion object {
        fun newInstance(): DeleteAccountDialogFragment {
            return DeleteAccountDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in `onCreate` so that `theme`, which `onCreateDialog` reads, already carries the
        // bottom-sheet style when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        // The expansion waits for the show listener, because the dialog's `design_bottom_sheet`
        // view is looked up only once the dialog is showing.
        dialog.setOnShowListener {
            setupBottomSheet(it as BottomSheetDialog)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with `attachToRoot` false; the fragment adds the returned root view itself.
        binding = t4.c(inflater, container, false)
        return binding?.b()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired here, after `onCreateView` has set `binding`; `bindClickListeners`
        // does nothing while `binding` is null.
        bindClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun bindClickListeners() {
        binding?.let {
            // OTP flow
            it.c.setOnClickListener { onSendOtpClick() }
            it.f.setOnClickListener { onResendOtpClick() }
            it.g.setOnClickListener { onVerifyOtpClick() }

            // Delete account flow
            it.b.setOnClickListener { onDeleteAccountClick() }
            it.d.setOnClickListener { onCancelClick() }
            it.e.setOnClickListener { onConfirmClick() }
        }
    }

    private fun onSendOtpClick() {
        // A code is requested only when the typed value equals the current user's stored mobile or
        // email.
        if (isInputValid()) {
            requestDeleteOtp()
        }
    }

    private fun onResendOtpClick() {
        requestResendOtp()
    }

    private fun onVerifyOtpClick() {
        if (isOtpEntered()) {
            verifyDeleteOtp()
        }
    }

    private fun onDeleteAccountClick() {
        requestDeleteAccount()
    }

    private fun onCancelClick() {
        dismiss()
    }

    private fun onConfirmClick() {
        // Performs the same finish steps as the `finishOnDismiss` branch of `onDismiss`: set
        // `RESULT_OK`, finish the activity, cancel the OTP timer, then close the sheet.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
        NorviRex.getInstance().cancelOtpTimer()
        dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Commits with `commitAllowingStateLoss`, so showing the sheet after the activity has
        // saved its state does not throw. The transaction can then be lost if that state is later
        // restored.
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Once a delete reply has armed this flag, any dismissal finishes the host activity. This
        // branch returns without calling `super.onDismiss`.
        if (finishOnDismiss) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
            NorviRex.getInstance().cancelOtpTimer()
            dismiss()
            return
        }
        super.onDismiss(dialog)
    }

    private fun setupBottomSheet(dialog: BottomSheetDialog) {
        // If the sheet view is not found, the method returns and the sheet keeps its default
        // behaviour state.
        val bottomSheet =
            dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return

        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Fully expanded so that every step's views are visible without dragging the sheet up.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    //region otp-verification

    private fun setResendEnabled(isEnabled: Boolean) {
        // When enabled, `f` is shown, enabled and coloured `red_link`, and `s` is hidden. When
        // disabled, `f` is greyed and disabled but its visibility is left unchanged, and `s` is
        // shown so the countdown text can appear.
        binding?.let { binding ->
            if (isEnabled) {
                binding.f.visibility = View.VISIBLE
                binding.f.setTextColor(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.red_link))
                binding.f.isEnabled = true
                binding.s.visibility = View.GONE
            } else {
                binding.f.setTextColor(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.gray_divider))
                binding.f.isEnabled = false
                binding.s.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Validates the mobile number or email field.
     * Shows a toast message if validation fails.
     *
     * @return True if the input is valid, false otherwise.
     */
    private fun isInputValid(): Boolean {
        if ("${binding?.i?.text}" != NorviRex.getInstance().currentUser.mobile && "${binding?.i?.text}" != NorviRex.getInstance().currentUser.email) {
            v.T3(
                activity,
                getString(R.string.invalid_mobile_number_email_msg),
                1,
                false
            )
            return false
        }

        return true
    }

    /**
     * Validates if the entered OTP is valid.
     *
     * @return True if OTP is valid; false if invalid and shows a toast.
     */
    private fun isOtpEntered(): Boolean {
        if (!v.k2(binding?.h)) {
            v.T3(
                activity,
                getString(R.string.please_enter_verification_code),
                1,
                false
            )
            return false
        }
        return true
    }

    /**
     * Sends a request to the server to verify the entered OTP.
     */
    private fun verifyDeleteOtp() {
        val pd = v.O3(activity, true)

        val parentObj = JsonObject()
        binding?.let {
            parentObj.addProperty("otp", "${it.h.text}")
            parentObj.addProperty("country_code", NorviRex.getInstance().currentUser.countryCode)
            parentObj.addProperty("country_id", NorviRex.getInstance().currentUser.countryId)
            parentObj.addProperty(
                "email",
                if (TextUtils.isDigitsOnly("${it.i.text}")) "" else "${it.i.text}"
            )
            parentObj.addProperty(
                "mobile",
                if (TextUtils.isDigitsOnly("${it.i.text}")) ("${it.i.text}") else ""
            )
            parentObj.addProperty("is_contain_email", if (TextUtils.isDigitsOnly("${it.i.text}")) 0 else 1)
        }

        e.b("sendDeleteUserOTP Request $parentObj")
        val call = NorviRex.apiService.verifyDeleteUserOtp(
            v.m4(activity),
            NorviRex.getInstance().accessToken2,
            parentObj
        )
        a.b("verifyDeleteUserOTP", call, object : n() {
            override fun a(err: ErrorResponse?, jObj: BaseResponse?) {
                // Stops before touching views or `getString` when the reply arrives after the
                // fragment was removed.
                if (!isAdded) {
                    return
                }
                v.b2(pd)
                if (err != null) {
                    e.b("verifyDeleteUserOTP err $err")
                    v.T3(activity, err.message, 1, false)
                } else {
                    e.b("verifyDeleteUserOTP JSON ${jObj?.jsonObject}")
                    // On success the verify step moves to the delete step: `p` and `o` are hidden
                    // and `n` is shown.
                    binding?.let { binding ->
                        binding.p.visibility = View.GONE
                        binding.o.visibility = View.GONE
                        binding.n.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Requests the server to send an OTP to the provided mobile number or email.
     */
    private fun requestDeleteOtp() {
        val pd = v.O3(activity, true)

        val parentObj = JsonObject()

        // Builds the same body as `verifyDeleteOtp`, without the `otp` field; mobile versus email
        // is again chosen by whether the input is all digits.
        binding?.let {
            parentObj.addProperty("country_code", NorviRex.getInstance().currentUser.countryCode)
            parentObj.addProperty("country_id", NorviRex.getInstance().currentUser.countryId)
            parentObj.addProperty(
                "email",
                if (TextUtils.isDigitsOnly("${it.i.text}")) "" else "${it.i.text}"
            )
            parentObj.addProperty(
                "mobile",
                if (TextUtils.isDigitsOnly("${it.i.text}")) ("${it.i.text}") else ""
            )
            parentObj.addProperty("is_contain_email", if (TextUtils.isDigitsOnly("${it.i.text}")) 0 else 1)
        }
        e.b("sendDeleteUserOTP Request $parentObj")
        val call = NorviRex.apiService.sendDeleteUserOtp(
            v.m4(activity),
            NorviRex.getInstance().accessToken2,
            parentObj
        )
        a.b("sendDeleteUserOTP", call, object : n() {
            override fun a(err: ErrorResponse?, jObj: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                v.b2(pd)
                if (err != null) {
                    e.b("sendDeleteUserOTP err $err")
                    v.T3(activity, err.message, 1, false)
                } else {
                    e.b("sendDeleteUserOTP JSON ${jObj?.jsonObject}")
                    // On success `p` is hidden and `o` is shown, so the code entry appears. Resend
                    // is then disabled until `timerReceiver` reports that the countdown has
                    // finished.
                    binding?.p?.visibility = View.GONE
                    binding?.o?.visibility = View.VISIBLE
                    setResendEnabled(false)
                    // The current user is read with `?.` here, unlike the direct `currentUser`
                    // reads that build the request body.
                    NorviRex.getInstance().setCountryCode(NorviRex.getInstance().currentUser?.countryCode)
                    // `v.N` is given the reply's `message` and a pattern of exactly five digits.
                    // When it returns non-null, that value is written into `h`, the field that
                    // `isOtpEntered` and `verifyDeleteOtp` read.
                    val msg = v.N(jObj?.jsonObject?.optString("message"), "\\d{5}")
                    if (msg != null) {
                        binding?.h?.setText(msg)
                    }
                }
            }
        })
    }

    /**
     * Requests the server to resend an OTP to the provided mobile number or email.
     */
    private fun requestResendOtp() {
        val pd = v.O3(activity, true)

        val parentObj = JsonObject()
        // Here the country fields are added outside `binding?.let`, so they are sent even when the
        // view is gone; only `email`, `mobile` and `is_contain_email` depend on `binding`.
        parentObj.addProperty("country_code", NorviRex.getInstance().currentUser.countryCode)
        parentObj.addProperty("country_id", NorviRex.getInstance().currentUser.countryId)
        binding?.let {
            parentObj.addProperty(
                "email",
                if (TextUtils.isDigitsOnly("${it.i.text}")) "" else "${it.i.text}"
            )
            parentObj.addProperty(
                "mobile",
                if (TextUtils.isDigitsOnly("${it.i.text}")) ("${it.i.text}") else ""
            )
            parentObj.addProperty("is_contain_email", if (TextUtils.isDigitsOnly("${it.i.text}")) 0 else 1)
        }

        e.b("sendDeleteUserOTP Request $parentObj")
        val call = NorviRex.apiService.resendDeleteUserOtp(
            v.m4(activity),
            NorviRex.getInstance().accessToken2,
            parentObj
        )
        a.b("resendDeleteUserOTP", call, object : n() {
            override fun a(err: ErrorResponse?, jObj: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                v.b2(pd)
                if (err != null) {
                    e.b("resendDeleteUserOTP err $err")
                    v.T3(activity, err.message, 1, false)
                } else {
                    // This log prints the whole `BaseResponse` rather than its `jsonObject`; the
                    // success handling that follows matches `requestDeleteOtp`.
                    e.b("resendDeleteUserOTP JSON $jObj")
                    binding?.p?.visibility = View.GONE
                    binding?.o?.visibility = View.VISIBLE
                    setResendEnabled(false)
                    NorviRex.getInstance().setCountryCode(NorviRex.getInstance().currentUser?.countryCode)

                    val msg = v.N(jObj?.jsonObject?.optString("message"), "\\d{5}")
                    if (msg != null) {
                        binding?.h?.setText(msg)
                    }
                }
            }
        })
    }

    /**
     * Receives the resend OTP timer broadcasts.
     * Updates the UI with the remaining time in mm:ss format, or enables resend when the timer finishes.
     */
    private val timerReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Both extras have defaults, so a broadcast with neither extra takes the countdown
            // branch and shows "(00:00)".
            val isFinish = intent.getBooleanExtra("isFinishActivity", false)
            val millisUntilFinished = intent.getLongExtra("extra_time_stamp", 0)
            if (isFinish) {
                // On finish the shared timer is cancelled and resend is turned back on.
                NorviRex.getInstance().cancelOtpTimer()
                setResendEnabled(true)
            } else {
                // Seconds are the remainder after whole minutes are taken out. For example, 125000
                // ms gives toMinutes=2 and toSeconds=125, so 125 − 120 = 5 and the text is
                // "(02:05)".
                binding?.s?.text = "(" + String.format(
                    timeFormat,
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(
                            millisUntilFinished
                        )
                    )
                ) + ")"
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in `onResume`, so the receiver is active only while the
        // fragment is resumed. Ticks sent while paused are not received, and `s` keeps its last
        // text until the next tick.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(timerReceiver)
    }


    override fun onResume() {
        super.onResume()

        // register to get timer results for resend otp
        val filter = IntentFilter("intent_filter_timer_data")
        // Listens only on the local broadcast manager for the `intent_filter_timer_data` action;
        // ticks must be sent through that manager to arrive here.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(timerReceiver, filter)
    }

    //endregion

    //region api calls

    private fun requestDeleteAccount() {
        val pd = v.O3(activity, true)

        // The call carries no body; it sends only the `v.m4` value and `accessToken2`.
        val call = NorviRex.apiService.removeUserProfile(
            v.m4(activity),
            NorviRex.getInstance().accessToken2
        )

        a.b("removeUserProfile", call, object : n() {
            override fun a(err: ErrorResponse?, jsonObject: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                v.b2(pd)
                if (err != null) {
                    e.b("removeUserProfile err $err")
                    // Error code 17077 is handled like a completed result: the final panel `q` is
                    // shown with the server's message and description, and the flag is armed. Any
                    // other error is passed to `v.T3` and the sheet stays on the delete step.
                    if (err.code == 17077) {
                        binding?.let { binding ->
                            binding.p.visibility = View.GONE
                            binding.o.visibility = View.GONE
                            binding.n.visibility = View.GONE
                            binding.q.visibility = View.VISIBLE
                            binding.t.text = err.message
                            binding.r.text = err.description
                        }
                        finishOnDismiss = true
                    } else {
                        v.T3(activity, err.message, 1, false)
                    }
                } else {
                    e.b("removeUserProfile JSON $jsonObject")
                    binding?.let { binding ->
                        binding.p.visibility = View.GONE
                        binding.o.visibility = View.GONE
                        binding.n.visibility = View.GONE
                        binding.q.visibility = View.VISIBLE
                        // On success the final panel takes its title from the `delete_account`
                        // string and its body from the reply's `message` field.
                        binding.t.text = getString(R.string.delete_account)
                        binding.r.text = jsonObject?.jsonObject?.optString("message")
                    }

                    // Setting this flag makes closing the sheet finish the host activity with
                    // `RESULT_OK` in `onDismiss`, matching the confirm button.
                    finishOnDismiss = true
                }
            }
        })
    }

    //endregion

}
