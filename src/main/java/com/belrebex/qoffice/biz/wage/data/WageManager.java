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
}
