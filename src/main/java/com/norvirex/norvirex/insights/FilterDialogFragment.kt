/*
 * Shows a dialog that lists filter options taken from fragment arguments, lets the user pick one,
 * and reports the choice with its filter type to a listener. The listener is resolved in onCreate
 * and the layout binding is created in onCreateView. onViewCreated then reads the arguments, fills
 * in the title, the notes and the button labels, builds the adapter and wires the click handlers.
 * Button labels depend on the dialog title, compared case-insensitively against string resources,
 * and a step description overrides them.
 */
package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.microsoft.clarity.b7.o0 as InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.filter.FilterAdapter
import com.norvirex.norvirex.model.FilterModel
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.o7.x4
import com.microsoft.clarity.z6.v

class FilterDialogFragment : DialogFragment() {
    /**
     * Resolved once in onCreate; the reset and confirm buttons send their l0 calls to it.
     */
    var listener: InsightsFilter? = null
    var filterAdapter: FilterAdapter? = null
    var binding: x4? = null
    /**
     * Replaced by the "filter_data" argument in onViewCreated; setupAdapter does nothing while
     * this is null.
     */
    var filterItems: ArrayList<FilterModel>? = ArrayList()
    var dialogTitle: String = ""
    var filterType: String = ""
    /**
     * Index preselected in the adapter; getInt returns 0 when "selectedFilter" is absent, so the
     * first item is preselected by default.
     */
    var selectedFilter = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.DialogStyle
        )

        // Lookup order is the target fragment, then the parent fragment, then the host activity. A
        // host of the wrong type is rethrown as a ClassCastException with a clearer message, so
        // creation fails early instead of at the first click.
        try {
            listener =
                if (targetFragment != null) targetFragment as InsightsFilter else if (parentFragment != null) parentFragment as InsightsFilter else activity as InsightsFilter
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clearing the window background lets the inflated layout's own background and shape show
        // instead of the dialog window's default.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = x4.c(inflater, container, false)
        return binding?.b()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        a.a("getUserPaymentDetails")
        a.a("removeRegisteredDevice")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.k!!.visibility = View.GONE

        // All argument handling, including adapter setup, runs only when both the title and the
        // data are supplied. Otherwise the list stays empty and the title unset.
        if (arguments != null && requireArguments().containsKey("dialog_title") && requireArguments().containsKey(
                "filter_data"
            )
        ) {
            dialogTitle = requireArguments().getString("dialog_title", "")
            filterItems = requireArguments().getParcelableArrayList("filter_data")
            // The string template turns a missing "filterType" into the text "null" rather than a
            // Kotlin null, so listeners get a non-null String.
            filterType = "${requireArguments().getString("filterType")}"
            selectedFilter = requireArguments().getInt("selectedFilter")
            binding?.u!!.text = dialogTitle
            setupAdapter()

            // The note is shown only when the key exists and v.l2 returns false for its value;
            // otherwise the view is hidden.
            if (requireArguments().containsKey("filterExtraNote") && !v.l2(
                    requireArguments().getString(
                        "filterExtraNote", ""
                    )
                )
            ) {
                binding?.r?.visibility = View.VISIBLE
                binding?.r?.text =
                    requireArguments().getString("filterExtraNote", "")
            } else {
                binding?.r?.visibility = View.GONE
            }

            // Titles match ignoring case; for example, a title of "NO BALL" still matches a
            // no_ball resource of "No Ball".
            if (dialogTitle.equals(
                    getString(R.string.wide_ball),
                    true
                ) || dialogTitle.equals(
                    getString(R.string.no_ball),
                    true
                )
            ) {
                binding?.b?.text = getString(R.string.btn_cancel)
                binding?.d?.text = getString(R.string.next)
            } else if (dialogTitle.equals(
                    getString(R.string.logout_title),
                    true
                )
            ) {
                binding?.b?.text = getString(R.string.btn_cancel)
                binding?.d?.text = getString(R.string.menu_logout)
            }

            // Evaluated after the title checks, so a step description overrides their button
            // labels with Cancel and Apply.
            if (arguments != null && requireArguments().containsKey("step_popup_desc") && !v.l2(
                    requireArguments().getString(
                        "step_popup_desc", ""
                    )
                )
            ) {
                binding?.p?.visibility = View.VISIBLE
                binding?.p?.text =
                    requireArguments().getString("step_popup_desc", "")
                binding?.b?.text = getString(R.string.btn_cancel)
                binding?.d?.text = getString(R.string.apply)
            } else {
                binding?.p?.visibility = View.GONE
            }
        }

        binding?.n?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Multi-select adapters toggle the tapped item, single-select ones select only it
                if (filterAdapter!!.showChecked)
                    filterAdapter!!.toggleItem(position)
                else
                    filterAdapter!!.selectOnly(position)

            }
            
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                val id = view!!.id
            }
        })

        // For the wide ball, no ball and logout dialogs this button only closes. For other filters
        // it resets the selection to index 0 and reports that reset with the filter type before
        // closing.
        binding?.b?.setOnClickListener { view ->
            if (dialogTitle.equals(
                    getString(R.string.wide_ball),
                    true
                ) || dialogTitle.equals(
                    getString(R.string.no_ball),
                    true
                ) || dialogTitle.equals(
                    getString(R.string.logout_title),
                    true
                )
            ) {
                dialog!!.dismiss()
                return@setOnClickListener
            }
            selectedFilter = 0
            listener?.l0(selectedFilter, filterType)
            dialog!!.dismiss()
        }

        // Closes without notifying the listener.
        binding?.c?.setOnClickListener { view ->
            dialog!!.dismiss()
        }

        // Reports the adapter's current selectedPosition, which tracks the taps handled above. The
        // dialog closes even when there is no listener or adapter to report to.
        binding?.d?.setOnClickListener {
            if (listener != null && filterAdapter != null) {
                listener?.l0(filterAdapter?.selectedPosition, filterType)
            }
            dialog!!.dismiss()
        }
    }

    /**
     * Committing with state loss allowed lets the dialog be added after the host has saved its
     * state, where a plain commit would throw. Any exception is printed and swallowed, so a failed
     * show is silent.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Each call builds a new fragment, so arguments must be set on the instance that was
         * returned.
         */
        fun newInstance(): FilterDialogFragment = FilterDialogFragment()
    }

    /**
     * Must run after the arguments are read, since it uses filterItems and selectedFilter; each
     * call builds a new adapter.
     */
    fun setupAdapter() {
        if (activity != null && filterItems != null) {
            binding?.n?.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

            filterAdapter = FilterAdapter(
                requireActivity(),
                R.layout.raw_filter_radio,
                filterItems!!,
                false,
                false
            )

            // A negative selectedFilter skips preselection.
            if (selectedFilter >= 0) {
                filterAdapter!!.selectOnly(selectedFilter)
            }

            binding?.n?.adapter = filterAdapter
        }
    }
}
