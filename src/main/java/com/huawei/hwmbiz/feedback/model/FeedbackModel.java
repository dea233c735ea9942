/*
 * Mutable description of one feedback submission. It holds the user's text, images, log flag,
 * keyword, anonymity and phone, plus the log size, upload URL and source type, which have setters.
 * The three-argument constructor marks the model as quick feedback, and the other two constructors
 * leave quickFeedback false. The opt accessors turn a null text or image list into an empty value,
 * so callers need no null checks.
 */
package com.huawei.hwmbiz.feedback.model;

import com.huawei.hwmbiz.eventbus.FeedbackType;

import java.util.ArrayList;
import java.util.List;

public class FeedbackModel {
    private long logSize;

    private String obsUrl;

    private FeedbackType feedbackType;

    private String userDesc;

    private String feedbackDesc;

    private List<String> imagesPath;

    private boolean needUploadLog;

    private String keyword;

    private boolean anonymous;

    private String phone;

    private boolean quickFeedback;

    public FeedbackModel() {
    }

    public FeedbackModel(boolean needUploadLog) {
        this.needUploadLog = needUploadLog;
    }

    /**
     * A quick feedback: its source, the text the user gave, and whether logs go with it.
     */
    public FeedbackModel(FeedbackType feedbackType, String userDesc, boolean needUploadLog) {
        this.feedbackType = feedbackType;
        this.userDesc = userDesc;
        // Both descriptions start as the same text; setFeedbackDesc later changes only
        // feedbackDesc and leaves userDesc as typed.
        this.feedbackDesc = userDesc;
        this.needUploadLog = needUploadLog;
        this.quickFeedback = true;
    }

    public String optUserDesc() {
        return userDesc == null ? "" : userDesc;
    }

    public String getFeedbackDesc() {
        return feedbackDesc;
    }

    public List<String> optImagesPath() {
        // A null list yields a new empty list on each call, so items added to it are not kept; a
        // non-null list is returned itself, not copied.
        return imagesPath == null ? new ArrayList<>() : imagesPath;
    }

    public boolean isNeedUploadLog() {
        return needUploadLog;
    }

    public String getKeyword() {
        return keyword;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setLogSize(long logSize) {
        this.logSize = logSize;
    }

    public void setObsUrl(String obsUrl) {
        this.obsUrl = obsUrl;
    }

    public String getObsUrl() {
        return obsUrl;
    }

    public void setFeedbackType(FeedbackType feedbackType) {
        this.feedbackType = feedbackType;
    }

    public String getPhone() {
        return phone;
    }

    public FeedbackType getFeedbackType() {
        return feedbackType;
    }

    public long getLogSize() {
        return logSize;
    }

    public boolean isQuickFeedback() {
        return quickFeedback;
    }

    public void setFeedbackDesc(String feedbackDesc) {
        this.feedbackDesc = feedbackDesc;
    }

    @Override
    public String toString() {
        // Logs only flags and the image count, never the user's text, phone or keyword.
        return "FeedbackModel{feedbackType=" + feedbackType + ", needUploadLog=" + needUploadLog + ", images="
            + optImagesPath().size() + ", anonymous=" + anonymous + ", quickFeedback=" + quickFeedback + "}";
    }
}
