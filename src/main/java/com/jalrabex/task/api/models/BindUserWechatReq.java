/*
 * Holds the user, app, device and login code sent to bind WeChat, plus a helper that hashes text
 * into a signature string.
 */
package com.jalrabex.task.api.models;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class BindUserWechatReq {
    public long userId;
    public String appCode;
    public String deviceId;
    public String code;

    /**
     * Lower-case hex MD5 of the text.
     */
    public static String sign(String text) {
        try {
            // Encoding as UTF-8 before hashing makes the same text give the same digest on every
            // device; the 16 digest bytes become 32 hex characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
