package com.huawei.hwmbiz.eventbus;

public class AiMinutesState {
    public AiMinutesState(Object obj) {
    }

}
