/*
 * Implements the cloud-disk manager by pairing a network API wrapper with a local database
 * manager. Most operations pass straight through to the wrapper. Mutating ones chain a database
 * write after the remote call with andThen, so the local cache changes only after the server call
 * completes. Some reads concatenate a cached database emission ahead of the network one, so
 * subscribers get the cached value first and then the server's. Uploads run in stages: local files
 * are checked and wrapped as upload descriptors, the server is asked for upload URLs, and the
 * result is saved to the database as waiting or finished, with share type 1 selecting the
 * personal-disk endpoints throughout.
 */
package com.belrebex.qoffice.biz.clouddisk.data;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.belrebex.base.core.db.entity.CloudDiskFileEntity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.FileUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.clouddisk.DownloadManager;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.CloudDiskSpaceVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.clouddisk.model.DiskIndexInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.clouddisk.model.ShareGroupUserVo;
import com.belrebex.qoffice.biz.clouddisk.model.VisibleRangeItemVo;
import com.belrebex.qoffice.biz.clouddisk.model.mapper.CloudDiskMapper;
import com.belrebex.qoffice.biz.contacts.data.impl.ContactManager;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Keeps no state besides the two collaborators below; each method returns a reactive chain
 * composed from them.
 */
public class CloudDiskManagerImpl implements CloudDiskManager {

    private static String TAG = "CloudDiskManagerImpl";

    /**
     * Remote side of every operation here; its Observables and Completables are what the methods
     * below compose, map and chain.
     */
    private CloudDiskApiWrapper cloudDiskApiWrapper = new CloudDiskApiWrapper();

    /**
     * Local cache, taken once from the database singleton when this manager is created; used for
     * cached reads and for the follow-up writes after remote calls.
     */
    private DbDiskManagerV2 dbDiskManager = DatabaseManager.getInstance().getDbDiskManager();

    /**
     * Has no database step; the wrapper's stream is returned unchanged.
     */
    @Override
    public Observable<DiskIndexInfoVo> getAllStorageInfo(ArrayList<Long> orgIds) {
        return cloudDiskApiWrapper
                .getAllStorageInfo(orgIds);
    }

    @Override
    public Observable<Pair<DiskFileInfoVo, List<DiskFileInfoVo>>> getFileListForNet(long orgId, int shareType,
                                                                                    long shareId, long dirId, int option) {
        // Only the first element of the network pair, the directory's own info, is kept; the child
        // list always comes from the database query, which runs when the network response arrives.
        // The option argument reaches only the database query.
        return cloudDiskApiWrapper.getFiles(orgId, shareType, shareId, dirId)
                .map(pair -> new Pair<>(pair.first,
                        dbDiskManager.syncGetFilesFromDb(orgId, shareType, shareId, dirId, option)));
    }


    @Override
    public Observable<Pair<Boolean, CloudDiskSpaceVo>> getOrgPublicData(long orgId) {
        // concat subscribes to the database source and only after it completes to the network
        // source, so the Boolean in each Pair marks the origin: false for cached, true for server
        // data.
        return Observable.concat(
                dbDiskManager
                        .queryCloudDiskSpace(orgId, 2)
                        .map(dbPublic -> {
                            // Only the first cached row is used; with no cached rows an empty
                            // CloudDiskSpaceVo is emitted instead, so the subscriber still gets a
                            // first value before the server answers.
                            if (CollectionsUtil.isNotEmpty(dbPublic)) {
                                return new Pair<>(false, dbPublic.get(0));
                            } else {
                                return new Pair<>(false, new CloudDiskSpaceVo());
                            }
                        }),
                cloudDiskApiWrapper
                        .getOrgPublicData(orgId)
                        .map(pair -> new Pair<>(true, pair))
        );
    }

    @Override
    public Observable<List<CloudDiskSpaceVo>> getOrgShareData(long orgId) {
        // Same cache-then-network order as getOrgPublicData, with space type 4 for the query, but
        // without an origin flag, so the two emissions differ only in content.
        return Observable.concat(
                dbDiskManager
                        .queryCloudDiskSpace(orgId, 4),
                cloudDiskApiWrapper
                        .getOrgShareData(orgId));
    }

