package com.microsoft.clarity.m6;

import com.norvirex.norvirex.BaseActivity;

import android.view.View;

import androidx.core.app.ActivityCompat;

/**
 * A screen that finds the device's location: {@link #q2} starts looking (asking for the
 * permission first when needed) and the {@link LocationCallbacks} tell how it went.
 */
public abstract class g extends BaseActivity implements LocationCallbacks {

    private LocationRequester locationRequester;

    private LocationRequester requester() {
        if (locationRequester == null) {
            locationRequester = new LocationRequester(this, this,
                    (permissions, requestCode) -> ActivityCompat.requestPermissions(this, permissions, requestCode));
        }
        return locationRequester;
    }

    /** Starts looking for the location. */
    public void q2(f config) {
        requester().start(config);
    }

    /** Stops looking for the location (once a screen has the fix it needs). */
    public void r2() {
        if (locationRequester != null) {
            locationRequester.stop();
        }
    }

    /**
     * The screen's retry helper: shows the layout holding the retry button and hides the content;
     * see {@link com.norvirex.norvirex.BaseActivity2#setupRetryButton}.
     */
    public void j2(int layoutResId, int noNetworkLayoutResId, View.OnClickListener retryClickListener) {
        setupRetryButton(layoutResId, noNetworkLayoutResId, retryClickListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        requester().onPermissionsResult(requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        if (locationRequester != null) {
            locationRequester.release();
        }
        super.onDestroy();
    }
}
