package com.norvirex.norvirex.login

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.user.EditUserProfileActivityKt
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.microsoft.clarity.o7.xa
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.a
import com.microsoft.clarity.z6.b
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v

/**
 * Bottom-sheet dialog that takes a 4-character PIN and sends it to the server. The result is
 * handled by SetPinCallback.
 */
class VerifyAccountDialog : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {

    private var binding: xa? = null


    companion object {
        fun newInstance() = VerifyAccountDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    /**
     * The sheet is found by the Material design_bottom_sheet id once the dialog shows. If it is
     * missing, the STATE_EXPANDED call is skipped.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let { BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_EXPANDED) }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = xa.c(inflater, container, false)
        return binding?.b()
    }

    /**
     * binding is cleared with the view, so the destroyed views are not held. Every later access
     * goes through binding?.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setupSubmitButton() {
        binding?.let { binding ->
            binding.b?.setOnClickListener {
                v.a2(activity, j)

                // An invalid PIN shows reset_pin_msg and returns before any request is built or
                // sent.
                if (!isPinValid()) {
                    v.T3(
                        activity,
                        getString(R.string.reset_pin_msg),
                        Toast.LENGTH_LONG,
                        true
                    )
                    return@setOnClickListener
                }

                sendSetPinRequest(j.text.toString())
            }
        }
    }

    /**
     * Exactly 4 characters, and v.l2 must return false for the text. For example, "123" and
     * "12345" both fail.
     */
    private fun isPinValid() = !v.l2(j.text.toString()) &&
            j.text.toString().length == 4

    private fun buildPinRequest(pin: String): JsonObject {
        val authRequest = JsonObject()
        // user_id comes from the extra_user_id intent extra first, then from the logged-in user.
        // If neither applies, only the pin is sent. Both values pass through a.d.
        if (requireActivity().intent.hasExtra("extra_user_id")) {
            val userId: Int? = activity?.intent?.getIntExtra("extra_user_id", 0)
            authRequest.addProperty(
                "user_id",
                a.d(
                    userId.toString()
                )
            )
        } else if (!NorviRex.getInstance().isUserLoggedOut) {
            authRequest.addProperty(
                "user_id",
                a.d(
                    NorviRex.getInstance().currentUser.userId.toString()
                )
            )
        }
        authRequest.addProperty("pin", a.d(pin))
        e.b("request $authRequest")
        return authRequest
    }

    /**
     * Logged-out users send buildPinRequest through setUserPin. Otherwise setPseudoUserPin gets
     * sudo_id and pin, with keys and values passed through a.d. If building that object throws, it
     * is sent with whatever was added before the failure.
     */
    private fun sendSetPinRequest(pin: String) {
        val dialog = v.O3(activity, true)

        val jsonObject = JsonObject()
        try {
            jsonObject.addProperty(
                a.d("sudo_id"),
                a.d(
                    r.f(
                        activity,
                        b.m
                    ).k("key_pseudo_id")
                )
            )
            jsonObject.addProperty(a.d("pin"), a.d(pin))
        } catch (e: Exception) {
        }
        e.b("request  $jsonObject")
        val call = if (NorviRex.getInstance().isUserLoggedOut) {
            NorviRex.apiService.setUserPin(
                v.m4(activity),
                NorviRex.getInstance().accessToken2,
                buildPinRequest(pin)
            )
        } else {
            NorviRex.apiService.setPseudoUserPin(
                v.m4(activity),
                NorviRex.getInstance().accessToken2,
                jsonObject
            )
        }
        // The call goes out tagged "set_pin". Its SetPinCallback holds the progress dialog and
        // this sheet.
        com.microsoft.clarity.d7.a.b(
            "set_pin",
            call,
            SetPinCallback(dialog, this)
        )
    }

    /**
     * Reached from SetPinCallback when the success dialog's btnAction is tapped. The sheet is
     * dismissed first. ProfileActivity then opens association, VerificationActivity and
     * EditUserProfileActivityKt finish with RESULT_OK, and any other host is left as is.
     */
    internal fun handleSetPinSuccess() {
        dismiss()

        when {
            activity is ProfileActivity -> (activity as ProfileActivity).openAssociationActivity()
            activity is VerificationActivity || activity is EditUserProfileActivityKt -> {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        com.microsoft.clarity.d7.a.a("sendScoringInAppRequest")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupSubmitButton()
    }

    /**
     * Any exception while adding the dialog in a transaction is printed instead of thrown, so show
     * never fails to the caller.
     */
    override fun show(fragmentManager: FragmentManager, tag: String?) {
        try {
            fragmentManager.beginTransaction().apply {
                add(this@VerifyAccountDialog, tag)
                i()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * After super.z, the submit button's click runs. A received code therefore goes through the
     * same validation and request as a manual tap.
     */
    override fun z(code: String?) {
        super.z(code)
        binding?.b?.callOnClick()
    }

    private fun setupViews() {
        B(view)
        H()
        J(false)

        // IME Done acts like tapping submit. Other actions return false, so default editor
        // handling still applies.
        j.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding?.b?.performClick()
                return@setOnEditorActionListener true
            }
            false
        }

        v.K3(activity, j)
    }
}
