package com.huawei.hwmfoundation.depency;

/**
 * The host app's network helper.
 */
public interface INetworkHandle {
}
