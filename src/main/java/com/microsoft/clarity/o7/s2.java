package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.databinding.LayoutWagonWheelBinding;

/**
 * View binding of activity_player_wagon_wheel (PlayerWagonWheelActivityKt, a player's wagon wheel
 * in a match): the root and the wagon wheel card.
 */
public final class s2 {
    private final LinearLayout a;
    public final LayoutWagonWheelBinding g;

    private s2(LinearLayout root, LayoutWagonWheelBinding layWagonWheel) {
        this.a = root;
        this.g = layWagonWheel;
    }

    public static s2 c(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_player_wagon_wheel, null, false);
        return new s2((LinearLayout) root, LayoutWagonWheelBinding.a(root.findViewById(R.id.layWagonWheel)));
    }

    public LinearLayout b() {
        return a;
    }
}