    @Override
    public Observable<ArrayList<ShareGroupUserVo>> getOrgShareInfo(long orgId, long shareId) {
        // Pass-through; membership data for a share is not cached locally here.
        return cloudDiskApiWrapper
                .getOrgShareInfo(orgId, shareId);
    }

    @Override
    public Observable<DiskFileInfoVo> addDir(long orgId, int shareType, long shareId, long dirId, boolean isSafe, String name) {
        // The new directory is returned from the server only; no database row is written here.
        return cloudDiskApiWrapper
                .addDir(orgId, shareType, shareId, dirId, isSafe, name);
    }

    @Override
    public Observable<CloudDiskSpaceVo> addOrEditOrgShare(boolean isAdd, long orgId, long shareId, String shareName) {
        // isAdd picks between creating a share, where shareId is unused and the server's result is
        // returned as is, and renaming one, where the returned value comes from the database
        // rename that runs only after the server rename completes.
        if (isAdd) {
            return cloudDiskApiWrapper
                    .addOrgShare(orgId, shareName);
        } else {
            return cloudDiskApiWrapper
                    .modifyOrgShareName(orgId, shareId, shareName)
                    .andThen(
                            DatabaseManager
                                    .getInstance()
                                    .getDbDiskManager()
                                    .modifyShareDirName(orgId, shareId, shareName));
        }
    }

    @Override
    public Completable moveData(long orgId, int shareType, long shareId, long dirId,
                                long targetDirId, List<? extends BaseFileInfo> moveDatas) {
        // Builds the id lists eagerly, when the method is called, not when the Completable is
        // subscribed.
        ArrayList<Long> dirIds = new ArrayList<>();
        ArrayList<Long> fileIds = new ArrayList<>();
        // Holds directory ids first, then file ids; the database move takes this combined list.
        ArrayList<Long> deletedIds = new ArrayList<>();
        // An empty or null selection leaves both lists empty, and both the server and database
        // calls are still chained.
        filter(moveDatas, dirIds, fileIds);
        deletedIds.addAll(dirIds);
        deletedIds.addAll(fileIds);
        // If the server move fails, andThen skips the database move, so the cache is left as it
        // was.
        return cloudDiskApiWrapper
                .moveData(orgId, shareType, shareId, dirId, dirIds, fileIds, targetDirId)
                .andThen(
                        dbDiskManager.moveData(orgId, shareType, shareId, dirId, targetDirId, deletedIds));
    }

