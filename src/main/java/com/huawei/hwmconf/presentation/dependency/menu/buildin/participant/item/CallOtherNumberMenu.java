/*
 * Supplies the participant menu entry for calling an attendee on another number. Visibility
 * combines the attendee's identity and role, the local user's role, the showCallOtherItem flag,
 * the join type from ConfRouter and the corporate PSTN setting. The entry is never checked and its
 * label and action key are fixed.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

@OpenSdkClass(name = "CallOtherNumberMenu")
public class CallOtherNumberMenu implements IConfMenuWithState {
    /**
     * Defaults to false until setShowCallOtherItem is called, so a new instance keeps the entry
     * hidden.
     */
    boolean showCallOtherItem;

    @Override
    public int getId() {
        return R.id.hwmconf_participant_item_call_other_numbers;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_popup_callother;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_call_another_number_fixed;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_call_another_number_fixed;
    }

    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_call_another_number_fixed;
    }

    @Override
    public boolean isVisible(AttendeeInfo model) {
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean isHostOrCohost = (confRole == ConfRole.ROLE_HOST || confRole == ConfRole.ROLE_COHOST);
        boolean isEnablePstn = false;
        // A missing corporate config leaves PSTN disabled, which hides the entry.
        if (NativeSDK.getLoginApi().getCorpConfigInfo() != null) {
            isEnablePstn = NativeSDK.getLoginApi().getCorpConfigInfo().getEnablePstn();
        }
        // The model must be non-null since it is read without a check. Example: a cohost viewing a
        // non-host, with the flag set, a non-anonymous join and PSTN enabled, sees the entry; the
        // same cohost viewing the host does not, unless that row is the local user's own.
        return (model.getIsSelf() || (isHostOrCohost && model.getRole() != ConfRole.ROLE_HOST))
                && showCallOtherItem && !ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF)
                && isEnablePstn;
    }

    @Override
    public boolean isChecked(AttendeeInfo model) {
        return false;
    }

    /**
     * Returns this so the setter can be chained right after construction.
     */
    public CallOtherNumberMenu setShowCallOtherItem(boolean showCallOtherItem) {
        this.showCallOtherItem = showCallOtherItem;
        return this;
    }

    @Override
    public String getItemType(AttendeeInfo model) {
        return "CONF_CONTROL_CALL_OTHER_NUMBER";
    }
}
