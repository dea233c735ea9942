/*
 * Key-management commands of the native engine as reactive calls: key derivation from a salt,
 * optionally with an IV, random bytes, starting and stopping the key store, and encryption or
 * decryption with either the store's key or a given key and IV. Each call yields an Observable of
 * TupResult.
 */
package com.huawei.cloudlink.tup;

import com.huawei.cloudlink.tup.model.TupResult;
import com.huawei.hwmfoundation.hook.api.UnClearableApi;
import io.reactivex.Observable;

/**
 * Key management (KMC) commands of the native engine.
 */
public interface TupKmcApi extends UnClearableApi {
    Observable<TupResult> getDeriveKey(String salt, int saltLen, int dkLen);

    Observable<TupResult> getDeriveKey(String salt, int saltLen, int dkLen, String iv);

    Observable<TupResult> getRealRandom(int randLen);

    Observable<TupResult> startKmc(String log, String keyStore, String keyStoreBak);

    Observable<TupResult> stopKmc();

    Observable<TupResult> encryptKmc(String text);

    Observable<TupResult> decryptKMC(String text);

    Observable<TupResult> encrypt(String plain, String key, String iv);

    Observable<TupResult> decrypt(String cipher, String key, String iv);
}
