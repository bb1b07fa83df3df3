/*
 * Shows one match summary from a JSON object in a bottom sheet: team names and summaries, innings
 * scores, result text and the current user's batting and bowling figures. newInstance sets the
 * JSON both as a field and as a string argument, and onCreate parses that string when the field is
 * empty. bindMatchData fills the views and stores matchId, which the click handler sends with the
 * user's id to PlayerHighlightVideosActivity before dismissing the sheet.
 */
package com.norvirex.norvirex.newsfeed

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.PlayerHighlightVideosActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MatchInning
import com.norvirex.norvirex.model.ProLearnMoreData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.o7.p8
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONObject

class MatchSummaryBottomSheet : BottomSheetDialogFragment() {

    var binding: p8? = null
    var matchData: JSONObject? = null
    /**
     * Stays 0 until bindMatchData reads match_id; optInt also gives 0 when that key is absent.
     */
    var matchId: Int? = 0
    var proLearnMoreList: ArrayList<ProLearnMoreData>? = ArrayList()
    companion object {
        fun newInstance(matchJson: JSONObject?): MatchSummaryBottomSheet {
            val args = MatchSummaryBottomSheet()
            args.setMatchJson(matchJson)
            // Kept in the arguments too, so a sheet that the system recreates (after a rotation)
            // shows the same match.
            args.arguments = Bundle().apply { putString("match_json", matchJson?.toString()) }
            return args
        }
    }

