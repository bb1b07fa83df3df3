/*
 * Plays a sequence of videos in a VideoView and keeps a RecyclerView list in step with the item
 * that is playing. onCreate picks one of three sources from the intent: the static commentaryList
 * in share mode, a parcelable highlight list, or a single URL. The chosen source decides which
 * adapter, if any, is non-null, and every later branch tests the adapters in that order. Item
 * taps, the controller's next and previous buttons and playback completion all move
 * currentPosition, refresh the adapter's marked row, set videoUrl and call playVideo. In share
 * mode the share icon starts downloadTask, and the handler message then passes downloadTask.e_3
 * and the commentary text to v.z3.
 */
package com.norvirex.norvirex;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.model.CommentaryModel;
import com.norvirex.norvirex.model.PlayerHighlightVideo;
import com.norvirex.norvirex.scorecard.BallByBallVideoAdaperKt;
import com.norvirex.norvirex.scorecard.HighlightVideoAdapterKt;
import com.microsoft.clarity.z6.l;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

/**
 * Activity used to play video recording
 *
 */
public class VideoStreamingActivity extends ScreenCaptureActivity {

    @BindView(R.id.VideoView)
    VideoView videoview;
    /**
     * Holds the dialog returned by v.O3 at each load; onPrepared hands it to v.b2, and onDestroy
     * dismisses it if it is still showing.
     */
    public Dialog progressDialog;
    public String videoUrl;
    /**
     * Milliseconds into the current video, saved in onPause and sought back to in onResume, so
     * returning to the screen resumes playback instead of restarting it.
     */
    public int playbackPosition = 0;

