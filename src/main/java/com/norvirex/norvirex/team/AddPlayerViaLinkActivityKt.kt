/*
 * Builds an invite link for a team and lets the user send it, share it through a bottom sheet or
 * copy it to the clipboard. initData reads the Team from the intent, builds the link and writes it
 * into binding.e. The click handlers read team and binding.e's text only when clicked, so they use
 * the link set at creation. The options menu adds an up button and a multilingual item that stays
 * hidden.
 */
package com.norvirex.norvirex.team

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.norvirex.norvirex.BaseActivity2
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.model.Team
import com.microsoft.clarity.o7.l
import com.microsoft.clarity.z6.a
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import java.util.Calendar
import java.util.TimeZone

class AddPlayerViaLinkActivityKt : BaseActivity2() {
    private lateinit var binding: l
    /**
     * Set once in initData; stays null if the intent has no parcelable under the key, and messages
     * then fall back to Kotlin's "null" text for the name.
     */
    private var team: Team? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = l.c(layoutInflater)
        val view = binding.b()
        setContentView(view)

        initData()
        initListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)
        // Hidden right after inflating, so the action_multilang branch below only runs if
        // something shows the item again.
        menu.findItem(R.id.action_multilang).isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_multilang -> v.c3(this)
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initListeners() {
        binding.d.setOnClickListener { view ->
            v.c4(this, null, (getString(R.string.invite_in_team_msg, team?.name, binding.e.text)))
        }

        binding.b.setOnClickListener { view ->
            val shareBottomSheet = ShareBottomSheetFragment.newInstance(null)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "text/plain")
            bundle.putString("dialog_title", "Share via")
            // Same invite text as the other handler: the team name plus the link text read at
            // click time.
            bundle.putString("extra_share_text", (getString(R.string.invite_in_team_msg, team?.name, binding.e.text)))
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Team Invitation")
            bundle.putString("extra_share_content_name", team?.name ?: null)
            shareBottomSheet.arguments = bundle
            shareBottomSheet.show(supportFragmentManager, shareBottomSheet.tag)
        }

        binding.c.setOnClickListener { view ->
            try {
                val clipboard: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // Only the bare link is copied, not the full invite message.
                val clip = ClipData.newPlainText("Copied", binding.e.text.toString())
                clipboard.setPrimaryClip(clip)
                g.G(this, "", "Copied")

            } catch (e: Exception) {
            }
        }
    }

    private fun initData() {
        team = intent.getParcelableExtra("team_name")
        val supportActionBar = supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = (getString(R.string.add_via_team_link))

        var pkTeam = ""
        try {
            // On a null team the safe call yields null, and toString turns it into the string
            // "null", which is what a.d then receives; if a.d throws, pkTeam keeps its empty start
            // value.
            pkTeam = a.d(team?.pk_teamID.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The suffix is epoch milliseconds, which do not depend on the GMT zone, so each creation
        // yields a new link, e.g. .../invite-team/<pkTeam>/1700000000000.
        val url = "https://teams.example/invite-team/" + pkTeam + "/" + Calendar.getInstance(TimeZone.getTimeZone("GMT")).time.getTime()
        binding.e.text = (url)

    }
}
