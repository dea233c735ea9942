/*
 * How an incoming call is answered: automatically (0), normally (1), or declined automatically
 * (2).
 */
package com.huawei.hwmconf.presentation.model;

public enum HWMIncomingAnswerType {
    HWM_INCOMING_AUTO_ANSWER(0),
    HWM_IMCOMING_NORMAL(1),
    HWM_IMCOMING_AUTO_DECLINE(2);

    private final int value;

    HWMIncomingAnswerType(int value) {
        this.value = value;
    }
}
