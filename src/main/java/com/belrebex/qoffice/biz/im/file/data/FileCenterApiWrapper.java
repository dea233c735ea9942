/*
 * Turns the blocking FileOptCenterClient calls that copy files between CDisk and GSpace and
 * register uploads into RxJava Observable or Completable streams, behind one lazily built shared
 * instance. When subscribed, every method follows the same shape. It checks connectivity through
 * the inherited isThereInternetConnection, makes one client call and reads the results back from
 * Mutable holders after that call returns. On return code 0 it emits the value and completes; on
 * any other code it fails with an AceException carrying that code.
 */
package com.belrebex.qoffice.biz.im.file.data;

import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.fileoptcenter.FileOptCenterClient;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.im.file.model.mapper.GroupSpaceMapper;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class FileCenterApiWrapper extends BaseManager {
    /**
     * The single shared instance, created on the first getInstance call.
     */
    private static FileCenterApiWrapper instance;

    private FileCenterApiWrapper() {

    }

    public static FileCenterApiWrapper getInstance() {
        // The second null check, made inside the lock, stops two threads that both saw null from
        // each creating an instance.
        if (null == instance) {
            synchronized (FileCenterApiWrapper.class) {
                if (null == instance)
                    instance = new FileCenterApiWrapper();
            }
        }
        return instance;
    }

    /**
     * 从cd 拷贝至工作台
     */

    public Observable<Long> copyFileCDisk2GSpace(final long id, final String name, final long groupId, final long dirId, final long size, final int type, final long folderId) {
        // Runs once per subscription. When isThereInternetConnection returns false, the lambda
        // stops here without calling onNext, onComplete or onError itself; any signal to the
        // subscriber then comes from that inherited check.
        return Observable.create(e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }
            // Out-parameter: the client writes the id of the created copy into it, and it is read
            // only on success.
            MutableLong newId = new MutableLong();
            // Casting type to byte keeps only the low eight bits, so values above 127 wrap; for
            // example, 200 is sent as -56. The same cast is used wherever type is passed below.
            int ret = FileOptCenterClient.get().copyFileCDisk2GSpace(id, name, groupId, dirId, size, (byte) type, folderId, newId);
            if (ret == 0) {
                e.onNext(newId.get());
                e.onComplete();
            } else {
                // A nonzero return code becomes an AceException holding that code; every method
                // here maps failures this way.
                e.onError(new AceException(ret));
            }
        });
    }

    /**
     * 工作台内部拷贝文件
     */

    public Observable<String> copyGSpaceFile(final long fileId, final String fileName, final long groupId) {
        return Observable.create(e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }
            MutableString fileCode = new MutableString();
            // The value emitted here is the file code the client writes, not a numeric id.
            int ret = FileOptCenterClient.get().copyGSpaceFile(fileId, fileName, groupId, fileCode);
            if (ret == 0) {
                e.onNext(fileCode.get());
                e.onComplete();
            } else {
                e.onError(new AceException(ret));
            }
        });
    }

    /**
     * 手机端单个文件上传到工作台
     */
    public Observable<Long> copyFile2GSpace(final long folderId, final String name, final long size, final String fileCode, final String checkCode) {
        return Observable.create(e -> {

            if (!isThereInternetConnection(e)) {
                return;
            }
            MutableLong id = new MutableLong();
            int ret = FileOptCenterClient.get().copyFile2GSpace(folderId, name, size, fileCode, checkCode, id);
            if (ret == 0) {
                e.onNext(id.get());
                e.onComplete();
            } else {
                e.onError(new AceException(ret));
            }
        });
    }


    /**
     * 单个企业网盘文件拷贝
     */
    public Observable<String> copyCDiskFile(final long id, final int type, final long groupId, final long folderId) {
        return Observable.create(e -> {

            if (!isThereInternetConnection(e)) {
                return;
            }
            MutableString fileCode = new MutableString();
            int ret = FileOptCenterClient.get().copyCDiskFile(id, (byte) type, groupId, folderId, fileCode);
            if (ret == 0) {
                e.onNext(fileCode.get());
                e.onComplete();
            } else {
                e.onError(new AceException(ret));
            }
        });
    }

    /**
     * 第二次拷贝文件信息
     */
    public Observable<String> copyFileAgain(final String fileCode, final String name) {
        return Observable.create(e -> {

            if (!isThereInternetConnection(e)) {
                return;
            }
            MutableString downUrl = new MutableString();
            // Emits the download URL the client writes; copyCDiskFile, by contrast, emits a file
            // code.
            int ret = FileOptCenterClient.get().copyFileAgain(fileCode, name, downUrl);
            if (ret == 0) {
                e.onNext(downUrl.get());
                e.onComplete();
            } else {
                e.onError(new AceException(ret));
            }
        });
    }

    /**
     * 获取拷贝后的下载链接
     */
    public Observable<String> getCopyDownUrl(final String fileCode, final String name) {
        return Observable.create(e -> {

            if (!isThereInternetConnection(e)) {
                return;
            }
            MutableString downUrl = new MutableString();
            int ret = FileOptCenterClient.get().getCopyDownUrl(fileCode, name, downUrl);
            if (ret == 0) {
                e.onNext(downUrl.get());
                e.onComplete();
            } else {
                e.onError(new AceException(ret));
            }
        });
    }


    /**
     * 通知上传成功
     */
    public Observable<String> uploadSuc(final String CheckCode) {
        return Observable.create(e -> {

            if (!isThereInternetConnection(e)) {
                return;
            }
            MutableString fileCode = new MutableString();
            MutableString fileName = new MutableString();
            // Emits the file code; FileCenterManagerImp.uploadFile stores it on its DiskUploadVo.
            int ret = FileOptCenterClient.get().uploadSuc(CheckCode, fileCode, fileName);
            if (ret == 0) {
                e.onNext(fileCode.get());
                e.onComplete();
            } else {
                e.onError(new AceException(ret));
            }
        });
    }

    /**
     * 获取上传url
     */
    public Observable<DiskUploadVo> readyUpload(final DiskUploadVo uploadVo) {
        return Observable.create(e -> {

            if (!isThereInternetConnection(e)) {
                return;
            }
            MutableBoolean mutableBoolean = new MutableBoolean();
            MutableString CheckCode = new MutableString();
            MutableString uploadUrl = new MutableString();
            MutableString fileCode = new MutableString();
            // GroupSpaceMapper builds the request from uploadVo, and the results are written back
            // onto that same uploadVo, which is then emitted. Subscribers therefore see the
            // caller's object changed in place.
            int ret = FileOptCenterClient.get().readyUpload(GroupSpaceMapper.INSTANCE.toUploadInfo(uploadVo), mutableBoolean, CheckCode, uploadUrl, fileCode);
            if (ret == 0) {
                // In FileCenterManagerImp.uploadFile, isExist decides whether the byte transfer
                // and uploadSuc are skipped.
                uploadVo.isExist = mutableBoolean.get();
                uploadVo.checkCode = CheckCode.get();
                uploadVo.uploadUrl = uploadUrl.get();
                uploadVo.fileCode = fileCode.get();
                e.onNext(uploadVo);
                e.onComplete();
            } else {
                e.onError(new AceException(ret));
            }
        });
    }

    /**
     * 拷贝工作台文件到企业网盘
     */

    public Completable copyFileGSpace2CDisk(final long id, final int type, final long groupId, final long folderId, final long size, final long dirId, final String name) {
        return Completable.create(e -> {

            if (!isThereInternetConnection(e)) {
                return;
            }
            // Completable form: success carries no value, only completion.
            int ret = FileOptCenterClient.get().copyFileGSpace2CDisk(id, (byte) type, groupId, folderId, size, dirId, name);
            if (ret == 0) {
                e.onComplete();
            } else {
                e.onError(new AceException(ret));
            }
        });
    }

    /**
     * 手机端拷贝文件到企业网盘
     */
    public Completable copyFile2CDisk(final long id, final int type, final long groupId, final long folderId, final String fileName, final String cDiskPath) {
        return Completable.create(e -> {

            if (!isThereInternetConnection(e)) {
                return;
            }
            int ret = FileOptCenterClient.get().copyFile2CDisk(id, (byte) type, groupId, folderId, fileName, cDiskPath);
            if (ret == 0) {
                e.onComplete();
            } else {
                e.onError(new AceException(ret));
            }
        });
    }
}
