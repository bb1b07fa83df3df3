package com.norvirex.norvirex.scorecardedit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerDetail

/**
 * Picks another player of a team for a ball of the scorecard editor (the bowler, a fielder),
 * opened with the team ("teamId"), the match ("match_id") and the player now on the ball
 * ("extra_player", preselected). The team's playing squad of the match comes from the stored
 * match; Done hands the chosen player back as "Selected Player" (with the "position" it was opened
 * with).
 */
class ChangesPlayerActivityKt : BaseActivity() {
    private val players = ArrayList<Player>()
    private var adapter: PlayerSelectionAdapter? = null
    private var selected = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_changes_player)
        title = getString(if (intent.getBooleanExtra("extra_is_bowler_change", false)) R.string.change_player_bowler else R.string.change_player_title)

        val matchId = intent.getIntExtra("match_id", 0)
        val teamId = intent.getIntExtra("teamId", 0)
        val current = intent.getParcelableExtra<PlayerDetail>("extra_player")
        players.addAll(NorviRex.getInstance().databaseHelper.M1(matchId, teamId, "", false))
        selected = players.indexOfFirst { current != null && it.pkPlayerId == current.playerId }

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerPlayers)
        val tvEmpty = findViewById<TextView>(R.id.tvEmpty)
        val btnDone = findViewById<Button>(R.id.btnDone)
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        adapter = PlayerSelectionAdapter(R.layout.raw_change_player, players, this)
        adapter!!.setSelectedPosition(selected)
        recyclerView.adapter = adapter
        recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                selected = position
                adapter!!.setSelectedPosition(position)
                adapter!!.notifyDataSetChanged()
            }
        })
        tvEmpty.visibility = if (players.isEmpty()) View.VISIBLE else View.GONE
        btnDone.setOnClickListener {
            if (selected >= 0 && selected < players.size) {
                val data = Intent()
                data.putExtra("Selected Player", players[selected])
                data.putExtra("position", intent.getIntExtra("position", 0))
                setResult(Activity.RESULT_OK, data)
            }
            finish()
        }
    }
}
