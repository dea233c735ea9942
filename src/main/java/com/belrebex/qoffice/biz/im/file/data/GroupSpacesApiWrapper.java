/*
 * Wraps the blocking group-space client calls in RxJava Observable and Completable streams whose
 * work runs at subscription time. Each method runs its client call only when
 * isThereInternetConnection passes. A return code of 0 counts as success; any other code becomes
 * an AceException carrying that code. Results come back through out-parameters such as lists,
 * MutableLong and MutableString, which are read only after success. For uploads, readyUpload
 * writes server file ids and upload URLs into the caller's DiskUploadVo objects, and uploadEnd
 * later reports a finished upload.
 */
package com.belrebex.qoffice.biz.im.file.data;

import android.text.TextUtils;

import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.db.entity.GroupSpaceFileEntity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;
import com.belrebex.protocol.fileoptstruct.FileUploadInfo;
import com.belrebex.protocol.groupspace.GroupSpaceClient;
import com.belrebex.protocol.groupspacestruct.GroupSpaceDirInfo;
import com.belrebex.protocol.groupspacestruct.GroupSpaceFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.im.file.model.mapper.GroupSpaceMapper;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared instance with no per-call state, so every method depends only on its arguments and on
 * the client's out-parameters.
 */
public class GroupSpacesApiWrapper extends BaseManager {
    /**
     * volatile so that the double-checked lazy creation in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile GroupSpacesApiWrapper instance;

    /**
     * Private so that getInstance is the only way to obtain the wrapper.
     */
    private GroupSpacesApiWrapper() {
    }

    public static GroupSpacesApiWrapper getInstance() {
        // The first check skips the lock once the instance exists; the second check, inside the
        // lock, stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (GroupSpacesApiWrapper.class) {
                if (instance == null) {
                    instance = new GroupSpacesApiWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * Lists one directory of a group space. Directories and files come back in separate out-lists
     * and are merged into one entity list, directories first. The stream is cold, so each
     * subscription repeats the server call.
     */
    public Observable<List<GroupSpaceFileEntity>> getGroupData(final long groupId, final String spaceName, final long dirId) {
        return Observable.create(emitter -> {
            // When this check fails, the lambda emits nothing itself, so the outcome then rests on
            // what isThereInternetConnection does with the emitter.
            if (isThereInternetConnection(emitter)) {
                List<GroupSpaceFileEntity> files = new ArrayList<>();

                ArrayList<GroupSpaceDirInfo> dirInfos = new ArrayList<>();
                ArrayList<GroupSpaceFileInfo> fileInfos = new ArrayList<>();

                // Fills dirInfos and fileInfos in place; their contents are read only when the
                // code is 0.
                int code = GroupSpaceClient.get().getData(groupId, spaceName, dirId, dirInfos, fileInfos);
                if (code == 0) {
                    files.addAll(GroupSpaceMapper.INSTANCE.dirAceToEntity(groupId, dirInfos));
                    files.addAll(GroupSpaceMapper.INSTANCE.fileAceToEntity(groupId, fileInfos));
                    emitter.onNext(files);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });

    }

    /**
     * Creates a subdirectory under dirId and builds the entity locally from the inputs plus the id
     * returned through newDirId, without re-reading it from the server.
     */
    public Observable<GroupSpaceFileEntity> addDir(final long groupId, final String spaceName, final long dirId,
                                              final String dirName) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong newDirId = new MutableLong();
                int code = GroupSpaceClient.get().addDir(groupId, spaceName, dirId, dirName, newDirId);
                if (code == 0) {
                    GroupSpaceFileEntity entity = new GroupSpaceFileEntity();
                    entity.id = newDirId.get();
                    entity.groupId = groupId;
                    entity.name = dirName;
                    entity.dirId = dirId;
                    entity.isDir = true;
                    // The timestamp is the device clock when the call succeeds, not a value from
                    // the server.
                    entity.time = System.currentTimeMillis();
                    emitter.onNext(entity);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Moves the listed directories and files from dirId to targetDirId in a single server call.
     */
    public Completable moveData(final long groupId,
                                final String spaceName,
                                final long dirId,
                                final long targetDirId,
                                final ArrayList<Long> toDirId,
                                final ArrayList<Long> toFileId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // When both lists are empty as judged by CollectionsUtil.isEmpty, no call is sent
                // and the stream fails with a NullPointerException, so callers must pass at least
                // one id.
                if (CollectionsUtil.isEmpty(toDirId) && CollectionsUtil.isEmpty(toFileId)) {
                    emitter.onError(new NullPointerException());
                } else {
                    // The client takes file ids before directory ids, the reverse of this method's
                    // parameter order.
                    int code = GroupSpaceClient.get().moveData(groupId,spaceName,dirId,toFileId,toDirId,targetDirId);
                    if (code == 0) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(code));
                    }
                }
            }
        });
    }

