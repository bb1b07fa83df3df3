package com.norvirex.norvirex.videoanalysis;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.VideoAnalysisModelKt;
import com.norvirex.norvirex.scorecard.VideoNameDialogFragment;
import com.microsoft.clarity.n7.g0;
import com.microsoft.clarity.z6.g;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The videos kept for analysis (the video_analysis table), newest first. A video is added by
 * picking the team (batch) it belongs to and its players in SelectTeamActivity, then the video
 * file, then its title in VideoNameDialogFragment, which hands it to onVideoNameEntered. The rows
 * (VideoAnalysisAdapter) show each video's thumbnail and upload state; the user's own can be deleted.
 */
public class VideoAnalysisActivity extends BaseActivity {

    public static final int REQUEST_SELECT_TEAM = 11;
    public static final int REQUEST_PICK_VIDEO = 12;

    public RecyclerView rvVideos;
    public TextView tvEmpty;
    public TextView tvSelectedTeam;
    public Button btnSelectTeam;
    public Button btnAddVideo;

    public final ArrayList<VideoAnalysisModelKt> videos = new ArrayList<>();
    public BaseQuickAdapter<VideoAnalysisModelKt, BaseViewHolder> videoAdapter;
    public Team selectedTeam;
    public ArrayList<Player> selectedPlayers;
    public Uri pickedVideo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_analysis);
        setTitle(getString(R.string.video_analysis_title));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        rvVideos = findViewById(R.id.rvVideos);
        tvEmpty = findViewById(R.id.tvEmpty);
        tvSelectedTeam = findViewById(R.id.tvSelectedTeam);
        btnSelectTeam = findViewById(R.id.btnSelectTeam);
        btnAddVideo = findViewById(R.id.btnAddVideo);

        rvVideos.setLayoutManager(new LinearLayoutManager(this));
        VideoAnalysisAdapter adapter = new VideoAnalysisAdapter() {
            {
                mLayoutResId = R.layout.raw_video_analysis;
            }
        };
        if (NorviRex.getInstance().getCurrentUser() != null) {
            adapter.setCurrentUserId(NorviRex.getInstance().getCurrentUser().getUserId());
        }
        adapter.setNewData(videos);
        videoAdapter = adapter;
        rvVideos.setAdapter(videoAdapter);
        rvVideos.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivDelete) {
                    deleteVideo(videos.get(position));
                }
            }
        });

        btnSelectTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(VideoAnalysisActivity.this, SelectTeamActivity.class), REQUEST_SELECT_TEAM);
            }
        });
        btnAddVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A video always belongs to a team's batch, so the team is picked first.
                if (selectedTeam == null) {
                    g.A(VideoAnalysisActivity.this, getString(R.string.select_team_batch_message));
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("video/*");
                startActivityForResult(intent, REQUEST_PICK_VIDEO);
            }
        });
        loadVideos();
    }

    /**
     * Reads the stored videos that are not deleted, newest first.
     */
    public final void loadVideos() {
        videos.clear();
        Cursor cursor = NorviRex.databaseHelper.getReadableDatabase().query(g0.TABLE, null, g0.m + " = ?",
                new String[]{"0"}, null, null, g0.n + " DESC, " + g0.a + " DESC");
        try {
            while (cursor.moveToNext()) {
                videos.add(new VideoAnalysisModelKt(cursor));
            }
        } finally {
            cursor.close();
        }
        videoAdapter.notifyDataSetChanged();
        tvEmpty.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The video is marked deleted in the store and leaves the list. */
    public void deleteVideo(VideoAnalysisModelKt video) {
        ContentValues values = new ContentValues();
        values.put(g0.m, 1);
        NorviRex.databaseHelper.getWritableDatabase().update(g0.TABLE, values, g0.a + " = ?",
                new String[]{String.valueOf(video.getPkVideoId())});
        loadVideos();
    }

    /**
     * Called by VideoNameDialogFragment with the title given to the picked video: the video is
     * stored for the selected team, not yet uploaded, and the list is read again.
     */
    public void onVideoNameEntered(String videoName) {
        if (pickedVideo == null || selectedTeam == null) {
            return;
        }
        int nextId = 1;
        Cursor cursor = NorviRex.databaseHelper.getReadableDatabase().query(g0.TABLE, new String[]{"MAX(" + g0.a + ")"},
                null, null, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                nextId = cursor.getInt(0) + 1;
            }
        } finally {
            cursor.close();
        }
        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
        VideoAnalysisModelKt video = new VideoAnalysisModelKt();
        video.setPkVideoId(nextId);
        video.setVideoDisplayName(videoName);
        video.setVideoFileName(pickedVideo.getLastPathSegment());
        video.setVideoPath(pickedVideo.toString());
        video.setTeamName(selectedTeam.getName());
        video.setFkBatchId(selectedTeam.getPk_teamID());
        if (NorviRex.getInstance().getCurrentUser() != null) {
            video.setFkCreatedBy(NorviRex.getInstance().getCurrentUser().getUserId());
        }
        video.setUploaded(0);
        video.setDeleted(0);
        video.setCreatedDate(now);
        video.setModifiedDate(now);
        NorviRex.databaseHelper.insert(g0.TABLE, video.getContentValueVideo());
        pickedVideo = null;
        loadVideos();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_SELECT_TEAM && data.getExtras() != null) {
            selectedTeam = (Team) data.getExtras().get("Selected Team");
            selectedPlayers = data.getParcelableArrayListExtra("Selected Player");
            ArrayList<String> names = new ArrayList<>();
            for (int i = 0; selectedPlayers != null && i < selectedPlayers.size(); i++) {
                names.add(selectedPlayers.get(i).getName());
            }
            tvSelectedTeam.setText(selectedTeam == null ? "" : names.isEmpty() ? selectedTeam.getName()
                    : getString(R.string.video_analysis_team_players, selectedTeam.getName(), TextUtils.join(", ", names)));
        } else if (requestCode == REQUEST_PICK_VIDEO && data.getData() != null) {
            pickedVideo = data.getData();
            new VideoNameDialogFragment().show(getSupportFragmentManager(), "video_name");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
