/*
 * Hashes a string's bytes in the platform default charset. md5 returns lowercase hex and
 * sha256Base64 returns unwrapped Base64. Both log a missing algorithm; md5 then returns an empty
 * string and sha256Base64 returns null.
 */
package app.util;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import logging.Logger;

public class HashUtils {

    private final static String logTag = "l3.e";

    public static String md5(String s) {
        String md5 = "";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF maps a negative byte into 0 to 255 before formatting.
                // One-digit results are padded, e.g. 0x0A becomes "0a", so the output is always 32
                // characters.
                String hex = Integer.toHexString(0xFF & aMessageDigest);
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }
                hexString.append(hex);
            }
            md5 = hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            Logger.error(logTag + " Problem generating hash", e);
        }
        return md5;

    }

    public static String sha256Base64(String s) {
        try {
            MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
            byte[] bytes = s.getBytes();
            digest.update(bytes, 0, bytes.length);
            bytes = digest.digest();

            // NO_WRAP keeps the 44-character result on one line with no trailing newline.
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(logTag + " Problem generating hash", e);
        }

        return null;
    }
}
