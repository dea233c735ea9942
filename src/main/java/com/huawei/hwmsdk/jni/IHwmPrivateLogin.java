/*
 * Declares native calls for the other login and account flows: account, WeChat, auth-code,
 * verification-code, SSO, middle-token and UsgToken logins, user and corporate registration,
 * corporate cancellation, password reset, and slider checks. It also covers token refresh and
 * config and state queries. Each flow takes its own parameter object, two setters take a long for
 * notify and result callbacks, and one shared instance comes from getInstance.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.model.param.CheckVerifyCodeParam;
import com.huawei.hwmsdk.model.param.PreVerifyParam;
import com.huawei.hwmsdk.model.param.RegisterCorpParam;
import com.huawei.hwmsdk.model.param.RegisterPwdParam;
import com.huawei.hwmsdk.model.param.ReqVerifyCodeParam;
import com.huawei.hwmsdk.model.param.ResetPasswordParam;
import com.huawei.hwmsdk.model.param.UserRegParam;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.AppIdAuthInfo;
import com.huawei.hwmsdk.model.result.AuthCodeAuthInfo;
import com.huawei.hwmsdk.model.result.BindWechatInfo;
import com.huawei.hwmsdk.model.result.CheckSliderInfo;
import com.huawei.hwmsdk.model.result.LoginInfoPrivate;
import com.huawei.hwmsdk.model.result.MiddleTokenAuthInfo;
import com.huawei.hwmsdk.model.result.RegisterAuthInfo;
import com.huawei.hwmsdk.model.result.RegisterVerifyInfo;
import com.huawei.hwmsdk.model.result.RequestSliderInfo;
import com.huawei.hwmsdk.model.result.SSOAuthInfo;
import com.huawei.hwmsdk.model.result.UsgTokenAuthInfo;
import com.huawei.hwmsdk.model.result.VerifyCodeAuthInfo;
import com.huawei.hwmsdk.model.result.WechatAuthInfo;

public class IHwmPrivateLogin {
    private static final IHwmPrivateLogin INSTANCE = new IHwmPrivateLogin();

    public static IHwmPrivateLogin getInstance() {
        return INSTANCE;
    }

    public native void setPrivateLoginNotifyCallback(long callback);

    public native void setPrivateLoginResultCallback(long callback);

    public native int loginPrivate(LoginInfoPrivate infoPrivate);

    public native int loginByAccount(AccountAuthInfo authInfo);

    public native int loginByWechat(WechatAuthInfo authInfo);

    public native int bindAccountByWeChat(BindWechatInfo wechatInfo);

    /**
     * requestSlider and checkSlider each take their own info object; the declarations do not
     * enforce calling one before the other.
     */
    public native int requestSlider(RequestSliderInfo sliderInfo);

    public native int checkSlider(CheckSliderInfo checkSliderInfo);

    public native int loginByAuthCode(AuthCodeAuthInfo authInfo);

    /**
     * Takes the same AppIdAuthInfo type as IHwmLogin.loginByAppId but calls a different native
     * method.
     */
    public native int loginByAppIdPrivate(AppIdAuthInfo authInfo);

    /**
     * sendReqVerifyCode, checkVerifyCode and loginByVerifyCode are separate native calls; nothing
     * here ties them into an order or shares state between them.
     */
    public native int sendReqVerifyCode(ReqVerifyCodeParam param);

    public native int checkVerifyCode(CheckVerifyCodeParam param);

    public native int loginByVerifyCode(VerifyCodeAuthInfo verifyCodeAuthInfo);

    public native int registerCorp(RegisterCorpParam registerCorpParam);

    /**
     * Registration has its own verification-code request, separate from sendReqVerifyCode above,
     * and it takes a different parameter type.
     */
    public native int registerRequestVerifyCode(RegisterVerifyInfo registerVerifyInfo);

    public native int userRegisterPreVerify(PreVerifyParam preVerifyParam);

    public native int userRegister(UserRegParam userRegParam);

    public native int loginByRegister(RegisterAuthInfo registerAuthInfo);

    public native int loginBySSO(SSOAuthInfo ssoAuthInfo);

    public native int cancelCorp(String corpCode);

    public native int getSSOAuthorizeUrl(String corpCode);

    public native int removeDeviceBinding();

    /**
     * Both refresh calls take no arguments, so whatever they refresh is held on the native side
     * rather than passed in from Java.
     */
    public native int refreshMiddleGroundToken();

    public native int refreshAccessToken();

    public native int loginByMiddleToken(MiddleTokenAuthInfo authInfo);

    public native int loginByUsgToken(UsgTokenAuthInfo authInfo);

    public native int resetPassword(ResetPasswordParam resetPasswordParam);

    /**
     * Unlike the other operations here, this one returns void, so the call hands no result back to
     * the caller.
     */
    public native void changeRegisterPwd(RegisterPwdParam registerPwdParam);

    public native String getConfigInfo();

    /**
     * Returns the private login state as a String, separate from IHwmLogin.getLoginStateInfo.
     */
    public native String getLoginPrivateStateInfo();
}