    @BindView(R.id.ivShare)
    ImageView ivShare;
    /**
     * Read from the extra_is_share intent extra; when true, playback walks commentaryList and the
     * share icon is shown.
     */
    public boolean isShareMode;
    public String commentary;
    /**
     * Set to true only where share mode makes the share icon visible; the completion handler's
     * last branch finishes the activity only while it is false.
     */
    public boolean shareEnabled = false;
    @BindView(R.id.recyclerviewBallVideos)
          RecyclerView recyclerviewBallVideos;
    public BallByBallVideoAdaperKt ballAdapter;
    public HighlightVideoAdapterKt highlightAdapter;
    public ArrayList<PlayerHighlightVideo> highlightVideos = new ArrayList<>();
    /**
     * Static, so in share mode the caller must fill it before starting this activity; the position
     * extra indexes into it.
     */
    public static ArrayList<CommentaryModel> commentaryList = new ArrayList<>();
    /**
     * Index of the playing item in whichever list is active; it starts at 0, so highlight mode
     * always begins with the first highlight because no position extra is read there.
     */
    public int currentPosition=0;
    public l downloadTask;
    /**
     * A message with what == 0 that arrives after downloadTask has been set triggers the share
     * step.
     */
    public Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0 && downloadTask != null) {
                com.microsoft.clarity.xl.e.b("download----   " + downloadTask.e_3);
                if (!v.l2(downloadTask.e_3)) {
                    // The commentary captured in startDownload fills the share_ball_video_msg
                    // string.
                    v.z3(VideoStreamingActivity.this, "video/*",downloadTask.e_3,"Share via",
                            VideoStreamingActivity.this.getString(R.string.share_ball_video_msg, commentary), true, "Commentary ball video", "");
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_streaming);
        ButterKnife.bind(this);
        hideActionBar();


        // Requires the intent to carry an extras bundle; share mode defaults to false when the
        // flag is absent.
        isShareMode=getIntent().getExtras().getBoolean("extra_is_share", false);
        if(isShareMode) {
            currentPosition=getIntent().getExtras().getInt("position");
            // The position extra must be a valid index into commentaryList, or the get call
            // throws.
            videoUrl=commentaryList.get(currentPosition).getVideoUrl();

            ballAdapter = new BallByBallVideoAdaperKt(this, R.layout.raw_over_commentary_ball, commentaryList);
            // Marking and scrolling to the starting row keeps the list in step with the first
            // video.
            ballAdapter.setHighlightPosition(currentPosition);
            ballAdapter.notifyDataSetChanged();
            recyclerviewBallVideos.setAdapter(ballAdapter);
            recyclerviewBallVideos.scrollToPosition(currentPosition);
        }
        else
        {
            // Without the highlight list, neither adapter is created, so next and previous do
            // nothing and completion falls through to the last branch.
            if(getIntent().hasExtra("extra_live_streaming_data"))
            {
                highlightVideos=getIntent().getParcelableArrayListExtra("extra_live_streaming_data");
                videoUrl = highlightVideos.get(currentPosition).getVideoUrl();
                highlightAdapter = new HighlightVideoAdapterKt(this, R.layout.raw_over_commentary_ball, highlightVideos);
                highlightAdapter.setSelectedPosition(currentPosition);
                highlightAdapter.notifyDataSetChanged();
                recyclerviewBallVideos.setAdapter(highlightAdapter);
                recyclerviewBallVideos.scrollToPosition(currentPosition);
                com.microsoft.clarity.xl.e.a("Videos "+highlightVideos.size());
            }else
            videoUrl=getIntent().getStringExtra("extra_video_url");
        }

        // A tap jumps straight to that row of the active list and plays it, with no bounds check
        // beyond the adapter's own rows.
        recyclerviewBallVideos.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentPosition=position;
                if(ballAdapter!=null) {
                    ballAdapter.setHighlightPosition(currentPosition);
                    ballAdapter.notifyDataSetChanged();
                    videoUrl = commentaryList.get(currentPosition).getVideoUrl();
                }
                else if(highlightAdapter!=null)
                {
                    highlightAdapter.setSelectedPosition(currentPosition);
                    highlightAdapter.notifyDataSetChanged();
                    videoUrl = highlightVideos.get(currentPosition).getVideoUrl();
                }
               playVideo();

            }
        });
        // Must run after videoUrl is chosen above, because setupVideoPlayer parses it for the
        // first load.
        setupVideoPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The position is read before pausing so onResume can seek back to it.
        playbackPosition = videoview.getCurrentPosition();
        if (videoview.isPlaying())
            videoview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoview != null) {
            // onResume also runs right after onCreate, so playback is started here as well; on
            // that first pass playbackPosition is still 0.
            videoview.seekTo(playbackPosition);
            videoview.start();
        }
    }

    public final void hideActionBar() {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * show video player
     */
    public final void setupVideoPlayer() {
        // Builds the controller, the next and previous buttons and the completion and share
        // handlers once; later items reuse them through playVideo, which only swaps the URI.
        progressDialog = v.O3(this, true);
        try {
            MediaController media_Controller = new MediaController(this);
            media_Controller.setAnchorView(videoview);
            Uri video = Uri.parse(videoUrl);
            // The first listener is next and the second is previous. Next stops at the last index:
            // with 5 items it advances only while currentPosition is 0 to 3.
            media_Controller.setPrevNextListeners(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(ballAdapter!=null) {
                        if (currentPosition < commentaryList.size() - 1) {
                            currentPosition++;
                            ballAdapter.setHighlightPosition(currentPosition);
                            ballAdapter.notifyDataSetChanged();
                            recyclerviewBallVideos.scrollToPosition(currentPosition);
                            videoUrl = commentaryList.get(currentPosition).getVideoUrl();
                            playVideo();
                        }
                    }else if(highlightAdapter!=null)
                    {
                        if (currentPosition < highlightVideos.size() -1) {
                            currentPosition++;
                            highlightAdapter.setSelectedPosition(currentPosition);
                            highlightAdapter.notifyDataSetChanged();
                            recyclerviewBallVideos.scrollToPosition(currentPosition);
                            videoUrl = highlightVideos.get(currentPosition).getVideoUrl();
                            playVideo();
                        }
                    }

                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Previous does nothing at index 0, so the first item never wraps around to
                    // the last.
                    if (currentPosition > 0) {
                        if(ballAdapter!=null) {
                            currentPosition--;
                            ballAdapter.setHighlightPosition(currentPosition);
                            ballAdapter.notifyDataSetChanged();
                            recyclerviewBallVideos.scrollToPosition(currentPosition);
                            videoUrl = commentaryList.get(currentPosition).getVideoUrl();
                            playVideo();
                        }else if(highlightAdapter!=null)
                        {
                            currentPosition--;
                            highlightAdapter.setSelectedPosition(currentPosition);
                            highlightAdapter.notifyDataSetChanged();
                            recyclerviewBallVideos.scrollToPosition(currentPosition);
                            videoUrl = highlightVideos.get(currentPosition).getVideoUrl();
                            playVideo();
                        }
                    }

                }
            });
            videoview.setMediaController(media_Controller);
            videoview.setVideoURI(video);
        } catch (Exception e) {
            com.microsoft.clarity.xl.e.c("Error", e.getMessage());
            e.printStackTrace();
        }
        videoview.requestFocus();
        videoview.start();
        videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            // close the progress dialog when buffering is done
            @Override
            public void onPrepared(MediaPlayer mp) {
                v.b2(progressDialog);
            }
        });
        // At the end of each video, playback advances to the next item. After the last one, for
        // example index 4 of 5, the activity finishes. For a single URL, completion finishes the
        // activity.
        videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if(ballAdapter!=null) {
                    if (currentPosition < commentaryList.size() - 1) {
                        currentPosition++;
                        ballAdapter.setHighlightPosition(currentPosition);
                        ballAdapter.notifyDataSetChanged();
                        recyclerviewBallVideos.scrollToPosition(currentPosition);
                        videoUrl = commentaryList.get(currentPosition).getVideoUrl();
                        playVideo();
                    } else {
                        finish();
                    }
                }
                else if(highlightAdapter!=null)
                {
                    if (currentPosition < highlightVideos.size() - 1) {
                        currentPosition++;
                        highlightAdapter.setSelectedPosition(currentPosition);
                        highlightAdapter.notifyDataSetChanged();
                        recyclerviewBallVideos.scrollToPosition(currentPosition);
                        videoUrl = highlightVideos.get(currentPosition).getVideoUrl();
                        playVideo();
                    } else {
                        finish();
                    }
                }
                else if(!shareEnabled) {
                    finish();
                }
            }
        });


        // The share icon is made visible only in share mode, but its click listener is attached in
        // every mode.
        if(isShareMode)
        {
            ivShare.setVisibility(View.VISIBLE);
            shareEnabled=true;
        }
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                {
                    startDownload();
                }
                else
                {
                    startDownload();
                }
            }
        });
    }

    /**
     * Download the current ball video; the handler shares it once done
     */
    public final void startDownload()
    {
        // Reads the commentary for the current ball for the share message; it indexes
        // commentaryList, which is filled in share mode, the only mode that shows the icon.
        commentary=commentaryList.get(currentPosition).getCommentry();
        // A new task is created for each click and stored in downloadTask, which the handler reads
        // when its message arrives.
        downloadTask = new l(this, downloadHandler);
        downloadTask.execute(videoUrl);
    }
    /**
     * Play the video at the current video url
     */
    public final void playVideo()
    {
        // Each call gets a new dialog from v.O3 and reassigns progressDialog, so onDestroy only
        // sees the latest one.
        progressDialog = v.O3(this, true);
        try {
            Uri video = Uri.parse(videoUrl);
            videoview.setVideoURI(video);
        } catch (Exception e) {
            com.microsoft.clarity.xl.e.c("Error", e.getMessage());
            e.printStackTrace();
        }
        videoview.requestFocus();
        videoview.start();
        // The listener is set again on each load, replacing the one from setupVideoPlayer with the
        // same behaviour.
        videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            // close the progress dialog when buffering is done
            @Override
            public void onPrepared(MediaPlayer mp) {
                v.b2(progressDialog);
            }
        });
    }

    @Override
    public void onDestroy() {
        // A dialog still showing at destruction, for example when the activity finishes before the
        // video is prepared, is dismissed here.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

}
