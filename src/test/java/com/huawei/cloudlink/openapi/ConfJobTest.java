package com.huawei.cloudlink.openapi;

import android.app.Application;
import android.os.Looper;

import com.belrebex.hwm.core.HwmApi;
import com.belrebex.hwm.core.HwmSdkWrapper;
import com.huawei.cloudlink.openapi.api.param.ConfType;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.shadows.ShadowIHwmConfMgr;
import com.huawei.hwmsdk.shadows.ShadowIHwmConfState;
import com.huawei.hwmsdk.shadows.ShadowIHwmLogin;
import com.huawei.hwmsdk.shadows.ShadowIHwmPrivateDeviceMgr;
import com.huawei.hwmsdk.shadows.ShadowIHwmPrivateLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starting a meeting as the app does: the SDK started by the app's wrapper, a conference created
 * through the open API, the engine stand-in answering; the caller gets the conference and the
 * listeners registered with the conference manager hear that it is connected.
 */
@RunWith(RobolectricTestRunner.class)
// The engine's JNI singletons keep the shadow they were made with, so these engine stand-ins get a
// sandbox of their own (the extra instrumented package sets it apart from tests with other shadows).
@Config(application = Application.class, instrumentedPackages = "com.huawei.cloudlink.openapi",
    shadows = {ShadowIHwmPrivateLogin.class, ShadowIHwmLogin.class, ShadowIHwmConfMgr.class,
        ShadowIHwmConfState.class, ShadowIHwmPrivateDeviceMgr.class})
public class ConfJobTest {
    @Test
    public void createdConferenceReachesCallerAndConfListeners() {
        HwmSdkWrapper.init(RuntimeEnvironment.getApplication());
        final List<ConfConnectedInfo> connected = new ArrayList<>();
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(new ConfMgrNotifyCallback() {
            @Override
            public void onConfConnectedNotify(ConfConnectedInfo info) {
                connected.add(info);
            }
        });
        final List<ConfInfo> created = new ArrayList<>();

        HwmApi.getInstance().createConf(new CreateConfParam().setSubject("周例会").setConfType(ConfType.CONF_VIDEO),
            new HwmCancelableCallBack<ConfInfo>() {
                @Override
                public void onSuccess(ConfInfo confInfo) {
                    created.add(confInfo);
                }

                @Override
                public void onFailed(int code, String msg) {
                    throw new AssertionError(code + " " + msg);
                }

                @Override
                public void onCancel() {
                    throw new AssertionError("not cancelled");
                }
            });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, created.size());
        assertEquals("周例会", created.get(0).getConfSubject());
        assertEquals(1, connected.size());
        assertEquals("周例会", connected.get(0).getConfSubject());
        assertTrue(NativeSDK.getConfMgrApi().isInConf());
    }
}
