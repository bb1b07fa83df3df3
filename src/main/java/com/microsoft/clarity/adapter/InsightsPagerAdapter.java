package com.microsoft.clarity.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.AbstractList;
import java.util.List;

/**
 * The tabs' pages of an insights screen; {@link FilterPagerAdapter}, with the pages as a list a
 * screen may add to, and a tab view showing each page's title.
 */
public class InsightsPagerAdapter extends FilterPagerAdapter {

    private final List<Fragment> pages = new AbstractList<Fragment>() {
        @Override
        public Fragment get(int index) {
            return getFragment(index);
        }

        @Override
        public int size() {
            return getCount();
        }

        @Override
        public boolean add(Fragment fragment) {
            addFragment(fragment, null);
            return true;
        }
    };

    public InsightsPagerAdapter(FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager, tabCount);
    }

    /** The pages; a page added to the list is added without a title. */
    public List<Fragment> getFragments() {
        return pages;
    }

    /** A tab's own view: its page's title, centred. */
    public View getTabView(int position, Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(getPageTitle(position));
        return view;
    }
}
