/*
 * Bottom sheet for choosing power-play overs from a list with one row per over of the match. The
 * comma-separated overs string and the match_overs count come from arguments. setupOversList
 * builds one PowerPlayOver per over, marks those listed in the string, and flips a row's mark when
 * it is tapped. The confirm button passes adapter.joinPowerPlayOvers() to the hosting
 * TournamentSettingsActivityKt or MatchSettingsActivityKt through setOvers and then dismisses the
 * sheet.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.matches.PowerPlayOversAdapter
import com.norvirex.norvirex.model.PowerPlayOver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.microsoft.clarity.o7.v8
import com.microsoft.clarity.z6.v

class PowerPlayOversDialog : BottomSheetDialogFragment(), View.OnClickListener {
    private var binding: v8? = null
    /**
     * Holds one entry per match over, in order from over 1 to matchOvers.
     */
    private var overs = ArrayList<PowerPlayOver>()
    private var oversText = ""
    /**
     * Stays at 0 until onViewCreated reads match_overs, which defaults to 50.
     */
    private var matchOvers = 0
    private var allOvers = ArrayList<PowerPlayOver>()
    private var adapter: PowerPlayOversAdapter? = null
    companion object {
        fun newInstance(): PowerPlayOversDialog {
            return PowerPlayOversDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = v8.c(inflater, container, false)
        return binding?.b()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // With no arguments, the defaults stay: nothing is marked and the list has 0 rows.
            oversText = it.getString("overs", "").toString()
            matchOvers = it.getInt("match_overs", 50)
        }

        setupOversList()
    }

    private fun setupOversList() {
        // Example: "1,2,6" with matchOvers 20 gives 20 rows, with overs 1, 2 and 6 set to
        // isPowerPlay 1. Empty entries and "-" are skipped; any other non-numeric entry makes
        // parseInt throw NumberFormatException.
        val powerPlayOvers = oversText.split(",")
        for (a in 0 until matchOvers) {
            // Over numbers are 1-based, so a loop index of 0 becomes over 1.
            val over = PowerPlayOver(a + 1, 0)
            for (b in powerPlayOvers.indices) {
                val over2 = powerPlayOvers[b]
                if (over2.isNotEmpty() && over2 != "-") {
                    val o = Integer.parseInt(over2)
                    if (over.over == o) {
                        over.isPowerPlay = 1
                        break
                    }
                }
            }
            overs.add(over)
        }

        // A tap flips isPowerPlay between 0 and 1, and a null value counts as unmarked and becomes
        // 1. The adapter is only read at tap time, after it is assigned at the end of this method.
        binding?.d?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                com.microsoft.clarity.xl.e.b(" simple click")
                val over = this@PowerPlayOversDialog.adapter!!.data[position] as PowerPlayOver?
                if (over != null) {
                    val over2 = this@PowerPlayOversDialog.adapter!!.data[position] as PowerPlayOver?
                    val isPowerPlayed = over2 != null && over2.isPowerPlay != null && over2.isPowerPlay == 1
                    over.isPowerPlay = (if (isPowerPlayed) 0 else 1)
                }
                this@PowerPlayOversDialog.adapter!!.notifyItemChanged(position)
            }
        })

        // Does nothing once the fragment is detached. An empty selection shows error_select_overs
        // through v.T3 and keeps the sheet open. With any host other than the two settings
        // activities, the sheet also stays open.
        binding?.b?.setOnClickListener {
            if (!isAdded || activity == null) {
                return@setOnClickListener
            }
            if (adapter?.joinPowerPlayOvers()?.isEmpty()!!) {
                v.T3(requireActivity(), getString(R.string.error_select_overs), 1, true)
            } else {
                if (activity is TournamentSettingsActivityKt) {
                    (activity as TournamentSettingsActivityKt).setOvers(adapter?.joinPowerPlayOvers()!!)
                    dialog?.dismiss()
                } else if (activity is MatchSettingsActivityKt) {
                    (activity as MatchSettingsActivityKt).setOvers(adapter?.joinPowerPlayOvers()!!)
                    dialog?.dismiss()
                }
            }
        }

        adapter = PowerPlayOversAdapter(requireActivity(), R.layout.raw_power_play_over, overs)
        binding?.d?.adapter = adapter
    }

    override fun onClick(v: View?) {
    }
}
