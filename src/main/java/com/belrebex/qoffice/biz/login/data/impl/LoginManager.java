/*
 * Implements the account and login operations against several protocol clients: BAAS login for
 * passwords and check codes, IM login for sessions and guard devices, web status for the paired
 * web session, and the enterprise and storage clients for account administration. Blocking calls
 * are wrapped in RxJava Observable or Completable sources. Their bodies run only when the
 * inherited isThereInternetConnection, given the emitter, returns true. A zero result code becomes
 * success and any other code becomes an AceException. Asynchronous clients report through callback
 * objects whose results pass FrameworkUtils.handleLoginCode before being posted onward. Successful
 * logins write session state into AccountManager, and the web-status methods share preference keys
 * that isWebLogin and isWebNotify read back.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import android.os.Build;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.utils.TwoContainer;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.Freeza;
import com.belrebex.component.util.Handlers;
import com.belrebex.core.eventbus.EventWebLogin;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.FrameworkUtils;
import com.belrebex.protocol.accountleft.AccountLeftClient;
import com.belrebex.protocol.accountleft.GetUserLeftCountCallback;
import com.belrebex.protocol.baaslogin.BAASLoginClient;
import com.belrebex.protocol.baaslogin.BaasLoginReq;
import com.belrebex.protocol.baaslogin.BaasLoginRsp;
import com.belrebex.protocol.entsrv.EntAdminResult;
import com.belrebex.protocol.entsrv.EntSrvClient;
import com.belrebex.protocol.hwiamauthlogin.HWIAMLoginCenterClient;
import com.belrebex.protocol.hwiamauthlogin.VerifyCallback;
import com.belrebex.protocol.imlogin.DelGuardDeviceCallback;
import com.belrebex.protocol.imlogin.GetGuardDeviceCallback;
import com.belrebex.protocol.imlogin.GuardDevice;
import com.belrebex.protocol.imlogin.IMLoginClient;
import com.belrebex.protocol.imlogin.LoginStruct;
import com.belrebex.protocol.imlogin.ScanTwoDimensionCodeCallback;
import com.belrebex.protocol.imlogin.TwoDimensionCodeConfirmCallback;
import com.belrebex.protocol.userstoragecenter.UserStorageCenterClient;
import com.belrebex.protocol.webstatus.GetNotifyCallback;
import com.belrebex.protocol.webstatus.KickOutCallback;
import com.belrebex.protocol.webstatus.SetNotifyCallback;
import com.belrebex.protocol.webstatus.WebStatusClient;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.login.data.ILoginManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.EventLogout;
import com.belrebex.uban.Constants;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Declares no fields of its own; every method reaches the clients and AccountManager through their
 * static accessors, so all state lives in those singletons and in SharePrefsManager.
 */
public class LoginManager extends BaseManager implements ILoginManager {

