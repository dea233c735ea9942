/*
 * Lists, moves, shares and collects cloud-disk entries for the select screen and reports each
 * result to the DiskSelectDirOrFileView attached in the constructor. A listing concatenates a
 * local-database Observable with a network Observable, so the view can receive a cached list first
 * and then the server list. Every list is filtered to FINISHED entries before it is delivered.
 * Calls without a conversation id use CloudDiskManager, and calls with one use GroupSpacesManager.
 * Each subscription is registered through addInSubscription, and every callback reaches the view
 * through getView.
 */
package com.belrebex.qoffice.biz.clouddisk.select;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManager;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManagerImpl;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.im.file.data.FileCenterManagerImp;
import com.belrebex.qoffice.biz.im.file.data.GroupSpacesManager;
import com.belrebex.qoffice.biz.im.file.data.GroupSpacesManagerImp;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class DiskSelectDirOrFilePresenter extends BaseRxPresenter<DiskSelectDirOrFileView> {

    /**
     * Disk-space manager, used for network listings, moves and collects when no conversation id is
     * given.
     */
    private CloudDiskManager manager;
    /**
     * Group-space manager, used for listings and moves tied to a conversation id.
     */
    private GroupSpacesManager groupSpacesManager;

    /**
     * The view is attached before the managers are created, so every later getView callback has a
     * target.
     */
    public DiskSelectDirOrFilePresenter(DiskSelectDirOrFileView view) {
        attachView(view);
        manager = new CloudDiskManagerImpl();
        groupSpacesManager = new GroupSpacesManagerImp();
    }

    /**
     * The same sort type, 0, is passed to every database and network listing call below.
     */
    private final int defSortType = 0;

    /**
     * Picks the source by conversationId and type: an empty id or type 3 reads disk files keyed by
     * company, fileSpace and shareId; anything else reads group files keyed by orgId and
     * conversationId, and ignores companyId, fileSpace and shareId. For example, conversationId
     * "c1" with type 3 still takes the disk branch.
     */
    public void getFileList(String conversationId, long orgId, long companyId, int fileSpace, final long shareId, final long parentId, int type) {

        if (TextUtils.isEmpty(conversationId) || type == 3) {
            // With fileSpace 1 the company id sent is 0; for example fileSpace 1 with companyId 42
            // queries company 0, while fileSpace 2 keeps 42.
            long myCompanyId = fileSpace == 1 ? 0 : companyId;
            Observable<List<BaseFileInfo>> obDb = (Observable) DatabaseManager.getInstance().getDbDiskManager().getFilesFromDb(myCompanyId, fileSpace, shareId, parentId, defSortType);
            // The network call emits a pair, and only its second list is passed on; the first list
            // is dropped.
            Observable<List<BaseFileInfo>> obNet = ((Observable<Pair<List<BaseFileInfo>, List<BaseFileInfo>>>) (Observable) manager.getFileListForNet(myCompanyId, fileSpace, shareId, parentId, defSortType)).
                    map(new Function<Pair<List<BaseFileInfo>, List<BaseFileInfo>>, List<BaseFileInfo>>() {
                        @Override
                        public List<BaseFileInfo> apply(Pair<List<BaseFileInfo>, List<BaseFileInfo>> listListPair) {
                            return listListPair.second;
                        }
                    });
            // concat subscribes to the network Observable only after the database one completes,
            // so onGetFileList can be called twice, cached data first. If the database stream
            // errors, the network request never starts and onError is called instead.
            addInSubscription(Observable.concat(obDb, obNet)
                    .compose(TransformUtils.<List<BaseFileInfo>>schedule())
                    .subscribeWith(newDataObserver()));
        } else {
            Observable<List<BaseFileInfo>> obDb = (Observable) DatabaseManager.getInstance().getDBGroupFileManager().getFilesFromDb(orgId, parentId, defSortType);
            Observable<List<BaseFileInfo>> obnet = (Observable) groupSpacesManager.getGroupData(orgId, conversationId, parentId, defSortType);
            addInSubscription(Observable.concat(obDb, obnet)
                    .compose(TransformUtils.<List<BaseFileInfo>>schedule())
                    .subscribeWith(newDataObserver()));
        }
    }

    /**
     * An orgId of 0 or an empty cid copies the file with copyCDiskFile and reports the returned
     * path. Otherwise the file is copied into the group for orgId and cid, and the returned Long
     * is reported.
     */
    public  void shareFile(final DiskFileInfoVo file, long orgId, String cid) {

        if (orgId == 0 || TextUtils.isEmpty(cid)) {
            //个人分享
            addInSubscription(new FileCenterManagerImp().copyCDiskFile(file.orgId, file.shareType, file.shareId, file.id)
                    .compose(TransformUtils.<String>schedule())
                    .compose(TransformUtils.<String>schedule())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String path) throws Exception {
                            // A personal share always reports 0 as the id.
                            getView().onShare(file, path, 0);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // handleCloudDisk turns the throwable into a code and a message, and
                            // only the message reaches the view.
                            ErrorCodeUtil.handleCloudDisk(throwable, new ErrorCodeUtil.IgnoreActionNetListener() {
                                @Override
                                public void excute(int code, String msg) {
                                    getView().onError(msg);
                                }
                            });
                        }
                    }));
        } else {
            //团队分享
            addInSubscription(new FileCenterManagerImp().copyDiskFileToGroup(orgId, cid, 0, file.id, file.orgId, file.shareType, file.shareId)
                    .compose(TransformUtils.<Long>schedule())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // A group share reports an empty path and the returned id.
                            getView().onShare(file, "", aLong);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ErrorCodeUtil.handleCloudDisk(throwable, new ErrorCodeUtil.IgnoreActionNetListener() {
                                @Override
                                public void excute(int code, String msg) {
                                    getView().onError(msg);
                                }
                            });
                        }
                    }));
        }
    }


    /**
     * Builds the observer for a listing: it drops entries that are not FINISHED before handing the
     * list to the view.
     */
    private DisposableObserver<List<BaseFileInfo>> newDataObserver() {
        return new DisposableObserver<List<BaseFileInfo>>() {
        @Override
        public void onNext(List<BaseFileInfo> list) {
            // Entries are collected first and removed afterwards, because removing from the list
            // while iterating over it would throw ConcurrentModificationException. The emitted
            // list is changed in place, so it must be mutable.
            List<BaseFileInfo> waitRemove = new ArrayList<>();//过滤掉未完成的文件
            for (BaseFileInfo ad : list) {
                // For example, an entry whose status is anything other than
                // DiskFileState.FINISHED.value() is left out of what the view receives.
                if (ad.status != DiskFileState.FINISHED.value()) {
                    waitRemove.add(ad);
                }
            }
            list.removeAll(waitRemove);
            getView().onGetFileList(list);
        }

        @Override
        public void onError(Throwable e) {
            ErrorCodeUtil.handleCloudDisk(e, new ErrorCodeUtil.IgnoreActionNetListener() {
                @Override
                public void excute(int code, String msg) {
                    getView().onError(msg);
                }
            });
        }

        // Nothing is done here, because each emitted list has already been delivered in onNext.
        @Override
        public void onComplete() {

        }
    };
    }


    /**
     * An empty cid moves the files within the disk space identified by companyId, fileSpace and
     * spaceOwnerId. Otherwise the move runs in the group for fileOrgId and cid. Both manager calls
     * take the source folder before the destination, which is the reverse of this method's
     * parameter order.
     */
    public void moveFile(long companyId, int fileSpace, long spaceOwnerId, long desFolderId, final long sourceFolderId, String cid, long fileOrgId, List<? extends BaseFileInfo> files) {
        if (TextUtils.isEmpty(cid)) {
            addInSubscription(manager.moveData(companyId, fileSpace, spaceOwnerId, sourceFolderId, desFolderId, files)
                    .compose(TransformUtils.<Void>completablesSchedule())
                    .subscribeWith(newMoveDataObserver())
            );
        } else {
            addInSubscription(groupSpacesManager.moveData(fileOrgId, cid, sourceFolderId, desFolderId, files)
                    .compose(TransformUtils.<Void>completablesSchedule())
                    .subscribeWith(newMoveDataObserver())
            );
        }
    }

    /**
     * Builds the completion handler for either move path; success and failure are both reported to
     * the view.
     */
    private DisposableCompletableObserver newMoveDataObserver() {
        return new DisposableCompletableObserver() {
        @Override
        public void onComplete() {
            getView().onSuccess();
        }

        @Override
        public void onError(Throwable e) {
            ErrorCodeUtil.handleCloudDisk(e, new ErrorCodeUtil.IgnoreActionNetListener() {
                @Override
                public void excute(int code, String msg) {
                    getView().onError(msg);
                }
            });
        }
    };
    }


    /**
     * Sends the single file id as a one-element list, together with the file's own shareType,
     * shareId and dirId and the destination folder. Completion is reported as onCopySuccess rather
     * than onSuccess.
     */
    public void collectFile(int fileSpace, final long spaceOwnerId, long desFolderId, DiskFileInfoVo file) {
        ArrayList<Long> ids = new ArrayList<>();
        ids.add(file.id);
        addInSubscription(manager.collectFile(fileSpace, spaceOwnerId, desFolderId, file.shareType, file.shareId, file.dirId, ids)
                .compose(TransformUtils.<Void>completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        getView().onCopySuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleCloudDisk(e, new ErrorCodeUtil.IgnoreActionNetListener() {
                            @Override
                            public void excute(int code, String msg) {
                                getView().onError(msg);
                            }
                        });
                    }
                })
        );

    }
}
