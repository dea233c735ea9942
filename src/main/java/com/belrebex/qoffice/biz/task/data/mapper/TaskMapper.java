/*
 * Converts task data between three shapes: the tasksrv protocol objects exchanged with the server,
 * the local database entities TaskEntity and CommentEntity, and the TaskVO family of view models,
 * plus TaskUserVO to the contacts UserVo. Callers reach it through a lazily created singleton that
 * holds no task data of its own. Nested users and attachments go through small single-item
 * converters, and the list methods loop over those. Users, attachments and member lists are stored
 * in the database as JSON text and parsed back with Jsons or Gson. Besides the objects passed in,
 * the only outside inputs are the current user id from AccountManager, TaskUtil.getFilterType, and
 * the clock in transVoToNet.
 */
package com.belrebex.qoffice.biz.task.data.mapper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.generator.CommentEntity;
import com.belrebex.base.core.db.generator.TaskEntity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Jsons;
import com.belrebex.protocol.tasksrv.Comment;
import com.belrebex.protocol.tasksrv.RemindFrequency;
import com.belrebex.protocol.tasksrv.SubTaskSimpleInfo;
import com.belrebex.protocol.tasksrv.TaskAttachment;
import com.belrebex.protocol.tasksrv.TaskBasicInfo;
import com.belrebex.protocol.tasksrv.TaskDetail;
import com.belrebex.protocol.tasksrv.TaskOutline;
import com.belrebex.protocol.tasksrv.TaskUser;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.task.model.SimpleTaskVO;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.biz.task.utils.TaskUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务相关的转换
 */
public class TaskMapper {


    /**
     * Lazily created single instance; it carries no per-task state, so sharing it only shares the
     * mapping code.
     */
    private static TaskMapper instance;

    private TaskMapper() {}

    /**
     * The first null check skips the lock once the instance exists; the second check, made while
     * holding the class lock, stops two threads that both saw null from each creating an instance.
     */
    public static TaskMapper getInstance() {
        if (null == instance) {
            synchronized ((TaskMapper.class)) {
                if (null == instance) {
                    instance = new TaskMapper();
                }
            }
        }
        return instance;
    }


    /**
     * Builds the server-side detail for a task: scalar fields go into a TaskBasicInfo with remind
     * time and frequency nested in a RemindFrequency, and the four user fields go through the
     * TaskUserVO converters. The task id is not set here. A null creator or charger becomes an
     * empty TaskUser and a null or empty member or notifier list becomes an empty list, so the
     * detail never carries null user fields.
     */
    public TaskDetail transformToNet(TaskVO taskVO) {
        TaskDetail taskDetail = new TaskDetail();
        TaskBasicInfo basicInfo = new TaskBasicInfo();
        basicInfo.setTaskLabel(taskVO.getLevel());
        basicInfo.setRemindType(taskVO.getRemindType());
        RemindFrequency remindFrequency = new RemindFrequency();
        remindFrequency.setType(taskVO.getRemindFrequency());
        remindFrequency.setRemindTime(taskVO.getRemindTime());
        basicInfo.setRemindFcy(remindFrequency);
        basicInfo.setProgress(taskVO.getProgress());
        basicInfo.setDeadline(taskVO.getDeadline());
        // Update time is taken from the view model's modify time, whereas transVoToNet stamps the
        // current clock instead.
        basicInfo.setUpdateTime(taskVO.getModifyTime());
        basicInfo.setCreateTime(taskVO.getCreateTime());
        basicInfo.setPid(taskVO.getParentId());
        basicInfo.setContent(taskVO.getContent());
        basicInfo.setFpid(taskVO.getFirstId());

        taskDetail.setBaseInfo(basicInfo);
        taskDetail.setCreator(transformToNet(taskVO.getCreator()));
        taskDetail.setCharger(transformToNet(taskVO.getCharger()));
        taskDetail.setMembers(transformToNet(taskVO.getMembers()));
        taskDetail.setNotifiers(transformToNet(taskVO.getNotifiers()));
        taskDetail.setStatus(taskVO.getStatus());

        return taskDetail;
    }

