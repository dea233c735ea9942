/*
 * Wraps AES in ECB mode with PKCS5 padding in two styles: static encrypt and decrypt calls that
 * take a raw key or a SecretKeySpec, and instance calls that use a key stored earlier by setKey.
 * getSecretKey derives a 128-bit key from a seed by passing a seeded SecureRandom to a
 * KeyGenerator. When an exception occurs, the cipher methods return null instead of throwing, so
 * callers must null-check every result.
 */
package com.belrebex.base.component.aace.security;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AESCypher{
    private static final String RNG_ALGORITHM = "SHA1PRNG";
    private static final String KEY_ALGORITHM = "AES";
    private static final String KEY_ALGORITHM_PADDING = "AES/ECB/PKCS5Padding";


    /**
     * Key used by the instance encrypt and decrypt. It stays null until setKey accepts a key, and
     * both instance methods return null while it is null.
     */
    protected SecretKeySpec aesKey_;


    /**
     * Accepts only a non-null 16-byte key (AES-128). Any other input returns false and leaves the
     * previously stored key in place.
     */
    public boolean setKey(final byte[] key) {
        if (key!=null)
        {
            if (key.length == 16)
            {
                aesKey_ = new SecretKeySpec(key, KEY_ALGORITHM);
                return true;
            }else {
                return false;
            }

        }
        else {
            return false;
        }
    }
    public static byte[] getSecretKey(byte[] seed) {
        try {
            KeyGenerator kgen = KeyGenerator.getInstance(KEY_ALGORITHM);
            // SecureRandom是生成安全随机数序列，seed是种子，只要种子相同，序列就一样
            SecureRandom random = SecureRandom.getInstance(RNG_ALGORITHM);
            random.setSeed(seed);
            // The generator is initialized for 128 bits, so the encoded key is 16 bytes, the
            // length setKey requires.
            kgen.init(128, random);
            SecretKey secretKey = kgen.generateKey();
            return secretKey.getEncoded();
        } catch (Exception e) {
            // The fallback is also 16 bytes, so the result always has a length setKey accepts.
            return new byte[16];
        }
    }

    /**
     * A null or empty key makes the SecretKeySpec constructor throw, and that is caught here as
     * null. Any other wrong length fails later in cipher.init inside the overload, which also
     * returns null.
     */
    public static byte[] encrypt(byte[] content,byte[] key){
        try {
            return encrypt(content, new SecretKeySpec(key,KEY_ALGORITHM));
        }catch (Exception e){
            return null;
        }

    }

    public static byte[] decrypt(byte[] content, byte[] key){
        try {
            return decrypt(content, new SecretKeySpec(key,KEY_ALGORITHM));
        }catch (Exception e){
            return null;
        }
    }
    public static byte[] encrypt(byte[] content, SecretKeySpec key) {
        try {
            Cipher cipher = Cipher.getInstance(KEY_ALGORITHM_PADDING);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(content);
        } catch (Exception e) {
            // Unlike the decrypt overload, this one prints the failure before returning null.
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] decrypt(byte[] content, SecretKeySpec key) {
        try {
            Cipher cipher = Cipher.getInstance(KEY_ALGORITHM_PADDING);
            cipher.init(Cipher.DECRYPT_MODE, key);
            return cipher.doFinal(content);
        } catch (Exception e) {
            return null;
        }
    }

    public byte[] decrypt(byte[] input)
    {
        if (aesKey_ == null) return null;
        if (input == null) return null;

        try {
            Cipher cipher = Cipher.getInstance(KEY_ALGORITHM_PADDING);
            cipher.init(Cipher.DECRYPT_MODE, aesKey_);

            // update returns only the whole blocks it can already output, possibly none, and
            // doFinal returns the rest with the padding stripped, so the two parts are joined. For
            // example, 32 bytes of ciphertext may give 16 bytes from update, and doFinal gives the
            // unpadded remainder.
            final byte[] out = cipher.update(input);
            if (out == null || out.length ==0)
                return cipher.doFinal();
            else{
                byte[] fi = cipher.doFinal();
                byte[] ret = new byte[out.length+fi.length];
                System.arraycopy(out, 0, ret, 0, out.length);
                System.arraycopy(fi, 0, ret, out.length, fi.length);
                return ret;
            }
        }catch (Throwable ex){
            return null;
        }
    }

    public byte[] encrypt(byte[] input)
    {
        if (aesKey_ == null) return null;

        try {
            Cipher cipher;

            cipher = Cipher.getInstance(KEY_ALGORITHM_PADDING);

            cipher.init(Cipher.ENCRYPT_MODE, aesKey_);

            int offset = 0;
            int size = 0;
            int written = 0;
            int blockSize = 16;

            // temp holds the whole input plus one spare block. update never emits more than it has
            // been fed, and the padding block only appears from doFinal.
            byte[] temp = new byte[ input.length+blockSize];

            // feed the input in chunks of 128 bytes, collecting the output separately
            while (offset < input.length)
            {
                size = input.length - offset;
                // Each update call gets at most 128 bytes. For example, 300 bytes go in as 128,
                // 128 and 44, giving 288 bytes of output. The last 12 bytes stay buffered until
                // doFinal pads them into one final 16-byte block, for 304 bytes in total.
                if (size > blockSize*8) size = blockSize*8;
                byte[] block = cipher.update(input, offset , size);
                // update may return null when it buffered its input without completing a block.
                if (block == null) block = new byte[0];
                System.arraycopy(block, 0, temp, written, block.length);
                written += block.length;
                offset += size;
            }

            // Nothing came out of update when the input was shorter than one block or empty. Then
            // doFinal's output is the whole ciphertext, for example a single padding block for
            // empty input.
            if (written == 0)
                return cipher.doFinal();
            else {
                byte[] fi = cipher.doFinal();
                byte[] ret = new byte[written+fi.length];
                System.arraycopy(temp, 0, ret, 0, written);
                System.arraycopy(fi, 0, ret, written, fi.length);
                return ret;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
