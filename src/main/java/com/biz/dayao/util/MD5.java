/*
 * Computes MD5 digests of a file, a byte array or a string. Each result is a 32-character
 * lowercase hex string. All three methods share the same byte-to-hex loop. They differ in how they
 * report bad input: null, an empty string, or a thrown exception.
 */
package com.biz.dayao.util;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    public static String getFileMD5(File file) {
        // A directory or missing path gives null. Read or digest errors give "", so callers must
        // tell these two cases apart.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte[] buffer = new byte[1024];
        int len;
        StringBuffer md5 = new StringBuffer("");
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // The file is read in 1024-byte blocks, and only the len bytes actually read are fed
            // to the digest.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
            byte[] data = digest.digest();
            for (int i = 0; i < data.length; i++) {
                // Masking with 0xFF turns the signed byte into 0–255. Values below 16 get a
                // leading "0" so every byte takes two hex digits. For example, byte 0x0A gives v =
                // 10 and writes "0a".
                int v = data[i] & 0xFF;
                if (v < 16) {
                    md5.append("0");
                }
                md5.append(Integer.toHexString(v));
            }
        } catch (Exception e) {
            return "";
        }
        return md5.toString();
    }
    public static String getByteArrayMD5(byte[] file) {
        // A null or empty array gives null rather than the digest of zero bytes.
        if (file==null||file.length==0) {
            return null;
        }

        StringBuffer md5 = new StringBuffer("");
        try {
            MessageDigest digest= MessageDigest.getInstance("MD5");
            digest.update(file);
            byte[] data = digest.digest();
            for (int i = 0; i < data.length; i++) {
                int v = data[i] & 0xFF;
                if (v < 16) {
                    md5.append("0");
                }
                md5.append(Integer.toHexString(v));
            }
        } catch (Exception e) {
            return "";
        }
        return md5.toString();
    }

    /**
     * The string is encoded with the platform default charset. A null s throws a
     * NullPointerException, since only NoSuchAlgorithmException is caught. If MD5 is unavailable,
     * the result is "".
     */
    public static String toMD5(String s) {
        StringBuffer md5 = new StringBuffer("");
        try {
            MessageDigest m = MessageDigest.getInstance("MD5");
            m.update(s.getBytes());
            byte[] data = m.digest();
            for (int i = 0; i < data.length; i++) {
                int v = data[i] & 0xFF;
                if (v < 16) {
                    md5.append("0");
                }
                md5.append(Integer.toHexString(v));
            }
        } catch (NoSuchAlgorithmException e) {
        }
        return md5.toString();
    }
}