    /**
     * Flattens a TaskVO into a database row. Creator, charger, members and notifiers are stored as
     * JSON strings; transformFromDB reads notifiers back as an empty list when the column is empty.
     */
    public TaskEntity transformToDB(TaskVO taskVO) {
        TaskEntity taskEntity = new TaskEntity();

        taskEntity.setTaskId(taskVO.getTaskId());
        taskEntity.setContent(taskVO.getContent());
        taskEntity.setStatus(taskVO.getStatus());
        taskEntity.setLevel(taskVO.getLevel());
        taskEntity.setProgress(taskVO.getProgress());
        taskEntity.setDeadline(taskVO.getDeadline());
        taskEntity.setCreateTime(taskVO.getCreateTime());
        taskEntity.setModifyTime(taskVO.getModifyTime());
        taskEntity.setParentId(taskVO.getParentId());
        taskEntity.setFirstId(taskVO.getFirstId());
        taskEntity.setCreator(Jsons.toJson(taskVO.getCreator()));
        taskEntity.setCharger(Jsons.toJson(taskVO.getCharger()));
        taskEntity.setMembers(Jsons.toJson(taskVO.getMembers()));
        taskEntity.setNotifiers(Jsons.toJson(taskVO.getNotifiers()));
        taskEntity.setRemindType(taskVO.getRemindType());
        taskEntity.setRemindFrequency(taskVO.getRemindFrequency());
        taskEntity.setRemindTime(taskVO.getRemindTime());
        taskEntity.setCommentVersion(taskVO.getCommentVersion());
        taskEntity.setSubTaskCounts(taskVO.getSubTaskCounts());
        taskEntity.setFinishedSubTaskCounts(taskVO.getFinishedSubTaskCounts());
        // The notifier check decides the filter type, with a TaskUserVO built from only the
        // current user's id as the probe, so the match depends on TaskUserVO equality. If the
        // current user is not a notifier, the type comes from TaskUtil.getFilterType on the
        // creator and charger uids, which must then both be non-null. E.g. notifiers [A, B] with
        // current user B gives 103 without reading creator or charger.
        if (CollectionsUtil.isEmpty(taskVO.getNotifiers()) || !taskVO.getNotifiers().contains(new TaskUserVO(AccountManager.getInstance().getUserId()))) {
            taskEntity.setFilterType(TaskUtil.getFilterType(taskVO.getCreator().getUid(), taskVO.getCharger().getUid()));
        } else {
            taskEntity.setFilterType(103);
        }
        taskEntity.setTaskVersion(taskVO.getTaskVersion());
        taskEntity.setIsRemind(taskVO.isRemind());

        return taskEntity;
    }

    /**
     * Maps a list-row outline from the server straight to an entity. Unlike the TaskVO overload,
     * members and notifiers are left unset, and creator and charger are rebuilt as TaskUserVO from
     * uid and name before serializing, so the JSON has the shape transformFromDB parses. The
     * outline's task info, remind frequency, creator and charger are all dereferenced, so none may
     * be null.
     */
    public TaskEntity transformToDB(TaskOutline taskInfo) {
        TaskBasicInfo taskBasicInfo = taskInfo.getTaskInfo();
        TaskEntity taskEntity = new TaskEntity();

        taskEntity.setTaskId(taskInfo.getTaskId());
        taskEntity.setContent(taskBasicInfo.getContent());
        taskEntity.setStatus(taskInfo.getStatus());
        taskEntity.setProgress(taskBasicInfo.getProgress());
        taskEntity.setDeadline(taskBasicInfo.getDeadline());
        taskEntity.setCreateTime(taskBasicInfo.getCreateTime());
        taskEntity.setRemindType(taskBasicInfo.getRemindType());
        // Comment version is narrowed with an int cast to match the entity setter.
        taskEntity.setCommentVersion((int) taskInfo.getCommentVersion());
        taskEntity.setSubTaskCounts(taskInfo.getSubTaskCounts());
        taskEntity.setFinishedSubTaskCounts(taskInfo.getFinishedSubTaskCounts());
        taskEntity.setFirstId(taskBasicInfo.getFpid());

        RemindFrequency remindFrequency = taskBasicInfo.getRemindFcy();
        taskEntity.setRemindTime(remindFrequency.getRemindTime());
        taskEntity.setRemindFrequency(remindFrequency.getType());

        TaskUserVO chargerUserVO = new TaskUserVO(taskInfo.getCharger().getUid(), taskInfo.getCharger().getName());
        TaskUserVO creatorUserVO = new TaskUserVO(taskInfo.getCreator().getUid(), taskInfo.getCreator().getName());

        taskEntity.setCharger(Jsons.toJson(chargerUserVO));
        taskEntity.setCreator(Jsons.toJson(creatorUserVO));

        taskEntity.setModifyTime(taskBasicInfo.getUpdateTime());
        taskEntity.setParentId(taskBasicInfo.getPid());
        taskEntity.setLevel(taskBasicInfo.getTaskLabel());
        // Task version is fixed at -1 rather than read from the outline; transformFromDB copies
        // this -1 back into the view model because the column is non-null.
        taskEntity.setTaskVersion(-1);
        taskEntity.setIsRead(taskInfo.getIsRead());
        taskEntity.setCommentCounts(taskInfo.getCommentCounts());

        // Role 103 maps to filter type 104; any other role falls back to TaskUtil.getFilterType on
        // the creator and charger uids. The TaskVO overload decides on the notifier list instead.
        if (taskInfo.getRole() == 103) {
            taskEntity.setFilterType(104);
        } else {
            taskEntity.setFilterType(TaskUtil.getFilterType(taskInfo.getCreator().getUid(), taskInfo.getCharger().getUid()));
        }

        return taskEntity;
    }

