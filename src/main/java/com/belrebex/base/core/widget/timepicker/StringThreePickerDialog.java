/*
 * Wraps StringThreePicker in a Dialog. The constructors only store the lists, the presets and the
 * listener. onCreate, which Android runs when the dialog is first shown, builds the picker in
 * independent or cascade mode, makes it fill the window, and routes confirm and cancel to dismiss.
 * Because the picker exists only after that point, setTitle and both setMainColor overloads must
 * be called after show().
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

public class StringThreePickerDialog extends Dialog {
    /**
     * Held by reference and handed to the picker in onCreate, whose constructor copies their
     * contents.
     */
    private List<String> mData1List;
    private List<String> mData2List;
    private List<String> mData3List;
    private List<CascadeVo> mCascadeVoList;
    private String mSelected1;
    private String mSelected2;
    private String mSelected3;
    /**
     * 1 selects the independent picker constructor in onCreate; the cascade dialog constructor
     * sets it to 2.
     */
    private int type = 1;

    private StringThreePicker mTimePicker;
    private OnSelectedListener mListener;

    public StringThreePickerDialog(Context context, List<CascadeVo> cascadeVoList, String selected1, String selected2, String selected3, OnSelectedListener listener) {
        super(context, R.style.share_dialog);
        mListener = listener;
        type = 2;
        mCascadeVoList = cascadeVoList;
        mSelected1 = selected1;
        mSelected2 = selected2;
        mSelected3 = selected3;
    }

    public StringThreePickerDialog(Context context, List<String> data1List, List<String> data2List, List<String> data3List, String selected1, String selected2, String selected3, OnSelectedListener listener) {
        super(context, R.style.share_dialog);
        mListener = listener;
        type = 1;
        mData1List = data1List;
        mData2List = data2List;
        mData3List = data3List;
        mSelected1 = selected1;
        mSelected2 = selected2;
        mSelected3 = selected3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keep the soft keyboard hidden when the dialog opens, and resize the window if the
        // keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        if (type == 1) {
            mTimePicker = new StringThreePicker(getContext(), mData1List, mData2List, mData3List, mSelected1, mSelected2, mSelected3);
        } else {
            mTimePicker = new StringThreePicker(getContext(), mCascadeVoList, mSelected1, mSelected2, mSelected3);
        }

        // Match parent on both axes so the picker fills the dialog's content area.
        mTimePicker.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(mTimePicker);

        mTimePicker.setConfirmListener((selected1, selected2, selected3) -> {
            // Dismiss first, then record the confirmed values and notify the caller. With a null
            // listener the dialog just closes.
            dismiss();
            mSelected1 = selected1;
            mSelected2 = selected2;
            mSelected3 = selected3;
            if (mListener != null) {
                mListener.onSelected(selected1, selected2, selected3);
            }
        });

        // Replaces the click listener the binding put on cancel_tv, so cancel closes the dialog
        // instead of only hiding the picker view.
        mTimePicker.findViewById(R.id.cancel_tv).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
            }
        });
    }

    public void setTitle(String title) {
        if (mTimePicker == null) {
            throw new RuntimeException("use this method after the method show()");
        }

        mTimePicker.setTitle(title);
    }

    public void show() {
        super.show();
        // Before the first show the picker is still null. On later shows this makes a picker that
        // was set GONE visible again.
        if (mTimePicker != null) {
            mTimePicker.setVisibility(View.VISIBLE);
        }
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
        // Null or empty strings are skipped. Color.parseColor accepts forms such as "#FF0000" and
        // throws on text it cannot read; that exception is caught, so the colors stay unchanged.
        if (!TextUtils.isEmpty(col)) {
            try {
                int color = Color.parseColor(col);
                mTimePicker.setMainColor(color);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Caller's callback. It receives the values the picker held at confirm time, any of which may
     * be null.
     */
    public interface OnSelectedListener {
        void onSelected(String selected1, String selected2, String selected3);
    }
}
