/*
 * Pairs a list of feeds with a boolean end flag; the two are set independently and the list stays
 * null until setFeedVOS runs.
 */
package com.belrebex.qoffice.biz.circle.model;

import java.util.List;

public class LoadedFeeds {

    private List<FeedVO> mFeedVOS;
    private boolean isEnd;

    public List<FeedVO> getFeedVOS() {
        return mFeedVOS;
    }

    public void setFeedVOS(List<FeedVO> feedVOS) {
        mFeedVOS = feedVOS;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }
}
