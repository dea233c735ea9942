/*
 * Declares the CDisk and GSpace copy operations that callers use. Each is a lazy Observable that
 * emits the server's result, or a Completable that only signals completion. FileCenterManagerImp
 * supplies them by forwarding to FileCenterApiWrapper.
 */
package com.belrebex.qoffice.biz.im.file.data;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface FileCenterManager {
    Observable<Long> copyDiskFileToGroup(final long id, final String name, final long toGroupId, final long dirId, final long size, final int type, final long folderId);

    Completable copyFileGSpace2CDisk(final long id, final int type, final long groupId, final long folderId, final long size, final long dirId, final String name);

    /**
     * FileCenterManagerImp passes these three values, in order, to
     * FileCenterApiWrapper.copyGSpaceFile, which emits the resulting file code.
     */
    Observable<String> copyGSpaceFile(final long fromGroupId, final String fileCode, final long toGroupId);

    Completable copyFile2CDisk(final long id, final int type, final long groupId, final long folderId, final String fileName, final String cDiskPath);

    Observable<Long> copyFile2GSpace(final long folderId, final String name, final long size, final String fileCode, final String checkCode);

    Observable<String> copyCDiskFile(final long id, final int type, final long groupId, final long folderId);

    Observable<String> copyFileAgain(final String fileCode, final String name);

    Observable<String> getCopyDownUrl(final String fileCode, final String name);
}
