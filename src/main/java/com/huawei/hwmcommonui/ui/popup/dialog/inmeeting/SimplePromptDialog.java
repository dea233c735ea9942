/*
 * Shows a small non-modal prompt near the top of the screen, with a close icon and a message built
 * from three numeric limits read from the usage config. Construction loads those limits, sets the
 * content layout on the window, formats the text, and places the window for the current
 * orientation through updateParamInfo. When a DialogParamListener is given, it is told the
 * dialog's measured height on focus change, height zero on dismissal, and the open or closed state
 * from showDialog and dismissDialog. The listener constructor chains to the protected one, so init
 * runs before the listener is assigned.
 */
package com.huawei.hwmcommonui.ui.popup.dialog.inmeeting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmbiz.setting.api.impl.UsgConfigImpl;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ShowInterceptDialog;
import com.huawei.hwmcommonui.ui.popup.dialog.interfacees.DialogParamListener;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.mapp.hccommonui.R;

import io.reactivex.Observable;

public class SimplePromptDialog extends ShowInterceptDialog {

    private static final String TAG = SimplePromptDialog.class.getSimpleName();

    /**
     * Read once during field initialisation, which runs after the Dialog constructor has created
     * the window; every method that touches the window checks it for null.
     */
    private final Window window = getWindow();

    private Context mContext;

    private DialogParamListener listener;

    private LinearLayout mView;

    /**
     * The three limits start at zero and are filled only by the zip callback in
     * updateParamByUsgConfig; the prompt text and the log line both read them.
     */
    private int maxAttendees;

    private int maxAudiences;

    private int duration;

    /**
     * Uses the caller's theme; no listener is set on this path, so height and open/close updates
     * are never sent.
     */
    public SimplePromptDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected SimplePromptDialog(@NonNull Context context, boolean cancelable,
            @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.hwmconf_simple_prompt_dialog);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
        init(context);
    }

    /**
     * init has already run with a null listener by the time it is assigned here, so nothing in
     * init reaches it.
     */
    public SimplePromptDialog(@NonNull Context context, DialogParamListener listener) {
        this(context, false, null);
        this.listener = listener;
    }

    private void init(Context context) {
        // Runs first so the limits are set when the prompt text is formatted; if the config
        // answers later, the text keeps the defaults of zero.
        updateParamByUsgConfig();
        HCLog.i(TAG, " Create dialog and init view. ");
        mContext = context;
        // Without a window no layout is set and mView stays null, so a later focus change reports
        // a height of zero.
        if (window == null) {
            HCLog.e(TAG, " Variable window is null. ");
            return;
        }
        window.setContentView(R.layout.hwmconf_comui_simple_prompt_dialog);

        mView = (LinearLayout) findViewById(R.id.prompt_layout);
        TextView promptText = (TextView) findViewById(R.id.prompt_text);
        ImageView cancel = (ImageView) findViewById(R.id.prompt_cancel);
        // The values go in as attendees, audiences, duration; the string resource's three
        // placeholders must follow that order.
        promptText.setText(String.format(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_test_webinar_host_inform), maxAttendees, maxAudiences, duration));
        cancel.setOnClickListener(view2 -> dismissDialog());
        // Positions for the orientation at creation; a later rotation moves the dialog only if
        // updateParamInfo is called again.
        updateParamInfo(mContext.getResources().getConfiguration().orientation);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        // The height is read here because the layout has been measured by the time the window
        // gains focus; before layout, getHeight returns 0.
        if (listener != null) {
            int height = 0;
            if (mView != null) {
                height = mView.getHeight();
            }
            listener.updateDialogParamYByHeight(height);
            HCLog.i(TAG, " SimplePromptDialog height: " + height);
        }

    }

    /**
     * 横竖屏切换，Dialog位置改变
     *
     * @param orientation 横竖屏状态
     */
    public void updateParamInfo(int orientation) {
        if (window != null) {

            // Landscape places the dialog 16dp in from the end edge and flush with the top;
            // portrait centres it horizontally, 10dp below the top.
            boolean isLand = (Configuration.ORIENTATION_LANDSCAPE == orientation);
            WindowManager.LayoutParams layoutParams = window.getAttributes();

            if (isLand) {
                layoutParams.x = LayoutUtil.dip2px(mContext, 16);
            } else {
                layoutParams.x = 0;
            }
            if (isLand) {
                layoutParams.y = 0;
            } else {
                layoutParams.y = LayoutUtil.dip2px(mContext, 10);
            }

            // Plain assignment replaces every flag set earlier, leaving only not-touch-modal, so
            // touches outside the dialog reach the window behind it.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

            if (isLand) {
                layoutParams.gravity = Gravity.TOP | Gravity.END;
            } else {
                layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            }

            window.setAttributes(layoutParams);
        }
    }

    public void showDialog() {
        // A repeat call while visible returns early, so the listener is not told "open" twice.
        if (isShowing()) {
            HCLog.w(TAG, " Dialog is showing, don't need to show it again. ");
            return;
        }
        super.show();
        isCloseDialog(false);
    }

    public void dismissDialog() {
        // Acts only while visible: the listener gets height 0, then the closed state. Calling
        // dismiss() directly skips both notifications.
        if (isShowing()) {
            if (listener != null) {
                listener.updateDialogParamYByHeight(0);
            }
            dismiss();
            isCloseDialog(true);
        }
    }

    /**
     * true reports the dialog as closed, false as open.
     */
    private void isCloseDialog(boolean isClose) {
        if (listener != null) {
            listener.updateDialogCloseStatus(isClose);
        }
    }

    private void updateParamByUsgConfig() {
        // zip waits for one value from each of the three sources and combines them in argument
        // order. If any source errors, the error is logged and the fields keep their previous
        // values. No scheduler is set, so the callback runs on whatever thread the sources emit
        // on.
        Observable.zip(
                UsgConfigImpl.getInstance(Utils.getApp()).getInactiveWebinarMaximumAttendees(),
                UsgConfigImpl.getInstance(Utils.getApp()).getInactiveWebinarMaximumAudiences(),
                UsgConfigImpl.getInstance(Utils.getApp()).getInactiveConfMaxDuration(),
                (inactiveConfMaxDuration, inactiveConfMaxDuration2, inactiveConfMaxDuration3) -> {
                    this.maxAttendees = inactiveConfMaxDuration;
                    this.maxAudiences = inactiveConfMaxDuration2;
                    this.duration = inactiveConfMaxDuration3;
                    return true;
                })
                .subscribe(aBoolean -> {
                    HCLog.i(TAG, "attendees:" + maxAttendees + ", audiences:" + maxAudiences + ", duration:" + duration);
                }, throwable -> HCLog.e(TAG, throwable.toString()));
    }
}
