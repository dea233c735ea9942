package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.VerifyMode;

/**
 * Parameters of the SDK request "verify param", handed to the native engine.
 */
public class VerifyParam {
    private VerifyMode verifyMode;
    private String certPath;

    public VerifyParam setVerifyMode(VerifyMode verifyMode) {
        this.verifyMode = verifyMode;
        return this;
    }

    public VerifyMode getVerifyMode() {
        return verifyMode;
    }

    public VerifyParam setCertPath(String certPath) {
        this.certPath = certPath;
        return this;
    }

    public String getCertPath() {
        return certPath;
    }
}
