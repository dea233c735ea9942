/*
 * A serializable, cloneable holder for one task in full: its text, status, level, progress and
 * times, its parent links and people, its reminder settings, its comment and sub-task counters,
 * its list flags, and a short list of sub-tasks as SimpleTaskVO. Each field is read and written
 * through a plain getter and setter, and none of them checks or derives a value. The three list
 * fields start as empty ArrayLists, so their getters return a list, not null, until a setter
 * replaces it. clone gives a shallow copy in which both objects share the same lists and user
 * objects.
 */
package com.belrebex.qoffice.biz.task.model;

import java.util.ArrayList;
import java.util.List;

import java.io.Serializable;

public class TaskVO implements Serializable, Cloneable {

    private long taskId;
    private String content;
    private int status;  //0 未完成 1 已完成
    private int level;  //0 普通 1 星标
    private int progress;
    private long deadline;
    private long createTime;
    private long modifyTime;
    /**
     * parentId, firstId, parentContent and parentStatus are stored independently of each other.
     * Nothing here keeps them consistent with the task that parentId names.
     */
    private long parentId;
    private long firstId;
    private String parentContent;
    private int parentStatus;
    private TaskUserVO creator;
    private TaskUserVO charger;
    /**
     * The getter hands out this list itself. A caller that adds or removes members changes this
     * task directly, and any clone made from it as well.
     */
    private List<TaskUserVO> members = new ArrayList<>();
    private List<TaskUserVO> notifiers = new ArrayList<>();
    private int remindType;
    private int remindFrequency;
    private String remindTime;
    private int commentVersion;
    private int commentCounts;
    /**
     * This is set separately from subTasks. Neither this count nor the finished count is
     * recomputed from that list or from the sub-tasks' statuses.
     */
    private int subTaskCounts;
    private int finishedSubTaskCounts;
    private List<SimpleTaskVO> subTasks = new ArrayList<>();
    private int filterType;
    private int taskVersion;
    private boolean read;
    private boolean haveNewComment;
    private boolean remind;
    private boolean collapse;

    /** 列表中的位置 */
    public int listPosition;

    @Override
    public TaskVO clone() {
        // Object.clone copies each field value as it is. Primitives are duplicated, but the lists,
        // users and strings are shared references, so editing the clone's members list also edits
        // the original's. Give the clone a new list before changing it if the two must stay apart.
        try {
            return (TaskVO) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone cannot throw here; this only turns
            // the checked exception into an unchecked one.
            throw new AssertionError(e);
        }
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public long getFirstId() {
        return firstId;
    }

    public void setFirstId(long firstId) {
        this.firstId = firstId;
    }

    public String getParentContent() {
        return parentContent;
    }

    public void setParentContent(String parentContent) {
        this.parentContent = parentContent;
    }

    public int getParentStatus() {
        return parentStatus;
    }

    public void setParentStatus(int parentStatus) {
        this.parentStatus = parentStatus;
    }

    public TaskUserVO getCreator() {
        return creator;
    }

    public void setCreator(TaskUserVO creator) {
        this.creator = creator;
    }

    public TaskUserVO getCharger() {
        return charger;
    }

    public void setCharger(TaskUserVO charger) {
        this.charger = charger;
    }

    public List<TaskUserVO> getMembers() {
        return members;
    }

    public void setMembers(List<TaskUserVO> members) {
        // The given list is stored as it is, so passing null makes getMembers return null.
        this.members = members;
    }

    public List<TaskUserVO> getNotifiers() {
        return notifiers;
    }

    public void setNotifiers(List<TaskUserVO> notifiers) {
        this.notifiers = notifiers;
    }

    public int getRemindType() {
        return remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public int getRemindFrequency() {
        return remindFrequency;
    }

    public void setRemindFrequency(int remindFrequency) {
        this.remindFrequency = remindFrequency;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public int getCommentVersion() {
        return commentVersion;
    }

    public void setCommentVersion(int commentVersion) {
        this.commentVersion = commentVersion;
    }

    public int getCommentCounts() {
        return commentCounts;
    }

    public void setCommentCounts(int commentCounts) {
        this.commentCounts = commentCounts;
    }

    public int getSubTaskCounts() {
        return subTaskCounts;
    }

    public void setSubTaskCounts(int subTaskCounts) {
        this.subTaskCounts = subTaskCounts;
    }

    public int getFinishedSubTaskCounts() {
        return finishedSubTaskCounts;
    }

    public void setFinishedSubTaskCounts(int finishedSubTaskCounts) {
        this.finishedSubTaskCounts = finishedSubTaskCounts;
    }

    public List<SimpleTaskVO> getSubTasks() {
        return subTasks;
    }

    public void setSubTasks(List<SimpleTaskVO> subTasks) {
        this.subTasks = subTasks;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public int getTaskVersion() {
        return taskVersion;
    }

    public void setTaskVersion(int taskVersion) {
        this.taskVersion = taskVersion;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isHaveNewComment() {
        return haveNewComment;
    }

    public void setHaveNewComment(boolean haveNewComment) {
        this.haveNewComment = haveNewComment;
    }

    public boolean isRemind() {
        return remind;
    }

    public void setRemind(boolean remind) {
        this.remind = remind;
    }

    public boolean isCollapse() {
        return collapse;
    }

    public void setCollapse(boolean collapse) {
        this.collapse = collapse;
    }
}
