/*
 * Holds comment records and thumb-up records in two separate lists given at construction. Nothing
 * links an entry in one list to an entry in the other, and both are stored as the references
 * passed in.
 */
package com.belrebex.qoffice.biz.circle.model.wrap;

import com.belrebex.protocol.workcirclestruct.WorkCircleComment;
import com.belrebex.protocol.workcirclestruct.WorkCircleThumbup;

import java.util.List;

/**
 * 评论点赞数据信息封装实体类
 */
public class TalkDataWrapVO {

    private List<WorkCircleComment> commentInfos;
    private List<WorkCircleThumbup> thumbupInfos;

    /**
     * Arguments come in a fixed order, comments first and then thumb-ups; the two list types
     * differ, so a swap fails to compile.
     */
    public TalkDataWrapVO(List<WorkCircleComment> commentInfos, List<WorkCircleThumbup> thumbupInfos) {
        this.commentInfos = commentInfos;
        this.thumbupInfos = thumbupInfos;
    }

    public List<WorkCircleComment> getCommentInfos() {
        return commentInfos;
    }

    public void setCommentInfos(List<WorkCircleComment> commentInfos) {
        this.commentInfos = commentInfos;
    }

    public List<WorkCircleThumbup> getThumbupInfos() {
        return thumbupInfos;
    }

    public void setThumbupInfos(List<WorkCircleThumbup> thumbupInfos) {
        this.thumbupInfos = thumbupInfos;
    }

}
