/*
 * Holds one vote row as a mutable bean with paired getters and setters. voteId is a nullable Long,
 * while the status codes, times and flag are primitives that default to 0 or false. Values are
 * stored as given, with no check that endTime follows createdTime or that a status code is in any
 * range.
 */
package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "VOTE_ENTITY".
 */
public class VoteEntity {

    /**
     * voteId is the only field apart from the Strings that can be null.
     */
    private Long voteId;
    /**
     * userStatus and voteStatus are separate int codes kept side by side. Nothing here derives one
     * from the other.
     */
    private int userStatus;
    private int voteStatus;
    private String userName;
    private String userId;
    private String subject;
    private long endTime;
    private int optType;
    private long createdTime;
    private boolean isCreatorIncluded;

    public VoteEntity() {
    }

    /**
     * userStatus and voteStatus are adjacent int parameters, as are endTime and createdTime's
     * neighbours, so mixing up their order compiles silently. Each argument is stored without
     * checks.
     */
    public VoteEntity(Long voteId, int userStatus, int voteStatus, String userName, String userId, String subject, long endTime, int optType, long createdTime, boolean isCreatorIncluded) {
        this.voteId = voteId;
        this.userStatus = userStatus;
        this.voteStatus = voteStatus;
        this.userName = userName;
        this.userId = userId;
        this.subject = subject;
        this.endTime = endTime;
        this.optType = optType;
        this.createdTime = createdTime;
        this.isCreatorIncluded = isCreatorIncluded;
    }

    public Long getVoteId() {
        return this.voteId;
    }

    public void setVoteId(Long voteId) {
        this.voteId = voteId;
    }

    public int getUserStatus() {
        return this.userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public int getVoteStatus() {
        return this.voteStatus;
    }

    public void setVoteStatus(int voteStatus) {
        this.voteStatus = voteStatus;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSubject() {
        return this.subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getOptType() {
        return this.optType;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * The boolean is exposed as getIsCreatorIncluded and setIsCreatorIncluded rather than with an
     * is prefix.
     */
    public boolean getIsCreatorIncluded() {
        return this.isCreatorIncluded;
    }

    public void setIsCreatorIncluded(boolean isCreatorIncluded) {
        this.isCreatorIncluded = isCreatorIncluded;
    }

}
