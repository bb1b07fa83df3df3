package com.microsoft.clarity.g0;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

/**
 * AndroidX's ActivityOptionsCompat for shared-element transitions, under the short name the
 * screens use.
 */
public class f {

    private final ActivityOptionsCompat options;

    private f(ActivityOptionsCompat options) {
        this.options = options;
    }

    /** The view moves into the started activity's view with the same transition name. */
    public static f a(Activity activity, View sharedElement, String sharedElementName) {
        return new f(ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement, sharedElementName));
    }

    /** Each pair's view moves into the started activity's view with the pair's transition name. */
    @SafeVarargs
    public static f b(Activity activity, Pair<View, String>... sharedElements) {
        return new f(ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElements));
    }

    /** The options as the Bundle that startActivity takes. */
    public Bundle c() {
        return options.toBundle();
    }
}
