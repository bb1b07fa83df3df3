/*
 * Shows a popup card for one player in the score board: batting or bowling details, a row of stat
 * tiles, an optional list of statements and a button that leads to insights or the pro upgrade.
 * The host ScoreBoardActivity passes match id, role flags and a PlayerStatsData parcel as
 * arguments. onViewCreated reads them, fills the views through bindPlayerData and sets the
 * matching player field on the activity to null. A single five-second story timer runs over the
 * card and pauses while a finger is down; when it finishes, the dialog dismisses itself and calls
 * showPlayerStatsDialog on the activity. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.norvirex.norvirex.scorecard

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.InsightsAlertFragment
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.login.StatesAdapter
import com.norvirex.norvirex.model.PlayerStatsData
import com.microsoft.clarity.o7.t9
import com.microsoft.clarity.z6.v
import com.teresaholfeld.stories.StoriesProgressView

class PlayerStatsDialog : DialogFragment(), StoriesProgressView.StoriesListener{
    /**
     * Filled from the match_id argument, with 0 as the default.
     */
    var matchId: Int = 0
    /**
     * Together with isOut, this chooses the graphic, the subtitle and which activity field is
     * cleared: out batsman uses howToOut, a batsman who is not out uses battingHand, and a bowler
     * uses bowlingType.
     */
    var isBatsman: Boolean = true
    var isOut : Boolean = false
    /**
     * Null until onViewCreated; bindPlayerData dismisses the dialog when this or its playerInfo is
     * null.
     */
    private var playerStats: PlayerStatsData? = null
    /**
     * Set to null in onDestroyView, so the dialog stops holding views once they are gone; the
     * touch listener reaches it through ?. and then does nothing.
     */
    private var binding: t9? = null


    companion object {
        /**
         * Returns a dialog with no arguments; callers must set match_id, isBatsman, extra_is_out
         * and extra_new_player_data first, because onViewCreated uses requireArguments, which
         * throws when no arguments are set.
         */
        fun newInstance(): PlayerStatsDialog {
            return PlayerStatsDialog()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = t9.c(inflater, container, false)
        // dialog!! throws if the fragment runs without a dialog; the transparent background lets
        // the layout's own shape show through.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Pressing anywhere on the card pauses the story timer, and releasing it resumes the
        // timer.
        binding?.b()?.setOnTouchListener(touchListener)
        return binding?.b()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        matchId = requireArguments().getInt("match_id", 0)
        // getBoolean falls back to false, so a missing extra_is_out counts as not out.
        isBatsman = requireArguments().getBoolean("isBatsman")
        isOut = requireArguments().getBoolean("extra_is_out")

        // The horizontal list takes the stat tiles and the vertical list takes the statements;
        // both share touchListener, so a press on either also pauses the timer.
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding?.j?.layoutManager = layoutManager
        val layoutManager2 = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding?.k?.layoutManager = layoutManager2

        binding?.j?.setOnTouchListener(touchListener)
        binding?.k?.setOnTouchListener(touchListener)


        // The parcel may be absent; bindPlayerData then dismisses the dialog.
        playerStats = requireArguments().getParcelable<PlayerStatsData>("extra_new_player_data")


        bindPlayerData()

        // This block runs even when bindPlayerData has just dismissed. The cast throws
        // ClassCastException unless the host is ScoreBoardActivity.
        if (isBatsman == true) {
            if (isOut == true) {
                (activity as ScoreBoardActivity).outBatsman =null
                binding?.c?.setImageResource(R.drawable.out_batsman_graphic)
            } else {
                (activity as ScoreBoardActivity).nextBatsman =null
                binding?.c?.setImageResource(R.drawable.batsman_graphic)
            }
        } else{
            (activity as ScoreBoardActivity).nextBowler =null
            binding?.c?.setImageResource(R.drawable.bowler_graphic)
        }

    }

    /**
     * Commits with commitAllowingStateLoss, so showing the dialog after the host has saved its
     * state does not throw IllegalStateException; any other failure is printed, and the dialog is
     * not shown.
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

    private fun bindPlayerData() {
        // Both checks dismiss the dialog before any view is filled, and the story timer then never
        // starts.
        if (playerStats == null) {
            dialog?.dismiss()
            return
        }
        if (playerStats?.playerInfo == null) {
            dialog?.dismiss()
            return
        }

        // Nothing is filled when the binding is already null.
        binding?.let { item ->

            item.q.text = playerStats?.headerText


            playerStats?.playerInfo?.apply {
                item.o.text = this.playerName
                if (isBatsman == true) {
                    if (isOut == true) {
                        item.p.text = this.howToOut
                    } else {
                        item.p.text = this.battingHand
                    }
                } else{
                    item.p.text = this.bowlingType
                }

                // Footer texts and the button label come from the top-level data, not from
                // playerInfo.
                item.m.text = playerStats?.footerText
                item.n.text = playerStats?.footerText1
                item.b.text = playerStats?.buttonText

                // The photo is loaded only when v.l2 returns false for profilePhoto.
                if (!v.l2(profilePhoto)) {
                    v.q3(
                        activity,
                        profilePhoto,
                        item.d,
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

            val statsAdapter = StatesAdapter(
                activity,
                R.layout.raw_player_match_states,
                playerStats!!.playerStat
            )
            item.j.adapter = statsAdapter

            // An empty statements list hides both the vertical list and the view in i; otherwise
            // both are shown.
            if (playerStats!!.statements.isNotEmpty()) {
                val statsAdapter2 = PlayerMatchStatmentsAdapter(playerStats!!.statements)
                item.k.adapter = statsAdapter2
                item.k.visibility = View.VISIBLE
                item.i.b().visibility = View.VISIBLE
            } else {
                item.i.b().visibility = View.GONE
                item.k.visibility = View.GONE
            }

            // When matchCount is above 1, g is the insights entry and h is hidden; when it is 1 or
            // less, h is used instead. The chosen entry is visible only when the app config
            // exists, isHavingInsights is 1, the user is logged in and currentUser.isPro is 1.
            // Example: matchCount 3 for a logged-in pro user with isHavingInsights 1 shows g and
            // hides h.
            if (playerStats!!.matchCount  > 1) {
                item.g.visibility = if ("1".equals("0", true)) {
                    View.VISIBLE
                }else if ("1".equals("1", true)) {
                    if (NorviRex.getInstance().yourAppConfig != null) {
                        val isHavingInsights = NorviRex.getInstance().yourAppConfig.isHavingInsights

                        if (isHavingInsights != null && isHavingInsights == 1
                                && !NorviRex.getInstance().isUserLoggedOut && NorviRex.getInstance().currentUser.isPro == 1) View.VISIBLE else View.GONE
                    } else
                        View.GONE
                } else {
                    View.GONE
                }
                item.h.visibility = View.GONE

            } else {
                item.g.visibility = View.GONE
                item.h.visibility = if ("1".equals("0", true)) {
                    View.VISIBLE
                }else if ("1".equals("1", true)) {
                    if (NorviRex.getInstance().yourAppConfig != null) {
                        val isHavingInsights = NorviRex.getInstance().yourAppConfig.isHavingInsights

                        if (isHavingInsights != null && isHavingInsights == 1
                                && !NorviRex.getInstance().isUserLoggedOut && NorviRex.getInstance().currentUser.isPro == 1) View.VISIBLE else View.GONE
                    } else
                        View.GONE
                } else {
                    View.GONE
                }
            }

            // The button routes by account state. A logged-out user gets v.T3 with the login
            // message. A pro user on a valid device opens PlayerInsighsActivity. A pro user whose
            // isValidDevice is not 1 gets InsightsAlertFragment while this dialog stays open. A
            // non-pro user opens GoProActivityKt.
            item.b.setOnClickListener {
                if (NorviRex.getInstance().isUserLoggedOut) {
                    v.T3(activity, getString(R.string.please_login_msg), 3, false)
                    return@setOnClickListener
                } else {
                    val user = NorviRex.getInstance().currentUser
                    if (user.isPro == 1) {
                        if (user.isValidDevice == 1) {
                            // Go to insights screen
                            val intent = Intent(activity, PlayerInsighsActivity::class.java)
                            // The !! is safe at this point only because bindPlayerData returned
                            // early when playerInfo was null.
                            intent.putExtra("playerId", playerStats!!.playerInfo!!.playerId)
                            intent.putExtra("pro_from_tag" , "ScoreBoardViewerInsights")
                            startActivity(intent)
                            dialog!!.dismiss()

                        } else {
                            // The alert is shown in the child fragment manager, so it belongs to
                            // this dialog and goes away with it.
                            InsightsAlertFragment.newInstance().apply {
                                setStyle(STYLE_NO_TITLE, 0)
                                isCancelable = true
                            }.show(this@PlayerStatsDialog.childFragmentManager, "fragment_alert")
                        }
                    } else {
                        val intent = Intent(activity, GoProActivityKt::class.java)
                        intent.putExtra("pro_from_tag", "MINI_PROFILE_PRO")
                        intent.putExtra("isProFromType" , "player")
                        startActivity(intent)
                        v.e(activity, true)
                        dialog!!.dismiss()
                    }
                }
            }

            // One story of 5000 ms; when it ends, the listener calls onComplete, which moves on to
            // the next dialog.
            item.l.setStoriesCount(1)
            item.l.setStoryDuration(5000L)
            item.l.setStoriesListener(this)
            item.l.startStories()


        }
    }

    /**
     * The cast throws for any host other than ScoreBoardActivity.
     */
    override fun onComplete() {
        dialog?.dismiss()
        (activity as ScoreBoardActivity).showPlayerStatsDialog()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Left empty: with a single story, there is no previous or next story to move to.
     */
    override fun onPrev() {
    }

    override fun onNext() {
    }

    /**
     * Property initializers run during construction, so this listener already exists when
     * onCreateView and onViewCreated attach it.
     */
    private val touchListener = object : View.OnTouchListener {

        // Only DOWN, UP and CANCEL are consumed. Other actions return false and pass through.
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            com.microsoft.clarity.xl.e.b("event " + event.action)

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding?.l?.pause()
                    return true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    binding?.l?.resume()
                    return true
                }
            }
            return false
        }
    }

    private var currentStory: Int =1
}
