package com.huawei.hwmfoundation.depency;

/**
 * The host app's crash reporter.
 */
public interface ICrashReportHandle {
    void setUserId(String userId);
}
