/*
 * Shows and edits a tournament's three hero roles (player of the tournament, best batsman, best
 * bowler) and its extra awards, then sends the choices to the API. onCreate reads the tournament
 * id and calls fetchTournamentHeroes. That callback fills the three role cards and then calls
 * fetchTournamentAwards, which loads mAwardList and builds the award adapter. Picks, added awards
 * and edited awards come back from child activities through onActivityResult, which updates the
 * shared model fields and lists. The declare button sends the heroes (type 0) first, then the
 * pending awards (rows whose tournamentAwardMappingId is 0), and closes with RESULT_OK; per-role
 * deletes send type 1 with a role code and reset that card.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity2
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.SetTournamentHeroRequest
import com.norvirex.norvirex.api.request.UpdateTournamentAwardRequestKt
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.LeaderBoardModel
import com.norvirex.norvirex.model.Player
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import androidx.core.content.res.ResourcesCompat
import com.microsoft.clarity.o7.e0
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call

/**
 * One onClick handles every view wired in onCreate, and nested lambdas in onClick and the award
 * list reuse the name view for their own parameter.
 */
@Suppress("UNUSED_PARAMETER", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_VARIABLE")
class TournamentHeroesChangeActivityKt : BaseActivity2(), View.OnClickListener {

    /**
     * Set only in onActivityResult after a pick returns RESULT_OK. onClick reads these flags to
     * decide which hero names go into the declare message, so a hero loaded from the server but
     * not picked again is left out of that message.
     */
    var isHeroChosen = false
    var isBatsmanChosen = false
    var isBowlerChosen = false
    /**
     * Holds the Dialog returned by v.O3 in both fetch methods and in submitTournamentHeroes, and
     * each of their callbacks passes it to v.b2 first. The field is shared, so a newer call
     * replaces the value from an older one; for example, the heroes callback starts
     * fetchTournamentAwards.
     */
    var mProgressDialog: Dialog? = null
    /**
     * Stays 0 when the launching intent has no "tournament_id". It goes into every API request and
     * is forwarded to child screens, under "tournamentId" to the selection screen and under
     * "tournament_id" to the award and group screens.
     */
    var tournamentId = 0
    /**
     * The three role models stay null until fetchTournamentHeroes finds their JSON object or a
     * pick returns. A successful role delete sets the matching field back to null.
     * validateHeroSelection requires all three to be non-null.
     */
    var mBestBatsman: LeaderBoardModel? = null
    var mBestBowler: LeaderBoardModel? = null
    var mPlayerOfTournament: LeaderBoardModel? = null
    private var mAdapter: TournamentHeroesChangeAdapterKt? = null
    /**
     * These hold each role's server "is_set" value, read with optInt so a missing key gives 0. For
     * type 1 requests, submitTournamentHeroes sends a role's player id only when its flag is 1,
     * and a successful delete sets that role's flag back to 0.
     */
    private var isHeroTournament = 0
    private var isHeroBatsman = 0
    private var isHeroBowler = 0
    private lateinit var binding: e0
    /**
     * Adapter position of the award row whose edit icon was tapped, with -1 meaning none. The
     * REQUEST_EDIT_AWARDS result replaces mAwardList at this index. The value is not reset after
     * use.
     */
    private var positionEdited = -1


    /**
     * Request codes let onActivityResult tell which child screen returned. Codes 1, 2 and 3 are
     * paired with selection positions 0, 1 and 2 (player of the tournament, best batsman, best
     * bowler).
     */
    private val REQUEST_SET_TOURNAMENT_HERO = 1
    private val REQUEST_SET_TOURNAMENT_BEST_BATSMAN = 2
    private val REQUEST_SET_TOURNAMENT_BEST_BOWLER = 3
    private val REQUEST_ADD_MORE_AWARDS = 4
    private val REQUEST_EDIT_AWARDS = 5
    /**
     * Backs the award list adapter and holds both server awards and awards added on this screen.
     * Rows added here are told apart by tournamentAwardMappingId == 0; see collectPendingAwards.
     */
    val mAwardList = ArrayList<Player>()
    /**
     * Scratch list rebuilt by collectPendingAwards and read by the declare message loop and by
     * submitTournamentAwards. It must be refreshed just before either of them reads it.
     */
    private val mPendingAwards = ArrayList<Player>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and must be set before any bind, reset or callback code touches
        // views.
        binding = e0.c(layoutInflater)
        setContentView(binding.b())

        // The Up arrow reaches onOptionsItemSelected, which calls onBackPressed, so the
        // unsaved-award prompt also applies to the toolbar arrow.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Assigning title goes through the setTitle override below, which builds a spanned title
        // for the action bar.
        title = getString(R.string.tournament_awards)

        val extra = intent.extras
        if (null != extra) {
            tournamentId = extra.getInt("tournament_id", 0)
        }
        binding.b.text = v.H0(this, R.string.btn_add_awards)

        // All eight views share this listener. onClick dispatches on the view id and has no else
        // branch, so a click on a view whose id is not matched there does nothing.
        binding.m.setOnClickListener(this)
        binding.k.setOnClickListener(this)
        binding.l.setOnClickListener(this)
        binding.f.setOnClickListener(this)
        binding.d.setOnClickListener(this)
        binding.e.setOnClickListener(this)
        binding.c.setOnClickListener(this)
        binding.b.setOnClickListener(this)
        // Only heroes are requested here. Awards are fetched from the heroes success callback, so
        // a heroes error means the award list is never requested.
        fetchTournamentHeroes()
    }

    /**
     * status is the role's is_set value, or 1 after a local pick. Only 1 fills the card with name,
     * team and photo; any other value sends the card back to its tap-to-pick state.
     */
    private fun bindPlayerOfTournamentCard(status: Int) {
        if (status == 1) {
            binding.m.visibility = View.VISIBLE
            binding.f.visibility = View.VISIBLE
            binding.q.l.text = mPlayerOfTournament!!.name
            binding.q.n.visibility = View.VISIBLE
            binding.q.n.text = "Team: ${mPlayerOfTournament!!.teamName}"
            if (v.l2(mPlayerOfTournament!!.profilePhoto)) {
                binding.q.c.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                v.q3(
                    this,
                    mPlayerOfTournament!!.profilePhoto,
                    binding.q.c,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "s",
                    "user_profile/"
                )
            }

            // The photo listener is set again on each bind and replaces the previous one. It reads
            // mPlayerOfTournament when tapped, not when bound, so it follows later picks.
            binding.q.c.setOnClickListener {
                v.J3(this, mPlayerOfTournament!!.profilePhoto)
            }
        } else {
            resetPlayerOfTournamentCard()
        }
    }

    /**
     * Hides the views that bindPlayerOfTournamentCard shows and attaches a listener to binding.q.h
     * that opens the picker with position 0. This listener is not removed when the card is bound
     * later, so tapping the card still reopens the picker.
     */
    private fun resetPlayerOfTournamentCard() {
        binding.m.visibility = View.GONE
        binding.f.visibility = View.GONE
        binding.q.n.visibility = View.GONE
        binding.q.l.text = v.H0(this, R.string.tap_for_pot)
        binding.q.c.setImageResource(R.drawable.ic_placeholder_player)
        binding.q.h.setOnClickListener {
            val intent = Intent(
                this,
                TournamentHeroesSelectionActivity::class.java
            )
            intent.putExtra("tournamentId", tournamentId)
            intent.putExtra("position", 0)
            startActivityForResult(intent, REQUEST_SET_TOURNAMENT_HERO)
        }
    }

    /**
     * Same flow as the player-of-tournament card, using binding.n, the batsman model and its
     * reset.
     */
    private fun bindBestBatsmanCard(status: Int) {
        if (status == 1) {
            binding.k.visibility = View.VISIBLE
            binding.d.visibility = View.VISIBLE
            binding.n.l.text = mBestBatsman?.name
            binding.n.n.visibility = View.VISIBLE
            binding.n.n.text = "Team: ${mBestBatsman?.teamName}"
            if (v.l2(mBestBatsman?.profilePhoto)) {
                binding.n.c.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                v.q3(
                    this,
                    mBestBatsman?.profilePhoto,
                    binding.n.c,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "s",
                    "user_profile/"
                )
            }

            binding.n.c.setOnClickListener {
                v.J3(this, mBestBatsman?.profilePhoto)
            }
        } else {
            resetBestBatsmanCard()
        }
    }

    /**
     * Same reset as for player of tournament, but the listener opens the picker with position 1
     * and request code 2.
     */
    private fun resetBestBatsmanCard() {
        binding.n.l.text = v.H0(this, R.string.tap_for_pob)
        binding.k.visibility = View.GONE
        binding.d.visibility = View.GONE
        binding.n.n.visibility = View.GONE
        binding.n.c.setImageResource(R.drawable.ic_placeholder_player)
        binding.n.h.setOnClickListener {
            val intent = Intent(
                this,
                TournamentHeroesSelectionActivity::class.java
            )
            intent.putExtra("tournamentId", tournamentId)
            intent.putExtra("position", 1)
            startActivityForResult(intent, REQUEST_SET_TOURNAMENT_BEST_BATSMAN)
        }
    }

    /**
     * Same flow as the other role cards, using binding.o and the bowler model.
     */
    private fun bindBestBowlerCard(status: Int) {
        if (status == 1) {
            if (binding.o != null) {
                binding.l.visibility = View.VISIBLE
                binding.e.visibility = View.VISIBLE
                binding.o.l.text = mBestBowler!!.name
                binding.o.n.visibility = View.VISIBLE
                binding.o.n.text = "Team: ${mBestBowler?.teamName}"
                if (v.l2(mBestBowler!!.profilePhoto)) {
                    binding.o.c.setImageResource(R.drawable.ic_placeholder_player)
                } else {
                    v.q3(
                        this,
                        mBestBowler!!.profilePhoto,
                        binding.o.c,
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "s",
                        "user_profile/"
                    )
                }

                binding.o.c.setOnClickListener {
                    v.J3(this, mBestBowler!!.profilePhoto)
                }
            }
        } else {
            resetBestBowlerCard()
        }
    }

    /**
     * Same reset as the other cards, but the listener opens the picker with position 2 and request
     * code 3.
     */
    private fun resetBestBowlerCard() {
        binding.o.l.text = v.H0(this, R.string.tap_for_pobo)
        binding.o.c.setImageResource(R.drawable.ic_placeholder_player)
        binding.o.n.visibility = View.GONE
        binding.l.visibility = View.GONE
        binding.e.visibility = View.GONE
        binding.o.h.setOnClickListener {
            val intent = Intent(
                this,
                TournamentHeroesSelectionActivity::class.java
            )
            intent.putExtra("tournamentId", tournamentId)
            intent.putExtra("position", 2)
            startActivityForResult(intent, REQUEST_SET_TOURNAMENT_BEST_BOWLER)
        }
    }

    /**
     * Checks the roles in a fixed order (player of tournament, batsman, bowler) and reports only
     * the first missing one through g.A. Returns true only when all three models are non-null.
     */
    fun validateHeroSelection(): Boolean {
        if (mPlayerOfTournament == null) {
            val strMessage =
                getString(R.string.error_select_tournament_hero)
            g.A(this, strMessage)
            return false
        } else if (mBestBatsman == null) {
            val strMessage =
                getString(R.string.error_select_tournament_batsman)
            g.A(this, strMessage)
            return false
        } else if (mBestBowler == null) {
            val strMessage =
                getString(R.string.error_select_tournament_batsman)
            g.A(this, strMessage)
            return false

        }
        return true
    }

    /**
     * Returns true only when at least one award in mAwardList has tournamentAwardMappingId 0.
     * Example: mapping ids [12, 0, 0] leave the last two rows in mPendingAwards and return true.
     * An empty mAwardList returns false without touching mPendingAwards.
     */
    private fun collectPendingAwards(): Boolean {
        if (mAwardList.size > 0) {
            mPendingAwards.clear()
            for (i in mAwardList.indices) {
                if (mAwardList[i].tournamentAwardMappingId == 0) {
                    mPendingAwards.add(mAwardList[i])
                }
            }
            return mPendingAwards.size != 0
        }
        return false
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btnDeclareHeroes -> {
                // Called here only to refill mPendingAwards for the message loop below; its return
                // value is ignored at this point.
                collectPendingAwards()

                // The listener acts only on R.id.btnAction. With all three heroes set, it sends
                // the heroes, and their success callback then sends the pending awards. With any
                // hero missing, it sends only the pending awards, or shows the select-award error
                // when there are none.
                val positiveClick = View.OnClickListener { view ->
                    when (view.id) {
                        R.id.btnAction -> {
                            if (validateHeroSelection()) {
                                submitTournamentHeroes(0, "")
                            } else {
                                if (collectPendingAwards()) {
                                    submitTournamentAwards()
                                } else {
                                    val strMessage =
                                        getString(R.string.error_select_tournament_award)
                                    g.A(this, strMessage)
                                }
                            }
                        }
                    }
                }
                // The message lists heroes picked in this session and then every pending award,
                // each followed by a comma. Example: a picked batsman "A" and one pending award
                // for "B" with text "MVP" give "Declare A as Best Batsman,B as MVP,".
                var message = "Declare "
                if (mPlayerOfTournament != null && isHeroChosen) {
                    message += "${mPlayerOfTournament!!.name} as the Player of the Tournament,"
                }
                if (mBestBatsman != null && isBatsmanChosen) {
                    message += "${mBestBatsman!!.name} as Best Batsman,"
                }
                if (mBestBowler != null && isBowlerChosen) {
                    message += "${mBestBowler!!.name} as Best Bowler,"
                }

                for (i in 0 until mPendingAwards.size) {
                    message += "${mPendingAwards[i].playerName} as ${mPendingAwards[i].awardText},"
                }

                v.E3(
                    this,
                    getString(R.string.confirmation),
                    message,
                    "",
                    false,
                    3,
                    getString(R.string.yes_i_am_sure),
                    getString(R.string.btn_cancel),
                    positiveClick,
                    false
                )
            }
            // Each delete sends type 1 with a role code. The codes "POT", "BBOWT" and "BBOT" must
            // match the strings compared in the submitTournamentHeroes callback, or no card is
            // reset after success.
            R.id.ivDeleteHero -> {
                val positiveClick = View.OnClickListener { view ->
                    when (view.id) {
                        R.id.btnAction -> {
                            submitTournamentHeroes(1, "POT")
                        }
                    }
                }

                v.E3(
                    this,
                    getString(R.string.mnu_title_delete),
                    getString(R.string.alert_msg_confirm_delete_hero),
                    "",
                    true,
                    1,
                    getString(R.string.btn_delete),
                    getString(R.string.btn_cancel),
                    positiveClick,
                    false
                )
            }
            R.id.ivDeleteBowler -> {
                val positiveClick = View.OnClickListener { view ->
                    when (view.id) {
                        R.id.btnAction -> {
                            submitTournamentHeroes(1, "BBOWT")
                        }
                    }
                }

                v.E3(
                    this,
                    getString(R.string.mnu_title_delete),
                    getString(R.string.alert_msg_confirm_delete_hero),
                    "",
                    true,
                    1,
                    getString(R.string.btn_delete),
                    getString(R.string.btn_cancel),
                    positiveClick,
                    false
                )
            }
            R.id.ivDeleteBatsman -> {
                val positiveClick = View.OnClickListener { view ->
                    when (view.id) {
                        R.id.btnAction -> {
                            submitTournamentHeroes(1, "BBOT")

                        }
                    }
                }

                v.E3(
                    this,
                    getString(R.string.mnu_title_delete),
                    getString(R.string.alert_msg_confirm_delete_hero),
                    "",
                    true,
                    1,
                    getString(R.string.btn_delete),
                    getString(R.string.btn_cancel),
                    positiveClick,
                    false
                )
            }
            // The edit views open the same picker as a card tap, with positions 0, 1 and 2 paired
            // with request codes 1, 2 and 3. onActivityResult reads a different extra key for each
            // request code.
            R.id.tvEditHero -> {
                val intent =
                    Intent(this, TournamentHeroesSelectionActivity::class.java)
                intent.putExtra("tournamentId", tournamentId)
                intent.putExtra("position", 0)
                startActivityForResult(intent, REQUEST_SET_TOURNAMENT_HERO)
            }
            R.id.tvEditBatsman -> {
                val intent =
                    Intent(this, TournamentHeroesSelectionActivity::class.java)
                intent.putExtra("tournamentId", tournamentId)
                intent.putExtra("position", 1)
                startActivityForResult(intent, REQUEST_SET_TOURNAMENT_BEST_BATSMAN)
            }
            R.id.tvEditBowler -> {
                val intent =
                    Intent(this, TournamentHeroesSelectionActivity::class.java)
                intent.putExtra("tournamentId", tournamentId)
                intent.putExtra("position", 2)
                startActivityForResult(intent, REQUEST_SET_TOURNAMENT_BEST_BOWLER)
            }
            // The award screen gets the id under "tournament_id", not "tournamentId". Its result
            // is read back as a Player under "extra_player".
            R.id.btnAddAward -> {
                val intent = Intent(this, TournamentAddMoreAwardsActivityKt::class.java)
                intent.putExtra("tournament_id", tournamentId)
                startActivityForResult(intent, REQUEST_ADD_MORE_AWARDS)
            }
        }
    }

    /**
     * With false, this hides binding.p's root view. With true, it shows the root with the
     * empty-card drawable and the message, and hides binding.p.d. Both fetch methods call it with
     * false first, so an earlier message goes away before reloading.
     */
    private fun setEmptyCardState(status: Boolean, message: String?) {
        if (!status) {
            binding.p.b().visibility = View.GONE
        } else {
            binding.p.b().visibility = View.VISIBLE
            binding.p.c.setImageResource(R.drawable.team_member_card_empty)
            binding.p.e.text = message
            binding.p.d.visibility = View.GONE
        }
    }

    /**
     * On error this only hides binding.j and leaves mAwardList as it was. On success it replaces
     * mAwardList with one Player(json, 0) per array element and rebuilds the adapter.
     */
    fun fetchTournamentAwards() {
        setEmptyCardState(false, "")
        val call = NorviRex.apiService.getTournamentAwards(
            v.m4(this),
            NorviRex.getInstance().accessToken2,
            tournamentId
        )
        mProgressDialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b("get-tournament-awards", call, object : com.microsoft.clarity.d7.n() {

            override fun a(
                error: ErrorResponse?,
                status: BaseResponse?
            ) {
                v.b2(mProgressDialog)
                if (error != null) {
                    com.microsoft.clarity.xl.e.b("err " + error)
                    v.b2(mProgressDialog)
                    binding.j.visibility = View.GONE
                    return
                }

                // The error branch runs before this check. The finishing check then keeps the list
                // and views from being changed once the activity is closing.
                if (isFinishing) {
                    return
                }

                if (mAwardList.size > 0) {
                    mAwardList.clear()
                }

                // This endpoint's data is read as an array, while the heroes endpoint's data is
                // read as an object.
                val jsonArrayPlayerList: JSONArray = status?.jsonArray!!
                for (i in 0 until jsonArrayPlayerList.length()) {

                    val jsonAward = jsonArrayPlayerList.getJSONObject(i)
                    val objAward = Player(jsonAward, 0)
                    mAwardList.add(objAward)
                }
                com.microsoft.clarity.xl.e.b("get-tournament-awards $jsonArrayPlayerList")
                setupAwardAdapter()
            }
        })
    }

    /**
     * Each of the three role keys is optional. A role missing from the response keeps its current
     * model and card, and a role that is present sets its is_set flag and binds its card from that
     * value.
     */
    fun fetchTournamentHeroes() {
        setEmptyCardState(false, "")
        val call = NorviRex.apiService.getTournamentHeroes(
            v.m4(this),
            NorviRex.getInstance().accessToken2,
            tournamentId
        )
        mProgressDialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b("get_tournament_heroes", call, object : com.microsoft.clarity.d7.n() {

            override fun a(
                error: ErrorResponse?,
                status: BaseResponse?
            ) {
                v.b2(mProgressDialog)
                if (error != null) {
                    com.microsoft.clarity.xl.e.b("err " + error)
                    v.b2(mProgressDialog)
                    setEmptyCardState(true, error.getMessage())
                    return
                }

                if (isFinishing) {
                    return
                }

                val jsonObjResponse: JSONObject = status?.jsonObject!!
                com.microsoft.clarity.xl.e.b("get_tournament_heroes $jsonObjResponse")
                val playerOfTournament: JSONObject? =
                    jsonObjResponse.optJSONObject("player_of_tournament")
                if (null != playerOfTournament) {
                    mPlayerOfTournament = LeaderBoardModel(playerOfTournament)
                    isHeroTournament = playerOfTournament.optInt("is_set")
                    bindPlayerOfTournamentCard(playerOfTournament.optInt("is_set"))
                }

                val bestBatsman: JSONObject? =
                    jsonObjResponse.optJSONObject("player_of_tournament_batsman")
                if (null != bestBatsman) {
                    mBestBatsman = LeaderBoardModel(bestBatsman)
                    isHeroBatsman = bestBatsman.optInt("is_set")
                    bindBestBatsmanCard(isHeroBatsman)
                }

                val bestBowler: JSONObject? =
                    jsonObjResponse.optJSONObject("player_of_tournament_bowler")
                if (null != bestBowler) {
                    mBestBowler = LeaderBoardModel(bestBowler)
                    isHeroBowler = bestBowler.optInt("is_set")
                    bindBestBowlerCard(isHeroBowler)
                }

                // The empty state appears only when neither a batsman nor a bowler came back; a
                // player of the tournament alone does not count. Otherwise setupAwardsList
                // prepares the award list and its row handlers.
                if (mBestBowler == null && mBestBatsman == null) {
                    setEmptyCardState(
                        true,
                        getString(R.string.error_no_tournament_heroes_geneated)
                    )
                } else {
                    setupAwardsList()
                }
                // Awards are fetched in both branches, and binding.b is shown only on this success
                // path.
                fetchTournamentAwards()

                binding.b.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Sets a vertical layout manager. When there is no player of the tournament, shows the
     * add-player prompt on card q. Registers child-click handling for the edit and delete icons of
     * award rows; a plain row tap does nothing.
     */
    private fun setupAwardsList() {
        binding.j.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        if (mPlayerOfTournament == null) {
            binding.q.n.visibility = View.GONE
            binding.m.visibility = View.GONE
            binding.q.c.setImageResource(R.drawable.add_player_icon)
            binding.q.l.setText(R.string.select_player_of_tournament)
        }

        binding.j.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Reads the row's Player from mAdapter. mAdapter is created only by
                // setupAwardAdapter, which runs after the awards load.
                val player: Player = mAdapter!!.data[position] as Player
                when (view.id) {
                    R.id.ivEdit -> {
                        // The tapped position is saved so the edited Player returned in
                        // onActivityResult replaces the same row. The row's Player is passed under
                        // "filter_data_list".
                        positionEdited = position
                        val intent = Intent(
                            this@TournamentHeroesChangeActivityKt,
                            TournamentAddMoreAwardsActivityKt::class.java
                        )
                        intent.putExtra("filter_data_list", player)
                        intent.putExtra("tournament_id", tournamentId)
                        startActivityForResult(intent, REQUEST_EDIT_AWARDS)
                    }
                    R.id.ivDelete -> {
                        val onClick = View.OnClickListener { view ->
                            when (view.id) {
                                R.id.btnAction -> {
                                    com.microsoft.clarity.xl.e.b("Player ID is:" + player.tournamentAwardMappingId)

                                    // updateAward is the delete path. It gets the position
                                    // captured when the row was tapped.
                                    updateAward(player, position)
                                }

                            }
                        }

                        v.E3(
                            this@TournamentHeroesChangeActivityKt,
                            getString(R.string.mnu_title_delete),
                            getString(R.string.alert_msg_confirm_delete_award),
                            "",
                            true,
                            1,
                            getString(R.string.btn_delete),
                            getString(R.string.btn_cancel),
                            onClick,
                            false
                        )
                    }
                }
            }
        })
    }

    /**
     * Builds the request from this screen's tournamentId and the player's mapping id, tournament
     * id, player id and award text. On success it removes the row at position from the adapter. On
     * error it shows the message through g.A and leaves the list as it is.
     */
    private fun updateAward(player: Player?, position: Int) {
        val progressDialog = v.O3(this, true)
        val updateTournamentAwardRequestKt: UpdateTournamentAwardRequestKt =
            UpdateTournamentAwardRequestKt(
                tournamentId,
                player!!.tournamentAwardMappingId,
                player.tournamentId,
                player.pkPlayerId,
                player.awardText
            )

        val call: Call<JsonObject> = NorviRex.apiService.updateTournamentAward(
            v.m4(this),
            NorviRex.getInstance().accessToken2,
            updateTournamentAwardRequestKt
        )

        com.microsoft.clarity.d7.a.b("get-award-list", call, object : com.microsoft.clarity.d7.n() {
            override fun a(error: ErrorResponse?, status: BaseResponse?) {
                v.b2(progressDialog)
                if (error != null) {
                    com.microsoft.clarity.xl.e.b("err " + error)
                    g.A(this@TournamentHeroesChangeActivityKt, error.message)
                    return
                }

                try {
                    com.microsoft.clarity.xl.e.b("JSON DATA:" + status!!.getData().toString())
                    // Removal uses the position captured at tap time, so it relies on no row being
                    // added or removed while the request is running.
                    mAdapter?.remove(position)
                    mAdapter?.notifyItemRemoved(position)

                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })
    }


    /**
     * Makes a new adapter over mAwardList on each call (after a fetch, an add or an edit), so
     * direct changes to mAwardList appear only after this runs. It shows the list when it is
     * non-empty and never hides it.
     */
    private fun setupAwardAdapter() {
        mAdapter = TournamentHeroesChangeAdapterKt(
            R.layout.raw_select_player_for_award,
            mAwardList,
            this
        )
        binding.j.adapter = mAdapter
        if (mAwardList.size > 0) {
            binding.j.visibility = View.VISIBLE
        }
    }

    /**
     * Only RESULT_OK is handled. Every branch restyles binding.b and shows binding.c with the
     * declare text. The three hero branches set their chosen flag, cast the returned extra to
     * LeaderBoardModel and bind the card with status 1, whatever the server's is_set was.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SET_TOURNAMENT_HERO) {
                binding.b.setBackgroundResource(R.drawable.ripple_btn_corner_white)
                binding.b.setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                        this,
                        R.color.gray_text
                    )
                )
                binding.c.visibility = View.VISIBLE
                binding.c.text = v.H0(this, R.string.declare_heroes)
                isHeroChosen = true
                // Each role uses its own extra key: "extra_tournament_hero", "extra_best_batsman"
                // or "extra_best_bowler".
                val extras: Bundle? = data!!.extras
                mPlayerOfTournament =
                    extras?.get("extra_tournament_hero") as LeaderBoardModel

                bindPlayerOfTournamentCard(1)
            } else if (requestCode == REQUEST_SET_TOURNAMENT_BEST_BATSMAN) {
                isBatsmanChosen = true
                binding.b.setBackgroundResource(R.drawable.ripple_btn_corner_white)
                binding.b.setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                        this,
                        R.color.gray_text
                    )
                )
                binding.c.visibility = View.VISIBLE
                binding.c.setText(v.H0(this, R.string.declare_heroes))
                val extras: Bundle? = data!!.extras
                mBestBatsman =
                    extras?.get("extra_best_batsman") as LeaderBoardModel
                bindBestBatsmanCard(1)
            } else if (requestCode == REQUEST_SET_TOURNAMENT_BEST_BOWLER) {
                isBowlerChosen = true
                binding.b.setBackgroundResource(R.drawable.ripple_btn_corner_white)
                binding.b.setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                        this,
                        R.color.gray_text
                    )
                )
                binding.c.visibility = View.VISIBLE
                binding.c.text = v.H0(this, R.string.declare_heroes)
                val extras: Bundle? = data!!.extras
                mBestBowler =
                    extras?.get("extra_best_bowler") as LeaderBoardModel
                bindBestBowlerCard(1)

            } else if (requestCode == REQUEST_ADD_MORE_AWARDS) {
                binding.b.setBackgroundResource(R.drawable.ripple_btn_corner_white)
                binding.b.setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                        this,
                        R.color.gray_text
                    )
                )
                binding.c.visibility = View.VISIBLE
                binding.c.text = v.H0(this, R.string.declare_heroes)
                com.microsoft.clarity.xl.e.b("Add more called")
                // The returned Player is appended only when present, and the adapter is rebuilt
                // either way. The new row's tournamentAwardMappingId decides whether
                // collectPendingAwards treats it as pending.
                if (data != null && data.hasExtra("extra_player")) {
                    val playerObject: Player? =
                        data.extras?.getParcelable<Player>("extra_player")
                    if (playerObject != null) {
                        mAwardList.add(playerObject)
                    }
                    setupAwardAdapter()
                }
            } else if (requestCode == REQUEST_EDIT_AWARDS) {
                binding.b.setBackgroundResource(R.drawable.ripple_btn_corner_white)
                binding.b.setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                        this,
                        R.color.gray_text
                    )
                )
                binding.c.visibility = View.VISIBLE
                binding.c.text = v.H0(this, R.string.declare_heroes)
                com.microsoft.clarity.xl.e.b("Add more called")
                if (data != null && data.hasExtra("extra_player")) {
                    val playerObject: Player? =
                        data.extras?.getParcelable<Player>("extra_player")
                    // The row is replaced only when the list is non-empty, positionEdited is at
                    // least 0 and a Player came back. Otherwise the adapter is rebuilt over the
                    // unchanged list.
                    if (mAwardList.size > 0) {
                        if (positionEdited > -1) {
                            if (playerObject != null) {
                                mAwardList.set(positionEdited, playerObject)
                            }
                        }
                    }
                    setupAwardAdapter()
                }
            }
        }
    }

    /**
     * Acts only on R.id.btnPositive and opens TournamentGroupsActivityKt with "tournament_id".
     */
    val groupsButtonListener =
        View.OnClickListener { it ->
            when (it.id) {
                R.id.btnPositive -> {
                    val groupSelectionIntent =
                        Intent(this@TournamentHeroesChangeActivityKt, TournamentGroupsActivityKt::class.java)
                    groupSelectionIntent.putExtra("tournament_id", tournamentId)
                    startActivity(groupSelectionIntent)
                }
            }
        }

    // type 0 declares all selected heroes, type 1 removes the hero named by role
    fun submitTournamentHeroes(type: Int, role: String) {
        // Type 0 sets all three flags, so every non-null hero's playerId is sent. Type 1 keeps an
        // id only for roles whose server is_set is 1; other roles are sent as 0. Example: deleting
        // "BBOT" with server flags POT=1, batsman=1, bowler=0 sends the pot and bbot ids and
        // bbowt=0.
        var isHeroSet = 0
        var isBatsmanSet = 0
        var isBowlerSet = 0
        if (isHeroTournament == 1 || type == 0) {
            isHeroSet = 1
        }
        if (isHeroBatsman == 1 || type == 0) {
            isBatsmanSet = 1
        }
        if (isHeroBowler == 1 || type == 0) {
            isBowlerSet = 1
        }
        var pot = 0
        var bbot = 0
        var bbowt = 0
        if (mPlayerOfTournament != null && isHeroSet == 1) {
            pot = mPlayerOfTournament!!.playerId
        }

        if (mBestBowler != null && isBowlerSet == 1) {
            bbowt = mBestBowler!!.playerId
        }
        if (mBestBatsman != null && isBatsmanSet == 1) {
            bbot = mBestBatsman!!.playerId
        }
        // The constructor takes the bowler id before the batsman id.
        val request = SetTournamentHeroRequest(pot, bbowt, bbot, tournamentId, type, role)
        val call = NorviRex.apiService.setTournamentHeroes(
            v.m4(this),
            NorviRex.getInstance().accessToken2, request
        )
        mProgressDialog = v.O3(this, true)

        com.microsoft.clarity.d7.a.b("set_tournament_heroes", call, object : com.microsoft.clarity.d7.n() {

            override fun a(
                error: ErrorResponse?,
                status: BaseResponse?
            ) {
                v.b2(mProgressDialog)
                if (error != null) {
                    com.microsoft.clarity.xl.e.b("err " + error)
                    g.A(this@TournamentHeroesChangeActivityKt, error.message)
                    v.b2(mProgressDialog)
                    return
                }

                com.microsoft.clarity.xl.e.b("set_tournament_heroes " + status?.jsonObject)
                // On type 0 success, pending awards are collected again. If there are any,
                // submitTournamentAwards closes the screen after its own success; otherwise the
                // screen closes now with RESULT_OK. On type 1 success, the role is matched
                // ignoring case and its model, flag and card are reset.
                if (type == 0) {
                    if (collectPendingAwards()) {
                        submitTournamentAwards()
                    } else {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                } else {
                    if (role.equals("POT", ignoreCase = true)) {
                        mPlayerOfTournament = null
                        isHeroTournament = 0
                        resetPlayerOfTournamentCard()
                    } else if (role.equals("BBOT", ignoreCase = true)) {
                        mBestBatsman = null
                        isHeroBatsman = 0
                        resetBestBatsmanCard()
                    } else if (role.equals("BBOWT", ignoreCase = true)) {
                        mBestBowler = null
                        isHeroBowler = 0
                        resetBestBowlerCard()
                    }
                }
            }
        })
    }

    /**
     * Builds one JSON object per pending award with tournament_id, tournament_award_id, player_id
     * and award_text, and sends them all in one call. It reads mPendingAwards as last filled by
     * collectPendingAwards. If the response data is not a JsonObject, the cast throws, the
     * exception is printed and the screen stays open.
     */
    private fun submitTournamentAwards() {
        val progressDialog = v.O3(this, true)
        val jsonArrayRequest: JsonArray = JsonArray()
        for (i in 0 until mPendingAwards.size) {
            val jsonObject: JsonObject = JsonObject()
            jsonObject.addProperty("tournament_id", tournamentId)
            jsonObject.addProperty("tournament_award_id", mPendingAwards[i].tournamentAwardId)
            jsonObject.addProperty("player_id", mPendingAwards[i].pkPlayerId)
            jsonObject.addProperty("award_text", mPendingAwards[i].awardText)

            jsonArrayRequest.add(jsonObject)
        }
        com.microsoft.clarity.xl.e.b("request $jsonArrayRequest")

        val call = NorviRex.apiService.setTournamentAwards(
            v.m4(this),
            NorviRex.getInstance().accessToken2,
            jsonArrayRequest
        )

        com.microsoft.clarity.d7.a.b("set-tournament-award", call, object : com.microsoft.clarity.d7.n() {
            override fun a(error: ErrorResponse?, status: BaseResponse?) {
                v.b2(progressDialog)
                if (error != null) {
                    com.microsoft.clarity.xl.e.b("err " + error)
                    g.A(this@TournamentHeroesChangeActivityKt, error.message)
                    return
                }

                try {
                    val jsonObjectResponse: JsonObject = status?.getData() as JsonObject
                    com.microsoft.clarity.xl.e.b("JSON DATA:" + jsonObjectResponse.toString())
                    setResult(Activity.RESULT_OK)
                    finish()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })
    }

    /**
     * Without an action bar, this falls back to the Activity title. Otherwise it sets a
     * SpannableString covering the whole title and passes its text and the action bar to v.M.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(
                ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular),
                0,
                s.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.setTitle(s)
            v.M(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * When unsaved awards (mapping id 0) exist, the go-back message goes through v.E3, and only
     * R.id.btnAction leads to v.P. Otherwise v.P is called at once, and super.onBackPressed is
     * never called.
     */
    override fun onBackPressed() {
        if (collectPendingAwards()) {
            val onClick = View.OnClickListener { view ->
                when (view.id) {
                    R.id.btnAction -> {
                        v.P(this@TournamentHeroesChangeActivityKt)
                    }

                }
            }

            v.E3(
                this@TournamentHeroesChangeActivityKt,
                getString(R.string.tournament_awards),
                getString(R.string.msg_tournament_awar_go_back),
                "",
                false,
                3,
                getString(R.string.btn_no_later),
                getString(R.string.btn_try_that),
                onClick,
                false
            )

        } else {
            v.P(this)
        }
    }

    /**
     * The Up item goes through onBackPressed, so the unsaved-award check applies, and the
     * superclass result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Uses the same tag string as fetchTournamentHeroes; the tags of the other requests are
        // not passed here.
        com.microsoft.clarity.d7.a.a("get_tournament_heroes")
    }
}
