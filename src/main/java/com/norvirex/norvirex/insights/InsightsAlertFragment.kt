package com.norvirex.norvirex.insights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.norvirex.norvirex.R

/**
 * Told to a Pro member whose plan is in use on another device: insights open only on the device
 * the plan is active on. One button closes it.
 */
class InsightsAlertFragment : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): InsightsAlertFragment = InsightsAlertFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_insights_alert, container, false)
        view.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.insights_alert_title)
        view.findViewById<TextView>(R.id.tvDetail).text = getString(R.string.insights_alert_message)
        view.findViewById<Button>(R.id.btnAction).setOnClickListener { dismiss() }
        return view
    }
}
