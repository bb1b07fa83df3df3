package com.norvirex.norvirex.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.microsoft.clarity.z6.v
import com.norvirex.norvirex.R
import org.json.JSONException
import org.json.JSONObject

/**
 * A popup the server describes ("extra_popup_data": its title, description, negative_button and
 * positive_button). On the profile it asks before a Pro subscription is cancelled: the positive button
 * cancels it, the negative one closes the popup.
 */
class PopupInfoDialog : DialogFragment() {

    companion object factory {
        fun create(): PopupInfoDialog = PopupInfoDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_popup_info, container, false)
        val popup = try {
            JSONObject(arguments?.getString("extra_popup_data") ?: "{}")
        } catch (e: JSONException) {
            JSONObject()
        }
        view.findViewById<TextView>(R.id.tvTitle).text = popup.optString("title")
        view.findViewById<TextView>(R.id.tvDetail).text = popup.optString("description")
        val negative = view.findViewById<Button>(R.id.btnNegative)
        val positive = view.findViewById<Button>(R.id.btnPositive)
        if (!v.l2(popup.optString("negative_button"))) {
            negative.text = popup.optString("negative_button")
        }
        if (!v.l2(popup.optString("positive_button"))) {
            positive.text = popup.optString("positive_button")
        }
        negative.setOnClickListener { dismiss() }
        positive.setOnClickListener {
            dismiss()
            (activity as? UserProfileActivityKt)?.onCancelSubscription()
        }
        return view
    }
}
