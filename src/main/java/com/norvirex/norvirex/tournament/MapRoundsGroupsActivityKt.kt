/*
 * Lets the user pick one tournament round and, if that round has groups, one of its groups, then
 * posts that choice for the match named in the intent and returns it as the activity result.
 * onCreate calls setupViews to read the ids from the intent and then calls loadAllRounds, which
 * fills rounds and preselects the round whose roundId matches tournamentRoundId. Selecting a round
 * with hasGroup equal to 1 calls loadTournamentGroups, which fills groups and shows binding.d. The
 * done button reads selectedPosition from both adapters and calls mapRoundToGroup, which sends
 * match_id, round_id, group_id and tournament_id to updateMatch. The two lists expand and collapse
 * by animating their height, and each network call is started under a string tag that onStop
 * passes to com.microsoft.clarity.d7.a.a.
 */
package com.norvirex.norvirex.tournament

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.GroupsModelKt
import com.norvirex.norvirex.model.Round
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import androidx.core.content.res.ResourcesCompat
import com.microsoft.clarity.o7.n
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONException
import java.util.ArrayList

class MapRoundsGroupsActivityKt : ScreenCaptureActivity() , View.OnClickListener {
    /**
     * Holds the dialog returned by v.O3 in loadAllRounds and loadTournamentGroups. When
     * loadTournamentGroups runs with showLoader false, this field is not reassigned, so its
     * callback passes whatever dialog is already held here to v.b2.
     */
    var progressDialog: Dialog? = null
    var roundsAdapter: AddRoundAdapterKt? = null
    var groupsAdapter: RoundWiseGroupsAdapterKt? = null
    private var tournamentId = 0
    private var matchId = 0
    /**
     * Comes from the optional "tournament_round_id" extra and stays 0 without it. loadAllRounds
     * uses it to choose which round to preselect.
     */
    var tournamentRoundId = 0
    private lateinit var binding: n
    private val REQUEST_CODE = 561
    /**
     * Cleared and refilled on each successful loadAllRounds, then handed to the new
     * AddRoundAdapterKt.
     */
    var rounds: ArrayList<Round> = arrayListOf()
    /**
     * A single list that each group response clears and refills. Entries that GroupsModelKt's
     * equality treats as already present are skipped.
     */
    val groups: ArrayList<GroupsModelKt> = arrayListOf()
    private var pendingRounds: ArrayList<Round> = arrayListOf()
    private var label: String = ""
    private var selectedRounds: ArrayList<Round> = arrayListOf()

    /**
     * With show true, the empty-state view is set to fill its parent with zero margins and a white
     * background, and it gets the message, the rounds title and a settings button that reports to
     * onClick. With show false, the code only hides it and leaves its layout as it was.
     */
    private fun updateEmptyState(show: Boolean, msg: String) {
        if (show) {
            val params = binding.q.b().layoutParams as RelativeLayout.LayoutParams
            val margin = 0
            params.setMargins(margin, margin, margin, margin)
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.q.b().layoutParams = params

            // The left and right padding both come from v.y(this, 25), and the top and bottom are
            // 0.
            binding.q.j.setPadding(v.y(this, 25), 0, v.y(this, 25), 0)
            binding.q.b().setBackgroundResource(R.color.white)
            binding.q.b().visibility = View.VISIBLE
            binding.q.j.text = msg
            binding.q.b.text = getString(R.string.go_to_tournament_settings)
            binding.q.b.visibility = View.VISIBLE
            binding.q.b.setOnClickListener(this)
            binding.q.m.text = v.A1(this,
                    getString(R.string.title_activity_add_rounds), getString(R.string.title_activity_add_rounds))
            binding.q.h.setImageResource(R.drawable.rounds_groups_blank_state)
        } else {
            binding.q.b().visibility = View.GONE
        }
    }

