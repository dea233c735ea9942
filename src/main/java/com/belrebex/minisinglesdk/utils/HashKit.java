/*
 * Computes MD5, SHA-1 or SHA-256 digests of a byte array, an array slice or a ByteBuffer with
 * java.security.MessageDigest and wraps the result in a ByteString. Each call gets a fresh
 * MessageDigest, so no state is shared between calls. An unavailable algorithm yields null instead
 * of an exception.
 */
package com.belrebex.minisinglesdk.utils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashKit {
    public static ByteString md5(byte[] s) {
        return md5(s, 0, s.length);
    }

    /**
     * offset and len must describe a range inside s.
     */
    public static ByteString md5(byte[] s, int offset, int len) {
        return digest("MD5", s, offset, len);
    }

    public static ByteString sha1(byte[] s) {
        return digest("SHA-1", s, 0, s.length);
    }

    public static ByteString sha256(byte[] s) {
        return digest("SHA-256", s, 0, s.length);
    }

    /**
     * The ByteBuffer overloads hash the bytes from position to limit and leave the position at the
     * limit. Hashing the same buffer again without resetting it digests zero bytes.
     */
    public static ByteString md5(ByteBuffer s) {
        return digest("MD5", s);
    }

    public static ByteString sha1(ByteBuffer s) {
        return digest("SHA-1", s);
    }

    public static ByteString sha256(ByteBuffer s) {
        return digest("SHA-256", s);
    }

    private static ByteString digest(String algorithm, byte[] s, int offset, int len) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(s, offset, len);
            return ByteString.of(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            // Callers must be ready for null here.
            return null;
        }
    }

    private static ByteString digest(String algorithm, ByteBuffer s) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(s);
            return ByteString.of(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
