package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvirex.norvirex.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * View binding of fragment_blank_state (BlankStateFragment): b the primary action, c the secondary
 * action, d the video frame, e the mute action, f the language row, g the language choice, h the
 * message, j the player.
 */
public final class k5 {
    private final LinearLayout a;
    public final Button b;
    public final Button c;
    public final View d;
    public final ImageView e;
    public final View f;
    public final Spinner g;
    public final TextView h;
    public final YouTubePlayerView j;

    private k5(LinearLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.btnPrimary);
        this.c = root.findViewById(R.id.btnSecondary);
        this.d = root.findViewById(R.id.layVideo);
        this.e = root.findViewById(R.id.ivMute);
        this.f = root.findViewById(R.id.layLanguage);
        this.g = root.findViewById(R.id.spinnerLanguage);
        this.h = root.findViewById(R.id.tvMessage);
        this.j = root.findViewById(R.id.youTubePlayerView);
    }

    public static k5 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_blank_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new k5((LinearLayout) root);
    }

    public LinearLayout b() {
        return a;
    }
}
