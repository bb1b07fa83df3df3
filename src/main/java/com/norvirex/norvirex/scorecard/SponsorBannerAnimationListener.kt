/*
 * On animation end, restarts the stored alpha animation on the image view and passes the sponsor
 * banner and view to v.q3. If this listener is attached to that same animation, each end starts
 * another run. Exceptions are caught and printed.
 */
package com.norvirex.norvirex.scorecard

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import com.norvirex.norvirex.model.SponsorModel
import com.microsoft.clarity.z6.v

class SponsorBannerAnimationListener(var imageView: ImageView, var animation: AlphaAnimation, var activity: UpcomingMatchInfoActivityKt, var sponsor: SponsorModel) : Animation.AnimationListener {
    override fun onAnimationStart(arg0: Animation) {
    }

    override fun onAnimationRepeat(arg0: Animation) {
    }

    override fun onAnimationEnd(arg0: Animation) {
        try {
            // The animation restarts before v.q3, so an exception from v.q3 does not stop the next
            // run.
            imageView.startAnimation(animation)
            v.q3(activity, sponsor.banner, imageView, false, false, -1, false, null, "", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
