package com.huawei.cloudlink.listener;

import android.app.Application;

import com.huawei.hwmfoundation.depency.ILoggerHandle;
import com.huawei.hwmfoundation.utils.FileUtil;

/**
 * Puts the native engine's logs under "log" in the app's external files folder.
 */
public class DefaultLoggerHandle2 implements ILoggerHandle {
    private final String logPath;

    public DefaultLoggerHandle2(Application application) {
        this.logPath = FileUtil.getExternalFilesDir(application) + "/log";
    }

    @Override
    public String getLogPath() {
        return logPath;
    }
}
