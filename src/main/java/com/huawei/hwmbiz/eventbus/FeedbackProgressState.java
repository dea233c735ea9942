package com.huawei.hwmbiz.eventbus;

public class FeedbackProgressState {
    public FeedbackProgressState(int value) {
    }

}
