/*
 * A form for inviting one person into an organization's department; it is opened with the
 * organization, department id and department name as extras. The name and phone can be typed or
 * picked from contacts, and the department is chosen on another screen; both pickers answer
 * through onActivityResult. Submit is enabled only while the name and phone are non-empty. submit
 * then validates the input, check asks for confirmation when the phone already exists in the local
 * contacts database, and addUser sends the invite, with AddUserObserver reporting the result and
 * closing the screen on success.
 */
package com.belrebex.qoffice.biz.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class InvitingPeopleActivity extends SwipeBackActivity {

    /**
     * These extra keys are shared by startActivity and onCreate, so both sides must use the same
     * constants.
     */
    public static final String ORGID = "orgId";
    public static final String DEPTID = "deptId";
    public static final String DEPTNAME = "deptName";
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.remarks_et)
    EditText remarksEt;
    @BindView(R.id.title_et)
    EditText titleEt;
    @BindView(R.id.select_dept_tv)
    TextView deptTv;
    private long orgId;
    private long deptId;
    private String deptName;
    private CommonDialog mDialog;
    private UserVo userVo = null;
    private BranchVo branchVo = null;

    public static void startActivity(Context context, long orgId, long deptId, String deptName) {
        Intent it = new Intent(context, InvitingPeopleActivity.class);
        it.putExtra(ORGID, orgId);
        it.putExtra(DEPTID, deptId);
        it.putExtra(DEPTNAME, deptName);
        context.startActivity(it);
    }

    /**
     * Shared by the name and phone fields, so editing either one re-evaluates both. For example, a
     * filled name with a cleared phone disables submit.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(nameEt.getText()) && !TextUtils.isEmpty(phoneEt.getText())) {
                submitBtn.setEnabled(true);
            } else {
                submitBtn.setEnabled(false);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inviting_people);
        ButterKnife.bind(this);
        initBack();

        // Starts disabled because the watcher runs only after the first edit.
        submitBtn.setEnabled(false);

        orgId = getIntent().getLongExtra(ORGID, 0);
        deptId = getIntent().getLongExtra(DEPTID, 0);
        deptName = getIntent().getStringExtra(DEPTNAME);
        // Only a missing organization ends the screen; a missing department id stays 0 until one
        // is picked.
        if (orgId == 0) {
            finish();
            return;
        }

        deptTv.setText(deptName);

        nameEt.addTextChangedListener(mTextWatcher);

        phoneEt.addTextChangedListener(mTextWatcher);
    }

    @OnClick({R.id.select_dept_layout, R.id.select_phone_layout, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_phone_layout:
                // The picked person comes back in onActivityResult under request code 10000.
                SelectPersonActivity.startCommonActivityForResult(this, 0x0400, 1, 1, 63, 10000);
                break;
            case R.id.select_dept_layout:
                // The picked department comes back under request code 10001.
                SelectDepartActivity.startActivity(InvitingPeopleActivity.this, 1, orgId, 1, 10001);
                break;
            case R.id.submit_btn:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        String name = nameEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            toast(com.belrebex.hwm.R.string.inviting_people_name_empty_error);
            return;
        }

        String mobile = phoneEt.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            toast(com.belrebex.hwm.R.string.inviting_people_mobile_empty_error);
            return;
        }

        // A length check only: anything under 11 characters is rejected, so a 10-digit entry fails
        // and any 11-character entry passes.
        if (phoneEt.getText().length() < 11) {
            toast(com.belrebex.hwm.R.string.inviting_people_mobile_submit_error);
            return;
        }
        // Reads all four fields; remarks and title may be empty strings.
        name = checkEditText(nameEt);
        String phone = checkEditText(phoneEt);
        String remarks = checkEditText(remarksEt);
        String title = checkEditText(titleEt);

        check(phone, name, title, remarks);
    }

    /**
     * Falls back to an empty string when the field has no Editable.
     */
    private String checkEditText(EditText editText) {
        if (editText.getText() != null) {
            return editText.getText().toString();
        }
        return "";
    }

    /**
     * Both pickers return their choice in a list under the "userList" extra, and only the first
     * element is used. Cancelled or empty results change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList userList;
        if (resultCode == RESULT_OK) {
            if (requestCode == 10000) {
                userList = (ArrayList) IntentWrapper.getExtra(data, "userList");
                if (CollectionsUtil.isNotEmpty(userList)) {
                    // Filling the name and phone fields triggers the watcher, which can enable
                    // submit.
                    userVo = (UserVo) userList.get(0);
                    String name = userVo.getName();
                    nameEt.setText(name);
                    // Puts the cursor at the end of the filled name, or at 0 when the name is
                    // empty.
                    nameEt.setSelection(!TextUtils.isEmpty(name) ? name.length() : 0);
                    phoneEt.setText(userVo.mobile);
                }

            } else if (requestCode == 10001) {
                userList = (ArrayList) IntentWrapper.getExtra(data, "userList");
                if (CollectionsUtil.isNotEmpty(userList)) {
                    branchVo = (BranchVo) userList.get(0);
                    // Replaces the department passed in the intent, so addUser sends the picked
                    // department.
                    deptId = branchVo.departmentId;
                    deptName = branchVo.name;
                    deptTv.setText(branchVo.name);
                }

            }
        }
    }

    //检查手机号是否已存在  提示用户
    private void check(String mobile, String name, String title, String remarks) {
        // The lookup is limited to orgId in the local database. A match does not block the invite;
        // it only requires the user to confirm.
        if (CollectionsUtil.isNotEmpty(DatabaseManager.getInstance().getContactManager()
                .queryUsersByMobilePhone(orgId, mobile))) {
            showDialog(mobile, name, title, remarks);
        } else {
            addUser(orgId, deptId, deptName, mobile, name, title, remarks);
        }
    }

    private void addUser(long orgId, long deptId, String deptName, String mobile, String name, String title, String remarks) {
        // AddUserObserver dismisses this progress dialog on either outcome. The deptId and
        // deptName sent come from the intent or from the department picker, whichever set them
        // last.
        showProgressDialog();
        ServiceManager.getInstance().getContactManager()
                .recommendPeople(orgId, deptId, deptName, mobile, name, title, remarks)
                .compose(TransformUtils.completablesSchedule())
                .subscribe(new AddUserObserver(this));
    }

    public void showDialog(String mobile, String name, String title, String remarks) {
        // The dialog is kept in mDialog so the confirm handler can dismiss it and then send the
        // values captured at submit time.
        mDialog = new CommonDialog(this, new CommonDialog.onConfirmListener() {
            @Override
            public void onConfirm() {
                mDialog.dismiss();
                addUser(orgId, deptId, deptName, mobile, name, title, remarks);
            }
        });
        mDialog.setConfirmText(getString(com.belrebex.hwm.R.string.confirm));
        mDialog.setCancelText(getString(com.belrebex.hwm.R.string.cancel));
        mDialog.setTitle("", getString(R.string.admin_org_exists));
        mDialog.show();
    }
}
