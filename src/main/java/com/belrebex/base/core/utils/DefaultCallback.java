/*
 * Base ApiCallback that passes received data to onDataSuccess, which subclasses override and which
 * does nothing by default. On failure it shows a short toast with the error message.
 */
package com.belrebex.base.core.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 默认回调: 成功时回调 onDataSuccess, 失败时提示错误信息
 */
public class DefaultCallback<T> implements ApiCallback<T> {

    protected Context mContext;

    public DefaultCallback(Context context) {
        this.mContext = context;
    }

    @Override
    public void onDataReceived(T data) {
        onDataSuccess(data);
    }

    protected void onDataSuccess(T data) {
    }

    @Override
    public void onException(int errCode, String errMsg) {
        // Shows no toast when the context is null or the message is empty; errCode never affects
        // what is shown.
        if (mContext != null && !TextUtils.isEmpty(errMsg)) {
            Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onProgress(Object msgType, int percent) {
    }
}
