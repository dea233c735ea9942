/*
 * A serializable comment on a task: ids, text, attachments, creation time, sender, addressee and
 * mentioned users, with plain getters and setters. CommentResultVO reads commentId as its paging
 * cursor.
 */
package com.belrebex.qoffice.biz.task.model;

import java.util.List;

import java.io.Serializable;

/**
 * No equals or hashCode override, so CommentListVo rows match only on the same CommentVO object.
 */
public class CommentVO implements Serializable {

    /**
     * commentId is the value getLastCommentId returns for the last comment of a page.
     */
    private long commentId;
    private long taskId;
    private String content;
    private List<AttachmentVO> files;
    /**
     * createTime is a boxed Long and may be null; unboxing a null into a long throws
     * NullPointerException.
     */
    private Long createTime;
    private TaskUserVO fromUser;
    private TaskUserVO toUser;
    /**
     * The lists are stored as given and may be null when never set.
     */
    private List<TaskUserVO> atMembers;

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<AttachmentVO> getFiles() {
        return files;
    }

    public void setFiles(List<AttachmentVO> files) {
        this.files = files;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public TaskUserVO getFromUser() {
        return fromUser;
    }

    public void setFromUser(TaskUserVO fromUser) {
        this.fromUser = fromUser;
    }

    public TaskUserVO getToUser() {
        return toUser;
    }

    public void setToUser(TaskUserVO toUser) {
        this.toUser = toUser;
    }

    public List<TaskUserVO> getAtMembers() {
        return atMembers;
    }

    public void setAtMembers(List<TaskUserVO> atMembers) {
        this.atMembers = atMembers;
    }
}
