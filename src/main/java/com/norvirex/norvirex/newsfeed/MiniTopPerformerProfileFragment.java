/*
 * Shows one player's top-performer card in a dialog, filled from the player list, position and
 * flags passed in the arguments, then from a network response. onCreateView picks the starting
 * player and chooses one of two loaders. loadStoryProfile is used once when a story was passed,
 * and loadProfile is used otherwise and after every arrow tap. Both loaders share the player,
 * helpData, story and shareMessage fields: they write the views and shareMessage in their
 * callbacks. The share button later turns the content layout into a branded bitmap and hands it,
 * with shareMessage, to a share sheet.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.DailyTopPerformersHelpModel;
import com.norvirex.norvirex.model.MVPPLayerModel;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Dialog whose state lives in public fields and in the arguments bundle, so callers set the
 * arguments before show and may set finishActivityOnClose.
 */
public class MiniTopPerformerProfileFragment extends DialogFragment {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnViewMatch)
    Button btnViewMatch;
    @BindView(R.id.tvPlayerName)
    TextView tvPlayerName;
    @BindView(R.id.ivPlayerPhoto)
    ImageView ivPlayerPhoto;
    @BindView(R.id.ivPreviousArrow)
    ImageView ivPreviousArrow;
    @BindView(R.id.ivNextArrow)
    ImageView ivNextArrow;
    @BindView(R.id.tvTeamName)
    TextView tvTeamName;
    @BindView(R.id.tvRun)
    TextView tvRun;
    @BindView(R.id.tvBall)
    TextView tvBall;
    @BindView(R.id.tvFour)
    TextView tvFour;
    @BindView(R.id.tvSix)
    TextView tvSix;
    @BindView(R.id.tvSR)
    TextView tvSR;
    @BindView(R.id.tvOver)
    TextView tvOver;
    @BindView(R.id.tvMaiden)
    TextView tvMaiden;
    @BindView(R.id.tvEconomy)
    TextView tvEconomy;
    @BindView(R.id.tvWickets)
    TextView tvWickets;
    @BindView(R.id.tvRunGiven)
    TextView tvRunGiven;
    @BindView(R.id.layContent)
    LinearLayout layContent;
    @BindView(R.id.ivBadge)
    ImageView ivBadge;
    @BindView(R.id.tvTimeFilter)
    TextView tvTimeFilter;
    @BindView(R.id.tvPlayerRole)
    TextView tvPlayerRole;
    @BindView(R.id.layMVP)
    LinearLayout layMVP;
    @BindView(R.id.tvRank)
    TextView tvRank;
    @BindView(R.id.tvOrdinal)
    TextView tvOrdinal;
    @BindView(R.id.tvMVPScore)
    TextView tvMVPScore;
    @BindView(R.id.tvMVPScoreTittle)
    TextView tvMVPScoreTittle;
    @BindView(R.id.layBatting)
    LinearLayout layBatting;
    @BindView(R.id.layBowling)
    LinearLayout layBowling;

    /**
     * Player now on screen; it always equals players.get(position) after onCreateView and after
     * each arrow move.
     */
    private MVPPLayerModel player;
    public String photoUrl;
    /**
     * Index into players; it must be in range when the arguments are read, or players.get throws.
     */
    public int position;
    public boolean awardDtp;
    /**
     * When true, closing through the back icon or by cancelling also finishes the host activity.
     */
    public boolean finishActivityOnClose = false;
    /**
     * Compared, ignoring case, against the weekly and monthly strings to choose the endpoint and
     * the title text.
     */
    public String topPerformerType = "";
    private DailyTopPerformersHelpModel helpData;
    public ArrayList<MVPPLayerModel> players = new ArrayList<>();
    /**
     * Filled by whichever load callback succeeds and sent as the share text; it stays null if
     * sharing happens before any response.
     */
    private String shareMessage;
    public StoryHome story = null;

    public static MiniTopPerformerProfileFragment newInstance() {
        return new MiniTopPerformerProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the dialog exists, so the theme and the no-title style apply when the dialog
        // is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Replaces the window's default background with a transparent one, so only the inflated
        // layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View V = inflater.inflate(R.layout.raw_dialog_mini_top_performer_profile, container);

        ButterKnife.bind(this, V);
        // Requires the arguments bundle with this list; a missing list or an out-of-range position
        // throws on the get below.
        players = getArguments().getParcelableArrayList("extra_new_player_data");
        position = getArguments().getInt("position");
        awardDtp = getArguments().getBoolean("extra_is_award_dtp");
        topPerformerType = getArguments().getString("extra_top_performer_type", "");
        player = players.get(position);
        helpData = getArguments().getParcelable("extra_help_data");
        story = getArguments().getParcelable("extra_story");
        // Sets the arrows before any network call, so the bounds show even while loading.
        updateArrows();

        // A null entry in the list closes the dialog at once, but the view is still returned.
        if (player != null) {

            // The story path runs only here on the first load; arrow navigation later always goes
            // through loadProfile.
            if (story == null) {
                loadProfile();
            } else {
                loadStoryProfile();
            }
        } else {
            // Uses getDialog because the dialog already exists by the time onCreateView runs.
            getDialog().dismiss();
        }
        return V;
    }

    @OnClick(R.id.ivBack)
    public void btnBack(View v) {
        getDialog().dismiss();

        // Dismissing through this icon does not trigger onCancel, so the activity is finished here
        // as well.
        if (finishActivityOnClose) {
            getActivity().finish();
        }
    }

    @OnClick(R.id.btnViewMatch)
    public void btnViewMatch(View v) {
        getDialog().dismiss();
        Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
        intent.putExtra("showHeroes", true);
        intent.putExtra("fromMatch", true);
        // Uses the match id of the player now shown, which changes as the arrows move the
        // position.
        intent.putExtra("match_id", player.getMatchId());
        startActivity(intent);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        // Covers back-press and outside-touch closing, which skip btnBack.
        if (finishActivityOnClose) {
            getActivity().finish();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the fragment in its own transaction with commitAllowingStateLoss, so calling show
        // after the host saved its state does not throw IllegalStateException; any other failure
        // is printed and the dialog is simply not shown.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @OnClick(R.id.ivNextArrow)
    public void ivNextArrow(View v) {
        // Guard keeps position within the list; for three players, a tap at index 2 does nothing.
        if (position < (players.size() - 1)) {
            player = players.get(++position);
            loadProfile();
            updateArrows();
        }
    }

    @OnClick(R.id.ivPreviousArrow)
    public void ivPreviousArrow(View v) {
        // Stops at index 0; the pre-decrement moves position before the lookup, so 1 becomes 0 and
        // players.get(0) is loaded.
        if (position > 0) {
            player = players.get(--position);
            loadProfile();
            updateArrows();
        }
    }

    @OnClick(R.id.ivPlayerPhoto)
    public void ivPlayerPhoto(View view) {
        // Reads photoUrl, a public field that nothing in this class assigns, so its value comes
        // from the caller.
        if (!v.l2(photoUrl))
            v.J3(getActivity(), photoUrl);
    }

    @Override
    public void onStop() {
        // Passes the same tag string used when the profile requests are started, tying this call
        // to them.
        com.microsoft.clarity.d7.a.a("get_top_performer_profile_mini");
        super.onStop();
    }

    private void loadProfile() {

        // Shown here and hidden first thing in the callback, on both the success and the error
        // path.
        progressBar.setVisibility(View.VISIBLE);
        Call<JsonObject> call = null;

        // The weekly and monthly endpoints are used only when awardDtp is false; any other case,
        // including an award or an unmatched type, falls to the per-match call.
        if (!awardDtp && !v.l2(topPerformerType) && topPerformerType.equalsIgnoreCase(getString(R.string.weekly))) {
            call = NorviRex.apiService.getWeeklyTopPerformerProfileMini(v.m4(getActivity()),
                    NorviRex.getInstance().getAccessToken2(), player.countryId, player.stateId, player.cityId, player.year, player.weekMonth, player.ballType, player.overSlot, player.getPlayerId());
            // Weekly and monthly calls send location and period filters and no match id, so the
            // View Match button is hidden for them.
            tvTimeFilter.setText(getString(R.string.week_number, String.valueOf(player.weekMonth)));
            btnViewMatch.setVisibility(View.GONE);
        } else if (!awardDtp && !v.l2(topPerformerType) && topPerformerType.equalsIgnoreCase(getString(R.string.monthly))) {
            call = NorviRex.apiService.getMonthlyTopPerformerProfileMini(v.m4(getActivity()),
                    NorviRex.getInstance().getAccessToken2(), player.countryId, player.stateId, player.cityId, player.year, player.weekMonth, player.ballType, player.overSlot, player.getPlayerId());

            // Passes weekMonth minus one, so a stored 3 goes in as 2.
            tvTimeFilter.setText(getString(R.string.month_name, v.R0(player.weekMonth - 1)));
            btnViewMatch.setVisibility(View.GONE);
        } else {
            // The per-match call needs only the player id and the match id, and leaves the time
            // filter text and the View Match button unchanged.
            call = NorviRex.apiService.getTopPerformerProfileMini(v.m4(getActivity()),
                    NorviRex.getInstance().getAccessToken2(), player.getPlayerId(), player.getMatchId());
        }
        com.microsoft.clarity.d7.a.b("get_top_performer_profile_mini", call, new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                progressBar.setVisibility(View.GONE);
                // Views and getString need an attached fragment; if the dialog closed before the
                // response, getString would throw, so the callback stops here.
                if (!isAdded()) {
                    return;
                }

                if (err != null) {
                    e.a("err " + err);
                    v.T3(getActivity(), err.getMessage(), 1, false);
                } else {
                    try {
                        // The title names the period only for weekly or monthly lists; helpData,
                        // if present, replaces it further down.
                        if (!awardDtp && !v.l2(topPerformerType)) {
                            tvTitle.setText(getString(R.string.top_performers, topPerformerType));
                        }

                        JSONObject jsonObject = response.getJsonObject();
                        e.a("getPlayerProfileApi " + jsonObject);
                        // Name, rank, ordinal, score, role and team come from the list model,
                        // while the stats below come from the response.
                        tvPlayerName.setText(player.getName());

                        // Rank and ordinal go through Html.fromHtml, so markup in them, such as a
                        // superscript tag, is rendered rather than shown as text.
                        tvRank.setText(Html.fromHtml(player.getRank().toString()));
                        tvOrdinal.setText(Html.fromHtml(player.getOrdinal()));
                        tvMVPScore.setText(player.getTotal());

                        if (v.l2(player.getPlayerRole())) {
                            tvPlayerRole.setVisibility(View.GONE);
                        } else {
                            tvPlayerRole.setVisibility(View.VISIBLE);
                            tvPlayerRole.setText(player.getPlayerRole());
                        }

                        if (!v.l2(player.getTeamName())) {
                            tvTeamName.setText("(" + player.getTeamName() + ")");
                        }
                        // optString returns an empty string when share_message is missing, so
                        // shareMessage is never null after this line.
                        shareMessage = jsonObject.optString("share_message");
                        JSONObject battingObj = jsonObject.optJSONObject("batting");
                        JSONObject bowlingObj = jsonObject.optJSONObject("bowling");
                        // Each stat falls back to "0" when its key is missing; for example a
                        // batting object without "4s" shows 0 fours.
                        tvRun.setText(battingObj.optString("runs", "0"));
                        tvBall.setText(battingObj.optString("balls", "0"));
                        tvFour.setText(battingObj.optString("4s", "0"));
                        tvSix.setText(battingObj.optString("6s", "0"));
                        tvSR.setText(battingObj.optString("striker_rate", "0"));

                        tvOver.setText(bowlingObj.optString("overs", "0"));
                        tvMaiden.setText(bowlingObj.optString("maidens", "0"));
                        tvRunGiven.setText(bowlingObj.optString("runs", "0"));
                        tvWickets.setText(bowlingObj.optString("wickets", "0"));
                        tvEconomy.setText(bowlingObj.optString("economy_rate", "0"));

                        // Players without a photo get the bundled placeholder, so a photo from a
                        // previously viewed player does not stay on screen.
                        if (!v.l2(player.getProfilePhoto())) {

                            v.q3(getActivity(), player.getProfilePhoto(), ivPlayerPhoto, false, false, -1, false, null, "m", "user_profile/");
                        } else {
                            ivPlayerPhoto.setImageResource(R.drawable.ic_placeholder_player);
                        }

                        // With help data the card becomes a badge view: the help title and icon
                        // replace the period title, and the MVP score heading is hidden.
                        if (helpData != null) {
                            tvTitle.setText(helpData.getTitle());
                            v.q3(getActivity(), helpData.getIcon(), ivBadge, false, false, -1, false, null, "m", "gamification_icon/");
                            ivBadge.setVisibility(View.VISIBLE);
                            tvMVPScoreTittle.setVisibility(View.GONE);
                            // Type code 25 keeps only the bowling block and any other code keeps
                            // only batting; once hidden, a block is never shown again during arrow
                            // navigation.
                            if (story.getTypeCode() == 25) {
                                layBatting.setVisibility(View.GONE);
                            } else {
                                layBowling.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }

    private void loadStoryProfile() {

        progressBar.setVisibility(View.VISIBLE);
        // Asks for the story's type code and the player's match id; the player id is not sent.
        Call<JsonObject> call = NorviRex.apiService.getStoryTopPerformerProfileMini(v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(), story.getTypeCode(), player.getMatchId());
        com.microsoft.clarity.d7.a.b("get_top_performer_profile_mini", call, new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                progressBar.setVisibility(View.GONE);
                if (err != null) {
                    e.a("err " + err);
                    v.T3(getActivity(), err.getMessage(), 1, false);
                } else {
                    try {
                        JSONObject jsonObject = response.getJsonObject();
                        e.a("getDailyTopPerformersHelpText: " + jsonObject.toString());
                        Gson gson = new Gson();
                        // The whole response is mapped into the help model with Gson, but only its
                        // share message is used; the title and icon still come from the helpData
                        // argument.
                        DailyTopPerformersHelpModel model = gson.fromJson(jsonObject.toString(), DailyTopPerformersHelpModel.class);
                        if (model != null) {
                            // In this path the MVP block is hidden and all stats come from the
                            // player model rather than from the response.
                            tvTitle.setText(helpData.getTitle());
                            ivBadge.setVisibility(View.VISIBLE);
                            v.q3(getActivity(), helpData.getIcon(), ivBadge, false, false, -1, false, null, "m", "gamification_icon/");
                            layMVP.setVisibility(View.GONE);
                            tvPlayerName.setText(player.getName());
                            tvRank.setText(Html.fromHtml(player.getRank().toString()));
                            tvOrdinal.setText(Html.fromHtml(player.getOrdinal()));
                            shareMessage = model.getShareMessage();
                            if (!v.l2(player.getTeamName())) {
                                tvTeamName.setText("(" + player.getTeamName() + ")");
                            }

                            // Same split as in loadProfile: code 25 fills and keeps bowling, any
                            // other code fills and keeps batting.
                            if (story.getTypeCode() == 25) {
                                layBatting.setVisibility(View.GONE);
                                tvOver.setText(player.getOvers());
                                tvMaiden.setText(String.valueOf(player.getMaiden()));
                                tvRunGiven.setText(player.getRuns());
                                tvWickets.setText(String.valueOf(player.getWickets()));
                                tvEconomy.setText(player.getEconomyRate());
                            } else {
                                layBowling.setVisibility(View.GONE);
                                tvRun.setText(player.getRuns());
                                tvBall.setText(player.getBalls());
                                tvFour.setText(String.valueOf(player.getFours()));
                                tvSix.setText(String.valueOf(player.getSixes()));
                                tvSR.setText(player.getStrikeRate());
                            }
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }

    private void updateArrows() {
        // INVISIBLE rather than GONE keeps the arrow's space, so the layout does not shift; a
        // one-player list hides both arrows.
        if (position == 0) {
            ivPreviousArrow.setVisibility(View.INVISIBLE);
        } else {
            ivPreviousArrow.setVisibility(View.VISIBLE);
        }

        // For three players, index 2 hides the next arrow and index 0 hides the previous arrow.
        if (position == players.size() - 1) {
            ivNextArrow.setVisibility(View.INVISIBLE);
        } else {
            ivNextArrow.setVisibility(View.VISIBLE);
        }
    }

    private void shareContent() {
        shareViewAsImage(layContent);
    }

    private void shareViewAsImage(View view) {
        try {
            // Captures the view at its current size, so it must already be laid out; a zero width
            // or height makes createBitmap throw, and that is caught below.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                    view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            // buildShareBitmap returns null if composing fails, and that null is still passed to
            // the share sheet.
            Bitmap mBitmap = buildShareBitmap(bitmap);
            ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(mBitmap);
            Bundle bundle = new Bundle();
            // The share sheet reads these argument keys; the share text is whatever the last load
            // callback stored.
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            bundle.putString("extra_share_text", shareMessage);
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "Player Min Profile share");
            bundle.putString("extra_share_content_name", tvPlayerName.getText().toString());
            shareBottomSheetFragment.setArguments(bundle);
            shareBottomSheetFragment.show(getActivity().getSupportFragmentManager(), shareBottomSheetFragment.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stacks the app logo, the given view bitmap and the website link into one bitmap.
     */
    private Bitmap buildShareBitmap(Bitmap viewBitmap) {
        try {
            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);

            // A 100-pixel strip as wide as the captured view, which holds the link text.
            Bitmap linkBitmap = Bitmap.createBitmap(viewBitmap.getWidth(), 100, Bitmap.Config.ARGB_8888);
            Canvas linkCanvas = new Canvas(linkBitmap);

            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_regular));

            Paint textPaint = new Paint();
            textPaint.setColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.black_text));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTypeface(typeface);
            textPaint.setTextSize(40);
            linkCanvas.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.background_color));
            // The text is centred at half the strip width with its baseline at y=45 and a size of
            // 40, so it sits in the upper half of the strip.
            linkCanvas.drawText(getString(R.string.website_link), linkCanvas.getWidth() / 2, 45, textPaint);


            // Height is the logo plus the view plus the 100-pixel strip; a 120-pixel logo and a
            // 500-pixel view give 720 pixels.
            Bitmap result = Bitmap.createBitmap(viewBitmap.getWidth(), (logoBitmap.getHeight() + viewBitmap.getHeight() + linkBitmap.getHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white));

            // The logo is centred over the view: a 1080-pixel view and a 300-pixel logo put it at
            // x=390, 10 pixels from the top.
            canvas.drawBitmap(logoBitmap, (viewBitmap.getWidth() / 2 - logoBitmap.getWidth() / 2), 10, null);
            canvas.drawBitmap(viewBitmap, 0, logoBitmap.getHeight() + 20, null);
            // The strip starts 15 pixels below the view; with the numbers above, the view spans
            // y=140 to 640 and the strip starts at 655.
            canvas.drawBitmap(linkBitmap, 0, (viewBitmap.getHeight() + 35 + logoBitmap.getHeight()), null);

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @OnClick(R.id.btnShare)
    public void btnShare(View v) {
        shareContent();
    }
}
