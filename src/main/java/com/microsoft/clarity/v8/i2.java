package com.microsoft.clarity.v8;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norvirex.norvirex.login.TeamStatsFragment;
import com.norvirex.norvirex.scorecard.MediaFragment;
import com.norvirex.norvirex.team.MatchesFragment;
import com.norvirex.norvirex.team.MeamberFragment;
import com.norvirex.norvirex.team.PlayerInfoFragment;
import com.norvirex.norvirex.team.TeamLeaderBoardFragment;

/**
 * The tabs of a team's profile, in the order the screen adds them: members, stats, matches,
 * leaderboard, awards, photos, profile. v gives the page the pager holds at a position.
 */
public class i2 extends FragmentStatePagerAdapter {

    private final int tabCount;
    private final SparseArray<Fragment> pages = new SparseArray<>();

    public i2(FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new MeamberFragment();
            case 1:
                return new TeamStatsFragment();
            case 2:
                return new MatchesFragment();
            case 3:
                return new TeamLeaderBoardFragment();
            case 4:
                return new h2();
            case 5:
                return new MediaFragment();
            default:
                return new PlayerInfoFragment();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        pages.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        pages.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    /**
     * The page at position, or null while the pager has not made it.
     */
    public Fragment v(int position) {
        return pages.get(position);
    }
}
