/*
 * Carries one comment on a feed: who wrote it, whom it replies to, its text and its time. Equality
 * and hashing use only the feed id and the comment id. Two instances with different content but
 * the same pair therefore count as one comment in sets and maps. An instance made with the
 * two-argument constructor already equals a fully filled one that has the same pair.
 */
package com.belrebex.qoffice.biz.circle.model;

import java.io.Serializable;

public class CommentVO implements Serializable {

    private long feedId;
    private long commentId;
    private String content;
    private String userId;
    private String userName;
    private String repliedId;  //被回复人
    private String repliedName;
    private long time;

    public CommentVO() {
    }

    public CommentVO(long feedId, long commentId) {
        this.feedId = feedId;
        this.commentId = commentId;
    }

    public CommentVO(long feedId, long commentId, String content, String userId, String userName,
                     String repliedId, String repliedName, long time) {
        this.feedId = feedId;
        this.commentId = commentId;
        this.content = content;
        this.userId = userId;
        this.userName = userName;
        this.repliedId = repliedId;
        this.repliedName = repliedName;
        this.time = time;
    }

    /**
     * A comment is known by its feed and its id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommentVO)) {
            return false;
        }
        CommentVO that = (CommentVO) o;
        return feedId == that.feedId && commentId == that.commentId;
    }

    @Override
    public int hashCode() {
        // Folds each 64-bit id into 32 bits by XOR of its high and low halves, as Long.hashCode
        // does, then combines them as 31 * feed + comment. For example, feedId 1 and commentId 2
        // give 33. It reads the same two fields as equals, so equal comments always hash alike;
        // content, author and time play no part.
        return 31 * (int) (feedId ^ (feedId >>> 32)) + (int) (commentId ^ (commentId >>> 32));
    }

    public long getFeedId() {
        return feedId;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRepliedId() {
        return repliedId;
    }

    public void setRepliedId(String repliedId) {
        this.repliedId = repliedId;
    }

    public String getRepliedName() {
        return repliedName;
    }

    public void setRepliedName(String repliedName) {
        this.repliedName = repliedName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
