package com.norvirex.norvirex.badges;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Gamification;
import com.norvirex.norvirex.model.Player;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

/**
 * The pages of BadgeDetailActivity, one a badge: its icon, name and description, the player's photo
 * and name, and the view-match action where the badge was won in a match. Each page is tagged
 * "myview" plus its position, so the screen can find the page it shares. A tap on the player's default
 * photo is told to the screen (OnDefaultPhotoClickListener), which offers to take one.
 */
public class BadgePagerAdapter extends PagerAdapter {

    /** Told when the player's photo is the default one and is tapped. */
    public interface OnDefaultPhotoClickListener {
        void onDefaultPhotoClick();
    }

    private final Activity activity;
    private final ArrayList<Gamification> badges;
    private final Player player;

    public BadgePagerAdapter(Activity activity, ArrayList<Gamification> badges, Player player) {
        this.activity = activity;
        this.badges = badges;
        this.player = player;
    }

    @Override
    public int getCount() {
        return badges.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = LayoutInflater.from(activity).inflate(R.layout.raw_badge_detail_page, container, false);
        page.setTag("myview" + position);
        Gamification badge = badges.get(position);
        v.q3(activity, badge.getIcon(), (ImageView) page.findViewById(R.id.ivBadgeIcon), true, true, -1, false, null, "m", "gamification_icon/");
        ((TextView) page.findViewById(R.id.tvBadgeName)).setText(badge.getName());
        ((TextView) page.findViewById(R.id.tvBadgeDescription)).setText(badge.getDescription());
        ImageView ivPlayer = page.findViewById(R.id.ivBadgePlayer);
        String photo = player == null ? null : player.getPhoto();
        final boolean defaultPhoto = v.l2(photo) || photo.contains("default.png");
        if (defaultPhoto) {
            ivPlayer.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            v.q3(activity, photo, ivPlayer, true, true, -1, false, null, "m", "user_profile/");
        }
        ivPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (defaultPhoto && activity instanceof OnDefaultPhotoClickListener) {
                    ((OnDefaultPhotoClickListener) activity).onDefaultPhotoClick();
                }
            }
        });
        ((TextView) page.findViewById(R.id.tvBadgePlayerName)).setText(player == null ? "" : player.getName());
        View btnViewMatch = page.findViewById(R.id.btnViewMatch);
        btnViewMatch.setVisibility(badge.getMatchId() > 0 ? View.VISIBLE : View.GONE);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
