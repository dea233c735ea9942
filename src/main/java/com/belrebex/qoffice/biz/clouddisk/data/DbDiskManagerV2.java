/*
 * Keeps a local greenDAO cache of cloud-disk file rows and share-space rows in step with server
 * data, and answers the screens' lookups from it. Each method gets the DaoSession from
 * DatabaseManager on every call and silently does nothing (or returns empty, null or false) when
 * no session is open. Reads and writes wrapped in Observable or Completable run their query only
 * when subscribed, on the subscriber's scheduler. The two space-writing methods instead post their
 * work to the Handler given at construction. File rows are keyed by orgId, shareType, shareId and
 * fileId, and are grouped into folders by parentId; a status column separates finished entries
 * from transfers in progress.
 */
package com.belrebex.qoffice.biz.clouddisk.data;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.belrebex.base.core.db.entity.CloudDiskFileEntity;
import com.belrebex.base.core.db.entity.CloudDiskSpaceEntity;
import com.belrebex.base.core.db.generator.CloudDiskFileEntityDao;
import com.belrebex.base.core.db.generator.CloudDiskSpaceEntityDao;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.clouddisk.model.CloudDiskSpaceVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.clouddisk.model.mapper.CloudDiskMapper;
import com.belrebex.uban.R;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

public class DbDiskManagerV2 {

    /**
     * Handler that runs the space-table writes; posts run in the order they were queued on it, so
     * a replace queued after a sync lands after that sync.
     */
    private Handler mHandler;

