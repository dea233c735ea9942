/*
 * Shows a dialog from an inflated layout with a title, a message and up to two buttons, with both
 * buttons hidden until their params are supplied. The three-argument constructor applies the
 * cancel settings, stores the context and runs init, which finds the views and wires both buttons
 * to listeners that setCancelButtonParams and setConfirmButtonParams store later. The themeResId
 * constructor skips init, so its view fields stay unset. Clicks report index 0 for cancel and 1
 * for confirm.
 */
package com.huawei.hwmcommonui.ui.popup.dialog.hicar;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ShowInterceptDialog;
import com.mapp.hccommonui.R;

public class HiCarDialog extends ShowInterceptDialog {
    protected Context mContext;

    private TextView mTitle;

    private TextView mMessage;

    private Button cancelView;

    private Button confirmView;

    private ButtonParams.OnDialogButtonClick cancelListener;

    private ButtonParams.OnDialogButtonClick confirmListener;

    protected View mRootView;

    public HiCarDialog(@NonNull Context context) {
        // Builds a dialog that is not cancelable and has no cancel listener.
        this(context, false, null);
    }

    public HiCarDialog(@NonNull Context context, int themeResId) {
        // Does not run init, so mContext, mRootView and the view fields stay null.
        super(context, themeResId);
    }

    protected HiCarDialog(@NonNull Context context, boolean cancelable,
                          @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context);
        this.setCancelable(cancelable);
        this.setOnCancelListener(cancelListener);
        this.mContext = context;
        init();
    }

    private void init() {
        if (getWindow() != null) {
            // A transparent window background means the window draws nothing behind the inflated
            // layout.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        mRootView = getLayoutInflater().inflate(R.layout.hwmconf_comui_hicar_dialog_layout, null);
        this.setContentView(mRootView);
        mTitle = (TextView) mRootView.findViewById(R.id.hicar_dialog_title);
        mMessage = (TextView) mRootView.findViewById(R.id.hicar_dialog_message);
        cancelView = (Button) mRootView.findViewById(R.id.dialog_button_left);
        confirmView = (Button) mRootView.findViewById(R.id.dialog_button_right);
        // Both buttons start hidden; each becomes visible only when its params are set.
        cancelView.setVisibility(View.GONE);
        confirmView.setVisibility(View.GONE);
        // Listeners are read at click time, so params set after init still take effect; with no
        // listener a click does nothing and the dialog stays open.
        cancelView.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(HiCarDialog.this, cancelView, 0);
            }
        });

        confirmView.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(HiCarDialog.this, confirmView, 1);
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        // Null or empty titles are ignored, leaving the previous text and visibility unchanged.
        if (mTitle != null && !TextUtils.isEmpty(title)) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(title.toString());
        }
    }

    public void setMessage(String message) {
        if (this.mMessage != null && !TextUtils.isEmpty(message)) {
            this.mMessage.setText(message);
            this.mMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String toString() {
        // Returns the message text rather than a description of the object.
        return this.mMessage.getText().toString();
    }

    public String getTitle() {
        return mTitle.getText().toString();
    }

    public void setMessageColor(int colorResId) {
        this.mMessage.setTextColor(mContext.getResources().getColor(colorResId));
    }

    public void setMessageSize(int sizeSpId) {
        // The argument is used directly as a size in sp, not looked up as a resource: 16 gives
        // 16sp.
        this.mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) sizeSpId);
    }

    public void setMessagePosition(int gravity) {
        this.mMessage.setGravity(gravity);
    }

    public void setTitleColor(int colorResId) {
        this.mTitle.setTextColor(mContext.getResources().getColor(colorResId));
    }

    public void setTitleLayoutGravity(int gravity) {
        this.mTitle.setGravity(gravity);
    }

    public void setCancelButtonParams(ButtonParams params) {
        if (params == null) {
            return;
        }
        cancelView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(params.getText())) {
            cancelView.setText(params.getText());
        }
        // A text color of -1 keeps the button's current color; any other value is applied as a
        // color int, not a resource id.
        if (params.getTextColor() != -1) {
            cancelView.setTextColor(params.getTextColor());
        }
        // Replaces any earlier listener; a null listener leaves the button visible but doing
        // nothing on click.
        this.cancelListener = params.getListener();
    }

    public void setConfirmButtonParams(ButtonParams params) {
        if (params == null) {
            return;
        }
        confirmView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(params.getText())) {
            confirmView.setText(params.getText());
        }
        if (params.getTextColor() != -1) {
            confirmView.setTextColor(params.getTextColor());
        }
        this.confirmListener = params.getListener();
    }
}
