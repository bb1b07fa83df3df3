package com.microsoft.clarity.s8;

import android.content.Context;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * Controller of the feed's and the highlights' video player: it has no views of its own (the
 * control components added to it draw the title, progress and buttons), and a tap on the video
 * plays or pauses it.
 */
public class a extends BaseVideoController {

    public a(Context context) {
        super(context);
        setOnClickListener(v -> togglePlay());
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
