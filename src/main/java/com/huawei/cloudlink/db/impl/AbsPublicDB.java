/*
 * Prepares the shared public database and its salt key as a single cold Observable built in the
 * constructor. The run that wins the AtomicSyncLock first sets the database and log paths, starts
 * KmcManager and reads the stored salt value. It then reuses that value by decrypting or
 * encrypting it through TupKmc, or creates a fresh random and stores it, and finally opens the
 * database. DBConfig.Temp carries the decrypted flag and the generated values between these steps,
 * and releaseLock calls tryUnlock on that same lock.
 */
package com.huawei.cloudlink.db.impl;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.cloudlink.db.DBConfig;
import com.huawei.cloudlink.security.impl.KmcManager;
import com.huawei.cloudlink.tup.impl.TupKmc;
import com.huawei.cloudlink.tup.impl.TupPublicDB;
import com.huawei.cloudlink.tup.model.TupResult;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.lock.AtomicSyncLock;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class AbsPublicDB {
    public Application application;

    /**
     * Guards the create body below; there is one per AbsPublicDB, so separate instances do not
     * share it.
     */
    AtomicSyncLock initPublicDbLock = new AtomicSyncLock("initPublicDb");
    Observable<Boolean> initPublicDbObservable;

    static final String TAG = AbsPublicDB.class.getSimpleName();

    public AbsPublicDB(Application application) {
        this.application = application;
        initPublicDbObservable = initPublicDb();
    }

    /**
     * Package-private; it logs and calls tryUnlock on the lock that initPublicDb checks, and what
     * a later subscription then does depends on AtomicSyncLock.
     */
    void releaseLock() {
        if(initPublicDbLock != null) {
            HCLog.i(TAG, "<initPublicDb> ---- : releaseLock ======");
            initPublicDbLock.tryUnlock();
        }
    }

    public Observable<Boolean> getInitPublicDbObservable() {
        return initPublicDbObservable;
    }

    /**
     * Subscribing starts the cold setup; on failure only a generic message is logged and the
     * throwable itself is dropped.
     */
    public void checkInitPublicDb() {
        initPublicDbObservable.subscribe(isInitSuccess -> {
            HCLog.i(TAG, "init public success: " + isInitSuccess);
        }, throwable -> {
            HCLog.e(TAG, "checkInitPublicDb exception");
        });
    }

    private Observable<Boolean> initPublicDb() {
        // Runs again on every subscribe; the lock check below decides which run does the work.
        return Observable.create(e -> {
            HCLog.i(TAG, "<initPublicDb>0: check start ======" + this.toString());
            if (initPublicDbLock.shouldDoAndTryLockWhenAction()) {
                HCLog.i(TAG, "<initPublicDb>4 initPublicDB start");
                // Each flatMap subscribes to the next source only after the previous one emits, so
                // the steps run in order, and an error in any step skips the rest and reaches the
                // error consumer at the end.
                TupPublicDB.getInstance().initDBPath(DBConfig.getDbPath(application), DBConfig.getDbLogPath(application)).flatMap(new Function<TupResult, Observable<TupResult>>() {
                    @Override
                    public Observable<TupResult> apply(TupResult tupResult) throws Exception
                    {
                        // The result of initDBPath is ignored; only its emission moves the chain
                        // on to starting KmcManager, ahead of the TupKmc calls in later steps.
                        return KmcManager.getInstance(application).startKmc();
                    }
                }).flatMap(new Function<TupResult, Observable<TupResult>>() {
                    @Override
                    public Observable<TupResult> apply(TupResult tupResult) throws Exception
                    {
                        return TupPublicDB.getInstance().getDbSaltKey();
                    }
                }).flatMap(new Function<TupResult, Observable<TupResult>>() {
                    @Override
                    public Observable<TupResult> apply(TupResult tupResult) throws Exception
                    {
                        // Reset on every run, so a value left over from an earlier run cannot skip
                        // random generation; the helpers below set it to true.
                        DBConfig.Temp.hasDecrypt = false;
                        if (tupResult != null && tupResult.getParam() != null && tupResult.getParam().has("secvalue")
                            && !TextUtils.isEmpty(tupResult.getParam().getString("secvalue"))) {
                            String localRandom = tupResult.getParam().getString("secvalue");
                            // The length picks the stored format: longer than 60 is treated as
                            // cipher text and salt joined by a bar, shorter than 60 as a plain
                            // random that still needs encrypting. A value of exactly 60, like a
                            // missing or empty one, falls through to the empty result with
                            // hasDecrypt still false, so a new random is generated next.
                            if (localRandom.length() > 60) {
                                return oldDbRandomLarge60(localRandom);
                            }
                            else if (localRandom.length() < 60 && localRandom.length() > 0) {
                                return oldDbRandomSmall60(localRandom);
                            }
                        }
                        // An empty-object TupResult only keeps the chain moving; the next step
                        // does not read its content.
                        return Observable.create(e -> { e.onNext(TupResult.newInstance("{}")); });
                    }
                }).flatMap(new Function<TupResult, Observable<TupResult>>() {
                    @Override
                    public Observable<TupResult> apply(TupResult tupResult) throws Exception {
                        // Reads the flag set by the step before: false means there is no usable
                        // stored value, so a new random is created and saved.
                        if (!DBConfig.Temp.hasDecrypt) {
                            return initDbRandm();
                        }
                        return Observable.create(e -> { e.onNext(TupResult.newInstance("{}")); });
                    }
                }).flatMap(new Function<TupResult, Observable<TupResult>>() {
                    @Override
                    public Observable<TupResult> apply(TupResult tupResult) throws Exception
                    {
                        // Opened only after the salt-key step has emitted, using the same
                        // directory that was given to initDBPath.
                        return TupPublicDB.getInstance().initPublicDB(DBConfig.getDbPath(application));
                    }
                }).subscribe(new Consumer<TupResult>() {
                    @Override
                    public void accept(TupResult result) throws Exception
                    {
                        // The value emitted by initPublicDB is not checked; any emission counts as
                        // success, and true goes to the subscriber through the lock.
                        initPublicDbLock.onNext(e, true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception
                    {
                        initPublicDbLock.onError(e, error);
                        HCLog.e(TAG, "<initPublicDb>10 error : " + error.toString());
                    }
                });
            }
            else {
                HCLog.i(TAG, "<initPublicDb>3: already inited");
                initPublicDbLock.onNext(e, true);
            }
        });
    }

    /**
     * Handles the bar-separated form: for "abc|xyz", temps is ["abc","xyz"], "abc" is decrypted,
     * "xyz" becomes the salt, and the whole original string is passed back as the third
     * setDbSaltKey argument.
     */
    private Observable<TupResult> oldDbRandomLarge60(String localRandom) {
        return Observable.create(e -> {
            String[] temps = localRandom.split("\\|");
            // split returns at least one element, so reading index 0 before the length check stays
            // in range.
            String tupR = temps[0];
            // Any count other than two, such as a value with no bar or with two bars, emits an
            // empty result and leaves hasDecrypt false, so the outer chain goes on to generate a
            // new random.
            if (temps.length != 2) {
                HCLog.i(TAG, "local random length is not 2");
                e.onNext(TupResult.newInstance("{}"));
                return;
            }
            String salt = temps[1];
            // observeOn makes the flatMap below, and so the setDbSaltKey call, run on Foundation's
            // sub-thread scheduler.
            TupKmc.getInstance().decryptKMC(tupR)
                    .observeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                    .flatMap(new Function<TupResult, ObservableSource<TupResult>>()
                    {
                        @Override
                        public ObservableSource<TupResult> apply(TupResult tupResult)
                                throws Exception
                        {
                            if (tupResult != null && tupResult.getParam() != null && tupResult
                                    .getParam().has("PlainText")
                                    && !TextUtils.isEmpty(tupResult.getParam().getString("PlainText"))) {
                                HCLog.i(TAG, "[decrypt] localrandom success ");
                                // Set only when decryption yields a non-empty PlainText; a failed
                                // decrypt leaves it false, so the outer chain generates a new
                                // random.
                                DBConfig.Temp.hasDecrypt = true;
                                return TupPublicDB.getInstance()
                                        .setDbSaltKey(tupResult.getParam().getString("PlainText"), salt,
                                                localRandom);
                            }
                            HCLog.i(TAG, "[decrypt] localrandom fail");
                            return Observable.create(e ->
                            { e.onNext(TupResult.newInstance("{}")); });
                        }
                    }).subscribe(result -> e.onNext(result), error -> e.onError(error));
        });
    }

    /**
     * Handles a plain stored value: it is encrypted and saved with an empty salt, with the plain
     * value as the first argument and its cipher text as the third.
     */
    private Observable<TupResult> oldDbRandomSmall60(String localRandom) {
        return Observable.create(e -> {
            HCLog.i(TAG, "local random length less than 60");
            TupKmc.getInstance().encryptKmc(localRandom)
                    .observeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                    .flatMap(new Function<TupResult, ObservableSource<TupResult>>()
                    {
                        @Override
                        public ObservableSource<TupResult> apply(TupResult result)
                                throws Exception
                        {
                            // Set before the CiperText check, so even when encryption returns no
                            // cipher text the outer chain skips generating a new random.
                            DBConfig.Temp.hasDecrypt = true;
                            if (result != null && result.getParam() != null
                                    && result.getParam().has("CiperText")) {
                                return TupPublicDB.getInstance()
                                        .setDbSaltKey(localRandom, "",
                                                result.getParam().getString("CiperText"));
                            }
                            return Observable.create(e ->
                            { e.onNext(TupResult.newInstance("{}")); });
                        }
                    }).subscribe(result -> e.onNext(result), error -> e.onError(error));
        });
    }

    /**
     * Generates a fresh key. The first getRealRandom result is kept in Temp.dbrandom and
     * encrypted, and that encryption result is kept in Temp.secrandom. A second getRealRandom
     * result then serves as the salt, and all of these go to setDbSaltKey in the final step.
     */
    private Observable<TupResult> initDbRandm()
    {
        return Observable.create(e -> {
            TupKmc.getInstance().getRealRandom(16)
                    .observeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                    .flatMap(new Function<TupResult, ObservableSource<TupResult>>()
                    {
                        @Override
                        public ObservableSource<TupResult> apply(TupResult result)
                                throws Exception
                        {
                            // Needs a zero result code and a realrandom field; otherwise dbrandom
                            // becomes the empty string and that is encrypted instead, so the chain
                            // still continues.
                            if ((result != null) && (result.getResult() == 0)
                                    && result.getParam().has("realrandom")) {
                                DBConfig.Temp.dbrandom = result.getParam()
                                        .getString("realrandom");
                                return TupKmc.getInstance().encryptKmc(result.getParam().getString("realrandom")).observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
                            } else {
                                DBConfig.Temp.dbrandom = "";
                                return TupKmc.getInstance().encryptKmc("").observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
                            }
                        }
                    })
                    .flatMap(new Function<TupResult, ObservableSource<TupResult>>()
                    {
                        @Override
                        public ObservableSource<TupResult> apply(TupResult result)
                                throws Exception
                        {
                            // Kept in Temp because the final step needs both this cipher text and
                            // the next random.
                            DBConfig.Temp.secrandom = result;
                            return TupKmc.getInstance().getRealRandom(16).observeOn(Foundation
                                    .getThreadHandle().getSubThreadSchedule());
                        }
                    }).flatMap(new Function<TupResult, ObservableSource<TupResult>>() {
                @Override
                public ObservableSource<TupResult> apply(TupResult result) throws Exception {
                    HCLog.i(TAG, "initial dbrandwom ");
                    // Writes only when the second random succeeded and the earlier encryption
                    // produced CiperText; otherwise an empty result is emitted and no key is set.
                    if ((result != null) && (result.getResult() == 0) && result.getParam()
                            .has("realrandom") && (DBConfig.Temp.secrandom != null)
                            && (DBConfig.Temp.secrandom.getParam() != null) && (DBConfig.Temp.secrandom
                            .getParam().has("CiperText"))) {
                        // The third argument is built as cipher text, a bar, then the salt, which
                        // is the same shape oldDbRandomLarge60 later splits back into two parts.
                        return TupPublicDB.getInstance().setDbSaltKey(DBConfig.Temp.dbrandom,
                                result.getParam().getString("realrandom"),
                                DBConfig.Temp.secrandom.getParam().getString("CiperText") + "|"
                                        + result.getParam().getString("realrandom"));
                    }
                    return Observable.create(e ->
                    { e.onNext(TupResult.newInstance("{}")); });
                }
            }).subscribe(result -> e.onNext(result), error -> e.onError(error));
        });
    }
}
