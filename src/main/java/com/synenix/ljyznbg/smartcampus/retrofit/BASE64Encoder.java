/*
 * Wraps Android's Base64 so callers get standard Base64 text without line breaks in one call.
 */
package com.synenix.ljyznbg.smartcampus.retrofit;

import android.util.Base64;

/**
 * Base64编码，签名时使用
 */
public class BASE64Encoder {

    /**
     * 标准 Base64，不换行
     */
    public String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
