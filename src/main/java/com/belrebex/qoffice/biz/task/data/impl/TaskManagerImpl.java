/*
 * Bridges the task screens to the remote task service and the local task and comment tables. Write
 * operations check connectivity, run the server call on a background AsyncTask, and on result code
 * 0 mirror the change into the database; results and error codes go back through the ApiCallback,
 * mostly posted via Handlers.postMain. Read operations usually answer twice: first at once from
 * the database, then again after a network refresh has been written back. TaskMapper converts
 * between view objects, database entities and protocol types, and DatabaseManager supplies the
 * DBTaskManager and DBTaskCommentManager that every method shares.
 */
package com.belrebex.qoffice.biz.task.data.impl;

import android.util.Pair;

import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.db.generator.CommentEntity;
import com.belrebex.base.core.db.generator.TaskEntity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.protocol.tasksrv.Comment;
import com.belrebex.protocol.tasksrv.SubTaskSimpleInfo;
import com.belrebex.protocol.tasksrv.TaskBasicInfo;
import com.belrebex.protocol.tasksrv.TaskDetail;
import com.belrebex.protocol.tasksrv.TaskOutline;
import com.belrebex.protocol.tasksrv.TaskSrvClient;
import com.belrebex.protocol.tasksrv.TaskUser;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.task.data.DBTaskCommentManager;
import com.belrebex.qoffice.biz.task.data.DBTaskManager;
import com.belrebex.qoffice.biz.task.data.TaskManager;
import com.belrebex.qoffice.biz.task.data.mapper.TaskMapper;
import com.belrebex.qoffice.biz.task.model.CommentResultVO;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.biz.task.taskdetail.TaskPermission;
import com.belrebex.uban.Constants;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no per-instance state; each call fetches the TaskMapper, DatabaseManager and TaskSrvClient
 * singletons afresh. Error callbacks pass the server result code unchanged, or one of the
 * constants below, with an empty message.
 */
public class TaskManagerImpl extends BaseManager implements TaskManager {

    /**
     * Page size sent to the server for finished and closed task lists and for comment history. It
     * is also the local comment page size that getComment compares against to decide whether more
     * pages may exist.
     */
    public static final int COUNT = 20;
    /**
     * Code sent to onException when the connectivity check fails before any request is made.
     */
    public static final int NETWORK_ERROR = -1;
    /**
     * Code getTaskDetail reports when the device is offline and the task is not in the local
     * database either, so nothing at all could be shown.
     */
    public static final int NULL_TASK = 100001;

    /**
     * Map keys for the result getFinishedTasks delivers: the task list and whether the server has
     * no further pages.
     */
    public static final String KEY_TASKVOLIST = "taskVOList";
    public static final String KEY_ISEND = "isEnd";

    @Override
    public void createTask(TaskVO taskVO, ApiCallback<Void> callback) {
        if (isThereInternetConnection()) {
            AsyncTask.build(() -> {
                TaskMapper taskMapper = TaskMapper.getInstance();
                TaskDetail taskDetail = taskMapper.transformToNet(taskVO);
                // The request is sent under the first organisation id of the account. If the
                // account has no organisations, 0 is sent instead.
                List<Long> orgIds = AccountManager.getInstance().getOrgIds();
                long orgId = 0L;
                if (orgIds != null && orgIds.size() > 0) {
                    orgId = orgIds.get(0);
                }
                // Out-parameter that the client fills with the new task's server id.
                MutableLong taskId = new MutableLong();
                int code = TaskSrvClient.get().createTask(orgId, Constants.APP_TYPE, taskDetail, taskId);
                if (code == 0) {
                    DBTaskManager dbTaskManager = DatabaseManager.getInstance().getDBTaskManager();
                    // The view object is changed in place, so the caller's TaskVO also carries the
                    // new id and a progress of 0 after success.
                    taskVO.setTaskId(taskId.get());
                    taskVO.setProgress(0);
                    // A parent id of 0 marks a top-level task, which is its own root, so firstId
                    // becomes its own id. Subtasks keep the firstId already set on the VO.
                    if (taskVO.getParentId() == 0l) {
                        taskVO.setFirstId(taskId.get());
                    }
                    dbTaskManager.insert(taskMapper.transformToDB(taskVO));
                    Handlers.postMain(() -> callback.onDataReceived(null));
                } else {
                    Handlers.postMain(() -> callback.onException(code, ""));
                }
            }).groupName("TaskManagerImpl").taskName("createTask").start();
        } else {
            // Offline path: the error is posted rather than called directly, and the shared
            // net-error notice is shown as well.
            Handlers.postMain(() -> callback.onException(NETWORK_ERROR, ""));
            showNetError();
        }
    }

