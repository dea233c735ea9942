/*
 * Drives the group file list screen against the group space manager, a local file cache and a
 * permission check. setData must run first, because every request reads orgId, groupId, groupToken
 * and dirId from the fields it sets. Each Rx request is scheduled through TransformUtils and
 * tracked in mSubscription. Results go to the GroupFileView callbacks, and every failure is routed
 * through ErrorCodeUtil.handleCloudDisk to showError.
 */
package com.belrebex.qoffice.biz.im.file;

import android.content.Context;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.clouddisk.DiskUtils;
import com.belrebex.qoffice.biz.im.file.data.FileCenterManager;
import com.belrebex.qoffice.biz.im.file.data.FileCenterManagerImp;
import com.belrebex.qoffice.biz.im.file.data.GroupSpacesManager;
import com.belrebex.qoffice.biz.im.file.data.GroupSpacesManagerImp;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableCompletableObserver;

import java.util.List;

public class GroupFileListPresenter extends BaseRxPresenter<GroupFileView> {
    private Context mContext;
    private GroupSpacesManager manager;
    /**
     * Identity of the group and directory being shown. Until setData runs these hold 0 and null.
     */
    private long orgId;
    private long groupId;
    private String groupToken;
    private long dirId;
    private FileCenterManager fileCenterManager;

    GroupFileListPresenter(Context context) {
        mContext = context;
        manager = new GroupSpacesManagerImp();
        fileCenterManager = new FileCenterManagerImp();
    }

    public void setData(long orgId, long groupId, String groupToken, long dirId) {
        this.orgId = orgId;
        this.groupId = groupId;
        this.groupToken = groupToken;
        this.dirId = dirId;
    }

    /**
     * With bNeedLoadHttp, concat subscribes to the database list first and to the network list
     * only after it completes. The view then gets onGetList twice: cached rows, then server rows.
     * If the database stream errors, the network request never starts. Without it, only cached
     * rows arrive.
     */
    public void getFileList(boolean bNeedLoadHttp, int code) {
        Observable<List<GroupSpaceFileVo>> obList = manager.getGroupData(groupId, groupToken, dirId, code);
        Observable<List<GroupSpaceFileVo>> obDbList = DatabaseManager.getInstance().getDBGroupFileManager().getFilesFromDb(groupId, dirId, code);
        if (bNeedLoadHttp) {
            obList = Observable.concat(obDbList, obList);
        } else {
            obList = obDbList;
        }
        // Both emissions and errors go to the view; code is passed through unchanged to both
        // sources.
        mSubscription.add(obList.compose(TransformUtils.schedule())
                .subscribe(bean -> getView().onGetList(bean), throwable -> ErrorCodeUtil.handleCloudDisk(throwable, (code1, msg) -> {
                    getView().showError(msg);
                })));
    }

    /**
     * Uploads the selected file ids into the current directory and hands the resulting list to
     * onUpload.
     */
    public void readyUpload(String[] fidArray, boolean isOne) {
        mSubscription.add(manager.uploadFile(groupId, groupToken, dirId, fidArray, isOne)
                .compose(TransformUtils.schedule())
                .subscribe(vos -> getView().onUpload(vos), throwable -> ErrorCodeUtil.handleCloudDisk(throwable, (code, msg) -> {
                    getView().showError(msg);
                })));
    }

    /**
     * Retries one file. The server's returned item supplies id, uploadUrl and status, which are
     * copied into the existing vo so the list entry updates in place. Both objects are then passed
     * to the view.
     */
    public void reUploadFile(GroupSpaceFileVo vo, boolean isOne) {
        mSubscription.add(manager.uploadFile(groupId, groupToken, dirId, vo, isOne)
                .compose(TransformUtils.schedule())
                .subscribe(vos -> {
                    vo.id = vos.id;
                    vo.uploadUrl = vos.uploadUrl;
                    vo.status = vos.status;
                    getView().onReUpload(vo, vos);
                }, throwable -> ErrorCodeUtil.handleCloudDisk(throwable, (code, msg) -> {
                    getView().showError(msg);
                })));
    }

    /**
     * When isNotEmpty rejects the list, nothing happens and no loading indicator is shown.
     */
    public void delFiles(final List<GroupSpaceFileVo> list) {
        if (CollectionsUtil.isNotEmpty(list)) {
            getView().showLoading();
            mSubscription.add(manager.delData(groupId, groupToken, dirId, list)
                    .compose(TransformUtils.completablesSchedule())
                    .subscribeWith(new DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            // hideLoading runs on both completion and error, so the indicator
                            // never stays up.
                            getView().hideLoading();
                            getView().onDel(list);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            getView().hideLoading();
                            ErrorCodeUtil.handleCloudDisk(throwable, (code, msg) -> {
                                getView().showError(msg);
                            });
                        }
                    }));
        }
    }

    /**
     * With bDel the item is removed from the view. Otherwise only the adapter is refreshed to show
     * the item's new state, and only if the view has one.
     */
    public void cancelUpload(final GroupSpaceFileVo vo, final boolean bDel) {
        getView().showLoading();
        mSubscription.add(manager.cancelUpload(vo, bDel).compose(TransformUtils.completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                        if (bDel) {
                            getView().onDel(vo);
                        } else if (getView().getAdapter() != null) {
                            getView().getAdapter().notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getView().hideLoading();
                        ErrorCodeUtil.handleCloudDisk(throwable, (code, msg) -> {
                            getView().showError(msg);
                        });
                    }
                }));
    }

    /**
     * Loading is hidden here only on success; the failure path is left to DefaultCallback.
     */
    public void getMyOrgRole() {
        getView().showLoading();
        DiskUtils.canEditGroupFile(orgId, groupId, new DefaultCallback<Boolean>(mContext) {
            @Override
            protected void onDataSuccess(Boolean aBoolean) {
                GroupFileListPresenter.this.getView().hideLoading();
                GroupFileListPresenter.this.getView().onQueryRole(aBoolean);
            }
        });
    }
}
