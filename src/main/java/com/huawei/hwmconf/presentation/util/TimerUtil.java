package com.huawei.hwmconf.presentation.util;

public class TimerUtil {
    public TimerUtil(String str) {
    }

    public void purge() {
    }

    public void cancel() {
    }

    public void schedule(java.util.TimerTask timerTask, long value) {
    }

    public void schedule(Object obj, long value, long value2) {
    }

    public void closeQos() {
    }

    public void destroy() {
    }

}
