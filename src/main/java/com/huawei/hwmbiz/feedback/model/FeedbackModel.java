package com.huawei.hwmbiz.feedback.model;

public class FeedbackModel {
    private Object logSize;

    private String obsUrl;

    private Object feedbackType;

    private String feedbackDesc;

    private boolean needUploadLog;

    private Object keyword;

    private boolean anonymous;

    private String phone;

    private boolean quickFeedback;

    public FeedbackModel() {
    }

    public FeedbackModel(boolean value) {
    }

    public FeedbackModel(com.huawei.hwmbiz.eventbus.FeedbackType feedbackType, String str, boolean value) {
    }

    public String optUserDesc() {
        return null;
    }

    public String getFeedbackDesc() {
        return feedbackDesc;
    }

    public boolean optImagesPath() {
        return false;
    }

    public boolean isNeedUploadLog() {
        return needUploadLog;
    }

    public Object getKeyword() {
        return keyword;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setLogSize(Object logSize) {
        this.logSize = logSize;
    }

    public void setObsUrl(String obsUrl) {
        this.obsUrl = obsUrl;
    }

    public String getObsUrl() {
        return obsUrl;
    }

    public void setFeedbackType(Object feedbackType) {
        this.feedbackType = feedbackType;
    }

    public String getPhone() {
        return phone;
    }

    public Object getFeedbackType() {
        return feedbackType;
    }

    public Object getLogSize() {
        return logSize;
    }

    public boolean isQuickFeedback() {
        return quickFeedback;
    }

    public void setFeedbackDesc(String feedbackDesc) {
        this.feedbackDesc = feedbackDesc;
    }

}
