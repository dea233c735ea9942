/*
 * Declares the group-space file operations as RxJava streams: listing, creating directories,
 * moving, deleting, renaming, uploading, cancelling uploads and fetching download URLs.
 * GroupSpacesManagerImp implements it by calling GroupSpacesApiWrapper and then updating the local
 * database.
 */
package com.belrebex.qoffice.biz.im.file.data;

import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface GroupSpacesManager {

    Observable<List<GroupSpaceFileVo>> getGroupData(long groupId, String spaceName, long dirId, int type);

    Observable<GroupSpaceFileVo> addDir(long groupId, String spaceName, long dirId,
                                   String dirName);

    /**
     * Takes a mixed list of files and directories, which GroupSpacesManagerImp splits by isDir.
     */
    Completable moveData(long groupId,
                         String spaceName,
                         long dirId,
                         long targetDirId,
                         List<? extends BaseFileInfo> info);

    Completable delData(long groupId,
                        String spaceName,
                        long dirId,
                        List<? extends BaseFileInfo> info);

    /**
     * Variant for callers that already hold separate directory and file id lists.
     */
    Completable delData(final long groupId,
                          final String spaceName,
                          final long dirId,
                          final ArrayList<Long> toDirId,
                          final ArrayList<Long> toFileId);

    Completable modifyName(long groupId,
                          String spaceName,
                          long id,
                          String dirName,
                          boolean isDir);

    Observable<List<GroupSpaceFileVo>> uploadFile(long groupId, String spaceName, long dirId,
                                                  String[] filePaths, boolean sendMsg);

    /**
     * In GroupSpacesManagerImp the boolean chooses between only queueing a local upload task
     * (true) and first asking the server for a fresh upload URL (false).
     */
    Observable<GroupSpaceFileVo> uploadFile(long groupId, String spaceName, long dirId, GroupSpaceFileVo vo, boolean upload);

    void sendGroupMsg(GroupSpaceFileVo vo);

    Completable uploadEnd(final long groupId, final long infoId, final boolean sendMsg);

    Observable<Long> uploadOtherFile(final long groupId, final String spaceName, final long dirId, long size, long time, String md5);

    Observable<String> getDownUrl(final long groupId, final String spaceName, final long url);

    /**
     * With delDb set, the file's local database row is also removed after the upload is cancelled.
     */
    Completable cancelUpload(GroupSpaceFileVo vo, boolean delDb);

    int getPreviewUrl(long groupId, String spaceName, long fileId, String mimeType);

}
