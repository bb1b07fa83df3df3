package com.microsoft.clarity.z2;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanbeto.lifecycle.LanbeToConfiguration;

import java.util.UUID;

/**
 * The id of this installation, made once and kept in the library's preferences; the last fallback
 * for IdFinder's unique id.
 */
public final class n {

    private static final n INSTANCE = new n();

    private n() {
    }

    public static n l() {
        return INSTANCE;
    }

    public synchronized String g() {
        SharedPreferences preferences = LanbeToConfiguration.getInstance().getApplication()
                .getSharedPreferences("lanbeto", Context.MODE_PRIVATE);
        String id = preferences.getString("installation_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("installation_id", id).apply();
        }
        return id;
    }
}
