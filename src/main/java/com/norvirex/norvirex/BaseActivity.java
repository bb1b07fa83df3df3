package com.norvirex.norvirex;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Looper;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

/**
 * Base of the app's screens: the locale, theme, title and retry helpers of {@link BaseActivity2},
 * with the link and theme-colour helpers the screens call.
 */
public class BaseActivity extends BaseActivity2 {

    private FusedLocationProviderClient locationClient;
    private LocationCallback locationCallback;

    private void stopLocationUpdates() {
        if (locationClient != null && locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        locationClient = null;
        locationCallback = null;
    }

    @Override
    protected void onDestroy() {
        stopLocationUpdates();
        super.onDestroy();
    }

    /**
     * Opens a web link outside the app; see {@link #openLink}.
     */
    public void openUrl(String url) {
        openLink(url);
    }

    /**
     * Asks once for the device's location with the request's settings (see
     * {@code LocationSettingsBuilder}). The answer comes to {@link #onLocationFound}; without the
     * location permission to {@link #onLocationPermissionDenied}, and when no fix can be had to
     * {@link #onLocationUnavailable}. {@link #onLocationTrackingStarted} and
     * {@link #onLocationTrackingStopped} frame the wait.
     */
    public void requestLocationSettings(LocationRequest request) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            onLocationPermissionDenied();
            return;
        }
        stopLocationUpdates();
        onLocationTrackingStarted();
        try {
            final FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(this);
            locationClient = client;
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationAvailability(LocationAvailability availability) {
                    if (!availability.isLocationAvailable()) {
                        client.removeLocationUpdates(this);
                        onLocationTrackingStopped();
                        onLocationUnavailable();
                    }
                }
                @Override
                public void onLocationResult(LocationResult result) {
                    client.removeLocationUpdates(this);
                    onLocationTrackingStopped();
                    Location location = result.getLastLocation();
                    if (location != null) {
                        onLocationFound(location);
                    } else {
                        onLocationUnavailable();
                    }
                }
            };
            client.requestLocationUpdates(request, locationCallback, Looper.getMainLooper()).addOnFailureListener(this, e -> {
                onLocationTrackingStopped();
                onLocationUnavailable();
            });
        } catch (RuntimeException e) {
            onLocationTrackingStopped();
            onLocationUnavailable();
        }
    }

    /** The location asked with {@link #requestLocationSettings}. */
    public void onLocationFound(Location location) {
    }

    public void onLocationTrackingStarted() {
    }

    public void onLocationTrackingStopped() {
    }

    /** The user turned down the location settings asked for. */
    public void onLocationSettingsDenied() {
    }

    /** The app may not read the location. */
    public void onLocationPermissionDenied() {
    }

    /** No location could be had. */
    public void onLocationUnavailable() {
    }

    /**
     * Colours the screen with a theme's colours given as colour strings ("#RRGGBB"): the action bar
     * with colorPrimary, the status bar with colorPrimaryDark.
     */
    public void applyThemeColors(Activity activity, String colorPrimary, String colorPrimaryDark) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(colorPrimary)));
        }
        setStatusBarColor(activity, "", colorPrimaryDark);
    }
}
