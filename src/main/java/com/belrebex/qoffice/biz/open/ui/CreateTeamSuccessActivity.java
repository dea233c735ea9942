/*
 * Shows a tip after a team is created and offers two ways on, each of which closes this screen:
 * the admin screen for the org, or the authorization web page. orgId and orgName come from the
 * "orgId" and "orgName" intent extras that startActivity sets. The tip text is formatted with a
 * fixed address.
 */
package com.belrebex.qoffice.biz.open.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.biz.admin.ui.AdminMainActivity;
import com.belrebex.uban.R;

public class CreateTeamSuccessActivity extends SwipeBackActivity {
    private long orgId;
    private String orgName;

    @BindView(R.id.create_success_text)
    TextView text;

    public static void startActivity(Context context, long orgId, String orgName) {
        Intent intent = new Intent(context, CreateTeamSuccessActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("orgName", orgName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_create_team_success);
        ButterKnife.bind(this);
        initBack();
        // Falls back to 0 when the extra is absent.
        orgId = getIntent().getLongExtra("orgId", 0);
        orgName = getIntent().getStringExtra("orgName");

        text.setText(getString(com.belrebex.hwm.R.string.create_success_tips_1,"https://teamadmin.example/"));
    }

    @OnClick(R.id.btn_manage)
    void goManage() {
        AdminMainActivity.startActivity(this, orgId, orgName);
        finish();
        // finish() only schedules closing, so the event below still runs.
        DataClick.onEvent(EventConstant.creatpage_mobilemanagementbutton_click);
    }

    @OnClick(R.id.btn_auth)
    void goAuth() {
        // Uri.encode percent-escapes the org name, so spaces or '&' in it stay inside the orgName
        // query value.
        String url = "https://teamadmin.example/htmls/authorize/index.html?isAdmin=1&orgName=" + Uri.encode(orgName);
        CommonWebViewActivity.startActivity(this, url, orgId);
        finish();
    }
}
