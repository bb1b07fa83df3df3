package com.norvirex.norvirex;

import com.bumptech.glide.module.AppGlideModule;

/**
 * ImageLoadGlideModule glide module class
 *
 */

public final class ImageLoadGlideModule extends AppGlideModule {


}
