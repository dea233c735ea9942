/*
 * Stores and reads task rows in the local greenDAO database for the task module. Writes are
 * wrapped in Runnables posted to the Handler passed to the constructor, so they run later on that
 * Handler's thread in the order posted. Every read and each sync-prefixed method runs at once on
 * the caller's thread instead. Each operation fetches the DaoSession from DatabaseManager on every
 * call, and does nothing, or returns null for reads, when there is none. Most lookups match rows
 * through a query on the TaskId column, but the plain entity update and delete calls go by the
 * entity's own primary key.
 */
package com.belrebex.qoffice.biz.task.data;

import android.os.Handler;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.TaskEntity;
import com.belrebex.base.core.db.generator.TaskEntityDao;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.task.data.mapper.TaskMapper;
import com.belrebex.qoffice.biz.task.model.SimpleTaskVO;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.biz.task.utils.TaskUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Holds no cached data; the only state is the Handler, so instances that share one Handler also
 * share one ordered queue of posted writes.
 */
public class DBTaskManager {

    /**
     * Page size for the per-tab finished and closed lists: at most 20 rows, newest TaskId first.
     */
    private static final int LIMIT_COUNT = 20;

    /**
     * Queue for the asynchronous writes; posted work runs on the thread of this Handler's Looper,
     * and sync methods called elsewhere are not ordered against it.
     */
    private Handler mHandler;

    /**
     * Every asynchronous method posts to this Handler without a null check, so a usable Handler is
     * a precondition.
     */
    public DBTaskManager(Handler handler){
        mHandler = handler;
    }


