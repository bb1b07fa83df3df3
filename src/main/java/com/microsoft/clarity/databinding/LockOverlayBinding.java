/*
 * Inflates or wraps the lock overlay layout and keeps direct references to its message, unlock box
 * and button, so callers avoid repeated lookups. Every entry point ends in bind, which casts the
 * root to LinearLayout and looks up each child by id once. The references are final and stay fixed
 * for the binding's life.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * View binding of layout_insights_lock_overlay (the lock laid over an insights card for users who are not pro): the root, the message, and the unlock box with its button.
 */
public final class LockOverlayBinding {
    private final LinearLayout root;
    public final TextView tvLockMessage;
    public final LinearLayout layUnlock;
    public final Button btnUnlock;

    private LockOverlayBinding(LinearLayout root, TextView tvLockMessage, LinearLayout layUnlock, Button btnUnlock) {
        this.root = root;
        this.tvLockMessage = tvLockMessage;
        this.layUnlock = layUnlock;
        this.btnUnlock = btnUnlock;
    }

    public static LockOverlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the inflater returns the layout's own root rather than
     * parent, then adds that root by hand; parent must be non-null whenever attachToParent is
     * true.
     */
    public static LockOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_insights_lock_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LockOverlayBinding bind(View root) {
        return new LockOverlayBinding((LinearLayout) root,
                (TextView) root.findViewById(R.id.tvLockMessage),
                (LinearLayout) root.findViewById(R.id.layUnlock),
                (Button) root.findViewById(R.id.btnUnlock));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
