/*
 * Shows a bottom sheet where the scorer picks a reason for a match stoppage and hands it to the
 * hosting activity. newInstance packs the match and a leave-scoring flag into arguments, and
 * onCreate unpacks them. onViewCreated wires each option view to onClick and the c view to a
 * submit handler. Each option tap runs resetOptions to clear all checks, then checks one pair and
 * stores its label in reason, the only state the submit handler reads. Submitting validates reason
 * and the text in d, dismisses, and calls R1 on the activity.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Match
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.microsoft.clarity.b7.b2 as StoppageReasonListener
import com.microsoft.clarity.o7.c9 as DialogStoppageReasonBinding
import com.microsoft.clarity.xl.e as AppLogger
import com.microsoft.clarity.z6.v as AppUtils

class StoppageReasonDialog : BottomSheetDialogFragment(), View.OnClickListener {
    private var match: Match? = null
    private var leaveScoring: Boolean = false
    private var binding: DialogStoppageReasonBinding? = null


    /**
     * Label of the last tapped option, empty until one is tapped; the submit handler reads it and
     * passes it to R1.
     */
    private var reason = ""

    companion object {
        /**
         * match must be non-null in practice, because onViewCreated dereferences it with !!; the
         * argument keys here must match those read in onCreate.
         */
        fun newInstance(match: Match?, leaveScoring: Boolean): StoppageReasonDialog {
            val fragment = StoppageReasonDialog()
            val args = Bundle()

            args.putParcelable("match", match)
            args.putBoolean("leave_scoring", leaveScoring)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the style before the dialog is built, since onCreateDialog passes theme into
        // BottomSheetDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        if (arguments != null) {
            match = requireArguments().getParcelable<Match>("match")
            leaveScoring = requireArguments().getBoolean("leave_scoring")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = BottomSheetDialog(requireContext(), theme)
        // Expands on show so the sheet opens at full height instead of its collapsed peek height.
        dialog.setOnShowListener { dialog: DialogInterface -> this.expandBottomSheet(dialog) }
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching to container; the root becomes the fragment's view, and
        // binding is cleared again in onDestroyView.
        binding = DialogStoppageReasonBinding.c(inflater, container, false)
        return binding?.b()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.g?.setOnClickListener(this)
        binding?.p?.setOnClickListener(this)
        binding?.i?.setOnClickListener(this)
        binding?.m?.setOnClickListener(this)
        binding?.k?.setOnClickListener(this)
        binding?.n?.setOnClickListener(this)
        binding?.j?.setOnClickListener(this)
        binding?.l?.setOnClickListener(this)
        binding?.f?.setOnClickListener(this)
        binding?.h?.setOnClickListener(this)
        binding?.o?.setOnClickListener(this)

        // In inning 1, n (the view the layTea branch toggles) is hidden and p (toggled by
        // layTimeOut) is shown; in any other inning it is the reverse, so only one of the two is
        // offered.
        if (match!!.inning == 1) {
            binding?.n?.visibility = View.GONE
            binding?.p?.visibility = View.VISIBLE
        } else {
            binding?.n?.visibility = View.VISIBLE
            binding?.p?.visibility = View.GONE
        }


        // The activity must implement StoppageReasonListener: a non-null activity of another type
        // makes this cast throw, and a null activity leaves callback null, which the !! calls
        // below reject.
        val callback: StoppageReasonListener? = activity as StoppageReasonListener?

        binding?.c?.setOnClickListener { view ->
            if (AppUtils.A2(activity)) {
                AppLogger.b("REASON $reason")
                // When l2 holds for reason, event_validation goes to T3 and nothing is sent.
                if (AppUtils.l2(reason)) {
                    AppUtils.T3(
                        activity, getString(R.string.event_validation), 1, false
                    )
                } else if (reason.equals(getString(R.string.opt_event_other), ignoreCase = true)) {
                    if (AppUtils.k2(binding?.d)) {
                        dialog!!.dismiss()
                        callback!!.R1(
                            reason, binding?.d?.text.toString(), leaveScoring
                        )
                    } else if (leaveScoring) {
                        dialog!!.dismiss()
                        callback!!.R1(reason, reason, leaveScoring)
                    } else {
                        AppUtils.T3(
                            activity, getString(R.string.other_event_validation),
                            1, false
                        )
                    }
                } else {
                    // Any other reason is sent with the current text of d; for options other than
                    // j and m, resetOptions cleared and hid d, so the sent text is empty.
                    dialog!!.dismiss()
                    callback!!.R1(
                        reason, binding?.d?.text.toString(), leaveScoring
                    )
                }
            } else {
                // Reached when A2 rejects activity; the no-internet string goes to T3 and the
                // sheet stays open.
                AppUtils.T3(activity, getString(R.string.alert_no_internet_found), 1, false)
            }
        }

        // The b view only dismisses and never calls R1.
        binding?.b?.setOnClickListener { view -> dialog!!.dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding; click handlers and onDismiss use safe calls or an early
        // return because binding can be null after this.
        binding = null
    }

    /**
     * Adds the fragment through its own transaction; commit() is asynchronous, so the sheet
     * appears once pending transactions run, and committing after the host has saved its state
     * throws.
     */
    override fun show(fragmentManager: FragmentManager, tag: String?) {
        val manager = fragmentManager
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commit()
    }


    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        // design_bottom_sheet is the Material container holding the content; if it is not found,
        // the sheet keeps its default state.
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View?>(R.id.design_bottom_sheet)

        if (bottomSheet != null) {
            val bottomSheetBehavior = BottomSheetBehavior.from<View?>(bottomSheet)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }


    override fun onClick(v: View) {
        if (binding == null) return
        // Resets c's label on every tap, so the delete label set for layTesting lasts only until
        // another option is tapped.
        binding!!.c.text = getString(R.string.btn_ok)

        when (v.id) {
            R.id.layChangeScorer -> {
                // resetOptions has just unchecked every box, so each negation below always yields
                // true: tapping the same option again keeps it selected instead of clearing it.
                resetOptions(v)
                binding!!.f.isChecked = !binding!!.f.isChecked
                binding!!.r.isChecked = binding!!.f.isChecked
                reason = binding!!.r.text.toString()
                // This option needs no separate confirmation: it fires the submit handler at once,
                // which runs the same validation as a manual press.
                binding!!.c.callOnClick()
            }

            R.id.layDrink -> {
                resetOptions(v)
                binding!!.g.isChecked = !binding!!.g.isChecked
                binding!!.s.isChecked = binding!!.g.isChecked
                reason = binding!!.s.text.toString()
            }

            R.id.layFacingProblem -> {
                resetOptions(v)
                binding!!.h.isChecked = !binding!!.h.isChecked
                binding!!.t.isChecked = binding!!.h.isChecked
                reason = binding!!.t.text.toString()
            }

            R.id.layLunch -> {
                resetOptions(v)
                binding!!.i.isChecked = !binding!!.i.isChecked
                binding!!.u.isChecked = binding!!.i.isChecked
                reason = binding!!.u.text.toString()
            }

            R.id.layOther -> {
                resetOptions(v)
                binding!!.j.isChecked = !binding!!.j.isChecked
                binding!!.v.isChecked = binding!!.j.isChecked
                reason = binding!!.v.text.toString()
            }

            R.id.layRain -> {
                resetOptions(v)
                binding!!.k.isChecked = !binding!!.k.isChecked
                binding!!.w.isChecked = binding!!.k.isChecked
                reason = binding!!.w.text.toString()
            }

            R.id.layScoringMistake -> {
                resetOptions(v)
                binding!!.l.isChecked = !binding!!.l.isChecked
                binding!!.x.isChecked = binding!!.l.isChecked
                reason = binding!!.x.text.toString()
            }

            R.id.layStump -> {
                resetOptions(v)
                binding!!.m.isChecked = !binding!!.m.isChecked
                binding!!.y.isChecked = binding!!.m.isChecked
                reason = binding!!.y.text.toString()
            }

            R.id.layTea -> {
                resetOptions(v)
                binding!!.n.isChecked = !binding!!.n.isChecked
                binding!!.z.isChecked = binding!!.n.isChecked
                reason = binding!!.z.text.toString()
            }

            R.id.layTesting -> {
                resetOptions(v)
                binding!!.o.isChecked = !binding!!.o.isChecked
                binding!!.A.isChecked = binding!!.o.isChecked
                reason = binding!!.A.text.toString()
                binding!!.c.text = getText(R.string.delete)
            }

            R.id.layTimeOut -> {
                resetOptions(v)
                // Unlike the other options, reason here is a fixed literal, not the label of the
                // paired view, so it does not follow string resources.
                reason = "Strategic Timeout"
                binding!!.p.isChecked = !binding!!.p.isChecked
                binding!!.B.isChecked = binding!!.p.isChecked
            }
        }
    }

    // Unchecks every option and shows the reason field only for "Other" and "Stumps"
    fun resetOptions(v: View?) {
        // Does nothing once the view is destroyed; it clears both views of every pair onClick
        // toggles (g with s, p with B, and so on).
        if (binding != null) {
            binding!!.g.isChecked = false
            binding!!.s.isChecked = false
            binding!!.p.isChecked = false
            binding!!.B.isChecked = false
            binding!!.n.isChecked = false
            binding!!.z.isChecked = false
            binding!!.i.isChecked = false
            binding!!.u.isChecked = false
            binding!!.m.isChecked = false
            binding!!.y.isChecked = false
            binding!!.k.isChecked = false
            binding!!.w.isChecked = false
            binding!!.j.isChecked = false
            binding!!.v.isChecked = false
            binding!!.l.isChecked = false
            binding!!.x.isChecked = false
            binding!!.f.isChecked = false
            binding!!.r.isChecked = false
            binding!!.h.isChecked = false
            binding!!.t.isChecked = false
            binding!!.o.isChecked = false
            binding!!.A.isChecked = false

            // d is emptied on every tap, so text typed for one option never carries over to the
            // next; v is dereferenced with !!, so callers must pass a view.
            binding!!.d.setText("")
            if (v!!.id == binding!!.j.id) {
                binding!!.d.visibility = View.VISIBLE
                binding!!.d.setHint(R.string.enter_status_here)
                binding!!.d.requestFocus()
                AppUtils.Z2(binding!!.d, activity)
            } else if (v.id == binding!!.m.id) {
                binding!!.d.visibility = View.VISIBLE
                binding!!.d.setHint(R.string.match_event_stumps_desc)
                binding!!.d.requestFocus()
                AppUtils.Z2(binding!!.d, activity)
            } else {
                binding!!.d.visibility = View.GONE
                AppUtils.a2(activity, binding!!.d)
            }
        }
    }

    /**
     * Runs on any dismissal, including those from the submit handler, and passes d to a2 through a
     * safe call because binding may already be null.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        AppUtils.a2(activity, binding?.d)
    }
}
