/*
 * About screen that shows a version label and links to three other screens: the function
 * introduction, the full privacy policy and the upgrade page.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.login.PrivacyFullActivity;
import com.belrebex.uban.R;

/**
 * About the app: its version, what is new, the privacy policy and the version upgrade.
 */
public class AboutActivity extends SwipeBackActivity {

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        TextView versionTv = findViewById(R.id.tv_version);
        // The label text is a fixed string set here, not read from the installed package.
        versionTv.setText("1.3.8");
        // Each row starts its screen with this activity as the context and expects no result.
        findViewById(R.id.about_introduction).setOnClickListener(v -> FunctionIntroductionActivity.startActivity(this));
        findViewById(R.id.about_privacy).setOnClickListener(v -> PrivacyFullActivity.startActivity(this));
        findViewById(R.id.about_upgrade).setOnClickListener(v -> UpgradeActivity.startActivity(this));
    }
}
