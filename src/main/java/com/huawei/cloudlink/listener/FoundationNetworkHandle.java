package com.huawei.cloudlink.listener;

import com.huawei.hwmfoundation.depency.INetworkHandle;

/**
 * The network handle the SDK gives the foundation.
 */
public class FoundationNetworkHandle implements INetworkHandle {
}
