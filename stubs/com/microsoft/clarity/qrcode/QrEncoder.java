/*
 * Stand-in for the QR-code library's one-call entry (not served), under the app's name for it:
 * encode(text) is a code of the text at the default size; see QrCodeBuilder.
 */
package com.microsoft.clarity.qrcode;

public final class QrEncoder {

    private QrEncoder() {
    }

    public static QrCodeBuilder encode(String text) {
        return QrCodeBuilder.from(text);
    }
}