    public DbDiskManagerV2(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * Deferred form of syncGetFilesFromDb: emits the same single list, then completes, each time
     * the Observable is subscribed.
     */
    public Observable<List<DiskFileInfoVo>> getFilesFromDb(long orgId, int shareType, long shareId, long parentId, int sortType){
        return Observable.create(emitter -> {
            emitter.onNext(syncGetFilesFromDb(orgId, shareType, shareId, parentId, sortType));
            emitter.onComplete();
        });
    }

    /**
     * Builds a folder listing in two parts: entries not yet FINISHED come first, and only plain
     * files, oldest first; then FINISHED entries follow, ordered by sortType. If no session is
     * open, both parts stay empty and an empty list is returned.
     */
    public List<DiskFileInfoVo> syncGetFilesFromDb(long orgId, int shareType, long shareId, long parentId, int sortType){

        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        List<CloudDiskFileEntity> entities = new ArrayList<>();
        List<CloudDiskFileEntity> entities2 = new ArrayList<>();
        if (session != null) {
            QueryBuilder qb = session.getCloudDiskFileEntityDao().queryBuilder();
            // Finished rows are limited to one folder (parentId) of one space, identified by
            // orgId, shareType and shareId.
            qb.where(CloudDiskFileEntityDao.Properties.Status.eq(DiskFileState.FINISHED.value()),
                    CloudDiskFileEntityDao.Properties.ShareType.eq(shareType),
                    CloudDiskFileEntityDao.Properties.ShareId.eq(shareId),
                    CloudDiskFileEntityDao.Properties.OrgId.eq(orgId),
                    CloudDiskFileEntityDao.Properties.ParentId.eq(parentId));
            // sortType 0 puts folders before files, then newest time first; any other value puts
            // folders first, then names A to Z ignoring case. For example, finished folder "b" and
            // files "c" and "A" give b, A, c under a non-zero sortType.
            if (sortType == 0) {
                qb.orderDesc(CloudDiskFileEntityDao.Properties.IsDir, CloudDiskFileEntityDao.Properties.Time);
            } else {
                qb.orderDesc(CloudDiskFileEntityDao.Properties.IsDir).orderRaw(CloudDiskFileEntityDao.Properties.Name.columnName + " COLLATE NOCASE ASC ");
            }
            entities = qb.list();
            // Second query picks in-progress or stopped uploads and downloads in the same folder;
            // folders are excluded because they have no transfer state.
            entities2 = session.getCloudDiskFileEntityDao().queryBuilder()
                    .where(CloudDiskFileEntityDao.Properties.Status.notEq(DiskFileState.FINISHED.value()),
                            CloudDiskFileEntityDao.Properties.IsDir.eq(false),
                            CloudDiskFileEntityDao.Properties.ShareType.eq(shareType),
                            CloudDiskFileEntityDao.Properties.ShareId.eq(shareId),
                            CloudDiskFileEntityDao.Properties.OrgId.eq(orgId),
                            CloudDiskFileEntityDao.Properties.ParentId.eq(parentId))
                    .orderAsc(CloudDiskFileEntityDao.Properties.Time).list();
        }
        List<DiskFileInfoVo> list = new ArrayList<>();
        // Unfinished entries are added before finished ones so pending transfers show at the top
        // of the folder.
        list.addAll(CloudDiskMapper.INSTANCE.entity2CloudDiskFileInfos(entities2));
        list.addAll(CloudDiskMapper.INSTANCE.entity2CloudDiskFileInfos(entities));
        return list;
    }


    /**
     * Replaces the cached finished contents of one folder with the server's list. Stored finished
     * rows whose fileId is absent from entities are deleted. Incoming entities then inherit the
     * stored localPath, which keeps downloads linked. Finally every incoming entity is inserted or
     * replaced.
     */
    public void insertFiles(long orgId, int shareType, long shareId, long parentId, List<CloudDiskFileEntity> entities) {
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        if (session != null) {
            // fileId to stored localPath; filled only when the folder already has finished rows.
            Map<Long, String> map = new HashMap<>();
            List<CloudDiskFileEntity> list = session.getCloudDiskFileEntityDao().queryBuilder()
                    .where(CloudDiskFileEntityDao.Properties.OrgId.eq(orgId),
                            CloudDiskFileEntityDao.Properties.ShareId.eq(shareId),
                            CloudDiskFileEntityDao.Properties.ParentId.eq(parentId),
                            CloudDiskFileEntityDao.Properties.Status.eq(DiskFileState.FINISHED.value()),
                            CloudDiskFileEntityDao.Properties.ShareType.eq(shareType)).list();
            // With nothing stored yet, no deletion or path carry-over is needed and the incoming
            // list is written as is.
            if (CollectionsUtil.isNotEmpty(list)) {
                // Drop stored files that are no longer present, keep local paths of the rest
                List<Long> retainsList = new ArrayList<>();
                List<Long> curList = new ArrayList<>();
                for (CloudDiskFileEntity info : entities) {
                    curList.add(info.getFileId());
                }
                for (CloudDiskFileEntity entity : list) {
                    map.put(entity.getFileId(), entity.localPath);
                    retainsList.add(entity.getFileId());
                }
                // What remains are stored ids the server no longer lists. Example: stored {1, 2,
                // 3} and incoming {2, 3, 4} leave {1} to delete. An empty incoming list leaves
                // every stored id, clearing the folder.
                retainsList.removeAll(curList);
                session.getCloudDiskFileEntityDao().queryBuilder()
                        .where(CloudDiskFileEntityDao.Properties.OrgId.eq(orgId),
                                CloudDiskFileEntityDao.Properties.ParentId.eq(parentId),
                                CloudDiskFileEntityDao.Properties.ShareType.eq(shareType),
                                CloudDiskFileEntityDao.Properties.ShareId.eq(shareId),
                                CloudDiskFileEntityDao.Properties.FileId.in(retainsList))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                // Copies the stored path onto the incoming entity, because the server's copy has
                // no local path. The replace below would otherwise wipe it; an empty stored path
                // is not copied.
                for (CloudDiskFileEntity info : entities) {
                    String path = map.get(info.getFileId());
                    if (!TextUtils.isEmpty(path)) {
                        info.localPath = path;
                    }
                }
            }
            // Runs whether or not anything was stored; rows with the same key are overwritten in
            // one transaction.
            session.getCloudDiskFileEntityDao().insertOrReplaceInTx(entities);
        }
    }

    /**
     * Inserts or replaces the given rows in one transaction, with no reconciliation against what
     * is already stored.
     */
    public void addFiles(List<CloudDiskFileEntity> entities) {
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        if (session != null) {
            session.getCloudDiskFileEntityDao().insertOrReplaceInTx(entities);
        }
    }

    /**
     * Single-row form of addFiles.
     */
    public void addFile(CloudDiskFileEntity info) {
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        if (session != null) {
            session.getCloudDiskFileEntityDao().insertOrReplaceInTx(info);
        }
    }

    /**
     * Reconciles the stored spaces of one org and shareType with the given list on the handler's
     * thread, so the caller returns before the write happens. Stored spaces whose shareId is not
     * in list are deleted, then every entry in list is inserted or replaced.
     */
    public void insertInCloudDiskSpace(final long orgId, final int shareType, final ArrayList<CloudDiskSpaceEntity> list) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession session = DatabaseManager.getInstance().getDaoSession();
                if (session != null) {
                    List<CloudDiskSpaceEntity> listDb = session.getCloudDiskSpaceEntityDao().queryBuilder()
                            .where(CloudDiskSpaceEntityDao.Properties.OrgId.eq(orgId),
                                    CloudDiskSpaceEntityDao.Properties.ShareType.eq(shareType))
                            .list();
                    if (CollectionsUtil.isNotEmpty(listDb)) {
                        List<Long> retainsList = new ArrayList<>();
                        List<Long> curList = new ArrayList<>();
                        for (CloudDiskSpaceEntity info : list) {
                            curList.add(info.getShareId());
                        }
                        for (CloudDiskSpaceEntity entity : listDb) {
                            retainsList.add(entity.getShareId());
                        }
                        // Example: stored shareIds {10, 11} and incoming {11, 12} delete 10; 11 is
                        // replaced and 12 inserted below.
                        retainsList.removeAll(curList);
                        session.getCloudDiskSpaceEntityDao().queryBuilder()
                                .where(CloudDiskSpaceEntityDao.Properties.OrgId.eq(orgId),
                                        CloudDiskSpaceEntityDao.Properties.ShareType.eq(shareType),
                                        CloudDiskSpaceEntityDao.Properties.ShareId.in(retainsList))
                                .buildDelete().executeDeleteWithoutDetachingEntities();
                    }
                    // Runs even when nothing was stored for this org and shareType.
                    session.getCloudDiskSpaceEntityDao().insertOrReplaceInTx(list);
                }
            }
        });
    }

    /**
     * Inserts or replaces one space row, queued on the same handler as insertInCloudDiskSpace so
     * the two writes keep their posting order.
     */
    public void insertOrReplace(final CloudDiskSpaceEntity spaceEntity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession session = DatabaseManager.getInstance().getDaoSession();
                if (session != null) {
                    session.getCloudDiskSpaceEntityDao().insertOrReplace(spaceEntity);
                }
            }
        });
    }

    /**
     * Renames a space row of shareType 4 matched by orgId and shareId. It emits the mapped
     * CloudDiskSpaceVo only when the row exists and then completes; with no row or no session it
     * completes without emitting.
     */
    public Observable modifyShareDirName(long orgId, long shareId, String upToDate) {
        return Observable.create(new ObservableOnSubscribe<CloudDiskSpaceVo>() {
            @Override
            public void subscribe(ObservableEmitter<CloudDiskSpaceVo> emitter) throws Exception {
                DaoSession session = DatabaseManager.getInstance().getDaoSession();
                if (session != null) {
                    CloudDiskSpaceEntity spaceEntity = session.getCloudDiskSpaceEntityDao().queryBuilder()
                            .where(CloudDiskSpaceEntityDao.Properties.OrgId.eq(orgId),
                                    CloudDiskSpaceEntityDao.Properties.ShareId.eq(shareId),
                                    CloudDiskSpaceEntityDao.Properties.ShareType.eq(4)).unique();
                    if (spaceEntity != null) {
                        spaceEntity.name = upToDate;
                        session.getCloudDiskSpaceEntityDao().update(spaceEntity);
                        emitter.onNext(CloudDiskMapper.INSTANCE.entity2CloudDiskSpaceVo(spaceEntity));
                    }
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Returns a display name for a file or folder id: the cached file row's name if it is present
     * and non-empty. Otherwise a label picked by shareType, where types 4 and 5 prefer the stored
     * space's name. It returns the empty string only if a looked-up space name is itself empty,
     * since that value is not rechecked.
     */
    public String queryName(Context context, long orgId, int shareType, long shareId, long fileId) {
        String name = "";
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        if (session != null) {
            CloudDiskFileEntity fileEntity = session.getCloudDiskFileEntityDao().queryBuilder()
                    .where(CloudDiskFileEntityDao.Properties.OrgId.eq(orgId),
                            CloudDiskFileEntityDao.Properties.ShareId.eq(shareId),
                            CloudDiskFileEntityDao.Properties.ShareType.eq(shareType),
                            CloudDiskFileEntityDao.Properties.FileId.eq(fileId)).unique();
            if (fileEntity != null) {
                name = fileEntity.name;
            }
        }
        // Reached when no row matches or its name is empty, for example for a space's root, which
        // has no file row.
        if (TextUtils.isEmpty(name)) {
            switch (shareType) {
                case 1:
                    name = context.getString(R.string.disk_my_file);
                    break;
                case 2:
                    name = context.getString(R.string.disk_public_item);
                    break;
                case 4:
                    // Example: shareType 4, no file row, and a space row named "Team" gives
                    // "Team"; with no space row it gives the shared-item label.
                    CloudDiskSpaceEntity entity = queryCloudDiskSpaceEntity(orgId, shareType, shareId);
                    if (entity != null) {
                        name = entity.name;
                    }else{
                        name = context.getString(R.string.disk_share_item);
                    }
                    break;
                case 5:
                    CloudDiskSpaceEntity entity2 = queryCloudDiskSpaceEntity(orgId, shareType, shareId);
                    if (entity2 != null) {
                        name = entity2.name;
                    } else {
                        name = context.getString(R.string.disk_group_item);
                    }
                    break;
                // Any shareType other than 1, 2, 4 or 5 falls back to the same label as type 1.
                default:
                    name =  context.getString(R.string.disk_my_file);
                    break;
            }
        }
        return name;
    }

    /**
     * Renames one cached entry matched by its key and isDir, and stamps time with the current
     * clock. With sortType 0, syncGetFilesFromDb then lists it as newest. Emits the mapped
     * DiskFileInfoVo only when the row is found, and always completes.
     */
    public Observable<DiskFileInfoVo> modifyFileName(final long orgId, final int shareType, final long shareId, final long fileId, final String upToDate, final boolean isDir) {
        return Observable.create(new ObservableOnSubscribe<DiskFileInfoVo>() {
            @Override
            public void subscribe(ObservableEmitter<DiskFileInfoVo> emitter) throws Exception {
                DaoSession session = DatabaseManager.getInstance().getDaoSession();
                if (session != null) {
                    CloudDiskFileEntity fileEntity = session.getCloudDiskFileEntityDao().queryBuilder()
                            .where(CloudDiskFileEntityDao.Properties.OrgId.eq(orgId),
                                    CloudDiskFileEntityDao.Properties.ShareType.eq(shareType),
                                    CloudDiskFileEntityDao.Properties.ShareId.eq(shareId),
                                    CloudDiskFileEntityDao.Properties.IsDir.eq(isDir),
                                    CloudDiskFileEntityDao.Properties.FileId.eq(fileId)).unique();
                    if (fileEntity != null) {
                        fileEntity.name = upToDate;
                        fileEntity.time = System.currentTimeMillis();
                        session.getCloudDiskFileEntityDao().update(fileEntity);
                        emitter.onNext(CloudDiskMapper.INSTANCE.entity2CloudDiskFileInfo(fileEntity));
                    }
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Looks up one space row by orgId, shareType and shareId; returns null when no session is open
     * or no row matches.
     */
    public CloudDiskSpaceEntity queryCloudDiskSpaceEntity(final long orgId, final int shareType, final long ShareId) {
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        CloudDiskSpaceEntity spaceEntity = null;
        if (session != null) {
            spaceEntity = session.getCloudDiskSpaceEntityDao().queryBuilder()
                    .where(CloudDiskSpaceEntityDao.Properties.OrgId.eq(orgId),
                            CloudDiskSpaceEntityDao.Properties.ShareType.eq(shareType),
                            CloudDiskSpaceEntityDao.Properties.ShareId.eq(ShareId)).unique();

        }
        return spaceEntity;
    }

    /**
     * True only when the matching space row exists and has openSafe set; no session or no row
     * gives false.
     */
    public boolean isSafeMode(final long orgId, final int shareType, final long ShareId) {
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        CloudDiskSpaceEntity spaceEntity = null;
        if (session != null) {
            spaceEntity = session.getCloudDiskSpaceEntityDao().queryBuilder()
                    .where(CloudDiskSpaceEntityDao.Properties.OrgId.eq(orgId),
                            CloudDiskSpaceEntityDao.Properties.ShareType.eq(shareType),
                            CloudDiskSpaceEntityDao.Properties.ShareId.eq(ShareId)).unique();

        }
        return spaceEntity != null && spaceEntity.openSafe;
    }

    /**
     * Sets a safe flag either on a whole space or on one entry, depending on id. When id is 0 it
     * targets the space row's openSafe. Otherwise it targets the isSafe of the file or folder
     * whose fileId is id, matched by isDir. The Completable completes after the update and errors
     * when the row or the session is missing.
     */
    public Completable updateSafeStatus(long orgId, int shareType, long shareId, long id, boolean isDir, boolean isOpen) {
        return  Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                DaoSession session = DatabaseManager.getInstance().getDaoSession();
                if (id == 0) {
                    // The session may be null here, so the dao is only read when a session is
                    // open and the check on the next line reports a missing session.
                    final CloudDiskSpaceEntityDao spaceEntityDao = session != null ? session.getCloudDiskSpaceEntityDao() : null;
                    if (session != null && spaceEntityDao != null) {
                        CloudDiskSpaceEntity spaceEntity = spaceEntityDao.queryBuilder()
                                .where(CloudDiskSpaceEntityDao.Properties.OrgId.eq(orgId),
                                        CloudDiskSpaceEntityDao.Properties.ShareType.eq(shareType),
                                        CloudDiskSpaceEntityDao.Properties.ShareId.eq(shareId)).unique();
                        if (spaceEntity != null) {
                            spaceEntity.openSafe = isOpen;
                            spaceEntityDao.update(spaceEntity);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new Exception("cloudDiskSpaceEntity is null"));
                        }
                    } else {
                        emitter.onError(new Exception("session or dao is null"));
                    }
                } else {
                    // Same session guard as the space branch above, applied to the file table.
                    final CloudDiskFileEntityDao fileEntityDao = session != null ? session.getCloudDiskFileEntityDao() : null;
                    if (session != null && fileEntityDao != null) {
                        CloudDiskFileEntity fileEntity = fileEntityDao.queryBuilder()
                                .where(CloudDiskFileEntityDao.Properties.OrgId.eq(orgId),
                                        CloudDiskFileEntityDao.Properties.IsDir.eq(isDir),
                                        CloudDiskFileEntityDao.Properties.ShareType.eq(shareType),
                                        CloudDiskFileEntityDao.Properties.FileId.eq(id),
                                        CloudDiskFileEntityDao.Properties.ShareId.eq(shareId)).unique();
                        if (fileEntity != null) {
                            fileEntity.isSafe = isOpen;
                            fileEntityDao.update(fileEntity);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new Exception("cloudDiskSpaceEntity is null"));
                        }
                    } else {
                        emitter.onError(new Exception("session or dao is null"));
                    }
                }
            }
        });
    }


    /**
     * Looks up a plain file (isDir false) by its key; null when no session is open or no row
     * matches.
     */
    public CloudDiskFileEntity queryFileInfo(long orgId, int shareType, long shareId, long fileId) {
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        CloudDiskFileEntity fileEntity = null;
        if (session != null) {
            fileEntity = session.getCloudDiskFileEntityDao().queryBuilder()
                    .where(CloudDiskFileEntityDao.Properties.OrgId.eq(orgId),
                            CloudDiskFileEntityDao.Properties.ShareType.eq(shareType),
                            CloudDiskFileEntityDao.Properties.ShareId.eq(shareId),
                            CloudDiskFileEntityDao.Properties.IsDir.eq(false),
                            CloudDiskFileEntityDao.Properties.FileId.eq(fileId)).unique();
        }
        return fileEntity;
    }

    /**
     * Folder counterpart of queryFileInfo: the same key but isDir true, so a file and a folder
     * sharing a fileId are told apart.
     */
    public CloudDiskFileEntity queryDirInfo(long orgId, int shareType, long shareId, long fileId) {
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        CloudDiskFileEntity fileEntity = null;
        if (session != null) {
            fileEntity = session.getCloudDiskFileEntityDao().queryBuilder()
                    .where(CloudDiskFileEntityDao.Properties.OrgId.eq(orgId),
                            CloudDiskFileEntityDao.Properties.ShareType.eq(shareType),
                            CloudDiskFileEntityDao.Properties.ShareId.eq(shareId),
                            CloudDiskFileEntityDao.Properties.IsDir.eq(true),
                            CloudDiskFileEntityDao.Properties.FileId.eq(fileId)).unique();
        }
        return fileEntity;
    }

    /**
     * Writes back an entity already loaded from the cache; nothing is written when no session is
     * open.
     */
    public void update(CloudDiskFileEntity fileEntity) {
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        if (session != null) {
            session.getCloudDiskFileEntityDao().updateInTx(fileEntity);
        }
    }

    /**
     * Emits the mapped spaces for one org and shareType, then completes. With no session the
     * mapper receives an empty list, so subscribers still get one item.
     */
    public Observable<List<CloudDiskSpaceVo>> queryCloudDiskSpace(long orgId, int shareType){
        return Observable.create(new ObservableOnSubscribe<List<CloudDiskSpaceVo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CloudDiskSpaceVo>> emitter) throws Exception {
                List<CloudDiskSpaceEntity> listDb = new ArrayList<>();
                DaoSession session = DatabaseManager.getInstance().getDaoSession();
                if (session != null) {
                    listDb = session.getCloudDiskSpaceEntityDao().queryBuilder()
                            .where(CloudDiskSpaceEntityDao.Properties.OrgId.eq(orgId),
                                    CloudDiskSpaceEntityDao.Properties.ShareType.eq(shareType))
                            .list();
                }
                emitter.onNext(CloudDiskMapper.INSTANCE.entity2CloudDiskSpaceVos(listDb));
                emitter.onComplete();
            }
        });
    }

    /**
     * Moves cached entries between folders by rewriting parentId. Only rows whose fileId is in ids
     * and that currently sit under oldParentId change; ids not found there are skipped. The
     * Completable always completes, including when nothing matched or no session is open.
     */
    public Completable moveData(long orgId, int shareType, long shareId, long oldParentId, long newParentId, ArrayList<Long> ids) {
        return Completable.create(emitter -> {
            DaoSession session = DatabaseManager.getInstance().getDaoSession();
            if (session != null) {
                List<CloudDiskFileEntity> fileEntities = session.getCloudDiskFileEntityDao().queryBuilder()
                        .where(CloudDiskFileEntityDao.Properties.OrgId.eq(orgId),
                                CloudDiskFileEntityDao.Properties.ShareType.eq(shareType),
                                CloudDiskFileEntityDao.Properties.ParentId.eq(oldParentId),
                                CloudDiskFileEntityDao.Properties.FileId.in(ids),
                                CloudDiskFileEntityDao.Properties.ShareId.eq(shareId)).list();
                if (CollectionsUtil.isNotEmpty(fileEntities)) {
                    for (CloudDiskFileEntity fileEntity : fileEntities) {
                        fileEntity.setParentId(newParentId);
                    }
                    session.getCloudDiskFileEntityDao().updateInTx(fileEntities);
                }
            }
            emitter.onComplete();
        });
    }

    /**
     * Sets status on the row matched by orgId, shareType, shareId and fileId, with no isDir
     * filter, and returns the updated entity. Returns null when no session is open or no row
     * matches.
     */
    public CloudDiskFileEntity updateFileStatus(long orgId, int shareType, long shareId, long fileId, int status){
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        CloudDiskFileEntity fileEntity = null;
        if (session != null) {
            fileEntity = session.getCloudDiskFileEntityDao().queryBuilder()
                    .where(CloudDiskFileEntityDao.Properties.OrgId.eq(orgId),
                            CloudDiskFileEntityDao.Properties.ShareType.eq(shareType),
                            CloudDiskFileEntityDao.Properties.FileId.eq(fileId),
                            CloudDiskFileEntityDao.Properties.ShareId.eq(shareId)).unique();
            if (fileEntity != null) {
                fileEntity.status = status;
                session.getCloudDiskFileEntityDao().updateInTx(fileEntity);
            }
        }
        return fileEntity;
    }

    /**
     * Marks every row in START or WAITING as STOPPED across all orgs and spaces, so no cached
     * entry is left showing an active transfer. Always completes.
     */
    public Completable updateFileStatus() {
        return Completable.create(emitter -> {
            DaoSession session = DatabaseManager.getInstance().getDaoSession();
            if (session != null) {
                List<CloudDiskFileEntity> fileEntities = session.getCloudDiskFileEntityDao().queryBuilder()
                        .whereOr(CloudDiskFileEntityDao.Properties.Status.eq(DiskFileState.START.value()),
                                CloudDiskFileEntityDao.Properties.Status.eq(DiskFileState.WAITING.value())).list();
                if (CollectionsUtil.isNotEmpty(fileEntities)) {
                    for (CloudDiskFileEntity fileEntity : fileEntities) {
                        fileEntity.status = DiskFileState.STOPPED.value();
                    }
                    session.getCloudDiskFileEntityDao().updateInTx(fileEntities);
                }
            }
            emitter.onComplete();
        });
    }

    /**
     * Deletes the given fileIds from one space whatever their parent folder or isDir. Deleting in
     * the database leaves already loaded entity objects unchanged. Always completes.
     */
    public Completable delData(long orgId, int shareType, long shareId, ArrayList<Long> ids) {
        return Completable.create(emitter -> {
            DaoSession session = DatabaseManager.getInstance().getDaoSession();
            if (session != null) {
                session.getCloudDiskFileEntityDao().queryBuilder()
                        .where(
                                CloudDiskFileEntityDao.Properties.OrgId.eq(orgId),
                                CloudDiskFileEntityDao.Properties.ShareType.eq(shareType),
                                CloudDiskFileEntityDao.Properties.FileId.in(ids),
                                CloudDiskFileEntityDao.Properties.ShareId.eq(shareId))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
            }
            emitter.onComplete();
        });

    }


    /**
     * Deletes the single row whose fileId equals infoVo.id in the vo's org, shareType and share;
     * folders and files alike match. Always completes.
     */
    public Completable delData(DiskFileInfoVo infoVo){
        return Completable.create(emitter -> {
            DaoSession session = DatabaseManager.getInstance().getDaoSession();
            if (session != null) {
                session.getCloudDiskFileEntityDao().queryBuilder()
                        .where(
                                CloudDiskFileEntityDao.Properties.OrgId.eq(infoVo.orgId),
                                CloudDiskFileEntityDao.Properties.ShareType.eq(infoVo.shareType),
                                CloudDiskFileEntityDao.Properties.FileId.eq(infoVo.id),
                                CloudDiskFileEntityDao.Properties.ShareId.eq(infoVo.shareId))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
            }
            emitter.onComplete();
        });
    }
}
