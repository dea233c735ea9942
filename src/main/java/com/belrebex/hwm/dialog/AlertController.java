/*
 * Holds a dialog, its window and the view helper that serves its content views, while the nested
 * AlertParams collects settings and applies them in one pass. apply creates the helper, attaches
 * it to the controller and the dialog, fills texts and click listeners by view id, then sets
 * window gravity, animation and size. getView and setOnClickListener delegate to the helper, so
 * they need apply to have run first.
 */
package com.belrebex.hwm.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

class AlertController {

    private AlertDialog mDialog;
    private Window mWindow;
    private DialogViewHelper mViewHelper;

    AlertController(AlertDialog dialog, Window window) {
        this.mDialog = dialog;
        this.mWindow = window;
    }

    AlertDialog getDialog() {
        return mDialog;
    }

    Window getWindow() {
        return mWindow;
    }

    void setViewHelper(DialogViewHelper viewHelper) {
        mViewHelper = viewHelper;
    }

    <T extends View> T getView(int id) {
        return mViewHelper.getView(id);
    }

    void setOnClickListener(int id, View.OnClickListener onClickListener) {
        mViewHelper.setOnClickListener(id, onClickListener);
    }

    static class AlertParams {
        Context mContext;
        int mThemeResId;

        //设置是否可以取消
        boolean mCancelable;

        //设置取消监听
        DialogInterface.OnCancelListener mOnCancelListener;

        //设置消失监听
        DialogInterface.OnDismissListener mOnDismissListener;

        //设置Key监听
        DialogInterface.OnKeyListener mOnKeyListener;

        //设置View的内容
        View mView;

        //设置View的内容Id
        int mViewLayoutResId;

        //存放文本的SparseArray
        SparseArray<CharSequence> mTextArray = new SparseArray<>();

        //存放点击事件的SparseArray
        SparseArray<View.OnClickListener> mClickArray = new SparseArray<>();

        //设置窗口的宽和高
        int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        int mGravity = Gravity.CENTER;

        //设置窗口的动画资源
        int mAnim;

        AlertParams(Context mContext, int mThemeResId) {
            this.mContext = mContext;
            this.mThemeResId = mThemeResId;
        }

        /**
         * 绑定和应用dialog的相关参数
         */
        void apply(AlertController alertController) {
            //1. 设置View
            //设置View的内容
            DialogViewHelper viewHelper = null;
            //设置View的内容Id
            if (mViewLayoutResId != 0) {
                // A layout id is inflated first; if a View is also set, the block below replaces
                // this helper, so mView wins over mViewLayoutResId.
                viewHelper = new DialogViewHelper(mContext, mViewLayoutResId);
            }

            if (mView != null) {
                viewHelper = new DialogViewHelper();
                viewHelper.setContentView(mView);
            }

            // Neither a view nor a layout id was given; InitException stops the dialog from being
            // set up with no content.
            if (viewHelper == null) {
                throw new InitException("请先调用setContentView方法");
            }

            //给Dialog设置内容
            alertController.setViewHelper(viewHelper);
            alertController.getDialog().setContentView(viewHelper.getContentView());
            //2. 设置文本
            int textArraySize = mTextArray.size();
            // Keys are view ids; an id not found in the content view is skipped, because the
            // helper ignores null lookups.
            for (int i = 0; i < textArraySize; i++) {
                viewHelper.setText(mTextArray.keyAt(i), mTextArray.valueAt(i));
            }

            //3. 设置点击事件
            int clickArraySize = mClickArray.size();
            for (int i = 0; i < clickArraySize; i++) {
                viewHelper.setOnClickListener(mClickArray.keyAt(i), mClickArray.valueAt(i));
            }

            //4. 设置大小和重力等
            Window window = alertController.getWindow();
            window.setGravity(mGravity);
            //设置动画
            if (mAnim != 0) {
                window.setWindowAnimations(mAnim);
            }
            // Width and height default to WRAP_CONTENT and gravity to CENTER, so a dialog with no
            // size set wraps its content in the middle of the screen.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mWidth;
            params.height = mHeight;
            // The changed attributes are written back so the new width and height take effect.
            window.setAttributes(params);
        }
    }
}
