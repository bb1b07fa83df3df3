/*
 * Stand-in for the custom QR-code generator's style classes (not served), under the app's names for
 * them: e is a colour (e.a solid), f the colours of the dark pixels and the eyes' balls, k a dark
 * pixel's shape, d an eye ball's shape, g an eye frame's shape (k.b, d.c and g.c: squares with round
 * corners, the corner a fraction of the side, 0.5 a circle), m the three shapes together, h the logo
 * in the middle with its padding (i.b: the pixels it fully covers, widened by that fraction of its
 * size, are left out) and its shape (j.a.b: a circle). ab.b draws a code with them.
 */
package com.microsoft.clarity.bb

import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable

/** A square of rect with round corners, the radius corner times the side. */
private fun roundSquare(path: Path, rect: RectF, corner: Float) {
    val radius = rect.width() * corner
    path.addRoundRect(rect, radius, radius, Path.Direction.CW)
}

/** A colour of the code's parts. */
sealed class e {
    internal abstract fun applyTo(paint: Paint)

    /** One solid colour. */
    class a(private val color: Int) : e() {
        override fun applyTo(paint: Paint) {
            paint.shader = null
            paint.color = color
        }
    }
}

/** The colours: dark pixels and eye frames in dark, eye balls in ball. */
class f(val dark: e, val ball: e)

/** The shape of one dark pixel. */
sealed class k {
    internal abstract fun path(rect: RectF): Path

    /** Round corners. */
    class b(private val corner: Float) : k() {
        override fun path(rect: RectF): Path = Path().also { roundSquare(it, rect, corner) }
    }
}

/** The shape of an eye's ball (its inner 3 x 3 pixels). */
sealed class d {
    internal abstract fun path(rect: RectF): Path

    /** Round corners. */
    class c(private val corner: Float) : d() {
        override fun path(rect: RectF): Path = Path().also { roundSquare(it, rect, corner) }
    }
}

/** The shape of an eye's frame (a ring one pixel wide round 7 x 7 pixels). */
sealed class g {
    internal abstract fun path(rect: RectF): Path

    /** Round corners, inside and out. */
    class c(private val corner: Float) : g() {
        override fun path(rect: RectF): Path {
            val path = Path()
            path.fillType = Path.FillType.EVEN_ODD
            roundSquare(path, rect, corner)
            val inner = RectF(rect)
            val pixel = rect.width() / 7
            inner.inset(pixel, pixel)
            roundSquare(path, inner, corner)
            return path
        }
    }
}

/** The shapes of the dark pixels, the eyes' balls and their frames. */
class m(val darkPixel: k, val ball: d, val frame: g)

/** The padding round the logo. */
sealed class i {
    internal abstract val size: Float

    /** The pixels that the logo widened by size (a fraction of it) fully covers are left out. */
    class b(override val size: Float) : i()
}

/** The shape of the logo and of its clear zone. */
abstract class j {
    internal abstract fun path(rect: RectF): Path

    /** The shapes on offer. */
    object a {
        /** A circle. */
        @JvmField
        val b: j = object : j() {
            override fun path(rect: RectF): Path = Path().also { it.addOval(rect, Path.Direction.CW) }
        }
    }
}

/** A logo drawn in the middle of the code. */
class h(val drawable: Drawable?, val padding: i, val shape: j)
