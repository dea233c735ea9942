/*
 * Lets an admin create a department under a given parent, or edit an existing one. The form
 * collects the name, sort order, principals, parent department and a group-creation switch.
 * onCreate reads the launch extras and prepares the form. initData then loads either the
 * department's details (edit) or a suggested sort value (create), and only after that initListener
 * attaches the watchers that drive checkInput. The save button's enabled state serves both as form
 * validity and as the unsaved-input flag that onBackPressed checks. Picker results arrive through
 * onActivityResult, and a successful save posts an EventOnUpdateDeptment on EventBus and closes
 * the screen.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventOnUpdateDeptment;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.protocol.entsrv.ClientDeptInfo;
import com.belrebex.protocol.entsrv.Principal;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.admin.data.AdminManager;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.utils.AdminUtils;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Description:创建或修改部门
 */
public class AddOrEditDeptmentActivity extends SwipeBackActivity {

    @BindView(R.id.dept_name_item)
    ItemMenuView deptNameItem;
    @BindView(R.id.dept_principal_item)
    ItemMenuView deptPrincipalItem;
    @BindView(R.id.dept_sort_item)
    ItemMenuView deptSortItem;
    @BindView(R.id.parent_dept_item)
    ItemMenuView parentDeptItem;
    @BindView(R.id.create_group_item)
    ItemMenuView createGroupItem;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.group_tip)
    TextView groupTip;
    @BindView(com.belrebex.hwm.R.id.title)
    TextView title;

    /**
     * Supplies the detail, sequence, create and update observables; created fresh in onCreate.
     */
    private AdminManager mAdminManager;
    /**
     * Organisation id from the launch extras; -1 when the extra is absent.
     */
    private long orgId;
    /**
     * In create mode, the department the new one goes under; in edit mode, the department being
     * edited, later overwritten by the loaded details.
     */
    private long deptId;
    /**
     * In edit mode, the current name used to prefill the field; in create mode, the parent's name
     * shown on the parent row.
     */
    private String deptName = "";//部门名称
    private boolean isEdit = false;
    /**
     * Request code for the principal picker, kept distinct from 10001, which onActivityResult
     * treats as the parent-department picker.
     */
    private int REQUEST_SELECT_CODE = 0x3E9;
    /**
     * Currently chosen principals; this feeds the picker's preselection, the label from
     * setSelectName and the uids sent on save.
     */
    private ArrayList<UserVo> defaultSelectedList = new ArrayList<>();
    /**
     * Details loaded in edit mode; stays null in create mode or when loading fails or returns
     * nothing, and a null value blocks saving in edit mode.
     */
    private ClientDeptInfo editDeptInfo;
    // 父级部门id，创建时取传入部门的id
    private long parentId;
    /**
     * Result of the parent-department picker; only its first entry is read.
     */
    private ArrayList<BranchVo> selectedBranchs = new ArrayList<>();

    /**
     * onCreate reads these extras back under the same keys; to create a department, pass the
     * parent's id and name with isEdit false.
     */
    public static void startActivity(Context context, long oid, long deptId, String deptName, boolean isEdit) {
        Intent intent = new Intent(context, AddOrEditDeptmentActivity.class);
        intent.putExtra("orgId", oid);
        intent.putExtra("deptId", deptId);
        intent.putExtra("deptName", deptName);
        intent.putExtra("isEdit", isEdit);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_deptment);
        ButterKnife.bind(this);
        mAdminManager = new AdminManager();
        // Stays disabled until checkInput sees both the name and the sort order filled.
        saveBtn.setEnabled(false);
        orgId = getIntent().getLongExtra("orgId", -1);
        deptId = getIntent().getLongExtra("deptId", 0);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        deptName = getIntent().getStringExtra("deptName");
        deptPrincipalItem.getRightTv().setLines(1);
        deptPrincipalItem.setRightTv("可选",true);
        deptPrincipalItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // With nobody chosen yet, the person picker opens with no preselection; otherwise
                // the receiver picker opens with the current list so it can be adjusted. Both
                // report back under REQUEST_SELECT_CODE.
                if (CollectionsUtil.isEmpty(defaultSelectedList)) {
                    SelectPersonActivity.startOrgActivityForResult(AddOrEditDeptmentActivity.this, 1, 10, 0, orgId, AccountManager.getInstance().getOrgNameByOid(orgId), 1, null, REQUEST_SELECT_CODE);
                } else {
                    SelectReceiverActivity.startCommonActivityForResult(AddOrEditDeptmentActivity.this, 1, 10, 0, orgId, AccountManager.getInstance().getOrgNameByOid(orgId), 1, defaultSelectedList, REQUEST_SELECT_CODE);
                }
            }
        });
        deptNameItem.setRightTv("",false);
        deptNameItem.getEditText().setVisibility(View.VISIBLE);
        deptNameItem.getEditText().setHint("必填");
        // The number input type keeps the sort field to digits, which saveOrupdate parses as an
        // int.
        deptSortItem.setEditTextMode(InputType.TYPE_CLASS_NUMBER);
        deptSortItem.setRightTv("",false);
        // In create mode the passed department becomes the new one's parent (parentId = deptId), a
        // 30-character name limit applies, and group creation starts switched on.
        if (isEdit) {
            //修改部门
            deptNameItem.getEditText().setText(deptName);
            title.setText(R.string.admin_edit_dept);
            // Replaces the click listener that ButterKnife bound earlier, so in edit mode a tap
            // opens the selector whose result comes back with request code 10001.
            parentDeptItem.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    AdminUtils.selectMember(AddOrEditDeptmentActivity.this, orgId, AccountManager.getInstance().getUserId(), 10001);
                }
            });
        } else {
            //创建部门
            parentId = deptId;
            deptNameItem.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            createGroupItem.getSwitchBtn().setChecked(true);
            parentDeptItem.setRightTv(deptName,false);
            title.setText(R.string.admin_add_dept);
        }
        initData();
    }

    /**
     * Runs once the form has its initial values, so text set in code before this point does not
     * enable saving. Both text fields share mTextWatcher.
     */
    private void initListener() {
        deptNameItem.getEditText().addTextChangedListener(mTextWatcher);
        deptSortItem.getEditText().addTextChangedListener(mTextWatcher);
        // The switch listener is attached only when no group exists yet; when a group exists,
        // setDeptInfo has already hidden the switch.
        if (editDeptInfo == null || (editDeptInfo != null && !editDeptInfo.getJudgeExist())) {
            createGroupItem.setSwitchButtonClickListener(new ItemMenuView.SwitchButtonItemClick() {
                @Override
                public void onSwitchButtonItemClick(boolean state) {
                    checkInput();
                }
            });
        }
    }

    /**
     * Enables save only when both the name and the sort text are non-empty; the switch and the
     * principals do not affect it, so their callers simply re-run this text check.
     */
    private void checkInput() {
        if (deptNameItem.getEditText().getText() != null && deptSortItem.getEditText().getText() != null && !TextUtils.isEmpty(deptNameItem.getEditText().getText().toString())
                && !TextUtils.isEmpty(deptSortItem.getEditText().getText().toString())) {
            saveBtn.setEnabled(true);
        } else {
            saveBtn.setEnabled(false);
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkInput();
        }
    };

    private void initData() {
        if (isEdit) {
            // In edit mode the name row is not clickable; its text is edited in place.
            deptNameItem.setBackground(null);
            deptNameItem.setOnClickListener(null);
            mAdminManager.getDeptInfoDetail(orgId, deptId)
                    .compose(TransformUtils.schedule())
                    .subscribe((editDeptInfo) -> {
                        // On success the details are shown before any listener is attached; a null
                        // result leaves the form without listeners, so save stays disabled.
                        this.editDeptInfo = editDeptInfo;
                        if (editDeptInfo == null)
                            return;
                        setDeptInfo();
                        initListener();
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ErrorCodeUtil.handleAdminError(throwable, (errorCode, errorMessage) -> {
                                toast(errorMessage);
                            });
                            // Listeners are still attached after a load error, but editDeptInfo
                            // stays null, so saveOrupdate returns without sending anything.
                            initListener();
                        }
                    });
        } else {
            // Asks for the sort value to suggest for a new department under parentId.
            mAdminManager.getDeptSequence(orgId, parentId)
                    .compose(TransformUtils.schedule())
                    .subscribe((result) -> {
                        deptSortItem.getEditText().setText(String.valueOf(result));
                    }, (throwable) -> {
                        ErrorCodeUtil.handleAdminError(throwable, (errorCode, errorMessage) -> {
                            toast(errorMessage);
                        });
                    });
            // Attached without waiting for the sequence result, so a result arriving later fires
            // checkInput when it fills the sort field; save stays off until a name is typed too.
            initListener();
        }
    }


    /**
     * Copies the loaded details into the form and into parentId, deptId and defaultSelectedList,
     * which saveOrupdate later sends back.
     */
    private void setDeptInfo() {
        if (!TextUtils.isEmpty(editDeptInfo.getName())){
            deptNameItem.getEditText().setText(editDeptInfo.getName());
            deptNameItem.getEditText().setSelection(editDeptInfo.getName().length());
            // Keeps save off after prefilling the name, so the loaded name alone does not count as
            // a change.
            saveBtn.setEnabled(false);
        }
        deptSortItem.getEditText().setText(String.valueOf(editDeptInfo.getOrder()));
        parentId = editDeptInfo.getParentId();
        deptId = editDeptInfo.getDeptId();
        // A parent id of 0 means the department sits directly under the organisation, so the
        // organisation name is shown. Otherwise the name comes from the local contacts database,
        // and the row is left unchanged when no match is found.
        if (parentId == 0) {
            parentDeptItem.setRightTv(AccountManager.getInstance().getOrgNameByOid(editDeptInfo.getOrgId()),true);
        } else {
            BranchVo department = DatabaseManager.getInstance().getContactManager().getDepartment(orgId, parentId);
            if (department != null) {
                parentDeptItem.setRightTv(department.name,true);
            }
        }
        defaultSelectedList = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(editDeptInfo.getPrincipals())) {
            for (Principal principal : editDeptInfo.getPrincipals()) {
                UserVo userInfo = new UserVo();
                // Principal uids arrive as strings and are parsed to longs; for example, "42"
                // becomes 42L.
                userInfo.setUid(Long.parseLong(principal.getUid()));
                userInfo.setName(principal.getName());
                defaultSelectedList.add(userInfo);
            }
        }

        deptPrincipalItem.setRightTv(setSelectName(),true);
        // An existing group cannot be undone here: the switch is hidden and the row reads as
        // already created. Otherwise the switch starts off and a hint is shown.
        if (editDeptInfo.getJudgeExist()) {
            createGroupItem.setHaveBtn(false);
            createGroupItem.setRightTv("已创建",false);
        } else {
            createGroupItem.setHaveBtn(true);
            createGroupItem.getSwitchBtn().setChecked(false);
            groupTip.setText(R.string.admin_no_add_dept_tip);
        }
    }

    /**
     * Only the save button does work here; in edit mode, parent selection goes through the
     * listener installed in onCreate.
     */
    @OnClick({R.id.parent_dept_item, R.id.save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.parent_dept_item:
                break;
            case R.id.save_btn:
                saveOrupdate();
                break;
            default:
                break;

        }
    }

    private void saveOrupdate() {
        // In edit mode nothing is sent until the details have loaded.
        if (isEdit && editDeptInfo == null)
            return;
        String name = deptNameItem.getEditText().getText() == null ? "" : deptNameItem.getEditText().getText().toString();
        // Save is enabled only when this text is non-empty, and the field accepts digits only.
        int order = deptSortItem.getEditText().getText() == null ? 1 : Integer.valueOf(deptSortItem.getEditText().getText().toString());
        boolean judgeExist = createGroupItem.getSwitchBtn().isChecked();
        Observable<Long> result;
        if (isEdit) {
            editDeptInfo.setOrder(order);
            editDeptInfo.setName(name);
            editDeptInfo.setUids(getUids());
            // The group flag is only ever raised: once a group exists, it stays set whatever the
            // switch shows.
            if (!editDeptInfo.getJudgeExist())
                editDeptInfo.setJudgeExist(judgeExist);
            // parentId may have been changed by the 10001 picker result.
            editDeptInfo.setParentId(parentId);
            result = mAdminManager.updateDept(editDeptInfo);
            DataClick.onEvent(EventConstant.contacts_department_edit_department_save_click);
        } else {
            DataClick.onEvent(EventConstant.contacts_enterprise_add_department_save_click);
            result = mAdminManager.createDept(orgId, name, parentId, order, judgeExist, getUids());
        }
        // Both the success path and the error path hide this dialog.
        showProgressDialog();
        result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Listeners for department changes are notified before this screen closes,
                        // in both create and edit mode.
                        EventOnUpdateDeptment value = new EventOnUpdateDeptment();
                        EventBus.getDefault().post(value);
                        if (isEdit) {
                            hideProgressDialog();
                            toast(R.string.admin_update_dept_success);
                            finish();
                        } else {
                            hideProgressDialog();
                            toast(R.string.admin_add_dept_success);
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        hideProgressDialog();
                        ErrorCodeUtil.handleAdminError(e, (errorCode, errorMessage) -> {
                            toast(errorMessage);
                        });
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the form unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_CODE) {
                // The picker's list replaces the current principal selection entirely.
                defaultSelectedList = IntentWrapper.getExtra(data, "userList");
                deptPrincipalItem.setRightTv(setSelectName(),true);
                checkInput();
            } else if (requestCode == 10001) {
                // Only the first picked branch becomes the new parent.
                selectedBranchs = IntentWrapper.getExtra(data, "userList");
                parentId = selectedBranchs.get(0).departmentId;
                parentDeptItem.setRightTv(selectedBranchs.get(0).name,true);
                checkInput();
            }
        }
    }

    /**
     * Collects each chosen principal's user id in list order; returns an empty list when nobody is
     * chosen.
     */
    private ArrayList<Long> getUids() {
        ArrayList<Long> uids = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(defaultSelectedList)) {
            for (int i = 0; i < defaultSelectedList.size(); i++) {
                uids.add(defaultSelectedList.get(i).getUserId());
            }
        }
        return uids;
    }

    /**
     * Joins the principal names with commas. At 12 characters or more, it keeps the first 12 and
     * adds an ellipsis; for example, "aaaa,bbbb,cccc" (14 characters) becomes "aaaa,bbbb,cc…". An
     * empty result falls back to the optional placeholder.
     */
    private String setSelectName() {
        String name = "";
        if (CollectionsUtil.isNotEmpty(defaultSelectedList)) {
            for (int i = 0; i < defaultSelectedList.size(); i++) {
                if (i == defaultSelectedList.size() - 1) {
                    name = name + defaultSelectedList.get(i).getName();
                } else {
                    name = name + defaultSelectedList.get(i).getName() + ",";
                }
            }
        }
        if (!TextUtils.isEmpty(name) && name.length() >= 12) {
            name = name.substring(0, 12) + "…";
        }

        if (TextUtils.isEmpty(name))
            name = "可选";

        return name;
    }

    /**
     * An enabled save button is taken to mean unsaved input, so a dialog is shown instead of
     * leaving; its callback finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (saveBtn.isEnabled()) {
            CommonDialog dialog = new CommonDialog(this, () -> finish());
            if (isEdit) {
                dialog.setTitle(getString(R.string.admin_edit_return_hint));
            } else {
                dialog.setTitle(getString(R.string.admin_add_return_hint));
            }
            dialog.show();
            return;
        }
        super.onBackPressed();
    }

    /**
     * The title bar's back view follows the same confirm-before-leaving path.
     */
    @OnClick(com.belrebex.hwm.R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }
}
