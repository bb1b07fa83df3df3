/*
 * Click handler that tests the activity's current match type and passes one of two URL string
 * resources, resolved through the activity, to one of two helpers; the test alone decides which
 * URL and which helper are used.
 */
package com.norvirex.norvirex.matches;

import android.view.View;

import com.norvirex.norvirex.R;
import com.microsoft.clarity.z6.v;

// Opens the info page for the pair cricket or "The Hundred" match format.
public class InfoLinkClickListener implements View.OnClickListener {
    public final StartMatchActivityNew activity;

    public InfoLinkClickListener(StartMatchActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Every match type that fails this test takes the else branch and gets The Hundred URL,
        // not only The Hundred format itself.
        if (v.D2(StartMatchActivityNew.getMatchType(activity))) {
            v.X2(activity, activity.getString(R.string.pair_cricket_url));
        } else {
            v.V2(activity, activity.getString(R.string.the_hundred_url));
        }
    }
}
