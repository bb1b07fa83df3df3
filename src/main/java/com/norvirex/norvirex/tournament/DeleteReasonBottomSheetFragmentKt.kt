/*
 * Shows a bottom sheet where the user picks one reason from a list and, for some rows, types a
 * comment, then sends that choice in a way that depends on reasonType. The caller sets the public
 * fields (ids, texts, options, reasonType) before showing the sheet, and onViewCreated copies them
 * into the layout and wires the listeners, so they must be set before the view exists. A tap on a
 * row records its position in AdapterKt.selectedIndex, and the submit handler uses that index to
 * pick the matching entry of options; the comment box d is opened only for rows that accept free
 * text. Submitting either posts a JSON body through NorviRex.apiService and reacts in a callback,
 * or, for the ground booking types, passes a comment string to the hosting activity. Several
 * callbacks return early once the fragment is no longer added.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.groundbooking.EditSlotDetailsActivityKt
import com.norvirex.norvirex.groundbooking.ReviewBookGroundDetailsActivity
import com.norvirex.norvirex.model.FilterModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.microsoft.clarity.o7.s4
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import org.json.JSONException
import retrofit2.Call

/**
 * Bottom sheet that holds the reason picker; no arguments Bundle is read, so every input comes
 * from the public vars assigned between newInstance and show.
 */
