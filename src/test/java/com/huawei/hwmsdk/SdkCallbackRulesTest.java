/*
 * Checks the hwmsdk callback plumbing under Robolectric, with the native login engine replaced by
 * ShadowIHwmLogin. A result callback is parked in the CallbackManager singleton under the request
 * name, and the engine's JSON result is turned into onSuccess or onFailed with an SDKERR.
 * Notifications are parsed and fanned out to registered listeners through the main looper, so
 * tests idle it before checking. Since the singleton is shared, each test parks its callback under
 * a different request name.
 */
package com.huawei.hwmsdk;

import android.app.Application;
import android.os.Looper;

import com.huawei.hwmsdk.callback.ILoginNotifyCallback;
import com.huawei.hwmsdk.callback.ILoginResultCallback;
import com.huawei.hwmsdk.callback.simple.LoginNotifyCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.IHwmLogin;
import com.huawei.hwmsdk.jni.callback.IHwmLoginNotifyCallback;
import com.huawei.hwmsdk.model.result.AppIdAuthInfo;
import com.huawei.hwmsdk.model.result.LoginByAppIdResultInfo;
import com.huawei.hwmsdk.model.result.LoginStateInfo;
import com.huawei.hwmsdk.shadows.ShadowIHwmLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The SDK's callbacks: engine results reach the callback parked for the request, once, mapped to
 * SDKERR; engine notifications reach the listeners the UI registered, on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowIHwmLogin.class})
public class SdkCallbackRulesTest {
    // Records successes and failures in one list in arrival order, so a test can check both how
    // many calls came and of which kind.
    private static class Recorder<T> implements SdkCallback<T> {
        final List<Object> results = new ArrayList<>();

        @Override
        public void onSuccess(T result) {
            results.add(result);
        }

        @Override
        public void onFailed(SDKERR retCode) {
            results.add(retCode);
        }
    }

    // Drains the main looper, where the tests expect results and notifications to be delivered.
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginByAppIdReportsResultAndLoginStateToListeners() {
        List<IHwmLoginNotifyCallback> listeners = new CopyOnWriteArrayList<>();
        final List<String> loggedIn = new ArrayList<>();
        listeners.add(new LoginNotifyCallback() {
            @Override
            public void onLoginStateInfoChanged(LoginStateInfo loginStateInfo) {
                loggedIn.add(loginStateInfo.getUuid());
            }
        });
        // Hands the engine the native pointers of the result and notify dispatchers; the result
        // dispatcher gets an empty listener list, as the login result is expected through the
        // callback parked below.
        IHwmLogin.getInstance().setLoginResultCallback(new ILoginResultCallback(new ArrayList<>()).getcPointer());
        IHwmLogin.getInstance().setLoginNotifyCallback(new ILoginNotifyCallback(listeners).getcPointer());
        Recorder<LoginByAppIdResultInfo> login = new Recorder<>();
        // Parked under the request name the login result is matched by, so it must be in place
        // before the call is made.
        CallbackManager.getInstance().putCallback("loginByAppId", login);

        // The shadowed engine returns 0 and reports both a login result and a login state whose
        // uuid is the third-party user id passed here.
        int ret = IHwmLogin.getInstance().loginByAppId(new AppIdAuthInfo().setThirdUserId("user-1"));
        idle();

        assertEquals(0, ret);
        assertEquals(1, login.results.size());
        assertTrue(login.results.get(0) instanceof LoginByAppIdResultInfo);
        assertEquals(1, loggedIn.size());
        assertEquals("user-1", loggedIn.get(0));
    }

    @Test
    public void resultCodesMapToSdkErrAndEachCallbackFiresOnce() {
        Recorder<Object> failing = new Recorder<>();
        CallbackManager.getInstance().putCallback("queryConfInfo", failing);
        int code = SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED.getValue();
        // A non-zero result code makes the parked callback fail with the matching SDKERR; the
        // second delivery under the same name reaches no one, so a parked callback fires at most
        // once.
        CallbackManager.getInstance().doCallbackWithResult("queryConfInfo", "{\"result\":" + code + "}", null, null);
        CallbackManager.getInstance().doCallbackWithResult("queryConfInfo", "{\"result\":0}", null, null);
        assertEquals(1, failing.results.size());
        assertEquals(SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED, failing.results.get(0));

        Recorder<Object> noResultField = new Recorder<>();
        CallbackManager.getInstance().putCallback("cancelConf", noResultField);
        // JSON without a result field still fires the callback exactly once, with null recorded.
        CallbackManager.getInstance().doCallbackWithResult("cancelConf", "{}", null, null);
        assertEquals(1, noResultField.results.size());
        assertNull(noResultField.results.get(0));

        // enumOf maps a known code to its constant and an unknown code to null rather than
        // throwing.
        assertEquals(SDKERR.SDKERR_SUCCESS, SDKERR.enumOf(0));
        assertNull(SDKERR.enumOf(-12345));
    }

    @Test
    public void callbackOfTheWrongKindIsDroppedWithoutACall() {
        final List<Object> calls = new ArrayList<>();
        // A callback that also takes error data is parked; the two plain delivery paths below are
        // expected not to call it, not even on success.
        CallbackManager.getInstance().putCallback("joinConfById", new SdkCallbackWithErrorData<Object, Object>() {
            @Override
            public void onSuccess(Object result) {
                calls.add(result);
            }

            @Override
            public void onFailed(SDKERR retCode, Object errorData) {
                calls.add(retCode);
            }
        });
        CallbackManager.getInstance().doCallbackWithResult("joinConfById", "{\"result\":0}", null, null);
        CallbackManager.getInstance().doCallbackSuccess("joinConfById", "{\"result\":0}", null, null);
        // Idling makes sure neither delivery merely posted a call for later.
        idle();
        assertTrue(calls.isEmpty());
    }

    @Test
    public void badNotificationsReachNoListener() {
        List<IHwmLoginNotifyCallback> listeners = new CopyOnWriteArrayList<>();
        final List<LoginStateInfo> seen = new ArrayList<>();
        listeners.add(new LoginNotifyCallback() {
            @Override
            public void onLoginStateInfoChanged(LoginStateInfo loginStateInfo) {
                seen.add(loginStateInfo);
            }
        });
        // The dispatcher is fed strings directly, as the engine would feed them: one that is not
        // JSON at all and one JSON object with only an unrelated key. Both must be dropped rather
        // than thrown or passed on to listeners.
        ILoginNotifyCallback dispatcher = new ILoginNotifyCallback(listeners);
        dispatcher.onLoginStateInfoChanged("not json");
        dispatcher.onLoginStateInfoChanged("{\"other\":{}}");
        idle();
        assertTrue(seen.isEmpty());
    }
}
