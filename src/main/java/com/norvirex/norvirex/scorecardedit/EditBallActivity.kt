/*
 * Lets the user correct one recorded delivery. An OverBall arrives in the launching intent, is
 * shown with its bowler, both batsmen and run count, and is changed in place. It is then returned
 * with RESULT_OK together with the position and parent position it came with. Extra-type buttons
 * go through btnCommonClick and the run field through a TextWatcher, and both keep the type id,
 * type code, run and extraRun of the ball in step. The bowler picker and the wagon wheel are
 * separate activities whose results come back through onActivityResult, told apart by request
 * code, and the extraTypeId snapshot taken in onCreate decides which buttons are shown for the
 * whole session.
 */
package com.norvirex.norvirex.scorecardedit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.OverBall
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerDetail
import com.norvirex.norvirex.scorecard.WagonWheelActivityKt
import com.microsoft.clarity.databinding.ActivityEditBallBinding
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.Constants
import com.microsoft.clarity.utils.DialogUtils
import com.microsoft.clarity.utils.PreferenceManager

/**
 * Acts as the click listener for every button and card registered in onCreate, so all taps are
 * dispatched through onClick by view id.
 */
class EditBallActivity : BaseActivity(), View.OnClickListener {

    /**
     * Match id read from the intent; it forms part of the per-match preference keys for wide and
     * no-ball settings and is passed on to the player picker and the wagon wheel.
     */
    private var matchId = 0
    /**
     * Echoed back unchanged in the result, together with parentPosition, so the caller can find
     * the ball it sent; it is also handed to the player picker.
     */
    private var position = 0
    private var parentPosition = 0
    /**
     * The delivery being edited; every change is made on this one object, and it is what btnDone
     * returns.
     */
    lateinit var ball: OverBall
    /**
     * bowler, striker and nonStriker are assigned in bindBallDetails from the player IDs stored on
     * the ball, and are assigned again each time that method runs.
     */
    lateinit var bowler: Player
    lateinit var striker: Player
    lateinit var nonStriker: Player
    /**
     * Extra type id captured once in onCreate. Unlike ball.getExtraTypeId(), it is not updated
     * when the user picks another type, so isNonLegalType and updateRunTypeSelection always see
     * the type the ball had when the screen opened.
     */
    private var extraTypeId = 0
    private lateinit var binding: ActivityEditBallBinding

    /**
     * Request codes that let onActivityResult tell a bowler-picker result (2) from a wagon-wheel
     * result (3).
     */
    private val bowlerRequestCode = 2
    private val wagonRequestCode = 3

    /**
     * True until the first click on the first batsman card has been handled in onClick.
     */
    private var initialSelection = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditBallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        matchId = intent.extras?.getInt("match_id") ?: 0
        position = intent.extras?.getInt("position") ?: 0
        parentPosition = intent.extras?.getInt("extra_parent_position") ?: 0
        // The ball extra is required: if it is missing, the non-null assertion throws and the
        // activity cannot open.
        ball = intent.extras?.getParcelable<OverBall>("extra_ball_statistics")!!

        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_edit_ball)
        extraTypeId = ball.getExtraTypeId()

// Show the ball details and the selected extra type
        bindBallDetails()
        // Both calls run before the TextWatcher and the checkbox listener below are attached, so
        // the setText and isChecked calls inside bindBallDetails neither reach the watcher nor
        // overwrite the boundary flag.
        updateRunTypeSelection()

// Set click listeners
        binding.viewBatsman1.root.setOnClickListener(this)
        binding.viewBatsman2.root.setOnClickListener(this)
        binding.cardBowler.setOnClickListener(this)
        binding.ivWagonWheel.setOnClickListener(this)
        binding.btnWideBall.setOnClickListener(this)
        binding.btnNoBall.setOnClickListener(this)
        binding.btnBye.setOnClickListener(this)
        binding.btnLegBye.setOnClickListener(this)
        // After these, the first batsman card is clicked in code. That click goes through onClick,
        // which also calls ball.setEdit(true), so the ball is flagged as edited as soon as the
        // screen opens.
        binding.btnDone.setOnClickListener(this)

// Auto-click player1 card to trigger initial state
        binding.viewBatsman1.root.callOnClick()

// Boundary toggle
        binding.cbBoundry.setOnCheckedChangeListener { buttonView, isChecked ->
            onBoundaryToggled(buttonView, isChecked)
        }

