/*
 * Exposes key-management and crypto commands of native module 4 as RxJava Observables. Every
 * method follows the same steps on subscribe. It builds a TupParam from an ApiKey code, a command
 * name and a JSONObject of arguments, registers a TupCallback under the param's response key with
 * TupCallbackManager, and sends the param through TupManager.sendCmdForNative. The callback wraps
 * the raw response in a TupResult and emits it with onNext; responseCode is ignored, and no method
 * completes or errors the stream itself. Instances come from ApiFactory, not from a direct
 * constructor call.
 */
package com.huawei.cloudlink.tup.impl;

import android.annotation.SuppressLint;
import android.util.Base64;

import com.huawei.cloudlink.tup.TupKmcApi;
import com.huawei.cloudlink.tup.TupManager;
import com.huawei.cloudlink.tup.callback.TupCallback;
import com.huawei.cloudlink.tup.callback.TupCallbackManager;
import com.huawei.cloudlink.tup.model.TupParam;
import com.huawei.cloudlink.tup.model.TupResult;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import org.json.JSONObject;

@SuppressLint({"RxjavaEmitterDetector"})
public class TupKmc implements TupKmcApi {
    public static final int CRYPT_KEY_LENGTH = 32;
    public static final int RANDOM_NUM_LENGTH = 16;
    static final String TAG = TupKmc.class.getSimpleName();
    // Same value as the literal 4 that every method below passes to sendCmdForNative. Changing
    // only one of them would send commands and constant users to different module keys.
    public static final int TUP_MODULE_KEY_SUPPORT = 4;

    // Command codes for the native module; each method passes one of these as the TupParam command
    // code, alongside a separate command name string.
    public static class ApiKey {
        public static final int DECRYPT = 262147;
        public static final int DECRYPTKMC = 262152;
        public static final int DERIVEKEY = 262145;
        public static final int DERIVEKEY_EX = 262153;
        public static final int ENCRYPT = 262146;
        public static final int ENCRYPTKMC = 262151;
        public static final int ENCRYPT_PRIVATE_KEY = 262156;
        public static final int GET_REAL_RANDOM = 262148;
        public static final int IS_CIPHER_VALID = 262155;
        public static final int IS_PLAIN_PRIVATE_PEM = 262154;
        public static final int STARTKMC = 262149;
        public static final int STOP_KMC = 262150;
    }

    // Obtains the TupKmcApi implementation from ApiFactory, keyed by TupKmc.class, and returns it
    // typed as the interface.
    @NonNull
    public static TupKmcApi getInstance() {
        return ApiFactory.getInstance().getApiInstance(TupKmc.class, false);
    }

    // Sends the salt under salt, its length under saltLen and the wanted output length under
    // dklen, with the DERIVEKEY code. This overload builds the TupParam with its constructor
    // rather than TupParam.newInstance.
    @Override
    public Observable<TupResult> getDeriveKey(final String salt, final int saltLen, final int dkLen) {
        return Observable.create(new ObservableOnSubscribe<TupResult>() {
            public void subscribe(@NonNull final ObservableEmitter<TupResult> eventListener) throws Exception {
                // The callback captures this subscription's emitter, so each subscribe registers a
                // separate callback bound to its own subscriber.
                TupCallback callback = (responseCode, response) -> eventListener.onNext(TupResult.newInstance(response));
                TupParam param = new TupParam(ApiKey.DERIVEKEY, "tup_commonlib_crypt_pkcs5_derive_key", new JSONObject().put("salt", salt).put("saltLen", saltLen).put("dklen", dkLen));
                TupCallbackManager.getInstance().addApiCallback(param.getRspKey(), callback);
                TupManager.getInstance().sendCmdForNative(4, param);
            }
        });
    }

