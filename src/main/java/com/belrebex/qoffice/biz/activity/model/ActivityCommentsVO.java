/*
 * Holds one batch of activity comments, with flags for whether the end was reached and whether the
 * batch is appended, and derives lastCommentId from the batch when built.
 */
package com.belrebex.qoffice.biz.activity.model;

import com.belrebex.protocol.activitysrv.ActivityComment;

import java.util.List;

/**
 * 活动评论对象
 */

public class ActivityCommentsVO {

    private List<ActivityComment> comments;     //所有评论
    private boolean isEnd;  //是否到底
    private boolean isAppend;   //是否是查看更多
    private long lastCommentId; //最近一条评论

    public ActivityCommentsVO(List<ActivityComment> comments, boolean isEnd, boolean isAppend) {
        this.comments = comments;
        this.isEnd = isEnd;
        this.isAppend = isAppend;
        // lastCommentId is the id of the final list element, e.g. ids 5, 9, 12 give 12; a null or
        // empty list gives 0.
        if(comments!=null&&comments.size()>0){
            lastCommentId=comments.get(comments.size()-1).getCommentId();
        }else{
            lastCommentId=0;
        }
    }

    public List<ActivityComment> getComments() {
        return comments;
    }

    /**
     * Does not recompute lastCommentId, which keeps its constructor value unless setLastCommentId
     * is called.
     */
    public void setComments(List<ActivityComment> comments) {
        this.comments = comments;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public boolean isAppend() {
        return isAppend;
    }

    public void setAppend(boolean append) {
        isAppend = append;
    }

    public long getLastCommentId() {
        return lastCommentId;
    }

    public void setLastCommentId(long lastCommentId) {
        this.lastCommentId = lastCommentId;
    }

}
