/*
 * Chooses separately how an incoming conference and an incoming call are answered.
 */
package com.huawei.hwmconf.presentation.dependency;

public interface IIncomingHandle {
    com.huawei.hwmconf.presentation.model.HWMIncomingAnswerType answerTypeOnConfIncoming();

    com.huawei.hwmconf.presentation.model.HWMIncomingAnswerType answerTypeOnCallIncoming();
}
