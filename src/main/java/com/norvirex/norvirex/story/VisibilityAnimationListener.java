/*
 * Animation listener that sets one view's final visibility when the animation ends, VISIBLE or
 * GONE as chosen at construction; start and repeat leave the view unchanged.
 */
package com.norvirex.norvirex.story;

import android.view.View;
import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

public final class VisibilityAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final boolean visible;

    public VisibilityAnimationListener(View view, boolean z) {
        this.view = view;
        this.visible = z;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // With visible false, the view ends GONE, so unlike INVISIBLE it no longer takes layout
        // space.
        this.view.setVisibility(this.visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
