/*
 * Lists an organization's shared cloud-disk directories and keeps that list in step with the
 * screens it opens. Every onResume reloads mData from CloudDiskManager. Results from the create,
 * attributes and selection screens patch mData in place through onActivityResult and
 * rmOrModifyData. After each change the adapter is notified and checkEmpty toggles the empty view.
 * With a positive selectType the activity works as a picker: tapping a directory opens the
 * selection screen, and that screen's result is passed back to the caller. Leaving a share goes
 * through a list dialog, then a confirm dialog, then a quit request.
 */
package com.belrebex.qoffice.biz.clouddisk.sharefilelist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.clouddisk.CreateOrRenameActivity;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManager;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManagerImpl;
import com.belrebex.qoffice.biz.clouddisk.filelist.FileListActivity;
import com.belrebex.qoffice.biz.clouddisk.model.CloudDiskSpaceVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.uban.R;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's MoreAction callback, so row taps, edit and "more" actions on a row all
 * come back to this activity.
 */
public class ShareFileListActivity extends SwipeBackActivity implements ShareFileAdapter.MoreAction {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.edit_line)
    View editLine;

    @BindView(R.id.create_dir_tv)
    View createDirTv;
    @BindView(com.belrebex.hwm.R.id.emptyview)
    View emptyview;

    @BindView(R.id.tips_view)
    TipsView tipsView;
    private ShareFileAdapter adapter;
    private CommonDialog mDialog;
    private ListDialog moreDialog;
    private CloudDiskManager manager;

    /**
     * orgId falls back to -1 when the extra is absent. groupToken and groupId are only forwarded
     * to the selection screen.
     */
    private long orgId;
    private String groupToken;
    private long groupId;

    /**
     * The list handed to the adapter. It is only ever changed in place (clear, addAll, add,
     * remove), and each change is followed by notifyDataSetChanged.
     */
    private List<CloudDiskSpaceVo> mData = new ArrayList<>();

    /**
     * 0 means browse mode. Any positive value switches to picker mode, which hides the create
     * button and routes taps to the selection screen.
     */
    private int selectType = 0;
    private ArrayList<DiskFileInfoVo> selectDiskVo;

    /**
     * Picker entry point. Every value travels as an intent extra, and the caller gets the picked
     * items back under requestCode.
     */
    public static void start(Activity activity, long orgId, String groupToken, long groupId, int selectType, int requestCode, ArrayList<DiskFileInfoVo> selectDiskVo) {
        Intent intent = new Intent(activity, ShareFileListActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("groupToken", groupToken);
        intent.putExtra("groupId", groupId);
        intent.putExtra("selectType", selectType);
        intent.putExtra("diskFileInfoVos", selectDiskVo);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Browse entry point. Only orgId is passed, so selectType reads as 0 and the other extras read
     * as their defaults or null.
     */
    public static void start(Context context, long orgId) {
        Intent intent = new Intent(context, ShareFileListActivity.class);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_file_list);
        ButterKnife.bind(this);
        initBack();
        manager = new CloudDiskManagerImpl();

        // The extras are read before the adapter is built, because the adapter takes selectType
        // and orgId in its constructor.
        orgId = getIntent().getLongExtra("orgId", -1);
        groupToken = getIntent().getStringExtra("groupToken");
        groupId = getIntent().getLongExtra("groupId", 0);
        selectType = getIntent().getIntExtra("selectType", 0);
        // Null when the activity is opened through the browse start method. It is only passed on
        // to the selection screen.
        selectDiskVo = (ArrayList<DiskFileInfoVo>) getIntent().getSerializableExtra("diskFileInfoVos");

        adapter = new ShareFileAdapter(this, this, selectType, orgId, mData);
        recycleView.setAdapter(adapter);
        recycleView.setLayoutManager(new LinearLayoutManager(this));

        if (selectType > 0) {
            createDirTv.setVisibility(View.GONE);
        }

    }

    // Shows the one-time hint once the first shared directory exists
    private void initTip() {
        // Acts only when the adapter reports exactly one item, for example when the list was empty
        // and request 997 has just added a directory. With two or more items nothing changes.
        if (adapter.getItemCount() == 1) {
                // The preference defaults to true, so the hint keeps showing until the user taps
                // it, which stores false for later visits.
                if (SharePrefsManager.getInstance()
                        .getBoolean("disk_share_list", true)) {
                    tipsView.setVisibility(View.VISIBLE);
                    if (tipsView.getLlContainer()!=null) {
                        tipsView.getLlContainer()
                                .setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View v) {
                                        tipsView.setVisibility(View.GONE);
                                        SharePrefsManager.getInstance()
                                                .putBoolean("disk_share_list", false);
                                    }
                                });
                    }
                } else {
                    tipsView.setVisibility(View.GONE);
                }



        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android delivers onActivityResult before onResume, so any local patch made there is then
        // replaced by this reload from the server.
        getOrgShareData();
    }


    private void getOrgShareData() {
        // The subscription is kept in mCompositeSubscription, which also holds the quit request.
        mCompositeSubscription.add(manager.getOrgShareData(orgId)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<List<CloudDiskSpaceVo>>() {

                    @Override
                    public void onNext(List<CloudDiskSpaceVo> cloudDiskSpaceVos) {
                        // The whole list is replaced rather than appended to, so repeated resumes
                        // never duplicate entries.
                        mData.clear();
                        mData.addAll(cloudDiskSpaceVos);
                        adapter.notifyDataSetChanged();
                        checkEmpty();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load keeps whatever was shown before. On the first load mData
                        // is still empty, so the empty view appears. The error is shown as a toast.
                        ErrorCodeUtil.handleCloudDisk(e, (code, txt) -> toast(txt));
                        checkEmpty();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    /**
     * Example: with three directories the empty view is GONE, and after the last one is removed it
     * becomes VISIBLE.
     */
    private void checkEmpty() {
        emptyview.setVisibility(CollectionsUtil.isNotEmpty(mData) ? View.GONE : View.VISIBLE);
    }


    @OnClick(R.id.create_dir_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.create_dir_tv:
                CreateOrRenameActivity.startCreate(this, orgId, 4, 0, 0, true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on. Any other result code leaves the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // a shared directory was created
                case 997:
                    CloudDiskSpaceVo cloudDiskSpaceVo = (CloudDiskSpaceVo) data.getSerializableExtra("diskSpaceVo");
                    // The new entry is appended at the end without a reload. The next onResume
                    // replaces the list with the server's order.
                    mData.add(cloudDiskSpaceVo);
                    adapter.notifyDataSetChanged();
                    checkEmpty();
                    // initTip runs after the add, so that a first directory brings the item count
                    // to one.
                    initTip();
                    break;
                // a shared directory was deleted or renamed
                case 999:
                    // A del_share_id other than -1 means the share was deleted. Without it, a
                    // diskSpaceVo extra means a rename. With neither extra, the list is left
                    // unchanged.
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
                // selection finished, pass the result on
                case 1000:
                    // The selection screen's intent is passed on unchanged, so the original caller
                    // receives the same extras.
                    setResult(RESULT_OK, data);
                    finish();
                    break;
            }
        }
    }


    /**
     * Finds the first entry whose shareId matches, then either removes it or sets its name. If
     * nothing matches, the list stays the same, but the adapter is still notified. The loop breaks
     * right after the removal, so the for-each iterator is never advanced over the changed list.
     * Example: with ids 5, 7 and 9 and isDel for 7, the list becomes 5 and 9.
     */
    final void rmOrModifyData(boolean isDel, long shareId, String name) {
        if (CollectionsUtil.isNotEmpty(mData)) {
            for (CloudDiskSpaceVo diskSpaceVo : mData) {
                if (diskSpaceVo.getShareId() != shareId) {
                    continue;
                }
                if (isDel) {
                    mData.remove(diskSpaceVo);
                    // checkEmpty is needed only for a deletion, because a rename never changes the
                    // list's size.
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
        FileAttributesActivity.start(this, orgId, diskSpaceVo.getShareId(), diskSpaceVo.getName(), diskSpaceVo.getOptType());
    }

    @Override
    public void onClick(CloudDiskSpaceVo diskSpaceVo) {
        // Picker mode sends the share id and the earlier selection to the selection screen under
        // request code 1000; an OK result there finishes this activity. Browse mode simply opens
        // the directory.
        if (selectType > 0) {
            DiskSelectDirOrFileActivity.start(this, selectType, orgId, groupToken, groupId, 4, diskSpaceVo.getShareId(), -1,
                    selectDiskVo, 1000);
        } else {
            FileListActivity.start(this, diskSpaceVo.getName(), orgId, 0, diskSpaceVo.getShareId(), 4);
        }
    }

    @Override
    public void onClickMore(CloudDiskSpaceVo cloudDiskSpaceVo) {
        exitDialog(cloudDiskSpaceVo.shareId);
    }


    private void exitDialog(long shareId) {
        // The list dialog has a single entry; position 0 opens the confirm dialog. The list dialog
        // closes after any selection.
        moreDialog = new ListDialog(this, "", new String[]{getString(R.string.disk_file_attributes_exit)}, (parent, view, position, id) -> {
            if (position == 0) {
                showDialog(shareId);
            }
            moreDialog.dismiss();
        });

        moreDialog.show();
    }

    public void showDialog(long shareId) {
        // Confirming dismisses the dialog first, then sends the quit request for the shareId
        // captured here.
        mDialog = new CommonDialog(this, () -> {
            mDialog.dismiss();
            // false goes in as isAdmin.
            quitOrgShareMember(false, shareId);
        });
        mDialog.setConfirmText(getString(com.belrebex.hwm.R.string.confirm));
        mDialog.setCancelText(getString(com.belrebex.hwm.R.string.cancel));
        mDialog.setTitle("", getString(R.string.disk_quit_share_dir));
        mDialog.show();
    }

    private void quitOrgShareMember(boolean isAdmin, long shareId) {
        // On success the share is removed locally. On failure the list is kept and the mapped
        // error text is toasted. hideLoading runs in both branches.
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
                        ErrorCodeUtil.handleCloudDisk(e, (code, txt) -> toast(txt));
                    }
                }));
    }


}
