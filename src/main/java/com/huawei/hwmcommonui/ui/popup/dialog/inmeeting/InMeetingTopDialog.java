/*
 * Shows a small dialog near the top of the screen during a meeting, holding an optional title, a
 * close button and at most two action buttons. The cancelable constructor stores the context and
 * runs init, which inflates the layout, sizes the window to 343 by 80 dp, lets touches outside
 * pass through and positions the window. updateLayoutParams places the window from the orientation
 * and the offset stored by updateDialogParamY, and runs again on that call and on
 * onConfigurationChanged. initButton creates the buttons, they are tracked in buttons, and
 * removeAllButtons removes them together.
 */
package com.huawei.hwmcommonui.ui.popup.dialog.inmeeting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ShowInterceptDialog;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.mapp.hccommonui.R;

import java.util.ArrayList;
import java.util.List;

/**
 *功能说明：会中顶部弹框
 */
public class InMeetingTopDialog extends ShowInterceptDialog {
    /**
     * Action buttons in the order added; addAction caps the list at two, and click handlers report
     * a button's position here as its index.
     */
    protected final List<Button> buttons = new ArrayList<>();

    protected Context mContext;

    protected LinearLayout mButtonContainer;

    protected LinearLayout mDialogContainer;

    protected View mRootView;

    private TextView mTitle;

    private View mLine;

    /**
     * Offset in pixels from updateDialogParamY; zero means no extra vertical offset.
     */
    private int inactiveDialogHeight = 0;

    public InMeetingTopDialog(@NonNull Context context, int themeResId) {
        // Skips init, so mContext and the views stay null and updateLayoutParams would return
        // early.
        super(context, themeResId);
    }

