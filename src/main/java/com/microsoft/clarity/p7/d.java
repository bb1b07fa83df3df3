package com.microsoft.clarity.p7;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.microsoft.clarity.w8.g1;
import com.norvirex.norvirex.filter.FilterFragment;

import java.util.HashMap;

/**
 * The filter screen's pages (FilterActivity): one FilterFragment a tab, each told its filter by the
 * tab's name in filterMap ("filterMap"); v(i) finds the page of a tab.
 */
public class d extends g1 {

    public Context context;
    public HashMap<Integer, String> filterMap;

    public d(Context context, FragmentManager fragmentManager, int tabCount, HashMap<Integer, String> filterMap) {
        super(fragmentManager, tabCount);
        this.context = context;
        this.filterMap = filterMap;
        for (int i = 0; i < tabCount; i++) {
            Bundle arguments = new Bundle();
            arguments.putString("filterMap", filterMap.get(i));
            x(new FilterFragment(), arguments, filterMap.get(i));
        }
    }

    /** The page of the tab at position (the one on screen after a restore). */
    public Fragment v(int position) {
        return u(position);
    }
}
