/*
 * Stand-in for the SecureKeys library's runtime lookup, which no registry serves here. It finds a
 * key's entry in ProcessedMap by the SHA-256 hex of the key's name and hands the stored value back
 * as it is stored; it decodes nothing.
 */
package com.u.securekeys;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SecureEnvironment {

    private SecureEnvironment() {
    }

    /**
     * Returns the value stored under the key, or an empty string when the map has no such key.
     */
    public static String getString(String key) {
        Object value = ProcessedMap.retrieve().get(sha256Hex(key));
        return value == null ? "" : (String) value;
    }

    private static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
