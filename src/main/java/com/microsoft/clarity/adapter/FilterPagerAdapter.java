package com.microsoft.clarity.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs' pages of a screen: the fragments added, in order, each with its tab title. The
 * fragments stay reachable through {@link #getFragment} for the screen to talk to them.
 */
public class FilterPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final int tabCount;

    /** tabCount: the number of tabs the screen means to add. */
    public FilterPagerAdapter(FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    /** Adds the page with its arguments. */
    public void addFragment(Fragment fragment, Bundle arguments, String title) {
        fragment.setArguments(arguments);
        addFragment(fragment, title);
    }

    /** The page at the position, or null past the pages added. */
    public Fragment getFragment(int position) {
        return position >= 0 && position < fragments.size() ? fragments.get(position) : null;
    }

    /** The pages, which a screen may add to directly. */
    public List<Fragment> getFragments() {
        return fragments;
    }

    /** The number of tabs the screen means to add. */
    public int getTabCount() {
        return tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.size() ? titles.get(position) : null;
    }

    /** A tab's own view: its title, centred. */
    public View getTabView(int position, Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(getPageTitle(position));
        return view;
    }
}
