package com.huawei.cloudlink.openapi.dependency;

/**
 * Whether the camera may be closed now.
 */
public interface ICloseCameraStrategy {
    boolean canCloseCamera();
}
