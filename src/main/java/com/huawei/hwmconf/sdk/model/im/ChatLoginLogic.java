/*
 * Keeps the IM client's session in step with the latest credentials and retries failed logins on a
 * timer. loginInfoChanged compares the stored and new IMLoginInfo through isCanLogin and picks one
 * of five outcomes: logout, login, token refresh, full relogin or nothing. login builds the server
 * and user descriptors and hands them to the HwMClient singleton along with the constructor's
 * callback. Error callbacks arm a one-shot timer that logs out and logs in again after a delay,
 * and success callbacks cancel it. mLoginInfo and mReLoginTimer are shared between these callers,
 * and the timer is guarded by the object's monitor.
 */
package com.huawei.hwmconf.sdk.model.im;

import android.os.Build;
import android.text.TextUtils;

import com.huawei.cloudlink.tup.TupHelper;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmfoundation.utils.LanguageUtil;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.imsdk.HwMClient;
import com.huawei.imsdk.HwMLoginCallBack;
import com.huawei.imsdk.HwMServerInfo;
import com.huawei.imsdk.HwMUserInfo;

import java.util.Timer;
import java.util.TimerTask;

public class ChatLoginLogic {

    static final String TAG = ChatLoginLogic.class.getSimpleName();
    /**
     * Delay in seconds before a retry after a login error; startReLoginTimer multiplies it by
     * 1000, so 15 becomes 15000 ms.
     */
    private static final int RE_LOGIN_TIMEOUT = 15;
    /**
     * Seconds given to the client as its resend wait, converted to 150000 ms in login.
     */
    private static final int RE_SEND_TIMEOUT = 150;

    /**
     * Last info passed to loginInfoChanged; the retry timer and startReLogin read it again, and
     * only clearLoginInfo sets it back to null.
     */
    IMLoginInfo mLoginInfo;
    /**
     * Holds at most one pending retry timer; it is replaced or cancelled only inside the
     * synchronized start and stop methods, and volatile makes the latest reference visible across
     * threads.
     */
    private volatile Timer mReLoginTimer = null;
    /**
     * Sent with the next login only; changing it does not touch a session that is already open.
     */
    private String mDisplayName = "";
    private HwMLoginCallBack mLoginCallBack;

    public ChatLoginLogic(HwMLoginCallBack loginCallBack) {
        mLoginCallBack = loginCallBack;
    }

    public void setDisplayName(String displayName) {
        // A null name is ignored, so the last non-null name is kept.
        if (displayName != null && !displayName.equals(mDisplayName)) {
            mDisplayName = displayName;
        }
    }

    /**
     * The stored info is replaced before deciding, so any later retry or startReLogin uses the new
     * info.
     */
    public void loginInfoChanged(final IMLoginInfo loginInfo) {
        HCLog.i(TAG, " loginInfoChanged: " + buildLoginInfo(loginInfo));
        IMLoginInfo oldLoginInfo = mLoginInfo;
        mLoginInfo = loginInfo;
        // The two flags choose the branch: true to false logs out, false to true logs in, true to
        // true compares details, and false to false does nothing.
        boolean isOldCanLogin = isCanLogin(oldLoginInfo);
        boolean isNewCanLogin = isCanLogin(loginInfo);
        HCLog.i(TAG, " loginInfoChanged oldCanLogin: " + isOldCanLogin
                + " newCanLogin: " + isNewCanLogin);
        if (isOldCanLogin && !isNewCanLogin) {
            HCLog.i(TAG, " logout ");
            stopReLoginTimer();
            logout();
        } else if (!isOldCanLogin && isNewCanLogin) {
            stopReLoginTimer();
            login(loginInfo);
        } else if (isOldCanLogin && isNewCanLogin) {
            HCLog.i(TAG, " login status: " + HwMClient.getInstance().currentLoginStatus());
            // In login status 3 or 6 the session is kept and only the token is refreshed when possible
            if (HwMClient.getInstance().currentLoginStatus() == 3
                    || HwMClient.getInstance().currentLoginStatus() == 6) {
                stopReLoginTimer();
                // A changed account, MAA URI or gray flag needs a new session; a change of token
                // alone is applied in place through refreshLoginToken.
                if (isNeedReLogin(oldLoginInfo, loginInfo)) {
                    HCLog.i(TAG, " mma or account is changed. need relogin ");
                    logout();
                    login(loginInfo);
                } else {
                    HCLog.i(TAG, " no need relogin refrash token ");
                    HwMClient.getInstance().refreshLoginToken(loginInfo.getToken());
                }
            } else {
                // In any other status every difference, the token included, forces logout and
                // login; identical info leaves the client alone and also leaves a running retry
                // timer armed.
                if (!isSameLoginInfo(oldLoginInfo, loginInfo)) {
                    HCLog.i(TAG, " login info is not same need relogin ");
                    stopReLoginTimer();
                    logout();
                    login(loginInfo);
                } else {
                    HCLog.i(TAG, " login info is same ");
                }
            }
        } else {
            HCLog.w(TAG, " old and new info not support login, do nothing.");
        }
    }

