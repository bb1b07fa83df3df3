/*
 * Bottom sheet for entering runs on a leg bye ("run_type_LBW") or a bye ("run_type_BYE"). A
 * selector offers "1" to "4" and "+"; a choice writes its run into field e, while "+" clears e and
 * shows it for typing. Text watchers on e show and check d only for boundary values: 4 for byes, 4
 * or 6 for leg byes. Button c sends ballType, the run and whether d counts as a boundary to
 * MatchScoreCardActivity.openWagonWheel. For byes the sheet also shows the keeper's name, and
 * setWicketKeeper refreshes it after the keeper changes.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.search.RunSelectionAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.microsoft.clarity.o7.r4
import com.microsoft.clarity.z6.v

class RunInputSheet : BottomSheetDialogFragment() {

    private var binding: r4? = null
    private var runAdapter: RunSelectionAdapter? = null
    private var runOptions = arrayListOf<String>()
    /**
     * Chooses the setupInputView branch; only "run_type_LBW" and "run_type_BYE" set up the
     * selector.
     */
    private var ballType: String? = ""
    /**
     * Shown in the bye branch; may become null when the argument is absent.
     */
    private var keeperName: String? = ""
    companion object {
        fun newInstance(ballType: String?, keeperName: String?): RunInputSheet {
            val fragment = RunInputSheet()
            val args = Bundle().apply {
                putString("ball_type", ballType)
                putString("extra_keeper_name", keeperName)
            }
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Watcher used for byes, where only 4 is a boundary: "4" makes d visible and checked, "3"
     * hides and unchecks it, and "0" leaves it as it was.
     */
    private class FourRunWatcher(private val binding: r4): TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        }
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        }
        override fun afterTextChanged(editable: android.text.Editable) {
            // The text is parsed only when v.l2 returns false for it.
            if(!v.l2(binding.e.text.toString())) {
                val runs = binding.e.text.toString().toInt()
                if(runs == 0)
                    return
                if (runs == 4) {
                    binding.d.visibility = View.VISIBLE
                    binding.d.isChecked = true
                } else {
                    binding.d.visibility = View.GONE
                    binding.d.isChecked = false
                }
            }
        }
    }

    /**
     * Watcher used for leg byes, where 4 or 6 count: "6" makes d visible and checked, "5" hides
     * and unchecks it, and "0" leaves it as it was.
     */
    private class ExtraRunWatcher(private val binding: r4): TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        }
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        }
        override fun afterTextChanged(editable: android.text.Editable) {
            if(!v.l2(binding.e.text.toString())) {
                val runs = binding.e.text.toString().toInt()
                if(runs == 0)
                    return
                if (runs == 4 || runs == 6) {
                    binding.d.visibility = View.VISIBLE
                    binding.d.isChecked = true
                } else {
                    binding.d.visibility = View.GONE
                    binding.d.isChecked = false
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both fields keep their "" defaults, so setupInputView matches neither
        // branch and shows no selector.
        if (arguments != null) {
            ballType = requireArguments().getString("ball_type")
            keeperName = requireArguments().getString("extra_keeper_name")
        }
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = r4.c(inflater, container, false)
        return binding?.b()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInputView()
    }

    private fun setupInputView() {
        binding?.apply {
            // setupRunSelector writes the first run into e before the watcher is added, so the
            // watcher does not react to that first value.
            if (ballType == "run_type_LBW") {
                k.text = getString(R.string.leg_bye_title)
                e.setText("")
                e.visibility = View.GONE
                e.setSelectAllOnFocus(true)
                setupRunSelector()
                e.addTextChangedListener(ExtraRunWatcher(this))
            } else if (ballType == "run_type_BYE") {
                k.text = getString(R.string.bye_title)
                e.setText("")
                e.visibility = View.GONE
                setupRunSelector()
                j.visibility = View.VISIBLE
                g.visibility = View.VISIBLE
                i.visibility = View.VISIBLE
                if (v.l2(keeperName))
                    i.setText(R.string.set_keeper)
                j.text = if (v.l2(keeperName)) "" else keeperName
                e.setSelectAllOnFocus(true)
                e.addTextChangedListener(FourRunWatcher(this))
            }

            // Change Listener
            d.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // A check is kept only when e holds 4 or 6. Otherwise it is reverted, the
                    // message appears only if d is visible, and focus returns to e. Setting
                    // isChecked to false calls this listener again with false, which the outer if
                    // ignores.
                    if(!e.text.toString().equals("", ignoreCase = true) &&
                        (e.text.toString().toInt() == 4 ||
                                e.text.toString().toInt() == 6)){
                        d.isChecked = true;
                    } else {
                        if (d.visibility == View.VISIBLE) {
                            v.T3(
                                activity,
                                requireActivity().getString(R.string.no_ball_boundary_check),
                                1,
                                false
                            )
                        }
                        d.isChecked = false;
                        e.requestFocus()
                        v.K3(activity, e)
                    }
                }
            }

            // Action Listeners
            c.setOnClickListener {
                v.a2(activity, it)
                // An empty field counts as 0 and is refused with the bye_run_non_zero message, and
                // the sheet stays open.
                val run =
                    if (e.text.toString().equals("", ignoreCase = true)) 0 else e.text.toString()
                        .toInt()
                if (run != 0) {
                    // The last argument is true only when d is checked and the run is 4 or 6: d
                    // checked with 6 passes true, and 5 passes false.
                    if (d.isChecked && (run == 4 || run == 6)) {
                        (activity as MatchScoreCardActivity).openWagonWheel(
                            ballType, run.toString(),
                            false,
                            false,
                            true
                        )
                    } else {
                        (activity as MatchScoreCardActivity).openWagonWheel(
                            ballType, run.toString(),
                            false,
                            false,
                            false
                        )
                    }
                    dialog!!.dismiss()
                } else {
                    v.T3(
                        activity,
                        requireActivity().getString(R.string.bye_run_non_zero),
                        1,
                        false
                    )
                }
            }

            b.setOnClickListener {
                v.a2(activity, it)
                dialog!!.dismiss()
            }
            // Asks the host to pick a keeper without closing the sheet; the choice comes back
            // through setWicketKeeper.
            i.setOnClickListener {
                (activity as MatchScoreCardActivity).openChangeKeeperSelection()
            }
        }
    }

    /**
     * Appends the five options and attaches the adapter, then makes the first option the default
     * run.
     */
    private fun setupRunSelector() {
        binding?.apply {
            h.visibility = View.VISIBLE
            runOptions.add("1")
            runOptions.add("2")
            runOptions.add("3")
            runOptions.add("4")
            runOptions.add("+")
            runAdapter = RunSelectionAdapter(activity, R.layout.raw_select_run_scoring, runOptions)
            h.adapter = runAdapter
            // Each tap first hides and unchecks d so an earlier boundary does not carry over; the
            // watcher then shows it again if the new run qualifies. For example, tapping "4" on a
            // bye writes "4" into e, and FourRunWatcher checks d.
            h.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    runAdapter?.toggleSelection(position)
                    d.visibility = View.GONE
                    d.isChecked = false
                    // Position 4 is "+": e is emptied and shown for a typed run, scrolling to keep
                    // "+" in view.
                    if (position == 4) {
                        h.scrollToPosition(position)
                        e.visibility = View.VISIBLE
                        e.setText("")
                    } else {
                        e.visibility = View.GONE
                        e.setText(runAdapter?.selectedRun)
                    }
                }
            })

            // Preselects position 0 and copies the adapter's selectedRun into e, so the field
            // holds a run before any tap.
            runAdapter?.toggleSelection(0)
            e.visibility = View.GONE
            e.setText(runAdapter?.selectedRun)
        }
    }

    /**
     * Stores the new keeper's name, shows it in j and writes the selected run into e again; with
     * "+" selected e is emptied for a new entry. The !! calls need setupRunSelector to have run,
     * and nothing happens while the view is destroyed.
     */
    fun setWicketKeeper(wickerKeeper: Player) {
        binding?.apply {
            com.microsoft.clarity.xl.e.b("name ${wickerKeeper.name} player name ${wickerKeeper.playerName}")
            keeperName = wickerKeeper.name
            j.text = keeperName

            if (runAdapter!!.selectedPosition == 4) {
                e.visibility = View.VISIBLE
                e.setText("")
            } else {
                e.setText(runAdapter!!.selectedRun)
            }
            // i shows set_keeper while v.l2 returns true for the name, and change_link once a name
            // is set.
            if (v.l2(keeperName))
                i.setText(R.string.set_keeper)
            else
                i.setText(R.string.change_link)
        }
    }
}
