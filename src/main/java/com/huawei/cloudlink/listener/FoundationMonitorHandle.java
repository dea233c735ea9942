package com.huawei.cloudlink.listener;

import com.huawei.hwmfoundation.depency.IMonitorHandle;

/**
 * The monitor handle the SDK gives the foundation; there is no performance monitor to feed.
 */
public class FoundationMonitorHandle implements IMonitorHandle {
}
