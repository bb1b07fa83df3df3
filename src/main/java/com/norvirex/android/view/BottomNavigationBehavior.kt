package com.norvirex.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import kotlin.math.max
import kotlin.math.min

/**
 * Lets the bottom bar hide and reveal with vertical nested scrolls, and keeps Snackbars above it.
 */
class BottomNavigationBehavior(context: Context, attrs: AttributeSet) :
        CoordinatorLayout.Behavior<BottomAppBar>(context, attrs) {

    override fun layoutDependsOn(
            parent: CoordinatorLayout,
            child: BottomAppBar,
            dependency: View
    ): Boolean {
        // The Snackbar is anchored here, not made a dependency: once anchored it depends on the bar,
        // and the bar depending on it too would be a cycle that CoordinatorLayout refuses.
        if (dependency is SnackbarLayout) {
            anchorToBar(child, dependency)
        }
        return super.layoutDependsOn(parent, child, dependency)
    }

    override fun onStartNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: BottomAppBar,
            directTargetChild: View,
            target: View,
            axes: Int,
            type: Int
    ): Boolean {
        // Only vertical nested scrolls are accepted, so horizontal scrolling never moves the bar.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedPreScroll(
            coordinatorLayout: CoordinatorLayout,
            child: BottomAppBar,
            target: View,
            dx: Int,
            dy: Int,
            consumed: IntArray,
            type: Int
    ) {
        super.onNestedPreScroll(
                coordinatorLayout,
                child,
                target,
                dx,
                dy,
                consumed,
                type
        )

        // Keeps translationY within [0, height]. Scrolling down slides the bar off screen, and
        // scrolling up brings it back. For example, with height 56, translationY 50 and dy 20, the
        // result is 56.
        child.translationY =
                max(
                        0f,
                        min(child.height.toFloat(), child.translationY + dy)
                ) /* translate the view in the correct boundary */
    }

    fun anchorToBar(bar: BottomAppBar, snackbarLayout: SnackbarLayout) {
        // Anchor fields exist only on CoordinatorLayout params. Any other params are left
        // untouched.
        if (snackbarLayout.layoutParams is CoordinatorLayout.LayoutParams) {
            val params =
                    snackbarLayout.layoutParams as CoordinatorLayout.LayoutParams /* get SnackBar's CoordinatorParams */

            params.anchorId = bar.id /* anchor it to our BottomBar */
            params.anchorGravity = Gravity.TOP /* the place which is above our BottomBar */
            params.gravity = Gravity.TOP

            // The params are assigned back so the anchor change triggers a new layout.
            snackbarLayout.layoutParams = params
        }
    }
}
