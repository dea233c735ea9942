/*
 * Keeps a local cache of task and meeting comments in a greenDAO table. The write methods (insert,
 * delete, replace-from-server) are posted as Runnables to the Handler given to the constructor, so
 * they run on that handler's thread in the order they were posted. Only addTaskComment reports
 * back, and it does so on the main thread through Handlers.postMain. The two query methods read
 * the same table outside the handler: queryCommentList runs synchronously on the caller's thread,
 * and queryComments runs when its Observable is subscribed. Each method first fetches the
 * DaoSession from DatabaseManager; when there is none, it does nothing, returns null or emits an
 * error.
 */
package com.belrebex.qoffice.biz.task.data;

import android.os.Handler;

import com.belrebex.base.core.db.generator.CommentEntity;
import com.belrebex.base.core.db.generator.CommentEntityDao;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.component.util.Handlers;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetCommentsVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.mapper.MeetInviteMapper;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.greendao.internal.SqlUtils;

public class DBTaskCommentManager {

    /**
     * Page size shared by both query methods, so each call returns at most 20 rows.
     */
    private static final int LIMIT_COUNT = 20;
    /**
     * The looper behind this handler is the thread where every posted write runs.
     */
    private Handler mHandler;

    /**
     * Values stored in the Type column. delTaskComment and deleteCommentByTaskId do not filter on
     * type, so they remove both kinds.
     */
    public static final int TYPE_TASK = 0;
    public static final int TYPE_MEETING = 1;

    public DBTaskCommentManager(Handler handler) {
        mHandler = handler;
    }


    public void delTaskComment(final long tid, final long rid) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession session = DatabaseManager.getInstance().getDaoSession();
                if (session != null) {
                    CommentEntityDao dao = session.getCommentEntityDao();
                    // Raw DELETE with placeholders for the task and comment id columns, bound in
                    // that order by the args array below.
                    String strDell = SqlUtils.createSqlDelete("COMMENT_ENTITY", new String[]{
                            CommentEntityDao.Properties.TaskId.columnName,
                            CommentEntityDao.Properties.CommentId.columnName});
                    // Executing SQL directly bypasses the DAO, and unlike the query-builder
                    // deletes no session.clear() follows here.
                    dao.getDatabase().execSQL(strDell, new String[]{tid + "", rid + ""});
                }
            }
        });
    }

    public void addTaskComment(final CommentEntity commentEntity, final ApiCallback<Void> callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession session = DatabaseManager.getInstance().getDaoSession();
                if (session != null) {
                    CommentEntityDao dao = session.getCommentEntityDao();
                    // The success callback is posted only after insert returns, and it runs on the
                    // main thread so callers may update UI.
                    dao.insert(commentEntity);
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDataReceived(null);
                        }
                    });
                } else {
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            // Code -1 with an empty message is the only signal that no database
                            // session was available.
                            callback.onException(-1, "");
                        }
                    });
                }
            }
        });
    }

    public void syncCommentForServer(final List<CommentEntity> commentEntities, final long taskId, final int commentType) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession session = DatabaseManager.getInstance().getDaoSession();
                if (session != null) {
                    CommentEntityDao dao = session.getCommentEntityDao();
                    // Replace-all: every row for this task and type is deleted and then the server
                    // list is inserted, so an empty list leaves none.
                    // executeDeleteWithoutDetachingEntities keeps cached entities in the session,
                    // which is why session.clear() is called next.
                    dao.queryBuilder()
                            .where(CommentEntityDao.Properties.TaskId.eq(taskId), CommentEntityDao.Properties.Type.eq(commentType))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                    session.clear();
                    for (CommentEntity entity : commentEntities) {
                        // Setting the type here makes the inserted rows match later queries that
                        // filter by the same commentType.
                        entity.setType(commentType);
                        dao.insert(entity);
                    }
                }

            }
        });
    }

    public void deleteCommentByTaskId(final long taskId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession session = DatabaseManager.getInstance().getDaoSession();
                if (session != null) {
                    session.getCommentEntityDao().queryBuilder()
                            .where(CommentEntityDao.Properties.TaskId.eq(taskId))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                    session.clear();
                }
            }
        });
    }

    public void deleteComment(final long commentId, final long taskId, final int commentType) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession session = DatabaseManager.getInstance().getDaoSession();
                if (session != null) {
                    session.getCommentEntityDao().queryBuilder()
                            .where(CommentEntityDao.Properties.CommentId.eq(commentId),
                                    CommentEntityDao.Properties.TaskId.eq(taskId), CommentEntityDao.Properties.Type.eq(commentType))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                    session.clear();
                }
            }
        });
    }

    /**
     * Runs on the caller's thread and returns null without a session. Rows need CommentId greater
     * than rid and come oldest first. For example, rid 0 gives the 20 earliest rows with a
     * positive id.
     */
    public List<CommentEntity> queryCommentList(long taskId, long rid, int commentType) {
        List<CommentEntity> list = null;
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        if (session != null) {
            CommentEntityDao dao = session.getCommentEntityDao();
            list = dao.queryBuilder()
                    .where(CommentEntityDao.Properties.TaskId.eq(taskId),
                            CommentEntityDao.Properties.CommentId.gt(rid),
                            CommentEntityDao.Properties.Type.eq(commentType))
                    .orderAsc(CommentEntityDao.Properties.CreateTime)
                    .limit(LIMIT_COUNT).build().list();
        }
        return list;
    }

    public Observable<MeetCommentsVo> queryComments(long taskId, long rid, int commentType) {
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        if (session != null) {
            // Only the first page (rid 0) is served from the cache. Any other rid yields an
            // Observable that completes with no items.
            if (rid == 0) {
                // The query runs at subscription, on the subscriber's scheduler rather than on
                // mHandler.
                return Observable.<List<CommentEntity>>create(e -> {
                            List<CommentEntity> list = session.getCommentEntityDao().queryBuilder()
                                    .where(CommentEntityDao.Properties.TaskId.eq(taskId),
                                            CommentEntityDao.Properties.CommentId.gt(rid),
                                            CommentEntityDao.Properties.Type.eq(commentType))
                                    .orderDesc(CommentEntityDao.Properties.CreateTime)
                                    .limit(LIMIT_COUNT).list();
                            if (list != null) {
                                e.onNext(list);
                            }
                            e.onComplete();
                        })
                        .map(list -> {
                            return MeetInviteMapper.INSTANCE.attachmentDbToAces(list);
                        })
                        .map(list -> {
                            return new MeetCommentsVo(list, true, false);
                        });
            } else {
                return Observable.empty();
            }
        } else {
            // Without a session, subscribers receive an error instead of an empty result.
            return Observable.error(new RuntimeException());
        }
    }
}
