/*
 * Builds the sort dialog entirely from its arguments bundle, adding one TextView row per choice to
 * a LinearLayout when the view is created, so the choices are fixed from then on. The dialog keeps
 * no reference to its host and looks for the listener only when a choice is tapped.
 */
package com.norvirex.norvirex.booking

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel

/**
 * The sort choices of a booking list: "dialog_title", the choices ("filter_data_list"), the
 * active one ("selectedFilter", shown bold) and a note ("filterExtraNote"). A tap on a choice tells
 * the host (the parent fragment, else the activity) through SortByListener and closes.
 */
class SortByDialogFragmentKt : DialogFragment() {

    interface SortByListener {
        fun onSortSelected(selected: TitleValueModel?)
    }

    /**
     * newInstance sets no arguments, so the caller must fill them before showing; without them the
     * dialog opens with no title, a hidden note and no rows.
     */
    companion object factory {
        @JvmStatic
        fun newInstance(): SortByDialogFragmentKt = SortByDialogFragmentKt()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_sort_by_dialog, container, false)
        val args = arguments ?: Bundle()
        view.findViewById<TextView>(R.id.tvTitle).text = args.getString("dialog_title")
        val note = view.findViewById<TextView>(R.id.tvNote)
        note.text = args.getString("filterExtraNote")
        // A null or empty note hides the note line instead of leaving a blank gap.
        note.visibility = if (args.getString("filterExtraNote").isNullOrEmpty()) View.GONE else View.VISIBLE
        val selected = args.getString("selectedFilter")
        val options: ArrayList<TitleValueModel> = args.getParcelableArrayList("filter_data_list") ?: ArrayList()
        val list = view.findViewById<LinearLayout>(R.id.lnrOptions)
        for (option in options) {
            val row = TextView(requireContext())
            row.text = option.title
            // setPadding takes pixels, so the 24 above and below each row does not scale with
            // screen density.
            row.setPadding(0, 24, 0, 24)
            // A choice whose value is null is never bold, even when selectedFilter is also absent;
            // with selectedFilter "price", only the row whose value equals "price" is bold.
            if (option.value != null && option.value == selected) {
                row.setTypeface(row.typeface, Typeface.BOLD)
            }
            row.setOnClickListener {
                // The parent fragment is tried before the activity; when neither implements
                // SortByListener, the tap only closes the dialog.
                val listener = (parentFragment as? SortByListener) ?: (activity as? SortByListener)
                listener?.onSortSelected(option)
                dismiss()
            }
            list.addView(row)
        }
        return view
    }
}
