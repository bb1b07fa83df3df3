/*
 * Lets the user pick an award from a server-fetched list and a player from a paged, debounced
 * search. The chosen Player goes back to the caller as an activity result; when an existing award
 * mapping is being edited, it is saved on the server first. onCreate reads the tournament id and
 * an optional initial Player, which turns on edit mode. fetchAwardList then fills awardList and
 * builds the spinner, where setupAwardSpinner pre-fills the form in edit mode, so that step must
 * wait for the list. Typing in binding.d starts searchPlayers after a pause, and later pages are
 * requested from onLoadMoreRequested using the paging data kept in lastResponse. The add button
 * validates, then runs updateAward or returnResult; both put the player under "extra_player" and
 * finish.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity2
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.UpdateTournamentAwardRequestKt
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.AwardListModel
import com.norvirex.norvirex.model.Player
import org.json.JSONArray
import java.util.Timer
import java.util.TimerTask

class TournamentAddMoreAwardsActivityKt : BaseActivity2(), View.OnClickListener,
    BaseQuickAdapter.RequestLoadMoreListener {
    private lateinit var binding: com.microsoft.clarity.o7.g
    /**
     * Filled once per successful fetchAwardList and never cleared; spinner positions line up with
     * its indexes because setupAwardSpinner builds the spinner's strings in the same order.
     */
    var awardList: ArrayList<AwardListModel> = ArrayList()
    var selectedAward: AwardListModel? = null
    /**
     * Award id sent to the server and written into the returned player. It starts as the first
     * award's id, is replaced by the initial player's award in edit mode, and changes again on
     * each spinner pick.
     */
    var selectedAwardId = 0
    var tournamentId = 0
    /**
     * Zero means no player is chosen: validateInput rejects it, and the ivClear branch of onClick
     * resets it to zero.
     */
    var playerId = 0
    var selectedPlayer: Player? = null
    /**
     * True only when the launching intent carries "filter_data_list". It decides whether the form
     * is pre-filled and whether the add button can go through updateAward.
     */
    var isEditMode = false
    /**
     * Last search reply, kept so onLoadMoreRequested can read its page data and ask for the next
     * page.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * Becomes true once a search reply has been handled, even after an error, and false when a
     * request starts or a new search resets it. onLoadMoreRequested fetches another page only
     * while it is true.
     */
    private var isLoadingMore: Boolean = false
    private var isSearching: Boolean = false
    private var searchQuery = ""
    /**
     * Null means the next search reply builds a new adapter for binding.h; otherwise the reply is
     * appended to the existing one.
     */
    private var playerAdapter: TournamentAddMoreAwardsAdapterKt? = null
    /**
     * Only gets rows when a new adapter is built; appended pages are added to the adapter alone.
     */
    val players = ArrayList<Player>()
    /**
     * The player passed in for editing; null in add mode.
     */
    private var initialPlayer: Player? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = com.microsoft.clarity.o7.g.c(layoutInflater)
        setContentView(binding.b())
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        this.title = getString(R.string.btn_add_awards)

        // Falls back to 0 when the extra or the extras bundle is missing.
        tournamentId = intent?.extras?.getInt("tournament_id", 0) ?: 0
        if (intent.hasExtra("filter_data_list")) {
            initialPlayer =
                intent?.extras?.getParcelable("filter_data_list") as Player?
            com.microsoft.clarity.xl.e.b("Id Is:" + initialPlayer?.awardText)
            isEditMode = true
        }
        // Listeners are attached before the award request starts, so the form responds while the
        // list is loading.
        setupViews()
        fetchAwardList()
    }

    private fun setupViews() {
        binding.e.setOnClickListener(this)
        binding.b.setOnClickListener(this)

        binding.d.addTextChangedListener(object : TextWatcher {
            // Debounce the player search while typing
            private var debounceTimer: Timer = Timer()
            private val debounceDelay = 1500L

            override fun afterTextChanged(s: Editable) {
                // A cancelled java.util.Timer cannot schedule again, so each keystroke replaces
                // it. Only the last keystroke's task survives: typing "ab" and then "abc" within
                // the delay gives one search, for "abc".
                debounceTimer.cancel()
                debounceTimer = Timer()
                // Two or more characters show binding.g and hide binding.h, while one or none
                // hides binding.g; the delayed search uses the same threshold.
                if (s.toString().length > 1) {
                    binding.g.visibility = View.VISIBLE
                    binding.h.visibility = View.GONE
                } else {
                    binding.g.visibility = View.GONE
                }

                debounceTimer.schedule(object : TimerTask() {
                    override fun run() {
                        // The TimerTask runs on the timer's background thread, so the view and
                        // adapter work is sent back to the UI thread.
                        runOnUiThread {
                            if (s.toString().length > 1) {
                                searchQuery = binding.d.text.toString()
                                playerAdapter?.notifyDataSetChanged()
                                isSearching = false
                                isLoadingMore = false
                                // Dropping the adapter, with both flags reset, makes the next
                                // reply replace the earlier results instead of being appended to
                                // them. The null arguments ask for the first page.
                                playerAdapter = null
                                searchPlayers(null, null)
                            }
                        }
                    }
                }, debounceDelay)
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // binding.e is visible whenever the text is non-empty, independent of the
            // two-character search threshold.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                com.microsoft.clarity.xl.e.b("OnTextChanged --> " + s.toString().length)
                if (s.toString().isNotEmpty()) {
                    binding.e.visibility = View.VISIBLE
                } else {
                    binding.e.visibility = View.GONE

                }
            }
        })

        binding.h.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // An empty list or a negative position ends the tap with no change.
                if (adapter == null || adapter.data.size <= 0 || position < 0) {
                    return
                }
                playerAdapter?.setSelectedPosition(position)
                // The row is read from playerAdapter rather than the adapter argument, so it
                // reflects the current search's data.
                selectedPlayer = playerAdapter!!.data[position] as Player
                com.microsoft.clarity.xl.e.b("Player ID is:" + selectedPlayer!!.getPkPlayerId())
                // A non-zero id here lets validateInput accept the form.
                playerId = selectedPlayer!!.getPkPlayerId()
                binding.b.visibility = View.VISIBLE
                binding.b.setBackgroundColor(
                    androidx.core.content.ContextCompat.getColor(this@TournamentAddMoreAwardsActivityKt, R.color.win_team)
                )
                binding.b.setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                        this@TournamentAddMoreAwardsActivityKt,
                        R.color.white
                    )
                )
            }
        })
    }

    /**
     * sinceId and updatedAfter are null for the first page; onLoadMoreRequested passes the
     * previous reply's nextPage and datetime.
     */
    private fun searchPlayers(sinceId: Long?, updatedAfter: Long?) {
        // A fresh search shows binding.g; page requests made while isLoadingMore is true skip it.
        if (!isLoadingMore) {
            binding.g.visibility = View.VISIBLE
        }
        isLoadingMore = false
        com.microsoft.clarity.d7.a.b(
            "search-tournament-players",
            NorviRex.apiService.searchTournamentPlayers(
                com.microsoft.clarity.z6.v.m4(this),
                NorviRex.getInstance().accessToken2,
                tournamentId,
                binding.d.text.toString(),
                sinceId,
                updatedAfter
            ), object : com.microsoft.clarity.d7.n() {
                override fun a(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    binding.g.visibility = View.GONE
                    binding.h.visibility = View.VISIBLE

                    if (errorResponse != null) {
                        // Even after an error the flag goes back to true, so a later load-more
                        // request is not blocked by this failure.
                        isLoadingMore = true
                        com.microsoft.clarity.xl.e.c("searchTournamentPlayer Error:$errorResponse")
                        val message = errorResponse.getMessage()
                        com.microsoft.clarity.z6.g.A(
                            this@TournamentAddMoreAwardsActivityKt,
                            message
                        )
                        binding.h.visibility = View.GONE
                        return
                    }

                    lastResponse = baseResponse
                    try {
                        // Data is expected as a JSON array. A parse failure is only printed, and
                        // the flag updates after the catch still run.
                        val jsonArray = JSONArray(baseResponse!!.getData().toString())
                        com.microsoft.clarity.xl.e.b("searchPlayer:$jsonArray")

                        val listPlayers = ArrayList<Player>()
                        for (i in 0 until jsonArray.length()) {
                            val p = Player(jsonArray.getJSONObject(i), 0)
                            listPlayers.add(p) // Add new data from API
                        }

                        // Builds the adapter on the first page of a search and appends on later
                        // pages.
                        if (playerAdapter == null) {
                            players.addAll(listPlayers)

                            binding.h.setLayoutManager(
                                LinearLayoutManager(
                                    this@TournamentAddMoreAwardsActivityKt,
                                    LinearLayoutManager.VERTICAL,
                                    false
                                )
                            )
                            playerAdapter = TournamentAddMoreAwardsAdapterKt(
                                R.layout.raw_select_player_for_award,
                                listPlayers,
                                this@TournamentAddMoreAwardsActivityKt
                            )
                            binding.h.setAdapter(playerAdapter)
                            playerAdapter?.setOnLoadMoreListener(
                                this@TournamentAddMoreAwardsActivityKt,
                                binding.h
                            )

                            lastResponse?.let {
                                // A reply without paging data means no further pages, so load-more
                                // is ended at once.
                                if (!it.hasPage()) {
                                    playerAdapter?.loadMoreEnd(true)
                                }
                            }
                        } else {
                            playerAdapter?.addData(listPlayers)
                            // Marks the current load-more request finished so the adapter can ask
                            // again.
                            playerAdapter?.loadMoreComplete()

                            lastResponse?.let {
                                if (!it.hasPage()) {
                                    playerAdapter?.loadMoreEnd(true)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    isSearching = false
                    isLoadingMore = true
                }
            })
    }

    private fun fetchAwardList() {
        // The same dialog is passed to v.b2 in the callback, on both the error and success paths.
        val dialog = com.microsoft.clarity.z6.v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
            "get-award-list",
            NorviRex.apiService.getAwardList(
                com.microsoft.clarity.z6.v.m4(this),
                NorviRex.getInstance().accessToken2
            ), object : com.microsoft.clarity.d7.n() {
                override fun a(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    com.microsoft.clarity.z6.v.b2(dialog)
                    if (errorResponse != null) {
                        com.microsoft.clarity.xl.e.b("err $errorResponse")
                        val errorMessage = errorResponse.getMessage()
                        com.microsoft.clarity.z6.g.A(this@TournamentAddMoreAwardsActivityKt, errorMessage)
                    } else {
                        try {
                            val strData = baseResponse!!.getData().toString()
                            val jsonArray = JSONArray(strData)
                            com.microsoft.clarity.xl.e.b("JSON DATA:$jsonArray")

                            // Each array object becomes one AwardListModel. Missing keys come back
                            // from optInt and optString as 0 and an empty string.
                            for (i in 0 until jsonArray.length()) {
                                selectedAward = AwardListModel()
                                selectedAward!!.setTournamentAwardId(
                                    jsonArray.optJSONObject(i).optInt("tournament_award_id")
                                )
                                selectedAward!!.setAwardType(jsonArray.optJSONObject(i).optString("award_type"))
                                selectedAward!!.setAwardText(jsonArray.optJSONObject(i).optString("award_text"))
                                selectedAward!!.setDescription(jsonArray.optJSONObject(i).optString("description"))
                                awardList.add(selectedAward!!)
                            }
                            // The spinner is built only after the list is complete, because
                            // setupAwardSpinner reads awardList and, in edit mode, looks up the
                            // initial player's award in it.
                            setupAwardSpinner()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }


    private fun setupAwardSpinner() {
        val list = ArrayList<String?>()

        for (i in 0 until awardList.size) {
            list.add(awardList[i].getAwardText())
            com.microsoft.clarity.xl.e.b("Data is:" + awardList[i].getAwardText())
        }
        val spinnerAdapter: ArrayAdapter<String?> = ArrayAdapter(
            this,
            R.layout.raw_spinner_item_chart,
            list
        )
        spinnerAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.i.adapter = spinnerAdapter

        // Defaults to the first award so a form submitted without touching the spinner still
        // carries an award id.
        if (awardList.size > 0) {
            selectedAwardId = awardList[0].getTournamentAwardId()
        }

        if (isEditMode) {
            // Takes the spinner position of the award in awardList whose id matches the initial
            // player's award id.
            awardList.indexOfFirst { it.getTournamentAwardId() == initialPlayer!!.getTournamentAwardId() }
                .takeIf { it >= 0 }?.let { binding.i.setSelection(it) }
            // Overrides the first-award default even when no award in the list matched the initial
            // player's id.
            selectedAwardId = initialPlayer?.getTournamentAwardId()!!
            binding.c.setText(initialPlayer?.awardText)
            binding.d.setText(initialPlayer?.playerName)
            playerId = initialPlayer?.getPkPlayerId()!!
            // In edit mode the button is shown as an update with the selected colours, because a
            // player is already chosen.
            binding.b.text = getString(R.string.title_update)
            binding.b.setBackgroundColor(
                androidx.core.content.ContextCompat.getColor(
                    this@TournamentAddMoreAwardsActivityKt,
                    R.color.win_team
                )
            )
            binding.b.setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    this@TournamentAddMoreAwardsActivityKt,
                    R.color.white
                )
            )
        }

        binding.i.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    // The selected text is matched to the list case-insensitively. If two awards
                    // share a text, the last match sets selectedAwardId.
                    for (i in 0 until awardList.size) {
                        if (binding.i.selectedItem.toString()
                                .equals(awardList.get(i).getAwardText(), ignoreCase = true)
                        ) {
                            selectedAwardId = awardList[i].getTournamentAwardId()

                            // This check is case-sensitive. For "Other", binding.j goes through
                            // v.J and binding.c is emptied outside edit mode; any other award goes
                            // through v.x and copies its text into binding.c.
                            if (binding.i.selectedItem.toString().equals("Other")) {
                                com.microsoft.clarity.z6.v.J(binding.j)
                                if (!isEditMode) {
                                    binding.c.setText("")
                                }
                            } else {
                                com.microsoft.clarity.z6.v.x(binding.j)
                                binding.c.setText(awardList.get(i).getAwardText())
                            }
                        }
                    }
                }


                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    /**
     * mappingId is the initial player's award mapping id; onClick calls this only when that id is
     * above zero.
     */
    private fun updateAward(mappingId: Int) {
        val customProgressDialog = com.microsoft.clarity.z6.v.O3(
            this,
            true
        )
        // The request carries the current form state: the chosen award id, the player id and
        // binding.c's text as the award text.
        val request = UpdateTournamentAwardRequestKt(
            tournamentId,
            mappingId,
            selectedAwardId,
            playerId,
            binding.c.getText().toString()
        )
        com.microsoft.clarity.d7.a.b(
            "set-tournament-award",
            NorviRex.apiService.updateTournamentAwardAlt(
                com.microsoft.clarity.z6.v.m4(this),
                NorviRex.getInstance().accessToken2, request
            ),
            object : com.microsoft.clarity.d7.n() {
                override fun a(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    com.microsoft.clarity.z6.v.b2(customProgressDialog)
                    if (errorResponse != null) {
                        com.microsoft.clarity.xl.e.b("err $errorResponse")
                        val errorMessage = errorResponse.getMessage()
                        com.microsoft.clarity.z6.g.A(this@TournamentAddMoreAwardsActivityKt, errorMessage)
                    } else {
                        try {
                            val jsonObject = baseResponse!!.getJsonObject()
                            com.microsoft.clarity.xl.e.b("JSON DATA:$jsonObject")
                            // When no player was tapped in this session, the initial player is
                            // used, as in returnResult.
                            if (selectedPlayer == null) selectedPlayer = initialPlayer
                            // The player is updated with the saved values so the caller receives
                            // what the server was sent.
                            selectedPlayer?.setTournamentId(tournamentId)
                            selectedPlayer?.setTournamentAwardId(selectedAwardId)
                            selectedPlayer?.setTournamentAwardMappingId(mappingId)
                            selectedPlayer?.setPkPlayerId(playerId)
                            selectedPlayer?.setAwardText(
                                binding.c.getText().toString()
                            )

                            // A missing "message" key gives an empty string to g.F.
                            val message = jsonObject.optString("message")
                            com.microsoft.clarity.z6.g.F(
                                this@TournamentAddMoreAwardsActivityKt,
                                message
                            )

                            val extras = Intent()
                            extras.putExtra("extra_player", selectedPlayer)
                            setResult(Activity.RESULT_OK, extras)
                            finish()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }


    private fun validateInput(): Boolean {
        // The award text is checked before the player, so a form missing both shows only the award
        // error.
        if (com.microsoft.clarity.z6.v.l2(binding.c.getText().toString())) {
            val message = getString(R.string.error_select_award_name)
            com.microsoft.clarity.z6.g.A(this@TournamentAddMoreAwardsActivityKt, message)
            return false
        }

        if (playerId == 0) {
            val message = getString(R.string.error_select_player)
            com.microsoft.clarity.z6.g.A(this@TournamentAddMoreAwardsActivityKt, message)
            return false
        }

        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        com.microsoft.clarity.z6.v.c2(this)
        com.microsoft.clarity.z6.v.P(this)
    }

    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.btnAddAward -> {
                if (!validateInput()) {
                    return
                }
                com.microsoft.clarity.z6.v.c2(this)
                // A mapping id of 0, or an initial player with none, sends an edit straight to
                // returnResult without a server call.
                if (isEditMode && (initialPlayer?.getTournamentAwardMappingId() ?: 0) > 0) {
                    updateAward(initialPlayer!!.getTournamentAwardMappingId())
                } else {
                    returnResult()
                }
            }

            R.id.ivClear -> {
                // Setting the text to empty also runs the text watcher, which hides binding.g and
                // starts no search.
                binding.d.setText("")
                binding.e.visibility = View.GONE
                // Also empties the selected player and id, so the player must be picked again. The
                // award list stays, as the spinner's selection listener reads it.
                playerId = 0
                selectedPlayer = null
                binding.b.visibility = View.GONE
                binding.h.visibility = View.GONE
                binding.b.setBackgroundColor(
                    androidx.core.content.ContextCompat.getColor(
                        this@TournamentAddMoreAwardsActivityKt,
                        R.color.color_72797f
                    )
                )
                binding.b.setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                        this@TournamentAddMoreAwardsActivityKt,
                        R.color.white_60_opacity
                    )
                )
                com.microsoft.clarity.xl.e.b("array list size:" + awardList.size)
            }
        }
    }

    private fun returnResult() {
        // In edit mode the initial player is returned unless another one was tapped; in add mode
        // only a tapped player is used.
        val playerData = if (isEditMode)
            selectedPlayer ?: initialPlayer
        else selectedPlayer

        playerData!!.let {
            it.setTournamentId(tournamentId)
            it.setTournamentAwardId(selectedAwardId)
            // Only the tournament id, award id and award text are written here; the player's own
            // id comes from the tapped row or the initial player.
            it.setAwardText(binding.c.text.toString())

            val intent = Intent()
            intent.putExtra("extra_player", it)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            this.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called through the title assignment in onCreate. The custom font span covers the whole
     * title, from 0 to its length.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(
                androidx.core.content.res.ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular),
                0,
                s.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.setTitle(s)
            com.microsoft.clarity.z6.v.M(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    override fun onStop() {
        super.onStop()
        // These are the same tag strings passed to d7.a.b by the three requests.
        com.microsoft.clarity.d7.a.a("search-tournament-players")
        com.microsoft.clarity.d7.a.a("get-award-list")
        com.microsoft.clarity.d7.a.a("set-tournament-award")
    }

    override fun onLoadMoreRequested() {
        // Another page is requested only after the previous reply was handled and it reported a
        // next page; e.g. a reply with no paging data falls to the else branch.
        if (isLoadingMore && lastResponse != null && lastResponse!!.hasPage() &&
            lastResponse!!.getPage().hasNextPage()
        ) {
            searchPlayers(
                lastResponse!!.getPage().nextPage, lastResponse!!.getPage().datetime
            )
        } else {
            // Load-more is ended 1500 ms later, and endLoadMore does so only if isLoadingMore is
            // still true then.
            Handler().postDelayed({
                endLoadMore()
            }, 1500)
        }
    }

    private fun endLoadMore() {
        if (isLoadingMore) {
            playerAdapter?.loadMoreEnd(true)
        }
    }
}
