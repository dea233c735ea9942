/*
 * Shows a single-choice wheel picker of strings and reports the picked string to a listener when
 * the user confirms. The constructor copies the list into mList. onCreate calls initView, which
 * inflates the layout, shows or hides the title and hands mList to the PickerView; the picker's
 * select callback keeps mSelectedContent current. setTitle takes effect only if called before the
 * dialog is created, while setSelected and setMainColor work on views that exist only after
 * initView. OnStrSelected lets callers implement a differently named method through a default
 * onConfirm.
 */
package com.belrebex.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belrebex.base.core.widget.timepicker.PickerView;
import com.belrebex.hwm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单selector对话框
 */
public class PickerDialog extends Dialog implements View.OnClickListener {

    private onConfirmListener mListener;
    private PickerView mPickView;
    protected View mPopupBg;
    protected TextView mCancelBtn;
    protected TextView mConfirmBtn;
    protected TextView mTitleView;
    private String mTitle;
    private String mSelectedContent;
    /**
     * The dialog's own copy, so later changes to the caller's list do not reach the picker; a null
     * or empty list leaves it empty.
     */
    private List<String> mList = new ArrayList<>();

    public PickerDialog(Context context, List<String> list, onConfirmListener listener) {
        super(context, R.style.share_dialog);
        mListener = listener;
        if (list != null && !list.isEmpty()) {
            mList.addAll(list);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initView();
    }

    /**
     * Empty or null titles are ignored, keeping any earlier title.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTitle = title;
        }
    }

    /**
     * Does nothing until onCreate has built the picker.
     */
    public void setSelected(String item) {
        if (mPickView != null) {
            mPickView.setSelected(item);
        }
    }

    public void setConfirmListener(onConfirmListener listener) {
        mListener = listener;
    }

    protected void initView() {
        setContentView(R.layout.picker);
        mPopupBg = findViewById(R.id.dialog_bg);
        mPopupBg.setOnClickListener(this);
        mCancelBtn = (TextView) findViewById(R.id.dialog_cancel);
        mCancelBtn.setOnClickListener(this);
        mConfirmBtn = (TextView) findViewById(R.id.dialog_confirm);
        mConfirmBtn.setOnClickListener(this);
        mTitleView = (TextView) findViewById(R.id.dialog_title);
        if (TextUtils.isEmpty(mTitle)) {
            mTitleView.setVisibility(View.GONE);
        } else {
            mTitleView.setText(mTitle);
        }
        mPickView = (PickerView) findViewById(R.id.picker_view);
        // mSelectedContent changes only through this callback, and confirm reads it.
        mPickView.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(PickerView view, int position, String content) {
                mSelectedContent = content;
            }
        });
        mPickView.setDataAndSelect(mList);
    }

    public void setMainColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            try {
                // Color.parseColor throws on text it cannot parse; the catch then leaves all
                // colors as they were.
                int colorInt = Color.parseColor(color);
                mTitleView.setTextColor(colorInt);
                mPickView.setLineColor(colorInt);
                mConfirmBtn.setTextColor(colorInt);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onClick(View v) {
        // The background and cancel views only dismiss. Confirm dismisses first, then calls the
        // listener, and skips the call when no selection has been recorded.
        switch (v.getId()) {
            case R.id.dialog_bg:
                dismiss();
                break;
            case R.id.dialog_cancel:
                dismiss();
                break;
            case R.id.dialog_confirm:
                dismiss();
                if (mListener != null && !TextUtils.isEmpty(mSelectedContent)) {
                    mListener.onConfirm(mSelectedContent);
                }
                break;

        }
    }

    /**
     * Its default onConfirm forwards to OnStrSelected, so an implementer writes only that one
     * method.
     */
    public interface OnStrSelected extends onConfirmListener {
        void OnStrSelected(String selectedString);
        default void onConfirm(String selectedContent) { OnStrSelected(selectedContent); }
    }

    public interface onConfirmListener {

        void onConfirm(String selectedContent);
    }
}
