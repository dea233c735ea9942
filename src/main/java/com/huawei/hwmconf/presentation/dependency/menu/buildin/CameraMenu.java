/*
 * Defines the camera toggle shown for a conference attendee. It decides from the attendee's data
 * and the live conference state whether the item appears and whether it shows as on. isVisible
 * gates the item and isChecked reports the current camera state. getItemType turns that same state
 * into the control action: close when the camera is on, open otherwise. Role and the invite-camera
 * switch are read from NativeSDK on every call, so results follow role changes with no cached
 * state.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.ParticipantCameraState;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

@OpenSdkClass(name = "CameraMenu")
public class CameraMenu implements IConfMenuWithState {

    @Override
    public int getId() {
        return R.id.hwmconf_inmeeting_video_btn;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_state_camera_on;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_toolbar_btn_camera_str;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_open_video;
    }

    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_close_video;
    }

    @Override
    public boolean isVisible(AttendeeInfo attendeeInfo) {
        // Only isVisible guards against null. isChecked and getItemType call methods on the
        // attendee directly, so callers must pass a non-null attendee to them.
        if (attendeeInfo == null) {
            return false;
        }
        boolean isOpenVideo = attendeeInfo.getConfMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
        boolean isInConf = attendeeInfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF;
        ConfRole role = NativeSDK.getConfStateApi().getSelfRole();
        boolean isSelfCohost = role == ConfRole.ROLE_COHOST;
        boolean isSelfHost = role == ConfRole.ROLE_HOST;
        boolean isAttendeeHost = attendeeInfo.getRole() == ConfRole.ROLE_HOST;
        boolean isSelf = attendeeInfo.getIsSelf();
        boolean isValidDeviceType = attendeeInfo.getClientDeviceType() != ClientDeviceType.CLIENT_DEVICE_OTHER
                && attendeeInfo.getClientDeviceType() != ClientDeviceType.CLIENT_DEVICE_UNKNOWN;
        boolean isUserControlEnabled = NativeSDK.getConfStateApi().getEnableInviteMicCamera();

        // Because && binds tighter than ||, this reads as video && inConf && (isSelf || (hostRule
        // && controlEnabled && validDevice)). Your own row therefore ignores the control switch
        // and the device type. For example, a cohost viewing the host's row gets false, while a
        // cohost viewing an in-conference guest with a known device type and the switch on gets
        // true.
        return isOpenVideo && isInConf &&
                (isSelf || (isSelfHost || (isSelfCohost && !isAttendeeHost)) && isUserControlEnabled
                        && isValidDeviceType);
    }

    @Override
    public boolean isChecked(AttendeeInfo attendeeInfo) {
        boolean isVideoOn;
        // Your own row uses the local device manager's camera state, while other attendees use the
        // camera state they report to the conference.
        if (attendeeInfo.getIsSelf()) {
            isVideoOn = NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON;
        } else {
            isVideoOn =
                    attendeeInfo.getCameraState() == ParticipantCameraState.PARTICIPANT_CAMERA_STATE_OPEN;
        }
        return isVideoOn;
    }

    @Override
    public String getItemType(AttendeeInfo attendeeInfo) {
        // Built on isChecked, so the requested action is always the reverse of the state the item
        // displays.
        return isChecked(attendeeInfo) ? "CONF_CONTROL_CLOSE_CAMERA" :
                "CONF_CONTROL_OPEN_CAMERA";
    }
}
