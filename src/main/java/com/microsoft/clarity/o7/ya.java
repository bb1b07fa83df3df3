package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.aminography.primedatepicker.calendarview.PrimeCalendarView;
import com.norvirex.norvirex.R;

/**
 * View binding of bottom_sheet_share_slot: the sheet that picks the days of slots to share or publish as a story (ShareSlotBottomSheet): g the title, f the message, d the calendar, b cancel, c share or preview.
 */
public final class ya {
    private final LinearLayout a;
    public final TextView g;
    public final TextView f;
    public final PrimeCalendarView d;
    public final Button b;
    public final Button c;

    private ya(LinearLayout root) {
        this.a = root;
        this.g = root.findViewById(R.id.tvTitle);
        this.f = root.findViewById(R.id.tvMessage);
        this.d = root.findViewById(R.id.calendarView);
        this.b = root.findViewById(R.id.btnCancel);
        this.c = root.findViewById(R.id.btnAction);
    }

    public static ya c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    public static ya c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_share_slot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static ya a(View root) {
        return new ya((LinearLayout) root);
    }

    public LinearLayout b() {
        return a;
    }
}
