/*
 * Inflates a fixed layout and fills its two text views from the app-wide configuration each time
 * the view is created.
 */
package com.norvirex.norvirex.association

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R

/**
 * The app's contact details (CommonFragmentContainerActivityKt's CONTACT_US content): the website and
 * the office address of the app's configuration.
 */
class YourAppContactUsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_your_app_contact_us, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The configuration may be null. Each text then falls back to an empty string, as it also
        // does when that one field is null.
        val config = NorviRex.getInstance().getYourAppConfig()
        view.findViewById<TextView>(R.id.tvWebsite).text = config?.appWebsite ?: ""
        view.findViewById<TextView>(R.id.tvOfficeAddress).text = config?.officeAddress ?: ""
    }
}
