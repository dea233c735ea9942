/*
 * Declares key-management operations that return RxJava Observables: starting the store from the
 * default or a given directory, updating it, decrypting a cipher with a derived key and IV, and
 * encrypting plaintext into a ProxyPassword.
 */
package com.huawei.cloudlink.security;

import com.huawei.cloudlink.security.model.ProxyPassword;
import com.huawei.cloudlink.tup.model.TupResult;
import com.huawei.hwmfoundation.hook.api.UnClearableApi;
import io.reactivex.Observable;

/**
 * Encrypts and decrypts secrets with the key management store.
 */
public interface KmcApi extends UnClearableApi {
    Observable<TupResult> startKmc();

    Observable<TupResult> startKmc(String sKmcDirPath);

    Observable<Boolean> updateKmc();

    Observable<String> decryptPassword(String passwordCipher, String deriveKey, String deriveIv);

    Observable<ProxyPassword> encryptPassword(String passwordPlaintext);
}
