package com.norvirex.norvirex.scorecard

import android.view.View
import android.view.animation.Animation

/**
 * Animation listener that sets the visibility of the view when the animation starts.
 */
class VisibilityAnimationListener(var view: View, var visible: Boolean) : Animation.AnimationListener {
    /**
     * Visibility changes when the animation starts, not when it ends, so a hiding animation makes
     * the view GONE at once.
     */
    override fun onAnimationStart(animation: Animation) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onAnimationEnd(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
