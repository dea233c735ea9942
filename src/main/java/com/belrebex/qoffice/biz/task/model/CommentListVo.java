/*
 * One row of a comment list. type picks the row kind; each constructor fills only the payload for
 * its kind and leaves the other null. equals and hashCode use type and comment only, so rows can
 * be found in a list by value.
 */
package com.belrebex.qoffice.biz.task.model;

import java.io.Serializable;

public class CommentListVo implements Serializable {

    private int type;  //0 头部 1 评论 2/4 底部
    private TaskVO taskVO;
    private CommentVO commentVO;

    /**
     * Builds a row with type alone and both payloads null.
     */
    public CommentListVo(int type) {
        this.type = type;
    }

    public CommentListVo(int type, TaskVO taskVO) {
        this.type = type;
        this.taskVO = taskVO;
    }

    public CommentListVo(int type, CommentVO commentVO) {
        this.type = type;
        this.commentVO = commentVO;
    }

    /**
     * Rows are the same when type and comment are the same, so a comment row can be removed by a
     * new row built from the comment.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommentListVo)) {
            return false;
        }
        CommentListVo that = (CommentListVo) o;
        // taskVO is ignored, so two rows of the same type without a comment are equal even with
        // different tasks. CommentVO keeps Object.equals, so comment rows match only when they
        // hold the same CommentVO instance.
        return type == that.type && (commentVO == null ? that.commentVO == null : commentVO.equals(that.commentVO));
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, for example type 1 gives 31 + the comment's hash.
        // Changing type or commentVO on a row already in a hash set changes its hash.
        return 31 * type + (commentVO == null ? 0 : commentVO.hashCode());
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public TaskVO getTaskVO() {
        return taskVO;
    }

    public void setTaskVO(TaskVO taskVO) {
        this.taskVO = taskVO;
    }

    public CommentVO getCommentVO() {
        return commentVO;
    }

    public void setCommentVO(CommentVO commentVO) {
        this.commentVO = commentVO;
    }
}
