/*
 * A confirm dialog whose builder-style setters only store options. onCreate turns them into views
 * once: a white rounded card centred on a full-screen background that catches outside taps.
 * Buttons go in the order cancel, second confirm, confirm, each shown or left out according to the
 * stored options, and initView runs after all of them. Cancel and confirm clicks reach onClick by
 * view id, while the second confirm, the background and the no-hint line have their own lambdas.
 * Setters called after the first show therefore change nothing on screen.
 */
package com.belrebex.base.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通用确认对话框: 标题, 内容(文字或自定义视图), 取消/确定按钮
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    /**
     * Three separate single-method interfaces, so the first and second confirm buttons take
     * different listener types.
     */
    public interface onConfirmListener {
        void onConfirm();
    }

    public interface onConfirm2Listener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    private String mTitle;
    private String mContent;
    private View mCustomView;
    /**
     * -1 means the 16 dp default; zero or more is used as pixels.
     */
    private int mCustomViewPadding = -1;
    private String mConfirmText;
    private String mConfirm2Text;
    private String mCancelText;
    private String mNoHintText;
    private boolean mNoCancel;
    private boolean mDismissDisable;
    private boolean mBgClickAble = true;
    /**
     * True leaves the window's input-method flags as they are; false clears FLAG_ALT_FOCUSABLE_IM
     * so the soft keyboard can show when the dialog opens.
     */
    private boolean mSoftInputDisable = true;
    /**
     * Card width in pixels; zero or less means 80% of the screen width.
     */
    private int mWidth;

    private onConfirmListener mConfirmListener;
    private onConfirm2Listener mConfirm2Listener;
    private OnCancelListener mCancelListener;
    private Runnable mBgListener;
    private Runnable mNoHintListener;
    protected TextView mConfirmBtn;
    protected TextView mCancelBtn;

    public CommonDialog(Context context) {
        super(context);
    }

    public CommonDialog(Context context, onConfirmListener listener) {
        super(context);
        mConfirmListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        Window window = getWindow();
        if (window != null) {
            // Requested before setContentView, because window features cannot be requested once
            // content is set.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (!mSoftInputDisable) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        }

        FrameLayout bg = new FrameLayout(context);
        // Taps outside the card land here because the background fills the window. The dialog is
        // dismissed after whichever callback runs, and nothing at all happens when mBgClickAble is
        // false.
        bg.setOnClickListener(v -> {
            if (!mBgClickAble) {
                return;
            }
            if (mBgListener != null) {
                mBgListener.run();
            } else if (mCancelListener != null) {
                mCancelListener.onCancel();
            }
            dismiss();
        });

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        // Lets the card consume its own taps so they do not reach the background's dismiss
        // listener.
        card.setClickable(true);
        GradientDrawable cardBg = new GradientDrawable();
        cardBg.setColor(Color.WHITE);
        cardBg.setCornerRadius(dp(8));
        card.setBackground(cardBg);
        // For example, a 1080-pixel-wide screen gives an 864-pixel card when no width was set.
        int width = mWidth > 0 ? mWidth : (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        bg.addView(card, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        if (!TextUtils.isEmpty(mTitle)) {
            TextView title = text(mTitle, 17, Color.BLACK);
            title.setGravity(Gravity.CENTER);
            title.setPadding(dp(16), dp(20), dp(16), dp(8));
            card.addView(title);
        }
        if (mCustomView != null) {
            // A View can have only one parent, so the custom view is detached from any earlier
            // one. Otherwise addView would throw.
            if (mCustomView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mCustomView.getParent()).removeView(mCustomView);
            }
            FrameLayout holder = new FrameLayout(context);
            int p = mCustomViewPadding >= 0 ? mCustomViewPadding : dp(16);
            holder.setPadding(p, p, p, p);
            holder.addView(mCustomView);
            card.addView(holder);
        } else if (!TextUtils.isEmpty(mContent)) {
            TextView content = text(mContent, 15, Color.DKGRAY);
            content.setGravity(Gravity.CENTER);
            content.setPadding(dp(16), dp(8), dp(16), dp(20));
            card.addView(content);
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        card.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        if (!mNoCancel) {
            TextView cancel = button(TextUtils.isEmpty(mCancelText) ? "取消" : mCancelText, Color.DKGRAY);
            cancel.setId(com.belrebex.base.R.id.dialog_cancel);
            cancel.setOnClickListener(this);
            mCancelBtn = cancel;
            // Zero width with weight 1 splits the row equally among the buttons shown; three
            // buttons each get a third.
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Shown when either its listener or its text is set. It has no id, so onClick never
        // handles it.
        if (mConfirm2Listener != null || !TextUtils.isEmpty(mConfirm2Text)) {
            TextView confirm2 = button(TextUtils.isEmpty(mConfirm2Text) ? "确定" : mConfirm2Text, Color.rgb(0x2d, 0x7c, 0xf6));
            confirm2.setOnClickListener(v -> {
                if (mConfirm2Listener != null) {
                    mConfirm2Listener.onConfirm();
                }
                if (!mDismissDisable) {
                    dismiss();
                }
            });
            buttons.addView(confirm2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        if (mConfirmText == null || !mConfirmText.isEmpty()) { // a confirm text set to "": no confirm button
            // Null, the default, shows the button with the default label.
            TextView confirm = button(mConfirmText == null ? "确定" : mConfirmText, Color.rgb(0x2d, 0x7c, 0xf6));
            confirm.setId(com.belrebex.base.R.id.dialog_confirm);
            confirm.setOnClickListener(this);
            mConfirmBtn = confirm;
            buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        if (!TextUtils.isEmpty(mNoHintText)) {
            TextView noHint = text(mNoHintText, 13, Color.GRAY);
            noHint.setGravity(Gravity.CENTER);
            noHint.setPadding(dp(16), dp(8), dp(16), dp(12));
            // Always dismisses, whatever mDismissDisable says.
            noHint.setOnClickListener(v -> {
                if (mNoHintListener != null) {
                    mNoHintListener.run();
                }
                dismiss();
            });
            card.addView(noHint);
        }
        // mConfirmBtn and mCancelBtn may be null here when cancel is turned off or the confirm
        // text is empty.
        initView();

        setContentView(bg, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (window != null) {
            // A full-screen window lets the background receive every tap outside the card.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Keeps the system's outside-touch cancel in step with the background flag.
        setCanceledOnTouchOutside(mBgClickAble);
    }

    /**
     * Called once the views are built, before they are shown; subclasses adjust the buttons here.
     */
    protected void initView() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.belrebex.base.R.id.dialog_confirm) {
            if (mConfirmListener != null) {
                mConfirmListener.onConfirm();
            }
            // Confirm obeys mDismissDisable, but cancel below always dismisses.
            if (!mDismissDisable) {
                dismiss();
            }
        } else if (v.getId() == com.belrebex.base.R.id.dialog_cancel) {
            if (mCancelListener != null) {
                mCancelListener.onCancel();
            }
            dismiss();
        }
    }

    /**
     * Truncates; for example, 8 dp at density 2.75 gives 22 pixels.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    private TextView text(String s, int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        return tv;
    }

    private TextView button(String s, int color) {
        TextView tv = text(s, 16, color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    @Override
    public void setTitle(int titleId) {
        // Overrides Dialog.setTitle to store the string for the built title view instead of
        // setting the window title, and does not return this for chaining.
        mTitle = getContext().getString(titleId);
    }

    public CommonDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public CommonDialog setTitle(String title, String content) {
        mTitle = title;
        mContent = content;
        return this;
    }

    public CommonDialog setContent(String content) {
        mContent = content;
        return this;
    }

    public CommonDialog setView(View view) {
        // Keeps any padding set earlier, which by default means 16 dp.
        mCustomView = view;
        return this;
    }

    /**
     * @param padding 自定义视图四周的留白(像素)
     */
    public CommonDialog setView(View view, int padding) {
        mCustomView = view;
        mCustomViewPadding = padding;
        return this;
    }

    public CommonDialog setConfirmText(String text) {
        mConfirmText = text;
        return this;
    }

    public CommonDialog setConfirm2Text(String text) {
        mConfirm2Text = text;
        return this;
    }

    public CommonDialog setCancelText(String text) {
        mCancelText = text;
        return this;
    }

    public CommonDialog setNoHintText(String text) {
        mNoHintText = text;
        return this;
    }

    public CommonDialog setConfirmListener(onConfirmListener listener) {
        mConfirmListener = listener;
        return this;
    }

    public CommonDialog setConfirm2Listener(onConfirm2Listener listener) {
        mConfirm2Listener = listener;
        return this;
    }

    public CommonDialog setCancelListener(OnCancelListener listener) {
        mCancelListener = listener;
        return this;
    }

    /**
     * 点击背景时回调, 替代取消回调
     */
    public CommonDialog setBgListener(Runnable listener) {
        mBgListener = listener;
        return this;
    }

    public CommonDialog setNoHintListener(Runnable listener) {
        mNoHintListener = listener;
        return this;
    }

    /**
     * 不显示取消按钮
     */
    public CommonDialog setNoCancel() {
        mNoCancel = true;
        return this;
    }

    /**
     * 为true时点击确定不关闭对话框
     */
    public CommonDialog setDismissDisable(boolean disable) {
        // Covers only the confirm and second confirm buttons; cancel, background and no-hint
        // clicks still dismiss.
        mDismissDisable = disable;
        return this;
    }

    /**
     * 点击背景是否关闭对话框
     */
    public CommonDialog setBgClickAble(boolean clickAble) {
        // False also turns off setCanceledOnTouchOutside when the views are built.
        mBgClickAble = clickAble;
        return this;
    }

    /**
     * 为false时对话框可弹出软键盘
     */
    public CommonDialog setSoftInputDisable(boolean disable) {
        mSoftInputDisable = disable;
        return this;
    }

    public CommonDialog setWidth(int width) {
        mWidth = width;
        return this;
    }
}
