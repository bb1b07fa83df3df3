/*
 * Stand-in for uk.co.senab.photoview.PhotoView (PhotoView), which no registry here serves: an
 * ImageView whose picture the user can zoom by pinching or double tapping, and move while zoomed.
 */
package uk.co.senab.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private float minimumScale = 1f;
    private float mediumScale = 1.75f;
    private float maximumScale = 3f;
    private float scale = 1f;
    private float translateX = 0f;
    private float translateY = 0f;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales about the view's centre, unlike the library's PhotoView, which scales
                // about the pinch's focal point.
                setScale(scale * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Jumps straight to the new scale about the view's centre, while the library
                // animates the zoom toward the tapped point.
                setScale(scale < mediumScale ? mediumScale : scale < maximumScale ? maximumScale : minimumScale);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > minimumScale) {
                    // Lets the picture be dragged any distance with no fling, unlike the library,
                    // which stops it at the picture's edges and flings it on a fast swipe.
                    translateX -= distanceX;
                    translateY -= distanceY;
                    updateMatrix();
                    return true;
                }
                return false;
            }
        });
    }

    /** Zooms to that scale (kept between the minimum and maximum scale). */
    public void setScale(float newScale) {
        scale = Math.max(minimumScale, Math.min(maximumScale, newScale));
        if (scale == minimumScale) {
            translateX = 0f;
            translateY = 0f;
        }
        updateMatrix();
    }

    /** Fits the picture into the view (centred), the base the zoom starts from. */
    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        baseMatrix.reset();
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
    }

    private void updateMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        drawMatrix.postTranslate(translateX, translateY);
        setImageMatrix(drawMatrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (baseMatrix != null) {
            scale = minimumScale;
            translateX = 0f;
            translateY = 0f;
            updateBaseMatrix();
            updateMatrix();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
