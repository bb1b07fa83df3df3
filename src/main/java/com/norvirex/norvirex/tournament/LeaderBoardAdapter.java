package com.norvirex.norvirex.tournament;

import android.content.Context;
import android.text.Html;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.microsoft.clarity.z6.v;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.LeaderBoardModel;

import java.util.List;

/**
 * Leaderboard rows of a tournament or a team: rank, player, the stat line and, when the row is
 * expanded, the player's matches behind the stat. The tapped header and the photo are reported as
 * child clicks; the selected row is highlighted.
 */
public class LeaderBoardAdapter extends BaseQuickAdapter<LeaderBoardModel, BaseViewHolder> {
    public Context context;
    /**
     * True for a team's leaderboard (the rows show no city).
     */
    public boolean isTeamLeaderBoard;
    /**
     * True when a row can be expanded to its match list.
     */
    public boolean showMatchInfo;
    /**
     * The stat code of the list (the filter picked above it).
     */
    public String statType;
    public int selectedPosition = -1;

    public LeaderBoardAdapter(Context context, int layoutResId, List<LeaderBoardModel> data, boolean isTeamLeaderBoard, boolean showMatchInfo) {
        super(layoutResId, data);
        this.context = context;
        this.isTeamLeaderBoard = isTeamLeaderBoard;
        this.showMatchInfo = showMatchInfo;
    }

    @Override
    protected void convert(BaseViewHolder holder, LeaderBoardModel item) {
        holder.setText(R.id.txt_name, item.getName());
        holder.setGone(R.id.txt_team, !isTeamLeaderBoard && !v.l2(item.getCityName()));
        holder.setText(R.id.txt_team, "(" + item.getCityName() + ")");
        holder.setText(R.id.txt_detail, item.getDetail() == null ? "" : Html.fromHtml(item.getDetail()));
        holder.setText(R.id.txt_more_detail, item.getMoreDetails() == null ? "" : Html.fromHtml(item.getMoreDetails()));
        holder.setText(R.id.txt_count, String.valueOf(item.getRank()));

        CircleImageView playerImage = holder.getView(R.id.img_player);
        if (!v.l2(item.getProfilePhoto())) {
            v.q3(context, item.getProfilePhoto(), playerImage, true, true, -1, false, null, "s", "user_profile/");
        } else {
            playerImage.setImageResource(R.drawable.ic_placeholder_player);
        }
        holder.addOnClickListener(R.id.img_player);
        holder.addOnClickListener(R.id.llMainHeader);

        holder.setGone(R.id.tvProTag, item.getIsPlayerPro() == 1);
        holder.setText(R.id.tvAssociationTag, item.getAssociationTag());
        holder.setGone(R.id.tvAssociationTag, !v.l2(item.getAssociationTag()));

        CardView cardView = holder.getView(R.id.card_view);
        cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(context, selectedPosition == holder.getLayoutPosition() ? R.color.green_background_color : R.color.white));

        holder.setGone(R.id.shimmerView, false);
        boolean expanded = showMatchInfo && item.isExpand() && item.getMatchInfoArrayList() != null && item.getMatchInfoArrayList().size() > 0;
        holder.setGone(R.id.layMoreDetail, expanded);
        if (expanded) {
            RecyclerView rvMatchInfo = holder.getView(R.id.rvMatchInfo);
            rvMatchInfo.setLayoutManager(new LinearLayoutManager(context));
            rvMatchInfo.setAdapter(new LeaderboardMatchInfoAdapter(R.layout.raw_leaderboard_match_info, item.getMatchInfoArrayList()));
        }
    }

    /**
     * Highlights the row at position (and no other).
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
