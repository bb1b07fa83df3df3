/*
 * Bottom sheet that reads a run count typed into field d and passes it to the host
 * MatchScoreCardActivity's openWagonWheel under the type "run_type_FIVEORSEVEN", then dismisses.
 * Listeners are wired in onViewCreated through the binding, which exists only while the view does.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvirex.norvirex.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.microsoft.clarity.o7.c5
import com.microsoft.clarity.z6.v

class FiveOrSevenRunSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime,
     * which is why every access uses a safe call.
     */
    private var binding: c5? = null

    companion object {
        fun newInstance() = FiveOrSevenRunSheet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = c5.c(inflater, container, false)
        return binding?.b()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        binding?.c?.setOnClickListener {
            v.a2(activity, it)
            // An empty field becomes 0, which the next check rejects with the error_enter_run
            // message.
            val run = if (binding?.d?.text.toString().equals("", ignoreCase = true))
                0
            else
                binding?.d?.text.toString().toInt()
            if (run == 0) {
                v.T3(activity, requireActivity().getString(R.string.error_enter_run), 1, false)
                return@setOnClickListener
            }
            (activity as MatchScoreCardActivity).openWagonWheel("run_type_FIVEORSEVEN", run.toString(),false, false, false)
            dialog!!.dismiss()
        }
        binding?.b?.setOnClickListener {
            v.a2(activity, it)
            dialog!!.dismiss()
        }
        // Focus goes to the run field as soon as the listeners are wired, before v.L3 is called
        // with it.
        binding?.d?.requestFocus()
        v.L3(activity, binding?.d)
    }


}
