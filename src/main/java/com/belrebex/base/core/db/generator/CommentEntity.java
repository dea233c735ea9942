/*
 * Holds one comment row as plain fields with getters and setters and no logic. commentId is a
 * boxed Long, so null can mean no key yet. type, taskId and createTime are primitives that cannot
 * be null and start at 0, while the String fields may be null.
 */
package com.belrebex.base.core.db.generator;

/**
 * Entity mapped to table "COMMENT_ENTITY".
 */
public class CommentEntity {

    private Long commentId;
    private int type;
    private long taskId;
    private String content;
    private String files;
    private long createTime;
    private String fromUser;
    private String toUser;
    private String atMembers;

    /**
     * Leaves commentId and the String fields null, and the int and long fields at 0.
     */
    public CommentEntity() {
    }

    /**
     * Sets all nine fields at once in parameter order. taskId and createTime are longs, so callers
     * cannot pass null for them, unlike commentId.
     */
    public CommentEntity(Long commentId, int type, long taskId, String content, String files, long createTime, String fromUser, String toUser, String atMembers) {
        this.commentId = commentId;
        this.type = type;
        this.taskId = taskId;
        this.content = content;
        this.files = files;
        this.createTime = createTime;
        this.fromUser = fromUser;
        this.toUser = toUser;
        this.atMembers = atMembers;
    }

    public Long getCommentId() {
        return this.commentId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTaskId() {
        return this.taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFiles() {
        return this.files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getFromUser() {
        return this.fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getToUser() {
        return this.toUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public String getAtMembers() {
        return this.atMembers;
    }

    public void setAtMembers(String atMembers) {
        this.atMembers = atMembers;
    }

}
