package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.microsoft.clarity.xm.b;
import com.microsoft.clarity.xm.d;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The news feed's active row (xm.d): the most visible shown row plays; while scrolling it keeps playing down to 70%. */
@RunWith(RobolectricTestRunner.class)
public class PartBActiveRowTest {

    /** A row whose visible part the test sets, and which records being made active or not. */
    static final class Item implements com.microsoft.clarity.ym.a {
        int percents;
        final List<String> log;
        final String name;

        Item(String name, int percents, List<String> log) {
            this.name = name;
            this.percents = percents;
            this.log = log;
        }

        @Override
        public int getVisibilityPercents(View view) {
            return percents;
        }

        @Override
        public void setActive(View newActiveView, int newActiveViewPosition) {
            log.add("on " + name + "@" + newActiveViewPosition);
        }

        @Override
        public void deactivate(View currentView, int position) {
            log.add("off " + name + "@" + position);
        }
    }

    /** Rows shown from position first, one view each. */
    static final class Rows implements com.microsoft.clarity.zm.a {
        final List<View> views = new ArrayList<>();
        int first;

        @Override
        public View getChildAt(int index) {
            return views.get(index);
        }

        @Override
        public int indexOfChild(View view) {
            return views.indexOf(view);
        }

        @Override
        public int getChildCount() {
            return views.size();
        }

        @Override
        public int getFirstVisiblePosition() {
            return first;
        }

        @Override
        public int getLastVisiblePosition() {
            return first + views.size() - 1;
        }
    }

    @Test
    public void mostVisibleRowBecomesActiveAndKeepsItWhileMostlyShown() {
        List<String> log = new ArrayList<>();
        List<Item> items = new ArrayList<>();
        items.add(new Item("A", 40, log));
        items.add(new Item("B", 100, log));
        items.add(new Item("C", 30, log));
        Rows rows = new Rows();
        for (int i = 0; i < 3; i++) {
            rows.views.add(new View(RuntimeEnvironment.getApplication()));
        }
        d calculator = new d(new b(), items);

        // At rest: B, the most visible, plays.
        calculator.c(rows, 0, 2);
        assertEquals("[on B@1]", log.toString());

        // Scrolling with B still at 70% keeps it, even though C now shows more.
        items.get(1).percents = 70;
        items.get(2).percents = 90;
        calculator.a(rows, 0, 3, 1);
        assertEquals(1, log.size());

        // Below 70% the most visible row takes over, and B is stopped first.
        items.get(1).percents = 69;
        calculator.a(rows, 0, 3, 1);
        assertEquals("[on B@1, off B@1, on C@2]", log.toString());

        // At rest on the same most visible row, nothing changes; rows past the items are ignored.
        rows.views.add(new View(RuntimeEnvironment.getApplication()));
        calculator.c(rows, 0, 3);
        assertEquals(3, log.size());
    }
}
