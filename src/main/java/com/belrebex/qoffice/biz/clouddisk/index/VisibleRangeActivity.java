/*
 * Shows and edits the visible range of a cloud disk directory, which is a list of departments and
 * a list of users passed in through the launching intent and shown by VisibleRangeAdapter. When
 * canEdit is true the adapter gets type 0, addBtn switches the list into a selection mode for
 * deleting, and the adapter can ask for SelectPersonNewActivity to add entries; otherwise it gets
 * type 1 and addBtn is hidden. Additions and deletions go to CloudDiskManager when a directory id
 * is known and touch the local lists only after the request completes; with dirId -1 they change
 * only the local lists. deptList and userList are shared by the adapter callbacks, the request
 * handlers and finish, which hands both back as the result.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManager;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManagerImpl;
import com.belrebex.qoffice.biz.clouddisk.index.adapter.VisibleRangeAdapter;
import com.belrebex.qoffice.biz.clouddisk.model.VisibleRangeItemVo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.selectperson.SelectPersonNewActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.IUserVo;

import io.reactivex.observers.DisposableCompletableObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements VisibleRangeAdapter.MoreAction so the adapter can report selection changes through
 * onCheckedChanged and request adding through onAddDeptOrUser.
 */
public class VisibleRangeActivity extends SwipeBackActivity implements VisibleRangeAdapter.MoreAction {
    /**
     * Request code used by start; the caller receives the lists that finish puts into the result
     * under this code.
     */
    public static final int EDIT_VISIBLE_RANGE = 999;
    /**
     * Request code for SelectPersonNewActivity, checked in onActivityResult before the picked
     * users and branches are read.
     */
    public static final int REQUEST_SELECT_ADD_DEPT = 1000;

