/*
 * Supplies the SurfaceViews that native rendering draws into, taking each from the RenderManager
 * singleton.
 */
package com.huawei.hwmsdk;

import android.view.SurfaceView;

import com.huawei.hwmconf.sdk.model.device.RenderManager;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;

/**
 * 渲染接口描述: 用于获取Native渲染的SurfaceView
 */
public class IRenderImpl extends IRender {
    @Override
    public SurfaceView getLocalView() {
        return RenderManager.getIns().getLocalCallView();
    }

    @Override
    public SurfaceView getRemoteMajorView() {
        // During an active private call the call view is the major one; otherwise the large remote
        // surface is used.
        if (PrivateNativeSDK.getPrivateCallApi().isInCall()) {
            return RenderManager.getIns().getRemoteCallView();
        } else {
            return RenderManager.getIns().getRemoteLargeSurfView();
        }
    }

    @Override
    public SurfaceView getRemoteNormalView(int index) {
        return RenderManager.getIns().getNormalSurfaceView(index);
    }
}
