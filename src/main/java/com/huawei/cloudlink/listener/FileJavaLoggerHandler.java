package com.huawei.cloudlink.listener;

import com.huawei.hwmsdk.applicationdi.DefaultJavaLoggerHandler;

/**
 * The SDK's Java log written next to the native engine's log, in the given folder.
 */
public class FileJavaLoggerHandler extends DefaultJavaLoggerHandler {
    public FileJavaLoggerHandler(String logPath) {
        super(logPath);
    }
}
