/*
 * Stand-in for the custom QR-code generator's QrData (not served), under the app's name for it:
 * a_2(url) is the data of a link, encoded as the link's text (QrData.Url). ab.b draws it.
 */
package com.microsoft.clarity.xa

class a private constructor(val text: String) {

    companion object {
        /** The data of a link. */
        fun a_2(url: String): a = a(url)
    }
}
