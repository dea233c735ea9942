package com.huawei.cloudlink.openapi.dependency;

/**
 * Set by a host app that pushes its own camera frames; its presence turns external capture on.
 */
public interface IPushExternalVideoFrameStrategy {
}
