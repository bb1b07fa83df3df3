/*
 * A dialog that hands scoring of a match to someone else, picked by searching a mobile number or
 * email, by choosing a player from either team, or by choosing a match official. The radio group's
 * checked id switches between these three modes. Each switch clears the current choice and shows
 * one search area or list; list taps and search results then fill selectedPlayer or
 * selectedOfficial. The confirm view works in two steps: while its text equals the "change" string
 * it checks that something is chosen and shows a warning, and a second tap passes both selections
 * to the host activity's changeScorer. Arguments must contain "dialog_title", or no match or user
 * data is loaded.
 */
package com.norvirex.norvirex.scorecard

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.matches.MatchOfficialSelectionActivity
import com.norvirex.norvirex.matches.StartInningsActivity
import com.norvirex.norvirex.model.Match
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.search.PlayerSelectionAdapter
import com.norvirex.norvirex.tournament.TournamentOfficialAdapterKt
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.microsoft.clarity.o7.k9

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * selectedPlayer and selectedOfficial are the dialog's only result; onConfirmClick reads them and
 * hands them to the host activity.
 */
class ChangeScorerDialog : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Network callbacks reach it through ?. so
     * they skip view updates once it is null.
     */
    private var binding: k9? = null
    /**
     * Each mode change in onRoleChecked resets both selections to null.
     */
    var selectedPlayer: Player? = null
    var selectedOfficial: MatchOfficials? = null
    private var match: Match? = null
    private var currentUser: User? = null

    /**
     * Defaults that stay in place when no country row is found for countryId; initDialogData
     * overwrites them otherwise.
     */
    private var mobileMaxLength = 10
    private var mobileMinLength = 10
    private var countryId = 1
    /**
     * At most one adapter is non-null after a list is built, because setupOfficialsList nulls
     * playerAdapter and loadPlayersList nulls officialAdapter. The item-tap listener relies on
     * this to pick which selection to fill.
     */
    var playerAdapter: PlayerSelectionAdapter? = null
    /**
     * Players of both teams, read from the local database on the first switch to team mode and
     * reused on later switches.
     */
    private var players: ArrayList<Player> = arrayListOf()
    var officialAdapter: TournamentOfficialAdapterKt? = null
    /**
     * Filled by fetchOfficials with only the entries whose matchServiceId is 1 or 2, and cleared
     * before each refill.
     */
    private val officials = ArrayList<MatchOfficials>()

    /**
     * Returns a bare instance, so the caller must set arguments containing "dialog_title" and
     * "match" before showing it.
     */
    companion object Factory {
        fun create(): ChangeScorerDialog = ChangeScorerDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists here, because DialogFragment creates it before onCreateView
        // when shown as a dialog. Its window background is cleared so that only the inflated
        // layout draws.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = k9.c(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the hierarchy is not held after destruction. Late callbacks
        // see null and skip their updates.
        binding = null
    }

    override fun onStop() {
        // Passes the same tag that both search requests in searchPlayerProfile were registered
        // under.
        com.microsoft.clarity.d7.a.a("getPlayerProfileByMobile")
        super.onStop()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // initDialogData has to run first. setupListeners ends by checking b.t after the radio
        // listener is attached, and the mode handlers read currentUser and match.
        initDialogData()
        setupListeners()
    }

    /**
     * Adds the fragment with its own committed transaction. Any exception, such as a commit made
     * after the host saved its state, is printed and the dialog is then not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().apply {
                add(this@ChangeScorerDialog, tag)
                commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupListeners() {
        // Nothing is wired if the view was never created.
        val b = binding ?: return
        b.e.setOnClickListener { onCancelClick(it) }
        b.c.setOnClickListener { onCloseClick(it) }
        b.f.setOnClickListener { onClearSelectionClick(b, it) }
        b.d.setOnClickListener { onConfirmClick(b, it) }
        // Only the keyboard's search action starts a lookup. Other actions return false so the
        // default handling continues.
        b.h.setOnEditorActionListener { v, actionId, event -> onSearchEditorAction(v, actionId, event) }
        b.v.setOnCheckedChangeListener { group, checkedId -> onRoleChecked(b, group, checkedId) }

        // One tap listener serves both lists, and officialAdapter is checked first. Because each
        // list builder nulls the other adapter, taps go to the list that was built last. For
        // example, after switching from officials to team mode, loadPlayersList has set
        // officialAdapter to null, so taps fill selectedPlayer.
        b.u.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (officialAdapter != null) {
                    officialAdapter!!.toggleSelection(position)
                    // Any tap reveals the confirm view d. selectedOfficial becomes the tapped row
                    // whatever toggleSelection did to its mark.
                    b.d.visibility = View.VISIBLE
                    selectedOfficial = officialAdapter!!.data[position]
                } else if (playerAdapter != null) {
                    playerAdapter?.toggleSelection(position)

                    b.d.visibility = View.VISIBLE
                    selectedPlayer = playerAdapter!!.data[position]
                }
            }
        })
        b.b.setOnClickListener { onAddOfficialClick(it) }
        // Checked last, so the radio group listener is already in place when the first mode is
        // chosen.
        b.t.isChecked = true
    }

    /**
     * Both selections are cleared up front so a choice made in one mode cannot be confirmed from
     * another. Every branch also hides d, so the confirm view comes back only after a new choice.
     */
    private fun onRoleChecked(b: k9, v: RadioGroup, checkedId: Int) {
        selectedOfficial = null
        selectedPlayer = null
        when (checkedId) {
            R.id.rbSearch -> {
                //phone or emails
                selectedOfficial = null
                selectedPlayer = null

                // Search mode shows only o and restores the default message built from the current
                // user's name.
                b.o.visibility = View.VISIBLE
                b.u.visibility = View.GONE
                b.b.visibility = View.GONE
                b.n.visibility = View.GONE
                b.d.visibility = View.GONE

                b.x.text = com.microsoft.clarity.z6.v.A1(
                    activity,
                    getString(R.string.change_scorer_message, currentUser?.name),
                    currentUser?.name
                )
            }

            R.id.rbTeams -> {
                //from team
                com.microsoft.clarity.z6.v.a2(activity, b.h)
                selectedOfficial = null
                selectedPlayer = null

                b.o.visibility = View.GONE
                b.u.visibility = View.GONE
                b.b.visibility = View.GONE
                b.d.visibility = View.GONE
                b.n.visibility = View.GONE

                b.x.text = getString(R.string.change_scorer_team_desc)
                // Team mode rebuilds the list from the cached players, querying the database only
                // when the cache is empty.
                loadPlayersList()
            }

            R.id.rbOfficials -> {
                //from officials
                com.microsoft.clarity.z6.v.a2(activity, b.h)
                selectedPlayer = null
                selectedOfficial = null

                b.o.visibility = View.GONE
                b.u.visibility = View.GONE
                b.b.visibility = View.GONE
                b.d.visibility = View.GONE
                b.n.visibility = View.GONE

                b.x.text = com.microsoft.clarity.z6.v.A1(
                    activity,
                    getString(R.string.change_scorer_officials_message, currentUser?.name),
                    currentUser?.name
                )
                // Officials mode fetches from the server only when no officials are cached yet.
                refreshList()
            }
        }
    }

    private fun onSearchEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchPlayerProfile()
            return true
        }
        return false
    }

    /**
     * Two-step confirm. While d reads "change", a tap validates the choice, hides the pickers,
     * shows the summary views and relabels d "yes_i_am_sure", so the next tap takes the else
     * branch. If validation fails, the label and views stay as they were.
     */
    private fun onConfirmClick(b: k9, v: View) {
        if (b.d.text.toString() == getString(R.string.change)) {
            if (validateSelection()) {
                b.o.visibility = View.GONE
                b.u.visibility = View.GONE
                b.v.visibility = View.GONE
                b.n.visibility = View.VISIBLE
                b.c.visibility = View.VISIBLE
                b.d.text = getString(R.string.yes_i_am_sure)
                // Collects the names and bracketed contacts that are passed to y1 together with
                // the warning text.
                val listToBold = arrayListOf<String>()
                currentUser?.let {
                    it.name?.let { it1 -> listToBold.add(it1) }
                }
                // The current user's contact is the mobile when isPrimaryLogin is 0 and the email
                // for any other value. For example, isPrimaryLogin 1 gives "(" + z(email) + ")".
                val currentUserMobileEmail = "(" + (if (currentUser?.isPrimaryLogin == 0)
                    com.microsoft.clarity.z6.v.A(currentUser?.mobile)
                else
                    com.microsoft.clarity.z6.v.z(currentUser?.email)) + ")"
                listToBold.add(currentUserMobileEmail)

                //case : member of team
                if (selectedPlayer != null) {
                    selectedPlayer!!.name?.let { listToBold.add(it) }
                    // The chosen player's contact is picked by the data, not by login type: the
                    // mobile when it is non-empty, otherwise the email.
                    val selectedPlayerMobileEmail =
                        "(" + (if (!selectedPlayer?.mobile.isNullOrEmpty())
                            com.microsoft.clarity.z6.v.A(selectedPlayer?.mobile)
                        else
                            com.microsoft.clarity.z6.v.z(selectedPlayer?.email)) + ")"
                    listToBold.add(selectedPlayerMobileEmail)

                    b.z.text = selectedPlayer?.name
                    com.microsoft.clarity.z6.v.q3(
                        activity,
                        selectedPlayer?.photo,
                        b.i,
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "m",
                        "user_profile/"
                    )

                    // The warning string receives the chosen person's name plus contact first,
                    // then the current user's name plus contact.
                    b.x.text = com.microsoft.clarity.z6.v.y1(
                        activity,
                        getString(
                            R.string.change_scorer_warning,
                            selectedPlayer?.name + selectedPlayerMobileEmail,
                            currentUser?.name + currentUserMobileEmail
                        ), listToBold
                    )
                }

                //case: Match official
                if (selectedOfficial != null) {
                    selectedOfficial!!.name?.let { listToBold.add(it) }
                    val selectedOfficialMobileEmail =
                        "(" + (if (!selectedOfficial?.mobile.isNullOrEmpty())
                            com.microsoft.clarity.z6.v.A(selectedOfficial?.mobile)
                        else
                            com.microsoft.clarity.z6.v.z(selectedOfficial?.email)) + ")"
                    listToBold.add(selectedOfficialMobileEmail)

                    b.z.text = selectedOfficial?.name
                    // Officials use profilePhoto with the "services_media/" folder string, while
                    // players use photo with "user_profile/".
                    com.microsoft.clarity.z6.v.q3(
                        activity,
                        selectedOfficial?.profilePhoto,
                        b.i,
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "m",
                        "services_media/"
                    )

                    b.x.text = com.microsoft.clarity.z6.v.y1(
                        activity,
                        getString(
                            R.string.change_scorer_warning,
                            selectedOfficial?.name + selectedOfficialMobileEmail,
                            currentUser?.name + currentUserMobileEmail
                        ), listToBold
                    )
                }

            }

        } else {
            // The second tap passes both selections, one normally null, to whichever supported
            // host is showing the dialog. Any other host receives nothing, and the dialog does not
            // dismiss itself here.
            if (activity is MatchScoreCardActivity) {
                (activity as MatchScoreCardActivity).changeScorer(selectedPlayer, selectedOfficial)
            } else if (activity is StartInningsActivity) {
                (activity as StartInningsActivity).changeScorer(selectedPlayer, selectedOfficial)
            }
        }
    }

    /**
     * Hides the search result g and the confirm view and drops the found player. It searches again
     * only when k2 accepts the text in h; otherwise validatePhoneInput shows an error in y.
     */
    private fun onClearSelectionClick(b: k9, v: View) {
        b.g.visibility = View.GONE
        b.d.visibility = View.GONE
        selectedPlayer = null
        if (validatePhoneInput()) {
            searchPlayerProfile()
        }
    }

    private fun onCancelClick(v: View) {
        dialog?.dismiss()
    }

    private fun onCloseClick(v: View) {
        dialog?.dismiss()
    }

    /**
     * Match id and ground id come from MatchScoreCardActivity.currentMatch rather than from this
     * dialog's match argument. The dialog dismisses right after starting the activity and does not
     * wait for a result.
     */
    private fun onAddOfficialClick(v: View) {
        val intent = Intent(activity, MatchOfficialSelectionActivity::class.java)
        intent.putExtra("match_id", MatchScoreCardActivity.currentMatch.pkMatchId)
        intent.putExtra("extra_ground_id", MatchScoreCardActivity.currentMatch.fkGroundId)
        startActivity(intent)
        dialog?.dismiss()
    }

    /**
     * Does nothing without a signed-in user. Any earlier error in y is hidden, and the handle
     * returned by O3 is kept so b2 can receive it when the response arrives.
     */
    private fun searchPlayerProfile() {
        val user = NorviRex.getApp().currentUser ?: return

        val b = binding
        b?.y?.visibility = View.GONE
        val progressDialog = com.microsoft.clarity.z6.v.O3(activity, true)

        if (TextUtils.isDigitsOnly(binding?.h?.text.toString())) {
            val searchTerm = binding?.h?.text.toString()
            val call = NorviRex.apiClient.getPlayerProfileByMobile(
                com.microsoft.clarity.z6.v.m4(activity),
                NorviRex.getApp().accessToken,
                user.countryCode,
                searchTerm
            )

            com.microsoft.clarity.d7.a.b("getPlayerProfileByMobile", call, object : com.microsoft.clarity.d7.n() {
                override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // If the fragment is no longer added, the callback returns before touching the
                    // progress handle or any views.
                    if (!isAdded) {
                        return
                    }
                    com.microsoft.clarity.z6.v.b2(progressDialog)
                    // A failed lookup leaves any earlier selection unchanged and shows the
                    // server's message in y.
                    if (error != null) {
                        com.microsoft.clarity.xl.e.b("getPlayerProfileByMobile err $error")
                        binding?.y?.visibility = View.VISIBLE
                        binding?.y?.text = error.message
                    } else {
                        // The data is cast to a Gson JsonObject and then reparsed into an org.json
                        // JSONObject, because that is what the Player constructor takes. Parse
                        // failures are only printed, so g and d stay hidden.
                        val joResponse = baseResponse!!.data as JsonObject
                        com.microsoft.clarity.xl.e.b("getPlayerProfileByMobile JSON $joResponse")
                        try {
                            val jsonObject = JSONObject(joResponse.toString())
                            // The found player replaces any earlier selectedPlayer and is shown by
                            // name in both C and z.
                            selectedPlayer = Player(jsonObject, true)
                            binding?.run {
                                g.visibility = View.VISIBLE
                                C.text = selectedPlayer?.name

                                z.text = selectedPlayer?.name

                                // With no photo, both k and i get the placeholder; otherwise the
                                // same photo is loaded into both.
                                if (selectedPlayer?.photo == null) {
                                    k.setImageResource(R.drawable.ic_placeholder_player)
                                    i.setImageResource(R.drawable.ic_placeholder_player)
                                } else {
                                    com.microsoft.clarity.z6.v.q3(
                                        activity,
                                        selectedPlayer?.photo,
                                        k,
                                        true,
                                        true,
                                        -1,
                                        false,
                                        null,
                                        "m",
                                        "user_profile/"
                                    )
                                    com.microsoft.clarity.z6.v.q3(
                                        activity,
                                        selectedPlayer?.photo,
                                        i,
                                        true,
                                        true,
                                        -1,
                                        false,
                                        null,
                                        "m",
                                        "user_profile/"
                                    )
                                }
                                // The confirm view appears only after the response parsed into a
                                // Player.
                                d.visibility = View.VISIBLE
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
        } else {
            // Mirrors the branch above; only the endpoint differs.
            val call =
                NorviRex.apiClient.getPlayerProfileByMobileAlt(
                    com.microsoft.clarity.z6.v.m4(activity),
                    NorviRex.getApp().accessToken, user.countryCode, binding?.h?.text.toString()
                )

            // Registered under the same tag as the digits-only request, which is the tag onStop
            // passes on.
            com.microsoft.clarity.d7.a.b("getPlayerProfileByMobile", call, object : com.microsoft.clarity.d7.n() {
                override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    com.microsoft.clarity.z6.v.b2(progressDialog)
                    if (error != null) {
                        com.microsoft.clarity.xl.e.b("getPlayerProfileByMobile err $error")
                        binding?.y?.visibility = View.VISIBLE
                        binding?.y?.text = error.message
                    } else {
                        val joResponse = baseResponse!!.data as JsonObject
                        com.microsoft.clarity.xl.e.b("getPlayerProfileByMobile JSON $joResponse")
                        try {
                            val jsonObject = JSONObject(joResponse.toString())
                            selectedPlayer = Player(jsonObject, true)
                            binding?.run {
                                g.visibility = View.VISIBLE
                                C.text = selectedPlayer?.name

                                z.text = selectedPlayer?.name


                                if (selectedPlayer?.photo == null) {
                                    k.setImageResource(R.drawable.ic_placeholder_player)
                                    i.setImageResource(R.drawable.ic_placeholder_player)
                                } else {
                                    com.microsoft.clarity.z6.v.q3(
                                        activity,
                                        selectedPlayer?.photo,
                                        k,
                                        true,
                                        true,
                                        -1,
                                        false,
                                        null,
                                        "m",
                                        "user_profile/"
                                    )
                                    com.microsoft.clarity.z6.v.q3(
                                        activity,
                                        selectedPlayer?.photo,
                                        i,
                                        true,
                                        true,
                                        -1,
                                        false,
                                        null,
                                        "m",
                                        "user_profile/"
                                    )
                                }
                                d.visibility = View.VISIBLE
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            })
        }
    }

    /**
     * Loads nothing unless the arguments contain "dialog_title". The "match" parcel read here may
     * be null, while loadPlayersList and fetchOfficials use it with !!.
     */
    private fun initDialogData() {
        if (arguments != null && requireArguments().containsKey("dialog_title")) {
            match = arguments?.getParcelable("match") as Match?
            binding!!.D.text = requireArguments().getString("dialog_title", "")
            binding?.h?.hint = getString(R.string.scorer_number)

            currentUser = NorviRex.getApp().currentUser

            binding?.x?.text = com.microsoft.clarity.z6.v.A1(
                activity,
                getString(R.string.change_scorer_message, currentUser?.name),
                currentUser?.name
            )

            // The current user is shown in B and j, with the placeholder image when profilePhoto
            // is null.
            binding?.B?.text = currentUser?.name
            if (currentUser?.profilePhoto == null) {
                binding?.j?.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                com.microsoft.clarity.z6.v.q3(
                    activity,
                    currentUser?.profilePhoto,
                    binding?.j,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "user_profile/"
                )
            }

            // Falls back to country id 1 without a signed-in user. The lengths are copied only
            // when database.r1 returns a row; otherwise the 10/10 defaults stay.
            countryId = if (NorviRex.getApp().currentUser != null) {
                NorviRex.getApp().currentUser.countryId
            } else {
                1
            }
            val country = NorviRex.getApp().database.r1(countryId)
            if (country != null) {
                mobileMaxLength = country.mobileMaxLength
                mobileMinLength = country.mobileMinLength
            }

            InputFilter.LengthFilter(mobileMaxLength)
        }
    }

    /**
     * Builds a three-column grid of the cached officials. Setting playerAdapter to null makes the
     * tap listener route taps to officialAdapter. currentRole receives the signed-in user's id as
     * a string.
     */
    private fun setupOfficialsList() {
        binding?.u?.visibility = View.VISIBLE
        playerAdapter = null
        officialAdapter =
            TournamentOfficialAdapterKt(
                R.layout.raw_team_data_grid_activity,
                officials,
                requireActivity(),
                false
            )
        officialAdapter!!.currentRole = NorviRex.getApp().currentUser.userId.toString()
        val layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding?.u?.layoutManager = layoutManager
        binding?.u?.adapter = officialAdapter
    }

    /**
     * Queries M1 once per team with the match id (or -1) and an empty string. Team B's players are
     * appended after team A's, so 11 and 12 players give 23 rows. The list is not reloaded while
     * it has entries.
     */
    private fun loadPlayersList() {
        if (players.size == 0) {
            players =
                NorviRex.getApp().database
                    .M1(
                        match?.pkMatchId ?: -1,
                        match?.fkATeamID!!,
                        "",
                        false
                    )
            players.addAll(
                NorviRex.getApp().database
                    .M1(
                        match?.pkMatchId ?: -1,
                        match?.fkBTeamID!!,
                        "",
                        false
                    )
            )
        }

        // Nulled before the player list is shown, so list taps fill selectedPlayer.
        officialAdapter = null

        binding?.u?.visibility = View.VISIBLE
        playerAdapter =
            PlayerSelectionAdapter(activity, R.layout.raw_verify_team_player, players, true)
        binding?.u?.layoutManager = LinearLayoutManager(activity)
        binding?.u?.adapter = playerAdapter
    }

    /**
     * Requires a non-null match. On an error, or on an empty array, b is shown; its click opens
     * MatchOfficialSelectionActivity.
     */
    private fun fetchOfficials() {
        val call =
            NorviRex.apiClient.getMatchOfficial(
                com.microsoft.clarity.z6.v.m4(activity),
                NorviRex.getApp().accessToken,
                match!!.pkMatchId
            )
        com.microsoft.clarity.d7.a.b("get_official", call, object : com.microsoft.clarity.d7.n() {
            override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (error != null) {
                    com.microsoft.clarity.xl.e.b("err $error")
                    binding?.b?.visibility = View.VISIBLE
                    return
                }

                val jsonArray = baseResponse!!.data as JsonArray
                com.microsoft.clarity.xl.e.b("JSON $jsonArray")
                try {
                    // Cleared before the refill so a repeated fetch does not duplicate entries.
                    officials.clear()
                    val officialsArray = JSONArray(jsonArray.toString())
                    // With a non-empty array in which no entry has matchServiceId 1 or 2,
                    // officials stays empty and an empty grid is shown, while b stays hidden.
                    if (officialsArray.length() > 0) {
                        for (i in 0 until officialsArray.length()) {
                            val official = MatchOfficials(officialsArray.getJSONObject(i))
                            if (official.matchServiceId == 1 || official.matchServiceId == 2) {
                                officials.add(official)
                            }
                        }
                        setupOfficialsList()
                    } else {
                        binding?.b?.visibility = View.VISIBLE
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Because the check is on size, an empty fetch result leads to a new request on each later
     * switch to officials mode.
     */
    private fun refreshList() {
        if (officials.size == 0) {
            fetchOfficials()
            return
        }
        setupOfficialsList()
    }

    /**
     * With nothing chosen, passes select_player_or_official to T3 and returns false, so
     * onConfirmClick keeps the first step.
     */
    private fun validateSelection(): Boolean {
        if (selectedPlayer == null && selectedOfficial == null) {
            com.microsoft.clarity.z6.v.T3(activity, getString(R.string.select_player_or_official), 1, false)
            return false
        }
        return true
    }

    /**
     * Returns true when the binding is null, and searchPlayerProfile then skips its own view
     * updates through ?.
     */
    private fun validatePhoneInput(): Boolean {
        binding?.let {
            if (com.microsoft.clarity.z6.v.k2(it.h)) {
                return true
            } else {
                it.y.text = getString(R.string.error_enter_full_phone_number_email)
                it.y.visibility = View.VISIBLE
                return false
            }
        }

        return true
    }


}
