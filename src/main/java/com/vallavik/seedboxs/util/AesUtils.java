/*
 * Encrypts a string with AES in CBC mode and Base64-encodes the result, and reverses both steps,
 * with key and IV taken from fixed strings in the code. The public encrypt and decrypt wrap the
 * private methods and return null on failure. Because NoPadding is used, aesEncrypt pads the
 * plaintext with zero bytes itself and aesDecrypt removes them with trim.
 */
package com.vallavik.seedboxs.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Aes加密/解密工具类
 */
public abstract class AesUtils {
    public static String encrypt(String enStr) {
        try {
            String str = aesEncrypt(enStr);
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public static String decrypt(String deStr) {
        try {
            String str = aesDecrypt(deStr);
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    private static String aesEncrypt(String str) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            // AES blocks are 16 bytes, and NoPadding requires the input length to be a multiple of
            // that.
            int blockSize = cipher.getBlockSize();

            // getBytes uses the platform default charset, which decrypt's new String also uses.
            byte[] dataBytes = str.getBytes();
            int pLength = dataBytes.length;
            if (pLength % blockSize != 0)
                pLength = pLength + (blockSize - (pLength % blockSize));

            byte[] plaintext = new byte[pLength];
            // The new array starts as zeros, so the bytes after the copied data form the padding.
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);

            SecretKeySpec keySpec = new SecretKeySpec("YOUR_KEY_16BYTES".getBytes(), "AES");// 加密密钥
            IvParameterSpec ivSpec = new IvParameterSpec("YOUR_IV_16_BYTES"

                    .getBytes());// 偏移向量

            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

            byte[] encryped = cipher.doFinal(plaintext);

            // Base64.DEFAULT ends the output with a newline, which trim removes.
            return Base64.encodeToString(encryped, Base64.DEFAULT).replace(" ", "").trim();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    private static String aesDecrypt(String str) {
        try {
            byte[] dataBytes = Base64.decode(str, Base64.DEFAULT);

            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");

            SecretKeySpec keySpec =

                    new SecretKeySpec("YOUR_KEY_16BYTES".getBytes(), "AES");// 加密密钥
            IvParameterSpec ivSpec = new IvParameterSpec("YOUR_IV_16_BYTES".getBytes());// 偏移向量

            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            byte decryptedByte[] = cipher.doFinal(dataBytes);
            String string = new String(decryptedByte);
            string.replace(" ", "");
            // trim strips characters up to U+0020, which include the decoded zero padding bytes.
            return string.trim();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
