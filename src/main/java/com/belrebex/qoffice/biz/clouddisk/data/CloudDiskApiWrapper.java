/*
 * Wraps blocking cloud-disk and search client calls in RxJava Observable and Completable sources,
 * so each call runs only when the source is subscribed. Every method has the same shape: check
 * connectivity through the inherited helper, then call the client with empty output holders
 * (lists, maps or Mutable wrappers). A return code of 0 emits the filled results; any other code
 * becomes an AceException that carries the code. Listing, space, folder-creation and upload-finish
 * calls also write what the server returned into the local disk database, so those calls refresh
 * the cache as a side effect. Search chains two network calls: a keyword search, then a batch
 * lookup that adds folder paths and thumbnails to each hit.
 */
package com.belrebex.qoffice.biz.clouddisk.data;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.db.entity.CloudDiskFileEntity;
import com.belrebex.base.core.db.entity.CloudDiskSpaceEntity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.AppTypeEnum;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.protocol.clouddisk.CloudDiskClient;
import com.belrebex.protocol.clouddiskstruct.CloudDiskDirInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFilePartInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupDept;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupUser;
import com.belrebex.protocol.clouddiskstruct.CloudDiskQueryFile;
import com.belrebex.protocol.clouddiskstruct.CloudDiskStatInfo;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;
import com.belrebex.protocol.fileoptstruct.FileUploadInfo;
import com.belrebex.protocol.yunpansearch.FileInfo;
import com.belrebex.protocol.yunpansearch.YunpanSearchClient;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.clouddisk.model.CloudDiskSpaceVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.clouddisk.model.DiskIndexInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.clouddisk.model.ShareGroupUserVo;
import com.belrebex.qoffice.biz.clouddisk.model.mapper.CloudDiskMapper;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The class declares no fields, and each call builds fresh output holders, so calls share no state
 * here beyond the client singletons, the database manager and the account manager.
 */
public class CloudDiskApiWrapper extends BaseManager {

