package com.microsoft.clarity.o7;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirex.norvirex.R;

/**
 * View binding of layout_empty_view (the empty state that list screens include): the root, the action,
 * the picture, the detail and the title.
 */
public final class k3 {
    private final LinearLayout a;
    public final Button b;
    public final ImageView c;
    public final TextView d;
    public final TextView e;

    private k3(LinearLayout root, Button btnAction, ImageView ivImage, TextView tvDetail, TextView tvTitle) {
        this.a = root;
        this.b = btnAction;
        this.c = ivImage;
        this.d = tvDetail;
        this.e = tvTitle;
    }

    public static k3 a(View root) {
        return new k3((LinearLayout) root, (Button) root.findViewById(R.id.btnAction), (ImageView) root.findViewById(R.id.ivImage),
                (TextView) root.findViewById(R.id.tvDetail), (TextView) root.findViewById(R.id.tvTitle));
    }

    public LinearLayout b() {
        return a;
    }
}
