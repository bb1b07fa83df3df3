/*
 * Shows one or more achievement badges in a swipeable pager, with the badges either passed in the
 * launch intent or fetched singly by id when the screen opens from the news feed. Each page change
 * refreshes the award label, share button, confetti, arrow buttons and the view-all label for the
 * selected badge. When users share their own badges while their photo is empty or "default.png",
 * sharing first goes through a camera permission check and camera launch. onResume then picks up
 * the stored image path from preferences and uploads it, and the share resumes if pendingUpload is
 * set. Sharing captures the current page, stacks it with a logo, a congratulations banner and a
 * site-name strip into one bitmap, and hands it to a share bottom sheet.
 */
package com.norvirex.norvirex.badges;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.leaderboard.BadgesLeaderBoardActivityKt;
import com.norvirex.norvirex.model.Gamification;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.microsoft.clarity.content.ContextColorCompat;
import com.microsoft.clarity.database.COProfile;
import okhttp3.MultipartBody;
import com.microsoft.clarity.imagepicker.PhotoCaptureManager;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;
import com.microsoft.clarity.logging.AppLogger;
import com.microsoft.clarity.d7.ApiCallManager;
import com.microsoft.clarity.d7.ApiCallback;
import com.microsoft.clarity.utils.AppUtils;
import com.microsoft.clarity.utils.Constants;
import com.microsoft.clarity.utils.DialogUtils;
import com.microsoft.clarity.utils.PreferenceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nl.dionsegijn.konfetti.KonfettiView;

import org.json.JSONException;
import org.json.JSONObject;

