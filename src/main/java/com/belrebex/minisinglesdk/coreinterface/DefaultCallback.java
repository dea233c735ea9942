/*
 * Base ApiCallback for screens. Results and errors that arrive after the Activity has begun
 * finishing are dropped. Successes go to onDataSuccess. Errors with a non-empty reason are shown
 * as a toast, and the code is ignored. Progress updates are ignored.
 */
package com.belrebex.minisinglesdk.coreinterface;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.belrebex.minisinglesdk.utils.ToastUtil;

/**
 * 接口回调的默认实现：页面已关闭时丢弃结果，出错时提示原因
 */
public abstract class DefaultCallback<T> implements ApiCallback<T> {
    protected Context mContext;

    public DefaultCallback(Context context) {
        mContext = context;
    }

    @Override
    public void onDataReceived(T data) {
        if (isFinished()) {
            return;
        }
        onDataSuccess(data);
    }

    protected abstract void onDataSuccess(T data);

    @Override
    public void onException(int code, String reason) {
        // Errors with no reason text show nothing, so a failure reported with an empty message
        // passes silently.
        if (isFinished() || mContext == null || TextUtils.isEmpty(reason)) {
            return;
        }
        ToastUtil.show(mContext, reason);
    }

    @Override
    public void onProgress(Object data, int status) {
    }

    private boolean isFinished() {
        // Only an Activity context can count as finished; any other context never does.
        return mContext instanceof Activity && ((Activity) mContext).isFinishing();
    }
}
