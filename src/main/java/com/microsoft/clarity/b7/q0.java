package com.microsoft.clarity.b7;

import com.norvirex.norvirex.model.Media;

/**
 * The screen that started a match media upload, told that the photo or video is on the server.
 */
public interface q0 {

    void g0(Media media);
}
