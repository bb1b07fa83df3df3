package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MatchEcoSystemRateModel
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.model.MatchServices
import com.norvirex.norvirex.model.MatchServicesData
import org.json.JSONObject

/**
 * Rate the people and the ground of a finished match (SummaryFragment): the ground, umpires, scorers
 * and commentators of the match's rating data, each under its section's title with a Rate action
 * that opens the review dialog of the scorecard (WriteReviewFromScorecardFragment).
 */
class RateMatchOfficialsBottomSheet : BottomSheetDialogFragment() {
    private var matchId = 0
    private var rateModel: MatchEcoSystemRateModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_rate_match_officials, container, false)
        val sections = view.findViewById<LinearLayout>(R.id.laySections)
        rateModel?.let { model ->
            for (services in listOf(model.matchGround, model.matchUmpires, model.matchScorers, model.matchCommentators)) {
                addSection(inflater, sections, services)
            }
        }
        return view
    }

    private fun addSection(inflater: LayoutInflater, sections: LinearLayout, services: MatchServices?) {
        val data = services?.data
        if (data.isNullOrEmpty()) return
        val title = inflater.inflate(R.layout.raw_rate_official_section, sections, false) as TextView
        title.text = services.title
        sections.addView(title)
        for (official in data) {
            val row = inflater.inflate(R.layout.raw_rate_official, sections, false)
            row.findViewById<TextView>(R.id.tvName).text = official.name
            row.findViewById<View>(R.id.tvRate).setOnClickListener { rate(official) }
            sections.addView(row)
        }
    }

    private fun rate(official: MatchServicesData) {
        if (NorviRex.getInstance().isUserLoggedOut) {
            com.microsoft.clarity.z6.g.H(requireActivity(), getString(R.string.please_login_msg))
            return
        }
        val json = JSONObject()
        json.put("match_official_id", official.matchOfficialId)
        json.put("service_id", official.serviceId)
        json.put("match_service_type", official.matchServiceType)
        json.put("match_service_type_name", official.matchServiceTypeName)
        json.put("name", official.name)
        json.put("profile_photo", official.profilePhoto)
        json.put("country_id", official.countryId)
        val fragment = WriteReviewFromScorecardFragment.newInstance("")
        val bundle = Bundle()
        bundle.putParcelable("extra_popup_data", MatchOfficials(json))
        bundle.putString("dialog_title", getString(R.string.rate_and_review))
        bundle.putBoolean("is_tournament_edit", false)
        bundle.putInt("match_id", matchId)
        fragment.arguments = bundle
        fragment.isCancelable = false
        fragment.show(childFragmentManager, "fragment_alert")
    }

    companion object {
        fun newInstance(matchId: Int, rateModel: MatchEcoSystemRateModel?): RateMatchOfficialsBottomSheet {
            val sheet = RateMatchOfficialsBottomSheet()
            sheet.matchId = matchId
            sheet.rateModel = rateModel
            return sheet
        }
    }
}