    private fun openMatchHighlights(view: View) {

        val data = NorviRex.getInstance().currentUser
        val intent = Intent(activity, PlayerHighlightVideosActivity::class.java)
        // playerId is the signed-in user's id, not an id from the match JSON; match_id is whatever
        // bindMatchData stored.
        intent.putExtra("playerId",data.userId )
        intent.putExtra("match_id", matchId)
        intent.putExtra("activity_title", getString(R.string.player_highlight_title, data.name))
        startActivity(intent)
        v.e(activity, true)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // A JSON object already set through setMatchJson wins; otherwise the string saved by
        // newInstance is parsed again, and a missing argument leaves matchData null so nothing is
        // bound.
        matchData = matchData ?: arguments?.getString("match_json")?.let { JSONObject(it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Expanding on show makes the sheet open at full height instead of its collapsed peek
        // height.
        dialog.setOnShowListener { di ->
            expandBottomSheet(di)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = p8.c(inflater, container, false)
        return binding?.b()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindMatchData()
        setupListeners()
    }

    /**
     * Committing with state loss avoids an IllegalStateException when the sheet is shown after the
     * host saved its state, though this add may then be lost.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    private fun setupListeners() {
        binding?.b?.setOnClickListener{
            openMatchHighlights(it)
        }
    }

    fun setMatchJson(matchData: JSONObject?) {
        this.matchData = matchData
    }

    private fun expandBottomSheet(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    private fun bindMatchData() {
        val data = matchData ?: return
        val binding = binding ?: return

        matchId = data.optInt("match_id")
        binding.q.text = data.optString("team_a_name")
        binding.r.text = data.optString("team_b_name")
        val winningTeamId = data.optInt("winning_team_id")
        val matchInnings = data.optInt("match_inning")
        val matchType = data.optString("match_type")

        // Only team A is compared: any winning id that differs from team_a_id, including 0 from a
        // missing key, colours team B as the winner.
        if(winningTeamId == data.optInt("team_a_id")){
            binding.q.setTextColor(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.win_team))
        }else{
            binding.r.setTextColor(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.win_team))
        }
        binding.h.text = data.optString("team_a_summary")
        binding.j.text = data.optString("team_b_summary")

        // Unlike the opt reads, getJSONObject throws JSONException when match_summary is missing.
        binding.o.text = data.getJSONObject("match_summary").optString("summary")
        val status = data.optString("status")
        // A status of past in any letter case is replaced by a localised string; every other
        // status is shown as sent.
        binding.p.text =
        if (status.equals("past", true)) getString(R.string.match_past) else data.optString("status")

        val teamInningsA: JSONArray? = data.optJSONArray("team_a_innings")
        val teamInningsB: JSONArray? = data.optJSONArray("team_b_innings")
        var teamAInnings: ArrayList<MatchInning> = ArrayList()
        var teamBInnings: ArrayList<MatchInning> = ArrayList()

        if (teamInningsA != null && teamInningsA.length() > 0) {
            for (i in 0 until teamInningsA.length()) {
                val inningObj = teamInningsA.getJSONObject(i)
                teamAInnings.add(MatchInning(inningObj,""))

            }
        }
        if (teamInningsB != null && teamInningsB.length() > 0) {
            for (i in 0 until teamInningsB.length()) {
                val inningObj = teamInningsB.getJSONObject(i)
                teamBInnings.add(MatchInning(inningObj,""))

            }
        }

        // Innings scores are filled only for single-innings matches and need at least one inning
        // per team; an empty list throws IndexOutOfBoundsException at index 0.
        if(matchInnings == 1){
            // The comparison is exact and case-sensitive: only The Hundred shows ball-based
            // summaries, every other type shows over-based ones.
            if(matchType.equals("The Hundred")){
                binding.g.text = teamAInnings[0].ballSummary
                binding.i.text = teamBInnings[0].ballSummary

            }else{
                binding.g.text =  teamAInnings[0].overSummary
                binding.i.text =  teamBInnings[0].overSummary
            }
        }
        v.q3(requireActivity(),NorviRex.getInstance().currentUser.profilePhoto,binding.d,false,false, -1,false,null,"m","user_profile/")

        // getJSONObject throws if "my_performance" is absent. A missing "batting" or "bowling"
        // array (the player did not bat or bowl) reads as an empty one.
        val myPref = data.getJSONObject("my_performance")
        var utilityValue = ""
        val battingArray: JSONArray = myPref.optJSONArray("batting") ?: JSONArray()
        val bowlingArray: JSONArray = myPref.optJSONArray("bowling") ?: JSONArray()

        // The first inning starts the string and later ones are appended after an ampersand, with
        // an asterisk for not out and balls in brackets; for 45 not out off 30 and then 12 off 20
        // the result is 45*(30) & 12(20).
        for(i in 0 until battingArray.length()){
            val inningObj = battingArray.optJSONObject(i)
            if(i>0){
                utilityValue += " & " + inningObj.optInt("runs")
                if(inningObj.optInt("is_not_out") == 1){
                    utilityValue += "*"
                }
                utilityValue += "(" + inningObj.optInt("balls") + ")"
            }else{
                utilityValue = (inningObj.optInt("runs").toString())
                if(inningObj.optInt("is_not_out") == 1){
                    utilityValue += "*"
                }
                utilityValue +=  "(" + inningObj.optInt("balls") + ")"
            }
        }

        var utilityValue1 = ""
        // Each spell is written as wickets/runs and joined the same way, so 3 for 24 and then 1
        // for 40 give 3/24 & 1/40.
        for(i in 0 until bowlingArray.length()){
            val inningObj = bowlingArray.optJSONObject(i)
            if(i>0){
                utilityValue1 += (" & " +inningObj.optInt("wickets").toString() +"/"+inningObj.optInt("runs"))
            }else{
                utilityValue1 = (inningObj.optInt("wickets").toString()+"/"+inningObj.optInt("runs"))
            }
        }
        // A player with no batting or bowling entries sees a dash with a leading space instead of
        // an empty label.
        binding.k.text = if(utilityValue.isEmpty()) " -" else utilityValue
        binding.n.text = if(utilityValue1.isEmpty()) " -" else utilityValue1
        // Any exception from this call is printed and swallowed, so the already bound sheet stays
        // usable.
        try {
            q.a(activity).b("watch_highlights_app_open")

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
