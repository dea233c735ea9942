/*
 * Contract for deleting a comment at its list position and adding one with attachment data.
 */
package com.belrebex.qoffice.biz.comment;

import com.belrebex.protocol.commentstruct.CommentInfo;

public interface CommentOpt {
    void deleteComment(CommentInfo commentInfo, int position);

    void addComment(String comment, String attach);
}
