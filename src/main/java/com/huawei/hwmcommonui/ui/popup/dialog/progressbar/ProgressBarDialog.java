/*
 * Adds a vertical body to the base dialog's dialog_container holding a horizontal progress bar
 * with a maximum of 100, a line for files done over total, and a cancel button. The caller pushes
 * progress and the file count in through the setters. The cancel button does nothing until
 * setCancelButtonListener gives it a listener. cancelable and cancelListener go to the base
 * dialog.
 */
package com.huawei.hwmcommonui.ui.popup.dialog.progressbar;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialog;
import com.huawei.hwmcommonui.utils.DensityUtil;
import com.mapp.hccommonui.R;

/**
 * Download progress dialog: a horizontal bar (0-100), the count of files done ("2/5") and a cancel
 * button whose click goes to the given listener.
 */
public class ProgressBarDialog extends BaseDialog {
    private final ProgressBar progressBar;

    private final TextView fileNumberText;

    private final Button cancelButton;

    public ProgressBarDialog(Activity activity, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(activity, cancelable, cancelListener);
        LinearLayout container = findViewById(R.id.dialog_container);
        // 24dp becomes the body's side margins, and half of it the top and bottom margins.
        int margin = DensityUtil.dp2px(activity, 24.0f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin / 2, margin, margin / 2);
        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        // The horizontal style attribute makes this a bar that fills with setProgress; without it
        // the view is a spinner.
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        body.addView(progressBar);
        fileNumberText = new TextView(activity);
        body.addView(fileNumberText);
        cancelButton = new Button(activity);
        cancelButton.setText(R.string.hwmconf_cancel_text);
        body.addView(cancelButton);
        // Index 1 is right after the content, ahead of the button bar.
        container.addView(body, Math.min(1, container.getChildCount()), params);
    }

    public void setCancelButtonListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    public void setDownloadedFileNumber(int downloaded, int total) {
        // Example: downloaded 2 and total 5 show "2/5".
        fileNumberText.setText(downloaded + "/" + total);
    }

    /**
     * @param progress percent, 0 to 100
     */
    public void setProgress(int progress) {
        // ProgressBar clamps the value to its range, so 150 shows as 100 and -5 as 0.
        progressBar.setProgress(progress);
    }

    public int getProgress() {
        return progressBar.getProgress();
    }
}
