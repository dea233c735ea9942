package com.huawei.hwmbiz.eventbus;

public class QuickFeedbackState {
    public QuickFeedbackState(String str, Object obj, String str2) {
    }

}
