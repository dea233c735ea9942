package com.belrebex.qoffice.biz.wage.data;

import com.belrebex.base.core.utils.AceResult;
import com.belrebex.protocol.salarynote.SalaryDetailCo;
import com.belrebex.protocol.salarynote.SalaryListCo;

import java.util.ArrayList;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Wage slips of the current org, and the wage password kept by the verification-code service.
 */
public interface WageManager {

    Observable<ArrayList<SalaryListCo>> getWageList();

    Observable<AceResult<SalaryDetailCo>> getDetail(long orgId, long wageId);

    Completable delWage(long orgId, long wageId);

    /**
     * Emits true while the user has not yet set a wage password of their own.
     */
    Observable<Boolean> checkFirstLogin();

    /**
     * Emits whether the password is right; a wrong one counts against the tries left.
     */
    Observable<Boolean> verifyPassword(String password);

    Completable setPassword(String password);

    /**
     * Sends a verification code to the user's phone, for setting a new password.
     */
    Completable sendVerificationCode();

    Observable<Boolean> verifyCode(String code);
}
