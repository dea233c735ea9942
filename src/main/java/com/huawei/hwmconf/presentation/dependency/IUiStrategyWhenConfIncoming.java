package com.huawei.hwmconf.presentation.dependency;

public interface IUiStrategyWhenConfIncoming {

    Object getVideoConfIncomingAnswerBtnShowType();
}
