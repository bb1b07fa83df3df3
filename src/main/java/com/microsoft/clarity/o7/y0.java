/*
 * Inflates the ground booking view layout without a parent and binds its root, call button,
 * view-more link, bottom bar, bookings list and contact title. Only c(LayoutInflater) exists, and
 * it does the lookups inline.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_view_ground_booking (ViewGroundBookingActivity): the call-to-confirm
 * button, the view-more-slots link, the bottom bar, the booking requests and the contact text that
 * confirms.
 */
public final class y0 {
    private final LinearLayout a;
    public final Button b;
    public final TextView c;
    public final LinearLayout d;
    public final RecyclerView e;
    public final TextView f;

    private y0(LinearLayout root, Button btnCall, TextView tvViewMoreSlot, LinearLayout lnrBottom, RecyclerView rvBookings,
               TextView tvContactTitle) {
        this.a = root;
        this.b = btnCall;
        this.c = tvViewMoreSlot;
        this.d = lnrBottom;
        this.e = rvBookings;
        this.f = tvContactTitle;
    }

    public static y0 c(LayoutInflater inflater) {
        // With a null parent, the root's own layout attributes are not turned into layout params;
        // the container it is later added to supplies them.
        View root = inflater.inflate(R.layout.activity_view_ground_booking, null, false);
        // tvViewMoreSlot and tvContactTitle are both TextView, so their argument order must follow
        // the constructor's.
        return new y0((LinearLayout) root, (Button) root.findViewById(R.id.btnCall), (TextView) root.findViewById(R.id.tvViewMoreSlot),
                (LinearLayout) root.findViewById(R.id.lnrBottom), (RecyclerView) root.findViewById(R.id.rvBookings),
                (TextView) root.findViewById(R.id.tvContactTitle));
    }

    public LinearLayout b() {
        return a;
    }
}