    /**
     * Fetches overall storage statistics and a per-organisation breakdown for the given ids in one
     * call, and emits both together as a DiskIndexInfoVo.
     */
    public Observable<DiskIndexInfoVo> getAllStorageInfo(ArrayList<Long> orgIds) {
        // Observable.create defers the blocking client call until subscription, and the call runs
        // on the subscribing thread unless the caller adds subscribeOn.
        return Observable.create(emitter -> {
            // The client call and the emissions happen only when the inherited connectivity check
            // returns true; otherwise this lambda emits nothing itself, and any signal to the
            // subscriber can come only from that helper.
            if (isThereInternetConnection(emitter)) {
                CloudDiskStatInfo cloudDiskStatInfo = new CloudDiskStatInfo();
                TreeMap<Long, CloudDiskStatInfo> diskStatInfoTreeMap = new TreeMap<>();
                // The client fills cloudDiskStatInfo with the totals and the tree map with one
                // entry per organisation id; both holders start empty on every subscription.
                int ret = CloudDiskClient.get().getAllStorageInfo(orgIds, cloudDiskStatInfo, diskStatInfoTreeMap);
                // A return code of 0 means success; a nonzero code is kept inside the AceException
                // so subscribers can tell failure kinds apart.
                if (ret == 0) {
                    emitter.onNext(new DiskIndexInfoVo(cloudDiskStatInfo, diskStatInfoTreeMap));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Lists one folder's children from the server, writes them to the local cache for that folder,
     * and emits the folder's own metadata (permission type and safe flag) paired with the child
     * list.
     */
    public Observable<Pair<DiskFileInfoVo, List<DiskFileInfoVo>>> getFiles(long orgId, int shareType, long shareId, long parentId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                List<CloudDiskFileEntity> entitys = new ArrayList<>();
                ArrayList<CloudDiskDirInfo> dirAceInfos = new ArrayList<>();
                ArrayList<CloudDiskFileInfo> fileAceInfos = new ArrayList<>();
                MutableInteger optMutableType = new MutableInteger();
                MutableBoolean isSafe = new MutableBoolean();
                // shareType is narrowed to a byte for the protocol call, so only values in the
                // byte range pass through unchanged; the permission type and safe flag come back
                // through the Mutable holders.
                int ret = CloudDiskClient.get().getOrgData(orgId, (byte) shareType, shareId, parentId, dirAceInfos, fileAceInfos, optMutableType, isSafe);
                if (ret == 0) {
                    // For share type 1 the server's permission value is overwritten with 1 before
                    // mapping, so the directory entities and the returned folder info both carry
                    // 1; other share types keep the server value.
                    if (shareType == 1) {
                        optMutableType.set(1);
                    }
                    // Directories are mapped first and files are appended after them, so the
                    // emitted list, which is mapped back from this same list, shows folders ahead
                    // of files; only the directory mapping receives the folder's permission type.
                    entitys.addAll(CloudDiskMapper.INSTANCE.dirAce2CloudDiskFileEntitys(orgId, shareType, shareId, optMutableType.get(), dirAceInfos));
                    entitys.addAll(CloudDiskMapper.INSTANCE.fileAce2CloudDiskFileEntitys(orgId, shareType, shareId, fileAceInfos));
                    // The cache write is scoped by org, share type, share id and parent id, and
                    // uses the same entities that are emitted, so what the screen shows matches
                    // what was stored.
                    DatabaseManager.getInstance().getDbDiskManager().insertFiles(orgId, shareType, shareId, parentId, entitys);

                    DiskFileInfoVo diskFileInfoVo = new DiskFileInfoVo(orgId, shareType, shareId, parentId);
                    diskFileInfoVo.optType = optMutableType.get();
                    diskFileInfoVo.isSafe = isSafe.get();

                    // The first element of the pair describes the folder itself; the second holds
                    // its children.
                    emitter.onNext(new Pair<>(diskFileInfoVo, CloudDiskMapper.INSTANCE.entity2CloudDiskFileInfos(entitys)));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Loads an organisation's share groups. Share type 4 is hard-coded here, the same value
     * addOrgShare gives new groups and the search path code labels as a share.
     */
    public Observable<List<CloudDiskSpaceVo>> getOrgShareData(long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<CloudDiskOrgShareGroupInfo> groupAceInfos = new ArrayList<>();
                int ret = CloudDiskClient.get().getOrgShareData(orgId, (byte) 4, groupAceInfos);
                if (ret == 0) {
                    // The entity list is cached under share type 4 and then mapped to view
                    // objects, so subscribers receive the rows exactly as they were stored.
                    ArrayList<CloudDiskSpaceEntity> entitys = CloudDiskMapper.INSTANCE.ace2CloudDiskSpaceEntitys(orgId, 4, groupAceInfos);
                    DatabaseManager.getInstance().getDbDiskManager().insertInCloudDiskSpace(orgId, 4, entitys);
                    emitter.onNext(CloudDiskMapper.INSTANCE.entity2CloudDiskSpaceVos(entitys));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Reads the public-space settings of an organisation, builds a single space entry from them,
     * caches it and emits it.
     */
    public Observable<CloudDiskSpaceVo> getOrgPublicData(long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong storageSize = new MutableLong();
                MutableInteger optMutableType = new MutableInteger();
                MutableBoolean openSafe = new MutableBoolean();
                MutableBoolean isActiveValue = new MutableBoolean();
                int ret = CloudDiskClient.get().getOrgPublicData(orgId, storageSize, optMutableType, openSafe, isActiveValue);
                if (ret == 0) {
                    // The public space is identified by share type 2 with share id 0. Its display
                    // name comes from a string resource, not from the server.
                    CloudDiskSpaceEntity entity = new CloudDiskSpaceEntity();
                    entity.setOptType(optMutableType.get());
                    entity.setOrgId(orgId);
                    entity.setShareType(2);
                    entity.setShareId(0L);
                    entity.name = YbApplication.getInstance().getString(R.string.disk_public_item);
                    entity.storageSize = storageSize.get();
                    entity.openSafe = openSafe.get();

                    ArrayList<CloudDiskSpaceEntity> entities = new ArrayList<>();
                    entities.add(entity);
                    // This entity is inserted under its own space key, shareType 2, so it does
                    // not touch the shared-group rows that getOrgShareData writes under 4.
                    DatabaseManager.getInstance().getDbDiskManager().insertInCloudDiskSpace(orgId, 2, entities);
                    // The emitted view object is mapped from the same entity that was just cached.
                    emitter.onNext(CloudDiskMapper.INSTANCE.entity2CloudDiskSpaceVo(entity));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Leaves a share group on the server; it completes on return code 0 and makes no database
     * call.
     */
    public Completable quitOrgShareMember(long orgId, long shareId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = CloudDiskClient.get().quitOrgShareMember(orgId, shareId);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Deletes a share group on the server only. No database call is made here, so cached space
     * rows stay until something else rewrites them.
     */
    public Completable delOrgShare(long orgId, long shareId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = CloudDiskClient.get().delOrgShare(orgId, shareId);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Removes the listed user ids from a share group; only the overall return code decides whether
     * the source completes or errors.
     */
    public Completable delOrgShareMember(long orgId, long shareId, ArrayList<String> uids) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<Long> failUids = new ArrayList<>();
                int ret = CloudDiskClient.get().delOrgShareMember(orgId, shareId, uids, failUids);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Sets the permission type of the given users in a share group; optType is passed to the
     * client as an int without narrowing.
     */
    public Completable setOrgShareMember(long orgId, long shareId, int optType, ArrayList<String> uids) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<Long> failUids = new ArrayList<>();
                int ret = CloudDiskClient.get().setOrgShareMember(orgId, shareId, optType, uids, failUids);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Renames a file in an organisation space on the server; the local cache is not touched, so
     * cached rows keep the old name until they are rewritten.
     */
    public Completable modifyOrgFileName(long orgId, int shareType, long shareId, long fileId, String newName) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = CloudDiskClient.get().modifyOrgFileName(orgId, (byte) shareType, shareId, fileId, newName);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Renames a directory on the server only, with the same byte narrowing of shareType as the
     * other space calls.
     */
    public Completable modifyOrgDirName(long orgId, int shareType, long shareId, long dirId, String newName) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = CloudDiskClient.get().modifyOrgDirName(orgId, (byte) shareType, shareId, dirId, newName);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Renames a share group on the server only; the cached space row is not updated here.
     */
    public Completable modifyOrgShareName(long orgId, long shareId, String newName) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = CloudDiskClient.get().modifyOrgShareName(orgId, shareId, newName);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Moves the given files and directories from parentId to targetParentId within one space; file
     * ids and directory ids travel in separate lists.
     */
    public Completable moveData(long orgId, int shareType, long shareId, long parentId, ArrayList<Long> fileIds, ArrayList<Long> dirIds, long targetParentId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = CloudDiskClient.get().moveOrgData(orgId, (byte) shareType, shareId, parentId, fileIds, dirIds, targetParentId);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Deletes files and directories under parentId on the server; as with moveData, nothing in the
     * local database changes here.
     */
    public Completable delData(long orgId, int shareType, long shareId, long parentId, ArrayList<Long> fileIds, ArrayList<Long> dirIds) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = CloudDiskClient.get().delOrgData(orgId, (byte) shareType, shareId, parentId, fileIds, dirIds);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Creates a share group, then caches a row for it that is built locally from the request and
     * the new id the server returns.
     */
    public Observable<CloudDiskSpaceVo> addOrgShare(long orgId, String name) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong shareId = new MutableLong();
                int ret = CloudDiskClient.get().addOrgShare(orgId, name, shareId);
                if (ret == 0) {
                    CloudDiskSpaceEntity entity = new CloudDiskSpaceEntity();
                    entity.orgId = orgId;
                    entity.shareId = shareId.get();
                    entity.name = name;
                    // The creator's row gets permission type 1 and share type 4, the type
                    // getOrgShareData uses, so it is stored with the other groups; the creator's
                    // name and id come from the current account.
                    entity.optType = 1;
                    entity.shareType = 4;
                    entity.creatorName = AccountManager.getInstance().getName();
                    entity.creatorId = AccountManager.getInstance().getUserId();

                    // A single-row insertOrReplace is used here, instead of the list inserts the
                    // listing methods use.
                    DatabaseManager.getInstance().getDbDiskManager().insertOrReplace(entity);
                    // The emitted view object is mapped from the same entity that was just cached.
                    emitter.onNext(CloudDiskMapper.INSTANCE.entity2CloudDiskSpaceVo(entity));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Creates a folder on the server, adds it to the local cache as a child of parentId, and emits
     * it.
     */
    public Observable<DiskFileInfoVo> addDir(long orgId, int shareType, long shareId, long parentId, boolean isSafe, String name) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong dirId = new MutableLong();
                MutableString retName = new MutableString();
                // The server returns both the new id and a name. The cached entity stores retName,
                // not the name argument, so if the server changes the name, the changed name is
                // the one kept.
                int ret = CloudDiskClient.get().addOrgDir(orgId, (byte) shareType, shareId, parentId, name, isSafe, dirId, retName);
                if (ret == 0) {
                    List<CloudDiskFileEntity> cloudDiskFileEntities = new ArrayList<>();
                    CloudDiskFileEntity entity = new CloudDiskFileEntity();
                    entity.isDir = true;
                    entity.fileId = dirId.get();
                    entity.shareId = shareId;
                    entity.shareType = shareType;
                    entity.parentId = parentId;
                    entity.name = retName.get();
                    entity.orgId = orgId;
                    entity.isSafe = isSafe;
                    // The timestamp is the device clock at the moment of creation, not a time from
                    // the server.
                    entity.time = System.currentTimeMillis();
                    // Folders created in share type 2, the public space per getOrgPublicData, are
                    // flagged isAdmin in the local row.
                    if (shareType == 2) {
                        entity.isAdmin = true;
                    }
                    cloudDiskFileEntities.add(entity);
                    // addFiles takes a list, so the single new entity is wrapped in one first.
                    DatabaseManager.getInstance().getDbDiskManager().addFiles(cloudDiskFileEntities);

                    emitter.onNext(CloudDiskMapper.INSTANCE.entity2CloudDiskFileInfo(entity));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Prepares uploads into the personal space under parentId, then emits the same list after each
     * item's file id and upload URL have been filled in place.
     */
    public Observable<List<DiskUploadVo>> readyUploadUser(long parentId, List<DiskUploadVo> vos) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<FileUploadInfo> uploadInfos = new ArrayList<>();
                ArrayList<FileUploadBaseInfo> uploadBaseInfos = CloudDiskMapper.INSTANCE.DiskUploadVo2Aces(vos);
                int ret = CloudDiskClient.get().readyUploadUser(parentId, uploadBaseInfos, uploadInfos);
                if (ret == 0) {
                    // Matching by hash ties each reply to its request whatever order the replies
                    // come in.
                    updateDiskUploadVo(vos, uploadInfos);
                    emitter.onNext(vos);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Single-item form: wraps vo in a one-element list so it uses the same mapping and matching
     * path, then emits the same vo instance, now updated.
     */
    public Observable<DiskUploadVo> readyUploadUser(long parentId, DiskUploadVo vo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<FileUploadInfo> uploadInfos = new ArrayList<>();
                List<DiskUploadVo> vos = new ArrayList<>();
                vos.add(vo);
                ArrayList<FileUploadBaseInfo> uploadBaseInfos = CloudDiskMapper.INSTANCE.DiskUploadVo2Aces(vos);
                int ret = CloudDiskClient.get().readyUploadUser(parentId, uploadBaseInfos, uploadInfos);
                if (ret == 0) {
                    updateDiskUploadVo(vos, uploadInfos);
                    emitter.onNext(vo);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Organisation form of upload preparation; the space, parent folder and safe flag apply to
     * every file in the batch.
     */
    public Observable<List<DiskUploadVo>> readyUploadOrg(long orgId, int shareType, long shareId, long parentId, boolean isSafe, List<DiskUploadVo> vos) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<FileUploadInfo> uploadInfos = new ArrayList<>();
                ArrayList<FileUploadBaseInfo> uploadBaseInfos = CloudDiskMapper.INSTANCE.DiskUploadVo2Aces(vos);
                int ret = CloudDiskClient.get().readyUploadOrg(orgId, (byte) shareType, shareId, parentId, uploadBaseInfos, isSafe, uploadInfos);
                if (ret == 0) {
                    updateDiskUploadVo(vos, uploadInfos);
                    emitter.onNext(vos);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Single-item organisation form; like the personal version, it wraps vo in a list and emits
     * the same updated instance.
     */
    public Observable<DiskUploadVo> readyUploadOrg(long orgId, int shareType, long shareId, long parentId, boolean isSafe, DiskUploadVo vo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<FileUploadInfo> uploadInfos = new ArrayList<>();
                List<DiskUploadVo> vos = new ArrayList<>();
                vos.add(vo);
                ArrayList<FileUploadBaseInfo> uploadBaseInfos = CloudDiskMapper.INSTANCE.DiskUploadVo2Aces(vos);
                int ret = CloudDiskClient.get().readyUploadOrg(orgId, (byte) shareType, shareId, parentId, uploadBaseInfos, isSafe, uploadInfos);
                if (ret == 0) {
                    updateDiskUploadVo(vos, uploadInfos);
                    emitter.onNext(vo);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Copies the server's file id and upload URL onto each request whose hashval equals a reply's
     * hashval. The loops are nested, so 3 requests and 2 replies cost 6 comparisons. Two requests
     * with the same hash both get the same id and URL, and a request with no matching reply keeps
     * its previous values. hashval is read on every vo, so it has to be set before the call.
     */
    private void updateDiskUploadVo(List<DiskUploadVo> diskUploadVos, ArrayList<FileUploadInfo> fileUploadInfos) {
        for (FileUploadInfo info : fileUploadInfos) {
            for (DiskUploadVo vo : diskUploadVos) {
                if (vo.hashval.equals(info.getHashval())) {
                    vo.fileId = info.getFileId();
                    vo.uploadUrl = info.getUploadUrl();
                }
            }
        }
    }

    /**
     * Reports the end of a personal-space upload to the server and records the outcome as the
     * file's local status.
     */
    public Completable uploadUserEnd(long fileId, boolean success) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString retFileId = new MutableString();
                MutableString retUrl = new MutableString();
                int ret = CloudDiskClient.get().uploadUserEnd(fileId, success, retFileId, retUrl);
                if (ret == 0) {
                    // Personal files are keyed by org 0, share type 1 and share id 0. Even when
                    // the server call succeeds, a false success flag stores ERROR, so the row
                    // becomes FINISHED only when both the upload and the report succeeded.
                    DatabaseManager.getInstance().getDbDiskManager().updateFileStatus(0L,
                            1,
                            0L,
                            fileId,
                            success ? DiskFileState.FINISHED.value() : DiskFileState.ERROR.value());
                    emitter.onComplete();
                } else {
                    // On a failed report the row is set to ERROR before the error is emitted, so
                    // the cache already shows the failure when subscribers hear of it.
                    DatabaseManager.getInstance().getDbDiskManager().updateFileStatus(0L,
                            1,
                            0L,
                            fileId,
                            DiskFileState.ERROR.value());
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Same flow as uploadUserEnd, but the status row is keyed by the real org, share type and
     * share id of the target space.
     */
    public Completable uploadOrgEnd(long orgId, int shareType, long shareId, long fileId, boolean success) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString retFileId = new MutableString();
                MutableString retUrl = new MutableString();
                int ret = CloudDiskClient.get().uploadOrgEnd(orgId, (byte) shareType, shareId, fileId, success, retFileId, retUrl);
                if (ret == 0) {
                    DatabaseManager.getInstance().getDbDiskManager().updateFileStatus(orgId,
                            shareType,
                            shareId,
                            fileId,
                            success ? DiskFileState.FINISHED.value() : DiskFileState.ERROR.value());
                    emitter.onComplete();
                } else {
                    DatabaseManager.getInstance().getDbDiskManager().updateFileStatus(orgId,
                            shareType,
                            shareId,
                            fileId,
                            DiskFileState.ERROR.value());
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Fetches a share group's membership and emits the users mapped to ShareGroupUserVo objects.
     */
    public Observable<ArrayList<ShareGroupUserVo>> getOrgShareInfo(long orgId, long shareId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<CloudDiskOrgShareGroupUser> groupUsers = new ArrayList<>();
                ArrayList<CloudDiskOrgShareGroupDept> groupDepts = new ArrayList<>();
                int ret = CloudDiskClient.get().getOrgShareInfo(orgId, shareId, groupUsers, groupDepts);
                if (ret == 0) {
                    emitter.onNext(CloudDiskMapper.INSTANCE.ace2Vo(groupUsers));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Gets a download URL for a personal file; isHd is passed to the client unchanged, and the URL
     * is emitted as a string.
     */
    public Observable<String> getSelfDownUrl(long fileId, int isHd) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString retUrl = new MutableString();
                int ret = CloudDiskClient.get().getSelfDownUrl(fileId, isHd, retUrl);
                if (ret == 0) {
                    emitter.onNext(retUrl.get());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Organisation counterpart of getSelfDownUrl; the file is located by org, share type and share
     * id.
     */
    public Observable<String> getOrgDownUrl(long orgId, int shareType, long shareId, long fileId, int isHd) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString retUrl = new MutableString();
                int ret = CloudDiskClient.get().getOrgDownUrl(orgId, (byte) shareType, shareId, fileId, isHd, retUrl);
                if (ret == 0) {
                    emitter.onNext(retUrl.get());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Asks the server for a share link to a personal file and emits the URL it returns.
     */
    public Observable<String> shareSelfFile(long fileId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString url = new MutableString();
                int ret = CloudDiskClient.get().shareSelfFile(fileId, url);
                if (ret == 0) {
                    emitter.onNext(url.get());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Organisation counterpart of shareSelfFile; shareType is narrowed to a byte like the other
     * space calls.
     */
    public Observable<String> shareOrgFile(long orgId, int shareType, long shareId, long fileId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString url = new MutableString();
                int ret = CloudDiskClient.get().shareOrgFile(orgId, (byte) shareType, shareId, fileId, url);
                if (ret == 0) {
                    emitter.onNext(url.get());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Resolves a download URL for another user's file. The client takes signature before type, the
     * reverse of this method's parameter order.
     */
    public Observable<String> getOtherUserDownUrl(String uid, long fileId, int type, String signature) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString url = new MutableString();
                int ret = CloudDiskClient.get().getOtherUserDownUrl(uid, fileId, signature, type, url);
                if (ret == 0) {
                    emitter.onNext(url.get());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Organisation form of getOtherUserDownUrl, with the same swap of signature and type when
     * calling the client.
     */
    public Observable<String> getOtherOrgDownUrl(String uid, long orgId, long fileId, int type, String signature) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString url = new MutableString();
                int ret = CloudDiskClient.get().getOtherOrgDownUrl(uid, orgId, fileId, signature, type, url);
                if (ret == 0) {
                    emitter.onNext(url.get());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Searches by keyword across org id 0 and the given organisation, then adds location paths and
     * thumbnails to the hits.
     */
    public Observable<List<DiskFileInfoVo>> bigSearch(String key, long orgId) {
        // The hit list goes through flatMap to getBatchFilePartInfo, so if the search fails or no
        // hit list is emitted, the second network call is never made.
        return Observable.<ArrayList<FileInfo>>create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<Long> orgIds = new ArrayList<>();
                // Org id 0 is the same org id that uploadUserEnd uses for personal files. The
                // literal 50 passed to the client is the result limit.
                orgIds.add(0L);
                orgIds.add(orgId);
                ArrayList<FileInfo> fileInfos = new ArrayList<>();
                int ret = YunpanSearchClient.get().bigSearch(orgIds, key, 50, fileInfos);
                if (ret == 0) {
                    emitter.onNext(fileInfos);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        }).flatMap(list -> getBatchFilePartInfo(orgId, list));
    }

    /**
     * Searches inside one space of an organisation with the same limit of 50, then adds paths and
     * thumbnails the same way as bigSearch.
     */
    public Observable<List<DiskFileInfoVo>> smallSearch(long orgId, long shareId, int shareType, String key) {
        return Observable.<ArrayList<FileInfo>>create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<FileInfo> fileInfos = new ArrayList<>();
                int ret = YunpanSearchClient.get().smallSearch(orgId, shareId, shareType, key, 50, fileInfos);
                if (ret == 0) {
                    emitter.onNext(fileInfos);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        }).flatMap(list -> getBatchFilePartInfo(orgId, list));
    }

    /**
     * Looks up location data for every search hit in one batch call and merges it into view
     * objects mapped from the same hit list.
     */
    private Observable<List<DiskFileInfoVo>> getBatchFilePartInfo(long orgId, ArrayList<FileInfo> list) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<CloudDiskQueryFile> queryFiles = new ArrayList<>();
                ArrayList<CloudDiskFilePartInfo> filePartInfos = new ArrayList<>();
                // Builds one query per hit, keyed by file id, share id and share type. An empty
                // hit list still reaches the server as an empty query list.
                for (FileInfo info : list) {
                    CloudDiskQueryFile queryFile = new CloudDiskQueryFile();
                    queryFile.setFileId(info.getId());
                    queryFile.setShareId(info.getShareId());
                    queryFile.setShareType((byte) info.getShareType());
                    queryFiles.add(queryFile);
                }
                int ret = CloudDiskClient.get().getBatchFilePartInfo(orgId, queryFiles, filePartInfos);
                if (ret == 0) {
                    // The view list is built from the hits, not from the part infos, so hits with
                    // no matching part info are still emitted, just without a path or thumbnail.
                    List<DiskFileInfoVo> diskFileInfoVos = CloudDiskMapper.INSTANCE.ace2DiskFileInfoVos(list);
                    if (CollectionsUtil.isNotEmpty(filePartInfos)) {
                        for (CloudDiskFilePartInfo filePartInfo : filePartInfos) {
                            for (DiskFileInfoVo vo : diskFileInfoVos) {
                                // A hit matches only when file id, share id and share type all
                                // agree. Every matching vo is updated, and the nested loops cost
                                // part infos × hits comparisons.
                                if (filePartInfo.getFileId() == vo.getId() && filePartInfo.getShareId() == vo.getShareId() && filePartInfo.getShareType() == vo.getShareType()) {
                                    // Build a readable location: space name, optional share name, then the folder chain
                                    StringBuilder sb = new StringBuilder();
                                    // Example: share type 4 with share name Team and folders A, B
                                    // gives "<share label>/Team/A/B". Share type 1 with no folders
                                    // gives "<my file label>/". Share types other than 1, 2 and 4
                                    // get no prefix.
                                    if (vo.shareType == 1) {
                                        sb.append(YbApplication.getInstance().getString(R.string.disk_my_file));
                                        sb.append("/");
                                    } else if (vo.shareType == 2) {
                                        sb.append(YbApplication.getInstance().getString(R.string.disk_public_item));
                                        sb.append("/");
                                    } else if (vo.shareType == 4) {
                                        sb.append(YbApplication.getInstance().getString(R.string.disk_share_item));
                                        sb.append("/");
                                        // TextUtils.isEmpty treats null and "" alike, so a missing
                                        // share name adds no empty segment.
                                        if (!TextUtils.isEmpty(filePartInfo.getShareName())) {
                                            sb.append(filePartInfo.getShareName());
                                            sb.append("/");
                                        }
                                    }
                                    if (CollectionsUtil.isNotEmpty(filePartInfo.getPaths())) {
                                        for (int i=0;i<filePartInfo.getPaths().size();i++) {
                                            sb.append(filePartInfo.getPaths().get(i).getName());
                                            // Slashes go only between folder names, so the path
                                            // has no trailing slash unless the folder list is
                                            // empty; in that case the prefix's own trailing slash
                                            // remains.
                                            if(i != filePartInfo.getPaths().size() -1) {
                                                sb.append("/");
                                            }
                                        }
                                    }
                                    vo.setPaths(sb.toString());
                                    // The thumbnail URL comes from the same matching part info as
                                    // the path.
                                    vo.setThumbUrl(filePartInfo.getThumbnailUrl());
                                }
                            }
                        }
                    }
                    // All hits are emitted in search order whether or not a part info matched
                    // them.
                    emitter.onNext(diskFileInfoVos);
                    emitter.onComplete();

                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Emits only the permission type the server reports for the given space.
     */
    public Observable<Integer> getOrgShareOptType(long orgId, int shareType, long shareId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableInteger optMutableType = new MutableInteger();
                MutableBoolean isActiveValue = new MutableBoolean();
                int ret = CloudDiskClient.get().getOrgShareOptType(orgId, (byte) shareType, shareId, optMutableType, isActiveValue);
                if (ret == 0) {
                    emitter.onNext(optMutableType.get());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Hands ownership of a share group to newCreator on the server; no local row is changed.
     */
    public Completable transfOrgShareCreator(long orgId, long shareId, String newCreator) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = CloudDiskClient.get().transfOrgShareCreator(orgId, shareId, newCreator);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Sets the safe flag for fileId in a space; setFileSafe differs by also sending the parent
     * folder id.
     */
    public Completable setSafe(long orgId, int shareType, long shareId, boolean isSafe, long fileId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = CloudDiskClient.get().setSafe(orgId, (byte) shareType, shareId, isSafe, fileId);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }

            }
        });
    }

    /**
     * Like setSafe, but the client also receives parentId to locate the file.
     */
    public Completable setFileSafe(long orgId, int shareType, long shareId, boolean isSafe, long parentId, long fileId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = CloudDiskClient.get().setFileSafe(orgId, (byte) shareType, shareId, isSafe, parentId, fileId);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Sends fileIds from a source location to a target location. The organisation comes from the
     * account manager's current org, not from a parameter.
     */
    public Completable collectFile(int fromShareType, long fromShareId, long fromParentId, int targetShareType, long targetShareId, long targetParentId, ArrayList<Long> fileIds) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // The client takes the target share type, share id and parent first and the source
                // triple last, the opposite of this method's parameter order; both share types are
                // narrowed to byte.
                int ret = CloudDiskClient.get().collectFile(AccountManager.getInstance().getCurrentOrgId(), (byte) targetShareType, targetShareId, targetParentId, fileIds, (byte) fromShareType, fromShareId, fromParentId);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Emits a pair of the main permission type and the sub permission type for one file.
     */
    public Observable<Pair<Integer, Integer>> getOrgShareFileOptType(long orgId, int shareType, long shareId, long fileId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableInteger optMutableType = new MutableInteger();
                MutableInteger subOptType = new MutableInteger();
                int ret = CloudDiskClient.get().getOrgShareFileOptType(orgId, (byte) shareType, shareId, fileId, optMutableType, subOptType);
                if (ret == 0) {
                    emitter.onNext(new Pair<>(optMutableType.get(), subOptType.get()));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Emits the folder's admins as a TreeMap, so entries come out sorted by their string key.
     */
    public Observable<TreeMap<String, String>> getOrgDirAdmin(long orgId, long dirId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                TreeMap<String, String> admins = new TreeMap<>();
                int ret = CloudDiskClient.get().getOrgDirAdmin(orgId, dirId, admins);
                if (ret == 0) {
                    emitter.onNext(admins);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Adds the listed user ids as admins of the folder on the server.
     */
    public Completable addOrgDirAdmin(long orgId, long dirId, ArrayList<String> uids) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = CloudDiskClient.get().addOrgDirAdmin(orgId, dirId, uids);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Removes the listed user ids from the folder's admins on the server.
     */
    public Completable delOrgDirAdmin(long orgId, long dirId, ArrayList<String> uids) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = CloudDiskClient.get().delOrgDirAdmin(orgId, dirId, uids);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Sends the full admin id list for the folder through the client's set call.
     */
    public Completable setOrgDirAdmin(long orgId, long dirId, ArrayList<String> uids) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = CloudDiskClient.get().setOrgDirAdmin(orgId, dirId, uids);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * The first element of the pair is the department map (Long keys) and the second is the user
     * map (String keys), the reverse of the order in which the client fills them.
     */
    public Observable<Pair<TreeMap<Long, String>, TreeMap<String, String>>> getOrgDirVisible(long orgId, long dirId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                TreeMap<String, String> users = new TreeMap<>();
                TreeMap<Long, String> depts = new TreeMap<>();
                int ret = CloudDiskClient.get().getOrgDirVisible(orgId, dirId, users, depts);
                if (ret == 0) {
                    emitter.onNext(new Pair<>(depts, users));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Adds users and departments to a folder's visibility on the server; ids travel in two
     * separate lists.
     */
    public Completable addOrgDirVisible(long orgId, long dirId, ArrayList<String> uids, ArrayList<Long> depts) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = CloudDiskClient.get().addOrgDirVisible(orgId, dirId, uids, depts);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Removes the given users and departments from a folder's visibility.
     */
    public Completable delOrgDirVisible(long orgId, long dirId, ArrayList<String> uids, ArrayList<Long> depts) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = CloudDiskClient.get().delOrgDirVisible(orgId, dirId, uids, depts);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Sends full user and department lists for a folder's visibility through the client's set
     * call.
     */
    public Completable setOrgDirVisible(long orgId, long dirId, ArrayList<String> uids, ArrayList<Long> depts) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = CloudDiskClient.get().setOrgDirVisible(orgId, dirId, uids, depts);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Sends a reminder about one file to uids. The app type argument is always
     * AppTypeEnum.CAIYUN's value, and msgTypes is a TreeSet, so message types arrive sorted and
     * without duplicates.
     */
    public Completable doRemind(long orgId, int shareType, long shareId, long fileId, TreeSet<Integer> msgTypes, String msgExt, ArrayList<String> uids) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = CloudDiskClient.get().doRemind(orgId, AppTypeEnum.CAIYUN.value(), (byte)shareType, shareId, fileId, msgTypes,msgExt, uids);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }
}
