/*
 * Bundles a NewMessageVO with a list of FeedVO so one result carries both; each field stays null
 * until its setter runs, and getters return the stored references.
 */
package com.belrebex.qoffice.biz.circle.model;

import java.util.List;

public class PullRefreshVo {
    private NewMessageVO mNewMessageVO;
    private List<FeedVO> mFeedVOS;

    public NewMessageVO getNewMessageVO() {

        return mNewMessageVO;
    }

    public void setNewMessageVO(NewMessageVO newMessageVO) {
        mNewMessageVO = newMessageVO;
    }

    public List<FeedVO> getFeedVOS() {
        return mFeedVOS;
    }

    public void setFeedVOS(List<FeedVO> feedVOS) {
        mFeedVOS = feedVOS;
    }
}
