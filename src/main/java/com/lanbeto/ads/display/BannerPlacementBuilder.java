/*
 * Collects banner settings through chained setters and turns them into a BannerPlacement, checking
 * required values and filling defaults in build. A size is checked when it is set: it must appear
 * in a comma-separated list read from the app's manifest metadata, then match a named size or the
 * form width x height, or INLINE x height. Name and activity are required; refresh rate falls back
 * to 15 seconds and priority to 1, while an unset size stays null.
 */
package com.lanbeto.ads.display;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Keep;

import com.lanbeto.ads.util.Utils;
import com.lanbeto.lifecycle.LanbeToConfiguration;

import java.util.Arrays;
import java.util.List;

@Keep
public class BannerPlacementBuilder {

    public static String DEFAULT_BANNER = "BANNER";
    public static String ANCHORED = "ANCHORED";
    public static String INLINE = "INLINE";
    public static String FULL_BANNER = "FULL_BANNER";
    public static String LARGE_BANNER = "LARGE_BANNER";
    public static String LEADERBOARD = "LEADERBOARD";
    public static String MEDIUM_RECTANGLE = "MEDIUM_RECTANGLE";
    public static String WIDE_SKYSCRAPER = "WIDE_SKYSCRAPER";
    public static String SMART_BANNER = "SMART_BANNER";
    public static String FLUID = "FLUID";
    public static String SEARCH = "SEARCH";
    /**
     * Named sizes accepted as they are, without parsing into width and height.
     */
    private static List<String> allowedSizes = Arrays.asList(DEFAULT_BANNER, ANCHORED, INLINE, FULL_BANNER, LARGE_BANNER, LEADERBOARD,
            MEDIUM_RECTANGLE, WIDE_SKYSCRAPER, SMART_BANNER, FLUID, SEARCH);

    protected Activity activity;

    protected Integer refreshRateInSeconds;
    protected String placementName;
    /**
     * Boxed so build can tell an unset value, null, from a chosen one and apply its default.
     */
    protected Integer priority;
    protected String size;


    public static boolean validateSize(String givenSize) {
        // Reads the declared sizes from manifest metadata of the application held by
        // LanbeToConfiguration.
        String jsonArrayStr = Utils.getMetadata("com.lanbeto.config.banner.types", LanbeToConfiguration.getInstance().getApplication(), "ANCHORED");
        // Whitespace around each entry is ignored, so "ANCHORED, INLINE" declares "INLINE".
        List<String> declaredSizes = Arrays.asList(jsonArrayStr.trim().split("\\s*,\\s*"));
        // An undeclared size throws here instead of returning false, so it fails differently from
        // a malformed one.
        if (!declaredSizes.contains(givenSize)) {
            throw new RuntimeException("Banner size " + givenSize + " set on the placement should be declared on the manifest. Refer documentation");
        }
        if (allowedSizes.contains(givenSize)) {
            return true;
        }
        // Custom sizes split on the letter x: "320x50" passes when both parts parse, while "320"
        // or "1x2x3" fail on the part count.
        String[] size = givenSize.split("x");
        if (size.length != 2) {
            return false;
        }
        // "INLINEx250" passes when the height parses; a bare "INLINE" already passed through the
        // named list.
        if (size[0].equals("INLINE")) {
            return canParseInt(size[1]);
        }
        return canParseInt(size[0]) && canParseInt(size[1]);
    }

    public BannerPlacement build() {
        if (Utils.isBlank(placementName)) {
            throw new RuntimeException("No placement name given. This will impact the report. Please set a name for the placement ");
        }
        // Defaults are written into the builder's own fields, so a later build call sees them as
        // set.
        if (refreshRateInSeconds == null) {
            Log.d("lanbeto", "Refresh rate is not given. Using default 15 seconds");
            refreshRateInSeconds = 15;
        }
        // A null size is allowed and passes unchanged to the placement.
        if (size == null) {
            Log.d("lanbeto", "Banner adsize is not provided. we will be picking anything available");
        }
        // The name is checked first, so a builder lacking both name and activity reports the
        // missing name.
        if (activity == null) {
            throw new RuntimeException("Should add activity on which banner should run");
        }
        if (priority == null) {
            Log.d("lanbeto", "Priority is not set for this placement");
            priority = 1;
        }
        BannerPlacement placement = new BannerPlacement();
        placement.setPlacementName(placementName);
        placement.setRefreshRateInSeconds(refreshRateInSeconds);
        placement.setSize(size);
        placement.setPriority(priority);
        placement.setActivity(activity);
        return placement;
    }

    /**
     * Use custom size
     */
    public BannerPlacementBuilder size(String size) {
        // Undeclared sizes throw inside validateSize and malformed ones throw here; null throws
        // too, since no declared entry is null.
        if (!validateSize(size)) {
            throw new RuntimeException("invalid size:" + size + ". Please refer documentation");
        }
        this.size = size;
        return this;
    }

    /**
     * Any parse failure, such as null, text or a number beyond int range, counts as not an
     * integer.
     */
    private static boolean canParseInt(String s) {
        try {
            Integer.parseInt(s);
        } catch (Throwable t) {
            return false;
        }
        return true;
    }

    public BannerPlacementBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public BannerPlacementBuilder name(String name) {
        this.placementName = name;
        return this;
    }

    public BannerPlacementBuilder priority(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * time to refresh the banner. a refresh rate found in the remote config takes precedence over this value.
     */
    public BannerPlacementBuilder refreshRateInSeconds(Integer refreshRateInSeconds) {
        // A null argument leaves the rate unset, and build then falls back to 15 seconds.
        this.refreshRateInSeconds = refreshRateInSeconds;
        return this;
    }
}
