/*
 * Reports two capability flags, background processing and super resolution, as booleans that
 * default to false when never set. Setters return this for chaining.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Aicapability, as the native engine reports it in JSON.
 */
public class AICapability {
    private boolean supportBackgroundProcess;
    private boolean supportSuperResolution;

    public AICapability setSupportBackgroundProcess(boolean supportBackgroundProcess) {
        this.supportBackgroundProcess = supportBackgroundProcess;
        return this;
    }

    public boolean getSupportBackgroundProcess() {
        return supportBackgroundProcess;
    }

    public AICapability setSupportSuperResolution(boolean supportSuperResolution) {
        this.supportSuperResolution = supportSuperResolution;
        return this;
    }

    public boolean getSupportSuperResolution() {
        return supportSuperResolution;
    }
}
