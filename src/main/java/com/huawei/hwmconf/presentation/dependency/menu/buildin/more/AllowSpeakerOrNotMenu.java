/*
 * Defines the item that grants or withdraws speaking permission for audience members. Every method
 * returns a neutral result for a null attendee or one whose role is not ROLE_AUDIENCE: false from
 * isVisible and isChecked, and an empty string from getItemType. For audience attendees, the
 * checked state and the action string both come from getAllowSpeaking, so they stay in step.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

@OpenSdkClass(name = "AllowSpeakerOrNotMenu")
public class AllowSpeakerOrNotMenu implements IConfMenuWithState {

    @Override
    public int getId() {
        return R.id.hwmconf_menu_allow_speak_or_not;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_webinar_allow_speak;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_webinar_block_speak;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_webinar_allow_speak;
    }

    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_webinar_block_speak;
    }

    @Override
    public boolean isVisible(AttendeeInfo attendeeInfo) {
        if (attendeeInfo == null || attendeeInfo.getRole() != ConfRole.ROLE_AUDIENCE) {
            return false;
        }
        // Even for an audience attendee, the item is hidden while the conference is paused.
        return !NativeSDK.getConfStateApi().getConfIsPaused();
    }

    @Override
    public boolean isChecked(AttendeeInfo attendeeInfo) {
        boolean isAllowSpeak = false;
        if (attendeeInfo != null && attendeeInfo.getRole() == ConfRole.ROLE_AUDIENCE) {
            // Checked means the audience member may already speak, which pairs with the
            // block-speaking text from getCheckedText.
            isAllowSpeak = attendeeInfo.getAllowSpeaking();
        }
        return isAllowSpeak;
    }

    @Override
    public String getItemType(AttendeeInfo attendeeInfo) {
        String allowSpeakType = "";
        if (attendeeInfo == null || attendeeInfo.getRole() != ConfRole.ROLE_AUDIENCE) {
            return allowSpeakType;
        }
        // The action is the inverse of the current flag. An attendee who may speak gets NO_SPEAK,
        // and one who may not gets ALLOW_SPEAK.
        if (attendeeInfo.getAllowSpeaking()) {
            allowSpeakType = "CONF_CONTROL_NO_SPEAK";
        } else {
            allowSpeakType = "CONF_CONTROL_ALLOW_SPEAK";
        }
        return allowSpeakType;
    }
}
