/*
 * Shows a dialog that collects a four-character PIN and sends it, with the tournament id, to the
 * verifyTournamentPin API. The typed characters live in the EditText at binding.e.e, and
 * onTextChanged mirrors each one into its own view (binding.e.c, g, h, d) while moving the active
 * background along. The four views send focus back to binding.e.e, and the delete key on the
 * R.id.pinHiddenEdittext view trims one character. The submit button checks the length and calls
 * verifyPin, whose callback dismisses the dialog and hands the response to the PinVerifyListener
 * found in onCreate. Views are only reached through binding, which exists between onCreateView and
 * onDestroyView.
 */
package com.norvirex.norvirex.tournament

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import com.microsoft.clarity.o7.h9
import org.json.JSONException
import org.json.JSONObject

class PinConfirmDialog : DialogFragment(), View.OnFocusChangeListener, View.OnKeyListener,
    TextWatcher {
    /**
     * Created in onViewCreated and applied by setPinMasked(false); null before then.
     */
    private var maskTransformation: PasswordTransformationMethod? = null
    /**
     * Resolved once in onCreate; verifyPin's success path only dismisses and notifies when this is
     * non-null.
     */
    private var listener: PinVerifyListener? = null

    interface PinVerifyListener {
        fun onPinVerified(responseJson: JSONObject)
    }

    /**
     * Stays 0 unless set directly or read from the "tournament_id" argument in onViewCreated, and
     * is sent as-is in verifyPin.
     */
    var tournamentId: Int = 0
    /**
     * Non-null only between onCreateView and onDestroyView, which is why nearly every access goes
     * through ?. and does nothing after the view is gone.
     */
    var binding: h9? = null

    private fun onSubmitClick(v: View?) {
        // A PIN shorter or longer than four characters shows R.string.error_set_pin_msg and sends
        // nothing.
        if (!isPinComplete()) {
            com.microsoft.clarity.z6.v.T3(activity, getString(R.string.error_set_pin_msg), 1, false)
            return
        } else {
            verifyPin()
        }
    }

    private fun onCancelClick(v: View?) {
        dialog!!.dismiss()
    }

    /**
     * Making the view focusable, in touch mode too, comes first because requestFocus does nothing
     * on a view that can't take focus.
     */
    private fun focusEditText(editText: EditText?) {
        if (editText == null) return
        editText.setFocusable(true)
        editText.setFocusableInTouchMode(true)
        editText.requestFocus()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Every change first resets all four views to the inactive drawable, then the case for the new
     * length picks one to highlight. For "12", binding.e.h gets the active drawable, binding.e.g
     * shows '2', and h and d are cleared. Lengths above four match no case and leave all four
     * inactive.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        setInactiveBackground(binding?.e?.c)
        setInactiveBackground(binding?.e?.g)
        setInactiveBackground(binding?.e?.h)
        setInactiveBackground(binding?.e?.d)

        com.microsoft.clarity.xl.e.b("TExt $s")
        when (s.length) {
            // An empty text highlights the first view again, as it does after deleting the last
            // character.
            0 -> {
                setActiveBackground(binding?.e?.c)
                binding?.e?.c?.setText("")
            }

            // Clearing the later views here keeps them in step when text shrinks from a longer
            // length back to one.
            1 -> {
                setActiveBackground(binding?.e?.g)
                binding?.e?.c?.setText("" + s.get(0))
                binding?.e?.g?.setText("")
                binding?.e?.h?.setText("")
                binding?.e?.d?.setText("")
            }

            2 -> {
                setActiveBackground(binding?.e?.h)
                binding?.e?.g?.setText("" + s.get(1))
                binding?.e?.h?.setText("")
                binding?.e?.d?.setText("")
            }

            3 -> {
                setActiveBackground(binding?.e?.d)
                binding?.e?.h?.setText("" + s.get(2))
                binding?.e?.d?.setText("")
            }

            // The fourth character completes the PIN, so the keyboard is hidden and the text is
            // passed on right away, without waiting for the submit button.
            4 -> {
                binding?.e?.d?.setText("" + s.get(3))
                hideKeyboardAndSubmit(binding?.e?.d)
            }
        }
    }

    override fun afterTextChanged(s: Editable) {}

    /**
     * Whichever of the four views gains focus, focus and the soft keyboard move to binding.e.e so
     * all typing reaches one field; only the first view also sets its own active background.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v.id) {
            R.id.pinFirstEdittext -> if (hasFocus) {
                setActiveBackground(binding?.e?.c)
                focusEditText(binding?.e?.e)
                showKeyboard(binding?.e?.e)
            }

            R.id.pinSecondEdittext -> if (hasFocus) {
                focusEditText(binding?.e?.e)
                showKeyboard(binding?.e?.e)
            }

            R.id.pinThirdEdittext -> if (hasFocus) {
                focusEditText(binding?.e?.e)
                showKeyboard(binding?.e?.e)
            }

            R.id.pinForthEdittext -> if (hasFocus) {
                focusEditText(binding?.e?.e)
                showKeyboard(binding?.e?.e)
            }
        }
    }

    /**
     * Only ACTION_DOWN of the delete key on the R.id.pinHiddenEdittext view is handled; every
     * other key or action returns false and keeps its default handling.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (v.id) {
                R.id.pinHiddenEdittext -> if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // Clears the view showing the last character before the text is shortened; the
                    // shortened text then goes through onTextChanged, which moves the highlight
                    // back.
                    when (binding?.e?.e?.text!!.length) {
                        4 -> binding?.e?.d?.setText("")
                        3 -> binding?.e?.h?.setText("")
                        2 -> binding?.e?.g?.setText("")
                        1 -> binding?.e?.c?.setText("")
                    }
                    val editText = binding?.e?.e!!
                    if (editText.length() > 0) {
                        // Setting the text resets the cursor, so setSelection puts it back at the
                        // end for the next character.
                        editText.setText(editText.text!!.subSequence(0, editText.length() - 1))
                        editText.setSelection(editText.text!!.length)
                    }
                    // Returning true consumes the key, so the EditText's own delete doesn't remove
                    // a second character.
                    return true
                }
            }
        }
        return false
    }

    private fun showKeyboard(editText: EditText?) {
        if (editText == null) return
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }

    /**
     * Needs the activity: requireActivity throws if the fragment is not attached.
     */
    private fun hideKeyboardAndSubmit(editText: EditText?) {
        if (editText == null) return
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
        onPinEntered(binding?.e?.e?.text!!.toString())
    }

    fun onPinEntered(pin: String) {
    }

    /**
     * True removes the transformation from all four views and colours them R.color.win_team; false
     * restores maskTransformation but leaves the text colour as it was.
     */
    fun setPinMasked(masked: Boolean) {
        if (masked) {
            // Disable the transformation method so the actual characters are visible
            binding?.e?.c?.transformationMethod = null
            binding?.e?.g?.transformationMethod = null
            binding?.e?.h?.transformationMethod = null
            binding?.e?.d?.transformationMethod = null

            // Set the color of the characters
            binding?.e?.c?.setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    requireActivity(),
                    R.color.win_team
                )
            )
            binding?.e?.g?.setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    requireActivity(),
                    R.color.win_team
                )
            )
            binding?.e?.h?.setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    requireActivity(),
                    R.color.win_team
                )
            )
            binding?.e?.d?.setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    requireActivity(),
                    R.color.win_team
                )
            )
        } else {
            // Reapply the mask transformation method to show asterisks
            binding?.e?.c?.transformationMethod = maskTransformation
            binding?.e?.g?.transformationMethod = maskTransformation
            binding?.e?.h?.transformationMethod = maskTransformation
            binding?.e?.d?.transformationMethod = maskTransformation
        }
    }


    /**
     * Must run after binding is set; the text watcher goes on binding.e.e, while focus and key
     * listeners go on the four views.
     */
    private fun attachListeners() {
        binding?.e?.e?.addTextChangedListener(this)

        binding?.e?.c?.onFocusChangeListener = this
        binding?.e?.g?.onFocusChangeListener = this
        binding?.e?.h?.onFocusChangeListener = this
        binding?.e?.d?.onFocusChangeListener = this

        binding?.e?.c?.setOnKeyListener(this)
        binding?.e?.g?.setOnKeyListener(this)
        binding?.e?.h?.setOnKeyListener(this)
        binding?.e?.d?.setOnKeyListener(this)

        // Capture the delete key in the hidden EditText
        binding?.e?.e?.setOnKeyListener(this)
    }

    private fun isPinComplete(): Boolean {
        // Both conditions read the text of binding.e.e, which the !! needs to be non-null.
        return !com.microsoft.clarity.z6.v.l2(binding?.e?.e?.text!!.toString()) && binding?.e?.e?.text!!.toString().length == 4
    }

    override fun onStop() {
        com.microsoft.clarity.d7.a.a("getUserPaymentDetails")
        com.microsoft.clarity.d7.a.a("removeRegisteredDevice")
        super.onStop()
    }

    /**
     * The request body is {"tournament_id": tournamentId, "pin": <text of binding.e.e>}.
     */
    fun verifyPin() {
        val param = JsonObject()
        param.addProperty("tournament_id", tournamentId)
        param.addProperty("pin", binding?.e?.e?.text.toString())

        com.microsoft.clarity.d7.a.b(
            "verify-tournament-pin",
            NorviRex.apiService.verifyTournamentPin(
                com.microsoft.clarity.z6.v.m4(activity),
                NorviRex.getInstance().accessToken2,
                param
            ), object : com.microsoft.clarity.d7.n() {
                override fun a(error: ErrorResponse?, any: BaseResponse?) {
                    // The response can come back after the fragment is detached; returning early
                    // keeps getString and activity from being used without a host.
                    if (!isAdded) {
                        return
                    } else {
                        if (error != null) {
                            com.microsoft.clarity.xl.e.b("err $error")
                            com.microsoft.clarity.z6.v.T3(activity, error.message, 1, false)
                        } else {
                            try {
                                val responseData = any!!.jsonObject
                                if (listener != null) {
                                    // Dismissal happens only together with a listener call, so
                                    // without a listener the dialog stays open after a successful
                                    // check.
                                    dialog!!.dismiss()
                                    listener!!.onPinVerified(responseData)
                                }

                                // A nested try keeps a failure here from reaching the outer
                                // JSONException handler; the dialog has already been dismissed and
                                // the listener notified by this point.
                                try {
                                    com.microsoft.clarity.b7.q.a(activity).b(
                                        "verify_add_team_in_tournament_pin",
                                        "source",
                                        getString(R.string.fr_my_teams),
                                        "tournamentId",
                                        tournamentId.toString()
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

            })


    }

    override fun show(fragmentManager: FragmentManager, tag: String?) {
        try {
            val ft = fragmentManager.beginTransaction()
            ft.add(this, tag)
            // commitAllowingStateLoss lets the dialog be added even after the host saved its
            // state, where commit would throw; such a dialog may not come back after a restore.
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setInactiveBackground(editText: EditText?) {
        setBackgroundIfPresent(
            editText,
            resources.getDrawable(R.drawable.input)
        )
    }

    private fun setActiveBackground(editText: EditText?) {
        setBackgroundIfPresent(
            editText,
            resources.getDrawable(R.drawable.input_active)
        )
    }

    private fun setBackgroundIfPresent(view: View?, drawable: Drawable?) {
        // A null view or drawable leaves the background unchanged.
        if (view != null && drawable != null) view.background = drawable
    }

    /**
     * Draws mask's first character for each position, so mask must be non-empty or get throws.
     */
    class MaskedPinTransformation(val mask: String) :
        PasswordTransformationMethod() {
        override fun getTransformation(source: CharSequence, view: View): CharSequence {
            return MaskedCharSequence(source)
        }

        inner class MaskedCharSequence(private val source: CharSequence) :
            CharSequence {
            override fun get(index: Int): Char {
                return mask.get(0) // Repeat the first character for all PIN digits
            }

            /**
             * Matches the source length, so the number of mask characters equals the number of
             * typed characters.
             */
            override val length: Int
                get() = source.length

            override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
                return source.subSequence(startIndex, endIndex)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the style and missing title take effect.
        setStyle(STYLE_NO_TITLE, R.style.CustomAlertDialogStyle)
        try {
            // Lookup order is target fragment, then parent fragment, then activity; the first
            // non-null one is cast, and a ClassCastException is thrown again with a new message.
            listener =
                if (targetFragment != null) targetFragment as PinVerifyListener? else if (parentFragment != null) parentFragment as PinVerifyListener? else activity as PinVerifyListener
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = h9.c(inflater, container, false)
        return binding?.b()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so this fragment holds no reference to them after its view is
        // destroyed.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (binding != null) {
            binding!!.j.text = getString(R.string.enter_pin)

            binding!!.g.text = getString(R.string.verify_pin_msg)

            binding!!.e.b().visibility = View.VISIBLE
            binding!!.h.visibility = View.VISIBLE
            binding!!.h.text = getString(R.string.verify_pin_note)

            binding!!.g.movementMethod = ScrollingMovementMethod()

            binding!!.c.text = getString(R.string.btn_submit)
            binding!!.b.text = getString(R.string.btn_cancel)

            binding!!.c.setOnClickListener { v: View -> onSubmitClick(v) }
            binding!!.b.setOnClickListener { v: View -> onCancelClick(v) }
        }

        // Created before setPinMasked runs below, so a later setPinMasked(false) has a
        // transformation to apply.
        maskTransformation = MaskedPinTransformation("*")

        if (arguments != null) {
            // Without this key tournamentId keeps whatever value it already had.
            if (requireArguments().containsKey("tournament_id")) {
                tournamentId = requireArguments().getInt("tournament_id")
            }
        }

        // Runs after the text and click listeners are set up, using the binding that onCreateView
        // created.
        attachListeners()
        this.setPinMasked(true)
    }

    companion object {
        /**
         * Passes no arguments, so the caller has to set tournamentId itself or supply a
         * "tournament_id" argument before the view is created.
         */
        fun newInstance(): PinConfirmDialog {
            return PinConfirmDialog()
        }
    }
}