    private fun setupViews() {
        // The two ids are required extras and are cast straight to Int. tournament_round_id is
        // read only when the extra exists.
        tournamentId = intent.extras?.get("tournament_id") as Int
        matchId = intent.extras!!.get("matchId") as Int
        if (intent.hasExtra("tournament_round_id"))
            tournamentRoundId = intent.extras!!.get("tournament_round_id") as Int

        // This runs before any round is loaded, so binding.b starts hidden unless selectedRounds
        // already has entries. Tapping a round or a group shows it later.
        if (selectedRounds.size > 0)
            binding.b.visibility = View.VISIBLE
        else
            binding.b.visibility = View.GONE

        //set layout manager
        binding.i.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.background_color_old))
        binding.i.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // A tap on a round goes through selectRound with showLoader true, which selects the round
        // and may load its groups.
        binding.i.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                selectRound(position, true)
            }
        })

        binding.h.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.background_color_old))
        binding.h.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // A tap on a group only toggles its selection in groupsAdapter and shows binding.b. The
        // group id is read later, when the done button is pressed.
        binding.h.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                val markChecked = groupsAdapter!!.data[position] as GroupsModelKt
                groupsAdapter!!.toggleSelection(position, markChecked)
                binding.b.visibility = View.VISIBLE
            }
        })

        binding.i.isNestedScrollingEnabled = false
        binding.h.isNestedScrollingEnabled = false
        binding.b.setOnClickListener(this)
        binding.p.setOnClickListener(this)
        binding.o.setOnClickListener(this)

        binding.p.text = getString(R.string.rounds_title)
        binding.o.text = getString(R.string.groups_title)

        // The rounds list starts open and styled as active. The groups container binding.d stays
        // hidden until a non-empty group response arrives.
        setActiveTabStyle(binding.p)
        binding.i.expandView()
        binding.d.visibility = View.GONE
    }

    /**
     * The active style uses white text on dark gray with an up arrow. setInactiveTabStyle reverses
     * the colours and uses a gray down arrow.
     */
    private fun setActiveTabStyle(textView: TextView) {
        textView.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white))
        textView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.dark_gray))
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0)
    }

    fun setInactiveTabStyle(textView: TextView) {
        textView.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.dark_gray))
        textView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.white))
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down_gray, 0)
    }

    /**
     * Measures the view at its parent's exact width with unbounded height to get the height it
     * will open to. It then starts from 1px and grows over 200 ms. For example, with targetHeight
     * 300 the height is 150 at interpolatedTime 0.5.
     */
    private fun View.expandView() {
        measure(View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targetHeight = measuredHeight

        layoutParams.height = 1
        visibility = View.VISIBLE
        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // On the last frame the height becomes WRAP_CONTENT rather than the measured
                // number, so content that arrives later can still change the size.
                layoutParams.height = if (interpolatedTime == 1f)
                    ViewGroup.LayoutParams.WRAP_CONTENT
                else
                    (targetHeight * interpolatedTime).toInt()
                requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        a.duration = 200
        startAnimation(a)
    }

    /**
     * Shrinks the view from its current measured height over 200 ms. For example, with
     * initialHeight 300 the height is 225 at interpolatedTime 0.25. On the final frame the view is
     * set to GONE instead of height 0, and onClick checks for GONE to decide whether to expand or
     * collapse next.
     */
    private fun View.collapseView() {
        val initialHeight = measuredHeight

        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    visibility = View.GONE
                } else {
                    layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        a.duration = 200
        startAnimation(a)
    }

    /**
     * The call is started under the tag "getAllRounds", the same tag that onStop passes to
     * com.microsoft.clarity.d7.a.a.
     */
    private fun loadAllRounds() {
        val call = NorviRex.apiService.getAllRounds(v.m4(this), NorviRex.getInstance().accessToken2, tournamentId)
        progressDialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b("getAllRounds", call, object : com.microsoft.clarity.d7.n() {
            override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.b("err $errorResponse")
                    v.b2(progressDialog)
                    // On any error response the dialog goes to v.b2 and the full-screen empty
                    // state is shown with add_Rounds_msg.
                    updateEmptyState(true, getString(R.string.add_Rounds_msg))
                    return
                } else {
                    val item = baseResponse!!.data as JsonArray
                    com.microsoft.clarity.xl.e.b("getAllRounds $item")

                    // The loop does not break on a match, so the last round whose roundId equals
                    // tournamentRoundId is the one selected. If nothing matches, position stays
                    // -1.
                    var position = -1
                    try {
                        rounds.clear()
                        val jsonArray = JSONArray(item.toString())
                        for (index in 0 until jsonArray.length()) {
                            val round = Round(jsonArray.getJSONObject(index))
                            rounds.add(round)
                            if (round.roundId == tournamentRoundId) {
                                //set round selected
                                position = index
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // An empty list creates no adapter and leaves roundsAdapter null, so the done
                    // button then shows msg_add_rounds.
                    if (rounds.size > 0) {
                        binding.b.text = getString(R.string.btn_done)
                        roundsAdapter = AddRoundAdapterKt(
                                R.layout.raw_add_rounds, rounds, this@MapRoundsGroupsActivityKt,
                                isSingleSelect = true,
                                isMultiSelect = false
                        )
                        // selectedPosition is set before the adapter is attached, and before
                        // selectRound below, because loadTournamentGroups reads it to get the
                        // round id.
                        roundsAdapter!!.selectedPosition = position
                        binding.i.adapter = roundsAdapter
                        updateEmptyState(false, "")
                        if (position > -1)
                            // showLoader is false here, so loading the preselected round's groups
                            // does not assign a new dialog.
                            selectRound(position, false)
                    }
                    v.b2(progressDialog)
                }
            }
        })
    }

    private fun loadTournamentGroups(showLoader: Boolean) {
        // Precondition: roundsAdapter is set and its selectedPosition points at a valid round.
        // selectRound is the only caller.
        val call = NorviRex.apiService.getTournamentGroups(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                roundsAdapter!!.data[roundsAdapter!!.selectedPosition].roundId,
                matchId,
                tournamentId
        )

        if (showLoader) progressDialog = v.O3(this, true)

        com.microsoft.clarity.d7.a.b("getTournamentGroups", call, object : com.microsoft.clarity.d7.n() {
            override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.b("err $errorResponse")
                    v.b2(progressDialog)
                    binding.d.visibility = View.GONE
                    // Only error codes 23011 and 23044 open the v.E3 prompt, wired to
                    // finishClickListener. Any other error only hides binding.d.
                    if (errorResponse.code == 23011 || errorResponse.code == 23044) {
                        v.E3(this@MapRoundsGroupsActivityKt,
                                getString(R.string.groups_title),
                                errorResponse.message, "",
                                false, 3,
                                getString(R.string.btn_yes_sure),
                                getString(R.string.btn_cancel),
                                finishClickListener, false
                        )
                    }
                    return
                } else {
                    val item = baseResponse!!.data as JsonArray
                    com.microsoft.clarity.xl.e.b("getTournamentGroups $item")
                    groups.clear()
                    try {
                        val jsonArray = JSONArray(item.toString())
                        for (index in 0 until jsonArray.length()) {
                            val group = GroupsModelKt(jsonArray.optJSONObject(index))
                            if (!groups.contains(group))
                                groups.add(group)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // Each non-empty response builds a fresh adapter, opens the groups list with
                    // the active style and shows binding.d. On the done button, binding.d being
                    // visible is what sends the selected group instead of group 0.
                    if (groups.size > 0) {
                        groupsAdapter = RoundWiseGroupsAdapterKt(
                                R.layout.raw_add_rounds, groups, this@MapRoundsGroupsActivityKt,
                                isRoundWiseGroupEnable = true,
                                isEdit = false
                        )
                        binding.h.adapter = groupsAdapter
                        setActiveTabStyle(binding.o)
                        binding.h.expandView()
                        binding.d.visibility = View.VISIBLE
                    } else {
                        // An empty response keeps the previous adapter, if any, and only notifies
                        // it after groups has been cleared.
                        groupsAdapter?.notifyDataSetChanged()
                        binding.d.visibility = View.GONE
                    }
                    v.b2(progressDialog)
                }
            }
        })
    }

    /**
     * Selecting a round whose hasGroup is not 1 hides binding.d, so a group list left visible from
     * an earlier round is no longer used on done.
     */
    private fun selectRound(position: Int, showLoader: Boolean) {
        roundsAdapter!!.toggleSelection(position, roundsAdapter!!.data[position] as Round)
        binding.b.visibility = View.VISIBLE
        if (roundsAdapter!!.data[position].hasGroup == 1) {
            loadTournamentGroups(showLoader)
        } else {
            binding.d.visibility = View.GONE
        }
    }

    /**
     * Each call, including a retry, gets its own dialog from v.O3, and the request is started
     * under the tag "update_match".
     */
    private fun mapRoundToGroup(round: Int, group: Int) {
        val activity = this@MapRoundsGroupsActivityKt
        val requestObject = JsonObject()
        requestObject.addProperty("match_id", matchId)
        requestObject.addProperty("round_id", round)
        requestObject.addProperty("group_id", group)
        requestObject.addProperty("tournament_id", tournamentId)
        com.microsoft.clarity.xl.e.b("request $requestObject")
        val dialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
                "update_match",
                NorviRex.apiService.updateMatch(
                        v.m4(this),
                        NorviRex.getInstance().accessToken2,
                        requestObject
                ),
                object : com.microsoft.clarity.d7.n() {
                    override fun a(
                            errorResponse: ErrorResponse?,
                            baseResponse: BaseResponse?
                    ) {
                        if (errorResponse != null) {
                            v.b2(dialog)
                            com.microsoft.clarity.xl.e.b("err $errorResponse")
                            // For code 20031 the code calls v.m0() and then sends the same round
                            // and group again. Any other error shows the server message through
                            // g.A and leaves the activity open.
                            if (errorResponse.code == 20031) {
                                v.m0()
                                mapRoundToGroup(round, group)
                            } else {
                                g.A(activity, errorResponse.message)
                            }
                            return
                        } else {
                            v.T3(
                                    this@MapRoundsGroupsActivityKt,
                                    getString(R.string.rounds_groups_map_successfully),
                                    2, false
                            )
                            v.b2(dialog)
                            val intent = Intent()
                            // The round id returned comes from roundsAdapter's current selection,
                            // not from the round parameter. The group id likewise comes from
                            // groupsAdapter's selectedPosition.
                            intent.putExtra("tournament_round_id", roundsAdapter!!.data[roundsAdapter!!.selectedPosition].roundId)
                            //set group
                            if (roundsAdapter!!.data[roundsAdapter!!.selectedPosition].hasGroup == 1 && groupsAdapter != null && group != 0) {
                                intent.putExtra("tournament_group_id", groupsAdapter!!.data[groupsAdapter!!.selectedPosition].groupId)
                            } else {
                                // "0" is sent as a string when the round has no groups, no
                                // groups adapter was built, or the request used group 0.
                                intent.putExtra("tournament_group_id", "0")
                            }
                            // The shared flag com.microsoft.clarity.z6.b.a is set before the
                            // result is set and v.P is called.
                            com.microsoft.clarity.z6.b.a = true
                            setResult(RESULT_OK, intent)
                            v.P(activity)
                        }
                    }
                })
    }

    /**
     * The binding must be inflated and set as content before setupViews, because setupViews reads
     * the intent and configures the bound views. Assigning title routes through the setTitle
     * override below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = n.c(layoutInflater)
        setContentView(binding.b())
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_activity_map_rounds_groups)
        setupViews()
        loadAllRounds()
    }

    /**
     * Only REQUEST_CODE with RESULT_OK is handled. It passes RESULT_OK back with no extras and
     * closes this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE -> {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            // Toggles binding.i and restyles binding.p, and it uses the GONE state left by
            // collapseView to decide the direction.
            R.id.tvRoundRobin -> {
                if (binding.i.visibility == View.GONE) {
                    setActiveTabStyle(binding.p)
                    binding.i.expandView()
                } else {
                    setInactiveTabStyle(binding.p)
                    binding.i.collapseView()
                }
            }

            // Does the same for binding.h and binding.o.
            R.id.tvKnockOut -> {
                if (binding.h.visibility == View.GONE) {
                    setActiveTabStyle(binding.o)
                    binding.h.expandView()
                } else {
                    setInactiveTabStyle(binding.o)
                    binding.h.collapseView()
                }
            }

            // Returns the same result as finishClickListener, which is RESULT_OK with
            // isFinishActivity set to true.
            R.id.btnAction -> {
                val intent = Intent()
                intent.putExtra("isFinishActivity", true)
                setResult(RESULT_OK, intent)
                finish()
            }

            R.id.btnDone -> {
                when {
                    // The first branch that matches wins. With no round adapter or no selection,
                    // the user is only shown a message.
                    roundsAdapter == null || roundsAdapter!!.selectedPosition <= -1 -> {
                        g.A(this, getString(R.string.msg_add_rounds))
                    }
                    // The group path is taken only when the chosen round has groups and the group
                    // container is visible. If groupsAdapter is null, group 0 is sent.
                    roundsAdapter!!.data[roundsAdapter!!.selectedPosition].hasGroup == 1 && binding.d.visibility == View.VISIBLE -> {
                        //get selected group
                        val selectGroupId = if (groupsAdapter != null)
                            (groupsAdapter!!.data[groupsAdapter!!.selectedPosition].groupId)?.toInt()
                        else
                            0
                        // If groupId converts to null, no request is sent and nothing else
                        // happens.
                        selectGroupId?.let {
                            mapRoundToGroup(
                                    roundsAdapter!!.data[roundsAdapter!!.selectedPosition].roundId,
                                    selectGroupId
                            )
                        }
                    }
                    else -> {
                        // A round without groups, or one whose groups are not shown, is mapped
                        // with group 0.
                        mapRoundToGroup(
                                roundsAdapter!!.data[roundsAdapter!!.selectedPosition].roundId,
                                0
                        )
                    }
                }
            }
        }
    }

    /**
     * With an action bar, the title is wrapped in a SpannableString that carries the
     * roboto_slab_regular font over its whole length, set on the bar and also passed to v.M.
     * Without an action bar, the platform title is used as it is.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val mTitle = SpannableString(title)
            val cf = ResourcesCompat.getFont(this.applicationContext, R.font.roboto_slab_regular)
            mTitle.setSpan(cf, 0, mTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.setTitle(mTitle)
            v.M(mTitle.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * Passes the three tags the requests were started under to com.microsoft.clarity.d7.a.a,
     * including tags for requests that never started.
     */
    override fun onStop() {
        super.onStop()
        com.microsoft.clarity.d7.a.a("getAllRounds")
        com.microsoft.clarity.d7.a.a("update_match")
        com.microsoft.clarity.d7.a.a("getTournamentGroups")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button calls v.P(this), and the item is still passed on to super.
            android.R.id.home -> {
                v.P(this)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /***
     * Finish after completion of rounds and groups selection
     * */
    val finishClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.btnAction -> { //Finish activity after completion of round and groups setup
                val intent = Intent()
                intent.putExtra("isFinishActivity", true)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }
}
