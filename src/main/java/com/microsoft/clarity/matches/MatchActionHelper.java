/*
 * Adds nothing to MatchStreamingHelper. Its one constructor passes the activity, result launcher,
 * inflater and listener straight to the superclass, which supplies all of the behaviour.
 */
package com.microsoft.clarity.matches;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.activity.result.ActivityResultLauncher;

import com.microsoft.clarity.e8.MatchStreamingHelper;
import com.microsoft.clarity.e8.u0;

/**
 * {@link MatchStreamingHelper} under the name the home matches screen uses.
 */
public class MatchActionHelper extends MatchStreamingHelper {

    public MatchActionHelper(Activity activity, ActivityResultLauncher<Intent> launcher, LayoutInflater inflater, u0 listener) {
        super(activity, launcher, inflater, listener);
    }
}
