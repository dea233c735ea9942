/*
 * Account security screen whose rows open the login password, gesture password and fingerprint
 * settings. The gesture row chooses its screen from a stored flag.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.setting.handlock.LockActivity;
import com.belrebex.qoffice.biz.setting.handlock.LockSetupActivity;
import com.belrebex.uban.R;

/**
 * Account security: the login password, the gesture password (set, or changed after checking the
 * old one) and fingerprint unlock.
 */
public class SafeSettingActivity extends SwipeBackActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SafeSettingActivity.class));
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_safe_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        // The password and fingerprint rows open their screens with no check here.
        findViewById(R.id.setting_password).setOnClickListener(v -> SettingPswActivity.startActivity(this));
        findViewById(R.id.setting_gesture).setOnClickListener(v -> {
            // With the "HasGesture" preference set, LockActivity is opened; without it,
            // LockSetupActivity is opened. Both receive FROM_WHERE_CHANGE.
            if (SharePrefsManager.getInstance().getBoolean("HasGesture")) {
                LockActivity.startActivity(this, LockActivity.FROM_WHERE_CHANGE);
            } else {
                LockSetupActivity.startActivity(this, LockActivity.FROM_WHERE_CHANGE);
            }
        });
        findViewById(R.id.setting_fingerprint).setOnClickListener(v -> FingerprintLoginSettingActivity.startActivity(this));
    }
}
