/*
 * Shows the properties of one shared cloud-disk directory: its name, how many members hold admin,
 * editor and browse roles, and a delete or quit action. Which action appears depends on the
 * operation type passed in. onCreate reads the org id, share id, name and optType from the
 * launching intent, then loads the member list through CloudDiskManager. setMemberSize sorts that
 * list into three role lists, which go to MemberListActivity when a role row is tapped. Results
 * from the member screen (request 997) and the rename screen (998) update the lists or the name in
 * place, and a rename or a successful delete or quit is reported back to the caller with
 * RESULT_OK.
 */
package com.belrebex.qoffice.biz.clouddisk.sharefilelist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.clouddisk.CreateOrRenameActivity;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManager;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManagerImpl;
import com.belrebex.qoffice.biz.clouddisk.model.CloudDiskSpaceVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.ShareGroupUserVo;
import com.belrebex.uban.R;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

public class FileAttributesActivity extends SwipeBackActivity {

    /**
     * Extra key under which quitOrgShareMember returns the share id after a successful delete or
     * quit.
     */
    public static final String DEL_SHARE_ID = "del_share_id";
    /**
     * Request code that start uses, so the caller receives this activity's result under it.
     */
    public static final int EDIT_SHARE_DIR = 999;

    @BindView(R.id.admin_size_tv)
    TextView adminSizeTv;
    @BindView(R.id.edit_size_tv)
    TextView editSizeTv;
    @BindView(R.id.browse_size_tv)
    TextView browseSizeTv;
    @BindView(R.id.dir_name_tv)
    TextView dirNameTv;
    @BindView(R.id.del_btn)
    View delBtn;
    @BindView(R.id.quit_btn)
    View quitBtn;
    /**
     * Read from the intent in onCreate, and -1 if the extra is missing; it is also returned under
     * DEL_SHARE_ID.
     */
    long shareId;
    private long orgId;
    private CloudDiskManager manager;
    /**
     * These three role lists are filled by setMemberSize, which clears them first, so each load
     * replaces their earlier contents instead of adding to them.
     */
    private ArrayList<ShareGroupUserVo> adminUsers = new ArrayList<>();
    private ArrayList<ShareGroupUserVo> editUsers = new ArrayList<>();
    private ArrayList<ShareGroupUserVo> users = new ArrayList<>();
    private String dirName;
    private CommonDialog mDialog;


    /**
     * A value of 1 shows the delete button and allows renaming; any other value, including the -1
     * default, shows the quit button and refuses renaming.
     */
    private int optType;


    /**
     * Started for a result so that a rename or a deletion reaches the calling activity's
     * onActivityResult under EDIT_SHARE_DIR.
     */
    public static void start(Activity activity, long orgId, long shareId, String namePath, int optType) {
        Intent intent = new Intent(activity, FileAttributesActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("shareId", shareId);
        intent.putExtra("dirName", namePath);
        intent.putExtra("optType", optType);
        activity.startActivityForResult(intent, EDIT_SHARE_DIR);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_attributes);
        ButterKnife.bind(this);

        manager = new CloudDiskManagerImpl();
        // Every extra falls back to -1 (or null for the name) when it is absent.
        orgId = getIntent().getLongExtra("orgId", -1);
        shareId = getIntent().getLongExtra("shareId", -1);
        dirName = getIntent().getStringExtra("dirName");
        optType = getIntent().getIntExtra("optType", -1);
        dirNameTv.setText(dirName);
        // The two buttons exclude each other: only one of delete and quit is visible at a time.
        if (optType == 1) {
            delBtn.setVisibility(View.VISIBLE);
            quitBtn.setVisibility(View.GONE);
        } else {
            quitBtn.setVisibility(View.VISIBLE);
            delBtn.setVisibility(View.GONE);
        }

        // The member counts start loading as soon as the views are bound; every view below routes
        // its clicks to onClick.
        getShareUserList();
        setOnClickListener(findViewById(com.belrebex.hwm.R.id.back), this);
        setOnClickListener(findViewById(R.id.admin_layout), this);
        setOnClickListener(findViewById(R.id.edit_layout), this);
        setOnClickListener(findViewById(R.id.browse_layout), this);
        setOnClickListener(findViewById(com.belrebex.push.R.id.name_layout), this);
        setOnClickListener(findViewById(R.id.del_btn), this);
        setOnClickListener(findViewById(R.id.quit_btn), this);
    }


