/*
 * Wraps StringTwoPicker in a Dialog. The constructors store the lists or the cascade tree, the
 * presets and the listener. onCreate, which runs when the dialog is first shown, builds the picker
 * for the stored type, lets it fill the window, and routes confirm and cancel to dismiss. The
 * picker exists only after show(), so setTitle and both setMainColor overloads throw if called
 * earlier.
 */
package com.belrebex.base.core.widget.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.R;
import com.belrebex.base.core.widget.timepicker.model.CascadeVo;

import java.util.List;

public class StringTwoPickerDialog extends Dialog {
    /**
     * Stored by reference until onCreate passes them to the picker, whose constructor copies their
     * contents.
     */
    private List<String> mData1List;
    private List<String> mData2List;
    private List<CascadeVo> mCascadeVoList;
    private String mSelected1;
    private String mSelected2;
    /**
     * Starts as TYPE_INDEPENDENT; the cascade constructor switches it to TYPE_CASCADE.
     */
    private int type = StringTwoPicker.TYPE_INDEPENDENT;

    private StringTwoPicker mTimePicker;
    private OnSelectedListener mListener;

    public StringTwoPickerDialog(Context context, List<CascadeVo> cascadeVoList, String selected1, String selected2, OnSelectedListener listener) {
        super(context, R.style.share_dialog);
        mListener = listener;
        type = StringTwoPicker.TYPE_CASCADE;
        mCascadeVoList = cascadeVoList;
        mSelected1 = selected1;
        mSelected2 = selected2;
    }

    public StringTwoPickerDialog(Context context, List<String> data1List, List<String> data2List, String selected1, String selected2, OnSelectedListener listener) {
        super(context, R.style.share_dialog);
        mListener = listener;
        type = StringTwoPicker.TYPE_INDEPENDENT;
        mData1List = data1List;
        mData2List = data2List;
        mSelected1 = selected1;
        mSelected2 = selected2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keep the soft keyboard hidden when the dialog opens, and resize the window if the
        // keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The stored type decides which picker constructor receives the stored data and presets.
        if (type == StringTwoPicker.TYPE_INDEPENDENT) {
            mTimePicker = new StringTwoPicker(getContext(), mData1List, mData2List, mSelected1, mSelected2);
        } else {
            mTimePicker = new StringTwoPicker(getContext(), mCascadeVoList, mSelected1, mSelected2);
        }

        // Match parent on both axes so the picker fills the dialog's content area.
        mTimePicker.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(mTimePicker);

        mTimePicker.setConfirmListener((selected1, selected2) -> {
            // Dismiss first, then keep the confirmed values and notify the caller. With a null
            // listener the dialog just closes.
            dismiss();
            mSelected1 = selected1;
            mSelected2 = selected2;
            if (mListener != null) {
                mListener.onSelected(selected1, selected2);
            }
        });

        // Overrides the cancel listener set by the binding, so cancel dismisses the dialog rather
        // than only hiding the picker.
        mTimePicker.findViewById(R.id.cancel_tv).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
            }
        });
    }

    public void setTitle(String title) {
        // The picker is built in onCreate, so it is still null before the first show().
        if (mTimePicker == null) {
            throw new RuntimeException("use this method after the method show()");
        }

        mTimePicker.setTitle(title);
    }

    public void setMainColor(@ColorInt int color) {
        if (mTimePicker == null) {
            throw new RuntimeException("use this method after the method show()");
        }

        mTimePicker.setMainColor(color);
    }

    public void setMainColor(String col) {
        if (mTimePicker == null) {
            throw new RuntimeException("use this method after the method show()");
        }

        // Null or empty input is skipped. Unreadable color text makes Color.parseColor throw; the
        // exception is swallowed, so the colors stay unchanged. For example, "#00FF00" is applied.
        if (!TextUtils.isEmpty(col)) {
            try {
                int color = Color.parseColor(col);
                mTimePicker.setMainColor(color);
            } catch (Exception ignored) {

            }
        }
    }

    public void show() {
        super.show();
        // Null before the first show. Afterwards this makes a picker that was set GONE visible
        // again.
        if (mTimePicker != null) {
            mTimePicker.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Caller's callback with the two picks held at confirm time; either may be null.
     */
    public interface OnSelectedListener {
        void onSelected(String selected1, String selected2);
    }
}
