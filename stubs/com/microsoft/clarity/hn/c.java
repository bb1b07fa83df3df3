/*
 * Stand-in for DiscreteScrollView's ScaleTransformer (com.yarolegovich, which no registry here
 * serves), under the name the app's code gives it: items shrink towards the minimum scale as they
 * move away from the centre. Built as new c.a().b(minScale).a().
 */
package com.microsoft.clarity.hn;

import android.view.View;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

public class c implements DiscreteScrollItemTransformer {

    private float minScale = 0.8f;
    private float maxMinDiff = 0.2f;

    @Override
    public void transformItem(View item, float position) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        float closenessToCenter = 1f - Math.min(1f, Math.abs(position));
        float scale = minScale + maxMinDiff * closenessToCenter;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    /** The builder: b(minScale) sets the smallest scale, a() builds. */
    public static class a {

        private final c transformer = new c();

        public a b(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public c a() {
            transformer.maxMinDiff = 1f - transformer.minScale;
            return transformer;
        }
    }
}
