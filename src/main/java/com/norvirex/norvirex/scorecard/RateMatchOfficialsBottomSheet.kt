/*
 * Builds one shared list of rating entries and sends it back as ratings. newInstance puts the
 * match id and rating model in the fragment's arguments, and onCreate reads them back.
 * onCreateView flattens the model's four service lists into the officials list and hands that same
 * list to the adapter, so stars and comments entered on a row land on the objects that submit
 * later reads. submit sends one request per rated entry and counts the replies in pending, so the
 * sheet is dismissed only after the last reply.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.GiveRating
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.MatchEcoSystemRateModel
import com.norvirex.norvirex.model.MatchServicesData
import com.microsoft.clarity.z6.v

/**
 * Rate the people and the ground of a finished match (SummaryFragment): the ground, umpires, scorers
 * and commentators of the match's rating data in one list (RateMatchOfficialAdapterKt), each
 * section's title on its first row, with stars and a comment for each; Submit sends every rating
 * given (giveRate, one each) and closes the sheet once they are sent.
 */
class RateMatchOfficialsBottomSheet : BottomSheetDialogFragment() {
    private var matchId = 0
    private var rateModel: MatchEcoSystemRateModel? = null
    private val officials = ArrayList<MatchServicesData>()
    /**
     * The number of rating requests still awaiting a reply; while it is above zero Submit does
     * nothing, so a second tap cannot send the same ratings twice.
     */
    private var pending = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the match id stays 0 and rateModel stays null, which leaves the list
        // empty.
        matchId = arguments?.getInt("match_id") ?: 0
        rateModel = arguments?.getParcelable("rate_model")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_rate_match_officials, container, false)
        // onCreateView can run again on the same fragment instance, which keeps this list;
        // clearing it first stops every entry from being added twice.
        officials.clear()
        rateModel?.let { model ->
            for (services in listOf(model.matchGround, model.matchUmpires, model.matchScorers, model.matchCommentators)) {
                val data = services?.data
                if (data.isNullOrEmpty()) continue
                // A section whose data is null or empty is skipped, so no header is shown for it.
                // In a section with two umpires, for example, the header titles become [title,
                // ""], so the section title appears once, on its first row.
                data.forEachIndexed { index, item -> item.headerTitle = if (index == 0) services.title else "" }
                officials.addAll(data)
            }
        }
        val list = view.findViewById<RecyclerView>(R.id.rvOfficials)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = RateMatchOfficialAdapterKt(R.layout.raw_rate_official, officials)
        view.findViewById<View>(R.id.btnSubmit).setOnClickListener { submit() }
        return view
    }

    private fun submit() {
        if (pending > 0) return
        if (NorviRex.getInstance().isUserLoggedOut) {
            com.microsoft.clarity.z6.g.H(requireActivity(), getString(R.string.please_login_msg))
            return
        }
        // A null rating counts as 0, so an untouched row is not sent; for ratings [null, 3, 0.5]
        // only the 3 goes out.
        val rated = officials.filter { (it.rating ?: 0f) >= 1f }
        if (rated.isEmpty()) {
            v.T3(activity, getString(R.string.rate_and_review), 1, false)
            return
        }
        // The count is set before any request starts, so an early reply cannot bring it to zero
        // while other requests are still waiting.
        pending = rated.size
        for (official in rated) {
            // The ground is rated as a ground (its id), the others as the service of their match service type.
            val isGround = (official.groundId ?: -1) > 0 && (official.serviceId ?: -1) <= 0
            // For example, groundId 12 with no serviceId is sent as "GROUND" with id 12, while
            // serviceId 40 is sent under its match service type with id 40. A missing ratingId
            // becomes -1, and the comment is trimmed, or empty if there is none.
            val request = GiveRating(official.rating ?: 0f, if (isGround) "GROUND" else official.matchServiceType.toString(),
                if (isGround) official.groundId ?: 0 else official.serviceId ?: 0, official.ratingId ?: -1, official.comment?.trim() ?: "", matchId)
            com.microsoft.clarity.d7.a.b("giveRate", NorviRex.apiService.giveRating(v.m4(activity), NorviRex.getInstance().accessToken2, request),
                object : com.microsoft.clarity.d7.n() {
                    override fun a(error: ErrorResponse?, response: BaseResponse?) {
                        // Once the sheet is detached, the reply is dropped without counting down,
                        // because there is nothing left to close.
                        if (!isAdded) return
                        if (error != null) {
                            v.T3(activity, error.message, 1, false)
                        }
                        // An error counts as a reply too, so the sheet closes after the last reply
                        // whether or not every rating was accepted.
                        pending--
                        if (pending == 0) {
                            // The state-loss variant is used because a reply can arrive after the
                            // host has saved its state, when a plain dismiss would throw.
                            dismissAllowingStateLoss()
                        }
                    }
                })
        }
    }

    companion object {
        /**
         * The values go into arguments rather than constructor fields so they survive the
         * framework recreating the fragment.
         */
        fun newInstance(matchId: Int, rateModel: MatchEcoSystemRateModel?): RateMatchOfficialsBottomSheet {
            val sheet = RateMatchOfficialsBottomSheet()
            sheet.arguments = Bundle().apply {
                putInt("match_id", matchId)
                putParcelable("rate_model", rateModel)
            }
            return sheet
        }
    }
}
