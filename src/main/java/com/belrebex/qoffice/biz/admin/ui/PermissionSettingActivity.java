package com.belrebex.qoffice.biz.admin.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.belrebex.base.core.AppBaseActivity;

/**
 * Whether a member may log in; returns the choice as AddUserActivity.EXTRA_LOGIN_ABLE, with the
 * privilege passed back unchanged as EXTRA_PRIVILEGE.
 */
public class PermissionSettingActivity extends AppBaseActivity {

    private CheckBox mLoginAble;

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
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mLoginAble = new CheckBox(this);
        mLoginAble.setText("允许登录");
        mLoginAble.setChecked(getIntent().getBooleanExtra(AddUserActivity.EXTRA_LOGIN_ABLE, true));
        Button save = new Button(this);
        save.setText("确定");
        save.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra(AddUserActivity.EXTRA_LOGIN_ABLE, mLoginAble.isChecked());
            data.putExtra(AddUserActivity.EXTRA_PRIVILEGE, getIntent().getStringExtra(AddUserActivity.EXTRA_PRIVILEGE));
            setResult(RESULT_OK, data);
            finish();
        });
        root.addView(mLoginAble);
        root.addView(save);
        setContentView(root);
    }
}
