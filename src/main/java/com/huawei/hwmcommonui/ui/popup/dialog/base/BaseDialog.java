/*
 * Builds a message dialog from a shared root layout. The constructor inflates the root, puts the
 * title and message block at the top of its container, and hides both texts until non-empty values
 * arrive. Setters then style the title and message, and addAction adds at most two buttons to the
 * bottom bar, each wired to BaseDialogButtonClickListener, which reports the button's index in
 * buttons. toString and getTitle return the current texts, which BaseDialogBuilder checks before
 * it shows the dialog.
 */
package com.huawei.hwmcommonui.ui.popup.dialog.base;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmcommonui.utils.DensityUtil;
import com.mapp.hccommonui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义弹框
 */

public class BaseDialog extends ShowInterceptDialog {

    /**
     * Buttons in the order they were added, at most two; the click listener reports a button's
     * position in this list as its index.
     */
    protected final List<Button> buttons = new ArrayList<>();

    /**
     * mButtonContainer stays null until the first addAction, which looks it up and makes it
     * visible.
     */
    protected LinearLayout mDialogContainer,mButtonContainer;

    /**
     * 弹窗根布局
     */
    protected View mRootView;

    /**
     * 弹窗主要内容{@link R.layout.hwmconf_comui_dialog_base}
     */
    private LinearLayout mDialogContentLayout;

    /**
     * 弹框标题
     */
    private TextView mTitle;

    /**
     * 弹框内容
     */
    private TextView mMessage;

    /**
     * 内容区与按钮区分割线
     */
    private View mLine;

    /**
     * Set by the constructor chain that also runs init; the colour setters read resources through
     * it.
     */
    protected Context mContext;

    /**
     * 用于自定义用户操作弹窗情况回传前端标识
     */
    protected String idFromJS;

    public BaseDialog(@NonNull Context context) {
        this(context, false, null);
    }

    protected BaseDialog(@NonNull Context context, boolean cancelable,
                         @Nullable DialogInterface.OnCancelListener cancelListener) {
        // The cancelable flag and listener are applied after super, and init inflates the layout
        // at once, so every setter works as soon as the constructor returns.
        super(context, R.style.hwmconf_mBaseDoalogTheme);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
        mContext = context;
        init();
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * init customize view
     */
    private void init() {
        mRootView = getLayoutInflater().inflate(R.layout.hwmconf_comui_dialog_layout, null);
        mDialogContainer = (LinearLayout) mRootView.findViewById(R.id.dialog_container);
        setContentView(mRootView);
        mDialogContentLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.hwmconf_comui_dialog_base, null);
        // Zero height with weight 1 lets the content block take the vertical space left over; the
        // margins are 24dp on the sides, 20dp on top and 16dp at the bottom.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight = 1;
        layoutParams.setMargins(DensityUtil.dp2px(24.0f), DensityUtil.dp2px(20.0f), DensityUtil.dp2px(24.0f),
                DensityUtil.dp2px(16.0f));
        mDialogContentLayout.setLayoutParams(layoutParams);
        // Index 0 places the content block ahead of the container's existing children.
        mDialogContainer.addView(mDialogContentLayout, 0);
        mTitle = (TextView) mDialogContentLayout.findViewById(R.id.base_dialog_title);
        mTitle.setVisibility(View.GONE);
        mMessage = (TextView) mDialogContentLayout.findViewById(R.id.base_dialog_message);
        mLine = mRootView.findViewById(R.id.dialog_bottom_line);
        mMessage.setVisibility(View.GONE);
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    @Override
    public void setTitle(CharSequence title) {
        // A null or empty title is ignored and any earlier title is left as it was; a title also
        // switches the message to start alignment and the secondary message colour.
        if (null != mTitle && !TextUtils.isEmpty(title)) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(title.toString());
            mMessage.setGravity(Gravity.START);
            mMessage.setTextColor(mMessage.getResources().getColor(R.color.hwmconf_dialog_message_c2));
        }
    }

