/*
 * One page of comments with two flags, end and append, that are set by the constructor and read
 * back unchanged.
 */
package com.belrebex.qoffice.biz.task.model;

import com.belrebex.component.util.CollectionsUtil;
import java.util.List;

import java.io.Serializable;

public class CommentResultVO implements Serializable {

    private List<CommentVO> commentVOs;
    private boolean end;
    private boolean append;

    /**
     * The list is kept as passed, not copied, so later changes to it show here.
     */
    public CommentResultVO(List<CommentVO> commentVOs, boolean isEnd, boolean isAppend) {
        this.commentVOs = commentVOs;
        this.end = isEnd;
        this.append = isAppend;
    }

    /**
     * The id of the last comment of this page, the cursor for the next one; 0 when the page is
     * empty.
     */
    public long getLastCommentId() {
        if (CollectionsUtil.isEmpty(commentVOs)) {
            return 0;
        }
        // The cursor is the last element's id, for example ids [12, 9, 5] give 5.
        return commentVOs.get(commentVOs.size() - 1).getCommentId();
    }

    public List<CommentVO> getCommentVOs() {
        return commentVOs;
    }

    public void setCommentVOs(List<CommentVO> commentVOs) {
        this.commentVOs = commentVOs;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public boolean isAppend() {
        return append;
    }

    public void setAppend(boolean append) {
        this.append = append;
    }
}
