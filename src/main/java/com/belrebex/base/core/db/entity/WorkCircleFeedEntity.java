/*
 * Holds one feed row as a mutable bean. The counters, the liker list and the JSON payload are
 * stored as given: likeNum is never derived from likeUsers, and jsonData is never parsed. feedId
 * is a nullable Long, while orgId, createTime and the int fields are primitives that default to 0.
 */
package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "WORK_CIRCLE_FEED_ENTITY".
 */
public class WorkCircleFeedEntity {

    /**
     * feedId is boxed and so can be null, unlike the primitive long feedId in
     * WorkCircleCommentEntity.
     */
    private Long feedId;
    private long orgId;
    private String userId;
    private String userName;
    private long createTime;
    private int feedType;
    /**
     * likeNum and commentNum are plain stored counts. Changing likeUsers or adding comments does
     * not update them, so callers must keep the counts in step themselves.
     */
    private int likeNum;
    private int commentNum;
    private String typeName;
    /**
     * jsonData holds raw text; this class neither parses it nor checks that it is valid JSON.
     */
    private String jsonData;
    private String likeUsers;

    public WorkCircleFeedEntity() {
    }

    /**
     * Assigns each argument directly. feedType, likeNum and commentNum are three adjacent int
     * parameters, so their order matters and a swap compiles silently.
     */
    public WorkCircleFeedEntity(Long feedId, long orgId, String userId, String userName, long createTime, int feedType, int likeNum, int commentNum, String typeName, String jsonData, String likeUsers) {
        this.feedId = feedId;
        this.orgId = orgId;
        this.userId = userId;
        this.userName = userName;
        this.createTime = createTime;
        this.feedType = feedType;
        this.likeNum = likeNum;
        this.commentNum = commentNum;
        this.typeName = typeName;
        this.jsonData = jsonData;
        this.likeUsers = likeUsers;
    }

    public Long getFeedId() {
        return this.feedId;
    }

    public void setFeedId(Long feedId) {
        this.feedId = feedId;
    }

    public long getOrgId() {
        return this.orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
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

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getFeedType() {
        return this.feedType;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public int getLikeNum() {
        return this.likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCommentNum() {
        return this.commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getJsonData() {
        return this.jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public String getLikeUsers() {
        return this.likeUsers;
    }

    public void setLikeUsers(String likeUsers) {
        this.likeUsers = likeUsers;
    }

}
