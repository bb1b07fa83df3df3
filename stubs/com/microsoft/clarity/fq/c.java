/*
 * Stand-in for a QR-code image library (a QRGen-style builder, which no registry here serves), under
 * the name the app's code gives it: c(text) starts a code, e(width, height) sets its size in pixels,
 * b() draws it as a black-on-white bitmap. The encoding itself is zxing's (served).
 */
package com.microsoft.clarity.fq;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class c {

    private final String text;
    private int width = 125;
    private int height = 125;

    private c(String text) {
        this.text = text;
    }

    /** A QR code of text. */
    public static c c(String text) {
        return new c(text);
    }

    /** Size of the bitmap in pixels. */
    public c e(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** The code drawn black on white; null when the text can't be encoded. */
    public Bitmap b() {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
