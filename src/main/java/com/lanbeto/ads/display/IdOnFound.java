/*
 * Callback that receives a resolved identifier string from IdFinder.
 */
package com.lanbeto.ads.display;

import androidx.annotation.Keep;

@Keep
public interface IdOnFound {
    void onFound(String id);
}
