package com.norvirex.norvirex.booking;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.microsoft.clarity.utils.AppUtils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TeamPlayers;

import java.util.List;

/**
 * The coaches of an academy in a row across the registration form (RegisterAcademyActivityKt):
 * each with photo, name and skills, and, while the list is editable, a delete action
 * (ivDelete, a child click).
 */
public class CoachHorozontalAdapter extends BaseQuickAdapter<TeamPlayers, BaseViewHolder> {
    private final Context context;
    public boolean isEditable;

    public CoachHorozontalAdapter(Context context, int layoutResId, List<TeamPlayers> data, boolean isEditable) {
        super(layoutResId, data);
        this.context = context;
        this.isEditable = isEditable;
    }

    @Override
    public void convert(BaseViewHolder helper, TeamPlayers item) {
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvSkills, item.getPlayerSkills());
        if (AppUtils.isEmptyString(item.getProfilePhoto())) {
            helper.setImageResource(R.id.ivProfile, R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImage(context, item.getProfilePhoto(), helper.getView(R.id.ivProfile), true, true, -1, false, null, "s", "user_profile/");
        }
        helper.setGone(R.id.ivDelete, isEditable);
        helper.addOnClickListener(R.id.ivDelete);
    }

    public void removeItem(int position) {
        if (position >= 0 && getData().size() > position) {
            getData().remove(position);
            notifyItemRemoved(position);
        }
    }
}
