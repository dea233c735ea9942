/*
 * Declares account calls for other modules: login state, user id, name and phone, server time,
 * current and all organization ids, org and team types, quick login, and an upgrade-config check
 * delivered through an RxJava Observable.
 */
package com.belrebex.router.service;

import com.belrebex.router.model.BaasUpgradeConfigVo;

import io.reactivex.Observable;

import java.util.List;

public interface AccountService {

    Observable<BaasUpgradeConfigVo> checkUpgradeConfig();

    boolean isLogin();

    String getUserId();

    String getUserName();

    String getPhone();

    long getNowTime();

    long getCurrentOrgId();

    void quickLogin();

    int getTypeOrg();

    int getTypeTeam();

    List<Long> getOrgIds();
}
