/*
 * Shows a bottom-anchored dialog with a PickerView over a list of strings, and reports the chosen
 * string and its index through Callback when confirm is tapped. The constructor builds the dialog
 * and loads the list only when context and callback are non-null; otherwise show and setCancelable
 * do nothing. While the dialog is open, onSelect tracks the picker's position and onClick reports
 * and dismisses.
 */
package com.huawei.hwmcommonui.ui.popup.picker.singledatapicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.picker.timepicker.PickerView;
import com.mapp.hccommonui.R;

import java.util.List;

public class SingleDataPickerDialog implements View.OnClickListener, PickerView.OnSelectListener {
    private TextView confirmTv;

    private TextView titleTv;
    private Context mContext;
    private Dialog mPickerDialog;
    private Callback mCallback;
    /**
     * Stays false when the constructor returns early; canShow checks it.
     */
    private boolean mCanDialogShow;
    private PickerView mCommonPicker;
    private List<String> mDataList;
    /**
     * Starts at selectedIndex and follows the picker; on confirm it indexes mDataList, so it must
     * lie within the list.
     */
    private int mCurrentIndex;

    public SingleDataPickerDialog(Context context, List<String> list, int selectedIndex, Callback callback) {
        if (context == null || callback == null) {
            mCanDialogShow = false;
            return;
        }
        mDataList = list;
        mCurrentIndex = selectedIndex;
        mContext = context;
        mCallback = callback;
        initView();
        initData();
        mCanDialogShow = true;
    }

    private void initView() {
        mPickerDialog = new Dialog(mContext, R.style.hwmconf_data_picker);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPickerDialog.setContentView(R.layout.hwmconf_comui_picker_single);
        Window window = mPickerDialog.getWindow();
        if (window != null) {
            // Spans the full width, takes the content's height and sits at the screen bottom.
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.gravity = Gravity.BOTTOM;
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attrs);
        }
        titleTv = mPickerDialog.findViewById(R.id.tv_title);
        // Tapping the title also dismisses the dialog, because onClick dismisses for every view
        // but reports only for confirm.
        titleTv.setOnClickListener(this);
        confirmTv = mPickerDialog.findViewById(R.id.tv_confirm);
        confirmTv.setOnClickListener(this);
        mCommonPicker = mPickerDialog.findViewById(R.id.common_picker);
        mCommonPicker.setOnSelectListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm && mCallback != null) {
            // For example, with the picker on position 2 this reports mDataList.get(2) and 2.
            mCallback.onSelected(mDataList.get(mCurrentIndex), mCurrentIndex);
        }

        if (mPickerDialog != null && mPickerDialog.isShowing()) {
            mPickerDialog.dismiss();
        }
    }

    @Override
    public void onSelect(View view, String text, int position) {
        mCurrentIndex = position;
    }

    /**
     * Must run after initView, which creates mCommonPicker.
     */
    private void initData() {
        mCommonPicker.setDataList(mDataList);
        mCommonPicker.setSelected(mCurrentIndex, null);
    }

    public void show() {
        if (!canShow()) {
            return;
        }
        mPickerDialog.show();
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    private boolean canShow() {
        return mCanDialogShow && mPickerDialog != null;
    }

    public void setCancelable(boolean isCancelable) {
        if (!canShow()) {
            return;
        }
        mPickerDialog.setCancelable(isCancelable);
    }

    public interface Callback {
        void onSelected(String text, int position);
    }

    public void destroy() {
        // The null check makes a second destroy call do nothing, since the first one clears
        // mPickerDialog.
        if (mPickerDialog != null) {
            mPickerDialog.dismiss();
            mPickerDialog = null;
            mCommonPicker.onDestroy();
        }
    }
}
