/*
 * Defines the item on your own row for releasing or requesting the host role. Its state depends on
 * your own role rather than on the attendee passed in. isChecked and getItemType both test whether
 * getSelfRole is ROLE_HOST: a host sees release and every other role sees request. Visibility also
 * depends on whether the conference currently has a host.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

@OpenSdkClass(name = "ReleaseOrRequestChairManMenu")
public class ReleaseOrRequestChairManMenu implements IConfMenu, IConfMenuWithState {

    @Override
    public int getId() {
        return R.id.hwmconf_participant_release_host;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_popup_requestchair;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_request_chairman;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_request_chairman;
    }

    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_release_chairman;
    }

    @Override
    public boolean isVisible(AttendeeInfo attendeeInfo) {
        boolean isSelfHost = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST;
        //自己的身份为主持人，显示放弃主席选项
        //会议中没有主持人时，显示申请主席选项
        return attendeeInfo.getIsSelf() && (isSelfHost
                || !NativeSDK.getConfStateApi().getConfHasHost());
    }

    @Override
    public boolean isChecked(AttendeeInfo attendeeInfo) {
        // The attendee argument is ignored here. Checked simply means you are currently the host.
        return NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST;
    }

    @Override
    public String getItemType(AttendeeInfo attendeeInfo) {
        String hostUpOrDownType = "";
        // The role is read again here instead of calling isChecked, and the same ROLE_HOST test
        // picks the action: RELEASE for the host, REQUEST otherwise.
        boolean isSelfHost = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST;
        if (isSelfHost) {
            hostUpOrDownType = "CONF_CONTROL_RELEASE_CHAIRMAN";
        } else {
            hostUpOrDownType = "CONF_CONTROL_REQUEST_CHAIRMAN";
        }
        return hostUpOrDownType;
    }
}
