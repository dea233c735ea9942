/*
 * Offers a QR-code share channel. It opens an in-app route to the meeting QR page, passing the
 * guest URI of the ConfInfo set beforehand. It also supplies the popup's item id, icon and name.
 */
package com.huawei.hwmconf.presentation.dependency.share.model;

import android.content.Context;
import android.net.Uri;

import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmfoundation.utils.route.Router;

import com.huawei.hwmcommonui.ui.dependency.IShareModel;
import com.huawei.hwmmobileconfui.R;

/**
 * 二维码分享：打开会议二维码页面
 */
public class QRCodeShareModel implements IShareModel {
    private ConfInfo confInfo;

    public void setConfInfo(ConfInfo confInfo) {
        this.confInfo = confInfo;
    }

    @Override
    public void handleShareAction(Context context) {
        // If setConfInfo was never called, the fallback value is used, so the page still opens
        // instead of throwing.
        String guestUri = confInfo != null ? confInfo.getConfGuestUri() : "";
        // Uri.encode escapes characters such as &, = and /, so a guest URI that contains them
        // stays one guesturi query value.
        Router.openUrl("cloudlink://hwmeeting/" + "conf?action=" + "confqr&guesturi=" + Uri.encode(guestUri));
    }

    @Override
    public int getPopupWinItemId() {
        return R.id.hwmconf_share_qrcode;
    }

    @Override
    public int getPopupWinIconRes() {
        return R.drawable.hwmconf_share_qrcode_icon;
    }

    @Override
    public int getPopupWinItemNameRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_share_qrcode_name;
    }
}
