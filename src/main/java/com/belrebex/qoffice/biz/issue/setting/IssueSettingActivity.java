/*
 * Acts as a menu of issue settings in which each of four rows opens another screen. Two rows open
 * the parameter list in type or urgency mode, and two open IssueAdminActivity with the ints 1 and
 * 2.
 */
package com.belrebex.qoffice.biz.issue.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.uban.R;

public class IssueSettingActivity extends AppBaseActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, IssueSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_issue_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBack();
    }


    @OnClick({R.id.ll_type, R.id.ll_urgency, R.id.ll_admin, R.id.ll_approver})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; any id other than the four listed matches no case
        // and does nothing.
        switch (view.getId()) {
            case R.id.ll_type:
                IssueParamSettingActivity.startActivity(this, IssueParamSettingActivity.TYPE_TYPE);
                break;
            case R.id.ll_urgency:
                IssueParamSettingActivity.startActivity(this, IssueParamSettingActivity.TYPE_URGENCY);
                break;
            case R.id.ll_admin:
                IssueAdminActivity.startActivity(this, 1);
                break;
            case R.id.ll_approver:
                IssueAdminActivity.startActivity(this, 2);
                break;
        }
    }
}
