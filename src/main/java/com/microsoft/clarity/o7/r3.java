/*
 * Holds direct references to the views of the activity_share_match_schedule layout: c inflates it
 * without a parent and passes the root to a(View), which looks each view up by id and hands them
 * to the private constructor in positional order.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_share_match_schedule: the root, btnShareSchedule, layShareSchedule, ivBallType, rvScheduleMatches, tvTournamentDates, tvTournamentGround, tvTournamentName.
 */
public final class r3 {
    private final LinearLayout a;
    public final Button b;
    public final LinearLayout c;
    public final ImageView d;
    public final RecyclerView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;

    /**
     * Arguments are matched to fields by position; tvTournamentDates, tvTournamentGround and
     * tvTournamentName share a type, so swapping them compiles but binds the wrong text.
     */
    private r3(LinearLayout root, Button btnShareSchedule, LinearLayout layShareSchedule, ImageView ivBallType, RecyclerView rvScheduleMatches, TextView tvTournamentDates, TextView tvTournamentGround, TextView tvTournamentName) {
        this.a = root;
        this.b = btnShareSchedule;
        this.c = layShareSchedule;
        this.d = ivBallType;
        this.f = rvScheduleMatches;
        this.g = tvTournamentDates;
        this.h = tvTournamentGround;
        this.i = tvTournamentName;
    }

    /**
     * The root must be a LinearLayout or the cast fails; an id absent from the layout leaves its
     * field null.
     */
    public static r3 a(View root) {
        return new r3((LinearLayout) root,
                (Button) root.findViewById(R.id.btnShareSchedule),
                (LinearLayout) root.findViewById(R.id.layShareSchedule),
                (ImageView) root.findViewById(R.id.ivBallType),
                (RecyclerView) root.findViewById(R.id.rvScheduleMatches),
                (TextView) root.findViewById(R.id.tvTournamentDates),
                (TextView) root.findViewById(R.id.tvTournamentGround),
                (TextView) root.findViewById(R.id.tvTournamentName));
    }

    public static r3 c(LayoutInflater inflater) {
        // With a null parent the root is attached nowhere, so the caller must add or display it
        // via b().
        return a(inflater.inflate(R.layout.activity_share_match_schedule, null, false));
    }

    public LinearLayout b() {
        return a;
    }
}