    /**
     * Null or empty input yields a new empty list; otherwise each outline maps in order through
     * transformToDB(TaskOutline), so output index i matches input index i.
     */
    public List<TaskEntity> transformToDB(List<TaskOutline> results) {
        ArrayList<TaskEntity> taskEntities = new ArrayList<>();

        if ((results == null) || results.isEmpty()) {
            return taskEntities;
        }

        for (TaskOutline taskInfo : results) {
            TaskEntity taskEntity = transformToDB(taskInfo);
            taskEntities.add(taskEntity);
        }

        return taskEntities;
    }

    /**
     * Files, sender, recipient and mentioned members are serialized into JSON columns;
     * transformFromDB(CommentEntity) parses the same columns back with matching types.
     */
    public CommentEntity transformToDB(CommentVO comment) {
        CommentEntity commentEntity = new CommentEntity();

        commentEntity.setCommentId(comment.getCommentId());
        commentEntity.setTaskId(comment.getTaskId());
        commentEntity.setContent(comment.getContent());
        commentEntity.setFiles(Jsons.toJson(comment.getFiles()));
        commentEntity.setCreateTime(comment.getCreateTime());
        commentEntity.setFromUser(Jsons.toJson(comment.getFromUser()));
        commentEntity.setToUser(Jsons.toJson(comment.getToUser()));
        commentEntity.setAtMembers(Jsons.toJson(comment.getAtMembers()));

        return commentEntity;
    }

    /**
     * Goes through the view model first, so server comments and local comments share one storage
     * path; the task id is supplied by the caller and not read from the Comment.
     */
    public CommentEntity transformToDB(Comment comment, long taskId) {
        return transformToDB(transformFromNet(comment, taskId));
    }

    /**
     * Unlike the outline list overloads there is no null guard, so netComments must be non-null;
     * an empty list gives an empty result.
     */
    public List<CommentEntity> transformToDBs(List<Comment> netComments, long taskId) {
        List<CommentEntity> result = new ArrayList<>();

        for (Comment comment : netComments) {
            result.add(transformToDB(comment, taskId));
        }

        return result;
    }

    /**
     * The list columns need a TypeToken because the element type of List is erased at runtime, so
     * without it the array elements would not become AttachmentVO or TaskUserVO; the single-user
     * columns can pass the class directly.
     */
    public CommentVO transformFromDB(CommentEntity commentEntity) {
        CommentVO commentVO = new CommentVO();

        commentVO.setCommentId(commentEntity.getCommentId());
        commentVO.setTaskId(commentEntity.getTaskId());
        commentVO.setContent(commentEntity.getContent());

        commentVO.setFiles(Jsons.<List<AttachmentVO>>fromJson(commentEntity.getFiles(), new TypeToken<List<AttachmentVO>>(){}.getType()));

        commentVO.setCreateTime(commentEntity.getCreateTime());
        commentVO.setFromUser(Jsons.fromJson(commentEntity.getFromUser(), TaskUserVO.class));
        commentVO.setToUser(Jsons.fromJson(commentEntity.getToUser(), TaskUserVO.class));
        commentVO.setAtMembers(Jsons.<List<TaskUserVO>>fromJson(commentEntity.getAtMembers(), new TypeToken<List<TaskUserVO>>(){}.getType()));

        return commentVO;
    }

    /**
     * Maps entities in order; commentEntities must be non-null.
     */
    public List<CommentVO> transformListFromDB(List<CommentEntity> commentEntities) {
        List<CommentVO> commentVOS = new ArrayList<>();

        for (CommentEntity commentEntity : commentEntities) {
            commentVOS.add(transformFromDB(commentEntity));
        }

        return commentVOS;
    }

    /**
     * Builds a comment view model from a server comment and the id of the task it belongs to. A
     * null attachment list becomes an empty list, while a null mention list stays null because
     * transTaskUsersFromNet returns null for null; a null sender or recipient also stays null.
     */
    public CommentVO transformFromNet(Comment comment, long taskId) {
        CommentVO commentVO = new CommentVO();

        commentVO.setCommentId(comment.getCommentId());
        commentVO.setTaskId(taskId);
        commentVO.setContent(comment.getContent());

        List<AttachmentVO> files = new ArrayList<>();
        if (comment.getFiles() != null) {
            for (TaskAttachment taskAttachment : comment.getFiles()) {
                files.add(transformFromNet(taskAttachment));
            }
        }
        commentVO.setFiles(files);

        commentVO.setCreateTime(comment.getCommentTime());
        commentVO.setFromUser(transformFromNet(comment.getFromUser()));
        commentVO.setToUser(transformFromNet(comment.getToUser()));
        commentVO.setAtMembers(transTaskUsersFromNet(comment.getVomembers()));

        return commentVO;
    }

