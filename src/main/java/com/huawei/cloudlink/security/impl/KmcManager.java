/*
 * Wraps TupKmc's native key-store calls as RxJava streams. It can open the store in a chosen
 * directory and move an encrypted text file from the store bundled under the APK path into the
 * app's own store. It also encrypts and decrypts passwords with keys derived from random values.
 * Each public method subscribes to an inner chain inside Observable.create, so callers see only
 * the final value or error. Every native step is switched onto the Foundation sub-thread
 * scheduler. encryptPassword and decryptPassword mirror each other: the second random value and
 * the store-encrypted IV that one returns are the kind of inputs the other takes.
 */
package com.huawei.cloudlink.security.impl;

import android.app.Application;

import com.huawei.cloudlink.security.KmcApi;
import com.huawei.cloudlink.security.KmcConfig;
import com.huawei.cloudlink.security.model.ProxyPassword;
import com.huawei.cloudlink.tup.impl.TupKmc;
import com.huawei.cloudlink.tup.model.TupResult;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe : The tool class implemented by the KMC algrithem
 */
public class KmcManager implements KmcApi {

    static final String TAG = KmcManager.class.getSimpleName();

    /**
     * Context from which KmcConfig resolves the store, log and APK paths, and from which updateKmc
     * reads assets.
     */
    private final Application application;

    /**
     * Creation is delegated to ApiFactory with the application; synchronized so concurrent first
     * callers do not enter at the same time.
     */
    public static synchronized KmcApi getInstance(Application application) {
        return ApiFactory.getInstance().getApiInstance(KmcManager.class, application, true);
    }

    public KmcManager(Application application) {
        this.application = application;
    }

