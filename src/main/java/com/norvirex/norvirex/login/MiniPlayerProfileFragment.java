/*
 * Shows a player's compact profile in a dialog. onCreateView reads the player id and the optional
 * association and finish-activity arguments, then loadPlayerProfile fetches the profile and fills
 * the name, city, skills, tags, photo and a three-column statistics grid. The follow state is held
 * in followStatus: the response sets it, followPlayer flips it after a successful follow or
 * unfollow call, and updateFollowButton redraws the icon from it. Sharing captures the content
 * layout as a bitmap, and buildShareImage wraps it with a logo and caption before it goes to a
 * share sheet. onStop cancels a profile request still in flight and onStart sends it again.
 */
package com.norvirex.norvirex.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.chat.ChatActivity;
import com.norvirex.norvirex.insights.InsightsAlertFragment;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.model.StatesModel;
import com.norvirex.norvirex.model.User;
import com.google.gson.JsonObject;
import com.microsoft.clarity.analytics.AnalyticsTracker;
import com.bumptech.glide.Glide;
import com.microsoft.clarity.d7.ApiCallback;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.content.ContextColorCompat;
import com.microsoft.clarity.logging.AppLogger;
import com.microsoft.clarity.utils.AppUtils;
import com.microsoft.clarity.utils.Constants;
import com.microsoft.clarity.utils.DialogUtils;
import com.microsoft.clarity.util.ImageTransformation;
import com.microsoft.clarity.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class MiniPlayerProfileFragment extends DialogFragment {

    @BindView(R.id.ivShare)
    ImageView ivShare;

    @BindView(R.id.ivChat)
    ImageView ivChat;

    @BindView(R.id.ivFollow)
    ImageView ivFollow;

    @BindView(R.id.ivPlayerPhoto)
    ImageView ivPlayerPhoto;

    @BindView(R.id.btnViewInsights)
    LinearLayout btnViewInsights;

    @BindView(R.id.btnViewProfile)
    com.norvirex.android.view.Button btnViewProfile;

    @BindView(R.id.tvPlayerName)
    TextView tvPlayerName;

    @BindView(R.id.recycleStats)
    RecyclerView recycleStats;

    @BindView(R.id.ivBottomShadow)
    ImageView ivBottomShadow;

    @BindView(R.id.tvBatterStyle)
    TextView tvBatterStyle;

    @BindView(R.id.tvBowlerStyle)
    TextView tvBowlerStyle;

    @BindView(R.id.tvCity)
    TextView tvCity;

    @BindView(R.id.tvSkills)
    TextView tvSkills;

    @BindView(R.id.tvAssociationTag)
    TextView tvAssociationTag;

    @BindView(R.id.ivProTag)
    ImageView ivProTag;

    @BindView(R.id.layContent)
    LinearLayout layContent;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * A value of 0 means no player: onCreateView then dismisses without loading, and btnFollow
     * returns at once.
     */
    public int playerId = 0;
    /**
     * 1 means the signed-in user follows this player. followPlayer sends a follow call only for 0
     * and an unfollow call for anything else, while updateFollowButton and btnFollow treat only 1
     * as following.
     */
    public int followStatus = 0;
    /**
     * Text sent to the share sheet together with the image; it stays null until a profile response
     * arrives.
     */
    public String shareMessage;
    public String batterCategoryInfo;
    /**
     * This field and the next are set only when their argument keys are present, and
     * btnViewProfile forwards them only when they are non-empty.
     */
    public String associationId;
    public String associationsYears;

    /**
     * When true, both cancelling the dialog and pressing back also finish the host activity.
     */
    public boolean finishActivity = false;
    /**
     * True only when a signed-in user opens their own id; guests keep the false default.
     */
    public boolean ownProfile = false;
    /**
     * When this is empty the placeholder image is shown and a tap on the photo does nothing.
     */
    public String profilePhotoUrl;

    /**
     * loadPlayerProfile appends entries here and nothing in this class clears the list. The
     * adapter built in setupStats reads this same list.
     */
    public List<StatesModel> statesList = new ArrayList<>();
    public StatesAdapter statesAdapter;

    /**
     * The instance has no arguments bundle. onCreateView calls getArguments() without a null
     * check, so the caller must set a bundle with "playerId" before showing.
     */
    public static MiniPlayerProfileFragment newInstance() {
        MiniPlayerProfileFragment fragment = new MiniPlayerProfileFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is created, for the no-title
        // window and the dialog theme to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background leaves only the inflated layout's own shape visible
        // around the content.
        getDialog().getWindow().setBackgroundDrawable(
            new ColorDrawable(android.graphics.Color.TRANSPARENT));
        View rootView = inflater.inflate(R.layout.raw_dialog_mini_player_profile, container);
        ButterKnife.bind(this, rootView);
        // A missing "playerId" reads as 0, and that value sends the flow to the dismiss branch
        // below.
        playerId = getArguments().getInt("playerId", 0);
        // Each containsKey check leaves its field at the null or false default when the caller did
        // not pass that key.
        if (getArguments().containsKey("association_id")) {
            associationId = getArguments().getString("association_id", null);
        }
        if (getArguments().containsKey("associations_years")) {
            associationsYears = getArguments().getString("associations_years", null);
        }
        if (getArguments().containsKey("isFinishActivity")) {
            finishActivity = getArguments().getBoolean("isFinishActivity", false);
        }
        // The insights button is shown only when four things hold: the app config exists, it has
        // insights set to 1, the user is not a guest, and the current user is pro (1). Every other
        // combination hides it.
        if (NorviRex.getApp().getAppConfig() != null
            && NorviRex.getApp().getAppConfig().isHavingInsights() == 1) {
            if (!NorviRex.getApp().isGuestUser() && NorviRex.getApp().getCurrentUser().getIsPro() == 1) {
                btnViewInsights.setVisibility(View.VISIBLE);
            } else {
                btnViewInsights.setVisibility(View.GONE);
            }
        } else {
            btnViewInsights.setVisibility(View.GONE);
        }

        // For a non-zero id, the follow and chat icons are hidden for guests and for the user's
        // own id, and then the profile request starts. An id of 0 closes the dialog without making
        // any request.
        if (playerId != 0) {
            if (!NorviRex.getApp().isGuestUser() && playerId != NorviRex.getApp().getCurrentUser().getUserId()) {

            }  else {
                ivFollow.setVisibility(View.GONE);
                ivChat.setVisibility(View.GONE);
            }
            loadPlayerProfile();
        } else {
            getDialog().dismiss();
        }

        // For a signed-in user, the id is compared with the current user's id to decide whether
        // this is their own profile.
        if (!NorviRex.getApp().isGuestUser()) {
            if (playerId == NorviRex.getApp().getCurrentUser().getUserId()) {
                ownProfile = true;
            } else {
                ownProfile = false;
            }
        }
        return rootView;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (finishActivity) {
            getActivity().finish();
        }
    }

    /**
     * Hides both the follow and chat icons whatever the user state, then chooses the follow icon
     * image from followStatus. A value of 1 gives the following drawable and any other value gives
     * the follow drawable.
     */
    public final void updateFollowButton() {
        NorviRex.getApp().isGuestUser();
        ivFollow.setVisibility(View.GONE);
        ivChat.setVisibility(View.GONE);

        if (followStatus == 1) {
            ivFollow.setImageResource(R.drawable.ic_following_circle);
        } else {
            ivFollow.setImageResource(R.drawable.ic_follow_circle);
        }
    }

    public final void followPlayer() {
        // The request carries the player id as a string, so for example id 42 is sent as "42".
        PlayerIdRequest request = new PlayerIdRequest(String.valueOf(playerId));
        Call<JsonObject> call;
        // Only a status of 0 sends a follow call and logs the follow click event; any other status
        // sends an unfollow call with no follow event.
        if (followStatus == 0) {
            call = NorviRex.apiService.followPlayer(AppUtils.getDeviceId(getActivity()), NorviRex.getApp().getAccessToken()
                , request);

            try {
                AnalyticsTracker.getInstance(getActivity())
                    .logEvent("global_follow_click", "destination", "player", "destinationId",
                        String.valueOf(playerId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            call = NorviRex.apiService.unfollowPlayer(AppUtils.getDeviceId(getActivity()), NorviRex.getApp().getAccessToken()
                , request);
        }

        // The tag "follow-player" is not the one onStop cancels, so a follow call is not cancelled
        // when the dialog stops.
        ApiClient.enqueue("follow-player", call, new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errResp, BaseResponse bResp) {
                // The isAdded guard stops the callback from calling getString or touching views
                // after the fragment has been detached.
                if (!isAdded()) {
                    return;
                }
                // An error is only logged, so followStatus and the icon keep their old state.
                if (errResp != null) {
                    AppLogger.log("err " + errResp);
                } else {
                    JsonObject jsonObject = (JsonObject) bResp.getData();
                    if (jsonObject != null) {
                        AppLogger.log("jsonObject " + jsonObject.toString());
                        // The flip happens only when the response data is non-null. For example, 0
                        // becomes 1 and shows the toast plus a possible notification nudge, while
                        // 1 becomes 0 and shows nothing.
                        followStatus = (followStatus == 1 ? 0 : 1);
                        if (followStatus == 1) {
                            AppUtils.showToast(getActivity(), getString(R.string.follow_player_msg)
                                , 2, true);
                            if (AppUtils.shouldShowNotificationNudge(getActivity())) {
                                showNotificationNudge();
                            }
                        }
                        updateFollowButton();
                    }
                }
            }
        });
    }

    // Stacks the logo, the captured view and the website caption into one image
    public final Bitmap buildShareImage(Bitmap bitmap) {
        // The image is built from three strips: the logo, the captured view and a caption strip
        // 100 pixels high.
        Bitmap logoBitmap = null, textBitmap = null, image = null;
        Canvas canvas = null;
        try {
            logoBitmap = BitmapFactory
                .decodeResource(getResources(), R.drawable.norvirex_logo);

            // The caption strip is as wide as the captured bitmap. It is filled with the
            // background colour, and the website text is drawn centred at size 40 with its
            // baseline at y 45.
            textBitmap = Bitmap
                .createBitmap(bitmap.getWidth(), 100, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(textBitmap);

            // The font comes from an asset path held in a string resource. If that asset is
            // missing, the call throws and the catch below handles it.
            Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),
                getString(R.string.font_sourcesans_pro_regular));
            Paint paint = new Paint();
            paint.setColor(ContextColorCompat.getColor(getActivity(), R.color.black_text));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(tf);
            paint.setTextSize(40);
            canvas.drawColor(ContextColorCompat.getColor(getActivity(), R.color.background_color));
            canvas.drawText(getString(R.string.website_link), canvas.getWidth() / 2,
                45, paint);

            // The full height is the logo height plus the capture height plus 100. For example, a
            // 60-pixel logo and a 400-pixel capture give a 560-pixel image: the logo sits at y 10,
            // the capture at y 80 and the caption strip starts at y 495.
            image = Bitmap
                .createBitmap(bitmap.getWidth(),
                    logoBitmap.getHeight() + bitmap.getHeight() + textBitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);

            canvas = new Canvas(image);
            canvas.drawColor(ContextColorCompat.getColor(getActivity(), R.color.white));
            //draw logobitmap
            canvas.drawBitmap(logoBitmap, bitmap.getWidth() / 2 - logoBitmap.getWidth() / 2
                , 10, null);
            //draw bitmap
            canvas.drawBitmap(bitmap, 0,
                logoBitmap.getHeight() + 20, null);
            //draw textbitmap
            canvas.drawBitmap(textBitmap, 0,
                logoBitmap.getHeight() + bitmap.getHeight() + 35, null);
            return image;
        } catch (Exception e) {
            e.printStackTrace();
            setShareVisible(true);
            return null;
        }
    }

    public final void loadPlayerProfile() {
        // The visible spinner also serves as the "request in flight" marker that onStop reads.
        progressBar.setVisibility(View.VISIBLE);
        // The tag "get_player_profile_mini" is the one onStop cancels. The request also sends the
        // child association ids from the app config.
        ApiClient.enqueue("get_player_profile_mini"
            , NorviRex.apiService.getPlayerProfileMini(AppUtils.getDeviceId(getActivity())
                , NorviRex.getApp().getAccessToken()
                , playerId, NorviRex.getApp().getAppConfig().getChildAssociationIds())
            , new ApiCallback() {
                @Override
                public void onApiResponse(ErrorResponse err, BaseResponse bResp) {
                    // The spinner is hidden before the isAdded guard, so a late response still
                    // clears the loading marker.
                    progressBar.setVisibility(View.GONE);
                    if (!isAdded()) {
                        return;
                    }
                    if (err != null) {

                        // Errors are checked in a fixed order. An auth error dismisses the dialog
                        // and is passed to the auth handler. A deleted user dismisses the dialog
                        // and shows an alert. Any other error is logged and shown as a toast.
                        if (DialogUtils.isAuthError(getActivity(), err)) {
                            dismiss();
                            AppUtils.handleAuthError(getActivity(), err, false);
                        } else if (DialogUtils.isUserDeletedError(getActivity(), err)) {
                            dismiss();
                            View.OnClickListener onClick = new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            };
                            AppUtils.showAlertDialog(getActivity(), getString(R.string.title_user_deleted),
                                err.getMessage(), "", false, 1, getString(R.string.btn_ok), "",
                                onClick, false);
                        } else {
                            AppLogger.log("err " + err);
                            AppUtils.showToast(getActivity(), err.getMessage(), 1
                                , false);
                        }
                    } else {
                        try {
                            JSONObject response = bResp.getJsonObject();
                            AppLogger.log("getPlayerProfileApi " + response);
                            // optString returns an empty string for a missing key, so absent
                            // fields show as empty text rather than "null".
                            tvPlayerName.setText(response.optString("name"));
                            shareMessage = response.optString("share_message");

                            // Both style tags are hidden on every load. The stored batter category
                            // info is not shown here.
                            tvBatterStyle.setVisibility(View.GONE);
                            tvBowlerStyle.setVisibility(View.GONE);
                            batterCategoryInfo = response.optString("batter_category_info");

                            // A non-empty city is wrapped in parentheses, for example "Delhi"
                            // becomes "(Delhi)". An empty city clears the text.
                            if (AppUtils.isEmptyString(response.optString("city_name"))) {
                                tvCity.setText("");
                            } else {
                                tvCity.setText("(" + response.optString("city_name") + ")");
                            }

                            // A missing "is_follow" counts as not following, so the icon shows
                            // follow.
                            followStatus = response.optInt("is_follow", 0);
                            updateFollowButton();

                            // The skills line is built as role, then a newline, then hand and
                            // style joined by ", ". The newline is added only after a non-empty
                            // role, and the comma only when both hand and style are present. For
                            // example, "Batter", "Right", "" gives "Batter\nRight", and "",
                            // "Left", "Spin" gives "Left, Spin". If all three are empty, the view
                            // is hidden.
                            StringBuilder builder = new StringBuilder();
                            builder.append(response.optString("playing_role"));
                            if (!AppUtils.isEmptyString(builder.toString())) {
                                builder.append("\n");
                            }
                            builder.append(response.optString("batting_hand"));
                            if (!AppUtils.isEmptyString(response.optString("batting_hand"))
                                && !AppUtils.isEmptyString(response.optString("bowling_style"))) {
                                builder.append(", ");
                            }
                            builder.append(response.optString("bowling_style"));
                            if (AppUtils.isEmptyString(builder.toString())) {
                                tvSkills.setVisibility(View.GONE);
                            } else {
                                tvSkills.setText(builder.toString());
                            }

                            if (response.optInt("is_player_pro") == 1) {
                                ivProTag.setVisibility(View.VISIBLE);
                            } else {
                                ivProTag.setVisibility(View.GONE);
                            }

                            // The association tag is shown with its text when present. Otherwise
                            // it is hidden and its text cleared.
                            if (!AppUtils.isEmptyString(response.optString("association_tag"))) {
                                tvAssociationTag.setVisibility(View.VISIBLE);
                                tvAssociationTag.setText(response.optString("association_tag"));
                            } else {
                                tvAssociationTag.setVisibility(View.GONE);
                                tvAssociationTag.setText("");
                            }

                            profilePhotoUrl = response.optString("profile_photo");
                            // For a signed-in user, the stored user record is rewritten with
                            // "is_pro" and "is_valid_device" from this response. btnViewInsights
                            // reads both values later.
                            if (!NorviRex.getApp().isGuestUser()) {
                                User oldUser = NorviRex.getApp().getCurrentUser();
                                oldUser.setIsPro(response.optInt("is_pro"));
                                oldUser.setIsValidDevice(response.optInt("is_valid_device"));
                                NorviRex.getApp().updateUser(oldUser.toJson());
                            }
                            if (!AppUtils.isEmptyString(profilePhotoUrl)) {
                                Glide.with(getActivity()).load(profilePhotoUrl).transform(
                                    new ImageTransformation(getContext(), 1,
                                        0.25f)).into(ivPlayerPhoto);

                            } else {
                                ivPlayerPhoto.setImageResource(R.drawable.ic_placeholder_player);
                            }
                            // Each statistics entry that parses is appended. An entry that fails
                            // parsing is skipped by the inner catch, so the others still show. An
                            // absent or empty array hides the grid.
                            JSONArray jsonArray = response.optJSONArray("statistics");

                            if (jsonArray != null && jsonArray.length() > 0) {

                                recycleStats.setVisibility(View.VISIBLE);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    try {
                                        StatesModel statesModel =
                                            new StatesModel(jsonArray.getJSONObject(i));
                                        statesList.add(statesModel);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                setupStats();
                            } else {
                                recycleStats.setVisibility(View.GONE);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
    }



    /**
     * Each call builds a new three-column grid and a new adapter over the shared statesList.
     */
    public final void setupStats() {
        recycleStats.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        statesAdapter = new StatesAdapter(getActivity(), R.layout.raw_player_states, statesList);
        recycleStats.setAdapter(statesAdapter);
    }

    @OnClick(R.id.btnBack)
    public void btnBack(View view) {
        // dismiss() does not trigger onCancel, so the finishActivity check is repeated here.
        getDialog().dismiss();
        if (finishActivity) {
            getActivity().finish();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.add(this, tag);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ivFollow)
    public void btnFollow(View view) {
        // Guests and an id of 0 are ignored without any message.
        if (playerId == 0 || NorviRex.getApp().isGuestUser()) {
            return;
        }

        // An unfollow first asks for confirmation, and only a click on btnAction in that alert
        // calls followPlayer. A follow goes ahead at once.
        if (followStatus == 1) {
            View.OnClickListener onClickListenerReasonDialog = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btnAction:
                            followPlayer();

                            try {
                                AnalyticsTracker.getInstance(getActivity()).logEvent(
                                    "player_mini_profile_activity", "actionType",
                                    "UnFollow");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            break;
                    }
                }
            };

            AppUtils.showAlertDialog(getActivity(), getString(R.string.following),
                getString(R.string.alert_msg_unfollow, tvPlayerName.getText().toString())
                , "", true, 3
                , getString(R.string.yes_i_am_sure)
                , getString(R.string.btn_cancel)
                , onClickListenerReasonDialog, false);
        } else {
            followPlayer();
            try {
                AnalyticsTracker.getInstance(getActivity()).logEvent("player_mini_profile_activity",
                    "actionType", "Follow");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.btnViewProfile)
    public void btnViewProfile(View view) {
        // The dialog is dismissed before the full profile opens. "myProfile" is true only for a
        // signed-in user whose id matches the player id.
        getDialog().dismiss();
        Intent i = new Intent(getActivity(), PlayerProfileActivity.class);
        if (!NorviRex.getApp().isGuestUser()) {
            if (playerId == NorviRex.getApp().getCurrentUser().getUserId()) {
                i.putExtra("myProfile", true);
            } else {
                i.putExtra("myProfile", false);
            }
        } else {
            i.putExtra("myProfile", false);
        }

        if (!AppUtils.isEmptyString(associationId)) {
            i.putExtra("association_id", associationId);
        }

        if (!AppUtils.isEmptyString(associationsYears)) {
            i.putExtra("associations_years", associationsYears);
        }

        i.putExtra("playerId", playerId);
        startActivity(i);
        // The transition is applied after startActivity. The analytics event uses the button's
        // current label as its action type.
        AppUtils.applyActivityTransition(getActivity(), true);
        try {
            AnalyticsTracker.getInstance(getActivity()).logEvent("player_mini_profile_activity",
                "actionType", btnViewProfile.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ivChat)
    public void ivChat(View view) {
        // Guests get a login toast. Signed-in users leave the dialog and open chat for this
        // player, tagged with the mini profile as the source.
        if (NorviRex.getApp().isGuestUser()) {
            AppUtils.showToast(getActivity(), getString(R.string.please_login_msg), 3,
                false);
        } else {
            getDialog().dismiss();
            Intent i = new Intent(getActivity(), ChatActivity.class);
            i.putExtra("playerId", playerId);
            i.putExtra("isFromSource", "mini_profile");
            startActivity(i);
            try {
                AnalyticsTracker.getInstance(getActivity()).logEvent("player_mini_profile_chat",
                    "actionType", "Chat");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.ivShare)
    public void btnShare(View view) {
        // The share icon is hidden first. shareView or buildShareImage turns it back on after the
        // sheet is shown or when an error occurs.
        setShareVisible(false);
        shareLayout();
        try {
            AnalyticsTracker.getInstance(getActivity()).logEvent("player_mini_profile_activity",
                "actionType", "Share");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The icon's visibility follows value: true makes it VISIBLE and false makes it GONE, so it
     * takes no space in the layout.
     */
    public final void setShareVisible(Boolean value) {
        if (!NorviRex.getApp().isGuestUser()) {
            int id;
            if (playerId != NorviRex.getApp().getCurrentUser().getUserId()) {

            } else {

            }

        }
        ivShare.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    public final void shareLayout() {
        shareView(layContent);
    }

    /**
     * The view has to be laid out first. A zero width or height makes createBitmap throw
     * IllegalArgumentException, and the catch then restores the share icon.
     */
    public final void shareView(View view) {
        try {
            Bitmap bitmap = Bitmap
                .createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            view.draw(c);
            bitmap = buildShareImage(bitmap);
            ShareBottomSheetFragment dialog = ShareBottomSheetFragment.newInstance(bitmap);
            // The arguments give the sheet an image MIME type, a title, the server-supplied share
            // message, and the player name as the content name.
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            bundle.putString("extra_share_text", shareMessage);
            bundle.putBoolean("extra_is_share", true);

            bundle.putString("extra_share_content_type",
                "Player Min Profile share");
            bundle.putString("extra_share_content_name",
                tvPlayerName.getText().toString());
            dialog.setArguments(bundle);
            // The sheet is shown through the activity's fragment manager, not this dialog's child
            // manager.
            dialog.show(getActivity().getSupportFragmentManager(), dialog.getTag());
            setShareVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
            setShareVisible(true);
        }
    }

    /**
     * Set by onStop when a profile request was cancelled while still loading, and cleared by
     * onStart when the request is sent again.
     */
    private boolean profileLoadPending = false;

    @Override
    public void onStart() {
        super.onStart();
        // A profile request cancelled while stopped is sent again on return.
        if (profileLoadPending) {
            profileLoadPending = false;
            loadPlayerProfile();
        }
    }

    @Override
    public void onStop() {
        // The visible spinner shows that a request is still in flight. For example, if the app is
        // backgrounded mid-load, the request is cancelled, this flag is set, and onStart reloads
        // the profile.
        if (playerId != 0 && progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            profileLoadPending = true;
        }
        // Cancelling happens on every stop, including when no request is pending.
        ApiClient.cancel("get_player_profile_mini");
        super.onStop();
    }

    @OnClick(R.id.btnViewInsights)
    public void btnViewInsights(View view) {
        // Guests get a login toast. A pro user on a valid device opens insights and the dialog
        // closes. A pro user on an invalid device gets an alert in the child manager while this
        // dialog stays open. A non-pro user also opens insights and the dialog closes.
        if (NorviRex.getApp().isGuestUser()) {
            AppUtils.showToast(getActivity(), getString(R.string.please_login_msg), 3,
                false);
        } else {
            User user = NorviRex.getApp().getCurrentUser();
            if (user.getIsPro() == 1) {
                if (user.getIsValidDevice() == 1) {
                    Intent i = new Intent(getActivity(), PlayerInsighsActivity.class);
                    i.putExtra("playerId", playerId);
                    i.putExtra("pro_from_tag", "MiniProfile");
                    startActivity(i);
                    getDialog().dismiss();
                } else {
                    FragmentManager fm = getChildFragmentManager();
                    InsightsAlertFragment dialog = InsightsAlertFragment.Companion.newInstance();
                    dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    dialog.setCancelable(true);
                    dialog.show(fm, "fragment_alert");
                }
            } else {
                Intent i = new Intent(getActivity(), PlayerInsighsActivity.class);
                i.putExtra("playerId", playerId);
                i.putExtra("pro_from_tag", "MiniProfile");
                startActivity(i);
                getDialog().dismiss();
            }
        }
        // The insights event is logged in every branch, including the guest toast.
        try {
            AnalyticsTracker.getInstance(getActivity()).logEvent("player_mini_profile_activity",
                "actionType", "Insights");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ivPlayerPhoto)
    public void ivPlayerPhoto(View view) {
        // The full image opens only when the loaded profile had a photo URL.
        if (!AppUtils.isEmptyString(profilePhotoUrl)) {
            AppUtils.showFullImage(getActivity(), profilePhotoUrl);
        }
    }

    /**
     * This is called only after a successful follow, and only when AppUtils allows the nudge.
     * "Sure" opens the notification settings, and "not now" stores the current time under the
     * last-nudge key in preferences.
     */
    public final void showNotificationNudge() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent();
                switch (view.getId()) {
                    case R.id.btnPositive:
                        AppUtils.openNotificationSettings(getActivity());
                        break;
                    case R.id.btnNegative:

                        PreferenceManager.getInstance(getActivity(), Constants.PREF_FLASHBACK_SETTING)
                            .putLong("key_last_notification_dialog_nudge_time",
                                System.currentTimeMillis());
                }
            }
        };
        AppUtils.showNotificationNudgeDialog(getActivity(), R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_follow_player,
                tvPlayerName.getText().toString()),
            getString(R.string.sure), getString(R.string.not_now),
            onClickListener);
    }

    @OnClick(R.id.tvBatterStyle)
    public void tvBatterStyle(View view) {
        // The link target comes from the preference key for the batter-style info URL.
        String url = PreferenceManager.getInstance(getActivity(), Constants.PREF_FLASHBACK_SETTING)
            .getString("pref_key_batter_style_more_info_url");

        AppUtils.openUrl(getActivity(), url);

        try {
            AnalyticsTracker.getInstance(getActivity()).logEvent("batter_tag_redirect",
                "source", "PLAYER_MINI_PROFILE");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvBowlerStyle)
    public void tvBowlerStyle(View view) {
        // Reads the same batter-style URL preference key as tvBatterStyle, but logs a bowler tag
        // redirect event instead.
        String url = PreferenceManager.getInstance(getActivity(), Constants.PREF_FLASHBACK_SETTING)
            .getString("pref_key_batter_style_more_info_url");

        AppUtils.openUrl(getActivity(), url);

        try {
            AnalyticsTracker.getInstance(getActivity()).logEvent("bowler_tag_redirect",
                "source", "PLAYER_MINI_PROFILE");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
