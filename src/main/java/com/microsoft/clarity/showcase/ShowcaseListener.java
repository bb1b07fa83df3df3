package com.microsoft.clarity.showcase;

import com.microsoft.clarity.v6.a;

/**
 * Click on a guide ({@link PermissionRequester}): the id it was registered under and the clicked
 * view; the readable name of {@link a}.
 */
public interface ShowcaseListener extends a {
}
