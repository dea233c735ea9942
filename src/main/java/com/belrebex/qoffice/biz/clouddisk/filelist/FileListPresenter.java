/*
 * Drives a cloud-disk file list screen: it loads one directory's entries from the local database
 * or the network, filters them by the view's file type and reports results back through
 * FileListContract.View. Each asynchronous call goes through CloudDiskManager or the database
 * manager and is scheduled by TransformUtils. Each subscription is held in one
 * CompositeDisposable, so unsubscribe cancels all pending work at once. The orgId, shareType,
 * shareId and dirId fields are fixed at construction and identify the directory for every request.
 * Safety state lives in two flags: rootIsSafe, computed once from the database, and isSafe,
 * updated by network listings or setSafe.
 */
package com.belrebex.qoffice.biz.clouddisk.filelist;

import android.support.v4.util.Pair;

import com.google.common.base.Preconditions;
import com.belrebex.base.core.db.entity.CloudDiskFileEntity;
import com.belrebex.base.core.db.entity.CloudDiskSpaceEntity;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.clouddisk.DiskUtils;
import com.belrebex.qoffice.biz.clouddisk.DownloadManager;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManager;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManagerImpl;
import com.belrebex.qoffice.biz.clouddisk.filelist.adapter.FileViewHolder;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * Presenter half of the file list contract; the view passed to the constructor is kept for the
 * presenter's whole lifetime and receives every result and error.
 */
public class FileListPresenter implements FileListContract.Presenter {
    private long dirId;
    private int shareType;
    private long shareId;
    private long orgId;
    private CloudDiskManager manager;
    /**
     * Collects every subscription this presenter starts; clear() disposes them but leaves the
     * container usable, so requests can still be made after unsubscribe.
     */
    private CompositeDisposable mCompositeDisposable;

    FileListContract.View mView;
    /**
     * rootIsSafe is set only in the constructor; isSafe follows the latest network listing or
     * setSafe call.
     */
    private boolean rootIsSafe = false;
    boolean isSafe;