    /**
     * Copies attachment fields one to one; the protocol's filesize and filetype map to the VO's
     * fileSize and fileType.
     */
    public AttachmentVO transformFromNet(TaskAttachment taskAttachment) {
        AttachmentVO attachmentVO = new AttachmentVO();

        attachmentVO.setSource(taskAttachment.getSource());
        attachmentVO.setSmallUrl(taskAttachment.getSmallUrl());
        attachmentVO.setOriginalUrl(taskAttachment.getOriginalUrl());
        attachmentVO.setName(taskAttachment.getName());
        attachmentVO.setFileSize(taskAttachment.getFilesize());
        attachmentVO.setFileType(taskAttachment.getFiletype());

        return attachmentVO;
    }

    /**
     * Applies the single-comment overload in order with the same task id; comments must be
     * non-null.
     */
    public List<CommentVO> transformFromNet(List<Comment> comments, long taskId) {
        List<CommentVO> result = new ArrayList<>();

        for (Comment comment : comments) {
            result.add(transformFromNet(comment, taskId));
        }

        return result;
    }

    /**
     * Converts a comment view model back to the protocol shape; comment id and task id are not
     * carried over. Null files give an empty attachment list, and the user converters turn a null
     * sender or recipient into an empty TaskUser and null mentions into an empty list.
     */
    public Comment transformToNet(CommentVO commentVO) {
        Comment comment = new Comment();

        comment.setContent(commentVO.getContent());
        comment.setCommentTime(commentVO.getCreateTime());
        List<AttachmentVO> files = commentVO.getFiles();
        ArrayList<TaskAttachment> attachments = new ArrayList<>();
        if (files != null) {
            for (AttachmentVO attachmentVO : files) {
                attachments.add(transformToNet(attachmentVO));
            }
        }
        comment.setFiles(attachments);
        comment.setFromUser(transformToNet(commentVO.getFromUser()));
        comment.setToUser(transformToNet(commentVO.getToUser()));
        comment.setVomembers(transformToNet(commentVO.getAtMembers()));

        return comment;
    }

    public TaskAttachment transformToNet(AttachmentVO attachmentVO) {
        TaskAttachment taskAttachment = new TaskAttachment();

        taskAttachment.setFilesize(attachmentVO.getFileSize());
        taskAttachment.setFiletype(attachmentVO.getFileType());
        taskAttachment.setName(attachmentVO.getName());
        taskAttachment.setOriginalUrl(attachmentVO.getOriginalUrl());
        taskAttachment.setSmallUrl(attachmentVO.getSmallUrl());
        taskAttachment.setSource(attachmentVO.getSource());

        return taskAttachment;
    }

    /**
     * Builds a TaskVO from a list outline with the same fields transformToDB(TaskOutline) writes,
     * except filter type, task version and modify time; members and notifiers stay unset. Task
     * info, remind frequency, creator and charger must be non-null.
     */
    public TaskVO transformFromNet(TaskOutline taskInfo) {
        TaskBasicInfo taskBasicInfo = taskInfo.getTaskInfo();
        TaskVO taskVO = new TaskVO();

        taskVO.setTaskId(taskInfo.getTaskId());
        taskVO.setContent(taskBasicInfo.getContent());
        taskVO.setStatus(taskInfo.getStatus());
        taskVO.setProgress(taskBasicInfo.getProgress());
        taskVO.setDeadline(taskBasicInfo.getDeadline());
        taskVO.setCreateTime(taskBasicInfo.getCreateTime());
        taskVO.setRemindType(taskBasicInfo.getRemindType());
        taskVO.setCommentVersion((int) taskInfo.getCommentVersion());
        taskVO.setSubTaskCounts(taskInfo.getSubTaskCounts());
        taskVO.setFinishedSubTaskCounts(taskInfo.getFinishedSubTaskCounts());

        TaskUserVO chargerUserVO = new TaskUserVO(taskInfo.getCharger().getUid(), taskInfo.getCharger().getName());
        TaskUserVO creatorUserVO = new TaskUserVO(taskInfo.getCreator().getUid(), taskInfo.getCreator().getName());

        taskVO.setCharger(chargerUserVO);
        taskVO.setCreator(creatorUserVO);

        taskVO.setLevel(taskBasicInfo.getTaskLabel());
        taskVO.setRead(taskInfo.getIsRead());

        RemindFrequency remindFrequency = taskBasicInfo.getRemindFcy();
        taskVO.setRemindTime(remindFrequency.getRemindTime());
        taskVO.setRemindFrequency(remindFrequency.getType());
        taskVO.setCommentCounts(taskInfo.getCommentCounts());

        taskVO.setParentId(taskBasicInfo.getPid());
        taskVO.setFirstId(taskBasicInfo.getFpid());

        return taskVO;
    }