    /**
     * Load errors are shown as a toast, and the counts keep whatever was last shown, or stay empty
     * on first load.
     */
    private void getShareUserList() {
        // The network call runs through TransformUtils.schedule() and is registered in
        // mCompositeSubscription together with the activity's other subscriptions.
        mCompositeSubscription.add(manager.getOrgShareInfo(orgId, shareId)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<ArrayList<ShareGroupUserVo>>() {
                    @Override
                    public void onNext(ArrayList<ShareGroupUserVo> shareUsers) {
                        setMemberSize(shareUsers);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleCloudDisk(e, (integer, s) -> toast(s));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Rebuilds the three role lists from a full member list and writes their sizes into the
     * counters. When the input is empty, all three lists stay empty and every counter reads zero.
     * For example, members of types 1, 2, 3 and 4 give the counts admin 2, editor 1 and browse 1.
     */
    private void setMemberSize(ArrayList<ShareGroupUserVo> shareUsers) {
        adminUsers.clear();
        editUsers.clear();
        users.clear();
        if (CollectionsUtil.isNotEmpty(shareUsers)) {
            for (ShareGroupUserVo shareGroupUserVo : shareUsers) {
                // types 1 and 2 go to the admin list, 3 to the editor list, the rest to the browse list
                if (shareGroupUserVo.type == 2 || shareGroupUserVo.type == 1) {
                    adminUsers.add(shareGroupUserVo);
                } else if (shareGroupUserVo.type == 3) {
                    editUsers.add(shareGroupUserVo);
                } else {
                    users.add(shareGroupUserVo);
                }
            }
        }

        // disk_member_size is a format string that takes the count as its argument.
        adminSizeTv.setText(getString(R.string.disk_member_size, adminUsers.size()));
        editSizeTv.setText(getString(R.string.disk_member_size, editUsers.size()));
        browseSizeTv.setText(getString(R.string.disk_member_size, users.size()));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancel, leave the screen unchanged.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                //刷新 用户列表，修改名称成功
                case 997:
                    // The member screen sends back the whole member list under "users", and it is
                    // sorted by role again so the counts reflect changes made there.
                    setMemberSize((ArrayList<ShareGroupUserVo>) data.getSerializableExtra("users"));
                    break;
                case 998:
                    // Both the label and dirName are updated, so a later rename starts from the
                    // new name. RESULT_OK is set right away, so the caller learns of the rename
                    // even if the user then just goes back.
                    CloudDiskSpaceVo spaceVo = (CloudDiskSpaceVo) data.getSerializableExtra("diskSpaceVo");
                    dirNameTv.setText(spaceVo.name);
                    dirName = spaceVo.name;
                    Intent intent = new Intent();
                    intent.putExtra("diskSpaceVo", spaceVo);
                    setResult(RESULT_OK, intent);
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.belrebex.hwm.R.id.back:
                onBackPressed();
                break;
            case R.id.admin_layout:
                // Each role row passes its own code (2 for admin, 3 for edit, 5 for browse)
                // together with all three lists.
                MemberListActivity.start(this, 2, orgId, shareId, optType, adminUsers, editUsers, users);
                break;
            case R.id.edit_layout:
                MemberListActivity.start(this, 3, orgId, shareId, optType, adminUsers, editUsers, users);
                break;
            case R.id.browse_layout:
                MemberListActivity.start(this, 5, orgId, shareId, optType, adminUsers, editUsers, users);
                break;
            case com.belrebex.push.R.id.name_layout:
                // Only optType 1 may rename; the rename screen's answer comes back as request 998.
                if (optType == 1) {
                    DiskFileInfoVo diskFileInfoVo = new DiskFileInfoVo();
                    diskFileInfoVo.name = dirName;
                    CreateOrRenameActivity.startREname(this, orgId, 4, shareId, 0, true, diskFileInfoVo.name, true);
                } else {
                    toast("仅创建者可编辑");
                }
                break;
            case R.id.del_btn:
                showDialog(true);
                break;
            case R.id.quit_btn:
                showDialog(false);
                break;
        }
    }


    /**
     * The request is sent only after the user confirms. isDel chooses both the dialog title and
     * whether quitOrDelOrgShareMember deletes or quits.
     */
    public void showDialog(boolean isDel) {
        mDialog = new CommonDialog(this, () -> {
            mDialog.dismiss();
            quitOrgShareMember(isDel);
        });
        mDialog.setConfirmText(getString(com.belrebex.hwm.R.string.confirm));
        mDialog.setCancelText(getString(com.belrebex.hwm.R.string.cancel));
        mDialog.setTitle("", isDel ? getString(R.string.disk_del_share_dir) : getString(R.string.disk_quit_share_dir));
        mDialog.show();
    }

    /**
     * On success, this returns shareId under DEL_SHARE_ID with RESULT_OK and closes the screen, so
     * the caller can remove the share. On failure, the screen stays open and shows the error as a
     * toast.
     */
    private void quitOrgShareMember(boolean isDel) {
        mCompositeSubscription.add(manager.quitOrDelOrgShareMember(isDel, orgId, shareId)
                .compose(TransformUtils.completablesSchedule()).subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        hideLoading();
                        Intent intent = new Intent();
                        intent.putExtra(DEL_SHARE_ID, shareId);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        ErrorCodeUtil.handleCloudDisk(e, (integer, s) -> toast(s));
                    }
                }));
    }


}
