/*
 * Shows a list of players handed in by the caller so the user can follow them, and also offers a
 * way into the friend-finding screen. onCreate binds the views and reads the is_suggested flag,
 * then calls setupViews. setupViews may show a find-friends dialog, and only when the flag is set
 * does it build SuggestedPlayerAdapter from the Selected Player extra. A tap on a row's follow
 * button goes through followPlayer. Its success callback marks that row as followed, records an
 * event and may show a notification nudge dialog.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.user.ConnectionsActivityKt;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

public class SuggestedPlayerActivity extends BaseActivity {

    @BindView(R.id.layoutEmptyView)
    View viewEmpty;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDetail)
    TextView tvDetail;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;

    @BindView(R.id.recycleNotification)
    RecyclerView recyclePlayers;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.btnFindFriends)
    Button btnFindFriends;

    /**
     * Read from the is_suggested extra, defaulting to false; when it is false no adapter is
     * attached and the list stays empty.
     */
    public boolean isSuggested;

    /**
     * Replaced in setupViews by the list from the Selected Player extra, and the adapter is built
     * on that same list reference.
     */
    public ArrayList<Player> selectedPlayers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggested_player);
        // Binding must come after setContentView and before any bound field is used, since
        // layoutNoInternet is touched on the next line.
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);
        // Set before setupViews because that method reads it to decide whether to build the
        // adapter.
        isSuggested = getIntent().getBooleanExtra("is_suggested", false);
        setupViews();
        // Expects the theme to supply an action bar at this point; the setTitle override below
        // checks for one separately.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.suggested_player_to_follow));

        btnFindFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SuggestedPlayerActivity.this, ConnectionsActivityKt.class);
                startActivity(i);
                overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home item is passed to v.O, and the call still falls through to super
            // afterwards.
            v.O(this);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called when activity will not visible
     */
    @Override
    public void onStop() {
        super.onStop();
        com.microsoft.clarity.d7.a.a("get-news-feed-like-user");
    }

    /**
     * Sends a follow request for one player and updates row pos when it succeeds. pos is the
     * adapter position at tap time; the callback checks it against the current data size before
     * writing, so a list that has since shrunk is not indexed out of range.
     */
    public final void followPlayer(final Player player, final int pos) {
        // The request carries the numeric player id as a string, e.g. id 42 becomes "42".
        PlayerIdRequest playerIdRequest = new PlayerIdRequest(String.valueOf(player.getPkPlayerId()));
        com.microsoft.clarity.d7.a.b("follow-player", NorviRex.apiService.followPlayer(v.m4(this), NorviRex.getInstance().getAccessToken2(), playerIdRequest), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                // On an error response only a log line is written, so the row keeps its Follow
                // state and can be tapped again.
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                    return;
                }

                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                // A null data object counts as no success: no message, no row update, no event and
                // no nudge.
                if (jsonObject != null) {
                    com.microsoft.clarity.xl.e.a("jsonObject " + jsonObject.toString());
                    g.G(SuggestedPlayerActivity.this, "", getString(R.string.follow_player_msg));
                    if (suggestedAdapter.getData().size() > pos) {
                        // Setting isFollow to 1 and notifying the change makes the adapter redraw
                        // this row with the Following text and gray style.
                        suggestedAdapter.getData().get(pos).setIsFollow(1);
                        suggestedAdapter.notifyItemChanged(pos);

                    }

                    // Event logging is wrapped so that an exception there cannot stop the nudge
                    // dialog check below.
                    try {
                        String eventName = "global_follow_click";
                        q.a(SuggestedPlayerActivity.this).b(eventName, "destination", "player", "destinationId", String.valueOf(player.getPkPlayerId()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The nudge dialog is shown only when v.B2 returns true for this activity.
                    if (v.B2(SuggestedPlayerActivity.this)) {
                        showNudgeDialog(player.getName());
                    }
                }
            }
        });
    }


    /**
     * Prepares the list and the find-friends prompt. With a stored count of 2 the dialog shows,
     * and at 3 or more it does not. The list gets a vertical layout manager with nested scrolling
     * off, and it only receives data when isSuggested is true.
     */
    public final void setupViews() {
        // The find friends dialog is shown only while the stored count is below 3
        int getShownFindFriendNoteCount = r.f(this, com.microsoft.clarity.z6.b.m).g(com.microsoft.clarity.z6.b.H);
        if (getShownFindFriendNoteCount < 3) {
            showFindFriendsDialog();
        }
        progressBar.setVisibility(View.GONE);
        recyclePlayers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclePlayers.setNestedScrollingEnabled(false);
        if (isSuggested) {
            // Taken from the Selected Player parcelable list extra.
            selectedPlayers = getIntent().getParcelableArrayListExtra("Selected Player");
            setupAdapter();
        }
    }


    /**
     * Builds a non-cancelable dialog from raw_dialog_boost, so back presses and outside taps do
     * not close it and only its two buttons dismiss it.
     */
    public final void showFindFriendsDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);
        View view = getLayoutInflater().inflate(R.layout.raw_dialog_boost, null);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);

        // These local views come from the dialog layout and shadow the bound fields of the same
        // names, which belong to the activity layout.
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvDetail = (TextView) view.findViewById(R.id.tvDetail);
        ImageView ivCenter = (ImageView) view.findViewById(R.id.ivCenter);
        Button btnPositive = (Button) view.findViewById(R.id.btnPositive);
        Button btnNegative = (Button) view.findViewById(R.id.btnNegative);
        tvTitle.setText(getString(R.string.find_friends_note_one));
        // The description string is parsed as HTML so that its markup renders as styled text.
        tvDetail.setText(Html.fromHtml(getString(R.string.find_friends_desc)));
        btnPositive.setText(getString(R.string.get_started));
        btnPositive.setBackgroundResource(R.drawable.ripple_btn_save);
        ivCenter.setImageResource(R.drawable.find_friends_graphic);
        btnNegative.setText(getString(R.string.close));

        final AlertDialog dialog = dialogBuilder.create();

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first so it is closed before ConnectionsActivityKt is
                // started.
                dialog.dismiss();
                Intent i = new Intent(SuggestedPlayerActivity.this, ConnectionsActivityKt.class);
                startActivity(i);
            }
        });

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    @Override
    public void setTitle(CharSequence title) {
        // With an action bar, the whole title gets a span built from the font_roboto_slab_regular
        // string, e.g. a 24-character title is spanned from 0 to 24. Without one, the plain
        // platform title is used.
        if (getSupportActionBar() != null) {
            SpannableString str = new SpannableString(title);
            str.setSpan(new com.microsoft.clarity.x6.a(this, getString(R.string.font_roboto_slab_regular)), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(str);
            // v.M receives the title as a plain string together with the action bar.
            v.M(str.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    /**
     * Null until setupAdapter runs, which only happens when isSuggested is true; followPlayer
     * reads it inside its callback.
     */
    public SuggestedPlayerAdapter suggestedAdapter;

    public final void setupAdapter() {
        // showFollowers is false, so rows show the player skill and keep their layout width.
        suggestedAdapter = new SuggestedPlayerAdapter(R.layout.raw_all_suggested_player, this, selectedPlayers, false);
        recyclePlayers.setAdapter(suggestedAdapter);
        // this enables clicks on items
        recyclePlayers.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // A logged-out user gets a login prompt and no child action runs.
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    g.H(SuggestedPlayerActivity.this, getString(R.string.please_login_msg));
                    return;
                }

                SuggestedPlayerAdapter adapter1 = (SuggestedPlayerAdapter) adapter;
                final Player suggestedPlayer = adapter1.getItem(position);

                // Only the follow button of a player not yet followed starts a request; taps on
                // other registered children such as btnRemove or ivCross do nothing here.
                if (view.getId() == R.id.btnFollow && suggestedPlayer.getIsFollow() == 0) {
                    followPlayer(suggestedPlayer, position);
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row body opens the player by id through v.a3, without the login
                // check that child clicks get.
                final Player suggestedPlayer = ((SuggestedPlayerAdapter) adapter).getItem(position);
                // Open player profile
                v.a3(SuggestedPlayerActivity.this, suggestedPlayer.getPkPlayerId(), null, null);
            }
        });
    }

    /**
     * Show dialog to open notification setting
     *
     * @param playerName name of the followed player shown in the message
     */
    public final void showNudgeDialog(String playerName) {

        View.OnClickListener onNotificationSettingDialogClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                switch (view.getId()) {
                    case R.id.btnPositive:
                        v.Z3(SuggestedPlayerActivity.this);
                        break;
                    case R.id.btnNegative:
                        // Not now stores the current time in milliseconds under
                        // key_last_notification_dialog_nudge_time, in the same r.f store that
                        // holds the find-friends count.
                        r.f(SuggestedPlayerActivity.this, com.microsoft.clarity.z6.b.m).q("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                        break;
                }
            }
        };
        // v.b receives the icon, the title, the message with the player name filled in, both
        // button labels and the listener above.
        v.b(SuggestedPlayerActivity.this, R.drawable.ic_notification_nudge, getString(R.string.get_notified), getString(R.string.notification_nudge_msg_follow_player, playerName), getString(R.string.sure), getString(R.string.not_now), onNotificationSettingDialogClick);
    }

}
