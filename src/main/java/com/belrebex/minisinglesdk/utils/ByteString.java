/*
 * Byte array wrapper that copies on creation and on each read, so callers never share the internal
 * array.
 */
package com.belrebex.minisinglesdk.utils;

/**
 * 不可变的字节串，用于摘要和加解密结果
 */
public final class ByteString {
    private final byte[] data;

    private ByteString(byte[] data) {
        this.data = data;
    }

    public static ByteString of(byte[] data) {
        return new ByteString(data.clone());
    }

    public byte[] toByteArray() {
        return data.clone();
    }
}
