/*
 * Presents a bottom sheet with two checkable controls and Done and Cancel buttons for the entry
 * identified by the index passed to newInstance. Done hands the index and both checked states to
 * the host MatchScoreCardActivity's saveRunAndSwapStrike and closes the sheet, while Cancel only
 * closes it. Both buttons share one onClick handler that tells them apart by view id.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvirex.norvirex.R
import com.microsoft.clarity.o7.za
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MatchScoreOptionsSheet() : BottomSheetDialogFragment(), View.OnClickListener {
    private var binding: za? = null
    /**
     * The index is passed through arguments and read back in onCreate, so it survives the fragment
     * being recreated.
     */
    private var index: Int = 0

    companion object {
        fun newInstance(switchIndex: Int): MatchScoreOptionsSheet {
            val fragment = MatchScoreOptionsSheet()
            fragment.arguments = Bundle().apply { putInt("switch_index", switchIndex) }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when the key is absent, so a sheet created without newInstance works on
        // index 0.
        index = arguments?.getInt("switch_index") ?: 0
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = za.c(inflater, container, false)
        return binding?.b()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // Views c and b share one listener; only clicks on the ids btnDone and btnCancel have any
        // effect.
        binding?.c?.setOnClickListener(this)
        binding?.b?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Clicks are ignored entirely, and the sheet stays open, unless it is attached to a
        // MatchScoreCardActivity.
        if (isAdded && activity != null && activity is MatchScoreCardActivity) {
            if (v != null && v.id == R.id.btnDone) {
                (activity as MatchScoreCardActivity).saveRunAndSwapStrike(
                    index,
                    binding?.d?.isChecked!!,
                    binding?.e?.isChecked!!
                )
                dialog?.dismiss()
            } else if (v != null && v.id == R.id.btnCancel) {
                dialog?.dismiss()
            }
        }
    }
}
