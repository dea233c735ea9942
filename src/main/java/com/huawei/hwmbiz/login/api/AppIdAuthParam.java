/*
 * Collects a third-party app-ID login's values through setters that can be chained, and turns them
 * into the SDK's AppIdAuthInfo. toAppIdAuthorizeInfo copies the stored fields and adds two values
 * that are not stored here: the application's app ID from Foundation, and a client type chosen by
 * whether the device is a tablet. It also replaces a null email, phone or name with an empty
 * string. toString builds a log line that passes the user ID and signature through StringUtil
 * formatting and leaves out the email, name and phone.
 */
package com.huawei.hwmbiz.login.api;

import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmsdk.enums.ThirdClientType;
import com.huawei.hwmsdk.model.result.AppIdAuthInfo;

@OpenSdkClass(name = "AppIdAuthParam")
public class AppIdAuthParam {

    /**
     * Starts as an empty string rather than null, so an unset corp ID reaches AppIdAuthInfo as "".
     */
    private String corpId = "";
    private String signature;
    private String thirdUserId;
    /**
     * Stays 0 when setExpireTime is never called, and 0 is then copied into the auth info.
     */
    private long expireTime;

    private String nonce;
    private String userEmail;
    private String userName;
    private String userPhone;

    /**
     * Builds a new AppIdAuthInfo on each call. The null-to-empty replacement below is written back
     * into this object's fields, so after a call getUserEmail, getUserPhone and getUserName return
     * "" where they returned null before.
     */
    public AppIdAuthInfo toAppIdAuthorizeInfo() {
        AppIdAuthInfo authInfo = new AppIdAuthInfo();

        authInfo.setCorpId(corpId);
        authInfo.setSignature(signature);
        authInfo.setAppId(Foundation.getAppid());
        authInfo.setThirdUserId(thirdUserId);
        authInfo.setExpireTime(expireTime);
        authInfo.setNonce(nonce);
        authInfo.setThirdClientType(getThirdClientTypeType());

        userEmail = userEmail == null ? "" : userEmail;
        userPhone = userPhone == null ? "" : userPhone;
        authInfo.setUserEmail(userEmail);
        authInfo.setUserPhone(userPhone);
        userName = userName == null ? "" : userName;
        authInfo.setUserName(userName);

        return authInfo;
    }

    /**
     * Checks the form factor again on every conversion using the Utils application context: a
     * tablet gives THIRD_CLIENT_TYPE_PAD and any other device gives THIRD_CLIENT_TYPE_MOBILE.
     */
    private ThirdClientType getThirdClientTypeType(){
        return LayoutUtil.isTablet(Utils.getApp())? ThirdClientType.THIRD_CLIENT_TYPE_PAD :
                                 ThirdClientType.THIRD_CLIENT_TYPE_MOBILE;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public AppIdAuthParam setExpireTime(long expireTime) {
        this.expireTime = expireTime;
        return this;
    }

    public String getThirdUserId() {
        return thirdUserId;
    }

    public AppIdAuthParam setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
        return this;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public AppIdAuthParam setUserPhone(String userPhone) {
        this.userPhone = userPhone;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public AppIdAuthParam setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public AppIdAuthParam setUserEmail(String userEmail) {
        this.userEmail = userEmail;
        return this;
    }

    public String getSignature() {
        return signature;
    }

    public AppIdAuthParam setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    public String getNonce() {
        return nonce;
    }

    public AppIdAuthParam setNonce(String nonce) {
        this.nonce = nonce;
        return this;
    }

    public String getCorpId() {
        return corpId;
    }

    /**
     * Unlike the other setters this returns void, so it has to be called as its own statement and
     * cannot sit inside a setter chain.
     */
    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    @Override
    public String toString() {
        // Email, name and phone are left out of the text, and thirdUserId and signature go through
        // the StringUtil formatters, not as raw values.
        StringBuilder sb = new StringBuilder();
        sb.append("thirdUserId:").append(StringUtil.formatName(this.thirdUserId));
        sb.append(", signature:").append(StringUtil.formatSignature(this.signature));
        sb.append(", corpId:").append(this.corpId);
        sb.append(", nonce:").append(this.nonce);
        sb.append(", expireTime:").append(this.expireTime);
        return sb.toString();
    }
}
