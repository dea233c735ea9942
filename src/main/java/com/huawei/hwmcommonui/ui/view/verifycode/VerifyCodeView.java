package com.huawei.hwmcommonui.ui.view.verifycode;

public class VerifyCodeView {

    /**
     * Told when every digit of the code has been typed.
     */
    public interface InputCompleteListener {
        void inputComplete();
    }
}
