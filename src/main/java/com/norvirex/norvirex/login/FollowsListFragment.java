/*
 * Shows one list of either followers or followed players, chosen by the "following" argument, and
 * lets the user follow, unfollow, block or unblock entries. onCreateView binds the views and reads
 * that argument and the host activity's "myProfile" extra. onViewCreated then builds the adapter
 * from those flags. Data arrives later through setData2, which fills the adapter and toggles the
 * empty-state panel. Row button taps pass through login and premium checks to confirmation
 * dialogs, then to toggleFollow or toggleBlock. These send the request and flip the player's local
 * flag only after a successful response with data, then redraw just that row.
 */
package com.norvirex.norvirex.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.PlayerCareerInfoDialog;
import com.norvirex.norvirex.model.Player;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.b;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class FollowsListFragment extends Fragment {

    @BindView(R.id.rvStates)
    RecyclerView recyclerFollows;
    @BindView(R.id.txtError)
    TextView txt_error;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewEmpty)
    View viewEmpty;

    public boolean isMyProfile;
    public FollowsAdapter adapter;
    public boolean following;

    /**
     * emptyMsg is used only when empty is true. With false the whole panel is hidden and its child
     * views are left as they were.
     */
    public final void showEmptyState(boolean empty, String emptyMsg) {
        if (!empty) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.connections_blank_stat);
            tvTitle.setText(emptyMsg);
            tvDetail.setVisibility(View.GONE);

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_states_list, container, false);
        ButterKnife.bind(this, v);

        // getArguments() must be non-null here. Without a "following" key the fragment behaves as
        // the followers list.
        following = getArguments().getBoolean("following", false);
        // Starts with the panel hidden, so nothing appears empty before data arrives.
        showEmptyState(false, getString(following ? R.string.no_following_connections : R.string.no_followers_connections));
        // Read from the host activity's intent rather than the fragment arguments. It must be set
        // here, before onViewCreated uses it for hideBlock.
        isMyProfile = getActivity().getIntent().getBooleanExtra("myProfile", false);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Passes the same "follow-player" tag that toggleFollow passes along with its request.
        com.microsoft.clarity.d7.a.a("follow-player");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerFollows.setLayoutManager(new LinearLayoutManager(getActivity()));

        // One touch listener handles both child-view taps, whose ids the adapter registered, and
        // whole-row taps. Its adapter argument is the attached one, so position indexes that
        // adapter's current data.
        recyclerFollows.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Player player = (Player) adapter.getData().get(position);
                if (view.getId() == R.id.btnFollow) {
                    if (NorviRex.getInstance().isUserLoggedOut()) {
                        g.H(getActivity(), getString(R.string.please_login_msg));

                    } else {
                        // Unfollowing asks for confirmation first; following needs none and goes
                        // straight to the request.
                        if (player.getIsFollow() == 1) {
                            View.OnClickListener onClickListener = new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Any other dialog button, such as cancel, leaves the follow
                                    // state untouched.
                                    if (view.getId() == R.id.btnAction) {
                                        toggleFollow(player, position);
                                    }
                                }
                            };

                            String msg = getString(R.string.alert_msg_unfollow, player.getName());
                            v.E3(getActivity(), getString(R.string.following), msg, "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onClickListener, false);
                        } else {
                            toggleFollow(player, position);
                        }
                    }
                } else if (view.getId() == R.id.tvBlock) {
                    //block player follower
                    if (NorviRex.getInstance().isUserLoggedOut()) {
                        g.H(getActivity(), getString(R.string.please_login_msg));
                    } else {
                        // Pro status matters only when premium settings exist and
                        // getBlockerFollower returns 1. Non-pro users then get a
                        // PlayerCareerInfoDialog created with "block_follower". With no settings
                        // or any other value, every logged-in user may block.
                        if (NorviRex.getInstance().getPremiumFeaturesSettings() != null && NorviRex.getInstance().getPremiumFeaturesSettings().getBlockerFollower() == 1) {
                            if (NorviRex.getInstance().isUserLoggedOut() || NorviRex.getInstance().getCurrentUser().getIsPro() != 1) {
                                PlayerCareerInfoDialog playerCareerInfoDialog = PlayerCareerInfoDialog.Companion.newInstance("block_follower");
                                playerCareerInfoDialog.show(getChildFragmentManager(), playerCareerInfoDialog.getTag());
                            } else {
                                confirmBlock(player, position);
                            }
                        } else {
                            confirmBlock(player, position);
                        }
                    }
                } else if (view.getId() == R.id.ivPlayer) {
                    v.J3(getActivity(), player.getPhoto());
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Player player = (Player) adapter.getData().get(position);
                // The host activity is cast to AppCompatActivity, which throws a
                // ClassCastException if the host is some other Activity type.
                v.a3((AppCompatActivity) getActivity(), player.getPkPlayerId(), null, null);
            }
        });

        adapter = new FollowsAdapter(getActivity(), R.layout.raw_player_follow, new ArrayList<Player>());
        // Set before setAdapter so the first bind already sees it. It is true only on the
        // followers list of the user's own profile.
        adapter.hideBlock = !following && isMyProfile;
        recyclerFollows.setAdapter(adapter);
    }

    /**
     * Must be called after onCreateView, because showEmptyState touches bound views. Before
     * onViewCreated the adapter is still null, so only the empty state changes.
     */
    public void setData2(List<Player> players) {
        e.c("setData", "call");
        updateList(players);
    }

    public final void updateList(List<Player> players) {
        if (adapter != null) {
            e.c("setData", "adapter");
            adapter.setNewData(players);
            e.c("setData", "adapter size " + adapter.getData().size());
        } else {
            e.c("setData", "NULL");
        }
        // A null list counts as non-empty and hides the panel. Only a list of size 0 shows the
        // message matching the following flag.
        if (players != null && players.size() == 0) {
            showEmptyState(true, getString(following ? R.string.no_following_connections : R.string.no_followers_connections));
        } else {
            showEmptyState(false, "");
        }
    }

    public final void toggleFollow(Player player, int position) {
        if (player == null) {
            return;
        }
        // The id is sent as a decimal string; for example, player 42 becomes "42".
        PlayerIdRequest playerIdRequest = new PlayerIdRequest(String.valueOf(player.getPkPlayerId()));
        Call<JsonObject> callback = null;
        // The current flag picks the endpoint: 0 sends a follow, and any other value sends an
        // unfollow.
        if (player.getIsFollow() == 0) {
            callback = NorviRex.apiService.followPlayer(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), playerIdRequest);

            //track follow click
            try {
                // Tracking sits in its own try block, so an exception there cannot stop the
                // request built above.
                q.a(getActivity()).b("global_follow_click", "destination", "player", "destinationId", "" + player.getPkPlayerId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            callback = NorviRex.apiService.unfollowPlayer(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), playerIdRequest);
        }

        com.microsoft.clarity.d7.a.b("follow-player", callback, new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                // On error only a log line is written, and the local flag is left as it was.
                if (err != null) {
                    e.a("err " + err);
                } else {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    // The getActivity() check skips all UI work once the fragment is detached. A
                    // response without data also leaves the row unchanged.
                    if (jsonObject != null && getActivity() != null) {
                        e.a("jsonObject " + jsonObject.toString());
                        // The flag flips only here, after success; for example, isFollow 0 becomes
                        // 1 and the row redraws as Following.
                        player.setIsFollow(player.getIsFollow() == 1 ? 0 : 1);
                        // position is the index captured at tap time. The list must not be
                        // replaced while the request is pending, or a different row would be
                        // overwritten.
                        adapter.setData(position, player);
                        adapter.notifyItemChanged(position);
                        //show alert on follow only
                        if (player.getIsFollow() == 1) {
                            // The confirmation message, and the nudge when v.B2 returns true,
                            // appear only after a new follow, not after an unfollow.
                            g.G(getActivity(), "", getString(R.string.follow_player_msg));
                            if (v.B2(getActivity())) {
                                showNotificationNudge(player.getName());
                            }
                        }
                    }
                }
            }
        });


    }

    public final void confirmBlock(Player player, int position) {
        // Blocking asks for confirmation. Unblocking, meaning any nonzero flag, is sent at once.
        if (player.getIsBlock() == 0) {
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.btnAction) {
                        toggleBlock(player, position);
                    }
                }
            };
            String msg = getString(R.string.alert_msg_block, player.getName());
            v.E3(getActivity(), getString(R.string.block_user), msg, "", true, 1, getString(R.string.btn_block), getString(R.string.btn_cancel), onClickListener, false);
        } else {
            toggleBlock(player, position);
        }
    }

    public final void toggleBlock(Player player, int position) {
        if (player == null) {
            return;
        }
        //track event which player blocks follower.
        try {
            q.a(getActivity()).b("global_follow_click", "destination", "player", "destinationId", "" + player.getPkPlayerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The last argument is the requested state: a player with isBlock 0 sends 1, and any other
        // value sends 0.
        Call<JsonObject> callback = NorviRex.apiService.blockUnblockFollower(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), player.getPkPlayerId(), player.getIsBlock() == 0 ? 1 : 0);
        com.microsoft.clarity.d7.a.b("follow-team", callback, new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                if (err != null) {
                    e.a("err " + err);
                } else {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();

                    if (jsonObject != null && getActivity() != null) {
                        e.a("jsonObject " + jsonObject.toString());
                        // As in toggleFollow, the local flag flips only after a successful
                        // response with data. The success message is shown only for a new block,
                        // not an unblock.
                        player.setIsBlock(player.getIsBlock() == 1 ? 0 : 1);
                        adapter.setData(position, player);
                        adapter.notifyItemChanged(position);
                        if (player.getIsBlock() == 1) {
                            g.G(getActivity(), "", getString(R.string.block_successfully_msg));
                        }
                    }
                }
            }
        });
    }

    public final void showNotificationNudge(String playerName) {
        //show enable notification on following player
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Only the two dialog buttons are handled. The negative one stores the current
                // time in milliseconds under the nudge-time key, and the positive one calls v.Z3.
                switch (view.getId()) {
                    case R.id.btnNegative:
                        r.f(getActivity(), b.m).q("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                        break;
                    case R.id.btnPositive:
                        v.Z3(getActivity());
                        break;
                }

            }
        };

        // The message string is formatted with the name of the player who was just followed.
        v.b(getActivity(), R.drawable.ic_notification_nudge, getString(R.string.get_notified),
                getString(R.string.notification_nudge_msg_follow_player, playerName),
                getString(R.string.sure),
                getString(R.string.not_now), onClickListener
        );
    }
}
