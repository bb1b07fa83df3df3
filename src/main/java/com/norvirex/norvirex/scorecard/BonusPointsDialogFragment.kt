/*
 * Shows a dialog for entering bonus points for two teams of a match and passes them to the hosting
 * activity. The caller supplies a "json_data" argument string, which onViewCreated parses.
 * populateViews then fills in names, current points and button texts and stores the team, match
 * and tournament ids. Two text watchers keep a running total by adding each typed bonus to that
 * team's current points. On submit, onSubmitClick builds a JSON payload from the stored ids and
 * the typed values and calls submitBonusPoints on ScoreBoardActivity or
 * UpcomingMatchInfoActivityKt.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.norvirex.R
import com.microsoft.clarity.o7.n9
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONObject

class BonusPointsDialogFragment : DialogFragment() {

    companion object {
        @JvmField
        val FACTORY = Factory()
    }

    /**
     * These ids stay 0 until populateViews reads them, and a missing key also gives 0 through
     * optInt; the submit payload sends whatever they hold.
     */
    private var teamAId: Int = 0
    private var teamBId: Int = 0
    private var matchId: Int = 0
    private var tournamentId: Int = 0
    /**
     * Set only between onCreateView and onDestroyView, so the !! uses below assume the view is
     * still alive.
     */
    private var binding: n9? = null

    /** The system calls this to get the DialogFragment's layout, regardless
    of whether it's being displayed as a dialog or an embedded fragment.  */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // Inflate the layout to use as dialog or embedded fragment
        binding = n9.c(inflater, container, false)
        binding?.b()?.setBackgroundResource(R.color.colordialog)
        return binding?.b()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        // The bundle!! throws if the fragment was shown without arguments.
        val bonusPoints = bundle!!.getString("json_data")

        // When v.l2 returns true for the string, the dialog is dismissed without being filled, but
        // the listeners below are still attached.
        if (!v.l2(bonusPoints)) {
            val jsonObject = JSONObject(bonusPoints)
            populateViews(jsonObject)

        } else {
            dialog?.dismiss()
        }

        binding!!.b.setOnClickListener{ clicked -> dismissDialog(clicked) }
        binding!!.c.setOnClickListener{ clicked -> onSubmitClick(clicked) }


        // Keeps j equal to i plus the number typed in d: if i shows 10 and d gets 3, j shows 13.
        // When v.l2 is true for d's text, j falls back to i.
        binding?.d?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (!v.l2(binding?.d?.text.toString())) {
                    binding?.j?.setText(binding?.i?.text.toString().toInt().plus(binding?.d?.text.toString().toInt()).toString())
                }else{
                    binding?.j?.setText(binding?.i?.text.toString())
                }
            }
        })

        // Gives the second team the same running total, m = l + e, recomputed in onTextChanged
        // instead of afterTextChanged.
        binding?.e?.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!v.l2(binding?.e?.text.toString())) {
                    binding?.m?.setText(binding?.l?.text.toString().toInt().plus(binding?.e?.text.toString().toInt()).toString())
                }else{
                    binding?.m?.setText(binding?.l?.text.toString())
                }
            }
        })

    }

    /**
     * Adds the fragment with its own add and commit transaction.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commit()
    }

    private fun dismissDialog(view: View) {
        dialog!!.dismiss()
    }

    private fun onSubmitClick(view: View) {

        // At least one of d and e must be text for which v.l2 returns false; otherwise the message
        // is shown through v.T3 and the dialog stays open.
        if (v.l2(binding?.d?.text.toString()) && v.l2(binding?.e?.text.toString())) {
            v.T3(activity, getString(R.string.error_enter_value_for_bonus_point), 1, true)
            return
        }
        dialog!!.dismiss()

        // A field for which v.l2 is true sends 0, so typing only 5 in d gives team A 5 and team B
        // 0.
        var bonusPointTeamA = 0
        var bonusPointTeamB = 0

        if (!v.l2(binding?.d?.text.toString())) {
            bonusPointTeamA = binding?.d?.text.toString().toInt()
        }

        if (!v.l2(binding?.e?.text.toString())) {
            bonusPointTeamB = binding?.e?.text.toString().toInt()
        }

        // The payload is match_id and tournament_id plus a bonus_points array holding team A's
        // entry and then team B's, each with team_id and bonus_point.
        val postData = JSONObject()
        val mJsonArray = JSONArray()

        postData.put("match_id", matchId)
        postData.put("tournament_id", tournamentId)

        var mainObj = JSONObject()
        mainObj.put("team_id", teamAId)
        mainObj.put("bonus_point", bonusPointTeamA)
        mJsonArray.put(mainObj)

        mainObj = JSONObject()
        mainObj.put("team_id", teamBId)
        mainObj.put("bonus_point", bonusPointTeamB)
        mJsonArray.put(mainObj)

        postData.put("bonus_points", mJsonArray)

        // Only these two host types receive the payload; under any other activity it is built and
        // then dropped.
        if (activity is ScoreBoardActivity) {
            (activity as ScoreBoardActivity?)!!.submitBonusPoints(postData)
        } else if(activity is UpcomingMatchInfoActivityKt) {
            (activity as UpcomingMatchInfoActivityKt?)!!.submitBonusPoints(postData)
        }
    }

    /**
     * A null input leaves the views and ids unchanged. The current-points and total views start
     * with the same value, so the totals are correct before anything is typed.
     */
    fun populateViews(jsonObject: JSONObject?) {

        if (jsonObject != null) {
            binding?.h?.text = jsonObject.optString("team_a_name")
            binding?.k?.text = jsonObject.optString("team_b_name")
            binding?.i?.text = jsonObject.optInt("team_a_points").toString()
            binding?.l?.text = jsonObject.optInt("team_b_points").toString()
            binding?.j?.text = jsonObject.optInt("team_a_points").toString()
            binding?.m?.text = jsonObject.optInt("team_b_points").toString()
            binding?.n?.text = jsonObject.optString("header_text")
            binding?.c?.text = jsonObject.optString("button_2_text")
            binding?.b?.text = jsonObject.optString("button_1_text")

            teamAId = jsonObject.optInt("team_a_id")
            teamBId = jsonObject.optInt("team_b_id")
            matchId = jsonObject.optInt("match_id")
            tournamentId = jsonObject.optInt("tournament_id")
        }
    }

    class Factory {

        fun create(): BonusPointsDialogFragment {
            return BonusPointsDialogFragment()
        }
    }
}
