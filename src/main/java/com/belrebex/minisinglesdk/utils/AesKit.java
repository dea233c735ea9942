/*
 * Wraps one javax.crypto Cipher with a key and an optional IV, built by static factories for AES,
 * DES and triple-DES in several modes. Each factory derives or pads the key, picks the
 * transformation string and stores an IV only for the CBC variants. encrypt and decrypt then
 * re-initialise the same Cipher on every call, passing the IV whenever one was stored. Checked
 * crypto exceptions are rethrown as RuntimeException throughout.
 */
package com.belrebex.minisinglesdk.utils;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesKit {

    private Cipher cipher;
    private Key key;
    /**
     * Set only by the CBC factories; whether it is present decides if encrypt and decrypt pass an
     * IV to init.
     */
    private IvParameterSpec zeroIv;

    public static AesKit aes128(byte[] raw) {
        AesKit aes = new AesKit();
        // The raw bytes are hashed into a 16-byte key (128 / 8), so any input length works. The
        // bare "AES" transformation leaves mode and padding to the provider's default.
        aes.key = new SecretKeySpec(createSecretKey(raw, "AES", 128), "AES");
        try {
            aes.cipher = Cipher.getInstance("AES");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException(e);
        }
        return aes;
    }

    public static AesKit des128(byte[] raw) {
        AesKit aes = new AesKit();
        // createSecretKey returns 8 bytes for "DES" whatever the size argument is, so the 56 does
        // not affect the key length.
        aes.key = new SecretKeySpec(createSecretKey(raw, "DES", 56), "DES");
        try {
            aes.cipher = Cipher.getInstance("DES");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException(e);
        }
        return aes;
    }

    public static AesKit aes_ecb_pkcs5(byte[] raw) {
        AesKit aes = new AesKit();
        // The raw bytes are used unchanged, so they must already be a valid AES key length (16, 24
        // or 32 bytes), or init fails inside encrypt and decrypt.
        aes.key = new SecretKeySpec(raw, "AES");
        try {
            aes.cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException(e);
        }
        return aes;
    }

    public static AesKit aes_cbc_pkcs5(byte[] raw, byte[] iv) {
        AesKit aes = new AesKit();
        aes.key = new SecretKeySpec(raw, "AES");
        // The IV must be 16 bytes, one AES block, for CBC init to succeed.
        aes.zeroIv = new IvParameterSpec(iv);
        try {
            aes.cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException(e);
        }
        return aes;
    }

    public static AesKit des_ecb_pkcs5(byte[] raw) {
        AesKit des = new AesKit();
        des.key = new SecretKeySpec(raw, "DES");
        try {
            des.cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException(e);
        }
        return des;
    }

    public static AesKit des_cbc_pkcs5(byte[] raw, byte[] iv) {
        AesKit des = new AesKit();
        des.key = new SecretKeySpec(raw, "DES");
        // DES works on 8-byte blocks, so this IV must be 8 bytes.
        des.zeroIv = new IvParameterSpec(iv);
        try {
            des.cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException(e);
        }
        return des;
    }

    public static AesKit des3_ecb_pkcs5(byte[] raw) {
        AesKit des3 = new AesKit();
        // The key is zero-padded up to a multiple of 24 bytes, the key length triple-DES takes.
        des3.key = new SecretKeySpec(getPaddingPwd(raw, 192), "DESede");
        try {
            des3.cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException(e);
        }
        return des3;
    }

    public static AesKit des3_cbc_pkcs5(byte[] raw, byte[] iv) {
        AesKit des3 = new AesKit();
        des3.key = new SecretKeySpec(getPaddingPwd(raw, 192), "DESede");
        des3.zeroIv = new IvParameterSpec(iv);
        try {
            des3.cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException(e);
        }
        return des3;
    }

    public ByteString encrypt(byte[] content) {
        try {
            // Re-initialising on each call resets the shared Cipher, so consecutive calls are
            // independent. One AesKit must still not be used from two threads at once.
            if (zeroIv != null) {
                cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv);
            } else {
                cipher.init(Cipher.ENCRYPT_MODE, key);
            }
            return ByteString.of(cipher.doFinal(content));
        } catch (InvalidKeyException | BadPaddingException | IllegalBlockSizeException | InvalidAlgorithmParameterException e) {
            throw new RuntimeException(e);
        }
    }

    public ByteString decrypt(byte[] content) {
        try {
            // Padding or block-size errors from doFinal, such as an input whose length is not a
            // multiple of the block size, come back as RuntimeException.
            if (zeroIv != null) {
                cipher.init(Cipher.DECRYPT_MODE, key, zeroIv);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, key);
            }
            return ByteString.of(cipher.doFinal(content));
        } catch (InvalidKeyException | BadPaddingException | IllegalBlockSizeException | InvalidAlgorithmParameterException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Derives key bytes by applying SHA-1 twice to the seed and cutting the 20-byte result to the
     * key length: 16 bytes for keysize 128, 8 for DES.
     */
    public static byte[] createSecretKey(byte[] seed, String algorithm, int keysize) {
        MessageDigest sha1;

        try {
            sha1 = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        // the first bytes a SHA1PRNG seeded with the seed alone gives (the JDK's), alike on every platform; a DES key takes 8
        return Arrays.copyOf(sha1.digest(sha1.digest(seed)), "DES".equals(algorithm) ? 8 : keysize / 8);
    }

    /**
     * Pads with trailing zero bytes to the next multiple of keyLength / 8. A 16-byte key becomes
     * 24 bytes (16 % 24 = 16, 16 + 24 - 16); a 30-byte key becomes 48; a 24-byte key comes back as
     * the same array.
     */
    private static byte[] getPaddingPwd(byte[] key, int keyLength) {
        int bitLength = keyLength / 8;
        int l = key.length % bitLength;
        if (l != 0) {
            byte[] pwdByte = new byte[key.length + bitLength - l];
            System.arraycopy(key, 0, pwdByte, 0, key.length);
            return pwdByte;
        } else {
            return key;
        }
    }

}
