/*
 * Screen that creates a cloud-disk directory under a parent directory, then applies the chosen
 * admins and visibility range to it. The launch intent supplies the org, the parent directory and
 * an inherited safe flag. The name field is filtered on each edit, and its content decides whether
 * the confirm button is enabled. Admins and visible users or departments are picked on other
 * screens and come back through onActivityResult, which replaces the list fields and refreshes
 * their summary labels. On confirm, createDir chains addDir, setOrgDirAdmin and setOrgDirVisible,
 * sets the new directory as this screen's result, and finishes once all three complete.
 */
package com.belrebex.qoffice.biz.clouddisk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.db.entity.CloudDiskSpaceEntity;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.component.widget.textview.NoneEmojiEditText;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManager;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManagerImpl;
import com.belrebex.qoffice.biz.clouddisk.index.EditDiskAdminActivity;
import com.belrebex.qoffice.biz.clouddisk.index.VisibleRangeActivity;
import com.belrebex.qoffice.biz.clouddisk.model.ShareGroupUserVo;
import com.belrebex.qoffice.biz.clouddisk.model.VisibleRangeItemVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.observers.DisposableCompletableObserver;

public class CreateDirActivity extends SwipeBackActivity {


    public static final int CREATE_GROUP_DIR = 996;
    @BindView(R.id.title_bar)
    TitleTopBar topBar;
    @BindView(com.belrebex.hwm.R.id.btnRight)
    TextView btnRight;
    @BindView(R.id.et_name)
    NoneEmojiEditText etName;
    @BindView(R.id.icon_del)
    ImageView iconDel;
    @BindView(R.id.admin_size_tv)
    TextView adminSizeTv;
    @BindView(R.id.safe_btn)
    SwitchButton safeBtn;
    @BindView(R.id.select_tv)
    TextView selectTv;
    @BindView(R.id.mask_layout)
    View maskLayout;
    /**
     * Parent directory, org and safe flag are read from the launch intent in onCreate, and isSafe
     * then follows the switch.
     */
    private long parentDirId;
    private long orgId;
    private boolean isSafe;
    private CloudDiskManager manager;

    private TextWatcher mTextWatcher;

    /**
     * Chosen admins; the list returned under request code 997 replaces it whole, and its size
     * feeds the admin count label.
     */
    private ArrayList<ShareGroupUserVo> adminUsers = new ArrayList<>();

    /**
     * Visible users and departments picked on the visibility screen; request code 999 replaces
     * both, and createDir turns them into id lists.
     */
    private ArrayList<VisibleRangeItemVo> uList = new ArrayList<>();
    private ArrayList<VisibleRangeItemVo> dList = new ArrayList<>();


