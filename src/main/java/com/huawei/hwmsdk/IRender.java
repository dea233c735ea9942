package com.huawei.hwmsdk;

import android.view.SurfaceView;

/**
 * The video views of a call or conference.
 */
public abstract class IRender {
    public abstract SurfaceView getLocalView();

    public abstract SurfaceView getRemoteMajorView();

    public abstract SurfaceView getRemoteNormalView(int index);
}
