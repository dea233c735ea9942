/*
 * Event bundling a quick feedback's tip, source type and content, all fixed when it is
 * constructed.
 */
package com.huawei.hwmbiz.eventbus;

/**
 * 快速反馈通知: 提示语, 反馈类型, 反馈内容
 */
public class QuickFeedbackState {
    private String tip;

    private FeedbackType feedbackType;

    private String content;

    public QuickFeedbackState(String tip, FeedbackType feedbackType, String content) {
        this.tip = tip;
        this.feedbackType = feedbackType;
        this.content = content;
    }

}
