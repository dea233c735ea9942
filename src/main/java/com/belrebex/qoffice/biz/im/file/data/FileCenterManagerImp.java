/*
 * Implements FileCenterManager by forwarding each call unchanged to the FileCenterApiWrapper
 * singleton, and adds uploadFile, which chains the upload steps into one stream. That chain
 * prepares a DiskUploadVo from a local path and asks the server for an upload slot with
 * readyUpload. Unless the server already has the file, it then transfers the bytes with
 * BaseAsyncTask. Finally it reports success with uploadSuc.
 */
package com.belrebex.qoffice.biz.im.file.data;

import com.belrebex.qoffice.biz.clouddisk.DiskUtils;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.clouddisk.taskqueue.BaseAsyncTask;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class FileCenterManagerImp implements FileCenterManager {
    @Override
    public Observable<Long> copyDiskFileToGroup(final long id, final String name, final long fromGroupId, final long dirId, final long size, final int type, final long groupId) {
        return FileCenterApiWrapper.getInstance().copyFileCDisk2GSpace(id, name, fromGroupId, dirId, size, type, groupId);
    }

    @Override
    public Completable copyFileGSpace2CDisk(final long id, final int type, final long groupId, final long folderId, final long size, final long dirId, final String name) {
        return FileCenterApiWrapper.getInstance().copyFileGSpace2CDisk(id, type, groupId, folderId, size, dirId, name);
    }

    @Override
    public Observable<String> copyGSpaceFile(final long fromGroupId, final String fileCode, final long toGroupId) {
        return FileCenterApiWrapper.getInstance().copyGSpaceFile(fromGroupId, fileCode, toGroupId);
    }

    @Override
    public Completable copyFile2CDisk(final long id, final int type, final long groupId, final long folderId, final String fileName, final String cDiskPath) {
        return FileCenterApiWrapper.getInstance().copyFile2CDisk(id, type, groupId, folderId, fileName, cDiskPath);
    }

    @Override
    public Observable<Long> copyFile2GSpace(final long folderId, final String name, final long size, final String fileCode, final String checkCode) {
        return FileCenterApiWrapper.getInstance().copyFile2GSpace(folderId, name, size, fileCode, checkCode);
    }

    @Override
    public Observable<String> copyCDiskFile(final long id, final int type, final long groupId, final long folderId) {
        return FileCenterApiWrapper.getInstance().copyCDiskFile(id, type, groupId, folderId);
    }

    @Override
    public Observable<String> copyFileAgain(final String fileCode, final String name) {
        return FileCenterApiWrapper.getInstance().copyFileAgain(fileCode, name);
    }

    @Override
    public Observable<String> getCopyDownUrl(final String fileCode, final String name) {
        return FileCenterApiWrapper.getInstance().getCopyDownUrl(fileCode, name);
    }


    /**
     * Emits the DiskUploadVo once its fileCode is the one the server confirmed. A failure at any
     * step ends the stream with that error, and nothing runs until subscription.
     */
    public Observable<DiskUploadVo> uploadFile(String localPath) {
        return DiskUtils.beforeUpload(localPath)
                .flatMap(vo -> {
                    return FileCenterApiWrapper.getInstance().readyUpload(vo);
                })
                .flatMap(vo -> {
                    // When readyUpload reports that the file already exists, the vo is emitted
                    // with the fileCode from readyUpload, and neither the transfer nor uploadSuc
                    // runs.
                    if (vo.isExist) {
                        return Observable.just(vo);
                    }
                    BaseAsyncTask task = new BaseAsyncTask(vo.uploadUrl, vo.localPath, 0L);
                    // A Throwable from upload is returned as an error Observable instead of being
                    // thrown, so uploadSuc is never called for a failed transfer.
                    try {
                        task.upload();
                    } catch (Throwable throwable) {
                        return Observable.error(throwable);
                    }
                    // The checkCode from readyUpload ties this confirmation to the prepared
                    // upload. The file code the server returns overwrites the one readyUpload set.
                    return FileCenterApiWrapper.getInstance().uploadSuc(vo.checkCode)
                            .map(t -> {
                                vo.setFileCode(t);
                                return vo;
                            });
                });
    }
}
