/*
 * Provides AccountService to the router by forwarding each call to the AccountManager singleton,
 * except for three methods. The upgrade check goes to ServiceManager's upgrade manager, and
 * getTypeOrg and getTypeTeam return fixed values. The class holds no state, so every result
 * reflects AccountManager at the moment of the call.
 */
package com.belrebex.qoffice.biz.login.data;

import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.BaasUpgradeConfigVo;
import com.belrebex.router.service.AccountService;

import io.reactivex.Observable;

import java.util.List;

/**
 * Registered under key "app" as a singleton, so router lookups of AccountService with that key
 * share one instance.
 */
@RouterService(interfaces = AccountService.class, key = "app", singleton = true)
public class AccountServiceImp implements AccountService {

    @Override
    public boolean isLogin() {
        return AccountManager.getInstance().isLogin();
    }

    @Override
    public long getNowTime() {
        return AccountManager.getInstance().getNowTime();
    }

    @Override
    public String getUserId() {
        return AccountManager.getInstance().getUserId();
    }

    @Override
    public String getPhone() {
        return AccountManager.getInstance().getPhone();
    }

    @Override
    public void quickLogin() {
        AccountManager.getInstance().quickLogin();
    }

    @Override
    public List<Long> getOrgIds() {
        return AccountManager.getInstance().getOrgIds();
    }


    @Override
    public long getCurrentOrgId() {
        return AccountManager.getInstance().getCurrentOrgId();
    }

    @Override
    public String getUserName() {
        // The interface's user name is served by AccountManager.getName.
        return AccountManager.getInstance().getName();
    }

    @Override
    public Observable<BaasUpgradeConfigVo> checkUpgradeConfig() {
        // The Observable comes straight from the upgrade manager, and subscribing to it is left to
        // the caller.
        return ServiceManager.getInstance().getUpgradeManager().checkUpgradeConfig();
    }

    @Override
    public int getTypeOrg() {
        // A constant 1, not read from AccountManager; getTypeTeam below likewise returns a
        // constant 2.
        return 1;
    }

    @Override
    public int getTypeTeam() {
        return 2;
    }
}
