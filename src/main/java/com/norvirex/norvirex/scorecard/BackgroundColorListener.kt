/*
 * Paints the view's background with each color value the ValueAnimator produces on every frame.
 */
package com.norvirex.norvirex.scorecard

import android.animation.ValueAnimator
import android.view.View

class BackgroundColorListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        view.setBackgroundColor(animator.animatedValue as Int)
    }
}
