/*
 * Lets an administrator edit an organization member who may belong to several departments, with
 * one editable row per department. onCreate loads the member's records by orgId and userId. initUI
 * fills the shared fields from the first record and adds a row per record, and originDeptIds keeps
 * the departments the member started with. On submit, save validates the rows and deletes
 * memberships whose rows were removed; only after that succeeds does doEdit send one record per
 * selected row. Department and permission choices come back through onActivityResult, which relies
 * on currentDeptTv and currentDeptView being set by the row that opened the picker.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.utils.Validator;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.eventbus.EventOnUpdateDeptment;
import com.belrebex.core.eventbus.EventUserInfoChange;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.entsrv.ClientUser;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.admin.data.AdminManager;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.utils.AdminUtils;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;

public class EditUserActivity extends AppBaseActivity {
    /**
     * Request codes matched in onActivityResult: the department picker returns through one and the
     * permission screen through the other.
     */
    public static final int CODE_SELECT_DEPT = 10001;
    public static final int CODE_PERMISSION = 10002;
    /**
     * Intent extra keys written by startActivity and read back in onCreate.
     */
    public static final String ORGID = "orgId";
    public static final String USERID = "userId";
    @BindView(com.belrebex.hwm.R.id.tvTitle)
    TextView tvTitle;
    @BindView(com.belrebex.hwm.R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.change_mobile_tip)
    View changeMobileTip;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_short_number)
    EditText etShortNumber;
    @BindView(R.id.et_virtual_number)
    EditText etVirtualNumber;
    @BindView(R.id.number_layout)
    View numberLayout;


    /**
     * Record id of the loaded member, taken from the first fetched record. It is sent on deletes,
     * and on edit records only for departments the member already had.
     */
    private long id;
    private long orgId;
    String userId;
    /**
     * privilege and isallowlogin start from the first fetched record and may be replaced by the
     * permission screen's result. Both are copied onto every record that doEdit sends.
     */
    private String privilege;
    private boolean isallowlogin;
    private AdminManager mAdminManager;
    /**
     * Department ids as loaded, one per fetched record, in fetch order. save compares the current
     * rows against this list to find memberships to delete, and removeUser deletes all of them.
     */
    private ArrayList<Long> originDeptIds = new ArrayList<>();

    public static void startActivity(Context context, long orgId, String userid) {
        Intent intent = new Intent(context, EditUserActivity.class);
        intent.putExtra(ORGID, orgId);
        intent.putExtra(USERID, userid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user);

        ButterKnife.bind(this);
        tvTitle.setText(R.string.admin_edit_user);
        // A missing orgId extra reads as 0.
        orgId = getIntent().getLongExtra(ORGID, 0);
        userId = getIntent().getStringExtra(USERID);
        mAdminManager = new AdminManager();

        // initUI runs once the fetch completes. A failure only shows a toast and leaves the fields
        // unfilled.
        mAdminManager.getUserInfoDetail(orgId, userId)
                .compose(TransformUtils.schedule())
                .subscribe(this::initUI, e -> ErrorCodeUtil.handleCircle(e, (errorCode, errorInfo) -> toast(errorInfo)));

        // The short and virtual number fields are visible only when CommonUtils.isHunan() is true,
        // but their values are read and sent either way.
        if (CommonUtils.isHunan()) {
            numberLayout.setVisibility(View.VISIBLE);
        } else {
            numberLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Expects at least one record, because the first supplies the member-wide fields. Each record,
     * one per department, becomes its own row, so a member in 3 departments gets 3 rows.
     */
    private void initUI(ArrayList<ClientUser> list) {
        ClientUser user = list.get(0);

        id = user.getId();
        privilege = user.getPrivilege();
        isallowlogin = user.getIsallowlogin();

        mEtName.setText(user.getUserName());
        mEtMobile.setText(user.getMobile());
        etShortNumber.setText(user.getVirtualCellPhone());
        etVirtualNumber.setText(user.getVirtualCode());

        for (ClientUser clientUser : list) {
            originDeptIds.add(clientUser.getDeptId());
            populateDepts(clientUser);
        }
    }

    private void populateDepts(ClientUser user) {
        LinearLayout deptView = addDept();
        // The department id is kept as the label view's tag; save and doEdit read it back with a
        // cast to long.
        deptView.findViewById(R.id.select_dept_tv).setTag(user.getDeptId());

        ((TextView) deptView.findViewById(R.id.select_dept_tv)).setText(user.getDeptName());
        ((EditText) deptView.findViewById(R.id.title_et)).setText(user.getTitle());
        ((EditText) deptView.findViewById(R.id.et_mail)).setText(user.getEmail());
        ((EditText) deptView.findViewById(R.id.et_fix_phone)).setText(user.getWorkPhone());
        ((EditText) deptView.findViewById(R.id.et_branch_phone)).setText(user.getShortNum());

        ((EditText) deptView.findViewById(R.id.et_sequence)).setText(user.getSequence() + "");
    }

    @OnClick({R.id.ll_add_dept, R.id.ll_permission, R.id.bt_submit, R.id.ll_remove_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_dept:
                addDept();
                break;
            case R.id.ll_permission:
                // The last argument says whether the signed-in account is a department admin in
                // this organization. The chosen values come back under CODE_PERMISSION.
                PermissionSettingActivity.start(this, CODE_PERMISSION, privilege, isallowlogin,
                        AccountManager.getInstance().isDeptAdmin(orgId, AccountManager.getInstance().getUserId()));
                break;
            case R.id.bt_submit:
                save();
                break;
            case R.id.ll_remove_user:
                removeUser();
                break;
        }
    }

    private void removeUser() {
        // Nothing is deleted until the dialog is confirmed. The delete covers every id in
        // originDeptIds, so the member leaves all departments at once.
        CommonDialog commonDialog = new CommonDialog(this, () -> {
            showProgressDialog();
            mAdminManager.delUserInfo(userId, id, orgId, originDeptIds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            hideLoading();
                            // Both events are posted on the default EventBus; isDel marks that the
                            // member was removed rather than changed.
                            EventBus.getDefault().post(new EventOnUpdateDeptment());
                            EventUserInfoChange event = new EventUserInfoChange();
                            event.setUid(userId);
                            event.isDel = true;
                            EventBus.getDefault().post(event);
                            toast(R.string.admin_remove_user_success);
                            finish();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            hideLoading();
                            ErrorCodeUtil.handleAdminError(e, (errorCode, errorInfo) -> toast(errorInfo));
                        }
                    });
        });
        commonDialog.setTitle(getString(R.string.admin_remove_user_confirm));
        commonDialog.show();
    }

    /**
     * Checks the name, walks the rows, then deletes dropped memberships before editing the rest.
     * Example: originDeptIds [1, 2, 3] with rows now naming 2 and 4 gives currentDeptIds {2, 4}
     * and delIds [1, 3]. The delete runs first, and doEdit follows only if it succeeds.
     */
    private void save() {
        String name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast(R.string.admin_alert_name_empty);
            return;
        }
        ArrayList<Long> delIds = new ArrayList<>();
        HashSet<Long> currentDeptIds = new HashSet<>();
        ArrayList<Long> updateDeptIds = new ArrayList<>();
        for (int i = 0; i < mLlContainer.getChildCount(); i++) {
            View view = mLlContainer.getChildAt(i);

            View selectDeptLayout = view.findViewById(R.id.select_dept_layout);
            String deptName = ((TextView) selectDeptLayout.findViewById(R.id.select_dept_tv)).getText().toString().trim();
            // Rows whose label is empty or still reads the admin_must_select text are skipped, so
            // only rows with a chosen department reach the tag cast.
            if (!TextUtils.isEmpty(deptName) && !deptName.equals(getString(R.string.admin_must_select))) {
                long deptId = (long) view.findViewById(R.id.select_dept_tv).getTag();
                currentDeptIds.add(deptId);
                // The same department on two rows stops the save with a toast before anything is
                // sent.
                if (updateDeptIds.contains(deptId)) {
                    toast(R.string.admin_dept_already_exist);
                    return;
                }
                updateDeptIds.add(deptId);
                // A bad contact field in any row stops the save here, before any delete is issued.
                if (!isValidContact(view)) {
                    return;
                }
            }
        }

        for (Long originId : originDeptIds) {
            if (!currentDeptIds.contains(originId)) {
                delIds.add(originId);
            }
        }

        // When no original department was dropped, the edit goes straight ahead. If the delete
        // fails, doEdit is not called and the error is only shown.
        if (delIds.size() > 0) {
            mAdminManager.delUserInfo(userId, id, orgId, delIds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            doEdit();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            ErrorCodeUtil.handleAdminError(e, (errorCode, errorInfo) -> toast(errorInfo));
                        }
                    });
        } else {
            doEdit();
        }

    }

    /**
     * Builds one record per selected row; any invalid phone or mail aborts the whole edit.
     */
    private void doEdit() {
        ArrayList<ClientUser> list = new ArrayList<>();
        for (int i = 0; i < mLlContainer.getChildCount(); i++) {
            View view = mLlContainer.getChildAt(i);
            String deptName = ((TextView) view.findViewById(R.id.select_dept_tv)).getText().toString().trim();
            if (!TextUtils.isEmpty(deptName) && !deptName.equals(getString(R.string.admin_must_select))) {
                ClientUser user = new ClientUser();

                user.setUserName(mEtName.getText().toString().trim());
                user.setMobile(mEtMobile.getText().toString().trim());
                user.setVirtualCellPhone(etShortNumber.getText().toString().trim());
                user.setVirtualCode(etVirtualNumber.getText().toString().trim());

                long deptId = (long) view.findViewById(R.id.select_dept_tv).getTag();
                // Rows for departments the member already had carry the record id and uid; rows
                // for newly chosen departments leave them unset.
                if (originDeptIds.contains(deptId)) {
                    user.setId(id);
                    user.setUid(userId);
                }
                user.setDeptId(deptId);
                user.setOldDeptId(user.getDeptId());
                user.setTitle(((EditText) view.findViewById(R.id.title_et)).getText().toString().trim());
                user.setOrgId(orgId);
                String seqstr = ((EditText) view.findViewById(R.id.et_sequence)).getText().toString().trim();
                // Anything other than digits counts as blank, and blank becomes sequence 0. For
                // example, "12" gives 12 and "1a" gives 0.
                if (!TextUtils.isDigitsOnly(seqstr)) {
                    seqstr = "";
                }
                user.setSequence(TextUtils.isEmpty(seqstr) ? 0 : Integer.valueOf(seqstr));
                // Checked again here because doEdit also runs after the delete. A failure returns
                // before showLoading, so nothing is sent.
                if (!isValidContact(view)) {
                    return;
                }
                String mail = ((EditText) view.findViewById(R.id.et_mail)).getText().toString().trim();
                String fixPhone = ((EditText) view.findViewById(R.id.et_fix_phone)).getText().toString().trim();
                String branchPhone = ((EditText) view.findViewById(R.id.et_branch_phone)).getText().toString().trim();

                user.setEmail(mail);
                user.setWorkPhone(fixPhone);
                user.setShortNum(branchPhone);

                user.setPrivilege(privilege);
                user.setIsallowlogin(isallowlogin);

                list.add(user);
            }
        }

        // Reached when no row has a department chosen; no request is made.
        if (list.size() == 0) {
            toast(R.string.admin_need_select_dept);
            return;
        }

        showLoading();
        mAdminManager.editUser(list)
                .compose(TransformUtils.schedule())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aVoid) throws Exception {
                        hideLoading();
                        // Unlike the removal event, this one carries no uid and no isDel flag.
                        EventBus.getDefault().post(new EventUserInfoChange());
                        toast(R.string.admin_edit_user_success);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        hideLoading();
                        ErrorCodeUtil.handleAdminError(e, (errorCode, errorInfo) -> toast(errorInfo));
                    }
                });
    }

    /**
     * Each row is inflated without a parent and appended to mLlContainer. Its click handlers close
     * over that row, so picking or deleting a department acts on the row that was tapped.
     */
    private LinearLayout addDept() {
        LinearLayout deptView = (LinearLayout) LayoutInflater.from(EditUserActivity.this).inflate(R.layout.item_edit_dept, null);
        mLlContainer.addView(deptView);
        // 选择部门
        View llDept = deptView.findViewById(R.id.select_dept_layout);
        llDept.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Remembers which row opened the picker, so onActivityResult can write the chosen
                // department into it.
                currentDeptTv = llDept.findViewById(R.id.select_dept_tv);
                currentDeptView = deptView;
                AdminUtils.selectMember(EditUserActivity.this, orgId, AccountManager.getInstance().getUserId(), CODE_SELECT_DEPT);
            }
        });
        // 删除部门
        View llDelDept = deptView.findViewById(R.id.ll_delete_dept);
        llDelDept.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The last row cannot be removed, so at least one row always stays on screen.
                // Removing a row only drops the view; save works out which original departments to
                // delete.
                if (mLlContainer.getChildCount() == 1) {
                    toast(R.string.admin_need_select_dept);
                    return;
                }
                mLlContainer.removeView(deptView);
            }
        });
        return deptView;
    }

    TextView currentDeptTv;
    View currentDeptView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results leave the form unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case CODE_SELECT_DEPT:
                // Only the first selected branch is used. Its name goes to the label, its id to
                // the tag, and then the row's sequence is fetched.
                ArrayList<BranchVo> branchVos = (ArrayList<BranchVo>) IntentWrapper.getExtra(data, "userList");
                if (CollectionsUtil.isNotEmpty(branchVos)) {
                    BranchVo branchVo = branchVos.get(0);
                    long departtmentId = branchVo.departmentId;
                    currentDeptTv.setText(branchVo.name);
                    currentDeptTv.setTag(departtmentId);
                    setSequence(departtmentId);
                }
                break;
            case CODE_PERMISSION:
                // If the extra is absent, login is treated as allowed.
                isallowlogin = data.getBooleanExtra("loginable", true);
                privilege = data.getStringExtra("privilege");
                break;
        }
    }

    @OnClick(com.belrebex.hwm.R.id.back)
    void onBack(View view) {
        onBackPressed();
    }

    /**
     * Back, whether from the key or the title bar's back view, asks for confirmation and finishes
     * only when confirmed, discarding unsaved edits.
     */
    @Override
    public void onBackPressed() {
        CommonDialog commonDialog = new CommonDialog(this, () -> {
            finish();
        });
        commonDialog.setTitle(getString(R.string.admin_edit_return_hint));
        commonDialog.show();
    }

    /**
     * Hyphens are dropped before the digit check, so "0731-1234" passes as "07311234", while
     * spaces or a plus sign fail.
     */
    private boolean isValidNum(String content) {
        content = content.replace("-", "");
        return TextUtils.isDigitsOnly(content);
    }

    /**
     * Whether a row's fixed phone, extension and mail are empty or well formed; the first bad one
     * is told in a toast.
     */
    private boolean isValidContact(View view) {
        String mail = ((EditText) view.findViewById(R.id.et_mail)).getText().toString().trim();
        String fixPhone = ((EditText) view.findViewById(R.id.et_fix_phone)).getText().toString().trim();
        String branchPhone = ((EditText) view.findViewById(R.id.et_branch_phone)).getText().toString().trim();
        if (!TextUtils.isEmpty(fixPhone) && !isValidNum(fixPhone)) {
            toast(R.string.admin_alert_fix_phone_unvalid);
            return false;
        }
        if (!TextUtils.isEmpty(branchPhone) && !isValidNum(branchPhone)) {
            toast(R.string.admin_alert_branch_num_unvalid);
            return false;
        }
        // The mail must have letters, digits, underscores or hyphens, then an @, then labels of
        // the same characters joined by at least one dot. A dot before the @ makes it fail.
        if (!TextUtils.isEmpty(mail) && !Validator.matches("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$", mail)) {
            toast(R.string.admin_alert_mail_unvalid);
            return false;
        }
        return true;
    }

    /**
     * Fills the sequence field with the value the server returns for that department in this
     * organization, replacing whatever was typed. Errors are only shown as a toast.
     */
    private void setSequence(long departtmentId) {
        // The fetched sequence is written into the row that was current when the request was made.
        if (currentDeptView != null) {
            View deptView = currentDeptView;
            mAdminManager.getUserSequence(orgId, departtmentId)
                    .compose(TransformUtils.schedule())
                    .subscribe(sequence -> {
                        ((EditText) deptView.findViewById(R.id.et_sequence)).setText(String.valueOf(sequence));
                    }, e -> ErrorCodeUtil.handleAdminError(e, (errorCode, errorInfo) -> toast(errorInfo)));
        }
    }
}
