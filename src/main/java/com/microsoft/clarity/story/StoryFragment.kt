package com.microsoft.clarity.story

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.story.StoryDetailActivityKt
import com.microsoft.clarity.z6.v
import org.json.JSONObject

/**
 * One story page of the stories screen (StoryDetailActivityKt), for the story in "extra_story": its
 * picture, its title and its text from the story's data. Once the page is shown (onPageSelected) it
 * stays for the story's time, then the screen goes on to the next story.
 */
open class StoryFragment : Fragment() {

    private val handler = Handler(Looper.getMainLooper())
    private val next = Runnable { (activity as? StoryDetailActivityKt)?.onComplete() }

    protected val story: StoryHome?
        @Suppress("DEPRECATION")
        get() = arguments?.getParcelable("extra_story")

    /** The story's data as JSON; empty when it holds none or no JSON. */
    protected fun storyData(): JSONObject = try {
        JSONObject(story?.data.orEmpty())
    } catch (e: Exception) {
        JSONObject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_story_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = storyData()
        view.findViewById<TextView>(R.id.tvStoryPageTitle).text = data.optString("title", story?.type.orEmpty())
        view.findViewById<TextView>(R.id.tvStoryPageText).text = data.optString("description")
        v.q3(activity, pictureUrl(data), view.findViewById<ImageView>(R.id.ivStoryPagePicture), true, true, -1, false, null, "", "")
        (activity as? StoryDetailActivityKt)?.hideProgressBar()
    }

    /** The picture the page shows: the story's icon. */
    protected open fun pictureUrl(data: JSONObject): String? = story?.icon

    /** Starts the page's time; the screen moves on when it is over. */
    fun onPageSelected() {
        handler.removeCallbacks(next)
        handler.postDelayed(next, STORY_MILLIS)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(next)
    }

    companion object {
        const val STORY_MILLIS = 5000L
    }
}