    /**
     * Null or empty input gives an empty list; otherwise outline order is preserved.
     */
    public List<TaskVO> transformFromNet(List<TaskOutline> results) {
        ArrayList<TaskVO> taskVOS = new ArrayList<>();

        if ((results == null) || results.isEmpty()) {
            return taskVOS;
        }

        for (TaskOutline taskInfo : results) {
            TaskVO taskVO = transformFromNet(taskInfo);

            taskVOS.add(taskVO);
        }

        return taskVOS;
    }

    /**
     * Fills an existing TaskVO in place from a full task detail and returns that same object, so
     * taskVO must be non-null, as must the detail's base info and remind frequency. Task id,
     * comment version, comment counts, read state and filter type on the target are left
     * untouched.
     */
    public TaskVO transformFromNet(TaskVO taskVO, TaskDetail taskInfo, int taskVersion) {
        TaskBasicInfo taskBasicInfo = taskInfo.getBaseInfo();
        RemindFrequency remindFrequency = taskBasicInfo.getRemindFcy();

        // Collects creator, charger and members, but not notifiers, so the loop below can look up
        // the current user's remind flag.
        List<TaskUser> netUsers = new ArrayList<>();

        taskVO.setContent(taskBasicInfo.getContent());
        taskVO.setStatus(taskInfo.getStatus());
        taskVO.setLevel(taskBasicInfo.getTaskLabel());
        taskVO.setProgress(taskBasicInfo.getProgress());
        taskVO.setDeadline(taskBasicInfo.getDeadline());
        taskVO.setCreateTime(taskBasicInfo.getCreateTime());
        taskVO.setModifyTime(taskBasicInfo.getUpdateTime());
        taskVO.setParentId(taskBasicInfo.getPid());
        taskVO.setFirstId(taskBasicInfo.getFpid());
        taskVO.setCreator(transformFromNet(taskInfo.getCreator()));
        netUsers.add(taskInfo.getCreator());
        taskVO.setCharger(transformFromNet(taskInfo.getCharger()));
        netUsers.add(taskInfo.getCharger());
        // Members and notifiers stay null in the view model when the detail has none, since
        // transTaskUsersFromNet returns null for null.
        taskVO.setMembers(transTaskUsersFromNet(taskInfo.getMembers()));
        if (taskInfo.getMembers() != null) {
            netUsers.addAll(taskInfo.getMembers());
        }
        taskVO.setNotifiers(transTaskUsersFromNet(taskInfo.getNotifiers()));

        taskVO.setRemindType(taskBasicInfo.getRemindType());
        taskVO.setRemindFrequency(remindFrequency.getType());
        taskVO.setRemindTime(remindFrequency.getRemindTime());

        taskVO.setTaskVersion(taskVersion);

        // Every match overwrites the flag, so the last match in creator, charger, members order
        // wins: a current user who is creator with remind off and also a member with remind on
        // ends up on. With no match the flag keeps its previous value. Each collected user's uid
        // is dereferenced, so creator and charger must be present.
        for (TaskUser taskUser : netUsers) {
            if (taskUser.getUid().equals(AccountManager.getInstance().getUserId())) {
                taskVO.setRemind(taskUser.getIsRemind());
            }
        }

        taskVO.setSubTasks(transformSimpleFromNet(taskInfo.getSubtasks()));

        taskVO.setParentContent(taskInfo.getPtaskContent());

        return taskVO;
    }

    /**
     * Null subtasks give an empty list, so the subtask list set by the detail overload is never
     * null.
     */
    public List<SimpleTaskVO> transformSimpleFromNet(List<SubTaskSimpleInfo> subtasks) {
        List<SimpleTaskVO> result = new ArrayList<>();

        if (subtasks != null) {
            for (SubTaskSimpleInfo simpleInfo : subtasks) {
                result.add(transformFromNet(simpleInfo));
            }
        }

        return result;
    }

