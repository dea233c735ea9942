/*
 * Holds the outcome of a login: account, password, status and token values copied from an SDK
 * result object, or just a user id when built from a string. Fields that are not supplied keep
 * their defaults, which are a free user, status 0 and null strings. Setters let later code replace
 * the account, password, free-user and token values after construction.
 */
package com.huawei.hwmbiz.eventbus;

import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;

/**
 * 登录响应
 */
@OpenSdkClass(name = "LoginResult")
public class LoginResult {

    private static final String TAG = LoginResult.class.getSimpleName();

    private String userUuid;
    /**
     * Defaults to true, so a result built from a null info or from only a uuid reports a free
     * user.
     */
    private boolean freeUser = true;
    private long status = 0;
    private String ucloginAccount;
    private String ucPassword;
    private String paidAccount;
    private String paidPassword;
    private String refreshToken;

    /**
     * On null input it logs an error and returns early, leaving every field at its default rather
     * than throwing.
     */
    public LoginResult(LoginPrivateResultInfo loginResultInfo) {
        if (null == loginResultInfo) {
            HCLog.e(TAG, "loginResultInfo is null");
            return;
        }

        this.userUuid = loginResultInfo.getUuid();
        this.freeUser = loginResultInfo.getIsFreeUser();
        this.status = loginResultInfo.getUcStatus();
        this.ucloginAccount = loginResultInfo.getFreeAccount();
        this.ucPassword = loginResultInfo.getFreePassword();
        this.paidAccount = loginResultInfo.getPaidAccount();
        this.paidPassword = loginResultInfo.getPaidPassword();
        this.refreshToken = loginResultInfo.getRefreshToken();

        // Each value is passed through StringUtil.formatString before it goes into the info log.
        HCLog.i(TAG, "userUuid:" + StringUtil.formatString(userUuid));
        HCLog.i(TAG, "isFreeUserTV:" + freeUser);
        HCLog.i(TAG, "status:" + status);
        HCLog.i(TAG, "ucloginAccount:" + StringUtil.formatString(ucloginAccount));
        HCLog.i(TAG, "ucPassword:" + StringUtil.formatString(ucPassword));
        HCLog.i(TAG, "paidAccount:" + StringUtil.formatString(paidAccount));
        HCLog.i(TAG, "paidPassword:" + StringUtil.formatString(paidPassword));
        HCLog.i(TAG, "refreshToken:" + StringUtil.formatString(refreshToken));
    }

    /**
     * Sets only the uuid; status stays 0, freeUser stays true and all account and token fields
     * stay null.
     */
    public LoginResult(String uuid) {
        userUuid = uuid;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public boolean isFreeUser() {
        return freeUser;
    }

    public long getStatus() {
        return status;
    }

    public String getUcloginAccount() {
        return ucloginAccount;
    }

    /**
     * The getter name is spelled with a lowercase p, unlike its setter setUcPassword; both act on
     * the ucPassword field.
     */
    public String getUcpassword() {
        return ucPassword;
    }

    public void setAccount(String account) {
        this.ucloginAccount = account;
    }

    public void setUcPassword(String ucpassword) {
        this.ucPassword = ucpassword;
    }

    public void setIsFreeUser(boolean freeUser) {
        this.freeUser = freeUser;
    }

    public String getPaidAccount() {
        return paidAccount;
    }

    public void setPaidAccount(String paidAccount) {
        this.paidAccount = paidAccount;
    }

    public String getPaidPassword() {
        return paidPassword;
    }

    public void setPaidPassword(String paidPassword) {
        this.paidPassword = paidPassword;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
