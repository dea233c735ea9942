/*
 * Shows a pending app upgrade, namely the version and change log read from preferences under
 * "newversionupgradeinfo", and downloads it on request. loadPreference fills the views from the
 * stored UpgradeVerDetail, while savePreference has nothing to write. The download button hands
 * FileDownloadUtils either the full package (mode 1) or, when a diff URL exists and the installed
 * package file is found, the diff package (mode 2).
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.protocol.baasappupgrade.UpgradeVerDetail;
import com.belrebex.qoffice.biz.setting.BasicSettingActivity;
import com.belrebex.qoffice.upgrade.FileDownloadUtils;
import com.belrebex.uban.R;

import java.io.File;

public class UpgradeActivity extends BasicSettingActivity {
    @BindView(R.id.tvNewVersion)
    TextView tvVersion;
    @BindView(R.id.tvUpgradeContent)
    TextView tvContent;

    /**
     * Stays null until loadPreference finds a stored bean; while it is null, downloadAndInstall
     * does nothing.
     */
    private UpgradeVerDetail upgradeInfo;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, UpgradeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upgrade_setting);
        ButterKnife.bind(this);
        initBack();
    }

    @Override
    protected void loadPreference() {
        upgradeInfo = (UpgradeVerDetail) SharePrefsManager.getInstance().getBean("newversionupgradeinfo",
                UpgradeVerDetail.class);
        if (upgradeInfo != null) {
            tvVersion.setText(upgradeInfo.getAppVersion());

            String content = upgradeInfo.getChangeLog();
            // Turns literal backslash-n pairs in the stored text into real line breaks, so "Fix
            // A\nFix B" shows on two lines.
            content = content.replace("\\n", "\n");
            tvContent.setText(content);
        }
    }

    @Override
    protected void savePreference() {
    }

    @OnClick(R.id.setting_upgrade_download)
    void downloadAndInstall() {
        if (upgradeInfo == null) {
            return;
        }

        ToastUtil.show(this, getString(R.string.start_download));

        // The full-package name ends in "_<version>.apk"; for example, version 2.0.1 gives
        // "..._2.0.1.apk".
        String filename = "com.belrebex.baasioc.zhenjiang_" + upgradeInfo.getAppVersion() + ".apk";
        String downloadUrl = upgradeInfo.getDownloadUrl();
        // The app name and version are joined with no separator.
        String title = getResources().getString(R.string.app_name) + upgradeInfo
                .getAppVersion();

        // full package download by default, diff package (mode 2) when the installed apk is available
        int downloadMode = 1;
        // getPackageResourcePath gives the path of the installed package file, and the diff branch
        // needs that file to exist.
        String path = this.getPackageResourcePath();
        // The diff route is taken only when all three hold: the path is non-empty, getDiffUrl is
        // non-empty and the file exists.
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(upgradeInfo.getDiffUrl()) && new
                File(path).exists()) {
            downloadUrl = upgradeInfo.getDiffUrl();
            // Unlike the full-package name, the diff file name carries no ".apk" suffix.
            filename = "com.belrebex.baasioc.zhenjiang_1.3.8_" + upgradeInfo.getAppVersion();
            downloadMode = 2;
        }

        FileDownloadUtils.downloadApk(this, downloadUrl, filename, title, downloadMode);

    }

    @Override
    protected void onDestroy() {
        // Nothing extra is released here beyond the superclass teardown.
        super.onDestroy();
    }
}
