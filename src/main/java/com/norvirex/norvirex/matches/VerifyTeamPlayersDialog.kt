/*
 * Shows a bottom sheet where the user picks one player from either of two team lists. Depending on
 * mode, the sheet then sends that player an in-app scoring request, or sends an OTP and verifies
 * it. newInstance sets the teams, the player lists and the mode; onViewCreated builds one
 * PlayerSelectionAdapter per team and wires row taps, team-header toggles and a search field that
 * rebuilds both adapters. The verify button has two steps, chosen by the visibility of view l:
 * each success callback hides l, rewrites the sheet's texts and starts a 60-second countdown that
 * ends by enabling b again.
 */
package com.norvirex.norvirex.matches

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.PlayerSelectionAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.o7.r9
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * One fragment drives both flows; mode decides which network calls and texts are used, and binding
 * state decides which step the buttons take.
 */
class VerifyTeamPlayersDialog : com.microsoft.clarity.o8.j(), View.OnClickListener {

    /**
     * teamA and teamB give the ids and names sent in every request; verifyOtp dereferences both
     * with !!, so a caller must set them before that step runs.
     */
    var teamA: Team? = null
    var teamB: Team? = null
    /**
     * Holds the last player read back from whichever adapter was tapped, and is null after a tap
     * deselects a row; every request uses it.
     */
    var selectedPlayer: Player? = null
    private var binding: r9? = null
    /**
     * Countdown length, with a 1000 ms tick in startCountdown, so the label counts down through
     * about sixty values before onFinish runs.
     */
    private val countdownMillis: Long = 60000
    private val otpType = 1
    /**
     * A mode equal to this value (0) selects the in-app request flow; any other value, null
     * included since null == 0 is false, selects the OTP flow.
     */
    val defaultMode = 0
    /**
     * newInstance may replace these with null; the search path then passes a null filtered list to
     * the adapters.
     */
    var teamAPlayers: ArrayList<Player>? = ArrayList()
    var teamBPlayers: ArrayList<Player>? = ArrayList()
    var mode: Int? = defaultMode
    /**
     * The search watcher swaps these adapters on every text change, and the tap listeners read the
     * fields at tap time, so taps always reach the adapter now shown.
     */
    var teamAAdapter: PlayerSelectionAdapter? = null
    var teamBAdapter: PlayerSelectionAdapter? = null
    /**
     * Assigned in startCountdown after each successful request and cancelled in onDestroy.
     */
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog) // Use custom bottom sheet style
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme returns the style set in onCreate, so the sheet uses the custom bottom sheet
        // style.
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // Expanding on show opens the sheet at full height rather than at its collapsed peek
        // height.
        bottomSheetDialog.setOnShowListener {
            expandBottomSheet(it)
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // binding lives only from here until onDestroyView nulls it; every later access goes
        // through ?., so callbacks that arrive after the view is gone change nothing.
        binding = r9.c(inflater, container, false)
        return binding?.b()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops onTick and onFinish from running after the fragment is destroyed.
        timer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // Passes the same tag string that sendScoringRequest hands to d7.a.b with its call.
        com.microsoft.clarity.d7.a.a("sendScoringInAppRequest")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews creates both adapters and sets the initial texts before the listeners that
        // read them are attached.
        setupViews()
        setupClickListeners()
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing after the host has saved its
     * state does not throw; any other exception is printed and the sheet is then not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupViews() {
        binding?.apply {
            // b, c and h share one onClick, which tells them apart by view id.
            b.setOnClickListener(this@VerifyTeamPlayersDialog)
            c.setOnClickListener(this@VerifyTeamPlayersDialog)
            h.setOnClickListener(this@VerifyTeamPlayersDialog)
            // Team names
            s.text = teamA?.name
            t.text = teamB?.name
            // Both lists use the same row layout with hideMobile set, and are rebuilt the same way
            // by SearchTextWatcher, so a change here must be made there too.
            teamAAdapter = PlayerSelectionAdapter(
                activity, R.layout.raw_verify_team_player, teamAPlayers, true
            )
            teamAAdapter!!.hideMobile = true
            n.adapter = teamAAdapter
            teamBAdapter = PlayerSelectionAdapter(
                activity, R.layout.raw_verify_team_player, teamBPlayers, true
            )
            teamBAdapter!!.hideMobile = true
            o.adapter = teamBAdapter
            p.visibility = View.GONE

            // Description text p is hidden here and only filled and shown for OTP mode; in the
            // default mode the response callback shows it later.
            if (mode == defaultMode) {
                // Only the title differs in the default mode; p stays hidden until a request
                // succeeds.
                v.text = getString(R.string.title_select_player_to_seek_permission)
            } else {
                v.text = getString(R.string.title_select_player_to_send_otp)
                p.text = Html.fromHtml(getString(R.string.verify_team_whith_otp_desc))
                p.visibility = View.VISIBLE
            }
        }
        B(view)
        H()
        J(false)
        // Starts with b disabled and u visible; only a finished countdown calls
        // updateSubmitButton(true).
        updateSubmitButton(false)
    }

    private fun setupClickListeners() {
        binding?.apply {
            // Player list of team A
            n.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    // Clearing the other team's adapter keeps at most one player selected across
                    // both lists, so selectedPlayer is never ambiguous.
                    teamAAdapter?.toggleSelection(position)
                    teamBAdapter?.clearSelection()
                    selectedPlayer = teamAAdapter?.selectedPlayer
                    // i and c are shown only while a player is selected; a second tap on the same
                    // row can deselect it and hide them again.
                    if (selectedPlayer != null) {
                        i.visibility = View.VISIBLE
                        c.visibility = View.VISIBLE

                        if (mode == defaultMode) {
                            r.text = getString(R.string.selected_player_request_info, selectedPlayer?.name)
                            c.text = getString(R.string.btn_send_request)
                        } else {
                            c.text = getString(R.string.btn_send_otp)
                            // A primaryLoginType of 0 means the mobile text; any other value means
                            // the email text, matching the field sendOtpRequest puts in its
                            // payload.
                            if (selectedPlayer?.primaryLoginType == 0){
                                r.text = getString(R.string.selected_player_otp_info, selectedPlayer?.name)
                            }else{
                                r.text = getString(R.string.selected_player_otp_info_email, selectedPlayer?.name)
                            }
                        }
                    } else {
                        i.visibility = View.GONE
                        c.visibility = View.GONE
                    }
                }
            })

            // Player list of team B
            o.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    teamBAdapter?.toggleSelection(position)
                    teamAAdapter?.clearSelection()
                    selectedPlayer = teamBAdapter?.selectedPlayer
                    if (selectedPlayer != null) {
                        i.visibility = View.VISIBLE
                        c.visibility = View.VISIBLE

                        if (mode == defaultMode) {
                            r.text = getString(R.string.selected_player_request_info, selectedPlayer?.name)
                            c.text = getString(R.string.btn_send_request)
                        } else {
                            c.text = getString(R.string.btn_send_otp)
                            if (selectedPlayer?.primaryLoginType == 0){
                                r.text = getString(R.string.selected_player_otp_info, selectedPlayer?.name)
                            }else{
                                r.text = getString(R.string.selected_player_otp_info_email, selectedPlayer?.name)
                            }
                        }
                    } else {
                        i.visibility = View.GONE
                        c.visibility = View.GONE
                    }
                }
            })
            // Team header taps show or hide that team's list, and each header is toggled on its
            // own.
            s.setOnClickListener {
                toggleTeamA(this, this@VerifyTeamPlayersDialog, it)
            }

            t.setOnClickListener {
                toggleTeamB(this, this@VerifyTeamPlayersDialog, it)
            }
            // The watcher holds this binding, so it reads the search text from d and writes the
            // rebuilt adapters straight into n and o.
            d.addTextChangedListener(SearchTextWatcher(this, this@VerifyTeamPlayersDialog))
        }
    }

    /**
     * The branch follows the current visibility of list n: when n is GONE, the header is
     * highlighted and v.J gets the list; otherwise the header is reset and v.x gets it. The view
     * parameter is not read.
     */
    private fun toggleTeamA(binding: r9, fragment: VerifyTeamPlayersDialog, view: View) {
        if (binding.n.visibility == View.GONE) {
            fragment.highlightTeamView(binding.s)
            v.J(binding.n)
        } else {
            fragment.resetTeamView(binding.s)
            v.x(binding.n)
        }
    }

    private fun toggleTeamB(binding: r9, fragment: VerifyTeamPlayersDialog, view: View) {
        if (binding.o.visibility == View.GONE) {
            fragment.highlightTeamView(binding.t)
            v.J(binding.o)
        } else {
            fragment.resetTeamView(binding.t)
            v.x(binding.o)
        }
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        // The cast holds because onCreateDialog always returns a BottomSheetDialog;
        // design_bottom_sheet is the Material container whose behavior controls the sheet's state.
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun startCountdown() {
        timer = object : CountDownTimer(countdownMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.u?.apply {
                    // Minutes, plus the seconds left after whole minutes. Example: 59500 ms gives
                    // 0 min and 59 - 0 = 59 s, shown as (00:59); 75000 ms would give 1 and 75 - 60
                    // = 15, shown as (01:15).
                    val time =
                        String.format(
                            "%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                            )
                        )
                    text = "($time)"
                }
            }

            override fun onFinish() {
                // The isAdded check matters because updateSubmitButton calls requireActivity,
                // which throws once the fragment is detached.
                if (isAdded) updateSubmitButton(true)
            }
        }
        timer?.start()
    }

    // Enables the resend button and hides the timer, or the other way round
    private fun updateSubmitButton(enabled: Boolean) {
        binding?.apply {
            if (enabled) {
                b.visibility = View.VISIBLE
                b.setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                        requireActivity(),
                        R.color.win_team
                    )
                )
                b.isEnabled = true
                u.visibility = View.GONE
            } else {
                b.setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                        requireActivity(),
                        R.color.gray_divider
                    )
                )
                b.isEnabled = false
                u.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The verify and resend cases both need selectedPlayer; close only dismisses the dialog.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivClose -> {
                dialog!!.dismiss()
            }

            R.id.btnVerify -> {
                if (selectedPlayer != null) {
                    if (mode == defaultMode) {
                        // While l is visible, no request has succeeded yet, so the button sends
                        // one; after a success callback hides l, the same button starts the second
                        // step.
                        if (binding?.l?.visibility == View.VISIBLE){
                            selectedPlayer?.let {
                                sendScoringRequest(it)
                            }
                        }else {
                            // Second step of the default flow, where ScoringRequestCallback has
                            // relabelled the button as select other player: the event call is
                            // wrapped so its failure cannot block the dismissal, and then the host
                            // activity is asked to open player selection with 0.
                            try {
                                q.a(activity)
                                    .b("selected_other_player")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            dialog?.dismiss()
                            if (activity is StartMatchActivityNew) {
                                (activity as StartMatchActivityNew).showPlayerSelectionDialog(0)
                            }
                        }
                    } else {
                        if (binding?.l?.visibility == View.VISIBLE){
                            selectedPlayer?.let {
                                sendOtpRequest(it)
                            }
                        }else {
                            // Second step of the OTP flow: the entered code is checked locally
                            // before verifyOtp sends anything.
                            if (!isOtpValid()) {
                                com.microsoft.clarity.z6.v.T3(
                                    activity,
                                    getString(R.string.error_enter_otp),
                                    1,
                                    false
                                )
                                return
                            }

                            selectedPlayer?.let {
                                verifyOtp(it, j.text.toString())
                            }
                        }
                    }
                } else {
                    // Reached when no row is selected, including after a tap that deselected the
                    // player.
                    com.microsoft.clarity.z6.v.T3(
                        activity,
                        getString(R.string.error_msg_please_select_any_player),
                        1,
                        false
                    )
                }
            }

            R.id.btnResendCode -> {
                // Resend repeats the first-step call for the current mode, using whichever player
                // is selected now.
                if (mode == defaultMode) {
                    selectedPlayer?.let {
                        sendScoringRequest(it)
                    }
                } else {
                    selectedPlayer?.let {
                        sendOtpRequest(it)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds both lists on each edit; it reads the text from d rather than from the Editable
     * argument.
     */
    private class SearchTextWatcher(
        private val binding: r9,
        private val fragment: VerifyTeamPlayersDialog
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            // A trimmed query shorter than 2 characters restores the full lists. Example: " a "
            // trims to "a", length 1, so nothing is filtered; "ab" is filtered.
            if (binding.d.text.toString().trim { it <= ' ' }.length < 2) {
                fragment.teamAAdapter = PlayerSelectionAdapter(
                    fragment.activity,
                    R.layout.raw_verify_team_player,
                    fragment.teamAPlayers,
                    true
                )
                fragment.teamAAdapter!!.hideMobile = true
                binding.n.adapter = fragment.teamAAdapter

                fragment.teamBAdapter = PlayerSelectionAdapter(
                    fragment.activity,
                    R.layout.raw_verify_team_player,
                    fragment.teamBPlayers,
                    true
                )
                fragment.teamBAdapter!!.hideMobile = true
                binding.o.adapter = fragment.teamBAdapter

                // The clear icon is enabled when one non-space character is left and disabled when
                // the trimmed text is empty; longer queries leave the icon as it was.
                binding.e.setImageResource(R.drawable.ic_clear_enabled)
                if (binding.d.text.toString().trim { it <= ' ' }.isEmpty()) {
                    binding.e.setImageResource(R.drawable.ic_clear_disabled)
                }
                return
            }

            // The untrimmed text is used for filtering, so spaces count: "ab " matches only names
            // that contain "ab ".
            val query = binding.d.text.toString()

            // A null team list gives a null filtered list, which is passed to the adapter as is.
            val filteredTeamA = fragment.teamAPlayers?.let { fragment.filterPlayers(query, it) }
            fragment.teamAAdapter = PlayerSelectionAdapter(
                fragment.activity,
                R.layout.raw_verify_team_player,
                filteredTeamA,
                true
            )
            fragment.teamAAdapter!!.hideMobile = true
            binding.n.adapter = fragment.teamAAdapter

            val filteredTeamB = fragment.teamBPlayers?.let { fragment.filterPlayers(query, it) }
            fragment.teamBAdapter = PlayerSelectionAdapter(
                fragment.activity,
                R.layout.raw_verify_team_player,
                filteredTeamB,
                true
            )
            fragment.teamBAdapter!!.hideMobile = true
            binding.o.adapter = fragment.teamBAdapter
        }
    }

    /**
     * Case-insensitive substring match using the default locale on both sides. Example: query "Ra"
     * becomes "ra" and matches "Arav" and "Rahul" but not "Kumar".
     */
    private fun filterPlayers(
        query: String,
        players: ArrayList<Player>
    ): ArrayList<Player> {
        val lowerCaseQuery = query.lowercase(Locale.getDefault())
        return players.filter {
            it.name.lowercase(Locale.getDefault()).contains(lowerCaseQuery)
        } as ArrayList<Player>
    }


    /**
     * Expanded look for a team header: white text on dark gray with an up arrow. resetTeamView
     * undoes all three, so the two must change together.
     */
    private fun highlightTeamView(
        teamView: com.norvirex.android.view.TextView
    ) {
        teamView.setTextColor(
            androidx.core.content.ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        teamView.setBackgroundColor(
            androidx.core.content.ContextCompat.getColor(
                requireActivity(),
                R.color.dark_gray
            )
        )
        teamView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, R.drawable.arrow_up, 0
        )
    }

    /**
     * Collapsed look: dark gray text on the old background color with a down arrow.
     */
    private fun resetTeamView(
        teamView: com.norvirex.android.view.TextView
    ) {
        teamView.setTextColor(
            androidx.core.content.ContextCompat.getColor(
                requireActivity(),
                R.color.dark_gray
            )
        )
        teamView.setBackgroundColor(
            androidx.core.content.ContextCompat.getColor(
                requireActivity(),
                R.color.background_color_old
            )
        )
        teamView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, R.drawable.arrow_down_gray, 0
        )
    }

    // Send OTP to selected player's registered mobile number or email, also to team admin and team captain
    private fun sendOtpRequest(player: Player?) {
        // The event call is wrapped so its failure never stops the OTP request.
        try {
            q.a(activity).b("send_scoring_by_otp_request")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The Dialog from v.O3 goes to OtpSendCallback, which passes it to v.b2 on both the error
        // and the success path.
        val dialog = v.O3(activity, true)
        val json = JsonObject()
        json.addProperty("country_code", player?.countryCode)
        // Sends mobile when primaryLoginType is 0 and email otherwise; country_code is sent in
        // both cases.
        if (player?.primaryLoginType == 0) {
            json.addProperty("mobile", player?.mobile)
        }else {
            json.addProperty("email", player?.email)
        }
        json.addProperty("team_a_id", teamA?.pk_teamID)
        json.addProperty("team_b_id", teamB?.pk_teamID)
        json.addProperty("team_a_name", teamA?.name)
        json.addProperty("team_b_name", teamB?.name)

        e.b("send OTP requuest $json")

        val call = NorviRex.apiService.sendOtp(
            v.m4(activity),
            NorviRex.getInstance().accessToken2, json
        )

        // The tag string names this call; OtpSendCallback receives the result and this fragment.
        com.microsoft.clarity.d7.a.b("send-otp-to-team-admin-and-captain-at-match-create",call, OtpSendCallback(dialog, this))
    }

    // Callback to handle OTP send response
    private class OtpSendCallback(
        private val dialog: Dialog,
        private val fragment: VerifyTeamPlayersDialog
    ) :
        n() {
        /**
         * On error, the dialog goes to v.b2 and the message is shown, but the sheet stays on its
         * first step, so verify sends the OTP again.
         */
        override fun a(error: ErrorResponse?, response: BaseResponse?) {
            v.b2(dialog)
            error?.let {
                e.b("OTP in response: %s", it.code)
                v.T3(fragment.activity, it.message, 1, false)
                return
            }

            e.b("OTP in response: %s", response)
            val json = response?.jsonObject
            try {
                // Hiding l switches the verify button to its OTP-checking branch in onClick;
                // hiding w and showing j and m's root view lay out the code entry.
                fragment.binding?.l?.visibility = View.GONE
                fragment.binding?.w?.visibility = View.GONE
                fragment.binding?.m?.b()?.visibility = View.VISIBLE
                fragment.binding?.p?.text = fragment.getString(R.string.otp_set_to_desc, fragment.selectedPlayer?.name)
                fragment.binding?.v?.text = fragment.getString(R.string.title_otp_enter)
                fragment.binding?.j?.visibility = View.VISIBLE
                fragment.binding?.r?.visibility = View.GONE
                fragment.binding?.c?.text = fragment.getString(R.string.verify)
                // Disables b and starts the countdown, so resend is possible only after the
                // countdown ends.
                fragment.updateSubmitButton(false)
                fragment.startCountdown()
                val message = json?.optString("message")
                v.T3(fragment.activity, message, 2, true)
                v.N( message, "\\d{5}")
            } catch (e1: org.json.JSONException) {
                e1.printStackTrace()
            }
        }
    }

    // Send scoring request to selected player
    private fun sendScoringRequest(player: Player?) {
        // The event call is wrapped so its failure never stops the request.
        try {
            q.a(activity).b("send_scoring_request")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Players with isVerified equal to 0 get a message and no request is sent.
        if (player != null && player.isVerified == 0) {
            v.T3(
                activity,
                getString(R.string.app_not_installed_msg, player.name),
                1,
                false
            )
            return
        }

        val dialog = v.O3(activity, true)
        val json = JsonObject()
        // Only the player id and both team ids are sent; no contact field is needed here, unlike
        // the OTP flow.
        json.addProperty("user_id", player?.pkPlayerId)
        json.addProperty("team_a_id", teamA?.pk_teamID)
        json.addProperty("team_b_id", teamB?.pk_teamID)
        e.b("sendScoringInAppRequest $json")

        val call = NorviRex.apiService.sendScoringRequest(
            v.m4(
                activity
            ), NorviRex.getInstance().accessToken2, json
        )
        // Uses the same tag string that onStop passes to d7.a.a.
        com.microsoft.clarity.d7.a.b("sendScoringInAppRequest",call, ScoringRequestCallback(dialog, this))
    }

    // Callback to handle scoring request response
    private class ScoringRequestCallback(
        private val dialog: Dialog,
        private val fragment: VerifyTeamPlayersDialog
    ) : n() {
        /**
         * On error, the dialog goes to v.b2 and the message is shown; the sheet stays on its first
         * step.
         */
        override fun a(error: ErrorResponse?, response: BaseResponse?) {
            v.b2(dialog)
            error?.let {
                e.b("sendScoringInAppRequest:" + it.code)
                v.T3(fragment.activity, it.message, 1, false)
                return
            }

            e.b("sendScoringInAppRequest$response")
            val json = response?.jsonObject
            try {
                // id is read before the views change; it is null only when the response has no
                // jsonObject, and then requestScoring is skipped.
                val id = json?.optInt("id")
                fragment.binding?.l?.visibility = View.GONE
                fragment.binding?.w?.visibility = View.GONE
                // Unlike the OTP flow, p stays visible here and shows the waiting message for the
                // selected player.
                fragment.binding?.p?.visibility = View.VISIBLE
                fragment.binding?.p?.text = fragment.getString(R.string.verify_request_msg, fragment.selectedPlayer?.name)
                fragment.binding?.v?.text = fragment.getString(R.string.title_waiting_for_player,fragment.selectedPlayer?.name)
                fragment.binding?.j?.visibility = View.VISIBLE
                fragment.binding?.r?.visibility = View.GONE
                // c and b are relabelled, so the verify button now reopens player selection and b
                // resends the request once the countdown ends.
                fragment.binding?.c?.text = fragment.getString(R.string.select_other_player)
                fragment.binding?.b?.text = fragment.getString(R.string.btn_resend_request)
                fragment.updateSubmitButton(false)
                fragment.startCountdown()
                v.N(json?.optString("message"), "\\d{5}")
                // Tells the host activity only while the fragment is still attached to a
                // StartMatchActivityNew.
                if (fragment.activity != null && fragment.isAdded && fragment.activity is StartMatchActivityNew && id != null) {
                    (fragment.activity as StartMatchActivityNew?)?.requestScoring(id)
                }
            } catch (e1: org.json.JSONException) {
                e1.printStackTrace()
            }
        }
    }

    /**
     * The contact field follows the same primaryLoginType rule as sendOtpRequest, with the entered
     * code added as otp.
     */
    private fun verifyOtp(player: Player?, otp: String?) {
        try {
            q.a(activity).b("enter_otp_individual_match")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val dialog = v.O3(activity, true)
        val json = JsonObject()
        json.addProperty("country_code", player?.countryCode)
        if (player?.primaryLoginType == 0) {
            json.addProperty("mobile", player?.mobile)
        }else {
            json.addProperty("email", player?.email)
        }
        json.addProperty("otp", otp)
        json.addProperty("team_a_id", teamA!!.pk_teamID)
        json.addProperty("team_b_id", teamB!!.pk_teamID)
        e.b("verify requuest $json")

        val call = NorviRex.apiService.verifyOtp(
            v.m4(activity),
            NorviRex.getInstance().accessToken2,
            json
        )
        // The result goes to OtpVerifyCallback under the sign_in tag.
        com.microsoft.clarity.d7.a.b("sign_in",call, OtpVerifyCallback(dialog, this))
    }

    // Callback to handle OTP verification response
    private class OtpVerifyCallback(
        private val dialog: Dialog,
        private val fragment: VerifyTeamPlayersDialog
    ) : n() {
        /**
         * On error, the message is shown and the sheet stays open, so the user can correct the
         * code and press verify again.
         */
        override fun a(error: ErrorResponse?, response: BaseResponse?) {
            v.b2(dialog)
            error?.let {
                e.b("OTP Verify response: %s", it.code)
                v.T3(fragment.activity, it.message, 1, false)
                return
            }

            e.b("OTP Verify response: %s", response)
            // response!!.data is cast to JsonObject, so a success response without a JsonObject
            // body throws here.
            val data = response!!.data as JsonObject

            try {
                val json = JSONObject(data.toString())
            } catch (e1: org.json.JSONException) {
                e1.printStackTrace()
            }
            // On success, the host reloads its form data and the sheet is dismissed; with any
            // other host the sheet stays open.
            if (fragment.activity != null && fragment.isAdded && fragment.activity is StartMatchActivityNew) {
                (fragment.activity as StartMatchActivityNew).reloadFormData()
                fragment.dialog!!.dismiss()
            }
        }
    }

    // The OTP must be exactly 4 characters
    private fun isOtpValid(): Boolean = !v.l2(j.text.toString()) && j.text.toString().length == 4

    /**
     * Sets fields straight on the new instance; call it before show, because setupViews reads the
     * teams, lists and mode when the view is created.
     */
    companion object {
        fun newInstance(
            teamAPlayers: ArrayList<Player>?, teamBPlayers: ArrayList<Player>?,
            tA: Team?, tB: Team?, defaultMode: Int
        ): VerifyTeamPlayersDialog {
            val fragment = VerifyTeamPlayersDialog()
            fragment.teamAPlayers = teamAPlayers
            fragment.teamBPlayers = teamBPlayers
            fragment.teamA = tA
            fragment.teamB = tB
            fragment.mode = defaultMode
            return fragment
        }
    }

}
