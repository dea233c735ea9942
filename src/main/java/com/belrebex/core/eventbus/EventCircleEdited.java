/*
 * Holds a FeedVO and a delete flag; isDelete stays false unless the two-argument constructor or
 * setDelete changes it.
 */
package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.circle.model.FeedVO;

/**
 * 通知工作圈详情修改
 */
public class EventCircleEdited {
    private FeedVO mFeedVO;

    private boolean isDelete = false;

    /**
     * Leaves mFeedVO null and isDelete false until the setters are called.
     */
    public EventCircleEdited() {
    }

    public EventCircleEdited(FeedVO feed) {
        mFeedVO = feed;
    }

    public EventCircleEdited(FeedVO feed,boolean isDeleted) {
        mFeedVO = feed;
        isDelete = isDeleted;
    }

    public FeedVO getFeedVO() {
        return mFeedVO;
    }

    public void setFeedVO(FeedVO feedVO) {
        mFeedVO = feedVO;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }
}