    @Override
    public Observable<TwoContainer<Boolean, String>> login(final String account, final String password) {
        // The blocking work runs on subscription, on whatever scheduler the caller picks, because
        // no scheduler is applied here, unlike getAuthCode and the EntSrv methods after it.
        return Observable.create(e -> {
            // When the inherited check returns false, this body sends no signal of its own.
            if (isThereInternetConnection(e)) {
                BaasLoginReq baasLoginReq = new BaasLoginReq();
                baasLoginReq.setAccount(account);
                baasLoginReq.setPassword(password);
                baasLoginReq.setAppVersion("1.3.8");
                baasLoginReq.setDeviceId(CommonUtils.getImei(ApplicationContext.getInstance()));
                baasLoginReq.setModel(android.os.Build.MODEL);
                baasLoginReq.setOs("android");
                BaasLoginRsp baasLoginRsp = new BaasLoginRsp();
                MutableString errStr = new MutableString();

                // Step one of two: the password login fills baasLoginRsp with the uid and tokens
                // the IM login needs, and a nonzero code ends the stream with the server's text
                // from errStr.
                int resultCode = BAASLoginClient.get().passwordLogin(baasLoginReq, baasLoginRsp, errStr, 10000, false);
                if (resultCode == 0) {
                    LoginStruct loginStruct = new LoginStruct();
                    // Step two opens the IM session with the BAAS uid and login token, filling
                    // loginStruct. A failure here is reported with its code only, and nothing has
                    // been written to AccountManager yet, so stored state stays as it was.
                    int loginCode = IMLoginClient.get().uidTokenLogin(baasLoginRsp.getUid(), baasLoginRsp.getLoginToken(), "1.3.8", Constants.APP_TYPE, -1,
                            AppCommonUtils.getGuardDevice(YbApplication.getInstance()), loginStruct, 10000, false);
                    if (loginCode == 0) {
                        // Runs before the AccountManager writes below, so ServiceManager is
                        // recycled before the new account's tokens and session are stored.
                        ServiceManager.getInstance().recycle();
                        //保存登录令牌
                        AccountManager.getInstance().firstHandleLogin(account, baasLoginRsp.getUid(), baasLoginRsp.getMobile(),
                                baasLoginRsp.getLoginToken(), baasLoginRsp.getBusinessToken());
                        // Called after firstHandleLogin has saved the tokens; the SSO token stored
                        // next as the JWT is what refreshJwt and getHwTicket read later.
                        AccountManager.getInstance().handleLogin(loginStruct);
                        AccountManager.getInstance().setJwt(baasLoginRsp.getSsoToken());
                        AccountManager.getInstance().setMainAccount(baasLoginRsp.getMainAccount());
                        // Emits one pair, whether the server marks this as a first login and
                        // whatever text passwordLogin left in errStr even on success, then
                        // completes.
                        e.onNext(TwoContainer.zip(loginStruct.getIsFirstLogin(), errStr.get()));
                        e.onComplete();
                    } else {
                        e.onError(new AceException(loginCode));
                    }
                } else {
                    e.onError(new AceException(resultCode, errStr.get()));
                }
            }
        });
    }

