package com.huawei.hwmcommonui.ui.view.verifycode;

public class VerifyCodeView {
    public static Object InputCompleteListener() {
        return null;
    }

}
