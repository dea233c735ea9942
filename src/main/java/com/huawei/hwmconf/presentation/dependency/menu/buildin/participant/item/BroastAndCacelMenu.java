/*
 * Supplies the participant menu entry that broadcasts an attendee's video or cancels that
 * broadcast. isVisible decides from the local user's role in NativeSDK's conference state, the
 * meeting and attendee media types, and the attendee's state. isChecked and getItemType both
 * follow the attendee's broadcast flag, so while it is set the checked text reads stop broadcast
 * and the action key is the cancel variant. A null attendee gives a hidden, unchecked entry with
 * an empty action key.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

@OpenSdkClass(name = "BroastAndCacelMenu")
public class BroastAndCacelMenu implements IConfMenuWithState {

    @Override
    public int getId() {
        return R.id.hwmconf_participant_item_broadcast;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_popup_broadcast;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_stop_broadcast;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_broadcast;
    }

    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_stop_broadcast;
    }

    @Override
    public boolean isVisible(AttendeeInfo model) {
        boolean isVisible = false;
        if (model != null) {
            ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
            boolean isHostOrCohost = (confRole == ConfRole.ROLE_HOST || confRole == ConfRole.ROLE_COHOST);
            boolean isVideo = (model.getConfMediaType() == ConfMediaType.CONF_MEDIA_VIDEO);
            MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            // With no meeting info available the meeting counts as a video meeting, so visibility
            // then rests only on the other checks.
            boolean isJoinByVideo = (meetingInfo != null) ? meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO : true;
            // The local user's own row is valid in any state, while other attendees must be in the
            // conference; for example, a host viewing a video attendee who has left gets false,
            // hiding the entry.
            boolean isValid = (model.getIsSelf() || model.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF);
            isVisible = isHostOrCohost && isJoinByVideo && isVideo && isValid;
        }
        return isVisible;
    }

    @Override
    public boolean isChecked(AttendeeInfo model) {
        if (model != null) {
            return model.getIsBroadcasted();
        }
        return false;
    }

    @Override
    public String getItemType(AttendeeInfo model) {
        if (model != null) {
            // Example: a broadcasted attendee gives the cancel key, any other gives the broadcast
            // key.
            return model.getIsBroadcasted() ?
                    "CONF_CONTROL_CANCEL_BROADCAST" : "CONF_CONTROL_BROADCAST";
        }

        return "";
    }
}