    // Sends the same fields as the three-argument overload plus iv, under DERIVEKEY_EX and the _ex
    // command name. The native side tells the two overloads apart only by code and name, so keep
    // the field sets in step when changing either one.
    @Override
    public Observable<TupResult> getDeriveKey(final String salt, final int saltLen, final int dkLen, final String iv) {
        return Observable.create(new ObservableOnSubscribe<TupResult>() {
            public void subscribe(@NonNull final ObservableEmitter<TupResult> eventListener) throws Exception {
                TupCallback callback = (responseCode, response) -> eventListener.onNext(TupResult.newInstance(response));
                TupParam param = new TupParam(ApiKey.DERIVEKEY_EX, "tup_commonlib_crypt_pkcs5_derive_key_ex", new JSONObject().put("salt", salt).put("saltLen", saltLen).put("dklen", dkLen).put("iv", iv));
                TupCallbackManager.getInstance().addApiCallback(param.getRspKey(), callback);
                TupManager.getInstance().sendCmdForNative(4, param);
            }
        });
    }

    // Sends randLen under the RandLen key with the GET_REAL_RANDOM code; the random data comes
    // back inside the emitted TupResult.
    @Override
    public Observable<TupResult> getRealRandom(final int randLen) {
        return Observable.create(new ObservableOnSubscribe<TupResult>() {
            public void subscribe(@NonNull final ObservableEmitter<TupResult> eventListener) throws Exception {
                TupCallback callback = (responseCode, response) -> eventListener.onNext(TupResult.newInstance(response));
                TupParam tupParam = TupParam.newInstance(ApiKey.GET_REAL_RANDOM, "tup_commonlib_crypt_realrandom", new JSONObject().put("RandLen", randLen));
                TupCallbackManager.getInstance().addApiCallback(tupParam.getRspKey(), callback);
                TupManager.getInstance().sendCmdForNative(4, tupParam);
            }
        });
    }

    // Passes the log file, key store and backup key store paths under LogFile, KeyStoreFile and
    // KeyStoreFileBak. The start line is logged when the Observable is built and the end line only
    // when the native response arrives. A start without an end in the log therefore means the call
    // is still pending or was never subscribed.
    @Override
    public Observable<TupResult> startKmc(final String log, final String keyStore, final String keyStoreBak) {
        HCLog.i(TAG, " startKmc start ");
        return Observable.create(new ObservableOnSubscribe<TupResult>() {
            public void subscribe(@NonNull final ObservableEmitter<TupResult> eventListener) throws Exception {
                TupParam tupParam = TupParam.newInstance(ApiKey.STARTKMC, "tup_kmc_start", new JSONObject().put("LogFile", log).put("KeyStoreFile", keyStore).put("KeyStoreFileBak", keyStoreBak));
                TupCallback callback = (responseCode, response) -> {
                    HCLog.i(TupKmc.TAG, " startKmc end ");
                    eventListener.onNext(TupResult.newInstance(response));
                };
                TupCallbackManager.getInstance().addApiCallback(tupParam.getRspKey(), callback);
                TupManager.getInstance().sendCmdForNative(4, tupParam);
            }
        });
    }

    // Sends STOP_KMC with null in place of an argument object, so only the command code and name
    // identify the request.
    @Override
    public Observable<TupResult> stopKmc() {
        HCLog.i(TAG, " stopKmc start ");
        return Observable.create(new ObservableOnSubscribe<TupResult>() {
            public void subscribe(@NonNull final ObservableEmitter<TupResult> eventListener) throws Exception {
                TupCallback callback = (responseCode, response) -> {
                    HCLog.i(TupKmc.TAG, " stopKmc end ");
                    eventListener.onNext(TupResult.newInstance(response));
                };
                TupParam tupParam = TupParam.newInstance(ApiKey.STOP_KMC, "tup_kmc_stop", null);
                TupCallbackManager.getInstance().addApiCallback(tupParam.getRspKey(), callback);
                TupManager.getInstance().sendCmdForNative(4, tupParam);
            }
        });
    }

