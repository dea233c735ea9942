/*
 * Uploads a file to a group space and mirrors its state into the local group-file table. It
 * registers itself as the base task's user listener, so each base callback, already on the main
 * thread, first schedules a database write of progress or status and then is passed on to
 * mListener. A finished transfer counts as complete only after the server's upload-end call
 * succeeds, optionally followed by a group message.
 */
package com.belrebex.qoffice.biz.clouddisk.taskqueue;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.im.file.data.GroupSpacesManager;
import com.belrebex.qoffice.biz.im.file.data.GroupSpacesManagerImp;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class GroupFileUploadAsyncTask extends BaseAsyncTask implements UploadListener {
    private GroupSpaceFileVo groupSpaceFileVo;

    /**
     * Outside listener that receives each callback after the database write is scheduled.
     */
    public UploadListener mListener;

    private GroupSpacesManager manager;

    public GroupFileUploadAsyncTask(GroupSpaceFileVo spaceFileVo, String uploadUrl, String localPath, long startSize) {
        super(uploadUrl, localPath, startSize);
        // Without this the base class has no user listener and none of the callbacks below run.
        setUserListener(this);
        this.groupSpaceFileVo = spaceFileVo;
        manager = new GroupSpacesManagerImp();
    }

    @Override
    public void onCancel() {
        update(DiskFileState.STOPPED.value());
        if(mListener !=null)
            mListener.onCancel();
    }

    @Override
    public void onComplete() {

        // Confirms the upload with the server first; sendGroupMsg runs only after uploadEnd
        // completes and only when sendMsg is set.
        manager.uploadEnd(groupSpaceFileVo.groupId, groupSpaceFileVo.id, true)
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if(groupSpaceFileVo.sendMsg){
                            manager.sendGroupMsg(groupSpaceFileVo);
                        }
                    }
                })
                .compose(TransformUtils.completablesSchedule())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        // FINISHED is written only after the server confirms; a failed uploadEnd
                        // marks the row ERROR instead.
                        update(DiskFileState.FINISHED.value());
                        if(mListener !=null)
                            mListener.onComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        update(DiskFileState.ERROR.value());
                        if(mListener !=null)
                            mListener.onFailed(throwable);
                    }
                });
    }

    @Override
    public void onProgress(long progress) {
        // Writes the byte count without waiting; mListener is notified right away.
        DatabaseManager.getInstance().getDBGroupFileManager().updateProgress(groupSpaceFileVo.groupId, groupSpaceFileVo.id, progress)
                .compose(TransformUtils.completablesSchedule())
                .subscribe(new Action() {
                               @Override
                               public void run() throws Exception {

                               }
                           }
                );
        if(mListener !=null)
            mListener.onProgress(progress);
    }

    @Override
    public void onFailed(Throwable e) {
        // A cancelled call arrives here as an error, so isStop decides between STOPPED and ERROR.
        update(isStop?DiskFileState.STOPPED.value():DiskFileState.ERROR.value());
        if(mListener !=null)
            mListener.onFailed(e);
    }


    /**
     * Asynchronous status write; callers do not wait for it to finish.
     */
    private void update(int state) {
        DatabaseManager.getInstance().getDBGroupFileManager().updateFileStatus(groupSpaceFileVo.groupId, groupSpaceFileVo.id, state)
                .compose(TransformUtils.completablesSchedule())
                .subscribe(new Action() {
                               @Override
                               public void run() throws Exception {

                               }
                           }
                );
    }
}
