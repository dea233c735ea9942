package com.huawei.cloudlink.security.model;

/**
 * An encrypted proxy password: the cipher text, the random the key was derived with, and the
 * encrypted IV.
 */
public class ProxyPassword {
    private final String cipherText;

    private final String random;

    private final String ivCipherText;

    private ProxyPassword(String cipherText, String random, String ivCipherText) {
        this.cipherText = cipherText;
        this.random = random;
        this.ivCipherText = ivCipherText;
    }

    public static ProxyPassword newInstance(String cipherText, String random, String ivCipherText) {
        return new ProxyPassword(cipherText, random, ivCipherText);
    }

    /**
     * The result when encryption failed: every part empty.
     */
    public static ProxyPassword emptyInstance() {
        return new ProxyPassword("", "", "");
    }

    public String getCiperPassword() {
        return cipherText;
    }

    public String getRandom() {
        return random;
    }

    public String getIV() {
        return ivCipherText;
    }
}