    /**
     * Creator and charger may be null here; transformFromNet(TaskUser) passes null through.
     */
    public SimpleTaskVO transformFromNet(SubTaskSimpleInfo simpleInfo) {
        SimpleTaskVO simpleTaskVO = new SimpleTaskVO();

        simpleTaskVO.setContent(simpleInfo.getContent());
        simpleTaskVO.setTaskId(simpleInfo.getTaskId());
        simpleTaskVO.setStatus(simpleInfo.getStatus());
        simpleTaskVO.setCharger(transformFromNet(simpleInfo.getCharger()));
        simpleTaskVO.setCreator(transformFromNet(simpleInfo.getCreator()));
        simpleTaskVO.setSubTaskCount(simpleInfo.getSubTaskCount());

        return simpleTaskVO;
    }

    /**
     * Overlays a database row onto a view model, creating a new one when taskVO is null. Most
     * columns are copied only when non-null, so a value already on the view model survives a
     * sparse row such as one written by transformFromNet(SubTaskSimpleInfo, long, long). Task id,
     * content, status, members and notifiers are overwritten regardless.
     */
    public TaskVO transformFromDB(TaskVO taskVO, TaskEntity taskEntity) {
        Gson gson = new Gson();
        if (taskVO == null) {
            taskVO = new TaskVO();
        }

        // 存储到本地数据库中的数据要特殊处理
        taskVO.setTaskId(taskEntity.getTaskId());
        taskVO.setContent(taskEntity.getContent());
        taskVO.setStatus(taskEntity.getStatus());
        if (taskEntity.getLevel() != null) {
            taskVO.setLevel(taskEntity.getLevel());
        }
        if (taskEntity.getProgress() != null) {
            taskVO.setProgress(taskEntity.getProgress());
        }
        if (taskEntity.getDeadline() != null) {
            taskVO.setDeadline(taskEntity.getDeadline());
        }
        if (taskEntity.getCreateTime() != null) {
            taskVO.setCreateTime(taskEntity.getCreateTime());
        }
        if (taskEntity.getModifyTime() != null) {
            taskVO.setModifyTime(taskEntity.getModifyTime());
        }
        if (taskEntity.getParentId() != null) {
            taskVO.setParentId(taskEntity.getParentId());
        }

        if (taskEntity.getFirstId() != null) {
            taskVO.setFirstId(taskEntity.getFirstId());
        }

        // Creator and charger JSON is parsed with the local Gson; a non-null string that is not
        // valid JSON makes Gson throw JsonSyntaxException.
        if (taskEntity.getCreator() != null) {
            taskVO.setCreator(gson.fromJson(taskEntity.getCreator(), TaskUserVO.class));
        }
        if (taskEntity.getCharger() != null) {
            taskVO.setCharger(gson.fromJson(taskEntity.getCharger(), TaskUserVO.class));
        }
        // Members fall back to a new empty list when the column is null or empty, so a sparse row
        // replaces any members already on the view model.
        taskVO.setMembers(!TextUtils.isEmpty(taskEntity.getMembers()) ?
                gson.<List<TaskUserVO>>fromJson(taskEntity.getMembers(), new TypeToken<List<TaskUserVO>>(){}.getType()) : new ArrayList<TaskUserVO>());
        taskVO.setNotifiers(!TextUtils.isEmpty(taskEntity.getNotifiers()) ?
                gson.<List<TaskUserVO>>fromJson(taskEntity.getNotifiers(), new TypeToken<List<TaskUserVO>>(){}.getType()) : new ArrayList<TaskUserVO>());
        if (taskEntity.getRemindType() != null) {
            taskVO.setRemindType(taskEntity.getRemindType());
        }
        if (taskEntity.getRemindFrequency() != null) {
            taskVO.setRemindFrequency(taskEntity.getRemindFrequency());
        }
        if (taskEntity.getRemindTime() != null) {
            taskVO.setRemindTime(taskEntity.getRemindTime());
        }
        if (taskEntity.getCommentVersion() != null) {
            taskVO.setCommentVersion(taskEntity.getCommentVersion());
        }

        if (taskEntity.getSubTaskCounts() != null) {
            taskVO.setSubTaskCounts(taskEntity.getSubTaskCounts());
        }

        if (taskEntity.getFinishedSubTaskCounts() != null) {
            taskVO.setFinishedSubTaskCounts(taskEntity.getFinishedSubTaskCounts());
        }

        if (taskEntity.getFilterType() != null) {
            taskVO.setFilterType(taskEntity.getFilterType());
        }

        if (taskEntity.getTaskVersion() != null) {
            taskVO.setTaskVersion(taskEntity.getTaskVersion());
        }

        // A null column leaves the view model's read, new-comment, remind and comment-count values
        // as they were.
        if (taskEntity.getIsRead() != null) {
            taskVO.setRead(taskEntity.getIsRead() != null ? taskEntity.getIsRead() : true);
        }

        if (taskEntity.getHaveNewComment() != null) {
            taskVO.setHaveNewComment(taskEntity.getHaveNewComment() != null ? taskEntity.getHaveNewComment() : true);
        }

        if (taskEntity.getIsRemind() != null) {
            taskVO.setRemind(taskEntity.getIsRemind() != null ? taskEntity.getIsRemind() : false);
        }

        if (taskEntity.getCommentCounts() != null) {
            taskVO.setCommentCounts(taskEntity.getCommentCounts() != null ? taskEntity.getCommentCounts() : 0);
        }

        return taskVO;
    }