    @Override
    public void delTask(long taskId, long fId, ApiCallback<Void> callback) {
        if (isThereInternetConnection()) {
            AsyncTask.build(() -> {
                int code = TaskSrvClient.get().delTask(taskId, fId);
                if (code == 0) {
                    // The success callback is queued before the local delete runs on this worker
                    // thread, so the rows may still exist briefly when the callback fires.
                    Handlers.postMain(() -> callback.onDataReceived(null));
                    DatabaseManager dbManager = DatabaseManager.getInstance();
                    dbManager.getDBTaskManager().deleteByTaskIds(getChildId(taskId));
                } else {
                    Handlers.postMain(() -> callback.onException(code, ""));
                }
            }).groupName("TaskManagerImpl").taskName("delTask").start();
        } else {
            Handlers.postMain(() -> callback.onException(NETWORK_ERROR, ""));
            showNetError();
        }

    }

    /**
     * Collects pid plus the ids of all its descendants by walking DBTaskManager.getChildTasks
     * recursively. Each child id is added once as a direct child and again as the head of its own
     * recursive call. For example, pid 1 with children 2 and 3 and no grandchildren yields [1, 2,
     * 3, 2, 3]. The walk ends only when getChildTasks returns null or an empty list for every
     * leaf.
     */
    private List<Long> getChildId(long pid) {
        List<Long> ids = new ArrayList<>();
        ids.add(pid);
        DatabaseManager dbManager = DatabaseManager.getInstance();
        List<TaskEntity> tasks = dbManager.getDBTaskManager().getChildTasks(pid);
        if (tasks != null) {
            ids.addAll(getTaskIds(tasks));
            for (TaskEntity taskEntity : tasks) {
                ids.addAll(getChildId(taskEntity.getTaskId()));
            }
        }
        return ids;
    }

    @Override
    public void getTaskDetailByLocal(long taskId, ApiCallback<TaskVO> callback) {
        DatabaseManager dbManager = DatabaseManager.getInstance();
        TaskEntity taskEntity = dbManager.getDBTaskManager().getTaskByTaskId(taskId);
        if (taskEntity != null) {
            TaskMapper taskMapper = TaskMapper.getInstance();
            callback.onDataReceived(taskMapper.transformFromDB(null, taskEntity));
        }
    }

