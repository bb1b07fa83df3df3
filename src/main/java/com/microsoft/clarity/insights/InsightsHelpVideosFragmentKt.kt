/*
 * Holds the newest video list and shows it in a vertical RecyclerView once both the list and the
 * view exist. setVideos keeps the list and rebuilds the adapter when the view is up, and
 * onCreateView builds it from whatever list is held. onDestroyView drops the view, so a later
 * setVideos only keeps the list.
 */
package com.microsoft.clarity.insights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.adapter.InsightsHelpVideoAdapter
import com.norvirex.norvirex.model.YoutubeVideoModel

/**
 * One tab of InsightsHelpVideosActivityKt: the list of help videos the activity hands over with
 * setVideos (the list may come before or after the view is made).
 */
class InsightsHelpVideosFragmentKt : Fragment() {
    /**
     * Empty until setVideos runs, so a view made first shows an empty list.
     */
    private var videos: ArrayList<YoutubeVideoModel> = ArrayList()
    private var rvHelpVideos: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_insights_help_videos, container, false)
        rvHelpVideos = view.findViewById(R.id.rvHelpVideos)
        rvHelpVideos?.layoutManager = LinearLayoutManager(requireContext())
        showVideos()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that showVideos does not reach a destroyed view.
        rvHelpVideos = null
    }

    fun setVideos(videos: ArrayList<YoutubeVideoModel>) {
        this.videos = videos
        showVideos()
    }

    private fun showVideos() {
        val list = rvHelpVideos ?: return
        // A fresh adapter on each call, over the list held at that moment.
        list.adapter = InsightsHelpVideoAdapter(R.layout.raw_insights_help_video, requireContext(), videos)
    }
}
