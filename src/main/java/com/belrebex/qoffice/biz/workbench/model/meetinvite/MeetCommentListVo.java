/*
 * Wraps one protocol MeetingComment so it can be passed as a serializable list item; the comment
 * is held by reference and can be replaced through the setter.
 */
package com.belrebex.qoffice.biz.workbench.model.meetinvite;

import java.io.Serializable;
import com.belrebex.protocol.meetinginvite.MeetingComment;

public class MeetCommentListVo implements Serializable {
    private MeetingComment comment;

    public MeetCommentListVo(MeetingComment comment) {
        this.comment = comment;
    }

    public MeetingComment getComment() {
        return comment;
    }

    public void setComment(MeetingComment comment) {
        this.comment = comment;
    }
}
