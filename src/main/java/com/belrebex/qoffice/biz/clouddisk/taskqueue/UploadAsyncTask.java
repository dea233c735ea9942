/*
 * Uploads a cloud-disk file described by a DiskFileInfoVo and keeps its local database row in
 * step. Acting as its own user listener, it receives the base task's main-thread callbacks, writes
 * status or upload size for the row keyed by org, share type, share id and file id, then forwards
 * to mListener. A finished transfer counts as FINISHED only after the server's upload-end call
 * succeeds.
 */
package com.belrebex.qoffice.biz.clouddisk.taskqueue;

import com.belrebex.base.core.db.entity.CloudDiskFileEntity;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManagerImpl;
import com.belrebex.qoffice.biz.clouddisk.data.DbDiskManagerV2;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class UploadAsyncTask extends BaseAsyncTask implements UploadListener{
    private DiskFileInfoVo uploadVo;

    public UploadListener mListener;

    private DbDiskManagerV2 dbDiskManager;

    public UploadAsyncTask(DiskFileInfoVo uploadVo) {
        // currentSize is the resume point, so a partly uploaded file restarts from the chunk
        // containing it.
        super(uploadVo.uploadUrl, uploadVo.getLocalPath(), uploadVo.currentSize);
        setUserListener(this);
        this.uploadVo = uploadVo;
        dbDiskManager = DatabaseManager.getInstance().getDbDiskManager();
    }

    public void onCancel() {
        DatabaseManager.getInstance().getDbDiskManager().updateFileStatus(uploadVo.orgId,uploadVo.shareType,uploadVo.shareId ,uploadVo.id,DiskFileState.STOPPED.value());
        if(mListener !=null)
            mListener.onCancel();

    }

    @Override
    public void onComplete() {

        CloudDiskManagerImpl manager = new CloudDiskManagerImpl();
        manager.uploadUserEnd(uploadVo.orgId,uploadVo.shareType, uploadVo.shareId,
                uploadVo.id, true)
                .compose(TransformUtils.completablesSchedule())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        // The row becomes FINISHED only after uploadUserEnd succeeds.
                        dbDiskManager.updateFileStatus(uploadVo.orgId,uploadVo.shareType,uploadVo.shareId ,uploadVo.id,DiskFileState.FINISHED.value());
                        if(mListener !=null)
                            mListener.onComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A server-side failure takes the same path as a transfer failure: the row
                        // becomes ERROR and mListener.onFailed is called.
                        UploadAsyncTask.this.onFailed(throwable);
                    }
                });
    }

    @Override
    public void onProgress(long progress) {

        // Read-modify-write of the stored row: it is marked START with the new byte count, and
        // nothing is written when the row is missing.
        CloudDiskFileEntity entity = dbDiskManager.queryFileInfo(uploadVo.orgId,uploadVo.shareType,uploadVo.shareId ,uploadVo.id);
        if (entity != null) {
            entity.status = DiskFileState.START.value();
            entity.uploadSize = progress;
            dbDiskManager.update(entity);
        }
        if(mListener !=null)
            mListener.onProgress(progress);
    }

    @Override
    public void onFailed(Throwable e) {
        DatabaseManager.getInstance().getDbDiskManager().updateFileStatus(uploadVo.orgId,uploadVo.shareType,uploadVo.shareId ,uploadVo.id,DiskFileState.ERROR.value());
        if(mListener !=null)
            mListener.onFailed(e);
    }
}
