package com.microsoft.clarity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirex.norvirex.R;

/**
 * View binding of layout_list_blank_state (the blank state that list screens include, o7.h0's n):
 * the root, the picture, the message and the action row.
 */
public final class LayoutListBlankStateBinding {
    private final LinearLayout a;
    public final ImageView h;
    public final TextView j;
    public final LinearLayout m;

    private LayoutListBlankStateBinding(LinearLayout root, ImageView ivBlankState, TextView tvBlankStateMessage,
                                        LinearLayout layBlankStateAction) {
        this.a = root;
        this.h = ivBlankState;
        this.j = tvBlankStateMessage;
        this.m = layBlankStateAction;
    }

    public static LayoutListBlankStateBinding a(View root) {
        return new LayoutListBlankStateBinding((LinearLayout) root, (ImageView) root.findViewById(R.id.ivBlankState),
                (TextView) root.findViewById(R.id.tvBlankStateMessage), (LinearLayout) root.findViewById(R.id.layBlankStateAction));
    }

    public LinearLayout b() {
        return a;
    }
}
