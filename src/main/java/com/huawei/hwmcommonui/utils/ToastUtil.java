package com.huawei.hwmcommonui.utils;

public class ToastUtil {
    public static void showToast(com.huawei.hwmcommonui.ui.view.activity.BaseActivity baseActivity, Object obj) {
    }

}
