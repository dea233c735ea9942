package com.huawei.hwmcommonui.utils;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;

/**
 * Shows a short toast through the common toast builder; an empty text or missing context shows
 * nothing.
 */
public class ToastUtil {
    public static void showToast(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        ToastBuilder.getInstance().setmContextReference(context.getApplicationContext()).setmText(text).showToast();
    }
}
