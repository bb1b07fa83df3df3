/*
 * Keeps typed references to the views of the activity_live_contents_landing layout. c inflates it
 * without a parent, a looks up and casts each view from that root and passes them in order to the
 * private constructor, and b returns the root.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_live_contents_landing (LiveContentsLandingActivity): the root, the call
 * link, the scorer contest card, the invite card, the two banners, the invite block and title, and the
 * scorer contest title.
 */
public final class j1 {
    private final LinearLayout a;
    public final TextView b;
    public final LinearLayout c;
    public final LinearLayout d;
    public final ImageView e;
    public final ImageView f;
    public final LinearLayout g;
    public final TextView i;
    public final LinearLayout j;

    /**
     * Nine positional arguments, four of them LinearLayout. Swapping two of those in a still
     * compiles but binds each field to the wrong view.
     */
    private j1(LinearLayout root, TextView tvCallUs, LinearLayout cardScorerContest, LinearLayout cardInviteContest,
               ImageView imgScorerContest, ImageView imgInviteContest, LinearLayout layInviteContest,
               TextView tvInviteContestTitle, LinearLayout layScorerContestTitle) {
        this.a = root;
        this.b = tvCallUs;
        this.c = cardScorerContest;
        this.d = cardInviteContest;
        this.e = imgScorerContest;
        this.f = imgInviteContest;
        this.g = layInviteContest;
        this.i = tvInviteContestTitle;
        this.j = layScorerContestTitle;
    }

    /**
     * root must be a LinearLayout. A missing id yields a null field, while a view of the wrong
     * class throws ClassCastException.
     */
    public static j1 a(View root) {
        return new j1((LinearLayout) root, (TextView) root.findViewById(R.id.tvCallUs),
                (LinearLayout) root.findViewById(R.id.cardScorerContest), (LinearLayout) root.findViewById(R.id.cardInviteContest),
                (ImageView) root.findViewById(R.id.imgScorerContest), (ImageView) root.findViewById(R.id.imgInviteContest),
                (LinearLayout) root.findViewById(R.id.layInviteContest), (TextView) root.findViewById(R.id.tvInviteContestTitle),
                (LinearLayout) root.findViewById(R.id.layScorerContestTitle));
    }

    /**
     * The inflated root is left unattached, so nothing displays it until the caller adds it
     * somewhere.
     */
    public static j1 c(LayoutInflater inflater) {
        return a(inflater.inflate(R.layout.activity_live_contents_landing, (ViewGroup) null, false));
    }

    public LinearLayout b() {
        return a;
    }
}
