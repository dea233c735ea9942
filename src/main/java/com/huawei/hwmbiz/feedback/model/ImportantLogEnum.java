package com.huawei.hwmbiz.feedback.model;

public class ImportantLogEnum {
    private boolean logName;

    public boolean getLogName() {
        return logName;
    }

    public static Object values() {
        return null;
    }

}
