/*
 * One row of a comment list, either a comment or a load-more entry, told apart by comparing mType
 * with TYPE_COMMENT and TYPE_LOAD_MORE.
 */
package com.belrebex.qoffice.biz.activity.model;

import com.belrebex.protocol.activitysrv.ActivityComment;

/**
 * 活动最近回复列表
 */

public class ActivityCommentListVo {
    public final static int TYPE_COMMENT=1;
    public final static int TYPE_LOAD_MORE=2;

    private int mType;
    private ActivityComment mComment;

    public ActivityCommentListVo(int type, ActivityComment comment){
        mType=type;
        mComment=comment;
    }

    /**
     * Leaves mComment null, as for a TYPE_LOAD_MORE row, so getComment returns null.
     */
    public ActivityCommentListVo(int type){
        mType=type;
    }

    public int getType() {
        return mType;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public ActivityComment getComment() {
        return mComment;
    }

    public void setComment(ActivityComment mComment) {
        this.mComment = mComment;
    }


}
