/*
 * Collects a new member's name, mobile, optional numbers and one or more department rows, checks
 * them, and adds the member to an organization through AdminManager. save() builds one ClientUser
 * per department row and hands the list to checkout(), whose CheckDeptObserver asks the server
 * which departments already hold that mobile and then calls back into checkRepeatDept(),
 * addUser(), moveUser() or one of the dialogs. Pickers and the permission screen report back
 * through onActivityResult, which updates a row's text, its Long tag and its sequence field.
 * currentDeptView and currentDeptTv record which added row opened the picker. A successful add or
 * move posts EventOnUpdateDeptment and closes the screen.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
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
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.eventbus.EventOnUpdateDeptment;
import com.belrebex.protocol.entsrv.ClientUser;
import com.belrebex.protocol.entsrv.ClientUserKey;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.admin.data.AdminManager;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.utils.AdminUtils;

import de.greenrobot.event.EventBus;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class AddUserActivity extends AppBaseActivity {
    /**
     * Request codes passed to the picker and permission screens and matched again in
     * onActivityResult; each flow needs its own value so its result reaches the right branch.
     */
    public static final int CODE_SELECT_CONTACT = 10000;
    public static final int CODE_DEFAULT_SELECT_DEPT = 10001;
    public static final int CODE_PERMISSION = 10002;
    public static final int CODE_SELECT_DEPT = 10003;
    /**
     * Intent extra keys written by startActivity() and read back in onCreate().
     */
    public static final String DEPTID = "deptId";
    public static final String DEPTNAME = "deptName";
    public static final String ORGID = "orgId";

    @BindView(com.belrebex.hwm.R.id.tvTitle)
    TextView tvTitle;
    @BindView(com.belrebex.uban.R.id.number_layout)
    View numberLayout;

    @BindView(com.belrebex.uban.R.id.name_et)
    EditText nameEt;
    @BindView(com.belrebex.uban.R.id.phone_et)
    EditText phoneEt;
    @BindView(com.belrebex.uban.R.id.select_dept_tv)
    TextView deptTv;
    @BindView(com.belrebex.uban.R.id.et_sequence)
    EditText mEtSequence;
    @BindView(com.belrebex.hwm.R.id.ll_container)
    LinearLayout llContainer;
    @BindView(com.belrebex.uban.R.id.et_short_number)
    EditText etShortNumber;
    @BindView(com.belrebex.uban.R.id.et_virtual_number)
    EditText etVirtualNumber;

    private AdminManager mAdminManager;

    private UserVo userVo = null;
    private BranchVo branchVo = null;

    private long deptId;
    private String deptName;
    long orgId;

    private CommonDialog mDialog;

    /**
     * Login flag and privilege string chosen on the permission screen. They start as allowed and
     * null, are passed back into that screen so it opens with the current choice, and are copied
     * onto every ClientUser in save().
     */
    private boolean isallowlogin = true;
    public static final String EXTRA_LOGIN_ABLE = "loginable";
    public static final String EXTRA_PRIVILEGE = "privilege";
    private String privilege;

    /**
     * Remember which added department row launched the CODE_SELECT_DEPT picker, so its result is
     * written into that row rather than the default one.
     */
    private TextView currentDeptTv;
    private View currentDeptView;

    /**
     * Launches the screen; orgId must be non-zero or onCreate() finishes at once.
     */
    public static void startActivity(Context context, long orgId, long deptId, String deptName) {
        Intent intent = new Intent(context, AddUserActivity.class);
        intent.putExtra(ORGID, orgId);
        intent.putExtra(DEPTID, deptId);
        intent.putExtra(DEPTNAME, deptName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_add_user);

        ButterKnife.bind(this);

        tvTitle.setText(com.belrebex.uban.R.string.admin_add_user);

        // Missing extras read as 0 or null; without an organization nothing can be added, so the
        // screen closes before any request is made.
        orgId = getIntent().getLongExtra(ORGID, 0);
        deptId = getIntent().getLongExtra(DEPTID, 0);
        deptName = getIntent().getStringExtra(DEPTNAME);

        if (orgId == 0) {
            finish();
            return;
        }

        // The tag carries the department id; save() reads it back with an unboxing cast, so it
        // must hold a Long, which the autoboxed long deptId provides.
        deptTv.setTag(deptId);
        deptTv.setText(deptName);

        mAdminManager = new AdminManager();

        //获取默认的merberSequence
        mAdminManager.getUserSequence(orgId, deptId)
                .compose(TransformUtils.schedule())
                .subscribe((integer) -> mEtSequence.setText(String.valueOf(integer)), (throwable) -> { });

        // Only visibility changes here; save() reads etShortNumber and etVirtualNumber either way.
        if (CommonUtils.isHunan()) {
            numberLayout.setVisibility(View.VISIBLE);
        } else {
            numberLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Single handler for the five bound click targets; every branch except the default department
     * picker records a DataClick event first, and picker results come back in onActivityResult
     * under the request code passed here.
     */
    @OnClick({com.belrebex.uban.R.id.select_phone_layout, com.belrebex.uban.R.id.select_dept_layout, com.belrebex.uban.R.id.bt_submit, com.belrebex.uban.R.id.ll_permission, com.belrebex.uban.R.id.ll_add_dept})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.belrebex.uban.R.id.select_dept_layout:
                AdminUtils.selectMember(this, orgId, AccountManager.getInstance().getUserId(), CODE_DEFAULT_SELECT_DEPT);
                break;
            case com.belrebex.uban.R.id.select_phone_layout:
                DataClick.onEvent(EventConstant.contacts_enterprise_add_person_chooseperson_click);
                SelectPersonActivity.startCommonActivityForResult(this, 1024,
                        1, 0, 63, CODE_SELECT_CONTACT);
                break;
            case com.belrebex.uban.R.id.bt_submit:
                DataClick.onEvent(EventConstant.contacts_enterprise_add_person_save_click);
                save();
                break;
            case com.belrebex.uban.R.id.ll_permission:
                DataClick.onEvent(EventConstant.contacts_enterprise_add_person_permission_set_click);
                // The current privilege and login flag are passed in so the settings screen starts
                // from them; the last argument tells it whether the signed-in user is a department
                // admin of this organization.
                PermissionSettingActivity.start(this, CODE_PERMISSION, privilege,
                        isallowlogin,
                        AccountManager.getInstance().isDeptAdmin(orgId, AccountManager.getInstance().getUserId()));
                break;
            case com.belrebex.uban.R.id.ll_add_dept:
                DataClick.onEvent(EventConstant.contacts_enterprise_add_person_moredepartment_click);
                addDept();
                break;
            default:
                break;
        }
    }

    /**
     * Checks input and builds one ClientUser per filled department row; any failed check toasts
     * and returns before a request is sent, so nothing goes out until every row passes.
     */
    private void save() {
        String name = nameEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast(com.belrebex.uban.R.string.admin_alert_name_empty);
            return;
        }

        String phone = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast(com.belrebex.uban.R.string.admin_alert_phone_empty);
            return;
        }
        // Mobile must be all digits and at most 11 characters, e.g. "13800138000" passes while
        // "+8613800138000" and "138 0013" fail.
        if ((!TextUtils.isDigitsOnly(phone)) || (phone.length() > 11)) {
            toast(com.belrebex.uban.R.string.admin_alert_phone_unvalid);
            return;
        }

        int count = llContainer.getChildCount();
        ArrayList<ClientUser> userArrayList = new ArrayList<>();
        ArrayList<Long> deptIds = new ArrayList<>();
        // Rows whose department label is empty or still shows the "must select" prompt are
        // skipped, not rejected; only when no row remains does the check below fail.
        for (int i = 0; i < count; i++) {
            View view = llContainer.getChildAt(i);
            String tempDeptName = ((TextView) view.findViewById(com.belrebex.uban.R.id.select_dept_tv)).getText().toString().trim();
            if (TextUtils.isEmpty(tempDeptName) || tempDeptName.equals(getString(com.belrebex.uban.R.string.admin_must_select))) {
                continue;
            }
            ClientUser clientUser = new ClientUser();
            clientUser.setUserName(name);
            clientUser.setMobile(phone);
            clientUser.setVirtualCellPhone(etShortNumber.getText().toString().trim());
            clientUser.setVirtualCode(etVirtualNumber.getText().toString().trim());
            // The same department picked in two rows aborts the save, e.g. two rows tagged 42
            // toast admin_dept_already_exist when the second is reached.
            long deptId = (long) view.findViewById(com.belrebex.uban.R.id.select_dept_tv).getTag();
            if (deptIds.contains(deptId)) {
                toast(com.belrebex.uban.R.string.admin_dept_already_exist);
                return;
            }
            deptIds.add(deptId);
            clientUser.setDeptId(deptId);
            clientUser.setDeptName(tempDeptName);
            // The old department id is set equal to the new one, since the member is being added
            // and has no previous department here.
            clientUser.setOldDeptId(clientUser.getDeptId());
            clientUser.setTitle(((EditText) view.findViewById(com.belrebex.uban.R.id.title_et)).getText().toString().trim());
            clientUser.setOrgId(orgId);

            // A sequence with any non-digit, such as "3a", becomes 0, as does an empty field; "7"
            // becomes 7.
            String sequence = ((EditText) view.findViewById(com.belrebex.uban.R.id.et_sequence)).getText().toString().trim();
            if (!TextUtils.isDigitsOnly(sequence)) {
                sequence = "";
            }
            clientUser.setSequence(TextUtils.isEmpty(sequence) ? 0 : Integer.valueOf(sequence));

            String ex_email = ((EditText) view.findViewById(com.belrebex.uban.R.id.et_mail)).getText().toString().trim();
            String ex_fixphone = ((EditText) view.findViewById(com.belrebex.uban.R.id.et_fix_phone)).getText().toString().trim();
            String ex_branchphone = ((EditText) view.findViewById(com.belrebex.uban.R.id.et_branch_phone)).getText().toString().trim();

            // Fixed and branch numbers may contain dashes, which isValidNum strips before the
            // digit check, so "010-1234" passes and "010 1234" fails.
            if (!TextUtils.isEmpty(ex_fixphone) && !isValidNum(ex_fixphone)) {
                toast(com.belrebex.uban.R.string.admin_alert_fix_phone_unvalid);
                return;
            }
            if (!TextUtils.isEmpty(ex_branchphone) && !isValidNum(ex_branchphone)) {
                toast(com.belrebex.uban.R.string.admin_alert_branch_num_unvalid);
                return;
            }
            if (!TextUtils.isEmpty(ex_email)
                    && !Validator.matches("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$", ex_email)) {
                toast(com.belrebex.uban.R.string.admin_alert_mail_unvalid);
                return;
            }

            clientUser.setEmail(ex_email);
            clientUser.setWorkPhone(ex_fixphone);
            clientUser.setShortNum(ex_branchphone);
            clientUser.setPrivilege(privilege);
            clientUser.setIsallowlogin(isallowlogin);
            userArrayList.add(clientUser);

        }
        // If every row was skipped the list is empty, which is reported as no department chosen.
        if (userArrayList.size() == 0) {
            toast(com.belrebex.uban.R.string.admin_need_select_dept);
            return;
        }
        checkout(phone, userArrayList);

    }

    /**
     * Shows a progress dialog that CheckDeptObserver hides in both onNext and onError, then asks
     * the server which departments of orgId already hold this mobile.
     */
    private void checkout(String phone, ArrayList<ClientUser> userArrayList) {
        showProgressDialog();
        mAdminManager.checkUserDept(orgId, phone)
                .compose(TransformUtils.schedule())
                .subscribeWith(new CheckDeptObserver(this, userArrayList));
    }

    /**
     * 检查重复部门
     */
    final String checkRepeatDept(ArrayList<ClientUser> userArrayList, ArrayList<ClientUserKey> userKeys) {
        // Builds a ";"-terminated list of names of requested departments the server already
        // reports for this mobile; e.g. rows for depts 3 and 7 against keys for 7 and 9 give dept
        // 7's name plus ";". An empty result, also returned when either list is empty, means no
        // overlap.
        String deptNames = "";
        if (CollectionsUtil.isNotEmpty(userArrayList)
                && CollectionsUtil.isNotEmpty(userKeys)) {

            for (ClientUser user : userArrayList) {
                for (ClientUserKey key : userKeys) {
                    if (user.getDeptId() == key.getDeptId()) {
                        deptNames += user.getDeptName() + ";";
                    }
                }
            }
        }

        return deptNames;
    }

    /**
     * Adds the users without touching existing memberships; on success it posts
     * EventOnUpdateDeptment, hides the loading view, toasts and finishes, while failures go to
     * AddUserErrorConsumer and leave the screen open.
     */
    final void addUser(ArrayList<ClientUser> users) {
        showLoading();
        mAdminManager.addUser(users)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Pair<String, ArrayList<ClientUser>>>() {
                    @Override
                    public void accept(Pair<String, ArrayList<ClientUser>> stringArrayListPair) throws Exception {
                        EventBus.getDefault().post(new EventOnUpdateDeptment());
                        hideLoading();
                        toast(com.belrebex.uban.R.string.admin_add_user_success);
                        finish();
                    }
                }, new AddUserErrorConsumer(this));
    }

    /**
     * Adds the users to the new departments first and only after that succeeds removes the
     * existing memberships listed in userKeys; a failure in either step goes to
     * MoveUserErrorConsumer and leaves the screen open.
     */
    private void moveUser(ArrayList<ClientUser> userArrayList, ArrayList<ClientUserKey> userKeys) {
        showLoading();
        mAdminManager.addUser(userArrayList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Pair<String, ArrayList<ClientUser>>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Pair<String, ArrayList<ClientUser>> stringArrayListPair) throws Exception {
                        ArrayList<Long> depts = new ArrayList<>();
                        String uid = "";
                        long userKey = 0;
                        // depts collects every existing department, while uid and userKey hold the
                        // values of the last key in the loop and are sent once for all of them.
                        for (ClientUserKey clientUserKey : userKeys) {
                            uid = clientUserKey.getUid();
                            userKey = clientUserKey.getUserKey();
                            depts.add(clientUserKey.getDeptId());
                        }

                        return mAdminManager.delUserInfo(uid, userKey, orgId, depts);
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        EventBus.getDefault().post(new EventOnUpdateDeptment());
                        hideLoading();
                        toast(com.belrebex.uban.R.string.admin_move_user_success);
                        finish();
                    }
                }, new MoveUserErrorConsumer(this));
    }

    /**
     * Inflates a new department row into llContainer; save() walks llContainer's children, so a
     * row counts as soon as it is added and stops counting once deleted.
     */
    private void addDept() {
        final LinearLayout deptView = (LinearLayout) LayoutInflater.from(this)
                .inflate(com.belrebex.uban.R.layout.item_add_dept, null);
        llContainer.addView(deptView);
        View llDept = deptView.findViewById(com.belrebex.uban.R.id.select_dept_layout);
        llDept.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Records the clicked row before launching the picker, because the result arrives
                // later in onActivityResult with no reference to the row.
                currentDeptTv = llDept.findViewById(com.belrebex.uban.R.id.select_dept_tv);
                currentDeptView = deptView;
                AdminUtils.selectMember(AddUserActivity.this, orgId, AccountManager.getInstance().getUserId(), CODE_SELECT_DEPT);
            }
        });
        deptView.findViewById(com.belrebex.uban.R.id.ll_delete_dept).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                llContainer.removeView(deptView);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results are ignored, leaving the form unchanged.
        if (resultCode == RESULT_OK) {
            ArrayList list;
            switch (requestCode) {
                case CODE_SELECT_CONTACT:
                    // Only the first selected contact is used; it fills name and mobile and puts
                    // the cursor at the end of the name.
                    list = (ArrayList) IntentWrapper.getExtra(intent, "userList");
                    if (CollectionsUtil.isNotEmpty(list)) {
                        userVo = (UserVo) list.get(0);
                        String name = userVo.getName();
                        nameEt.setText(name);
                        nameEt.setSelection(TextUtils.isEmpty(name) ? 0 : name.length());
                        phoneEt.setText(userVo.mobile);
                    }
                    break;
                case CODE_DEFAULT_SELECT_DEPT:
                    list = (ArrayList) IntentWrapper.getExtra(intent, "userList");
                    if (CollectionsUtil.isNotEmpty(list)) {
                        // Default-row pick: updates deptId, deptName and the tag, and clears
                        // currentDeptView so setSequence writes into mEtSequence.
                        branchVo = (BranchVo) list.get(0);
                        deptId = branchVo.departmentId;
                        deptName = branchVo.name;
                        deptTv.setText(branchVo.name);
                        deptTv.setTag(branchVo.departmentId);
                        currentDeptView = null;
                        setSequence(deptId);
                    }
                    break;
                case CODE_PERMISSION:
                    // Login defaults to allowed if the permission screen omits the flag; privilege
                    // becomes null if that extra is missing.
                    isallowlogin = intent.getBooleanExtra(EXTRA_LOGIN_ABLE, true);
                    privilege = intent.getStringExtra(EXTRA_PRIVILEGE);
                    break;
                case CODE_SELECT_DEPT:
                    list = (ArrayList) IntentWrapper.getExtra(intent, "userList");
                    if (CollectionsUtil.isNotEmpty(list)) {
                        // Added-row pick writes into the row recorded by addDept's click handler;
                        // it also overwrites the deptId field with this row's department.
                        branchVo = (BranchVo) list.get(0);
                        deptId = branchVo.departmentId;
                        currentDeptTv.setText(branchVo.name);
                        currentDeptTv.setTag(deptId);
                        setSequence(deptId);
                    }
                    break;
            }
        }
    }

    /**
     * When currentDeptView is set, the sequence goes into that added row. A default-row pick
     * clears currentDeptView first, so it writes to mEtSequence.
     */
    private void setSequence(long deptId) {
        if (currentDeptView != null) {
            // Copies the row into a local so a later pick that changes currentDeptView cannot
            // redirect this pending result; errors in either branch are dropped, leaving the
            // field's previous value.
            final View targetView = currentDeptView;
            mAdminManager.getUserSequence(orgId, deptId)
                    .compose(TransformUtils.schedule())
                    .subscribe((integer) -> {
                        ((EditText) targetView.findViewById(com.belrebex.uban.R.id.et_sequence)).setText(String.valueOf(integer));
                    }, (throwable) -> { });
        } else {
            mAdminManager.getUserSequence(orgId, deptId)
                    .compose(TransformUtils.schedule())
                    .subscribe((integer) -> {
                        mEtSequence.setText(String.valueOf(integer));
                    }, (throwable) -> { });
        }
    }

    @OnClick(com.belrebex.uban.R.id.fl_back)
    void onBack(View v) {
        onBackPressed();
    }

    /**
     * Back never closes the screen directly: it asks for confirmation and finishes only when
     * confirmed, without calling super.
     */
    @Override
    public void onBackPressed() {
        AddUserActivity activity = this;
        CommonDialog dialog = new CommonDialog(this, () -> activity.finish());
        dialog.setTitle(getString(com.belrebex.uban.R.string.admin_add_return_hint));
        dialog.show();
    }

    /**
     * Removes every dash, then requires the rest to be digits only.
     */
    private boolean isValidNum(String number) {
        number = number.replace("-", "");
        if (!TextUtils.isDigitsOnly(number)) {
            return false;
        }
        return true;
    }

    /**
     * Copy confirmation: confirming dismisses the dialog and adds the member to the new
     * departments while keeping existing memberships; cancelling leaves the form open.
     */
    public void showDialog(String deptName, ArrayList<ClientUser> list) {
        mDialog = new CommonDialog(this, new CommonDialog.onConfirmListener() {
            @Override
            public void onConfirm() {
                mDialog.dismiss();
                addUser(list);
            }
        });
        mDialog.setConfirmText(getString(com.belrebex.uban.R.string.admin_add_copy_dept));
        mDialog.setCancelText(getString(com.belrebex.hwm.R.string.cancel));
        mDialog.setTitle("", getString(com.belrebex.uban.R.string.admin_dept_exists, deptName));
        mDialog.show();
    }

    /**
     * Notice used when a requested department already contains this mobile; it has no cancel
     * button and no action follows, so the rows must be changed before saving again.
     */
    public void showDialog(String deptName) {
        mDialog = new CommonDialog(this);
        mDialog.setConfirmText(getString(com.belrebex.hwm.R.string.i_know));
        mDialog.setNoCancel();
        mDialog.setTitle("", getString(com.belrebex.uban.R.string.admin_dept_exists, deptName));
        mDialog.show();
    }

    /**
     * Offered when the current user's roles allow moving: the primary button moves the member via
     * moveUser(), the second copies via addUser(); there is no cancel button.
     */
    public void showMoveDialog(String deptName, ArrayList<ClientUser> users, ArrayList<ClientUserKey> userKeys) {
        mDialog = new CommonDialog(this, new CommonDialog.onConfirmListener() {
            @Override
            public void onConfirm() {
                mDialog.dismiss();
                moveUser(users, userKeys);
            }
        });
        mDialog.setConfirm2Listener(new CommonDialog.onConfirm2Listener() {
            @Override
            public void onConfirm() {
                addUser(users);
            }
        });
        mDialog.setNoCancel();
        mDialog.setConfirmText(getString(com.belrebex.uban.R.string.admin_add_move_dept));
        mDialog.setConfirm2Text(getString(com.belrebex.uban.R.string.admin_add_copy_dept));
        mDialog.setTitle("", getString(com.belrebex.uban.R.string.admin_dept_exists, deptName));
        mDialog.show();
    }
}
