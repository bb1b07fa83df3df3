package com.microsoft.clarity.m6;

import androidx.fragment.app.Fragment;

/**
 * A tab that finds the device's location: {@link #s} starts looking (asking for the permission
 * first when needed), {@link #t()} stops, and the {@link LocationCallbacks} tell how it went.
 */
public abstract class h extends Fragment implements LocationCallbacks {

    private LocationRequester locationRequester;

    private LocationRequester requester() {
        if (locationRequester == null) {
            locationRequester = new LocationRequester(requireActivity(), this, this::requestPermissions);
        }
        return locationRequester;
    }

    /** Starts looking for the location. */
    public void s(f config) {
        requester().start(config);
    }

    /** Stops looking for the location. */
    public void t() {
        if (locationRequester != null) {
            locationRequester.stop();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (locationRequester != null) {
            locationRequester.onPermissionsResult(requestCode, grantResults);
        }
    }

    @Override
    public void onDestroy() {
        if (locationRequester != null) {
            locationRequester.release();
        }
        super.onDestroy();
    }
}
