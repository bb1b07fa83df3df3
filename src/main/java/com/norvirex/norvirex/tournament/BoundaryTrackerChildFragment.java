/*
 * Shows a tournament's boundary statistics: a player leaderboard, a team leaderboard and a digit
 * counter, or else a blank-state view or a locked panel with go-pro and watch-ad buttons.
 * onCreateView binds the views, reads the tournament id and boundary type from the fragment
 * arguments, and then wires every listener. The show methods take lists and counts from outside
 * and switch layData, viewEmpty and rawIncludeDiscoveredPro on and off. showSixCounts reads
 * viewEmpty's visibility to decide whether layData appears. Watching the rewarded ad through to
 * the reward asks a parent BoundaryTrackerFragment to reprocess its boundary data.
 */
package com.norvirex.norvirex.tournament;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.insights.PlayerCareerInfoDialog;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import java.util.List;

public class BoundaryTrackerChildFragment extends Fragment  {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tv6sDigit1)
    TextView tv6sDigit1;
    @BindView(R.id.tv6sDigit2)
    TextView tv6sDigit2;
    @BindView(R.id.tv6sDigit3)
    TextView tv6sDigit3;
    @BindView(R.id.tv6sDigit4)
    TextView tv6sDigit4;
    @BindView(R.id.tv6sDigit5)
    TextView tv6sDigit5;
    @BindView(R.id.laySix)
    LinearLayout laySix;
    @BindView(R.id.layLastSix)
    LinearLayout layLastSix;
    @BindView(R.id.ivPlayerSix)
    CircleImageView ivPlayerSix;
    @BindView(R.id.tvPlayerNameSix)
    TextView tvPlayerNameSix;
    @BindView(R.id.tvTeamNameSix)
    TextView tvTeamNameSix;
    @BindView(R.id.recycle_6s)
    RecyclerView recycle_6s;
    @BindView(R.id.recycle_teams)
    RecyclerView recycle_teams;
    @BindView(R.id.layData)
    LinearLayout layData;
    public View rootView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    public boolean dataLoaded = false;
    @BindView(R.id.llMainSix)
    LinearLayout llMainSix;
    @BindView(R.id.ll6Leaderboard)
    TextView ll6Leaderboard;
    @BindView(R.id.llTeam)
    LinearLayout llTeam;
    @BindView(R.id.llSixCount)
    LinearLayout llSixCount;
    public int tournamentId;
    /**
     * Read from the "boundryTracker" argument in onCreateView, defaulting to 0. In the code shown
     * it is used only in the log line of showTeamLeaderboard.
     */
    public int boundaryType=0;

    @BindView(R.id.rawIncludeDiscoveredPro)
    View rawIncludeDiscoveredPro;
    @BindView(R.id.btnGoPro)
    Button btnGoPro;
    @BindView(R.id.btnWatchAd)
    Button btnWatchAd;
    @BindView(R.id.tvDiscoveredProMessage)
    TextView tvDiscoveredProMessage;
    @BindView(R.id.tvLangChange)
    TextView tvLangChange;

    @BindView(R.id.tvHeaderTextOne)
    TextView tvHeaderTextOne;
    @BindView(R.id.tvHeaderTextTwo)
    TextView tvHeaderTextTwo;
    /**
     * Created by the watch-ad click before loadRewardedAd runs, then handed to v.b2 by both
     * ad-load callbacks.
     */
    public Dialog progressDialog;
    /**
     * Created on the first loadRewardedAd call and reused by later clicks.
     */
    public com.microsoft.clarity.c7.a rewardedAd;
    public boolean adPending = false;


    @BindView(R.id.cardMain) CardView cardMain;

    public BoundaryTrackerChildFragment() {
    }

    /**
     * onCreateView calls this with the id read from the arguments.
     */
    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
        if (!dataLoaded) {
            getActivity();
        }
    }



    /**
     * Static entry that re-applies the localized texts on the given instance; the language toggle
     * calls it after switching language.
     */
    public static void refreshLocalizedTexts(BoundaryTrackerChildFragment boundaryTrackerChildFragment) {
        boundaryTrackerChildFragment.applyLocalizedTexts();
    }


    /**
     * Each header string is re-read through v.H0. The message is chosen from btnWatchAd's current
     * visibility, so after a language switch it still matches the choice made in
     * showProLockedState.
     */
    public final void applyLocalizedTexts() {
        tvLangChange.setText(v.H0(getActivity(), R.string.hindi));
        tvHeaderTextOne.setText(v.H0(getActivity(), R.string.you_discovered_a));
        tvHeaderTextTwo.setText(v.H0(getActivity(), R.string.feature));
        tvDiscoveredProMessage.setText(v.H0(getActivity(), btnWatchAd.getVisibility() == View.VISIBLE
                ? R.string.msg_discovered_pro_feature_or_watch_ad : R.string.msg_discovered_pro_feature));

    }

    /**
     * Both player methods use the same row layout and differ only in the boolean passed to the
     * adapter. Each call builds a new adapter that replaces the previous one.
     */
    public void showPlayerLeaderboardRanked(List<Player> players) {
        BoundaryLeaderBoardAdapter mBoundaryLeaderBoardAdapter = new BoundaryLeaderBoardAdapter(getContext(), R.layout.raw_boundary_tacker, players, true);
        recycle_6s.setAdapter(mBoundaryLeaderBoardAdapter);
    }

    public void showPlayerLeaderboardUnranked(List<Player> players) {
        BoundaryLeaderBoardAdapter mBoundaryLeaderBoardAdapter = new BoundaryLeaderBoardAdapter(getContext(), R.layout.raw_boundary_tacker, players, false);
        recycle_6s.setAdapter(mBoundaryLeaderBoardAdapter);
    }

    public void showTeamLeaderboard(List<Team> teams) {

        com.microsoft.clarity.xl.e.a("Boundary type "+boundaryType);

        BoundaryTeamLeaderBoardAdapter mBoundaryTeamLeaderBoardAdapter = new BoundaryTeamLeaderBoardAdapter(getContext(), R.layout.raw_boundary_tacker_team, teams);
        recycle_teams.setAdapter(mBoundaryTeamLeaderBoardAdapter);
    }

    // Writes each count's digits right-aligned into the digit views, padding with zeros.
    public void showSixCounts(int sixCount, String runs, String wkts) {

        // When both counts are "0" the player list is hidden here, but the runs branch below can
        // make it visible again.
        if (runs.equalsIgnoreCase("0") && wkts.equalsIgnoreCase("0")) {
            recycle_6s.setVisibility(View.GONE);

        }

        // The empty state needs all of these: both strings equal to "0", v.l2 false for each, and
        // sixCount equal to -1. sixCount is used nowhere else in the method, so runs "0", wkts "0"
        // and sixCount 3 still take the else branch and show zero digits.
        if (!v.l2(runs) && !v.l2(wkts) && runs.equalsIgnoreCase("0") && wkts.equalsIgnoreCase("0") && sixCount==-1){
            setEmptyState(true);
        }else{
            setEmptyState(false);
            if (!v.l2(runs)) {
                if(!runs.equalsIgnoreCase("0")){
                    // The leaderboard header is shown only for a non-zero count.
                    ll6Leaderboard.setVisibility(View.VISIBLE);

                } else {
                    ll6Leaderboard.setVisibility(View.GONE);
                }
                recycle_6s.setVisibility(View.VISIBLE);

                // Example: runs "47" sets digit3 to "7", digit2 to "4" and digit1 to "0". A length
                // of 0 or more than 5 matches no branch and leaves the previous digits in place.
                if (runs.length() == 1) {
                    v.h(tv6sDigit3, runs);
                    tv6sDigit2.setText("0");
                    tv6sDigit1.setText("0");
                } else if (runs.length() == 2) {
                    v.h(tv6sDigit3, String.valueOf(runs.charAt(1)));
                    v.h(tv6sDigit2, String.valueOf(runs.charAt(0)));
                    tv6sDigit1.setText("0");
                } else if (runs.length() == 3) {
                    v.h(tv6sDigit3, String.valueOf(runs.charAt(2)));
                    v.h(tv6sDigit2, String.valueOf(runs.charAt(1)));
                    v.h(tv6sDigit1, String.valueOf(runs.charAt(0)));
                } else if (runs.length() == 4) {
                    // digit4 and digit5 are made visible only for four- and five-character counts,
                    // and digit1 always holds the first character.
                    tv6sDigit4.setVisibility(View.VISIBLE);
                    v.h(tv6sDigit4, String.valueOf(runs.charAt(3)));
                    v.h(tv6sDigit3, String.valueOf(runs.charAt(2)));
                    v.h(tv6sDigit2, String.valueOf(runs.charAt(1)));
                    v.h(tv6sDigit1, String.valueOf(runs.charAt(0)));
                } else if (runs.length() == 5) {
                    tv6sDigit4.setVisibility(View.VISIBLE);
                    tv6sDigit5.setVisibility(View.VISIBLE);
                    v.h(tv6sDigit5, String.valueOf(runs.charAt(4)));
                    v.h(tv6sDigit4, String.valueOf(runs.charAt(3)));
                    v.h(tv6sDigit3, String.valueOf(runs.charAt(2)));
                    v.h(tv6sDigit2, String.valueOf(runs.charAt(1)));
                    v.h(tv6sDigit1, String.valueOf(runs.charAt(0)));
                }
            }

            // This block runs after the runs block. When both strings pass the check, the wickets
            // digits overwrite the runs digits and ll6Leaderboard follows wkts.
            if (!v.l2(wkts)) {
                // The two extra digits are hidden first, so a shorter wickets value does not leave
                // visible digits from a four- or five-character runs count.
                tv6sDigit4.setVisibility(View.GONE);
                tv6sDigit5.setVisibility(View.GONE);
                if(!wkts.equalsIgnoreCase("0")){
                    ll6Leaderboard.setVisibility(View.VISIBLE);

                } else {
                    ll6Leaderboard.setVisibility(View.GONE);
                }

                if (wkts.length() == 1) {
                    v.h(tv6sDigit3, wkts);
                    tv6sDigit2.setText("0");
                    tv6sDigit1.setText("0");
                } else if (wkts.length() == 2) {
                    v.h(tv6sDigit3, String.valueOf(wkts.charAt(1)));
                    v.h(tv6sDigit2, String.valueOf(wkts.charAt(0)));
                    tv6sDigit1.setText("0");
                } else if (wkts.length() == 3) {
                    v.h(tv6sDigit3, String.valueOf(wkts.charAt(2)));
                    v.h(tv6sDigit2, String.valueOf(wkts.charAt(1)));
                    v.h(tv6sDigit1, String.valueOf(wkts.charAt(0)));
                } else if (wkts.length() == 4) {
                    tv6sDigit4.setVisibility(View.VISIBLE);
                    v.h(tv6sDigit4, String.valueOf(wkts.charAt(3)));
                    v.h(tv6sDigit3, String.valueOf(wkts.charAt(2)));
                    v.h(tv6sDigit2, String.valueOf(wkts.charAt(1)));
                    v.h(tv6sDigit1, String.valueOf(wkts.charAt(0)));
                } else if (wkts.length() == 5) {
                    tv6sDigit4.setVisibility(View.VISIBLE);
                    tv6sDigit5.setVisibility(View.VISIBLE);
                    v.h(tv6sDigit5, String.valueOf(wkts.charAt(4)));
                    v.h(tv6sDigit4, String.valueOf(wkts.charAt(3)));
                    v.h(tv6sDigit3, String.valueOf(wkts.charAt(2)));
                    v.h(tv6sDigit2, String.valueOf(wkts.charAt(1)));
                    v.h(tv6sDigit1, String.valueOf(wkts.charAt(0)));
                }
            }
        }
        // Shows the data layout unless setEmptyState(true) has shown the empty view instead.
        if (viewEmpty.getVisibility() != View.VISIBLE) {
            layData.setVisibility(View.VISIBLE);
        }
        // Every path ends by hiding the locked panel, so data that arrives after
        // showProLockedState replaces that panel.
        rawIncludeDiscoveredPro.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_boundary_tracker, container, false);
        ButterKnife.bind(this, rootView);

        // getArguments() must be non-null here, and missing keys fall back to 0. The views are
        // bound first because setupClickListeners uses them.
        boundaryType = getArguments().getInt("boundryTracker", 0);

        tournamentId = getArguments().getInt("tournamentId", 0);
        setTournamentId(tournamentId);

        setupClickListeners();

        return rootView;
    }



    @Override
    public void onStop() {
        // Passes the two request names to d7.a.a before the superclass stop runs.
        com.microsoft.clarity.d7.a.a("get_boundary_data");
        com.microsoft.clarity.d7.a.a("get_team_data");
        super.onStop();
    }

    /**
     * Hides layData and shows the locked panel. The watch-ad button appears only when g.e returns
     * true, the app ad settings exist and getAdmobBoundaryTrackerRewardedAd() returns 1; the
     * message text follows the same choice.
     */
    public void showProLockedState() {
        layData.setVisibility(View.GONE);
        rawIncludeDiscoveredPro.setVisibility(View.VISIBLE);

        if (g.e(getActivity()) && NorviRex.getInstance().getAppAdsSettings() != null &&
                NorviRex.getInstance().getAppAdsSettings().getAdmobBoundaryTrackerRewardedAd() == 1) {
            btnWatchAd.setVisibility(View.VISIBLE);
            tvDiscoveredProMessage.setText(v.H0(getActivity(), R.string.msg_discovered_pro_feature_or_watch_ad));
        } else {
            btnWatchAd.setVisibility(View.GONE);
            tvDiscoveredProMessage.setText(v.H0(getActivity(), R.string.msg_discovered_pro_feature));
        }

        // The button text comes from the key "pay_wall_go_pro_button_text" through v.l1().n.
        btnGoPro.setText(v.l1().n("pay_wall_go_pro_button_text"));

    }

    /**
     * true swaps layData for the blank-state view with its fixed title and image and hides
     * tvDetail. false swaps them back but does not touch tvDetail.
     */
    public void setEmptyState(boolean show) {
        if (show) {
            Runtime.getRuntime().gc();
            layData.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            tvTitle.setText(R.string.boundary_tracker_blank_stat);

            tvDetail.setVisibility(View.GONE);
            ivImage.setImageResource(R.drawable.boundary_tracker_blank_state);
        } else {
            viewEmpty.setVisibility(View.GONE);
            layData.setVisibility(View.VISIBLE);
        }
    }

    public final void loadRewardedAd() {

        if (rewardedAd == null) {
            rewardedAd = new com.microsoft.clarity.c7.a(getActivity());
        }
        // Loads with the boundary-tracker ad unit string. The a() callback and onAdLoaded both
        // pass progressDialog to v.b2.
        rewardedAd.h(getString(R.string.admob_rewarded_boundary_tracker), new com.microsoft.clarity.c7.b() {
            @Override
            public void a() {
                v.b2(progressDialog);
            }

            @Override
            public void onAdLoaded() {
                try {
                    // The ad can finish loading after the fragment is detached; in that case the
                    // progress dialog is closed and the method returns before showing the ad.
                    if (!isAdded()) {
                        v.b2(progressDialog);
                        return;
                    }
                    v.b2(progressDialog);
                    rewardedAd.p(new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            com.microsoft.clarity.xl.e.a("onAd----onUserEarnedReward");
                            // Data is reprocessed only when the parent fragment is a
                            // BoundaryTrackerFragment; with any other parent the reward has no
                            // effect here.
                            if (getParentFragment() != null && getParentFragment() instanceof BoundaryTrackerFragment) {
                                ((BoundaryTrackerFragment) getParentFragment()).reprocessBoundaryData();
                            }
                        }
                    });
                } catch (Exception e) {
                    // An exception while showing the ad is printed and not rethrown, so the
                    // callback returns normally.
                    e.printStackTrace();
                }

            }
        });
    }

    public final void setupClickListeners() {
        btnGoPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens only while the locked panel is visible, so go-pro or card taps
                // while data is shown do nothing.
                if (rawIncludeDiscoveredPro.getVisibility() == View.VISIBLE) {
                    final PlayerCareerInfoDialog mPlayerCareerInfoDialog = PlayerCareerInfoDialog.Companion.newInstance("boundary_tracker");
                    mPlayerCareerInfoDialog.show(getChildFragmentManager(), mPlayerCareerInfoDialog.getTag());
                }

            }
        });

        cardMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the card runs the go-pro click, with the same check on panel
                // visibility.
                btnGoPro.callOnClick();
            }
        });

        tvLangChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // v.n3 runs first, so refreshLocalizedTexts reads the strings after the switch.
                v.n3(getActivity());
                BoundaryTrackerChildFragment.refreshLocalizedTexts(BoundaryTrackerChildFragment.this);
            }
        });

        // Called here so the message matches btnWatchAd's visibility in the inflated layout before
        // any state method runs.
        applyLocalizedTexts();

        recycle_6s.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle_teams.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle_6s.setNestedScrollingEnabled(false);
        recycle_teams.setNestedScrollingEnabled(false);
        recycle_6s.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Row clicks assume the adapter data holds Player objects and pass the player id
                // to v.a3. Child-view clicks pass the photo to v.J3.
                v.a3((AppCompatActivity) getActivity(), ((Player) adapter.getData().get(position)).getPkPlayerId(), null, null);
            }


            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                v.J3(getActivity(), ((Player) adapter.getData().get(position)).getPhoto());
            }
        });

        recycle_teams.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent mIntent = new Intent(getActivity(), TeamDetailProfileActivity.class);
                // The team id is sent as the string extra "teamId", built by concatenation with
                // "".
                mIntent.putExtra("teamId", "" + ((Team) adapter.getData().get(position)).getPk_teamID());
                startActivity(mIntent);
                v.e(getActivity(), true);
            }


            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                v.J3(getActivity(), ((Team) adapter.getData().get(position)).getTeamLogoUrl());
            }
        });

        btnWatchAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress dialog is created before loading starts and is dismissed when the
                // ad loads or fails to load.
                progressDialog = v.P3(getActivity(), true, true);
                // Each click starts a new load on the shared rewardedAd.
                loadRewardedAd();

                // The q.a(...).b call with "watch_rewarded_ad" and source "BOUNDARY_TRACKER" is
                // wrapped so an exception only prints a stack trace; the ad load already started
                // goes on.
                try {
                    q.a(getActivity()).b("watch_rewarded_ad",
                            "source", "BOUNDARY_TRACKER");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

}
