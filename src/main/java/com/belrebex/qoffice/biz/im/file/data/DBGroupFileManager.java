/*
 * Keeps a local greenDAO cache of group-space files and folders, keyed by id and scoped by group
 * id and parent folder id (dirId). Each call fetches the DaoSession from DatabaseManager and does
 * nothing when it is null. getFilesFromDb serves reads and merges rows still in transfer with
 * finished entries. insertFiles reconciles a folder's finished rows against a fresh list, and the
 * other methods change single rows for renames, moves, deletes, transfer status and progress.
 * Methods returning Observable or Completable touch the database only when subscribed, on the
 * subscriber's scheduler; the void methods run on the caller's thread.
 */
package com.belrebex.qoffice.biz.im.file.data;

import android.os.Handler;
import android.text.TextUtils;

import com.belrebex.base.core.db.entity.GroupSpaceFileEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.GroupSpaceFileEntityDao;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;
import com.belrebex.qoffice.biz.im.file.model.mapper.GroupSpaceMapper;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBGroupFileManager {
    private Handler mHandler;

    public DBGroupFileManager(Handler handler) {
        mHandler = handler;
    }

    /**
     * Emits one list and completes; with a null DaoSession that list is empty. Rows whose status
     * is not FINISHED come first, then finished ones, which is the order the two addAll calls
     * below build.
     */
    public Observable<List<GroupSpaceFileVo>> getFilesFromDb(long groupId, long dirId, int sort) {
        return Observable.create(observableEmitter -> {
            DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
            List<GroupSpaceFileEntity> finishList = new ArrayList<>();
            List<GroupSpaceFileEntity> unfinishedList = new ArrayList<>();

            if (daoSession != null) {
                QueryBuilder<GroupSpaceFileEntity> builder = daoSession.getGroupSpaceFileEntityDao().queryBuilder();

                // Finished rows of this group and folder, folders included.
                builder.where(GroupSpaceFileEntityDao.Properties.Status.eq(DiskFileState.FINISHED.value()),
                        GroupSpaceFileEntityDao.Properties.GroupId.eq(groupId),
                        GroupSpaceFileEntityDao.Properties.DirId.eq(dirId));
                // sort 0 orders by IsDir descending, so folders (stored as 1) come before files,
                // then newest time first. Any other value keeps folders first and sorts by name.
                if (sort == 0) {
                    builder.orderDesc(GroupSpaceFileEntityDao.Properties.IsDir,
                            GroupSpaceFileEntityDao.Properties.Time);
                } else {
                    builder.orderDesc(GroupSpaceFileEntityDao.Properties.IsDir);
                    // The raw clause adds COLLATE NOCASE, so "apple" sorts before "Banana"; in
                    // plain binary order every capital letter would sort before the lowercase
                    // ones.
                    builder.orderRaw(GroupSpaceFileEntityDao.Properties.Name.columnName + " COLLATE NOCASE ASC ");
                }
                finishList = builder.list();

                // Rows with any status other than FINISHED: folders are excluded, and the oldest
                // comes first whatever the sort argument is.
                unfinishedList = daoSession.getGroupSpaceFileEntityDao().queryBuilder()
                        .where(GroupSpaceFileEntityDao.Properties.Status.notEq(DiskFileState.FINISHED.value()),
                                GroupSpaceFileEntityDao.Properties.IsDir.eq(false),
                                GroupSpaceFileEntityDao.Properties.GroupId.eq(groupId),
                                GroupSpaceFileEntityDao.Properties.DirId.eq(dirId))
                        .orderAsc(GroupSpaceFileEntityDao.Properties.Time).list();

            }

            List<GroupSpaceFileVo> list = new ArrayList<>();
            list.addAll(GroupSpaceMapper.INSTANCE.entityToVo(unfinishedList));
            list.addAll(GroupSpaceMapper.INSTANCE.entityToVo(finishList));
            observableEmitter.onNext(list);
            observableEmitter.onComplete();
        });
    }

    /**
     * Reconciles one folder's cache with fileList as its full current contents: finished rows
     * whose id is absent from fileList are deleted, then every entity in fileList is inserted or
     * replaced. Example: stored finished ids 1, 2, 3 and incoming 2, 3, 4 delete row 1, copy the
     * stored local paths of 2 and 3 onto the incoming objects, and write 2, 3 and 4. Only finished
     * rows are candidates for deletion.
     */
    public void insertFiles(long groupId, long dirId, List<GroupSpaceFileEntity> fileList) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (null != daoSession) {
            Map<Long, String> localPathMap = new HashMap<>();
            List<GroupSpaceFileEntity> dbFinishFiles = daoSession.getGroupSpaceFileEntityDao().queryBuilder()
                    .where(GroupSpaceFileEntityDao.Properties.GroupId.eq(groupId), GroupSpaceFileEntityDao.Properties.DirId.eq(dirId), GroupSpaceFileEntityDao.Properties.Status.eq(DiskFileState.FINISHED.value())).list();

            // With no finished rows stored, there is nothing to prune or carry over, so fileList
            // is written as it stands.
            if (CollectionsUtil.isNotEmpty(dbFinishFiles)) {
                List<Long> dbIdList = new ArrayList<>();
                List<Long> httpIdList = new ArrayList<>();
                for (GroupSpaceFileEntity entity : fileList) {
                    httpIdList.add(entity.getId());
                }
                for (GroupSpaceFileEntity entity : dbFinishFiles) {
                    localPathMap.put(entity.getId(), entity.localPath);
                    dbIdList.add(entity.getId());
                }
                //删除当前数据库中的文件
                dbIdList.removeAll(httpIdList);
                // After removeAll, dbIdList holds only ids stored locally but missing from the
                // incoming list. The delete runs as SQL without detaching entities, so objects
                // already loaded in the session's identity scope stay in memory.
                daoSession.getGroupSpaceFileEntityDao().queryBuilder().where
                        (GroupSpaceFileEntityDao.Properties.GroupId.eq(groupId),
                                GroupSpaceFileEntityDao.Properties.DirId.eq(dirId),
                                GroupSpaceFileEntityDao.Properties.Id.in(dbIdList)).buildDelete().executeDeleteWithoutDetachingEntities();


                // insertOrReplace writes whole rows, so without this copy the stored local path
                // would be overwritten by the incoming entity's value. An empty stored path leaves
                // the incoming value in place.
                for (GroupSpaceFileEntity bean : fileList) {
                    String localPath = localPathMap.get(bean.getId());
                    if (!TextUtils.isEmpty(localPath)) {
                        bean.localPath = localPath;
                    }
                }
            }
            // One transaction writes every incoming entity: new ids are inserted and existing ids
            // are replaced.
            daoSession.getGroupSpaceFileEntityDao().insertOrReplaceInTx(fileList);
        }
    }

    /**
     * Inserts a row, or overwrites the row stored under the same id.
     */
    public void insert(GroupSpaceFileEntity entity) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (null != daoSession)
            daoSession.getGroupSpaceFileEntityDao().insertOrReplace(entity);
    }

    /**
     * Batch form of insert, written in a single transaction.
     */
    public void insert(List<GroupSpaceFileEntity> list) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (null != daoSession)
            daoSession.getGroupSpaceFileEntityDao().insertOrReplaceInTx(list);
    }


    /**
     * Deletes the folders in dirIdList and the files in fileIdList from one parent folder. Each
     * list is matched only against rows with the same IsDir flag, so a folder id placed in
     * fileIdList deletes nothing.
     */
    public Completable delData(final long groupId, final long dirId, ArrayList<Long> dirIdList, ArrayList<Long> fileIdList) {
        return Completable.create(e -> {
            delData(groupId, dirId, dirIdList, true);
            delData(groupId, dirId, fileIdList, false);
            e.onComplete();
        });
    }

    private void delData(final long groupId, final long dirId, ArrayList<Long> idList, boolean isDir) {
        // A list that CollectionsUtil.isNotEmpty rejects skips the delete entirely.
        if (CollectionsUtil.isNotEmpty(idList)) {
            DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
            if (null != daoSession) {
                daoSession.getGroupSpaceFileEntityDao().queryBuilder()
                        .where(GroupSpaceFileEntityDao.Properties.GroupId.eq(groupId),
                                GroupSpaceFileEntityDao.Properties.IsDir.eq(isDir),
                                GroupSpaceFileEntityDao.Properties.DirId.eq(dirId),
                                GroupSpaceFileEntityDao.Properties.Id.in(idList))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
            }
        }

    }

    /**
     * Matches by group, kind and id but not by parent folder. Setting time to now also moves the
     * entry to the front of its kind in the time-ordered view of getFilesFromDb. update only
     * rewrites an existing row; when no row matches, nothing is written.
     */
    public void modifyName(long groupId, long fileId, String name, boolean isDir) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (null != daoSession) {
            GroupSpaceFileEntity fileEntity = daoSession.getGroupSpaceFileEntityDao().queryBuilder().where
                    (GroupSpaceFileEntityDao.Properties.GroupId.eq(groupId),
                            GroupSpaceFileEntityDao.Properties.IsDir.eq(isDir),
                            GroupSpaceFileEntityDao.Properties.Id.eq(fileId)).
                    build().unique();

            if (null != fileEntity) {
                fileEntity.name = name;
                fileEntity.time = System.currentTimeMillis();
                daoSession.getGroupSpaceFileEntityDao().update(fileEntity);
            }
        }
    }

    /**
     * Only file rows (IsDir false) are matched. The Completable completes whether or not a row was
     * found and updated.
     */
    public Completable updateFileStatus(long groupId, long fileId, int status) {

        return Completable.create(e -> {
            DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
            if (null != daoSession) {
                GroupSpaceFileEntity fileEntity = daoSession.getGroupSpaceFileEntityDao().queryBuilder()
                        .where(GroupSpaceFileEntityDao.Properties.GroupId.eq(groupId),
                                GroupSpaceFileEntityDao.Properties.IsDir.eq(false),
                                GroupSpaceFileEntityDao.Properties.Id.eq(fileId)).unique();
                if (null != fileEntity) {
                    fileEntity.status = status;
                    daoSession.getGroupSpaceFileEntityDao().updateInTx(fileEntity);
                }
            }
            e.onComplete();
        });
    }

    /**
     * The id is the key, so the row is deleted and re-inserted under the new id instead of being
     * updated. Any row already stored under newId is replaced by the re-inserted one.
     */
    public void updateFile(long groupId, long oldId, long newId, String uploadUrl) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (null != daoSession) {
            GroupSpaceFileEntity fileEntity = daoSession.getGroupSpaceFileEntityDao().queryBuilder()
                    .where(GroupSpaceFileEntityDao.Properties.GroupId.eq(groupId),
                            GroupSpaceFileEntityDao.Properties.IsDir.eq(false),
                            GroupSpaceFileEntityDao.Properties.Id.eq(oldId)).unique();
            if (null != fileEntity) {
                // The delete has to come before the id changes: greenDAO deletes by the entity's
                // key, so deleting after setting newId would miss the old row and leave it next to
                // the new one.
                daoSession.getGroupSpaceFileEntityDao().delete(fileEntity);
                fileEntity.id = newId;
                fileEntity.uploadUrl = uploadUrl;
                daoSession.getGroupSpaceFileEntityDao().insertOrReplace(fileEntity);
            }
        }
    }

    /**
     * Any progress report also forces the status to START, so a row that was STOPPED or WAITING
     * reads as started again. currentSize takes the value as given.
     */
    public Completable updateProgress(long groupId, long fileId, long progress) {

        return Completable.create(e -> {
            DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
            if (null != daoSession) {
                GroupSpaceFileEntity fileEntity = daoSession.getGroupSpaceFileEntityDao().queryBuilder()
                        .where(GroupSpaceFileEntityDao.Properties.GroupId.eq(groupId),
                                GroupSpaceFileEntityDao.Properties.IsDir.eq(false),
                                GroupSpaceFileEntityDao.Properties.Id.eq(fileId)).unique();
                if (null != fileEntity) {
                    fileEntity.status = DiskFileState.START.value();
                    fileEntity.currentSize = progress;
                    daoSession.getGroupSpaceFileEntityDao().updateInTx(fileEntity);
                }
            }
            e.onComplete();
        });
    }

    /**
     * No group or folder filter applies: every START or WAITING row in the table becomes STOPPED
     * in one transaction, and rows with other statuses are untouched.
     */
    public Completable checkFileStatus() {

        return Completable.create(e -> {
            DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
            if (null != daoSession) {
                List<GroupSpaceFileEntity> list = daoSession.getGroupSpaceFileEntityDao().queryBuilder()
                        .whereOr(GroupSpaceFileEntityDao.Properties.Status.eq(DiskFileState.START.value()),
                                GroupSpaceFileEntityDao.Properties.Status.eq(DiskFileState.WAITING.value())).list();
                if (CollectionsUtil.isNotEmpty(list)) {
                    for (GroupSpaceFileEntity entity : list) {
                        entity.status = DiskFileState.STOPPED.value();
                    }
                    daoSession.getGroupSpaceFileEntityDao().updateInTx(list);
                }
            }
            e.onComplete();
        });
    }


    /**
     * Moves the listed rows from dirId to toDirId within one group, files and folders alike. Ids
     * not found under dirId are ignored.
     */
    public Completable moveData(long groupId, long dirId, long toDirId, ArrayList<Long> idList) {
        return Completable.create(e -> {
            DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
            if (null != daoSession) {
                List<GroupSpaceFileEntity> dels = daoSession.getGroupSpaceFileEntityDao().queryBuilder()
                        .where(GroupSpaceFileEntityDao.Properties.GroupId.eq(groupId),
                                GroupSpaceFileEntityDao.Properties.DirId.eq(dirId),
                                GroupSpaceFileEntityDao.Properties.Id.in(idList)).list();
                if (CollectionsUtil.isNotEmpty(dels)) {
                    for (GroupSpaceFileEntity entity : dels) {
                        entity.setDirId(toDirId);
                    }
                    daoSession.getGroupSpaceFileEntityDao().updateInTx(dels);
                }
            }
            e.onComplete();
        });
    }

}