    /**
     * 设置内容
     *
     * @param message 提示
     */
    public void setMessage(String message) {
        // Empty text is ignored, so the message stays hidden unless it is set to something
        // non-empty.
        if (null != mMessage && !TextUtils.isEmpty(message)) {
            mMessage.setText(message);
            mMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取弹窗消息
     *
     * @return 返回弹窗消息
     */
    @Override
    public String toString() {
        // Returns the message text even while the message is hidden; BaseDialogBuilder treats an
        // empty result as no message.
        return mMessage.getText().toString();
    }

    public String getTitle() {
        return mTitle.getText().toString();
    }

    /**
     * 设置提示字体颜色
     *
     * @param color 颜色
     */
    public void setMessageColor(@ColorRes int color) {
        mMessage.setTextColor(mContext.getResources().getColor(color));
    }

    /**
     * 设置提示字体大小，单位为sp
     *
     * @param size 字体大小
     */
    public void setMessageSize(int size) {
        // The size is read as sp, so a value of 16 scales with the user's font size setting.
        mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * 设置提示字体对齐方式
     *
     * @param alignment 对齐方式
     */
    public void setMessagePosition(int alignment) {
        mMessage.setGravity(alignment);
    }


    /**
     * 获取所有按钮
     *
     * @return 返回按钮列表
     */
    public List<Button> getButtons() {
        return buttons;
    }

    /**
     * 设置标题字体颜色
     *
     * @param color 颜色
     */
    public void setTitleColor(@ColorRes int color) {
        mTitle.setTextColor(mContext.getResources().getColor(color));
    }

    /**
     * 设置标题字体对齐方式
     *
     * @param alignment 对齐方式
     */
    public void setTitleLayoutGravity(int alignment) {
        mTitle.setGravity(alignment);
    }

    public String getIdFromJS() {
        return idFromJS;
    }

    public void setIdFromJS(String idFromJS) {
        this.idFromJS = idFromJS;
    }

    /**
     * 添加操作按钮
     *
     * @param title    按钮文字
     * @param style    样式 {@link StyleRes}
     * @param btnId    按钮id
     * @param listener 按钮点击事件
     */
    public void addAction(String title, @StyleRes int style, @IdRes int btnId,
                             ButtonParams.OnDialogButtonClick listener) {
        // An empty title adds nothing and returns before the two-button limit is checked.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        // A third button throws IllegalArgumentException.
        if (buttons.size() == 2) {
            throw new IllegalArgumentException("only support two buttons in this style dialog.");
        }
        Button button = getButton(title, style, btnId);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        layoutParams.gravity = Gravity.CENTER;
        // getButton has already appended this button, so size is 1 on the first call and 2 on the
        // second: the first button goes to index 0 with the line hidden, the second to index 2
        // with the line shown.
        mLine.setVisibility(buttons.size() == 2 ? View.VISIBLE : View.GONE);
        mButtonContainer.addView(button, buttons.size() == 2 ? 2 : 0, layoutParams);
        // Clicks go through BaseDialogButtonClickListener, which dismisses the dialog when the listener is null.
        button.setOnClickListener(new BaseDialogButtonClickListener(this, listener, button));
    }

    /**
     * 初始化按钮
     *
     * @param title 按钮文字
     * @param style 样式 {@link StyleRes}
     * @param btnId 按钮id
     * @return 生成后的按钮
     */
    private Button getButton(String title, @StyleRes int style, @IdRes int btnId) {
        // The container is looked up and made visible only when the first button is created.
        if (mButtonContainer == null) {
            mButtonContainer = (LinearLayout) mRootView.findViewById(R.id.dialog_button_layout_bottom);
            mButtonContainer.setVisibility(View.VISIBLE);
        }
        Button button;
        // A style of -1 means none was given and falls back to hwmconf_ClBtnTransBgBlueTxt.
        if (style != -1) {
            button = new Button(new ContextThemeWrapper(mContext, style), null, 0);
            button.setAllCaps(false);
        } else {
            button = new Button(new ContextThemeWrapper(mContext, R.style.hwmconf_ClBtnTransBgBlueTxt), null, 0);
            button.setAllCaps(false);
        }
        // The count is read before this button is added, so 0 means the first (left) button; a
        // btnId of -1 picks the default left or right id.
        if (buttons.size() == 0) {
            //设置左边的id
            if (btnId != -1) {
                button.setId(btnId);
            } else {
                button.setId(R.id.hwmconf_dialog_button_left);
            }
        } else {
            //设置右边的id
            if (btnId != -1) {
                button.setId(btnId);
            } else {
                button.setId(R.id.hwmconf_dialog_button_right);
            }
        }
        button.setTextSize(16);
        button.setText(title);
        buttons.add(button);
        return button;
    }
}
