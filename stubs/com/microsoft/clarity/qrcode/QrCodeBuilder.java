/*
 * Stand-in for a QR-code image library (a QRGen-style builder, which no registry here serves), under
 * the readable name the app's code gives it: from(text) starts a code, withSize(width, height) sets its
 * size in pixels, withHint(hint, value) passes an encoding hint (such as the margin), toBitmap() draws
 * it black on white. The encoding itself is zxing's (served). fq.c is the same builder under its
 * short name.
 */
package com.microsoft.clarity.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public class QrCodeBuilder {

    private final String text;
    private int width = 125;
    private int height = 125;
    private final Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);

    private QrCodeBuilder(String text) {
        this.text = text;
    }

    /** A QR code of text. */
    public static QrCodeBuilder from(String text) {
        return new QrCodeBuilder(text);
    }

    /** Size of the bitmap in pixels. */
    public QrCodeBuilder withSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public QrCodeBuilder withHint(EncodeHintType hint, Object value) {
        hints.put(hint, value);
        return this;
    }

    /** The code's modules scaled to the size (size 0: one entry a module); null when the text can't be encoded. */
    public BitMatrix toMatrix() {
        try {
            return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The code drawn black on white; null when the text can't be encoded. */
    public Bitmap toBitmap() {
        BitMatrix matrix = toMatrix();
        if (matrix == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }
}
