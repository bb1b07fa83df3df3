/*
 * Stand-in for the custom QR-code generator's QrVectorOptions and QrCodeDrawable (not served), under
 * the app's names for them: c.a() starts the options, whose c(logo), b(colours) and d(shapes) set
 * them (the bb classes) and a() ends them; b.b(data, options) is the code as a Drawable that draws
 * itself at its bounds in those colours and shapes, or null when the data can't be encoded. The
 * encoding is zxing's (served), through qrcode.QrCodeBuilder.
 */
package com.microsoft.clarity.ab

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.Drawable
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.microsoft.clarity.bb.d
import com.microsoft.clarity.bb.e
import com.microsoft.clarity.bb.f
import com.microsoft.clarity.bb.g
import com.microsoft.clarity.bb.h
import com.microsoft.clarity.bb.k
import com.microsoft.clarity.bb.m
import com.microsoft.clarity.qrcode.QrCodeBuilder
import com.microsoft.clarity.xa.a
import kotlin.math.min

/** How a code is drawn: its logo (or none), colours and shapes. */
class c private constructor(val logo: h?, val colors: f, val shapes: m) {

    class Builder internal constructor() {
        private var logo: h? = null
        private var colors = f(e.a(Color.BLACK), e.a(Color.BLACK))
        private var shapes = m(k.b(0f), d.c(0f), g.c(0f))

        /** The logo. */
        fun c(logo: h): Builder = apply { this.logo = logo }

        /** The colours. */
        fun b(colors: f): Builder = apply { this.colors = colors }

        /** The shapes. */
        fun d(shapes: m): Builder = apply { this.shapes = shapes }

        fun a(): c = c(logo, colors, shapes)
    }

    companion object {
        /** Black square pixels and no logo, until set. */
        fun a(): Builder = Builder()
    }
}

object b {

    /** The code of data drawn as options say; null when data can't be encoded. */
    @JvmStatic
    fun b(data: a, options: c): Drawable? {
        // Size 0 and no margin: one matrix entry a pixel of the code. The high correction level
        // lets the logo cover the middle.
        val matrix = QrCodeBuilder.from(data.text)
            .withSize(0, 0)
            .withHint(EncodeHintType.MARGIN, 0)
            .withHint(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H)
            .toMatrix() ?: return null
        return QrDrawable(matrix, options)
    }

    /** The logo's side as a fraction of the code's side. */
    private const val LOGO_SIZE = 0.25f

    private class QrDrawable(private val matrix: BitMatrix, private val options: c) : Drawable() {

        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private var fade = 255

        /** The paint in color, faded by the drawable's alpha. */
        private fun use(color: e) {
            color.applyTo(paint)
            paint.alpha = paint.alpha * fade / 255
        }

        override fun draw(canvas: Canvas) {
            val n = matrix.width
            val side = min(bounds.width(), bounds.height()).toFloat()
            val pixel = side / n
            val left = bounds.exactCenterX() - side / 2
            val top = bounds.exactCenterY() - side / 2
            fun square(x: Int, y: Int, span: Int) =
                RectF(left + x * pixel, top + y * pixel, left + (x + span) * pixel, top + (y + span) * pixel)

            // The logo's clear zone: the pixels it fully covers are left out.
            val logo = options.logo
            var clear: Region? = null
            if (logo != null) {
                val zone = side * LOGO_SIZE * (1 + logo.padding.size)
                val rect = RectF(
                    bounds.exactCenterX() - zone / 2, bounds.exactCenterY() - zone / 2,
                    bounds.exactCenterX() + zone / 2, bounds.exactCenterY() + zone / 2
                )
                val whole = Rect()
                rect.roundOut(whole)
                clear = Region().apply { setPath(logo.shape.path(rect), Region(whole)) }
            }

            use(options.colors.dark)
            for (y in 0 until n) {
                for (x in 0 until n) {
                    if (!matrix.get(x, y) || inEye(x, y, n)) continue
                    val rect = square(x, y, 1)
                    if (clear != null && covers(clear, rect)) continue
                    canvas.drawPath(options.shapes.darkPixel.path(rect), paint)
                }
            }

            for ((x, y) in listOf(0 to 0, n - 7 to 0, 0 to n - 7)) {
                use(options.colors.dark)
                canvas.drawPath(options.shapes.frame.path(square(x, y, 7)), paint)
                use(options.colors.ball)
                canvas.drawPath(options.shapes.ball.path(square(x + 2, y + 2, 3)), paint)
            }

            val image = logo?.drawable
            if (image != null) {
                val size = side * LOGO_SIZE
                val rect = RectF(
                    bounds.exactCenterX() - size / 2, bounds.exactCenterY() - size / 2,
                    bounds.exactCenterX() + size / 2, bounds.exactCenterY() + size / 2
                )
                val at = Rect()
                rect.round(at)
                image.bounds = at
                canvas.save()
                canvas.clipPath(logo.shape.path(rect))
                image.draw(canvas)
                canvas.restore()
            }
        }

        /** Whether (x, y) is in one of the three 7 x 7 eyes in the corners. */
        private fun inEye(x: Int, y: Int, n: Int) =
            (x < 7 && y < 7) || (x >= n - 7 && y < 7) || (x < 7 && y >= n - 7)

        private fun covers(region: Region, rect: RectF) =
            region.contains(rect.left.toInt(), rect.top.toInt()) &&
                region.contains(rect.right.toInt(), rect.top.toInt()) &&
                region.contains(rect.left.toInt(), rect.bottom.toInt()) &&
                region.contains(rect.right.toInt(), rect.bottom.toInt())

        override fun setAlpha(alpha: Int) {
            fade = alpha
            invalidateSelf()
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
            invalidateSelf()
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
