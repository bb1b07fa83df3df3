/*
 * Lists a match's video streams from the fragment's arguments in a RecyclerView built in code, and
 * opens a tapped stream in an outside app. The stream's Facebook link is used unless v.l2 holds
 * for it; otherwise a YouTube watch link is built from the streaming id.
 */
package com.microsoft.clarity.video;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StreamDetails;
import com.norvirex.norvirex.scorecard.MatchYoutubeVideAdapter;

import java.util.ArrayList;

/**
 * One tab of a match's video streams (MatchYoutubeVideosActivity: official or unofficial): the
 * streams of the argument "extra_video_ids"; a tap opens the stream (its Facebook link, else its
 * YouTube video) in the app that plays it.
 */
public class YoutubeVideosFragment extends Fragment {
    /**
     * The adapter and the tap listener share this list, so a tapped position indexes the same rows
     * the adapter shows.
     */
    private final ArrayList<StreamDetails> streams = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Null when there are no arguments or no list under the key, which leaves the tab empty.
        ArrayList<StreamDetails> list = getArguments() != null ? getArguments().getParcelableArrayList("extra_video_ids") : null;
        // Cleared because the fragment instance outlives its view; without this, each recreated
        // view would append the streams again.
        streams.clear();
        if (list != null) {
            streams.addAll(list);
        }
        recyclerView.setAdapter(new MatchYoutubeVideAdapter(getActivity(), streams, R.layout.raw_video_streams, false));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                openStream(streams.get(position));
            }
        });
        return recyclerView;
    }

    private void openStream(StreamDetails stream) {
        String url = !v.l2(stream.getFacebookUrl()) ? stream.getFacebookUrl()
                : "https://www.youtube.com/watch?v=" + stream.getStreamingUrl();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