    /**
     * Each row is mapped onto a fresh view model; null or empty input gives an empty list.
     */
    public List<TaskVO> transformFromDB(List<TaskEntity> taskEntities) {
        ArrayList<TaskVO> taskVOS = new ArrayList<>();

        if ((taskEntities == null) || taskEntities.isEmpty()) {
            return taskVOS;
        }

        for (TaskEntity taskEntity : taskEntities) {
            TaskVO taskVO = transformFromDB(null, taskEntity);

            taskVOS.add(taskVO);
        }

        return taskVOS;
    }

    /**
     * Null in gives null out, which callers such as transformFromNet(Comment, long) store straight
     * into the view model.
     */
    public TaskUserVO transformFromNet(TaskUser netUser) {
        if (netUser == null) {
            return null;
        }

        TaskUserVO taskUserVO = new TaskUserVO();

        taskUserVO.setName(netUser.getName());
        taskUserVO.setUid(netUser.getUid());

        return taskUserVO;
    }

    /**
     * Null input returns null rather than an empty list, the opposite of
     * transformToNet(List<TaskUserVO>); null elements map to null entries.
     */
    public List<TaskUserVO> transTaskUsersFromNet(List<TaskUser> users) {
        if (users == null) {
            return null;
        }

        List<TaskUserVO> taskUserVOS = new ArrayList<>(users.size());

        for (TaskUser taskUser : users) {
            taskUserVOS.add(transformFromNet(taskUser));
        }

        return taskUserVOS;
    }

    /**
     * A null view model becomes an empty TaskUser rather than null, so protocol objects built from
     * it hold no null user fields.
     */
    public TaskUser transformToNet(TaskUserVO taskUserVO) {
        if (taskUserVO == null) {
            return new TaskUser();
        }

        TaskUser taskUser = new TaskUser();

        taskUser.setUid(taskUserVO.getUid());
        taskUser.setName(taskUserVO.getName());

        return taskUser;
    }

    /**
     * Null or empty input gives an empty ArrayList; elements map in order, with null ones turned
     * into empty TaskUser objects.
     */
    public ArrayList<TaskUser> transformToNet(List<TaskUserVO> taskUserVOS) {
        ArrayList<TaskUser> taskUsers = new ArrayList<>();

        if ((taskUserVOS == null) || taskUserVOS.isEmpty()) {
            return taskUsers;
        }

        for (TaskUserVO taskUserVO : taskUserVOS) {
            TaskUser taskUser = transformToNet(taskUserVO);

            taskUsers.add(taskUser);
        }

        return taskUsers;
    }


    /**
     * Builds only the basic-info part of a task. The update time is stamped with
     * System.currentTimeMillis, so two calls on the same view model differ in that field, and the
     * view model's modify time is ignored.
     */
    public TaskBasicInfo transVoToNet(TaskVO taskVO) {
        TaskBasicInfo taskBasicInfo = new TaskBasicInfo();
        taskBasicInfo.setContent(taskVO.getContent());
        taskBasicInfo.setCreateTime(taskVO.getCreateTime());
        taskBasicInfo.setDeadline(taskVO.getDeadline());
        taskBasicInfo.setPid(taskVO.getParentId());
        taskBasicInfo.setProgress(taskVO.getProgress());
        taskBasicInfo.setRemindType(taskVO.getRemindType());
        taskBasicInfo.setTaskLabel(taskVO.getLevel());
        taskBasicInfo.setFpid(taskVO.getFirstId());
        taskBasicInfo.setUpdateTime(System.currentTimeMillis());

        RemindFrequency remindFrequency = new RemindFrequency();
        remindFrequency.setRemindTime(taskVO.getRemindTime());
        remindFrequency.setType(taskVO.getRemindFrequency());

        taskBasicInfo.setRemindFcy(remindFrequency);

        return taskBasicInfo;
    }