// Extra run input
        binding.etExtraRun.addTextChangedListener(object : TextWatcher {
            // Runs on every edit of the run field once onCreate has finished binding. Besides
            // splitting the number between run and extraRun, it drives the no-ball sub-type radios
            // and the boundary checkbox. Example: with type 7, typing 6 gives extraRun 6 and run
            // 0, and it shows both the radios and the checkbox, because 6 is a boundary value. An
            // empty field hides both and clears the boundary flag, but leaves run and extraRun at
            // their last values.
            override fun afterTextChanged(s: Editable) {
                if (!AppUtils.isEmptyString(binding.etExtraRun.text.toString())) {
                    val extraRun = binding.etExtraRun.text.toString().toInt()

                    // Runs typed for extra types other than 2 and 10 go into extraRun and run is
                    // set to zero. For a plain ball and types 2 and 10 the reverse applies. This
                    // keeps exactly one of the two fields non-zero, which the wagon wheel run in
                    // onClick depends on.
                    if (ball.getExtraTypeId() > 0 && ball.getExtraTypeId() != 2 && ball.getExtraTypeId() != 10) {
                        ball.setExtraRun(extraRun)
                        ball.setRun(0)
                    } else {
                        ball.setRun(extraRun)
                        ball.setExtraRun(0)
                    }

                    // The bye or leg-bye split of a no-ball needs scored runs, so the radio group
                    // appears only for the no-ball family (2, 6, 7, 10, 11, 12) and only while the
                    // typed value is above zero.
                    if (extraRun != 0) {
                        if (ball.getExtraTypeId() == 2 ||
                            ball.getExtraTypeId() == 6 ||
                            ball.getExtraTypeId() == 7 ||
                            ball.getExtraTypeId() == 10 ||
                            ball.getExtraTypeId() == 11 ||
                            ball.getExtraTypeId() == 12
                        ) {
                            binding.rgExtraRunOptions.visibility = View.VISIBLE
                        }

                        // Only 4 or 6 can be marked as a boundary. Any other value hides the
                        // checkbox and resets the stored flag, so typing 5 after 4 unticks a
                        // ticked box.
                        if (extraRun == 4 || extraRun == 6) {
                            binding.cbBoundry.visibility = View.VISIBLE
                        } else {
                            ball.setBoundry(0)
                            binding.cbBoundry.visibility = View.GONE
                            binding.cbBoundry.isChecked = false
                        }
                    } else {
                        // Zero runs undo everything the non-zero branch may have shown, including
                        // the radios, so a no-ball then falls back to its plain code in
                        // getNoBallCode.
                        binding.cbBoundry.visibility = View.GONE
                        binding.cbBoundry.isChecked = false
                        ball.setBoundry(0)
                        binding.rgExtraRunOptions.visibility = View.GONE
                        binding.rbTypeLegBye.isChecked = false
                        binding.rbTypeBye.isChecked = false
                        binding.rbTypeNoBall.isChecked = false
                    }
                } else {
                    ball.setBoundry(0)
                    binding.cbBoundry.visibility = View.GONE
                    binding.cbBoundry.isChecked = false
                    binding.rgExtraRunOptions.visibility = View.GONE
                    binding.rbTypeLegBye.isChecked = false
                    binding.rbTypeBye.isChecked = false
                    binding.rbTypeNoBall.isChecked = false
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Marks a batsman card as chosen. The view must be a CardView containing imgSelected and
     * cvSelectedBackground, otherwise the cast or the lookups fail. Besides the colour, the
     * elevation of 10 against 4 in unhighlightCard separates the two cards visually.
     */
    fun highlightCard(card: View) {
        val cardView = card as CardView
        cardView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.green_background_color))
        card.findViewById<View>(R.id.imgSelected).visibility=View.VISIBLE
        card.findViewById<View>(R.id.cvSelectedBackground).visibility=View.VISIBLE
        cardView.cardElevation=10f
    }

    /**
     * Reverses highlightCard; onClick always calls the two as a pair, so exactly one card looks
     * selected.
     */
    fun unhighlightCard(card: View) {
        val cardView = card as CardView
        cardView.setCardBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
        card.findViewById<View>(R.id.imgSelected).visibility=View.GONE
        card.findViewById<View>(R.id.cvSelectedBackground).visibility=View.GONE
        cardView.cardElevation=4f
    }

    /**
     * Fills the whole screen from the ball and also assigns bowler, striker and nonStriker, so it
     * must run before any click handler reads those fields. It is called from onCreate and again
     * after a bowler change.
     */
    fun bindBallDetails() {
        binding.tvBall.text = ball.getBall()

        val words = ArrayList<String>()
        ball.getBowlerName()?.let { words.add(it) }
        ball.getBatsmanName()?.let { words.add(it) }

        binding.tvBallDetail.text = AppUtils.highlightText(
            this,
            getString(R.string.ball_detail, ball.getBowlerName(), ball.getBatsmanName()),
            words
        )

        // Which run field is shown follows the same split as the TextWatcher: plain balls and
        // no-ball types 2 and 10 keep runs in run, and every other extra type keeps them in
        // extraRun.
        if (ball.getExtraTypeId() == 0
            || ball.getExtraTypeId() == 2
            || ball.getExtraTypeId() == 10
        ) {
            binding.tvExtraRuns.text = "${ball.getRun()} Runs"
            // When this runs again after a bowler change, the watcher is already attached, so this
            // setText passes the value through it and re-applies the run split and the widget
            // visibility.
            binding.etExtraRun.setText(ball.getRun().toString())
        } else {
            binding.tvExtraRuns.text = "${ball.getExtraRun()} Runs"
            binding.etExtraRun.setText(ball.getExtraRun().toString())
        }

        if (ball.isBoundry() == 1) {
            binding.cbBoundry.visibility = View.VISIBLE
            binding.cbBoundry.isChecked = true
        } else {
            binding.cbBoundry.visibility = View.GONE
            binding.cbBoundry.isChecked = false
        }

        // Only one pair of extra buttons is ever visible: wide and no-ball for a ball that opened
        // as a non-legal type, bye and leg bye otherwise. Because isNonLegalType reads the
        // snapshot, switching types does not swap the pair.
        if (isNonLegalType()) {
            binding.btnBye.visibility = View.GONE
            binding.btnLegBye.visibility = View.GONE
        } else {
            binding.btnWideBall.visibility = View.GONE
            binding.btnNoBall.visibility = View.GONE
        }

        val db = NorviRex.getInstance().databaseHelper
        // The player IDs on the ball are asserted non-null. bowler is assigned again here, so a
        // bowler chosen in the picker is shown after onActivityResult rebinds.
        bowler = db.D1(ball.getBowlerPlayerID()!!)
        binding.tvBowler.text = bowler.getName()
        if (bowler.getPhoto() == null) {
            binding.imgBowler.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            // A null photo uses the local placeholder; otherwise the same loadImage arguments are
            // used for all three player images.
            AppUtils.loadImage(
                this,
                bowler.getPhoto(),
                binding.imgBowler,
                true,
                true,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
        }

        // striker and nonStriker hold the pair as stored on the ball when this runs; the
        // batsman-card handlers write IDs and names back to the ball from these fields.
        striker = db.D1(ball.getSbPlayerID()!!)
        binding.viewBatsman1.tvTitle.text = striker.getName()
        if (striker.getPhoto() == null) {
            binding.viewBatsman1.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            AppUtils.loadImage(
                this,
                striker.getPhoto(),
                binding.viewBatsman1.imgPlayer,
                true,
                true,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
        }

        nonStriker = db.D1(ball.getNsbPlayerID()!!)
        binding.viewBatsman2.tvTitle.text = nonStriker.getName()
        if (nonStriker.getPhoto() == null) {
            binding.viewBatsman2.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            AppUtils.loadImage(
                this,
                nonStriker.getPhoto(),
                binding.viewBatsman2.imgPlayer,
                true,
                true,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
        }
    }

    /**
     * Restores the button highlight for the type the ball opened with, using the extraTypeId
     * snapshot. Wide ids 1 and 9 share one button, and six no-ball ids share the no-ball button.
     * For the no-ball family, the sub-type radio is restored only when runs were scored, which
     * matches the rule in the TextWatcher. Example: type 11 with 2 runs selects the no-ball
     * button, shows the radios and checks leg bye.
     */
    fun updateRunTypeSelection() {
        when (extraTypeId) {
            4 -> {
                binding.btnBye.isSelected = true
                binding.btnBye.setBackgroundResource(R.color.win_team)
            }
            3 -> {
                binding.btnLegBye.isSelected = true
                binding.btnLegBye.setBackgroundResource(R.color.win_team)
            }
            1, 9 -> {
                binding.btnWideBall.isSelected = true
                binding.btnWideBall.setBackgroundResource(R.color.win_team)
            }
            2,
            10,
            7,
            6,
            12,
            11 -> {
                binding.btnNoBall.isSelected = true
                binding.btnNoBall.setBackgroundResource(R.color.win_team)
                if (ball.getRun() > 0 || ball.getExtraRun() > 0) {
                    binding.rgExtraRunOptions.visibility = View.VISIBLE
                    when (extraTypeId) {
                        7,
                        12 ->
                            binding.rbTypeBye.isChecked = true

                        6,
                        11 ->
                            binding.rbTypeLegBye.isChecked = true

                        else -> binding.rbTypeNoBall.isChecked = true
                    }
                }
            }
        }
    }

    /**
     * Handles the four extra-type buttons. It first clears every selected state and the sub-type
     * radios, then either removes the tapped type or applies it. Removing sets the ball back to no
     * extra (id 0, empty code, zero type run), moves any typed runs into run and returns early.
     * Applying sets code, id and type run, then moves the typed runs into whichever field the new
     * type uses.
     */
    fun btnCommonClick(view: View) {
        binding.btnWideBall.isSelected = false
        binding.btnNoBall.isSelected = false
        binding.btnBye.isSelected = false
        binding.btnLegBye.isSelected = false
        binding.rgExtraRunOptions.visibility = View.GONE
        binding.rgExtraRunOptions.clearCheck()
        binding.rbTypeBye.isChecked = false
        binding.rbTypeLegBye.isChecked = false
        binding.rbTypeNoBall.isChecked = false

        when (view.id) {
            R.id.btnWideBall -> {
                // The removal branch needs the ball to be a wide now and the opening type, read
                // from the snapshot, to be legal. Otherwise the tap applies a wide again.
                if (isWideType(ball.getExtraTypeId()) && !isNonLegalType()) {
                    binding.btnWideBall.setBackgroundResource(R.drawable.score_out_selector)
                    ball.setExtraTypeRun(0)
                    ball.setExtraTypeId(0)
                    ball.setExtraTypeCode("")
                    if (!AppUtils.isEmptyString(binding.etExtraRun.text.toString())) {
                        val extraRuns = binding.etExtraRun.text.toString().toInt()
                        ball.setRun(extraRuns)
                        ball.setExtraRun(0)
                    }
                    return
                } else {
                    binding.btnWideBall.isSelected = true
                }

                // The legal-wide code is used only when the ball counts and the preference for
                // this match is set. The id is then looked up from the chosen code, so code and id
                // stay paired.
                if (ball.isCountBall() == 1
                    && PreferenceManager.getPreferences(
                        NorviRex.getInstance().applicationContext,
                        Constants.PREFERENCE_NAME
                    ).getBoolean("pref_wide_ball_legal_ball-$matchId", false)
                ) {
                    ball.setExtraTypeCode("WD-L")
                } else {
                    ball.setExtraTypeCode("WD")
                }

                ball.setExtraTypeId(NorviRex.ExtraTypes.getExtraTypeIdByCode(ball.getExtraTypeCode()))

                // The type run comes from the per-match wide setting and is 0 when that setting
                // was never saved.
                ball.setExtraTypeRun(
                    PreferenceManager.getPreferences(
                        NorviRex.getInstance().applicationContext,
                        Constants.PREFERENCE_NAME
                    ).getInt("pref_wide_ball_runs-$matchId", 0)
                )

                // Wide runs are stored as extraRun with run set to zero; for example, typing 1
                // gives extraRun 1 and run 0.
                if (!AppUtils.isEmptyString(binding.etExtraRun.text.toString())) {
                    val extraRuns = binding.etExtraRun.text.toString().toInt()
                    ball.setExtraRun(extraRuns)
                    ball.setRun(0)
                }

                binding.btnWideBall.setBackgroundResource(R.color.win_team)
                binding.btnNoBall.setBackgroundResource(R.drawable.score_out_selector)
                binding.btnBye.setBackgroundResource(R.drawable.score_out_selector)
                binding.btnLegBye.setBackgroundResource(R.drawable.score_out_selector)
            }

            R.id.btnNoBall -> {
                if (isNoBallType(ball.getExtraTypeId()) && !isNonLegalType()) {
                    binding.btnNoBall.setBackgroundResource(R.drawable.score_out_selector)
                    ball.setExtraTypeRun(0)
                    ball.setExtraTypeId(0)
                    ball.setExtraTypeCode("")
                    if (!AppUtils.isEmptyString(binding.etExtraRun.text.toString())) {
                        val extraRuns = binding.etExtraRun.text.toString().toInt()
                        ball.setRun(extraRuns)
                        ball.setExtraRun(0)
                    }
                    return
                } else {
                    // When runs were typed, the plain no-ball radio is pre-checked, so
                    // getNoBallCode below picks the plain code. The radios were cleared at the top
                    // of this method, so without runs the else branch there gives the same result.
                    val extraRuns = if (!AppUtils.isEmptyString(binding.etExtraRun.text.toString())) {
                        binding.etExtraRun.text.toString().toInt()
                    } else 0

                    if (extraRuns > 0) {
                        binding.rgExtraRunOptions.visibility = View.VISIBLE
                        binding.rbTypeNoBall.isChecked = true
                    }

                    binding.btnNoBall.isSelected = true
                }

                val preferences = PreferenceManager.getPreferences(
                    NorviRex.getInstance().applicationContext,
                    Constants.PREFERENCE_NAME
                )

                ball.setExtraTypeRun(
                    preferences.getInt("pref_no_ball_runs-$matchId", 0)
                )
                // Code and id come from the same radio state and count flag, so they always form
                // one of the pairs NB/2, NB-L/10, NB-B/7, NB-B-L/12, NB-LB/6 or NB-LB-L/11.
                ball.setExtraTypeCode(getNoBallCode(ball))
                ball.setExtraTypeId(getNoBallTypeId(ball))

                // After a fresh no-ball tap the id is 2 or 10, so typed runs go to run. Example: a
                // counted ball with 3 typed gives NB-L, id 10, run 3 and extraRun 0.
                if (!AppUtils.isEmptyString(binding.etExtraRun.text.toString())) {
                    val extraRuns = binding.etExtraRun.text.toString().toInt()
                    if (ball.getExtraTypeId() == 2 ||
                        ball.getExtraTypeId() == 10
                    ) {
                        ball.setExtraRun(0)
                        ball.setRun(extraRuns)
                    } else {
                        ball.setExtraRun(extraRuns)
                        ball.setRun(0)
                    }
                }

                binding.btnWideBall.setBackgroundResource(R.drawable.score_out_selector)
                binding.btnNoBall.setBackgroundResource(R.color.win_team)
                binding.btnBye.setBackgroundResource(R.drawable.score_out_selector)
                binding.btnLegBye.setBackgroundResource(R.drawable.score_out_selector)
            }

            R.id.btnBye -> {
                // Bye and leg bye compare only against the ball's current id, so a second tap on
                // the same button always removes the extra.
                if (ball.getExtraTypeId() == 4) {
                    binding.btnBye.setBackgroundResource(R.drawable.score_out_selector)
                    ball.setExtraTypeRun(0)
                    ball.setExtraTypeId(0)
                    ball.setExtraTypeCode("")
                    if (!AppUtils.isEmptyString(binding.etExtraRun.text.toString())) {
                        val extraRuns = binding.etExtraRun.text.toString().toInt()
                        ball.setRun(extraRuns)
                        ball.setExtraRun(0)
                    }
                    return
                } else {
                    binding.btnBye.isSelected = true
                }

                // Bye uses fixed values rather than a preference: code B, id 4 and no type run,
                // and any typed runs move into extraRun.
                ball.setExtraTypeCode("B")
                ball.setExtraTypeId(4)
                ball.setExtraTypeRun(0)

                if (!AppUtils.isEmptyString(binding.etExtraRun.text.toString())) {
                    val extraRuns = binding.etExtraRun.text.toString().toInt()
                    ball.setExtraRun(extraRuns)
                    ball.setRun(0)
                }

                binding.btnWideBall.setBackgroundResource(R.drawable.score_out_selector)
                binding.btnNoBall.setBackgroundResource(R.drawable.score_out_selector)
                binding.btnBye.setBackgroundResource(R.color.win_team)
                binding.btnLegBye.setBackgroundResource(R.drawable.score_out_selector)
            }

            R.id.btnLegBye -> {
                if (ball.getExtraTypeId() == 3) {
                    binding.btnLegBye.setBackgroundResource(R.drawable.score_out_selector)
                    ball.setExtraTypeRun(0)
                    ball.setExtraTypeId(0)
                    ball.setExtraTypeCode("")
                    if (!AppUtils.isEmptyString(binding.etExtraRun.text.toString())) {
                        val extraRuns = binding.etExtraRun.text.toString().toInt()
                        ball.setRun(extraRuns)
                        ball.setExtraRun(0)
                    }
                    return
                } else {
                    binding.btnLegBye.isSelected = true
                }

                // Leg bye mirrors bye with code LB and id 3.
                ball.setExtraTypeCode("LB")
                ball.setExtraTypeId(3)
                ball.setExtraTypeRun(0)

                if (!AppUtils.isEmptyString(binding.etExtraRun.text.toString())) {
                    val extraRuns = binding.etExtraRun.text.toString().toInt()
                    ball.setExtraRun(extraRuns)
                    ball.setRun(0)
                }

                binding.btnWideBall.setBackgroundResource(R.drawable.score_out_selector)
                binding.btnNoBall.setBackgroundResource(R.drawable.score_out_selector)
                binding.btnBye.setBackgroundResource(R.drawable.score_out_selector)
                binding.btnLegBye.setBackgroundResource(R.color.win_team)
            }
        }
    }

    /**
     * Only RESULT_OK with data is handled; a cancelled picker or wagon wheel leaves the ball
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == bowlerRequestCode) {
                val bundle = data?.extras
                val player = bundle?.getParcelable<Player>("Selected Player")
                // A missing player leaves the bowler ID and name as they were, but the screen is
                // still rebound.
                if (player != null) {
                    ball.setBowlerPlayerID(player.getPkPlayerId())
                    ball.setBowlerName(player.getName())
                }
                bindBallDetails()
            } else if (requestCode == wagonRequestCode) {
                val wagonAngle = data?.extras?.getDouble("extra_wagon_angle") ?: 0.0
                val wagonPercentage = data?.extras?.getDouble("extra_wagon_percentage") ?: 0.0
                val fielderPlayerId = data?.extras?.getInt("playerId") ?: 0
                val rsPlayerId = data?.getIntExtra("rs_playerId", 0) ?: 0
                val savedRun = data?.getIntExtra("runs_saved", 0) ?: 0
                val rmPlayerId = data?.getIntExtra("rm_playerId", 0) ?: 0
                val missedRun = data?.getIntExtra("runs_missed", 0) ?: 0

                // Splits the angle into eight 45-degree sectors numbered from 1. Example: 100
                // degrees gives 100 / 45 + 1 = 3.22, truncated to 3; 360 degrees gives 9, which is
                // clamped to 8; an angle of 0 or less gives 0, meaning no sector.
                var wagonPart = if (wagonAngle > 0) {
                    (wagonAngle / 45 + 1).toInt()
                } else 0

                if (wagonPart > 8) wagonPart = 8

                // Percentage and angle are truncated to whole numbers when stored. Absent extras
                // leave the fielder, run-saved and run-missed player IDs and their run counts at
                // 0.
                ball.setWagonPercentage(wagonPercentage.toInt())
                ball.setWagonDegrees(wagonAngle.toInt())
                ball.setWagonPart(wagonPart)
                ball.setDcPlayerId(fielderPlayerId)
                ball.setFkRSPlayerID(rsPlayerId)
                ball.setFkRMPlayerID(rmPlayerId)
                ball.setSavedRuns(savedRun)
                ball.setMissedRuns(missedRun)
            }
        }
    }

    /**
     * Single dispatch point for every registered view; a null view throws on the assertion.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btnWideBall, R.id.btnNoBall, R.id.btnBye, R.id.btnLegBye -> {
                btnCommonClick(view)
            }
            R.id.viewBatsman1, R.id.viewBatsman2 -> {
                // Every batsman-card tap, including the automatic one from onCreate, marks the
                // ball as edited.
                ball.setEdit(true)
                if (view.id == R.id.viewBatsman1) {
                    highlightCard(binding.viewBatsman1.root) // Highlight striker (player1)
                    unhighlightCard(binding.viewBatsman2.root) // Deselect non-striker (player2)
                    // onCreate calls callOnClick on this card to draw the starting highlight. That
                    // first call must not rewrite the batsmen, so the flag skips the write once and
                    // is then cleared. Later clicks restore the original striker pairing.
                    if (!initialSelection) {
                        ball.setSbPlayerID(striker.getPkPlayerId())
                        ball.setNsbPlayerID(nonStriker.getPkPlayerId())
                        ball.setBatsmanName(striker.getName())
                        ball.setBatsmanBName(nonStriker.getName())
                    }
                    initialSelection = false
                } else if (view.id == R.id.viewBatsman2) {
                    highlightCard(binding.viewBatsman2.root) // Highlight non-striker (player2)
                    unhighlightCard(binding.viewBatsman1.root) // Deselect striker (player1)
                    // Card two makes the second batsman the striker on the ball. The swap is built
                    // from the striker and nonStriker fields rather than from the ball, so
                    // repeated taps on either card give the same result each time.
                    assignBatsmenToBall()
                }
            }
            R.id.cardBowler -> {
                ball.setEdit(true)
                // The current bowler is sent to the picker with the opposing team id and the
                // bowler-change flag; the choice returns under bowlerRequestCode.
                val player = PlayerDetail(bowler.getName(), bowler.getPkPlayerId())
                val intentPlayer = Intent(this, ChangesPlayerActivityKt::class.java)
                    .putExtra("extra_player", player)
                    .putExtra("teamId", ball.getOppositeTeamId())
                    .putExtra("match_id", matchId)
                    .putExtra("extra_is_bowler_change", true)
                    .putExtra("position", position)
                startActivityForResult(intentPlayer, bowlerRequestCode)
            }
            R.id.btnDone -> {
                // Bye and leg bye keep their runs in extraRun, so zero there means no runs were
                // entered for them. In that case the screen stays open and focus returns to the
                // run field.
                val isExtraRunZero = ball.getExtraRun() == 0
                val isByeOrLegByeExtra =
                    ball.getExtraTypeId() == 4 ||
                            ball.getExtraTypeId() == 3

                if (isByeOrLegByeExtra && isExtraRunZero) {
                    val strMessage = getString(R.string.bye_run_non_zero)
                    DialogUtils.showMessage(this, strMessage)
                    binding.etExtraRun.requestFocus()
                    binding.etExtraRun.isFocusable = true
                } else {
                    // If extraTypeId is NO_BALL or related types
                    if (ball.getExtraTypeId() == 2 ||
                        ball.getExtraTypeId() == 6 ||
                        ball.getExtraTypeId() == 7 ||
                        ball.getExtraTypeId() == 10 ||
                        ball.getExtraTypeId() == 11 ||
                        ball.getExtraTypeId() == 12
                    ) {
                        // Set the correct No Ball code based on the extra run option
                        ball.setExtraTypeCode(getNoBallCode(ball))

                        // Set the correct No Ball type ID based on the extra run option
                        ball.setExtraTypeId(getNoBallTypeId(ball))

                        // Check if extra run input is empty or not
                        if (!AppUtils.isEmptyString(binding.etExtraRun.getText().toString())) {
                            // Get the extra run value from the input field
                            val extraRuns = binding.etExtraRun.getText().toString().toInt()

                            // Assign the runs to either extraRun or run based on the no ball type
                            if (ball.getExtraTypeId() == 2 ||
                                ball.getExtraTypeId() == 10
                            ) {
                                // If it's a regular No Ball or No Ball with count ball
                                ball.setExtraRun(0)
                                // The no-ball code and id are recomputed at Done from the radio
                                // state. The radios have no listener in this activity, so a
                                // sub-type picked there reaches the ball only here. Example:
                                // rbTypeBye checked on a non-counted ball with 2 runs gives NB-B,
                                // id 7, extraRun 2 and run 0.
                                ball.setRun(extraRuns)
                            } else {
                                // If it's one of the Bye combinations
                                ball.setExtraRun(extraRuns)
                                ball.setRun(0)
                            }

                            // Fewer than four runs cannot be a boundary
                            if (extraRuns < 4) {
                                // Only values below 4 clear the flag; 4 or more keeps whatever the
                                // checkbox set.
                                ball.setBoundry(0)
                            }
                        }
                    }
                    // The edited ball is returned with the same position and parentPosition it
                    // arrived with, so the caller can replace its entry.
                    ball.setEdit(true)
                    val intent = Intent()
                    intent.putExtra("extra_ball_statistics", ball)
                    intent.putExtra("position", position)
                    intent.putExtra("extra_parent_position", parentPosition)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            R.id.ivWagonWheel -> {
                // A fielder name is looked up only for a positive fielder id; otherwise an empty
                // PlayerDetail with id 0 is sent.
                val fielderPlayerId = ball.getDcPlayerId()!!
                val player = if (fielderPlayerId > 0) {
                    val playerName = NorviRex.getInstance().databaseHelper
                        .getPlayerNameFromId(ball.getDcPlayerId()!!)
                    PlayerDetail(playerName, fielderPlayerId)
                } else {
                    PlayerDetail("", 0)
                }

                // The run passed to the wheel is extraRun when it is positive, otherwise run,
                // which relies on the split kept by the TextWatcher and btnCommonClick. The
                // boundary flag is sent as true only when the stored value is 1.
                val intent = Intent(this, WagonWheelActivityKt::class.java)
                    .putExtra("match_id", matchId)
                    .putExtra("striker", striker)
                    .putExtra(
                        "extra_wagon_run",
                        if (ball.getExtraRun() > 0) "${ball.getExtraRun()}" else "${ball.getRun()}"
                    )
                    .putExtra(
                        "wagon_is_boundary",
                        ball.isBoundry() != null && ball.isBoundry() == 1
                    )
                    .putExtra("extra_ball_statistics", ball)
                    .putExtra("extra_player", player)
                    .putExtra("teamId", ball.getOppositeTeamId())
                    .putExtra("extra_is_bowler_change", false)
                    .putExtra("extra_fielder_change", true)

                startActivityForResult(intent, wagonRequestCode)
            }
        }
    }

    /**
     * Up navigation finishes without calling setResult, so the caller gets the default cancelled
     * result and none of the edits made here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    fun assignBatsmenToBall() {
        // Assign player1 (now in viewBatsman1) as non-striker and player2 (viewBatsman2) as striker
        ball.setSbPlayerID(nonStriker.getPkPlayerId())
        ball.setNsbPlayerID(striker.getPkPlayerId())

        // Assign names accordingly
        ball.setBatsmanName(nonStriker.getName())
        ball.setBatsmanBName(striker.getName())
    }


    /**
     * Wide ids are 1 and 9; btnCommonClick passes in the ball's current id.
     */
    fun isWideType(extraTypeId: Int): Boolean {
        return extraTypeId == 1 ||
                extraTypeId == 9
    }

    /**
     * Reads the snapshot field, not the ball. The set covers both wide ids and all six no-ball
     * ids, while bye (4) and leg bye (3) are outside it.
     */
    fun isNonLegalType(): Boolean {
        return extraTypeId == 1 ||
                extraTypeId == 2 ||
                extraTypeId == 6 ||
                extraTypeId == 7 ||
                extraTypeId == 9 ||
                extraTypeId == 10 ||
                extraTypeId == 11 ||
                extraTypeId == 12
    }

    /**
     * Same no-ball set as the lists in the TextWatcher and btnDone, but checked against whatever
     * id is passed in.
     */
    fun isNoBallType(extraTypeId: Int): Boolean {
        return extraTypeId == 2 ||
                extraTypeId == 6 ||
                extraTypeId == 7 ||
                extraTypeId == 10 ||
                extraTypeId == 11 ||
                extraTypeId == 12
    }

    /**
     * The checked radio picks the sub-type and isCountBall adds the L suffix. When no radio is
     * checked, including while the group is hidden, the plain no-ball code results.
     */
    fun getNoBallCode(ball: OverBall): String {
        return when {
            binding.rbTypeBye.isChecked -> {
                if (ball.isCountBall() == 1) "NB-B-L" else "NB-B"
            }
            binding.rbTypeLegBye.isChecked -> {
                if (ball.isCountBall() == 1) "NB-LB-L" else "NB-LB"
            }
            else -> {
                if (ball.isCountBall() == 1) "NB-L" else "NB"
            }
        }
    }

    /**
     * Must return the id that matches getNoBallCode for the same state, since callers write both
     * to the ball together.
     */
    fun getNoBallTypeId(ball: OverBall): Int {
        return when {
            binding.rbTypeBye.isChecked -> if (ball.isCountBall() == 1) 12 else 7
            binding.rbTypeLegBye.isChecked -> if (ball.isCountBall() == 1) 11 else 6
            else -> if (ball.isCountBall() == 1) 10 else 2
        }
    }

    /**
     * The only place the boundary flag is set to 1; every other path only clears it.
     */
    private fun onBoundaryToggled(buttonView: CompoundButton, isChecked: Boolean) {
        ball.setBoundry(if (isChecked) 1 else 0)
    }

}
