/*
 * A WebView whose constructors all funnel into the four-argument one, which chooses the context
 * handed to the platform WebView by API level.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Below API 28 the WebView gets a context with a default configuration
        super(Build.VERSION.SDK_INT < Build.VERSION_CODES.P
                        ? context.createConfigurationContext(new Configuration()) : context,
                attrs,
                defStyleAttr,
                defStyleRes);
    }

    /**
     * The shorter constructors pass 0 for the missing style values, meaning no default style
     * attribute or resource.
     */
    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }
}
