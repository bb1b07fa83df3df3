/*
 * Runs the scoreboard screen for one match. It asks the server for the match type, then builds a
 * pager of tabs and loads each tab the first time it is selected. Live data comes as MQTT messages
 * relayed by local broadcast to MqttDataReceiver, which sends mini-score, scorecard and
 * viewer-count payloads to the summary and scorecard tabs and falls back to a REST fetch when sync
 * messages arrive without scores. Around the pager it rotates sponsor banners or shows ads, plays
 * a YouTube stream with full-screen and picture-in-picture handling, and serves the menu actions.
 * pagerAdapter stays null until the match type answer arrives, so most callers check it first.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanbeto.ads.banner.BannerView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.Switch;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity2;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.SplashActivity;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.MatchOfficialSelectionActivity;
import com.norvirex.norvirex.matches.StartMatchActivityNew;
import com.norvirex.norvirex.model.CommentaryModel;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.MatchAuditLog;
import com.norvirex.norvirex.model.MatchInning;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.model.MobileStreamTheme;
import com.norvirex.norvirex.model.PlayerStatsData;
import com.norvirex.norvirex.model.SponsorModel;
import com.norvirex.norvirex.model.StreamDetails;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt;
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt;
import com.norvirex.norvirex.scorecardedit.ScoreboardEditActivityKt;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.norvirex.norvirex.tournament.DeleteReasonBottomSheetFragmentKt;
import com.norvirex.norvirex.tournament.MapRoundsGroupsActivityKt;
import com.norvirex.norvirex.tournament.SponsorDialogFragment;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.e1;
import com.microsoft.clarity.b7.q0;
import com.microsoft.clarity.d7.ApiConstants;
import com.microsoft.clarity.d7.q;
import com.microsoft.clarity.l8.a1;
import com.microsoft.clarity.l8.t0;
import com.microsoft.clarity.l8.z;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import com.microsoft.clarity.w8.g1;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Timer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import nl.dionsegijn.konfetti.KonfettiView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Tab selection drives the lazy first-visit loads in onTabSelected. The overrides g0 and t take an
 * uploaded Media item, which goes to the last tab, and a refreshed match JSON, which rebuilds the
 * innings list and the scorecard slots.
 */
