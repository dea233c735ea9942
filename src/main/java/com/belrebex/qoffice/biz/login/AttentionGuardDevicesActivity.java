package com.belrebex.qoffice.biz.login;

import android.app.Activity;

/**
 * Login from a device that is not among the account's guard devices (error 325): the user has to
 * confirm this device with a code, which GuardDevicesCheckCodeActivity asks for.
 */
public class AttentionGuardDevicesActivity {

    public static void startActivity(Activity context, String phone, String password, boolean isChecked) {
        GuardDevicesCheckCodeActivity.startActivity(context, phone, password, isChecked);
    }
}
