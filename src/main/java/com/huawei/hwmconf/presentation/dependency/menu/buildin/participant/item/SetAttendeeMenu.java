/*
 * Controls a webinar entry that moves a participant into the audience. It shows only when the
 * local user is host or cohost and the conference is not paused. The target must be another person
 * who is in the conference and whom the SDK marks as settable as audience. The id, icon, label and
 * action key are fixed, and the entry is never checked.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

@OpenSdkClass(name = "SetAttendeeMenu")
public class SetAttendeeMenu implements IConfMenuWithState {
    @Override
    public int getId() {
        return R.id.hwmconf_menu_set_attendee;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_webinar_set_as_attendee;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_webinar_set_as_attendee;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_webinar_set_as_attendee;
    }

    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_webinar_set_as_attendee;
    }

    @Override
    public boolean isVisible(AttendeeInfo attendeeInfo) {
        if (attendeeInfo == null) {
            // A null attendee returns false before the native state is queried.
            return false;
        }
        ConfRole roleInfo = NativeSDK.getConfStateApi().getSelfRole();
        // Cohost and host have the same rights here, unlike the chairman transfer entry, which is
        // host-only.
        boolean isHostOrCohost = (roleInfo == ConfRole.ROLE_COHOST || roleInfo == ConfRole.ROLE_HOST);
        boolean confIsPause = NativeSDK.getConfStateApi().getConfIsPaused();

        // All five conditions must hold. For example, a host looking at an in-conference panelist
        // whose getCanBeSetAsAudience is false still sees nothing.
        return isHostOrCohost && !confIsPause && !attendeeInfo.getIsSelf()
                && attendeeInfo.getCanBeSetAsAudience()
                && (attendeeInfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF);
    }

    @Override
    public String getItemType(AttendeeInfo info) {
        return "CONF_CONTROL_SET_ATTENDEE";
    }

    @Override
    public boolean isChecked(AttendeeInfo info) {
        return false;
    }
}