public class ScoreBoardActivity extends BaseActivity2 implements TabLayout.OnTabSelectedListener, e1, q0 {
    public int cityId;
    public boolean isPremiumSponsor;
    /**
     * Kept by setInnings and handed to the scorecard tab's quick insights.
     */
    public JSONArray inningsArray;
    /**
     * Created on the first loadAds call that passes its checks, then reused; onDestroy calls k on
     * it.
     */
    public com.microsoft.clarity.c7.a adManager;
    /**
     * Created in onCreate for this match and recreated in showMediaUploadDialog if missing.
     * onActivityResult forwards every request code it does not handle itself, and its state goes
     * into and comes back out of the saved instance Bundle.
     */
    public MatchMediaUploader scoreHelper;
    public String matchDate;
    public String matchSubtitle;
    public String tournamentName;
    public String tournamentDisplayName;
    public String roundName;
    public String scorecardLink;
    /**
     * Not assigned anywhere in this class.
     */
    public com.norvirex.norvirex.model.Match matchModel;
    public boolean canCloneMatch;
    /**
     * Filled by showPlayerStats from each mini-score message and reset to null when the message
     * lacks the entry, so the three fields always describe the latest message only.
     */
    public PlayerStatsData outBatsman;
    public PlayerStatsData nextBatsman;
    public PlayerStatsData nextBowler;
    /**
     * Stays null until the match type response calls setupViewPager, so every path that reads tabs
     * through y must check it first.
     */
    public g1 pagerAdapter;
    /**
     * Taken from the info JSON in updateInfo and passed on to the streaming options screen.
     */
    public int overs;
    public boolean fromMatch;
    /**
     * Read from is_super_over in t; a nonzero value switches the scorecard to the up-to-ten-slot
     * layout.
     */
    public int superOver;
    public boolean fromNews;
    /**
     * setMatchDetails shows the in-review strip only when this equals 1.
     */
    public int inReviewFlag;
    public boolean fromScoring;
    /**
     * The fragment fields below are filled on a tab's first visit in onTabSelected. A non-null
     * value means that tab's initial load already ran, which is why updateTitle nulls mvpFragment
     * and heroesFragment to force a reload on the next visit.
     */
    public t0 heroesFragment;
    public MatchMVPFragment mvpFragment;
    public CommentaryFragment commentaryFragment;
    public TeamScoreCardFragment scoreCardFragment;
    public a1 infoFragment;
    public GraphFragment graphFragment;
    /**
     * Last state reported by the player listener; exitScreen goes to picture-in-picture only while
     * this is PLAYING.
     */
    public com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState videoState;
    @BindView(R.id.animateImageView)
    ImageView animateImageView;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    /**
     * First read from the intent in initIntentData, then overwritten by getMatchType, where any
     * type other than 3 counts as live.
     */
    public boolean isLiveMatch;
    public MediaFragment mediaFragment;
    public com.microsoft.clarity.dm.g youTubeUi;
    @BindView(R.id.bannerView)
    BannerView bannerView;
    @BindView(R.id.btnGoLive)
    Button btnGoLive;
    /**
     * Kept once set; later visits only replay a jump when selectedCommentary is set.
     */
    public z highlightFragment;
    /**
     * Needed, together with a finished match and a pro non-guest user, before setupViewPager adds
     * the Highlight tab.
     */
    public boolean isHighlightAvailable;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    /**
     * Set by openHighlight and passed to the highlight tab on each m0 call until
     * clearSelectedCommentary resets it.
     */
    public CommentaryModel selectedCommentary;
    public String cityName;
    /**
     * Registered in onResume and unregistered in onPause, so live messages are handled only while
     * the screen is in front.
     */
    public MqttDataReceiver mqttReceiver;
    /**
     * Comes back with request code 8 and is forwarded to the streaming app.
     */
    public MobileStreamTheme streamTheme;
    /**
     * Rebuilt from the action view every time the menu is created, so its listener always sees the
     * current stream list.
     */
    public Switch videoSwitch;
    /**
     * loadTournamentSponsors runs only while this is null; onDestroy cancels it if set.
     */
    public Timer updateTimer;
    /**
     * Created by the first showSponsorBanner call; it carries the sponsor rotation posts that
     * onDestroy removes.
     */
    public Handler handler;
    @BindView(R.id.ivBannerView)
    ImageView ivBannerView;
    @BindView(R.id.ivFullScreen)
    ImageView ivFullScreen;
    @BindView(R.id.ivSoundController)
    ImageView ivSoundController;
    @BindView(R.id.ivSwitchStream)
    ImageView ivSwitchStream;
    /**
     * Set when the bound streaming service connects and cleared on disconnect.
     */
    public com.microsoft.clarity.l9.a streamingService;
    /**
     * Assigned in requestSignedUploadUrl, so uploadSyncFile can only run after that call has built
     * it.
     */
    public com.microsoft.clarity.d7.p syncApi;
    @BindView(R.id.layAnimation)
    FrameLayout layAnimation;
    @BindView(R.id.layBanner)
    FrameLayout layBanner;
    @BindView(R.id.layBottom)
    RelativeLayout layBottom;
    @BindView(R.id.layGoLive)
    View layGoLive;
    @BindView(R.id.layInReview)
    LinearLayout layInReview;
    @BindView(R.id.layLiveStreamView)
    View layLiveStreamView;
    @BindView(R.id.lnrAdHolder)
    LinearLayout lnrAdHolder;
    @BindView(R.id.lnrAdView)
    LinearLayout lnrAdView;
    /**
     * Neither reservedValue nor the other reserved fields are read in this class.
     */
    public int reservedValue;
    public int groundId;
    /**
     * Set in onCreate; finishScreen turns the difference into whole minutes for its log line.
     */
    public long startTimeMillis;
    /**
     * From the intent's match_id extra, 0 when absent; every request and topic in this screen uses
     * it.
     */
    public int matchId;
    /**
     * matchInning and currentInning come from the match JSON in t. matchInning == 1 selects the
     * two-slot scorecard layout, and currentInning is stamped on every MatchInning built there.
     */
    public int matchInning;
    public int currentInning;
    public int teamAId;
    public int teamBId;
    /**
     * Both team summaries are trimmed in t and used in the fallback share text.
     */
    public String teamASummary;
    @BindView(R.id.tabLayoutScoreBoard)
    TabLayout tabLayoutScoreCard;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvLearnMore)
    TextView tvLearnMore;
    @BindView(R.id.tvRemoveAds)
    TextView tvRemoveAds;
    @BindView(R.id.tvTitleGoLive)
    TextView tvTitleGoLive;
    public String teamBSummary;
    @BindView(R.id.viewKonfetti)
    KonfettiView viewKonfetti; // Generate confetti view
    @BindView(R.id.pagerTeam)
    public ViewPager viewPager;
    public int tournamentRoundId;
    /**
     * Set by setMatchDetails. startScoreNotification and startFloatingService do nothing while it
     * is null.
     */
    public JSONObject matchJson;
    @BindView(R.id.youTubePlayerView)
    YouTubePlayerView youTubePlayerView;
    /** Whether the player fills the screen: the YouTube player library leaves this state to the app. */
    boolean playerFullScreen;
    /**
     * Counted in onTabSelected only while the preference read there is false. On exit, more than
     * three counted changes, that is a fourth switch, writes true to the b.q preference, which
     * onCreate first seeds with fromScoring.
     */
    public int tabChangeCount;
    public String matchTitle = "";
    public String groundName = "";
    public boolean uploadMediaEnabled = false;
    /**
     * Placeholders until initIntentData and then t replace them with the real team names.
     */
    public String teamAName = "TeamA";
    public String teamBName = "TeamA";
    public String matchType = "";
    /**
     * Passed as the current round when the round-mapping screen is opened.
     */
    public int selectedRoundId = 0;
    /**
     * -1 means the intent gave no position. Otherwise t skips its own setCurrentItem(position)
     * calls and instead jumps to the tab titled as Heroes.
     */
    public int initialPosition = -1;
    /**
     * 1 is the Summary tab's position. setupViewPager overwrites it when the intent asked for
     * another tab and switches there after a delay.
     */
    public int selectedTabIndex = 1;
    public boolean canChangeHeroes = false;
    public boolean canMapToRound = false;
    public boolean isStreamPurchased = false;
    public boolean hasStreams = false;
    public boolean hasBonusPoints = false;
    public boolean canRateMatch = false;
    public boolean deleteMatchDb = false;
    public boolean canShowStream1 = false;
    /**
     * Becomes true once match settings have been parsed.
     */
    public boolean settingsLoaded = false;
    public int reservedCount = 0;
    public int transactionId = 0;
    /**
     * The purchased inning and the current inning index both travel to the streaming app with the
     * other purchase extras.
     */
    public int streamingPurchasedInning = 0;
    public int currentInningIndex = 0;
    public String matchResult = "";
    public String venue = "";
    public com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer = null;
    /**
     * Rebuilt on every t call as team A's innings followed by team B's, then shared with the
     * commentary and highlight tabs.
     */
    public ArrayList<MatchInning> matchInnings = new ArrayList<>();
    /**
     * Set true as soon as a tournament id is known, before the sponsor list arrives, and reset to
     * false when the list is empty or fails. It decides whether the early tabs show the sponsor
     * banner or ads.
     */
    public boolean hasSponsorBanner = false;
    /**
     * Index into sponsorList. Premium tournaments restore it from the value onDestroy stores,
     * clamped to the list's end.
     */
    public int sponsorIndex = 0;
    public ArrayList<SponsorModel> sponsorList = new ArrayList<>();
    public boolean isTournamentSet = false;
    public int tournamentId = -1;
    /**
     * Sets rather than lists, so a sponsor shown or clicked many times is reported once per batch.
     * sendSponsorImpressions clears both after a report that does not exit.
     */
    public HashSet<Integer> impressionSponsorIds = new HashSet<>();
    public HashSet<Integer> clickedSponsorIds = new HashSet<>();
    public boolean adsLoaded = false;
    /**
     * streamingUrl holds a YouTube video id and facebookUrl a path on that site. Every assignment
     * path sets one and empties the other.
     */
    public String streamingUrl = "";
    public String facebookUrl = "";
    /**
     * Updated every second by the player so a reload, such as a stream switch or the launcher
     * result, resumes at the same point.
     */
    public float videoSeekSeconds = 0.0F;
    /**
     * Replaced by the serializable tab extra when the intent carries one; setupViewPager compares
     * it with each tab it adds.
     */
    public v.v0 initialTab = v.v0.SUMMARY;

    // Rotates the sponsor banner periodically
    public Runnable sponsorRotateRunnable = new Runnable() {
        @Override
        public void run() {
            // Rotate to the next sponsor, looping back to the start of the list
            if (++sponsorIndex >= sponsorList.size()) {
                sponsorIndex = 0;
            }
            // Show the sponsor banner for the current sponsor
            showSponsorBanner(sponsorList.size(), isPremiumSponsor, sponsorList, sponsorList.get(sponsorIndex));
        }
    };
    public boolean canDeleteMatch = false;
    public boolean reservedFlag = false;
    public boolean canUploadMatchLog = false;
    public boolean canPostMatchEdit = false;
    public String firstInningsName = "0";
    public String secondInningsName = "";
    public String shareText = "";
    /**
     * Ball key of the last MQTT ball that reached the animation check, so a redelivered ball
     * animates once.
     */
    public String lastBallKey = "";
    /**
     * Counts lastsync messages since the last mini score; the receiver falls back to
     * fetchMiniScore when it reaches 2.
     */
    public int syncCount = 0;
    /**
     * Starts muted, so loadVideo sets the player's volume to 0 rather than 70.
     */
    public boolean isMuted = true;
    /**
     * Time of the last interstitial attempt in loadAds, which allows another only more than 5000
     * ms later.
     */
    public long lastInterstitialTime = 0L;

    public Runnable interstitialRunnable = new Runnable() {
        @Override
        public void run() {
            adManager.t(getString(R.string.admob_interstitial_score_card), "SCORE_BOARD");
        }
    };

    /**
     * Handles the result of a screen that returns a video id and a seek position. The new video
     * loads at that second, and if the player was stretched, togglePlayerFullScreen flips the flag
     * back and shrinks only the player view.
     */
    public androidx.activity.result.ActivityResultLauncher<Intent> videoResultLauncher = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
            new androidx.activity.result.ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        // Get the video ID from the result data
                        streamingUrl = result.getData().getExtras().getString("extra_video_id");
                        videoSeekSeconds = result.getData().getExtras().getFloat("video_seek_seconds");
                        youTubePlayer.loadVideo(streamingUrl, videoSeekSeconds);
                        if (playerFullScreen) togglePlayerFullScreen();
                    }
                }
            });


    /**
     * Reopens the player dialog from the values showPlayerStats last stored, without a new
     * request. The same priority applies: out batsman first, then next batsman, then next bowler.
     */
    public void showPlayerStatsDialog() {
        if (outBatsman != null || nextBatsman != null || nextBowler != null) {
            FragmentManager fm = getSupportFragmentManager();
            PlayerStatsDialog newFragment = PlayerStatsDialog.Companion.newInstance();
            newFragment.setStyle(1, 0);
            Bundle bundle = new Bundle();
            bundle.putInt("match_id", matchId);
            if (outBatsman != null) {
                bundle.putBoolean("isBatsman", true);
                bundle.putBoolean("extra_is_out", true);
                bundle.putParcelable("extra_new_player_data", outBatsman);
            } else if (nextBatsman != null) {
                bundle.putBoolean("isBatsman", true);
                bundle.putBoolean("extra_is_out", false);
                bundle.putParcelable("extra_new_player_data", nextBatsman);
            } else {
                bundle.putBoolean("isBatsman", false);
                bundle.putBoolean("extra_is_out", false);
                bundle.putParcelable("extra_new_player_data", nextBowler);
            }
            newFragment.setArguments(bundle);
            newFragment.setCancelable(true);
            newFragment.show(fm, "fragment_alert");
        }
    }

    /**
     * REST fallback for when MQTT sync messages arrive without a mini score. The answer goes
     * through updateMiniScore, which resets syncCount, and the match topics are subscribed again
     * afterwards.
     */
    public final void fetchMiniScore() {
        com.microsoft.clarity.d7.a.b("get_mini_score", NorviRex.apiService.getMiniScore(v.m4(this), NorviRex.getInstance().getAccessToken2(), "" + matchId), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(final ErrorResponse err, final BaseResponse jsonObj) {
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                    // The error dialog is shown only when g.o accepts this error.
                    if (com.microsoft.clarity.z6.g.o(ScoreBoardActivity.this, err))
                        v.G3(ScoreBoardActivity.this, err, true);
                } else {

                    JsonObject jsonObject = (JsonObject) jsonObj.getData();
                    // An empty data block leaves the screen as it is and skips the resubscription.
                    if (jsonObject == null)
                        return;

                    com.microsoft.clarity.xl.e.a("jsonObject " + jsonObject.toString());
                    try {
                        JSONObject data = new JSONObject(jsonObject.toString());
                        updateMiniScore(data.toString());
                        // Then, subscribe to the topics for the current match
                        NorviRex.getInstance().subscribeMatchTopics(matchId, -1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Last step of the log upload chain. It sends the zip file as the request body to the signed
     * URL, declaring the zip content type and the file's byte length. The outcome is only logged,
     * and a failed call is cancelled.
     */
    public void uploadSyncFile(String url, File file) {
        com.microsoft.clarity.xl.e.a("exist  " + file.exists());
        com.microsoft.clarity.xl.e.a("path " + file.getAbsolutePath());

        com.microsoft.clarity.xl.e.a("NAME " + file.getName());

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/zip; charset=utf-8"), file);

        com.microsoft.clarity.xl.e.a("lenth " + file.length());

        syncApi.c("application/zip; charset=utf-8", file.length(), url, requestBody).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                com.microsoft.clarity.xl.e.a("response " + response.isSuccessful());
                com.microsoft.clarity.xl.e.a("response code " + response.code());
                com.microsoft.clarity.xl.e.a("response msg " + response.message());
                com.microsoft.clarity.xl.e.a("response body " + response.body());
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                t.printStackTrace();
                call.cancel();
            }
        });

    }

    /**
     * Returns the target file inside an AppSyncFile folder under the app's external Pictures
     * directory, creating the folder first if needed. It returns null when the folder cannot be
     * created; zipLogFile then skips zipping and upload.
     */
    public final File getSyncZipFile(String fileName) {
        File folder = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + java.io.File.separator + "AppSyncFile" + File.separator);

        boolean success = true;
        String mPath;
        if (!folder.exists()) {
            success = folder.mkdirs();
        }
        if (success) {
            mPath = folder.getPath() + java.io.File.separator + fileName;
            return new File(mPath);
        } else {
            return null;
        }
    }

    /**
     * Reports one banner click that opens a sponsor's site. Premium sponsors are reported with the
     * tournament id as premium-visit. Others use the tournament id when it is positive, otherwise
     * the city id, as visit. Errors are only logged.
     */
    public final void logSponsorVisit(SponsorModel sponsorModel) {
        JsonObject body = new JsonObject();
        if (isPremiumSponsor) {
            body.addProperty("tournament_id", tournamentId);
            body.addProperty("ad_sponsor_id", sponsorModel.getSponsorId());
            body.addProperty("type", "premium-visit");
        } else {
            if (tournamentId > 0) {
                body.addProperty("tournament_id", tournamentId);
            } else {
                body.addProperty("city_id", cityId);
            }
            body.addProperty("ad_sponsor_id", sponsorModel.getSponsorId());
            body.addProperty("type", "visit");
        }
        com.microsoft.clarity.xl.e.a(body.toString());

        com.microsoft.clarity.d7.a.b("get-tournament-sponsor-detail", NorviRex.apiService.setAdSponsorImpressionAlt(v.m4(this), NorviRex.getInstance().getAccessToken2(), body), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(final ErrorResponse err, final BaseResponse jsonObj) {
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("getSponsorsList err " + err);
                }
            }
        });
    }

    /**
     * Fetches the report reasons, shows them as unchecked options in the report bottom sheet, and
     * passes the header, footer, contact and restriction texts through. The progress dialog is
     * closed first in every outcome.
     */
    public final void getMatchReportReasons() {
        final Dialog progressDialog = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("getMatchReportReasons", NorviRex.apiService.getMatchReportReasons(v.m4(this), NorviRex.getInstance().getAccessToken2(), matchId), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(final ErrorResponse err, final BaseResponse jsonObj) {
                v.b2(progressDialog);
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                    com.microsoft.clarity.z6.g.A(ScoreBoardActivity.this, err.getMessage());
                } else {
                    try {
                        // Parse the response data as JSONObject
                        JSONObject jsonObject = new JSONObject(jsonObj.getData().toString());
                        com.microsoft.clarity.xl.e.a("getMatchReportReasons " + jsonObject);

                        // Retrieve the JSONArray of reasons
                        JSONArray jsonArray = jsonObject.optJSONArray("reasons");

                        // Prepare the filtered list for reasons
                        ArrayList<FilterModel> listFilter = new ArrayList<>();

                        // Check if the array contains valid entries
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                FilterModel filterModel = new FilterModel();
                                filterModel.setId(jsonArray.optJSONObject(i).optString("value"));
                                filterModel.setName(jsonArray.optJSONObject(i).optString("title"));
                                filterModel.setCheck(false);
                                listFilter.add(filterModel);
                            }
                        }

                        // Check if the list is empty before showing the fragment
                        if (listFilter.size() > 0) {
                            DeleteReasonBottomSheetFragmentKt deleteReasonBottomSheetFragmentKt = DeleteReasonBottomSheetFragmentKt.Companion.newInstance();
                            deleteReasonBottomSheetFragmentKt.setStyle(1, 0);
                            deleteReasonBottomSheetFragmentKt.setTitle(jsonObject.optString("header_title"));
                            deleteReasonBottomSheetFragmentKt.setDescription(jsonObject.optString("header_description"));
                            deleteReasonBottomSheetFragmentKt.setAssistanceText(jsonObject.optString("footer_title"));
                            deleteReasonBottomSheetFragmentKt.setContactPhone(jsonObject.optString("footer_contact_no"));
                            deleteReasonBottomSheetFragmentKt.setRestrictedMessage(jsonObject.optString("error_message"));
                            // The sheet gets true only when is_user_can_report_match equals 1.
                            deleteReasonBottomSheetFragmentKt.setRestricted(jsonObject.optInt("is_user_can_report_match") == 1);
                            deleteReasonBottomSheetFragmentKt.setReasonType("REPORT_MATCH");
                            deleteReasonBottomSheetFragmentKt.setOptions(listFilter);
                            deleteReasonBottomSheetFragmentKt.setMatchId(matchId);
                            deleteReasonBottomSheetFragmentKt.setTournamentId(tournamentId);
                            deleteReasonBottomSheetFragmentKt.setCancelable(true);
                            deleteReasonBottomSheetFragmentKt.show(getSupportFragmentManager(), "fragment_alert");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * First step of the log upload chain. It overwrites a private per-match log file named from
     * the logFile string, then zips that file into the sync folder, which in turn requests an
     * upload URL. Any exception stops the chain at that point.
     */
    public final void writeMatchLog(String message) {
        try {
            String fileName = getString(R.string.logFile, String.valueOf(matchId));

            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput(fileName, Context.MODE_PRIVATE));
            outputStreamWriter.write(message);
            outputStreamWriter.close();

            // Only the folder creation inside getDownloadFile matters here; the zip below reads
            // the private file.
            getDownloadFile(fileName);
            zipLogFile(new File(getFilesDir(), fileName).getAbsolutePath(), getString(R.string.logFileZip, String.valueOf(matchId)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second step of the chain. It builds a Retrofit client on the base URL q.i, stores the
     * created API in syncApi for uploadSyncFile, and asks the sync endpoint for a signed URL keyed
     * by the match id. The parameter matchId shadows the field with the same value.
     */
    public final void requestSignedUploadUrl(int matchId, File file) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(q.i)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        syncApi = retrofit.create(com.microsoft.clarity.d7.p.class);
        Call<JsonObject> call = syncApi.b("https://sync-api.example/production/sync-fail?key=" + matchId);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                com.microsoft.clarity.xl.e.a("response " + response.isSuccessful());
                com.microsoft.clarity.xl.e.a("response code " + response.code());
                com.microsoft.clarity.xl.e.a("response msg " + response.message());
                // An error status brings no body, so there is no signed URL and nothing is uploaded.
                if (response.body() == null) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String signedUrl = jsonObject.optString("signed_url");
                    // The upload runs only when the v.l2 check on the returned URL is false.
                    if (!v.l2(signedUrl)) {
                        uploadSyncFile(signedUrl, file);
                    }
                    com.microsoft.clarity.xl.e.a("response body " + jsonObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
                call.cancel();
            }
        });
    }

    /**
     * Zips one file into the sync folder and then requests the upload URL. The entry is named
     * after the text past the last slash, so a path such as a/b/match.txt becomes match.txt. Data
     * is copied in 2048-byte chunks until read returns -1.
     */
    public void zipLogFile(String filenames, String zipFileName) {
        File mPath = getSyncZipFile(zipFileName);
        if (mPath != null) {
            String zipFile = mPath.getAbsolutePath();
            try {
                BufferedInputStream origin = null;
                FileOutputStream dest = new FileOutputStream(zipFile);
                ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
                        dest));
                byte data[] = new byte[2048];

                com.microsoft.clarity.xl.e.g("Compress", "Adding: " + filenames);
                FileInputStream fi = new FileInputStream(filenames);
                origin = new BufferedInputStream(fi, 2048);

                ZipEntry entry = new ZipEntry(filenames.substring(filenames.lastIndexOf("/") + 1));
                out.putNextEntry(entry);
                int count;

                while ((count = origin.read(data, 0, 2048)) != -1) {
                    out.write(data, 0, count);
                }
                origin.close();
                out.close();
                // Runs only after the zip stream is closed, so the upload sees a complete archive.
                requestSignedUploadUrl(matchId, mPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Fetches tournament sponsors incrementally. The stored server time is sent as the
     * since-value, or null when none is stored, and the new server time is saved before merging.
     * Cached and new sponsors are merged by tournament_sponsor_id, the result is cached per
     * tournament, and setSponsors shows it as premium. Any error hides the banner and falls back
     * to ads.
     */
    public final void getTournamentSponsors(int tournamentId) {
        Long lastTime = r.f(this, com.microsoft.clarity.z6.b.m).i("tournament_ad_date_time-" + tournamentId, 0);
        com.microsoft.clarity.d7.a.b("get-tournament-sponsor-detail", NorviRex.apiService.getTournamentSponsorsAlt(v.m4(this), NorviRex.getInstance().getAccessToken2(), tournamentId, lastTime <= 0 ? null : lastTime), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(final ErrorResponse err, final BaseResponse jsonObj) {
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("getSponsorsList err " + err);
                    hasSponsorBanner = false;
                    layBanner.setVisibility(View.GONE);
                    loadAds();
                    invalidateOptionsMenu();
                } else {
                    try {
                        JSONObject jsonObject = jsonObj.getJsonObject();
                        if (jsonObject != null) {
                            com.microsoft.clarity.xl.e.a("getSponsorsList " + jsonObject);
                            long serverDateTime = jsonObject.optLong("serverdatetime");
                            com.microsoft.clarity.xl.e.a("datetime " + serverDateTime);
                            // Save new server time
                            r.f(ScoreBoardActivity.this, com.microsoft.clarity.z6.b.m).q("tournament_ad_date_time-" + tournamentId, serverDateTime);

                            // Get previously stored data
                            String oldDataString = r.f(ScoreBoardActivity.this, com.microsoft.clarity.z6.b.m).k("tournament_ad_data-" + tournamentId);
                            com.microsoft.clarity.xl.e.a("oldData " + oldDataString);

                            JSONArray newDataArray = jsonObject.optJSONArray("ad_sponsors");

                            JSONArray finalMergedArray = new JSONArray();

                            // If there is no old data, just save new data
                            if (v.l2(oldDataString) || new JSONArray(oldDataString).length() == 0) {
                                finalMergedArray = newDataArray != null ? newDataArray : finalMergedArray;
                                r.f(ScoreBoardActivity.this, com.microsoft.clarity.z6.b.m)
                                        .r("tournament_ad_data-" + tournamentId, finalMergedArray.toString());
                                setSponsors(finalMergedArray, tournamentId, true, 0);
                                return;
                            }

                            // Prepare comparison array (new data that replaces or adds to old)
                            JSONArray comparisonArray = new JSONArray();

                            // Flag used to track if a matching ID was found
                            boolean isIdFound = false;

                            // Compare new data with old data using tournament_sponsor_id
                            if (newDataArray != null && newDataArray.length() > 0) {
                                JSONArray oldDataArray = new JSONArray(oldDataString); // Parse old string to array

                                // Loop through new data
                                for (int i = 0; i < newDataArray.length(); i++) {
                                    JSONObject newItem = newDataArray.getJSONObject(i); // Get new item
                                    isIdFound = false; // Reset flag for each item

                                    // Loop through old data to find a matching tournament_sponsor_id
                                    for (int j = 0; j < oldDataArray.length(); j++) {
                                        JSONObject oldItem = oldDataArray.getJSONObject(j); // Get old item

                                        // If ID matches, use new data (replace old one)
                                        if (oldItem.optInt("tournament_sponsor_id") == newItem.optInt("tournament_sponsor_id")) {
                                            comparisonArray.put(newItem);
                                            isIdFound = true;
                                            break; // Exit inner loop once match is found
                                        }
                                    }

                                    // If no matching ID was found, add the new item
                                    if (!isIdFound) {
                                        comparisonArray.put(newItem);
                                    }
                                }

                                // After processing new data, add old items that don't exist in comparisonArray
                                for (int i = 0; i < comparisonArray.length(); i++) {
                                    finalMergedArray.put(comparisonArray.getJSONObject(i));
                                }

                                // Old items whose id is absent from the new list are appended
                                // after the new ones. Example: cache [id 1, id 2] and response [id
                                // 2 updated, id 3] merge to [id 2 updated, id 3, id 1].
                                for (int i = 0; i < oldDataArray.length(); i++) {
                                    JSONObject oldItem = oldDataArray.optJSONObject(i);

                                    boolean existsInComparison = false;
                                    for (int j = 0; j < comparisonArray.length(); j++) {
                                        JSONObject compItem = comparisonArray.optJSONObject(j);
                                        if (oldItem.optInt("tournament_sponsor_id") == compItem.optInt("tournament_sponsor_id")) {
                                            existsInComparison = true;
                                            break;
                                        }
                                    }

                                    if (!existsInComparison) {
                                        finalMergedArray.put(oldItem);  // Preserve old item
                                    }
                                }

                                // Save merged/final data to preferences
                                r.f(ScoreBoardActivity.this, com.microsoft.clarity.z6.b.m)
                                        .r("tournament_ad_data-" + tournamentId, finalMergedArray.toString());

                            } else {
                                // If no new data, keep old data unchanged
                                finalMergedArray = new JSONArray(oldDataString);
                                r.f(ScoreBoardActivity.this, com.microsoft.clarity.z6.b.m)
                                        .r("tournament_ad_data-" + tournamentId, finalMergedArray.toString());
                            }

                            // Update sponsor list with final merged array
                            setSponsors(finalMergedArray, tournamentId, true, 0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Forwards an insights message to the summary tab, which is assumed to sit at position 1.
     */
    public void updateSummaryText(String message) {
        if (pagerAdapter != null) {
            SummaryFragment fragment = (SummaryFragment) pagerAdapter.y(1);
            if (fragment != null) {
                fragment.openMatchInsights(message);
            }
        }
    }

    /**
     * Shows ads only when g.e passes and ad settings exist. The banner loads when the score-card
     * banner flag is 1. An interstitial is shown when enabled, when the per-day counter keyed by
     * screen name and today's date is below the daily limit, and when more than 5000 ms have
     * passed since the last attempt. This method only reads the counter.
     */
    public final void loadAds() {
        if (com.microsoft.clarity.z6.g.e(this) && NorviRex.getInstance().getAdsSetting() != null) {
            if (adManager == null)
                adManager = new com.microsoft.clarity.c7.a(this, tvRemoveAds, "REMOVE_ADS_SCORECARD");
            if (NorviRex.getInstance().getAdsSetting().getFbBannerScoreCard() == 1) {
                adManager.s(this, lnrAdView, lnrAdHolder, bannerView, getString(R.string.admob_banner_score_board), new com.microsoft.clarity.c7.b() {
                    @Override
                    public void a() {
                        com.microsoft.clarity.xl.e.a("on -----  failed");
                    }

                    @Override
                    public void onAdLoaded() {
                        com.microsoft.clarity.xl.e.a("on -----  loaded");
                        try {
                            // Posted so the heights read below are taken after the ad views have
                            // been laid out.
                            lnrAdHolder.post(new Runnable() {
                                @Override
                                public void run() {
                                    // On the early tabs a visible sponsor banner takes the bottom
                                    // slot, so the freshly loaded ad is hidden again.
                                    if (viewPager.getCurrentItem() < 4) {
                                        if (hasSponsorBanner || layBanner.getVisibility() == View.VISIBLE) {
                                            lnrAdView.setVisibility(View.GONE);
                                            bannerView.setVisibility(View.GONE);
                                        }
                                    }
                                    // Manually adjust padding
                                    layBottom.setPadding(0, 0, 0, lnrAdHolder.getHeight() + bannerView.getHeight() + v.y(ScoreBoardActivity.this, 4));
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                adsLoaded = true;
            }
            int totalFullAdLoadToday = r.f(this, com.microsoft.clarity.z6.b.m).h(getString(R.string.interstitial_ads_shown_today, "SCORE_BOARD", v.j0("dd_MM_yyyy")), 0);
            //show full screen ad
            if (NorviRex.getInstance().getAdsSetting().getAdmobInterstitialScoreCard() == 1 && totalFullAdLoadToday < NorviRex.getInstance().getAdsSetting().getScoreCardInterstitialAdsPerDay() && System.currentTimeMillis() > lastInterstitialTime + 5000) {
                lastInterstitialTime = System.currentTimeMillis();
                adManager.t(getString(R.string.admob_interstitial_score_card), "SCORE_BOARD");
            }
        }
    }

    /**
     * Viewer-count payloads carry live_view and total_view, and both are shown on the summary tab
     * as strings.
     */
    public void updateViewerCount(String message) {

        if (viewPager != null && pagerAdapter != null && !v.l2(message)) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                SummaryFragment fragment = (SummaryFragment) pagerAdapter.y(1);
                if (fragment != null) {
                    fragment.showLiveViews(jsonObject.optString("live_view"));
                    fragment.showTotalViews(jsonObject.optString("total_view"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void updateMiniScore(String message) {
        if (viewPager != null && pagerAdapter != null && !v.l2(message)) {
            // A mini score proves the live feed is flowing, so the count of sync-only messages
            // starts again.
            syncCount = 0;
            SummaryFragment fragment = (SummaryFragment) pagerAdapter.y(1);
            if (fragment != null) {
                try {
                    fragment.onMatchUpdate(new JSONObject(message));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Scorecard payloads go to the scorecard fragment at position 2, together with the visible
     * page, so the fragment knows which tab is showing.
     */
    public void updateScorecard(String message) {

        if (viewPager != null && pagerAdapter != null && !v.l2(message)) {
            TeamScoreCardFragment fragment = (TeamScoreCardFragment) pagerAdapter.y(2);
            if (fragment != null) {
                try {
                    fragment.showScoreCardFromResponse(new JSONObject(message), viewPager.getCurrentItem());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * When v.j accepts the streaming companion package, sends it an ACTION_SEND with match, user,
     * token, title, a built description and the purchase extras. Otherwise it opens that app's
     * store page from a string resource. A launch failure falls back to binding the streaming
     * service.
     */
    public final void openStreamingApp() {
        if (v.j("com.norvirex.streaming", this)) {
            //open streaming app
            try {
                User user = NorviRex.getInstance().getCurrentUser();

                Intent pushIntent = new Intent(Intent.ACTION_SEND);
                pushIntent.setPackage("com.norvirex.streaming");
                pushIntent.putExtra("matchId", matchId);
                pushIntent.putExtra("userId", user.getUserId());
                pushIntent.putExtra("userName", user.getName());
                pushIntent.putExtra("accessToken", user.getAccessToken());
                pushIntent.putExtra("matchName", getString(R.string.match_streaming_title, matchTitle, venue + " " + matchDate, matchSubtitle));
                // Optional parts are skipped when empty. Hashtags drop spaces, so a team named Red
                // Lions becomes RedLions.
                pushIntent.putExtra("matchDesc",
                        (v.l2(scorecardLink) ? "" : getString(R.string.scorecard_link_video, scorecardLink))
                                + (v.l2(roundName) ? "" : getString(R.string.round_name_video, roundName))
                                + getString(R.string.teams_video, matchTitle)
                                + (v.l2(tournamentName) ? "" : getString(R.string.tournament_video, tournamentName))
                                + getString(R.string.second_para_video)
                                + getString(R.string.hastag_text_video, teamAName.replace(" ", ""), teamBName.replace(" ", ""), groundName.replace(" ", ""))
                                + (v.l2(tournamentName) ? "" : "#" + tournamentName.replace(" ", ""))
                                + (v.l2(roundName) ? "" : " #" + roundName.replace(" ", "")));

                pushIntent.putExtra("udid", v.m4(this));
                pushIntent.putExtra("extra_is_official", isStreamPurchased ? 1 : 0);
                pushIntent.putExtra("extra_transaction_id", transactionId);
                pushIntent.putExtra("current_inning", currentInningIndex);
                pushIntent.putExtra("extra_streaming_purchased_plan_inning", streamingPurchasedInning);
                pushIntent.putExtra("extra_mobile_stream_theme", streamTheme);
                com.microsoft.clarity.xl.e.a("EXTRS " + pushIntent.getExtras().keySet());
                startActivity(pushIntent);
            } catch (Exception e) {
                e.printStackTrace();
                bindStreamingService();
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_playstore_streaming_url)));
            startActivity(intent);
        }
    }

    /**
     * Needs the draw-over-apps permission from Android M on. Without it the settings screen opens
     * with request code 7 when the screen should close afterwards, or 4 otherwise. With it, the
     * floating service starts right away, and the finishing variant leaves this screen 500 ms
     * later.
     */
    public void showFloatingScore(boolean isFinish) {
        // If the draw over permission is not available open the settings screen
        // to grant the permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            try {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), isFinish ? 7 : 4);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            startFloatingService(isFinish);
            if (isFinish) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (v.y2(ScoreBoardActivity.this)) {
                            Intent intent = new Intent(ScoreBoardActivity.this, SplashActivity.class);
                            startActivity(intent);
                        }
                        setResult(RESULT_OK);
                        v.P(ScoreBoardActivity.this);
                    }
                }, 500L);
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        com.microsoft.clarity.xl.e.a("onTabSelected" + tab.getText().toString());
        if (!r.f(this, com.microsoft.clarity.z6.b.m).d(com.microsoft.clarity.z6.b.p, false)) {
            tabChangeCount++;
        }
        viewPager.setCurrentItem(tab.getPosition());
        updateAdsForTab(tab.getPosition());
        Fragment fragment = pagerAdapter.y(tab.getPosition());
        // The scorecard loads once here; later refreshes come from t, the refresh menu item and
        // the MQTT scorecard topic.
        if (fragment instanceof TeamScoreCardFragment && scoreCardFragment == null) {
            scoreCardFragment = (TeamScoreCardFragment) fragment;
            if (scoreCardFragment != null)
                scoreCardFragment.loadScoreCard(false, tab.getPosition(), false);
        } else if (fragment instanceof CommentaryFragment) {
            if (commentaryFragment == null) {
                if (matchInnings.size() > 0) {
                    commentaryFragment = (CommentaryFragment) fragment;
                    if (commentaryFragment != null) {
                        commentaryFragment.updateInnings(matchInnings, matchInning, currentInning, false, superOver);
                    }
                } else {
                    if (scoreCardFragment == null) {
                        if (pagerAdapter.y(2) instanceof TeamScoreCardFragment) {
                            scoreCardFragment = (TeamScoreCardFragment) pagerAdapter.y(2);
                            if (scoreCardFragment != null)
                                scoreCardFragment.loadScoreCard(false, tab.getPosition(), true);
                        }
                    }
                }

            }
        } else if (fragment instanceof z) {
            if (highlightFragment == null) {
                if (matchInnings.size() > 0) {
                    highlightFragment = (z) fragment;
                    if (highlightFragment != null) {
                        highlightFragment.m0(matchInnings, matchInning, currentInning, superOver, selectedCommentary);
                    }
                } else {
                    if (scoreCardFragment == null) {
                        if (pagerAdapter.y(2) instanceof TeamScoreCardFragment) {
                            scoreCardFragment = (TeamScoreCardFragment) pagerAdapter.y(2);
                            if (scoreCardFragment != null) {
                                scoreCardFragment.loadScoreCard(false, tab.getPosition(), true);
                            }
                        }
                    }
                }
            } else {
                // A highlight jump requested through openHighlight is applied on the visit it opens;
                // the tab clears it once played.
                if (selectedCommentary != null)
                    highlightFragment.m0(matchInnings, matchInning, currentInning, superOver, selectedCommentary);
            }
        } else if (fragment instanceof GraphFragment) {
            if (graphFragment == null) {

                graphFragment = (GraphFragment) fragment;
                if (graphFragment != null) {
                    graphFragment.loadData();
                }
            }
        } else if (fragment instanceof t0) {
            if (heroesFragment == null) {
                heroesFragment = (t0) fragment;
                if (heroesFragment != null) {
                    heroesFragment.t(matchId);
                }
            }
        } else if (fragment instanceof MatchMVPFragment) {
            if (mvpFragment == null) {
                mvpFragment = (MatchMVPFragment) fragment;
                if (mvpFragment != null)
                    mvpFragment.loadPlayers(null, null, false);
            }
        } else if (fragment instanceof MediaFragment) {
            if (mediaFragment == null) {
                mediaFragment = (MediaFragment) fragment;
                if (mediaFragment != null)
                    mediaFragment.reloadWithMatchMode(true);
            }
        }
        // Guests are logged with user id -1; any failure building the event is swallowed so the
        // tab switch itself is unaffected.
        try {
            com.microsoft.clarity.b7.q.a(this).b("match_profile_visit", "tabName", tab.getText().toString().toUpperCase(), "matchid", String.valueOf(matchId), "userId", NorviRex.getInstance().isGuestUser() ? "-1" : String.valueOf(NorviRex.getInstance().getCurrentUser().getUserId()), "tournamentId", String.valueOf(tournamentId), "match_status", isLiveMatch ? "live" : "past");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Offers two ways to keep the score visible outside the app: a floating overlay, or an ongoing
     * notification.
     */
    public void showPinScoreDialog() {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.DialogStyle);
            View dialogView = getLayoutInflater().inflate(R.layout.raw_dialog_pin_score_selection, null);
            builder.setView(dialogView);
            androidx.appcompat.app.AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);

            Button btnOnePhoneScreen = (Button) dialogView.findViewById(R.id.btnOnePhoneScreen);
            Button btnOneNotificationScreen = (Button) dialogView.findViewById(R.id.btnOneNotificationScreen);
            ImageButton btnClose = (ImageButton) dialogView.findViewById(R.id.btnClose);

            btnOnePhoneScreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // The screen of your phone will act as a scoreboard
                    showFloatingScore(false);
                }
            });

            btnOneNotificationScreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // A notification will appear to act as a scoreboard
                    startScoreNotification();
                }
            });

            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reuses the uploader made in onCreate. Both branches end in the photo or video chooser.
     */
    public void showMediaUploadDialog() {
        if (scoreHelper != null) {
            scoreHelper.showPhotoOrVideoDialog();
        } else {
            scoreHelper = new MatchMediaUploader(this, matchId, false);
            scoreHelper.showPhotoOrVideoDialog();
        }
    }

    public void setCurrentTab(int pos) {
        if (viewPager != null) {
            viewPager.setCurrentItem(pos);
        }
    }

    /**
     * Facebook streams cannot play in the embedded player, so the player area is swapped for the
     * go-live prompt with a watch label; the button then opens the stored path on that site.
     */
    public final void showFacebookStreamView() {
        layLiveStreamView.setVisibility(View.GONE);
        layGoLive.setVisibility(View.VISIBLE);
        btnGoLive.setText(R.string.watch);
        tvTitleGoLive.setText(R.string.watch_match_stream_on_facebook);
    }

    /**
     * Index 3 is the Highlight tab only when the pager holds one, which is why the check is
     * needed. The commentary is stored so M and t can jump to it.
     */
    public void openHighlight(CommentaryModel selectedCommentary) {
        if (viewPager != null && hasHighlightTab()) {
            this.selectedCommentary = selectedCommentary;
            viewPager.setCurrentItem(3);
        }
    }

    /**
     * Stores overs from the info JSON before checking the fragment, so the value is kept even when
     * position 0 is not the info tab.
     */
    public void updateInfo(JSONObject jsonObject, boolean isFromMqtt) {
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.y(0);

            overs = jsonObject.optInt("overs");
            if (fragment instanceof a1) {
                infoFragment = (a1) fragment;
                if (infoFragment != null) {
                    infoFragment.V(jsonObject, isFromMqtt);
                }
            }
        }
    }

    /**
     * Plays a four or six animation for a boundary ball. Exchange balls never animate. MQTT balls
     * are skipped when their key equals the last one, ignoring case, so a redelivered ball
     * animates once. An out ball with a dismissed player blocks it only when wideCheck is true. A
     * run or extra run of exactly 4 shows the four, and any other boundary shows the six.
     */
    public void showBoundaryAnimation(CommentaryModel commentaryModel, boolean isMqtt, boolean wideCheck, int isExchange) {
        if (isExchange == 1)
            return;
        if (isMqtt) {
            if (!v.l2(lastBallKey) && lastBallKey.equalsIgnoreCase(commentaryModel.getBall())) {
                return;
            }
            lastBallKey = commentaryModel.getBall();
        }
        if ((commentaryModel.getIsOut() != 1 || commentaryModel.getDismissPlayerId() <= 0 || !wideCheck) && commentaryModel.getIsBoundry() == 1) {
            //animation
            if (commentaryModel.getRun() == 4 || commentaryModel.getExtraRun() == 4) {
                showAnimation(R.drawable.animated_four);
            } else {
                showAnimation(R.drawable.animated_six);
            }
        }
    }

    /**
     * Positions assume the Heroes and MVP tabs were added, that is, a finished match with MVP
     * enabled. Without Highlight the order is info 0, summary 1, scorecard 2, commentary 3, graph
     * 4, heroes 5, MVP 6; Highlight shifts MVP to 7.
     */
    public void openMvpTab() {
        if (viewPager != null) {
            if (hasHighlightTab()) {
                viewPager.setCurrentItem(7);
            } else {
                viewPager.setCurrentItem(6);
            }
        }
    }

    /**
     * Updates the stream state used by the menu; hasStreams is true when the list is non-empty.
     */
    public void setStreamInfo(int currentInningIndex, String firstInningsName, String secondInningsName, ArrayList<StreamDetails> streamDetailsList, int matchInning) {
        this.currentInningIndex = currentInningIndex;
        this.firstInningsName = firstInningsName;
        this.secondInningsName = secondInningsName;
        hasStreams = streamDetailsList.size() > 0;
        this.matchInning = matchInning;
        com.microsoft.clarity.xl.e.a("matchCurrentInning" + this.currentInningIndex);
        invalidateOptionsMenu();
    }

    public void setUploadMediaEnabled(boolean flag) {
        uploadMediaEnabled = flag;
        invalidateOptionsMenu();
    }

    /**
     * Called with each mini-score message's data block. It replaces all three player fields, then
     * opens a single dialog for the highest-priority entry present: out batsman, then next
     * batsman, then next bowler. A message with none of them shows nothing.
     */
    public final void showPlayerStats(JSONObject jsonObject) {
        // Extract out_batsman, next_batsman, and next_bowler from the response
        JSONObject outBatsmanJson = jsonObject.optJSONObject("out_batsman");
        JSONObject nextBatsmanJson = jsonObject.optJSONObject("next_batsman");
        JSONObject nextBowlerJson = jsonObject.optJSONObject("next_bowler");

        // Use Gson to convert the JSON into PlayerStatsData objects
        Gson gson = new Gson();
        if (outBatsmanJson != null) {
            outBatsman = gson.fromJson(outBatsmanJson.toString(), PlayerStatsData.class);
        } else {
            outBatsman = null;
        }

        if (nextBatsmanJson != null) {
            nextBatsman = gson.fromJson(nextBatsmanJson.toString(), PlayerStatsData.class);
        } else {
            nextBatsman = null;
        }

        if (nextBowlerJson != null) {
            nextBowler = gson.fromJson(nextBowlerJson.toString(), PlayerStatsData.class);
        } else {
            nextBowler = null;
        }

        // Check if out_batsman, next_batsman, or next_bowler is available
        if (outBatsman != null || nextBatsman != null || nextBowler != null) {
            FragmentManager fm = getSupportFragmentManager();
            PlayerStatsDialog newFragment = PlayerStatsDialog.Companion.newInstance();
            newFragment.setStyle(1, 0);
            Bundle bundle = new Bundle();
            bundle.putInt("match_id", matchId);

            // Pass the appropriate args based on priority: outBatsman, nextBatsman, then nextBowler
            if (outBatsman != null) {
                bundle.putBoolean("isBatsman", true);
                bundle.putBoolean("extra_is_out", true);
                bundle.putParcelable("extra_new_player_data", outBatsman);
            } else if (nextBatsman != null) {
                bundle.putBoolean("isBatsman", true);
                bundle.putBoolean("extra_is_out", false);
                bundle.putParcelable("extra_new_player_data", nextBatsman);
            } else {
                bundle.putBoolean("isBatsman", false);
                bundle.putBoolean("extra_is_out", false);
                bundle.putParcelable("extra_new_player_data", nextBowler);
            }
            newFragment.setArguments(bundle);
            newFragment.setCancelable(true);
            newFragment.show(fm, "fragment_alert");
        }
    }


    /**
     * Rebuilds the adapter with tabs in a fixed order: info, summary, scorecard, optional
     * highlight, commentary, graph, heroes for finished matches, MVP for finished matches when the
     * association config enables it, and media last. The order of the v calls matches the
     * positions read elsewhere: y(0) is cast to the info type, y(1) to SummaryFragment, y(2) to
     * TeamScoreCardFragment, and g0 takes the last tab as media. When a tab matches initialTab,
     * selectedTabIndex takes e() - 1 right after that tab's v call.
     */
    public final void setupViewPager() {
        pagerAdapter = new g1(getSupportFragmentManager(), tabLayoutScoreCard.getTabCount());

        // Info
        pagerAdapter.v(new a1(), getString(R.string.info));

        // Summary
        pagerAdapter.v(new SummaryFragment(), getString(R.string.tab_title_summary));
        if (initialTab.equals(v.v0.SUMMARY)) {
            selectedTabIndex = 1;
        }

        //scorecard
        Bundle bundle = new Bundle();
        bundle.putBoolean("first", true);
        bundle.putInt("position", 2);
        TeamScoreCardFragment scoreCardFragment = new TeamScoreCardFragment();
        scoreCardFragment.setArguments(bundle);
        pagerAdapter.v(scoreCardFragment, getString(R.string.tab_title_scorecard));
        if (initialTab.equals(v.v0.SCORECARD)) {
            selectedTabIndex = pagerAdapter.e() - 1;
        }

        // Highlight
        if ((isHighlightAvailable && !isLiveMatch && !NorviRex.getInstance().isGuestUser() && NorviRex.getInstance().getCurrentUser().getIsPro() == 1)) {
            pagerAdapter.v(new z(), getString(R.string.tab_highlight));
            if (initialTab.equals(v.v0.HIGHLIGHTS)) {
                selectedTabIndex = pagerAdapter.e() - 1;
            }
        }

        //commentary
        pagerAdapter.v(new CommentaryFragment(), getString(R.string.tab_title_commentary));
        if (initialTab.equals(v.v0.COMMENTARY)) {
            selectedTabIndex = pagerAdapter.e() - 1;
        }

        //graph
        pagerAdapter.v(new GraphFragment(), getString(R.string.tab_title_graph));
        if (initialTab.equals(v.v0.ANALYSIS)) {
            selectedTabIndex = pagerAdapter.e() - 1;
        }

        //heroes
        if (!isLiveMatch) {
            pagerAdapter.v(new t0(), getString(R.string.menu_Heroes));
            if (initialTab.equals(v.v0.HEROES)) {
                selectedTabIndex = pagerAdapter.e() - 1;
            }
        }

        if (!isLiveMatch) {
            if (NorviRex.getInstance().getAssociationConfig() != null && NorviRex.getInstance().getAssociationConfig().isHavingMVP() == 1) {
                //MVP
                pagerAdapter.v(new MatchMVPFragment(), getString(R.string.mvp_tab));
                if (initialTab.equals(v.v0.MVP)) {
                    selectedTabIndex = pagerAdapter.e() - 1;
                }
            }
        }

        //media
        pagerAdapter.v(new MediaFragment(), getString(R.string.tab_title_media));

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(pagerAdapter.e());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutScoreCard));
        tabLayoutScoreCard.addOnTabSelectedListener(this);
        tabLayoutScoreCard.setupWithViewPager(viewPager);
        // The pager always opens on position 1, summary, and moves to the requested tab 500 ms
        // later only when one other than summary was asked for.
        viewPager.setCurrentItem(1);
        if (selectedTabIndex != 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(selectedTabIndex);
                }
            }, 500);
        }
    }

    /**
     * Whether the pager holds the Highlight tab at 3. Available highlights are not enough: the tab
     * is added only for a finished match and a pro member (see setupViewPager).
     */
    private boolean hasHighlightTab() {
        // Checks the fragment type at 3, not isHighlightAvailable, so it stays correct for live
        // matches and non-pro users.
        return pagerAdapter != null && pagerAdapter.u(3) instanceof z;
    }

    /**
     * Stores the array even when the scorecard fragment is not yet available at position 2.
     */
    public void setInnings(JSONArray inningsArray) {
        if (pagerAdapter != null) {
            this.inningsArray = inningsArray;
            TeamScoreCardFragment fragment = (TeamScoreCardFragment) pagerAdapter.y(2);
            if (fragment != null)
                fragment.setQuickInsights(inningsArray);
        }
    }

    /**
     * Tabs up to commentary keep the sponsor banner when there is one, and later tabs hide it and
     * load ads. The limit is 4 with a Highlight tab and 3 without, so with no highlight, position
     * 4 (graph) gets ads and position 3 keeps the sponsor. Full screen skips all changes. onCreate
     * calls this with 0 before the pager exists.
     */
    public final void updateAdsForTab(int position) {
        if (playerFullScreen) {
            return;
        }
        if (position > (hasHighlightTab() ? 4 : 3)) {
            if (hasSponsorBanner)
                layBanner.setVisibility(View.GONE);
            loadAds();
        } else {
            if (hasSponsorBanner) {
                lnrAdHolder.setVisibility(View.GONE);
                bannerView.setVisibility(View.GONE);
                showSponsorLayout();
            } else {
                loadAds();
            }
        }
        invalidateOptionsMenu();
    }

    /**
     * Each flag is true only for the value 1. currentInningIndex is taken from the currentInning
     * field, not from a parameter.
     */
    public void setStreamingPurchaseInfo(int isPurchase, int streamingPurchased, int transactionId, int inningPurchase) {
        this.isStreamPurchased = isPurchase == 1;
        this.canShowStream1 = streamingPurchased == 1;
        this.transactionId = transactionId;
        this.streamingPurchasedInning = inningPurchase;
        this.currentInningIndex = currentInning;
        com.microsoft.clarity.xl.e.a("Transaction ID " + transactionId);
        invalidateOptionsMenu();
    }

    /**
     * Two routes show a stream, both gated by g.m. A purchased live stream shows the player when
     * streams exist. Otherwise the player appears whenever the list is non-empty. The first entry
     * chooses Facebook or YouTube. initYouTubePlayer only starts setup; the ready callback fires
     * later, so loadVideo there sees the streamingUrl set here.
     */
    public void setStreamDetails(ArrayList<StreamDetails> streamDetailsList) {
        this.streamDetailsList = streamDetailsList;

        if ((com.microsoft.clarity.z6.g.m(this) && isStreamPurchased && isLiveMatch)) {
            if ((hasStreams && streamDetailsList.size() > 0)) {
                layGoLive.setVisibility(View.GONE);
                initYouTubePlayer();

                if (!v.l2(streamDetailsList.get(0).getFacebookUrl())) {
                    facebookUrl = streamDetailsList.get(0).getFacebookUrl();
                    streamingUrl = "";
                    showFacebookStreamView();
                } else {
                    streamingUrl = streamDetailsList.get(0).getStreamingUrl();
                    facebookUrl = "";
                }
            } else {
                // A purchased live match with no streams yet shows the go-live prompt instead of
                // the player.
                layLiveStreamView.setVisibility(View.GONE);
                layGoLive.setVisibility(View.VISIBLE);
            }
        } else {
            if ((com.microsoft.clarity.z6.g.m(this) && (streamDetailsList.size() > 0))) {
                layLiveStreamView.setVisibility(View.VISIBLE);
                layGoLive.setVisibility(View.GONE);
                initYouTubePlayer();

                if (!v.l2(streamDetailsList.get(0).getFacebookUrl())) {
                    facebookUrl = streamDetailsList.get(0).getFacebookUrl();
                    streamingUrl = "";
                    showFacebookStreamView();
                } else {
                    streamingUrl = streamDetailsList.get(0).getStreamingUrl();
                    facebookUrl = "";
                }
            }
        }
    }

    /**
     * Stays empty until setStreamDetails. The menu shows the live toggle for one or more entries
     * and the stream switcher for two or more.
     */
    public ArrayList<StreamDetails> streamDetailsList = new ArrayList<>();


    @Override
    public void g0(Media media) {
        if (pagerAdapter.y(tabLayoutScoreCard.getTabCount() - 1) instanceof MediaFragment) {
            MediaFragment fragment = (MediaFragment) pagerAdapter.y(tabLayoutScoreCard.getTabCount() - 1);
            if (fragment != null) {
                fragment.addUploadedMedia(media);
            }
        }
    }

    /**
     * Sets the team and tournament details of the match.
     */
    public void setMatchDetails(int teamAId, int teamBId, int tournamentId, int tournamentRoundId, JSONObject jsonObject) {
        this.tournamentId = tournamentId;
        this.tournamentRoundId = tournamentRoundId;
        this.teamAId = teamAId;
        this.teamBId = teamBId;
        this.matchJson = jsonObject;
        layInReview.setVisibility(inReviewFlag == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Cross-fades to the next sponsor: a fade out of 1000 ms after a 150 ms offset. When it ends,
     * the new banner image loads and a fade in of the same timing starts. A change therefore takes
     * about 150 + 1000 + 150 + 1000 = 2300 ms.
     */
    public final void animateSponsorBanner(final ImageView ivBannerView, final SponsorModel sponsorModel) {
        Animation animation1 = new AlphaAnimation(1.0f, 0.0f);
        final Animation animation2 = new AlphaAnimation(0.0f, 1.0f);

        animation1.setDuration(1000);
        animation1.setStartOffset(150);
        try {
            animation1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    try {
                        ivBannerView.startAnimation(animation2);

                        v.q3(ScoreBoardActivity.this, sponsorModel.getBanner(), ivBannerView, false, false, -1, false, null, "", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {

        }
        animation2.setDuration(1000);
        animation2.setStartOffset(150);
        try {
            animation2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {

                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {

                }
            });
        } catch (Exception e) {

        }
        ivBannerView.startAnimation(animation1);
    }

    /**
     * Sets up the embedded player once: a non-null youTubePlayer returns at once, and the field is
     * filled only in onReady. The native controls are turned off because youTubeUi supplies its
     * own view, whose click toggles full screen. On ready the current streamingUrl is loaded and
     * the state listener is attached.
     */
    public final void initYouTubePlayer() {

        com.microsoft.clarity.xl.e.a(" youTubePlayer  is NULL " + (youTubePlayer == null));

        if (youTubePlayer != null) {
            return;
        }

        layLiveStreamView.setVisibility(View.VISIBLE);
        youTubePlayerView.setVisibility(View.VISIBLE);
        com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions playerOptions = new com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions.Builder().controls(0).build();

        if (youTubePlayer == null) {
            youTubePlayerView.initialize(new com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener() {
                @Override
                public void onReady(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer player) {
                    super.onReady(player);
                    youTubePlayer = player;
                    youTubeUi = new com.microsoft.clarity.dm.g(youTubePlayerView, youTubePlayer);
                    youTubeUi.E(true);

                    youTubeUi.H(true);
                    youTubeUi.J(true);
                    youTubeUi.G(true);
                    youTubeUi.I(true);
                    youTubeUi.D("");
                    youTubeUi.F(false);

                    // Toggle full-screen mode on click
                    youTubeUi.C(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!playerFullScreen) {
                                enterFullScreen(true);
                            } else {
                                exitFullScreen();
                            }
                            com.microsoft.clarity.xl.e.a("is full screen " + playerFullScreen);

                        }
                    });

                    // Set the custom UI for the YouTubePlayerView
                    youTubePlayerView.setCustomPlayerUi(youTubeUi.v());
                    loadVideo();//load video id to play
                    addPlayerStateListener();//state change listener
                }

                @Override
                public void onCurrentSecond(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer player, float second) {
                    super.onCurrentSecond(player, second);
                    // Keeps the resume point current for every later loadVideo or video switch.
                    videoSeekSeconds = second;
                }

                @Override
                public void onError(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer player, com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError error) {
                    super.onError(player, error);
                    if (error == com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError.UNKNOWN) {
                    }
                }
            }, playerOptions);

        }

        // Ties the player view to this activity's lifecycle.
        getLifecycle().addObserver(youTubePlayerView);
        invalidateOptionsMenu();
    }

    /**
     * Builds sponsorList from entries whose is_deleted equals 0 and appends to any entries already
     * in the list. Premium tournaments resume at the stored index, clamped: a stored 5 with 3
     * sponsors becomes 2. Others start at 0. A click with a redirection type or description opens
     * the sponsor dialog with the whole list; otherwise a site URL is logged as a visit and
     * opened. With no sponsors, ads are loaded instead.
     */
    public final void setSponsors(JSONArray jsonArray, int tournamentId, boolean isPremiumSponsor, int cityId) {
        this.isPremiumSponsor = isPremiumSponsor;
        this.cityId = cityId;
        // Extract valid sponsor models
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject sponsorJson = jsonArray.optJSONObject(i);
            if (sponsorJson != null && sponsorJson.optInt("is_deleted") == 0) {
                SponsorModel sponsorModel = new SponsorModel(sponsorJson);
                sponsorList.add(sponsorModel);
            }
        }

        if (isPremiumSponsor) {
            // Read from the value onDestroy saves while the banner is visible, so rotation
            // continues where the previous visit stopped.
            sponsorIndex = r.f(this, com.microsoft.clarity.z6.b.m).g("tournament_ad_current_page-" + tournamentId);
            sponsorIndex = sponsorIndex > sponsorList.size() - 1 ? sponsorList.size() - 1 : sponsorIndex;
        } else {
            sponsorIndex = 0;
        }

        // Display the current sponsor's banner if available
        if (sponsorList.size() > 0 && sponsorIndex < sponsorList.size()) {
            ivBannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SponsorModel selectedSponsor = sponsorList.get(sponsorIndex);
                    // Every click is recorded for the next impression report, even when nothing
                    // opens.
                    clickedSponsorIds.add(selectedSponsor.getSponsorId());
                    if (!v.l2(selectedSponsor.getRedirectionType()) || !v.l2(selectedSponsor.getDescription())) {
                        com.microsoft.clarity.xl.e.a("PAGE DETAIL " + sponsorIndex);
                        FragmentManager fm = getSupportFragmentManager();
                        SponsorDialogFragment newFragment = SponsorDialogFragment.newInstance();
                        newFragment.setStyle(1, 0);
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("sponsor_list", sponsorList);
                        bundle.putInt("position", sponsorIndex);
                        bundle.putInt("tournament_id", tournamentId);
                        bundle.putInt("extra_match_city_id", cityId);
                        bundle.putBoolean("is_extra_premium", isPremiumSponsor);
                        newFragment.setArguments(bundle);
                        newFragment.show(fm, "fragment_alert");
                    } else {
                        if (!v.l2(selectedSponsor.getSiteUrl())) {
                            logSponsorVisit(selectedSponsor);
                            v.V2(ScoreBoardActivity.this, selectedSponsor.getSiteUrl());
                        }
                    }
                }
            });
            // Skip the banner while the player is in full screen
            if (!playerFullScreen) {
                showSponsorLayout();
                // Show the sponsor banner using a rotation mechanism
                showSponsorBanner(sponsorList.size(), isPremiumSponsor, sponsorList, sponsorList.get(sponsorIndex));
            }
        } else {
            hasSponsorBanner = false;
            // If no sponsors are available, hide the banner layout
            layBanner.setVisibility(View.GONE);
            loadAds();
        }
        invalidateOptionsMenu();
    }

    /**
     * Shows the stored popup JSON in a non-cancelable dialog only when the stored permission value
     * is 0, v.n2 passes, and a popup was stored.
     */
    public final void showWhatsappPopup() {

        int kPermissionValue = r.f(this, com.microsoft.clarity.z6.b.m).g("pref_key_user_whatsapp_permission");
        if (kPermissionValue == 0 && v.n2(this)) {
            String popdata = r.f(this, com.microsoft.clarity.z6.b.m).k("pref_key_user_whatsapp_popup_scorecard");
            if (!v.l2(popdata)) {
                BonusPointInfoDialog alertDialogFragment = BonusPointInfoDialog.Companion.newInstance();
                alertDialogFragment.setCancelable(false);
                alertDialogFragment.setStyle(1, 0);
                Bundle bundle = new Bundle();
                bundle.putString("json_data", popdata);
                alertDialogFragment.setArguments(bundle);
                alertDialogFragment.show(getSupportFragmentManager(), "Dialog Fragmenft");
            }
        }
    }

    /**
     * Runs only while updateTimer is null. A positive tournament id marks the banner as expected
     * and fetches sponsors. The id is stored even when it is not positive, so later impression and
     * visit reports can choose between tournament and city.
     */
    public void loadTournamentSponsors(int tournamentId) {
        if (updateTimer == null) {
            isTournamentSet = true;
            if (tournamentId > 0) {
                hasSponsorBanner = true;
                getTournamentSponsors(tournamentId);
            }
            this.tournamentId = tournamentId;
            invalidateOptionsMenu();
        }
    }

    /**
     * A match outside a premium tournament has no sponsor banner: ads are shown, for its city.
     */
    public void onEmptyCallback(int tournamentId, int cityId) {
        // An empty array drives setSponsors into its no-sponsor branch, which hides the banner and
        // loads ads; the city id is kept for later sponsor reports.
        setSponsors(new JSONArray(), tournamentId, false, cityId);
    }

    public void saveLastVisitTime() {
        r.f(this, com.microsoft.clarity.z6.b.m).q(com.microsoft.clarity.z6.b.c0, System.currentTimeMillis());
    }

    /**
     * Reports shown and clicked sponsor ids as comma-joined strings: ids {3, 7} give "3,7", in the
     * set's iteration order. The premium and tournament-or-city choice matches logSponsorVisit.
     * With finish true the screen exits once any response arrives, error or not. Otherwise both
     * sets are cleared so the next batch starts empty.
     */
    public final void sendSponsorImpressions(boolean finish) {

        JsonObject requestObject = new JsonObject();

        ArrayList<Integer> idList = new ArrayList<>(impressionSponsorIds);
        String idsString = "";
        for (int i = 0; i < idList.size(); i++) {
            if (i == 0) {
                idsString = String.valueOf(idList.get(i));
            } else {
                idsString += "," + idList.get(i);
            }
        }

        ArrayList<Integer> clickIdList = new ArrayList<>(clickedSponsorIds);
        String clickIdsString = "";
        for (int i = 0; i < clickIdList.size(); i++) {
            if (i == 0) {
                clickIdsString = String.valueOf(clickIdList.get(i));
            } else {
                clickIdsString += "," + clickIdList.get(i);
            }
        }

        requestObject.addProperty("ad_sponsor_id", idsString);
        requestObject.addProperty("add_clicked_ids", clickIdsString);
        if (isPremiumSponsor) {
            requestObject.addProperty("tournament_id", tournamentId);
            requestObject.addProperty("type", "premium-impression");
        } else {
            if (tournamentId > 0) {
                requestObject.addProperty("tournament_id", tournamentId);
            } else {
                requestObject.addProperty("city_id", cityId);
            }
            requestObject.addProperty("type", "impression");
        }

        com.microsoft.clarity.xl.e.a(requestObject.toString());

        com.microsoft.clarity.d7.a.b("get-tournament-sponsor-detail", NorviRex.apiService.setAdSponsorImpressionAlt(v.m4(this), NorviRex.getInstance().getAccessToken2(), requestObject), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(final ErrorResponse err, final BaseResponse jsonObj) {
                if (finish) {
                    if (tabChangeCount > 3) {
                        r.f(ScoreBoardActivity.this, com.microsoft.clarity.z6.b.m).n(com.microsoft.clarity.z6.b.q, true);
                    }
                    exitScreen();
                } else {
                    impressionSponsorIds.clear();
                    clickedSponsorIds.clear();
                }
            }
        });
    }

    /**
     * Does nothing until the player is ready. The volume is 0 while muted and 70 otherwise.
     */
    public final void loadVideo() {
        if (youTubePlayer != null) {
            youTubePlayer.loadVideo(streamingUrl, videoSeekSeconds);
            youTubePlayer.setVolume(isMuted ? 0 : 70);
        }
    }

    /**
     * Leaving goes in steps. Full screen is left first and the screen stays. A live match whose
     * visible stream is playing enters picture-in-picture on Android N and later when the device
     * has the feature. Only otherwise does finishScreen run.
     */
    public final void exitScreen() {
        try {
            if (playerFullScreen) {
                exitFullScreen();
                return;
            }
            if (isLiveMatch && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && layLiveStreamView.getVisibility() == View.VISIBLE && getPackageManager().hasSystemFeature("android.software.picture_in_picture")) {
                if (videoState != null && videoState == com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState.PLAYING) {
                    enterPictureInPictureMode();
                    return;
                }
            }
            finishScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The heroes tab produces its own share when it is visible. Otherwise the text is the
     * summary's shareMessage or a built line, such as "Lions 120/4  VS  Tigers 118/9 at Oval,
     * Leeds." The summary's views and insights button are hidden before capture, and the 50 ms
     * delay lets that take effect before getShareBitmap draws.
     */
    public void shareScore() {
        if (pagerAdapter != null && pagerAdapter.y(viewPager.getCurrentItem()) instanceof t0) {
            t0 fragment = (t0) pagerAdapter.y(viewPager.getCurrentItem());
            if (fragment != null && fragment.getActivity() != null) {
                fragment.u();
                return;
            }
        }

        if (pagerAdapter != null && pagerAdapter.y(1) instanceof SummaryFragment) {
            SummaryFragment fragment = (SummaryFragment) pagerAdapter.y(1);
            if (fragment != null && !v.l2(fragment.shareMessage)) {
                this.shareText = fragment.shareMessage;
                com.microsoft.clarity.xl.e.a("if " + shareText);
            } else {
                this.shareText = teamAName + " " + teamASummary + "  VS  " + teamBName + " " + teamBSummary + " at " + groundName + ", " + cityName + ". \n";
                com.microsoft.clarity.xl.e.a("else " + this.shareText);
            }
        }

        if (pagerAdapter != null && pagerAdapter.y(1) instanceof SummaryFragment) {
            SummaryFragment fragment = (SummaryFragment) pagerAdapter.y(1);
            if (fragment.getActivity() != null) {
                fragment.layViews.setVisibility(View.GONE);
                fragment.btnViewInsights.setVisibility(View.GONE);
            }
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ShareBottomSheetFragment bottomSheetFragment = ShareBottomSheetFragment.newInstance(getShareBitmap());
                Bundle bundleT = new Bundle();
                bundleT.putString("extra_share_type", "image/*");
                bundleT.putString("dialog_title", getString(R.string.alert_title_share_score));
                bundleT.putString("extra_share_text", ScoreBoardActivity.this.shareText);
                bundleT.putBoolean("extra_is_share", true);
                bundleT.putString("extra_share_content_type", getString(R.string.mnu_title_score_board));
                bundleT.putString("extra_share_content_name", "Score share");
                bottomSheetFragment.setArguments(bundleT);
                bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
            }
        }, 50);
    }

    /**
     * Fallback when the streaming app cannot be launched. Binding starts the service if needed. On
     * connect, the binder is passed through a_2.S, and o is called with match, user, title,
     * description and device id; its answer is only logged. A failed bind shows the
     * something-wrong message.
     */
    public final void bindStreamingService() {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                streamingService = com.microsoft.clarity.l9.a.a_2.S(service);
                try {
                    User user = NorviRex.getInstance().getCurrentUser();
                    com.microsoft.clarity.xl.e.a("youtube id " + matchId + ", " + user.getUserId() + ", " + user.getName() + ", " + getString(R.string.match_streaming_title, matchTitle, venue + " " + matchDate, matchSubtitle));
                    com.microsoft.clarity.xl.e.a("youtube id " + streamingService.o(matchId, user.getUserId(), user.getName(), user.getAccessToken(), getString(R.string.match_streaming_title, matchTitle, venue + " " + matchDate, matchSubtitle), getString(R.string.match_streaming_desc, matchTitle, matchSubtitle), v.m4(ScoreBoardActivity.this)));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                streamingService = null;
            }
        };
        boolean ret = bindService(com.microsoft.clarity.l9.b.a(), connection, Context.BIND_AUTO_CREATE);
        if (!ret) {
            com.microsoft.clarity.z6.g.A(this, getString(R.string.something_wrong));
        }
        com.microsoft.clarity.xl.e.a("Connection initiated: " + ret);
    }

    /**
     * Shows the frame animation and a confetti burst, then hides the layer after 3500 ms. With 0
     * the image is hidden but the confetti still plays.
     */
    public final void showAnimation(int animation) {
        if (animation != 0) {
            animateImageView.setVisibility(View.VISIBLE);
            animateImageView.setBackgroundResource(animation);
            ((AnimationDrawable) animateImageView.getBackground()).start();
        } else {
            animateImageView.setVisibility(View.GONE);
        }
        layAnimation.setVisibility(View.VISIBLE);
        showConfetti();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layAnimation.setVisibility(View.GONE);
                viewKonfetti.clearAnimation();
            }
        }, 3500);
    }

    /**
     * Deletes the match for this tournament. On success the message is shown and the association
     * main screen is started in a new, cleared task, so no screen of the old stack remains. Errors
     * show their message and the screen stays.
     */
    public final void deleteMatch() {
        final Dialog pd = v.O3(this, true);
        CheckUserTokenRequest deleteMatchRequest = new CheckUserTokenRequest("" + matchId, tournamentId);
        com.microsoft.clarity.d7.a.b("delete_match", NorviRex.apiService.deleteMatchAlt(v.m4(this), NorviRex.getInstance().getAccessToken2(), deleteMatchRequest), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(final ErrorResponse err, final BaseResponse jsonObj) {
                v.b2(pd);
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                    com.microsoft.clarity.z6.g.A(ScoreBoardActivity.this, err.getMessage());
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonObj.getData().toString());
                        com.microsoft.clarity.xl.e.a("deleteMatch " + jsonObject);
                        v.T3(ScoreBoardActivity.this, jsonObject.optString("message"), 2, false);
                        Intent intent = new Intent(ScoreBoardActivity.this, AssociationMainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        v.e(ScoreBoardActivity.this, true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Puts the sponsor banner in the bottom slot in place of ads, refits the summary's bottom
     * padding when summary is visible, and tells the info tab via f0.
     */
    public final void showSponsorLayout() {
        layBanner.setVisibility(View.VISIBLE);
        lnrAdHolder.setVisibility(View.GONE);
        bannerView.setVisibility(View.GONE);
        if (pagerAdapter != null) {
            if (viewPager.getCurrentItem() == 1) {
                SummaryFragment fragment = (SummaryFragment) pagerAdapter.y(1);
                if (fragment != null) {
                    fragment.adjustBottomPadding();
                }
            }
            Fragment fragment = pagerAdapter.y(0);
            if (fragment instanceof a1) {
                infoFragment = (a1) fragment;
                if (infoFragment != null) {
                    infoFragment.f0();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        com.microsoft.clarity.xl.e.a("requestCode " + requestCode);
        if (resultCode == RESULT_OK) {
            com.microsoft.clarity.xl.e.c("MatchesActivity", "onActivityResult");
            // Round mapping either ends this screen with the returned data or reloads the summary
            // and scorecard so the new round shows.
            if (requestCode == 3) {
                if (data.hasExtra("isFinishActivity") && data.getExtras().getBoolean("isFinishActivity", false)) {
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    SummaryFragment summaryFragment = (SummaryFragment) pagerAdapter.y(1);
                    if (summaryFragment != null) {
                        summaryFragment.fetchSummary(true);
                    }
                    TeamScoreCardFragment summaryFragment1 = (TeamScoreCardFragment) pagerAdapter.y(2);
                    if (summaryFragment1 != null)
                        summaryFragment1.loadScoreCard(false, viewPager.getCurrentItem(), false);
                }
            } else if (requestCode == 4) {
                startFloatingService(false);
            } else if (requestCode == 6) {
                Intent intent = new Intent(this, ScoreBoardActivity.class);
                intent.putExtra("match_id", matchId);
                intent.putExtra("fromMatch", true);
                intent.putExtra("showHeroes", true);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            } else if (requestCode == 8) {
                if (data != null && data.hasExtra("extra_is_select_theme")) {
                    Intent intent = new Intent(this, ScoreTickerThemeSelectionActivityKt.class);
                    intent.putExtra("match_id", matchId);
                    intent.putExtra("afterPaymentScreen", 1);
                    // The chosen theme comes back under this request code to start streaming.
                    startActivityForResult(intent, 8);
                    v.e(this, true);
                } else if (data != null && data.hasExtra("extra_is_start_streaming")) {
                    canShowStream1 = true;
                    if (data.hasExtra("extra_transaction_id")) {
                        transactionId = data.getExtras().getInt("extra_transaction_id");
                    }
                    if (data.hasExtra("extra_streaming_purchased_plan_inning")) {
                        streamingPurchasedInning = data.getExtras().getInt("extra_streaming_purchased_plan_inning");
                    }

                    if (data.hasExtra("extra_mobile_stream_theme")) {
                        streamTheme = (MobileStreamTheme) data.getExtras().getParcelable("extra_mobile_stream_theme");
                    }
                    if (data.getExtras().getBoolean("extra_is_start_streaming")) {
                        openStreamingApp();
                    }
                }
            } else {
                scoreHelper.onActivityResult(requestCode, resultCode, data);
                if (data != null) {
                    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                        if (fragment != null) {
                            fragment.onActivityResult(requestCode, resultCode, data);
                        }
                    }
                }
            }
        } else {
            if (requestCode == 4 && Settings.canDrawOverlays(this)) {
                startFloatingService(false);
            } else if (requestCode == 7) {
                try {
                    if (Settings.canDrawOverlays(this))
                        startFloatingService(true);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (v.y2(ScoreBoardActivity.this)) {
                                Intent intent = new Intent(ScoreBoardActivity.this, SplashActivity.class);
                                startActivity(intent);
                            }
                            setResult(RESULT_OK);
                            v.P(ScoreBoardActivity.this);
                        }
                    }, 500L);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A rotated screen whose highlight tab has a full-screen player in W leaves that first and
     * returns to portrait. Otherwise pending sponsor impressions are sent before exiting, or the
     * exit runs directly when there are none, and the exit event is logged.
     */
    @Override
    public void onBackPressed() {
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            if (pagerAdapter != null && pagerAdapter.y(viewPager.getCurrentItem()) instanceof z && highlightFragment != null && highlightFragment.W() != null) {
                highlightFragment.W().stopFullScreen();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return;
            }
        }

        if (impressionSponsorIds.size() <= 0 && clickedSponsorIds.size() <= 0) {
            if (tabChangeCount > 3) {
                r.f(this, com.microsoft.clarity.z6.b.m).n(com.microsoft.clarity.z6.b.q, true);
            }
            exitScreen();
        } else {
            sendSponsorImpressions(true);
        }
        try {
            com.microsoft.clarity.b7.q.a(this).b("match_profile_visit", "tabName", tabLayoutScoreCard.getTabAt(viewPager.getCurrentItem()).getText().toString().toUpperCase(), "action", "exit", "matchid", String.valueOf(matchId), "userId", NorviRex.getInstance().isGuestUser() ? "-1" : String.valueOf(NorviRex.getInstance().getCurrentUser().getUserId()), "tournamentId", String.valueOf(tournamentId), "match_status", isLiveMatch ? "live" : "past");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTheme();
        setContentView(R.layout.activity_score_board);
        com.microsoft.clarity.b7.q.a(this);
        ButterKnife.bind(this);
        // Adding the flag twice has no further effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        fromNews = getIntent().getBooleanExtra("news", false);
        fromMatch = getIntent().getBooleanExtra("fromMatch", false);
        fromScoring = getIntent().getBooleanExtra("extra_from_scoring", false);

        // Seeds the stored flag with whether the user came from scoring; exiting after more than
        // three counted tab changes sets it true.
        r.f(this, com.microsoft.clarity.z6.b.m).n(com.microsoft.clarity.z6.b.q, fromScoring);
        matchId = getIntent().getIntExtra("match_id", 0);

        if (getIntent().hasExtra("extra_selected_tab_name")) {
            initialTab = (v.v0) getIntent().getSerializableExtra("extra_selected_tab_name");
        }

        if (getIntent().hasExtra("position")) {
            initialPosition = getIntent().getIntExtra("position", 0);
        }

        initIntentData();

        mqttReceiver = new MqttDataReceiver();

        tabLayoutScoreCard.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutScoreCard.setTabMode(TabLayout.MODE_SCROLLABLE);
        if (NorviRex.getInstance().getAssociationConfig() != null) {
            setStatusBarColor(this, NorviRex.getInstance().getAssociationConfig().getColorPrimary(), NorviRex.getInstance().getAssociationConfig().getColorPrimaryDark());
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0.0F);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getMatchType();

        if (getIntent().hasExtra("extra_delete_match_db") && getIntent().getBooleanExtra("extra_delete_match_db", false))
            deleteMatchDb = true;

        scoreHelper = new MatchMediaUploader(this, matchId, false);
        updateAdsForTab(0);
        startTimeMillis = System.currentTimeMillis();

        tvLearnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.btnAction) {
                            markMatchNotFake();
                        }
                    }
                };
                // The action button of this dialog reports the match as not fake.
                v.E3(ScoreBoardActivity.this, getString(R.string.in_review_title), getString(R.string.in_review_msg), "", true, 4, getString(R.string.btn_not_fake), getString(R.string.btn_cancel), listener, false);
            }
        });

        ivSoundController.setVisibility(View.GONE);
        ivSwitchStream.setVisibility(View.GONE);

        btnGoLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A stored Facebook path is opened on that site; without one the streaming
                // purchase options open.
                if (!v.l2(facebookUrl)) {
                    Uri uri = Uri.parse("https://www.facebook.com" + facebookUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    openLiveStreamingOptions();
                }
            }
        });

        collapsingToolbar.setTitle(" ");
        setupAppBarListener();
    }

    public void setOffsets(int x, int y) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        MenuItem actionRefresh = menu.findItem(R.id.action_refresh);
        menu.findItem(R.id.action_stream);
        MenuItem actionShareMenu = menu.findItem(R.id.action_share);
        MenuItem actionOptionsMenu = menu.findItem(R.id.action_lean_back);
        MenuItem actionOptionsOfficial = menu.findItem(R.id.action_official);
        MenuItem actionOptionsMedia = menu.findItem(R.id.action_camera);
        MenuItem actionOptionsReport = menu.findItem(R.id.action_report);
        MenuItem actionOptionsClone = menu.findItem(R.id.action_clone);
        MenuItem actionAddToTournamentRound = menu.findItem(R.id.action_add_rounds);
        MenuItem actionDelete = menu.findItem(R.id.action_delete);
        MenuItem actionLogUpload = menu.findItem(R.id.action_log_report);
        MenuItem actionEditScorecard = menu.findItem(R.id.action_edit_scorecard);
        MenuItem actionBonusPoints = menu.findItem(R.id.action_bonus_point);
        MenuItem actionDownloadBatsmanSummary = menu.findItem(R.id.action_download);
        MenuItem actionLiveStream = menu.findItem(R.id.action_onoff);
        MenuItem actionSwitchStream = menu.findItem(R.id.action_switch_stream);

        actionLiveStream.setVisible(streamDetailsList.size() > 0);
        actionSwitchStream.setVisible(streamDetailsList.size() > 1);
        // Share appears only when the live toggle does not, so only one of the two takes that
        // place.
        actionShareMenu.setVisible(!actionLiveStream.isVisible());

        View actionView = actionLiveStream.getActionView();

        videoSwitch = (Switch) actionView.findViewById(R.id.switchVideo);
        videoSwitch.setChecked(youTubePlayerView.getVisibility() == View.VISIBLE && layLiveStreamView.getVisibility() == View.VISIBLE);
        videoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                com.microsoft.clarity.xl.e.a("onCheckedChanged " + isChecked);
                if (isChecked) {
                    if (!v.l2(streamDetailsList.get(0).getFacebookUrl())) {
                        facebookUrl = streamDetailsList.get(0).getFacebookUrl();
                        streamingUrl = "";
                        showFacebookStreamView();
                    } else {
                        layLiveStreamView.setVisibility(View.VISIBLE);
                        if (youTubePlayer != null)
                            youTubePlayer.play();
                    }
                } else {
                    layLiveStreamView.setVisibility(View.GONE);
                    if (youTubePlayer != null)
                        youTubePlayer.pause();
                }
            }
        });

        actionDownloadBatsmanSummary.setVisible(!v.D2(matchType));
        actionEditScorecard.setVisible(canPostMatchEdit);
        // Editing needs the scorecard loaded, so the first menu build with edit rights loads it if
        // no visit has.
        if (canPostMatchEdit && scoreCardFragment == null) {
            if (pagerAdapter != null) {
                scoreCardFragment = (TeamScoreCardFragment) pagerAdapter.y(2);
                if (scoreCardFragment != null)
                    scoreCardFragment.loadScoreCard(false, 1, false);
            }
        }
        if (isLiveMatch) {
            actionRefresh.setVisible(true);
        } else {
            actionRefresh.setVisible(false);
        }
        actionOptionsMenu.setVisible(isLiveMatch);

        if (NorviRex.getInstance().getAssociationConfig() != null && NorviRex.getInstance().getAssociationConfig().isHavingScoring() == 1) {
            actionOptionsClone.setVisible(canCloneMatch);
            actionDelete.setVisible(canDeleteMatch);
            actionLogUpload.setVisible(canUploadMatchLog);

            actionAddToTournamentRound.setVisible(canMapToRound);
            // Each menu rebuild with upload rights runs the whole log write, zip and upload chain.
            if (canUploadMatchLog)
                uploadMatchLog();
            actionBonusPoints.setVisible(hasBonusPoints);
        }
        actionOptionsReport.setVisible(!NorviRex.getInstance().isGuestUser());
        actionOptionsOfficial.setVisible(false);
        actionOptionsMedia.setVisible(uploadMediaEnabled);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        if (adManager != null)
            adManager.k();
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(sponsorRotateRunnable);
            handler.removeCallbacks(interstitialRunnable);
            handler.removeCallbacksAndMessages(null);
        }
        if (updateTimer != null)
            updateTimer.cancel();

        if (layBanner.getVisibility() == View.VISIBLE)
            r.f(this, com.microsoft.clarity.z6.b.m).p("tournament_ad_current_page-" + tournamentId, sponsorIndex);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        switch (item.getItemId()) {
            // Mirrors onBackPressed without the landscape highlight check.
            case android.R.id.home:
                if (impressionSponsorIds.size() <= 0 && clickedSponsorIds.size() <= 0) {
                    if (tabChangeCount > 3) {
                        r.f(this, com.microsoft.clarity.z6.b.m).n(com.microsoft.clarity.z6.b.q, true);
                    }
                    exitScreen();
                } else {
                    sendSponsorImpressions(true);
                }
                try {
                    com.microsoft.clarity.b7.q.a(this).b("match_profile_visit", "tabName", tabLayoutScoreCard.getTabAt(viewPager.getCurrentItem()).getText().toString().toUpperCase(), "action", "exit", "matchid", String.valueOf(matchId), "userId", NorviRex.getInstance().isGuestUser() ? "-1" : String.valueOf(NorviRex.getInstance().getCurrentUser().getUserId()), "tournamentId", String.valueOf(tournamentId), "match_status", isLiveMatch ? "live" : "past");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.action_lean_back:
                if (pagerAdapter != null) {
                    Intent leanBackIntent = new Intent(this, LeanBackActivity.class);
                    leanBackIntent.putExtra("match_id", matchId);
                    SummaryFragment summaryFragment = (SummaryFragment) pagerAdapter.y(1);
                    // The lean-back screen is titled Individual Match when the summary has no
                    // tournament name.
                    if (v.l2(summaryFragment.tournamentName)) {
                        leanBackIntent.putExtra("title", "Individual Match");
                    } else {
                        leanBackIntent.putExtra("title", summaryFragment.tournamentName);
                    }
                    startActivity(leanBackIntent);
                    overridePendingTransition(R.anim.slide_up, R.anim.hold);
                }
                break;
            case R.id.action_report:
                getMatchReportReasons();
                break;
            case R.id.action_clone:
                // Cloning is confirmed first, then the start-match screen opens in clone mode with
                // tournament and round ids only for tournament matches, and this screen closes.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.btnAction) {
                            Intent intent = new Intent(ScoreBoardActivity.this, StartMatchActivityNew.class);
                            intent.putExtra("match_id", matchId);
                            intent.putExtra("is_tournament_match", tournamentId > 0);
                            if (tournamentId > 0) {
                                intent.putExtra("tournament_id", tournamentId);
                                intent.putExtra("tournament_round_id", tournamentRoundId);
                            }
                            intent.putExtra("match_id", matchId);
                            intent.putExtra("extra_is_clone", true);
                            startActivity(intent);
                            finish();
                        }
                    }
                };
                v.E3(this, getString(R.string.alert_title_clone_match), getString(R.string.alert_msg_clone_match), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false);
                break;
            case R.id.action_delete:
                View.OnClickListener listenerDelete = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.btnAction) {
                            deleteMatch();
                        }
                    }
                };
                v.E3(this, getString(R.string.delete_match_title), getString(R.string.alert_msg_confirmed_delete_live_match), "", true, 1, getString(R.string.btn_delete), getString(R.string.btn_cancel), listenerDelete, false);
                break;
            case R.id.action_refresh:
                // Refresh is gated by v.A2. The summary tab refreshes itself, and every other tab
                // reloads the scorecard fragment.
                if (v.A2(this) && pagerAdapter != null) {
                    if (viewPager.getCurrentItem() == 1) {
                        SummaryFragment summaryFragment = (SummaryFragment) pagerAdapter.y(1);
                        if (summaryFragment != null) {
                            summaryFragment.refreshScorecard();
                        }
                    } else {
                        TeamScoreCardFragment summaryFragment1 = (TeamScoreCardFragment) pagerAdapter.y(2);
                        if (summaryFragment1 != null)
                            summaryFragment1.loadScoreCard(false, 1, false);
                        else
                            com.microsoft.clarity.xl.e.d("LOG_TAG", "MATCH B 2 is not initialized");
                    }
                } else {
                    com.microsoft.clarity.z6.g.A(this, getString(R.string.alert_no_internet_found));
                }
                break;
            case R.id.action_official:
                Intent intent1 = new Intent(this, MatchOfficialSelectionActivity.class);
                intent1.putExtra("match_id", matchId);
                intent1.putExtra("extra_ground_id", groundId);
                intent1.putExtra("tournament_id", tournamentId);
                startActivity(intent1);
                v.e(this, true);
                break;
            case R.id.action_pin_score:
                showPinScoreDialog();
                break;
            case R.id.action_notification_score:
                startScoreNotification();
                break;
            case R.id.action_camera:
                showMediaUploadDialog();
                break;
            case R.id.action_log_report:
                uploadMatchLog();
                break;
            case R.id.action_edit_scorecard:
                intent1 = new Intent(this, ScoreboardEditActivityKt.class);
                intent1.putExtra("match_id", matchId);
                intent1.putExtra("match_inning", matchInning);
                intent1.putExtra("extra_match_result", matchResult);
                intent1.putExtra("extra_match_innings", matchInnings);
                intent1.putExtra("teamId_A", teamAId);
                intent1.putExtra("teamId_B", teamBId);
                intent1.putExtra("team_A", teamAName);
                intent1.putExtra("team_B", teamBName);
                intent1.putExtra("extra_is_live", false);
                intent1.putExtra("extra_is_super_over", superOver);
                // Code 6 restarts this screen when the edit returns OK.
                startActivityForResult(intent1, 6);
                break;
            case R.id.action_add_rounds:
                intent1 = new Intent(this, MapRoundsGroupsActivityKt.class);
                intent1.putExtra("tournament_id", tournamentId);
                intent1.putExtra("matchId", matchId);
                intent1.putExtra("tournament_round_id", selectedRoundId);
                // Code 3 reloads the summary and scorecard, or closes this screen, when the
                // mapping returns OK.
                startActivityForResult(intent1, 3);
                break;
            case R.id.action_share:
            case R.id.action_shareMenu:
                shareScore();
                try {
                    com.microsoft.clarity.b7.q.a(this).b("match_profile_visit", "tabName", tabLayoutScoreCard.getTabAt(viewPager.getCurrentItem()).getText().toString().toUpperCase(), "action", "share", "matchid", String.valueOf(matchId), "userId", NorviRex.getInstance().isGuestUser() ? "-1" : String.valueOf(NorviRex.getInstance().getCurrentUser().getUserId()), "tournamentId", String.valueOf(tournamentId), "match_status", isLiveMatch ? "live" : "past");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.action_tournament:
                Intent tournamentDetailsIntent = new Intent(this, TournamentMatchesActivity.class);
                tournamentDetailsIntent.putExtra("match_id", matchId);
                tournamentDetailsIntent.putExtra("tournamentId", tournamentId);
                com.microsoft.clarity.z6.b.a = false;
                startActivity(tournamentDetailsIntent);
                v.e(this, true);
                break;
            case R.id.action_stream:
                openLiveStreamingOptions();
                break;
            case R.id.action_switch_stream:
                VideoStreamsFragment videoStreamsFragment = VideoStreamsFragment.newInstance(streamDetailsList);
                videoStreamsFragment.setStyle(1, 0);
                videoStreamsFragment.show(getSupportFragmentManager(), getString(R.string.verify));
                break;
            case R.id.action_bonus_point:
                getBonusPoints();
                break;
            case R.id.action_download:
                v.V2(this, ApiConstants.WEB_BASE_URL + getString(R.string.scorecard_pdf_url, String.valueOf(matchId), "summary_scorecard_" + matchId + ".pdf"));
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(mqttReceiver);
            if (!v.F2(this, FloatingViewService.class) && !v.F2(this, MatchScoreNotificationService.class)) {
                NorviRex.getInstance().disconnectMqtt(false);
            } else {
                NorviRex.getInstance().unsubscribeMatchTopics();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides banner, bottom bar, ads, tabs and action bar and stretches the app bar over the
     * screen. Visibilities are stored in each view's tag first so exitFullScreen can restore them.
     * landscape is false for picture-in-picture, which keeps the current orientation and window
     * flags.
     */
    public final void enterFullScreen(boolean landscape) {
        // Rotate the screen to landscape mode and hide the system bars
        if (landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        layBanner.setTag(Integer.valueOf(layBanner.getVisibility()));
        layBanner.setVisibility(View.GONE);
        layBottom.setVisibility(View.GONE);

        lnrAdView.setTag(Integer.valueOf(lnrAdView.getVisibility()));
        lnrAdView.setVisibility(View.GONE);

        bannerView.setTag(Integer.valueOf(bannerView.getVisibility()));
        bannerView.setVisibility(View.GONE);

        tabLayoutScoreCard.setVisibility(View.GONE);
        // Hide the action bar
        getSupportActionBar().hide();

        // Get the existing layout parameters of the app bar
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();

        // Set the new layout parameters
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        // Apply the modified layout parameters
        appBarLayout.setLayoutParams(layoutParams);
        appBarLayout.requestLayout();

        togglePlayerFullScreen();
    }

    /** Stretches the player over the screen, or brings it back to its 16:9 size. */
    private void togglePlayerFullScreen() {
        playerFullScreen = !playerFullScreen;
        if (playerFullScreen) {
            youTubePlayerView.matchParent();
        } else {
            youTubePlayerView.wrapContent();
        }
    }

    /**
     * Loads both teams' points and shows them in a non-cancelable dialog; errors are only logged.
     */
    public final void getBonusPoints() {
        final Dialog progressDialog = v.O3(this, true);

        com.microsoft.clarity.d7.a.b("get_match_teams_points", NorviRex.apiService.getMatchTeamsPoints(v.m4(this), NorviRex.getInstance().getAccessToken2(), matchId), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(final ErrorResponse err, final BaseResponse jsonObj) {
                v.b2(progressDialog);
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonObj.getData().toString());
                        com.microsoft.clarity.xl.e.a("get_match_teams_points " + jsonObject);
                        BonusPointsDialogFragment alertDialogFragment = new BonusPointsDialogFragment.Factory().create();
                        alertDialogFragment.setCancelable(false);
                        alertDialogFragment.setStyle(1, 0);
                        Bundle bundle = new Bundle();
                        bundle.putString("json_data", jsonObject.toString());
                        alertDialogFragment.setArguments(bundle);
                        alertDialogFragment.show(getSupportFragmentManager(), "Dialog Fragmenft");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Minutes are whole: 150,000 ms spent gives 2.
     */
    public final void finishScreen() {
        long timeSpentMillis = (System.currentTimeMillis() - startTimeMillis) / (1000 * 60);
        com.microsoft.clarity.xl.e.a("minutes spent " + timeSpentMillis);
        if (v.y2(ScoreBoardActivity.this)) {
            Intent intent = new Intent(ScoreBoardActivity.this, SplashActivity.class);
            startActivity(intent);
        }
        setResult(RESULT_OK);
        v.P(ScoreBoardActivity.this);
    }

    /**
     * Stops any running score notification first so the new one starts from the current match
     * JSON; Android O and later start it as a foreground service.
     */
    public void startScoreNotification() {
        if (matchJson != null) {
            stopScoreNotification();
            Bundle bundle = new Bundle();
            bundle.putString("json_data", matchJson.toString());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(ScoreBoardActivity.this, MatchScoreNotificationService.class).putExtra("bundle", bundle));
            } else {
                startService(new Intent(ScoreBoardActivity.this, MatchScoreNotificationService.class).putExtra("bundle", bundle));
            }
            invalidateOptionsMenu();
        }
    }

    /**
     * Order matters: the banner is set visible and the player shrunk first, then the visibilities
     * saved in the tags override those defaults, so a banner that was hidden before full screen
     * stays hidden.
     */
    public final void exitFullScreen() {

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        layBanner.setVisibility(View.VISIBLE);
        layBottom.setVisibility(View.VISIBLE);
        tabLayoutScoreCard.setVisibility(View.VISIBLE);

        // Show the action bar
        getSupportActionBar().show();

        // Get the existing layout parameters of the app bar
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();

        // Set the new layout parameters
        layoutParams.gravity = Gravity.TOP;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT; // Reset height to default

        // Apply the modified layout parameters
        appBarLayout.setLayoutParams(layoutParams);
        appBarLayout.requestLayout(); // Request a layout pass to apply changes

        togglePlayerFullScreen();
        // Restore the visibility saved when entering full screen
        try {
            com.microsoft.clarity.xl.e.a("on ----- " + lnrAdView.getTag());
            if (lnrAdView.getTag() != null) {
                lnrAdView.setVisibility((Integer) lnrAdView.getTag());
            }
            if (bannerView.getTag() != null) {
                bannerView.setVisibility((Integer) bannerView.getTag());
            }
            if (layBanner.getTag() != null) {
                layBanner.setVisibility((Integer) layBanner.getTag());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        if (isInPictureInPictureMode) {
            enterFullScreen(false);
        } else {
            exitFullScreen();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (scoreHelper != null)
            scoreHelper.restoreState(savedInstanceState);
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(mqttReceiver, new IntentFilter("intent_filter_mqtt_data"));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!NorviRex.getInstance().isMqttConnected()) {
                        NorviRex.getInstance().connectMatchClient(NorviRex.ConnectionType.MATCH, matchId, false, -1);
                    } else {
                        // Subscribe to the topics for the current match
                        NorviRex.getInstance().subscribeMatchTopics(matchId, -1);
                    }
                }
            }, 2000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (scoreHelper != null)
            scoreHelper.saveState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        com.microsoft.clarity.d7.a.a("get_match_type");
        com.microsoft.clarity.d7.a.a("get_match_settings");
        com.microsoft.clarity.d7.a.a("getMatchReportReasons");
        com.microsoft.clarity.d7.a.a("get_match_teams_points");
        com.microsoft.clarity.d7.a.a("submit_bonus_point_match");
        com.microsoft.clarity.d7.a.a("getMatchEcoSystemRatingData");
    }

    /**
     * The delay comes from the current sponsor's interval in seconds, or 5000 ms when it is not
     * positive: an interval of 8 gives 8000 ms. A single sponsor is drawn directly and schedules
     * nothing; several cross-fade. Each shown sponsor is recorded for the impression report.
     */
    public void showSponsorBanner(int listSize, boolean isPremiumSponsor, ArrayList<SponsorModel> sponsorList, SponsorModel sponsorModel) {
        // Check if the handler is not initialized, then initialize it
        if (handler == null) {
            handler = new Handler();
        }

        // Start rotating if there are multiple sponsors
        if (sponsorList.size() > 1) {
            // Use the sponsor's time interval (5 seconds by default)
            long delay = sponsorList.get(sponsorIndex).getTimeInterval() > 0 ? sponsorList.get(sponsorIndex).getTimeInterval() * 1000 : 5000L;
            handler.postDelayed(sponsorRotateRunnable, delay); // Schedule the next update
        }
        if (sponsorModel != null) {
            if (ivBannerView.getVisibility() == View.GONE) {  // If hidden, make it visible
                ivBannerView.setVisibility(View.VISIBLE);
            }
            if (listSize == 1) {
                v.q3(this, sponsorModel.getBanner(), ivBannerView, false, false, -1, false, null, "", "");
            } else {
                animateSponsorBanner(ivBannerView, sponsorModel);
            }
            // Track the sponsor's ID for impression logging
            impressionSponsorIds.add(sponsorModel.getSponsorId());
        }
    }


    /**
     * Sends a report of type 6 with a fixed comment for this match. A reply that arrives after the
     * screen started finishing is ignored; a success shows the server's message.
     */
    public final void markMatchNotFake() {
        JsonObject request = new JsonObject();
        request.addProperty("match_id", matchId);
        request.addProperty("type_id", 6);
        request.addProperty("comment", "Is Not Fake Match");
        com.microsoft.clarity.d7.a.b("match_not_fake", NorviRex.apiService.reportMatchAlt(v.m4(this), NorviRex.getInstance().getAccessToken2(), request), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(final ErrorResponse err, final BaseResponse jsonObj) {
                if (isFinishing())
                    return;
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("match_not_fake err " + err);
                } else {
                    JsonObject response = (JsonObject) jsonObj.getData();
                    if (response != null) {
                        com.microsoft.clarity.xl.e.a("match_not_fake jsonObject " + response.toString());
                        try {
                            JSONObject object = jsonObj.getJsonObject();
                            v.T3(ScoreBoardActivity.this, object.optString("message"), 2, true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        if (title != null) {
            matchTitle = title.toString();
            if (getSupportActionBar() != null) {
                SpannableString s = new SpannableString(title);
                s.setSpan(new com.microsoft.clarity.x6.a(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                getSupportActionBar().setTitle(s);
                v.M(s.toString(), getSupportActionBar(), this);
            } else {
                super.setTitle(title);
            }

        }
    }

    /**
     * Starts the overlay service with the match JSON and whether the screen should finish; nothing
     * happens while matchJson is null.
     */
    public final void startFloatingService(boolean isFinish) {
        if (matchJson != null) {
            Bundle bundle = new Bundle();
            bundle.putString("json_data", matchJson.toString());
            bundle.putBoolean("isFinishActivity", isFinish);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(ScoreBoardActivity.this, FloatingViewService.class).putExtra("bundle", bundle));
            } else {
                startService(new Intent(ScoreBoardActivity.this, FloatingViewService.class).putExtra("bundle", bundle));
            }
        }
    }

    @Override
    public void t(JSONObject jsonObject, String matchInningData, boolean displaySBHEROES, int position, boolean displaySBMVP, boolean displaySBTEAMA, boolean isFromMqtt) {
        com.microsoft.clarity.xl.e.a("refreshScore " + isFromMqtt);
        if (getIntent().getBooleanExtra("showHeroes", false)) {
            NorviRex.getInstance().isGuestUser();
        }

        if (displaySBHEROES) {
            viewPager.setCurrentItem(1);
        } else {

            if (jsonObject != null) {
                groundName = jsonObject.optString("ground_name");
                groundId = jsonObject.optInt("ground_id");
                superOver = jsonObject.optInt("is_super_over");
                cityName = jsonObject.optString("city_name");
                try {
                    JSONObject objectA = jsonObject.getJSONObject("team_a");
                    JSONObject objectB = jsonObject.getJSONObject("team_b");


                    teamAName = objectA.optString("name");
                    teamBName = objectB.optString("name");
                    teamASummary = objectA.optString("summary").trim();
                    teamBSummary = objectB.optString("summary").trim();

                    teamAId = objectA.optInt("id");
                    teamBId = objectB.optInt("id");

                    matchInning = jsonObject.optInt("match_inning");
                    currentInning = jsonObject.optInt("current_inning");
                    // Written into the intent so later reads of these extras see the real teams
                    // rather than the placeholders.
                    getIntent().putExtra("teamId_A", teamAId);
                    getIntent().putExtra("teamId_B", teamBId);
                    getIntent().putExtra("team1", teamAName);
                    getIntent().putExtra("team2", teamBName);

                    setTitle(teamAName + " vs " + teamBName);

                    JSONArray matchInningsA = objectA.optJSONArray("innings");
                    JSONArray matchInningsB = objectB.optJSONArray("innings");

                    JSONArray scoreCardArrayA = objectA.optJSONArray("scorecard");
                    JSONArray scoreCardArrayB = objectB.optJSONArray("scorecard");

                    ArrayList<MatchInning> matchInningsTemp1 = new ArrayList<>();
                    ArrayList<MatchInning> matchInningsTemp2 = new ArrayList<>();

                    if (matchInningsA != null && matchInningsA.length() > 0) {
                        for (int i = 0; i < matchInningsA.length(); i++) {
                            JSONObject object = matchInningsA.getJSONObject(i);
                            MatchInning inning = new MatchInning(object, teamAName);
                            inning.setTeamA(teamAName);
                            inning.setCurrentInning(currentInning);
                            matchInningsTemp1.add(inning);
                        }
                    }

                    if (matchInningsB != null && matchInningsB.length() > 0) {
                        for (int i = 0; i < matchInningsB.length(); i++) {
                            JSONObject object = matchInningsB.getJSONObject(i);
                            MatchInning inning = new MatchInning(object, teamBName);
                            inning.setTeamB(teamBName);
                            inning.setCurrentInning(currentInning);
                            matchInningsTemp2.add(inning);
                        }
                    }
                    matchInnings.clear();
                    matchInnings.addAll(matchInningsTemp1);
                    matchInnings.addAll(matchInningsTemp2);

                    // MQTT updates reach commentary and highlight when either is cached or is the
                    // visible page; other updates refresh only the visible one.
                    if (isFromMqtt) {
                        Fragment fragment = pagerAdapter.y(viewPager.getCurrentItem());
                        if (commentaryFragment == null && fragment instanceof CommentaryFragment) {
                            commentaryFragment = (CommentaryFragment) pagerAdapter.y(viewPager.getCurrentItem());
                            if (commentaryFragment != null) {
                                commentaryFragment.updateInnings(matchInnings, matchInning, currentInning, isFromMqtt, superOver);
                            }
                        } else if (commentaryFragment != null) {
                            commentaryFragment.updateInnings(matchInnings, matchInning, currentInning, isFromMqtt, superOver);
                        }
                        if (highlightFragment == null && fragment instanceof z) {
                            highlightFragment = (z) pagerAdapter.y(viewPager.getCurrentItem());
                            if (highlightFragment != null) {
                                highlightFragment.m0(matchInnings, matchInning, currentInning, superOver, selectedCommentary);
                            }
                        } else if (highlightFragment != null) {
                            highlightFragment.m0(matchInnings, matchInning, currentInning, superOver, selectedCommentary);
                        }
                    } else {
                        if (commentaryFragment != null && pagerAdapter.y(viewPager.getCurrentItem()) instanceof CommentaryFragment) {
                            commentaryFragment.updateInnings(matchInnings, matchInning, currentInning, isFromMqtt, superOver);
                        } else if (pagerAdapter.y(viewPager.getCurrentItem()) instanceof z) {
                            // the Highlight tab's first visit waits for these innings (it starts the scorecard's load)
                            highlightFragment = (z) pagerAdapter.y(viewPager.getCurrentItem());
                            highlightFragment.m0(matchInnings, matchInning, currentInning, superOver, selectedCommentary);
                        }
                    }


                    // Two slots only: team A then team B, each filled only when both an inning and
                    // a scorecard entry exist.
                    if (matchInning == 1) {
                        TeamScoreCardFragment scoreCardFragment = (TeamScoreCardFragment) pagerAdapter.y(2);
                        if (scoreCardFragment != null) {
                            if (matchInningsTemp1.size() > 0 && scoreCardArrayA != null && scoreCardArrayA.length() > 0) {
                                scoreCardFragment.addInningFragment(1, matchInningsTemp1.get(0), scoreCardArrayA.getJSONObject(0), teamAName, teamBName, matchInning, superOver, isFromMqtt);
                            } else {
                                scoreCardFragment.addInningFragment(1, null, null, "Yet To Bat", teamAName, matchInning, superOver, isFromMqtt);
                            }

                            if (matchInningsTemp2.size() > 0 && scoreCardArrayB != null && scoreCardArrayB.length() > 0) {
                                scoreCardFragment.addInningFragment(2, matchInningsTemp2.get(0), scoreCardArrayB.getJSONObject(0), teamBName, teamAName, matchInning, superOver, isFromMqtt);
                            } else {
                                scoreCardFragment.addInningFragment(2, null, null, "Yet To Bat", teamBName, matchInning, superOver, isFromMqtt);
                            }
                            if (initialPosition == -1) {
                                viewPager.setCurrentItem(position);
                            }

                            ((TeamScoreCardFragment) pagerAdapter.y(2)).refreshInningsFragment();
                        }
                    } else {
                        TeamScoreCardFragment scoreCardFragment = (TeamScoreCardFragment) pagerAdapter.y(2);
                        if (scoreCardFragment != null) {
                            try {
                                if (superOver == 0) {
                                    if (matchInningsTemp1.size() > 0 && scoreCardArrayA != null && scoreCardArrayA.length() > 0) {
                                        scoreCardFragment.addInningFragment(1, matchInningsTemp1.get(0), scoreCardArrayA.getJSONObject(0), teamAName, teamBName, matchInning, superOver, isFromMqtt);
                                    } else {
                                        scoreCardFragment.addInningFragment(1, null, null, "Yet To Bat", "", matchInning, superOver, isFromMqtt);
                                    }
                                    if (matchInningsTemp2.size() > 0 && scoreCardArrayB != null && scoreCardArrayB.length() > 0) {
                                        scoreCardFragment.addInningFragment(2, matchInningsTemp2.get(0), scoreCardArrayB.getJSONObject(0), teamBName, teamAName, matchInning, superOver, isFromMqtt);
                                    } else {
                                        scoreCardFragment.addInningFragment(2, null, null, "Yet To Bat", "", matchInning, superOver, isFromMqtt);
                                    }

                                    // Slots 3 and 4 depend on follow-on: when team B's second
                                    // inning is a follow-on, the order is A, B, B, A; otherwise A,
                                    // B, A, B.
                                    if (matchInningsTemp2.size() > 1 && scoreCardArrayB != null && scoreCardArrayB.length() > 1 && matchInningsTemp2.get(1).getIsFollowon() == 1) {
                                        scoreCardFragment.addInningFragment(3, matchInningsTemp2.get(1), scoreCardArrayB.getJSONObject(1), teamBName, teamAName, matchInning, superOver, isFromMqtt);
                                        if (matchInningsTemp1.size() > 1 && scoreCardArrayA != null && scoreCardArrayA.length() > 1) {
                                            scoreCardFragment.addInningFragment(4, matchInningsTemp1.get(1), scoreCardArrayA.getJSONObject(1), teamAName, teamBName, matchInning, superOver, isFromMqtt);
                                        }
                                    } else {
                                        if (matchInningsTemp1.size() > 1 && scoreCardArrayA != null && scoreCardArrayA.length() > 1) {
                                            scoreCardFragment.addInningFragment(3, matchInningsTemp1.get(1), scoreCardArrayA.getJSONObject(1), teamAName, teamBName, matchInning, superOver, isFromMqtt);
                                        }
                                        if (matchInningsTemp2.size() > 1 && scoreCardArrayB != null && scoreCardArrayB.length() > 1) {
                                            scoreCardFragment.addInningFragment(4, matchInningsTemp2.get(1), scoreCardArrayB.getJSONObject(1), teamBName, teamAName, matchInning, superOver, isFromMqtt);
                                        }
                                    }
                                    if (initialPosition == -1) {
                                        viewPager.setCurrentItem(position);
                                    }
                                    scoreCardFragment.refreshInningsFragment();
                                } else {
                                    // Super-over matches fill up to ten slots, flipping the
                                    // batting order after each pair: A1, B1, B2, A2, A3, B3, B4,
                                    // A4, A5, B5.
                                    com.microsoft.clarity.xl.e.a("matchInningsA " + matchInningsTemp1.size() + " matchInningsB " + matchInningsTemp2.size());
                                    if (matchInningsTemp1.size() > 0 && scoreCardArrayA != null && scoreCardArrayA.length() > 0) {
                                        scoreCardFragment.addInningFragment(1, matchInningsTemp1.get(0), scoreCardArrayA.getJSONObject(0), teamAName, teamBName, matchInning, superOver, isFromMqtt);
                                    } else {
                                        scoreCardFragment.addInningFragment(1, null, null, "Yet To Bat", "", matchInning, superOver, isFromMqtt);
                                    }
                                    if (matchInningsTemp2.size() > 0 && scoreCardArrayB != null && scoreCardArrayB.length() > 0) {
                                        scoreCardFragment.addInningFragment(2, matchInningsTemp2.get(0), scoreCardArrayB.getJSONObject(0), teamBName, teamAName, matchInning, superOver, isFromMqtt);
                                    } else {
                                        scoreCardFragment.addInningFragment(2, null, null, "Yet To Bat", "", matchInning, superOver, isFromMqtt);
                                    }
                                    if (matchInningsTemp2.size() > 1 && scoreCardArrayB != null && scoreCardArrayB.length() > 1) {
                                        scoreCardFragment.addInningFragment(3, matchInningsTemp2.get(1), scoreCardArrayB.getJSONObject(1), teamBName, teamAName, matchInning, superOver, isFromMqtt);
                                    }
                                    if (matchInningsTemp1.size() > 1 && scoreCardArrayA != null && scoreCardArrayA.length() > 1) {
                                        scoreCardFragment.addInningFragment(4, matchInningsTemp1.get(1), scoreCardArrayA.getJSONObject(1), teamAName, teamBName, matchInning, superOver, isFromMqtt);
                                    }
                                    if (matchInningsTemp1.size() > 2 && scoreCardArrayA != null && scoreCardArrayA.length() > 1) {
                                        scoreCardFragment.addInningFragment(5, matchInningsTemp1.get(2), scoreCardArrayA.getJSONObject(2), teamAName, teamBName, matchInning, superOver, isFromMqtt);
                                    }
                                    if (matchInningsTemp2.size() > 2 && scoreCardArrayB != null && scoreCardArrayB.length() > 1) {
                                        scoreCardFragment.addInningFragment(6, matchInningsTemp2.get(2), scoreCardArrayB.getJSONObject(2), teamBName, teamAName, matchInning, superOver, isFromMqtt);
                                    }

                                    if (matchInningsTemp2.size() > 3 && scoreCardArrayB != null && scoreCardArrayB.length() > 1) {
                                        scoreCardFragment.addInningFragment(7, matchInningsTemp2.get(3), scoreCardArrayB.getJSONObject(3), teamBName, teamAName, matchInning, superOver, isFromMqtt);
                                    }
                                    if (matchInningsTemp1.size() > 3 && scoreCardArrayA != null && scoreCardArrayA.length() > 1) {
                                        scoreCardFragment.addInningFragment(8, matchInningsTemp1.get(3), scoreCardArrayA.getJSONObject(3), teamAName, teamBName, matchInning, superOver, isFromMqtt);
                                    }
                                    if (matchInningsTemp1.size() > 4 && scoreCardArrayA != null && scoreCardArrayA.length() > 1) {
                                        scoreCardFragment.addInningFragment(9, matchInningsTemp1.get(4), scoreCardArrayA.getJSONObject(4), teamAName, teamBName, matchInning, superOver, isFromMqtt);
                                    }
                                    if (matchInningsTemp2.size() > 4 && scoreCardArrayB != null && scoreCardArrayB.length() > 1) {
                                        scoreCardFragment.addInningFragment(10, matchInningsTemp2.get(4), scoreCardArrayB.getJSONObject(4), teamBName, teamAName, matchInning, superOver, isFromMqtt);
                                    }
                                    if (initialPosition == -1) {
                                        viewPager.setCurrentItem(position);
                                    }
                                    scoreCardFragment.refreshInningsFragment();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs after each applied match JSON so the ad slot matches the new state.
                updateAdsForTab(0);
            }
            com.microsoft.clarity.xl.e.a("position >>" + initialPosition);
            // With an intent position, the tab whose title equals the Heroes label is selected,
            // comparing titles ignoring case.
            if (initialPosition != -1) {
                for (int i = 0; i < tabLayoutScoreCard.getTabCount(); i++) {
                    if (tabLayoutScoreCard.getTabAt(i).getText().toString().equalsIgnoreCase(getString(R.string.menu_Heroes))) {
                        viewPager.setCurrentItem(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Guests only see the login message. Others open the options with overs and current inning,
     * and the answer returns as request code 8.
     */
    public void openLiveStreamingOptions() {

        if (NorviRex.getInstance().isGuestUser()) {
            com.microsoft.clarity.z6.g.H(this, getString(R.string.please_login_msg));
            return;
        }
        Intent intent = new Intent(this, LiveStreamingOptionSelectionActivityKt.class);
        intent.putExtra("match_id", matchId);
        intent.putExtra("overs", overs);
        intent.putExtra("current_inning", currentInningIndex);
        intent.putExtra("isFromSource", "SCORE_BOARD");
        startActivityForResult(intent, 8);
    }

    /**
     * Returns a file in an AppFiles folder under the app's external Downloads directory, or null
     * when the folder cannot be created.
     */
    public final File getDownloadFile(String fileName) {

        File folder = new File(this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), "AppFiles");

        boolean success = true;
        String mPath;
        if (!folder.exists()) {
            success = folder.mkdirs();
        }
        if (success) {
            mPath = folder.getPath() + File.separator + fileName;
            return new File(mPath);
        } else {
            return null;
        }
    }

    /**
     * Calls v.h3 before stopping the service, and the menu is rebuilt afterwards.
     */
    public void stopScoreNotification() {
        v.h3(this);
        stopService(new Intent(ScoreBoardActivity.this, MatchScoreNotificationService.class));
        invalidateOptionsMenu();
    }

    /**
     * Without the news flag, live state and ground come from the intent, the flag is set, and the
     * title shows placeholders. With it, showHeroes is put into the intent. Unless the screen came
     * from a match, both names reset to placeholders, which t later replaces.
     */
    public final void initIntentData() {
        if (!fromNews) {

            isLiveMatch = getIntent().getBooleanExtra("isLiveMatch", false);
            fromNews = true;
            teamAName = "TeamA";
            teamBName = "TeamB";
            groundName = getIntent().getStringExtra("groundName");

            setTitle(teamAName + " vs " + teamBName);
        } else {
            getIntent().putExtra("showHeroes", true);
        }

        if (!fromMatch) {
            teamAName = "TeamA";
            teamBName = "TeamB";
        }
    }

    /**
     * Converts the org.json object to a Gson JsonObject through its text form, and shows the
     * server's message on success.
     */
    public void submitBonusPoints(JSONObject object) {
        com.microsoft.clarity.xl.e.a(object.toString());
        JsonObject jsonObject = new Gson().fromJson(object.toString(), JsonObject.class);
        final Dialog progressDialog = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("submit_bonus_point_match", NorviRex.apiService.submitBonusPointMatch(v.m4(this), NorviRex.getInstance().getAccessToken2(), jsonObject), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(final ErrorResponse err, final BaseResponse jsonObj) {
                v.b2(progressDialog);
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                    com.microsoft.clarity.z6.g.A(ScoreBoardActivity.this, err.getMessage());
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonObj.getData().toString());
                        com.microsoft.clarity.xl.e.a("submit_bonus_point_match " + jsonObject);
                        com.microsoft.clarity.z6.g.G(ScoreBoardActivity.this, "", jsonObject.optString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Composes the share image from top to bottom: logo, title strip, captured tab image, website
     * strip. The logo is centred at y 10 and the title starts at logo height plus 20. The capture
     * follows the title, and the website strip starts 25 below the capture's end. Any exception
     * while composing returns null.
     */
    public final Bitmap getShareBitmap() {
        Bitmap bitmapResult;
        try {
            if (pagerAdapter != null && pagerAdapter.y(viewPager.getCurrentItem()) instanceof MatchMVPFragment) {//if mvp fragment is visible
                MatchMVPFragment fragment = (MatchMVPFragment) pagerAdapter.y(viewPager.getCurrentItem());
                if (fragment != null && fragment.getActivity() != null) {
                    bitmapResult = fragment.createShareImage();
                } else {
                    bitmapResult = null;
                }
            } else {
                if (pagerAdapter != null && pagerAdapter.y(1) instanceof SummaryFragment) {
                    SummaryFragment fragment = (SummaryFragment) pagerAdapter.y(1);
                    if (fragment.getActivity() != null) {
                        bitmapResult = fragment.captureShareImage();
                    } else {
                        bitmapResult = null;
                    }
                } else {
                    bitmapResult = null;
                }
            }

            Canvas canvas = new Canvas(bitmapResult);
            Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            Bitmap bitmap3 = null, bitmap2 = null;
            //website link
            bitmap2 = Bitmap.createBitmap(canvas.getWidth(), v.y(this, 35), Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(bitmap2);//draw on the canvas
            Typeface myFont2 = Typeface.createFromAsset(this.getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint paint = new Paint();
            paint.setColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_72797f));//set color for text
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(myFont2);
            paint.setTextSize(v.y(this, 14));
            canvas2.drawColor(androidx.core.content.ContextCompat.getColor(this, R.color.background_color_old));
            canvas2.drawText(getString(R.string.website_link), canvas2.getWidth() / 2, v.y(this, 16), paint);
            //title
            bitmap3 = Bitmap.createBitmap(canvas.getWidth(), v.y(this, 65), Bitmap.Config.ARGB_8888);

            Canvas canvas3 = new Canvas(bitmap3);//draw on the canvas
            Typeface latoFont = Typeface.createFromAsset(this.getAssets(), getString(R.string.font_pacifico_regular));
            paint = new Paint();
            paint.setColor(androidx.core.content.ContextCompat.getColor(this, R.color.dark_bold_text));//set color for text
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(latoFont);
            paint.setTextSize(v.y(this, 36));
            canvas3.drawColor(androidx.core.content.ContextCompat.getColor(this, R.color.background_color_old));
            canvas3.drawText(getString(R.string.title_match_summary), canvas3.getWidth() / 2, v.y(this, 45), paint);
            Bitmap myBitmap = Bitmap.createBitmap(bitmapResult.getWidth(), bitmap1.getHeight() + bitmap3.getHeight() + bitmapResult.getHeight() + bitmap2.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas comboImage = new Canvas(myBitmap);

            comboImage.drawColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
            // Draw your application logo,
            comboImage.drawBitmap(bitmap1, (bitmapResult.getWidth() / 2) - (bitmap1.getWidth() / 2), 10.0F, null);

            // Draw your title,
            comboImage.drawBitmap(bitmap3, 0, bitmap1.getHeight() + 20, null);

            // Draw scoreboard bitmap,
            comboImage.drawBitmap(bitmapResult, 0, bitmap1.getHeight() + bitmap3.getHeight() + 20, null);
            comboImage.drawBitmap(bitmap2, 0, bitmap1.getHeight() + bitmap3.getHeight() + bitmapResult.getHeight() + 25, null);

            return myBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Facebook entries show the watch prompt. YouTube entries leave full screen first, then load
     * at the stored seek second.
     */
    public void selectStream(int position) {
        if (v.l2(streamDetailsList.get(position).getFacebookUrl())) {
            if (playerFullScreen) {
                exitFullScreen();
            }
            streamingUrl = streamDetailsList.get(position).getStreamingUrl();
            facebookUrl = "";
            loadVideo();
        } else {
            facebookUrl = streamDetailsList.get(position).getFacebookUrl();
            streamingUrl = "";
            showFacebookStreamView();
        }
    }

    /**
     * Writes every audit log of this match, one per line, into the upload chain; nothing runs when
     * there are none.
     */
    public final void uploadMatchLog() {
        ArrayList<MatchAuditLog> matchAuditLogs = NorviRex.getInstance().getDatabase().getMatchAuditLogs(matchId);
        if (matchAuditLogs.size() > 0) {
            StringBuilder data = new StringBuilder();
            for (MatchAuditLog log : matchAuditLogs) {
                data.append(log.toString()).append("\n");
            }
            com.microsoft.clarity.xl.e.a(data.toString());
            writeMatchLog(data.toString());
        }
    }

    /**
     * Asks the info tab to refresh via g0 when position 0 holds it.
     */
    public void refreshInfoTab() {
        if (pagerAdapter != null && pagerAdapter.y(0) instanceof a1) {
            infoFragment = (a1) pagerAdapter.y(0);
            if (infoFragment != null) {
                infoFragment.g0();
            }
        }
    }

    /**
     * Stores the tournament id and loads the match settings. Each permission flag is true only for
     * the value 1. The menu, the media tab's empty state, the summary's rate button and the info
     * tab are refreshed from them. The bonus dialog opens when the match-db flag and bonus points
     * are both set, otherwise the popup check runs.
     */
    public void getMatchSettings(final int tournamentId) {
        this.tournamentId = tournamentId;
        final Dialog progressDialog = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("get_match_settings", NorviRex.apiService.getMatchSettings(v.m4(this), NorviRex.getInstance().getAccessToken2(), this.tournamentId, matchId), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(final ErrorResponse err, final BaseResponse jsonObj) {
                v.b2(progressDialog);
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonObj.getData().toString());
                        com.microsoft.clarity.xl.e.a("get_match_settings " + jsonObject);
                        canPostMatchEdit = jsonObject.optInt("is_post_match_edit") == 1;
                        canCloneMatch = jsonObject.optInt("is_clone_match") == 1;
                        canDeleteMatch = jsonObject.optInt("is_delete_match") == 1;
                        canUploadMatchLog = jsonObject.optInt("is_upload_match_log") == 1;

                        uploadMediaEnabled = jsonObject.optInt("is_upload_match_media") == 1;
                        canChangeHeroes = jsonObject.optInt("is_change_match_heroes") == 1;
                        canMapToRound = jsonObject.optInt("is_match_map_into_tournament_round_or_group") == 1;
                        hasBonusPoints = jsonObject.optInt("is_bonus_point") == 1;
                        canRateMatch = jsonObject.optInt("is_player_can_rate_match") == 1;

                        settingsLoaded = true;
                        invalidateOptionsMenu();

                        if (pagerAdapter != null && pagerAdapter.y(tabLayoutScoreCard.getTabCount() - 1) instanceof MediaFragment) {
                            MediaFragment fragment = (MediaFragment) pagerAdapter.y(tabLayoutScoreCard.getTabCount() - 1);
                            if (fragment != null) {
                                fragment.showNoMediaState(uploadMediaEnabled);
                            }
                        }

                        if (pagerAdapter != null && pagerAdapter.y(1) instanceof SummaryFragment) {
                            SummaryFragment fragment = (SummaryFragment) pagerAdapter.y(1);
                            if (fragment != null) {
                                fragment.setRateHereVisible(canRateMatch);
                            }
                        }

                        if (pagerAdapter != null && pagerAdapter.y(0) instanceof a1) {
                            a1 fragment = (a1) pagerAdapter.y(0);
                            if (fragment != null) {
                                fragment.i0();
                            }
                        }
                        if (deleteMatchDb && hasBonusPoints) {
                            getBonusPoints();
                        } else if (settingsLoaded)
                            showWhatsappPopup();

                        tvTitleGoLive.setText(jsonObject.optString("start_streaming_text"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Forgets the MVP and heroes fragments so their tabs reload on the next visit.
     */
    public void updateTitle(String title) {
        this.matchTitle = title;
        setTitle(title);
        mvpFragment = null;
        heroesFragment = null;
    }

    /**
     * Its answer creates the pager: any type other than 3 counts as live, and the highlight flag
     * is read before setupViewPager uses both. Answers arriving while finishing are ignored.
     */
    public final void getMatchType() {
        com.microsoft.clarity.d7.a.b("get_match_type", NorviRex.apiService.getMatchTypeAlt(v.m4(this), NorviRex.getInstance().getAccessToken2(), matchId), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(final ErrorResponse err, final BaseResponse jsonObj) {
                if (isFinishing())
                    return;
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                } else {
                    com.microsoft.clarity.xl.e.a(jsonObj.toString());
                    JsonObject jsonObject = (JsonObject) jsonObj.getData();
                    com.microsoft.clarity.xl.e.a("JSON match Type" + jsonObject);
                    try {
                        JSONObject data = new JSONObject(jsonObject.toString());
                        int matchtype = data.getInt("type");
                        isHighlightAvailable = data.getInt("is_highlight_available") == 1;
                        isLiveMatch = matchtype != 3;
                        setupViewPager();
                        invalidateOptionsMenu();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void clearEcoSystemRating() {
        if (pagerAdapter != null && pagerAdapter.y(1) instanceof SummaryFragment) {
            SummaryFragment fragment = (SummaryFragment) pagerAdapter.y(1);
            if (fragment != null && fragment.isAdded()) {
                fragment.ecoSystemRating = null;
            }
        }
    }

    /**
     * Each call builds a new adapter through setupViewPager.
     */
    public void reloadMatchType() {
        getMatchType();
    }

    public void clearSelectedCommentary() {
        selectedCommentary = null;
    }

    public void setMatchResult(String matchResult) {
        this.matchResult = matchResult;
    }

    /**
     * Records every state change for exitScreen's picture-in-picture check, and calls I(true) on
     * the custom UI when playback pauses.
     */
    public final void addPlayerStateListener() {
        youTubePlayer.addListener(new com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener() {
            @Override
            public void onStateChange(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer player, com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState state) {
                videoState = state;
                com.microsoft.clarity.xl.e.a("videoStat " + videoState);
                if (videoState == com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState.PAUSED) {
                    youTubeUi.I(true);
                }
            }

            @Override
            public void onVideoDuration(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer player, float value) {
            }

            @Override
            public void onPlaybackQualityChange(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer player, com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality quality) {
            }

            @Override
            public void onVideoLoadedFraction(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer player, float value) {
            }

            @Override
            public void onApiChange(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer player) {
            }

            @Override
            public void onReady(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer player) {
            }

            @Override
            public void onCurrentSecond(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer player, float value) {
            }

            @Override
            public void onError(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer player, com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError error) {
            }

            @Override
            public void onVideoId(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer player, String value) {
            }

            @Override
            public void onPlaybackRateChange(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer player, com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate rate) {
            }
        });
    }

    /**
     * The centre is read inside the posted runnable. The burst emits 500 pieces that live up to
     * 10000 ms, though showAnimation hides the layer after 3500 ms.
     */
    public final void showConfetti() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                int centerX = viewKonfetti.getWidth() / 2;
                int centerY = viewKonfetti.getHeight() / 2;
                viewKonfetti.build()
                        .addColors(Color.parseColor("#f99f0d"), Color.parseColor("#5acab2"), Color.parseColor("#ad2112"))
                        .setDirection(0.0, 359.0).setSpeed(3.0F, 10.0F).setFadeOutEnabled(true).setTimeToLive(10000L)
                        .addShapes(nl.dionsegijn.konfetti.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.models.Shape.Circle.INSTANCE)
                        .addSizes(new nl.dionsegijn.konfetti.models.Size(12, 5.0F)).setPosition(centerX, centerY).burst(500);
            }
        });
    }

    /**
     * Collapse is detected when the offset reaches the whole scroll range; with a range of 600, an
     * offset of -600 counts. Collapsing shows the match title and pauses a visible stream. Without
     * streams it hides a visible go-live prompt. Expanding blanks the title.
     */
    public final void setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                if (verticalOffset <= -layout.getTotalScrollRange()) {
                    // Collapsed: show the match title and pause the stream
                    collapsingToolbar.setTitle(teamAName + " vs " + teamBName);
                    Typeface typeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_roboto_slab_regular));
                    collapsingToolbar.setCollapsedTitleTypeface(typeface);
                    if (youTubePlayer != null && layLiveStreamView.getVisibility() == View.VISIBLE) {
                        youTubePlayer.pause();
                        youTubeUi.I(true);
                        youTubeUi.G(true);
                    } else {
                        if (!hasStreams && layGoLive.getVisibility() == View.VISIBLE) {
                            layGoLive.setVisibility(View.GONE);
                        }
                    }
                } else {
                    collapsingToolbar.setTitle(" ");
                }
            }
        });
    }

    /**
     * Routes relayed MQTT messages by topic prefix with the match id. Two lastsync messages
     * without a mini score in between drop the topics and fetch the mini score over REST. A mini
     * score resets that count, updates the summary and opens the player dialog. Scorecard and
     * viewer-count topics go to their tabs.
     */
    public class MqttDataReceiver extends BroadcastReceiver {
        public MqttDataReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String topic = intent.getStringExtra("extra_topic");
            String message = intent.getStringExtra("extra_mqtt_msg");
            if (topic.startsWith("lastsync_android-" + matchId)) {
                com.microsoft.clarity.xl.e.a("topicLastSyncAndroid msg " + message);
                syncCount++;
                if (syncCount >= 2) {
                    NorviRex.getInstance().unsubscribeMatchTopics();
                    fetchMiniScore();
                }
            } else if (topic.startsWith("miniscorecard-" + matchId)) {
                syncCount = 0;
                updateMiniScore(message);
                try {
                    JSONObject data = new JSONObject(message).optJSONObject("data");
                    showPlayerStats(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (topic.startsWith("scorecard-" + matchId)) {
                updateScorecard(message);
            } else if (topic.startsWith("viewercount-" + matchId)) {
                updateViewerCount(message);
            }
        }
    }
}
