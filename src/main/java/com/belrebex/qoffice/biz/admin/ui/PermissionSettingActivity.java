/*
 * Lets the user set whether a member can log in, and returns the choice to the caller. start
 * launches it for a result with the privilege, the current login flag and a deptAdmin flag.
 * onCreate shows the login flag. save returns the checkbox state together with the privilege it
 * was given, unchanged.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.uban.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Whether a member may log in; returns the choice as AddUserActivity.EXTRA_LOGIN_ABLE, with the
 * privilege passed back unchanged as EXTRA_PRIVILEGE.
 */
public class PermissionSettingActivity extends AppBaseActivity {

    @BindView(R.id.cb_login_able)
    CheckBox mLoginAble;

    /**
     * deptAdmin tells whether the editing user is a department admin.
     */
    public static void start(Activity activity, int requestCode, String privilege, boolean loginAble, boolean deptAdmin) {
        Intent intent = new Intent(activity, PermissionSettingActivity.class);
        intent.putExtra(AddUserActivity.EXTRA_PRIVILEGE, privilege);
        intent.putExtra(AddUserActivity.EXTRA_LOGIN_ABLE, loginAble);
        intent.putExtra("deptAdmin", deptAdmin);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_permission_setting);
        ButterKnife.bind(this);
        initBack();
        // A missing extra leaves the box checked.
        mLoginAble.setChecked(getIntent().getBooleanExtra(AddUserActivity.EXTRA_LOGIN_ABLE, true));
    }

    @OnClick(R.id.btn_confirm)
    void save() {
        Intent data = new Intent();
        data.putExtra(AddUserActivity.EXTRA_LOGIN_ABLE, mLoginAble.isChecked());
        // The privilege is copied from the incoming intent, so the caller gets back what it
        // passed, or null if it passed none.
        data.putExtra(AddUserActivity.EXTRA_PRIVILEGE, getIntent().getStringExtra(AddUserActivity.EXTRA_PRIVILEGE));
        // Only this path sets RESULT_OK.
        setResult(RESULT_OK, data);
        finish();
    }
}
