/*
 * Turns Base64 text back into UTF-8 plain text with one fixed AES key and IV. A new Cipher is made
 * on each call, so calls share no cipher state.
 */
package com.branenor.jieshou.utils.net;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the data of encrypted replies: Base64 text, AES/CBC/PKCS5Padding, UTF-8 plain text.
 */
public class AESCipherforJiaMi {
    private static final String KEY = "JieShouKey202016";
    private static final String IV = "JieShouIv2020168";

    public static String desEncrypt(String data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        // Bad Base64, a wrong key or bad padding ends in an exception that goes to the caller.
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
