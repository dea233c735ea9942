/*
 * Settings hub whose rows each open a sub-screen: account security, the caller card switch,
 * feedback and about. The logout row ends the session, tells the rest of the app and closes the
 * hub.
 */
package com.belrebex.qoffice.biz.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.setting.activity.AboutActivity;
import com.belrebex.qoffice.biz.setting.activity.FeedbackActivity;
import com.belrebex.qoffice.biz.setting.activity.SafeSettingActivity;
import com.belrebex.qoffice.biz.setting.activity.SettingCallActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.router.model.EventLogout;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

/**
 * The settings of the app: account security, the caller card, feedback, about, and logging out.
 */
public class SettingActivity extends SwipeBackActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        // Each row only starts its screen; nothing comes back to this activity.
        findViewById(R.id.setting_safe).setOnClickListener(v -> SafeSettingActivity.start(this));
        findViewById(R.id.setting_call).setOnClickListener(v -> SettingCallActivity.startActivity(this));
        findViewById(R.id.setting_feedback).setOnClickListener(v -> FeedbackActivity.startActivity(this));
        findViewById(R.id.setting_about).setOnClickListener(v -> AboutActivity.startActivity(this));
        findViewById(R.id.setting_logout).setOnClickListener(v -> {
            // The account is logged out before EventLogout is posted on the default EventBus,
            // where any registered subscriber receives it; the screen then finishes.
            AccountManager.getInstance().logout(true);
            EventBus.getDefault().post(new EventLogout());
            finish();
        });
    }
}
