/*
 * Implements AnimationListener with empty start, end and repeat callbacks, for callers that need a
 * listener but no reaction.
 */
package com.norvirex.norvirex

import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener

class EmptyAnimationListener : AnimationListener {
    override fun onAnimationStart(paramAnimation: Animation) {
    }

    override fun onAnimationEnd(paramAnimation: Animation) {
    }

    override fun onAnimationRepeat(paramAnimation: Animation) {
    }

}