    @Override
    public void getTaskDetail(TaskVO taskV0, ApiCallback<TaskVO> callback) {
        DatabaseManager dbManager = DatabaseManager.getInstance();
        DBTaskManager dbTaskManager = dbManager.getDBTaskManager();
        TaskEntity taskEntity = dbTaskManager.getTaskByTaskId(taskV0.getTaskId());
        boolean isNull = true;
        // Version sent to the server; it stays -1 when no local copy exists. Otherwise it is the
        // stored task version, which lets the server compare against what the client already has.
        int version = -1;
        TaskMapper taskMapper = TaskMapper.getInstance();
        if (taskEntity != null) {
            taskMapper.transformFromDB(taskV0, taskEntity);
            // Subtasks and parent details come from separate queries, because the task entity
            // alone does not carry them.
            taskV0.setSubTasks(dbTaskManager.getSubTasksByPid(taskEntity.getTaskId()));
            if (taskEntity.getFirstId() != null) {
                taskV0.setFirstId(taskEntity.getFirstId());
            }
            if (version != taskV0.getTaskVersion()) {
                version = taskV0.getTaskVersion();
            }
            // The parent's status and content are shown alongside the task. A top-level task's
            // parent id looks up no row, so these fields are left untouched.
            TaskEntity parentT0 = dbTaskManager.getTaskByTaskId(taskEntity.getParentId());
            if (parentT0 != null) {
                taskV0.setParentStatus(parentT0.getStatus());
                taskV0.setParentContent(parentT0.getContent());
            }
            isNull = false;
        }

        // This first delivery happens even when nothing was found locally, so the callback may
        // receive a TaskVO holding only the id the caller supplied.
        callback.onDataReceived(taskV0);

        if (isThereInternetConnection()) {
            // Lambdas need an effectively final copy of the version computed above.
            final int finalVersion = version;
            AsyncTask.build(() -> {
                TaskDetail taskDetail = new TaskDetail();
                MutableLong newVersion = new MutableLong();
                int code = TaskSrvClient.get().getTaskDetail(taskV0.getTaskId(), taskV0.getFirstId(), finalVersion, taskDetail, newVersion);
                if (code == 0) {
                    Handlers.postMain(() -> {
                        // Mapping, callback and database writes all run inside this posted block.
                        // The same TaskVO the caller already holds is therefore mutated again.
                        taskMapper.transformFromNet(taskV0, taskDetail, (int) newVersion.get());
                        // If TaskPermission.hasTask rejects the refreshed task, code 1000 is
                        // reported instead of the data. The refreshed task is still written to the
                        // database afterwards.
                        if (TaskPermission.hasTask(taskV0)) {
                            callback.onDataReceived(taskV0);
                        } else {
                            callback.onException(1000, "");
                        }
                        dbTaskManager.updateOrInsert(taskV0);
                        if (taskDetail.getSubtasks() != null) {
                            for (SubTaskSimpleInfo subTask : taskDetail.getSubtasks()) {
                                // Subtasks reported by the server are inserted through
                                // insertOnNull, tagged with this task as parent and the shared
                                // root id.
                                dbTaskManager.insertOnNull(taskMapper.transformFromNet(subTask, taskV0.getTaskId(), taskV0.getFirstId()));
                            }
                        }
                    });
                } else {
                    Handlers.postMain(() -> {
                        callback.onException(code, "");
                        // On result code 481 the local copy of the task is deleted, after the
                        // error has been reported.
                        if (code == 481) {
                            dbTaskManager.deleteByTaskId(taskV0.getTaskId());
                        }
                    });
                }
            }).groupName("TaskManagerImpl").taskName("getTaskDetail").start();
        } else {
            showNetError();
            // While offline, an error is raised only when no local copy existed; otherwise the
            // local data already delivered stands.
            boolean finalIsNull1 = isNull;
            Handlers.postMain(() -> {
                if (finalIsNull1) {
                    callback.onException(NULL_TASK, "");
                }
            });
        }
    }

    @Override
    public void updateTaskStatus(long taskId, long fId, int status, ApiCallback<Void> callback) {
        if (isThereInternetConnection()) {
            AsyncTask.build(() -> {
                int code = TaskSrvClient.get().updateTaskStatus(taskId, fId, status);
                if (code == 0) {
                    DatabaseManager dbManager = DatabaseManager.getInstance();
                    dbManager.getDBTaskManager().syncUpdate(taskId, status);
                    Handlers.postMain(() -> callback.onDataReceived(null));
                } else {
                    Handlers.postMain(() -> callback.onException(code, ""));
                }
            }).groupName("TaskManagerImpl").taskName("updateTaskStatus").start();
        } else {
            showNetError();
            Handlers.postMain(() -> callback.onException(NETWORK_ERROR, ""));
        }
    }

    /**
     * Returns the task ids in list order. Callers use the result with contains(), so its order
     * does not matter.
     */
    private List<Long> getTaskIds(List<TaskEntity> tasks) {
        List<Long> ids = new ArrayList<>();
        for (TaskEntity taskEntity : tasks) {
            ids.add(taskEntity.getTaskId());
        }
        return ids;
    }