class DeleteReasonBottomSheetFragmentKt : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; bindViews and bindListeners go through
     * binding?.run, so they do nothing while it is null.
     */
    private var binding: s4? = null
    /**
     * Sent as tournament_id by deleteTournament; reportMatch also uses it to choose "TOURNAMENT"
     * when above zero and "INDIVIDUAL" otherwise.
     */
    var tournamentId = 0
    /**
     * Posted by reportMatch, and for reason types outside the tournament, report and ground group
     * a value above zero also lets the second-to-last row open the comment box.
     */
    var matchId = 0
    /**
     * Read only by reportChatUser, where it is sent as report_user_id.
     */
    var reportUserId = 0
    /**
     * Read only by reportMatch: while false, type ids "3" and "4" are refused with
     * restrictedMessage and no request is made.
     */
    var restricted = false
    var title: String? = ""
    var description: String? = ""
    /**
     * Null or empty values here and in contactPhone fall back to string resources, both for the
     * shown text and for the dialled number.
     */
    var assistanceText: String? = ""
    var contactPhone: String? = ""
    /**
     * Rows shown in the list; the adapter is built on this same list, so position n in the adapter
     * is options[n] when the submit handler indexes it.
     */
    var options = ArrayList<FilterModel>()
    /**
     * Chooses both the row tap behaviour and the submit branch; it is compared with equals, so
     * case matters, and any value that matches no branch ends in submitSurvey.
     */
    var reasonType: String? = ""
    var restrictedMessage: String? = ""
    private var adapter: AdapterKt? = null
    private val reasonList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the style here, before onCreateDialog reads theme, makes the BottomSheetDialog
        // built there use R.style.BottomSheetDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet's container view exists only once the dialog is shown, so the expansion is
        // done from the show listener and not here.
        dialog.setOnShowListener { di -> setupBottomSheet(di) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onViewCreated relies on this binding being set; inflating with attachToRoot false leaves
        // adding the root view to the dialog.
        binding = s4.c(inflater, container, false)
        return binding?.b()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference after the view is destroyed lets the views be collected; later
        // binding?.run calls then do nothing.
        binding = null
    }

    override fun onStop() {
        super.onStop()
        com.microsoft.clarity.d7.a.a("sendScoringInAppRequest")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        bindListeners()
    }

    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // design_bottom_sheet is the container id BottomSheetDialog uses for its content; when it
        // is not found the sheet keeps its default state.
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Forcing STATE_EXPANDED opens the sheet at full height instead of the collapsed peek
            // height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    private fun bindViews() {
        binding?.run {

            q.text = title
            // A null or empty assistanceText shows the for_further_assistance string instead.
            l.text =
                if (assistanceText.isNullOrEmpty()) getString(R.string.for_further_assistance) else assistanceText
            m.text = if (contactPhone.isNullOrEmpty()) getString(R.string.contact_phone_number) else contactPhone
            //set description

            if (!v.l2(description)) {
                n.visibility = View.VISIBLE
                n.text = Html.fromHtml(description)
            } else {
                n.visibility = View.GONE
            }

            //set options
            k.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // AdapterKt is given options itself, and its data field holds that same list, so row
            // positions and options indexes always agree.
            adapter = AdapterKt(R.layout.raw_popup_options, options)
            k.adapter = adapter

            //type book a ground
            if (reasonType.equals("BOOK_A_GROUND") || reasonType.equals("CANCEL_GROUND_BOOKING")) {
                i.visibility = View.GONE
            }


        }
    }

    private fun bindListeners() {
        binding?.run {

            // The adapter library's OnItemClickListener is added as an item touch listener;
            // onSimpleItemClick receives the list's adapter and the tapped position.
            k.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    // The row is recorded as selected first, so the submit handler sees the new
                    // selectedIndex whatever the visibility logic below does.
                    this@DeleteReasonBottomSheetFragmentKt.adapter?.selectItem(
                        position,
                        adapter!!.data[position] as FilterModel
                    )

                    // For these four types only the last row takes free text: with 4 options,
                    // tapping position 3 opens d and positions 0 to 2 close it.
                    if (reasonType.equals("tournament") || reasonType.equals("REPORT_CHAT_USER") || reasonType.equals(
                            "BOOK_A_GROUND"
                        ) || reasonType.equals("CANCEL_GROUND_BOOKING")
                    ) {    //tournament delete and report options
                        if (position == adapter!!.data.size - 1) {
                            d.visibility = View.VISIBLE
                        } else {
                            // On leaving a free-text row, v.a2 gets activity and d, then d's text
                            // is cleared and d hidden, so a comment typed for one row is not sent
                            // with another.
                            v.a2(activity, d)
                            d.setText("")
                            d.visibility = View.GONE
                        }
                    } else {
                        // Other types open d for the last row, and also for the second-to-last
                        // when matchId is above zero: with 5 options and matchId 12, positions 3
                        // and 4 open it; with matchId 0, only 4 does.
                        if (position == adapter!!.data.size - 1 || (position == adapter.data.size - 2 && matchId > 0)) {   //show review option if last selected
                            d.visibility = View.VISIBLE
                        } else {
                            v.a2(activity, d)
                            d.setText("")
                            d.visibility = View.GONE
                        }
                    }

                }
            })
            // b closes the sheet without sending anything.
            b.setOnClickListener { dialog?.dismiss() }

            c.setOnClickListener {
                // selectedIndex stays -1 until a row is tapped, so a submit before any tap stops
                // here with error_select_option.
                if (adapter == null || adapter!!.selectedIndex < 0) {
                    v.T3(
                        activity,
                        getString(R.string.error_select_option),
                        3, true
                    )
                } else {
                    if (reasonType.equals("tournament")) {    //tournament delete
                        // A comment is demanded only when the last row is chosen and v.l2 on d's
                        // text returns true; any other row is sent with whatever d holds, normally
                        // empty.
                        if ((adapter?.selectedIndex == adapter?.data?.size?.minus(1)) && v.l2(
                                d.text.toString()
                            )
                        ) {
                            v.T3(
                                activity,
                                getString(R.string.error_write_comment),
                                3,
                                true
                            )
                            return@setOnClickListener
                        }

                        // selectedIndex indexes options directly, which holds because the adapter
                        // shares that list.
                        val typeId = options[adapter?.selectedIndex!!].id
                        deleteTournament(typeId.toString(), d.text.toString())
                    } else if (reasonType.equals("REPORT_CHAT_USER")) {    //report user

                        // Same check as for tournament deletion: only the last row needs a comment
                        // before the report is sent.
                        if ((adapter?.selectedIndex == adapter?.data?.size?.minus(1)) && v.l2(
                                d.text.toString()
                            )
                        ) {
                            v.T3(
                                activity,
                                getString(R.string.error_write_comment),
                                3,
                                true
                            )
                            return@setOnClickListener
                        }

                        val reasonId = options[adapter?.selectedIndex!!].id
                        reportChatUser(reasonId.toString(), d.text.toString())
                    } else if (reasonType.equals("REPORT_MATCH")) {    //report match

                        // Match reports demand a comment for either of the last two rows: with 5
                        // options, indexes 3 and 4 are checked against v.l2 and the rest pass.
                        if (((adapter?.selectedIndex == adapter?.data?.size?.minus(1)) || (adapter?.selectedIndex == adapter?.data?.size?.minus(
                                2
                            ))) && v.l2(d.text.toString())
                        ) {
                            v.T3(
                                activity,
                                getString(R.string.error_write_comment),
                                3,
                                true
                            )
                            return@setOnClickListener
                        }

                        val reasonId = options[adapter?.selectedIndex!!].id
                        // The option's name goes with the id because reportMatch puts it into the
                        // contact message it builds for type ids "3" and "4".
                        val selected = options[adapter?.selectedIndex!!].name
                        reportMatch(reasonId.toString(), selected, d.text.toString())
                    } else if (reasonType.equals("START_MATCH")) {    //select reason for not creating match

                        // No comment check for START_MATCH; d's text, possibly empty, is sent as
                        // the reason.
                        val reasonId = options[adapter?.selectedIndex!!].id
                        val selected = options[adapter?.selectedIndex!!].name
                        submitNotCreatingMatchReason(
                            reasonId.toString(),
                            selected,
                            d.text.toString()
                        )
                    } else if (reasonType.equals("REGISTER_TOURNAMENT")) {    //select reason for not register tournament
                        val reasonId = options[adapter?.selectedIndex!!].id
                        // The reason for REGISTER_TOURNAMENT is the text of the comment box.
                        submitNotRegisteringTournamentReason(reasonId.toString(), d.text.toString())
                    } else if (reasonType.equals("BOOK_A_GROUND")) {    //select reason for not accepting booking request of ground
                        // Rejecting a ground booking request needs a comment only for the last
                        // row, as in the other types.
                        if ((adapter?.selectedIndex == adapter?.data?.size?.minus(1)) && v.l2(
                                d.text.toString()
                            )
                        ) {
                            v.T3(
                                activity,
                                getString(R.string.error_write_comment),
                                3,
                                true
                            )
                            return@setOnClickListener
                        }

                        // The activity always receives a label: the typed text for the last row,
                        // otherwise the chosen option's name, for example the name of options[1]
                        // when row 1 is selected.
                        val comment = if (adapter?.selectedIndex == adapter?.data?.size?.minus(1)) {
                            d.text.toString()
                        } else {
                            options[adapter?.selectedIndex!!].name
                        }

                        // The rejection is passed on only when the host is
                        // ReviewBookGroundDetailsActivity, with action "REJECT"; in any other host
                        // the sheet just closes.
                        if (activity is ReviewBookGroundDetailsActivity) {
                            (activity as ReviewBookGroundDetailsActivity).approveOrRejectRequest(
                                "REJECT",
                                comment
                            )
                        }

                        // No request is made here; the sheet closes right after handing the
                        // comment to the activity.
                        dismiss()
                    } else if (reasonType.equals("CANCEL_GROUND_BOOKING")) {    //select reason for cancel booking request of ground
                        if ((adapter?.selectedIndex == adapter?.data?.size?.minus(1)) && v.l2(
                                d.text.toString()
                            )
                        ) {
                            v.T3(
                                activity,
                                getString(R.string.error_write_comment),
                                3,
                                true
                            )
                            return@setOnClickListener
                        }

                        // Same label rule as for rejection: typed text for the last row, the
                        // option's name for the others.
                        val comment = if (adapter?.selectedIndex == adapter?.data?.size?.minus(1)) {
                            d.text.toString()
                        } else {
                            options[adapter?.selectedIndex!!].name
                        }

                        if (activity is ReviewBookGroundDetailsActivity) {
                            (activity as ReviewBookGroundDetailsActivity).cancelSelectedTeamBooking(
                                comment
                            )
                        }

                        // The two host checks are independent, so the cancel comment reaches
                        // whichever of the two activities shows the sheet.
                        if (activity is EditSlotDetailsActivityKt) {
                            (activity as EditSlotDetailsActivityKt).cancelBooking(comment)
                        }

                        dismiss()

                    } else {
                        //submit survey reason
                        val typeId = options[adapter?.selectedIndex!!].id
                        submitSurvey(typeId.toString(), d.text.toString())
                    }
                }

            }

            i.setOnClickListener {
                try {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call; the number falls back to the contact_phone_number string when
                    // contactPhone is null or empty.
                    val i = Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + if (contactPhone.isNullOrEmpty()) getString(R.string.contact_phone_number) else contactPhone)
                    )
                    // FLAG_ACTIVITY_NEW_TASK starts the dialer as its own task.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(i)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Failures such as no app handling ACTION_DIAL are caught here and reported
                    // with error_device_not_supported instead of crashing.
                    g.A(activity, getString(R.string.error_device_not_supported))
                }
            }
        }
    }

    private fun deleteTournament(typeId: String, comment: String) {
        // Resulting body:
        // {"tournament_id":id,"isDeleted":1,"delete_reason":{"type_id":typeId,"comment":comment}}.
        val jsonObject = JsonObject().apply {
            addProperty("tournament_id", tournamentId)
            addProperty("isDeleted", 1)
        }

        val jsonObjectDeleteReason = JsonObject().apply {
            addProperty("type_id", typeId)
            addProperty("comment", comment)
        }

        jsonObject.add("delete_reason", jsonObjectDeleteReason)

        com.microsoft.clarity.xl.e.b("deleteTournament Request $jsonObject")

        val call: Call<JsonObject>
        // Every API call in this file passes v.m4(activity) and the access token from
        // NorviRex.getInstance() as its first two arguments.
        call = NorviRex.apiService.deleteTournament(
            v.m4(activity),
            NorviRex.getInstance().accessToken2,
            jsonObject
        )
        // v.O3 is called before the request starts and the value it returns is passed to v.b2 in
        // both the error and success paths.
        val dialog = v.O3(activity, true)
        com.microsoft.clarity.d7.a.b("deleteTournament", call, object : com.microsoft.clarity.d7.n() {
            override fun a(
                error: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                // A detached fragment has no activity to set results on, so the callback does
                // nothing once isAdded is false.
                if (!isAdded) {
                    return
                }

                if (error != null) {
                    com.microsoft.clarity.xl.e.b("err $error")
                    activity?.let { g.A(it, error.message) }
                    v.b2(dialog)
                    this@DeleteReasonBottomSheetFragmentKt.dialog?.dismiss()
                    return
                }

                // On success the activity result is RESULT_OK with is_refresh true, so the screen
                // that started the activity for a result can reload; v.P(activity) is then called
                // and the sheet closes.
                val resultIntent = Intent()
                resultIntent.putExtra("is_refresh", true)
                activity?.setResult(Activity.RESULT_OK, resultIntent)
                v.P(activity)
                v.b2(dialog)
                this@DeleteReasonBottomSheetFragmentKt.dialog?.dismiss()
            }
        })
    }

    private fun submitSurvey(typeId: String, comment: String) {
        // Survey body holds only type_id and comment; no language or ids are added.
        val jsonObjectReason = JsonObject().apply {
            addProperty("type_id", typeId)
            addProperty("comment", comment)
        }

        //show progress dialog
        val progressDialog = v.O3(activity, true)

        val call: Call<JsonObject>
        call = NorviRex.apiService.submitSurveyData(
            v.m4(activity),
            NorviRex.getInstance().getAccessToken2(),
            jsonObjectReason
        )

        com.microsoft.clarity.d7.a.b("submit-survey-data", call, object : com.microsoft.clarity.d7.n() {
            override fun a(
                error: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                // v.b2 runs before the error check, so the value from v.O3 is passed to it on both
                // outcomes.
                v.b2(progressDialog)
                if (error != null) {
                    com.microsoft.clarity.xl.e.b("err $error")
                    v.T3(activity, error.message, 1, true)
                    dialog?.dismiss()
                    return
                }

                // Only after success, the key "key_pref_buy_pro_cancel" and true are passed to n
                // on what r.f returns; an error skips this.
                r.f(activity, com.microsoft.clarity.z6.b.m).n("key_pref_buy_pro_cancel", true)

                try {
                    com.microsoft.clarity.xl.e.b("submit-survey-data Response  " + baseResponse?.data)
                } catch (e1: JSONException) {
                    e1.printStackTrace()
                }
                dialog?.dismiss()
            }
        })
    }

    /**
     * The reason argument is the text typed in d, and reason_id is the chosen option's id.
     */
    private fun reportChatUser(reasonId: String, reason: String) {
        //show progress dialog
        val dialog = v.O3(activity, true)
        val jsonObject = JsonObject().apply {
            addProperty("reason_id", reasonId)
            addProperty("report_user_id", reportUserId)
            addProperty("reason", reason)
        }

        com.microsoft.clarity.xl.e.b("report Request $jsonObject")
        com.microsoft.clarity.d7.a.b(
            "reportChatUser",
            NorviRex.apiService.reportChatUser(
                v.m4(activity),
                NorviRex.getInstance().accessToken2, jsonObject
            ), ReportChatUserCallback(dialog, this@DeleteReasonBottomSheetFragmentKt)
        )
    }

    /**
     * Named callback class that reaches the fragment through its constructor field rather than as
     * an inner class; it closes the progress dialog first, then shows either the error or the
     * server's message and closes the sheet.
     */
    class ReportChatUserCallback(
        private val dialog: Dialog,
        private val fragment: DeleteReasonBottomSheetFragmentKt
    ) : com.microsoft.clarity.d7.n() {

        override fun a(response: ErrorResponse?, baseResponse: BaseResponse?) {
            v.b2(dialog)
            if (response != null) {
                com.microsoft.clarity.xl.e.b("reportChatUser err $response")
                v.T3(fragment.activity, response.message, 1, true)
                fragment.dialog?.dismiss()
                return
            }
            try {
                com.microsoft.clarity.xl.e.b("reportChatUser Response  " + baseResponse?.data)
                // On success the message shown is read from the "message" field of the response's
                // jsonObject.
                v.T3(
                    fragment.activity,
                    baseResponse?.jsonObject?.optString("message"),
                    2,
                    true
                )
                fragment.dialog?.dismiss()
            } catch (e1: JSONException) {
                e1.printStackTrace()
            }
        }
    }

    private fun reportMatch(type_id: String, selected: String?, comment: String) {
        // Type ids "3" and "4" are refused while restricted is false: restrictedMessage is shown
        // and the method returns before any request or contact message.
        if (!restricted && (type_id == "3" || type_id == "4")) {
            v.T3(activity, restrictedMessage, 3, true)
            return
        }

        // For a logged-in user and type "3" or "4", a message is built from the match kind, user
        // name, mobile, match id, option name and comment; if v.f4 returns true the sheet closes
        // and no request is posted.
        if (!NorviRex.getInstance().isUserLoggedOut && (type_id == "3" || type_id == "4")) {
            val contactMessage = getString(
                R.string.report_match_whatsapp_msg,
                if (tournamentId > 0) "TOURNAMENT" else "INDIVIDUAL",
                NorviRex.getInstance().currentUser.name,
                NorviRex.getInstance().currentUser.mobile.toString(),
                matchId.toString(),
                selected,
                comment
            )

            if (v.f4(activity, contactMessage, getString(R.string.cric_contact))) {
                dialog?.dismiss()
                return
            }
        }

        com.microsoft.clarity.xl.e.b(comment)

        //show progress dialog
        val dialog = v.O3(activity, true)
        // Body posted for a match report: match_id, type_id and comment, all as set here.
        val jsonObject = JsonObject().apply {
            addProperty("match_id", matchId)
            addProperty("type_id", type_id)
            addProperty("comment", comment)
        }
        com.microsoft.clarity.d7.a.b(
            "report_match_fake",
            NorviRex.apiService.reportMatch(
                v.m4(activity),
                NorviRex.getInstance().getAccessToken2(), jsonObject
            ), object : com.microsoft.clarity.d7.n() {
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    // Returns before touching views or the activity once the fragment is detached.
                    if (!isAdded) {
                        return
                    }
                    //hide progress dialog
                    v.b2(dialog)
                    if (error != null) {
                        com.microsoft.clarity.xl.e.b("err $error")
                        v.T3(activity, error.message, 1, true)
                        this@DeleteReasonBottomSheetFragmentKt.dialog?.dismiss()
                        return
                    }
                    try {
                        com.microsoft.clarity.xl.e.b("Response  " + response?.data)
                        v.T3(
                            activity,
                            response?.jsonObject?.optString("message"),
                            2,
                            true
                        )
                    } catch (e1: JSONException) {
                        e1.printStackTrace()
                    }
                    this@DeleteReasonBottomSheetFragmentKt.dialog?.dismiss()

                    // After a successful post for type "3" or "4" by a logged-in user, the same
                    // contact message is built again and passed to v.f4, now ignoring its result.
                    if (!NorviRex.getInstance().isUserLoggedOut && (type_id == "3" || type_id == "4")) {
                        val contactMessage = getString(
                            R.string.report_match_whatsapp_msg,
                            if (tournamentId > 0) "TOURNAMENT" else "INDIVIDUAL",
                            NorviRex.getInstance().currentUser.name,
                            NorviRex.getInstance().currentUser.mobile.toString(),
                            matchId.toString(),
                            selected,
                            comment
                        )
                        v.f4(activity, contactMessage, getString(R.string.cric_contact))
                    }
                }
            })
    }

    private fun submitNotCreatingMatchReason(reasonId: String, selected: String?, reason: String?) {
        // The body carries reason_id, the reason text and a language value from v.S(activity).
        val jsonObject = JsonObject().apply {
            addProperty("reason_id", reasonId)
            addProperty("reason", reason)
            addProperty("language", v.S(activity))
        }

        com.microsoft.clarity.xl.e.b("setReasonForNotCreatingMatch Request $jsonObject")

        com.microsoft.clarity.d7.a.b(
            "report_match_fake",
            NorviRex.apiService.setReasonForNotCreatingMatch(
                v.m4(activity),
                NorviRex.getInstance().getAccessToken2(), jsonObject
            ), object : com.microsoft.clarity.d7.n() {
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    v.b2(dialog)
                    if (error != null) {
                        com.microsoft.clarity.xl.e.b("err $error")
                        v.T3(activity, error.message, 1, true)
                        dialog?.dismiss()
                        return
                    }
                    try {
                        com.microsoft.clarity.xl.e.b("Response  " + response?.data)
                        v.T3(
                            activity,
                            response?.jsonObject?.optString("message"),
                            2,
                            true
                        )
                    } catch (e1: JSONException) {
                        e1.printStackTrace()
                    }
                    // Success sets the same is_refresh result as tournament deletion, so the
                    // caller can refresh.
                    val resultIntent = Intent()
                    resultIntent.putExtra("is_refresh", true)
                    activity?.setResult(Activity.RESULT_OK, resultIntent)
                    v.P(activity)
                    v.b2(dialog)
                    dialog?.dismiss()
                }
            })
    }

    private fun submitNotRegisteringTournamentReason(reasonId: String, reason: String?) {
        // Same body shape as for not creating a match: reason_id, the typed reason and
        // v.S(activity) as language.
        val jsonObjectReason = JsonObject().apply {
            addProperty("reason_id", reasonId)
            addProperty("reason", reason)
            addProperty("language", v.S(activity))
        }

        com.microsoft.clarity.xl.e.b("setReasonForNotRegisteringTournament Request $jsonObjectReason")

        val call: Call<JsonObject>
        call = NorviRex.apiService.setReasonForNotRegisteringTournament(
            v.m4(activity),
            NorviRex.getInstance().accessToken2,
            jsonObjectReason
        )

        val dialog = v.O3(activity, true)
        com.microsoft.clarity.d7.a.b("deleteTournament", call, object : com.microsoft.clarity.d7.n() {
            override fun a(
                error: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                // Skips all work once the fragment is detached.
                if (!isAdded) {
                    return
                }
                if (error != null) {
                    com.microsoft.clarity.xl.e.b("err $error")
                    activity?.let { g.A(it, error.message) }
                    v.b2(dialog)
                    this@DeleteReasonBottomSheetFragmentKt.dialog?.dismiss()
                    return
                }

                val resultIntent = Intent()
                resultIntent.putExtra("is_refresh", true)
                activity?.setResult(Activity.RESULT_OK, resultIntent)
                v.P(activity)
                v.b2(dialog)
                this@DeleteReasonBottomSheetFragmentKt.dialog?.dismiss()
            }
        })
    }

    companion object {
        /**
         * Builds the fragment with no arguments; the caller must assign the public fields before
         * show.
         */
        fun newInstance(): DeleteReasonBottomSheetFragmentKt {
            return DeleteReasonBottomSheetFragmentKt()
        }
    }

    /**
     * List adapter for the reason rows with one selected position; i is the row layout resource.
     */
    class AdapterKt(i: Int, data1: List<FilterModel>) :
        BaseQuickAdapter<FilterModel, BaseViewHolder>(
            i, data1
        ) {
        /**
         * Holds the same list passed to the constructor, which is what the fragment reads through
         * adapter.data.
         */
        internal var data: List<FilterModel> = data1
        /**
         * -1 means no row chosen; only selectItem changes it, which the submit handler relies on
         * to detect an empty choice.
         */
        var selectedIndex: Int = -1
            private set

        /**
         * Rows are highlighted by comparing their layout position with selectedIndex, not by the
         * item's isCheck flag.
         */
        override fun convert(helper: BaseViewHolder, item: FilterModel?) {
            helper.setText(R.id.tvName, item!!.name)
            if (selectedIndex == helper.layoutPosition) {
                setSelectedBackground(helper)
                helper.setImageResource(R.id.ivTick, R.drawable.player_selection_active)
            } else {
                setUnselectedBackground(helper)
                helper.setImageResource(R.id.ivTick, R.drawable.player_selection)
            }
        }

        private fun setSelectedBackground(helper: BaseViewHolder) {
            helper.setBackgroundRes(R.id.card_view, R.drawable.round_border_green_trans_bg)
        }

        private fun setUnselectedBackground(helper: BaseViewHolder) {
            helper.setBackgroundRes(R.id.card_view, R.drawable.border_round_corner_background)
        }

        /**
         * Inverts isCheck on the tapped item, stores its position and redraws every row, so after
         * tapping 2 and then 4 only row 4 shows the active tick and border.
         */
        fun selectItem(position: Int, round: FilterModel) {
            data[position].isCheck = data[position].isCheck.not()
            selectedIndex = position
            notifyDataSetChanged()
        }
    }

    /**
     * @param fragmentManager FragmentManager
     * @param tag Optional tag name for the fragment, to easily retrieve the
     * fragment with findFragmentByTag(String).
     */
    override fun show(fragmentManager: FragmentManager, tag: String?) {
        // Adding through a transaction committed with commitAllowingStateLoss avoids the
        // IllegalStateException a normal commit throws after state is saved; any other exception
        // is printed and the sheet is not shown.
        try {
            val transaction = fragmentManager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
