package com.huawei.cloudlink.openapi.dependency;

/**
 * Whether the camera is closed when the app goes to the background during a conference.
 */
public interface ICloseCameraStrategy {
    boolean isCloseCameraWhenConfEnterBackground();
}
