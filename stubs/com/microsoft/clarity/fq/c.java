/*
 * Stand-in for a QR-code image library (a QRGen-style builder, which no registry here serves), under
 * the name the app's code gives it: c(text) starts a code, e(width, height) sets its size in pixels,
 * b() draws it as a black-on-white bitmap; the work is qrcode.QrCodeBuilder's, the same builder under
 * its readable name.
 */
package com.microsoft.clarity.fq;

import android.graphics.Bitmap;

import com.microsoft.clarity.qrcode.QrCodeBuilder;

public class c {

    private final QrCodeBuilder builder;

    private c(String text) {
        this.builder = QrCodeBuilder.from(text);
    }

    /** A QR code of text. */
    public static c c(String text) {
        return new c(text);
    }

    /** Size of the bitmap in pixels. */
    public c e(int width, int height) {
        builder.withSize(width, height);
        return this;
    }

    /** The code drawn black on white; null when the text can't be encoded. */
    public Bitmap b() {
        return builder.toBitmap();
    }
}
