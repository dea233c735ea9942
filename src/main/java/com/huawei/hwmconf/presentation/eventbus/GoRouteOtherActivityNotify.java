package com.huawei.hwmconf.presentation.eventbus;

public class GoRouteOtherActivityNotify {
    private Object result;

    public Object getResult() {
        return result;
    }

}
