/*
 * Chains sponsor logo display: when one animation ends, it starts the stored animation on the
 * image view and loads model.logo into it through v.q3. A null view, or any other exception, is
 * only printed.
 */
package com.norvirex.norvirex

import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.widget.ImageView

import com.norvirex.norvirex.model.SponsorModel
import com.microsoft.clarity.z6.v

class SponsorAnimationListener(private val view: ImageView?, private val animation: Animation?, private val activity: VideoYouTubePlayerActivity?, private val model: SponsorModel) : AnimationListener {
    override fun onAnimationStart(paramAnimation: Animation) {
    }

    override fun onAnimationEnd(paramAnimation: Animation) {
        try {
            view!!.startAnimation(animation)
            v.q3(activity, model.logo, view, false, false, -1, false, null, "", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAnimationRepeat(paramAnimation: Animation) {
    }

}