    /**
     * Opens the store in the app's own KMC directory with primary file kmcStore.dat and backup
     * kmcStore_bak.dat. For example, a directory /d/kmc gives /d/kmc/kmcStore.dat and
     * /d/kmc/kmcStore_bak.dat.
     */
    @Override
    public Observable<TupResult> startKmc() {
        String sDirPath = KmcConfig.getKmcPath(application);
        String sLogPath = KmcConfig.getKmcLogPath(application);
        String sFilePath = sDirPath + "/kmcStore.dat";
        String sBackupFilePath = sDirPath + "/kmcStore_bak.dat";
        return TupKmc.getInstance()
                .startKmc(sLogPath, sFilePath, sBackupFilePath)
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * Same as startKmc() but with a caller-given directory, while the log path stays the app's
     * own; updateKmc uses it to open the store under the APK path.
     */
    @Override
    public Observable<TupResult> startKmc(String sKmcDirPath) {
        String sLogPath = KmcConfig.getKmcLogPath(application);
        // The directory is joined with a plain '/', so it should be given without a trailing
        // separator.
        String sFilePath = sKmcDirPath + "/kmcStore.dat";
        String sBackupFilePath = sKmcDirPath + "/kmcStore_bak.dat";
        return TupKmc.getInstance()
                .startKmc(sLogPath, sFilePath, sBackupFilePath)
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * 判断文件是否存在，不存在时用apk目录下的KMC解密assets里的p4bfcp.txt，
     * 再用本地KMC重新加密后写入KMC目录
     *
     * @return 处理完成时发送true
     */
    @Override
    public Observable<Boolean> updateKmc() {
        // Nothing runs until subscription; on success true is emitted once, either at once when
        // the file exists or after the migration chain ends.
        return Observable.create(emitter -> {
            boolean isKmcExist = FileUtil.isFileExist(KmcConfig.getKmcPath(application) + "/p4bfcp.txt");

            // Steps in order: start the APK store, decrypt the asset text, stop, start the local
            // store, encrypt, write, stop again. The local store is opened only after the APK
            // store has been closed.
            if (!isKmcExist) {
                Observable.just(KmcConfig.getKmcApkPath(application))
                        .flatMap((Function<String, ObservableSource<TupResult>>)
                                s -> startKmc(s))
                        .flatMap((Function<TupResult, ObservableSource<TupResult>>) tupResult -> {
                            // The result of starting the APK store is not checked; decryption is
                            // attempted whatever that start returned.
                            String sPass = FileUtil.readAssetsFileContent(application, "p4bfcp.txt");

                            return TupKmc.getInstance()
                                    .decryptKMC(sPass)
                                    .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());

                        })
                        .map(tupResult -> {
                            if (null != tupResult && null != tupResult.getParam() && tupResult.getParam().has("PlainText")) {
                                // The plaintext is parked in a static field so the later encrypt
                                // step, reached after stop and restart, can still read it; on a
                                // failed decrypt it becomes "" and nothing is written.
                                KmcConfig.Temp.sKmcPlaintext = tupResult.getParam().getString("PlainText");
                            } else {
                                KmcConfig.Temp.sKmcPlaintext = "";
                            }

                            // The returned string is not used by the next stage; every later stage
                            // reads the static field instead.
                            return KmcConfig.Temp.sKmcPlaintext;
                        })
                        .flatMap((Function<String, ObservableSource<TupResult>>) s ->
                                TupKmc.getInstance()
                                        .stopKmc()
                                        .observeOn(Foundation.getThreadHandle().getSubThreadSchedule()))
                        .flatMap((Function<TupResult, ObservableSource<TupResult>>) tupResult -> startKmc())
                        .flatMap((Function<TupResult, ObservableSource<TupResult>>) tupResult ->
                                TupKmc.getInstance().encryptKmc(KmcConfig.Temp.sKmcPlaintext)
                                        .observeOn(Foundation.getThreadHandle()
                                                .getSubThreadSchedule()))
                        .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                        .map(tupResult -> {
                            // When the plaintext is empty or no CiperText is returned, nothing is
                            // written, yet the chain still stops KMC and reports true.
                            if (!KmcConfig.Temp.sKmcPlaintext.isEmpty() && null != tupResult && null != tupResult.getParam() && tupResult.getParam().has("CiperText")) {
                                String sCiperText = tupResult.getParam().getString("CiperText");
                                // The check uses File.separator while the write passes the
                                // directory and name separately to FileUtil.
                                String path = KmcConfig.getKmcPath(application) + File.separator + "p4bfcp.txt";
                                File file = new File(path);
                                if (file.exists()) {
                                    // deleteOnExit does not remove the file now; it only registers
                                    // it for removal when the JVM terminates.
                                    file.deleteOnExit();
                                }
                                FileUtil.writeStringToFile(KmcConfig.getKmcPath(application), "p4bfcp.txt", sCiperText);
                            }
                            // The empty string only serves to trigger the final stopKmc.
                            return "";
                        })
                        .flatMap((Function<String, ObservableSource<TupResult>>) s -> TupKmc.getInstance().stopKmc())
                        .observeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                        .subscribe(tupResult -> {
                            emitter.onNext(true);
                            emitter.onComplete();
                        }, e -> {
                            // Any error in the chain, including a JSONException from getString, is
                            // logged at info level and forwarded.
                            HCLog.i(TAG, e.getMessage());
                            emitter.onError(e);
                        });

            } else {
                // The file is already present, so no store is started or stopped.
                emitter.onNext(true);
                emitter.onComplete();
            }
        });


    }

    /**
     * deriveIv is first decrypted by the store. deriveKey is used twice: as the derivation input
     * with its own length and an output length of 32, and as the third argument to decrypt. For
     * example, a 24-character deriveKey gives getDeriveKey(deriveKey, 24, 32, iv).
     */
    @Override
    public Observable<String> decryptPassword(String passwordCipher,
                                              String deriveKey,
                                              String deriveIv) {
        return Observable.create(emitter -> {
            TupKmc.getInstance()
                    .decryptKMC(deriveIv)
                    .observeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                    .flatMap((Function<TupResult, ObservableSource<TupResult>>) tupResult -> {
                        // When the IV cannot be decrypted, the key is derived without it, so a
                        // missing IV does not end the chain.
                        if (null != tupResult && null != tupResult.getParam() && tupResult.getParam().has("PlainText")) {
                            HCLog.i(TAG, "<encryptPassword> iv exist!");
                            return TupKmc.getInstance()
                                    .getDeriveKey(deriveKey, deriveKey.length(), 32,
                                            tupResult.getParam().getString("PlainText"))
                                    .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
                        } else {
                            HCLog.i(TAG, "<encryptPassword> no iv!");
                            return TupKmc.getInstance()
                                    .getDeriveKey(deriveKey, deriveKey.length(), 32)
                                    .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
                        }
                    })
                    .flatMap((Function<TupResult, ObservableSource<TupResult>>) tupResult -> {
                        JSONObject deriveResult = tupResult.getParam();
                        if (!(deriveResult == null || !deriveResult.has("derivedkey"))) {
                            HCLog.i(TAG, "<encryptPassword> derive key created");
                            String derivedkey = deriveResult.getString("derivedkey");
                            return TupKmc.getInstance()
                                    .decrypt(passwordCipher, derivedkey, deriveKey)
                                    .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
                        } else {
                            // Without a derived key the chain ends empty, so the emitter receives
                            // "" as for a failed decryption and is completed.
                            emitter.onNext("");
                            emitter.onComplete();
                            // Returning empty means the final subscriber below is never called in
                            // this case.
                            return Observable.empty();
                        }
                    })
                    .subscribe(decryptResult -> {
                        // A failed or null decryption emits "" rather than an error; the emitter
                        // is then completed.
                        if (decryptResult == null || decryptResult.getParam() == null || !decryptResult.getParam()
                                .has("PlainText") || decryptResult.getParam().isNull("PlainText")) {
                            HCLog.i(TAG, "<encryptPassword> pwd decrypt fail");
                            emitter.onNext("");
                        } else {
                            HCLog.i(TAG, "<encryptPassword> pwd decrypt succeed");
                            emitter.onNext(decryptResult.getParam().getString("PlainText"));
                        }
                        emitter.onComplete();
                    }, e -> {
                        // Errors are logged and forwarded to subscribers.
                        HCLog.e(TAG, e.toString());
                        emitter.onError(e);
                    });
        });
    }

    /**
     * encryptPassword
     *
     * @param passwordPlaintext passwordPlaintext
     * @return Observable<ProxyPassword>
     */
    @Override
    public Observable<ProxyPassword> encryptPassword(String passwordPlaintext) {
        // Draws two random values with getRealRandom(16): the first becomes the IV in sbDeriveIv
        // and the second the derivation input in sbParam1. A key derived from both, with output
        // length 32, encrypts the plaintext, and then the store encrypts the IV. The emitted
        // ProxyPassword holds the password ciphertext, the second random and the encrypted IV.
        return Observable.create(emitter -> {
            // Lambdas may only capture effectively final variables, so these buffers and the
            // one-slot array carry values from one stage to later ones.
            final StringBuffer sbParam1 = new StringBuffer();
            final StringBuffer sbDeriveIv = new StringBuffer();
            final TupResult[] encryptPwdResults = new TupResult[1];
            TupKmc.getInstance()
                    .getRealRandom(16)
                    .observeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                    .flatMap(getIvTupResult -> getObservableSource(sbDeriveIv, getIvTupResult))
                    .flatMap((Function<TupResult, ObservableSource<TupResult>>) randomTupResult -> {
                        if (randomTupResult != null && randomTupResult.getResult() == 0 && randomTupResult.getParam()
                                .has("realrandom")) {

                            // sbParam1.length() is the character length of the random string, used
                            // as the derivation input length.
                            sbParam1.append(randomTupResult.getParam().getString("realrandom"));
                            return TupKmc.getInstance()
                                    .getDeriveKey(sbParam1.toString(), sbParam1.length(), 32, sbDeriveIv.toString())
                                    .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
                        }

                        // If the second random fails, no key is derived and the chain ends in an
                        // error.
                        throw new JSONException("realrandom missing");
                    })
                    .flatMap((Function<TupResult, ObservableSource<TupResult>>) result ->
                            TupKmc.getInstance()
                                    .encrypt(passwordPlaintext, result.getParam().getString("derivedkey"), sbParam1.toString())
                    )
                    .observeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                    .flatMap((Function<TupResult, ObservableSource<TupResult>>) encryptPwdResult ->
                    {
                        //// result中需要返回加密密码的密码、随机数原文、密钥原文、对密钥原文加密之后的密文
                        encryptPwdResults[0] = encryptPwdResult;
                        // The plaintext IV is encrypted by the store for return; if the first
                        // random failed, sbDeriveIv is empty and an empty string is encrypted.
                        return TupKmc.getInstance().encryptKmc(sbDeriveIv.toString())
                                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
                    })
                    .subscribe(encryptIVResult -> {
                        // A missing CiperText leaves the IV ciphertext empty rather than failing.
                        String sCipherText = "";
                        if (null != encryptIVResult && null != encryptIVResult.getParam() && encryptIVResult
                                .getParam()
                                .has("CiperText")) {
                            sCipherText = encryptIVResult.getParam().getString("CiperText");

                        }

                        TupResult result = encryptPwdResults[0];
                        // The password result is read under the key CipherText, while the store
                        // result above is read under CiperText.
                        if (result != null && result.getParam() != null && result.getParam().has("CipherText") && !result.getParam()
                                .isNull("CipherText")) {

                            emitter.onNext(ProxyPassword.newInstance(result.getParam().getString("CipherText"),
                                    sbParam1.toString(), sCipherText));
                        } else {
                            // An absent or null CipherText yields an empty ProxyPassword instead
                            // of an error.
                            emitter.onNext(ProxyPassword.emptyInstance());
                        }
                    }, e -> {
                        HCLog.e(TAG, e.toString());
                        emitter.onError(e);
                    });

        });
    }

    /**
     * Records the first random as the IV only when its result code is 0 and realrandom is present,
     * then always asks for the second random. A failed first draw therefore leaves sbDeriveIv
     * empty instead of ending the chain.
     */
    private ObservableSource<? extends TupResult> getObservableSource(final StringBuffer sbDeriveIv,
                                                                      TupResult getIvTupResult) throws JSONException {
        if (getIvTupResult != null && getIvTupResult.getResult() == 0 && getIvTupResult.getParam()
                .has("realrandom")) {
            sbDeriveIv.append(getIvTupResult.getParam().getString("realrandom"));
        }
        return TupKmc.getInstance()
                .getRealRandom(16)
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }
}