    @Override
    public Observable<Boolean> codeLogin(String account, String checkCode) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                MutableString uid = new MutableString();
                MutableString mobile = new MutableString();
                MutableString loginToken = new MutableString();
                MutableString businessToken = new MutableString();
                MutableString errorMsg = new MutableString();
                // Follows the same two-step BAAS-then-IM flow as login, but BAAS results come back
                // through separate MutableString outputs. The BAAS call passes
                // getCurrentGuardDevice, while the IM call below uses getGuardDevice.
                int resultCode = BAASLoginClient.get().checkcodeLogin(account, checkCode, "1.3.8", AppCommonUtils.getCurrentGuardDevice(YbApplication.getInstance()), uid, loginToken, businessToken, mobile, errorMsg, 10000, false);
                if (resultCode == 0) {
                    LoginStruct loginStruct = new LoginStruct();
                    int loginCode = IMLoginClient.get().uidTokenLogin(uid.get(), loginToken.get(), "1.3.8", Constants.APP_TYPE, -1, AppCommonUtils.getGuardDevice(YbApplication.getInstance()), loginStruct, 10000, false);
                    if (loginCode == 0) {
                        ServiceManager.getInstance().recycle();
                        //保存登录令牌
                        AccountManager.getInstance().firstHandleLogin(account, uid.get(), mobile.get(), loginToken.get(), businessToken.get());
                        //保存登录信息
                        AccountManager.getInstance().handleLogin(loginStruct);
                        // Unlike password login, no JWT is set on this path, and the main account
                        // is the typed account rather than a value from the server.
                        AccountManager.getInstance().setMainAccount(account);
                        // Emits only the first-login flag; no server text is passed on.
                        e.onNext(loginStruct.getIsFirstLogin());
                        e.onComplete();
                    } else {
                        e.onError(new AceException(loginCode));
                    }
                } else {
                    e.onError(new AceException(resultCode, errorMsg.get()));
                }
            }
        });
    }


    @Override
    public Observable<String> getCheckCode(String account) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                MutableString checkCode = new MutableString();
                MutableString errMsg = new MutableString();
                // On success the code text filled into checkCode is emitted as the single item.
                int resultCode = BAASLoginClient.get().getCheckCode(account, "1.3.8", checkCode, errMsg, 10000, false);
                if (resultCode == 0) {
                    e.onNext(checkCode.get());
                    e.onComplete();
                } else {
                    e.onError(new AceException(resultCode, errMsg.get()));
                }
            }
        });
    }

    @Override
    public Observable<String> sendVoiceCode(String account) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                MutableString result = new MutableString();
                MutableString errMsg = new MutableString();
                MutableInteger relayTime = new MutableInteger();
                // Only result is emitted on success; errMsg supplies the error text on failure.
                int resultCode = BAASLoginClient.get().sendVoiceCode(account, "1.3.8", result, relayTime, errMsg, 10000, false);
                if (resultCode == 0) {
                    e.onNext(result.get());
                    e.onComplete();
                } else {
                    e.onError(new AceException(resultCode, errMsg.get()));
                }
            }
        });
    }

    @Override
    public Observable<String> getRegisterCode(String account) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                MutableString result = new MutableString();
                // This call has no separate error output, so on failure the same result buffer is
                // read as the AceException message.
                int resultCode = BAASLoginClient.get().getRegisterCode(account, "1.3.8", result, 10000, false);
                if (resultCode == 0) {
                    e.onNext(result.get());
                    e.onComplete();
                } else {
                    e.onError(new AceException(resultCode, result.get()));
                }
            }
        });
    }

    @Override
    public void refreshJwt() {
        // A missing timestamp defaults to 0, so the first call after the key is absent always
        // passes the age test below.
        long now = SharePrefsManager.getInstance().getLong("jwt_timestamp", 0);
        long nowTime = AccountManager.getInstance().getNowTime();
        // Verifies at most once per window. 24 * 3600 * 1000 is 86,400,000, one day if getNowTime
        // counts milliseconds. With a stored 1,000, a nowTime of 86,401,001 gives 86,400,001 and
        // triggers a check, while 86,401,000 gives exactly 86,400,000 and does not.
        if (nowTime - now > 24 * 3600 * 1000) {
            String jwt = AccountManager.getInstance().getJwt();
            // With no JWT stored nothing is verified and the timestamp stays old, so every later
            // call repeats the age test until a JWT appears.
            if (!TextUtils.isEmpty(jwt)) {
                HWIAMLoginCenterClient.get().async_verify(jwt, new VerifyCallback() {
                    @Override
                    protected void process(int resultCode, boolean isValid) {
                        // A nonzero resultCode changes nothing and leaves the old timestamp, so
                        // the next refreshJwt call tries again; only a successful reply decides
                        // between renewal and logout.
                        if (resultCode == 0) {
                            if (isValid) {
                                // Stores the nowTime captured before the async call, not the time
                                // of the reply, so the next window starts from when the check
                                // began.
                                SharePrefsManager.getInstance().putLong("jwt_timestamp", nowTime);
                            } else {
                                // An invalid JWT ends the session: logout(false) runs first, then
                                // an EventLogout carrying the message is posted on the default
                                // EventBus.
                                AccountManager.getInstance().logout(false);
                                EventLogout eventLogout = new EventLogout();
                                eventLogout.errorMsg = "统一认证已过期，请重新登录";
                                EventBus.getDefault().post(eventLogout);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public Observable<String> getHwTicket() {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                String jwt = AccountManager.getInstance().getJwt();
                MutableString yyTicket = new MutableString();
                // Exchanges the stored JWT for an encrypted ticket. Unlike refreshJwt, no
                // emptiness check is made before the call, and any nonzero code becomes an
                // AceException with no message.
                int resultCode = HWIAMLoginCenterClient.get().getEncryptedString(jwt, yyTicket);
                if (resultCode == 0) {
                    e.onNext(yyTicket.get());
                    e.onComplete();
                } else {
                    e.onError(new AceException(resultCode));
                }
            }
        });
    }

    @Override
    public void getConfirmToken(String qrcode, String netloc, final ApiCallback<String> callback) {
        // The confirm token delivered here matches the confirmToken parameter of confirmNetLogin,
        // which takes the same qrcode.
        IMLoginClient.get().async_scanTwoDimensionCode(qrcode, netloc, new ScanTwoDimensionCodeCallback() {
            @Override
            protected void process(final int resultCode, String confirmToken) {
                // The token is delivered only when handleLoginCode returns true; other outcomes
                // are left to that helper, which receives the same callback.
                if (FrameworkUtils.handleLoginCode(resultCode, callback)) {
                    // Delivery moves onto the Freeza handler, and the callback is null-checked
                    // there, so a null callback is allowed.
                    Freeza.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onDataReceived(confirmToken);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void confirmNetLogin(String qrcode, String confirmToken, final ApiCallback<Void> callback) {
        // Confirms the scanned login with the qrcode, the token from getConfirmToken and this
        // app's type; success is signalled with a null payload.
        IMLoginClient.get().async_twoDimensionCodeConfirm(qrcode, confirmToken, Constants.APP_TYPE, new TwoDimensionCodeConfirmCallback() {
            @Override
            protected void process(int resultCode) {
                if (FrameworkUtils.handleLoginCode(resultCode, callback)) {
                    Freeza.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onDataReceived(null);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Emits whether the confirmation was sent, even when it was not, so callers must check it themselves.
     */
    @Override
    public Observable confirmWebLogin(boolean isPass) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                // Runs a synchronous confirmation for the current login id, and the boolean
                // returned becomes the single emitted item.
                boolean resultCode = WebStatusClient.get().confirmWebLogin(AccountUtils.getInstance().getLoginId(), isPass);
                e.onNext(resultCode);
                e.onComplete();
            }
        });
    }

    @Override
    public void getGuardDevice(final ApiCallback<ArrayList<GuardDevice>> callback) {
        // Hands the guard-device list to the callback as received, after the same handleLoginCode
        // gate and Freeza-handler hop used by getConfirmToken.
        IMLoginClient.get().async_getGuardDevice(Constants.APP_TYPE, new GetGuardDeviceCallback() {
            @Override
            protected void process(final int resultCode, final ArrayList<GuardDevice> guardDevices) {
                if (FrameworkUtils.handleLoginCode(resultCode, callback)) {
                    Freeza.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onDataReceived(guardDevices);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void deleteGuardDevice(String guardId, final ApiCallback<Void> callback) {
        // Removes one guard device by id through the same gate and null-safe delivery; the
        // callback gets null on success.
        IMLoginClient.get().async_delGuardDevice(Constants.APP_TYPE, guardId, new DelGuardDeviceCallback() {
            @Override
            protected void process(final int resultCode) {
                if (FrameworkUtils.handleLoginCode(resultCode, callback)) {
                    Freeza.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onDataReceived(null);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void getWebLogin() {
        // Refreshes the cached web-session state; the two preference keys written here are what
        // isWebLogin and isWebNotify return later.
        WebStatusClient.get().async_getNotify(new GetNotifyCallback() {
            @Override
            protected void process(int resultCode, boolean isNotify) {
                EventWebLogin eventWebLogin = new EventWebLogin();
                // Any nonzero code counts as not logged in. The notify flag is written only on
                // success, so after a failure isWebNotify still returns the last successful value.
                if (resultCode == 0) {
                    eventWebLogin.isLogin = true;
                    SharePrefsManager.getInstance().putBoolean("webstatus_islogin", true);
                    SharePrefsManager.getInstance().putBoolean("webstatus_isnotify", isNotify);
                } else {
                    eventWebLogin.isLogin = false;
                    SharePrefsManager.getInstance().putBoolean("webstatus_islogin", false);
                }
                // The event is posted in both branches, from the callback's own thread, since no
                // handler hop is made here.
                EventBus.getDefault().post(eventWebLogin);
            }
        });
    }

    @Override
    public void kickoutWebLogin(final ApiCallback<Void> callback) {
        WebStatusClient.get().async_kickOut(new KickOutCallback() {
            @Override
            protected void process(int resultCode) {
                // Unlike the guard-device methods, this invokes the callback without a null check,
                // so a non-null callback is required.
                if (FrameworkUtils.handleLoginCode(resultCode, callback)) {
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            // Clears the cached login flag and posts the event before telling the
                            // caller, so isWebLogin already returns false when onDataReceived
                            // runs.
                            EventWebLogin eventWebLogin = new EventWebLogin();
                            eventWebLogin.isLogin = false;
                            SharePrefsManager.getInstance().putBoolean("webstatus_islogin", false);
                            EventBus.getDefault().post(eventWebLogin);
                            callback.onDataReceived(null);
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean isWebNotify() {
        return SharePrefsManager.getInstance().getBoolean("webstatus_isnotify", false);
    }

    @Override
    public boolean isWebLogin() {
        return SharePrefsManager.getInstance().getBoolean("webstatus_islogin", false);
    }

    @Override
    public void setNotify(boolean isNotify, final ApiCallback<Void> callback) {
        WebStatusClient.get().async_setNotify(isNotify, new SetNotifyCallback() {
            @Override
            protected void process(int resultCode) {
                if (FrameworkUtils.handleLoginCode(resultCode, callback)) {
                    // The preference is written on the callback's thread before the post, so
                    // isWebNotify returns the new value even before the caller hears of success.
                    // The callback must be non-null.
                    SharePrefsManager.getInstance().putBoolean("webstatus_isnotify", isNotify);
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDataReceived(null);
                        }
                    });
                }
            }
        });
    }


    @Override
    public void getLeftSms(ApiCallback<Pair<Integer, Integer>> callback) {
        // Remaining minutes and SMS count are handed over as a Pair in that order; a reply of 30
        // and 5 arrives as first 30, second 5.
        AccountLeftClient.get().async_getUserLeftCount(new GetUserLeftCountCallback() {
            @Override
            protected void process(int result, int mins, int smsCount) {
                Handlers.postMain(() -> {
                    // The result is checked after the hop to main; on a nonzero result the
                    // callback is never called, so callers receive no failure signal.
                    if (result == 0) {
                        callback.onDataReceived(new Pair<>(mins, smsCount));
                    }
                });
            }
        });
    }

    @Override
    public Completable firstSelectOrg(long orgId) {
        // Completion follows setUidOrg directly with no result code checked. This source alone
        // subscribes on the task scheduler.
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                UserStorageCenterClient.get().setUidOrg(orgId);
                e.onComplete();
            }
        }).subscribeOn(TransformUtils.getTaskScheduler());
    }

    @Override
    public Observable<Object> getAuthCode(String loginName, int type, int channel) {
        // Success is signalled by one placeholder Object, and failures carry the server text from
        // entAdminResult. TransformUtils.schedule() is composed onto this method, the three EntSrv
        // methods after it and checkPassword, unlike the login methods.
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                EntAdminResult entAdminResult = new EntAdminResult();
                int resultCode = EntSrvClient.get().sendAuthCode(loginName, type, channel, entAdminResult);
                if (resultCode == 0) {
                    e.onNext(new Object());
                    e.onComplete();
                } else {
                    e.onError(new AceException(resultCode, entAdminResult.getMessage()));
                }
            }
        }).compose(TransformUtils.schedule());
    }

    @Override
    public Observable cancelUser(String loginName, String authCode) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                EntAdminResult entAdminResult = new EntAdminResult();
                // Submits account cancellation with the given auth code, using the same
                // placeholder item and error mapping as getAuthCode.
                int resultCode = EntSrvClient.get().cancelUser(loginName, authCode, entAdminResult);
                if (resultCode == 0) {
                    e.onNext(new Object());
                    e.onComplete();
                } else {
                    e.onError(new AceException(resultCode, entAdminResult.getMessage()));
                }
            }
        }).compose(TransformUtils.schedule());
    }

    @Override
    public Observable replaceMobile(String loginName, String oldAuthCode, String newAuthCode) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                EntAdminResult entAdminResult = new EntAdminResult();
                // Passes both auth codes in the order received; result handling matches
                // getAuthCode.
                int resultCode = EntSrvClient.get().replaceMobile(loginName, oldAuthCode, newAuthCode, entAdminResult);
                if (resultCode == 0) {
                    e.onNext(new Object());
                    e.onComplete();
                } else {
                    e.onError(new AceException(resultCode, entAdminResult.getMessage()));
                }
            }
        }).compose(TransformUtils.schedule());
    }

    @Override
    public Observable transferData(String oldMobile, String newMobile, String authCode) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                EntAdminResult entAdminResult = new EntAdminResult();
                // Calls migrationMobile with old mobile, new mobile and auth code in that order,
                // with the same result handling as getAuthCode.
                int resultCode = EntSrvClient.get().migrationMobile(oldMobile, newMobile, authCode, entAdminResult);
                if (resultCode == 0) {
                    e.onNext(new Object());
                    e.onComplete();
                } else {
                    e.onError(new AceException(resultCode, entAdminResult.getMessage()));
                }
            }
        }).compose(TransformUtils.schedule());
    }

    @Override
    public Observable checkPassword(String password) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                // Checks the password against the logged-in user's id, so a prior login is needed.
                // Any nonzero code yields the same fixed message rather than a server one.
                int resultCode = EntSrvClient.get().verifyPasswd(AccountManager.getInstance().getUserId(), password);
                if (resultCode == 0) {
                    e.onNext(new Object());
                    e.onComplete();
                } else {
                    e.onError(new AceException(resultCode, "密码错误 请重试"));
                }
            }
        }).compose(TransformUtils.schedule());
    }

    @Override
    public Completable verifyCheckCode(String account, String checkCode, com.belrebex.protocol.baaslogin.GuardDevice guardDevice) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                // Every failure code collapses to AceException(-1), so subscribers do not see the
                // server's actual code.
                int resultCode = BAASLoginClient.get().verifyLoginCheckCode(account, checkCode, guardDevice, 0);
                if (resultCode == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(-1));
                }
            }
        });
    }


    /**
     * The check code goes where checkcodeLogin and resetPwd send it, after the phone number.
     */
    @Override
    public Completable register(String account, String password, String checkCode, String name) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                MutableString errorMsg = new MutableString();
                int resultCode = BAASLoginClient.get().register(account, checkCode, name, password, errorMsg, 10 * 1000, false);
                if (resultCode == 0) {
                    e.onComplete();
                } else {
                    // Failure carries the server's errorMsg text together with the result code.
                    e.onError(new AceException(resultCode, errorMsg.get()));
                }
            }
        });
    }

    @Override
    public Completable resetPassword(String account, String checkCode, String newPassword) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                MutableString errMsg = new MutableString();
                // Authorises the reset with a check code rather than the old password and
                // identifies the device through getCurrentGuardDevice, as checkcodeLogin does.
                int resultCode = BAASLoginClient.get().resetPwd(account, checkCode, newPassword, "1.3.8", AppCommonUtils.getCurrentGuardDevice(YbApplication.getInstance()), errMsg, 10000, false);
                if (resultCode == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(resultCode, errMsg.get()));
                }
            }
        });
    }

    @Override
    public Completable modifyPassword(String account, String oldPassword, String newPassword) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                MutableString errMsg = new MutableString();
                // Has the same shape as resetPassword but is authorised by oldPassword; on success
                // nothing in AccountManager is updated.
                int resultCode = BAASLoginClient.get().changePwd(account, oldPassword, newPassword, "1.3.8", AppCommonUtils.getCurrentGuardDevice(YbApplication.getInstance()), errMsg, 10000, false);
                if (resultCode == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(resultCode, errMsg.get()));
                }
            }
        });
    }

}