public class BadgeDetailActivity extends ScreenCaptureActivity implements ViewPager.OnPageChangeListener, BadgePagerAdapter.OnDefaultPhotoClickListener {
    /**
     * Request code for the camera permission request; onRequestPermissionsResult passes any other
     * code straight to super.
     */
    private static final int RC_CAMERA_AND_LOCATION = 1;
    @BindView(R.id.btn_back)
    ImageButton btnBack;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.layoutEmptyView)
    View viewEmpty;

    @BindView(R.id.tvDetail)
    TextView tvDetail;

    @BindView(R.id.layMain)
    RelativeLayout layMain;

    /**
     * Badges backing the pager, indexed by pager position; onCreate may swap in the intent list,
     * and fetchBadgeDetail clears it and adds exactly one badge.
     */
    public ArrayList<Gamification> badges = new ArrayList<Gamification>();

    /**
     * Owner of the shown badges, passed to every adapter built here; it stays null for own badges
     * while logged out, and until fetchBadgeDetail succeeds in the news-feed case.
     */
    public Player player;
    @BindView(R.id.viewPagerBadge)
    ViewPager viewPagerBadge;

    @BindView(R.id.tvAward)
    TextView tvAward;

    @BindView(R.id.ivAward)
    ImageView ivAward;
    @BindView(R.id.viewKonfetti)
    KonfettiView viewKonfetti;
    @BindView(R.id.btnViewAll)
    Button btnViewAll;

    @BindView(R.id.layViewAll)
    RelativeLayout layViewAll;

    /**
     * Rebuilt in setupViewPager and again after a successful photo upload, so the pages are
     * redrawn with the player's new photo.
     */
    public BadgePagerAdapter badgeAdapter;

    @BindView(R.id.btnShare)
    Button btnShare;
    /**
     * Taken from the current page by scheduleCapture; its tag holds 1 when it was hidden for the
     * capture and must be shown again, 0 otherwise.
     */
    public Button btnViewMatch;

    /**
     * When true, both back paths set RESULT_OK before finishing, so the calling feed gets a
     * result.
     */
    public boolean fromNewsFeed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.parseColor("#1F282F"));
        setContentView(R.layout.activity_badge_detail);
        ButterKnife.bind(this);
        // Clearing the stored image path here means the first onResume finds it empty and uploads
        // nothing unless a path is stored after this point.
        PreferenceManager.getInstance(this, Constants.PREFS_NAME).putString(Constants.PREF_USER_IMAGE_PATH, "");
        // badges is replaced by the intent extra. With no "badges_list" extra (a badge opened from
        // the news feed or a notification) the list stays empty until fetchBadgeDetail fills it.
        if (getIntent().hasExtra("badges_list")) {
            badges = getIntent().getParcelableArrayListExtra("badges_list");
        }
        // Index into badges used by setupViewPager, so it must fall within the list; it defaults
        // to 0, which also fits the one-item list from fetchBadgeDetail.
        position = getIntent().getIntExtra("position", 0);
        // A missing extra counts as the user's own badges.
        myBadges = getIntent().getBooleanExtra("my_badges", true);
        fromNewsFeed = getIntent().getBooleanExtra("extra_is_news_feed", false);

        if (myBadges) {
            if (!NorviRex.getApp().isUserLoggedOut()) {
                player = new Player();
                player.setPkPlayerId(NorviRex.getApp().getCurrentUser().getUserId());
                player.setName(NorviRex.getApp().getCurrentUser().getName());
                player.setPhoto(NorviRex.getApp().getCurrentUser().getProfilePhoto());
                player.setIsPlayerPro(NorviRex.getApp().getCurrentUser().getIsPro());
            }
            btnShare.setText(getString(R.string.share_success));
        } else {
            if (fromNewsFeed) {
                // The player is not built here; fetchBadgeDetail builds it from the fetched
                // badge's player fields.
                gamificationId = getIntent().getIntExtra("gamification_id", 0);
                btnShare.setText(getString(R.string.share_this_success));
                fetchBadgeDetail(gamificationId);
            } else {
                btnShare.setText(getString(R.string.share_this_success));
                player = new Player();
                player.setPkPlayerId(getIntent().getIntExtra("playerId", 0));
                player.setName(getIntent().getStringExtra("Selected Player"));
                player.setPhoto(getIntent().getStringExtra("photo_url"));
                player.setIsPlayerPro(getIntent().getIntExtra("extra_is_pro_user", 0));
                AppLogger.debug("PLayre id " + player.getPkPlayerId());
            }

        }

        // With an empty list the pager is left without an adapter; in the news-feed case
        // setupViewPager runs later from the fetch callback.
        if (badges.size() > 0) {
            setupViewPager();
        }
        layViewAll.setVisibility(DialogUtils.shouldShowViewAll(this) ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty path means a captured photo is waiting. The login check matters because
        // uploadProfilePhoto reads the current user's id. On an upload error the path stays
        // stored, so the next onResume tries again.
        String userImagePath = PreferenceManager.getInstance(this, Constants.PREFS_NAME).getString(Constants.PREF_USER_IMAGE_PATH);
        if (!AppUtils.isEmptyString(userImagePath) && !NorviRex.getApp().isUserLoggedOut()) {
            AppLogger.info("userImagePath null", "= " + userImagePath);
            uploadProfilePhoto(userImagePath);
        }
    }

    /**
     * Wires the adapter and listener, then jumps to the starting badge. The arrows hide at the
     * ends: with 3 badges, position 0 hides the left arrow and position 2 hides the right, and a
     * single badge hides both.
     */
    public final void setupViewPager() {
        badgeAdapter = new BadgePagerAdapter(this, badges, player);
        viewPagerBadge.setAdapter(badgeAdapter);
        viewPagerBadge.addOnPageChangeListener(this);
        viewPagerBadge.setCurrentItem(position);
        // The header is updated directly here so it matches the starting badge without depending
        // on a page-change callback.
        updateBadgeView(badges.get(position));
        ivLeft.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        ivRight.setVisibility(position == badges.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the header and arrows in step with each swipe or arrow press, using the same
        // end-of-list rules as setupViewPager.
        updateBadgeView(badges.get(position));
        ivLeft.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        ivRight.setVisibility(position == badges.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Set when sharing had to wait for a new profile photo; the upload callback clears it and
     * resumes the share 200 ms later.
     */
    public boolean pendingUpload = false;

    @OnClick(R.id.btnShare)
    public void btnShare(View view) {
        shareMessage = "";
        if (badges.size() > 0) {
            gamificationId = badges.get(viewPagerBadge.getCurrentItem()).getPlayerGamificationId();
            shareMessage = badges.get(viewPagerBadge.getCurrentItem()).getShareMessage();
        }

        // When viewing your own badges with an empty or "default.png" photo, a photo is taken
        // first and sharing waits for the upload. player is null here if the user is logged out,
        // since onCreate only builds it for logged-in users, so that user shares directly.
        if (myBadges && player != null && (AppUtils.isEmptyString(player.getPhoto()) || player.getPhoto().contains("default.png"))) {
            openCameraIfPermitted();
            // This flag is set even when the permission dialog is shown instead of the camera, so
            // a later grant, capture and upload still finish the share.
            pendingUpload = true;
        } else {
            buildShareUrl();
        }

    }

    @OnClick({R.id.btnViewAll, R.id.layViewAll})
    public void btnViewAll(View view) {
        Intent intent;
        Gamification gamification = badges.get(viewPagerBadge.getCurrentItem());
        if (gamification.getMatchId() > 0) {
            intent = new Intent(this, ScoreBoardActivity.class);
            intent.putExtra("showHeroes", true);
            intent.putExtra("fromMatch", true);
            intent.putExtra("match_id", badges.get(viewPagerBadge.getCurrentItem()).getMatchId());
            intent.putExtra("extra_from_notification", true);
            startActivity(intent);
        } else {
            intent = new Intent(this, BadgesLeaderBoardActivityKt.class);
            intent.putExtra("gamification_id", badges.get(viewPagerBadge.getCurrentItem()).getGamificationId());
            intent.putExtra("extra_from_scource", "Badge detail");
            startActivity(intent);
            AppUtils.applyTransition(this, true);
        }
    }

    @Override
    public void onBackPressed() {
        if (fromNewsFeed)
            setResult(RESULT_OK);
        finish();
        AppUtils.applyTransition(this, false);
    }

    @OnClick(R.id.btn_back)
    public void btnBack(View view) {
        if (fromNewsFeed)
            setResult(RESULT_OK);
        finish();
        AppUtils.applyTransition(this, false);
    }

    /**
     * Locked badges hide the share button and the confetti and use the save-style background.
     * Unlocked ones show the share button and fire a fresh confetti burst on each selection.
     */
    public final void updateBadgeView(Gamification badgeDetail) {
        if (badgeDetail.isLocked()) {
            ivAward.setImageResource(R.drawable.award_inactive);
            tvAward.setText(getString(R.string.badge_locked));
            btnShare.setVisibility(View.GONE);
            layViewAll.setBackgroundResource(R.drawable.ripple_btn_save);
            btnViewAll.setTextColor(ContextColorCompat.getColor(this, R.color.white));
            viewKonfetti.setVisibility(View.GONE);
            viewKonfetti.clearAnimation();
            viewKonfetti.invalidate();
        } else {
            ivAward.setImageResource(R.drawable.award_icon);
            tvAward.setText(getString(R.string.badge_unlocked));
            btnShare.setVisibility(View.VISIBLE);
            layViewAll.setBackgroundResource(R.drawable.ripple_btn_from_gallary);
            btnViewAll.setTextColor(ContextColorCompat.getColor(this, R.color.gray_text));
            viewKonfetti.setVisibility(View.VISIBLE);
            showKonfetti();
        }

        AppLogger.debug("gamification ID " + badgeDetail.getGamificationId());
        // The label follows the same matchId > 0 test that btnViewAll uses to choose its target
        // screen, so the text matches where the button leads.
        if (badgeDetail.getMatchId() > 0) {
            btnViewAll.setText(getString(R.string.view_match));
        } else
            btnViewAll.setText(R.string.leaderboard);

    }

    public int position;
    public boolean myBadges;

    @Override
    public void onDefaultPhotoClick() {
        if (myBadges) {
            openCameraIfPermitted();
        }
    }

    @OnClick(R.id.ivLeft)
    public void ivLeft(View v) {
        // Moves one page; onPageSelected then refreshes the header and arrow visibility.
        viewPagerBadge.arrowScroll(View.FOCUS_LEFT);
    }

    @OnClick(R.id.ivRight)
    public void ivRight(View v) {
        viewPagerBadge.arrowScroll(View.FOCUS_RIGHT);
    }

    /**
     * Confetti animation.
     */
    public final void showKonfetti() {
        // Posting defers the burst until after layout, so the view's width and height are
        // measured. The origin sits at the horizontal center and two fifths down: a 1000 px tall
        // view gives 1000 / 5 * 2 = 400. The burst sends 200 pieces that live up to 10000 ms.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                int centerX = viewKonfetti.getWidth() / 2;
                int centerY = viewKonfetti.getHeight() / 5 * 2;
                viewKonfetti.build()
                        .addColors(Color.parseColor("#f99f0d"), Color.parseColor("#5acab2"),
                                Color.parseColor("#ad2112"))
                        .setDirection(0.0d, 359.0d)
                        .setSpeed(3f, 10f)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(2000 * 5)
                        .addShapes(Shape.RECT, Shape.CIRCLE)
                        .addSizes(new Size(12, 5f))
                        .setPosition(centerX, centerY)
                        .burst(200);
            }
        });
    }

    @BindView(R.id.ivLeft)
    ImageButton ivLeft;
    @BindView(R.id.ivRight)
    ImageButton ivRight;
    public int gamificationId;
    public String shareUrl;


    /**
     * Set once the camera permission is granted.
     */
    public boolean cameraPermissionGranted = false;

    /**
     * Below Android M the permission is granted at install, so this returns true without checking.
     * On M and later a granted permission sets the flag and returns true. Otherwise it shows an
     * explanation dialog and returns false, and the outcome arrives later in
     * onRequestPermissionsResult.
     */
    public final boolean hasCameraPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasCameraPermission = ContextColorCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
            List<String> missingPermissions = new ArrayList<>();
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(android.Manifest.permission.CAMERA);
            } else {
                cameraPermissionGranted = true;
            }
            if (!missingPermissions.isEmpty()) {

                View.OnClickListener onRightButtonClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the dialog's action button requests the permission; the other
                        // button's click returns here without asking.
                        if (view.getId() != R.id.btnAction) {
                            return;
                        }

                        // request all missing permissions
                        requestPermissions(missingPermissions.toArray(
                                new String[missingPermissions.size()]),
                                BadgeDetailActivity.RC_CAMERA_AND_LOCATION);
                    }
                };
                AppUtils.showPermissionDialog(this, R.drawable.camera_graphic, getString(R.string.permission_title), getString(R.string.camera_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), onRightButtonClick, false);

                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode != BadgeDetailActivity.RC_CAMERA_AND_LOCATION) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // grantResults can be empty when the request is cancelled; then the flag keeps its earlier
        // value. Each CAMERA entry is matched by name to its own grant result.
        if (grantResults.length > 0) {
            for (int result = 0; result < permissions.length; result++) {
                if (permissions[result].equals(android.Manifest.permission.CAMERA)) {
                    if (grantResults[result] == PackageManager.PERMISSION_GRANTED) {
                        AppLogger.info("msg", "CAMERA granted");
                        cameraPermissionGranted = true;
                    }
                }
            }

        }
        // The camera opens here only through the permission path; the flag is never reset, so it
        // stays true once granted.
        if (cameraPermissionGranted) {
            openCamera();
        }
    }

    /**
     * The stored path is cleared before launching, so only a path saved after this capture
     * triggers the upload in onResume.
     */
    public final void openCamera() {
        PreferenceManager.getInstance(this, Constants.PREFS_NAME).putString(Constants.PREF_USER_IMAGE_PATH, "");
        PhotoCaptureManager.getInstance().launchCamera(this);
    }

    public final void openCameraIfPermitted() {

        if (hasCameraPermission()) {
            openCamera();
        }
    }

    /**
     * Shows the blank-badge graphic with the given message and hides the detail line, or just
     * hides the empty view.
     */
    public final void showEmptyState(boolean show, String message) {
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.badge_blank_stat);
            tvTitle.setText(message);
            tvDetail.setVisibility(View.GONE);

        }

    }

    /**
     * The request runs asynchronously with the spinner shown until the callback. On error the main
     * layout is hidden and the server message shown. On success badges is replaced by the one
     * parsed badge, the player is built from that badge's fields, and the pager is set up. A
     * JSONException is only printed, leaving badges empty and the pager unset.
     */
    public final void fetchBadgeDetail(int id) {
        // fetch the detail of a single badge

        progressBar.setVisibility(View.VISIBLE);
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onResponse(final ErrorResponse err, final BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                if (err != null) {
                    AppLogger.debug("err " + err);
                    layMain.setVisibility(View.GONE);
                    showEmptyState(true, err.getMessage());

                } else {
                    layMain.setVisibility(View.VISIBLE);
                    showEmptyState(false, "");
                    try {
                        badges.clear();
                        JSONObject jsonObject = baseResponse.getJsonObject();
                        AppLogger.debug("getGamificationDeail " + jsonObject.toString());
                        Gamification gamification = new Gamification(jsonObject);
                        badges.add(gamification);
                        player = new Player();
                        player.setPkPlayerId(badges.get(0).getPlayerId());
                        player.setName(badges.get(0).getPlayerName());

                        player.setPhoto(badges.get(0).getPlayerPhoto());
                        player.setIsPlayerPro(badges.get(0).getIsPlayerPro());

                        setupViewPager();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        };

        // The detail request is queued under "get-gamification-detail" with the device id, access
        // token and the requested badge id.
        ApiCallManager.enqueue("get-gamification-detail", NorviRex.apiClient.getGamificationDetail(AppUtils.getUdid(this),
                NorviRex.getApp().getAccessToken2(), id), callback);

    }

    /**
     * Reset at the start of each share; it stays empty when there are no badges.
     */
    public String shareMessage = "";


    /**
     * The photo goes up as a multipart file while a progress dialog is shown. On success the
     * returned "url" updates the in-memory user, the saved user JSON and the profile table, then
     * the player photo and a new adapter. The stored path is cleared so onResume does not upload
     * it again.
     */
    public final void uploadProfilePhoto(String selectedImagePath) {
        MultipartBody.Part filePart =
                ProgressRequestBody.createMultipartBodyPart(new File(selectedImagePath), null);

        Dialog dialog = AppUtils.showProgress(this, true);

        // upload the captured photo as the profile picture
        ApiCallManager.enqueue("upload_media", NorviRex.apiClient.uploadMedia(AppUtils.getUdid(this),
                !NorviRex.getApp().isUserLoggedOut() ? NorviRex.getApp().getAccessToken2() : null, NorviRex.getApp().getCurrentUser().getUserId(), null, null, null, null, null, null, null, null, null, null, null, filePart
        ), new ApiCallback() {
            @Override
            public void onResponse(final ErrorResponse errorResponse, final BaseResponse baseResponse) {
                AppUtils.dismissProgress(dialog);
                if (errorResponse != null) {
                    AppLogger.debug("err " + errorResponse);
                    DialogUtils.showError(BadgeDetailActivity.this, errorResponse.getMessage());

                } else {
                    // The response data is read as a JSON object and re-parsed with org.json to
                    // pull out the "url" field.
                    JsonElement jsonElement = (JsonObject) baseResponse.getData();
                    AppLogger.debug("uploadPlayerProfilePic " + jsonElement);
                    try {
                        User userProfile = NorviRex.getApp().getCurrentUser();
                        JSONObject jsonObject = new JSONObject(jsonElement.toString());
                        userProfile.setProfilePhoto(jsonObject.optString("url"));
                        NorviRex.getApp().getCurrentUser().setProfilePhoto(jsonObject.optString("url"));
                        NorviRex.getApp().saveCurrentUser(userProfile.toJson());
                        NorviRex.getApp().database.bulkInsert(COProfile.profileCONTENTURI, new ContentValues[]{userProfile.getContentValue()});
                        player.setPhoto(jsonObject.optString("url"));
                        badgeAdapter = new BadgePagerAdapter(BadgeDetailActivity.this, badges, player);
                        viewPagerBadge.setAdapter(badgeAdapter);
                        PreferenceManager.getInstance(BadgeDetailActivity.this,
                                Constants.PREFS_NAME).putString(Constants.PREF_USER_IMAGE_PATH, "");
                        // Only a share that was waiting on this upload continues; the 200 ms delay
                        // gives the rebuilt pager time to create the page that scheduleCapture
                        // looks up by tag.
                        if (pendingUpload) {
                            pendingUpload = false;
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    buildShareUrl();

                                }
                            }, 200);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }
        });
    }

    public final void buildShareUrl() {
        // The link is built from gamificationId, which btnShare sets from the current badge before
        // calling this.
        shareUrl = "https://badges-app.example/gamification/" + gamificationId;
        shareUrl = shareUrl.replace(" ", "-");
        scheduleCapture();
    }

    /**
     * The current page is found by the tag "myview" plus its index, so the adapter must tag each
     * page that way; if it is not found, nothing is shared. A visible btnViewMatch is hidden so it
     * stays out of the image, and the capture waits 200 ms for that layout change.
     */
    public final void scheduleCapture() {
        final View v1 = viewPagerBadge.findViewWithTag("myview" + viewPagerBadge.getCurrentItem());
        if (v1 != null) {
            btnViewMatch = v1.findViewById(R.id.btnViewMatch);
            if (btnViewMatch.getVisibility() == View.VISIBLE) {
                btnViewMatch.setVisibility(View.GONE);
                btnViewMatch.setTag(1);
            } else {
                btnViewMatch.setTag(0);
            }

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    captureBadgeView(v1);
                }
            }, 200);
        }

    }

    public final void captureBadgeView(View view) {
        // Only forwards to shareBadgeImage, which does the composition and shows the sheet.
        shareBadgeImage(view);
    }


    /**
     * generate screenshot and share on social media
     */
    public final void shareBadgeImage(View badgeView) {
        // Builds the image top to bottom: a white logo strip (logo height + 20 px, logo centered
        // at y = 10), a 100 dp congratulations banner with a clap image and its mirrored copy, the
        // captured page, then a 40 dp site-name strip.
        Bitmap bmpNorvirexLogo;
        try {
            ShareBottomSheetFragment shareBottomSheetFragment;

            bmpNorvirexLogo = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            Bitmap bmOverlayLogo = Bitmap.createBitmap(badgeView.getWidth(), bmpNorvirexLogo.getHeight() + 20, Bitmap.Config.ARGB_8888);
            Canvas canvasLogo = new Canvas(bmOverlayLogo);
            canvasLogo.drawColor(ContextColorCompat.getColor(this, R.color.white));

            canvasLogo.drawBitmap(bmpNorvirexLogo, badgeView.getWidth() / 2 - bmpNorvirexLogo.getWidth() / 2, 10, null);
            Bitmap shareBackGround = BitmapFactory.decodeResource(getResources(), R.drawable.badge_share_bg);


            Bitmap originalBitmap = Bitmap.createBitmap(badgeView.getWidth(), badgeView.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvasLeftPost = new Canvas(originalBitmap);
            badgeView.draw(canvasLeftPost);

            Bitmap bm1 = BitmapFactory.decodeResource(getResources(), R.drawable.left_clap);
            // The mirrored copy is drawn 70 dp from the right edge, opposite the original at x =
            // 0.
            Bitmap bm2 = AppUtils.flipBitmap(bm1);
            Bitmap txtBitmap = AppUtils.createTextBitmap(this, badgeView.getWidth(), AppUtils.convertDpToPixel(this, 100), R.color.white, R.color.dark_gray, AppUtils.convertDpToPixel(this, 65),
                    getString(R.string.congratulations), AppUtils.convertDpToPixel(this, 28), "");

            Bitmap bitmapSiteName = Bitmap.createBitmap(badgeView.getWidth(), AppUtils.convertDpToPixel(this, 40), Bitmap.Config.ARGB_8888);
            Canvas canvasSiteName = new Canvas(bitmapSiteName);

            Typeface fontface = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint paintTextWhite = new Paint();
            paintTextWhite.setColor(ContextColorCompat.getColor(this, R.color.color_72797f));
            paintTextWhite.setTextAlign(Paint.Align.CENTER);
            paintTextWhite.setTypeface(fontface);
            paintTextWhite.setTextSize(AppUtils.convertDpToPixel(this, 14));
            canvasSiteName.drawColor(ContextColorCompat.getColor(this, R.color.background_color_old));
            canvasSiteName.drawText(getString(R.string.website_link), canvasSiteName.getWidth() / 2, AppUtils.convertDpToPixel(this, 20), paintTextWhite);


            // Total height is page + logo + banner + strip; for example 900 + 80 + 300 + 120 =
            // 1400 px, with the width taken from the page.
            Bitmap bitmapPost = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight() +
                    bmpNorvirexLogo.getHeight() + txtBitmap.getHeight() + bitmapSiteName.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvasPost = new Canvas(bitmapPost);
            canvasPost.drawColor(ContextColorCompat.getColor(this, R.color.dark_gray));
            canvasPost.drawBitmap(bmOverlayLogo, 0, 0, null);
            // The banner starts just below the logo strip, at y = logo height + 20; an 80 px logo
            // gives y = 100.
            canvasPost.drawBitmap(txtBitmap, 0, bmpNorvirexLogo.getHeight() + 20, null);
            canvasPost.drawBitmap(bm1, 0, bmpNorvirexLogo.getHeight() + 20, null);
            canvasPost.drawBitmap(bm2, (originalBitmap.getWidth() - AppUtils.convertDpToPixel(this, 70)), bmpNorvirexLogo.getHeight() + 20, null);
            canvasPost.drawBitmap(originalBitmap, 0, bmpNorvirexLogo.getHeight() + txtBitmap.getHeight(), null);
            canvasPost.drawBitmap(bitmapSiteName, 0, (bmpNorvirexLogo.getHeight() + txtBitmap.getHeight() + originalBitmap.getHeight()), null);
            // Drawn last at the banner's top, so this background paints over whatever lies beneath
            // it there.
            canvasPost.drawBitmap(shareBackGround, 0, bmpNorvirexLogo.getHeight() + 20, null);
            shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(bitmapPost);
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            bundle.putString("extra_share_text", shareMessage);
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "Badges share");
            // Logged-out users sharing their own badges have no player, so the guest label is used
            // as the content name.
            bundle.putString("extra_share_content_name", player != null ? player.getName() : getString(R.string.guest));

            shareBottomSheetFragment.setArguments(bundle);
            shareBottomSheetFragment.show(getSupportFragmentManager(), shareBottomSheetFragment.getTag());
            // Restores the view-match button only when scheduleCapture hid it and tagged it 1.
            if (btnViewMatch != null && (int) btnViewMatch.getTag() == 1) {
                btnViewMatch.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
