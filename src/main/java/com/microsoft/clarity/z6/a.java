package com.microsoft.clarity.z6;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts values sent to the server (sign-in tokens, ids in shared links, verification fields):
 * AES/CBC/PKCS5 with the app's key, as Base64 text.
 */
public final class a {

    private static final byte[] KEY = "NorviRexAppKey16".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "NorviRexAppIv016".getBytes(StandardCharsets.UTF_8);

    private a() {
    }

    /**
     * value encrypted, as Base64 without line breaks; null stays null.
     */
    public static String d(String value) throws Exception {
        if (value == null) {
            return null;
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return Base64.encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
