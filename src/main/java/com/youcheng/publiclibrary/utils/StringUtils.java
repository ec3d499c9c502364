/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
 * digits.
 */
package com.youcheng.publiclibrary.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * MD5加密
     *
     * @param string 原文（UTF-8）
     * @return 32位小写十六进制
     */
    public static String md5(String string) {
        try {
            // A null input throws NullPointerException at getBytes.
            byte[] bytes = MessageDigest.getInstance("MD5").digest(string.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff maps the signed byte into 0 to 255, so -1 prints as ff; %02x pads small
                // values, so 10 prints as 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this branch is not expected; it is
            // rethrown as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
