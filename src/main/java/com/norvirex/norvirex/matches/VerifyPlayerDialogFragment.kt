/*
 * Shows a dialog with a single-choice list of FilterModel entries, a title and a description, and
 * reports the choice to whatever opened it. newInstance sets the list and the texts. onCreate
 * finds the listener in the target fragment, then the parent fragment, then the activity.
 * onViewCreated fills the layout and builds the list through initRecyclerView. Tapping a row
 * changes the adapter's selection. The confirm button passes the adapter's selected position and
 * selectionKey to the listener and then dismisses, while cancel logs an event and dismisses.
 */
package com.norvirex.norvirex.matches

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
import com.norvirex.norvirex.R
import com.norvirex.norvirex.filter.FilterAdapter
import com.norvirex.norvirex.model.FilterModel
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.analytics.AnalyticsTracker
import com.microsoft.clarity.b7.o0 as InsightsFilter
import com.microsoft.clarity.databinding.DialogFilterBinding

class VerifyPlayerDialogFragment : DialogFragment() {

    private var filterListener: InsightsFilter? = null
    private var adapter: FilterAdapter? = null
    private var binding: DialogFilterBinding? = null
    /**
     * Set by newInstance and read by initRecyclerView and onSureClick; if it is null,
     * initRecyclerView returns without building a list.
     */
    private var filterModels: ArrayList<FilterModel>? = arrayListOf()
    var title = ""
    var description = ""
    /**
     * The row to mark as chosen when the list is built; a negative value skips that initial
     * selectOnly call.
     */
    var selectedPosition = 0
    /**
     * Passed unchanged to the listener, together with the chosen position, in onSureClick.
     */
    var selectionKey = ""

    companion object {
        fun newInstance(
            filters: ArrayList<FilterModel>?,
            title: String,
            description: String
        ): VerifyPlayerDialogFragment {
            val fragment = VerifyPlayerDialogFragment()
            fragment.filterModels = filters
            fragment.title = title
            fragment.description = description
            return fragment
        }
    }

    fun onDismissClick(view: View) {
        dialog!!.dismiss()
    }

    /**
     * Reports only when both a listener and an adapter exist, but dismisses in every case; an
     * analytics failure is caught, so it cannot block the dismiss.
     */
    fun onSureClick(view: View) {
        if (filterListener != null && adapter != null) {
            filterListener?.l0(adapter?.selectedPosition, selectionKey)
            try {
                // Logs the name of the chosen FilterModel, found by the adapter's selected
                // position in the same list the adapter was built from.
                AnalyticsTracker.getInstance(activity).logEvent("verify_player_sure", "selection", adapter?.selectedPosition?.let { filterModels?.get(it) }?.name)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        dialog?.dismiss()
    }

    fun onCancelClick(view: View) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent("verify_player_cancel")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        dialog?.dismiss()
    }

    fun initRecyclerView() {
        // With no activity there is no context for the layout manager and adapter, and with no
        // data there is nothing to show, so the list stays empty.
        if (activity == null || filterModels == null) {
            return
        }

        binding?.rvFilter?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        adapter = FilterAdapter(activity, R.layout.raw_filter_radio, filterModels!!, false, false)
        // Applies the preset choice before the adapter is attached, so the list already shows it
        // the first time it is drawn.
        if (selectedPosition >= 0) {
            adapter?.selectOnly(selectedPosition)
        }
        binding?.rvFilter?.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)

        try {
            // Uses the first non-null host among target fragment, parent fragment and activity. If
            // that host is not an InsightsFilter, the cast fails and a ClassCastException with a
            // clearer message is thrown, so opening the dialog from the wrong host fails at
            // creation.
            filterListener = when {
                targetFragment != null -> targetFragment as InsightsFilter
                parentFragment != null -> parentFragment as InsightsFilter
                else -> activity as InsightsFilter
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clears the window background so that only the inflated layout's own shape shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogFilterBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding once the view is gone lets the views be collected; after that, the
        // binding?. calls elsewhere do nothing.
        binding = null
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Hides the button container and the close icon and shows the description; tvButton1
            // becomes cancel and tvButton2 becomes confirm.
            containerButtons.visibility = View.GONE
            tvTitle.text = title
            tvDescription.visibility = View.VISIBLE
            ivCross.visibility = View.GONE
            tvDescription.text = description
            tvButton1.text = getString(R.string.btn_cancel)
            tvButton2.text = getString(R.string.sure)
            initRecyclerView()

            rvFilter.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // In checked mode a tap toggles the row; otherwise the row becomes the only
                    // selected one, which is the position onSureClick later reads.
                    if (this@VerifyPlayerDialogFragment.adapter!!.showChecked) {
                        this@VerifyPlayerDialogFragment.adapter!!.toggleItem(position)
                    } else {
                        this@VerifyPlayerDialogFragment.adapter!!.selectOnly(position)
                    }

                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, pos: Int) {
                    super.onItemChildClick(adapter, view, pos)
                }
            })

            tvButton1.setOnClickListener { view -> onCancelClick(view) }
            ivCross.setOnClickListener { view -> onDismissClick(view) }
            tvButton2.setOnClickListener { view -> onSureClick(view) }


        }

    }

    /**
     * Adds the dialog in a transaction committed with commitAllowingStateLoss, so showing it after
     * the host's state is saved does not throw for state loss; any other exception is printed and
     * the dialog is not shown.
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
}
