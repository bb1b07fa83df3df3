/*
 * Computes a cricket net-run-rate prediction. The user picks a tournament and their own team, the
 * screen loads that team's standings, and then it collects an opponent, a target side, runs and
 * overs. It posts these to the server and shows the returned statement in a dialog that can be
 * shared as an image. Choosing a team sets myTeamId and myTeamName and calls fetchStandings, which
 * fills standingData, the standings list and both spinners and shows the submit button. Submit
 * runs validateInputs, which also resolves oppTeamId, and then generateNrr, so each step depends
 * on fields the earlier one set.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.view.Button
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity2
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.request.GenerateNrrRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.StandingTeamModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TournamentModel
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.microsoft.clarity.analytics.AnalyticsTracker
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.databinding.CalculateNrrBinding
import com.microsoft.clarity.adapter.StandingsAdapter
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.spinner.StringSpinnerAdapter
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.DialogUtils
import org.json.JSONArray
import org.json.JSONException
import retrofit2.Call

class CalculateNRRActivityKt : BaseActivity2() {
    /**
     * Only results carrying this code in onActivityResult replace the tournament and reset the
     * form.
     */
    private val requestCode = 2
    private lateinit var shareLayout: View
    /**
     * Nullable, but generateNrr, fetchStandings, fetchMyTeams and captureAndShare dereference it
     * with !!, so those paths require a tournament to have been supplied.
     */
    private var tournament: TournamentModel? = null
    /**
     * Shared by generateNrr and fetchMyTeams, and each showProgress call overwrites it, so
     * dismissProgress closes whichever dialog was stored last.
     */
    var progressDialog: Dialog? = null
    private lateinit var binding: CalculateNrrBinding
    /**
     * Holds the raw JSON array text from the "teams" extra, parsed once in onCreate.
     */
    private var teamsJson = ""
    /**
     * Supplies names to the team autocomplete and the id lookup when a suggestion is clicked; it
     * is refilled by fetchMyTeams when the tournament changes.
     */
    private var teams = ArrayList<Team>()
    /**
     * Server standings for the chosen team's tournament; the standings list, both spinners and the
     * opponent id lookup in validateInputs all read from it.
     */
    private var standingData = ArrayList<StandingTeamModel>()
    /**
     * Stays 0 until a team is picked from the autocomplete and is reset to 0 when a new tournament
     * is chosen.
     */
    private var myTeamId = 0
    private var myTeamName = ""
    /**
     * Written by validateInputs from the spinner's team name; if no name matches, it keeps its
     * previous value.
     */
    private var oppTeamId = 0
    /**
     * Assigned only inside fetchStandings, so it must not be read before a standings response
     * arrives.
     */
    lateinit var gson: Gson

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CalculateNrrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.title_nrr_calculate)
        supportActionBar!!.setElevation(0f)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        var linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvStanding.setLayoutManager(linearLayoutManager)

        // When this extra is absent, the autocomplete is not set up below and the user must choose
        // a tournament through onActivityResult.
        tournament = intent.getParcelableExtra("tournaments")
        // A missing extra falls back to the empty String that the property requires.
        teamsJson = intent.getStringExtra("teams") ?: ""

        // The bat-first prompt embeds myTeamName, which is still empty if no team has been picked
        // yet.
        binding.rbTeamBatFirst.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.tvTarget.text = getString(R.string.set_the_target, myTeamName)
            }
        }

        binding.rbTeamBoolFirst.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.tvTarget.text = getString(R.string.what_is_the_target)
            }
        }

        binding.btnSubmit.setOnClickListener {
            if (validateInputs()) {
                AppUtils.hideKeyboard(this)
                generateNrr()
            }
        }

        // Each element is parsed inside its own try, so an entry that is not a JSON object is
        // logged and skipped while the rest are still added.
        if (!AppUtils.isEmptyString(teamsJson)) {
            val teamsJsonArr = JSONArray(teamsJson)
            for (i in 0 until teamsJsonArr.length()) {
                try {
                    val team = Team()
                    val jsonObject = teamsJsonArr.getJSONObject(i)
                    // optInt yields 0 and optString yields an empty string for missing keys, so
                    // incomplete entries still produce a Team.
                    team.setPk_teamID(jsonObject.optInt("team_id"))
                    team.setName(jsonObject.optString("team_name"))
                    team.setTeamLogoUrl(jsonObject.optString("logo"))
                    team.setFk_cityID(jsonObject.optInt("city_id"))
                    teams.add(team)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        if (tournament != null) {
            binding.etTournament.setText(tournament!!.name)
            setupTeamAutocomplete()
        }

        binding.etTournament.setOnFocusChangeListener { view, b ->
            if (b) {
                if (!AppUtils.isEmptyString(binding.etTournament.text.toString())) {

                }
            }
        }
        binding.etTournament.setOnClickListener {
            if (!AppUtils.isEmptyString(binding.etTournament.text.toString())) {
            }
        }

        binding.etTournament.addTextChangedListener(TournamentNameWatcher(binding, this))

        // Analytics runs inside a try so that a logging failure cannot interrupt screen setup.
        try {
            val tracker = AnalyticsTracker.getInstance(this)
            tracker.logEvent("nrr_calcualtor_visit", "tournamentId", tournament?.tournamentId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    class TournamentNameWatcher(val binding: CalculateNrrBinding, val activity: CalculateNRRActivityKt) : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            if (!AppUtils.isEmptyString(binding.etTournament.text.toString())) {

            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }


    /**
     * Builds the request from current form state and assumes validateInputs has already passed and
     * set oppTeamId.
     */
    private fun generateNrr() {
        try {
            val tracker = AnalyticsTracker.getInstance(this)
            tracker.logEvent("show_me_prediction_click", "tournamentId", tournament?.tournamentId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        progressDialog = AppUtils.showProgress(this, true)
        // isTargetFrom is 1 when our team bats first and 2 otherwise, for example 2 when the
        // bowl-first radio is checked.
        var isTargetFrom = 1
        if (binding.rbTeamBatFirst.isChecked) {
            isTargetFrom = 1
        } else {
            isTargetFrom = 2
        }
        // The spinner position is sent as an Int parsed from its label, for example "3" becomes 3;
        // runs and overs come from text already checked as non-empty.
        var request = GenerateNrrRequest(
            tournament!!.tournamentId,
            myTeamId,
            binding.spinnerPos.selectedItem.toString().toInt(),
            oppTeamId,
            isTargetFrom,
            binding.etRuns.text.toString().toInt(),
            binding.etOvers.text.toString().toInt()
        )

        // Both branches dismiss the progress dialog first. On error the server message is shown;
        // on success the "statement" field becomes the dialog body and "is_share" decides the
        // positive button.
        ApiClient.enqueue("generate_nrr", NorviRex.apiClient.generateNrr(AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2, request),
            object : ApiCallback() {
                override fun onApiResponse(errorResponse: ErrorResponse?, apiResponse: BaseResponse?) {
                    AppUtils.dismissProgress(progressDialog)
                    errorResponse?.let {
                        AppLogger.log("generate_nrr err: %s", errorResponse as Any?)
                        DialogUtils.showErrorMessage(this@CalculateNRRActivityKt, it.message)
                    } ?: run {
                        AppLogger.logResponse(apiResponse!!.data.toString())
                        var data = apiResponse.jsonObject
                        if (data != null) {
                            // Passed as the action to showConfirmDialog: 1 makes the positive
                            // button share, and any other value relabels it as try again and only
                            // dismisses the dialog.
                            val isShare = data.optInt("is_share")

                            showConfirmDialog(this@CalculateNRRActivityKt,
                                getString(R.string.smart_nrr_calulator),
                                data.optString("statement"),
                                getString(R.string.share),
                                getString(R.string.btn_cancel), false, isShare)
                        }
                    }
                }
            })
    }

    /**
     * Requests standings for the tournament and myTeamId. The response data is cast to a JsonArray
     * and each element is deserialized with Gson into a StandingTeamModel.
     */
    private fun fetchStandings() {
        ApiClient.enqueue("get_standing",
            NorviRex.apiClient.getTournamentStandings(AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2, tournament!!.tournamentId, myTeamId),
            object : ApiCallback() {
                override fun onApiResponse(errorResponse: ErrorResponse?, apiResponse: BaseResponse?) {
                    errorResponse?.let {
                        AppLogger.log("standings err: %s", errorResponse as Any?)
                        DialogUtils.showErrorMessage(this@CalculateNRRActivityKt, it.message)
                    } ?: run {
                        AppLogger.logResponse(apiResponse!!.data.toString())
                        // Cleared first so that picking another team replaces the standings
                        // instead of appending to them.
                        standingData.clear()
                        var data = apiResponse.data!! as JsonArray
                        gson = Gson()
                        for (i in data) {
                            val standing = gson.fromJson(i.toString(), StandingTeamModel::class.java)
                            standingData.add(standing)
                        }

                        AppLogger.log("Standings: %s", standingData.toString())

                        // The adapter also receives myTeamName along with the rows.
                        var adapter = StandingsAdapter(this@CalculateNRRActivityKt, R.layout.raw_team_standings, standingData, myTeamName)
                        binding.rvStanding.setAdapter(adapter)



                        binding.tableStanding.visibility = View.VISIBLE
                        // With more than three teams the spinner size follows the standings count;
                        // otherwise it is fixed at 5. For example, 6 teams give positions 1 to 5,
                        // and 2 teams give positions 1 to 4.
                        if (standingData.size > 3) {
                            setupOpponentSpinner(standingData.size)
                        } else {
                            setupOpponentSpinner(5)
                        }
                    }
                }
            })


    }

    /**
     * A null page marks the first call, which shows progress and clears teams. Later pages recurse
     * with the server's nextPage and datetime, 20 teams per request, until no next page remains.
     */
    private fun fetchMyTeams(page: Long?, datetime: Long?) {
        if (page == null) {
            progressDialog = AppUtils.showProgress(this, true)
        }
        val call: Call<JsonObject> = NorviRex.apiClient.getTournamentTeams(AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2, tournament!!.tournamentId, page, datetime, 20)
        ApiClient.enqueue("my_team", call, object : ApiCallback() {
            override fun onApiResponse(errorResponse: ErrorResponse?, apiResponse: BaseResponse?) {
                errorResponse?.let {
                    AppUtils.dismissProgress(progressDialog)
                    AppLogger.log("generate_nrr err: %s", errorResponse as Any?)
                    DialogUtils.showErrorMessage(this@CalculateNRRActivityKt, it.message)
                } ?: run {
                    AppLogger.log("JSON $apiResponse")
                    try {
                        val teamsJsonArray = apiResponse!!.jsonArray

                        // Only the first page clears the list, so later pages accumulate onto
                        // earlier ones.
                        if (page == null) {
                            teams.clear()
                        }
                        if (teamsJsonArray != null && teamsJsonArray.length() > 0) {

                            var team: Team
                            for (i in 0 until teamsJsonArray.length()) {
                                val jsonObject = teamsJsonArray.getJSONObject(i)
                                team = Team(jsonObject)
                                teams.add(team)
                            }
                        }

                        // The progress dialog stays up across the whole page chain and is
                        // dismissed only on the last page or on an error, after which the
                        // autocomplete is rebuilt from the full list.
                        if (apiResponse.hasPage() && apiResponse.page.hasNextPage()) {
                            val p: Long = apiResponse.page.nextPage
                            val d = apiResponse.page.datetime
                            fetchMyTeams(p, d)
                        } else {

                            AppUtils.dismissProgress(progressDialog)

                            setupTeamAutocomplete()

                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        AppUtils.dismissProgress(progressDialog)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        AppUtils.dismissProgress(progressDialog)
                    }
                }
            }
        })
    }

    /**
     * Fills the position spinner and the labels that mention myTeamName, reveals submit, and then
     * builds the opponent spinner from standingData.
     */
    private fun setupOpponentSpinner(size: Int) {
        binding.tvTeamSelection.setText(getString(R.string.select_group_position_title, myTeamName))

        // The array holds size - 1 labels, "1" up to the size minus one; callers pass at least 4,
        // so there are always at least three positions.
        var posList = arrayOfNulls<String>(size - 1)
        for (i in 0 until posList.size) {
            posList[i] = (i + 1).toString()
        }
        val adapter = StringSpinnerAdapter(this, *posList)
        binding.spinnerPos.setAdapter(adapter)

        binding.tvOtherTeam.setText(getString(R.string.other_team_selection_title, myTeamName))

        // From API 24 the two-argument fromHtml is used with legacy mode; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.rbTeamBatFirst.setText(Html.fromHtml(getString(R.string.team_bat_1st, myTeamName), Html.FROM_HTML_MODE_LEGACY))
            binding.rbTeamBoolFirst.setText(Html.fromHtml(getString(R.string.team_bowl_1st, myTeamName), Html.FROM_HTML_MODE_LEGACY))
        } else {
            binding.rbTeamBatFirst.setText(Html.fromHtml(getString(R.string.team_bat_1st, myTeamName)))
            binding.rbTeamBoolFirst.setText(Html.fromHtml(getString(R.string.team_bowl_1st, myTeamName)))
        }

        binding.btnSubmit.visibility = View.VISIBLE

        setupTeamSpinner()
        AppUtils.hideKeyboard(this)
    }

    /**
     * Shows a custom dialog. When action is 1, the positive button captures the dialog's detail
     * layout and shares it.
     */
    private fun showConfirmDialog(
        activity: Activity,
        title: String?,
        message: String?,
        positive: String?,
        negative: String?,
        isCancelable: Boolean, action: Int
    ) {
        // Returns without showing anything when the activity is finishing, because a dialog cannot
        // be attached to a closing window.
        if (activity.isFinishing) return
        try {
            val builder = AlertDialog.Builder(activity, R.style.CustomAlertDialogStyle)
            val inflater: LayoutInflater = activity.getLayoutInflater()
            val dialogView: View = inflater.inflate(R.layout.raw_confirm_dialog_custom, null)
            builder.setView(dialogView)
            val alertDialog: AlertDialog = builder.create()
            alertDialog.setCancelable(isCancelable)

            // Reference dialog views
            val tvTitle: TextView = dialogView.findViewById(R.id.tvTitle)
            val tvMsg: TextView = dialogView.findViewById(R.id.tvMsg)
            val btnPositive: Button = dialogView.findViewById(R.id.btnPositive)
            val btnNegative: Button = dialogView.findViewById(R.id.btnNegative)
            val layDetail: LinearLayout = dialogView.findViewById(R.id.layDetail)

            tvTitle.setText(title)
            tvMsg.setText(Html.fromHtml(message))
            tvMsg.setMovementMethod(ScrollingMovementMethod())
            // An empty positive label hides the button entirely, whatever the action value is.
            if (AppUtils.isEmptyString(positive)) {
                btnPositive.visibility = View.GONE
            } else {
                btnPositive.visibility = View.VISIBLE
                if (action == 1) {
                    btnPositive.setText(positive)
                } else {
                    btnPositive.setText(getString(R.string.try_again))
                }
            }
            if (AppUtils.isEmptyString(negative)) {
                btnNegative.visibility = View.GONE
            } else {
                btnNegative.visibility = View.VISIBLE
                btnNegative.setText(negative)
            }
            btnPositive.setOnClickListener {
                alertDialog.dismiss()
                if (action == 1) {
                    // Stored in the lateinit field because shareDetailLayout reads shareLayout,
                    // and it must be assigned before that call or Kotlin throws.
                    shareLayout = layDetail
                    shareDetailLayout()
                }
            }
            btnNegative.setOnClickListener { alertDialog.dismiss() }
            alertDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Index 0 holds the "Select Team" placeholder, so spinner position i + 1 maps to
     * standingData[i], and validateInputs treats position 0 as no choice. With empty standings the
     * previous adapter is left in place.
     */
    private fun setupTeamSpinner() {
        if (standingData.size > 0) {
            var teams = arrayOfNulls<String>(standingData.size + 1)
            teams[0] = "Select Team"
            for (i in 0 until standingData.size) {
                teams[i + 1] = standingData[i].teamName
            }
            val adapter = StringSpinnerAdapter(this, *teams)
            binding.spinnerTeams.setAdapter(adapter)
        }
    }

    private fun setupTeamAutocomplete() {
        var teamsString = arrayOfNulls<String>(teams.size)
        teams.forEachIndexed { index, team -> teamsString[index] = team.name }

        val adapter = ArrayAdapter(this, R.layout.raw_autocomplete_city_item, teamsString)
        // A threshold of 1 shows suggestions after a single typed character.
        binding.etTeam.threshold = 1
        binding.etTeam.setAdapter(adapter)
        // Matches the clicked suggestion against teams by case-insensitive name and stops at the
        // first hit, so duplicate names resolve to the earliest team. A match also resets the
        // target prompt and loads standings.
        binding.etTeam.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            for (team in teams) {
                if (adapter.getItem(position)!!.equals(team.name, true)) {
                    myTeamId = team.pk_teamID
                    myTeamName = team.name
                    binding.tvTarget.text = getString(R.string.set_the_target, myTeamName)
                    fetchStandings()
                    break
                }

            }
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Clears every field that depended on the old tournament before refetching teams, so stale
        // ids and standings cannot be submitted.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            tournament = data!!.getParcelableExtra("tournaments")
            if (tournament != null) {
                binding.etTournament.setText(tournament!!.name)


                binding.tableStanding.visibility = View.GONE
                binding.btnSubmit.visibility = View.GONE

                myTeamId = 0
                myTeamName = ""
                oppTeamId = 0

                binding.etTeam.setText("")
                // Returns the opponent spinner to the placeholder at position 0.
                binding.spinnerTeams.setSelection(0)
                binding.etRuns.setText("")
                binding.etOvers.setText("")

                fetchMyTeams(null, null)
            }

        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen after hiding the keyboard, and the item is still passed
        // on to the superclass.
        if (item.itemId == android.R.id.home) {
            AppUtils.hideKeyboard(this)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Depends on shareLayout, which is assigned only by the share dialog's positive button just
     * before this call.
     */
    fun shareDetailLayout() {
        captureAndShare(shareLayout)

    }

    /**
     * Renders the view at its current width and height into an ARGB_8888 bitmap through a Canvas.
     * A view of zero size makes createBitmap throw, which the catch absorbs, so no sheet is shown.
     */
    private fun captureAndShare(viewToShare: View?) {
        try {
            var bitmap: Bitmap? = null
            if (viewToShare != null) {
                bitmap = viewToShare?.let {
                    val bitmap = android.graphics.Bitmap.createBitmap(
                        it.width,
                        it.height,
                        android.graphics.Bitmap.Config.ARGB_8888
                    )
                    val canvas = android.graphics.Canvas(bitmap)
                    it.draw(canvas)
                    bitmap
                }
            }

            // The share text is formatted with myTeamName, and the tournament name is passed as
            // the content name.
            var shareImage = getString(R.string.share_msg_smart_nrr, myTeamName)
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(bitmap)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareImage)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Smart NRR share")
            bundle.putString("extra_share_content_name", tournament!!.name)
            shareBottomSheetFragment.setArguments(bundle)
            shareBottomSheetFragment.show(supportFragmentManager, shareBottomSheetFragment.getTag())

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Checks the opponent spinner, then runs, then overs, stopping at the first failure and
     * focusing the empty field. Trimming characters up to ' ' makes whitespace-only input count as
     * empty.
     */
    private fun validateInputs(): Boolean {
        if (binding.spinnerTeams.selectedItemPosition == 0) {
            DialogUtils.showErrorMessage(this, getString(R.string.error_msg_please_select_any_team))
            return false
        } else if (TextUtils.isEmpty(binding.etRuns.text.toString().trim { it <= ' ' })) {
            DialogUtils.showErrorMessage(this, getString(R.string.error_enter_run))
            binding.etRuns.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.etOvers.text.toString().trim { it <= ' ' })) {
            DialogUtils.showErrorMessage(this, getString(R.string.error_Please_enter_overs))
            binding.etOvers.requestFocus()
            return false
        }
        //find opp team id
        for (i in 0 until standingData.size) {
            if (standingData[i].teamName!!.equals(binding.spinnerTeams.selectedItem.toString())) {
                oppTeamId = standingData[i].teamId.toInt()
                break
            }
        }
        // Rejects the form when the opponent resolves to the same id as our team, for example when
        // the user picks their own team from the spinner.
        if (myTeamId == oppTeamId) {
            DialogUtils.showErrorMessage(this, getString(R.string.error_opp_team_shouild_diff))
            return false
        }
        return true

    }

}