    @Override
    public Completable delData(long orgId, int shareType, long shareId, long dirId, List<? extends BaseFileInfo> delDatas) {
        ArrayList<Long> dirIds = new ArrayList<>();
        ArrayList<Long> fileIds = new ArrayList<>();
        ArrayList<Long> deletedIds = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(delDatas)) {
            for (BaseFileInfo baseFileInfo : delDatas) {
                // Added before the type check, so every item reaches the local delete whatever its
                // kind or status.
                deletedIds.add(baseFileInfo.id);
                if (baseFileInfo.isDir) {
                    dirIds.add(baseFileInfo.id);
                } else if (baseFileInfo.status == DiskFileState.FINISHED.value()) {
                    fileIds.add(baseFileInfo.id);
                }
            }
        }
        return cloudDiskApiWrapper
                .delData(orgId, shareType, shareId, dirId, dirIds, fileIds)
                .andThen(dbDiskManager.delData(orgId, shareType, shareId, deletedIds));
    }

    @Override
    public Completable delData(DiskFileInfoVo vo) {
        ArrayList<Long> deletedIds = new ArrayList<>();
        ArrayList<Long> dirIds = new ArrayList<>();
        ArrayList<Long> fileIds = new ArrayList<>();
        if (vo.isDir) {
            dirIds.add(vo.id);
        }
        else {
            fileIds.add(vo.id);
        }
        // Both checks leave deletedIds holding exactly the one id, since one of the two lists
        // always has it.
        if (CollectionsUtil.isNotEmpty(dirIds)) {
            deletedIds.addAll(dirIds);
        }
        if (CollectionsUtil.isNotEmpty(fileIds)) {
            deletedIds.addAll(fileIds);
        }
        // Ids come from the item itself, including its own dirId as the parent directory for the
        // server call.
        return cloudDiskApiWrapper
                .delData(vo.orgId, vo.shareType, vo.shareId, vo.dirId, dirIds, fileIds)
                .andThen(dbDiskManager.delData(vo.orgId, vo.shareType, vo.shareId, deletedIds));
    }

    @Override
    public Observable<DiskFileInfoVo> modifyName(boolean isDir, long orgId, int shareType,
                                      long shareId, long dirId, String name) {
        if (isDir) {
            return cloudDiskApiWrapper
                    .modifyOrgDirName(orgId, shareType, shareId, dirId, name)
                    .andThen(dbDiskManager.modifyFileName(orgId, shareType, shareId, dirId, name, isDir));
        } else {
            return cloudDiskApiWrapper
                    .modifyOrgFileName(orgId, shareType, shareId, dirId, name)
                    .andThen(dbDiskManager.modifyFileName(orgId, shareType, shareId, dirId, name, isDir));
        }
    }

    @Override
    public Completable quitOrDelOrgShareMember(boolean isDelete, long orgId, long shareId) {
        if (isDelete) {
            return cloudDiskApiWrapper
                    .delOrgShare(orgId, shareId);
        } else {
            return cloudDiskApiWrapper
                    .quitOrgShareMember(orgId, shareId);
        }
    }

    @Override
    public Completable setOrgShareMember(long orgId, long shareId, int shareType, ArrayList<String> moves) {
        // The moves list goes to the server unchanged.
        return cloudDiskApiWrapper.setOrgShareMember(orgId, shareId, shareType, moves);
    }

    /**
     * Builds the flatMap step that requests an upload URL for one prepared file. It is returned as
     * a raw Function so it fits flatMap's generic parameter; the captured ids are fixed when the
     * step is built. On the personal disk only dirId is sent, so orgId, shareId and isSafe are
     * ignored there.
     */
    private Function getUploadUrl(long orgId, int shareType, long shareId, boolean isSafe, long dirId) {
        // share type 1 is the user's personal disk
        if (shareType == 1) {
            return new Function<DiskUploadVo, ObservableSource<DiskUploadVo>>() {
                @Override
                public ObservableSource<DiskUploadVo> apply(DiskUploadVo diskUploadVo) throws Exception {
                    return cloudDiskApiWrapper.readyUploadUser(dirId, diskUploadVo);
                }
            };
        } else {
            return new Function<DiskUploadVo, ObservableSource<DiskUploadVo>>() {
                @Override
                public ObservableSource<DiskUploadVo> apply(DiskUploadVo diskUploadVo) throws Exception {
                    return cloudDiskApiWrapper.readyUploadOrg(orgId, shareType, shareId, dirId, isSafe, diskUploadVo);
                }
            };
        }
    }

    /**
     * Builds the map step that saves the server's answer for one upload. It loads the row for
     * fileId, which upload() passes as the stored record's id, or creates a new row when none
     * exists, overwrites its fields and then updates or inserts it, so a retried upload reuses its
     * row.
     */
    private Function afterGetUrl(long orgId, int shareType, long shareId, long fileId, long dirId) {
        return new Function<DiskUploadVo, DiskFileInfoVo>() {
            @Override
            public DiskFileInfoVo apply(DiskUploadVo diskUploadVo) throws Exception {
                boolean exists = true;
                CloudDiskFileEntity record = dbDiskManager.queryFileInfo(orgId, shareType, shareId, fileId);
                if (record == null) {
                    exists = false;
                    record = new CloudDiskFileEntity();
                }

                record.isDir = false;
                // The stored fileId becomes the id returned by the server, while the lookup above
                // used the caller's id.
                record.fileId = diskUploadVo.fileId;
                record.total = diskUploadVo.fileSize;
                record.localPath = diskUploadVo.localPath;
                record.shareId = shareId;
                record.md5 = diskUploadVo.getHashval();
                record.shareType = shareType;
                record.parentId = dirId;
                record.name = diskUploadVo.name;
                record.time = System.currentTimeMillis();
                // Must run after name is set, because the extension check reads the record's name.
                updateThumb(record, diskUploadVo.localPath);
                // An empty or null upload URL marks the row FINISHED straight away; otherwise the
                // row is set to WAITING.
                if (!TextUtils.isEmpty(diskUploadVo.uploadUrl)) {
                    // A row that had failed restarts from zero uploaded bytes; rows in other
                    // states keep their previous uploadSize.
                    if (record.status == DiskFileState.ERROR.value()) {
                        record.uploadSize = 0L;
                    }
                    record.status = DiskFileState.WAITING.value();
                } else {
                    record.status = DiskFileState.FINISHED.value();
                }
                record.uploadUrl = diskUploadVo.uploadUrl;
                record.mimeType = diskUploadVo.mimeType;
                record.orgId = orgId;


                // exists decides update versus insert, so this step does not add a second row for
                // a record that was found.
                if (exists) {
                    DatabaseManager.getInstance().getDbDiskManager().update(record);
                } else {
                    DatabaseManager.getInstance().getDbDiskManager().addFile(record);
                }
                // This mapped view object is what upload() emits.
                return CloudDiskMapper.INSTANCE.entity2CloudDiskFileInfo(record);
            }
        };
    }

    /**
     * Sets a file-scheme thumbnail only when the record's name ends in one of the four listed
     * image extensions; other names leave thumbUrl unchanged. The extension comes from the name,
     * while the URL is built from localPath with the prefix prepended as is.
     */
    private void updateThumb(CloudDiskFileEntity entity, String localPath) {
        String ext = FileUtils.getExtensionName(entity.getName());
        List<String> imgExts = Arrays.asList("jpg", "jpeg", "bmp", "png");
        if (imgExts.contains(ext)) {
            entity.thumbUrl = "file:///" + localPath;
        }
    }

    @Override
    public Observable<List<DiskFileInfoVo>> readyUpload(long orgId, int shareType,
                                                        long shareId, long dirId, String[] fileList) {

        // Chosen before the chain is built; org uploads here always send isSafe as false.
        Function readyToUpload;
        if (shareType == 1) {
            readyToUpload = (Function<List<DiskUploadVo>, Observable<List<DiskUploadVo>>>)
                    diskUploadVos -> cloudDiskApiWrapper.readyUploadUser(dirId, diskUploadVos);
        } else {
            readyToUpload = (Function<List<DiskUploadVo>, Observable<List<DiskUploadVo>>>)
                    diskUploadVos -> cloudDiskApiWrapper.readyUploadOrg(orgId, shareType, shareId, dirId, false, diskUploadVos);
        }
        // just emits the whole array once, so the map below runs one time over all paths.
        return Observable.just(fileList)
                .map(new Function<String[], List<DiskUploadVo>>() {
                    @Override
                    public List<DiskUploadVo> apply(String[] paths) throws Exception {
                        List<DiskUploadVo> fileInfos = new ArrayList<>();
                        for (String path : paths) {
                            File file = new File(path);
                            // The first missing file throws and aborts the whole batch before any
                            // server call, so no rows are written.
                            if (!file.exists()) {
                                throw new FileNotFoundException(file.getName());
                            }
                            // Zero-length files are rejected the same way, with a localized
                            // message from string resources.
                            if (file.length() == 0) {
                                throw new AceException(ApplicationContext.getInstance().getBaseContext()
                                        .getString(com.belrebex.uban.R.string.disk_upload_file_size_is_0));
                            }
                            fileInfos.add(new DiskUploadVo(file));
                        }
                        return fileInfos;
                    }
                }).flatMap(readyToUpload)
                .map(new Function<List<DiskUploadVo>, List<DiskFileInfoVo>>() {
                    @Override
                    public List<DiskFileInfoVo> apply(List<DiskUploadVo> vos) throws Exception {
                        List<CloudDiskFileEntity> records = new ArrayList<>();
                        // Unlike afterGetUrl, no existing row is looked up: each descriptor gets a
                        // freshly created record.
                        for (DiskUploadVo vo : vos) {
                            CloudDiskFileEntity editRecord = new CloudDiskFileEntity();
                            editRecord.isDir = false;
                            editRecord.fileId = vo.fileId;
                            editRecord.total = vo.fileSize;
                            editRecord.localPath = vo.localPath;
                            editRecord.shareId = shareId;
                            editRecord.md5 = vo.getHashval();
                            editRecord.shareType = shareType;
                            editRecord.parentId = dirId;
                            editRecord.name = vo.name;
                            editRecord.time = System.currentTimeMillis();
                            editRecord.uploadUrl = vo.uploadUrl;
                            editRecord.mimeType = vo.mimeType;
                            editRecord.orgId = orgId;
                            // Set here but not in afterGetUrl: isSafe false and uid of the
                            // logged-in account.
                            editRecord.isSafe = false;
                            editRecord.uid = AccountManager.getInstance().getUserId();
                            updateThumb(editRecord, vo.localPath);
                            // Same status rule as afterGetUrl: an empty or null URL means
                            // FINISHED, otherwise WAITING.
                            if (!TextUtils.isEmpty(vo.uploadUrl)) {
                                editRecord.status = DiskFileState.WAITING.value();
                            } else {
                                editRecord.status = DiskFileState.FINISHED.value();
                            }
                            records.add(editRecord);
                        }
                        // All rows are inserted in one call after the loop, so nothing is written
                        // unless every descriptor was converted.
                        DatabaseManager.getInstance().getDbDiskManager().addFiles(records);
                        return CloudDiskMapper.INSTANCE.entity2CloudDiskFileInfos(records);
                    }
                });
    }

    /**
     * Rebuilds an upload descriptor from a stored record, passing its stored name and hash to the
     * DiskUploadVo constructor. The existence check runs inside map, so it happens on subscription
     * and a missing file surfaces as an error on the stream.
     */
    public Observable<DiskUploadVo> beforeUpload(DiskFileInfoVo diskFileInfoVo) {
        return Observable.just(diskFileInfoVo.localPath)
                .map(new Function<String, DiskUploadVo>() {
                    @Override
                    public DiskUploadVo apply(String path) throws Exception {
                        File file = new File(diskFileInfoVo.localPath);
                        if (!file.exists()) {
                            throw new FileNotFoundException("file not find");
                        }
                        return new DiskUploadVo(file, diskFileInfoVo.name, diskFileInfoVo.hashval);
                    }
                });
    }

    @Override
    public Observable<DiskFileInfoVo> upload(DiskFileInfoVo diskFileInfoVo) {
        // Retry path for one stored record: recheck the file, request a URL with isSafe false,
        // then update the same row through afterGetUrl keyed by the record's id.
        return beforeUpload(diskFileInfoVo)
                .flatMap(getUploadUrl(diskFileInfoVo.orgId,
                        diskFileInfoVo.shareType,
                        diskFileInfoVo.shareId,
                        false,
                        diskFileInfoVo.dirId))
                .map(afterGetUrl(diskFileInfoVo.orgId,
                        diskFileInfoVo.shareType,
                        diskFileInfoVo.shareId,
                        diskFileInfoVo.id,
                        diskFileInfoVo.dirId));
    }

    @Override
    public Completable uploadUserEnd(long orgId, int shareType, long shareId, long fileId, boolean isSafe) {
        // Reports a finished upload to the server only; the database row's status is not changed
        // here. On the personal disk orgId and shareId are not sent.
        if (shareType == 1) {
            return cloudDiskApiWrapper.uploadUserEnd(fileId, isSafe);
        } else {
            return cloudDiskApiWrapper.uploadOrgEnd(orgId, shareType, shareId, fileId, isSafe);
        }
    }

    @Override
    public Observable<String> getDownUrl(long orgId, int shareType, long shareId, long fileId, int option) {
        // On the personal disk only fileId and option are sent.
        if (shareType == 1) {
            return cloudDiskApiWrapper.getSelfDownUrl(fileId, option);
        } else {
            return cloudDiskApiWrapper.getOrgDownUrl(orgId, shareType, shareId, fileId, option);
        }
    }

    @Override
    public Observable<DiskUploadVo> getUploadUrl(DiskFileInfoVo diskFileInfoVo) {
        // Same first two stages as upload(), but stops before the database, emitting the server's
        // descriptor as is.
        return beforeUpload(diskFileInfoVo)
                .flatMap(getUploadUrl(diskFileInfoVo.orgId, diskFileInfoVo.shareType,
                        diskFileInfoVo.shareId,
                        false,
                        diskFileInfoVo.dirId));
    }

    @Override
    public Observable<String> shareFile(long orgId, int shareType, long shareId, long fileId) {
        // Personal files are shared by fileId alone; other share types send the full org and share
        // ids.
        if (shareType == 1) {
            return cloudDiskApiWrapper.shareSelfFile(fileId);
        } else {
            return cloudDiskApiWrapper.shareOrgFile(orgId, shareType, shareId, fileId);
        }
    }

    @Override
    public Observable<String> getShareDownUrl(String selfUid, long orgId, long fileId, int shareType, String weasuly) {
        // An empty or null weasuly fails at once with an error and makes no server call; otherwise
        // orgId 0 picks the user endpoint and any other value the org endpoint.
        if (TextUtils.isEmpty(weasuly)) {
            return Observable.error(new Exception("文件已不存在，操作失败"));
        } else {
            if (orgId == 0) {
                return cloudDiskApiWrapper.getOtherUserDownUrl(selfUid, fileId, shareType, weasuly);
            } else {
                return cloudDiskApiWrapper.getOtherOrgDownUrl(selfUid, orgId, fileId, shareType, weasuly);
            }

        }
    }

    @Override
    public Observable<List<DiskFileInfoVo>> bigSearch(String key, long orgId) {
        // Cross-location search for one org; results come straight from the server with nothing
        // cached.
        return cloudDiskApiWrapper.bigSearch(key, orgId);
    }

    @Override
    public Observable<List<DiskFileInfoVo>> smallSearch(long dirId, long orgId, int shareType, String keyword) {
        // Search within one directory; arguments are passed through in their own order.
        return cloudDiskApiWrapper.smallSearch(dirId, orgId, shareType, keyword);
    }

    @Override
    public Observable<Integer> getOrgShareOptType(long orgId, int shareType, long shareId) {
        // Pass-through; the integer is returned as the server gives it.
        return cloudDiskApiWrapper
                .getOrgShareOptType(orgId, shareType, shareId);
    }

    @Override
    public Observable<Pair<Integer, Integer>> getOrgShareFileOptType(long orgId, int shareType, long shareId, long dirId) {
        // Pass-through; both integers of the pair come from the server.
        return cloudDiskApiWrapper
                .getOrgShareFileOptType(orgId, shareType, shareId, dirId);
    }

    @Override
    public Completable transfOrgShareCreator(long orgId, long shareId, String uid) {
        // Pass-through; no local change follows the transfer.
        return cloudDiskApiWrapper
                .transfOrgShareCreator(orgId, shareId, uid);
    }

    @Override
    public Completable setSafe(long orgId, int shareType, long shareId, boolean isSafe, long parentId) {
        return cloudDiskApiWrapper
                .setSafe(orgId, shareType, shareId, isSafe, parentId)
                .andThen(dbDiskManager.updateSafeStatus(orgId, shareType, shareId, parentId, true, isSafe));
    }

    @Override
    public Completable setFileSafe(long orgId, int shareType, long shareId, boolean isSafe, long parentId, long fileId) {
        return cloudDiskApiWrapper
                .setFileSafe(orgId, shareType, shareId, isSafe, parentId, fileId)
                .andThen(dbDiskManager.updateSafeStatus(orgId, shareType, shareId, fileId, false, isSafe));
    }

    @Override
    public Completable collectFile(int shareType, long orgId, long shareId, int dataVisit, long createOrgId, long createShareId, ArrayList<Long> fileIds) {
        // Pass-through; no database rows are added for the collected files.
        return cloudDiskApiWrapper
                .collectFile(shareType, orgId, shareId, dataVisit, createOrgId, createShareId, fileIds);
    }

    @Override
    public Completable cancelUpload(DiskFileInfoVo diskFileInfoVo, boolean delete) {
        // Runs on subscription, so nothing is cancelled until the caller subscribes; cancellation
        // is keyed by the record's uploadUrl.
        Completable await = Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter e) throws Exception {
                DownloadManager.getInstance().cancel(diskFileInfoVo.uploadUrl);
                e.onComplete();
            }
        });
        // With delete true the database row is removed only after the cancel step completes,
        // inside the same Completable.
        if (delete) {
            await = await.andThen(DatabaseManager.getInstance()
                    .getDbDiskManager().delData(diskFileInfoVo));
        }
        return await;
    }

    @Override
    public Observable<TreeMap<String, String>> getOrgDirAdmin(long orgId, long dirId) {
        // Raw map that getOrgDirAdmin2 reads as uid keys to name values.
        return cloudDiskApiWrapper
                .getOrgDirAdmin(orgId, dirId);
    }

    @Override
    public Observable<Pair<Boolean, List<ShareGroupUserVo>>> getOrgDirAdmin2(long orgId, long dirId) {
        // One-element array so the inner mapping can set the flag. It is written in the contacts
        // mapping and read in the final map; zip emits only after both sources have emitted, so
        // the write comes first.
        Boolean isAdmin[] = {false};
        final String userId = AccountManager.getInstance().getUserId();
        Observable<List<ShareGroupUserVo>> adminInfos = new ContactManager()
                .getAllAdminInfosByOrgId(orgId)
                .map(new Function<List<AdminInfo>, List<ShareGroupUserVo>>() {
                    @Override
                    public List<ShareGroupUserVo> apply(List<AdminInfo> adminInfos) throws Exception {
                        List<ShareGroupUserVo> shareGroupUserVos = new ArrayList<>();
                        if (!CollectionsUtil.isEmpty(adminInfos)) {
                            for (AdminInfo info : adminInfos) {
                                List<Integer> roles = info.getRoles();
                                // Only admins holding role 0 or role 5 are listed and can set the
                                // flag; for example roles [2] is skipped and [5, 2] is kept.
                                if (!CollectionsUtil.isEmpty(roles) && (roles.contains(0) || roles.contains(5))) {
                                    if (!isAdmin[0] && userId.equals(info.getUid())) {
                                        isAdmin[0] = true;
                                    }
                                    ShareGroupUserVo sgu = new ShareGroupUserVo();
                                    sgu.setType(0);
                                    sgu.setUid(info.getUid());
                                    sgu.setName(info.getUserName());
                                    shareGroupUserVos.add(sgu);
                                }
                            }
                        }
                        return shareGroupUserVos;
                    }
                });
        Observable<List<ShareGroupUserVo>> orgDirAdmin = getOrgDirAdmin(orgId, dirId)
                .map(new Function<TreeMap<String, String>, List<ShareGroupUserVo>>() {
                    @Override
                    public List<ShareGroupUserVo> apply(TreeMap<String, String> stringStringTreeMap) throws Exception {
                        List<ShareGroupUserVo> list = new ArrayList<>();
                        // TreeMap keys iterate in sorted order, so directory admins come out
                        // ordered by uid.
                        if (CollectionsUtil.isNotEmpty(stringStringTreeMap)) {
                            Set<String> strings = stringStringTreeMap.keySet();
                            for (String key : strings) {
                                ShareGroupUserVo sgu = new ShareGroupUserVo();
                                sgu.setType(1);
                                sgu.setUid(key);
                                sgu.setName(stringStringTreeMap.get(key));
                                list.add(sgu);
                            }
                        }
                        return list;
                    }
                });
        // On the root, zip pairs one emission from each source, so the result waits for both the
        // contacts and the server calls.
        return (dirId == 0 ? Observable.zip(adminInfos, orgDirAdmin,
                new BiFunction<List<ShareGroupUserVo>, List<ShareGroupUserVo>, List<ShareGroupUserVo>>() {
            @Override
            public List<ShareGroupUserVo> apply(List<ShareGroupUserVo> shareGroupUserVos, List<ShareGroupUserVo> shareGroupUserVos2) throws Exception {
                // Org admins precede directory admins; a uid found in both appears twice, because
                // nothing removes duplicates.
                List<ShareGroupUserVo> mergeData = new ArrayList<>();
                mergeData.addAll(shareGroupUserVos);
                mergeData.addAll(shareGroupUserVos2);
                return mergeData;
            }
        }) : orgDirAdmin)
                .map(new Function<List<ShareGroupUserVo>, Pair<Boolean, List<ShareGroupUserVo>>>() {
                    @Override
                    public Pair<Boolean, List<ShareGroupUserVo>> apply(List<ShareGroupUserVo> shareGroupUserVos) throws Exception {
                        return new Pair<>(isAdmin[0], shareGroupUserVos);
                    }
                });
    }

    @Override
    public Completable addOrgDirAdmin(long orgId, long dirId, ArrayList<String> uids) {
        return cloudDiskApiWrapper
                .addOrgDirAdmin(orgId, dirId, uids);
    }

    @Override
    public Completable delOrgDirAdmin(long orgId, long dirId, ArrayList<String> uids) {
        return cloudDiskApiWrapper
                .delOrgDirAdmin(orgId, dirId, uids);
    }

    @Override
    public Completable setOrgDirAdmin(long orgId, long dirId, ArrayList<String> uids) {
        return cloudDiskApiWrapper
                .setOrgDirAdmin(orgId, dirId, uids);
    }

    @Override
    public Observable<Pair<ArrayList<VisibleRangeItemVo>, ArrayList<VisibleRangeItemVo>>> getOrgDirVisible(long orgId, long dirId) {
        // Turns the server's two maps into two item lists, each in its TreeMap's key order.
        return cloudDiskApiWrapper
                .getOrgDirVisible(orgId, dirId)
                .map(new Function<Pair<TreeMap<Long, String>, TreeMap<String, String>>, Pair<ArrayList<VisibleRangeItemVo>, ArrayList<VisibleRangeItemVo>>>() {
                    @Override
                    public Pair<ArrayList<VisibleRangeItemVo>, ArrayList<VisibleRangeItemVo>> apply(Pair<TreeMap<Long, String>, TreeMap<String, String>> treeMapTreeMapPair) throws Exception {
                        ArrayList<VisibleRangeItemVo> list = new ArrayList<>();
                        ArrayList<VisibleRangeItemVo> list2 = new ArrayList<>();
                        // The first map is read as user id to name, and the second as group key to
                        // name.
                        TreeMap<Long, String> first = treeMapTreeMapPair.first;
                        TreeMap<String, String> second = treeMapTreeMapPair.second;
                        // A null or empty map gives an empty list, so both members of the returned
                        // Pair are always non-null lists.
                        if (CollectionsUtil.isNotEmpty(first)) {
                            Set<Long> uids = first.keySet();
                            for (Long key : uids) {
                                list.add(new VisibleRangeItemVo(key, first.get(key)));
                            }
                        }
                        if (CollectionsUtil.isNotEmpty(second)) {
                            Set<String> groups = second.keySet();
                            for (String group : groups) {
                                list2.add(new VisibleRangeItemVo(group, second.get(group)));
                            }
                        }
                        return new Pair<>(list, list2);
                    }
                });
    }

    @Override
    public Completable addOrgDirVisible(long orgId, long dirId, ArrayList<String> uids, ArrayList<Long> groupIds) {
        // uids and groupIds are passed through unchanged; they line up with the two lists of
        // getOrgDirVisible.
        return cloudDiskApiWrapper
                .addOrgDirVisible(orgId, dirId, uids, groupIds);
    }

    @Override
    public Completable delOrgDirVisible(long orgId, long dirId, ArrayList<String> uids, ArrayList<Long> groupIds) {
        // Same argument shape as addOrgDirVisible; no local state is touched.
        return cloudDiskApiWrapper
                .delOrgDirVisible(orgId, dirId, uids, groupIds);
    }

    @Override
    public Completable setOrgDirVisible(long orgId, long dirId, ArrayList<String> uids, ArrayList<Long> groupIds) {
        // Same argument shape as addOrgDirVisible; no local state is touched.
        return cloudDiskApiWrapper
                .setOrgDirVisible(orgId, dirId, uids, groupIds);
    }

    @Override
    public Completable doRemind(long orgId, int shareType, long shareId, long parentId, TreeSet<Integer> types, String content, ArrayList<String> uids) {
        // Pass-through; the reminder types, content and recipient uids go to the server as given.
        return cloudDiskApiWrapper
                .doRemind(orgId, shareType, shareId, parentId, types, content, uids);
    }

    /**
     * Appends to the caller's lists without clearing them, splitting by isDir alone. Unlike
     * delData it ignores status, so unfinished files are included; null or empty input leaves both
     * lists unchanged.
     */
    private void filter(List<? extends BaseFileInfo> files, ArrayList<Long> dirIds, ArrayList<Long> fileIds) {
        if (CollectionsUtil.isNotEmpty(files)) {
            for (BaseFileInfo file : files) {
                if (file.isDir) {
                    dirIds.add(file.id);
                } else {
                    fileIds.add(file.id);
                }
            }
        }
    }


}
