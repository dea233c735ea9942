/*
 * Supplies the participant menu entry that removes an attendee from the conference. A host may
 * remove any other attendee, and a cohost any other attendee who is neither host nor cohost.
 * Unlike the hang-up entry, the attendee's state is not checked, so attendees who have left also
 * qualify. The entry is never checked and its label and action key are fixed.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

@OpenSdkClass(name = "RemoveMenu")
public class RemoveMenu implements IConfMenuWithState {
    @Override
    public int getId() {
        return R.id.hwmconf_participant_item_remove;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_popup_remove;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_remove_participant;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_remove_participant;
    }

    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_remove_participant;
    }

    @Override
    public boolean isVisible(AttendeeInfo model) {
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean isHost = (confRole == ConfRole.ROLE_HOST);
        boolean isCohost = (confRole == ConfRole.ROLE_COHOST);
        // Example: a cohost viewing an ordinary attendee gets true, while viewing the host gets
        // false.
        boolean isCanControlParticipant = isHost || (isCohost && (model.getRole() != ConfRole.ROLE_HOST && model.getRole()
                != ConfRole.ROLE_COHOST));

        // The local user's own row never shows this entry; the model must be non-null since it is
        // read without a check.
        return isCanControlParticipant && !model.getIsSelf();
    }

    @Override
    public boolean isChecked(AttendeeInfo model) {
        return false;
    }

    @Override
    public String getItemType(AttendeeInfo model) {
        return "CONF_CONTROL_REMOVE_PARTICIPANT";
    }
}