    /**
     * Launches this screen for a result with request code 997, passing orgId, the parent directory
     * under key dirId and the inherited safe flag.
     */
    public static void start(Activity mActivity, long orgId, long parentDirId, boolean isSafe) {
        Intent intent = new Intent(mActivity, CreateDirActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("dirId", parentDirId);
        intent.putExtra("isSafe", isSafe);
        mActivity.startActivityForResult(intent, 997);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_dir);
        ButterKnife.bind(this);
        initBack();
        showSoftKeyBoard(this, etName);

        manager = new CloudDiskManagerImpl();
        orgId = getIntent().getLongExtra("orgId", 0);
        parentDirId = getIntent().getLongExtra("dirId", 0);
        isSafe = getIntent().getBooleanExtra("isSafe", false);
        // Must run after the intent extras are read, since the switch state depends on parentDirId
        // and isSafe.
        setSafeBtnView();
        topBar.setTitle(R.string.disk_new_dir);

        etName.setHint(R.string.disk_dir_name_hint);
        AppCommonUtils.disableCopyAndPaste(etName);

        // The name starts empty, so the clear icon stays hidden and confirm stays disabled until
        // afterTextChanged sees non-blank text.
        iconDel.setVisibility(View.GONE);
        btnRight.setEnabled(false);
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // strip characters not allowed in directory names
                Pattern pattern = Pattern.compile("[/\\\\:*\u201d?<>|]");
                // The class covers / \ : * ” ? < > |, so typing a/b leaves ab with the cursor at
                // index 2.
                Matcher matcher = pattern.matcher(editable.toString());
                if (matcher.find()) {
                    // The watcher is detached while setText runs, otherwise the replacement would
                    // re-enter afterTextChanged; editable is then re-read so the checks below see
                    // the cleaned text.
                    etName.removeTextChangedListener(mTextWatcher);
                    String fileName = matcher.replaceAll("");
                    etName.setText(fileName);
                    editable = etName.getText();
                    etName.setSelection(TextUtils.isEmpty(editable) ? 0 : fileName.length());
                    etName.addTextChangedListener(mTextWatcher);
                }
                // Blank or whitespace-only input, such as three spaces, hides the clear icon and
                // disables confirm, matching the trim applied when the name is submitted.
                if (editable != null && !TextUtils.isEmpty(editable.toString()) && !TextUtils.isEmpty(editable.toString().trim())) {
                    iconDel.setVisibility(View.VISIBLE);
                    btnRight.setEnabled(true);
                } else {
                    iconDel.setVisibility(View.GONE);
                    btnRight.setEnabled(false);
                }
            }
        };
        etName.addTextChangedListener(mTextWatcher);
        // Shows the initial admin count, 0人 for the empty list.
        updateSize();
    }

    private void setSafeBtnView() {

        // A space record with openSafe forces the switch on and disabled behind the mask;
        // otherwise, inside a parent directory, the switch is enabled and mirrors the inherited
        // flag, and at the root it keeps its layout state.
        CloudDiskSpaceEntity spaceEntity = DatabaseManager.getInstance().getDbDiskManager().queryCloudDiskSpaceEntity(orgId, 2, 0);
        if (spaceEntity != null && spaceEntity.openSafe) {
            safeBtn.setEnabled(false);
            maskLayout.setVisibility(View.VISIBLE);
            safeBtn.setChecked(true);
        } else if (parentDirId != 0) {
            safeBtn.setEnabled(true);
            safeBtn.setChecked(isSafe);
        }
        // Later toggles write straight into isSafe, which createDir passes to addDir.
        safeBtn.setOnCheckedChangeListener((buttonView, isChecked) -> isSafe = isChecked);
    }


    /**
     * One handler serves confirm and the clear icon, routed by view id; clearing the field makes
     * the watcher disable confirm again.
     */
    @OnClick({com.belrebex.hwm.R.id.btnRight, R.id.icon_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.belrebex.hwm.R.id.btnRight:
                createDir(etName.getText().toString().trim());
                break;
            case R.id.icon_del:
                etName.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * The name arrives trimmed and non-blank, because confirm is only enabled for non-blank text.
     */
    private void createDir(String name) {

        // The locals uList and dList shadow the fields of the same name and hold only ids; the
        // fields are reached through this.
        ArrayList<String> aList = new ArrayList<>();
        ArrayList<String> uList = new ArrayList<>();
        ArrayList<Long> dList = new ArrayList<>();

        if (CollectionsUtil.isNotEmpty(adminUsers)) {
            for (ShareGroupUserVo userVo : adminUsers) {
                aList.add(userVo.uid);
            }
        }

        if (CollectionsUtil.isNotEmpty(this.dList)) {
            for (VisibleRangeItemVo item : this.dList) {
                dList.add(item.deptId);
            }
        }

        if (CollectionsUtil.isNotEmpty(this.uList)) {
            for (VisibleRangeItemVo item : this.uList) {
                uList.add(item.uid);
            }
        }

        // The directory is created first because the admin and visibility calls need its id; those
        // two run in sequence through andThen, and the disposable is added to
        // mCompositeSubscription.
        mCompositeSubscription.add(manager.addDir(orgId, 2, 0, parentDirId, isSafe, name)
                .flatMapCompletable(diskFileInfoVo -> {
                    Intent intent = new Intent();
                    intent.putExtra("diskFileInfoVo", diskFileInfoVo);
                    // The result is set as soon as the directory exists, so the caller receives it
                    // even if a later admin or visibility call errors and the screen stays open.
                    setResult(RESULT_OK, intent);
                    return manager.setOrgDirAdmin(orgId, diskFileInfoVo.id, aList)
                            .andThen(manager.setOrgDirVisible(orgId, diskFileInfoVo.id, uList, dList));
                })
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                        // Finishes only after all three calls have completed.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        // On failure the screen stays open and the cloud-disk error message is
                        // shown as a toast.
                        ErrorCodeUtil.handleCloudDisk(e, (errCode, errMsg) -> {
                            toast(errMsg);
                        });
                    }
                }));
    }

    @OnClick(R.id.user_layout)
    public void onViewClicked() {
        // Passes the current admins; onActivityResult expects the chosen admins back under request
        // code 997 with key users.
        EditDiskAdminActivity.start(this, orgId, -1, true, adminUsers);
    }

    @OnClick(R.id.visible_range_layout)
    public void onVisibleRangeClicked() {
        VisibleRangeActivity.start(this, orgId, -1, true, dList, uList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, leaves the lists untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 997:
                    // Replaces rather than merges, so the returned list becomes the whole admin
                    // set.
                    adminUsers = (ArrayList<ShareGroupUserVo>) data.getSerializableExtra("users");
                    updateSize();
                    break;
                case 999:
                    uList = (ArrayList<VisibleRangeItemVo>) data.getSerializableExtra("userList");
                    dList = (ArrayList<VisibleRangeItemVo>) data.getSerializableExtra("deptList");
                    // The label is built from the new field values, the same lists createDir will
                    // later send.
                    updateSelectTv(dList, uList);
                    break;
                default:
                    break;
            }
        }
    }


    private void updateSize() {
        // For example, three admins show 3人.
        adminSizeTv.setText(String.format("%s人", adminUsers.size()));
    }

    /**
     * Builds the summary from department and user counts: 2 departments and 5 users give "2内设机构
     * 5人", users alone give "5人", and both empty clear the label.
     */
    private void updateSelectTv(ArrayList<VisibleRangeItemVo> dList, ArrayList<VisibleRangeItemVo> uList) {
        String words = "";
        if (CollectionsUtil.isNotEmpty(dList)) {
            words = dList.size() + "内设机构";
        }
        if (CollectionsUtil.isNotEmpty(uList)) {
            if (!TextUtils.isEmpty(words)) {
                words += " ";
            }
            words += uList.size() + "人";
        }

        selectTv.setText(words);
    }


}
