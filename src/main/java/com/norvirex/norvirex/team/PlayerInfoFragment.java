/*
 * Shows either a player profile or a team profile in one shared layout, and for teams also builds
 * and shares a QR code. onCreateView inflates the layout and binds the view fields, so
 * bindPlayerData and bindTeamData must be called after it. bindPlayerData fills the stat and
 * detail rows once and then reads the year-story array from the profile JSON. bindTeamData hides
 * the player-only rows, relabels the date row and renders the team's share link as a QR image. The
 * share button passes through shareFromFragment, shareQrCode and showShareSheet, which takes a
 * picture of the QR card with createQrBitmap and hands it to a bottom sheet.
 */
package com.norvirex.norvirex.team;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.model.PlayerData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamData;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.user.ViewQRActivityKt;
import com.google.gson.Gson;
import com.microsoft.clarity.qrcode.QrEncoder;
import com.microsoft.clarity.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Player Profile
 */

public class PlayerInfoFragment extends Fragment {

    @BindView(R.id.tvMatches)
    TextView tvMatches;
    @BindView(R.id.tvRun)
    TextView tvRun;
    @BindView(R.id.tvWicket)
    TextView tvWicket;
    @BindView(R.id.tvCatches)
    TextView tvCatches;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvDOB)
    TextView tvDOB;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvBowlingStyle)
    TextView tvBowlingStyle;
    @BindView(R.id.tvBattingStyle)
    TextView tvBattingStyle;
    @BindView(R.id.tvPlayingRole)
    TextView tvPlayingRole;
    @BindView(R.id.tvTitleRun)
    TextView tvRunTitle;
    @BindView(R.id.tvTitleWicket)
    TextView tvWicketTitle;
    @BindView(R.id.tvTitleDOB)
    TextView tvTitleDOBTitle;
    @BindView(R.id.card_Catches)
    CardView cardCatch;
    @BindView(R.id.layoutBowlingStyle)
    LinearLayout layoutBowlingStyle;
    @BindView(R.id.layoutBattingStyle)
    LinearLayout layoutBattingStyle;
    @BindView(R.id.layoutPlayingRole)
    LinearLayout layoutPlayingRole;
    @BindView(R.id.lnr_top_match)
    LinearLayout lnrTopMatch;
    @BindView(R.id.main_linear)
    LinearLayout mainLinear;
    @BindView(R.id.rltInningsOf)
    RelativeLayout rltInningsOf;
    @BindView(R.id.rvInningsOf)
    RecyclerView rvInningsOf;
    /**
     * createQrBitmap draws this card into a bitmap for sharing. bindTeamData shows it for club
     * admins and otherwise leaves its visibility as the layout set it.
     */
    @BindView(R.id.cardQrCode)
    CardView cardQrCode;

    @BindView(R.id.ivFullScreen)
    ImageView ivFullScreen;

    @BindView(R.id.ivShare)
    ImageView ivShare;

    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;


    /**
     * The system recreates fragments through this public no-argument constructor, so no data is
     * passed here.
     */
    public PlayerInfoFragment() {
    }

    /**
     * Set by the first bindPlayerData call that passes a non-null player. While it is set, later
     * calls do nothing.
     */
    public PlayerData playerData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.raw_player_profile_info, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;

    }

    /**
     * Draws cardQrCode into a bitmap at its current laid-out size. A 300 by 300 pixel card gives
     * an ARGB_8888 bitmap of 300 × 300 × 4 = 360,000 bytes. Before layout, a width or height of 0
     * makes createBitmap throw, and the catch then returns null.
     */
    public final Bitmap createQrBitmap() {
        try {
            Bitmap bitmap = Bitmap.createBitmap(
                    cardQrCode.getWidth(),
                    cardQrCode.getHeight(),
                    Bitmap.Config.ARGB_8888
            );

            Canvas canvas = new Canvas(bitmap);
            cardQrCode.draw(canvas);

            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void bindPlayerData(PlayerData playerData, JSONObject profileObject) {
        // A null player is stored as null, so a later call can still bind a real player.
        if (this.playerData == null) {
            this.playerData = playerData;
            if (playerData != null) {
                mainLinear.setVisibility(View.VISIBLE);
                lnrTopMatch.setVisibility(View.GONE);
                tvMatches.setText(this.playerData.getMatches());
                tvRun.setText(this.playerData.getRuns());
                tvWicket.setText(this.playerData.getWickets());
                tvCatches.setText(this.playerData.getCatches());
                tvLocation.setText(this.playerData.getCityName());
                // Values that AppUtils.isEmpty rejects show "--" instead. The same rule applies to
                // bowling style, batting hand and playing role.
                if (!AppUtils.isEmpty(this.playerData.getDob())) {
                    tvDOB.setText(this.playerData.getDob());
                } else {
                    tvDOB.setText("--");
                }
                if (!AppUtils.isEmpty(playerData.getBowlingStyle())) {
                    tvBowlingStyle.setText(this.playerData.getBowlingStyle());
                } else {
                    tvBowlingStyle.setText("--");
                }

                if (!AppUtils.isEmpty(playerData.getBattingHand())) {
                    tvBattingStyle.setText(this.playerData.getBattingHand());
                } else {
                    tvBattingStyle.setText("--");
                }


                if (!AppUtils.isEmpty(playerData.getPlayingRole())) {
                    tvPlayingRole.setText(this.playerData.getPlayingRole());
                } else {
                    tvPlayingRole.setText("--");
                }

                // parseYearStory dereferences profileObject directly, so it must be non-null
                // whenever playerData is.
                parseYearStory(profileObject);
            }
        }


    }

    public void bindTeamData(TeamData teamData, Team team, boolean isClubAdmin) {
        // There is no bind-once guard here, so each call reapplies the visibility, the text and
        // both listeners. A null teamData leaves the view unchanged.
        if (teamData != null) {
            mainLinear.setVisibility(View.VISIBLE);
            if (isClubAdmin)
                cardQrCode.setVisibility(View.VISIBLE);
            cardCatch.setVisibility(View.GONE);
            layoutBowlingStyle.setVisibility(View.GONE);
            layoutBattingStyle.setVisibility(View.GONE);
            layoutPlayingRole.setVisibility(View.GONE);
            tvTitleDOBTitle.setText("SINCE");
            tvDOB.setText(AppUtils.formatDate(teamData.getDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
            tvLocation.setText(teamData.getCity());

            // Integer.parseInt needs a decimal team ID. A non-numeric ID throws
            // NumberFormatException, which nothing here catches.
            String qrString = AppUtils.buildShareLink("team", Integer.parseInt(teamData.getTeamId()), teamData.getTeamName());

            Bitmap bitmap = QrEncoder.encode(qrString).toBitmap();
            if (bitmap != null)
                ivQrCode.setImageBitmap(bitmap);

            ivFullScreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Open the QR code in a full screen view
                    Intent intent = new Intent(getActivity(), ViewQRActivityKt.class);
                    intent.putExtra("barcodeScanType", "team");
                    // This putExtra overload exists only if Team is Serializable or Parcelable.
                    intent.putExtra("Selected Team", team);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out);
                }
            });


            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PlayerInfoFragment.shareFromFragment(PlayerInfoFragment.this);
                }
            });


        }
    }


    public final void parseYearStory(JSONObject profileObject) {
        Gson gson = new Gson();
        List<TitleValueModel> yearStoryList = new ArrayList<>();
        try {
            // When player_year_story is missing or is not an array, getJSONArray throws
            // JSONException instead of returning null. The catch then runs, and the line that
            // hides rltInningsOf is skipped.
            JSONArray arrData = profileObject.getJSONArray("player_year_story");
            if (arrData != null && arrData.length() > 0) {
                for (int i = 0; i < arrData.length(); i++) {
                    JSONObject jsonStats = arrData.getJSONObject(i);
                    // Each element is turned back into JSON text and parsed into a
                    // TitleValueModel, so three objects in the array give a three-item list in the
                    // same order. Gson parse errors are runtime exceptions that this catch does
                    // not handle.
                    TitleValueModel yearStory = gson.fromJson(jsonStats.toString(), TitleValueModel.class);
                    yearStoryList.add(yearStory);
                }
            }

            // The innings section stays hidden whether or not stories were parsed
            rltInningsOf.setVisibility(View.GONE);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    public final void showShareSheet() {

        try {
            ShareBottomSheetFragment shareBottomSheetFragment;
            // If the card has not been laid out, createQrBitmap returns null, and that null goes
            // straight to newInstance.
            shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(createQrBitmap());
            Bundle args = new Bundle();
            args.putString("extra_share_type", "image/*");
            args.putString("dialog_title", "Share via");
            // The share text is added only when the host is TeamDetailProfileActivity. optString
            // does not throw when share_message_qr is missing.
            if (getActivity() instanceof TeamDetailProfileActivity) {
                args.putString("extra_share_text", (((TeamDetailProfileActivity) getActivity()).profileJson).optString("share_message_qr"));
            }

            String contentType = "Player Scan Tag";
            String contentName = "";
            args.putBoolean("extra_is_share", true);
            args.putString("extra_share_content_type", contentType);
            args.putString("extra_share_content_name", contentName);

            shareBottomSheetFragment.setArguments(args);

            shareBottomSheetFragment.show(getChildFragmentManager(), shareBottomSheetFragment.getTag());
        } catch (Exception e) {
            // Any failure while building or showing the sheet is logged and swallowed, so the tap
            // has no visible effect.
            e.printStackTrace();
        }

    }


    public static void shareFromFragment(PlayerInfoFragment fragment) {
        fragment.shareQrCode();
    }

    /**
     * Share Code
     */
    public final void shareQrCode() {
        showShareSheet();
    }


}
