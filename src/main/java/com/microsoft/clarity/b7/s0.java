package com.microsoft.clarity.b7;

/**
 * The choice made in the photo (or video) source sheet ({@code v.l3}, {@code v.m3}): Q1 take a
 * photo with the camera, b0 pick one from the gallery, p1 record a video, J1 pick photos or
 * videos from the device's media.
 */
public interface s0 {

    void Q1();

    void b0();

    void J1();

    void p1();
}