    /**
     * Makes a sparse entity for one subtask: id, content, status and users only, with filter type
     * fixed at 103 and parent and first ids supplied by the caller. Unset fields stay at their
     * TaskEntity defaults, which transformFromDB(TaskVO, TaskEntity) skips when they are null.
     */
    public TaskEntity transformFromNet(SubTaskSimpleInfo simpleInfo, long parentId, long firstId) {
        TaskEntity taskEntity = new TaskEntity();

        taskEntity.setTaskId(simpleInfo.getTaskId());
        taskEntity.setContent(simpleInfo.getContent());
        taskEntity.setStatus(simpleInfo.getStatus());
        taskEntity.setFilterType(103);
        taskEntity.setParentId(parentId);
        taskEntity.setFirstId(firstId);
        taskEntity.setCreator(Jsons.toJson(transformFromNet(simpleInfo.getCreator())));
        taskEntity.setCharger(Jsons.toJson(transformFromNet(simpleInfo.getCharger())));

        return taskEntity;
    }

    /**
     * Reads back the fields transformFromNet(SubTaskSimpleInfo, long, long) writes, except parent
     * and first ids and filter type; the subtask count is not set.
     */
    public SimpleTaskVO transformFromDB(TaskEntity taskEntity) {
        SimpleTaskVO taskVO = new SimpleTaskVO();

        taskVO.setStatus(taskEntity.getStatus());
        taskVO.setTaskId(taskEntity.getTaskId());
        taskVO.setContent(taskEntity.getContent());
        taskVO.setCharger(Jsons.fromJson(taskEntity.getCharger(), TaskUserVO.class));
        taskVO.setCreator(Jsons.fromJson(taskEntity.getCreator(), TaskUserVO.class));

        return taskVO;
    }

    /**
     * simpleInfos must be non-null; each row maps through transformFromDB(TaskEntity) in order.
     */
    public List<SimpleTaskVO> transformSimpleFromDB(List<TaskEntity> simpleInfos) {
        List<SimpleTaskVO> result = new ArrayList<>();

        for (TaskEntity simpleInfo : simpleInfos) {
            result.add(transformFromDB(simpleInfo));
        }

        return result;
    }

    /**
     * 用 entityNet 的字段覆盖 entityDB 并返回 entityDB
     */
    public TaskEntity transformFromDBForUpdate(TaskEntity entityDB, TaskEntity entityNet) {
        // Fields not copied keep their stored values: task id, create time, parent id, notifiers,
        // comment version, subtask counts, filter type, read state, comment counts and the
        // new-comment flag. isRemind and taskVersion are copied even when entityNet holds null for
        // them.
        entityDB.setRemindFrequency(entityNet.getRemindFrequency());
        entityDB.setCharger(entityNet.getCharger());
        entityDB.setRemindTime(entityNet.getRemindTime());
        entityDB.setCreator(entityNet.getCreator());
        entityDB.setContent(entityNet.getContent());
        entityDB.setDeadline(entityNet.getDeadline());
        entityDB.setIsRemind(entityNet.getIsRemind());
        entityDB.setLevel(entityNet.getLevel());
        entityDB.setMembers(entityNet.getMembers());
        entityDB.setModifyTime(entityNet.getModifyTime());
        entityDB.setProgress(entityNet.getProgress());
        entityDB.setRemindType(entityNet.getRemindType());
        entityDB.setStatus(entityNet.getStatus());
        entityDB.setTaskVersion(entityNet.getTaskVersion());
        entityDB.setFirstId(entityNet.getFirstId());

        return entityDB;
    }

    /**
     * The uid string is parsed with Long.parseLong, so it must be a decimal number in long range,
     * e.g. "1024" gives 1024L; a null or non-numeric uid throws NumberFormatException.
     */
    public UserVo transformUser(TaskUserVO taskUserVO) {
        return new UserVo(Long.parseLong(taskUserVO.getUid()), taskUserVO.getName());
    }

    /**
     * Null or empty input gives an empty list; otherwise each user converts in order through
     * transformUser.
     */
    public List<UserVo> transformUsers(List<TaskUserVO> taskUserVOS) {
        List<UserVo> users = new ArrayList<>();

        if (!CollectionsUtil.isEmpty(taskUserVOS)) {
            for (TaskUserVO user : taskUserVOS) {
                users.add(transformUser(user));
            }
        }

        return users;
    }

    /**
     * Concatenates creator, members, then notifiers without removing duplicates, so a creator who
     * is also a member appears twice. A null creator is skipped, and null member or notifier lists
     * add nothing.
     */
    public ArrayList<UserVo> getSelectedUserVo(TaskUserVO mCreator, List<TaskUserVO> mMembers, List<TaskUserVO> mNotifiers) {
        ArrayList<UserVo> userVos = new ArrayList<>();

        if (mCreator != null) {
            userVos.add(transformUser(mCreator));
        }

        userVos.addAll(transformUsers(mMembers));
        userVos.addAll(transformUsers(mNotifiers));

        return userVos;
    }

}
