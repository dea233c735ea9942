/*
 * A Dialog that hosts a StringPicker as its whole content view and reports the confirmed string
 * through OnSelectedListener. The constructors only store the list, initial selection and
 * listener. The picker itself is built in onCreate, which Android runs the first time the dialog
 * is shown, so every setter that reaches the picker throws a RuntimeException if called before
 * show(). Confirm dismisses the dialog and then notifies the listener, and the cancel button is
 * rewired to dismiss the dialog instead of only hiding the picker.
 */
package com.belrebex.base.core.widget.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.R;

import java.util.List;

public class StringPickerDialog extends Dialog {
    /**
     * This stays null until onCreate runs; each setter checks it to enforce the call-after-show
     * rule.
     */
    private StringPicker mTimePicker;

    private OnSelectedListener mListener;

    private List<String> mDataList;

    /**
     * Holds the initial selection applied in onCreate, and is overwritten with each confirmed
     * value.
     */
    private String mSelected;


    public StringPickerDialog(@NonNull Context context, OnSelectedListener onSelectedListener) {
        super(context, R.style.share_dialog);
        mListener = onSelectedListener;
    }

    public StringPickerDialog(@NonNull Context context, List<String> list, OnSelectedListener onSelectedListener) {
        super(context, R.style.share_dialog);
        mListener = onSelectedListener;
        mDataList = list;
    }

    public StringPickerDialog(@NonNull Context context, List<String> list, String selected,
            OnSelectedListener onSelectedListener) {
        super(context, R.style.share_dialog);
        mListener = onSelectedListener;
        mDataList = list;
        mSelected = selected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden and lets the window resize if it does appear.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mTimePicker = new StringPicker(getContext(), mDataList);
        // An empty or null mSelected is skipped, so the wheel keeps its own default selection.
        if (!TextUtils.isEmpty(mSelected)) {
            mTimePicker.setSelected(mSelected);
        }
        // Filling the parent makes the picker take the whole dialog window set by the share_dialog
        // style.
        mTimePicker.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(mTimePicker);
        mTimePicker.setConfirmListener(new StringPicker.OnConfirmListener() {
            @Override
            public void onConfirm(String selected) {
                // The dialog is closed before the listener is called, and the value is also kept
                // in mSelected.
                StringPickerDialog.this.dismiss();
                mSelected = selected;
                if (mListener != null) {
                    mListener.onSelected(mSelected);
                }
            }
        });

        // This replaces the click listener that the picker's binding put on cancel_tv, so cancel
        // closes the dialog rather than only setting the picker GONE.
        mTimePicker.findViewById(R.id.cancel_tv).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                StringPickerDialog.this.dismiss();
            }
        });
    }

    public void setData(List<String> list) {
        if (mTimePicker != null) {
            mTimePicker.setData(list);
        } else {
            throw new RuntimeException("use this method after the method show()");
        }
    }

    public void setData(String[] titles) {
        if (mTimePicker != null) {
            mTimePicker.setData(titles);
        } else {
            throw new RuntimeException("use this method after the method show()");
        }
    }

    public void setSelected(String selected) {
        if (mTimePicker != null) {
            mTimePicker.setSelected(selected);
        } else {
            throw new RuntimeException("use this method after the method show()");
        }
    }

    public void setTitle(String titleName) {
        if (mTimePicker != null) {
            mTimePicker.setTitle(titleName);
        } else {
            throw new RuntimeException("use this method after the method show()");
        }
    }

    /**
     * 设置选择项的文字大小的比率
     * 例如,15x1.2=18
     */
    public void setSelectedTextSizeFactor(float textSizeFactor) {
        if (mTimePicker != null) {
            mTimePicker.setSelectedTextSizeFactor(textSizeFactor);
        } else {
            throw new RuntimeException("use this method after the method show()");
        }
    }

    public void setUnSelectedTextSizeFactor(float textSizeFactor) {
        if (mTimePicker != null) {
            mTimePicker.setUnSelectedTextSizeFactor(textSizeFactor);
        } else {
            throw new RuntimeException("use this method after the method show()");
        }
    }

    /**
     * Accepts any string Color.parseColor understands, such as "#FF0000". An empty string is
     * ignored, and a string it rejects is swallowed, leaving the colours unchanged. A call before
     * show() still throws.
     */
    public void setMainColor(String mainColor) {
        if (mTimePicker != null) {
            if (!TextUtils.isEmpty(mainColor)) {
                try {
                    int color = Color.parseColor(mainColor);
                    mTimePicker.setMainColor(color);
                } catch (Exception e) {
                }
            }
        } else {
            throw new RuntimeException("use this method after the method show()");
        }
    }

    /**
     * This variant takes an already resolved colour int and applies it without parsing.
     */
    public void setMainColor(@ColorInt int mainColor) {
        if (mTimePicker != null) {
            mTimePicker.setMainColor(mainColor);
        } else {
            throw new RuntimeException("use this method after the method show()");
        }
    }

    /**
     * Restores visibility in case the picker was set GONE. On the first show the picker is created
     * inside super.show(), so it is already non-null by this check.
     */
    @Override
    public void show() {
        super.show();
        if (mTimePicker != null) {
            mTimePicker.setVisibility(View.VISIBLE);
        }
    }

    public interface OnSelectedListener {
        void onSelected(String selected);
    }


}
