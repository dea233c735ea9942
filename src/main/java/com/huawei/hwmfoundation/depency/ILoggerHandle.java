package com.huawei.hwmfoundation.depency;

/**
 * Where the native engine writes its logs.
 */
public interface ILoggerHandle {
    String getLogPath();
}
