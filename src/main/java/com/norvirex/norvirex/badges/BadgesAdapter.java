/*
 * Binds one Gamification per row: the name, an icon or a placeholder, and a dimmed alpha for
 * locked badges.
 */
package com.norvirex.norvirex.badges;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Gamification;
import com.microsoft.clarity.z6.v;

import java.util.List;

/**
 * A player's badges on the badges tab (BadgesFragment): each badge's icon and name, the locked
 * ones greyed out.
 */
public class BadgesAdapter extends BaseQuickAdapter<Gamification, BaseViewHolder> {
    public Context context;

    public BadgesAdapter(Context context, int layoutResId, List<Gamification> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, Gamification gamification) {
        holder.setText(R.id.tvName, gamification.getName());
        ImageView icon = holder.getView(R.id.ivBadge);
        // The placeholder is used when v.l2 holds for the icon; otherwise the icon is loaded with
        // the context passed in.
        if (v.l2(gamification.getIcon())) {
            icon.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            v.q3(context, gamification.getIcon(), icon, true, true, -1, false, null, "m", "gamification_icon/");
        }
        // Alpha is set in both cases, 0.4 when locked and 1 otherwise, so a reused row that showed
        // a locked badge is not left dim.
        icon.setAlpha(gamification.isLocked() ? 0.4f : 1f);
    }
}
