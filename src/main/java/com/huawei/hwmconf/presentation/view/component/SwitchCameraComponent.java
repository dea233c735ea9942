/*
 * A camera-switch button for meetings. A click logs a UI event and asks the SDK device manager to
 * switch cameras. Every setVisibility call is gated by isSwitchCameraShow, which asks the SDK for
 * the current meeting and device state. So callers may request VISIBLE freely, and the view stays
 * GONE until all of those conditions allow it.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.annotation.Throttle;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.model.result.CameraDetailInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import java.util.List;

public class SwitchCameraComponent extends LinearLayout implements View.OnClickListener {
    private View switchCameraView;

    public SwitchCameraComponent(Context context) {
        super(context);
        init(context);
    }

    public SwitchCameraComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwitchCameraComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.hwmconf_component_switch_camera_layout, this, true);
        switchCameraView = findViewById(R.id.hwmconf_switch_camera_component_wrapper);
        switchCameraView.setOnClickListener(this);
    }

    @Throttle
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // Only the inner wrapper has this component as its click listener, so clicks from other
        // views are ignored.
        if (v.getId() == R.id.hwmconf_switch_camera_component_wrapper) {
            Foundation.getUTHandle().addUTUiUserClick("InMeeting", "video_swap", null);
            NativeSDK.getDeviceMgrApi().switchCamera();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // The state is checked again on each call, so calling setVisibility again after a meeting
        // or device change picks up the new answer.
        if (isSwitchCameraShow()) {
            super.setVisibility(visibility);
        } else {
            super.setVisibility(View.GONE);
        }

    }

    private boolean isSwitchCameraShow() {
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // Without meeting info the conference is treated as a video meeting
        boolean isAudioMeeting = meetingInfo != null && meetingInfo.getMediaType() != ConfMediaType.CONF_MEDIA_VIDEO;
        List<CameraDetailInfo> cameras = NativeSDK.getDeviceMgrApi().getCameraDevices();
        int cameraNum = cameras == null ? 0 : cameras.size();
        // All must hold: a video meeting or private video call, no low-bandwidth video mode, at
        // least one camera present and switched on, no external frame push strategy configured,
        // not in the waiting room, and a role other than audience.
        return (!isAudioMeeting || PrivateNativeSDK.getPrivateCallApi().isVideoCall()) && !ConfUIConfig.getInstance().isLowVideoBw()
                && cameraNum != 0 && NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON &&
                (HWMBizSdk.getBizSdkConfig() == null || HWMBizSdk.getBizSdkConfig().getPushExternalFrameStrategy() == null)
                && !NativeSDK.getConfStateApi().getConfIsEnterWaitingRoom() && NativeSDK.getConfStateApi().getSelfRole() != ConfRole.ROLE_AUDIENCE;
    }

}
