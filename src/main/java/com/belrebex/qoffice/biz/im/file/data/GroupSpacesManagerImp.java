/*
 * Implements group-space operations by pairing server calls from GroupSpacesApiWrapper with
 * matching updates through DatabaseManager's group file manager. Where a method pairs them, the
 * chain lets the database change only after the server call succeeds. Uploads run in stages:
 * DiskUtils.beforeUpload prepares local files, readyUpload obtains file ids and upload URLs, rows
 * are stored, and a GroupFileUploadAsyncTask is queued in DownloadManager, keyed by the upload
 * URL. Files given no upload URL skip the task, and cancelUpload uses the same URL key to stop a
 * queued task.
 */
package com.belrebex.qoffice.biz.im.file.data;

import android.text.TextUtils;
import android.util.Pair;

import com.belrebex.base.core.db.entity.GroupSpaceFileEntity;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.clouddisk.DiskUtils;
import com.belrebex.qoffice.biz.clouddisk.DownloadManager;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.clouddisk.taskqueue.BaseAsyncTask;
import com.belrebex.qoffice.biz.clouddisk.taskqueue.GroupFileUploadAsyncTask;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;
import com.belrebex.qoffice.biz.im.file.model.mapper.GroupSpaceMapper;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class GroupSpacesManagerImp implements GroupSpacesManager {

    @Override
    public Observable<List<GroupSpaceFileVo>> getGroupData(final long groupId, final String spaceName, final long dirId, int type) {
        return GroupSpacesApiWrapper.getInstance()
                .getGroupData(groupId, spaceName, dirId)
                .doOnNext(files -> DatabaseManager.getInstance().getDBGroupFileManager().insertFiles(groupId, dirId,files))
                .map(entities -> GroupSpaceMapper.INSTANCE.entityToVo(entities))
                .flatMap((Function<List<GroupSpaceFileVo>, ObservableSource<List<GroupSpaceFileVo>>>) files ->
                        DatabaseManager.getInstance().getDBGroupFileManager().getFilesFromDb(groupId, dirId, type));
    }

    @Override
    public Observable<GroupSpaceFileVo> addDir(final long groupId, final String spaceName, final long dirId, final String dirName) {
        return GroupSpacesApiWrapper.getInstance().addDir(groupId, spaceName, dirId, dirName)
        .doOnNext(groupSpaceFileEntity -> DatabaseManager.getInstance().getDBGroupFileManager().insert(groupSpaceFileEntity))
                .map(entity -> GroupSpaceMapper.INSTANCE.entityToVo(entity));
    }

    /**
     * Splits items by isDir into directory ids (first) and file ids (second), keeping their input
     * order.
     */
    private Pair<ArrayList<Long>,ArrayList<Long>> filterDir(List<? extends BaseFileInfo> info) {
        ArrayList<Long> toDirId = new ArrayList<>();
        ArrayList<Long> toFileId = new ArrayList<>();
        if (CollectionsUtil.isEmpty(toFileId)) {
            for (BaseFileInfo fileInfo : info) {
                if (fileInfo.isDir) {
                    toDirId.add(fileInfo.id);
                } else {
                    toFileId.add(fileInfo.id);
                }
            }
        }
        return new Pair<>(toDirId,toFileId);
    }

    @Override
    public Completable moveData(long groupId, String spaceName, long dirId, final long targetDirId, List<? extends BaseFileInfo> info) {
        Pair<ArrayList<Long>, ArrayList<Long>> result = filterDir(info);
        ArrayList<Long> allId = new ArrayList<>();
        allId.addAll(result.first);
        allId.addAll(result.second);
        return GroupSpacesApiWrapper.getInstance().moveData(
                groupId, spaceName, dirId, targetDirId,  result.first, result.second
        ).andThen(DatabaseManager.getInstance().getDBGroupFileManager().moveData(groupId,dirId,targetDirId,allId));
    }

    @Override
    public Completable delData(long groupId, String spaceName, long dirId, List<? extends BaseFileInfo> info) {
        ArrayList<Long> toDirId = new ArrayList<>();
        ArrayList<Long> toFileId = new ArrayList<>();
        for (BaseFileInfo fileInfo : info) {
            if (fileInfo.status != DiskFileState.FINISHED.value()) {
                continue;
            }
            if (fileInfo.isDir) {
                toDirId.add(fileInfo.id);
            } else {
                toFileId.add(fileInfo.id);
            }
        }
        return GroupSpacesApiWrapper.getInstance().delData(groupId, spaceName, dirId,toDirId,toFileId)
                .andThen(DatabaseManager.getInstance().getDBGroupFileManager().delData(groupId,dirId,toDirId,toFileId));
    }

    @Override
    public Completable delData(long groupId, String spaceName, long dirId, ArrayList<Long> toDirId, ArrayList<Long> toFileId) {
        return GroupSpacesApiWrapper.getInstance().delData(groupId, spaceName, dirId,toDirId,toFileId)
                .andThen(DatabaseManager.getInstance().getDBGroupFileManager().delData(groupId,dirId,toDirId,toFileId));
    }

    @Override
    public Completable modifyName(long groupId, String spaceName, long id, String dirName, boolean isDir) {
        Completable completable = isDir ?
                GroupSpacesApiWrapper.getInstance().modifyDirName(groupId,spaceName,id,dirName)
                : GroupSpacesApiWrapper.getInstance().modifyFileName(groupId,spaceName,id,dirName);
        return completable.doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                DatabaseManager.getInstance().getDBGroupFileManager().modifyName(groupId,id,dirName,isDir);
            }
        });
    }

    @Override
    public Observable<List<GroupSpaceFileVo>> uploadFile(long groupId, final String spaceName, final long dirId,
                                                         String[] filePaths,boolean sendMsg) {
        return DiskUtils.beforeUpload(filePaths)
                .flatMap((Function<List<DiskUploadVo>, ObservableSource<List<DiskUploadVo>>>) list ->
                        GroupSpacesApiWrapper.getInstance().readyUpload(groupId, spaceName, dirId, list))
                .flatMap(list -> uploadFile(groupId,dirId,list,sendMsg));
    }

    /**
     * Uploads a single file to the group space root directly and marks the upload as finished.
     */
    public Observable<DiskUploadVo> uploadFileForIM(final long groupId, final String spaceName, String filePaths) {
        // Here the single-path beforeUpload emits one DiskUploadVo, named list below, and the file
        // goes into directory 0.
        return DiskUtils.beforeUpload(filePaths)
                .flatMap(list -> GroupSpacesApiWrapper.getInstance().readyUpload(groupId, spaceName, 0, list))
                .flatMap(list -> {
                    // No upload URL means there is nothing to transfer, so the vo is emitted
                    // without uploading and without calling uploadEnd.
                    if(TextUtils.isEmpty(list.getUploadUrl())) {
                        return Observable.just(list);
                    }
                    BaseAsyncTask task = new BaseAsyncTask(list.getUploadUrl(),list.localPath,0);
                    try {
                        // Uploads synchronously on the subscribing thread; any throwable becomes
                        // the stream's error, and uploadEnd is then not called.
                        task.upload();
                    } catch (Throwable throwable) {
                        return Observable.error(throwable);
                    }
                    // The vo is emitted only after uploadEnd, called with sendMsg true, completes.
                    return uploadEnd(groupId,list.fileId,true).andThen(Observable.just(list));
                });
    }

    @Override
    public Observable<GroupSpaceFileVo> uploadFile(final long groupId, final String spaceName, final long dirId,
                                                   final GroupSpaceFileVo fileVo, final boolean toLocalTask) {
        // When true, the upload is re-queued with the URL already stored on fileVo; no server call
        // is made and no database row changes.
        if (toLocalTask) {
            return Observable.create(new ObservableOnSubscribe<GroupSpaceFileVo>(){
                @Override
                public void subscribe(ObservableEmitter<GroupSpaceFileVo> emitter) throws Exception {
                    String ip = fileVo.getUploadUrl();
                    String uploadUrl = fileVo.localPath;
                    long currentSize = fileVo.currentSize;
                    // The task receives the value of getUploadUrl() as its second argument, the
                    // local path as its third, and currentSize as its starting size.
                    GroupFileUploadAsyncTask task = new GroupFileUploadAsyncTask(fileVo, ip, uploadUrl, currentSize);
                    // Registered under the uploadUrl field, the same key that cancelUpload passes
                    // to DownloadManager.
                    DownloadManager.getInstance().addGroupTask(fileVo.uploadUrl, task);
                    emitter.onNext(fileVo);
                    emitter.onComplete();
                }
            });
        }
        List<DiskUploadVo> vos = new ArrayList<>();
        // The fresh DiskUploadVo carries only size, hash, MIME type, name and path; readyUpload
        // matches server results to it by hashval.
        DiskUploadVo uploadVo = new DiskUploadVo();
        uploadVo.fileSize = fileVo.fileSize;
        uploadVo.hashval = fileVo.hashval;
        uploadVo.mimeType = fileVo.mimeType;
        uploadVo.name = fileVo.name;
        uploadVo.localPath = fileVo.localPath;
        vos.add(uploadVo);
        return Observable.just(vos)
                .flatMap(list -> GroupSpacesApiWrapper.getInstance().readyUpload(groupId, spaceName, dirId, list))
                .map(list -> {
                    DiskUploadVo vo = list.get(0);
                    // The existing row fileVo.id gets the server's new fileId and upload URL
                    // before the private uploadFile inserts entities for the list.
                    DatabaseManager.getInstance().getDBGroupFileManager()
                            .updateFile(groupId, fileVo.id, vo.fileId, vo.uploadUrl);
                    return list;
                })
                .flatMap(list -> uploadFile(groupId,dirId,list,fileVo.sendMsg))
                .map(list -> list.get(0));
    }

    /**
     * Turns each prepared vo into an entity tagged with sendMsg, inserts them all, then handles
     * each file. A non-empty uploadUrl queues an upload task; an empty one sends the group message
     * at once when sendMsg is set. Example: with two vos, one with a URL and one without, the
     * first is queued and the second is announced immediately.
     */
    private Observable<List<GroupSpaceFileVo>> uploadFile(long groupId, long dirId, List<DiskUploadVo> list,boolean sendMsg) {
        return Observable.<List<GroupSpaceFileEntity>>create(emitter -> {
            List<GroupSpaceFileEntity> files = new ArrayList<>();
            for (DiskUploadVo vo : list) {
                GroupSpaceFileEntity entity = GroupSpaceMapper.INSTANCE.diskUploadVoToDb(groupId, dirId, vo);
                entity.sendMsg = sendMsg;
                files.add(entity);
            }
            emitter.onNext(files);
            emitter.onComplete();
        }).map(entities -> {
            DatabaseManager.getInstance().getDBGroupFileManager().insert(entities);
            List<GroupSpaceFileVo> groupSpaceFileVos = GroupSpaceMapper.INSTANCE.entityToVo(entities);
            for (GroupSpaceFileVo fileVo : groupSpaceFileVos) {
                if (!TextUtils.isEmpty(fileVo.uploadUrl)) {
                    String ip = fileVo.getUploadUrl();
                    String uploadUrl = fileVo.localPath;
                    long currentSize = fileVo.currentSize;
                    GroupFileUploadAsyncTask task = new GroupFileUploadAsyncTask(fileVo, ip, uploadUrl, currentSize);
                    DownloadManager.getInstance().addGroupTask(fileVo.uploadUrl, task);
                } else {
                    if (fileVo.sendMsg) {
                        sendGroupMsg(fileVo);
                    }
                }
            }
            return groupSpaceFileVos;
        });
    }

    @Override
    public void sendGroupMsg(GroupSpaceFileVo vo) {
        long groupId = vo.groupId;
        IConversation conversation = ServiceManager.getInstance().getConversationManager()
                .getConversation(String.valueOf(groupId));
        if (conversation != null) {
            DiskVo disk = new DiskVo();
            disk.setFileId(String.valueOf(vo.id));
            disk.setType(2);
            disk.setMd5(vo.hashval);
            disk.setFileName(vo.name);
            disk.setFileSize(vo.fileSize);

            ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
            forwardMessageVo.setContent(vo.name);
            forwardMessageVo.setDisk(disk);
            forwardMessageVo.setType(43);
            conversation.forwardMessage(groupId, forwardMessageVo, false);
        }
    }

    @Override
    public Completable uploadEnd(long groupId, long infoId,boolean sendMsg) {
        return GroupSpacesApiWrapper.getInstance().uploadEnd(groupId,infoId,sendMsg);
    }

    @Override
    public Observable<Long> uploadOtherFile(long groupId, String spaceName, long dirId, long size, long time, String md5) {
        return GroupSpacesApiWrapper.getInstance().uploadOtherFile(groupId, spaceName, dirId, size, time, md5);
    }

    @Override
    public Observable<String> getDownUrl(long groupId, String spaceName, long url) {
        return GroupSpacesApiWrapper.getInstance().getDownUrl(groupId,spaceName,url);
    }

    @Override
    public Completable cancelUpload(final GroupSpaceFileVo fileVo, boolean delDb) {
        Completable completable =  Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                DownloadManager.getInstance().cancelGroupFileUpload(fileVo.uploadUrl);
                emitter.onComplete();
            }
        });

        if (delDb) {
            ArrayList<Long> toFileId = new ArrayList<>();
            toFileId.add(fileVo.id);
            completable = completable.andThen(DatabaseManager.getInstance().getDBGroupFileManager().delData(fileVo.groupId,fileVo.dirId,null,toFileId));
        }
        return completable;
    }

    @Override
    public int getPreviewUrl(long groupId, String spaceName, long fileId, String fileName) {
        return 0;
    }
}
