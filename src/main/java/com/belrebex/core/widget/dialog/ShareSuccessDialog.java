/*
 * Shows a non-cancelable dialog with two text buttons, one labelled with the app name and one with
 * the name passed in, and reports which was tapped. The constructor stores the listener and name,
 * onCreate builds the views through initView, and onClick dismisses the dialog before forwarding
 * the choice to the listener.
 */
package com.belrebex.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belrebex.hwm.R;

public class ShareSuccessDialog extends Dialog implements View.OnClickListener {
    private TextView mStayView;
    private TextView mBackView;
    /**
     * May be null; onClick then only dismisses, without notifying anyone.
     */
    private OnSuccessListener mListener;
    private String mName;

    public ShareSuccessDialog(Context context, OnSuccessListener listener, String name) {
        super(context, R.style.share_dialog);
        mListener = listener;
        mName = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initView();
        // Back presses and outside taps no longer close it, so the two buttons are the only way
        // out and each reports a choice.
        setCancelable(false);
    }

    protected void initView() {
        setContentView(R.layout.dialog_share_success);
        mStayView = (TextView) findViewById(R.id.dialog_stay);
        mStayView.setOnClickListener(this);
        // share_stay is formatted with the app name as its argument; share_back below is formatted
        // with mName the same way.
        mStayView.setText(getContext().getString(R.string.share_stay, getContext().getString(R.string.app_name)));
        mBackView = (TextView) findViewById(R.id.dialog_back);
        mBackView.setOnClickListener(this);
        mBackView.setText(getContext().getString(R.string.share_back, mName));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_stay:
                // Dismissal comes before the callback, so a listener that opens another screen or
                // dialog finds this one already closed.
                dismiss();
                if (mListener != null) {
                    mListener.onStay();
                }
                break;
            case R.id.dialog_back:
                dismiss();
                if (mListener != null) {
                    mListener.onBack();
                }
                break;
        }
    }

    public interface OnSuccessListener {
        void onStay();

        void onBack();
    }
}
