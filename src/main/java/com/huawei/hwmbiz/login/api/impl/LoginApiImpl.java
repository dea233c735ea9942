/*
 * Carries out private login and logout, token refresh and login-state handling. Each typed login
 * overload records its auth info in LoginStatusCache, wraps it in a LoginInfoPrivate with the
 * matching auth type, and passes it to one private login method. That method picks a platform
 * type, makes sure init has run, clears the logout flag and calls the native private login. init
 * registers, once, a callback that writes state changes into LoginInfoCache and flags an unsigned
 * privacy version, except while a logout is in progress. refreshToken blocks its caller while a
 * sub-thread picks a saved login record and logs in again with that record's refresh token as a
 * USG token.
 */
package com.huawei.hwmbiz.login.api.impl;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmbiz.eventbus.PrivacyState;
import com.huawei.hwmbiz.login.LoginCallbackWrapper;
import com.huawei.hwmbiz.login.LogoutCallbackWrapper;
import com.huawei.hwmbiz.login.api.LoginApiV2;
import com.huawei.hwmbiz.login.cache.LoginInfoCache;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmbiz.login.impl.LoginSettingImpl;
import com.huawei.hwmbiz.login.model.LoginRecord;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmfoundation.utils.network.NetworkUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.PrivateLoginNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.AuthTypePrivate;
import com.huawei.hwmsdk.enums.PlatformType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.AppIdAuthInfo;
import com.huawei.hwmsdk.model.result.AuthCodeAuthInfo;
import com.huawei.hwmsdk.model.result.LoginInfoPrivate;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;
import com.huawei.hwmsdk.model.result.MiddleTokenAuthInfo;
import com.huawei.hwmsdk.model.result.RegisterAuthInfo;
import com.huawei.hwmsdk.model.result.SSOAuthInfo;
import com.huawei.hwmsdk.model.result.UsgTokenAuthInfo;
import com.huawei.hwmsdk.model.result.VerifyCodeAuthInfo;
import com.huawei.hwmsdk.model.result.WechatAuthInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.annotations.NonNull;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoginApiImpl implements LoginApiV2 {

  private static final String TAG = "LoginApiImpl";

  /**
   * Monitor held for the whole of refreshTokenSubThread, so only one refresh at a time can reach
   * its wait.
   */
  private final Object tokenLock = new Object();
  /**
   * This is the object itself, so blocks synchronized on it share one monitor with the
   * synchronized init. The private login can call init while holding it because Java monitors are
   * reentrant.
   */
  private final Object instanceLock = this;

  private Application application;

  private boolean hasInited = false;

  public LoginApiImpl(Application application) {
    this.application = application;
  }

  /**
   * Static synchronized locks the class, not instanceLock. The object comes from ApiFactory for
   * this class and the application.
   */
  public static synchronized LoginApiV2 getInstance(Application instance) {
    return ApiFactory.getInstance().getApiInstance(LoginApiImpl.class, instance, true);
  }


  @Override
  public synchronized void init() {
    // Only the first call registers the state callback and sets the local IP. Later calls do
    // nothing, so the IP read on that first call is the one passed to the native network API.
    if (!hasInited) {
      hasInited = true;
      PrivateNativeSDK.getPrivateLoginApi().addPrivateLoginNotifyCallback(privateLoginNotifyCallback);
      PrivateNativeSDK.getPrivateNetworkApi().setLocalIp(NetworkUtils.getIpAddress(application));
    }
  }

  /**
   * Only takes effect after init registers it with the private login API.
   */
  private PrivateLoginNotifyCallback privateLoginNotifyCallback = new PrivateLoginNotifyCallback() {
    @Override
    public void onLoginPrivateStateInfoChanged(LoginPrivateStateInfo loginPrivateStateInfo) {
      if (loginPrivateStateInfo == null) {
        return;
      }
      HCLog.i(TAG, "onLoginPrivateStateInfoChanged ");
      synchronized (instanceLock) {
        // While a logout is in progress, state notifications are dropped so they cannot write
        // login info back into LoginInfoCache.
        if (!LoginStatusCache.isIsInLogout()) {
          LoginInfoCache.getInstance(application).updateLoginInfoV1(loginPrivateStateInfo);
          // The stored signed privacy version, read as "" when none has been saved.
          String privacyVersion = PreferenceUtils.read("mjet_preferences", "privacy_version", "", application);
          if (loginPrivateStateInfo != null && !TextUtils.isEmpty(loginPrivateStateInfo.getPrivacyVersion())) {
            HCLog.i(TAG, "latest privacy version:" + loginPrivateStateInfo.getPrivacyVersion());
            // Any difference counts, including when nothing is stored. For example, stored "" and
            // notified "2.0" differ, so "2.0" is saved as not signed and a sticky PrivacyState is
            // posted, which subscribers that register later still receive.
            if (!loginPrivateStateInfo.getPrivacyVersion().equals(privacyVersion)) {
              PreferenceUtils.asyncSave("mjet_preferences",
                      "privacy_not_sign_version", loginPrivateStateInfo.getPrivacyVersion(), application);
              EventBus.getDefault().postSticky(new PrivacyState());
            }
          }
        }
      }
    }
  };

  @Override
  public void login(AccountAuthInfo authInfo,SdkCallback<LoginPrivateResultInfo> sdkCallback) {
    // Every overload follows this pattern: record the auth info in LoginStatusCache, set the auth
    // type, attach the info, then hand off to the private login.
    LoginStatusCache.setLoginAccountInfo(authInfo);
    LoginInfoPrivate info = new LoginInfoPrivate();
    info.setAuthType(AuthTypePrivate.AUTH_ACCOUNT_PRIVATE);
    info.setAccountAuthInfo(authInfo);
    login(info,sdkCallback);
  }

  @Override
  public void login(AppIdAuthInfo authInfo,SdkCallback<LoginPrivateResultInfo> sdkCallback) {
    LoginStatusCache.setLoginAccountInfo(authInfo);
    LoginInfoPrivate info = new LoginInfoPrivate();
    info.setAuthType(AuthTypePrivate.AUTH_APPID_PRIVATE);
    info.setAppIdAuthInfo(authInfo);
    login(info,sdkCallback);
  }

  @Override
  public void login(AuthCodeAuthInfo authInfo, SdkCallback<LoginPrivateResultInfo> sdkCallback) {
    LoginStatusCache.setLoginAccountInfo(authInfo);
    LoginInfoPrivate info = new LoginInfoPrivate();
    info.setAuthType(AuthTypePrivate.AUTH_AUTHCODE_PRIVATE);
    info.setAuthCodeAuthInfo(authInfo);
    login(info,sdkCallback);
  }

  @Override
  public void login(RegisterAuthInfo authInfo,SdkCallback<LoginPrivateResultInfo> sdkCallback) {
    LoginStatusCache.setLoginAccountInfo(authInfo);
    LoginInfoPrivate info = new LoginInfoPrivate();
    info.setAuthType(AuthTypePrivate.AUTH_REGISTER_TOKEN_PRIVATE);
    info.setRegisterAuthInfo(authInfo);
    login(info,sdkCallback);
  }

  @Override
  public void login(UsgTokenAuthInfo authInfo,SdkCallback<LoginPrivateResultInfo> sdkCallback) {
    LoginStatusCache.setLoginAccountInfo(authInfo);
    LoginInfoPrivate info = new LoginInfoPrivate();
    info.setAuthType(AuthTypePrivate.AUTH_USG_TOKEN_PRIVATE);
    info.setUsgTokenAuthInfo(authInfo);
    login(info,sdkCallback);
  }

  @Override
  public void login(VerifyCodeAuthInfo authInfo,SdkCallback<LoginPrivateResultInfo> sdkCallback) {
    LoginStatusCache.setLoginAccountInfo(authInfo);
    LoginInfoPrivate info = new LoginInfoPrivate();
    info.setAuthType(AuthTypePrivate.AUTH_VERIFYCODE_PRIVATE);
    info.setVerifyCodeAuthInfo(authInfo);
    login(info,sdkCallback);
  }

  @Override
  public void login(MiddleTokenAuthInfo authInfo,SdkCallback<LoginPrivateResultInfo> sdkCallback) {
    LoginStatusCache.setLoginAccountInfo(authInfo);
    LoginInfoPrivate info = new LoginInfoPrivate();
    info.setAuthType(AuthTypePrivate.AUTH_MIDDLE_TOKEN_PRIVATE);
    info.setMiddleTokenAuthInfo(authInfo);
    login(info,sdkCallback);
  }

  @Override
  public void login(WechatAuthInfo authInfo,SdkCallback<LoginPrivateResultInfo> sdkCallback) {
    LoginStatusCache.setLoginAccountInfo(authInfo);
    LoginInfoPrivate info = new LoginInfoPrivate();
    info.setAuthType(AuthTypePrivate.AUTH_WECHAT_PRIVATE);
    info.setWeChatAuthInfo(authInfo);
    login(info,sdkCallback);
  }

  @Override
  public void login(SSOAuthInfo authInfo,SdkCallback<LoginPrivateResultInfo> sdkCallback) {
    LoginStatusCache.setLoginAccountInfo(authInfo);
    LoginInfoPrivate info = new LoginInfoPrivate();
    info.setAuthType(AuthTypePrivate.AUTH_SSO_PRIVATE);
    info.setSsoAuthInfo(authInfo);
    login(info,sdkCallback);
  }

  /**
   * The single path all typed logins share. It holds instanceLock so it cannot interleave with
   * logout or with the handling of a state notification.
   */
  private void login(LoginInfoPrivate info,SdkCallback<LoginPrivateResultInfo> sdkCallback) {
    HCLog.i(TAG, " login auth type: " + info.getAuthType());
    synchronized (instanceLock) {
      info.setPlatformType(getPlatformType(info.getAuthType()));
      HCLog.i(TAG, " login Platform : " + info.getPlatformType());
      if (info.getAppIdAuthInfo() != null) {
        HCLog.i(TAG, "login app id " + info.getAppIdAuthInfo().getThirdClientType());
      }
      // Makes sure the state callback is registered before the first native login starts.
      init();
      // Cleared before the native call so that state notifications from this login are applied,
      // not dropped.
      LoginStatusCache.setIsInLogout(false);
      // The result reaches sdkCallback through LoginCallbackWrapper, which is also given the
      // application.
      PrivateNativeSDK.getPrivateLoginApi().loginPrivate(info, new LoginCallbackWrapper(application,sdkCallback));
    }
  }

  /**
   * A TV terminal type of android_smart or android_box wins over the auth type. Otherwise
   * middle-token logins get their own tablet or phone platform, and every other login gets the
   * plain Android pad or phone platform. For example, a middle-token login on a tablet that is not
   * a TV gives the pad variant of the middle-token platforms.
   */
  private PlatformType getPlatformType(AuthTypePrivate authTypePrivate) {
    if ("android_smart".equals(TupConfig.getTvTerminalType()) || "android_box".equals(TupConfig.getTvTerminalType())) {
      return PlatformType.PLATFORM_HWMTV_HWMEETING;
    }
    if (authTypePrivate == AuthTypePrivate.AUTH_MIDDLE_TOKEN_PRIVATE) {
      return LayoutUtil.isTablet(application) ? PlatformType.PLATFORM_WELINK_ANDROID_PAD : PlatformType.PLATFORM_WELINK_ANDROID_PHONE;
    }
    return LayoutUtil.isTablet(application) ? PlatformType.PLATFORM_ANDROID_PAD : PlatformType.PLATFORM_ANDROID;
  }

  @Override
  public void logout(SdkCallback<Void> sdkCallback) {
    synchronized (instanceLock) {
      init();
      // Set before the native logout so that state notifications arriving during logout are
      // ignored. The recorded account info is also cleared.
      LoginStatusCache.setIsInLogout(true);
      LoginStatusCache.setLoginAccountInfo(null);
      NativeSDK.getLoginApi().logout(new LogoutCallbackWrapper(application,sdkCallback));
    }
  }

  /**
   * Returns the refresh result. The work runs on another thread and the calling thread waits for
   * it; the result callbacks run on the calling thread.
   */
  @Override
  @SuppressLint("RxjavaEmitterDetector")
  public boolean refreshToken() {

    // 在子线程中刷新Token，调用线程等待其结果

    final boolean[] success = new boolean[1];
    // Emits the sub-thread result once and then completes. Any thrown error leaves success at
    // false.
    Observable.create(emitter -> {
      emitter.onNext(refreshTokenSubThread());
      emitter.onComplete();
    })
        .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
        .blockingSubscribe(o -> {
          success[0] = (boolean) o;
        }, throwable -> {
          success[0] = false;
          HCLog.e(TAG, throwable.toString());
        });
    return success[0];
  }

  /**
   * Blocks the calling thread on tokenLock until the result callback notifies. The lock is
   * released during wait, so the callbacks can enter it. Each refresh waits for its own result.
   */
  private boolean refreshTokenSubThread() {
    // Holds tokenLock for the whole refresh, so a second caller waits here until the first one
    // returns.
    synchronized (tokenLock) {
      final boolean[] success = new boolean[1];
      final boolean[] done = new boolean[1];
      Observable.create(emitter -> {
        LoginSettingImpl.getInstance(application).queryAllLoginRecord()
            .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
            .subscribe(loginRecordList -> handleRefreshToken(loginRecordList, emitter),
                emitter::onError);
      })
          .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
          .subscribe(o -> {
            // Receives the single onNext that handleRefreshToken or its login callback sends. The
            // first value ends the wait; no onComplete ever arrives.
            success[0] = (boolean) o;
            synchronized (tokenLock) {
              done[0] = true;
              tokenLock.notifyAll();
            }
          }, throwable -> {
            success[0] = false;
            synchronized (tokenLock) {
              done[0] = true;
              tokenLock.notifyAll();
            }
            HCLog.e(TAG, throwable.toString());
          });
      try {
        // Loops on done so that a wakeup before the result arrives goes back to waiting.
        while (!done[0]) {
          tokenLock.wait();
        }
      } catch (InterruptedException e) {
        // If interrupted, the wait stops and whatever success holds is returned, which is false if
        // no result has arrived yet.
        HCLog.e(TAG, e.toString());
      }
      return success[0];
    }
  }

  /**
   * Picks the first record marked for auto login and otherwise the last record. For example, with
   * [A(auto false), B(auto true), C(auto false)] it picks B, and if none is marked it picks C. A
   * null or empty list gives false. The caller only sees what goes through the emitter, not the
   * returned Boolean.
   */
  private Boolean handleRefreshToken(@NonNull List<LoginRecord> list, ObservableEmitter<Object> emitter) {
    LoginRecord loginRecord = null;
    if (list != null && list.size() > 0) {
      for (int i = 0; i < list.size(); ++i) {
        if (list.get(i).isIsAutoLogin()) {
          loginRecord = list.get(i);
          break;
        }
      }
      if (loginRecord == null) {
        loginRecord = list.get(list.size() - 1);
      }
    }
    if (loginRecord == null) {
      HCLog.e(TAG, "loginRecord is null");
      emitter.onNext(false);
      return false;
    }

    String refreshToken = loginRecord.getRefreshToken();
    // An empty refresh token emits false without trying a login.
    if (TextUtils.isEmpty(refreshToken)) {
      emitter.onNext(false);
      return false;
    }
    // The refresh token goes through the USG token overload. That overload also records this info
    // in LoginStatusCache, and the login it starts clears the logout flag.
    UsgTokenAuthInfo info = new UsgTokenAuthInfo();
    info.setUsgToken(refreshToken);
    // Success or failure is emitted later from the login callback. Returning true here only means
    // a login was started.
    login(info,new SdkCallback<LoginPrivateResultInfo>() {
      @Override
      public void onSuccess(LoginPrivateResultInfo data) {
        emitter.onNext(true);
      }

      @Override
      public void onFailed(SDKERR error) {
        HCLog.e(TAG, " onFailed " + error);
        emitter.onNext(false);
      }
    });
    return true;
  }
}
