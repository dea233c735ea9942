package com.belrebex.qoffice.biz.task.data;

import android.util.Pair;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.qoffice.biz.task.model.CommentResultVO;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.task.model.TaskVO;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Task operations against the server; results arrive through the given callback or as Rx types.
 */
public interface TaskManager {

    /**
     * 创建一个任务
     *
     * @param taskVO
     */
    void createTask(TaskVO taskVO, ApiCallback<Void> callback);


    /**
     * 获取详情
     * @param taskVO
     * @param callback
     */
    void getTaskDetail(TaskVO taskVO,ApiCallback<TaskVO> callback);

    /**
     * 基于本地taskId获取taskvo
     * @param taskId
     * @param callback
     */
    void getTaskDetailByLocal(long taskId,ApiCallback<TaskVO> callback);

    /**
     * 根据分类获取进行中的任务列表
     *
     * @param topClick 分类
     * @param sort 排序,
     *             0 任务ID倒序 1 更新时间 2 任务截止日期 时间最近 3 任务截止日期 时间最远
     */
    Observable<List<TaskVO>> getUnFinishedTasks(int topClick, int sort);

    /**
     * 根据分类获取进行中的任务列表
     *
     * @param topClick 分类
     * @param sort 排序,
     *             0 任务ID倒序 1 更新时间 2 任务截止日期 时间最近 3 任务截止日期 时间最远
     * @param isRemindOnly
     * @param callback
     */
    void getUnFinishedTasks(int topClick, int sort,boolean isRemindOnly, ApiCallback<List<TaskVO>> callback);

    /**
     * 更改任务状态
     * @param taskId
     * @param status
     * @param callback
     */
    void updateTaskStatus(long taskId, long uid, int status, ApiCallback<Void> callback);

    /**
     * 是否有权限更改任务状态
     * @param taskVO
     * @return
     */
    boolean canUpdateTaskStatus(TaskVO taskVO);

    /**
     * 任务联动修改
     * @param taskVO
     * @param status
     * @param callback
     */
    void modifyTaskBasicInfo(TaskVO taskVO,int status, ApiCallback<Void> callback);

    /**
     * 修改任务状态
     */
    void modifyTaskStatus(TaskVO taskVO, ApiCallback<Void> callback);

    /**
     * 更改任务负责人
     * @param taskVO
     * @param callback
     */
    void modifyTaskCharger(TaskVO taskVO, ApiCallback<Void> callback);

    /**
     * 修改任务参与人
     * @param taskVO
     * @param callback
     */
    void modifyTaskMembers(TaskVO taskVO, ApiCallback<Void> callback);

    /**
     * 修改抄送人
     * @param taskVO
     * @param callback
     */
    void modifyTaskNotifiers(TaskVO taskVO, ApiCallback<Void> callback);

    /**
     * 发送提醒
     * @param taskId
     * @param uid
     * @param callback
     */
    void sendPrompt(long taskId, long uid, ApiCallback<Void> callback);


    /**
     * 删除任务
     * @param taskId
     * @param uid
     * @param callback
     */
    void delTask(long taskId, long uid, ApiCallback<Void> callback);

    /**
     * 创建评论
     * @param commentVO
     * @param uid
     */
    void createComment(CommentVO commentVO, long uid, ApiCallback<Void> callback);

    /**
     * 基于版本号获取评论
     * @param taskId
     * @param rev
     * @param callback
     */
    void getComment(long taskId, long rev, long uid,ApiCallback<CommentResultVO> callback);

    /**
     * 删除评论
     * @param taskId
     * @param commentId
     * @param callback
     */
    void deleteComment(final long taskId, final long commentId, final long uid, ApiCallback<Void> callback);

    /**
     * 完成任务
     * @param taskId
     * @param uid
     * @return
     */
    public Completable completeTask(long taskId, long uid);

    //关闭提醒
    void closeRemind(long taskId, long uid, ApiCallback<Void> callback);
    //开启提醒
    void openRemind(long taskId, long uid, ApiCallback<Void> callback);


    /**
     * The offset selects the page of finished tasks; results come back as a key-value map.
     */
    void getFinishedTasks(long uid, int offset, ApiCallback<Map<String, Object>> callback);

    /**
     * The pair holds the page of closed tasks and a flag returned with it.
     */
    void getClosedTasks(long uid, int offset, ApiCallback<Pair<List<TaskVO>, Boolean>> callback);
}
