package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_common_fragment_container (a screen hosting one content fragment:
 * CommonFragmentContainerActivityKt, ExploreHomeActivityKt): the root and c the fragment's container.
 */
public final class f2 {
    private final LinearLayout a;
    public final FrameLayout c;

    private f2(LinearLayout root) {
        this.a = root;
        this.c = root.findViewById(R.id.layContentContainer);
    }

    public static f2 c(LayoutInflater inflater) {
        return new f2((LinearLayout) inflater.inflate(R.layout.activity_common_fragment_container, null, false));
    }

    public LinearLayout b() {
        return a;
    }
}
