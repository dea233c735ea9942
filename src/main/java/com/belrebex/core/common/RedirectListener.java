/*
 * Reports a redirect's outcome as success or a failure code with message, and names three ways a
 * tip can be shown.
 */
package com.belrebex.core.common;

public interface RedirectListener {
    /** 普通的打开app的提示 */
    public static final int TYPE_TIP_TOAST        = 0;
    /** 带确定和取消的提示对话框 */
    public static final int TYPE_TIP_DIALOG       = 1;
    /** 带确定按钮的提示对话框 */
    public static final int TYPE_TIP_DIALOG_CLOSE = 2;
    void onSuccess();
    void onFail(int code, String msg);
}
