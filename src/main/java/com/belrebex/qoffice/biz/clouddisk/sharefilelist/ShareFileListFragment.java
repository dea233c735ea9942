/*
 * Shows the same shared-directory list inside a fragment, without a picker mode or the first-item
 * hint. On each onResume, orgId is read from the arguments, falling back to the account's current
 * org, and the list is replaced with data from CloudDiskManager. Results arriving in
 * onActivityResult patch mData in place through rmOrModifyData. Leaving a share goes through a
 * list dialog, then a confirm dialog, then a quit request, after which the entry is removed
 * locally.
 */
package com.belrebex.qoffice.biz.clouddisk.sharefilelist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.clouddisk.CreateOrRenameActivity;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManager;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManagerImpl;
import com.belrebex.qoffice.biz.clouddisk.filelist.FileListActivity;
import com.belrebex.qoffice.biz.clouddisk.model.CloudDiskSpaceVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class ShareFileListFragment extends BaseFragment implements ShareFileAdapter.MoreAction, AppBaseActivity.OnActivityResultListener {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.edit_line)
    View editLine;

    @BindView(R.id.create_dir_tv)
    View createDirTv;
    @BindView(com.belrebex.hwm.R.id.emptyview)
    View emptyview;
    private ShareFileAdapter adapter;
    private CommonDialog mDialog;
    private ListDialog moreDialog;
    private CloudDiskManager manager;

    /**
     * Stays 0 until getOrgShareData first reads the arguments, so the adapter built in
     * onCreateView receives 0.
     */
    private long orgId;
    private List<CloudDiskSpaceVo> mData = new ArrayList<>();


    @Override
    public int provideLayout() {
        return R.layout.fragment_share_file_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager is created in onCreate, before onResume sends the first request.
        manager = new CloudDiskManagerImpl();


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // recycleView has to be bound by the time super returns, because it is used on the next
        // line.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        adapter = new ShareFileAdapter(getActivity(), this, 0, orgId, mData);
        recycleView.setAdapter(adapter);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getOrgShareData();
    }


    private void getOrgShareData() {
        // Read again on every resume. A missing orgId argument falls back to the current account's
        // org. getArguments must not be null, so the fragment has to be created with arguments.
        orgId = getArguments().getLong("orgId", AccountManager.getInstance().getCurrentOrgId());
        mCompositeSubscription.add(manager.getOrgShareData(orgId)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<List<CloudDiskSpaceVo>>() {

                    @Override
                    public void onNext(List<CloudDiskSpaceVo> cloudDiskSpaceVos) {
                        mData.clear();
                        mData.addAll(cloudDiskSpaceVos);
                        adapter.notifyDataSetChanged();
                        checkEmpty();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is not reported to the user here. Only the empty view is
                        // updated, which shows it if nothing has loaded yet.
                        checkEmpty();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    private void checkEmpty() {
        emptyview.setVisibility(CollectionsUtil.isNotEmpty(mData) ? View.GONE : View.VISIBLE);
    }


    @OnClick(R.id.create_dir_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.create_dir_tv:
                CreateOrRenameActivity.startCreate(getActivity(), orgId, 4, 0, 0, true);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request codes 997 and 999 are handled here. Unlike the activity, there is no
        // selection result to forward and no hint after a create.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // a shared directory was created
                case 997:
                    CloudDiskSpaceVo cloudDiskSpaceVo = (CloudDiskSpaceVo) data.getSerializableExtra("diskSpaceVo");
                    // Appended locally. The next onResume reloads the list from the server.
                    mData.add(cloudDiskSpaceVo);
                    adapter.notifyDataSetChanged();
                    checkEmpty();
                    break;
                // a shared directory was deleted or renamed
                case 999:
                    // A del_share_id other than -1 means a deletion. Otherwise a diskSpaceVo extra
                    // carries the new name, and with neither extra nothing changes.
                    long delShareId = data.getLongExtra("del_share_id", -1);
                    if (delShareId != -1) {
                        rmOrModifyData(true, delShareId, "");
                    } else {
                        if (data.hasExtra("diskSpaceVo")) {
                            CloudDiskSpaceVo diskSpaceVo = (CloudDiskSpaceVo) data.getSerializableExtra("diskSpaceVo");
                            rmOrModifyData(false, diskSpaceVo.shareId, diskSpaceVo.name);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Same lookup as in the activity. The first entry with a matching shareId is removed or
     * renamed, and the loop stops at once so iteration never continues over the changed list. The
     * adapter is notified even when nothing matched.
     */
    final void rmOrModifyData(boolean isDel, long shareId, String name) {
        if (CollectionsUtil.isNotEmpty(mData)) {
            for (CloudDiskSpaceVo diskSpaceVo : mData) {
                if (diskSpaceVo.getShareId() != shareId) {
                    continue;
                }
                if (isDel) {
                    mData.remove(diskSpaceVo);
                    checkEmpty();
                } else {
                    diskSpaceVo.name = name;
                }
                break;
            }
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onEdit(CloudDiskSpaceVo diskSpaceVo) {
        FileAttributesActivity.start(getActivity(), orgId, diskSpaceVo.getShareId(), diskSpaceVo.getName(), diskSpaceVo.getOptType());
    }

    @Override
    public void onClick(CloudDiskSpaceVo diskSpaceVo) {
        // Always opens the directory, because the fragment has no picker mode.
        FileListActivity.start(getActivity(), diskSpaceVo.getName(), orgId, 0, diskSpaceVo.getShareId(), 4);
    }

    @Override
    public void onClickMore(CloudDiskSpaceVo cloudDiskSpaceVo) {
        exitDialog(cloudDiskSpaceVo.shareId);
    }


    private void exitDialog(long shareId) {
        // The list dialog has one entry, which opens the confirm dialog. The list dialog closes
        // after any selection.
        moreDialog = new ListDialog(getActivity(), "", new String[]{getString(R.string.disk_file_attributes_exit)}, (parent, view, position, id) -> {
            if (position == 0) {
                showDialog(shareId);
            }
            moreDialog.dismiss();
        });

        moreDialog.show();
    }

    public void showDialog(long shareId) {
        mDialog = new CommonDialog(getActivity(), () -> {
            mDialog.dismiss();
            quitOrgShareMember(false, shareId);
        });
        mDialog.setConfirmText(getString(com.belrebex.hwm.R.string.confirm));
        mDialog.setCancelText(getString(com.belrebex.hwm.R.string.cancel));
        mDialog.setTitle("", getString(R.string.disk_quit_share_dir));
        mDialog.show();
    }

    private void quitOrgShareMember(boolean isAdmin, long shareId) {
        // On success the entry is removed locally. On failure the error text is shown through
        // ToastUtil against the host activity.
        mCompositeSubscription.add(manager.quitOrDelOrgShareMember(isAdmin, orgId, shareId)
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        hideLoading();
                        rmOrModifyData(true, shareId, "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        ErrorCodeUtil.handleCloudDisk(e, (code, txt) -> ToastUtil.show(getActivity(), txt));
                    }
                }));
    }
}
