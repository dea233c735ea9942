/*
 * Supplies the participant menu entry that redials an attendee who has left. isVisible allows it
 * only for a host or cohost viewing another attendee whose state is left, and only when
 * existMultiTerminal finds no entry with the same number in NativeSDK's video attendee list. The
 * entry is never checked, and its label and action key are fixed.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.List;

@OpenSdkClass(name = "RecallMenu")
public class RecallMenu implements IConfMenuWithState {
    @Override
    public int getId() {
        return R.id.hwmconf_participant_item_redial;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_popup_callother;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_recall;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_recall;
    }

    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_recall;
    }

    @Override
    public boolean isVisible(AttendeeInfo model) {
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean isCohost = (confRole == ConfRole.ROLE_COHOST);
        boolean isHost = (confRole == ConfRole.ROLE_HOST);
        boolean canReDial = (isCohost || isHost)
                && !model.getIsSelf()
                && model.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_LEAVED
                && !existMultiTerminal(model);
        // The model must be non-null since it is read without a check; the list scan runs only
        // after the role, self and state checks pass, because && short-circuits.
        return canReDial;
    }

    /**
     * Returns true when any non-null entry in the video attendee list has a number equal to the
     * attendee's, and false for a null or empty list. Example: if the left attendee's number still
     * appears on a listed terminal, the recall entry is hidden.
     */
    private boolean existMultiTerminal(AttendeeInfo model) {
        List<AttendeeInfo> attendeeList = NativeSDK.getConfStateApi().getVideoAttendeeList();
        boolean isExist = false;
        if (attendeeList == null || attendeeList.isEmpty()) {
            return false;
        } else {
            for (int i = 0; i < attendeeList.size(); i++) {
                AttendeeInfo attendeeItem = attendeeList.get(i);
                if (attendeeItem != null) {
                    // Null entries are skipped, but each listed attendee's number must be non-null
                    // because equals is called on it.
                    if (attendeeItem.getNumber().equals(model.getNumber())) {
                        isExist = true;
                        // The scan stops at the first match.
                        break;
                    }
                }
            }
            return isExist;
        }
    }

    @Override
    public boolean isChecked(AttendeeInfo model) {
        return false;
    }

    @Override
    public String getItemType(AttendeeInfo model) {
        return "CONF_CONTROL_RECALL";
    }
}