    @Override
    public void getUnFinishedTasks(int sortType, int filterType, boolean needRequest, ApiCallback<List<TaskVO>> callback) {
        DatabaseManager dbManager = DatabaseManager.getInstance();
        DBTaskManager dbTaskManager = dbManager.getDBTaskManager();
        TaskMapper taskMapper = TaskMapper.getInstance();
        callback.onDataReceived(taskMapper.transformFromDB(dbTaskManager.getUnFinishedTasks(filterType, sortType)));
        if (!needRequest)
            return;
        if (isThereInternetConnection()) {
            AsyncTask.build(() -> {
                ArrayList<TaskOutline> outLines = new ArrayList<>();
                int code = TaskSrvClient.get().getUnFinishedTask(outLines);
                if (code == 0) {
                    // The server outlines are merged into the database first. The second callback
                    // then re-queries the database, so the caller gets the merged, filtered and
                    // sorted list rather than the raw server response.
                    dbTaskManager.syncUpdateOrInsertForList(taskMapper.transformToDB(outLines));
                    Handlers.postMain(() -> {
                        List<TaskEntity> dbEntities = dbTaskManager.getUnFinishedTasks(filterType, sortType);
                        List<TaskVO> vos = taskMapper.transformFromDB(dbEntities);
                        callback.onDataReceived(vos);
                    });
                } else {
                    Handlers.postMain(() -> callback.onException(code, ""));
                }
            }).groupName("TaskManagerImpl").taskName("getUnFinishedTasks").start();
        }
    }

