/*
 * Collects logging settings (a file count, a log size, a level and a path) through chained
 * setters. Numbers are stored as given, with no bounds check, so 0 or negative values pass through
 * unchanged.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.LogLevel;

/**
 * Parameters of the SDK request "log param", handed to the native engine.
 */
public class LogParam {
    private int fileCount;
    private int logSize;
    private LogLevel level;
    private String path;

    public LogParam setFileCount(int fileCount) {
        this.fileCount = fileCount;
        return this;
    }

    public int getFileCount() {
        return fileCount;
    }

    public LogParam setLogSize(int logSize) {
        this.logSize = logSize;
        return this;
    }

    public int getLogSize() {
        return logSize;
    }

    public LogParam setLevel(LogLevel level) {
        this.level = level;
        return this;
    }

    public LogLevel getLevel() {
        return level;
    }

    public LogParam setPath(String path) {
        this.path = path;
        return this;
    }

    public String getPath() {
        return path;
    }
}
