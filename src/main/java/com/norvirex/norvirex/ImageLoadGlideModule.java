package com.norvirex.norvirex;

import com.microsoft.clarity.u5.a;

/**
 * ImageLoadGlideModule glide module class
 *
 */

public final class ImageLoadGlideModule extends a {


}
