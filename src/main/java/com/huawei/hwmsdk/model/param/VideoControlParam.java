package com.huawei.hwmsdk.model.param;

/**
 * Parameters of the SDK request "video control param", handed to the native engine.
 */
public class VideoControlParam {
    private int module;
    private int operation;

    public VideoControlParam setModule(int module) {
        this.module = module;
        return this;
    }

    public int getModule() {
        return module;
    }

    public VideoControlParam setOperation(int operation) {
        this.operation = operation;
        return this;
    }

    public int getOperation() {
        return operation;
    }
}