    /**
     * 插入任务
     * @param taskEntity
     */
    public void insert(final TaskEntity taskEntity){
        // No existence check is made here; if two rows end up with one TaskId, the unique()
        // lookups in this class throw instead of picking one.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The session is looked up when the Runnable runs, not when it is posted, so the
                // session's state at run time decides whether anything is written.
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if(daoSession != null){
                    TaskEntityDao dao = daoSession.getTaskEntityDao();
                    dao.insert(taskEntity);
                }
            }
        });
    }

    /**
     * 如果不存在则插入
     * @param taskEntity
     */
    public void insertOnNull(final TaskEntity taskEntity){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if(daoSession != null){
                    TaskEntityDao dao = daoSession.getTaskEntityDao();
                    // The lookup and the insert run in the same Runnable, so other posted writes
                    // cannot come between them; sync methods called from another thread are not
                    // held back by the queue.
                    TaskEntity dbTask = dao.queryBuilder().where(TaskEntityDao.Properties.TaskId.eq(taskEntity.getTaskId())).build().unique();
                    if(dbTask == null){
                        dao.insert(taskEntity);
                    }
                }
            }
        });
    }

    /**
     * 更新
     * @param taskEntity
     */
    public void update(final TaskEntity taskEntity){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if(daoSession != null){
                    TaskEntityDao dao = daoSession.getTaskEntityDao();
                    dao.update(taskEntity);
                }
            }
        });
    }

    /**
     * Takes a view object rather than an entity, and converts it through TaskMapper inside the
     * posted Runnable, then inserts or updates depending on whether the TaskId is stored.
     */
    public void updateOrInsert(final TaskVO taskVO){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if(daoSession != null){
                    TaskEntityDao dao = daoSession.getTaskEntityDao();
                    // The existing row is found by the view object's TaskId before any mapping,
                    // and unique() throws if several rows share it.
                    TaskEntity dbTask = dao.queryBuilder().where(TaskEntityDao.Properties.TaskId.eq(taskVO.getTaskId())).build().unique();
                    TaskMapper mapper = TaskMapper.getInstance();
                    TaskEntity te = mapper.transformToDB(taskVO);
                    if(dbTask == null){
                        dao.insert(te);
                    }else {
                        // For an existing row the mapper combines the stored entity with the
                        // freshly mapped one, and the combined result is written; greenDAO update
                        // targets the primary key, so that result must carry dbTask's key to reach
                        // the stored row.
                        te = mapper.transformFromDBForUpdate(dbTask,te);
                        dao.update(te);
                    }

                }
            }
        });
    }
    /**
     * 更新
     * @param taskId
     * @param status
     */
    public void update(final long taskId,final int status){
        // Posted wrapper around syncUpdate, so the lookup and the status change both happen on the
        // Handler thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
               syncUpdate(taskId,status);
            }
        });
    }

    /**
     * Runs on the caller's thread and changes only the status field; a TaskId with no row is
     * ignored.
     */
    public void syncUpdate(final long taskId,final int status){
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if(daoSession != null){
            TaskEntityDao dao = daoSession.getTaskEntityDao();
            TaskEntity entity = dao.queryBuilder().where(TaskEntityDao.Properties.TaskId.eq(taskId)).build().unique();
            if(entity != null){
                entity.setStatus(status);
                dao.update(entity);
            }
        }
    }

    /**
     * 更改提醒
     * @param taskId
     * @param isRemind
     */
    public void update(final long taskId,final boolean isRemind){
        // Same lookup-then-set pattern as syncUpdate, but for the remind flag and always posted; a
        // missing row is skipped.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if(daoSession != null){
                    TaskEntityDao dao = daoSession.getTaskEntityDao();
                    TaskEntity entity = dao.queryBuilder().where(TaskEntityDao.Properties.TaskId.eq(taskId)).build().unique();
                    if(entity != null){
                        entity.setIsRemind(isRemind);
                        dao.update(entity);
                    }
                }
            }
        });
    }

    /**
     * 批量更新,存在则更新，不存在不操作
     * @param updateTaskList
     */
    public void updateForList(final List<TaskEntity> updateTaskList){
        // Posts syncUpdateForList; the list is read only when the Runnable runs, so changes the
        // caller makes to it before then are seen.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                syncUpdateForList(updateTaskList);
            }
        });
    }

    /**
     * Update only: entities whose TaskId has no row are skipped, and nothing is inserted or
     * deleted. Each entity costs one query and one update, with no enclosing transaction here.
     */
    public void syncUpdateForList(final List<TaskEntity> updateTaskList){
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if(daoSession != null){
            TaskEntityDao dao = daoSession.getTaskEntityDao();
            for(TaskEntity entity : updateTaskList){
                TaskEntity entityByDB = dao.queryBuilder().where(TaskEntityDao.Properties.TaskId.eq(entity.getTaskId())).build().unique();
                if(entityByDB!=null){
                    // Copies the listed server fields onto the stored row; fields not copied here,
                    // such as the remind flag, members, FirstId and Level, keep their local
                    // values.
                    entityByDB.setStatus(entity.getStatus());
                    entityByDB.setDeadline(entity.getDeadline());
                    entityByDB.setProgress(entity.getProgress());
                    entityByDB.setModifyTime(entity.getModifyTime());
                    entityByDB.setContent(entity.getContent());
                    entityByDB.setCharger(entity.getCharger());
                    entityByDB.setSubTaskCounts(entity.getSubTaskCounts());
                    entityByDB.setFinishedSubTaskCounts(entity.getFinishedSubTaskCounts());
                    entityByDB.setTaskVersion(entity.getTaskVersion());
                    entityByDB.setIsRead(entity.getIsRead());
                    // A null stored version counts as -1, so any incoming version of 0 or more
                    // flags a new comment. Example: stored 3 and incoming 5 gives true; stored 5
                    // and incoming 5 gives false; stored 6 and incoming 5 also gives false, and
                    // the stored version then drops to 5.
                    int nowVersion = entityByDB.getCommentVersion()==null?-1:entityByDB.getCommentVersion();
                    if(nowVersion < entity.getCommentVersion()){
                        entityByDB.setHaveNewComment(true);
                    }else {
                        entityByDB.setHaveNewComment(false);
                    }
                    // The stored version is overwritten only after the comparison above, which
                    // needs the old value.
                    entityByDB.setCommentVersion(entity.getCommentVersion());
                    entityByDB.setCommentCounts(entity.getCommentCounts());
                    entityByDB.setParentId(entity.getParentId());
                    entityByDB.setFilterType(entity.getFilterType());
                    dao.update(entityByDB);
                }
            }
        }
    }

    /**
     * 全量替换
     * @param updateTaskList
     */
    public void updateOrInsertForList(final List<TaskEntity> updateTaskList){
        // Posts syncUpdateOrInsertForList, which treats the given list as the complete set of
        // tasks.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                syncUpdateOrInsertForList(updateTaskList);
            }
        });
    }

    /**
     * Full replacement: updates rows that match, inserts the rest, then deletes every row whose
     * TaskId is not in the list. Example: the database holds 1, 2 and 3 and the list holds 2 and
     * 4; 2 is updated, 4 is inserted, 1 and 3 are deleted.
     */
    public void syncUpdateOrInsertForList(final List<TaskEntity> updateTaskList){
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if(daoSession != null){
            TaskEntityDao dao = daoSession.getTaskEntityDao();
            // Collects every incoming TaskId, matched or not, so that the final delete keeps both
            // updated and newly inserted rows.
            List<Long> taskIds = new ArrayList<>();
            for(TaskEntity entity : updateTaskList){
                taskIds.add(entity.getTaskId());
                TaskEntity entityByDB = dao.queryBuilder().where(TaskEntityDao.Properties.TaskId.eq(entity.getTaskId())).build().unique();
                if(entityByDB!=null){
                    entityByDB.setStatus(entity.getStatus());
                    entityByDB.setDeadline(entity.getDeadline());
                    entityByDB.setProgress(entity.getProgress());
                    entityByDB.setModifyTime(entity.getModifyTime());
                    entityByDB.setContent(entity.getContent());
                    entityByDB.setCharger(entity.getCharger());
                    entityByDB.setSubTaskCounts(entity.getSubTaskCounts());
                    entityByDB.setFinishedSubTaskCounts(entity.getFinishedSubTaskCounts());
                    entityByDB.setTaskVersion(entity.getTaskVersion());
                    entityByDB.setIsRead(entity.getIsRead());
                    int nowVersion = entityByDB.getCommentVersion()==null?-1:entityByDB.getCommentVersion();
                    if(nowVersion < entity.getCommentVersion()){
                        entityByDB.setHaveNewComment(true);
                    }else {
                        entityByDB.setHaveNewComment(false);
                    }
                    entityByDB.setCommentVersion(entity.getCommentVersion());
                    entityByDB.setCommentCounts(entity.getCommentCounts());
                    entityByDB.setParentId(entity.getParentId());
                    entityByDB.setFilterType(entity.getFilterType());
                    // Unlike syncUpdateForList, this path also copies FirstId and Level; Level is
                    // what the tab queries filter on when topClick is 1.
                    entityByDB.setFirstId(entity.getFirstId());
                    entityByDB.setLevel(entity.getLevel());
                    dao.update(entityByDB);
                }else {
                    // Each new entity is inserted in its own transaction, since insertInTx is
                    // given a single entity here.
                    dao.insertInTx(entity);
                }
            }
            QueryBuilder<TaskEntity> queryBuilder = dao.queryBuilder();
            // This runs after the loop, so rows inserted above are already in taskIds and survive.
            // executeDeleteWithoutDetachingEntities leaves objects for the deleted rows in the
            // session cache, and this method does not clear the session.
            queryBuilder.where(TaskEntityDao.Properties.TaskId.notIn(taskIds))
            .buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * 插入
     * @param taskEntitys
     */
    public void insert(final List<TaskEntity> taskEntitys){
        // Posts syncInsert, so the whole list is inserted later on the Handler thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                syncInsert(taskEntitys);
            }
        });
    }

    /**
     * 同步插入
     * @param taskEntitys
     */
    public void syncInsert(final List<TaskEntity> taskEntitys){
        // Runs on the caller's thread with no existence check; the rows go in one transaction, so
        // an exception leaves none of the list inserted.
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if(daoSession != null){
            TaskEntityDao dao = daoSession.getTaskEntityDao();
            dao.insertInTx(taskEntitys);
        }
    }


    /**
     * 删除
     * @param taskEntity
     */
    public void delete(final TaskEntity taskEntity){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if(daoSession != null){
                    TaskEntityDao dao = daoSession.getTaskEntityDao();
                    // Deletes by the entity's primary key, so the entity must have been loaded
                    // from the database or carry its key; TaskId is not consulted.
                    dao.deleteInTx(taskEntity);
                }
            }
        });
    }

    /**
     * 删除子任务
     * @param pIds
     */
    public void delete(final List<Long> pIds){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if(daoSession != null){
                    TaskEntityDao dao = daoSession.getTaskEntityDao();
                    // Removes the children whose ParentId is in the list, not the parent rows
                    // themselves.
                    dao.queryBuilder()
                            .where(TaskEntityDao.Properties.ParentId.in(pIds))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                    // The bulk delete leaves deleted objects in the session's identity scope;
                    // clearing the session drops them so later loads come from the database. This
                    // clears the cached objects of every DAO in the session, not just tasks.
                    daoSession.clear();
                }
            }
        });
    }

    /**
     * 删除
     * @param taskId
     */
    public void deleteByTaskId(final long taskId){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if(daoSession != null){
                    TaskEntityDao dao = daoSession.getTaskEntityDao();
                    // Deletes by the TaskId column, then clears the session for the same reason as
                    // delete(List).
                    dao.queryBuilder()
                            .where(TaskEntityDao.Properties.TaskId.eq(taskId))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                    daoSession.clear();
                }
            }
        });
    }

    /**
     * 删除基于多个taskID
     * @param taskIds
     */
    public void deleteByTaskIds(final List<Long> taskIds){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                syncDeleteByTaskIds(taskIds);
            }
        });
    }

    /**
     * Runs on the caller's thread; the posted deleteByTaskIds delegates here.
     */
    public void syncDeleteByTaskIds(List<Long> taskIds){
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if(daoSession != null){
            TaskEntityDao dao = daoSession.getTaskEntityDao();
            dao.queryBuilder()
                    .where(TaskEntityDao.Properties.TaskId.in(taskIds))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            daoSession.clear();
        }
    }

    /**
     * 获取单个任务基于TaskId
     * @param taskId
     * @return
     */
    public TaskEntity getTaskByTaskId(long taskId){
        // Synchronous read on the caller's thread; returns null both when no row matches and when
        // there is no session, and unique() throws if several rows share the TaskId.
        TaskEntity te = null;
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if(daoSession != null){
            TaskEntityDao dao = daoSession.getTaskEntityDao();
            te = dao.queryBuilder().where(TaskEntityDao.Properties.TaskId.eq(taskId)).build().unique();
        }
        return te;
    }

    /**
     * 修改负责人
     * @param taskId
     * @param taskCharger
     */
    public void modifyTaskCharger(final long taskId,final String taskCharger){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if(daoSession != null){
                    TaskEntityDao dao = daoSession.getTaskEntityDao();
                    // Builds an UPDATE on TASK_ENTITY that sets the charger column where the
                    // TaskId column matches, binding both values as strings and changing one
                    // column without loading the entity. The session cache is bypassed, so an
                    // already loaded TaskEntity keeps its old charger until it is reloaded.
                    String sql = SqlUtils.createSqlUpdate("TASK_ENTITY",new String[]{TaskEntityDao.Properties.Charger.columnName},
                            new String[]{TaskEntityDao.Properties.TaskId.columnName});
                    dao.getDatabase().execSQL(sql,new String[]{taskCharger,taskId + ""});
                }
            }
        });
    }

    /**
     * 修改参与者
     * @param taskId
     * @param taskMember
     */
    public void updateTaskMember(final long taskId,final String taskMember){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if(daoSession != null){
                    TaskEntityDao dao = daoSession.getTaskEntityDao();
                    // The same raw single-column update as modifyTaskCharger, applied to the
                    // members column.
                    String sql = SqlUtils.createSqlUpdate("TASK_ENTITY",new String[]{TaskEntityDao.Properties.Members.columnName},
                            new String[]{TaskEntityDao.Properties.TaskId.columnName});
                    dao.getDatabase().execSQL(sql,new String[]{taskMember,taskId + ""});
                }
            }
        });
    }

    /**
     * 修改任务基基本信息
     * @param taskEntity
     */
    public void modifyTaskBaseInfo(final TaskEntity taskEntity){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if(daoSession != null){
                    TaskEntityDao dao = daoSession.getTaskEntityDao();
                    // Writes every column of the entity by its primary key, exactly like
                    // update(TaskEntity), so fields the caller left unset are written as they
                    // stand.
                    dao.update(taskEntity);
                }
            }
        });
    }

    /**
     * 根据父任务ID获取所有子任务
     * @param parentId
     * @return
     */
    public List<SimpleTaskVO> getSubTasksByPid(long parentId) {
        List<SimpleTaskVO> taskVOs = null;
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            TaskEntityDao dao = daoSession.getTaskEntityDao();
            // Direct children only. Returns null without a session, otherwise the mapper's
            // conversion of a result that may be empty.
            List<TaskEntity> taskEntitys = dao.queryBuilder().where(TaskEntityDao.Properties.ParentId.eq(parentId)).build().list();
            taskVOs = TaskMapper.getInstance().transformSimpleFromDB(taskEntitys);
        }
        return taskVOs;
    }

    /**
     * 获取特定状态特定点击类型的任务列表
     *
     * @param topClick 分类，为1时按层级过滤
     * @param status   状态
     */
    public List<TaskEntity> getTasks(int topClick, int status) {
        // Two filters share topClick: when it is 1 the Level column must equal 1, otherwise
        // FilterType must equal topClick. Example: topClick 3 and status 0 return the rows with
        // FilterType 3 and status 0.
        List<TaskEntity> taskEntitys = null;
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            TaskEntityDao dao = daoSession.getTaskEntityDao();
            if (topClick == 1) {
                taskEntitys = dao.queryBuilder()
                        .where(TaskEntityDao.Properties.Level.eq(topClick), TaskEntityDao.Properties.Status.eq(status))
                        .orderDesc().build().list();
            } else {
                taskEntitys = dao.queryBuilder()
                        .where(TaskEntityDao.Properties.FilterType.eq(topClick), TaskEntityDao.Properties.Status.eq(status))
                        .build().list();
            }
        }
        return taskEntitys;
    }

    /**
     * 获取特定tab类型的进行中的任务列表
     *
     * @param topClick 分类，为1时按层级过滤
     * @param sort 排序:
     *                          0 任务ID倒序 1 更新时间 2 任务截止日期 时间最近 3 任务截止日期 时间最远
     */
    public List<TaskEntity> getUnFinishedTasks(int topClick, int sort) {
        List<TaskEntity> taskEntitys = null;
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            TaskEntityDao dao = daoSession.getTaskEntityDao();
            WhereCondition condition;
            // Same topClick rule as getTasks; status 0 is the in-progress state that this query
            // fixes.
            if (topClick == 1) {
                condition = TaskEntityDao.Properties.Level.eq(topClick);
            } else {
                condition = TaskEntityDao.Properties.FilterType.eq(topClick);
            }

            QueryBuilder<TaskEntity> querybuilder = dao.queryBuilder().where(condition, TaskEntityDao.Properties.Status.eq(0));
            //排序
            switch (sort) {
                case 0:
                    querybuilder.orderDesc(TaskEntityDao.Properties.TaskId);
                    break;
                case 1:
                    querybuilder.orderDesc(TaskEntityDao.Properties.ModifyTime);
                    break;
                case 2:
                    querybuilder.orderAsc(TaskEntityDao.Properties.Deadline);
                    break;
                case 3:
                    querybuilder.orderDesc(TaskEntityDao.Properties.Deadline);
                    break;
                default:
                    break;
            }
            taskEntitys = querybuilder.build().list();
            //按截止时间正序
            if (sort == 2) {
                taskEntitys = TaskUtil.sortByDeadline(taskEntitys, false);
            }
            //按截止时间逆序
            else if (sort == 3) {
                taskEntitys = TaskUtil.sortByDeadline(taskEntitys, true);
            }
        }
        return taskEntitys;
    }

    /**
     * 获取进行中的全部任务列表
     *
     */
    public List<TaskEntity> getUnFinishedTasks() {
        // All status-0 rows regardless of tab or level, in database order.
        List<TaskEntity> taskEntitys = null;
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            TaskEntityDao dao = daoSession.getTaskEntityDao();
            taskEntitys = dao.queryBuilder().where(TaskEntityDao.Properties.Status.eq(0)).build().list();
        }
        return taskEntitys;
    }

    /**
     * 获取特定tab类型的已完成任务列表
     *
     * @param topClick 分类，为1时按层级过滤
     */
    public List<TaskEntity> getFinishedTasks(int topClick) {
        List<TaskEntity> taskEntitys = null;
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            TaskEntityDao dao = daoSession.getTaskEntityDao();
            // Status-1 rows for the tab, newest TaskId first, capped at LIMIT_COUNT; there is no
            // offset, so only the first 20 can be returned.
            if (topClick == 1) {
                taskEntitys = dao.queryBuilder().where(TaskEntityDao.Properties.Level.eq(topClick),
                        TaskEntityDao.Properties.Status.eq(1)).orderDesc(TaskEntityDao.Properties.TaskId).limit(LIMIT_COUNT).build().list();
            }else {
                taskEntitys = dao.queryBuilder().where(TaskEntityDao.Properties.FilterType.eq(topClick),
                        TaskEntityDao.Properties.Status.eq(1)).orderDesc(TaskEntityDao.Properties.TaskId).limit(LIMIT_COUNT).build().list();
            }
        }
        return taskEntitys;
    }

    /**
     * 获取特定tab类型的已关闭任务列表
     *
     * @param topClick 分类，为1时按层级过滤
     */
    public List<TaskEntity> getClosedTasks(int topClick) {
        List<TaskEntity> taskEntitys = null;
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            TaskEntityDao dao = daoSession.getTaskEntityDao();
            // Same query as getFinishedTasks(int), but for status 2.
            if (topClick == 1) {
                taskEntitys = dao.queryBuilder().where(TaskEntityDao.Properties.Level.eq(topClick),
                        TaskEntityDao.Properties.Status.eq(2)).orderDesc(TaskEntityDao.Properties.TaskId).limit(LIMIT_COUNT).build().list();
            }else {
                taskEntitys = dao.queryBuilder().where(TaskEntityDao.Properties.FilterType.eq(topClick),
                        TaskEntityDao.Properties.Status.eq(2)).orderDesc(TaskEntityDao.Properties.TaskId).limit(LIMIT_COUNT).build().list();
            }

        }
        return taskEntitys;
    }
    /**
     * 获取所有任务
     *
     */
    public List<TaskEntity> getTasks() {
        List<TaskEntity> taskEntitys = null;
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            TaskEntityDao dao = daoSession.getTaskEntityDao();
            // Every row, with no filter and no ordering.
            taskEntitys = dao.queryBuilder().build().list();
        }
        return taskEntitys;
    }

    /**
     * 获取所有已完成任务列表
     *
     */
    public List<TaskEntity> getFinishedTasks() {
        List<TaskEntity> taskEntitys = null;
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            TaskEntityDao dao = daoSession.getTaskEntityDao();
            // Status 1 with no tab filter and no limit, unlike getFinishedTasks(int).
            taskEntitys = dao.queryBuilder().where(TaskEntityDao.Properties.Status.eq(1)).build().list();
        }
        return taskEntitys;
    }


    /**
     * 获取所有已关闭的任务列表
     *
     */
    public List<TaskEntity> getClosedTasks() {
        List<TaskEntity> taskEntitys = null;
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            TaskEntityDao dao = daoSession.getTaskEntityDao();
            // Status 2 with no tab filter and no limit, unlike getClosedTasks(int).
            taskEntitys = dao.queryBuilder().where(TaskEntityDao.Properties.Status.eq(2)).build().list();
        }
        return taskEntitys;
    }

    /**
     * 获取所有子任务
     *
     * @param parentId
     * @return
     */
    public List<TaskEntity> getChildTasks(long parentId) {
        List<TaskEntity> taskEntitys = null;
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            // Same ParentId query as getSubTasksByPid, but the entities are returned without
            // mapping.
            taskEntitys = daoSession.getTaskEntityDao()
                    .queryBuilder().where(TaskEntityDao.Properties.ParentId.eq(parentId)).build().list();
        }
        return taskEntitys;
    }

    /**
     * 获取单个任务基于TaskId
     * @param taskId
     * @return
     */
    public TaskEntity getTask(long taskId) {
        TaskEntity taskEntity = null;
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            // Same lookup and null rules as getTaskByTaskId.
            taskEntity = daoSession.getTaskEntityDao().queryBuilder().where(TaskEntityDao.Properties.TaskId.eq(taskId)).build().unique();
        }
        return taskEntity;
    }


    public void updateTaskStatus(final long taskId,final int status) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    TaskEntityDao dao = daoSession.getTaskEntityDao();
                    // Raw single-column status update keyed on TaskId. Unlike update(long, int) it
                    // loads no entity, so cached entities keep their old status, and an unknown
                    // TaskId simply matches no row.
                    String sql = SqlUtils.createSqlUpdate("TASK_ENTITY",new String[]{TaskEntityDao.Properties.Status.columnName},
                            new String[]{TaskEntityDao.Properties.TaskId.columnName});
                    dao.getDatabase().execSQL(sql,new String[]{status + "",taskId + ""});
                }
            }
        });
    }

    public void updateTaskHaveNewComment(final long taskId,final boolean haveNewComment) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    TaskEntityDao dao = daoSession.getTaskEntityDao();
                    // Raw single-column update of the new-comment flag keyed on TaskId, posted
                    // like the other writes.
                    String sql = SqlUtils.createSqlUpdate("TASK_ENTITY",new String[]{TaskEntityDao.Properties.HaveNewComment.columnName},
                            new String[]{TaskEntityDao.Properties.TaskId.columnName});
                    dao.getDatabase().execSQL(sql,new String[]{haveNewComment + "",taskId + ""});
                }
            }
        });
    }

    /**
     * Runs on the caller's thread. Raises the stored comment version by one, for example from 4 to
     * 5; a later syncUpdateForList carrying incoming version 5 then sets the new-comment flag to
     * false.
     */
    public void updateCommentVersion(long taskId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            TaskEntityDao dao = daoSession.getTaskEntityDao();
            TaskEntity taskEntity = dao.queryBuilder().where(TaskEntityDao.Properties.TaskId.eq(taskId)).build().unique();
            if (taskEntity != null) {
                taskEntity.setCommentVersion(taskEntity.getCommentVersion()+1);
                dao.update(taskEntity);
            }
        }
    }
}
