package com.norvirex.norvirex.scorecard

import android.view.animation.Animation

/**
 * Animation listener whose start, repeat and end callbacks all do nothing.
 */
class NoOpAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(arg0: Animation) {
    }

    override fun onAnimationRepeat(arg0: Animation) {
    }

    override fun onAnimationEnd(arg0: Animation) {
    }
}
