/*
 * Handles taps on the profile's saved-stories list. Items with a positive typeCode open the story
 * detail screen marked as a saved story. A typeCode of 0 or below opens the current user's yearly
 * innings for the item's type and logs an analytics event.
 */
package com.norvirex.norvirex.user

import android.content.Intent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.story.StoryDetailActivityKt
import com.norvirex.norvirex.yearlyinnings.PlayerYearlyInningsActivityKt
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.z6.v

internal class SavedStoryClickListener(
    private val savedStories: ArrayList<StoryHome>,
    private val activity: UserProfileActivityKt,
) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (savedStories[position].typeCode > 0) {
            var intentAhead: Intent? = null
            // Only typeCodes 1, 2, 3, 4 and 6 build an intent; 5 or any code above 6 leaves
            // intentAhead null, so the tap does nothing.
            when (savedStories[position].typeCode) {
                1, 2, 3, 4, 6 -> {
                    intentAhead = Intent(activity, StoryDetailActivityKt::class.java)
                    // The tapped story is wrapped in a one-element list, so the detail screen
                    // receives just that story.
                    intentAhead.putExtra(
                        "extra_story",
                        arrayListOf(savedStories[position])
                    )
                }
            }
            if (intentAhead != null) {
                intentAhead.putExtra("extra_is_save_story", true)
                activity.startActivity(intentAhead)
                v.e(activity, true)
            }
        } else {
            val intent = Intent(activity, PlayerYearlyInningsActivityKt::class.java)
            val norviRex = NorviRex.getInstance()

            intent.putExtra("playerId", norviRex.currentUser?.userId)
            intent.putExtra("year", savedStories[position].type)
            activity.startActivity(intent)
            v.e(activity, true)

            // The analytics call runs after the screen has started, and any exception from it is
            // only printed.
            try {
                q.a(activity)
                    .b("user_profile_story", "Year", savedStories[position].type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
