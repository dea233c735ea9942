package com.huawei.hwmconf.presentation.view.component;

public class SectionDecoration {
    public SectionDecoration(com.huawei.hwmcommonui.ui.view.activity.BaseActivity baseActivity, Object obj, Object obj2, Object obj3, Object obj4) {
    }

    public static Object GroupListener() {
        return null;
    }

    public String groupName(int position) {
        return null;
    }

    public String groupName(int position) {
        return null;
    }

    public String groupName(int position) {
        return null;
    }

    public String groupName(int position) {
        return null;
    }
}
