/*
 * Base activity that applies a title colour at creation, keeps one lazily built progress dialog
 * and manages the soft keyboard. Every showProgressDialog overload funnels into the three-argument
 * form, which builds the dialog once and then only re-shows it, while hideProgressDialog dismisses
 * and drops it. onDestroy and finish hide the keyboard, and onDestroy also notifies TaskScheduler
 * and dismisses any showing dialog.
 */
package com.belrebex.minisinglesdk;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belrebex.component.thread.task.TaskScheduler;
import com.belrebex.minisinglesdk.utils.MiniSingleUtils;
import com.belrebex.minisinglesdk.widget.MyProgressDialog;

public class AppBaseActivity extends AppCompatActivity {


    /**
     * Null until the first showProgressDialog call and again after hideProgressDialog; onDestroy
     * dismisses it if it is still showing.
     */
    private MyProgressDialog mProgressDialog;

    /**
     * Implemented by fragments that want results routed to them through invokeOnActivityResult.
     */
    public interface OnActivityResultListener {

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    protected void invokeOnActivityResult(Fragment fragment, int requestCode,
                                          int resultCode, Intent data) {
        // Fragments that do not implement the listener, and a null fragment, are skipped without
        // error.
        if (fragment instanceof OnActivityResultListener) {
            OnActivityResultListener rl = (OnActivityResultListener) fragment;
            rl.onActivityResult(requestCode, resultCode, data);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setColor();
    }

    public void setColor() {
        int color = getColor();
        // Zero means no colour was chosen: the base getColor returns 0, so unless a subclass
        // overrides it the c_title_background resource is used.
        if (color == 0) {
            color = getResources().getColor(R.color.c_title_background);
        }

        MiniSingleUtils.setColor(this, color);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

    }

    @Override
    protected void onDestroy() {
        hideKeyBoard();
        // Hands this activity's class name to the scheduler with code 2 before the activity is
        // torn down.
        TaskScheduler.INSTANCE.scheduleTask(2, getIdentifier());
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();

    }

    public void showSoftKeyBoard(Activity activity, View editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    //隐藏输入法
    public void hideKeyBoard() {
        // Only a focused view supplies a window token, so with nothing focused no keyboard is
        // hidden.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }


    public void setProgressDialogCallBack(final ProgressDialogCallBack callBack) {
        // Replaces the cancel listener set at creation, so on cancel the dialog is dismissed first
        // and the callback runs after.
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                callBack.onCancel();
            }
        });
    }

    public void showProgressDialog() {
        if (!isFinished()) {
            showProgressDialog(getString(R.string.mini_loading));
        }
    }

    public void showProgressDialog(String message) {
        if (!isFinished()) {
            showProgressDialog(message, true);
        }
    }

    public void showProgressDialog(boolean cancelable) {
        if (!isFinished()) {
            showProgressDialog(getString(R.string.mini_loading), cancelable);
        }
    }

    public void showProgressDialog(String message, boolean cancelable) {
        if (!isFinished()) {
            // An empty title is passed here, so every overload except the three-argument one shows
            // no title.
            showProgressDialog("", message, cancelable);
        }
    }

    public void showProgressDialog(String title, String message, boolean cancelable) {
        if (!isFinished()) {
            // Built only once, so later calls just re-show the same dialog and ignore a new title,
            // message or cancelable flag until hideProgressDialog drops it.
            if (this.mProgressDialog == null) {
                this.mProgressDialog = MyProgressDialog.show(this, title, message,
                        true, cancelable, new DialogInterface.OnCancelListener() {

                            @Override
                            public void onCancel(DialogInterface dialog) {
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                }
                            }
                        });
            } else {
                if (!mProgressDialog.isShowing()) {
                    mProgressDialog.show();
                }
            }
        }
    }

    public void hideProgressDialog() {
        if (!isFinished()) {
            if (this.mProgressDialog != null && mProgressDialog.isShowing()) {
                this.mProgressDialog.dismiss();
                // Clearing the field makes the next show build a fresh dialog from the arguments
                // given then.
                this.mProgressDialog = null;
            }
        }
    }



    @Override
    public void finish() {
        super.finish();
        hideKeyBoard();
    }

    public boolean isFinished() {
        boolean finished;
        // isDestroyed exists only from API 17, so older versions use isFinishing; on newer devices
        // an activity that is finishing but not yet destroyed still counts as not finished.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            finished = isDestroyed();
        } else {
            finished = isFinishing();
        }
        return finished;
    }

    public String getIdentifier() {
        return getComponentName().getClassName();
    }

    public interface ProgressDialogCallBack {
        void onCancel();
    }


    /**
     * Subclasses return a colour to apply; returning 0 keeps the resource default.
     */
    protected int getColor() {
        return 0;
    }
}
