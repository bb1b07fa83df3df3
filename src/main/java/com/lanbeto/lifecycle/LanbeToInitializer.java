package com.lanbeto.lifecycle;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.startup.AppInitializer;

import com.microsoft.clarity.z2.t;

@Keep
public class LanbeToInitializer {

    /**
     * Hands LanbetoBooter to AppInitializer only if its setup has not already run.
     */
    public static void init(Context context) {
        if (!LanbetoBooter.isInitialized()) {
            AppInitializer.getInstance(context).initializeComponent(LanbetoBooter.class);
        }
    }

    public static void setUserMode(String mode) {
        t.c().b(mode);

    }
}
