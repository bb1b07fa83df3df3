package com.microsoft.clarity.g8;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.microsoft.clarity.y7.v;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;

/**
 * The live-stream screen that the feed's live-stream card opens: the live-stream page of My
 * Cricket (y7.v, the user's matches, from which a match is streamed) on its own, loaded for the
 * current user (-1 when logged out, which shows the login prompt).
 */
public class g extends BaseActivity {

    public v liveStreamFragment;
    public boolean loaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        liveStreamFragment = new v();
        getSupportFragmentManager().beginTransaction().replace(container.getId(), liveStreamFragment).commit();
    }

    /**
     * The page loads once its views exist, as My Cricket loads it when its tab is first shown.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!loaded) {
            loaded = true;
            liveStreamFragment.G(NorviRex.getInstance().isUserLoggedOut() ? -1 : NorviRex.getInstance().getCurrentUser().getUserId());
        }
    }
}
