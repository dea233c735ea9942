/*
 * Adapts the salary-note and verification-code clients to RxJava: each method returns a cold
 * source whose body makes one client call when subscribed, on whatever thread the subscriber
 * chose. Output holders (the list, MutableBoolean, MutableInteger) are filled by the call and read
 * only when the return code is 0. The user id and current org id are read from AccountManager at
 * subscription time, so resubscribing after an account switch uses the new values.
 */
package com.belrebex.qoffice.biz.wage.data.impl;

import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.AceResult;
import com.belrebex.protocol.salarynote.SalaryDetailCo;
import com.belrebex.protocol.salarynote.SalaryListCo;
import com.belrebex.protocol.salarynote.SalaryNoteClient;
import com.belrebex.protocol.verificationcode.VerificationCodeClient;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.wage.data.WageManager;

import java.util.ArrayList;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Calls the salary-note service synchronously inside the Rx sources; a nonzero result code
 * becomes an AceException.
 */
public class WageManagerImpl implements WageManager {

    @Override
    public Observable<ArrayList<SalaryListCo>> getWageList() {
        // The client fills the list in place; on code 0 it is emitted once and then completed, so
        // code 0 with nothing listed emits an empty list rather than nothing.
        return Observable.create(emitter -> {
            ArrayList<SalaryListCo> list = new ArrayList<>();
            int ret = SalaryNoteClient.get().list(AccountManager.getInstance().getCurrentOrgId(), list);
            if (ret == 0) {
                emitter.onNext(list);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    @Override
    public Observable<AceResult<SalaryDetailCo>> getDetail(long orgId, long wageId) {
        // Unlike the other methods, a nonzero code does not raise an error: it is returned in the
        // AceResult beside a detail that may be unfilled, so the caller must check the code.
        return Observable.fromCallable(() -> {
            SalaryDetailCo detail = new SalaryDetailCo();
            int ret = SalaryNoteClient.get().getDetail(orgId, wageId, true, detail);
            return new AceResult<>(ret, detail);
        });
    }

    @Override
    public Completable delWage(long orgId, long wageId) {
        return Completable.create(emitter -> {
            int ret = SalaryNoteClient.get().delSalaryRecord(orgId, wageId);
            if (ret == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    @Override
    public Observable<Boolean> checkFirstLogin() {
        return Observable.create(emitter -> {
            MutableBoolean isFirstLogin = new MutableBoolean();
            // Long.parseLong throws for a null or non-numeric user id; inside Observable.create
            // that throw is delivered as onError.
            int ret = VerificationCodeClient.get().checkUserFirstLogin(Long.parseLong(AccountManager.getInstance().getUserId()), isFirstLogin);
            if (ret == 0) {
                emitter.onNext(isFirstLogin.get());
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    /**
     * Code type of the wage password in the verification-code service.
     */
    private static final int CODE_TYPE_WAGE = 1;

    /**
     * Re-reads the current user id on every call; the same parse failure applies.
     */
    private static long myUid() {
        return Long.parseLong(AccountManager.getInstance().getUserId());
    }

    @Override
    public Observable<Boolean> verifyPassword(String password) {
        return Observable.create(emitter -> {
            MutableInteger tryCount = new MutableInteger();
            MutableInteger maxTryCount = new MutableInteger();
            MutableBoolean flag = new MutableBoolean();
            // The try counts the service fills in are dropped; only the right/wrong flag reaches
            // the subscriber.
            int ret = VerificationCodeClient.get().verifyPassword(myUid(), myUid(), password, tryCount, maxTryCount, flag);
            if (ret == 0) {
                emitter.onNext(flag.get());
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    @Override
    public Completable setPassword(String password) {
        return Completable.create(emitter -> {
            // Completes with no value on code 0.
            int ret = VerificationCodeClient.get().setPassword(myUid(), myUid(), password);
            if (ret == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    @Override
    public Completable sendVerificationCode() {
        return Completable.create(emitter -> {
            // Sends under the wage code type, which verifyCode must also use for the code to
            // match.
            int ret = VerificationCodeClient.get().SendVerificationCode(myUid(), CODE_TYPE_WAGE);
            if (ret == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    @Override
    public Observable<Boolean> verifyCode(String code) {
        return Observable.create(emitter -> {
            MutableBoolean flag = new MutableBoolean();
            // Emits the flag on code 0, so a code the service rejects through the flag arrives as
            // false, not as an error.
            int ret = VerificationCodeClient.get().verifyCode(myUid(), CODE_TYPE_WAGE, code, flag);
            if (ret == 0) {
                emitter.onNext(flag.get());
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }
}
