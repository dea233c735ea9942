package com.huawei.hwmchat.util;

public class SoftInputUtil {
    public static void hideSoftInput(Object obj, com.huawei.hwmchat.view.widget.SpanPasteEditText spanPasteEditText) {
    }

    public static void hideSoftInput(com.huawei.hwmchat.view.widget.SpanPasteEditText spanPasteEditText) {
    }

    public static void showSoftInput(Object obj) {
    }

    public static void showSoftBoard(Object obj, com.huawei.hwmcommonui.ui.view.edittext.MultifunctionEditText multifunctionEditText) {
    }

}
