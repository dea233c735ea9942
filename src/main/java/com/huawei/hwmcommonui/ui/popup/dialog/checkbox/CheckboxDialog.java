/*
 * Extends the shared base dialog by inserting one checkbox into its dialog_container layout. The
 * checkbox starts in the given checked state and has 24dp side margins and 16dp below it. Callers
 * read its state back with isChecked and style it through the two setters, which pass straight to
 * the checkbox.
 */
package com.huawei.hwmcommonui.ui.popup.dialog.checkbox;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialog;
import com.huawei.hwmcommonui.utils.DensityUtil;
import com.mapp.hccommonui.R;

/**
 * Base dialog with a checkbox between the message and the buttons.
 */
public class CheckboxDialog extends BaseDialog {
    private final CheckBox checkBox;

    public CheckboxDialog(Context context, boolean checked) {
        super(context);
        checkBox = new CheckBox(context);
        checkBox.setChecked(checked);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(DensityUtil.dp2px(24.0f), 0, DensityUtil.dp2px(24.0f), DensityUtil.dp2px(16.0f));
        // Math.min keeps the insert index legal: an empty container takes the checkbox at position
        // 0, and any other container takes it at 1.
        LinearLayout container = findViewById(R.id.dialog_container);
        // Index 1 is right after the content, ahead of the button bar.
        container.addView(checkBox, Math.min(1, container.getChildCount()), params);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void setCheckboxText(String text) {
        checkBox.setText(text);
    }

    public void setCheckboxTextColor(int color) {
        checkBox.setTextColor(color);
    }
}