    @Override
    public Observable<List<TaskVO>> getUnFinishedTasks(int sortType, int filterType) {
        return Observable.create(emitter -> {
            // When this check returns false, the lambda itself emits nothing; any signalling is
            // left to isThereInternetConnection(emitter).
            if (isThereInternetConnection(emitter)) {
                ArrayList<TaskOutline> outLines = new ArrayList<>();
                int code = TaskSrvClient.get().getUnFinishedTask(outLines);
                if (code == 0) {
                    DatabaseManager dbManager = DatabaseManager.getInstance();
                    DBTaskManager dbTaskManager = dbManager.getDBTaskManager();
                    TaskMapper taskMapper = TaskMapper.getInstance();
                    dbTaskManager.syncUpdateOrInsertForList(taskMapper.transformToDB(outLines));
                    emitter.onNext(taskMapper.transformFromDB(dbTaskManager.getUnFinishedTasks(filterType, sortType)));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    @Override
    public void getFinishedTasks(long lastTaskId, int filterType, ApiCallback<Map<String, Object>> callback) {
        Map<String, Object> dataMap = new HashMap<>();
        DatabaseManager dbManager = DatabaseManager.getInstance();
        DBTaskManager dbTaskManager = dbManager.getDBTaskManager();
        // Snapshot of every locally stored task id, taken before the request. It decides below
        // whether each returned outline is inserted or updated.
        List<Long> ids = getTaskIds(dbTaskManager.getTasks());
        TaskMapper taskMapper = TaskMapper.getInstance();
        List<TaskVO> taskVOS = taskMapper.transformFromDB(dbTaskManager.getFinishedTasks(filterType));
        dataMap.put(KEY_TASKVOLIST, taskVOS);
        // Local results are always marked as the end, because the database query is not paged.
        dataMap.put(KEY_ISEND, true);
        if (lastTaskId == 0) {
            callback.onDataReceived(dataMap);
        }
        if (isThereInternetConnection()) {
            AsyncTask.build(() -> {
                ArrayList<TaskOutline> outlineList = new ArrayList<>();
                MutableBoolean isEnd = new MutableBoolean();
                int code = TaskSrvClient.get().getFinishedTask(lastTaskId, COUNT, filterType, outlineList, isEnd);
                if (code == 0) {
                    List<Long> taskIds = new ArrayList<>();
                    ArrayList<TaskOutline> isExist = new ArrayList<>();
                    ArrayList<TaskOutline> noExist = new ArrayList<>();
                    for (TaskOutline outline : outlineList) {
                        long taskId = outline.getTaskId();
                        taskIds.add(taskId);
                        // An id already in the snapshot goes to the update batch and any other to
                        // the insert batch. This keeps insert from colliding with existing rows.
                        if (ids.contains(taskId)) {
                            isExist.add(outline);
                            continue;
                        }
                        noExist.add(outline);
                    }
                    if (noExist.size() > 0) {
                        List<TaskEntity> insertEntities = taskMapper.transformToDB(noExist);
                        dbTaskManager.insert(insertEntities);
                    }
                    if (isExist.size() > 0) {
                        List<TaskEntity> updateEntites = taskMapper.transformToDB(isExist);
                        dbTaskManager.updateForList(updateEntites);
                    }
                    // The second callback carries only this server page, mapped straight from the
                    // outlines, not a re-read of the database. The caller must append pages
                    // itself.
                    List<TaskVO> netVos = taskMapper.transformFromNet(outlineList);
                    Handlers.postMain(() -> {
                        // The same map used for the local answer is overwritten, so a caller that
                        // kept the first map will see its contents change.
                        dataMap.put(KEY_TASKVOLIST, netVos);
                        dataMap.put(KEY_ISEND, isEnd.get());
                        callback.onDataReceived(dataMap);
                    });
                } else {
                    Handlers.postMain(() -> callback.onException(code, ""));
                }
            }).groupName("TaskManagerImpl").taskName("getUnFinishedTasks").start();
        }
    }

    @Override
    public void getClosedTasks(long lastTaskId, int filterType, ApiCallback<Pair<List<TaskVO>, Boolean>> callback) {
        DatabaseManager dbManager = DatabaseManager.getInstance();
        DBTaskManager dbTaskManager = dbManager.getDBTaskManager();
        List<Long> ids = getTaskIds(dbTaskManager.getTasks());
        TaskMapper taskMapper = TaskMapper.getInstance();
        List<TaskVO> taskVOS = taskMapper.transformFromDB(dbTaskManager.getClosedTasks(filterType));
        // The first page (lastTaskId 0) is answered immediately from the database with is-end
        // true. Later pages wait for the server.
        if (lastTaskId == 0) {
            callback.onDataReceived(new Pair<>(taskVOS, true));
        }
        if (isThereInternetConnection()) {
            AsyncTask.build(() -> {
                ArrayList<TaskOutline> outlineList = new ArrayList<>();
                MutableBoolean isEnd = new MutableBoolean();
                int code = TaskSrvClient.get().getClosedTask(lastTaskId, COUNT, filterType, outlineList, isEnd);
                if (code == 0) {
                    ArrayList<TaskOutline> isExist = new ArrayList<>();
                    ArrayList<TaskOutline> noExist = new ArrayList<>();
                    for (TaskOutline outline : outlineList) {
                        long taskId = outline.getTaskId();
                        if (ids.contains(taskId)) {
                            isExist.add(outline);
                            continue;
                        }
                        noExist.add(outline);
                    }
                    if (noExist.size() > 0) {
                        List<TaskEntity> insertEntities = taskMapper.transformToDB(noExist);
                        dbTaskManager.insert(insertEntities);
                    }
                    if (isExist.size() > 0) {
                        List<TaskEntity> updateEntities = taskMapper.transformToDB(isExist);
                        dbTaskManager.updateForList(updateEntities);
                    }

                    List<TaskVO> netVos = taskMapper.transformFromNet(outlineList);
                    Handlers.postMain(() -> {
                        callback.onDataReceived(new Pair<>(netVos, isEnd.get()));
                    });
                } else {
                    Handlers.postMain(() -> callback.onException(code, ""));
                }
            }).groupName("TaskManagerImpl").taskName("getClosedTasks").start();
        }
    }

    @Override
    public void sendPrompt(long taskId, long fId, ApiCallback<Void> callback) {
        if (isThereInternetConnection()) {
            AsyncTask.build(() -> {
                int code = TaskSrvClient.get().sendPrompt(taskId, fId);
                if (code == 0) {
                    SharePrefsManager.getInstance().putLong("sendPrompt_" + taskId, TimeUtils.getToday());
                    Handlers.postMain(() -> callback.onDataReceived(null));
                } else {
                    Handlers.postMain(() -> callback.onException(code, ""));
                }
            }).groupName("TaskManagerImpl").taskName("sendPrompt").start();
        } else {
            // Unlike the network-error paths that post, this offline error reaches the callback
            // synchronously on the caller's thread.
            callback.onException(NETWORK_ERROR, "");
            showNetError();
        }

    }

    @Override
    public void modifyTaskBasicInfo(TaskVO taskVO, int changeType, ApiCallback<Void> callback) {
        if (isThereInternetConnection()) {
            AsyncTask.build(() -> {
                TaskBasicInfo info = TaskMapper.getInstance().transVoToNet(taskVO);
                int code = TaskSrvClient.get().modifyTaskBaseInfo(taskVO.getTaskId(), changeType, taskVO.getFirstId(), info);
                Handlers.postMain(() -> {
                    if (code == 0) {
                        callback.onDataReceived(null);
                        // The local write runs inside the posted block, after the callback has
                        // already returned.
                        updateTaskEntity(taskVO);
                    } else {
                        callback.onException(code, "");
                    }
                });
            }).groupName("TaskManagerImpl").taskName("modifyTaskBasicInfo").start();
        } else {
            callback.onException(NETWORK_ERROR, "");
            showNetError();
        }
    }

    @Override
    public void modifyTaskStatus(TaskVO taskVO, ApiCallback<Void> callback) {
        if (isThereInternetConnection()) {
            AsyncTask.build(() -> {
                int code = TaskSrvClient.get().updateTaskStatus(taskVO.getTaskId(), taskVO.getFirstId(), taskVO.getStatus());
                if (code == 0) {
                    Handlers.postMain(() -> callback.onDataReceived(null));
                    // This runs on the worker thread while the success callback is queued, so the
                    // two may happen in either order relative to each other.
                    updateTaskEntity(taskVO);
                } else {
                    Handlers.postMain(() -> callback.onException(code, ""));
                }
            }).groupName("TaskManagerImpl").taskName("modifyTaskStatus").start();
        } else {
            callback.onException(NETWORK_ERROR, "");
            showNetError();
        }
    }

    @Override
    public Completable completeTask(long taskId, long fId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // status 1: completed
                int code = TaskSrvClient.get().updateTaskStatus(taskId, fId, 1);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    @Override
    public void modifyTaskCharger(TaskVO taskVO, ApiCallback<Void> callback) {
        if (isThereInternetConnection()) {
            AsyncTask.build(() -> {
                TaskMapper taskMapper = TaskMapper.getInstance();
                int code = TaskSrvClient.get().modifyTaskCharger(taskVO.getTaskId(), taskVO.getFirstId(),
                        taskMapper.transformToNet(taskVO.getCharger()));
                Handlers.postMain(() -> {
                    if (code == 0) {
                        callback.onDataReceived(null);
                        updateTaskEntity(taskVO);
                    } else {
                        callback.onException(code, "");
                    }
                });
            }).groupName("TaskManagerImpl").taskName("modifyTaskCharger").start();
        } else {
            callback.onException(NETWORK_ERROR, "");
            showNetError();
        }
    }

    @Override
    public void modifyTaskMembers(TaskVO taskVO, ApiCallback<Void> callback) {
        if (isThereInternetConnection()) {
            AsyncTask.build(() -> {
                ArrayList<TaskUser> users = new ArrayList<>();
                TaskMapper taskMapper = TaskMapper.getInstance();
                if (taskVO.getMembers() != null) {
                    for (TaskUserVO user : taskVO.getMembers()) {
                        users.add(taskMapper.transformToNet(user));
                    }
                }
                int code = TaskSrvClient.get().updateTaskMember(taskVO.getTaskId(), taskVO.getFirstId(), users);
                Handlers.postMain(() -> {
                    if (code == 0) {
                        callback.onDataReceived(null);
                        updateTaskEntity(taskVO);
                    } else {
                        callback.onException(code, "");
                    }
                });
            }).groupName("TaskManagerImpl").taskName("modifyTaskMembers").start();
        } else {
            callback.onException(NETWORK_ERROR, "");
            showNetError();
        }
    }

    @Override
    public void modifyTaskNotifiers(TaskVO taskVO, ApiCallback<Void> callback) {
        if (isThereInternetConnection()) {
            AsyncTask.build(() -> {
                ArrayList<TaskUser> users = new ArrayList<>();
                TaskMapper taskMapper = TaskMapper.getInstance();
                if (!CollectionsUtil.isEmpty(taskVO.getNotifiers())) {
                    for (TaskUserVO user : taskVO.getNotifiers()) {
                        users.add(taskMapper.transformToNet(user));
                    }
                }
                int code = TaskSrvClient.get().modifyTaskNotifier(taskVO.getTaskId(), taskVO.getFirstId(), users);
                Handlers.postMain(() -> {
                    if (code == 0) {
                        callback.onDataReceived(null);
                        updateTaskEntity(taskVO);
                    } else {
                        callback.onException(code, "");
                    }
                });
            }).groupName("TaskManagerImpl").taskName("modifyTaskNotifiers").start();
        } else {
            callback.onException(NETWORK_ERROR, "");
            showNetError();
        }
    }

    @Override
    public void getComment(long taskId, long firstId, long lastCommentId, ApiCallback<CommentResultVO> callback) {
        DatabaseManager dbManager = DatabaseManager.getInstance();
        dbManager.getDBTaskManager().updateTaskHaveNewComment(taskId, false);
        TaskMapper taskMapper = TaskMapper.getInstance();
        DBTaskCommentManager commentManager = dbManager.getDBTaskCommentManager();
        if (lastCommentId == 0) {
            List<CommentVO> entityList = taskMapper.transformListFromDB(commentManager.queryCommentList(taskId, lastCommentId, 0));
            // A full local page of COUNT (20) suggests more may exist, so is-end is false. For
            // example, 20 cached comments give false, while 7 give true. The third argument is
            // true for this local answer.
            if (entityList.size() == COUNT) {
                callback.onDataReceived(new CommentResultVO(entityList, false, true));
            } else {
                callback.onDataReceived(new CommentResultVO(entityList, true, true));
            }
        }
        if (isThereInternetConnection()) {
            AsyncTask.build(() -> {
                ArrayList<Comment> comments = new ArrayList<>();
                MutableBoolean isEnd = new MutableBoolean();
                int code = TaskSrvClient.get().getHistroyComment(taskId, firstId, lastCommentId, COUNT, comments, isEnd);
                // The mapping runs before the result code is checked, so it also runs on the
                // possibly empty list of a failed call.
                List<CommentVO> commentList = taskMapper.transformFromNet(comments, taskId);
                if (code == 0) {
                    Handlers.postMain(() -> {
                        CommentResultVO resultVO;
                        // Only the first page is written back, through syncCommentForServer, so
                        // the local cache mirrors just the newest server comments. It is also the
                        // only server result whose third argument is false.
                        if (lastCommentId == 0) {
                            resultVO = new CommentResultVO(commentList, isEnd.get(), false);
                            TaskMapper taskMapper1 = TaskMapper.getInstance();
                            List<CommentEntity> allComments = taskMapper1.transformToDBs(comments, taskId);
                            commentManager.syncCommentForServer(allComments, taskId, 0);
                        } else {
                            resultVO = new CommentResultVO(commentList, isEnd.get(), true);
                        }
                        callback.onDataReceived(resultVO);
                    });
                } else {
                    // A failed request reports null through onDataReceived rather than
                    // onException, so callers must handle a null result.
                    Handlers.postMain(() -> callback.onDataReceived(null));
                }
            }).groupName("TaskManagerImpl").taskName("getComment").start();
        } else {
            callback.onException(NETWORK_ERROR, "");
            showNetError();
        }
    }

    @Override
    public void createComment(CommentVO commentVO, long firstId, ApiCallback<Void> callback) {
        if (isThereInternetConnection()) {
            AsyncTask.build(() -> {
                TaskMapper taskMapper = TaskMapper.getInstance();
                Comment comment = taskMapper.transformToNet(commentVO);
                MutableLong commentId = new MutableLong();
                int code = TaskSrvClient.get().addTaskComment(commentVO.getTaskId(), firstId, comment, commentId);
                if (code == 0) {
                    commentVO.setCommentId(commentId.get());
                    DatabaseManager dbManager = DatabaseManager.getInstance();
                    CommentEntity commentEntity = taskMapper.transformToDB(commentVO);
                    dbManager.getDBTaskCommentManager().addTaskComment(commentEntity, callback);
                    // Bumps the task's comment version after the local insert, so the stored task
                    // reflects that its comments changed.
                    dbManager.getDBTaskManager().updateCommentVersion(commentVO.getTaskId());
                } else {
                    Handlers.postMain(() -> callback.onException(code, ""));
                }
            }).groupName("TaskManagerImpl").taskName("createComment").start();
        } else {
            callback.onException(NETWORK_ERROR, "");
            showNetError();
        }

    }

    @Override
    public void openRemind(long taskId, long fId, ApiCallback<Void> callback) {
        if (isThereInternetConnection()) {
            AsyncTask.build(() -> {
                int code = TaskSrvClient.get().openRemind(taskId, fId);
                if (code == 0) {
                    Handlers.postMain(() -> callback.onDataReceived(null));
                    DatabaseManager dbManager = DatabaseManager.getInstance();
                    dbManager.getDBTaskManager().update(taskId, true);
                } else {
                    Handlers.postMain(() -> callback.onException(code, ""));
                }
            }).groupName("TaskManagerImpl").taskName("openRemind").start();
        } else {
            callback.onException(NETWORK_ERROR, "");
            showNetError();
        }
    }

    @Override
    public void closeRemind(long taskId, long fId, ApiCallback<Void> callback) {
        if (isThereInternetConnection()) {
            AsyncTask.build(() -> {
                int code = TaskSrvClient.get().closeRemind(taskId, fId);
                if (code == 0) {
                    Handlers.postMain(() -> callback.onDataReceived(null));
                    DatabaseManager dbManager = DatabaseManager.getInstance();
                    dbManager.getDBTaskManager().update(taskId, false);
                } else {
                    Handlers.postMain(() -> callback.onException(code, ""));
                }
            }).groupName("TaskManagerImpl").taskName("closeRemind").start();
        } else {
            callback.onException(NETWORK_ERROR, "");
            showNetError();
        }
    }

    @Override
    public void deleteComment(long taskId, long fId, long commentId, ApiCallback<Void> callback) {
        if (isThereInternetConnection()) {
            AsyncTask.build(() -> {
                int code = TaskSrvClient.get().delTaskComment(taskId, fId, commentId);
                Handlers.postMain(() -> {
                    if (code == 0) {
                        callback.onDataReceived(null);
                        DatabaseManager dbManager = DatabaseManager.getInstance();
                        dbManager.getDBTaskCommentManager().deleteComment(commentId, taskId, 0);
                        dbManager.getDBTaskManager().updateCommentVersion(taskId);
                    } else {
                        callback.onException(code, "");
                    }
                });
            }).groupName("TaskManagerImpl").taskName("deleteComment").start();
        } else {
            callback.onException(NETWORK_ERROR, "");
            showNetError();
        }
    }

    @Override
    public boolean canUpdateTaskStatus(TaskVO taskVO) {
        if (taskVO.getParentId() != 0) {
            DatabaseManager dbManager = DatabaseManager.getInstance();
            TaskEntity parent = dbManager.getDBTaskManager().getTask(taskVO.getParentId());
            if (parent == null) return true;
            // a completed parent (status 1) blocks status changes
            return parent.getStatus() != 1;
        }
        return true;
    }

    /**
     * Overwrites the stored task row with the full VO as mapped by TaskMapper. Every local field
     * is therefore replaced by what the caller's VO holds at that moment.
     */
    private void updateTaskEntity(TaskVO taskVO) {
        TaskEntity taskEntity = TaskMapper.getInstance().transformToDB(taskVO);
        DatabaseManager dbManager = DatabaseManager.getInstance();
        dbManager.getDBTaskManager().update(taskEntity);
    }
}
