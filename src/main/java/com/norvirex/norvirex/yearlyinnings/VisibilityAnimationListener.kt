package com.norvirex.norvirex.yearlyinnings

import android.view.View
import android.view.animation.Animation

/**
 * Animation listener to control view visibility before and after animation.
 */
class VisibilityAnimationListener(private val view: View, private val visible: Boolean) :
    Animation.AnimationListener {
    /**
     * The visibility is set at the end, and also at the start when showing, so a view that is sliding in is
     * visible while it moves, and a view that is sliding out stays in place until the animation
     * finishes.
     */
    override fun onAnimationEnd(animation: Animation) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationStart(animation: Animation) {
        if (visible) view.visibility = View.VISIBLE
    }
}
