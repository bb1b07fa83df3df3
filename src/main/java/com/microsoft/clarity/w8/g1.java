package com.microsoft.clarity.w8;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norvirex.norvirex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a screen's tabs: fragments added in order (with their arguments) and their tab
 * titles. Short names: x/v add a page, y the page the pager has put up at a position, u that page
 * or else the one added there, e the count, k a refresh, C a tab's view, z the page list.
 */
public class g1 extends FragmentStatePagerAdapter {

    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final SparseArray<Fragment> shown = new SparseArray<>();

    /**
     * tabCount is the number of tabs the screen will add; the pages are those added.
     */
    public g1(FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Adds a page with its arguments and tab title.
     */
    public void x(Fragment fragment, Bundle arguments, String title) {
        fragment.setArguments(arguments);
        v(fragment, title);
    }

    /**
     * Adds a page with its tab title.
     */
    public void v(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
        notifyDataSetChanged();
    }

    /**
     * The page the pager has put up at position, or null while it has not (yet) done so: the
     * screens configure a page only once it exists and try again on the next call.
     */
    public Fragment y(int position) {
        return shown.get(position);
    }

    /**
     * The page the pager has put up at position (the one on screen after a restore), else the one
     * added there.
     */
    public Fragment u(int position) {
        Fragment fragment = shown.get(position);
        return fragment != null ? fragment : position >= 0 && position < fragments.size() ? fragments.get(position) : null;
    }

    /**
     * The number of pages.
     */
    public int e() {
        return getCount();
    }

    /**
     * Refreshes the pager after the pages changed.
     */
    public void k() {
        notifyDataSetChanged();
    }

    /**
     * The page list itself (pages added to it show after {@link #k}).
     */
    public ArrayList<Fragment> z() {
        return fragments;
    }

    /**
     * A tab's view: its title, centred, under the id tvTabText that the screens look up to colour it.
     */
    public View C(int position, Context context) {
        TextView view = new com.norvirex.android.view.TextView(context);
        view.setId(R.id.tvTabText);
        view.setText(getPageTitle(position));
        view.setGravity(Gravity.CENTER);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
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

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        shown.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        shown.remove(position);
        super.destroyItem(container, position, object);
    }
}
