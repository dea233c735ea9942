/*
 * Offers an invite-from-contacts share channel. When picked, it opens the add-attendees page, and
 * it supplies the popup's item id, icon and name.
 */
package com.huawei.hwmconf.presentation.dependency.share.model;

import android.content.Context;
import android.app.Activity;

import com.huawei.hwmconf.presentation.interactor.ParticipantAddHelper;

import com.huawei.hwmcommonui.ui.dependency.IShareModel;
import com.huawei.hwmmobileconfui.R;

/**
 * 通讯录邀请：打开添加与会者页面
 */
public class AddressInviteModel implements IShareModel {
    @Override
    public void handleShareAction(Context context) {
        // The page is opened only from an Activity, because the helper takes one. With any other
        // context, such as the application context, the tap does nothing.
        if (context instanceof Activity) {
            ParticipantAddHelper.goRouteAddAttendeesPage((Activity) context);
        }
    }

    @Override
    public int getPopupWinItemId() {
        return R.id.hwmconf_share_address;
    }

    @Override
    public int getPopupWinIconRes() {
        return R.drawable.hwmconf_share_address_icon;
    }

    @Override
    public int getPopupWinItemNameRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_share_address_name;
    }
}
