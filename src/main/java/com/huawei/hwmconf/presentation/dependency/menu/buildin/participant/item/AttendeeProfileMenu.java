/*
 * Supplies a participant-list menu entry for viewing an attendee's profile, with fixed answers to
 * every IConfMenuWithState question: the entry is offered for every attendee, is never shown as
 * checked and has no icon. All three text getters return the same string resource, so the label
 * never changes with state.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

@OpenSdkClass(name = "AttendeeProfileMenu")
public class AttendeeProfileMenu implements IConfMenuWithState {
    @Override
    public int getId() {
        return R.id.hwmconf_menu_attendee_profile;
    }

    @Override
    public boolean isVisible(AttendeeInfo attendeeInfo) {
        return true;
    }

    @Override
    public boolean isChecked(AttendeeInfo attendeeInfo) {
        return false;
    }

    @Override
    public int getImage() {
        // Zero is never a generated Android resource id, so this entry has no drawable to show.
        return 0;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_attendee_profile;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_attendee_profile;
    }

    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_attendee_profile;
    }

    @Override
    public String getItemType(AttendeeInfo attendeeInfo) {
        // The argument is not read, so the action key is the same for every attendee, including
        // null.
        return "CONF_CONTROL_ATTENDEE_PROFILE";
    }
}
