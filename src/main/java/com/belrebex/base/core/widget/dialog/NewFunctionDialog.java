/*
 * A themed confirm/cancel dialog with a title, a description and an optional image. Its setters
 * only store values in fields. initView, run from onCreate, copies those fields into the views
 * once, so configuration must happen before the dialog is first created; later setter calls do not
 * reach the views. A tap on the cancel button or on the background runs the cancel listener and
 * then dismisses. A tap on the confirm button runs the confirm listener and dismisses unless
 * dismissDisable is set.
 */
package com.belrebex.base.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.base.R;

public class NewFunctionDialog extends Dialog implements View.OnClickListener {

    protected TextView mCancelBtn;
    protected TextView mConfirmBtn;
    protected TextView mTitleView;
    protected TextView mDescView;
    protected ImageView mImageView;
    private LinearLayout mContainer;
    protected View mPopupBg;
    private onConfirmListener mListener;
    private OnCancelListener mCancelListener;
    /**
     * null keeps the layout's own button text. An empty string shows no text and also disables the
     * confirm button.
     */
    private String mConfirmText = null;
    private String mCancelText;
    private String mTitle;
    private String mContent;
    private boolean noCancel;
    /**
     * 0 keeps the layout width. Any other value becomes the container width in pixels, centred in
     * its parent.
     */
    private int mWidth;
    /**
     * Only values above 0 are applied, so 0 means no image is set.
     */
    private int imageId;

    /**
     * When true, confirm runs its listener but leaves the dialog open, so the caller must dismiss
     * it.
     */
    private boolean dismissDisable = false;

    /**
     * Defaults to true, which asks for the keyboard to stay hidden when the window opens.
     */
    private boolean softInputDisable = true;

    public NewFunctionDialog(Context context) {
        super(context, R.style.share_dialog);
    }

    public NewFunctionDialog(Context context, onConfirmListener mListener) {
        super(context, R.style.share_dialog);
        this.mListener = mListener;
    }

    public void setDismissDisable(boolean dismissDisable) {
        this.dismissDisable = dismissDisable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (softInputDisable) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            // Resize only, so the keyboard's initial state is left to the system default.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        initView();
    }

    public void setWidth(int mWidth) {
        this.mWidth = mWidth;
    }

    public void setConfirmText(String confirmText) {
        this.mConfirmText = confirmText;
    }

    /**
     * Empty or null text is ignored, so an earlier value cannot be cleared back to the layout
     * default. The same holds for the setTitle overloads.
     */
    public void setCancelText(String text) {
        if(!TextUtils.isEmpty(text)){
            this.mCancelText = text;
        }
    }

    public void setTitle(String title) {
        if(!TextUtils.isEmpty(title)){
            this.mTitle = title;
        }
    }

    public void setTitle(String title, String content) {
        if(!TextUtils.isEmpty(title)){
            this.mTitle = title;
        }
        if(!TextUtils.isEmpty(content)){
            this.mContent = content;
        }
    }

    public void setTitle(String title, String content, int imageId) {
        if(!TextUtils.isEmpty(title)){
            this.mTitle = title;
        }
        if(!TextUtils.isEmpty(content)){
            this.mContent = content;
        }
        // Stored even when title or content are empty, unlike the text fields.
        this.imageId = imageId;
    }

    public void setNoCancel(){
        noCancel = true;
    }

    public void setCancelListener(OnCancelListener cancelListener) {
        this.mCancelListener = cancelListener;
    }

    public void setConfirmListener(onConfirmListener confirmListener) {
        this.mListener = confirmListener;
    }

    public void setSoftInputDisable(boolean disable) {
        this.softInputDisable = disable;
    }

    protected void initView() {
        setContentView(R.layout.new_function_dialog);
        mPopupBg = findViewById(R.id.dialog_bg);
        mPopupBg.setOnClickListener(this);
        mCancelBtn = findViewById(R.id.dialog_cancel);
        mCancelBtn.setOnClickListener(this);
        mConfirmBtn = findViewById(R.id.dialog_confirm);
        mConfirmBtn.setOnClickListener(this);
        mTitleView = findViewById(R.id.dialog_title);
        mDescView = findViewById(R.id.dialog_desc);
        mImageView = findViewById(R.id.image);
        mContainer = findViewById(R.id.dialogContainer);
        // onClick has no branch for the container's id, so a tap on the dialog body does nothing
        // while the view still takes the touch.
        mContainer.setOnClickListener(this);

        if (mWidth != 0) {
            // These are RelativeLayout params, so the container's parent is expected to be a
            // RelativeLayout.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            mContainer.setLayoutParams(params);
        }

        if(noCancel){
            mCancelBtn.setVisibility(View.GONE);
        }
        if (null != mConfirmText) {
            mConfirmBtn.setText(mConfirmText);
            // Reached only when the text is non-null; an empty string blanks and disables the
            // button.
            if (TextUtils.isEmpty(mConfirmText)) {
                mConfirmBtn.setEnabled(false);
            }
        }

        if(!TextUtils.isEmpty(mCancelText)){
            mCancelBtn.setText(mCancelText);
        }

        if (TextUtils.isEmpty(mTitle)) {
            mTitleView.setVisibility(View.GONE);
        } else {
            mTitleView.setText(mTitle);
        }

        // mDescView is made visible only here, when there is content to show.
        if(!TextUtils.isEmpty(mContent)){
            mDescView.setVisibility(View.VISIBLE);
            mDescView.setText(mContent);
        }
        if( imageId > 0){
            mImageView.setImageResource(imageId);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_cancel) {
            if (mCancelListener != null) {
                mCancelListener.onCancel();
            }
            dismiss();
        } else if(v.getId() == R.id.dialog_bg){
            if (mCancelListener != null) {
                mCancelListener.onCancel();
            }
            dismiss();
        } else if (v.getId() == R.id.dialog_confirm) {
            // Both branches run the confirm listener first; they differ only in whether dismiss()
            // follows.
            if (!dismissDisable) {
                if (mListener != null) {
                    mListener.onConfirm();
                }
                dismiss();
            } else {
                if (mListener != null) {
                    mListener.onConfirm();
                }
                return;
            }
        }
    }


    public interface onConfirmListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
