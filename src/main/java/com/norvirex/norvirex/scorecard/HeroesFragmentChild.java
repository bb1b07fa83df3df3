/*
 * Shows a match's heroes (player of the match, best batter, best bowler) in a list and lets the
 * user change a hero, endorse one or share a hero's card as an image. loadMatchHeroes fetches the
 * heroes, refills the shared players list, rebuilds the adapter and attaches one item listener
 * that routes taps by child view id. A change-hero tap opens MatchTeamActivity, and its result
 * leads to a confirm dialog and then updateMatchHeroes, which reloads the list on success. Sharing
 * draws the tapped row into a bitmap, frames it, adds a logo and footer, and opens a share sheet.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.request.EndorsePlayerRequest;
import com.norvirex.norvirex.api.request.UpdateNorviRexRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.MatchTeamActivity;
import com.norvirex.norvirex.model.Player;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects to be hosted by ScoreBoardActivity, since several methods cast getActivity() to it to
 * read matchTitle, team names and canChangeHeroes.
 */
public class HeroesFragmentChild extends Fragment implements View.OnClickListener {

    @BindView(R.id.rel_progress)
    RelativeLayout rel_progress;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Read from the "match_id" extra, 0 when it is absent, and sent with every request this
     * fragment makes.
     */
    public int matchId;
    public boolean showHeroes;
    public View rootView;
    public View shareView;
    /**
     * Rebuilt on every load, so any reference to an older adapter stops matching what the
     * RecyclerView shows.
     */
    public MatchHeroesAdapter adapter;
    public Player playerOfTheMatch;
    public String matchSlug;
    public String shareUrl;
    /**
     * Set together with selectedPosition just before a share; shareHeroImage reads
     * selectedPosition to pick the hero type for the message.
     */
    public View selectedView;
    public int selectedPosition;
    public int teamId;
    /**
     * Checked by the confirm button before updating the hero; tapping the new player's card in the
     * dialog sets it back to false.
     */
    public boolean isHeroChangeInProgress = false;
    /**
     * The same list object is handed to the adapter and read by the click handlers, so row
     * positions in it match adapter positions.
     */
    public List<Player> players = new ArrayList<>();
    public boolean fromMatch;
    /**
     * Kept as a field so the next load can remove it before adding its replacement.
     */
    private OnItemClickListener heroesItemClickListener;

