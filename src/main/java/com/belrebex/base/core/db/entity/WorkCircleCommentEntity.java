/*
 * Holds one comment row as a mutable bean. feedId ties the comment to a feed and repliedId and
 * repliedName to the person being answered, but no lookup or check of those links happens here.
 * All fields are set through the constructor or through setters and are returned unchanged.
 */
package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "WORK_CIRCLE_COMMENT_ENTITY".
 */
public class WorkCircleCommentEntity {

    private Long commentId;
    private String userId;
    private String userName;
    private String content;
    /**
     * feedId is a primitive long, so an unset value reads 0. The matching feedId in
     * WorkCircleFeedEntity is a boxed Long that can be null.
     */
    private long feedId;
    /**
     * repliedId is a String rather than a number, and it stays null when never set.
     */
    private String repliedId;
    private String repliedName;
    private long createTime;

    public WorkCircleCommentEntity() {
    }

    /**
     * Stores each argument as given. userId and userName, and likewise repliedId and repliedName,
     * are adjacent Strings, so swapping them compiles without error.
     */
    public WorkCircleCommentEntity(Long commentId, String userId, String userName, String content, long feedId, String repliedId, String repliedName, long createTime) {
        this.commentId = commentId;
        this.userId = userId;
        this.userName = userName;
        this.content = content;
        this.feedId = feedId;
        this.repliedId = repliedId;
        this.repliedName = repliedName;
        this.createTime = createTime;
    }

    public Long getCommentId() {
        return this.commentId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getFeedId() {
        return this.feedId;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public String getRepliedId() {
        return this.repliedId;
    }

    public void setRepliedId(String repliedId) {
        this.repliedId = repliedId;
    }

    public String getRepliedName() {
        return this.repliedName;
    }

    public void setRepliedName(String repliedName) {
        this.repliedName = repliedName;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

}
