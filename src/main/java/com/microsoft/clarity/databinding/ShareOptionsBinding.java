/*
 * Wraps an already inflated share bar. bind casts the root to LinearLayout, and the constructor
 * looks up the four icon buttons by id once and keeps them in final fields.
 */
package com.microsoft.clarity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvirex.norvirex.R;

/**
 * View binding of share_options (the share bar of the player's year stories): WhatsApp, Instagram, Facebook
 * and any app.
 */
public final class ShareOptionsBinding {
    private final LinearLayout root;
    public final ImageView whatsappButton;
    public final ImageView instagramButton;
    public final ImageView facebookButton;
    public final ImageView genericButton;

    /**
     * There is no inflate method, so the view passed to bind must already be inflated; an id that
     * is not found under root leaves that field null.
     */
    private ShareOptionsBinding(LinearLayout root) {
        this.root = root;
        this.whatsappButton = root.findViewById(R.id.ivShareOptionWhatsApp);
        this.instagramButton = root.findViewById(R.id.ivShareOptionInstagram);
        this.facebookButton = root.findViewById(R.id.ivShareOptionFacebook);
        this.genericButton = root.findViewById(R.id.ivShareOptionAny);
    }

    public static ShareOptionsBinding bind(View root) {
        return new ShareOptionsBinding((LinearLayout) root);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
