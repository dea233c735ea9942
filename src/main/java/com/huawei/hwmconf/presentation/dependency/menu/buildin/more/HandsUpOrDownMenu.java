/*
 * Defines the raise-hand/lower-hand item. It is visible either on your own row when you are
 * neither host nor cohost, or on another in-conference attendee's raised hand when you are host or
 * cohost. Audience members in a paused conference are always excluded. isChecked and getItemType
 * both follow getIsHandup. The icon variant comes from isDarkIcon, which is set fluently through
 * setDarkIcon. No method guards against a null attendee.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

@OpenSdkClass(name = "HandsUpOrDownMenu")
public class HandsUpOrDownMenu implements IConfMenuWithState {

    /**
     * Defaults to false, which gives the regular more-menu icon until setDarkIcon(true) is called.
     */
    private boolean isDarkIcon;

    @Override
    public int getId() {
        return R.id.hwmconf_inmeeting_hands_up_toast;
    }

    @Override
    public int getImage() {
        return isDarkIcon ? R.drawable.hwmconf_participant_popup_handup : R.drawable.hwmconf_more_item_handup;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_handup;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_handup;
    }

    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_put_hands_down;
    }

    @Override
    public boolean isVisible(AttendeeInfo attendeeInfo) {
        ConfRole role = NativeSDK.getConfStateApi().getSelfRole();
        boolean isSelfCohost = role == ConfRole.ROLE_COHOST;
        boolean isSelfHost = role == ConfRole.ROLE_HOST;
        boolean isConfPaused = NativeSDK.getConfStateApi().getConfIsPaused();
        boolean isInHostCohostRole = isSelfCohost || isSelfHost;

        //自己不是主持人或联席主持人，且与会者是自己时显示
        //与会者已举手且在会中，自己是主持人或联席主持人时显示
        boolean isVisible = false;
        // By precedence this is (self && !hostRole) || (handup && hostRole && !self && inConf). A
        // host viewing their own row gets false. A host viewing an in-conference attendee whose
        // hand is up gets true, so hosts can only lower others' hands.
        if (attendeeInfo.getIsSelf() && !isInHostCohostRole
                || attendeeInfo.getIsHandup() && isInHostCohostRole
                && !attendeeInfo.getIsSelf()
                && attendeeInfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF) {
            isVisible = true;
        }
        // Applied after the role checks so that it overrides them: an audience attendee in a
        // paused conference is hidden even on their own row.
        if (attendeeInfo.getRole() == ConfRole.ROLE_AUDIENCE && isConfPaused) {
            isVisible = false;
        }
        return isVisible;
    }

    @Override
    public boolean isChecked(AttendeeInfo attendeeInfo) {
        return attendeeInfo.getIsHandup();
    }

    @Override
    public String getItemType(AttendeeInfo attendeeInfo) {
        String handsUpOrDownType = "";
        if (attendeeInfo.getIsHandup()) {
            handsUpOrDownType = "CONF_CONTROL_PUT_DOWN_HANDS";
        } else {
            handsUpOrDownType = "CONF_CONTROL_RAISE_HANDS";
        }
        return handsUpOrDownType;
    }

    /**
     * Returns this so the icon choice can be chained onto construction.
     */
    public HandsUpOrDownMenu setDarkIcon(boolean isDarkIcon) {
        this.isDarkIcon = isDarkIcon;
        return this;
    }
}
