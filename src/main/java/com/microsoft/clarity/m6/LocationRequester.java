/*
 * Drives one location lookup for a screen. start checks the permission and either asks for it,
 * keeping the configuration in pending until onPermissionsResult brings the answer, or goes
 * straight to begin. begin registers locationCallback with the fused provider and posts a timeout
 * on the main-looper handler. Whichever comes first, a delivered fix or the lastKnown fallback,
 * sets found so the other path stays quiet. The callback, the timeout and the fallback's listeners
 * all share the running and found flags, and release clears running and both registrations so late
 * results are ignored.
 */
package com.microsoft.clarity.m6;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

/**
 * The location work of {@link g} and {@link h}: asks for the permission when needed, then listens
 * to the fused location provider; if no fix comes within the wait, the last known location is
 * used, else the screen hears that none was found.
 */
public class LocationRequester {

    /**
     * The screen's permission result must carry this request code for onPermissionsResult to act
     * on it; any other code is ignored.
     */
    public static final int REQUEST_LOCATION_PERMISSION = 7301;
    /**
     * Fine location comes first and coarse second: permitted reads them by index 0 and 1, and
     * onPermissionsResult reads only grantResults[0], the fine one.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** Asks the user for permissions (an activity and a fragment ask differently). */
    public interface PermissionAsker {

        void ask(String[] permissions, int requestCode);
    }

    private final Activity activity;
    private final LocationCallbacks callbacks;
    private final PermissionAsker asker;
    /**
     * Holds the timeout posted by begin; release clears every message on it, so only the latest
     * begin's timeout can fire.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FusedLocationProviderClient client;
    /**
     * Null when no permission answer is awaited, which makes onPermissionsResult return without
     * any callback.
     */
    private f pending;
    private boolean running;
    private boolean found;

    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            Location location = result.getLastLocation();
            // The running check drops fixes that arrive after release; while running, every later
            // fix is passed on as well.
            if (location != null && running) {
                found = true;
                callbacks.S0(location);
            }
        }
    };

    public LocationRequester(Activity activity, LocationCallbacks callbacks, PermissionAsker asker) {
        this.activity = activity;
        this.callbacks = callbacks;
        this.asker = asker;
    }

    /** Starts looking for the location as the configuration says. */
    public void start(f config) {
        if (activity == null) {
            return;
        }
        // Either permission is enough. Without both, config waits in pending, so a second start
        // before the answer replaces the waiting config.
        if (!permitted()) {
            pending = config;
            asker.ask(PERMISSIONS, REQUEST_LOCATION_PERMISSION);
            return;
        }
        begin(config);
    }

    /** Hand on the screen's onRequestPermissionsResult. */
    public void onPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_LOCATION_PERMISSION || pending == null) {
            return;
        }
        f config = pending;
        // Cleared before calling back, so a repeated result for the same request is ignored.
        pending = null;
        // An empty grantResults, as after a cancelled request, counts as refused.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callbacks.B0();
            begin(config);
        } else {
            callbacks.R();
        }
    }

    /** Stops looking; the screen hears it was stopped if it was still looking. */
    public void stop() {
        // Read before release clears it, so the screen hears y only when a lookup was actually in
        // progress.
        boolean wasRunning = running;
        release();
        if (wasRunning) {
            callbacks.y();
        }
    }

    /** Stops looking without telling the screen (it is going away). */
    public void release() {
        running = false;
        handler.removeCallbacksAndMessages(null);
        if (client != null) {
            client.removeLocationUpdates(locationCallback);
        }
    }

    private boolean permitted() {
        return ContextCompat.checkSelfPermission(activity, PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED;
    }

    private void begin(f config) {
        // Drops any earlier lookup's listener and timeout first, so two lookups never run at once.
        release();
        // Fills in a default LocationRequest when the config has none, because
        // requestLocationUpdates needs one.
        config.a();
        running = true;
        found = false;
        callbacks.j0();
        try {
            client = LocationServices.getFusedLocationProviderClient(activity);
            // If the provider rejects the request, the fallback to the last known location runs at
            // once instead of waiting for the timeout.
            client.requestLocationUpdates(config.request, locationCallback, Looper.getMainLooper())
                    .addOnFailureListener(e -> lastKnown());
        } catch (SecurityException e) {
            // The permission may have been withdrawn since it was checked; the lookup then ends
            // with R, and no timeout is posted.
            running = false;
            callbacks.R();
            return;
        }
        // Example: waitMillis 5000 stops waiting for a fresh fix after five seconds. A negative
        // wait is clamped to 0, so the check runs on the next main-loop turn.
        handler.postDelayed(() -> {
            if (running && !found) {
                lastKnown();
            }
        }, Math.max(0, config.waitMillis));
    }

    private void lastKnown() {
        // Also guards the provider's failure path, which can fire after a fix has arrived or after
        // a stop.
        if (!running || found) {
            return;
        }
        try {
            client.getLastLocation()
                    .addOnSuccessListener(location -> {
                        // Checked again because the answer arrives later, and a fix or a stop may
                        // land first.
                        if (!running || found) {
                            return;
                        }
                        if (location != null) {
                            found = true;
                            callbacks.S0(location);
                        } else {
                            // With no fix of any kind the lookup ends: release stops the updates
                            // before the screen hears N.
                            release();
                            callbacks.N();
                        }
                    })
                    .addOnFailureListener(e -> {
                        release();
                        callbacks.N();
                    });
        } catch (SecurityException e) {
            release();
            callbacks.N();
        }
    }
}
