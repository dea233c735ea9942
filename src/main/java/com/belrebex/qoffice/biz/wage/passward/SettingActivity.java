/*
 * Settings screen for the salary password: the reset row opens InputPasswardActivity with mode 4
 * and TYPE_RESETPWD, the forget row opens ForgetPasswordActivity, and back finishes. Each tap on
 * reset or forget first logs a DataClick event. When a child returns for request code 1001,
 * success shows a toast, reveals the other-settings block and sets this screen's own result to OK
 * for its caller; a cancel closes this screen.
 */
package com.belrebex.qoffice.biz.wage.passward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.uban.R;

public class SettingActivity extends SwipeBackActivity {
    public static final int TYPE_RESETPWD = 1003;

    @BindView(R.id.re_set_password)
    RelativeLayout reSetPassword;
    @BindView(R.id.forget_password)
    RelativeLayout forgetPassword;
    @BindView(R.id.other_setting)
    LinearLayout       otherSetting;


    /**
     * Starts with request code 1000 so the caller's onActivityResult receives whatever setResult
     * this screen later sets.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivityForResult(intent, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wage_setting);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.re_set_password, R.id.forget_password, R.id.other_setting})
    @Override
    public void onClick(View view) {
        // Views are told apart by id; other_setting is bound to this method but reaches default,
        // where nothing happens.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.re_set_password:
                DataClick.onEvent(EventConstant.salary_reset_secrect_click);
                InputPasswardActivity.start(this, 4, "", TYPE_RESETPWD);
                break;
            case R.id.forget_password:
                DataClick.onEvent(EventConstant.salary_forget_secrect_click);
                ForgetPasswordActivity.start(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results under any other request code get only the base handling.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                ToastUtil.show(this, R.string.wage_set_pwd_success);
                otherSetting.setVisibility(View.VISIBLE);
                setResult(RESULT_OK);
            } else if (resultCode == RESULT_CANCELED) {
                finish();
            }
        }
    }
}