    protected InMeetingTopDialog(@NonNull Context context, boolean cancelable,
                                 @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.hwmconf_in_meeting_top_dialog);
        this.setCancelable(cancelable);
        this.setOnCancelListener(cancelListener);
        // mContext must be set before init, because updateLayoutParams at the end of init returns
        // without changes when it is null.
        this.mContext = context;
        init();
    }

    public InMeetingTopDialog(@NonNull Context context) {
        this(context, false, null);
    }

    private void init() {
        mRootView = getLayoutInflater().inflate(R.layout.hwmconf_comui_in_meeting_top_dialog, null);
        mDialogContainer = (LinearLayout) mRootView.findViewById(R.id.dialog_container);
        this.setContentView(mRootView);
        mTitle = (TextView) mRootView.findViewById(R.id.base_dialog_title);
        mTitle.setVisibility(View.GONE);
        mLine = mRootView.findViewById(R.id.dialog_bottom_line);
        View closeView = mRootView.findViewById(R.id.dialog_close_button);
        if (closeView != null) {
            // Closing dismisses the dialog and reports a UI click event for the in-meeting popup
            // close.
            closeView.setOnClickListener(view -> {
                dismiss();
                Foundation.getUTHandle().addUTUiUserClick("InMeeting", "popup_close", null);
            });
        }

        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.height = LayoutUtil.dip2px(getContext(), 80f);
            lp.width = LayoutUtil.dip2px(getContext(), 343f);
            // Assignment replaces every existing window flag; FLAG_NOT_TOUCH_MODAL lets touches
            // outside the dialog reach the windows behind it.
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            lp.windowAnimations = R.style.hwmconf_in_meeting_top_dialog_anim;
            getWindow().setAttributes(lp);
        }
        updateLayoutParams();
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void setTitle(CharSequence title) {
        if (mTitle != null && !TextUtils.isEmpty(title)) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(title.toString());
        }
    }

    public String getTitle() {
        return mTitle.getText().toString();
    }

    public List<Button> getButtons() {
        return buttons;
    }

    public void setTitleColor(int colorResId) {
        this.mTitle.setTextColor(mContext.getResources().getColor(colorResId));
    }

    public void setTitleLayoutGravity(int gravity) {
        this.mTitle.setGravity(gravity);
    }

    public void addAction(String text, @StyleRes int style, @IdRes int id, final ButtonParams.OnDialogButtonClick listener) {
        // Empty text adds nothing and raises no exception.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // Checked before initButton adds to the list, so two calls succeed and a third throws.
        if (buttons.size() == 2) {
            throw new IllegalArgumentException("only support two buttons in this style dialog.");
        }

        final Button button = initButton(text, style, id);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        layoutParams.gravity = Gravity.CENTER;

        // initButton has already added this button, so the count is 1 for the first button, hiding
        // the line, and 2 for the second, showing it.
        mLine.setVisibility(buttons.size() == 2 ? View.VISIBLE : View.GONE);

        // 先添加到父布局
        mButtonContainer.addView(button, buttons.size() == 2 ? 2 : 0, layoutParams);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at click time, giving 0 for the first button and 1 for
                // the second; without a listener the click only dismisses.
                if (listener != null) {
                    listener.onClick(InMeetingTopDialog.this, button, buttons.indexOf(button));
                } else {
                    dismiss();
                }
            }
        });
    }

    private Button initButton(String text, @StyleRes int style, @IdRes int id) {

        // The container is found and made visible with the first button only, so it stays hidden
        // in dialogs without actions.
        if (mButtonContainer == null) {
            mButtonContainer = (LinearLayout) mRootView.findViewById(R.id.dialog_button_layout_bottom);
            mButtonContainer.setVisibility(View.VISIBLE);
        }

        final Button button;
        // -1 means no style was given, and the default transparent blue-text button style is used.
        if (style != -1) {
            button = new Button(new ContextThemeWrapper(mContext, style), null, 0);
            button.setAllCaps(false);
        } else {
            button = new Button(new ContextThemeWrapper(mContext, R.style.hwmconf_ClBtnTransBgBlueTxt), null, 0);
            button.setAllCaps(false);
        }

        // The first button gets the left id unless one is passed, and every later button gets the
        // right id.
        if (buttons.size() == 0) {
            // 左button id如果外部未设置则使用内部定义的数据
            if (id != -1) {
                button.setId(id);
            } else {
                button.setId(R.id.hwmconf_dialog_button_left);
            }
        } else {
            // 右button id如果外部未设置则使用内部定义的数据
            if (id != -1) {
                button.setId(id);
            } else {
                button.setId(R.id.hwmconf_dialog_button_right);
            }
        }

        // A plain number passed to setTextSize is read in sp, so this is 14sp.
        button.setTextSize(14);
        button.setText(text);

        // Added before returning, which the line-visibility check in addAction relies on.
        buttons.add(button);
        return button;
    }

    public void removeAllButtons() {
        // Does nothing before the first button is added, since the container is looked up only
        // then; afterwards it removes just the tracked buttons and empties the list, so two new
        // buttons may be added.
        if (mButtonContainer != null && buttons != null) {
            for (Button button : buttons) {
                mButtonContainer.removeView(button);
            }

            buttons.clear();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // newConfig is not read; the orientation comes from mContext's current resources.
        updateLayoutParams();
    }

    private void updateLayoutParams() {
        if (mContext == null) {
            return;
        }
        boolean isLandscape = false;
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
        }

        if (getWindow() != null) {
            WindowManager.LayoutParams wlp = getWindow().getAttributes();
            // Landscape anchors the window to the top end with a 16 dp inset; portrait centers it
            // horizontally with no x offset.
            wlp.gravity = Gravity.TOP | (isLandscape ? Gravity.END : Gravity.CENTER_HORIZONTAL);
            wlp.x = isLandscape ? LayoutUtil.dip2px(mContext, 16f) : 0;
            // Example: with a stored offset of 200 px in portrait, y becomes 200 px + 10 dp and
            // then gains another 10 dp; in landscape only the first 10 dp is added. With offset 0,
            // portrait gets 10 dp and landscape 0.
            int y = inactiveDialogHeight != 0 ? inactiveDialogHeight + LayoutUtil.dip2px(mContext, 10f) : 0;
            wlp.y = !isLandscape ? y + LayoutUtil.dip2px(mContext, 10f) : y;
            getWindow().setAttributes(wlp);
        }
    }

    public void updateDialogParamY(int y) {
        // Stores the offset and repositions at once; passing 0 removes it.
        inactiveDialogHeight = y;
        updateLayoutParams();
    }
}
