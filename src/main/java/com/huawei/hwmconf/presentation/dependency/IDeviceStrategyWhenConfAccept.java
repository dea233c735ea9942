package com.huawei.hwmconf.presentation.dependency;

public interface IDeviceStrategyWhenConfAccept {

    Object isTurnOnCameraWhenConfAccept();

    Object isTurnOnMicWhenConfAccept();
}
