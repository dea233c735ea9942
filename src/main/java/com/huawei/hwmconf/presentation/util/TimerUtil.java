package com.huawei.hwmconf.presentation.util;

import java.util.Timer;

/**
 * A named timer of the meeting screens (the name shows up as the timer thread's name).
 */
public class TimerUtil extends Timer {
    public TimerUtil(String name) {
        super(name);
    }
}
