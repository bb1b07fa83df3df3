/*
 * Shows a bonus-point dialog whose content comes from a JSON string in the fragment arguments
 * under "json_data", and offers two actions. onViewCreated parses that string and fills the view
 * through populateContent, or dismisses when v.l2 returns true for it. The OK action records a
 * view time on the parent BadgesFragment, or else on a ScoreBoardActivity host, before dismissing.
 * The submit action sends bonusPointsRequest and, on success, stores a preference flag before
 * dismissing. The binding exists only between onCreateView and onDestroyView, so every access to
 * it goes through a null-safe call.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.login.BadgesFragment
import com.microsoft.clarity.o7.w9
import com.microsoft.clarity.z6.v
import org.json.JSONObject

class BonusPointInfoDialog : DialogFragment() {
    private var binding: w9? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = w9.c(inflater, container, false)
        binding?.b()?.setBackgroundResource(R.color.colordialog)
        return binding?.b()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // arguments!! throws if the fragment has no arguments, so callers must set a bundle
        // holding "json_data" before the view is created.
        val jsonString = arguments!!.getString("json_data")
        if (!v.l2(jsonString)) {
            // The JSONObject constructor throws JSONException if the string is not a valid JSON
            // object.
            val jsonData = JSONObject(jsonString)
            populateContent(jsonData)
        } else {
            dialog?.dismiss()
        }

        binding?.b?.setOnClickListener(::onOkClick)
        binding?.c?.setOnClickListener(::onSubmitClick)
    }

    private fun onOkClick(it: View) {
        // The parent fragment is checked first, so when the dialog sits under a BadgesFragment the
        // activity's visit time is not saved, even if the host is a ScoreBoardActivity.
        if (parentFragment is BadgesFragment) {
            (parentFragment as BadgesFragment).saveBadgesViewTime()
        } else {
            if (activity is ScoreBoardActivity) {
                (activity as ScoreBoardActivity).saveLastVisitTime()
            }
        }
        dialog!!.dismiss()
    }


    private fun onSubmitClick(it: View) {
        submitBonusPoints()
    }

    private fun populateContent(jsonData: JSONObject?) {
        if (jsonData != null) {
            binding?.run {
                i.text = jsonData.optString("title")
                // optString returns an empty string for absent keys, so a missing title,
                // description or note shows blank text instead of failing; only the description is
                // rendered as HTML.
                g.text = Html.fromHtml(jsonData.optString("description"))
                h.text = jsonData.optString("note")

                val headerUrl = jsonData.optString("header_image_url")
                val headerBackgroundUrl = jsonData.optString("header_background_image_url")

                v.q3(activity, headerUrl, e, true, true, -1, false, null, "", "")
                v.q3(activity, headerBackgroundUrl, d, true, true, -1, false, null, "", "")
            }
        }
    }

    /**
     * commitAllowingStateLoss lets show run after the host has saved its state without an
     * IllegalStateException, at the cost that the added dialog can be lost if that state is later
     * restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    private fun submitBonusPoints() {
        val progressDialog = v.O3(activity, true)
        val request = NorviRex.apiService.bonusPointsRequest(
            v.m4(activity), NorviRex.getInstance().accessToken2
        )

        com.microsoft.clarity.d7.a.b("submit_bonus_point_match", request, object : com.microsoft.clarity.d7.n() {
            override fun a(apiError: ErrorResponse?, baseResponse: BaseResponse?) {
                // v.b2 receives the value from v.O3 before anything else, on both the error and
                // the success path.
                v.b2(progressDialog)
                if (apiError != null) {
                    com.microsoft.clarity.xl.e.b("err $apiError")
                    dialog?.dismiss()
                    return
                }
                // The preference write happens only when apiError is null; on error the dialog
                // just closes and the stored value stays as it was.
                val preference = com.microsoft.clarity.z6.r.f(activity, com.microsoft.clarity.z6.b.m)
                preference.p("pref_key_user_whatsapp_permission", 1)
                dialog?.dismiss()
            }
        })
    }

    companion object {
        fun newInstance(): BonusPointInfoDialog {
            val fragment = BonusPointInfoDialog()
            return fragment
        }
    }
}
