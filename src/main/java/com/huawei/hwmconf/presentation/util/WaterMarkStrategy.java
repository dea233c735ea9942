package com.huawei.hwmconf.presentation.util;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.huawei.hwmcommonui.utils.WaterMarkBg;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;

/**
 * Lays the meeting watermark (own number tiled over the view) on a share view when the
 * conference asks for one; otherwise hides the watermark view.
 */
public class WaterMarkStrategy {
    public static void setWaterMark(Activity activity, ImageView imageView) {
        if (activity == null || imageView == null) {
            return;
        }
        SelfConstantInfo selfInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
        if (!NativeSDK.getConfStateApi().getConfSupportWatermark() || selfInfo == null) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setBackground(new WaterMarkBg(activity).setWaterMarkTxt(selfInfo.getNumber()));
        imageView.setVisibility(View.VISIBLE);
    }
}
