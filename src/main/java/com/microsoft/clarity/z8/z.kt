/*
 * Fills the intro page of the yearly stories from the model its host activity holds. It inflates
 * the intro layout and calls v.q3 with the story background and profile photo and their image
 * views. It then sets the name, year and title text, and gives the root view the activity's touch
 * listener. The model is read once in onViewCreated, so the page shows what the activity holds at
 * that moment.
 */
package com.microsoft.clarity.z8

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norvirex.norvirex.R
import com.norvirex.norvirex.yearlyinnings.PlayerYearlyInningsActivityKt
import com.microsoft.clarity.z6.v

/**
 * The first page of the player's year as stories: the story's background, the player's photo and name,
 * the year and the title, from the model the screen has loaded.
 */
class z : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_yearly_innings_intro, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside that activity, or while it has no model, the method returns here, and the page
        // keeps the bare inflated layout with no touch listener.
        val model = (activity as? PlayerYearlyInningsActivityKt)?.getYearlyInningsModel() ?: return
        v.q3(activity, model.storyBg, view.findViewById<ImageView>(R.id.ivIntroBackground), true, true, -1, false, null, "", "")
        v.q3(activity, model.profilePhoto, view.findViewById<ImageView>(R.id.ivIntroPhoto), true, true, -1, false, null, "m", "user_profile/")
        view.findViewById<TextView>(R.id.tvIntroPlayerName).text = model.playerName
        view.findViewById<TextView>(R.id.tvIntroYear).text = model.storyYear
        view.findViewById<TextView>(R.id.tvIntroTitle).text = model.title
        view.setOnTouchListener((activity as PlayerYearlyInningsActivityKt).getTouchListener())
    }
}
