/*
 * Stand-in for AndroidPicker's colour picker listener (ColorPicker module, not served), under the
 * app's name for it: a(view, color) is told each colour the ColorGradientView is set to or picked on.
 */
package com.microsoft.clarity.cb;

import com.github.gzuliyujiang.colorpicker.ColorGradientView;

public interface a {

    void a(ColorGradientView view, int color);
}
