package com.microsoft.clarity.a7;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

/**
 * A coin flip: the picture turns in 3D round its centre from the start angles to the end angles,
 * showing the first picture for the first half of each turn and the second for the other half.
 */
public class FlipAnimation extends Animation {

    private final ImageView view;
    private final int fromImage;
    private final int toImage;
    private final float fromX;
    private final float toX;
    private final float fromY;
    private final float toY;
    private final float fromZ;
    private final float toZ;
    private final Camera camera = new Camera();
    private float centerX;
    private float centerY;
    private int shownImage;

    public FlipAnimation(ImageView view, int fromImage, int toImage, float fromX, float toX, float fromY, float toY,
                         float fromZ, float toZ) {
        this.view = view;
        this.fromImage = fromImage;
        this.toImage = toImage;
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
        this.fromZ = fromZ;
        this.toZ = toZ;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2f;
        centerY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        int image = interpolatedTime < 0.5f ? fromImage : toImage;
        if (image != shownImage) {
            shownImage = image;
            view.setImageResource(image);
        }
        float x = fromX + (toX - fromX) * interpolatedTime;
        float y = fromY + (toY - fromY) * interpolatedTime;
        float z = fromZ + (toZ - fromZ) * interpolatedTime;
        // Past a quarter turn the back of the coin faces the viewer: turn it on by half a turn so
        // the second picture is not drawn mirrored.
        if (interpolatedTime >= 0.5f) {
            if (toX != fromX) {
                x -= 180f;
            }
            if (toY != fromY) {
                y -= 180f;
            }
        }
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateX(x);
        camera.rotateY(y);
        camera.rotateZ(z);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