    /**
     * Derives rootIsSafe with up to two synchronous database lookups. If the space record for this
     * org has openSafe set, the root counts as safe. Otherwise, for a non-root directory, the
     * directory's own isSafe flag is used. Example: no space record and dirId 0 gives false
     * without querying the directory.
     */
    FileListPresenter(FileListContract.View tasksView, long orgId, int type, long shareId, long dirId) {
        this.manager = new CloudDiskManagerImpl();

        this.mCompositeDisposable = new CompositeDisposable();
        // Fails fast with a NullPointerException carrying this message, so every later mView call
        // can assume a non-null view.
        mView = Preconditions.checkNotNull(tasksView, "tasksView cannot be null!");
        this.orgId = orgId;
        this.shareType = type;
        this.dirId = dirId;
        this.shareId = shareId;

        CloudDiskSpaceEntity space = DatabaseManager.getInstance().getDbDiskManager()
                .queryCloudDiskSpaceEntity(orgId, 2, 0L);
        if (space != null && space.openSafe){
            rootIsSafe = true;
        }else {
            rootIsSafe = false;
            // dirId 0 is treated as the root, which has no directory entry to look up.
            if (dirId != 0L) {
                CloudDiskFileEntity info = DatabaseManager.getInstance().getDbDiskManager()
                        .queryDirInfo(orgId, type, shareId, dirId);
                if (info != null) {
                    rootIsSafe = info.isSafe;
                }
            }
        }

    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void getFileList(boolean isRefresh ) {
        if (!isRefresh){
            getFileListFromLocal();
            return;
        }

        int sortType = mView.getSortType();
        Observable<Pair<DiskFileInfoVo, List<DiskFileInfoVo>>> observable = manager.getFileListForNet(orgId, shareType,
                shareId, dirId, sortType);
        // This subscription is added to mCompositeDisposable, so unsubscribe cancels it.
        mCompositeDisposable.add(observable.compose(TransformUtils.<Pair<DiskFileInfoVo, List<DiskFileInfoVo>>>schedule())
                .subscribeWith(new DisposableObserver<Pair<DiskFileInfoVo, List<DiskFileInfoVo>>>() {
                    @Override
                    public void onNext(Pair<DiskFileInfoVo, List<DiskFileInfoVo>> pair) {
                        // The pair's first element describes the directory itself; its isSafe and
                        // optType go to the view along with the children from second, filtered by
                        // the view's file type.
                        isSafe = pair.first.isSafe;
                        mView.onGetFileList(isSafe, pair.first.optType, DiskUtils.fillter(pair.second, mView.getFileType()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error is reported as a message; error code 1008 additionally calls
                        // onNoAuthority on the view.
                        ErrorCodeUtil.handleCloudDisk(e, (errorCode, msg) -> {
                            mView.onError(msg);
                            if (errorCode == 1008){
                                mView.onNoAuthority();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public boolean rootIsSafe() {
        return rootIsSafe;
    }

    @Override
    public void setSafe(boolean isSafe) {
        this.isSafe = isSafe;
    }

    @Override
    public void getFileListFromLocal() {
        int sortType = mView.getSortType();
        // Like the network request, this subscription is tracked by mCompositeDisposable.
        mCompositeDisposable.add(DatabaseManager.getInstance().getDbDiskManager().getFilesFromDb(orgId,
                shareType, shareId, dirId, sortType).compose(TransformUtils.<List<DiskFileInfoVo>>schedule())
                .subscribeWith(new DisposableObserver<List<DiskFileInfoVo>>() {
                    @Override
                    public void onNext(List<DiskFileInfoVo> list) {
                        // Uses the onGetFileList overload without safety flags, since cached rows
                        // carry no directory record here.
                        mView.onGetFileList(DiskUtils.fillter(list, mView.getFileType()));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void setFileSafe(boolean isOpen, DiskFileInfoVo fileVo, FileViewHolder holder) {
        // The progress dialog is shown before the request and dismissed by hideLoading on both
        // success and failure.
        mView.showProgressDialog();
        mCompositeDisposable.add(
                manager.setFileSafe(orgId, shareType, shareId,
                        isOpen, dirId, fileVo.id)
                        .compose(TransformUtils.completablesSchedule())
                        .subscribeWith(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                // fileVo is changed only after the server confirms, so on failure
                                // the row keeps its previous safe state.
                                fileVo.isSafe = isOpen;
                                // safeOptType mirrors the new flag, 1 when opened and 0 when
                                // closed; the holder then redraws its icon from these fields.
                                fileVo.safeOptType = isOpen ? 1 : 0;
                                holder.updateSafeIcnView();
                                mView.hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                ErrorCodeUtil.handleCloudDisk(e, (errorCode, msg) -> mView.onError(msg));
                                mView.hideLoading();
                            }
                        })
        );
    }

    @Override
    public void readyUpload(String[] filePaths, boolean showLoading) {
        // showLoading decides both showing and hiding the dialog, so the two calls stay paired.
        if (showLoading){
            mView.showProgressDialog();
        }
        mCompositeDisposable.add(
                manager.readyUpload(orgId, shareType, shareId, dirId, filePaths)
                        .compose(TransformUtils.schedule())
                        .subscribeWith(new DisposableObserver<List<DiskFileInfoVo>>() {
                            @Override
                            public void onNext(List<DiskFileInfoVo> list) {
                                // Entries are handed to DownloadManager for transfer before the
                                // view shows them, and the full list is uploaded even when the
                                // file-type filter hides some rows.
                                DownloadManager.getInstance().upload(list);
                                mView.onUpload(DiskUtils.fillter(list, mView.getFileType()));
                                if (showLoading) {
                                    mView.hideLoading();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ErrorCodeUtil.handleCloudDisk(e, (errorCode, msg) -> mView.onError(msg));

                                if (showLoading) {
                                    mView.hideLoading();
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }

    @Override
    public void reUpload(DiskFileInfoVo fileVo, FileViewHolder holder) {
        mCompositeDisposable.add(
                manager.upload(fileVo)
                        .compose(TransformUtils.schedule())
                        .subscribeWith(new DisposableObserver<DiskFileInfoVo>() {
                            @Override
                            public void onNext(DiskFileInfoVo fileInfoVo) {
                                DownloadManager.getInstance().upload(fileInfoVo);
                                fileVo.uploadUrl = fileInfoVo.uploadUrl;
                                fileVo.id = fileInfoVo.id;
                                mView.onReUpload(fileVo);
                            }

                            @Override
                            public void onError(Throwable e) {
                                ErrorCodeUtil.handleCloudDisk(e, (errorCode, msg) -> mView.onError(msg));
                                // Besides the message, the entry itself is passed back so the view
                                // can mark that row as failed.
                                mView.onUploadError(fileVo);
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }

    @Override
    public void delFiles(List<DiskFileInfoVo> fileVoList) {
        mCompositeDisposable.add(
                manager.delData(orgId, shareType, shareId, dirId, fileVoList)
                        .compose(TransformUtils.completablesSchedule())
                        .subscribeWith(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                mView.showLoading();
                                mView.onDelFiles(fileVoList);
                                mView.hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                ErrorCodeUtil.handleCloudDisk(e, (errorCode, msg) -> mView.onError(msg));
                            }
                        })
        );
    }

    @Override
    public void cancelUpload(DiskFileInfoVo vo, boolean isDel) {
        mCompositeDisposable.add(
           manager.cancelUpload(vo, isDel)
                   .compose(TransformUtils.completablesSchedule())
                   .subscribeWith(new DisposableCompletableObserver() {
                       @Override
                       public void onComplete() {
                           if (isDel){
                               mView.remove(vo);
                           } else {
                               mView.getAdapter().notifyDataSetChanged();
                           }

                       }

                       @Override
                       public void onError(Throwable e) {
                           // A failed cancel leaves the list untouched and only reports the
                           // message.
                           ErrorCodeUtil.handleCloudDisk(e, (errorCode, msg) -> mView.onError(msg));
                       }
                   })

        );
    }
}
