/*
 * Chooses the avatar for an attendee in a popup item from the attendee's device type and number.
 */
package com.huawei.hwmconf.presentation.presenter;

import com.huawei.hwmcommonui.ui.drawable.CircleHeaderDefaultDrawable;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.PhoneNumUtil;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

public class ParticipantListPresenter {

    public void setUserProfileHead(AttendeeInfo attendeeInfo, PopWindowItem popWindowItem, ClientDeviceType clientDeviceType) {
        // A null attendee or item leaves the item unchanged.
        if (attendeeInfo == null || popWindowItem == null) {
            return;
        }
        popWindowItem.setUserProfile(true);
        // Any device type other than CLIENT_DEVICE_OTHER gets a drawn circular header built from
        // the attendee's pinyin and name, with the image resource cleared to 0.
        if (clientDeviceType != ClientDeviceType.CLIENT_DEVICE_OTHER) {
            popWindowItem.setItemImageRes(0);
            popWindowItem.setUserProfileDrawable(new CircleHeaderDefaultDrawable(Utils.getApp(), attendeeInfo.getPinyin(), attendeeInfo.getName()));
            return;
        }
        // 号码为电话格式时显示普通头像，否则显示硬终端头像
        if (attendeeInfo.getNumber() == null || !PhoneNumUtil.checkFormat(attendeeInfo.getNumber())) {
            popWindowItem.setItemImageRes(R.drawable.hwmconf_participant_headee_hardterminal_blue);
        } else {
            popWindowItem.setItemImageRes(R.drawable.hwmconf_participant_header_blue);
        }
    }
}
