/*
 * Exercises the meeting login in two tests. The first starts the SDK through HwmSdkWrapper, logs
 * in through HwmApi with an app id, checks the result, LoginStatusCache, the private login state
 * callback and the sticky LoginStatus event, then logs out and checks the cache again. The engine
 * shadows listed in @Config answer the engine calls. The second test puts a LoginCallbackWrapper
 * in CallbackManager under loginPrivate and feeds it a failing result to check the error code
 * mapping.
 */
package com.huawei.hwmbiz.login;

import android.app.Application;
import android.os.Looper;

import com.belrebex.hwm.core.HwmApi;
import com.belrebex.hwm.core.HwmSdkWrapper;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmbiz.eventbus.LoginStatus;
import com.huawei.hwmbiz.login.api.AppIdAuthParam;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmbiz.login.model.LoginInfoModel;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.callback.simple.PrivateLoginNotifyCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.LoginState;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;
import com.huawei.hwmsdk.shadows.ShadowIHwmConfMgr;
import com.huawei.hwmsdk.shadows.ShadowIHwmConfState;
import com.huawei.hwmsdk.shadows.ShadowIHwmLogin;
import com.huawei.hwmsdk.shadows.ShadowIHwmPrivateDeviceMgr;
import com.huawei.hwmsdk.shadows.ShadowIHwmPrivateLogin;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The meeting login as the app runs it: the SDK started by the app's wrapper, an app id login
 * through the open API and the biz layer's login API, the engine stand-in answering.
 */
@RunWith(RobolectricTestRunner.class)
// The engine's JNI singletons keep the shadow they were made with, so these engine stand-ins get a
// sandbox of their own (the extra instrumented package sets it apart from tests with other shadows).
@Config(application = Application.class, instrumentedPackages = "com.huawei.cloudlink.openapi",
    shadows = {ShadowIHwmPrivateLogin.class, ShadowIHwmLogin.class, ShadowIHwmConfMgr.class,
        ShadowIHwmConfState.class, ShadowIHwmPrivateDeviceMgr.class})
public class BizLoginJobTest {
    // Runs every task queued on the main looper, so the results and states asserted after each
    // call have been delivered by then.
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appIdLoginLogsTheUserInAndReachesTheListenersThenLogoutEndsIt() {
        HwmSdkWrapper.init(RuntimeEnvironment.getApplication());
        final List<LoginPrivateStateInfo> states = new ArrayList<>();
        PrivateNativeSDK.getPrivateLoginApi().addPrivateLoginNotifyCallback(new PrivateLoginNotifyCallback() {
            @Override
            public void onLoginPrivateStateInfoChanged(LoginPrivateStateInfo info) {
                states.add(info);
            }
        });
        final List<LoginResult> results = new ArrayList<>();
        // The third-party user id given here is what the result's user uuid must echo below.
        AppIdAuthParam param = new AppIdAuthParam().setThirdUserId("user-7").setUserName("张三")
            .setSignature("sig").setNonce("nonce").setExpireTime(1L);

        HwmApi.getInstance().login(param, new HwmCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                results.add(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                throw new AssertionError(code + " " + msg);
            }
        });
        // Login completes only while the looper idles, which is why results is still empty until
        // this call.
        idle();

        assertEquals(1, results.size());
        assertEquals("user-7", results.get(0).getUserUuid());
        assertTrue(LoginStatusCache.isLogin());
        // Exactly one state change is expected, so a duplicate notification from the login would
        // fail here.
        assertEquals(1, states.size());
        assertEquals(LoginState.LOGIN_STATUS_LOGINED, states.get(0).getLoginState());
        // The event is sticky, so it can still be read after it was posted, and its status is
        // compared by the ordinal of LOGIN_SUCCESS.
        assertEquals(LoginInfoModel.LoginStatus.LOGIN_SUCCESS.ordinal(),
            EventBus.getDefault().getStickyEvent(LoginStatus.class).getLoginstatus());

        final List<Void> loggedOut = new ArrayList<>();
        HwmApi.getInstance().logout(new HwmCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                loggedOut.add(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                throw new AssertionError(code + " " + msg);
            }
        });
        // Logout, like login, is delivered only when the looper idles.
        idle();

        assertEquals(1, loggedOut.size());
        assertFalse(LoginStatusCache.isLogin());
        // Besides no longer being logged in, the cache must not be stuck mid-logout once the
        // callback has fired.
        assertFalse(LoginStatusCache.isIsInLogout());
    }

    @Test
    public void engineFailureCodeReachesTheCallerAsSdkErrAndLeavesUserLoggedOut() {
        Application app = RuntimeEnvironment.getApplication();
        // The status is set to success first, so the last assertion proves that the failure path
        // cleared it rather than it never being set.
        LoginStatusCache.setLoginStatus(LoginInfoModel.LoginStatus.LOGIN_SUCCESS);
        final List<SDKERR> failures = new ArrayList<>();
        CallbackManager.getInstance().putCallback("loginPrivate", new LoginCallbackWrapper(app,
            new SdkCallback<LoginPrivateResultInfo>() {
                @Override
                public void onSuccess(LoginPrivateResultInfo result) {
                    throw new AssertionError("no success expected");
                }

                @Override
                public void onFailed(SDKERR retCode) {
                    failures.add(retCode);
                }
            }));

        // The key matches the one registered above, and the JSON result field carries the engine's
        // integer code for CMS_AUTH_INVALID_UUID.
        CallbackManager.getInstance().doCallbackWithResult("loginPrivate",
            "{\"result\":" + SDKERR.CMS_AUTH_INVALID_UUID.getValue() + "}", null, null);

        assertEquals(1, failures.size());
        // The integer from the JSON comes back as the matching SDKERR constant, and it is
        // delivered through onFailed exactly once.
        assertEquals(SDKERR.CMS_AUTH_INVALID_UUID, failures.get(0));
        assertFalse(LoginStatusCache.isLogin());
    }
}
