/*
 * Shows a player's highlight videos: onCreate reads the player, match, source and type extras,
 * builds the video player and the button handlers, and asks the API for the highlight list when a
 * player id is present. A non-empty response fills highlightVideos, and then loadHighlightsAndPlay
 * reads the stored play count, attaches the list adapter and plays the item at currentPosition.
 * currentPosition is the shared cursor: list taps and the end-of-playback advance move it, while
 * sharing, the scorecard button and the binding.c button read it. Free viewers who arrive from
 * watch are counted in a preference, and once that count reaches the configured limit,
 * playHighlight shows a locked thumbnail overlay instead of the video.
 */
package com.norvirex.norvirex;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.login.PlayerHighlightVideoAdapterKt;
import com.norvirex.norvirex.model.PlayerHighlight;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.shots.widget.component.PrepareView;
import com.google.gson.Gson;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.o7.p2;
import kotlin.text.StringsKt;
import com.microsoft.clarity.z6.l;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

public final class PlayerHighlightVideosActivity extends ScreenCaptureActivity {

    public p2 binding;
    public com.microsoft.clarity.s8.a videoController;
    public Integer playerId;
    public Integer matchId;
    /**
     * Index into highlightVideos that the adapter highlight, playback, sharing, the scorecard
     * button and the binding.c button all use, so it must stay below the list size whenever one of
     * those runs.
     */
    public int currentPosition;
    /**
     * Set from the extra_from_watch extra; the free-play limit only applies when this is true, and
     * it also picks the result URI in onBackPressed and the path segment of the share link.
     */
    public boolean fromWatch;
    public PlayerHighlightVideoAdapterKt adapter;
    public l download;
    public String shareText;
    /**
     * Sent with the played-video analytics event and passed to the video info dialog; stays empty
     * when no extras are present.
     */
    public String source = "";
    /**
     * Sent as the type filter of the highlight request; stays "all" when no extras are present.
     */
    public String type = "all";
    public ArrayList<PlayerHighlight> highlightVideos = new ArrayList<>();
    /**
     * Stays -1 until loadHighlightsAndPlay copies the stored count into it; playHighlight then
     * increments it and writes it back, so the count carries over between screens.
     */
    public int playCount = -1;
    /**
     * Kept so that the next play can detach it from the controller before attaching a new one.
     */
    private PrepareView lastPrepareView;
    /**
     * Preference key read by isFreeLimitReached and loadHighlightsAndPlay and written by
     * playHighlight, so all three share one persisted counter.
     */
    private static final String KEY_PREF_HIGHLIGHT_PLAY_VIDEO_COUNT = "pref_key_ch_highlight_play_video_count";

    public static final Companion Companion = new Companion(null);