    /**
     * The switch has only a default branch, so clicks routed here do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_match_heroes_child, container, false);
        // Binding has to happen before readIntentExtras, because that calls showEmptyState, which
        // uses the bound viewEmpty.
        ButterKnife.bind(this, rootView);
        readIntentExtras(rootView);
        return rootView;
    }

    @Override
    public void onStop() {
        // Runs the same d7 call for each tag; three of these tags are the ones this fragment
        // passes when it starts its requests.
        com.microsoft.clarity.d7.a.a("update_match_heroes");
        com.microsoft.clarity.d7.a.a("get_match_heroes");
        com.microsoft.clarity.d7.a.a("get_tournament_heroes");
        com.microsoft.clarity.d7.a.a("endorse-player");
        super.onStop();
    }

    /**
     * With flag false only the empty view is hidden; with true it is shown on white with the
     * blank-state image, msg as its title and the detail line hidden.
     */
    public final void showEmptyState(boolean flag, String msg) {
        if (!flag) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            viewEmpty.setBackgroundResource(R.color.white);
            ivImage.setImageResource(R.drawable.matchcricheroes_blankstate);
            tvTitle.setText(msg);
            tvDetail.setVisibility(View.GONE);
        }
    }


    /**
     * Only reads extras and hides the empty view; no request is made here, as loading waits for
     * onScoreboardVisible.
     */
    public final void readIntentExtras(View rootView) {
        showEmptyState(false, "");
        matchId = getActivity().getIntent().getIntExtra("match_id", 0);
        fromMatch = getActivity().getIntent().getBooleanExtra("fromMatch", false);
        showHeroes = getActivity().getIntent().getBooleanExtra("showHeroes", false);
        com.microsoft.clarity.xl.e.c("getActivity", "= " + showHeroes);

    }

    /**
     * Re-reads showHeroes and the match title from the host each time, then starts a fresh load,
     * so every call refreshes the list.
     */
    public void onScoreboardVisible() {

        matchSlug = ((ScoreBoardActivity) getActivity()).matchTitle;

        showHeroes = getActivity().getIntent().getBooleanExtra("showHeroes", false);
        com.microsoft.clarity.xl.e.c("showHeroes", "= " + showHeroes);

        loadMatchHeroes();

        // Any exception from this call is only printed, so it can't stop the tab from opening
        // after the load has started.
        try {
            q.a(getActivity()).b("Match_Heroes_Tab_Visits");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadMatchHeroes() {

        // The spinner is hidden again at the start of the callback, for errors and successes
        // alike.
        rel_progress.setVisibility(View.VISIBLE);

        com.microsoft.clarity.d7.a.b("get_match_heroes",
                NorviRex.apiService.getMatchHeroes(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), matchId), new com.microsoft.clarity.d7.n() {
                    @Override
                    public void a(ErrorResponse err, BaseResponse baseResponse) {
                        rel_progress.setVisibility(View.GONE);

                        // A request error shows its message in the empty view and leaves the old
                        // players and adapter as they were.
                        if (err != null) {
                            showEmptyState(true, err.getMessage());
                            return;
                        }

                        showEmptyState(false, "");
                        JsonObject jsonObject = (JsonObject) baseResponse.getData();
                        // A response with no data object is shown with the fixed heroes message
                        // rather than as an error.
                        if (jsonObject==null) {
                            showEmptyState(true, getActivity().getString(R.string.match_heroes_mesg));
                            return;
                        }

                        com.microsoft.clarity.xl.e.a("jsonObject " + jsonObject.toString());
                        try {
                            JSONObject mJsonObject = new JSONObject(jsonObject.toString());
                            // Cleared before refilling, so each load replaces the rows instead of
                            // adding to them.
                            players.clear();

                            // The order of these adds fixes the row positions. With all three
                            // present: 0 is player of the match, 1 best batter, 2 best bowler. If
                            // one is missing, later rows move up; the slot sent when endorsing
                            // comes from each player's type, not the row.
                            if (mJsonObject.optJSONObject("player_of_the_match") != null && !v.l2(mJsonObject.optJSONObject("player_of_the_match").toString())) {
                                playerOfTheMatch = new Player(mJsonObject.optJSONObject("player_of_the_match"), "Player Of The Match", true, 1);
                                players.add(playerOfTheMatch);
                            }

                            if (mJsonObject.optJSONObject("best_batsman") != null && !v.l2(mJsonObject.optJSONObject("best_batsman").toString())) {
                                Player bestBatter = new Player(mJsonObject.optJSONObject("best_batsman"), "Best Batter", true, 2);
                                players.add(bestBatter);
                            }

                            if (mJsonObject.optJSONObject("best_bowler") != null && !v.l2(mJsonObject.optJSONObject("best_bowler").toString())) {
                                Player bestBowler = new Player(mJsonObject.optJSONObject("best_bowler"), "Best Bowler", true, 3);
                                players.add(bestBowler);
                            }
                            // With no heroes the empty message is shown, yet an adapter over the
                            // empty list is still set below.
                            if(players.size() == 0)
                                showEmptyState(true, getActivity().getString(R.string.match_heroes_mesg));
                            if (getActivity() != null) {
                                // The host's canChangeHeroes is read when the adapter is built, so
                                // a change to that flag shows only after the next load.
                                adapter = new MatchHeroesAdapter(R.layout.raw_heroes_new_match, players, ((ScoreBoardActivity) getActivity()).canChangeHeroes);
                                recyclerView.setAdapter(adapter);
                            }

                            // The listener from the previous load, including the reload after a
                            // hero change, is removed before a new one is added.
                            if (heroesItemClickListener != null)
                                recyclerView.removeOnItemTouchListener(heroesItemClickListener);
                            heroesItemClickListener = new OnItemClickListener() {
                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                }

                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    super.onItemChildClick(adapter, view, position);
                                    // Request code 3 here is the one onActivityResult waits for to
                                    // start the change-hero dialog.
                                    if (view.getId() == R.id.rlChangeHeroes) {
                                        Intent intent = new Intent(getActivity(), MatchTeamActivity.class);
                                        intent.putExtra("changeHero", true);
                                        intent.putExtra("matchId", matchId);
                                        startActivityForResult(intent, 3);
                                    } else if (view.getId() == R.id.layShare) {

                                        // The row's rlMain view is captured now, because
                                        // shareHeroImage draws whatever view it is given.
                                        selectedView = HeroesFragmentChild.this.adapter.getViewByPosition(recyclerView, position, R.id.rlMain);
                                        selectedPosition = position;
                                        shareHeroAt(position);
                                    } else if (view.getId() == R.id.layEndorseRaw) {
                                        // Sends the opposite of the row's current state:
                                        // isEndorsed 1 sends 0, and any other value sends 1.
                                        endorsePlayer(players.get(position).getPkPlayerId(), players.get(position).getIsEndorsed() == 1 ? 0 : 1, position, view);
                                    } else if (view.getId() == R.id.ivPlayer) {
                                        v.J3(getActivity(), players.get(position).getPhoto());
                                    }
                                }
                            };
                            recyclerView.addOnItemTouchListener(heroesItemClickListener);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Acts only on an OK result for request 3 that carries a "Selected Player" extra; anything
        // else is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            if (data != null && data.hasExtra("Selected Player")) {
                Player selectedPlayer = data.getParcelableExtra("Selected Player");
                // The old player is always playerOfTheMatch from the last load, whichever row's
                // change button was tapped.
                showChangeHeroDialog(playerOfTheMatch, selectedPlayer);
            }


        }
    }

    /**
     * The first card shows the current hero and the second the chosen player; confirming sends
     * only the chosen player's id.
     */
    public final void showChangeHeroDialog(Player oldPlayer, final Player selectedPlayer) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext(), R.style.CustomAlertDialogStyle);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.raw_dialog_strike_change, null);
        alertDialog.setView(view);
        final AlertDialog dialog = alertDialog.create();
        dialog.setCancelable(true);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvDesc = (TextView) view.findViewById(R.id.tvDesc);

        tvTitle.setText(getString(R.string.title_change_hero));
        tvDesc.setVisibility(View.VISIBLE);
        tvDesc.setText(getString(R.string.title_change_hero_desc));

        final View view1 = view.findViewById(R.id.viewBatsman1);
        final View view2 = view.findViewById(R.id.viewBatsman2);
        LinearLayout layHeroTag = (LinearLayout) view.findViewById(R.id.layHeroTag);
        layHeroTag.setVisibility(View.VISIBLE);

        // This listener both marks the new player's card as chosen and clears
        // isHeroChangeInProgress.
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isHeroChangeInProgress = false;
                highlightCard(view2);
                unhighlightCard(view1);
            }
        });

        final ImageView imgBatsman1 = (ImageView) view1.findViewById(R.id.imgPlayer);
        final ImageView imgBatsman2 = (ImageView) view2.findViewById(R.id.imgPlayer);
        final TextView tvPlayer1 = (TextView) view1.findViewById(R.id.tvPlayerName);
        final TextView tvPlayer2 = (TextView) view2.findViewById(R.id.tvPlayerName);

        tvPlayer1.setText(oldPlayer.getPlayerName());
        tvPlayer2.setText(selectedPlayer.getName());

        v.q3(getContext(), oldPlayer.getPhoto(), imgBatsman1, false, false, -1, false, null, "m", "user_profile/");
        v.q3(getContext(), selectedPlayer.getPhoto(), imgBatsman2, false, false, -1, false, null, "m", "user_profile/");

        // Runs the listener above so the dialog opens with the new player's card already
        // highlighted.
        view2.callOnClick();

        Button btnNegative = (Button) view.findViewById(R.id.btnNegative);
        Button btnPositive = (Button) view.findViewById(R.id.btnPositive);

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed first; the update request is sent only while
                // isHeroChangeInProgress is false.
                if (!isHeroChangeInProgress)
                    updateMatchHeroes(selectedPlayer.getPkPlayerId());
            }
        });


        dialog.show();
    }

    /**
     * The view must be a CardView with imgSelected and cvSelectedBackground children; green, tick
     * shown and elevation 10.
     */
    public final void highlightCard(View view) {

        CardView cardView = (CardView) view;
        cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.green_background_color));
        view.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardView.setCardElevation(10);
    }

    /**
     * Reverses highlightCard: white background, both markers hidden and elevation back to 4.
     */
    public final void unhighlightCard(View view) {
        CardView cardView = (CardView) view;
        cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), android.R.color.white));
        view.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4);
    }

    public final void updateMatchHeroes(int pkPlayerId) {
        rel_progress.setVisibility(View.VISIBLE);

        // Match and player ids are sent as strings; the last two fields are fixed at "0".
        UpdateNorviRexRequest updateHerosRequest = new UpdateNorviRexRequest(matchId + "", pkPlayerId + "", "0", "0");
        com.microsoft.clarity.xl.e.a("request " + updateHerosRequest.toString());

        com.microsoft.clarity.d7.a.b("update_match_heroes",
                NorviRex.apiService.updateMatchHeroes(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), updateHerosRequest), new com.microsoft.clarity.d7.n() {
                    @Override
                    public void a(ErrorResponse err, BaseResponse baseResponse) {
                        rel_progress.setVisibility(View.GONE);

                        if (err != null) {
                            com.microsoft.clarity.xl.e.a("err " + err);
                            return;
                        }
                        ((ScoreBoardActivity) getActivity()).canChangeHeroes = true;


                        // The data object is used without a null check here, unlike in
                        // loadMatchHeroes.
                        JsonObject jsonObject = (JsonObject) baseResponse.getData();
                        com.microsoft.clarity.xl.e.a("jsonObject " + jsonObject.toString());

                        try {
                            // Parse the response before reloading the heroes list
                            new JSONObject(jsonObject.toString());
                            // A full reload rebuilds the adapter, so it picks up the
                            // canChangeHeroes value set just above.
                            loadMatchHeroes();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }


    public final void endorsePlayer(int pkPlayer, int isEndorse, int position, final View view) {
        // The slot is the row's player type (1 to 3), the number passed to the Player
        // constructors above, so it stays right when a hero is missing.
        EndorsePlayerRequest endorsePlayerRequest = new EndorsePlayerRequest(matchId + "", teamId + "", players.get(position).getType() + "", pkPlayer, isEndorse);
        com.microsoft.clarity.d7.a.b("endorse-player",
                NorviRex.apiService.endorsePlayerAlt(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), endorsePlayerRequest), new com.microsoft.clarity.d7.n() {
                    @Override
                    public void a(ErrorResponse err, BaseResponse baseResponse) {
                        // Hides the shared spinner, though this method does not show it itself.
                        rel_progress.setVisibility(View.GONE);

                        if (err != null) {
                            com.microsoft.clarity.xl.e.a("err " + err);
                            return;
                        }
                        JsonObject jsonObject = (JsonObject) baseResponse.getData();
                        // With no data object the row stays as it was, and so does the endorse
                        // state.
                        if (jsonObject != null) {
                            com.microsoft.clarity.xl.e.a("jsonObject " + jsonObject.toString());
                            com.microsoft.clarity.xl.e.a("API CALLED" + jsonObject.get("total_endorse_count"));
                            try {
                                JSONObject mJsonObject = new JSONObject(jsonObject.toString());
                                v.w(getActivity(), view);
                                // optInt gives 0 for a missing key, so a reply without these
                                // fields resets the count and the flag to 0.
                                players.get(position).setEndorse(mJsonObject.optInt("total_endorse_count"));
                                players.get(position).setIsEndorsed(mJsonObject.optInt("is_loggedin_endorse"));
                                // Redraws just this row so the new count and state show without
                                // rebuilding the list.
                                adapter.notifyItemChanged(position);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

    }

    /*
       This function is used for add website link in score board share
      */
    public final Bitmap addWebsiteFooter(Bitmap bmp) {
        // Any failure here is printed and null is returned, and that null goes on to the share
        // sheet.
        try {
            Bitmap cricheroeslogo = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            // A 90 px tall strip as wide as the input, holding the website text centred at y 50.
            Bitmap app_url = Bitmap.createBitmap(bmp.getWidth(), 90, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(app_url);

            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint paint = new Paint();
            paint.setColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.gray_text));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(typeface);
            paint.setTextSize(v.y(getActivity(), 14));
            canvas.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.background_color_old));
            canvas.drawText(getString(R.string.website_link), canvas.getWidth() / 2, 50, paint);

            // Height is image + logo + 90 + 20. Example: image 600x800 with a 100 px logo gives 800 +
            // 100 + 90 + 20 = 1010.
            Bitmap finalBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight() + cricheroeslogo.getHeight() + app_url.getHeight() + 20, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(finalBitmap);
            canvas.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white));
            // Logo centred at the top with 10 px above it; the image starts 20 px below the logo's
            // top edge plus the logo height.
            canvas.drawBitmap(cricheroeslogo, bmp.getWidth() / 2 - cricheroeslogo.getWidth() / 2, 10, null);
            canvas.drawBitmap(bmp, 0, cricheroeslogo.getHeight() + 20, null);
            // The footer starts right after the image, so logo height + 20 + image height + 90
            // equals the bitmap's full height and nothing is cut off.
            canvas.drawBitmap(app_url, 0, cricheroeslogo.getHeight() + bmp.getHeight() + 20, null);

            return finalBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Draws view as it is now on screen, so it must already be laid out with a non-zero size, or
     * bitmap creation fails and the exception is only printed.
     */
    public final void shareHeroImage(View view, String playerName) {
        try {
            Bitmap scoreBoardBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(scoreBoardBitmap);
            view.draw(canvas);

            // A copy of the card on dark gray; this bitmap is replaced later by addWebsiteFooter's
            // result.
            Bitmap background = Bitmap.createBitmap(scoreBoardBitmap.getWidth(), scoreBoardBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(background);
            canvas.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.dark_gray));
            canvas.drawBitmap(scoreBoardBitmap, 0, 0, null);
            // Create team name Bitmap with width same as team image and add it.
            Bitmap teamNameTextBitmap = Bitmap.createBitmap(scoreBoardBitmap.getWidth(), v.y(getActivity(), 30), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(teamNameTextBitmap);

            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_italic));
            Paint paint = new Paint();
            paint.setColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(typeface);
            paint.setTextSize(v.y(getActivity(), 12));
            canvas.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.dark_gray));
            canvas.drawText(playerName, canvas.getWidth() / 2, v.y(getActivity(), 20), paint);

            // 60 px of margin on each side and the name strip plus 90 px added to the height.
            // Example: a 600x400 card with a 90 px strip gives 720x580, the card at (60, 110)
            // ending at 510 and leaving 70 px below.
            Bitmap finalBitmap = Bitmap.createBitmap(scoreBoardBitmap.getWidth() + 120, scoreBoardBitmap.getHeight() + teamNameTextBitmap.getHeight() + 90, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(finalBitmap);
            canvas.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.dark_gray));
            canvas.drawBitmap(scoreBoardBitmap, 60, teamNameTextBitmap.getHeight() + 20, null);
            // The x works out to 50 because the strip is as wide as the card, so it sits 10 px
            // left of the card.
            canvas.drawBitmap(teamNameTextBitmap, scoreBoardBitmap.getWidth() / 2 - teamNameTextBitmap.getWidth() / 2 + 50, 10, null);

            background = addWebsiteFooter(finalBitmap);

            String title = "";
            // The title stays empty when the host is not ScoreBoardActivity, and the message is
            // then built with an empty title.
            if (getActivity() instanceof ScoreBoardActivity) {
                title = ((ScoreBoardActivity) getActivity()).teamAName + " and " + ((ScoreBoardActivity) getActivity()).teamBName;
                com.microsoft.clarity.xl.e.a("TITLE " + title);
            }

            String mesg;

            // With a link, the hero type is taken from the array by the row's type (1 to 3), so it
            // stays right when a hero is missing and the later rows move up.
            if (!v.l2(shareUrl))
                mesg = getString(R.string.share_crichero_msg_deep_link, getResources().getStringArray(R.array.match_heroes_type_array)[players.get(selectedPosition).getType() - 1], playerName, title, shareUrl) + " " + getString(R.string.share_via_app);
            else
                mesg = getString(R.string.share_crichero_msg, playerName, title) + " " + getString(R.string.share_via_app);

            // The finished image goes to the sheet directly; text, type and tracking fields go in
            // the bundle set as its arguments.
            ShareBottomSheetFragment fragment = ShareBottomSheetFragment.newInstance(background);
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            bundle.putString("extra_share_text", mesg);

            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "Scorebook share");
            bundle.putString("extra_share_content_name", title);

            fragment.setArguments(bundle);
            fragment.show(getActivity().getSupportFragmentManager(), fragment.getTag());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * shareUrl is rebuilt on every share from matchId and the host's matchTitle, so it needs that
     * host to be ScoreBoardActivity.
     */
    public final void shareHeroAt(int position) {
        shareUrl = "https://scorebook.example/scorecard/" + matchId + "/individual/" + ((ScoreBoardActivity) getActivity()).matchTitle;
        // Every space becomes a hyphen, so a title "A vs B" ends in "A-vs-B".
        shareUrl = shareUrl.replace(" ", "-");
        shareView = selectedView;
        shareHeroImage(shareView, players.get(position).getPlayerName());
    }

    /**
     * Shares the first row, which is player of the match when that hero is present; without an
     * adapter nothing happens.
     */
    public void refreshShareTarget() {

        if (adapter != null) {
            // The view lookup can give null when row 0 is not laid out.
            selectedView = adapter.getViewByPosition(recyclerView, 0, R.id.rlMain);
            selectedPosition = 0;
            shareHeroAt(0);
        }

    }
}