    /**
     * Deletes the listed directories and files inside dirId, with the same empty-input rule and
     * the same swapped argument order as moveData.
     */
    public Completable delData(final long groupId,
                                final String spaceName,
                                final long dirId,
                                final ArrayList<Long> toDirId,
                                final ArrayList<Long> toFileId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                if (CollectionsUtil.isEmpty(toDirId) && CollectionsUtil.isEmpty(toFileId)) {
                    emitter.onError(new NullPointerException());
                } else {
                    int code = GroupSpaceClient.get().delData(groupId,spaceName,dirId,toFileId,toDirId);
                    if (code == 0) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(code));
                    }
                }
            }
        });
    }

    /**
     * Picks the directory or the file rename call by isDir; both complete without a value on code
     * 0.
     */
    public Completable modifyName(final long groupId,
                                  final String spaceName,
                                  final long id,
                                  final String dirName,
                                  final boolean isDir) {
        return isDir ? modifyDirName(groupId,spaceName,id,dirName) : modifyFileName(groupId,spaceName,id,dirName);
    }

    public Completable modifyFileName(final long groupId,
                                  final String spaceName,
                                  final long id,
                                  final String dirName) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code = GroupSpaceClient.get().modifyFileName(groupId,spaceName,id,dirName);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    public Completable modifyDirName(final long groupId,
                                  final String spaceName,
                                  final long id,
                                  final String dirName) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code = GroupSpaceClient.get().modifyDirName(groupId,spaceName,id,dirName);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Prepares a batch upload on the server. The vos are mapped to base infos, and the returned
     * FileUploadInfo list is merged back into the same vos objects, which are then emitted. The
     * caller's list and its objects are changed in place.
     */
    public Observable<List<DiskUploadVo>> readyUpload(final long groupId, final String spaceName, final long dirId, List<DiskUploadVo> vos) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<FileUploadInfo> infos = new ArrayList<>();
                ArrayList<FileUploadBaseInfo> baseInfos = GroupSpaceMapper.INSTANCE.toUploadInfo(vos);
                int code = GroupSpaceClient.get().readyUpload(groupId,spaceName,dirId,baseInfos,infos);
                if (code == 0) {
                    // Matching is by hash, so the order of infos does not have to follow the order
                    // of vos.
                    updateDiskUploadVo(vos,infos);
                    emitter.onNext(vos);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Single-file form: wraps vo in a one-element list, reuses the batch call and takes index 0,
     * which is the same vo object after it has been updated.
     */
    public Observable<DiskUploadVo> readyUpload(final long groupId, final String spaceName, final long dirId, DiskUploadVo vo) {
        return Observable.just(vo)
                .flatMap(vo1 -> {
                    List<DiskUploadVo> list = new ArrayList<>();
                    list.add(vo1);
                    return readyUpload(groupId,spaceName,dirId,list);
                }).map(new Function<List<DiskUploadVo>, DiskUploadVo>() {
                    @Override
                    public DiskUploadVo apply(List<DiskUploadVo> list) throws Exception {
                        return list.get(0);
                    }
                });
    }

    /**
     * Copies server results onto every vo whose hashval equals an info's hashval. Two vos with the
     * same hash both receive the same fileId and URL. Each vo's hashval must be non-null, and the
     * cost is infos times vos comparisons.
     */
    private void updateDiskUploadVo(List<DiskUploadVo> vos, ArrayList<FileUploadInfo> infos) {
        for (FileUploadInfo info : infos) {
            for (DiskUploadVo vo : vos) {
                if (vo.hashval.equals(info.getHashval())) {
                    vo.fileId = info.getFileId();
                    vo.uploadUrl = info.getUploadUrl();
                    // A vo given no upload URL is marked isExist, and GroupSpacesManagerImp then
                    // queues no upload task for it.
                    vo.isExist = TextUtils.isEmpty(info.getUploadUrl());
                }
            }
        }
    }

    /**
     * Reports the end of the upload of fileId; sendMsg is passed through to the server call
     * unchanged.
     */
    public Completable uploadEnd(final long groupId, final long fileId, final boolean sendMsg) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString infoId = new MutableString();
                int code = GroupSpaceClient.get().uploadEnd(groupId,fileId,sendMsg,infoId);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Registers a file by size, time and md5 without sending file data, and emits the id returned
     * through infoId.
     */
    public Observable<Long> uploadOtherFile(final long groupId, final String spaceName, final long dirId, long size, long time, String md5) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong infoId = new MutableLong();
                int code = GroupSpaceClient.get().uploadOtherFile(groupId,spaceName,dirId,size,time,md5,infoId);
                if (code == 0) {
                    emitter.onNext(infoId.get());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Resolves a download URL: the long argument named url goes to the client as is, and the
     * string result is emitted.
     */
    public Observable<String> getDownUrl(final long groupId, final String spaceName, final long url) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString result = new MutableString();
                int code = GroupSpaceClient.get().getDownUrl(groupId,spaceName,url,result);
                if (code == 0) {
                    emitter.onNext(result.get());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    public int uploadEnd(final long groupId, final long fileId, final boolean sendMsg, String infoId) {
        return 0;
    }
}
