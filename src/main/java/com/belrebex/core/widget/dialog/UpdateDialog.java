/*
 * Offers an app upgrade, shows its change log, and downloads or installs the package from within
 * the dialog. Tapping the upgrade button either installs a package that checkInstallSuccess found,
 * or starts downloadApk after making this dialog the static callback of FileDownloadUtils and
 * turning its notification flag off. The ApiCallback methods then update the progress, dismiss the
 * dialog or reset the button. The static callback and flag are shared state, restored on dismiss,
 * on failure and when a package is found, and any other dialog that registers replaces this one as
 * the callback.
 */
package com.belrebex.core.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.BackgroundDrawableUtils;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.protocol.baasappupgrade.UpgradeVerDetail;
import com.belrebex.qoffice.upgrade.FileDownloadUtils;

import java.io.File;

public class UpdateDialog extends Dialog implements ApiCallback {
    private TextView progressText;
    private Button upgredeBtn;
    private View progressLayout;
    private ProgressBar progressBar;
    private boolean apkIsExist;
    private String pathStr;
    private UpgradeVerDetail mUpgradeVerDetail;
    private AppBaseActivity mContext;
    /**
     * Consumes the first back key event so the dialog stays open; repeated events return false. It
     * is installed only when the update mode is 3.
     */
    private DialogInterface.OnKeyListener keyListener = (dialogInterface, keyCode, keyEvent) -> {
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
            return true;
        } else {
            return false;
        }
    };

    public UpdateDialog(AppBaseActivity context, UpgradeVerDetail upgradeVerDetail) {
        super(context, R.style.share_dialog);
        mUpgradeVerDetail = upgradeVerDetail;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upgrade_dialog);

        progressLayout = findViewById(R.id.progress_layout);
        progressText = (TextView) findViewById(R.id.progress_text);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        TextView messageView = (TextView) findViewById(R.id.upgrade_message);
        if (!TextUtils.isEmpty(mUpgradeVerDetail.getChangeLog())) {
            // Turns each literal backslash-n pair in the change log into a line break, so
            // "Fixes\nSpeed" written with a backslash and an n shows on two lines.
            messageView.setText(mUpgradeVerDetail.getChangeLog().replace("\\n", "\n"));
        }
        GradientDrawable bgDrawable = BackgroundDrawableUtils.getDrawable(getContext(),
                0, 0, 4, 4, com.belrebex.push.R.color
                        .c_white, -1, -1);
        findViewById(R.id.bg_layout).setBackgroundDrawable(bgDrawable);

        // In update mode 3 the close button is hidden and the dialog is non-cancelable, so it
        // cannot be left; in any other mode the close button dismisses it.
        if (mUpgradeVerDetail.getUpdateMode() == 3) {
            findViewById(R.id.close).setVisibility(View.GONE);
            setOnKeyListener(keyListener);
            setCancelable(false);
        } else {
            findViewById(R.id.close).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    dismiss();
                }
            });
        }

        upgredeBtn = (Button) findViewById(R.id.upgrade_btn);
        upgredeBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Installs straight away only when checkInstallSuccess has found the package and
                // recorded its path; otherwise a download starts.
                if (apkIsExist && !TextUtils.isEmpty(pathStr)) {
                    AppCommonUtils.startInstallApk(mContext, new File(pathStr));
                } else {
                    FileDownloadUtils.isNotify = false;
                    // The callback is set before the download starts so that early progress
                    // reports reach this dialog.
                    FileDownloadUtils.callback = UpdateDialog.this;
                    downloadApk();
                    upgredeBtn.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Restores notifications and drops the static callback on every dismissal, so later
        // download events no longer reach this dialog.
        setOnDismissListener(dialogInterface -> {
            FileDownloadUtils.isNotify = true;
            FileDownloadUtils.callback = null;
        });
    }

    /**
     * Builds the file name, URL and label for the download and hands them to FileDownloadUtils,
     * with type 1 for the full package or 2 for a patch.
     */
    public void downloadApk() {
        String name = "com.belrebex.baasioc.zhenjiang_" + mUpgradeVerDetail.getAppVersion() + ".apk";
        String url = mUpgradeVerDetail.getDownloadUrl();
        String msg = mContext.getResources().getString(R.string.app_name) + mUpgradeVerDetail.getAppVersion();
        boolean isWhole = true;

        // A patch is chosen only when the installed package file exists and a diff URL is given;
        // otherwise the full URL and the .apk name are kept, so version 2.0 with no diff URL
        // downloads "com.belrebex.baasioc.zhenjiang_2.0.apk".
        if (!TextUtils.isEmpty(mContext.getPackageResourcePath())) {
            File f = new File(mContext.getPackageResourcePath());
            if (f.exists()) {
                if (!TextUtils.isEmpty(mUpgradeVerDetail.getDiffUrl())) {
                    isWhole = false;
                    url = mUpgradeVerDetail.getDiffUrl();
                    name = "com.belrebex.baasioc.zhenjiang_1.3.8_" + mUpgradeVerDetail.getAppVersion();
                }
            }
        }
        // 1: full apk, 2: diff patch
        int type = isWhole ? 1
                : 2;

        FileDownloadUtils.downloadApk(mContext, url, name,
                msg, type);
    }

    @Override
    public void onDataReceived(Object data) {
        // Shows 100% and dismisses only while the activity is alive and the dialog is showing, and
        // never in mode 3, where the dialog stays up.
        if (mContext != null && !mContext.isFinished() && isShowing() &&
                mUpgradeVerDetail.getUpdateMode() != 3) {
            progressText.setText("100%");
            dismiss();
        }
    }

    @Override
    public void onProgress(Object data, int progress) {
        if (mContext != null && !mContext.isFinished() && isShowing()) {
            progressText.setText(progress + "%");
            progressBar.setProgress(progress);
        }
    }

    @Override
    public void onException(int errCode, String errMsg) {
        if (mContext != null && !mContext.isFinished() && isShowing()) {
            if (mUpgradeVerDetail.getUpdateMode() != 3) {
                dismiss();
            }
        }
        // These resets run even when the dialog stays open, so in mode 3 the button comes back
        // with the download text and a tap starts the download again.
        upgredeBtn.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        FileDownloadUtils.isNotify = true;
        FileDownloadUtils.callback = null;
        upgredeBtn.setText(R.string.download_now);
    }

    /**
     * Looks only for the full package name in the public Downloads directory; when it exists,
     * records the path so the next tap installs, shows the button with the install text and
     * releases the static callback.
     */
    public void checkInstallSuccess() {
        String name = "com.belrebex.baasioc.zhenjiang_" + mUpgradeVerDetail.getAppVersion() + ".apk";
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + name;
        File f = new File(path);
        if (f.exists()) {
            pathStr = path;
            apkIsExist = true;
            upgredeBtn.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
            FileDownloadUtils.isNotify = true;
            FileDownloadUtils.callback = null;
            upgredeBtn.setText(R.string.install_now);
        }
    }
}