    /**
     * IMManager calls this for both initial login errors and relogin failures; any other code
     * schedules a retry in 15 seconds on the main thread, replacing a pending one.
     */
    public void onLoginError(final int errorCode, final String errorDesc) {
        HCLog.i(TAG, " onLoginError errorId: " + errorCode + " desc: " + errorDesc);
        // These error codes are not retried
        if (errorCode == 1102 || errorCode == 1110) {
            return;
        }
        HwmContext.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                startReLoginTimer(RE_LOGIN_TIMEOUT);
            }
        });
    }

    /**
     * Cancels a pending retry on the main thread, the same thread on which onLoginError arms it.
     */
    public void onReLoginSuccess() {
        HwmContext.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                stopReLoginTimer();
            }
        });
    }

    public void onLoginSuccess() {
        HwmContext.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                stopReLoginTimer();
            }
        });
    }

    /**
     * Returns an empty string when no info is stored; otherwise it returns whatever the stored
     * info holds.
     */
    public String getAccount() {
        if (mLoginInfo != null) {
            return mLoginInfo.getAccount();
        }
        return "";
    }

    /**
     * Forces a fresh session with the stored info; if that info is incomplete, the only effect is
     * that the pending retry is cancelled.
     */
    public void startReLogin() {
        HCLog.i(TAG, " startReLogin ");
        HwmContext.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                stopReLoginTimer();
                if (isCanLogin(mLoginInfo)) {
                    logout();
                    login(mLoginInfo);
                }
            }
        });
    }

    /**
     * Logs out even when no session exists. The work is posted, so mLoginInfo is still set right
     * after this returns; once it is cleared, retries and startReLogin find nothing to log in
     * with.
     */
    public void clearLoginInfo() {
        HCLog.i(TAG, " clearLoginInfo ");
        HwmContext.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                stopReLoginTimer();
                logout();
                mLoginInfo = null;
            }
        });
    }

    final void login(IMLoginInfo imLoginInfo) {
        HCLog.i(TAG, " start login ");
        // The MAA URI must look like host:port. A value with no colon gives one element and login
        // stops with an error log, and for "h:1:2" only "h" and "1" are used. The port text goes
        // through StringUtil.stringToInt with 27443 as its second argument.
        String[] serverInfo = imLoginInfo.getMaaUri().split(":");
        if (serverInfo == null || serverInfo.length < 2) {
            HCLog.e(TAG, " login error mma is not valid ");
            return;
        }
        String host = serverInfo[0];
        int port = StringUtil.stringToInt(serverInfo[1], 27443);
        HwMServerInfo hwMServerInfo = new HwMServerInfo(host, port, "");
        // Gray users get a fixed SNI server name, and everyone else gets an empty one.
        hwMServerInfo.setSniServerName(imLoginInfo.isGrayUser() ? "im.welink.huaweicloud.com" : "");
        // The device ID sent is the SHA-256 helper's output over the Android ID bytes, not the raw
        // ID.
        String deviceId = FileUtil.encryptSHA256(DeviceUtil
                .getAndroidId(TupHelper.getInstance().getApp()).getBytes());
        String type = "2";
        String lang = LanguageUtil.getSelectedLanguage(TupHelper.getInstance().getApp())
                .toLowerCase();
        String deviceModel = Build.MODEL;
        String account = imLoginInfo.getAccount();
        String token = imLoginInfo.getToken();
        // 3 for tablets, 1 for phones
        byte deviceType = (byte) (LayoutUtil.isTablet(Utils.getApp()) ? 3 : 1);
        HwMUserInfo hwMUserInfo = new HwMUserInfo(account, mDisplayName, token, type,
                deviceId, lang, deviceModel, deviceType);
        // The resend wait is set on the shared client before each login. The login itself has a
        // 10000 ms timeout, and its result arrives through mLoginCallBack.
        HwMClient.getInstance().hwMSetWaitResendTime(RE_SEND_TIMEOUT * 1000);
        HwMClient.getInstance().hwMLoginMsgServer(hwMServerInfo, hwMUserInfo,
                10000L, mLoginCallBack);
    }

    final void logout() {
        HCLog.i(TAG, " start logout ");
        HwMClient.getInstance().hwMLogoutMsgServer();
    }

    /**
     * Info is usable only when it is non-null and the account, MAA URI and token are all
     * non-empty; the gray flag is not checked.
     */
    final boolean isCanLogin(IMLoginInfo imLoginInfo) {
        return imLoginInfo != null
                && !TextUtils.isEmpty(imLoginInfo.getAccount())
                && !TextUtils.isEmpty(imLoginInfo.getMaaUri())
                && !TextUtils.isEmpty(imLoginInfo.getToken());
    }

    /**
     * Account and token pass through StringUtil.formatString before logging, while the MAA URI is
     * logged as it is.
     */
    private String buildLoginInfo(IMLoginInfo loginInfo) {
        if (loginInfo == null) {
            return " imLoginInfo is null ";
        }
        return " account: " + StringUtil.formatString(loginInfo.getAccount())
                + " token: " + StringUtil.formatString(loginInfo.getToken())
                + " maaUri: " + loginInfo.getMaaUri();
    }

    /**
     * Callers pass only info that passed isCanLogin, so these getters return non-empty strings.
     * The token is not compared, so a change of token alone yields false.
     */
    private boolean isNeedReLogin(IMLoginInfo oldInfo, IMLoginInfo newInfo) {
        return !oldInfo.getAccount().equals(newInfo.getAccount())
                || !oldInfo.getMaaUri().equals(newInfo.getMaaUri())
                || oldInfo.isGrayUser() != newInfo.isGrayUser();
    }

    /**
     * Same fields as isNeedReLogin plus the token; for example, the same account and URI with a
     * new token returns false, which triggers a relogin in the other-status branch.
     */
    private boolean isSameLoginInfo(IMLoginInfo oldInfo, IMLoginInfo newInfo) {
        return oldInfo.getAccount().equals(newInfo.getAccount())
                && oldInfo.getMaaUri().equals(newInfo.getMaaUri())
                && oldInfo.getToken().equals(newInfo.getToken())
                && oldInfo.isGrayUser() == newInfo.isGrayUser();
    }

    /**
     * purge then cancel drops the queued task and ends the timer thread. A task that has already
     * posted to the main thread is not stopped by this.
     */
    private synchronized void stopReLoginTimer() {
        HCLog.i(TAG, " enter stopReLoginTimer ");
        if (mReLoginTimer != null) {
            mReLoginTimer.purge();
            mReLoginTimer.cancel();
            mReLoginTimer = null;
        }
    }

    /**
     * Stopping the previous timer first keeps at most one retry pending; the nested synchronized
     * call re-enters the same monitor.
     */
    private synchronized void startReLoginTimer(int timeOut) {
        HCLog.i(TAG, " startReLoginTimer ");
        stopReLoginTimer();
        mReLoginTimer = new Timer("im_chat_relogin_timer");
        mReLoginTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer thread only hands off to the main thread. mLoginInfo is read when the
                // task runs, so info that was changed or cleared in the meantime decides what
                // happens.
                HwmContext.getInstance().runOnMainThread(() -> {
                    HCLog.i(TAG, " relogin delayed ");
                    if (isCanLogin(mLoginInfo)) {
                        logout();
                        login(mLoginInfo);
                    }
                });
            }
        }, timeOut * 1000);
    }

}