    // Callers pass raw text, because the Base64 step below is applied here; passing an already
    // encoded string would encode it twice.
    @Override
    public Observable<TupResult> encryptKmc(final String text) {
        HCLog.i(TAG, " encryptKmc start ");
        return Observable.create(new ObservableOnSubscribe<TupResult>() {
            public void subscribe(@NonNull final ObservableEmitter<TupResult> eventListener) throws Exception {
                TupCallback callback = (responseCode, response) -> {
                    HCLog.i(TupKmc.TAG, " encryptKmc end ");
                    eventListener.onNext(TupResult.newInstance(response));
                };
                // The text is Base64 encoded before it is sent. The bytes use the platform default
                // charset, and Base64.DEFAULT adds line breaks every 76
                // characters. A null text throws a NullPointerException inside subscribe, which
                // RxJava delivers as onError.
                String encodedText = Base64.encodeToString(text.getBytes(), Base64.DEFAULT);
                TupParam tupParam = TupParam.newInstance(ApiKey.ENCRYPTKMC, "tup_kmc_encrypt", new JSONObject().put("PlainText", encodedText));
                TupCallbackManager.getInstance().addApiCallback(tupParam.getRspKey(), callback);
                TupManager.getInstance().sendCmdForNative(4, tupParam);
            }
        });
    }

    @Override
    public Observable<TupResult> decryptKMC(final String text) {
        HCLog.i(TAG, " decryptKMC start ");
        return Observable.create(new ObservableOnSubscribe<TupResult>() {
            public void subscribe(@NonNull final ObservableEmitter<TupResult> eventListener) throws Exception {
                // The text goes out unchanged under CiperText. Unlike encryptKmc, no Base64 step
                // is applied on this side, so callers must pass the cipher text in the form the
                // native side expects.
                TupParam tupParam = TupParam.newInstance(ApiKey.DECRYPTKMC, "TUP_KMC_DECRYPT", new JSONObject().put("CiperText", text));
                TupCallback callback = (responseCode, response) -> {
                    HCLog.i(TupKmc.TAG, " decryptKMC end ");
                    eventListener.onNext(TupResult.newInstance(response));
                };
                TupCallbackManager.getInstance().addApiCallback(tupParam.getRspKey(), callback);
                TupManager.getInstance().sendCmdForNative(4, tupParam);
            }
        });
    }

    // Unlike encryptKmc, the key and IV come from the caller, and PlainText is sent as given
    // without Base64 encoding.
    @Override
    public Observable<TupResult> encrypt(final String plain, final String key, final String iv) {
        HCLog.i(TAG, " encrypt start ");
        return Observable.create(new ObservableOnSubscribe<TupResult>() {
            public void subscribe(@NonNull final ObservableEmitter<TupResult> eventListener) throws Exception {
                TupParam tupParam = TupParam.newInstance(ApiKey.ENCRYPT, "tup_commonlib_crypt_encrypt", new JSONObject().put("Key", key).put("IV", iv).put("PlainText", plain));
                TupCallback callback = (responseCode, response) -> {
                    HCLog.i(TupKmc.TAG, " encrypt end ");
                    eventListener.onNext(TupResult.newInstance(response));
                };
                TupCallbackManager.getInstance().addApiCallback(tupParam.getRspKey(), callback);
                TupManager.getInstance().sendCmdForNative(4, tupParam);
            }
        });
    }

    // Mirror of encrypt using the DECRYPT code. The cipher text goes under the lower-case key
    // cipher while Key and IV are capitalised, so field names differ between encrypt and decrypt.
    @Override
    public Observable<TupResult> decrypt(final String cipher, final String key, final String iv) {
        HCLog.i(TAG, " decrypt start ");
        return Observable.create(new ObservableOnSubscribe<TupResult>() {
            public void subscribe(@NonNull final ObservableEmitter<TupResult> eventListener) throws Exception {
                TupParam tupParam = TupParam.newInstance(ApiKey.DECRYPT, "tup_commonlib_crypt_decrypt", new JSONObject().put("Key", key).put("IV", iv).put("cipher", cipher));
                TupCallback callback = (responseCode, response) -> {
                    HCLog.i(TupKmc.TAG, " decrypt end ");
                    eventListener.onNext(TupResult.newInstance(response));
                };
                TupCallbackManager.getInstance().addApiCallback(tupParam.getRspKey(), callback);
                TupManager.getInstance().sendCmdForNative(4, tupParam);
            }
        });
    }
}
