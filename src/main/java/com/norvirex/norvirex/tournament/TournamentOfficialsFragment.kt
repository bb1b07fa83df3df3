/*
 * Shows a tournament's officials of one type in a three-column grid and lets the user add, remove
 * or pick them. Once the view exists, the host activity's intent and the fragment arguments set
 * the tournament, type and selection mode. One fetch then fills the shared officials list, and
 * setupAdapter binds it, putting an "add new" tile first for signed-in users. Tapping that tile or
 * the empty-state button fires the hidden add button, which opens a search screen; its result
 * comes back through onActivityResult and either joins the list directly or is created on the
 * server by addOfficial. In selection mode, a tap or some finished adds return the chosen official
 * to the host activity and close it.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.EcosystemListingActivityKt
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.search.SearchLiveStreamerActivity
import com.norvirex.norvirex.search.SearchMatchOfficialsActivity
import com.google.gson.JsonObject
import com.microsoft.clarity.analytics.AnalyticsTracker
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.content.ContextColorCompat
import com.microsoft.clarity.o7.FragmentTournamentOfficialsBinding
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.utils.DialogUtils
import com.microsoft.clarity.utils.AppUtils
import org.json.JSONArray
import org.json.JSONException
import retrofit2.Call
import java.util.Locale

class TournamentOfficialsFragment : Fragment() {
    /**
     * Read from the host activity's "tournament_id" extra in readArguments; it stays 0 when that
     * extra is absent, and both the fetch and the create request send it.
     */
    private var tournamentId = 0
    /**
     * Taken from the host's "scorerId" extra and handed to the adapter as creatorRole in string
     * form, so "0" when the extra is absent.
     */
    private var scorerId = 0
    /**
     * When true, tapping an official returns it to the host activity through setResult and closes
     * that activity instead of doing nothing.
     */
    private var selectTournament = false
    /**
     * Built again by each setupAdapter call; a null value tells the add paths that no list has
     * been bound yet, so they must call setupAdapter rather than notify.
     */
    private var adapter: TournamentOfficialAdapterKt? = null
    private var binding: FragmentTournamentOfficialsBinding? = null
    /**
     * Backing list handed to the adapter; for signed-in users with data, index 0 holds the
     * synthetic "add new" tile, so a position here counts that tile too.
     */
    private val officials = arrayListOf<MatchOfficials>()

    // Official types: 1 umpire, 2 scorer, 3 commentator, 7 live streamer
    private var officialType = -1

    /**
     * The request codes let onActivityResult tell a pick from the match-officials search apart
     * from a pick from the live-streamer search.
     */
    companion object {
        const val requestMatchOfficial = 2
        const val requestLiveStreamer = 3


        /**
         * Stores the type in the arguments bundle, which survives fragment re-creation;
         * readArguments reads it back under the same key.
         */
        fun newInstance(officialType: Int) = TournamentOfficialsFragment().apply {
            arguments = Bundle().apply {
                putInt("official_type", officialType)
            }
        }
    }

    /**
     * Chooses the search screen by type: 7 opens the live-streamer search, and every other type
     * opens the match-officials search, which also receives the tournament id. Both forward the
     * host's "association_id" when present and start for a result that onActivityResult handles.
     */
    private fun openSearch(view: View) {
        if (officialType == 7) {
            val intent = Intent(activity, SearchLiveStreamerActivity::class.java)
            intent.putExtra("official_type", 7)
            // The association id is copied only when the host intent carries it; the -1 default is
            // never used because hasExtra has already been checked.
            if (activity != null && requireActivity().intent.hasExtra("association_id")) {
                intent.putExtra(
                    "association_id", activity?.intent?.getIntExtra(
                        "association_id", -1
                    )
                )
            }
            startActivityForResult(intent, requestLiveStreamer)
            AppUtils.activityChangeAnimation(activity, true)
        } else {
            val intent = Intent(activity, SearchMatchOfficialsActivity::class.java)
            intent.putExtra("official_type", officialType)
            intent.putExtra("tournament_id", tournamentId)
            if (activity != null && requireActivity().intent.hasExtra("association_id")) {
                intent.putExtra(
                    "association_id", activity?.intent?.getIntExtra(
                        "association_id", -1
                    )
                )
            }
            startActivityForResult(intent, requestMatchOfficial)
            AppUtils.activityChangeAnimation(activity, true)
        }
    }

    /**
     * Bound to the empty-state action button; it reuses btnAdd's listener, so the same search
     * screen opens as from the add tile.
     */
    private fun onAddButtonClick(view: View) {
        binding?.btnAdd?.callOnClick()

        // Only umpire, scorer and commentator have analytics event names; type 7 and any other
        // value map to an empty string, which the check below skips.
        val event = when (officialType) {
            1 -> {
                "add_umpire_button_click"
            }

            2 -> {
                "add_scorer_button_click"
            }

            3 -> {
                "add_commentators_button_click"
            }

            else -> {
                ""
            }
        }

        // Analytics failures are caught and printed so they cannot stop the search screen, which
        // callOnClick has already opened.
        try {
            if (!AppUtils.isEmptyString(event)) {
                AnalyticsTracker.getInstance(activity).logEvent(event)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun openEcosystemListing(view: View) {
        startActivity(Intent(activity, EcosystemListingActivityKt::class.java))
        AppUtils.activityChangeAnimation(activity, true)
    }

    /**
     * btnAdd starts hidden and serves as the shared click target that the add tile and the
     * empty-state button fire through callOnClick.
     */
    private fun setupListeners() {
        binding?.btnAdd?.visibility = View.GONE
        binding?.btnAdd?.setOnClickListener(this::openSearch)
        binding?.viewEmpty?.btnAction?.setOnClickListener(this::onAddButtonClick)
        binding?.viewEmpty?.btnFind?.setOnClickListener(this::openEcosystemListing)
        // One touch listener on the RecyclerView handles both child clicks, such as the delete
        // button, and clicks on a whole tile.
        binding?.recyclerView?.addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                // Only the delete button inside a tile reacts; the position passed on counts the
                // "add new" tile, which matches the list index used by removeOfficial.
                if (view!!.id == R.id.btnDelete) {
                    val officials = adapter!!.data[position] as MatchOfficials
                    showRemoveDialog(officials, position)
                }
            }

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>, view: View, position: Int
            ) {
                // The first tile is the "add new" entry
                if (position == 0 && !NorviRex.getApp().isGuestUser) {
                    binding?.btnAdd?.callOnClick()
                } else {
                    // Outside selection mode, a tap on an official tile does nothing.
                    if (isSelectTournament()) {
                        // The caller's "position" and "match_official_id" extras are echoed back
                        // unchanged, so the caller can tell which slot the chosen official fills;
                        // "from_add" is false because the official was picked from the list.
                        val intent = Intent().apply {
                            val officials = adapter.data[position] as MatchOfficials
                            putExtra("selected_official", officials)
                            putExtra("from_add", false)
                            putExtra("official_type", getOfficialType())
                            if (activity!!.intent.hasExtra("position")) {
                                putExtra(
                                    "position", activity?.intent?.getIntExtra(
                                        "position", 0
                                    )
                                )
                            }
                            if (activity!!.intent.hasExtra("match_official_id")) {
                                putExtra(
                                    "match_official_id", activity?.intent?.getIntExtra(
                                        "match_official_id", 0
                                    )
                                )
                            }

                        }
                        activity?.setResult(
                            Activity.RESULT_OK, intent
                        )
                        activity?.finish()
                        AppUtils.activityChangeAnimation(activity, false)
                    }
                }
            }
        })
    }

    /**
     * Runs for clicks coming from the alert dialog; only the view with id btnAction starts
     * removal, and clicks from any other view are ignored.
     */
    private fun onRemoveConfirmed(
        officials: MatchOfficials?, position: Int, view: View
    ) {
        when (view.id) {
            R.id.btnAction -> removeOfficial(officials, position)
        }
    }

    /**
     * The listener captures the official and its list position at the moment of the tap; removal
     * uses that position later, after the dialog is confirmed.
     */
    private fun showRemoveDialog(officials: MatchOfficials?, position: Int) {
        val listener = View.OnClickListener { view: View ->
            onRemoveConfirmed(
                officials,
                position,
                view
            )
        }
        AppUtils.showAlertDialog(
            activity,
            getString(R.string.remove),
            getString(
                R.string.remove_city_confirmation, officials?.name
            ),
            "",
            true,
            1,
            getString(R.string.btn_remove),
            getString(R.string.btn_cancel),
            listener,
            false
        )
    }

    /**
     * Switches between the grid and the empty view. It returns early when the fragment is not
     * attached, because network callbacks call it and getString or requireActivity would throw
     * once detached.
     */
    fun applyEmptyState(
        isEmpty: Boolean, title: String?
    ) {

        if (!isAdded) {
            return
        }

        // Non-empty only swaps container visibility; the labels and images set in the empty branch
        // stay as they were until the next empty call.
        if (!isEmpty) {
            binding?.viewEmpty?.root?.visibility = View.GONE
            binding?.emptyContainer?.visibility = View.GONE
            binding?.dataContainer?.visibility = View.VISIBLE
        } else {
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.emptyContainer?.visibility = View.VISIBLE
            binding?.dataContainer?.visibility = View.GONE

            binding?.viewEmpty?.ivImage?.visibility =
                View.VISIBLE
            binding?.viewEmpty?.btnAction?.visibility = View.VISIBLE
            // The find button is hidden in selection mode; the second operand compares two equal
            // literals, so the ternary resolves to GONE.
            binding?.viewEmpty?.btnFind?.visibility =
                if (isSelectTournament() || "1".equals("1", ignoreCase = true)) View.GONE else View.VISIBLE
            binding?.viewEmpty?.btnFind?.setBackgroundResource(
                R.drawable.ripple_btn_from_gallary_corner
            )
            binding?.viewEmpty?.btnFind?.setTextColor(
                ContextColorCompat.getColor(
                    requireActivity(), R.color.pie_text
                )
            )
            binding?.btnAdd?.visibility = View.GONE

            // The action label follows officialType: 1 umpire, 2 scorer, 7 live streamer, 3
            // commentator, and a generic add label for anything else, including -1.
            binding?.viewEmpty?.btnAction?.text = when (officialType) {
                1 -> {
                    getString(R.string.title_add_umpire)
                }

                2 -> {
                    getString(R.string.add_scorer)
                }

                7 -> {
                    getString(R.string.add_live_streamer)
                }

                3 -> {
                    getString(R.string.title_add_commentator)
                }

                else -> {
                    getString(R.string.btn_title_add)
                }
            }

            // Only the fallback "Find" is a literal rather than a string resource, so it is not
            // localized.
            binding?.viewEmpty?.btnFind?.text = when (officialType) {
                1 -> {
                    getString(R.string.find_umpire)
                }

                2 -> {
                    getString(R.string.find_scorer)
                }

                7 -> {
                    getString(R.string.find_live_streamer)
                }

                3 -> {
                    getString(R.string.find_commentator)
                }

                else -> {
                    "Find"
                }
            }

            // Scorers and unknown types share the rating blank-state image; the other three types
            // have their own.
            when (officialType) {
                1 -> {
                    binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_umpire_blank_stat)
                }

                2 -> {
                    binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.rating_blankstate)
                }

                7 -> {
                    binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_live_streamer_blankstate)
                }

                3 -> {
                    binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_commentator_blank_stat)
                }

                else -> {
                    binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.rating_blankstate)
                }
            }

            binding?.viewEmpty?.tvTitle?.text = getString(R.string.its_empty_in_here)
            // The detail line shows the caller's text, which is either a server error message or
            // the no_data string.
            binding?.viewEmpty?.tvDetail?.text = title

        }

    }


    /**
     * Called once from onViewCreated, after readArguments has set tournamentId and officialType,
     * which the request sends. A progress dialog shows until the callback, and the call is tagged
     * so onDestroyView can cancel it.
     */
    private fun fetchTournamentOfficials() {
        val pDialog = AppUtils.showProgress(activity, true)
        val call = NorviRex.apiClient.getTournamentOfficials(
            AppUtils.udid(activity),
            NorviRex.getApp().accessToken,
            tournamentId,
            officialType,
            AppUtils.getRequestFilter(activity)
        )
        ApiClient.enqueue(
            "getTournamentOfficials", call,
            object :
                ApiCallback() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    // If the fragment is already detached, only the progress dialog is closed and
                    // the response is dropped, since updating views would need an attached
                    // fragment.
                    if (!isAdded) {
                        AppUtils.dismissProgress(pDialog)
                        return
                    }
                    // A failed call shows its message through the empty view instead of a dialog.
                    if (errorResponse != null) {
                        AppUtils.dismissProgress(pDialog)
                        AppLogger.log("err $errorResponse")
                        applyEmptyState(true, errorResponse.message)
                    } else {
                        AppUtils.dismissProgress(pDialog)
                        val json = baseResponse!!.jsonArray
                        AppLogger.log("getTournamentOfficials " + baseResponse.jsonArray)
                        try {
                            // The list is cleared before parsing, so the fetched data replaces
                            // anything already held rather than adding to it.
                            officials.clear()
                            // The array is copied into an org.json JSONArray so that each element
                            // can be handed to the MatchOfficials constructor as a JSONObject.
                            val array = JSONArray(json.toString())
                            if (array.length() > 0) {
                                for (i in 0 until array.length()) {
                                    val officials = MatchOfficials(
                                        array.optJSONObject(
                                            i
                                        )
                                    )

                                    this@TournamentOfficialsFragment.officials.add(officials)
                                }
                            }
                            // Runs even for an empty array; setupAdapter then shows the no_data
                            // empty state. If a JSONException is thrown, it is printed and neither
                            // setupAdapter nor applyEmptyState runs.
                            setupAdapter()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        )
    }

    /**
     * Reads the host activity's intent and the fragment arguments into fields, then configures the
     * grid and the add-button label. It must run before fetchTournamentOfficials, because the
     * fetch depends on tournamentId and officialType.
     */
    private fun readArguments() {
        if (requireActivity().intent.hasExtra("tournament_id")) {
            tournamentId =
                requireActivity().intent.extras!!.getInt("tournament_id")
        }

        if (requireActivity().intent.hasExtra("scorerId")) {
            scorerId =
                requireActivity().intent.extras?.get("scorerId") as Int
        }

        // The type comes from the fragment arguments set by newInstance, not from the activity
        // intent like the other values.
        if (arguments != null && requireArguments().containsKey("official_type")) {
            officialType =
                requireArguments().getInt("official_type")
        }
        if (requireActivity().intent.hasExtra("extra_select_tournament")) {
            selectTournament = requireActivity().intent.getBooleanExtra(
                "extra_select_tournament",
                false
            )
        }

        // Three tiles per row in a vertical staggered grid, matching the grid tile layout that
        // setupAdapter passes to the adapter.
        val layoutManager = StaggeredGridLayoutManager(
            3,
            StaggeredGridLayoutManager.VERTICAL
        )
        binding?.recyclerView?.layoutManager = layoutManager
        // Unlike the empty-state label, there is no live-streamer case here, so type 7 gets the
        // generic add label.
        binding?.btnAdd?.text = when (officialType) {
            1 -> {
                getString(R.string.title_add_umpire)
            }

            2 -> {
                getString(R.string.add_scorer)
            }

            3 -> {
                getString(R.string.title_add_commentator)
            }

            else -> {
                getString(R.string.btn_title_add)
            }
        }
    }

    /**
     * Removes one official on the server by its tournamentOfficialId, and only after success drops
     * the entry at the given list position. A null official makes the call a no-op, without a
     * progress dialog.
     */
    private fun removeOfficial(officials: MatchOfficials?, position: Int) {
        officials?.let {
            val callRemoveTeam: Call<JsonObject> = NorviRex.apiClient.removeOfficial(
                AppUtils.udid(activity),
                NorviRex.getApp().accessToken,
                officials.tournamentOfficialId
            )
            val pDialog = AppUtils.showProgress(activity, true)
            ApiClient.enqueue("removeOfficialFromTournament",
                callRemoveTeam,
                object :
                    ApiCallback() {
                    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                        if (errorResponse != null) {
                            AppLogger.log("err $errorResponse")
                            activity?.let {
                                DialogUtils.showError(it, errorResponse.message)
                            }
                        } else {
                            AppLogger.log("removeOfficialFromTournament " + baseResponse?.jsonObject)
                            // The size check guards against a position that no longer exists, for
                            // example after a fresh fetch shrank the list while the dialog was
                            // open.
                            if (adapter != null && this@TournamentOfficialsFragment.officials.size > position) {
                                this@TournamentOfficialsFragment.officials.removeAt(position)
                                adapter!!.notifyDataSetChanged()
                            }
                            // Signed-in users have the add tile at index 0, so one remaining item
                            // means no real officials remain. Example: [ADD NEW, A] with A deleted
                            // at position 1 leaves a size of 1, so the empty state appears.
                            if (this@TournamentOfficialsFragment.officials.size == 0 ||
                                (!NorviRex.getApp().isGuestUser && this@TournamentOfficialsFragment.officials.size == 1)
                            ) {
                                applyEmptyState(true, getString(R.string.no_data))
                            }
                        }
                        // Dismissed after either branch, so the dialog closes whether removal
                        // failed or succeeded.
                        AppUtils.dismissProgress(pDialog)
                    }
                })
        }
    }

    /**
     * Creates a tournament official on the server from a searched user, then appends what the
     * server returns. A non-zero matchOfficialId returns at once with no request. The body uses
     * the field officialType, while the callback's type-7 check reads the parameter of the same
     * name.
     */
    private fun addOfficial(
        officials: MatchOfficials, officialType: Int, position: Int, matchOfficialId: Int
    ) {

        if (matchOfficialId != 0) {
            return
        }
        // Request body: the tournament, this screen's type, the picked user's serviceId, and a
        // tournament_official_id of -1.
        val json = JsonObject()
        json.addProperty("tournament_id", tournamentId)
        json.addProperty("type", this.officialType)
        json.addProperty("service_user_id", officials.serviceId)
        json.addProperty("tournament_official_id", -1)
        val pDialog = AppUtils.showProgress(activity, true)
        ApiClient.enqueue("create_official",
            NorviRex.apiClient.createOfficial(
                AppUtils.udid(activity),
                NorviRex.getApp().accessToken,
                json
            ),
            object : ApiCallback() {
                override fun onApiResponse(errorResponse: ErrorResponse?, jsonResponse: BaseResponse?) {
                    // The dialog is closed before the isAdded check, so it does not stay open when
                    // the fragment has already detached.
                    AppUtils.dismissProgress(pDialog)
                    if (!isAdded) return

                    if (errorResponse != null) {
                        AppLogger.log("err $errorResponse")
                        activity?.let {
                            DialogUtils.showError(it, errorResponse.message)
                        }
                    } else {
                        // Each element of the returned array becomes one more list entry, appended
                        // after the existing ones with no duplicate check.
                        val jsonArray = jsonResponse?.jsonArray
                        AppLogger.log("JSON SET OFFICIAL $jsonArray")
                        try {
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {
                                    val officials = MatchOfficials(
                                        jsonArray.optJSONObject(
                                            i
                                        )
                                    )
                                    this@TournamentOfficialsFragment.officials.add(officials)
                                }
                            }
                            // With no adapter yet, the list was never bound, so setupAdapter binds
                            // it and also adds the add tile for signed-in users; otherwise a
                            // refresh of the existing adapter is enough.
                            if (adapter == null) {
                                setupAdapter()
                            } else {
                                adapter?.notifyDataSetChanged()
                                applyEmptyState(false, "")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        // Umpires added in selection mode, and every live-streamer add, return the
                        // official to the host and close it. The returned extra is the official
                        // passed into this method, because the loop variable is not in scope here.
                        if (getOfficialType() == 1 && isSelectTournament()) {
                            val intent = Intent().apply {
                                putExtra("selected_official", officials)
                                putExtra("from_add", false)
                                putExtra("official_type", getOfficialType())

                                if (activity!!.intent.hasExtra("position")) {
                                    putExtra(
                                        "position", activity?.intent?.getIntExtra(
                                            "position", 0
                                        )
                                    )
                                }
                                if (activity!!.intent.hasExtra("match_official_id")) {
                                    putExtra(
                                        "match_official_id", activity?.intent?.getIntExtra(
                                            "match_official_id", 0
                                        )
                                    )
                                }

                            }
                            activity?.setResult(
                                Activity.RESULT_OK, intent
                            )
                            activity?.finish()
                            AppUtils.activityChangeAnimation(activity, false)

                        } else if (officialType == 7) {
                            val intent = Intent().apply {
                                putExtra("selected_official", officials)
                                putExtra("from_add", false)
                                putExtra("official_type", getOfficialType())

                                if (activity!!.intent.hasExtra("position")) {
                                    putExtra(
                                        "position", activity?.intent?.getIntExtra(
                                            "position", 0
                                        )
                                    )
                                }
                                if (activity!!.intent.hasExtra("match_official_id")) {
                                    putExtra(
                                        "match_official_id", activity?.intent?.getIntExtra(
                                            "match_official_id", 0
                                        )
                                    )
                                }

                            }
                            activity?.setResult(
                                Activity.RESULT_OK, intent
                            )
                            activity?.finish()
                            AppUtils.activityChangeAnimation(activity, false)
                        }
                    }
                }
            })
    }

    /**
     * Prepends the add tile only when there is data and the user is not a guest, then either shows
     * the empty state or builds a fresh adapter over the shared list. Example: two fetched
     * officials for a signed-in user become [ADD NEW, A, B], three tiles.
     */
    private fun setupAdapter() {
        // Signed-in users get an "add new" tile at the start of a non-empty list
        if (!NorviRex.getApp().isGuestUser && officials.size > 0) {
            // The tile is a blank MatchOfficials with only an upper-cased name and an empty photo;
            // onSimpleItemClick recognizes it by position 0, not by its content.
            val officials = MatchOfficials()
            officials.name = getString(R.string.add_new).uppercase(Locale.getDefault())
            officials.profilePhoto = ""
            this.officials.add(
                0, officials
            )
        }

        // A signed-in user with zero officials gets no tile, because the tile is only added when
        // size > 0, so the empty state appears instead.
        if (officials.size == 0) applyEmptyState(true, getString(R.string.no_data)) else {
            applyEmptyState(
                false, ""
            )
            adapter = TournamentOfficialAdapterKt(
                R.layout.raw_team_data_grid_activity, officials,
                requireActivity(), true
            )

            // The adapter receives the scorer id and the current user's id as strings.
            adapter?.creatorRole = scorerId.toString()
            adapter?.currentRole = NorviRex.getApp().currentUser.userId.toString()

            binding?.recyclerView?.adapter = adapter
        }
    }

    /**
     * Handles results from the two search screens. Match-official results with "from_add" true
     * join the list locally if the list does not already contain them; other match-official
     * results, and every live-streamer result, go through addOfficial.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestMatchOfficial) {
                if (intent!!.hasExtra("selected_official")) {
                    val officials =
                        intent.extras!!.getParcelable<MatchOfficials>("selected_official")
                    // Defaults used when the search screen omits these extras: position 1, type 1,
                    // and match_official_id 0, which lets addOfficial proceed.
                    val index = intent.getIntExtra("position", 1)
                    val officialType = intent.getIntExtra("official_type", 1)
                    val isFromAdd = intent.getBooleanExtra("from_add", false)
                    val officialId = intent.getIntExtra("match_official_id", 0)
                    if (isFromAdd) {
                        // The contains check relies on MatchOfficials equality to avoid showing
                        // the same official twice.
                        if (!this.officials.contains(officials) && officials != null) {
                            this.officials.add(officials)
                        }
                        if (adapter == null) {
                            setupAdapter()
                        } else {
                            adapter?.notifyDataSetChanged()
                            applyEmptyState(false, "")
                        }
                    } else {
                        if (officials != null) addOfficial(officials, officialType, index, officialId)
                    }
                }
            } else if (requestCode == requestLiveStreamer) {
                if (intent!!.hasExtra("selected_official")) {
                    val officials =
                        intent.extras!!.getParcelable<MatchOfficials>("selected_official")
                    val officialId = intent.getIntExtra("match_official_id", 0)
                    // Live-streamer picks always pass type 7 and position 1, whatever the search
                    // screen sends for those extras.
                    addOfficial(officials!!, 7, 1, officialId)
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTournamentOfficialsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Cancels the fetch by its tag before the binding is cleared, so a late response has less
     * chance to touch views that no longer exist.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ApiClient.cancel("getTournamentOfficials")
        binding = null
    }

    /**
     * Cancels a pending removal call by its tag so its callback does not run after the fragment
     * stops.
     */
    override fun onStop() {
        super.onStop()
        ApiClient.cancel("removeOfficialFromTournament")
    }

    /**
     * The order matters: readArguments sets the ids and type that the fetch uses, and
     * setupListeners then wires the buttons against the same binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        readArguments()
        fetchTournamentOfficials()
        setupListeners()

    }

    /**
     * Public accessors used by the click and result handlers inside this class to read the type,
     * adapter and selection mode.
     */
    fun getOfficialType(): Int = officialType

    fun getAdapter(): TournamentOfficialAdapterKt? = adapter

    fun isSelectTournament(): Boolean = selectTournament
}
