/*
 * Two activation device types, each bound to a fixed int.
 */
package com.huawei.hwmbiz.activation;

public enum ActivationDeviceType {
    IDEAHUB(0),
    SMARTROOMS(1);

    private final int value;

    ActivationDeviceType(int value) {
        this.value = value;
    }
}
