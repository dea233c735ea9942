package com.huawei.hwmfoundation.depency;

/**
 * The host app's performance monitor.
 */
public interface IMonitorHandle {
}
