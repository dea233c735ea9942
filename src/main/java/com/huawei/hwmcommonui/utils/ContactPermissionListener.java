/*
 * Handles the result of the contact permission request started by AddressBookUtil. On grant it
 * runs the pending contact query. On denial it fails the caller's callback, and it may first show
 * a dialog that leads the user to the app's system settings page.
 */
package com.huawei.hwmcommonui.utils;

import android.Manifest;

import com.huawei.cloudlink.permission.R;
import com.huawei.clpermission.CLEasyPermission;
import com.huawei.clpermission.CLGrantResult;
import com.huawei.clpermission.CLPermissionRequestListener;
import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.DeviceUtil;

import java.util.Map;

/**
 * 读取通讯录权限申请回调
 */
class ContactPermissionListener implements CLPermissionRequestListener {
    /**
     * The util whose stored context, flags and callback are read when the result arrives.
     */
    final AddressBookUtil addressBookUtil;

    ContactPermissionListener(AddressBookUtil addressBookUtil) {
        this.addressBookUtil = addressBookUtil;
    }

    @Override
    public void onGrant(Map<String, CLGrantResult> map, int requestCode) {
        // The grant map is ignored; the real permission state is checked again, so the query runs
        // only if READ_CONTACTS is held now.
        if (addressBookUtil.permissionsGranted()) {
            addressBookUtil.doQuery();
        } else {
            // The settings dialog appears only when the system would not show a rationale and the
            // caller asked for the dialog, since re-requesting would not prompt the user then.
            if (!CLEasyPermission.shouldShowRationalDialog(addressBookUtil.mContext, Manifest.permission.READ_CONTACTS)
                    && addressBookUtil.showPermissionDialog) {

                new BaseDialogBuilder(addressBookUtil.mContext).setMessage(
                    String.format(Utils.getResContext().getString(R.string.hwmconf_permission_go_setting3), Utils.getResContext().getString(R.string.hwmconf_contacts))).setMessageSize(14).setCancelable(
                    false).setCanceledOnTouchOutside(false).addAction(
                    Utils.getResContext().getString(R.string.hwmconf_cancel_text), com.mapp.hccommonui.R.style.hwmconf_ClBtnBlueNoBg, null).addAction(
                    Utils.getResContext().getString(R.string.hwmconf_confirm), com.mapp.hccommonui.R.style.hwmconf_ClBtnBlueNoBg, (dialog, btn, id) -> {
                            dialog.dismiss();
                            // The confirm action opens the installed-app details page for a fixed
                            // package name.
                            DeviceUtil.showInstalledAppDetails(addressBookUtil.mContext, "com.huawei.CloudLink");
                    }).show();
            }
            // Failure with code -3 is reported whether or not the dialog was shown, so the caller
            // learns of the denial at once and not after the user acts on the dialog.
            addressBookUtil.requestHandler.onFailed(-3, "permission denied!");
        }
    }

    /**
     * Cancellation sends nothing to the callback, so the caller of query gets neither success nor
     * failure.
     */
    @Override
    public void onCancel(String reason) {
    }
}