    // Shows where a finished download was saved.
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Acts only on messages with what 0, and only while a download object is set, because
            // its output path is read three times below.
            if (msg.what == 0 && PlayerHighlightVideosActivity.this.getDownload() != null) {
                l downloadFile = PlayerHighlightVideosActivity.this.getDownload();
                String fileOutPath = downloadFile.e_3;
                com.microsoft.clarity.xl.e.b("File lenth " + (new File(fileOutPath)).length());
                com.microsoft.clarity.xl.e.c("download----   " + PlayerHighlightVideosActivity.this.getDownload().e_3);
                String downloadedAt = PlayerHighlightVideosActivity.this.getString(R.string.downloaded_at);
                String outPath = PlayerHighlightVideosActivity.this.getDownload().e_3;
                com.microsoft.clarity.z6.g.G(PlayerHighlightVideosActivity.this, downloadedAt, outPath);
            }

        }
    };


    public final int getCurrentPosition() {
        return this.currentPosition;
    }

    public final void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public final l getDownload() {
        return this.download;
    }

    public final ArrayList<PlayerHighlight> getHighlightVideos() {
        return this.highlightVideos;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        p2 inflatedBinding = p2.c(this.getLayoutInflater());
        this.binding = inflatedBinding;

        this.setContentView(inflatedBinding.b());
        ButterKnife.bind(this);
        this.hideActionBar();
        Bundle extras = this.getIntent().getExtras();
        Integer matchIdExtra = null;
        // Bundle.getInt returns 0 for a missing key, so playerId is null only when the intent has
        // no extras at all; otherwise it is at least 0, and the fetch below runs.
        this.playerId = extras != null ? extras.getInt("playerId") : null;
        extras = this.getIntent().getExtras();
        if (extras != null) {
            matchIdExtra = extras.getInt("match_id");
        }

        this.matchId = matchIdExtra;
        extras = this.getIntent().getExtras();
        // Each extra is read from a fresh getExtras call, and every field keeps its default when
        // the intent carries no bundle.
        this.fromWatch = extras != null ? extras.getBoolean("extra_from_watch", false) : false;
        String defaultSource = "";
        extras = this.getIntent().getExtras();
        if (extras != null) {
            String sourceExtra = extras.getString("extra_from_scource", "");
            String sourceValue = sourceExtra;
            if (sourceExtra == null) {
                sourceValue = defaultSource;
            }
            this.source = sourceValue;
        }

        String defaultType = "all";
        extras = this.getIntent().getExtras();
        if (extras != null) {
            String typeExtra = extras.getString("extra_tyep", "all");
            String typeValue = typeExtra;
            if (typeExtra == null) {
                typeValue = defaultType;
            }
            this.type = typeValue;
        }

        this.setupVideoPlayer();
        this.setupClickListeners();
        // fetchPlayerHighlights unboxes playerId, so the request is made only when the id was
        // read.
        if (this.playerId != null) {
            this.fetchPlayerHighlights();
        }

    }

    public final void fetchPlayerHighlights() {
        com.microsoft.clarity.xl.e.b("getPlayerHighlightVideos");
        com.microsoft.clarity.d7.a.b("get_player_highlight",
                NorviRex.apiService.getPlayerHighlight(v.m4(this), NorviRex.getInstance().getAccessToken2(), this.playerId.intValue(), this.matchId, this.type),
                new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse error, BaseResponse response) {
                // An error is only logged, and highlightVideos and the screen stay as they were.
                if (error != null) {
                    com.microsoft.clarity.xl.e.b("get_player_highlight " + error);
                } else {
                    try {
                        JSONArray jsonArray = response.getJsonArray();
                        com.microsoft.clarity.xl.e.b("get_player_highlight " + jsonArray);
                        // The list is cleared and rebuilt only for a non-empty array, so a null or
                        // empty response leaves any earlier items in place and goes to
                        // showEmptyState instead.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            PlayerHighlightVideosActivity.this.getHighlightVideos().clear();
                            Gson gson = new Gson();
                            int index = 0;
                            for(int length = jsonArray.length(); index < length; ++index) {
                                ArrayList<PlayerHighlight> videos = PlayerHighlightVideosActivity.this.getHighlightVideos();
                                // Each array element is turned back into JSON text and mapped by
                                // Gson onto PlayerHighlight, in server order, so adapter positions
                                // match array indexes.
                                PlayerHighlight highlight = gson.fromJson(jsonArray.getJSONObject(index).toString(), PlayerHighlight.class);
                                videos.add(highlight);
                            }

                            com.microsoft.clarity.xl.e.b("ballList size " + PlayerHighlightVideosActivity.this.getHighlightVideos().size());
                            // Reveals binding.h and starts playback at currentPosition, which is 0
                            // on the first load.
                            if(PlayerHighlightVideosActivity.this.getHighlightVideos().size()> 0) {
                                binding.h.setVisibility(View.VISIBLE);
                                loadHighlightsAndPlay();
                            }
                        } else {
                            showEmptyState(true, "");
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }

            }
        });
    }

    public final void setupVideoPlayer() {
        // Looping is off, and the play-state listener below reacts to each video ending on its
        // own.
        binding.k.setLooping(false);
        binding.k.setScreenScaleType(5);
        videoController = new com.microsoft.clarity.s8.a(this);
        com.microsoft.clarity.s8.a controller;
        controller = videoController;
        controller.setEnableOrientation(false);
        controller = this.videoController;
        com.microsoft.clarity.r8.b playerControlComponent = new com.microsoft.clarity.r8.b(this);
        controller.addControlComponent(playerControlComponent);

        BaseVideoView videoView = binding.k;
        videoView.setVideoController(this.videoController);

        // The listener is added once in setupVideoPlayer and reads the current fields on every
        // callback, so later changes to highlightVideos and currentPosition are taken into
        // account.
        binding.k.addOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                com.microsoft.clarity.xl.e.b("onPlayerStateChanged " + playerState);
                switch (playerState) {
                    case 11: {
                        com.microsoft.clarity.xl.e.b("enter full screen");
                        binding.k.setScreenScaleType(1);
                        break;
                    }
                    case 10: {
                        binding.k.setScreenScaleType(1);
                        com.microsoft.clarity.xl.e.b("enter normal screen");
                        break;
                    }
                }
            }

            @Override
            public void onPlayStateChanged(int playState) {
                com.microsoft.clarity.xl.e.b("onPlayStateChanged " + playState);
                switch (playState) {
                    case 0: {
                        v.i3(binding.k);
                        break;
                    }
                    case 5: {
                        // Playback finished: move on to the next highlight, if any
                        if(currentPosition < highlightVideos.size() -1) {
                            currentPosition = currentPosition + 1;
                            adapter.setHighlightPosition(currentPosition);
                            adapter.notifyDataSetChanged();
                            playHighlight(currentPosition);
                        } else {
                            if(getRequestedOrientation() != android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            }
                        }
                        break;
                    }
                }

            }
        });
    }

    public final void setupClickListeners() {

        // binding.c is hidden when the free limit is already used up, and separately for signed-in
        // users viewing a player id other than their own; it stays visible for signed-out users
        // under the limit.
        if (isFreeLimitReached()) {
            binding.c.setVisibility(View.GONE);
        }

        if(!NorviRex.getInstance().isUserLoggedOut()){
            if(playerId == null || playerId.intValue() != NorviRex.getInstance().getCurrentUser().getUserId()) {
                binding.c.setVisibility(View.GONE);
            }
        }


        binding.b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View it) {
                onBackPressed();
            }
        });
        binding.d.setOnClickListener(new View.OnClickListener() {
            public void onClick(View it) {
                com.microsoft.clarity.xl.e.b("requestedOrientation " + getRequestedOrientation());
            // Toggles between portrait and landscape; any other requested orientation also
            // switches to portrait. onConfigurationChanged then shows or hides the ball details
            // panel.
            if(getRequestedOrientation() == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            }
        });
        binding.c.setOnClickListener(new View.OnClickListener() {
            public void onClick(View it) {
                // This downloads the item at currentPosition, so nothing happens while the list
                // is empty.
                if (highlightVideos.isEmpty()) {
                    return;
                }
                v.D(PlayerHighlightVideosActivity.this, highlightVideos.get(currentPosition).getVideoUrl());
                String downloading = getString(R.string.downloading_title);
                com.microsoft.clarity.z6.g.F(PlayerHighlightVideosActivity.this, downloading);
                try {
                    // playerId and matchId are turned into text by concatenation, so a null id is
                    // sent as the text null; any exception from the event call is only printed.
                    q.a(PlayerHighlightVideosActivity.this).b("highlights_download",
                            "userid", playerId + "",
                            "matchid", matchId + "",
                            "source","player_highlight_detail");
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
        binding.g.setOnClickListener(new View.OnClickListener() {
            public void onClick(View it) {
                // shareHighlight indexes the list at currentPosition, so sharing is skipped while
                // the list is empty.
                if(highlightVideos.size() > 0) {
                    shareHighlight();
                }
            }
        });
        binding.f.setOnClickListener(new View.OnClickListener() {
            public void onClick(View it) {
                if (highlightVideos.isEmpty()) {
                    return;
                }
                // The new intent replaces this activity's own intent through setIntent, so from
                // here on getIntent returns the scorecard intent, not the one that opened this
                // screen; onCreate has already read the extras it needs.
                setIntent(new Intent(PlayerHighlightVideosActivity.this,
                        ScoreBoardActivity.class));
                getIntent().putExtra("showHeroes", true);
                getIntent().putExtra("fromMatch", true);
                // Opens the scorecard for the match of the current highlight, which can differ
                // from the matchId extra.
                getIntent().putExtra("match_id", highlightVideos.get(currentPosition).getMatchId());
                getIntent().putExtra("extra_from_notification", true);
                startActivity(getIntent());
                v.e(PlayerHighlightVideosActivity.this, true);
            }
        });
        binding.e.setOnClickListener(new View.OnClickListener() {
            public void onClick(View it) {
                // The icon is chosen from the state after toggling: muting shows the mute icon and
                // unmuting shows the unmute icon.
                binding.k.setMute(!binding.k.isMute());
                binding.e.setImageResource(binding.k.isMute() ?
                                                    R.drawable.ic_mute_icon :
                                                    R.drawable.ic_unmute_icon);
            }
        });
        binding.n.b().setOnClickListener(new View.OnClickListener() {
            public void onClick(View it) {
                showVideoInfoDialog();
            }
        });
    }

    public final boolean isFreeLimitReached() {
            // Re-reads the persisted counter on every call, so a play recorded by playHighlight is
            // counted at once.
            int storedCount = r.f(this, com.microsoft.clarity.z6.b.m)
                .g(KEY_PREF_HIGHLIGHT_PLAY_VIDEO_COUNT);

           // Only screens opened from watch are limited. For example, with a limit of 3 and a
           // stored count of 3, 3 >= 3 gives true; with a stored count of 2 it gives false.
           if (fromWatch) {
               Integer limit = NorviRex.getInstance().getPremiumFeaturesSettings().getChHighlightFreeVideoCount();
               if (storedCount >= limit) {
                   return true;
               }
           }

        return false;
    }

    /**
     * True for signed-out users and for signed-in users whose isPro value is 0; for any other
     * isPro value it is false, so those plays are neither locked nor counted.
     */
    public final boolean canWatchFreely() {
        if (NorviRex.getInstance().isUserLoggedOut()) return true;
        return !NorviRex.getInstance().isUserLoggedOut() &&
                NorviRex.getInstance().getCurrentUser().getIsPro() == 0;
    }

    public final void showEmptyState(boolean show, String message) {
    }

    @Override
    public void onBackPressed() {
        Intent resultIntent = new Intent();
        // The result carries a watch URI or a scorecard URI that ends with matchId, depending on
        // fromWatch, and RESULT_OK is always set before finishing.
        if (fromWatch) {
            resultIntent.setData(Uri.parse("https://app.example/watch/highlight"));
        } else {
            resultIntent.setData(Uri.parse("http://app.example/scorecard/"+matchId));
        }
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    public final void loadHighlightsAndPlay() {
        // The count must be loaded before the first playHighlight, because that call increments
        // playCount and writes it over the stored value.
        this.playCount = r.f(this, com.microsoft.clarity.z6.b.m)
                .g(KEY_PREF_HIGHLIGHT_PLAY_VIDEO_COUNT);
        // The adapter is built before playing so that playHighlight can mark the chosen row.
        this.setupAdapter();
        this.playHighlight(this.currentPosition);
    }

    public final void playHighlight(int position) {
        // position must be a valid index; this get runs before either branch, and both branches
        // use the item.
        PlayerHighlight highlight = this.highlightVideos.get(position);

        // Locks only for viewers who would be counted, once the free limit is reached. Example:
        // stored 2, limit 3, from watch: this play goes ahead and stores 3, and the next play
        // finds 3 >= 3 and shows the lock overlay.
        if (isFreeLimitReached() && canWatchFreely()) {
            binding.n.b().setVisibility(View.VISIBLE);
            binding.k.setVisibility(View.GONE);
            binding.c.setVisibility(View.GONE);

            binding.n.f.setText(this.getHighlightTitle(highlight));
            binding.n.c.setImageResource(R.drawable.ic_lock_white);

            // In the locked state, the thumbnail is loaded into binding.n.d in place of the video.
            v.q3(this,
                    highlight.getThumbnailUrl(),
                    binding.n.d,
                    false,
                    true,
                    -1,
                    false,
                    null,
                    "",
                    "");
        } else {
            binding.n.b().setVisibility(View.GONE);
            binding.k.setVisibility(View.VISIBLE);
            if(adapter != null) {
                adapter.setHighlightPosition(position);
            }
            com.microsoft.clarity.xl.e.b("URL " + highlight.getVideoUrl());

            binding.k.setUrl(highlight.getVideoUrl());
            v.i3(binding.k);
            PrepareView prepareView = new PrepareView(this);
            prepareView.setStartOnClick();

            // A fresh PrepareView replaces the previous one on every play, including each
            // automatic advance.
            if (this.lastPrepareView != null) {
                this.videoController.removeControlComponent(this.lastPrepareView);
            }
            this.videoController.addControlComponent(prepareView);
            this.lastPrepareView = prepareView;
            // Registers the view under the "list" tag, which onDestroy removes.
            VideoViewManager.instance().add(binding.k, "list");
            binding.k.start();
            // Only free viewers add to the counter, and the new value is saved at once so that
            // isFreeLimitReached sees it on the next play.
            if (canWatchFreely()) {
                playCount ++;
                r.f(this, com.microsoft.clarity.z6.b.m).
                        p(KEY_PREF_HIGHLIGHT_PLAY_VIDEO_COUNT, playCount);
            }

        }
        // The ball details and the played-video event are updated in both the locked and the
        // playing branch.
        bindBallDetails(highlight);
        try {
            q.a(this).b("ch_highlight_video_played",
                    "ballType", highlight.getType(),
                    "source", source);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    public final void bindBallDetails(PlayerHighlight highlight) {
        com.microsoft.clarity.xl.e.b("requestedOrientation " + getRequestedOrientation());

        // The panel is made visible even in landscape; onConfigurationChanged hides it only when
        // the orientation changes.
        binding.m.b().setVisibility(View.VISIBLE);
        binding.m.e.setText(formatOver(highlight.getBall()));
        binding.m.h.setText(highlight.getType());
        // Case-sensitive text match: "4" and "6" get their own colours, and every other type,
        // wickets included, gets the third style.
        if (StringsKt.equals(highlight.getType(), "4", false)) {
            binding.m.h.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.ball_four));
            binding.m.h.setBackgroundResource(R.drawable.commentary_four_background);
        } else if (StringsKt.equals(highlight.getType(), "6", false)) {
            binding.m.h.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.ball_six));
            binding.m.h.setBackgroundResource(R.drawable.commentary_six_background);
        } else {
            binding.m.h.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.start_match_bg_overlay_color));
            binding.m.h.setBackgroundResource(R.drawable.commentary_wicket_background);
        }

        binding.m.f.setText("");
        binding.m.g.setText(highlight.getCommentary());
    }

    public final String getHighlightTitle( PlayerHighlight highlight) {
        // The match date is converted from the yyyy-MM-dd'T'HH:mm:ss pattern to dd-MM-yyyy and
        // appended after the summary and opponent team.
        return highlight.getSummary() + " vs " + highlight.getOpponentTeam() + " " + v.n(highlight.getMatchDate(),
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd-MM-yyyy");
    }

    public final void shareHighlight() {
        // The link is built from the watch or other segment, the playerId and the match id of the
        // current item; the caller has already checked that the list is not empty.
        String scoreCardUrl = "https://app.example/highlight-video/" + (fromWatch ? "watch" : "other") + '/' + playerId + '/' + highlightVideos.get(currentPosition).getMatchId();
         shareText = getString(R.string.player_highlight_share,
                highlightVideos.get(currentPosition).getPlayerName(),
                scoreCardUrl) + " " + getString(R.string.share_via_app);
        v.b4(this, null, "text/plain", "",
                shareText, true,
                "Share Highlight Video", "Share Highlight Video");
    }

    public final void setupAdapter() {
        // A new adapter is created on every call, over the same highlightVideos list, so later
        // changes to the list reach it after a notify.
        adapter = new PlayerHighlightVideoAdapterKt(this, R.layout.raw_over_commentary_ball, highlightVideos);
        adapter.setHighlightPosition(currentPosition);
        adapter.notifyDataSetChanged();

        RecyclerView ballList = binding.l;
        if (ballList != null) {
            ballList.setAdapter(adapter);
        }

        RecyclerView ballListToScroll = binding.l;
        if (ballListToScroll != null) {
            ballListToScroll.scrollToPosition(currentPosition);
        }

        RecyclerView ballListToClick = binding.l;
        if (ballListToClick != null) {
            // Each call to setupAdapter adds another touch listener to binding.l.
            ballListToClick.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // A tap moves the shared cursor, updates the row highlight and plays through
                    // playHighlight, so the free-limit check also applies to tapped items.
                    currentPosition = position;

                    if (PlayerHighlightVideosActivity.this.adapter != null) {
                        PlayerHighlightVideosActivity.this.adapter.setHighlightPosition(getCurrentPosition());
                        PlayerHighlightVideosActivity.this.adapter.notifyDataSetChanged();
                    }

                    playHighlight(getCurrentPosition());
                }
            });
        }
    }

    public final void showVideoInfoDialog() {
        com.microsoft.clarity.s7.v videoInfoDialog = com.microsoft.clarity.s7.v.d.a(source);
        videoInfoDialog.show(getSupportFragmentManager(), videoInfoDialog.getTag());

    }

    // A ball whose part after the dot is "0" is shown as the sixth ball of the previous over
    public final String formatOver(String over) {
        String[] parts = StringsKt.split(over, new String[]{"\\."}, false, 0).toArray(new String[0]);
        String formatted = over;
        if (parts.length > 1 && StringsKt.equals(parts[1], "0", true)) {
            formatted = (Integer.parseInt(parts[0]) - 1 + ".6");
        }

        return formatted;
    }

    public final void hideActionBar() {
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientations other than landscape and portrait leave the panel as it was.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.m.b().setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.m.b().setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        // A playing video is only paused so that it can continue later; a video that is not
        // playing is released instead.
        if (binding.k.isPlaying()) {
            binding.k.pause();
        } else {
            binding.k.release();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Releasing first and then removing the "list" tag undoes the registration that
        // playHighlight made.
        binding.k.release();
        VideoViewManager.instance().remove("list");
        super.onDestroy();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