    @BindView(R.id.add_btn)
    TextView addBtn;
    @BindView(com.belrebex.uban.R.id.del_btn)
    CustomizedButton delBtn;
    @BindView(com.belrebex.uban.R.id.top_bar_layout)
    TitleTopBar topBarLayout;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.emptyview)
    StandardEmptyView emptyview;

    private CloudDiskManager manager;
    ArrayList<VisibleRangeItemVo> deptList;
    ArrayList<VisibleRangeItemVo> userList;
    VisibleRangeAdapter adapter;
    /**
     * Items chosen for deletion; replaced by the set the adapter passes to onCheckedChanged,
     * cleared by setEdit and read by del.
     */
    public Set<VisibleRangeItemVo> selectUidSet = new HashSet<>();
    /**
     * 0 when canEdit is true, otherwise 1; only passed to the adapter constructor.
     */
    private int adapterType = 1;
    private boolean canEdit = false;
    private CommonDialog mDialog;
    /**
     * Defaults to the current account's organisation when the intent has no orgId.
     */
    private long orgId;
    /**
     * -1 means no directory id, in which case add and delete skip the server and change only the
     * local lists.
     */
    private long dirId;

    /**
     * The lists travel as Serializable extras and are read back in onCreate under the same keys.
     */
    public static void start(Activity activity, long orgId, long dirId, boolean canEdit, ArrayList<VisibleRangeItemVo> deptList, ArrayList<VisibleRangeItemVo> userList) {
        Intent intent = new Intent(activity, VisibleRangeActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("dirId", dirId);
        intent.putExtra("canEdit", canEdit);
        intent.putExtra("deptList", deptList);
        intent.putExtra("userList", userList);
        activity.startActivityForResult(intent, EDIT_VISIBLE_RANGE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_visible_range);
        // Binding has to come before any view field is used below, such as addBtn.
        ButterKnife.bind(this);

        manager = new CloudDiskManagerImpl();

        canEdit = getIntent().getBooleanExtra("canEdit", false);
        deptList = (ArrayList<VisibleRangeItemVo>) getIntent().getSerializableExtra("deptList");
        userList = (ArrayList<VisibleRangeItemVo>) getIntent().getSerializableExtra("userList");
        orgId = getIntent().getLongExtra("orgId", AccountManager.getInstance().getCurrentOrgId());
        dirId = getIntent().getLongExtra("dirId", -1);

        // In edit mode addBtn is shown only when either list has entries; in read-only mode it
        // stays hidden.
        if (canEdit) {
            adapterType = 0;
            updateManagerBtn();
        } else {
            adapterType = 1;
            addBtn.setVisibility(View.GONE);
        }

        adapter = new VisibleRangeAdapter(this, deptList, userList, adapterType, this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);


    }

    /**
     * Shows addBtn when at least one list is non-empty, e.g. 0 departments and 2 users shows it, 0
     * and 0 hides it. Called after every change to the lists and when leaving edit mode.
     */
    final void updateManagerBtn() {
        if (CollectionsUtil.isNotEmpty(deptList) || CollectionsUtil.isNotEmpty(userList)) {
            addBtn.setVisibility(View.VISIBLE);
        } else {
            addBtn.setVisibility(View.GONE);
        }
    }

    /**
     * addBtn enters the selection mode used for deletion; adding goes through the adapter's
     * onAddDeptOrUser instead.
     */
    @OnClick(R.id.add_btn)
    public void onViewClicked() {
        setEdit(true);
    }

    /**
     * Disables the delete button when nothing is selected and shows the count against
     * adapter.getDataSize(), e.g. 2 selected of 5 entries gives (2/5).
     */
    public void setDelBtnText(int size) {
        delBtn.setEnabled(size != 0);
        delBtn.setText("删除(" + size + "/" + adapter.getDataSize() + ")");
    }

    @OnClick(com.belrebex.uban.R.id.del_btn)
    public void onDelClicked() {
        showDelDialog();
    }

    /**
     * del runs only from the confirm callback, which dismisses the dialog first.
     */
    public void showDelDialog() {
        mDialog = new CommonDialog(this, new CommonDialog.onConfirmListener() {
            @Override
            public void onConfirm() {
                mDialog.dismiss();
                del();
            }
        });
        mDialog.setConfirmText(getString(R.string.confirm));
        mDialog.setCancelText(getString(R.string.cancel));
        mDialog.setTitle("", getString(com.belrebex.uban.R.string.disk_rm_user));
        mDialog.show();
    }

    /**
     * Deletes whatever selectUidSet holds at the moment of confirming.
     */
    private void del() {
        delOrgDirVisible(selectUidSet);

    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * Every switch clears selectUidSet. Entering shows the delete button with a zero count and
     * hides addBtn; leaving restores addBtn through updateManagerBtn and hides the delete button.
     * In both cases the adapter is told the mode and redrawn.
     */
    final void setEdit(boolean isEdit) {
        selectUidSet.clear();
        if (isEdit) {
            setDelBtnText(0);
            addBtn.setVisibility(View.GONE);
            delBtn.setVisibility(View.VISIBLE);
        } else {
            updateManagerBtn();
            delBtn.setVisibility(View.GONE);
        }

        adapter.setEdit(isEdit);
        adapter.notifyDataSetChanged();

    }

    /**
     * In edit mode back only leaves edit mode; otherwise the normal back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (adapter.isEdit()) {
            setEdit(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick is handled. Users become items from their uid and branches from
        // their department id, and either returned list may be null or empty.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_ADD_DEPT) {
            List<IUserVo> userVos = (List<IUserVo>) IntentWrapper.getExtra(data, "ret_data");
            List<IBranchVo> branchVos = (List<IBranchVo>) IntentWrapper.getExtra(data, "retBranchList");
            ArrayList<VisibleRangeItemVo> addDeptList = new ArrayList<>();
            ArrayList<VisibleRangeItemVo> addUserList = new ArrayList<>();
            if (CollectionsUtil.isNotEmpty(userVos)) {
                for (IUserVo userVo : userVos) {
                    addUserList.add(new VisibleRangeItemVo(userVo.getUid(), userVo.getName()));
                }
            }
            if (CollectionsUtil.isNotEmpty(branchVos)) {
                for (IBranchVo branchVo : branchVos) {
                    addDeptList.add(new VisibleRangeItemVo(branchVo.getDepartmentId(), branchVo.getName()));
                }
            }
            // Both converted lists are passed on even when empty.
            addOrgDirVisible(addDeptList, addUserList);
        }
    }

    private void addOrgDirVisible(ArrayList<VisibleRangeItemVo> addDeptList, ArrayList<VisibleRangeItemVo> addUserList) {
        // Without a directory id only the local lists are changed
        if (dirId == -1) {
            deptList.addAll(addDeptList);
            userList.addAll(addUserList);
            updateManagerBtn();
            adapter.updateData(deptList, userList);
            adapter.notifyDataSetChanged();
            return;
        }
        // The progress dialog is hidden on both completion and error.
        showProgressDialog();

        ArrayList<String> userIds = new ArrayList<>();
        ArrayList<Long> deptIds = new ArrayList<>();
        // Ids of all picked entries are sent, whether or not items are selected for deletion.
        if (CollectionsUtil.isNotEmpty(addUserList)) {
            for (VisibleRangeItemVo visibleRangeItemVo : addUserList) {
                userIds.add(visibleRangeItemVo.uid);
            }
        }
        if (CollectionsUtil.isNotEmpty(addDeptList)) {
            for (VisibleRangeItemVo visibleRangeItemVo : addDeptList) {
                deptIds.add(visibleRangeItemVo.deptId);
            }
        }

        // The local lists and adapter change only in onComplete, so a failed request leaves the
        // shown range as it was and only toasts the error message. The subscription is held in
        // mCompositeSubscription.
        mCompositeSubscription.add(manager.addOrgDirVisible(orgId, dirId, userIds, deptIds)
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        deptList.addAll(addDeptList);
                        userList.addAll(addUserList);
                        updateManagerBtn();
                        adapter.updateData(deptList, userList);
                        adapter.notifyDataSetChanged();
                        hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        ErrorCodeUtil.handleCloudDisk(e, (errorCode, errorMsg) -> toast(errorMsg));
                    }
                }));
    }

    /**
     * One mixed set holds both departments and users, so removeAll on each list drops only the
     * entries equal to a selected item.
     */
    private void delOrgDirVisible(Set<VisibleRangeItemVo> selectUidSet) {
        // Without a directory id only the local lists are changed
        if (dirId == -1) {
            deptList.removeAll(selectUidSet);
            userList.removeAll(selectUidSet);
            adapter.updateData(deptList, userList);
            adapter.notifyDataSetChanged();
            updateManagerBtn();
            setEdit(false);
            return;
        }

        showProgressDialog();
        ArrayList<String> userIds = new ArrayList<>();
        ArrayList<Long> deptIds = new ArrayList<>();
        // Items with type 1 are sent as department ids and all others as user ids.
        if (!CollectionsUtil.isEmpty(selectUidSet)) {

            for (VisibleRangeItemVo visibleRangeItemVo : selectUidSet) {
                if (visibleRangeItemVo.type == 1) {
                    deptIds.add(visibleRangeItemVo.deptId);
                } else {
                    userIds.add(visibleRangeItemVo.uid);
                }
            }

        }
        // As with adding, the lists change and edit mode ends only after completion; on error the
        // selection and edit mode stay as they were.
        mCompositeSubscription.add(manager.delOrgDirVisible(orgId, dirId, userIds, deptIds)
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        deptList.removeAll(selectUidSet);
                        userList.removeAll(selectUidSet);
                        adapter.updateData(deptList, userList);
                        adapter.notifyDataSetChanged();
                        updateManagerBtn();
                        setEdit(false);

                        hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        ErrorCodeUtil.handleCloudDisk(e, (errorCode, errorMsg) -> toast(errorMsg));
                    }
                }));
    }


    /**
     * Every finish returns RESULT_OK with the current lists under the keys start used, whether or
     * not anything changed.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("deptList", deptList);
        intent.putExtra("userList", userList);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    /**
     * Called by the adapter; its set replaces the field, so del later reads the set the adapter
     * passed last.
     */
    @Override
    public void onCheckedChanged(Set<VisibleRangeItemVo> selectUidSet) {
        setDelBtnText(selectUidSet.size());
        this.selectUidSet = selectUidSet;
    }

    /**
     * Passes the current range to the picker as users, with uid parsed by Long.valueOf, which
     * throws on a non-numeric uid, and as branches tied to orgId. The pick comes back in
     * onActivityResult under REQUEST_SELECT_ADD_DEPT.
     */
    @Override
    public void onAddDeptOrUser() {
        List<IUserVo> userVos = new ArrayList<>();
        List<IBranchVo> branchVos = new ArrayList<>();

        if (CollectionsUtil.isNotEmpty(userList)) {
            for (VisibleRangeItemVo aUserList : userList) {
                userVos.add(new UserVo(Long.valueOf(aUserList.uid), aUserList.name));
            }
        }

        if (CollectionsUtil.isNotEmpty(deptList)) {
            for (VisibleRangeItemVo aDeptList : deptList) {
                branchVos.add(new BranchVo(orgId, aDeptList.deptId, aDeptList.name));
            }
        }

        SelectPersonNewActivity.startActivity(this, 0, orgId, branchVos, userVos, 0, false, REQUEST_SELECT_ADD_DEPT);
    }
}
