package com.huawei.hwmconf.presentation.dependency;

/**
 * Lets the embedding app decide whether camera and mic are on when an incoming conference is
 * accepted, in place of the stored preferences.
 */
public interface IDeviceStrategyWhenConfAccept {

    Boolean isTurnOnCameraWhenConfAccept();

    Boolean isTurnOnMicWhenConfAccept();
}
