/*
 * Stand-in for the photo of the squarecamera module (com.norvirex.squarecamera, missing from the
 * tree): a picture's path and the time it was taken or picked.
 */
package com.norvirex.squarecamera.stickercamera.app.model;

public class PhotoItem {

    private final String imageUri;
    private final long date;

    public PhotoItem(String imageUri, long date) {
        this.imageUri = imageUri;
        this.date = date;
    }

    public String getImageUri() {
        return imageUri;
    }
}
